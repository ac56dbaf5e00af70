/* Part of the replacement backend (stubs/server): the Me tab: agreements, wallet, bank cards, earnings, follows and
 * collections, my machine orders (cancel, refund) and coupon verification by providers. */
package farmserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class MeApi {

    static final String BANKS = "banks";
    static final String WITHDRAWALS = "withdrawals";
    /** Earnings: {userId, laborCost, reward, other, createTime}; the balance is their sum less the withdrawals. */
    static final String WATER = "water";
    /** Follows and collections: {userId, followId, type, createTime}. */
    static final String FOLLOWS = "follows";
    static final String ORDERS = "orders";
    /** Tables of the followed repair shops and of the machines (kept by the machine area). */
    static final String REPAIRS = "providers";
    static final String MACHINES = "machines";
    /** A shop's fields only its owner sees (as in the shop lists). */
    private static final String[] SHOP_PRIVATE = {"idCard", "positiveUrl", "sideUrl", "businessLicenseUrl", "createBy", "userId"};
    /** Follow types (AddFollowOrCollectionSingleRequestBean): 1 follow a repair shop, 2 collect a news item. */
    static final String FOLLOW = "1";
    static final String COLLECTION = "2";
    /** followStatus as the detail screens read it: "0" followed / collected, "1" not. */
    static final String FOLLOWED = "0";
    static final String NOT_FOLLOWED = "1";

    /** OrderBean statuses: 1 to pay, 2/5 to use, 3 refunding, 4 refunded, 0 done, 6 cancelled. */
    static final Map<String, String> ORDER_STATUS = new HashMap<>();

    static {
        ORDER_STATUS.put("1", "待付款");
        ORDER_STATUS.put("2", "待使用");
        ORDER_STATUS.put("5", "待使用");
        ORDER_STATUS.put("3", "退款中");
        ORDER_STATUS.put("4", "已退款");
        ORDER_STATUS.put("0", "已完成");
        ORDER_STATUS.put("6", "已取消");
    }

    private MeApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        // type "1" privacy policy, "2" user agreement
        s.route("GET", "farmingAgreement/list", r -> {
            String type = r.need("type");
            return Store.page(st.where("agreements", a -> type.equals(Store.str(a, "type"))), r);
        });

        // wallet
        s.route("GET", "water/sysUserWithdrawal/list", r -> {
            String uid = r.userId();
            JsonObject o = new JsonObject();
            o.addProperty("balance", balance(st, uid));
            o.add("list", Store.page(newest(mine(st, WITHDRAWALS, uid)), r));
            return o;
        });
        s.route("POST", "water/sysUserWithdrawal/add", r -> {
            String uid = r.userId();
            JsonObject bank = st.byId(BANKS, r.need("bank"));
            if (bank == null || !uid.equals(Store.str(bank, "userId"))) {
                throw new FarmServer.ApiError("请选择提现银行卡");
            }
            BigDecimal price;
            try {
                price = new BigDecimal(r.need("price"));
            } catch (NumberFormatException e) {
                throw new FarmServer.ApiError("请输入正确的提现金额");
            }
            if (price.signum() <= 0 || price.scale() > 2) {
                throw new FarmServer.ApiError("请输入正确的提现金额");
            }
            if (price.doubleValue() > balance(st, uid) + 1e-9) {
                throw new FarmServer.ApiError("余额不足");
            }
            JsonObject w = new JsonObject();
            w.addProperty("userId", uid);
            w.addProperty("bank", Store.str(bank, "id"));
            w.addProperty("card", Store.str(bank, "card"));
            w.addProperty("price", price.doubleValue());
            w.addProperty("status", "0");
            w.addProperty("status_dictText", "审核中");
            st.insert(WITHDRAWALS, w);
            return null;
        });
        // earnings of one day (time = yyyy-MM-dd), a plain list
        s.route("GET", "water/sysUserWater/list", r -> {
            String day = r.need("time");
            return newest(st.where(WATER, w -> r.userId().equals(Store.str(w, "userId"))
                    && String.valueOf(Store.str(w, "createTime")).startsWith(day)));
        });

        // bank cards
        s.route("GET", "bank/sysUserBank/list", r -> Store.page(newest(mine(st, BANKS, r.userId())), r));
        s.route("POST", "bank/sysUserBank/add", r -> {
            String uid = r.userId();
            String name = r.need("name");
            String idCard = r.need("idCard").toUpperCase();
            String card = r.need("card").replace(" ", "");
            String phone = r.need("phone");
            if (!idCard.matches("\\d{17}[\\dX]")) {
                throw new FarmServer.ApiError("请输入正确的身份证号");
            }
            if (!card.matches("\\d{12,19}")) {
                throw new FarmServer.ApiError("请输入正确的银行卡号");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new FarmServer.ApiError("请输入正确的手机号码");
            }
            if (mine(st, BANKS, uid).stream().anyMatch(b -> card.equals(Store.str(b, "card")))) {
                throw new FarmServer.ApiError("该银行卡已添加");
            }
            JsonObject b = new JsonObject();
            b.addProperty("userId", uid);
            b.addProperty("name", name);
            b.addProperty("idCard", idCard);
            b.addProperty("card", card);
            b.addProperty("phone", phone);
            b.addProperty("type", r.get("type"));
            st.insert(BANKS, b);
            return null;
        });

        // follows (repair shops) and collections (news)
        s.route("GET", "follow/farmingFollow/collectionList", r -> Store.page(targets(st, r.userId(), COLLECTION), r));
        s.route("GET", "follow/farmingFollow/followList", r -> Store.page(targets(st, r.userId(), FOLLOW), r));
        s.route("POST", "follow/farmingFollow/add", r -> {
            String uid = r.userId();
            String type = followType(r);
            String id = r.need("followId");
            if (st.byId(targetTable(type), id) == null) {
                throw new FarmServer.ApiError(FOLLOW.equals(type) ? "该店铺不存在" : "该资讯不存在");
            }
            if (followStatus(st, uid, type, id).equals(FOLLOWED)) {
                throw new FarmServer.ApiError(FOLLOW.equals(type) ? "已关注" : "已收藏");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userId", uid);
            f.addProperty("followId", id);
            f.addProperty("type", type);
            st.insert(FOLLOWS, f);
            return null;
        });
        s.route("PUT", "follow/farmingFollow/edit", r -> {
            String type = followType(r);
            if (unfollow(st, r.userId(), type, Arrays.asList(r.need("followId"))) == 0) {
                throw new FarmServer.ApiError(FOLLOW.equals(type) ? "尚未关注" : "尚未收藏");
            }
            return null;
        });
        // ids: the followed shops' or collected news items' ids, comma separated
        s.route("PUT", "follow/farmingFollow/editBatch", r -> {
            String type = followType(r);
            List<String> ids = Arrays.stream(r.need("ids").split(",")).map(String::trim).filter(x -> !x.isEmpty())
                    .collect(Collectors.toList());
            if (unfollow(st, r.userId(), type, ids) == 0) {
                throw new FarmServer.ApiError("请选择要取消的内容");
            }
            return null;
        });

        // my machine orders (created and paid in the machine area); orderStatus "5" stands for both to-use statuses
        s.route("GET", "farmingOrder/list", r -> {
            String status = r.get("orderStatus");
            List<JsonObject> rows = newest(mine(st, ORDERS, r.userId()).stream()
                    .filter(o -> status == null || "-1".equals(status) || status.equals(Store.str(o, "orderStatus"))
                            || "5".equals(status) && "2".equals(Store.str(o, "orderStatus")))
                    .collect(Collectors.toList()));
            return Store.page(rows.stream().map(MeApi::orderView).collect(Collectors.toList()), r);
        });
        s.route("GET", "farmingOrder/queryById", r ->
                Store.page(Arrays.asList(orderView(myOrder(st, r, r.need("id")))), r));
        // cancel an unpaid order; twoTime is the cancel time (OrderTrackActivity)
        s.route("PUT", "farmingOrder/cancel", r -> {
            JsonObject o = myOrder(st, r, r.need("id"));
            requireStatus(o, "只有待付款的订单可以取消", "1");
            setStatus(o, "6");
            o.addProperty("twoTime", Store.now());
            return null;
        });
        // refund request on a paid, unused order; threeTime is the request time
        s.route("PUT", "farmingOrder/refund", r -> {
            JsonObject o = myOrder(st, r, r.need("orderId"));
            String reason = r.need("refund");
            requireStatus(o, "只有待使用的订单可以申请退款", "2", "5");
            o.addProperty("statusBeforeRefund", Store.str(o, "orderStatus"));
            o.addProperty("refund", reason);
            o.addProperty("threeTime", Store.now());
            setStatus(o, "3");
            return null;
        });
        s.route("PUT", "farmingOrder/cancelRefund", r -> {
            JsonObject o = myOrder(st, r, r.need("orderId"));
            requireStatus(o, "该订单没有进行中的退款", "3");
            String before = Store.str(o, "statusBeforeRefund");
            setStatus(o, before == null ? "2" : before);
            o.remove("statusBeforeRefund");
            o.remove("refund");
            o.addProperty("threeTime", (String) null);
            return null;
        });

        // coupons: the code is the order code the buyer shows (ExchangeDialogFragment); providers and manufacturers verify it
        s.route("GET", "farmingCoupon/queryById", r -> {
            JsonObject o = couponOrder(st, r);
            JsonObject m = st.byId(MACHINES, Store.str(o, "machineId"));
            JsonObject c = new JsonObject();
            c.addProperty("name", first(Store.str(o, "couponName"), Store.str(o, "machineName")));
            c.add("price", m != null && m.has("price") ? m.get("price") : o.get("payPrice"));
            c.add("money", o.get("payPrice"));
            c.addProperty("model", m == null ? null : Store.str(m, "model"));
            c.addProperty("startTime", Store.str(o, "twoTime"));
            c.addProperty("endTime", couponEnd(o));
            c.addProperty("number", first(m == null ? null : Store.str(m, "number"), Store.str(o, "id")));
            return c;
        });
        // verifying uses the coupon: the order is done, threeTime is the use time
        s.route("GET", "farmingCoupon/verification", r -> {
            JsonObject o = couponOrder(st, r);
            requireStatus(o, "该优惠券当前不可使用（" + ORDER_STATUS.get(Store.str(o, "orderStatus")) + "）", "2", "5");
            if (!couponEnd(o).isEmpty() && Store.now().compareTo(couponEnd(o)) > 0) {
                throw new FarmServer.ApiError("该优惠券已过期");
            }
            setStatus(o, "0");
            o.addProperty("threeTime", Store.now());
            o.addProperty("verifiedBy", r.userId());
            return null;
        });
    }

    /** The user's follows ("1") or collections ("2"), newest first. */
    static List<JsonObject> follows(Store st, String userId, String type) {
        return newest(st.where(FOLLOWS, f -> userId.equals(Store.str(f, "userId")) && type.equals(Store.str(f, "type"))));
    }

    /** followStatus of a shop (type "1") or news item (type "2") for a user: "0" followed, "1" not (also when signed out). */
    static String followStatus(Store st, String userId, String type, String targetId) {
        if (userId == null) {
            return NOT_FOLLOWED;
        }
        return follows(st, userId, type).stream().anyMatch(f -> targetId.equals(Store.str(f, "followId"))) ? FOLLOWED : NOT_FOLLOWED;
    }

    /** Adds an earning to a user's money water (and so to the wallet balance). */
    static JsonObject addWater(Store st, String userId, double laborCost, double reward, double other) {
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("laborCost", laborCost);
        w.addProperty("reward", reward);
        w.addProperty("other", other);
        return st.insert(WATER, w);
    }

    /** Earnings less withdrawals, to the cent. */
    static double balance(Store st, String userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : mine(st, WATER, userId)) {
            for (String f : new String[]{"laborCost", "reward", "other"}) {
                if (w.has(f) && !w.get(f).isJsonNull()) {
                    sum = sum.add(w.get(f).getAsBigDecimal());
                }
            }
        }
        for (JsonObject w : mine(st, WITHDRAWALS, userId)) {
            sum = sum.subtract(w.get("price").getAsBigDecimal());
        }
        return sum.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static List<JsonObject> mine(Store st, String table, String userId) {
        String owner = table.equals(ORDERS) ? "createBy" : "userId";
        return st.where(table, x -> userId.equals(Store.str(x, owner)));
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject x) -> String.valueOf(Store.str(x, "createTime"))).reversed());
        return rows;
    }

    private static String followType(FarmServer.Req r) {
        String type = r.need("type");
        if (!type.equals(FOLLOW) && !type.equals(COLLECTION)) {
            throw new FarmServer.ApiError("类型错误");
        }
        return type;
    }

    private static String targetTable(String type) {
        return FOLLOW.equals(type) ? REPAIRS : "news";
    }

    /** The followed shops or collected news items themselves, newest follow first, with their followStatus. */
    private static List<JsonObject> targets(Store st, String userId, String type) {
        return follows(st, userId, type).stream().map(f -> st.byId(targetTable(type), Store.str(f, "followId")))
                .filter(t -> t != null).map(t -> {
                    JsonObject o = t.deepCopy();
                    o.addProperty("followStatus", FOLLOWED);
                    if (FOLLOW.equals(type)) {
                        o.addProperty("regionCode_dictText", CommonApi.regionText(st, Store.str(t, "regionCode")));
                        for (String f : SHOP_PRIVATE) {
                            o.remove(f);
                        }
                    }
                    return o;
                }).collect(Collectors.toList());
    }

    private static int unfollow(Store st, String userId, String type, List<String> targetIds) {
        List<JsonObject> gone = st.where(FOLLOWS, f -> userId.equals(Store.str(f, "userId")) && type.equals(Store.str(f, "type"))
                && targetIds.contains(Store.str(f, "followId")));
        st.table(FOLLOWS).removeAll(gone);
        return gone.size();
    }

    private static JsonObject myOrder(Store st, FarmServer.Req r, String id) {
        JsonObject o = st.byId(ORDERS, id);
        if (o == null || !r.userId().equals(Store.str(o, "createBy"))) {
            throw new FarmServer.ApiError("订单不存在");
        }
        return o;
    }

    /** The order as OrderBean reads it, with the status text of its current status. */
    private static JsonObject orderView(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.addProperty("orderStatus_dictText", ORDER_STATUS.get(Store.str(order, "orderStatus")));
        return o;
    }

    /** An order's status with its text. */
    static void setStatus(JsonObject order, String status) {
        order.addProperty("orderStatus", status);
        order.addProperty("orderStatus_dictText", ORDER_STATUS.get(status));
    }

    private static void requireStatus(JsonObject order, String message, String... allowed) {
        if (!Arrays.asList(allowed).contains(Store.str(order, "orderStatus"))) {
            throw new FarmServer.ApiError(message);
        }
    }

    /** The order behind a scanned code (its order code), for a provider or manufacturer. */
    private static JsonObject couponOrder(Store st, FarmServer.Req r) {
        boolean verifier = false;
        if (r.user().has("roles")) {
            for (JsonElement role : r.user().getAsJsonArray("roles")) {
                String code = Store.str(role.getAsJsonObject(), "roleCode");
                verifier |= "provider".equals(code) || "manufacturer".equals(code);
            }
        }
        if (!verifier) {
            throw new FarmServer.ApiError("只有维修商家或主机厂可以核销优惠券");
        }
        String code = r.need("code");
        for (JsonObject o : st.table(ORDERS)) {
            if (code.equals(Store.str(o, "orderCode"))) {
                return o;
            }
        }
        throw new FarmServer.ApiError("无效的优惠券码");
    }

    /** A coupon is valid for one year from payment (twoTime). */
    private static String couponEnd(JsonObject order) {
        String paid = Store.str(order, "twoTime");
        return paid == null ? "" : (Integer.parseInt(paid.substring(0, 4)) + 1) + paid.substring(4);
    }

    private static String first(String a, String b) {
        return a != null ? a : b;
    }
}
