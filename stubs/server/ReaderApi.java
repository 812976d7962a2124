package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONAware;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in: the routes of issue 6 (the novel reader). A chapter's text is served as plain
 * lines at its "src" (Textbook/getChapterText); a paid chapter ("money" > 0) gets a src only once
 * the user holds it in "bought" (chapter ids). Textbook/doRead is the gate: it records the user's
 * "history" ({book_id, number, time}, one per book), and for a paid chapter either answers code 2
 * with {money, coin, auto} or, when the user's "auto" (auto-buy) is 1 and the coins suffice, spends
 * them, adds a "purchases" record and a "consume_records" row and answers the src. "seeds" lists
 * a book's content sources, "voices" the read-aloud voices, "error_reports" what readers reported.
 */
final class ReaderApi {

    static void register(BackendServer s) {
        s.route("Textbook/getChapterText", ReaderApi::chapterText);
        s.route("Textbook/doRead", ReaderApi::doRead);
        s.route("Appuser/setAuto", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            user.put("auto", req.intParam("auto", 0) == 1 ? 1 : 0);
            JSONObject data = new JSONObject(true);
            data.put("auto", user.getIntValue("auto"));
            return req.ok(data);
        });
        s.route("Textbook/getSeedList", ReaderApi::seedList);
        s.route("Textbook/SendErrorBookLink", req -> {
            if (chapter(req, req.param("book_id"), req.intParam("chapter", 0)) == null) {
                return req.fail(2, "章节不存在");
            }
            JSONObject user = req.user();
            JSONObject report = new JSONObject(true);
            report.put("book_id", req.param("book_id"));
            report.put("chapter", req.intParam("chapter", 0));
            report.put("seed", req.param("seed"));
            report.put("url", req.param("url"));
            report.put("user_id", user == null ? "" : user.getString("id"));
            report.put("create_time", now());
            req.data().getJSONArray("error_reports").add(report);
            return req.ok("", "感谢反馈，我们会尽快修复");
        });
        s.route("Textbook/getAdvRec", ReaderApi::advRec);
        s.route("Textbook/getTimeOut", req -> {
            JSONObject data = new JSONObject(true);
            data.put("time_out", req.data().getIntValue("time_out"));
            return req.ok(data);
        });
        s.route("voice/getVoiceList", req -> req.ok(req.data().getJSONArray("voices")));
        s.route("voice/doVoiceAi", req -> {
            JSONObject voice = BackendServer.find(req.data().getJSONArray("voices"), "voice", req.param("voice"));
            return req.ok(voice != null ? voice : req.data().getJSONArray("voices").getJSONObject(0));
        });
    }

    /**
     * Adds src and origin_url to a chapter item of Textbook/getChapter: empty for a chapter without
     * text (comics) and for a paid chapter the user does not hold.
     */
    static JSONObject source(Req req, JSONObject chapter, JSONObject item) {
        String src = chapter.getString("content") == null || !readable(req.user(), chapter) ? "" : src(req, req.param("book_id"), chapter);
        item.put("src", src);
        item.put("origin_url", src);
        return item;
    }

    /** A chapter is readable when free, or when its id is in the user's "bought". */
    static boolean readable(JSONObject user, JSONObject chapter) {
        return chapter.getIntValue("money") <= 0
                || user != null && user.getJSONArray("bought") != null && user.getJSONArray("bought").contains(chapter.getString("id"));
    }

    private static String src(Req req, String bookId, JSONObject chapter) {
        StringBuilder url = new StringBuilder(System.getProperty(BackendServer.BASE_URL_PROPERTY, ""))
                .append("ytapi/Textbook/getChapterText?book_id=").append(bookId)
                .append("&number=").append(chapter.getIntValue("number"));
        if (req.param("seed") != null && !req.param("seed").isEmpty()) {
            url.append("&seed=").append(req.param("seed"));
        }
        if (chapter.getIntValue("money") > 0) {
            url.append("&usertoken=").append(req.user().getString("token"));
        }
        return url.toString();
    }

    /** The chapter's text as plain lines; nothing (404) for a paid chapter the token's user does not hold. */
    private static Object chapterText(Req req) {
        JSONObject chapter = chapter(req, req.param("book_id"), req.intParam("number", 0));
        if (chapter == null || chapter.getString("content") == null || !readable(req.user(), chapter)) {
            return null;
        }
        String text = chapter.getString("content");
        return (JSONAware) () -> text;
    }

    private static Object doRead(Req req) {
        JSONObject chapter = chapter(req, req.param("book_id"), req.intParam("number", 0));
        if (chapter == null) {
            return req.fail(2, "章节不存在");
        }
        JSONObject user = req.user();
        int money = chapter.getIntValue("money");
        if (money > 0 && user == null) {
            return req.fail(3, "本章为付费章节，请先登录");
        }
        JSONObject data = new JSONObject(true);
        data.put("money", money);
        data.put("coin", user == null ? 0 : user.getIntValue("coin"));
        data.put("auto", user == null ? 0 : user.getIntValue("auto"));
        if (!readable(user, chapter)) {
            if (user.getIntValue("auto") != 1 || user.getIntValue("coin") < money) {
                JSONObject answer = (JSONObject) req.fail(2, "本章为付费章节");
                answer.put("data", data);
                return answer;
            }
            buy(req, user, chapter);
            data.put("coin", user.getIntValue("coin"));
        }
        if (user != null) {
            JSONArray history = BackendServer.array(user, "history");
            JSONObject entry = BackendServer.find(history, "book_id", req.param("book_id"));
            if (entry == null) {
                entry = new JSONObject(true);
                entry.put("book_id", req.param("book_id"));
                history.add(entry);
            }
            entry.put("number", chapter.getIntValue("number"));
            entry.put("time", now());
        }
        data.put("src", chapter.getString("content") == null ? "" : src(req, req.param("book_id"), chapter));
        return req.ok(data);
    }

    private static void buy(Req req, JSONObject user, JSONObject chapter) {
        user.put("coin", user.getIntValue("coin") - chapter.getIntValue("money"));
        BackendServer.array(user, "bought").add(chapter.getString("id"));
        JSONObject purchase = new JSONObject(true);
        purchase.put("user_id", user.getString("id"));
        purchase.put("book_id", req.param("book_id"));
        purchase.put("chapter_id", chapter.getString("id"));
        purchase.put("chapter_name", chapter.getString("name"));
        purchase.put("money", chapter.getIntValue("money"));
        purchase.put("create_time", now());
        req.data().getJSONArray("purchases").add(purchase);
        JSONObject book = DetailApi.book(req, req.param("book_id"));
        JSONObject record = new JSONObject(true);
        record.put("user_id", user.getString("id"));
        record.put("cover", book.getString("cover"));
        record.put("name", book.getString("name"));
        record.put("summary", chapter.getString("name"));
        record.put("money", String.valueOf(chapter.getIntValue("money")));
        record.put("create_time", now());
        req.data().getJSONArray("consume_records").add(0, record);
    }

    /** The book's sources, the requested one (or the first) first; "end" is the newest chapter. */
    private static Object seedList(Req req) {
        JSONArray chapters = req.data().getJSONObject("chapters").getJSONArray(req.param("book_id"));
        if (chapters == null) {
            return req.fail(2, "书籍不存在");
        }
        JSONArray seeds = req.data().getJSONArray("seeds");
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < seeds.size(); i++) {
            JSONObject item = (JSONObject) seeds.getJSONObject(i).clone();
            item.put("end", chapters.getJSONObject(chapters.size() - 1).getString("name"));
            if (item.getString("seed").equals(req.param("seed"))) {
                out.add(0, item);
            } else {
                out.add(item);
            }
        }
        return req.ok(out);
    }

    /** Other books by popularity, two a page, pages wrapping round. */
    private static Object advRec(Req req) {
        List<JSONObject> books = new ArrayList<>();
        for (Object o : req.data().getJSONArray("books")) {
            JSONObject b = (JSONObject) o;
            if (!b.getString("id").equals(req.param("book_id"))) {
                books.add(b);
            }
        }
        books.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("hot")).reversed());
        JSONArray out = new JSONArray();
        int start = (Math.max(1, req.intParam("page", 1)) - 1) * 2;
        for (int i = 0; i < Math.min(2, books.size()); i++) {
            JSONObject b = books.get((start + i) % books.size());
            JSONObject item = new JSONObject(true);
            item.put("id", b.getString("id"));
            item.put("type", b.getString("type"));
            item.put("name", b.getString("name"));
            item.put("cover", b.getString("cover"));
            item.put("author", b.getString("author"));
            item.put("hot_num", b.getString("hot"));
            out.add(item);
        }
        return req.ok(out);
    }

    static JSONObject chapter(Req req, String bookId, int number) {
        JSONArray chapters = bookId == null ? null : req.data().getJSONObject("chapters").getJSONArray(bookId);
        return BackendServer.find(chapters, "number", number);
    }

    /** The time records are stamped with, to the second. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
