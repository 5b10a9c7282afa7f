/*
 * Stand-in for the school server: reading tests (questions per book and hardness, submission
 * scored against the seeded right answers, gate before a test, wrong answers, ability scores).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import static server.StubServer.*;

class TestRoutes {
    static final String[] ABILITY = {"", "knowScore", "recapitulationScore", "inferenceScore"};

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "ability/queryQuestion":
            case "ability/queryQuestionHard": {
                JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在");
                int hard = Math.max(1, r.i("hard", 1));
                JsonArray qs = questions(num(b, "bookId"), hard), out = new JsonArray();
                if (qs.size() == 0) throw new Fail("题目正在准备中");
                for (JsonElement e : qs) {
                    JsonObject q = e.getAsJsonObject();
                    out.add(obj("question", obj("type", num(q, "type"), "examId", num(q, "examId"), "examName", str(q, "examName"), "examType", num(q, "examType")),
                            "option", q.get("option")));
                }
                JsonObject t = BookRoutes.task(u, num(b, "bookId"), r.i("readId", 0));
                return ok(obj("readId", num(t, "readId"), "timeCost", 60 * qs.size(), "bookName", str(b, "bookName"), "question", out));
            }
            case "ability/save":
            case "ability/saveHard": return save(r);
            case "ability/queryBeforeHard": {
                JsonObject u = r.user();
                int bookId = r.i("bookId", 0), hard = Math.max(1, r.i("hard", 1));
                String msg = null;
                if (questions(bookId, hard).size() == 0) msg = "该难度的题目正在准备中";
                else if (result(u, bookId, hard) != null) msg = "你已完成该测评";
                else if (hard > 1 && result(u, bookId, hard - 1) == null) msg = "请先完成上一级测评";
                return ok(obj("success", msg == null ? 1 : 0, "msg", msg == null ? "可以开始测评" : msg));
            }
            case "ability/queryWrongQuestionHard": {
                JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在");
                JsonObject s = result(u, num(b, "bookId"), Math.max(1, r.i("hard", 1)));
                if (s == null) throw new Fail("还没有测评成绩");
                JsonArray out = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("answers")) {
                    JsonObject a = e.getAsJsonObject(), q = find(arr("questions"), "examId", num(a, "examId"));
                    if (q == null || norm(str(a, "answer")).equals(norm(str(q, "answer")))) continue;
                    out.add(obj("question", obj("errorAnswer", str(a, "answer"), "examId", num(q, "examId"), "examName", str(q, "examName"), "examType", num(q, "examType"), "type", num(q, "type")),
                            "option", q.get("option"), "answer", str(q, "answer")));
                }
                return ok(obj("bookName", str(b, "bookName"), "questionList", out));
            }
            case "ability/abilityScore": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                int n = 0, k = 0, re = 0, in = 0;
                for (JsonElement e : filter(arr("testResults"), "userId", num(u, "id"))) {
                    JsonObject s = e.getAsJsonObject();
                    if (num(BookRoutes.book(num(s, "bookId")), "abilityBookType") != 2) continue;
                    n++; k += num(s, "knowScore"); re += num(s, "recapitulationScore"); in += num(s, "inferenceScore");
                    out.add(obj("avgScore", num(s, "avgScore"), "bookId", num(s, "bookId"), "readId", num(s, "readId"), "duration", str(s, "timeCost"),
                            "createDate", millis(str(s, "createDate")), "knowScore", num(s, "knowScore"), "recapitulationScore", num(s, "recapitulationScore"),
                            "inferenceScore", num(s, "inferenceScore"), "hard", num(s, "hard"), "historyKnow", k / n, "historyRecapitulation", re / n, "historyInference", in / n));
                }
                return page(BookRoutes.reverse(out), r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "ability/latestScore": {
                JsonObject u = r.user();
                JsonArray all = filter(arr("testResults"), "userId", num(u, "id"));
                JsonObject s = all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
                return ok(obj("inferenceScore", num(s, "inferenceScore"), "knowScore", num(s, "knowScore"), "recapitulationScore", num(s, "recapitulationScore"), "num", all.size()));
            }
            case "stage/allHistory": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("stageTests"), "userId", num(u, "id")))) {
                    JsonObject t = e.getAsJsonObject(), a = find(arr("articles"), "articleId", num(t, "articleId"));
                    int right = 0, all = t.getAsJsonArray("answers").size();
                    for (JsonElement x : t.getAsJsonArray("answers")) {
                        JsonObject q = find(arr("stageQuestions"), "examId", num(x.getAsJsonObject(), "examId"));
                        if (norm(str(x.getAsJsonObject(), "answer")).equals(norm(str(q, "correctAnswer")))) right++;
                    }
                    out.add(obj("testId", num(t, "testId"), "articleId", str(a, "articleId"), "articleTitle", str(a, "articleTitle"), "articleContent", str(a, "articleContent"),
                            "articleLength", str(a, "articleContent").length(), "createTime", str(t, "createTime"), "testTime", num(t, "testTime"), "timeCost", num(t, "timeCost"),
                            "accuracy", all == 0 ? "0%" : (100 * right / all) + "%"));
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "stage/testHistory": {
                JsonObject u = r.user(), t = need(arr("stageTests"), "testId", r.i("testId", 0), "记录不存在");
                if (num(t, "userId") != num(u, "id")) throw new Fail("记录不存在");
                JsonArray out = new JsonArray();
                for (JsonElement x : t.getAsJsonArray("answers")) {
                    JsonObject q = find(arr("stageQuestions"), "examId", num(x.getAsJsonObject(), "examId"));
                    JsonArray opts = new JsonArray();
                    for (JsonElement o : q.getAsJsonArray("examOptions")) {
                        String seq = str(o.getAsJsonObject(), "seqNum");
                        opts.add(obj("optionContent", str(o.getAsJsonObject(), "optionContent"), "seqNum", seq,
                                "isAnswer", norm(str(x.getAsJsonObject(), "answer")).contains(seq) ? "Y" : "N"));
                    }
                    out.add(obj("examTitle", str(q, "examTitle"), "examType", num(q, "examType"), "correctAnswer", str(q, "correctAnswer"), "examOptions", opts));
                }
                return ok(out);
            }
            default: return null;
        }
    }

    /** Scores the answers against the seeded right answers, per ability and overall; correct answers earn aidou. */
    static JsonObject save(Req r) {
        JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在");
        int hard = Math.max(1, r.i("hard", 1));
        JsonArray qs = questions(num(b, "bookId"), hard);
        if (qs.size() == 0) throw new Fail("题目正在准备中");
        if (result(u, num(b, "bookId"), hard) != null) throw new Fail("你已完成该测评");
        JsonArray answers = new JsonArray();
        int[] right = new int[4], total = new int[4];
        for (JsonElement e : qs) {
            JsonObject q = e.getAsJsonObject();
            String given = "";
            if (r.body.has("data") && r.body.get("data").isJsonArray())
                for (JsonElement a : r.body.getAsJsonArray("data"))
                    if (str(a.getAsJsonObject(), "examId").equals(str(q, "examId")) && !str(a.getAsJsonObject(), "answer").isEmpty()) given = str(a.getAsJsonObject(), "answer");
            int t = Math.max(0, Math.min(3, num(q, "type")));
            total[t]++;
            total[0]++;
            if (!given.isEmpty() && norm(given).equals(norm(str(q, "answer")))) { right[t]++; right[0]++; }
            answers.add(obj("examId", num(q, "examId"), "answer", given));
        }
        JsonArray results = arr("testResults");
        JsonObject t = BookRoutes.task(u, num(b, "bookId"), r.i("readId", 0));
        int avg = 100 * right[0] / total[0];
        JsonObject s = obj("resultId", nextId(results, "resultId"), "userId", num(u, "id"), "bookId", num(b, "bookId"), "readId", num(t, "readId"), "hard", hard,
                "answers", answers, "avgScore", avg, "createDate", now(), "timeCost", r.s("timeCost") == null ? "00:00" : r.s("timeCost"));
        for (int k = 1; k <= 3; k++) s.addProperty(ABILITY[k], total[k] == 0 ? 0 : 100 * right[k] / total[k]);
        results.add(s);
        int beans = right[0] * 2;
        if (beans > 0) addPoints(u, beans, "完成《" + str(b, "bookName") + "》测评");
        return ok("提交成功", obj("avgScore", avg, "bookId", num(b, "bookId"), "readId", num(t, "readId"),
                "comment", avg >= 90 ? "太棒了！你读得非常认真。" : avg >= 60 ? "不错，继续加油！" : "还需努力，再读一读这本书吧。",
                "knowScore", num(s, "knowScore"), "recapitulationScore", num(s, "recapitulationScore"), "inferenceScor", num(s, "inferenceScore"),
                "createDate", str(s, "createDate"), "userTime", str(s, "timeCost"), "examCountMsg", String.valueOf(beans), "timeCost", str(s, "timeCost")));
    }

    /** The list shows the date from epoch milliseconds. */
    static String millis(String date) {
        try { return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime()); } catch (java.text.ParseException e) { return "0"; }
    }

    static JsonArray questions(int bookId, int hard) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(arr("questions"), "bookId", bookId))
            if (num(e.getAsJsonObject(), "hard") == hard) out.add(e);
        return out;
    }

    static JsonObject result(JsonObject u, int bookId, int hard) {
        JsonObject last = null;
        for (JsonElement e : filter(arr("testResults"), "userId", num(u, "id")))
            if (num(e.getAsJsonObject(), "bookId") == bookId && num(e.getAsJsonObject(), "hard") == hard) last = e.getAsJsonObject();
        return last;
    }

    /** "C, A" and "A,C" are the same multi-choice answer. */
    static String norm(String a) {
        String[] p = a.toUpperCase().split("[,，\\s]+");
        Arrays.sort(p);
        return String.join(",", p).replaceFirst("^,", "");
    }
}
