package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;

/**
 * Backend stand-in: the routes of issue 12 (daily sign-in, welfare tasks, exchange centre, reward
 * videos, lottery time). Rewards and prices come from data "welfare"; a user's progress is kept on
 * the user: sign_date/sign_days (7-day cycle, broken by a missed day), share_date, read_day/
 * read_minutes/read_date, video_date/video_count, notice_date, rewarded (one-time tasks paid).
 * Exchanging coins for VIP extends the user's "vip_time" (last VIP day, see AccountApi.isVip) and
 * is listed in "consume_records"; the recharge task is done once one of the user's "orders" is paid.
 */
final class WelfareApi {
    static void register(BackendServer s) {
        s.route("Appuser/getSignInfo", req -> withUser(req, user -> {
            JSONArray sign = conf(req).getJSONArray("sign");
            int signed = cycleDays(user);
            JSONArray out = new JSONArray();
            for (int i = 0; i < sign.size(); i++) {
                JSONObject day = new JSONObject(true);
                day.put("money", "+" + sign.getIntValue(i));
                day.put("day", String.valueOf(i + 1));
                day.put("is_sign", i < signed ? "yes" : "no");
                out.add(day);
            }
            return req.ok(out);
        }));
        s.route("Appuser/doSign", req -> withUser(req, user -> {
            if (today().equals(user.getString("sign_date"))) {
                return req.fail(2, "今天已经签到过了");
            }
            int days = cycleDays(user) + 1;
            int money = conf(req).getJSONArray("sign").getIntValue(days - 1);
            user.put("sign_date", today());
            user.put("sign_days", days);
            JSONObject out = pay(user, money);
            out.put("days", days);
            return req.ok(out);
        }));
        s.route("/appuser/dailyNotice", WelfareApi::dailyNotice);
        s.route("appuser/shareFriend", req -> withUser(req, user -> {
            int money = 0;
            if (!today().equals(user.getString("share_date"))) {
                user.put("share_date", today());
                money = task(req, "share");
            }
            JSONObject out = pay(user, money);
            out.put("content", "我正在这里看小说和漫画，填我的邀请码 " + inviteCode(user) + " 一起来读吧！");
            return req.ok(out);
        }));
        s.route("appuser/readEncourage", req -> withUser(req, user -> {
            int minutes = Math.max(readMinutes(user), req.intParam("read_time", 0));
            user.put("read_day", today());
            user.put("read_minutes", minutes);
            int money = 0;
            if (minutes >= conf(req).getIntValue("read_minutes") && !today().equals(user.getString("read_date"))) {
                user.put("read_date", today());
                money = task(req, "read");
            }
            JSONObject out = pay(user, money);
            out.put("read_time", minutes);
            return req.ok(out);
        }));
        s.route("appuser/getAchieve", req -> withUser(req, user -> {
            JSONObject conf = conf(req);
            JSONArray exchange = new JSONArray();
            for (Object o : conf.getJSONArray("exchange")) {
                JSONObject item = (JSONObject) o;
                exchange.add(item(item.getString("id"), item.getString("title"), item.getString("txt"), ""));
            }
            JSONObject video = conf.getJSONObject("video");
            int need = conf.getIntValue("read_minutes");
            JSONArray tasks = new JSONArray();
            tasks.add(item("video", "观看视频领书币", "每次+" + video.getIntValue("coin") + "书币",
                    videoCount(user) + "/" + video.getIntValue("limit")));
            tasks.add(item("sign", "每日签到", "签到领书币", (today().equals(user.getString("sign_date")) ? 1 : 0) + "/1"));
            tasks.add(item("read", "每日阅读" + need + "分钟", "阅读满" + need + "分钟+" + task(req, "read") + "书币",
                    Math.min(readMinutes(user), need) + "/" + need));
            JSONObject out = new JSONObject(true);
            out.put("coin", user.getIntValue("coin"));
            out.put("exchange_list", exchange);
            out.put("activity_list", tasks);
            return req.ok(out);
        }));
        s.route("achieve/exchange", req -> withUser(req, user -> {
            JSONObject item = BackendServer.find(conf(req).getJSONArray("exchange"), "id", req.param("id"));
            if (item == null) {
                return req.fail(2, "兑换项不存在");
            }
            int cost = item.getIntValue("coin");
            if (user.getIntValue("coin") < cost) {
                return req.fail(2, "书币不足");
            }
            user.put("coin", user.getIntValue("coin") - cost);
            extendVip(user, item.getIntValue("days"));
            JSONObject record = new JSONObject(true);
            record.put("user_id", user.getString("id"));
            record.put("cover", item.getString("imgurl"));
            record.put("name", item.getString("title"));
            record.put("summary", item.getString("txt"));
            record.put("money", String.valueOf(cost));
            record.put("create_time", DetailApi.now());
            req.data().getJSONArray("consume_records").add(0, record);
            JSONObject out = new JSONObject(true);
            out.put("coin", user.getIntValue("coin"));
            out.put("vip_time", user.getString("vip_time"));
            return req.ok(out);
        }));
        s.route("appuser/giveVideoCoin", req -> withUser(req, user -> {
            JSONObject video = conf(req).getJSONObject("video");
            int count = videoCount(user);
            if (count >= video.getIntValue("limit")) {
                return req.fail(2, "今日视频奖励已领完");
            }
            user.put("video_date", today());
            user.put("video_count", count + 1);
            return req.ok(pay(user, video.getIntValue("coin")));
        }));
        s.route("appuser/getMtime", req -> {
            JSONObject out = new JSONObject();
            out.put("mtime", System.currentTimeMillis() / 1000);
            return req.ok(out);
        });
    }

