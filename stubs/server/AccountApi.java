package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/** Backend stand-in: the routes of issue 10 (log in, register, password, SMS code, profile, phone, account deletion, share). */
final class AccountApi {
    /** SMS code purposes, as the app sends them in "type". */
    static final String MSG_REGISTER = "1";
    static final String MSG_FORGET = "2";
    static final String MSG_BIND = "3";

    static void register(BackendServer s) {
        s.route("Mycom/sendMsg", AccountApi::sendMsg);
        s.route("Appuser/doRegister", AccountApi::doRegister);
        s.route("Appuser/doLogin", AccountApi::doLogin);
        s.route("Appuser/doForgetPwd", AccountApi::doForgetPwd);
        s.route("Appuser/getUserInfo", req -> req.user() == null ? req.needLogin() : req.ok(userInfo(req.user())));
        s.route("Appuser/changeUserMsg", AccountApi::changeUserMsg);
        s.route("Appuser/uploadImg", AccountApi::uploadImg);
        s.route("Appuser/changePhone", AccountApi::changePhone);
        s.route("appuser/doLogout", AccountApi::doLogout);
        s.route("Appuser/getShareImg", AccountApi::getShareImg);
        s.route("Mycom/getShareMsg", AccountApi::getShareMsg);
    }

    private static JSONArray users(Req req) {
        return req.data().getJSONArray("users");
    }

    private static JSONObject byPhone(Req req, String phone) {
        return BackendServer.find(users(req), "phone", phone);
    }

    private static String base() {
        return System.getProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1/");
    }

