package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Backend stand-in: the routes of issue 13 (messages, feedback, about us) and the app version with its download. */
final class MessageApi {
    static void register(BackendServer s) {
        s.route("Appuser/getMyMessage", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            JSONArray mine = new JSONArray();
            for (Object o : req.data().getJSONArray("messages")) {
                String to = ((JSONObject) o).getString("user_id");
                if (to == null || to.equals(user.getString("id"))) {
                    mine.add(o);
                }
            }
            return req.ok(mine);
        });
        s.route("Appuser/getMyFeedback", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            JSONArray mine = new JSONArray();
            for (Object o : req.data().getJSONArray("feedback")) {
                if (user.getString("id").equals(((JSONObject) o).getString("user_id"))) {
                    mine.add(o);
                }
            }
            return req.ok(mine);
        });
        s.route("Appuser/doFeedback", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) {
                return req.fail(2, "反馈内容不能为空");
            }
            JSONObject item = new JSONObject();
            item.put("user_id", user.getString("id"));
            item.put("nickname", user.getString("nickname"));
            item.put("headimgurl", user.getString("headimgurl"));
            item.put("content", content);
            item.put("phone", req.param("phone"));
            item.put("reply", "");
            item.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            req.data().getJSONArray("feedback").add(0, item);
            return req.ok(null);
        });
        String qrcode = s.data().getJSONObject("about").getString("qrcode").replaceFirst("^/+", "");
        s.file(qrcode, BackendServer.qrcode());
        s.route("Appuser/getAboutMsg", req -> {
            JSONObject about = (JSONObject) req.data().getJSONObject("about").clone();
            about.put("qrcode", System.getProperty(BackendServer.BASE_URL_PROPERTY, "") + qrcode);
            JSONObject o = (JSONObject) req.ok(about);
            o.put("msg", "ok");
            return o;
        });
        s.route("Mycom/getVersion", req -> {
            JSONObject version = req.data().getJSONObject("version");
            JSONObject data = new JSONObject(true);
            data.put("version_name", version.getString("version_name"));
            data.put("content", version.getString("content"));
            data.put("url", System.getProperty(BackendServer.BASE_URL_PROPERTY, "")
                    + version.getString("path").replaceFirst("^/+", ""));
            return req.ok(data);
        });
        s.file(s.data().getJSONObject("version").getString("path").replaceFirst("^/+", ""), new byte[2621440]);
    }
}
