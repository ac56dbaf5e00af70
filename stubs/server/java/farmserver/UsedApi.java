/* Part of the replacement backend (stubs/server): used machines for sale, published by users in two steps. */
package farmserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class UsedApi {

    /** Fields of the two publish steps (PublishUsedRequestBean). */
    private static final String[] FORM = {"contacts", "phone", "regionCode", "detailsAddress", "type", "name", "model", "workTime",
            "year", "details", "detailsUrl", "code", "isInvoice", "nameplateUrl", "invoiceUrl", "subsidyUrl"};
    /** IsInvoiceBean: "0" has an invoice, "1" has none. */
    private static final String HAS_INVOICE = "0";

    private UsedApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "farmingHandMachine/list", r -> {
            String type = r.get("type");
            String brand = r.get("brand");
            String price = r.get("price");
            String year = r.get("year");
            String name = r.get("name");
            String region = r.get("regionCode");
            List<JsonObject> rows = st.where("used", u -> (type == null || type.equals(Store.str(u, "type")))
                    && (brand == null || brand.equals(Store.str(u, "brand")))
                    && (year == null || year.equals(Store.str(u, "year")))
                    && CommonApi.inPriceRange(st, "handMachinPrice", price, u.get("price").getAsDouble())
                    && CommonApi.overlaps(Store.str(u, "regionCode"), region)
                    && (name == null || (Store.str(u, "name") + Store.str(u, "model") + typeText(st, u)).contains(name)));
            rows.sort(Comparator.comparing((JsonObject u) -> Store.str(u, "createTime")).reversed());
            rows.replaceAll(u -> view(st, u));
            return Store.page(rows, r);
        });
        s.route("GET", "farmingHandMachine/queryById", r ->
                CommonApi.records(Collections.singletonList(view(st, st.need("used", r.need("id"))))));
        // the second publish step sends both steps' fields; the machine is listed at once
        s.route("POST", "farmingHandMachine/add", r -> {
            String user = r.userId();
            JsonObject u = new JsonObject();
            for (String f : new String[]{"contacts", "name", "model", "year", "code", "nameplateUrl"}) {
                r.need(f);
            }
            if (!r.need("phone").matches("1\\d{10}")) {
                throw new FarmServer.ApiError("请输入正确的联系电话");
            }
            if (CommonApi.regionText(st, r.need("regionCode")).isEmpty()) {
                throw new FarmServer.ApiError("请选择所在区域");
            }
            if (CommonApi.dictText(st, "machineType", r.need("type")).isEmpty()) {
                throw new FarmServer.ApiError("请选择设备类别");
            }
            if (r.need("detailsUrl").split(",").length > 9) {
                throw new FarmServer.ApiError("设备照片最多9张");
            }
            if (HAS_INVOICE.equals(r.need("isInvoice")) && r.get("invoiceUrl") == null) {
                throw new FarmServer.ApiError("请上传发票照片");
            }
            for (String f : FORM) {
                u.addProperty(f, r.get(f));
            }
            u.addProperty("price", amount(r, "price", "交易价格"));
            u.addProperty("oldPrice", amount(r, "oldPrice", "农机原价"));
            u.addProperty("coverUrl", r.get("detailsUrl").split(",")[0]);
            u.addProperty("createBy", user);
            st.insert("used", u);
            return null;
        });
    }

    private static double amount(FarmServer.Req r, String field, String label) {
        try {
            double v = Double.parseDouble(r.need(field));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new FarmServer.ApiError("请输入正确的" + label);
    }

    private static String typeText(Store st, JsonObject u) {
        return CommonApi.dictText(st, "machineType", Store.str(u, "type"));
    }

    /** A used machine as the app reads it: with its type and region texts. */
    private static JsonObject view(Store st, JsonObject u) {
        JsonObject o = u.deepCopy();
        o.addProperty("type_dictText", typeText(st, u));
        o.addProperty("regionCode_dictText", CommonApi.regionText(st, Store.str(u, "regionCode")));
        return o;
    }
}