    /** The stand-in "sends" a code by storing it and writing it to its log. */
    private static Object sendMsg(Req req) {
        String phone = req.param("phone");
        String type = req.param("type");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return req.fail(2, "请输入正确的手机号");
        }
        JSONObject owner = byPhone(req, phone);
        if (MSG_REGISTER.equals(type) && owner != null) {
            return req.fail(2, "该手机号已注册");
        }
        if (MSG_FORGET.equals(type) && owner == null) {
            return req.fail(2, "该手机号未注册");
        }
        if (MSG_BIND.equals(type)) {
            if (req.user() == null) {
                return req.needLogin();
            }
            if (owner != null) {
                return req.fail(2, "该手机号已被绑定");
            }
        }
        String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
        req.data().getJSONObject("sms").put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        return req.ok("");
    }

    /** Checks the code sent to the phone; a used code is gone. */
    private static boolean takeCode(Req req, String phone) {
        JSONObject sms = req.data().getJSONObject("sms");
        String code = req.param("code");
        if (phone == null || code == null || !code.equals(sms.getString(phone))) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    private static String checkPassword(String password) {
        return password == null || password.length() < 6 ? "密码至少6位" : null;
    }

    private static Object doRegister(Req req) {
        String phone = req.param("phone");
        String password = req.param("password");
        if (byPhone(req, phone) != null) {
            return req.fail(2, "该手机号已注册");
        }
        if (checkPassword(password) != null) {
            return req.fail(2, checkPassword(password));
        }
        String invite = req.param("invite_code");
        JSONObject inviter = invite == null || invite.isEmpty() ? null : BackendServer.find(users(req), "invite_code", invite);
        if (invite != null && !invite.isEmpty() && inviter == null) {
            return req.fail(2, "邀请码不存在");
        }
        if (!takeCode(req, phone)) {
            return req.fail(2, "验证码错误");
        }
        int id = 1000;
        for (int i = 0; i < users(req).size(); i++) {
            id = Math.max(id, users(req).getJSONObject(i).getIntValue("id"));
        }
        id++;
        JSONObject user = new JSONObject(true);
        user.put("id", String.valueOf(id));
        user.put("phone", phone);
        user.put("password", password);
        user.put("nickname", "书友" + phone.substring(phone.length() - 4));
        user.put("token", newToken(id));
        user.put("coin", 0);
        user.put("is_vip", 0);
        user.put("vip_time", "");
        user.put("headimgurl", "");
        user.put("sex", "");
        user.put("invite_code", "YQ" + id);
        user.put("inviter", inviter == null ? "" : inviter.getString("id"));
        user.put("shelf", new JSONArray());
        user.put("history", new JSONArray());
        users(req).add(user);
        return req.ok(session(user));
    }

    private static String newToken(int id) {
        return "token-" + id + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    private static JSONObject session(JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("id", user.getString("id"));
        o.put("token", user.getString("token"));
        o.put("phone", user.getString("phone"));
        o.put("nickname", user.getString("nickname"));
        o.put("is_vip", isVip(user) ? 1 : 0);
        return o;
    }

    /** VIP until the end of its "vip_time" day (yyyy-MM-dd). */
    static boolean isVip(JSONObject user) {
        String until = user.getString("vip_time");
        return user.getIntValue("is_vip") == 1 && until != null && until.compareTo(LocalDate.now().toString()) >= 0;
    }

    private static Object doLogin(Req req) {
        String phone = req.param("phone");
        String password = req.param("password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            return req.fail(2, "请输入手机号和密码");
        }
        JSONObject user = byPhone(req, phone);
        if (user == null) {
            return req.fail(2, "该手机号未注册");
        }
        if (!password.equals(user.getString("password"))) {
            return req.fail(2, "密码错误");
        }
        if (user.getString("token") == null || user.getString("token").isEmpty()) {
            user.put("token", newToken(user.getIntValue("id")));
        }
        return req.ok(session(user));
    }

    private static Object doForgetPwd(Req req) {
        String phone = req.param("phone");
        JSONObject user = byPhone(req, phone);
        if (user == null) {
            return req.fail(2, "该手机号未注册");
        }
        if (checkPassword(req.param("password")) != null) {
            return req.fail(2, checkPassword(req.param("password")));
        }
        if (!takeCode(req, phone)) {
            return req.fail(2, "验证码错误");
        }
        user.put("password", req.param("password"));
        // A new password ends the sessions made with the old one.
        user.put("token", "");
        return req.ok("");
    }

    private static JSONObject userInfo(JSONObject user) {
        JSONObject o = new JSONObject(true);
        o.put("id", user.getString("id"));
        o.put("nickname", user.getString("nickname"));
        o.put("headimgurl", user.getString("headimgurl"));
        o.put("phone", user.getString("phone"));
        o.put("sex", user.getString("sex"));
        o.put("coin", user.getIntValue("coin"));
        o.put("is_vip", isVip(user) ? 1 : 0);
        o.put("vip_time", user.getString("vip_time"));
        o.put("invite_code", user.getString("invite_code"));
        return o;
    }

    /** Changes only the fields sent; an invite code can be filled once, and not one's own. */
    private static Object changeUserMsg(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        String nickname = req.param("nickname");
        if (nickname != null) {
            if (nickname.trim().isEmpty() || nickname.length() > 12) {
                return req.fail(2, "昵称为1到12个字");
            }
        }
        String sex = req.param("sex");
        if (sex != null && !sex.isEmpty() && !"1".equals(sex) && !"2".equals(sex)) {
            return req.fail(2, "性别不正确");
        }
        String invite = req.param("invite_code");
        JSONObject inviter = null;
        if (invite != null) {
            inviter = BackendServer.find(users(req), "invite_code", invite);
            if (inviter == null) {
                return req.fail(2, "邀请码不存在");
            }
            if (inviter == user) {
                return req.fail(2, "不能填写自己的邀请码");
            }
            if (user.getString("inviter") != null && !user.getString("inviter").isEmpty()) {
                return req.fail(2, "已填写过邀请码");
            }
        }
        if (nickname != null) {
            user.put("nickname", nickname.trim());
        }
        if (sex != null) {
            user.put("sex", sex);
        }
        if (req.param("headimgurl") != null) {
            user.put("headimgurl", req.param("headimgurl"));
        }
        if (inviter != null) {
            user.put("inviter", inviter.getString("id"));
        }
        return req.ok("");
    }

    /** Serves the uploaded avatar at its own address and answers that address. */
    private static Object uploadImg(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        int n = user.getIntValue("uploads") + 1;
        user.put("uploads", n);
        JSONObject o = new JSONObject(true);
        o.put("url", req.file("upload/avatar_" + user.getString("id") + "_" + n + ".jpg", req.upload()));
        return req.ok(o);
    }

    private static Object changePhone(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        String phone = req.param("phone");
        JSONObject owner = byPhone(req, phone);
        if (owner != null) {
            return req.fail(2, owner == user ? "已绑定该手机号" : "该手机号已被绑定");
        }
        if (!takeCode(req, phone)) {
            return req.fail(2, "验证码错误");
        }
        user.put("phone", phone);
        return req.ok("");
    }

    /** Deletes the account whose token came with the request. */
    private static Object doLogout(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        users(req).remove(user);
        return req.ok("");
    }

    private static Object getShareImg(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject o = new JSONObject(true);
        o.put("qrcode", req.file("upload/share_" + user.getString("invite_code") + ".png", BackendServer.qrcode()));
        o.put("invite_code", user.getString("invite_code"));
        return req.ok(o);
    }

    private static Object getShareMsg(Req req) {
        JSONObject user = req.user();
        JSONObject o = new JSONObject(true);
        o.put("title", "好书免费读");
        o.put("content", "海量小说漫画，邀请你一起来读");
        o.put("url", base() + "share" + (user == null ? "" : "?invite_code=" + user.getString("invite_code")));
        return req.ok(o);
    }
}
