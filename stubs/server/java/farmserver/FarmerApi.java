/* Part of the replacement backend (stubs/server): farmer certification (farmingPeasantExamine/*). */
package farmserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class FarmerApi {

    /** Certification status: "0" passed, "1" rejected (with opinion), "2" checking (JoinStatusBean). */
    private static final Map<String, String> STATUS = Map.of("0", "已通过", "1", "未通过", "2", "审核中");
    /** Fields of JoinFarmerRequestBean kept as sent (the SMS code is checked, not kept). */
    private static final String[] FIELDS = {"name", "sex", "phone", "idCard", "regionCode", "address", "url"};

    private FarmerApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "farmingPeasantExamine/queryByToken", r -> {
            JsonObject f = farmerOf(st, r.userId());
            return CommonApi.records(f == null ? List.of() : List.of(view(st, f)));
        });
        s.route("GET", "farmingPeasantExamine/queryById", r -> CommonApi.records(List.of(view(st, st.need("farmers", r.need("id"))))));
        s.route("POST", "farmingPeasantExamine/verification", r -> {
            r.user();
            checkCode(st, r.need("phone"), r.need("code"), false);
            return null;
        });
        s.route("POST", "farmingPeasantExamine/add", r -> {
            if (farmerOf(st, r.userId()) != null) {
                throw new FarmServer.ApiError("您已提交过农户认证申请");
            }
            for (String f : new String[]{"name", "sex", "phone", "idCard", "regionCode"}) {
                r.need(f);
            }
            checkCode(st, r.get("phone"), r.need("code"), true);
            JsonObject f = new JsonObject();
            f.addProperty("createBy", r.userId());
            apply(f, r);
            st.insert("farmers", f);
            return null;
        });
        s.route("PUT", "farmingPeasantExamine/edit", r -> {
            JsonObject f = st.need("farmers", r.need("id"));
            if (!r.userId().equals(Store.str(f, "createBy"))) {
                throw new FarmServer.ApiError("只能修改自己的申请");
            }
            checkCode(st, r.need("phone"), r.need("code"), true);
            apply(f, r);
            f.addProperty("updateTime", Store.now());
            return null;
        });
    }

    private static JsonObject view(Store st, JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("sex_dictText", DriverApi.sexText(Store.str(f, "sex")));
        o.addProperty("regionCode_dictText", String.join("", CommonApi.regionPath(st, Store.str(f, "regionCode"))));
        o.addProperty("status_dictText", STATUS.getOrDefault(Store.str(f, "status"), ""));
        return o;
    }

    /** Copies the sent fields; a (re)submitted application waits for the check again. */
    private static void apply(JsonObject f, FarmServer.Req r) {
        r.copySent(f, FIELDS);
        f.addProperty("status", "2");
        f.addProperty("opinion", "");
    }

    /** The code sent by sys/sms to the phone; used up when the application is stored. */
    private static void checkCode(Store st, String phone, String code, boolean useUp) {
        String sent = st.smsCodes.get(phone);
        if (sent == null) {
            throw new FarmServer.ApiError("请先获取短信验证码");
        }
        if (!sent.equals(code)) {
            throw new FarmServer.ApiError("短信验证码错误");
        }
        if (useUp) {
            st.smsCodes.remove(phone);
        }
    }

    static JsonObject farmerOf(Store st, String userId) {
        List<JsonObject> mine = st.where("farmers", f -> userId.equals(Store.str(f, "createBy")));
        return mine.isEmpty() ? null : mine.get(0);
    }

    /** Publishing work needs a passed farmer certification; otherwise a failed answer saying why. */
    static void needPassed(Store st, String userId) {
        JsonObject f = farmerOf(st, userId);
        if (f == null) {
            throw new FarmServer.ApiError("请先完成农户认证");
        }
        if ("1".equals(Store.str(f, "status"))) {
            throw new FarmServer.ApiError("您的农户认证未通过，请修改后重新提交");
        }
        if (!"0".equals(Store.str(f, "status"))) {
            throw new FarmServer.ApiError("您的农户认证正在审核中");
        }
    }
}
