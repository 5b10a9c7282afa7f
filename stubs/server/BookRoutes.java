/*
 * Stand-in for the school server: book house (types, list, search, detail), hot-push books and
 * their publishing, reading tasks (list, publish, delete, scores) and reading check-in.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static server.StubServer.*;

class BookRoutes {

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "babybook/typeList": r.user(); return ok(arr("bookTypes"));
            case "babybook/list":
            case "babybook/search": return list(r);
            case "book/info": return info(r);
            case "book/mybook": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("readTasks"), "userId", num(u, "id"))) {
                    JsonObject b = book(num(e.getAsJsonObject(), "bookId"));
                    out.add(obj("bookId", num(b, "bookId"), "bookName", str(b, "bookName")));
                }
                return ok(out);
            }
            case "book/progessInfo": {
                JsonObject u = r.user(), t = task(u, r.i("bookId", 0), r.i("readId", 0));
                if (t == null) throw new Fail("请先发布阅读任务");
                JsonObject b = book(num(t, "bookId"));
                return ok(obj("abilityType", num(b, "abilityBookType"), "bookId", num(b, "bookId"), "bookName", str(b, "bookName"), "coverUrl", str(b, "coverUrl"),
                        "currentPage", num(t, "currentPage"), "endTime", str(t, "endTime"), "pageCount", num(b, "pageCount"), "readId", num(t, "readId"),
                        "startTime", str(t, "startTime"), "type", taskType(u, t)));
            }
            case "book/progressUpdate": return progress(r);
            case "index/hotBookList": {
                r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("books")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.has("hot") && b.get("hot").getAsBoolean())
                        out.add(obj("bookId", str(b, "bookId"), "ebooksUrl", ossUrl(str(b, "eTextUrl")), "recommendContent", str(b, "recommendContent"),
                                "imageUrl", str(b, "coverUrl"), "guideReadUrl", str(b, "guideReadUrl")));
                }
                return ok(out);
            }
            case "index/bookCowman": {
                JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在"), t = task(u, num(b, "bookId"), 0);
                return ok(obj("author", str(b, "author"), "coverUrl", str(b, "coverUrl"), "description", str(b, "description"), "gradeDsid", str(b, "grade"),
                        "id", num(b, "bookId"), "introduction", str(b, "description"), "isbn", str(b, "isbn"), "name", str(b, "bookName"),
                        "newWordNumber", str(b, "newWordCount"), "pageCount", str(b, "pageCount"), "publisher", str(b, "publisher"),
                        "startDate", t == null ? today() : str(t, "startTime"), "endDate", t == null ? day(30) : str(t, "endTime"), "releaseType", t == null ? 0 : 1));
            }
            case "index/registerCowman": {
                JsonObject t = publish(r.user(), r.i("bookId", 0), r.s("startTime"), r.s("endTime"));
                return ok("发布成功", text(str(t, "readId")));
            }
            case "readtask/create": {
                JsonObject t = publish(r.user(), r.i("bookId", 0), null, null);
                return ok("发布成功", text(str(t, "readId")));
            }
            case "readtask/delete": {
                JsonObject u = r.user(), t = task(u, r.i("bookId", 0), r.i("readId", 0));
                if (t == null) throw new Fail("阅读任务不存在");
                if (num(t, "createdType") != 1) throw new Fail("老师发布的任务不能删除");
                arr("readTasks").remove(t);
                return okMsg("删除成功");
            }
            case "readtask/list": {
                JsonObject u = r.user();
                int type = r.i("type", 0);
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("readTasks"), "userId", num(u, "id"))) {
                    JsonObject t = e.getAsJsonObject(), b = book(num(t, "bookId"));
                    if (type != 0 && num(t, "createdType") != type) continue;
                    out.add(obj("abilityBookType", num(b, "abilityBookType"), "bookId", num(b, "bookId"), "bookName", str(b, "bookName"), "coverUrl", str(b, "coverUrl"),
                            "createdType", num(t, "createdType"), "readId", num(t, "readId"), "type", taskType(u, t),
                            "baseTest", TestRoutes.result(u, num(b, "bookId"), 1) == null ? 0 : 1, "challengeTest", TestRoutes.result(u, num(b, "bookId"), 2) == null ? 0 : 1,
                            "extremeTest", TestRoutes.result(u, num(b, "bookId"), 3) == null ? 0 : 1));
                }
                return page(reverse(out), r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "readtask/scoreList": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("testResults"), "userId", num(u, "id"))) {
                    JsonObject s = e.getAsJsonObject(), b = book(num(s, "bookId")), t = task(u, num(s, "bookId"), 0);
                    out.add(obj("bookId", num(b, "bookId"), "bookName", str(b, "bookName"), "coverUrl", str(b, "coverUrl"), "createdType", num(t, "createdType"),
                            "resultId", num(s, "resultId"), "score", num(s, "avgScore"), "type", num(b, "abilityBookType"), "hard", num(s, "hard")));
                }
                return page(reverse(out), r.i("currentPage", 1), r.i("pageSize", 10));
            }
            default: return null;
        }
    }

    static JsonObject list(Req r) {
        JsonObject u = r.user();
        int type = r.i("bookTypeId", 0), grade = r.i("gradeLevel", 0);
        boolean ability = "true".equals(r.s("onlyAbilityBook"));
        String name = r.s("bookName");
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("books")) {
            JsonObject b = e.getAsJsonObject();
            if ((type != 0 && num(b, "bookTypeId") != type) || (grade != 0 && num(b, "gradeLevel") != grade) || (ability && num(b, "abilityBookType") != 2)) continue;
            if (name != null && !name.trim().isEmpty() && !str(b, "bookName").contains(name.trim())) continue;
            JsonObject t = task(u, num(b, "bookId"), 0);
            out.add(obj("abilityBookType", num(b, "abilityBookType"), "bookId", num(b, "bookId"), "bookName", str(b, "bookName"), "coverUrl", str(b, "coverUrl"),
                    "readId", num(t, "readId"), "type", t == null ? 3 : 1, "eTextUrl", ossUrl(str(b, "eTextUrl")), "hasEtext", !str(b, "eTextUrl").isEmpty()));
        }
        return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
    }

    /** Book detail for this user; status 1 publish, 2 questions in preparation, 3 to check in, 4 reading, 5 test, 6 tested. */
    static JsonObject info(Req r) {
        JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在"), t = task(u, num(b, "bookId"), r.i("readId", 0));
        int status;
        if (t == null) status = 1;
        else if (TestRoutes.questions(num(b, "bookId"), 1).size() == 0) status = 2;
        else if (num(t, "currentPage") == 0) status = 3;
        else if (num(t, "currentPage") < num(b, "pageCount")) status = 4;
        else status = TestRoutes.result(u, num(b, "bookId"), 1) == null ? 5 : 6;
        JsonObject g = find(arr("grades"), "grade", num(b, "gradeLevel"));
        return ok(obj("author", str(b, "author"), "bookName", str(b, "bookName"), "coverUrl", str(b, "coverUrl"), "description", str(b, "description"),
                "endTime", str(t, "endTime"), "grade", str(g, "gradeName"), "isbn", str(b, "isbn"), "newWordCount", str(b, "newWordCount"),
                "pageCount", num(b, "pageCount"), "publisher", str(b, "publisher"), "readId", num(t, "readId"), "startTime", str(t, "startTime"),
                "status", status, "type", num(b, "abilityBookType"), "createdType", num(t, "createdType")));
    }

    /** Reading check-in (readId set: progress, a note when text/photos/voice come) or a reading share (title set). */
    static JsonObject progress(Req r) {
        JsonObject u = r.user();
        int bookId = r.i("bookId", 0), readId = r.i("readId", 0);
        // A reading share written on its own (ReadShareActivity) names its book, or bookId 0 for a title of no book.
        JsonObject b = bookId == 0 && readId == 0 ? null : need(arr("books"), "bookId", bookId, "图书不存在");
        String content = r.s("content") == null ? "" : r.s("content").trim();
        JsonArray imgs = r.body.has("imgUrl") && r.body.get("imgUrl").isJsonArray() ? r.body.getAsJsonArray("imgUrl") : new JsonArray();
        String voice = r.s("voiceUrl") == null ? "" : r.s("voiceUrl");
        int kind = 1;
        if (readId != 0) {
            JsonObject t = task(u, bookId, readId);
            if (t == null) throw new Fail("阅读任务不存在");
            int page = r.i("newPageNo", 0);
            if (page < num(t, "currentPage") || page > num(b, "pageCount")) throw new Fail("页码应在" + num(t, "currentPage") + "到" + num(b, "pageCount") + "之间");
            if (r.s("endtime") != null && !r.s("endtime").isEmpty() && num(t, "createdType") == 1) t.addProperty("endTime", r.s("endtime"));
            arr("checkins").add(obj("userId", num(u, "id"), "readId", readId, "bookId", bookId, "oldPageNo", num(t, "currentPage"), "newPageNo", page, "date", today()));
            t.addProperty("currentPage", page);
            addPoints(u, 2, "阅读登记《" + str(b, "bookName") + "》");
            kind = 2;
        } else if (content.isEmpty() && imgs.size() == 0 && voice.isEmpty()) {
            throw new Fail("分享内容不能为空");
        }
        if (!content.isEmpty() || imgs.size() > 0 || !voice.isEmpty()) {
            JsonArray shares = arr("shares");
            shares.add(obj("shareContentId", nextId(shares, "shareContentId"), "userId", num(u, "id"), "bookId", bookId, "kind", kind,
                    "title", r.s("title") == null || r.s("title").isEmpty() ? str(b, "bookName") : r.s("title"), "content", content, "images", imgs,
                    "voiceUrl", voice, "voiceLength", r.i("voiceLength", 0), "publishDate", now(), "supporters", new JsonArray()));
            if (kind == 1) addPoints(u, 3, "发表阅读分享");
        }
        return ok("提交成功", text(""));
    }

    static JsonObject publish(JsonObject u, int bookId, String start, String end) {
        JsonObject b = need(arr("books"), "bookId", bookId, "图书不存在");
        if (task(u, bookId, 0) != null) throw new Fail("该书已发布阅读任务");
        JsonArray tasks = arr("readTasks");
        JsonObject t = obj("readId", nextId(tasks, "readId"), "userId", num(u, "id"), "bookId", num(b, "bookId"), "createdType", 1,
                "startTime", start == null || start.isEmpty() ? now() : start, "endTime", end == null || end.isEmpty() ? day(30) + " 23:59:59" : end, "currentPage", 0);
        tasks.add(t);
        return t;
    }

    static JsonObject book(int id) { return find(arr("books"), "bookId", id); }

    /** The user's task by readId, or else by book. */
    static JsonObject task(JsonObject u, int bookId, int readId) {
        for (JsonElement e : filter(arr("readTasks"), "userId", num(u, "id"))) {
            JsonObject t = e.getAsJsonObject();
            if (readId != 0 ? num(t, "readId") == readId : num(t, "bookId") == bookId) return t;
        }
        return null;
    }

    /** Task state in the list: 1 questions in preparation, 2 reading (check in), 3 finished (tests). */
    static int taskType(JsonObject u, JsonObject t) {
        JsonObject b = book(num(t, "bookId"));
        if (TestRoutes.questions(num(b, "bookId"), 1).size() == 0) return 1;
        return num(t, "currentPage") < num(b, "pageCount") ? 2 : 3;
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int k = a.size() - 1; k >= 0; k--) out.add(a.get(k));
        return out;
    }
}
