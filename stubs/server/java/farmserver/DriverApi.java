/* Part of the replacement backend (stubs/server): drivers (machine operators), their certification and business scope. */
package farmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class DriverApi {

    /** Certification status: "0" passed, "1" rejected (with opinion), "2" checking (JoinStatusBean). */
    private static final Map<String, String> STATUS = Map.of("0", "已通过", "1", "未通过", "2", "审核中");
    /** Fields of JoinDriverRequestBean kept as sent. */
    private static final String[] FIELDS = {"name", "sex", "phone", "idCard", "cooperative", "regionCodes", "scopeBusiness",
            "yearEmployment", "isMachine", "workUrl", "machineUrl", "positiveUrl", "sideUrl", "business", "longLat"};
    /** Fields of an application only its owner sees (the re-apply form). */
    private static final String[] PRIVATE = {"idCard", "positiveUrl", "sideUrl"};

    private DriverApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "farmingOperatorExamine/list", r -> {
            String longLat = r.get("longLat");
            String scope = r.get("scopeBusiness");
            String isMachine = r.get("isMachine");
            String year = r.get("yearEmployment");
            // display=0: leave out the viewer's own driver profile
            String hideOwner = "0".equals(r.get("display")) && r.user != null ? Store.str(r.user, "id") : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : st.where("drivers", d -> "0".equals(Store.str(d, "status"))
                    && (scope == null || WorkApi.inList(Store.str(d, "scopeBusiness"), scope))
                    && (isMachine == null || isMachine.equals(Store.str(d, "isMachine")))
                    && inYears(Store.str(d, "yearEmployment"), year)
                    && (hideOwner == null || !hideOwner.equals(Store.str(d, "createBy"))))) {
                JsonObject o = shown(st, r, d);
                o.addProperty("juli", WorkApi.juli(longLat, Store.str(d, "longLat")));
                rows.add(o);
            }
            if ("2".equals(r.get("type"))) {
                rows.sort(Comparator.comparing((JsonObject d) -> WorkApi.amount(d, "score")).reversed());
            } else if (longLat != null) {
                rows.sort(Comparator.comparingDouble((JsonObject d) -> Store.distanceKm(longLat, Store.str(d, "longLat"))));
            }
            return Store.page(rows, r);
        });
        s.route("GET", "farmingOperatorExamine/queryById", r -> CommonApi.records(List.of(shown(st, r, st.need("drivers", r.need("id"))))));
        s.route("GET", "farmingOperatorExamine/queryByToken", r -> {
            JsonObject d = driverOf(st, r.userId());
            return CommonApi.records(d == null ? List.of() : List.of(view(st, d)));
        });
        s.route("POST", "farmingOperatorExamine/add", r -> {
            if (driverOf(st, r.userId()) != null) {
                throw new FarmServer.ApiError("您已提交过农机手认证申请");
            }
            for (String f : new String[]{"name", "sex", "phone", "idCard", "regionCodes", "scopeBusiness", "isMachine", "workUrl"}) {
                r.need(f);
            }
            JsonObject d = new JsonObject();
            d.addProperty("createBy", r.userId());
            d.addProperty("headUrl", Store.str(r.user(), "avatar"));
            apply(st, d, r);
            st.insert("drivers", d);
            return null;
        });
        // the rejected applicant sends the form again (POST, as ApiService has it)
        s.route("POST", "farmingOperatorExamine/edit", r -> {
            JsonObject d = st.need("drivers", r.need("id"));
            if (!r.userId().equals(Store.str(d, "createBy"))) {
                throw new FarmServer.ApiError("只能修改自己的申请");
            }
            apply(st, d, r);
            d.addProperty("updateTime", Store.now());
            return null;
        });
        s.route("GET", "sys/common/businessList", r -> st.table("business"));
    }

    /** The driver as the screens read it: the row plus its texts and the count of finished orders. */
    static JsonObject view(Store st, JsonObject d) {
        JsonObject o = d.deepCopy();
        String id = Store.str(d, "id");
        long done = st.where("workOrders", x -> id.equals(Store.str(x, "operatorId"))
                && ("0".equals(Store.str(x, "orderStatus")) || "2".equals(Store.str(x, "orderStatus")))).size();
        o.addProperty("cumulative", String.valueOf(done));
        o.addProperty("sex_dictText", sexText(Store.str(d, "sex")));
        o.addProperty("isMachine_dictText", machineText(Store.str(d, "isMachine")));
        o.addProperty("scopeBusinessDictText", businessText(st, Store.str(d, "scopeBusiness")));
        o.addProperty("status_dictText", STATUS.getOrDefault(Store.str(d, "status"), ""));
        return o;
    }

    /** The driver as another user sees it: without the identity papers, which only the owner gets back. */
    private static JsonObject shown(Store st, FarmServer.Req r, JsonObject d) {
        JsonObject o = view(st, d);
        if (r.user == null || !Store.str(r.user, "id").equals(Store.str(d, "createBy"))) {
            for (String f : PRIVATE) {
                o.remove(f);
            }
        }
        return o;
    }

    /** Copies the sent form fields; a (re)submitted application waits for the check again. */
    private static void apply(Store st, JsonObject d, FarmServer.Req r) {
        r.copySent(d, FIELDS);
        List<String> names = new ArrayList<>();
        for (String code : String.valueOf(Store.str(d, "regionCodes")).split(",")) {
            List<String> path = CommonApi.regionPath(st, code);
            if (!path.isEmpty()) {
                names.add(path.get(path.size() - 1));
            }
        }
        d.addProperty("regionName", String.join(",", names));
        d.addProperty("status", "2");
        d.addProperty("opinion", "");
    }

    /** The user's driver record (certification), or null. */
    static JsonObject driverOf(Store st, String userId) {
        List<JsonObject> mine = st.where("drivers", d -> userId.equals(Store.str(d, "createBy")));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** The user's passed driver record, or a failed answer saying why the user can't take work. */
    static JsonObject needPassed(Store st, String userId) {
        JsonObject d = driverOf(st, userId);
        if (d == null) {
            throw new FarmServer.ApiError("请先完成农机手认证");
        }
        switch (Store.str(d, "status")) {
            case "0":
                return d;
            case "1":
                throw new FarmServer.ApiError("您的农机手认证未通过，请修改后重新提交");
            default:
                throw new FarmServer.ApiError("您的农机手认证正在审核中");
        }
    }

    /** Score on the app's 0-100 scale: the average of the farmers' stars (1-5) × 20. */
    static void rescore(Store st, String driverId) {
        List<JsonObject> rated = st.where("workOrders", o -> driverId.equals(Store.str(o, "operatorId")) && Store.str(o, "level") != null);
        double sum = 0;
        for (JsonObject o : rated) {
            sum += Integer.parseInt(Store.str(o, "level"));
        }
        if (!rated.isEmpty()) {
            st.need("drivers", driverId).addProperty("score", Math.round(sum / rated.size() * 200) / 10.0);
        }
    }

    /** Names of comma-separated business scope ids (the child ids of sys/common/businessList). */
    static String businessText(Store st, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : String.valueOf(ids).split(",")) {
            for (JsonObject group : st.table("business")) {
                for (JsonElement e : group.getAsJsonArray("sysDictBusinesses")) {
                    if (id.equals(Store.str(e.getAsJsonObject(), "id"))) {
                        out.add(Store.str(e.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        return String.join(",", out);
    }

    /** Own machine: "0" yes, "1" no (IsMachineDialogFragment). */
    static String machineText(String isMachine) {
        return "0".equals(isMachine) ? "有农机" : "1".equals(isMachine) ? "无农机" : "";
    }

    static String sexText(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    /** The yearEmployment dictionary (1: 1-3 years, 2: 3-5 years, 3: over 5) against the years a driver entered. */
    private static boolean inYears(String value, String filter) {
        if (filter == null) {
            return true;
        }
        double years;
        try {
            years = Double.parseDouble(value);
        } catch (RuntimeException e) {
            return false;
        }
        switch (filter) {
            case "1":
                return years < 3;
            case "2":
                return years >= 3 && years <= 5;
            default:
                return years > 5;
        }
    }
}
