/* Part of the replacement backend (stubs/server): field work published by farmers (farmingTask/*) and its payment (task/pay/*). */
package farmserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WorkApi {

    /** Status of a work still waiting for a driver. */
    static final String WAITING = "4";
    /**
     * Work status as the screens read it: "3" published and waiting for the prepayment, "4" waiting for a driver,
     * "2" a driver took it, "6" the driver reported the work and the farmer confirms and pays, "5" paid and the farmer
     * evaluates, "0" done, "1" canceled.
     */
    private static final Map<String, String> STATUS = Map.of("0", "已完成", "1", "已取消", "2", "进行中", "3", "待支付",
            "4", "待接单", "5", "待评价", "6", "待确认付款");
    /** Fields of PublishWorkRequestBean kept as sent. */
    private static final String[] FIELDS = {"contacts", "phone", "name", "type", "time", "varieties", "regionCode",
            "detailsAddress", "measure", "distribution", "terrain", "demand", "isMachine", "level", "scienceUrl", "detailed", "longLat"};

    private WorkApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("GET", "farmingTask/list", r -> {
            String longLat = r.get("longLat");
            String region = r.get("regionCode");
            String type = r.get("type");
            String varieties = r.get("varieties");
            String measure = r.get("measure");
            // display=0: leave out the viewer's own works (a user who also drives does not take his own work)
            String hideOwner = "0".equals(r.get("display")) && r.user != null ? Store.str(r.user, "id") : null;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : st.where("works", w -> WAITING.equals(Store.str(w, "status"))
                    && CommonApi.inRegion(Store.str(w, "regionCode"), region)
                    && (type == null || inList(Store.str(w, "type"), type))
                    && (varieties == null || varieties.equals(Store.str(w, "varieties")))
                    && inMeasure(Store.str(w, "measure"), measure)
                    && (hideOwner == null || !hideOwner.equals(Store.str(w, "createBy"))))) {
                JsonObject o = view(st, w);
                o.addProperty("juli", juli(longLat, Store.str(w, "longLat")));
                rows.add(o);
            }
            rows.sort(order(r.get("comprehensive"), longLat));
            return Store.page(rows, r);
        });
        s.route("GET", "farmingTask/queryById", r -> CommonApi.records(List.of(detail(st, st.need("works", r.need("id")), r.user))));
        // the same detail, opened by the farmer from a chat message
        s.route("GET", "farmingTask/myTaskListChat", r -> CommonApi.records(List.of(detail(st, st.need("works", r.need("id")), r.user()))));
        s.route("GET", "farmingTask/myTaskList", r -> {
            String me = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : st.where("works", w -> me.equals(Store.str(w, "createBy")))) {
                rows.add(view(st, w));
            }
            rows.sort(Comparator.comparing((JsonObject w) -> Store.str(w, "createTime")).reversed());
            return Store.page(rows, r);
        });
        s.route("POST", "farmingTask/addVerification", r -> {
            FarmerApi.needPassed(st, r.userId());
            return null;
        });
        s.route("POST", "farmingTask/add", r -> {
            FarmerApi.needPassed(st, r.userId());
            for (String f : new String[]{"contacts", "phone", "name", "type", "time", "regionCode", "measure", "price", "isMachine"}) {
                r.need(f);
            }
            JsonObject w = new JsonObject();
            w.addProperty("createBy", r.userId());
            w.addProperty("paid", 0.0);
            apply(st, w, r);
            // a priced work waits for its prepayment; a work at a negotiable price (0) goes straight to the drivers
            setStatus(w, total(w).signum() > 0 ? "3" : WAITING);
            return Store.str(st.insert("works", w), "id");
        });
        s.route("PUT", "farmingTask/edit", r -> {
            JsonObject w = ownWork(st, r, r.need("id"));
            if (!"3".equals(Store.str(w, "status")) && !WAITING.equals(Store.str(w, "status"))) {
                throw new FarmServer.ApiError("农活已被承接，不能修改");
            }
            apply(st, w, r);
            w.addProperty("updateTime", Store.now());
            return null;
        });
        s.route("PUT", "farmingTask/cancel", r -> {
            JsonObject w = ownWork(st, r, r.need("id"));
            String status = Store.str(w, "status");
            JsonObject order = WorkOrderApi.activeOrder(st, Store.str(w, "id"));
            boolean notStarted = order == null ? "3".equals(status) || WAITING.equals(status) : "5".equals(Store.str(order, "orderStatus"));
            if (!notStarted) {
                throw new FarmServer.ApiError("作业已开始，不能取消");
            }
            if (order != null) {
                WorkOrderApi.setOrderStatus(order, "4");
            }
            // the prepaid money goes back to the farmer's wallet
            BigDecimal paid = amount(w, "paid");
            if (paid.signum() > 0) {
                credit(st, Store.str(w, "createBy"), paid, false);
                w.addProperty("paid", 0.0);
            }
            setStatus(w, "1");
            return null;
        });
        // the farmer confirms the driver's report and pays him: first from the work's prepayment, then from the wallet
        s.route("PUT", "farmingTask/confirm", r -> {
            JsonObject order = st.need("workOrders", r.need("id"));
            JsonObject w = ownWork(st, r, Store.str(order, "taskId"));
            if (!"1".equals(Store.str(order, "orderStatus"))) {
                throw new FarmServer.ApiError("农机手尚未提交作业信息");
            }
            BigDecimal due = amount(w, "price").multiply(amount(order, "measure")).setScale(2, RoundingMode.HALF_UP);
            BigDecimal prepaid = amount(w, "paid");
            BigDecimal wallet = BigDecimal.valueOf(MeApi.balance(st, r.userId())).setScale(2, RoundingMode.HALF_UP);
            BigDecimal shortfall = due.subtract(prepaid).subtract(wallet);
            if (shortfall.signum() > 0) {
                // code 556: the app pays the shortfall through the pay screen (result = top-up id, message = amount)
                JsonObject topUp = new JsonObject();
                topUp.addProperty("kind", "make");
                topUp.addProperty("taskId", Store.str(w, "id"));
                topUp.addProperty("amount", shortfall.doubleValue());
                topUp.addProperty("status", "0");
                topUp.addProperty("createBy", r.userId());
                st.insert("workPays", topUp);
                throw new FarmServer.ApiError(556, plain(shortfall), Store.str(topUp, "id"));
            }
            BigDecimal fromPrepaid = due.min(prepaid);
            BigDecimal farmerChange = prepaid.subtract(fromPrepaid).subtract(due.subtract(fromPrepaid));
            if (farmerChange.signum() != 0) {
                credit(st, r.userId(), farmerChange, false);
            }
            if (due.signum() > 0) {
                credit(st, Store.str(order, "createBy"), due, true);
            }
            w.addProperty("paid", 0.0);
            WorkOrderApi.setOrderStatus(order, "0");
            setStatus(w, "5");
            return null;
        });
        s.route("PUT", "farmingTask/invitation", r -> {
            JsonObject w = ownWork(st, r, r.need("id"));
            if (!WAITING.equals(Store.str(w, "status"))) {
                throw new FarmServer.ApiError("只能邀请农机手承接待接单的农活");
            }
            JsonObject driver = st.need("drivers", r.need("operatorId"));
            if (!"0".equals(Store.str(driver, "status"))) {
                throw new FarmServer.ApiError("该农机手尚未通过认证");
            }
            String taskId = Store.str(w, "id");
            String operatorId = Store.str(driver, "id");
            if (st.where("invitations", i -> taskId.equals(Store.str(i, "taskId")) && operatorId.equals(Store.str(i, "operatorId"))).isEmpty()) {
                JsonObject i = new JsonObject();
                i.addProperty("taskId", taskId);
                i.addProperty("operatorId", operatorId);
                i.addProperty("createBy", r.userId());
                st.insert("invitations", i);
            }
            return null;
        });
        s.route("POST", "task/pay/aliPay", r -> aliPayOrder(st, payment(st, r, r.need("taskId"), "alipay")));
        s.route("POST", "task/pay/weChatPay", r -> MachineApi.wechatParams("wx" + Store.str(payment(st, r, r.need("taskId"), "wechat"), "id")));
        s.route("POST", "task/pay/makeAliPay", r -> aliPayOrder(st, payment(st, r, r.need("makeId"), "alipay")));
        s.route("POST", "task/pay/makeWeChatPay", r -> MachineApi.wechatParams("wx" + Store.str(payment(st, r, r.need("makeId"), "wechat"), "id")));
        // the payment provider's notice that an order was paid (no app caller: WeChat/Alipay's servers send it; tests play it)
        s.route("POST", "task/pay/notify", r -> {
            JsonObject p = st.need("workPays", r.need("out_trade_no"));
            if (!"1".equals(Store.str(p, "status"))) {
                p.addProperty("status", "1");
                p.addProperty("payTime", Store.now());
                JsonObject w = st.need("works", Store.str(p, "taskId"));
                w.addProperty("paid", amount(w, "paid").add(amount(p, "amount")).doubleValue());
                if ("task".equals(Store.str(p, "kind")) && "3".equals(Store.str(w, "status"))) {
                    setStatus(w, WAITING);
                }
            }
            return "success";
        });
    }

    /** The work as lists show it: the row plus its status text and how many drivers took it. */
    static JsonObject view(Store st, JsonObject w) {
        JsonObject o = w.deepCopy();
        String id = Store.str(w, "id");
        long takers = st.where("workOrders", x -> id.equals(Store.str(x, "taskId")) && !"4".equals(Store.str(x, "orderStatus"))).size();
        o.addProperty("number", String.valueOf(takers));
        o.addProperty("status_dictText", STATUS.getOrDefault(Store.str(w, "status"), ""));
        return o;
    }

    /** The work with the drivers who took it (newest order first) and whether it matches the viewer's business scope. */
    private static JsonObject detail(Store st, JsonObject w, JsonObject viewer) {
        JsonObject o = view(st, w);
        JsonArray drivers = new JsonArray();
        for (JsonObject order : st.where("workOrders", x -> Store.str(w, "id").equals(Store.str(x, "taskId")))) {
            JsonObject d = st.byId("drivers", Store.str(order, "operatorId"));
            if (d != null) {
                JsonObject dv = DriverApi.view(st, d);
                dv.addProperty("taskOrderId", Store.str(order, "id"));
                dv.addProperty("taskOrderStatus", Store.str(order, "orderStatus"));
                dv.addProperty("taskOrderArriveStatus", Store.str(order, "arriveStatus"));
                drivers.add(dv);
            }
        }
        o.add("operatorExamines", drivers);
        JsonObject driver = viewer == null ? null : DriverApi.driverOf(st, Store.str(viewer, "id"));
        boolean matching = false;
        if (driver != null && "0".equals(Store.str(driver, "status"))) {
            for (String t : String.valueOf(Store.str(w, "type")).split(",")) {
                matching |= inList(Store.str(driver, "scopeBusiness"), t);
            }
        }
        o.addProperty("matching", matching ? "0" : "1");
        return o;
    }

    /** Copies the sent fields of PublishWorkRequestBean onto the work and recomputes its texts. */
    private static void apply(Store st, JsonObject w, FarmServer.Req r) {
        r.copySent(w, FIELDS);
        if (r.get("price") != null) {
            w.addProperty("price", number(r.get("price"), "单价").doubleValue());
        }
        number(Store.str(w, "measure"), "作业面积");
        w.addProperty("type_dictText", DriverApi.businessText(st, Store.str(w, "type")));
        for (String dict : new String[]{"distribution", "terrain", "demand", "level"}) {
            w.addProperty(dict + "_dictText", dictText(st, dict, Store.str(w, dict)));
        }
        w.addProperty("isMachine_dictText", DriverApi.machineText(Store.str(w, "isMachine")));
        List<String> region = CommonApi.regionPath(st, Store.str(w, "regionCode"));
        w.addProperty("regionName", region.isEmpty() ? "" : region.get(region.size() - 1));
        w.addProperty("regionNameAll", String.join("", region));
        w.addProperty("regionCode_dictText", String.join("", region));
    }

    static void setStatus(JsonObject w, String status) {
        w.addProperty("status", status);
        w.addProperty("status_dictText", STATUS.get(status));
        w.addProperty("updateTime", Store.now());
    }

    static JsonObject ownWork(Store st, FarmServer.Req r, String id) {
        JsonObject w = st.need("works", id);
        if (!r.userId().equals(Store.str(w, "createBy"))) {
            throw new FarmServer.ApiError("只能操作自己发布的农活");
        }
        return w;
    }

    /** A payment order for a work's prepayment (id = work id) or for a top-up asked by code 556 (id = top-up id). */
    private static JsonObject payment(Store st, FarmServer.Req r, String id, String channel) {
        JsonObject p = st.byId("workPays", id);
        if (p != null) {
            if (!r.userId().equals(Store.str(p, "createBy")) || "1".equals(Store.str(p, "status"))) {
                throw new FarmServer.ApiError("该支付单已支付或不存在");
            }
        } else {
            JsonObject w = ownWork(st, r, id);
            if (!"3".equals(Store.str(w, "status"))) {
                throw new FarmServer.ApiError("该农活无需支付");
            }
            p = new JsonObject();
            p.addProperty("kind", "task");
            p.addProperty("taskId", id);
            p.addProperty("amount", total(w).doubleValue());
            p.addProperty("status", "0");
            p.addProperty("createBy", r.userId());
            st.insert("workPays", p);
        }
        p.addProperty("channel", channel);
        return p;
    }

    /** The Alipay order string for a work's payment order. */
    private static String aliPayOrder(Store st, JsonObject p) {
        return MachineApi.alipayOrder(Store.str(p, "id"), amount(p, "amount").toPlainString(),
                Store.str(st.need("works", Store.str(p, "taskId")), "name"), "farming-api/task/pay/notify");
    }

    /** Moves money into (or, negative, out of) a user's wallet: a line of the money water MeApi sums into the balance. */
    static void credit(Store st, String userId, BigDecimal change, boolean laborCost) {
        MeApi.addWater(st, userId, laborCost ? change.doubleValue() : 0, 0, laborCost ? 0 : change.doubleValue());
    }

    /** A money field as an amount in yuan (0 when absent). */
    static BigDecimal amount(JsonObject o, String field) {
        String v = Store.str(o, field);
        return v == null || v.isEmpty() ? BigDecimal.ZERO.setScale(2) : new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** Unit price × measure. */
    private static BigDecimal total(JsonObject w) {
        return amount(w, "price").multiply(new BigDecimal(Store.str(w, "measure"))).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal number(String value, String label) {
        try {
            return new BigDecimal(value);
        } catch (RuntimeException e) {
            throw new FarmServer.ApiError(label + "格式不正确");
        }
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** Whether a comma-separated list holds the value. */
    static boolean inList(String csv, String value) {
        if (csv == null) {
            return false;
        }
        for (String v : csv.split(",")) {
            if (v.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of comma-separated values of a dictionary, comma-separated. */
    static String dictText(Store st, String dictCode, String values) {
        List<String> out = new ArrayList<>();
        for (JsonObject d : st.where("dict", d -> dictCode.equals(Store.str(d, "dictCode")))) {
            for (JsonElement e : d.getAsJsonArray("items")) {
                if (inList(values, Store.str(e.getAsJsonObject(), "value"))) {
                    out.add(Store.str(e.getAsJsonObject(), "text"));
                }
            }
        }
        return String.join(",", out);
    }

    /** Sorting of the comprehensive filter: 1 nearest first, 2 highest price first, 3 and default newest first. */
    private static Comparator<JsonObject> order(String comprehensive, String longLat) {
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject w) -> Store.str(w, "createTime")).reversed();
        if ("1".equals(comprehensive) && longLat != null) {
            return Comparator.comparingDouble((JsonObject w) -> Store.distanceKm(longLat, Store.str(w, "longLat")));
        }
        if ("2".equals(comprehensive)) {
            return Comparator.comparingDouble((JsonObject w) -> w.get("price").getAsDouble()).reversed();
        }
        return newest;
    }

    /** The measure dictionary: 1 under 50 mu, 2 from 50 to 100, 3 over 100. */
    private static boolean inMeasure(String value, String filter) {
        if (filter == null) {
            return true;
        }
        double mu = Double.parseDouble(value);
        switch (filter) {
            case "1":
                return mu < 50;
            case "2":
                return mu >= 50 && mu <= 100;
            default:
                return mu > 100;
        }
    }

    /** Distance text in km with one decimal, "" when unknown. */
    static String juli(String from, String to) {
        double km = Store.distanceKm(from, to);
        return km < 0 ? "" : String.format(java.util.Locale.ROOT, "%.1f", km);
    }
}
