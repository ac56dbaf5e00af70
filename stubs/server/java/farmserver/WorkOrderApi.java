/* Part of the replacement backend (stubs/server): a driver's orders on field work (task/farmingTaskOrder/*). */
package farmserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * orderStatus: "5" taken (arriveStatus "1" not yet set off, "2" on the way, "0" arrived, waiting for the farmer),
 * "3" working (arrival confirmed), "1" reported, waiting for the farmer's payment, "0" paid, "2" the driver evaluated
 * the farmer, "4" canceled.
 */
final class WorkOrderApi {

    private WorkOrderApi() {
    }

    static void register(FarmServer s) {
        Store st = s.store;
        s.route("POST", "task/farmingTaskOrder/addVerification", r -> {
            DriverApi.needPassed(st, r.userId());
            return null;
        });
        s.route("POST", "task/farmingTaskOrder/add", r -> {
            JsonObject driver = DriverApi.needPassed(st, r.userId());
            JsonObject w = st.need("works", r.need("id"));
            if (!WorkApi.WAITING.equals(Store.str(w, "status"))) {
                throw new FarmServer.ApiError("该农活已被承接或已取消");
            }
            if (r.userId().equals(Store.str(w, "createBy"))) {
                throw new FarmServer.ApiError("不能承接自己发布的农活");
            }
            JsonObject o = new JsonObject();
            o.addProperty("taskId", Store.str(w, "id"));
            o.addProperty("createBy", r.userId());
            o.addProperty("operatorId", Store.str(driver, "id"));
            o.addProperty("orderStatus", "5");
            o.addProperty("arriveStatus", "1");
            o.addProperty("updateTime", Store.now());
            st.insert("workOrders", o);
            WorkApi.setStatus(w, "2");
            return o.deepCopy();
        });
        s.route("GET", "task/farmingTaskOrder/list", r -> {
            String me = r.userId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.where("workOrders", o -> me.equals(Store.str(o, "createBy")))) {
                rows.add(withOrder(st, o));
            }
            return Store.page(rows, r);
        });
        // id = work id, userId = the driver's user id (the caller on the driver side)
        s.route("GET", "task/farmingTaskOrder/queryById", r -> {
            String taskId = r.need("id");
            String userId = r.get("userId") != null ? r.get("userId") : r.userId();
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : st.where("workOrders", o -> taskId.equals(Store.str(o, "taskId")) && userId.equals(Store.str(o, "createBy")))) {
                rows.add(withOrder(st, o));
                break;
            }
            return CommonApi.records(rows);
        });
        s.route("POST", "task/farmingTaskOrder/goTo", r -> arrive(st, r, "1", "2"));
        s.route("POST", "task/farmingTaskOrder/arrive", r -> arrive(st, r, "2", "0"));
        // the farmer confirms that the driver arrived
        s.route("POST", "task/farmingTaskOrder/confirm", r -> {
            JsonObject o = st.need("workOrders", r.need("id"));
            WorkApi.ownWork(st, r, Store.str(o, "taskId"));
            if (!"5".equals(Store.str(o, "orderStatus")) || !"0".equals(Store.str(o, "arriveStatus"))) {
                throw new FarmServer.ApiError("农机手尚未到达");
            }
            setOrderStatus(o, "3");
            return null;
        });
        // report of the work done; sent again with the measure only while waiting for the payment
        s.route("POST", "task/farmingTaskOrder/submit", r -> {
            JsonObject o = ownOrder(st, r);
            String status = Store.str(o, "orderStatus");
            if (!"3".equals(status) && !"1".equals(status)) {
                throw new FarmServer.ApiError("当前订单不能提交作业信息");
            }
            String measure = r.need("measure");
            WorkApi.number(measure, "作业面积");
            o.addProperty("measure", measure);
            for (String f : new String[]{"url", "detailed"}) {
                if (r.get(f) != null) {
                    o.addProperty(f, r.get(f));
                }
            }
            if ("3".equals(status)) {
                setOrderStatus(o, "1");
                WorkApi.setStatus(st.need("works", Store.str(o, "taskId")), "6");
            } else {
                o.addProperty("updateTime", Store.now());
            }
            return null;
        });
        s.route("PUT", "task/farmingTaskOrder/cancel", r -> {
            JsonObject o = ownOrder(st, r);
            if (!"5".equals(Store.str(o, "orderStatus"))) {
                throw new FarmServer.ApiError("作业已开始，不能取消订单");
            }
            setOrderStatus(o, "4");
            JsonObject w = st.need("works", Store.str(o, "taskId"));
            if ("2".equals(Store.str(w, "status"))) {
                WorkApi.setStatus(w, WorkApi.WAITING);
            }
            return null;
        });
        s.route("PUT", "task/farmingTaskOrder/remind", r -> {
            JsonObject o = ownOrder(st, r);
            if (!"1".equals(Store.str(o, "orderStatus"))) {
                throw new FarmServer.ApiError("订单不在待支付状态");
            }
            o.addProperty("remindTime", Store.now());
            o.addProperty("remindCount", (o.has("remindCount") ? o.get("remindCount").getAsInt() : 0) + 1);
            return null;
        });
        // the farmer evaluates the driver (stars 1-5 and a text)
        s.route("POST", "task/farmingTaskOrder/evaluate", r -> {
            JsonObject o = st.need("workOrders", r.need("id"));
            JsonObject w = WorkApi.ownWork(st, r, Store.str(o, "taskId"));
            if (!"5".equals(Store.str(w, "status"))) {
                throw new FarmServer.ApiError("付款后才能评价");
            }
            int level = WorkApi.number(r.need("level"), "评分").intValue();
            if (level < 1 || level > 5) {
                throw new FarmServer.ApiError("评分格式不正确");
            }
            o.addProperty("level", String.valueOf(level));
            o.addProperty("evaluate", r.need("evaluate"));
            o.addProperty("updateTime", Store.now());
            WorkApi.setStatus(w, "0");
            DriverApi.rescore(st, Store.str(o, "operatorId"));
            return null;
        });
        // the driver evaluates the farmer (tags and a text)
        s.route("POST", "task/farmingTaskOrder/operatorEvaluate", r -> {
            JsonObject o = ownOrder(st, r);
            if (!"0".equals(Store.str(o, "orderStatus"))) {
                throw new FarmServer.ApiError("收到付款后才能评价");
            }
            o.addProperty("tags", r.need("tags"));
            o.addProperty("evaluatePeasant", r.get("evaluatePeasant") == null ? "" : r.get("evaluatePeasant"));
            setOrderStatus(o, "2");
            return null;
        });
    }

    /** The work as the order screens read it: the work with farmingTaskOrder, its taskId and the order's time. */
    private static JsonObject withOrder(Store st, JsonObject o) {
        JsonObject w = WorkApi.view(st, st.need("works", Store.str(o, "taskId")));
        w.add("farmingTaskOrder", o.deepCopy());
        w.addProperty("taskId", Store.str(o, "taskId"));
        w.addProperty("updateTime", Store.str(o, "updateTime"));
        return w;
    }

    /** Driver's own step while the order is taken: from arriveStatus to the next one. */
    private static Object arrive(Store st, FarmServer.Req r, String from, String to) {
        JsonObject o = ownOrder(st, r);
        if (!"5".equals(Store.str(o, "orderStatus")) || !from.equals(Store.str(o, "arriveStatus"))) {
            throw new FarmServer.ApiError("订单状态已变化，请刷新");
        }
        o.addProperty("arriveStatus", to);
        o.addProperty("updateTime", Store.now());
        return null;
    }

    private static JsonObject ownOrder(Store st, FarmServer.Req r) {
        JsonObject o = st.need("workOrders", r.need("id"));
        if (!r.userId().equals(Store.str(o, "createBy"))) {
            throw new FarmServer.ApiError("只能操作自己承接的订单");
        }
        return o;
    }

    /** The order of a work that is still running (taken, working or waiting for the payment), or null. */
    static JsonObject activeOrder(Store st, String taskId) {
        for (JsonObject o : st.where("workOrders", o -> taskId.equals(Store.str(o, "taskId")))) {
            String status = Store.str(o, "orderStatus");
            if ("5".equals(status) || "3".equals(status) || "1".equals(status)) {
                return o;
            }
        }
        return null;
    }

    static void setOrderStatus(JsonObject o, String status) {
        o.addProperty("orderStatus", status);
        o.addProperty("updateTime", Store.now());
    }
}
