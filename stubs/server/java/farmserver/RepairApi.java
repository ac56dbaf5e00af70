/* Part of the replacement backend (stubs/server): repair shops and manufacturers: the shop list, join requests and their review. */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class RepairApi {

    /** Application type: repair shop (信任店) or manufacturer (厂商). */
    static final String SHOP = "1";
    static final String MAKER = "2";
    /** Review status, as JoinStatusBean reads it. */
    static final String PASS = "0";
    static final String REJECT = "1";
    static final String CHECKING = "2";

    /** Fields of an application only its owner sees. */
    private static final String[] PRIVATE = {"idCard", "positiveUrl", "sideUrl", "businessLicenseUrl", "createBy", "userId"};
    /** Fields the join form sends. */
    private static final String[] FORM = {"enterpriseName", "creditCode", "name", "idCard", "natureBusiness", "contacts", "phone",
            "operationPeriod", "termValidity", "regionCode", "detailedAddress", "positiveUrl", "sideUrl", "businessLicenseUrl",
            "introduce", "scienceUrl", "logoUrl"};

    private RepairApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        // passed repair shops near the user: in the user's region, nearest first, by name when searching
        s.route("GET", "farmingProviderExamine/list", r -> {
            String longLat = r.get("longLat");
            String name = r.get("enterpriseName");
            String region = r.get("regionCode");
            List<JsonObject> rows = st.where("providers", p -> SHOP.equals(Store.str(p, "type")) && PASS.equals(Store.str(p, "status"))
                    && CommonApi.overlaps(Store.str(p, "regionCode"), region)
                    && (name == null || Store.str(p, "enterpriseName").contains(name)));
            rows.sort(Comparator.comparingDouble((JsonObject p) -> CommonApi.distance(longLat, p)));
            rows.replaceAll(p -> view(st, r, p, longLat));
            return Store.page(rows, r);
        });
        s.route("GET", "farmingProviderExamine/queryById", r -> {
            JsonObject p = st.need("providers", r.need("id"));
            // an application not yet passed is shown to its owner only (re-apply form)
            if (!PASS.equals(Store.str(p, "status")) && !owns(r, p)) {
                throw new FarmServer.ApiError("未找到对应数据");
            }
            return CommonApi.records(Collections.singletonList(view(st, r, p, r.get("longLat"))));
        });
        s.route("GET", "farmingProviderExamine/queryByToken", r -> mine(st, r, SHOP));
        s.route("GET", "farmingProviderExamine/queryByTokenChang", r -> mine(st, r, MAKER));
        s.route("POST", "farmingProviderExamine/add", r -> apply(st, r, SHOP));
        s.route("POST", "farmingProviderExamine/addSave", r -> apply(st, r, MAKER));
        // re-apply after a rejection: the same row, checked again
        s.route("PUT", "farmingProviderExamine/edit", r -> {
            JsonObject p = st.need("providers", r.need("id"));
            if (!r.userId().equals(Store.str(p, "userId"))) {
                throw new FarmServer.ApiError("只能修改自己的入驻申请");
            }
            if (!REJECT.equals(Store.str(p, "status"))) {
                throw new FarmServer.ApiError(PASS.equals(Store.str(p, "status")) ? "入驻申请已通过，无需重新提交" : "入驻申请正在审核中，请耐心等待");
            }
            fill(st, r, p);
            setStatus(p, CHECKING, null);
            return null;
        });
        // the review done by the platform's staff (no screen in the app): status 0 passes, 1 rejects with an opinion
        s.route("PUT", "farmingProviderExamine/examine", r -> {
            JsonObject p = st.need("providers", r.need("id"));
            String status = r.need("status");
            if (!CHECKING.equals(Store.str(p, "status"))) {
                throw new FarmServer.ApiError("该申请不在审核中");
            }
            if (PASS.equals(status)) {
                setStatus(p, PASS, null);
                addRole(st, Store.str(p, "userId"), SHOP.equals(Store.str(p, "type")) ? "provider" : "manufacturer",
                        SHOP.equals(Store.str(p, "type")) ? "维修商" : "厂商");
            } else if (REJECT.equals(status)) {
                setStatus(p, REJECT, r.need("opinion"));
            } else {
                throw new FarmServer.ApiError("审核结果只能是通过或拒绝");
            }
            return null;
        });
    }

    /** The signed-in user's application of a type, as the status screens read it (empty records: never applied). */
    private static JsonObject mine(Store st, FarmServer.Req r, String type) {
        String user = r.userId();
        List<JsonObject> rows = st.where("providers", p -> type.equals(Store.str(p, "type")) && user.equals(Store.str(p, "userId")));
        rows.replaceAll(p -> view(st, r, p, null));
        return CommonApi.records(rows);
    }

    private static Object apply(Store st, FarmServer.Req r, String type) {
        String user = r.userId();
        if (!st.where("providers", p -> type.equals(Store.str(p, "type")) && user.equals(Store.str(p, "userId"))).isEmpty()) {
            throw new FarmServer.ApiError("您已提交过入驻申请，请勿重复提交");
        }
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        p.addProperty("userId", user);
        p.addProperty("createBy", user);
        fill(st, r, p);
        setStatus(p, CHECKING, null);
        st.insert("providers", p);
        return null;
    }

    /** Copies the join form into the row after checking it. */
    private static void fill(Store st, FarmServer.Req r, JsonObject p) {
        String[] required = {"enterpriseName", "creditCode", "name", "idCard", "natureBusiness", "contacts", "phone", "operationPeriod",
                "regionCode", "detailedAddress", "positiveUrl", "sideUrl", "businessLicenseUrl", "introduce"};
        for (String f : required) {
            r.need(f);
        }
        if (!r.get("phone").matches("1\\d{10}")) {
            throw new FarmServer.ApiError("请输入正确的手机号");
        }
        if (!r.get("idCard").matches("\\d{17}[\\dXx]")) {
            throw new FarmServer.ApiError("请输入正确的身份证号");
        }
        if (!r.get("creditCode").matches("[0-9A-Z]{18}")) {
            throw new FarmServer.ApiError("请输入正确的统一社会信用代码");
        }
        if (CommonApi.regionText(st, r.get("regionCode")).isEmpty()) {
            throw new FarmServer.ApiError("请选择所在区域");
        }
        if ("固定有效期".equals(r.get("operationPeriod"))) {
            LocalDate until;
            try {
                until = LocalDate.parse(r.need("termValidity"));
            } catch (DateTimeParseException e) {
                throw new FarmServer.ApiError("请选择营业期限");
            }
            if (until.isBefore(LocalDate.now())) {
                throw new FarmServer.ApiError("营业执照已过有效期");
            }
        }
        for (String f : FORM) {
            p.addProperty(f, r.get(f));
        }
        if (!"固定有效期".equals(r.get("operationPeriod"))) {
            p.addProperty("termValidity", (String) null);
        }
    }

    private static void setStatus(JsonObject p, String status, String opinion) {
        p.addProperty("status", status);
        p.addProperty("status_dictText", PASS.equals(status) ? "已通过" : REJECT.equals(status) ? "已拒绝" : "审核中");
        p.addProperty("opinion", opinion);
    }

    /** Gives the user a role once (MeFragment shows the coupon scanner to providers and manufacturers). */
    private static void addRole(Store st, String userId, String code, String name) {
        JsonObject user = st.byId("users", userId);
        if (user == null) {
            return;
        }
        JsonArray roles = user.has("roles") ? user.getAsJsonArray("roles") : new JsonArray();
        for (JsonElement e : roles) {
            if (code.equals(Store.str(e.getAsJsonObject(), "roleCode"))) {
                return;
            }
        }
        JsonObject role = new JsonObject();
        role.addProperty("roleName", name);
        role.addProperty("roleCode", code);
        roles.add(role);
        user.add("roles", roles);
    }

    /** A shop as the app sees it: region text, distance and follow state; the private fields for its owner only. */
    private static JsonObject view(Store st, FarmServer.Req r, JsonObject p, String longLat) {
        JsonObject o = p.deepCopy();
        o.addProperty("regionCode_dictText", CommonApi.regionText(st, Store.str(p, "regionCode")));
        o.addProperty("juli", WorkApi.juli(longLat, Store.str(p, "longLat")));
        o.addProperty("followStatus", MeApi.followStatus(st, r.user == null ? null : Store.str(r.user, "id"), MeApi.FOLLOW, Store.str(p, "id")));
        if (!owns(r, p)) {
            for (String f : PRIVATE) {
                o.remove(f);
            }
        }
        return o;
    }

    private static boolean owns(FarmServer.Req r, JsonObject p) {
        return r.user != null && Store.str(r.user, "id").equals(Store.str(p, "userId"));
    }
}
