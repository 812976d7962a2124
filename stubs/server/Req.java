/** Backend stand-in: one request as its handler sees it, and the envelope it answers with. */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public final class Req {
    private final BackendServer server;
    private final Map<String, String> params;
    private final byte[] upload;

    Req(BackendServer server, Map<String, String> params, byte[] upload) {
        this.server = server;
        this.params = params;
        this.upload = upload;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    public JSONObject data() {
        return server.data();
    }

    /** The file a multipart request uploaded, or null. */
    public byte[] upload() {
        return upload;
    }

    /** Serves the bytes at path and answers the file's full address. */
    public String file(String path, byte[] bytes) {
        server.file(path, bytes);
        return System.getProperty(BackendServer.BASE_URL_PROPERTY, "") + path;
    }

    /** The user whose token came with the request, or null. */
    public JSONObject user() {
        String token = param("usertoken");
        return token == null || token.isEmpty() ? null : BackendServer.find(data().getJSONArray("users"), "token", token);
    }

    public Object ok(Object data) {
        return ok(data, "success");
    }

    public Object ok(Object data, String msg) {
        return envelope(1, msg, data);
    }

    public Object fail(int code, String msg) {
        return envelope(code, msg, null);
    }

    public Object needLogin() {
        return envelope(3, "请先登录", null);
    }

    private static Object envelope(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data == null ? "" : data);
        return o;
    }
}