    /** Today's sign state and task list; pays one-time tasks once they are reached; the notice text only on the first call of a day. */
    private static Object dailyNotice(Req req) {
        return withUser(req, user -> {
            JSONArray shelf = user.getJSONArray("shelf");
            int invited = 0;
            for (Object o : req.data().getJSONArray("users")) {
                if (user.getString("id").equals(((JSONObject) o).getString("inviter"))) {
                    invited++;
                }
            }
            JSONObject tasks = new JSONObject(true);
            tasks.put("login", once(req, user, "login", true));
            tasks.put("notify", status(task(req, "notify"), false));
            tasks.put("share", status(task(req, "share"), today().equals(user.getString("share_date"))));
            tasks.put("read", status(task(req, "read"), today().equals(user.getString("read_date"))));
            boolean recharged = false;
            for (Object o : req.data().getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                recharged |= user.getString("id").equals(order.getString("user_id")) && "paid".equals(order.getString("status"));
            }
            tasks.put("recharge", status(task(req, "recharge"), recharged));
            tasks.put("bookshelf", once(req, user, "bookshelf", shelf != null && !shelf.isEmpty()));
            tasks.put("invite", once(req, user, "invite", invited >= 1));
            tasks.put("invite3", once(req, user, "invite3", invited >= 3));
            boolean signed = today().equals(user.getString("sign_date"));
            int days = cycleDays(user);
            JSONArray sign = conf(req).getJSONArray("sign");
            int next = sign.getIntValue(signed ? days % sign.size() : days);
            JSONObject out = new JSONObject(true);
            out.put("is_sign", signed ? "yes" : "no");
            out.put("days", days);
            out.put("content", signed ? "已连续签到" + days + "天，明天签到可得" + next + "书币"
                    : "已连续签到" + days + "天，今天签到可得" + next + "书币");
            out.put("notice", "");
            if (!today().equals(user.getString("notice_date"))) {
                user.put("notice_date", today());
                out.put("notice", signed ? "今天已签到，明天继续签到领书币" : "今天还没有签到，签到可得" + next + "书币");
            }
            out.put("coin", user.getIntValue("coin"));
            out.put("invite_code", inviteCode(user));
            out.put("read_time", readMinutes(user));
            out.put("read_need", conf(req).getIntValue("read_minutes"));
            out.put("tasks", tasks);
            return req.ok(out);
        });
    }

    private interface UserHandler {
        Object handle(JSONObject user);
    }

    private static Object withUser(Req req, UserHandler handler) {
        JSONObject user = req.user();
        return user == null ? req.needLogin() : handler.handle(user);
    }

    private static JSONObject conf(Req req) {
        return req.data().getJSONObject("welfare");
    }

    private static int task(Req req, String key) {
        return conf(req).getJSONObject("tasks").getIntValue(key);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Days signed in the running 7-day cycle: kept while the user signed today or yesterday. */
    private static int cycleDays(JSONObject user) {
        String last = user.getString("sign_date");
        int days = user.getIntValue("sign_days");
        if (today().equals(last)) {
            return days;
        }
        return LocalDate.now().minusDays(1).toString().equals(last) ? days % 7 : 0;
    }

    private static int readMinutes(JSONObject user) {
        return today().equals(user.getString("read_day")) ? user.getIntValue("read_minutes") : 0;
    }

    private static int videoCount(JSONObject user) {
        return today().equals(user.getString("video_date")) ? user.getIntValue("video_count") : 0;
    }

    private static String inviteCode(JSONObject user) {
        String code = user.getString("invite_code");
        return code == null || code.isEmpty() ? user.getString("id") : code;
    }

    private static JSONObject pay(JSONObject user, int money) {
        user.put("coin", user.getIntValue("coin") + money);
        JSONObject out = new JSONObject(true);
        out.put("money", money);
        out.put("coin", user.getIntValue("coin"));
        return out;
    }

    private static JSONObject status(int coin, boolean done) {
        JSONObject o = new JSONObject(true);
        o.put("coin", coin);
        o.put("done", done ? 1 : 0);
        return o;
    }

    /** A one-time task: its coins are paid the first time it is found reached. */
    private static JSONObject once(Req req, JSONObject user, String key, boolean reached) {
        JSONArray rewarded = BackendServer.array(user, "rewarded");
        if (reached && !rewarded.contains(key)) {
            rewarded.add(key);
            pay(user, task(req, key));
        }
        return status(task(req, key), reached);
    }

    private static JSONObject item(String id, String title, String txt, String progress) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("imgurl", "");
        o.put("title", title);
        o.put("txt", txt);
        o.put("progress", progress);
        return o;
    }

    /** Extends the user's VIP by that many days, from its end if still VIP, else from today. */
    static void extendVip(JSONObject user, int days) {
        if (days <= 0) {
            return;
        }
        LocalDate from = AccountApi.isVip(user) ? LocalDate.parse(user.getString("vip_time")) : LocalDate.now();
        user.put("is_vip", 1);
        user.put("vip_time", from.plusDays(days).toString());
    }
}
