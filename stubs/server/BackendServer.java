/**
 * Backend stand-in: a small HTTP server on 127.0.0.1 that replaces the app's server. It answers the
 * "ytapi/..." routes the app calls, in the app's envelope {code, msg, data}, computed from
 * data.json and from what earlier calls stored. Each area registers its routes in its *Api file.
 * The files its answers name (uploaded avatars, QR images) are served at their own paths.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class BackendServer {
    public static final String BASE_URL_PROPERTY = "book.api.base";

    public interface Handler {
        Object handle(Req req);
    }

    private static BackendServer running;
    private final Map<String, Handler> routes = new HashMap<>();
    private final JSONObject data;
    private HttpServer http;

    private BackendServer() {
        data = loadData();
        HomeApi.register(this);
        DetailApi.register(this);
        ReaderApi.register(this);
        ComicApi.register(this);
        SearchApi.register(this);
        ShelfApi.register(this);
        AccountApi.register(this);
        WalletApi.register(this);
        WelfareApi.register(this);
        MessageApi.register(this);
    }

    /** Starts a server with a fresh copy of the data and points the app at it. */
    public static synchronized BackendServer start() throws IOException {
        stop();
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + s.http.getAddress().getPort() + "/");
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public JSONObject data() {
        return data;
    }

    /** Serves the bytes at path, as a file that an answer names. */
    public void file(String path, byte[] bytes) {
        route(path, req -> bytes);
    }

    /** The plain placeholder image (server/qrcode.png) served for the QR codes. */
    static byte[] qrcode() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/qrcode.png")) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException("server/qrcode.png", e);
        }
    }

    private static JSONObject loadData() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/server/data.json")) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("server/data.json", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        byte[] upload = type != null && type.startsWith("multipart/form-data") ? filePart(type, body) : null;
        String token = ex.getRequestHeaders().getFirst("usertoken");
        if (token != null && !params.containsKey("usertoken")) {
            params.put("usertoken", token);
        }
        String route = path.replaceFirst("^/+", "").replaceFirst("^ytapi/", "");
        Object answer;
        synchronized (this) {
            Handler h = routes.get(route);
            answer = h == null ? null : h.handle(new Req(this, params, upload));
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer == null ? "" : JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The bytes of the file part of a multipart/form-data body, or null. */
    private static byte[] filePart(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes come back unchanged
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).contains("filename=")) {
                return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The owner's array under key, put there empty when it has none yet. */
    public static JSONArray array(JSONObject owner, String key) {
        if (owner.getJSONArray(key) == null) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    /** Finds the element of an array whose field equals the value (compared as strings). */
    public static JSONObject find(JSONArray array, String field, Object value) {
        if (array == null || value == null) {
            return null;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            if (String.valueOf(value).equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }
}
