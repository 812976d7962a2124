package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Backend stand-in: the routes of issue 7 (the comic reader). A comic chapter's "images" are paths
 * on this server ("/comic/<book>/<chapter>/<page>.png"); Textbook/getCartoonChapter answers their
 * full addresses once the chapter is readable (free, or its id in the user's "bought"), and each
 * path answers a placeholder page (one solid colour per page). A paid page's address carries the
 * usertoken it is checked against. The chapter list, doRead, collect, comments, "may also like"
 * and tips are served by DetailApi and ReaderApi.
 */
final class ComicApi {
    private static final int[] PAGE_COLOURS = {0xF4D58D, 0x8DC6F4, 0xB5E8A1, 0xF4A6A6};

    static void register(BackendServer s) {
        s.route("Textbook/getCartoonChapter", ComicApi::chapterImages);
        JSONObject chapters = s.data().getJSONObject("chapters");
        for (String bookId : chapters.keySet()) {
            for (Object o : chapters.getJSONArray(bookId)) {
                JSONObject chapter = (JSONObject) o;
                JSONArray images = chapter.getJSONArray("images");
                for (int i = 0; images != null && i < images.size(); i++) {
                    final int page = i;
                    s.route(images.getString(i).replaceFirst("^/+", ""), req -> ReaderApi.readable(req.user(), chapter)
                            ? png(360, 480 + 60 * page, PAGE_COLOURS[page % PAGE_COLOURS.length]) : null);
                }
            }
        }
    }

    private static Object chapterImages(Req req) {
        JSONObject chapter = ReaderApi.chapter(req, req.param("book_id"), req.intParam("number", 0));
        if (chapter == null || chapter.getJSONArray("images") == null) {
            return req.fail(2, "章节不存在");
        }
        JSONObject user = req.user();
        if (!ReaderApi.readable(user, chapter)) {
            return user == null ? req.fail(3, "本章为付费章节，请先登录") : req.fail(2, "本章为付费章节");
        }
        String base = System.getProperty(BackendServer.BASE_URL_PROPERTY, "");
        JSONArray images = new JSONArray();
        for (Object path : chapter.getJSONArray("images")) {
            String url = base + String.valueOf(path).replaceFirst("^/+", "");
            images.add(chapter.getIntValue("money") > 0 ? url + "?usertoken=" + user.getString("token") : url);
        }
        JSONObject data = new JSONObject(true);
        data.put("number", chapter.getIntValue("number"));
        data.put("name", chapter.getString("name"));
        data.put("images", images);
        return req.ok(data);
    }

    /** A w x h PNG of one RGB colour. */
    private static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                byte[] row = new byte[1 + w * 3];
                for (int x = 0; x < w; x++) {
                    row[1 + x * 3] = (byte) (rgb >> 16);
                    row[2 + x * 3] = (byte) (rgb >> 8);
                    row[3 + x * 3] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) {
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] header = {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", header);
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
