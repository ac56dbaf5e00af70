/* Part of the replacement backend (stubs/server): accounts, sign-in, SMS codes, passwords, profile, chat token. */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

final class UserApi {

    /** LoginRequestBean types: "0" password, "1" SMS code. */
    static final String LOGIN_BY_CODE = "1";
    /** Code the app reads as "this WeChat account has no phone bound yet" (LoginActivity), with result {openid}. */
    static final int NOT_BOUND = 255;

    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "sys/user/info", r -> userInfo(st, r.user()));
        s.route("GET", "sys/sysAnnouncementSend/getUserById", r -> userInfo(st, st.need("users", r.need("id"))));
        // the app keeps the envelope's message as the chat token (MainActivity); the chat stand-in reads the user id from it
        s.route("GET", "sys/user/getRongToken", r -> new Reply(r.userId(), r.userId()));

        // type "0" sign-in (phone must be registered), "1" register (phone must be new), "2" bind / reset / set password
        s.route("POST", "sys/sms", r -> {
            String phone = phone(r);
            String type = r.need("type");
            if ("0".equals(type) && byPhone(st, phone) == null) {
                throw new FarmServer.ApiError("该手机号未注册");
            }
            if ("1".equals(type) && byPhone(st, phone) != null) {
                throw new FarmServer.ApiError("该手机号已注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.smsCodes.put(phone, code);
            System.out.println("[sms] " + phone + " type " + type + " code " + code);
            return null;
        });
        s.route("POST", "sys/login", r -> {
            JsonObject user = registered(st, r.need("phone"));
            if (LOGIN_BY_CODE.equals(r.get("type"))) {
                useCode(st, Store.str(user, "phone"), r.need("captcha"));
            } else if (!r.need("password").equals(Store.str(user, "password"))) {
                throw new FarmServer.ApiError("密码错误");
            }
            return signIn(st, user);
        });
        // the openid is derived from the auth code, so a test plays WeChat by choosing the code
        s.route("POST", "sys/weChatLogin", r -> {
            String openid = openidOf(r.need("code"));
            JsonObject user = byField(st, "openid", openid);
            if (user == null) {
                JsonObject result = new JsonObject();
                result.addProperty("openid", openid);
                throw new FarmServer.ApiError(NOT_BOUND, "请先绑定手机号", result);
            }
            return signIn(st, user);
        });
        s.route("POST", "sys/logout", r -> {
            r.user();
            st.tokens.remove(r.token);
            return null;
        });
        s.route("POST", "sys/user/register", r -> {
            String phone = phone(r);
            String code = r.need("code");
            String password = r.need("password");
            String openid = r.get("openid");
            JsonObject user = byPhone(st, phone);
            if (user != null && openid == null) {
                throw new FarmServer.ApiError("该手机号已注册");
            }
            if (openid != null && byField(st, "openid", openid) != null) {
                throw new FarmServer.ApiError("该微信已绑定其他手机号");
            }
            if (user != null && Store.str(user, "openid") != null) {
                throw new FarmServer.ApiError("该手机号已绑定其他微信");
            }
            useCode(st, phone, code);
            if (user != null) {
                // binding WeChat to an existing account: the SMS code proves the phone
                user.addProperty("openid", openid);
                return null;
            }
            user = new JsonObject();
            user.addProperty("phone", phone);
            user.addProperty("password", password);
            user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("realname", "");
            user.addProperty("sex", "");
            user.addProperty("avatar", "");
            if (openid != null) {
                user.addProperty("openid", openid);
            }
            JsonArray roles = new JsonArray();
            JsonObject person = new JsonObject();
            person.addProperty("roleName", "个人用户");
            person.addProperty("roleCode", "person");
            roles.add(person);
            user.add("roles", roles);
            st.insert("users", user);
            return null;
        });
        // forgotten password (signed out): phone + SMS code + new password
        s.route("PUT", "sys/user/updatePassword", r -> {
            JsonObject user = registered(st, r.need("phone"));
            String password = r.need("password");
            useCode(st, Store.str(user, "phone"), r.need("captcha"));
            user.addProperty("password", password);
            return null;
        });
        // new password while signed in, confirmed by an SMS code sent to the account's phone
        s.route("PUT", "sys/user/passwordChange", r -> {
            JsonObject user = r.user();
            String phone = Store.str(user, "phone");
            if (r.get("phone") != null && !r.get("phone").equals(phone)) {
                throw new FarmServer.ApiError("手机号与当前账号不符");
            }
            String password = r.need("password");
            String code = r.get("captcha") != null ? r.get("captcha") : r.need("code");
            useCode(st, phone, code);
            user.addProperty("password", password);
            return null;
        });
        // pwd and newPwd are the two entries of the new pay password
        s.route("PUT", "sys/user/editPayPassword", r -> {
            JsonObject user = r.user();
            String pwd = r.need("pwd");
            if (!pwd.matches("\\d{6}")) {
                throw new FarmServer.ApiError("支付密码须为6位数字");
            }
            if (!pwd.equals(r.need("newPwd"))) {
                throw new FarmServer.ApiError("两次输入的支付密码不一致");
            }
            user.addProperty("payPassword", pwd);
            return null;
        });
        s.route("PUT", "sys/user/edit", r -> {
            JsonObject user = r.user();
            if (r.get("id") != null && !r.get("id").equals(Store.str(user, "id"))) {
                throw new FarmServer.ApiError("只能修改自己的资料");
            }
            boolean changed = false;
            for (String field : new String[]{"nickName", "realname", "sex", "avatar"}) {
                String v = r.get(field);
                if (v == null) {
                    continue;
                }
                if (field.equals("sex") && !v.equals("1") && !v.equals("2")) {
                    throw new FarmServer.ApiError("性别只能是男或女");
                }
                if (field.equals("avatar")) {
                    if (!st.files.containsKey(v)) {
                        throw new FarmServer.ApiError("头像图片不存在，请重新上传");
                    }
                    user.addProperty("preAvatar", Store.str(user, "avatar"));
                }
                user.addProperty(field, v.trim());
                changed = true;
            }
            if (!changed) {
                throw new FarmServer.ApiError("没有要修改的内容");
            }
            return null;
        });
    }

    /** The user as the app sees it: everything but the secrets. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("payPassword");
        o.remove("openid");
        return o;
    }

    /** UserInfoBean: the public user plus the counts the Me tab shows (follows, collections, bank cards). */
    static JsonObject userInfo(Store st, JsonObject user) {
        JsonObject o = publicUser(user);
        String id = Store.str(user, "id");
        o.addProperty("follow", MeApi.follows(st, id, MeApi.FOLLOW).size());
        o.addProperty("collection", MeApi.follows(st, id, MeApi.COLLECTION).size());
        o.addProperty("bank", st.where(MeApi.BANKS, b -> id.equals(Store.str(b, "userId"))).size());
        return o;
    }

    static JsonObject byPhone(Store st, String phone) {
        return byField(st, "phone", phone);
    }

    private static JsonObject byField(Store st, String field, String value) {
        for (JsonObject u : st.table("users")) {
            if (value.equals(Store.str(u, field))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject registered(Store st, String phone) {
        JsonObject user = byPhone(st, phone);
        if (user == null) {
            throw new FarmServer.ApiError("该手机号未注册");
        }
        return user;
    }

    private static String phone(FarmServer.Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new FarmServer.ApiError("请输入正确的手机号码");
        }
        return phone;
    }

    /** Checks the SMS code last issued to the phone; a code works once. */
    private static void useCode(Store st, String phone, String code) {
        String issued = st.smsCodes.get(phone);
        if (issued == null) {
            throw new FarmServer.ApiError("请先获取验证码");
        }
        if (!issued.equals(code)) {
            throw new FarmServer.ApiError("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    private static JsonObject signIn(Store st, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, Store.str(user, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("userInfo", userInfo(st, user));
        return o;
    }

    /** The WeChat openid behind an auth code (here simply derived from it). */
    static String openidOf(String code) {
        return "openid_" + code;
    }
}
