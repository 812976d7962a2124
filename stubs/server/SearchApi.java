package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in: the routes of issue 8 (search by keyword, hot searches, the user's search history, book requests). */
final class SearchApi {
    static void register(BackendServer s) {
        s.route("search/doSearch", SearchApi::doSearch);
        s.route("search/getHotSearch", SearchApi::hotSearch);
        s.route("search/getHistory", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            JSONArray out = new JSONArray();
            for (Object word : words(user)) {
                JSONObject item = new JSONObject();
                item.put("historyword", word);
                out.add(item);
            }
            return req.ok(out);
        });
        s.route("Textbook/needBookFeedback", req -> {
            String name = req.param("book_name");
            if (name == null || name.trim().isEmpty()) {
                return req.fail(2, "请输入书名");
            }
            JSONObject user = req.user();
            JSONObject item = new JSONObject();
            item.put("book_name", name.trim());
            item.put("user_id", user == null ? "" : user.getString("id"));
            item.put("create_time", ReaderApi.now());
            BackendServer.array(req.data(), "book_feedback").add(item);
            return req.ok("");
        });
    }

    /** Books whose name or author holds the keyword; each search counts toward the hot searches and the user's history. */
    private static Object doSearch(Req req) {
        String keyword = req.param("keyword") == null ? "" : req.param("keyword").trim();
        if (keyword.isEmpty()) {
            return req.fail(2, "请输入搜索内容");
        }
        JSONObject counts = req.data().getJSONObject("hot_search");
        counts.put(keyword, counts.getIntValue(keyword) + 1);
        JSONObject user = req.user();
        if (user != null) {
            JSONArray words = words(user);
            words.remove(keyword);
            words.add(0, keyword);
        }
        JSONArray out = new JSONArray();
        for (Object o : req.data().getJSONArray("books")) {
            JSONObject book = (JSONObject) o;
            if (book.getString("name").contains(keyword) || book.getString("author").contains(keyword)) {
                out.add(HomeApi.card(req, book));
            }
        }
        return req.ok(out);
    }

    /** The ten most searched words, most searched first. */
    private static Object hotSearch(Req req) {
        JSONObject counts = req.data().getJSONObject("hot_search");
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.getIntValue(a) != counts.getIntValue(b)
                ? Integer.compare(counts.getIntValue(b), counts.getIntValue(a)) : a.compareTo(b));
        return req.ok(words.subList(0, Math.min(10, words.size())));
    }

    private static JSONArray words(JSONObject user) {
        return BackendServer.array(user, "search_words");
    }
}
