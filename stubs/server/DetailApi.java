package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in: the routes of issue 5 (book details, contents, shelf, comments, score, tips,
 * complaints, download). "comments" hold {id, book_id, nickname, headimgurl, content, create_time,
 * zan [user ids]}; "rewards" hold {book_id, user_id, gift_id, money, create_time}; a book's
 * "ratings" map user id to score (2-10); tips spend the user's "coin" (1 yuan = 100 coins).
 */
final class DetailApi {
    private static final int COIN_PER_YUAN = 100;

    static void register(BackendServer s) {
        s.route("Textbook/getBookInfo", DetailApi::bookInfo);
        s.route("Textbook/getChapter", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : chapters(req, req.param("book_id"))) {
                out.add(ReaderApi.source(req, c, chapterItem(c)));
            }
            return req.ok(out);
        });
        s.route("Textbook/doCollect", DetailApi::collect);
        s.route("Textbook/getCommonList", DetailApi::commonList);
        s.route("Textbook/getNewComment", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : comments(req, req.param("book_id"))) {
                list.add(commentItem(c, null));
            }
            JSONObject data = new JSONObject();
            data.put("list", list.subList(0, Math.min(5, list.size())));
            return req.ok(data);
        });
        s.route("Textbook/doCommentsZan", DetailApi::commentZan);
        s.route("Textbook/doComments", DetailApi::doComment);
        s.route("Textbook/getLikeList", req -> {
            JSONObject book = book(req, req.param("book_id"));
            JSONArray out = new JSONArray();
            for (Object o : req.data().getJSONArray("books")) {
                JSONObject b = (JSONObject) o;
                if (book != null && b != book && b.getIntValue("type") == book.getIntValue("type")) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", b.getString("id"));
                    item.put("type", b.getString("type"));
                    item.put("name", b.getString("name"));
                    item.put("cover", b.getString("cover"));
                    out.add(item);
                }
            }
            return req.ok(out);
        });
        s.route("Textbook/setBookScore", DetailApi::setScore);
        s.route("Textbook/getGiftList", req -> {
            JSONObject user = req.user();
            if (user == null) {
                return req.needLogin();
            }
            JSONObject data = new JSONObject(true);
            data.put("coin", user.getIntValue("coin"));
            data.put("gift", req.data().getJSONArray("gifts"));
            return req.ok(data);
        });
        s.route("Paycharge/doReward", DetailApi::reward);
        s.route("Textbook/getRewardList", DetailApi::rewardList);
        s.route("Textbook/doComplaint", req -> {
            if (book(req, req.param("book_id")) == null) {
                return req.fail(2, "书籍不存在");
            }
            if (empty(req.param("reason"))) {
                return req.fail(2, "请选择举报原因");
            }
            JSONObject complaint = new JSONObject(true);
            complaint.put("book_id", req.param("book_id"));
            complaint.put("reason", req.param("reason"));
            complaint.put("content", req.param("content"));
            complaint.put("phone", req.param("phone"));
            complaint.put("create_time", now());
            req.data().getJSONArray("complaints").add(complaint);
            return req.ok("");
        });
        s.route("Textbook/download", DetailApi::download);
    }

    private static Object bookInfo(Req req) {
        JSONObject book = book(req, req.param("book_id"));
        if (book == null) {
            return req.fail(2, "书籍不存在");
        }
        String id = book.getString("id");
        List<JSONObject> chapters = chapters(req, id);
        JSONObject user = req.user();
        JSONObject data = new JSONObject(true);
        data.put("id", id);
        data.put("type", book.getString("type"));
        data.put("name", book.getString("name"));
        data.put("author", book.getString("author"));
        data.put("cover", book.getString("cover"));
        data.put("summary", book.getString("description"));
        data.put("over_type", book.getIntValue("over_type"));
        JSONArray category = new JSONArray();
        category.add(book.getString("category"));
        data.put("category", category);
        JSONArray tags = new JSONArray();
        tags.add(book.getString("category"));
        tags.add(book.getIntValue("gender") == 1 ? "男生" : "女生");
        data.put("tags", tags);
        data.put("score", score(book));
        data.put("honor", "人气 " + book.getIntValue("hot"));
        data.put("ranking", "人气榜第" + rank(req, book) + "名");
        data.put("new_chapter", chapters.isEmpty() ? "" : chapters.get(chapters.size() - 1).getString("name"));
        data.put("first_chapter", chapters.isEmpty() ? "" : chapters.get(0).getString("name"));
        data.put("first_content", chapters.isEmpty() || chapters.get(0).getString("content") == null ? "" : chapters.get(0).getString("content"));
        data.put("comment_num", String.valueOf(comments(req, id).size()));
        JSONArray shelf = user == null ? null : user.getJSONArray("shelf");
        data.put("is_collect", shelf != null && shelf.contains(id) ? 1 : 0);
        data.put("reward", topRewards(req, id));
        return req.ok(data);
    }

    /** The stored score counts as one vote next to the users' ratings. */
    private static String score(JSONObject book) {
        JSONObject ratings = book.getJSONObject("ratings");
        double sum = book.getDoubleValue("score");
        int votes = 1;
        if (ratings != null) {
            for (String uid : ratings.keySet()) {
                sum += ratings.getDoubleValue(uid);
                votes++;
            }
        }
        return String.format(Locale.ROOT, "%.1f", sum / votes);
    }

    private static int rank(Req req, JSONObject book) {
        int rank = 1;
        for (Object o : req.data().getJSONArray("books")) {
            JSONObject b = (JSONObject) o;
            if (b.getIntValue("type") == book.getIntValue("type") && b.getIntValue("hot") > book.getIntValue("hot")) {
                rank++;
            }
        }
        return rank;
    }

    private static JSONArray topRewards(Req req, String bookId) {
        JSONArray out = new JSONArray();
        for (Object o : req.data().getJSONArray("rewards")) {
            JSONObject r = (JSONObject) o;
            if (bookId.equals(r.getString("book_id"))) {
                JSONObject user = BackendServer.find(req.data().getJSONArray("users"), "id", r.getString("user_id"));
                JSONObject item = new JSONObject(true);
                item.put("headimgurl", user == null ? "" : user.getString("headimgurl"));
                item.put("nickname", user == null ? "" : user.getString("nickname"));
                item.put("money", r.getString("money"));
                out.add(0, item);
            }
        }
        return out;
    }

    /** Adds the book to the shelf, or takes it off when it is there already. */
    private static Object collect(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject book = book(req, req.param("book_id"));
        if (book == null) {
            return req.fail(2, "书籍不存在");
        }
        JSONArray shelf = BackendServer.array(user, "shelf");
        String id = book.getString("id");
        JSONObject data = new JSONObject();
        if (shelf.remove(id)) {
            data.put("is_collect", 0);
            return req.ok(data, "已移出书架");
        }
        shelf.add(id);
        data.put("is_collect", 1);
        return req.ok(data, "已加入书架");
    }

    private static Object commonList(Req req) {
        JSONObject user = req.user();
        List<JSONObject> all = comments(req, req.param("book_id"));
        int limit = req.intParam("limit", 10);
        int from = (req.intParam("page", 1) - 1) * limit;
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + limit, all.size()); i++) {
            out.add(commentItem(all.get(i), user));
        }
        return req.ok(out);
    }

    private static Object commentZan(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject comment = BackendServer.find(req.data().getJSONArray("comments"), "id", req.param("cid"));
        if (comment == null) {
            return req.fail(2, "评论不存在");
        }
        JSONArray zan = comment.getJSONArray("zan");
        if (zan.contains(user.getString("id"))) {
            return req.fail(2, "您已经点过赞了");
        }
        zan.add(user.getString("id"));
        return req.ok("");
    }

    private static Object doComment(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        if (book(req, req.param("book_id")) == null) {
            return req.fail(2, "书籍不存在");
        }
        String content = req.param("content");
        if (empty(content)) {
            return req.fail(2, "评论内容不能为空");
        }
        JSONArray comments = req.data().getJSONArray("comments");
        JSONObject comment = new JSONObject(true);
        comment.put("id", "c" + (comments.size() + 1));
        comment.put("book_id", req.param("book_id"));
        comment.put("nickname", user.getString("nickname"));
        comment.put("headimgurl", user.getString("headimgurl"));
        comment.put("content", content.trim());
        comment.put("create_time", now());
        comment.put("zan", new JSONArray());
        comments.add(comment);
        return req.ok("", "评论成功");
    }

    private static Object setScore(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        JSONObject book = book(req, req.param("book_id"));
        if (book == null) {
            return req.fail(2, "书籍不存在");
        }
        int score = req.intParam("score", 0);
        if (score < 1 || score > 10) {
            return req.fail(2, "评分须在1到10之间");
        }
        JSONObject ratings = book.getJSONObject("ratings");
        if (ratings == null) {
            ratings = new JSONObject();
            book.put("ratings", ratings);
        }
        ratings.put(user.getString("id"), score);
        return req.ok(score(book), "评分成功");
    }

    /** Spends the user's coins on a gift (gift_id) or an amount in yuan (money). */
    private static Object reward(Req req) {
        JSONObject user = req.user();
        if (user == null) {
            return req.needLogin();
        }
        if (book(req, req.param("book_id")) == null) {
            return req.fail(2, "书籍不存在");
        }
        JSONObject gift = null;
        int cost;
        if (req.param("gift_id") != null) {
            gift = BackendServer.find(req.data().getJSONArray("gifts"), "id", req.param("gift_id"));
            if (gift == null) {
                return req.fail(2, "礼物不存在");
            }
            cost = gift.getIntValue("money");
        } else {
            cost = req.intParam("money", 0) * COIN_PER_YUAN;
            if (cost <= 0) {
                return req.fail(2, "请选择打赏金额");
            }
        }
        if (cost > user.getIntValue("coin")) {
            return req.fail(2, "书币不足，请先充值");
        }
        user.put("coin", user.getIntValue("coin") - cost);
        JSONObject record = new JSONObject(true);
        record.put("book_id", req.param("book_id"));
        record.put("user_id", user.getString("id"));
        record.put("gift_id", gift == null ? null : gift.getString("id"));
        record.put("money", String.valueOf(cost));
        record.put("create_time", now());
        req.data().getJSONArray("rewards").add(record);
        return req.ok(user.getIntValue("coin"), "打赏成功");
    }

    private static Object rewardList(Req req) {
        String bookId = req.param("book_id");
        JSONArray out = new JSONArray();
        for (Object o : req.data().getJSONArray("rewards")) {
            JSONObject r = (JSONObject) o;
            if (!String.valueOf(bookId).equals(r.getString("book_id"))) {
                continue;
            }
            JSONObject user = BackendServer.find(req.data().getJSONArray("users"), "id", r.getString("user_id"));
            JSONObject gift = BackendServer.find(req.data().getJSONArray("gifts"), "id", r.getString("gift_id"));
            JSONObject giftItem = new JSONObject(true);
            giftItem.put("src", gift == null ? "" : gift.getString("src"));
            giftItem.put("name", gift == null ? r.getIntValue("money") / COIN_PER_YUAN + "元" : gift.getString("name"));
            JSONObject item = new JSONObject(true);
            item.put("headimg", user == null ? "" : user.getString("headimgurl"));
            item.put("nickname", user == null ? "" : user.getString("nickname"));
            item.put("gift", giftItem);
            item.put("create_time", r.getString("create_time"));
            item.put("count", "1");
            out.add(0, item);
        }
        int limit = req.intParam("limit", 20);
        int from = Math.max((req.intParam("page", 1) - 1) * limit, 0);
        return req.ok(new JSONArray(out.subList(Math.min(from, out.size()), Math.min(from + limit, out.size()))));
    }

    /** The book's chapters for offline reading; paid chapters come without their text. */
    private static Object download(Req req) {
        JSONObject book = book(req, req.param("book_id"));
        if (book == null) {
            return req.fail(2, "书籍不存在");
        }
        JSONArray chapters = new JSONArray();
        for (JSONObject c : chapters(req, book.getString("id"))) {
            JSONObject item = chapterItem(c);
            if (c.getIntValue("money") == 0 && c.getString("content") != null) {
                item.put("content", c.getString("content"));
            }
            chapters.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("id", book.getString("id"));
        data.put("name", book.getString("name"));
        data.put("cover", book.getString("cover"));
        data.put("chapters", chapters);
        return req.ok(data);
    }

    private static JSONObject chapterItem(JSONObject c) {
        JSONObject item = new JSONObject(true);
        item.put("id", c.getString("id"));
        item.put("number", c.getIntValue("number"));
        item.put("name", c.getString("name"));
        item.put("money", c.getIntValue("money"));
        return item;
    }

    private static JSONObject commentItem(JSONObject c, JSONObject user) {
        JSONArray zan = c.getJSONArray("zan");
        JSONObject item = new JSONObject(true);
        item.put("id", c.getString("id"));
        item.put("headimgurl", c.getString("headimgurl"));
        item.put("nickname", c.getString("nickname"));
        item.put("create_time", c.getString("create_time"));
        item.put("zan_num", String.valueOf(zan.size()));
        item.put("content", c.getString("content"));
        item.put("is_zan", user != null && zan.contains(user.getString("id")) ? 1 : 0);
        return item;
    }

    /** The book's comments, newest first. */
    private static List<JSONObject> comments(Req req, String bookId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : req.data().getJSONArray("comments")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("book_id").equals(bookId)) {
                out.add(0, c);
            }
        }
        return out;
    }

    static List<JSONObject> chapters(Req req, String bookId) {
        JSONArray list = bookId == null ? null : req.data().getJSONObject("chapters").getJSONArray(bookId);
        return list == null ? new ArrayList<>() : list.toJavaList(JSONObject.class);
    }

    static JSONObject book(Req req, Object id) {
        return BackendServer.find(req.data().getJSONArray("books"), "id", id);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The time records are stamped with, to the minute. */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
