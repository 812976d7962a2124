package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Backend stand-in: the routes of issue 9 (bookshelf, reading history, removal, shelf
 * recommendations, update check). A user's "shelf" holds book ids, newest last; "history" holds
 * {book_id, number, time}, one entry per book.
 */
final class ShelfApi {
    static void register(BackendServer s) {
        s.route("Appuser/getMyCollect", ShelfApi::myCollect);
        s.route("Appuser/getMyHistory", ShelfApi::myHistory);
        s.route("Appuser/doRemoveBook", ShelfApi::removeBook);
        s.route("Textbook/getRecommendBookList", ShelfApi::recommend);
        s.route("Mycom/checkCartoon", req -> {
            JSONArray out = new JSONArray();
            for (String id : ids(req.param("book_id"))) {
                if (DetailApi.book(req, id) != null) {
                    JSONObject item = new JSONObject(true);
                    item.put("book_id", id);
                    item.put("total_chapter", String.valueOf(DetailApi.chapters(req, id).size()));
                    out.add(item);
                }
            }
            return req.ok(out);
        });
    }

    private static Object myCollect(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONArray shelf = user.getJSONArray("shelf");
        JSONArray out = new JSONArray();
        for (int i = shelf == null ? -1 : shelf.size() - 1; i >= 0; i--) {
            JSONObject book = DetailApi.book(req, shelf.getString(i));
            if (book == null) {
                continue;
            }
            JSONObject read = BackendServer.find(user.getJSONArray("history"), "book_id", book.getString("id"));
            JSONObject item = card(book);
            item.put("book_id", book.getString("id"));
            item.put("total_chapter", String.valueOf(DetailApi.chapters(req, book.getString("id")).size()));
            item.put("number", read == null ? "1" : read.getString("number"));
            out.add(item);
        }
        return req.ok(out);
    }

    private static Object myHistory(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        List<JSONObject> entries = new ArrayList<>();
        JSONArray history = user.getJSONArray("history");
        if (history != null) {
            entries.addAll(history.toJavaList(JSONObject.class));
        }
        entries.sort((a, b) -> String.valueOf(b.getString("time")).compareTo(String.valueOf(a.getString("time"))));
        JSONArray out = new JSONArray();
        for (JSONObject entry : entries) {
            JSONObject book = DetailApi.book(req, entry.getString("book_id"));
            if (book == null) {
                continue;
            }
            JSONObject chapter = ReaderApi.chapter(req, book.getString("id"), entry.getIntValue("number"));
            JSONObject item = card(book);
            item.put("book_id", book.getString("id"));
            item.put("number", entry.getString("number"));
            item.put("chapter_name", chapter == null ? "" : chapter.getString("name"));
            item.put("create_time", entry.getString("time"));
            out.add(item);
        }
        return req.ok(out);
    }

    /** book_id: ids joined by ","; type "2" removes history entries, anything else shelf books. */
    private static Object removeBook(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        List<String> ids = ids(req.param("book_id"));
        if (ids.isEmpty()) {
            return req.fail(2, "请选择要删除的书籍");
        }
        if ("2".equals(req.param("type"))) {
            JSONArray history = user.getJSONArray("history");
            if (history != null) {
                history.removeIf(o -> ids.contains(((JSONObject) o).getString("book_id")));
            }
        } else {
            JSONArray shelf = user.getJSONArray("shelf");
            if (shelf != null) {
                shelf.removeIf(o -> ids.contains(String.valueOf(o)));
            }
        }
        return req.ok(null);
    }

    /** Books not on the user's shelf, most read first. */
    private static Object recommend(Req req) {
        JSONObject user = req.user();
        JSONArray shelf = user == null ? null : user.getJSONArray("shelf");
        List<JSONObject> books = new ArrayList<>();
        for (Object o : req.data().getJSONArray("books")) {
            JSONObject book = (JSONObject) o;
            if (shelf == null || !shelf.contains(book.getString("id")) && !shelf.contains(book.getInteger("id"))) {
                books.add(book);
            }
        }
        books.sort((a, b) -> b.getIntValue("hot") - a.getIntValue("hot"));
        JSONArray out = new JSONArray();
        for (JSONObject book : books.subList(0, Math.min(6, books.size()))) {
            out.add(card(book));
        }
        return req.ok(out);
    }

    private static JSONObject card(JSONObject book) {
        JSONObject item = new JSONObject(true);
        item.put("id", book.getString("id"));
        item.put("name", book.getString("name"));
        item.put("author", book.getString("author"));
        item.put("cover", book.getString("cover"));
        item.put("type", book.getString("type"));
        item.put("hot_num", book.getString("hot"));
        return item;
    }

    private static List<String> ids(String joined) {
        List<String> ids = new ArrayList<>();
        if (joined != null) {
            for (String id : Arrays.asList(joined.split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
