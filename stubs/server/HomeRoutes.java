/*
 * Stand-in for the school server: home page (activity banner, dynamic lists, week/month talent
 * boards, class ranking, campus magazine) and education news.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static server.StubServer.*;

class HomeRoutes {
    static final String[][] BOARD = {
            {"aidou", "爱豆达人", "获得爱豆%d个", "去超越", "阅读登记、测评和分享都能获得爱豆哦"},
            {"login", "登录达人", "登录%d次", "去置顶", "每天登录就能提升排名"},
            {"readingRegister", "阅读登记达人", "阅读登记%d次", "去登记", "读完一部分就去登记阅读进度吧"},
            {"supportOther", "点赞达人", "为同学点赞%d次", "去点赞", "给同学的阅读分享点个赞吧"}};

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "acvitity/activityList": r.user(); return ok(arr("activities"));
            case "magazine/getMagazineUrl": r.user(); return ok(db.getAsJsonObject("magazine"));
            case "index/weekCowman": return ok(board(r.user(), since(Calendar.DAY_OF_WEEK), "本周"));
            case "index/monthCowman": return ok(board(r.user(), since(Calendar.DAY_OF_MONTH), "本月"));
            case "index/dynamic": return dynamic(r.user());
            case "buyBook/getRank": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("users"), "classId", num(u, "classId"))) {
                    JsonObject m = e.getAsJsonObject();
                    int praise = 0;
                    for (JsonElement s : filter(arr("shares"), "userId", num(m, "id"))) praise += ShareRoutes.likes(s.getAsJsonObject()).size();
                    out.add(obj("beanCount", num(m, "points"), "loginCount", filter(arr("logins"), "userId", num(m, "id")).size(), "praiseCount", praise,
                            "publishCount", filter(arr("shares"), "userId", num(m, "id")).size(), "studentId", num(m, "id"), "studentName", str(m, "userName")));
                }
                sort(out, "beanCount");
                return ok(obj("classRankInfo", out));
            }
            case "news/getEducationNewsList": {
                r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("news")) out.add(copy(e.getAsJsonObject(), "educationNewsInfoUrl", "imageUrl", "newsId", "newsSummary", "newsTitle", "viewCount", "date"));
                sort(out, "4".equals(r.s("newsType")) ? "viewCount" : "date");
                JsonObject o = page(out, r.i("currentPage", 1), r.i("pageSize", 10));
                o.addProperty("code", "200");
                o.addProperty("msg", "成功");
                return o;
            }
            default: return null;
        }
    }

    /** First day of this week (Monday) or month, as yyyy-MM-dd. */
    static String since(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.DAY_OF_WEEK) c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        else c.set(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Count of one kind of event of a user since the given day. */
    static int count(String kind, JsonObject m, String from) {
        int n = 0;
        if ("aidou".equals(kind)) {
            for (JsonElement e : filter(arr("pointRecords"), "userId", num(m, "id")))
                if (str(e.getAsJsonObject(), "recordTime").compareTo(from) >= 0 && num(e.getAsJsonObject(), "integralPrice") > 0) n += num(e.getAsJsonObject(), "integralPrice");
            return n;
        }
        String list = "login".equals(kind) ? "logins" : "readingRegister".equals(kind) ? "checkins" : "likes";
        for (JsonElement e : filter(arr(list), "userId", num(m, "id"))) if (str(e.getAsJsonObject(), "date").compareTo(from) >= 0) n++;
        return n;
    }

    static int rank(String kind, JsonObject u, String from) {
        int mine = count(kind, u, from), rank = 1;
        for (JsonElement e : filter(arr("users"), "classId", num(u, "classId"))) if (count(kind, e.getAsJsonObject(), from) > mine) rank++;
        return rank;
    }

    static JsonObject board(JsonObject u, String from, String period) {
        JsonObject data = new JsonObject();
        for (String[] b : BOARD) {
            int rank = rank(b[0], u, from);
            data.add(b[0], obj("name", b[1], "rank", "第" + rank + "名", "content", period + String.format(b[2], count(b[0], u, from)),
                    "mark", rank > 1 ? "1" : "0", "btnName", b[3], "promptContent", b[4]));
        }
        return data;
    }

    static String king(JsonObject u, String from, String label) {
        JsonObject best = null;
        int max = 0;
        for (JsonElement e : filter(arr("users"), "classId", num(u, "classId"))) {
            int n = count("readingRegister", e.getAsJsonObject(), from);
            if (n > max) { max = n; best = e.getAsJsonObject(); }
        }
        return best == null ? null : label + "阅读之星：" + str(best, "userName");
    }

    static JsonObject dynamic(JsonObject u) {
        JsonArray teacher = new JsonArray(), system = new JsonArray(), products = new JsonArray(), exchanges = new JsonArray();
        for (JsonElement e : filter(arr("readTasks"), "userId", num(u, "id"))) {
            JsonObject t = e.getAsJsonObject(), b = BookRoutes.book(num(t, "bookId"));
            if (num(t, "createdType") == 2) teacher.add(obj("content", "老师发布了阅读任务《" + str(b, "bookName") + "》", "imageUrl", str(b, "coverUrl")));
        }
        for (JsonElement e : filter(arr("homework"), "classId", num(u, "classId")))
            system.add(obj("content", "新作业：" + str(e.getAsJsonObject(), "taskContent"), "imageUrl", ""));
        JsonArray books = BookRoutes.reverse(arr("books"));
        for (int k = 0; k < books.size() && k < 3; k++)
            products.add(obj("content", "新书上架《" + str(books.get(k).getAsJsonObject(), "bookName") + "》", "imageUrl", str(books.get(k).getAsJsonObject(), "coverUrl")));
        JsonArray ex = BookRoutes.reverse(arr("exchanges"));
        for (int k = 0; k < ex.size() && exchanges.size() < 3; k++) {
            JsonObject x = ex.get(k).getAsJsonObject(), m = find(arr("users"), "id", num(x, "userId")), g = find(arr("gifts"), "giftId", num(x, "giftId"));
            if (num(m, "classId") == num(u, "classId")) exchanges.add(obj("content", str(m, "userName") + "兑换了" + str(g, "giftName"), "imageUrl", str(g, "avatarUrl")));
        }
        String week = since(Calendar.DAY_OF_WEEK), month = since(Calendar.DAY_OF_MONTH);
        return ok(obj("readingKing", obj("weekKing", king(u, week, "本周"), "monthKing", king(u, month, "本月")),
                "teacherTaskList", teacher, "systemTaskList", system, "systemNewProductsList", products, "exchangeRecordList", exchanges,
                "rankChange", obj("supportToOther", "本周点赞排名第" + rank("supportOther", u, week) + "名",
                        "readingRegister", "本周阅读登记排名第" + rank("readingRegister", u, week) + "名", "aiDou", "本周爱豆排名第" + rank("aidou", u, week) + "名")));
    }
}
