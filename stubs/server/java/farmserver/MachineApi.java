/* Part of the replacement backend (stubs/server): new machines, search history, test drives, machine orders and their payment, subsidies, the store page. */
package farmserver;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class MachineApi {

    /** Order status as the order screens read it: 1 to pay, 5 (and 2) to use, 3 refunding, 4 refunded, 0 done, 6 cancelled. */
    static final String TO_PAY = "1";
    static final String TO_USE = "5";
    /** isCoupon / isCenter: "0" means yes in this backend. */
    static final String YES = "0";
    /** Payment order status. */
    private static final String WAITING = "0";
    private static final String PAID = "1";
    private static final String FAILED = "2";
    /** Pay types as OrderPayActivity numbers them: 1 Alipay, 2 WeChat, 3 bank card (UnionPay). */
    private static final String ALIPAY = "1";
    private static final String WECHAT = "2";
    private static final String UNION = "3";
    /** Stand-in merchant settings: no real payment provider is reached. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MCH_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final byte[] WECHAT_KEY = "farm-server-wechat-merchant-key".getBytes(StandardCharsets.UTF_8);
    private static final SecureRandom RANDOM = new SecureRandom();
    private static KeyPair alipayKeys;
    private static final int HISTORY_SIZE = 10;

    private MachineApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "machine/farmingMachine/list", r -> {
            String type = r.get("type");
            String brand = r.get("brand");
            String isCenter = r.get("isCenter");
            String price = r.get("price");
            String name = r.get("name");
            String region = r.get("regionCode");
            String longLat = r.get("longLat");
            List<JsonObject> rows = st.where("machines", m -> (type == null || type.equals(Store.str(m, "type")))
                    && (brand == null || brand.equals(Store.str(m, "brand")))
                    && (isCenter == null || isCenter.equals(Store.str(m, "isCenter")))
                    && CommonApi.inPriceRange(st, "price", price, m.get("price").getAsDouble())
                    && CommonApi.overlaps(Store.str(m, "regionCode"), region)
                    && (name == null || searchText(st, m).contains(name)));
            rows.sort(Comparator.comparingDouble((JsonObject m) -> CommonApi.distance(longLat, m)));
            rows.replaceAll(m -> view(st, m));
            if (name != null && r.user != null && r.getInt("pageNo", 1) == 1) {
                remember(st, Store.str(r.user, "id"), name);
            }
            return Store.page(rows, r);
        });
        s.route("GET", "machine/farmingMachine/queryId", r ->
                CommonApi.records(Collections.singletonList(view(st, st.need("machines", r.need("id"))))));
        // search history is kept per signed-in user (none for a visitor), newest first
        s.route("GET", "sea/farmingSearch/list", r -> {
            String user = r.user == null ? "" : Store.str(r.user, "id");
            return Store.page(st.where("searches", h -> user.equals(Store.str(h, "userId"))), r);
        });
        s.route("POST", "sea/farmingSearch/remove", r -> {
            String user = r.user == null ? "" : Store.str(r.user, "id");
            st.table("searches").removeIf(h -> user.equals(Store.str(h, "userId")));
            return null;
        });
        s.route("POST", "banner/farmingAppointment/add", r -> {
            JsonObject m = st.need("machines", r.need("machineId"));
            String name = r.need("name");
            String phone = phone(r);
            String region = buyRegion(st, r, m);
            if (!st.where("appointments", a -> Store.str(m, "id").equals(Store.str(a, "machineId")) && phone.equals(Store.str(a, "phone"))
                    && WAITING.equals(Store.str(a, "status"))).isEmpty()) {
                throw new FarmServer.ApiError("您已预约过该农机的试驾，请等待经销商联系");
            }
            JsonObject a = new JsonObject();
            a.addProperty("machineId", Store.str(m, "id"));
            a.addProperty("machineName", Store.str(m, "name"));
            a.addProperty("name", name);
            a.addProperty("phone", phone);
            a.addProperty("regionCode", region);
            a.addProperty("regionName", CommonApi.regionText(st, region));
            a.addProperty("userId", r.user == null ? null : Store.str(r.user, "id"));
            a.addProperty("status", WAITING);
            a.addProperty("status_dictText", "待联系");
            st.insert("appointments", a);
            return null;
        });
        // buying pays the machine's deposit (couponPrice) online; the order waits for the payment
        s.route("POST", "farmingOrder/add", r -> {
            String user = r.userId();
            JsonObject m = st.need("machines", r.need("machineId"));
            if (!YES.equals(Store.str(m, "isCoupon")) || m.get("couponPrice").getAsDouble() <= 0) {
                throw new FarmServer.ApiError("该农机暂不支持线上订购");
            }
            String name = r.need("name");
            String phone = phone(r);
            String region = buyRegion(st, r, m);
            inStock(m);
            JsonObject o = new JsonObject();
            o.addProperty("orderCode", "NJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.newId());
            o.addProperty("createBy", user);
            o.addProperty("machineId", Store.str(m, "id"));
            o.addProperty("machineName", Store.str(m, "name"));
            o.addProperty("coverUrl", Store.str(m, "coverUrl"));
            o.addProperty("isCoupon", Store.str(m, "isCoupon"));
            o.addProperty("couponName", Store.str(m, "couponName"));
            o.addProperty("isCenter", Store.str(m, "isCenter"));
            o.addProperty("detailedAddress", Store.str(m, "detailedAddress"));
            o.addProperty("payPrice", m.get("couponPrice").getAsDouble());
            o.addProperty("name", name);
            o.addProperty("phone", phone);
            o.addProperty("notes", r.get("notes"));
            o.addProperty("regionCode", region);
            o.addProperty("regionName", CommonApi.regionText(st, region));
            MeApi.setStatus(o, TO_PAY);
            for (String t : new String[]{"twoTime", "threeTime", "fourTime"}) {
                o.addProperty(t, (String) null);
            }
            st.insert("orders", o);
            return o;
        });
        // pay calls only open a payment order with the provider's parameters; the order stays unpaid until the provider's notice
        s.route("POST", "pay/aliPay", r -> {
            JsonObject p = payment(st, r, ALIPAY);
            return alipayOrder(Store.str(p, "outTradeNo"), money(p), Store.str(p, "subject"), "farming-api/pay/aliPay/notify");
        });
        // The prepayid here is built from the local payment number. In WeChat Pay, a prepay id is
        // issued by WeChat's unified-order service, and this route never calls that service.
        s.route("POST", "pay/weChatPay", r -> wechatParams("wx" + Store.str(payment(st, r, WECHAT), "outTradeNo")));
        // This "tn" is the local payment number. In UnionPay's app payment, the tn is issued by
        // UnionPay's server.
        s.route("POST", "pay/unionPay", r -> Store.str(payment(st, r, UNION), "outTradeNo")); // the UnionPay "tn"
        // the providers' asynchronous payment notices (sent by the provider, not the app), each in its own field names
        s.route("POST", "pay/aliPay/notify", r -> settle(st, ALIPAY, r.need("out_trade_no"), yuan(r.need("total_amount"), 1),
                "TRADE_SUCCESS".equals(r.get("trade_status")) || "TRADE_FINISHED".equals(r.get("trade_status"))));
        s.route("POST", "pay/weChatPay/notify", r -> settle(st, WECHAT, r.need("out_trade_no"), yuan(r.need("total_fee"), 100),
                "SUCCESS".equals(r.get("result_code"))));
        s.route("POST", "pay/unionPay/notify", r -> settle(st, UNION, r.need("orderId"), yuan(r.need("txnAmt"), 100),
                "00".equals(r.get("respCode"))));
        s.route("GET", "farmingProductSubsidy/list", r -> products(st, r, "subsidies"));
        s.route("GET", "farmingProductCatalogue/list", r -> products(st, r, "catalogues"));
        s.route("GET", "store/index.html", r -> storePage(st, r.get("category")));
    }

    /** A machine with the texts of its dictionary values. */
    private static JsonObject view(Store st, JsonObject m) {
        JsonObject o = m.deepCopy();
        o.addProperty("type_dictText", CommonApi.dictText(st, "machineType", Store.str(m, "type")));
        o.addProperty("brand_dictText", CommonApi.dictText(st, "machineBrand", Store.str(m, "brand")));
        o.addProperty("isCenter_dictText", CommonApi.dictText(st, "isCenter", Store.str(m, "isCenter")));
        return o;
    }

    private static String searchText(Store st, JsonObject m) {
        return Store.str(m, "name") + Store.str(m, "model") + CommonApi.dictText(st, "machineBrand", Store.str(m, "brand"))
                + CommonApi.dictText(st, "machineType", Store.str(m, "type"));
    }

    /** Puts a search first in the user's history (once), keeping the newest few. */
    private static void remember(Store st, String user, String name) {
        List<JsonObject> all = st.table("searches");
        all.removeIf(h -> user.equals(Store.str(h, "userId")) && name.equals(Store.str(h, "name")));
        JsonObject h = new JsonObject();
        h.addProperty("userId", user);
        h.addProperty("name", name);
        st.insert("searches", h);
        List<JsonObject> mine = st.where("searches", x -> user.equals(Store.str(x, "userId")));
        all.removeAll(mine.subList(Math.min(HISTORY_SIZE, mine.size()), mine.size()));
    }

    private static String phone(FarmServer.Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new FarmServer.ApiError("请输入正确的手机号");
        }
        return phone;
    }

    /** The chosen city, which must lie in the machine's sales region (see sys/common/regionListBuy). */
    private static String buyRegion(Store st, FarmServer.Req r, JsonObject m) {
        String region = r.need("regionCode");
        if (CommonApi.regionText(st, region).isEmpty() || !CommonApi.overlaps(Store.str(m, "regionCode"), region)) {
            throw new FarmServer.ApiError("该农机在所选城市暂不销售");
        }
        return region;
    }

    private static void inStock(JsonObject m) {
        if (m.get("stock").getAsInt() <= 0) {
            throw new FarmServer.ApiError("该农机库存不足");
        }
    }

    /** The signed-in user's own order. */
    private static JsonObject order(Store st, FarmServer.Req r, String id) {
        JsonObject o = st.byId("orders", id);
        if (o == null || !r.userId().equals(Store.str(o, "createBy"))) {
            throw new FarmServer.ApiError("未找到对应订单");
        }
        return o;
    }

    /** A new payment order (one per pay call) for an order still waiting for payment. */
    private static JsonObject payment(Store st, FarmServer.Req r, String payType) {
        JsonObject o = order(st, r, r.need("orderId"));
        if (!TO_PAY.equals(Store.str(o, "orderStatus"))) {
            throw new FarmServer.ApiError("订单" + Store.str(o, "orderStatus_dictText") + "，无需支付");
        }
        inStock(st.need("machines", Store.str(o, "machineId")));
        JsonObject p = new JsonObject();
        p.addProperty("orderId", Store.str(o, "id"));
        p.addProperty("orderCode", Store.str(o, "orderCode"));
        p.addProperty("userId", Store.str(o, "createBy"));
        p.addProperty("payType", payType);
        p.addProperty("outTradeNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.newId());
        p.addProperty("amount", o.get("payPrice").getAsDouble());
        p.addProperty("subject", Store.str(o, "machineName") + " 订金");
        p.addProperty("status", WAITING);
        return st.insert("payments", p);
    }

    /** The order string the Alipay SDK's payV2 takes: the app-pay request, signed (RSA2); machine orders and works use it. */
    static String alipayOrder(String outTradeNo, String amount, String subject, String notifyUrl) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", outTradeNo);
        biz.addProperty("total_amount", amount);
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> q = new TreeMap<>();
        q.put("app_id", ALIPAY_APP_ID);
        q.put("biz_content", biz.toString());
        q.put("charset", "utf-8");
        q.put("method", "alipay.trade.app.pay");
        q.put("notify_url", notifyUrl);
        q.put("sign_type", "RSA2");
        q.put("timestamp", Store.now());
        q.put("version", "1.0");
        try {
            Signature sign = Signature.getInstance("SHA256withRSA");
            // This RSA key pair is generated at random on first use and lasts only for this
            // process. Alipay checks the sign against the public key registered for the app, so it
            // would not accept orders signed with this key.
            sign.initSign(alipayKeys().getPrivate());
            sign.update(join(q, false).getBytes(StandardCharsets.UTF_8));
            q.put("sign", Base64.getEncoder().encodeToString(sign.sign()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return join(q, true);
    }

    /** The WeChat app-pay parameters (WeChatPayBean), signed with the merchant key; machine orders and works use them. */
    static JsonObject wechatParams(String prepayId) {
        Map<String, String> q = new TreeMap<>();
        q.put("appid", WECHAT_APP_ID);
        q.put("partnerid", WECHAT_MCH_ID);
        q.put("prepayid", prepayId);
        q.put("package", "Sign=WXPay");
        q.put("noncestr", Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        q.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(WECHAT_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((join(q, false) + "&key=" + new String(WECHAT_KEY, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            q.put("sign", hex.toString());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject o = new JsonObject();
        q.forEach(o::addProperty);
        return o;
    }

    private static synchronized KeyPair alipayKeys() throws GeneralSecurityException {
        if (alipayKeys == null) {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            alipayKeys = g.generateKeyPair();
        }
        return alipayKeys;
    }

    private static String join(Map<String, String> q, boolean encode) {
        StringBuilder b = new StringBuilder();
        q.forEach((k, v) -> b.append(b.length() == 0 ? "" : "&").append(k).append('=')
                .append(encode ? URLEncoder.encode(v, StandardCharsets.UTF_8) : v));
        return b.toString();
    }

    private static String money(JsonObject p) {
        return String.format(Locale.ROOT, "%.2f", p.get("amount").getAsDouble());
    }

    private static double yuan(String amount, int per) {
        try {
            return Double.parseDouble(amount) / per;
        } catch (NumberFormatException e) {
            throw new FarmServer.ApiError("金额格式错误");
        }
    }

    /**
     * A provider's notice about a payment order: on success the order is paid (to use: its order code is then the coupon a
     * store verifies, see MeApi) and the machine's stock goes down. Repeated notices change nothing.
     */
    private static String settle(Store st, String payType, String outTradeNo, double amount, boolean success) {
        List<JsonObject> found = st.where("payments", x -> outTradeNo.equals(Store.str(x, "outTradeNo")) && payType.equals(Store.str(x, "payType")));
        if (found.isEmpty()) {
            throw new FarmServer.ApiError("支付单不存在");
        }
        JsonObject p = found.get(0);
        if (PAID.equals(Store.str(p, "status"))) {
            return "success";
        }
        if (Math.abs(p.get("amount").getAsDouble() - amount) > 0.005) {
            throw new FarmServer.ApiError("支付金额不符");
        }
        if (!success) {
            p.addProperty("status", FAILED);
            return "success";
        }
        JsonObject o = st.need("orders", Store.str(p, "orderId"));
        if (!TO_PAY.equals(Store.str(o, "orderStatus"))) {
            throw new FarmServer.ApiError("订单" + Store.str(o, "orderStatus_dictText") + "，不能再支付");
        }
        p.addProperty("status", PAID);
        p.addProperty("payTime", Store.now());
        MeApi.setStatus(o, TO_USE);
        o.addProperty("twoTime", Store.now());
        o.addProperty("payType", payType);
        JsonObject m = st.need("machines", Store.str(o, "machineId"));
        m.addProperty("stock", m.get("stock").getAsInt() - 1);
        m.addProperty("sold", m.get("sold").getAsInt() + 1);
        return "success";
    }

    /** Subsidies or catalogue entries filtered by name, tool type, year and region (a province covers its cities). */
    private static JsonObject products(Store st, FarmServer.Req r, String table) {
        String name = r.get("name");
        String type = r.get("type");
        String year = r.get("year");
        String region = r.get("regionCode");
        List<JsonObject> rows = st.where(table, x -> (type == null || type.equals(Store.str(x, "type")))
                && (year == null || year.equals(Store.str(x, "year")))
                && CommonApi.overlaps(Store.str(x, "regionCode"), region)
                && (name == null || (Store.str(x, "name") + Store.str(x, "item") + Store.str(x, "companyName")).contains(name)));
        rows.sort(Comparator.comparing((JsonObject x) -> Store.str(x, "year")).reversed());
        rows.replaceAll(x -> {
            JsonObject o = x.deepCopy();
            o.addProperty("type_dictText", CommonApi.dictText(st, "toolsType", Store.str(x, "type")));
            o.addProperty("regionCode_dictText", CommonApi.regionText(st, Store.str(x, "regionCode")));
            return o;
        });
        return Store.page(rows, r);
    }

    /** The farm-supplies store (StoreActivity's WebView): the goods of table storeGoods, by category. */
    private static Raw storePage(Store st, String category) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>农用百货</title></head>"
                + "<body style=\"margin:0;font-family:sans-serif;background:#f5f5f5\"><div style=\"padding:8px;background:#fff\">");
        h.append("<a href=\"index.html\">全部</a>");
        st.table("storeGoods").stream().map(g -> Store.str(g, "category")).distinct()
                .forEach(c -> h.append(" | <a href=\"index.html?category=").append(URLEncoder.encode(c, StandardCharsets.UTF_8))
                        .append("\">").append(html(c)).append("</a>"));
        h.append("</div>");
        List<JsonObject> goods = st.where("storeGoods", g -> category == null || category.equals(Store.str(g, "category")));
        if (goods.isEmpty()) {
            h.append("<p style=\"padding:16px\">暂无商品</p>");
        }
        for (JsonObject g : goods) {
            h.append("<div style=\"margin:8px;padding:12px;background:#fff\"><b>").append(html(Store.str(g, "name"))).append("</b><br>")
                    .append(html(Store.str(g, "spec"))).append("<br><span style=\"color:#e53935\">¥")
                    .append(String.format(Locale.ROOT, "%.2f", g.get("price").getAsDouble())).append("/").append(html(Store.str(g, "unit")))
                    .append("</span><br>").append(html(Store.str(g, "shop"))).append(" 电话：").append(html(Store.str(g, "phone")))
                    .append("</div>");
        }
        return new Raw("text/html;charset=utf-8", h.append("</body></html>").toString());
    }

    private static String html(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
