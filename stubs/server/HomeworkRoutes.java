/*
 * Stand-in for the school server: Chinese homework (朗读/背诵/吟诵/书写 tasks of the class, task
 * detail with classmates' recordings and the teacher's comment, recording upload) and the older
 * read-aloud lists and class results built on the same state.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static server.StubServer.*;

class HomeworkRoutes {
    static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    static JsonObject handle(Req r) throws Exception {
        switch (r.route) {
            case "reciteTask/listNew":
            case "reciteTask/listBatch": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("homework"), "classId", num(u, "classId")))) {
                    JsonObject h = e.getAsJsonObject();
                    out.add(obj("taskId", num(h, "taskId"), "taskCreateTime", str(h, "taskCreateTime"), "taskContent", str(h, "taskContent"),
                            "week", week(str(h, "taskCreateTime")), "taskType", num(h, "taskType"), "taskStatus", mine(u, num(h, "taskId")) == null ? 0 : 1));
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "reciteTask/taskInfo": {
                JsonObject u = r.user(), h = task(u, r.i("taskId", 0)), m = mine(u, num(h, "taskId"));
                JsonArray subs = filter(arr("submissions"), "taskId", num(h, "taskId")), list = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(subs)) {
                    JsonObject s = e.getAsJsonObject(), a = find(arr("users"), "id", num(s, "userId"));
                    JsonObject o = comment(s);
                    o.addProperty("avatar", str(a, "imageUrl"));
                    o.addProperty("createDate", str(s, "createDate"));
                    o.addProperty("studentName", str(a, "userName"));
                    o.addProperty("voiceUrl", str(s, "voiceUrl"));
                    list.add(o);
                }
                JsonObject p = page(list, r.i("currentPage", 1), r.i("pageSize", 10));
                JsonObject d = m == null ? comment(new JsonObject()) : comment(m);
                d.addProperty("studentCount", String.valueOf(subs.size()));
                d.addProperty("taskStatus", m == null ? "0" : "1");
                d.addProperty("taskVoiceUrl", str(m, "voiceUrl"));
                d.add("studentList", p.get("data"));
                d.add("taskInfo", obj("taskContent", str(h, "taskContent"), "taskCreateTime", str(h, "taskCreateTime"), "taskId", num(h, "taskId"), "week", week(str(h, "taskCreateTime"))));
                p.add("data", d);
                return p;
            }
            case "reciteTask/uploadTaskNew":
            case "reciteTask/uploandTask": {
                JsonObject u = r.user(), h = task(u, r.i("taskId", 0));
                String voice = r.s("voiceUrl");
                if (voice == null || voice.isEmpty()) throw new Fail("请先录音");
                if (num(h, "taskType") == 4) throw new Fail("书写作业不需要上传录音");
                JsonObject m = mine(u, num(h, "taskId"));
                JsonArray subs = arr("submissions");
                if (m == null) {
                    m = obj("studentTaskId", nextId(subs, "studentTaskId"), "taskId", num(h, "taskId"), "userId", num(u, "id"));
                    subs.add(m);
                    addPoints(u, 2, "完成" + str(h, "taskContent"));
                }
                m.addProperty("voiceUrl", voice);
                m.addProperty("voiceTime", r.i("voiceTime", 0));
                m.addProperty("createDate", now());
                return okMsg("提交成功");
            }
            case "reciteTask/list": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("homework"), "classId", num(u, "classId")))) {
                    JsonObject h = e.getAsJsonObject(), m = mine(u, num(h, "taskId"));
                    out.add(obj("taskContent", str(h, "taskContent"), "taskCreateTime", str(h, "taskCreateTime"), "taskId", str(h, "taskId"), "taskStatus", m == null ? 0 : 1,
                            "vedioTime", str(m, "voiceTime"), "week", week(str(h, "taskCreateTime")), "voiceUrl", str(m, "voiceUrl")));
                }
                return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            }
            case "reciteTask/totalCurrentData":
            case "reciteTask/totalReciteData": {
                JsonObject u = r.user();
                String from = r.route.endsWith("CurrentData") ? today() : r.s("startDate"), to = r.route.endsWith("CurrentData") ? today() : r.s("endDate");
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("submissions")) {
                    JsonObject s = e.getAsJsonObject(), a = find(arr("users"), "id", num(s, "userId"));
                    String d = str(s, "createDate").length() >= 10 ? str(s, "createDate").substring(0, 10) : "";
                    if (num(a, "classId") != num(u, "classId") || (from != null && !from.isEmpty() && d.compareTo(from) < 0) || (to != null && !to.isEmpty() && d.compareTo(to) > 0)) continue;
                    out.add(obj("aidou", aidou(s), "taskScore", str(s, "score"), "username", str(a, "userName"), "voiceUrl", str(s, "voiceUrl")));
                }
                return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            }
            case "reciteTask/reciteAchievementList": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("submissions"), "userId", num(u, "id")))) {
                    JsonObject s = e.getAsJsonObject();
                    JsonArray beans = new JsonArray();
                    beans.add(aidou(s));
                    out.add(obj("avatar", str(u, "imageUrl"), "createTime", str(s, "createDate"), "weekDay", week(str(s, "createDate")), "voiceUrl", str(s, "voiceUrl"),
                            "voiceTime", str(s, "voiceTime"), "score", num(s, "score"), "aiDouList", beans));
                }
                return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            }
            default: return null;
        }
    }

    static JsonObject task(JsonObject u, int taskId) {
        JsonObject h = find(arr("homework"), "taskId", taskId);
        if (h == null || num(h, "classId") != num(u, "classId")) throw new Fail("作业不存在");
        return h;
    }

    /** The aidou a recording earned, read from the points record its upload wrote ("0" without one). */
    static String aidou(JsonObject s) {
        String done = "完成" + str(find(arr("homework"), "taskId", num(s, "taskId")), "taskContent");
        for (JsonElement e : filter(arr("pointRecords"), "userId", num(s, "userId"))) if (done.equals(str(e.getAsJsonObject(), "content"))) return str(e.getAsJsonObject(), "integralPrice");
        return "0";
    }

    static JsonObject mine(JsonObject u, int taskId) {
        for (JsonElement e : filter(arr("submissions"), "taskId", taskId)) if (num(e.getAsJsonObject(), "userId") == num(u, "id")) return e.getAsJsonObject();
        return null;
    }

    /** The teacher's comment fields of a submission (commentStatus 1 once the teacher commented). */
    static JsonObject comment(JsonObject s) {
        return obj("teacherVoiceLength", str(s, "teacherVoiceLength"), "teacherVoiceUrl", str(s, "teacherVoiceUrl"), "commentDate", str(s, "commentDate"),
                "studentTaskId", num(s, "studentTaskId"), "commentStatus", str(s, "teacherComment").isEmpty() ? 0 : 1, "teacherComment", str(s, "teacherComment"),
                "commentTitle", str(s, "commentTitle"));
    }

    static String week(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }
}
