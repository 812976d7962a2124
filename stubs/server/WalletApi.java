package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;


/**
 * Backend stand-in: the routes of issue 11 (recharge and records). Billing is not rebuilt: an order
 * stays unpaid and credits nothing; only a test's own call to markPaid pays it.
 */
public final class WalletApi {
    static void register(BackendServer s) {
        s.route("Paycharge/getChargeList", req -> req.ok(req.data().getJSONArray("charges")));
        s.route("Paycharge/getPayTypeList", req -> req.ok(req.data().getJSONArray("pay_types")));
        s.route("Paycharge/doCharge", req -> order(req, req.param("charge_id"), null));
        s.route("Paycharge/doActivityCharge", req -> {
            JSONObject activity = req.data().getJSONObject("activity");
            return activity.getString("id").equals(req.param("activity_id"))
                    ? order(req, activity.getString("charge_id"), activity.getString("id")) : req.fail(2, "活动不存在");
        });
        s.route("Appuser/getMyChargeList", req -> records(req, "charge_records"));
        s.route("Appuser/getMyConsumeList", req -> records(req, "consume_records"));
    }

    /** Places an unpaid order for a charge package and answers with the WeChat Pay request. */
    private static Object order(Req req, String chargeId, String activityId) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject charge = BackendServer.find(req.data().getJSONArray("charges"), "id", chargeId);
        if (charge == null) {
            return req.fail(2, "充值项不存在");
        }
        JSONArray orders = req.data().getJSONArray("orders");
        JSONObject order = new JSONObject(true);
        order.put("order_id", "WX" + (1000 + orders.size()));
        order.put("user_id", user.getString("id"));
        order.put("charge_id", charge.getString("id"));
        order.put("money", charge.getString("money"));
        order.put("status", "unpaid");
        order.put("activity_id", activityId);
        orders.add(order);
        // Unlike an order placed through WeChat Pay, this request carries the local order id in
        // place of a prepay id from WeChat, a fixed appid and partnerid and an empty sign, so the
        // WeChat SDK cannot complete a payment with it; the order is only paid when markPaid is
        // called.
        JSONObject wechat = new JSONObject(true);
        wechat.put("appid", "YOUR_WECHAT_APP_ID");
        wechat.put("partnerid", "0");
        wechat.put("prepayid", order.getString("order_id"));
        wechat.put("package", "Sign=WXPay");
        wechat.put("noncestr", order.getString("order_id"));
        wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wechat.put("sign", "");
        JSONObject answer = new JSONObject(true);
        answer.put("order_id", order.getString("order_id"));
        answer.put("status", "unpaid");
        answer.put("wechat", wechat);
        return req.ok(answer);
    }

    private static Object records(Req req, String key) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONArray mine = new JSONArray();
        for (Object o : req.data().getJSONArray(key)) {
            if (user.getString("id").equals(((JSONObject) o).getString("user_id"))) {
                mine.add(o);
            }
        }
        return req.ok(mine);
    }

    /** Days of VIP bought by a package, by its vip_type (0 = coins only). */
    private static final int[] VIP_DAYS = {0, 1, 30, 90, 180, 365, 36500};

    /**
     * A test's own call: pays an order, credits its coins (plus the bonus) or its VIP days, the
     * activity's reward for an activity order, and records the recharge.
     */
    public static synchronized void markPaid(BackendServer server, String orderId) {
        JSONObject data = server.data();
        JSONObject order = BackendServer.find(data.getJSONArray("orders"), "order_id", orderId);
        JSONObject charge = BackendServer.find(data.getJSONArray("charges"), "id", order.getString("charge_id"));
        JSONObject user = BackendServer.find(data.getJSONArray("users"), "id", order.getString("user_id"));
        order.put("status", "paid");
        user.put("coin", user.getIntValue("coin") + charge.getIntValue("coin") + charge.getIntValue("send_coin"));
        WelfareApi.extendVip(user, VIP_DAYS[charge.getIntValue("vip_type")]);
        if (order.getString("activity_id") != null) {
            user.put("activity_reward", user.getIntValue("activity_reward") + data.getJSONObject("activity").getIntValue("reward"));
        }
        JSONObject record = new JSONObject(true);
        record.put("user_id", user.getString("id"));
        record.put("summary", "充值" + charge.getString("coin") + "书币");
        record.put("money", charge.getString("money"));
        record.put("create_time", DetailApi.now());
        data.getJSONArray("charge_records").add(0, record);
    }
}
