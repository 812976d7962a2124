package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

/** Backend stand-in: the routes of issue 4 (home channels, library, lists, rankings, promotional activity). */
final class HomeApi {
    static void register(BackendServer s) {
        s.route("Textbook/getBanners", req -> req.ok(req.data().getJSONArray("banners")));
        s.route("Textbook/getHotNovel", req -> req.ok(page(req, byHot(books(req, b -> b.getIntValue("type") == 1)))));
        s.route("Textbook/getSelectedBookList", req -> {
            List<JSONObject> selected = byIds(req, req.data().getJSONArray("selected"));
            return req.ok(cards(req, selected.subList(0, Math.min(3, selected.size()))));
        });
        s.route("Textbook/getSelectedPageList", req -> req.ok(page(req, byIds(req, req.data().getJSONArray("selected")))));
        s.route("Textbook/getAreaBookList", HomeApi::areas);
        s.route("Textbook/getAreaMoreList", req -> {
            JSONObject area = BackendServer.find(req.data().getJSONArray("areas"), "id", req.param("area_id"));
            return area == null ? req.fail(2, "专区不存在") : req.ok(page(req, byIds(req, area.getJSONArray("book_ids"))));
        });
        s.route("Textbook/getNewRecomendBooks", req -> req.ok(page(req, byHot(books(req, b -> b.getIntValue("is_new") == 1)))));
        s.route("Textbook/getRankList", req -> req.ok(page(req, byHot(books(req, b -> b.getIntValue("type") == 1)))));
        s.route("Textbook/getCartoonRank", req -> req.ok(page(req, byHot(books(req, b -> b.getIntValue("type") == 2)))));
        s.route("Textbook/getCartoonPageList", req -> req.ok(page(req, byHot(books(req, b -> b.getIntValue("type") == 2)))));
        s.route("Textbook/getFreeBookList", req -> req.ok(page(req, books(req, b -> b.getIntValue("free_type") == 1))));
        s.route("Textbook/getTimeLimitBookList", HomeApi::timeLimit);
        s.route("Textbook/getCategory", HomeApi::category);
        s.route("Textbook/getCategoryBookList", HomeApi::categoryBooks);
        s.route("Textbook/getCartoonAreaList", req -> {
            JSONArray out = new JSONArray();
            for (Object o : req.data().getJSONArray("cartoon_areas")) {
                JSONObject area = (JSONObject) o;
                JSONObject item = new JSONObject();
                item.put("id", area.getString("id"));
                item.put("name", area.getString("name"));
                item.put("child", cards(req, byIds(req, area.getJSONArray("book_ids"))));
                out.add(item);
            }
            return req.ok(out);
        });
        s.route("Activity/getInfo", HomeApi::activityInfo);
        s.route("Paycharge/doActivity", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            // Rewards come only from a paid activity charge (WalletApi.markPaid); nothing is claimable otherwise.
            int reward = user.getIntValue("activity_reward");
            if (reward <= 0) {
                return req.fail(2, "暂无可领取的奖励");
            }
            user.put("coin", user.getIntValue("coin") + reward);
            user.put("activity_reward", 0);
            return req.ok(coinOf(user));
        });
    }

    private static Object areas(Req req) {
        String gender = req.param("gender_type") == null ? "0" : req.param("gender_type");
        JSONArray out = new JSONArray();
        for (Object o : req.data().getJSONArray("areas")) {
            JSONObject area = (JSONObject) o;
            String g = area.getString("gender");
            if (!"0".equals(g) && !g.equals(gender)) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("id", area.getString("id"));
            item.put("area", area.getString("area"));
            item.put("layout", area.getIntValue("layout"));
            item.put("book_list", cards(req, byIds(req, area.getJSONArray("book_ids"))));
            out.add(item);
        }
        return req.ok(out);
    }

    private static Object timeLimit(Req req) {
        String now = ReaderApi.now();
        List<JSONObject> running = new ArrayList<>();
        for (Object o : req.data().getJSONArray("time_limit")) {
            JSONObject entry = (JSONObject) o;
            JSONObject book = DetailApi.book(req, entry.getString("book_id"));
            if (book != null && entry.getString("end_time").compareTo(now) > 0) {
                JSONObject item = card(req, book);
                item.put("time", "限免至 " + entry.getString("end_time"));
                running.add(item);
            }
        }
        return req.ok(slice(req, running));
    }

    private static Object category(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject book : books(req, b -> true)) {
            if (BackendServer.find(out, "id", book.getString("category_id")) == null) {
                JSONObject item = new JSONObject();
                item.put("id", book.getString("category_id"));
                item.put("name", book.getString("category"));
                out.add(item);
            }
        }
        return req.ok(out);
    }

    /** "0" or an absent filter matches every book. */
    private static Object categoryBooks(Req req) {
        return req.ok(page(req, books(req, b -> matches(req, "category", b.getString("category_id"))
                && matches(req, "over_type", b.getString("over_type"))
                && matches(req, "free_type", b.getString("free_type"))
                && matches(req, "gender_type", b.getString("gender")))));
    }

    private static boolean matches(Req req, String param, String value) {
        String wanted = req.param(param);
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(value);
    }

    private static Object activityInfo(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject activity = req.data().getJSONObject("activity");
        JSONObject out = coinOf(user);
        out.put("id", activity.getString("id"));
        out.put("title", activity.getString("title"));
        out.put("tip", activity.getString("tip"));
        out.put("nickname", user.getString("nickname"));
        out.put("headimgurl", user.getString("headimgurl"));
        out.put("user_id", user.getString("id"));
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(activity.getString("end_time")).getTime();
            out.put("left_time", Math.max(0, (end - System.currentTimeMillis()) / 1000));
        } catch (java.text.ParseException e) {
            out.put("left_time", 0);
        }
        return req.ok(out);
    }

    private static JSONObject coinOf(JSONObject user) {
        JSONObject out = new JSONObject();
        out.put("coin", user.getIntValue("coin"));
        return out;
    }

    private static List<JSONObject> books(Req req, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : req.data().getJSONArray("books")) {
            if (filter.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static List<JSONObject> byIds(Req req, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) {
            JSONObject book = DetailApi.book(req, id);
            if (book != null) {
                out.add(book);
            }
        }
        return out;
    }

    private static List<JSONObject> byHot(List<JSONObject> books) {
        books.sort((a, b) -> Integer.compare(b.getIntValue("hot"), a.getIntValue("hot")));
        return books;
    }

    private static JSONArray page(Req req, List<JSONObject> books) {
        return slice(req, cards(req, books));
    }

    private static JSONArray slice(Req req, List<JSONObject> items) {
        int limit = Math.max(1, req.intParam("limit", 10));
        int from = (Math.max(1, req.intParam("page", 1)) - 1) * limit;
        JSONArray out = new JSONArray();
        for (int i = from; i < items.size() && i < from + limit; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static List<JSONObject> cards(Req req, List<JSONObject> books) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject book : books) {
            out.add(card(req, book));
        }
        return out;
    }

    /** A book as the list entities read it. */
    static JSONObject card(Req req, JSONObject book) {
        JSONObject c = new JSONObject(true);
        String id = book.getString("id");
        c.put("id", id);
        c.put("book_id", id);
        c.put("type", book.getString("type"));
        c.put("name", book.getString("name"));
        c.put("author", book.getString("author"));
        c.put("cover", book.getString("cover"));
        c.put("detail_img", book.getString("cover"));
        c.put("summary", book.getString("description"));
        JSONArray category = new JSONArray();
        category.add(book.getString("category"));
        c.put("category", category);
        c.put("over_type", book.getIntValue("over_type"));
        c.put("hot_num", book.getString("hot"));
        c.put("score", book.getString("score"));
        c.put("total_chapter", String.valueOf(DetailApi.chapters(req, id).size()));
        return c;
    }
}
