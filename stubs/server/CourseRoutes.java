/*
 * Stand-in for the school server: sinology audio albums (lists, hot list, chapters, view count,
 * share content) and eagle courses (banner, grades, months, course list, detail, play count,
 * buy info, payment orders that stay unpaid).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.*;

class CourseRoutes {

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "sinology/sinologyList":
            case "sinology/hotSinologyList": {
                r.user();
                boolean hot = r.route.endsWith("hotSinologyList");
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("albums")) {
                    JsonObject a = e.getAsJsonObject();
                    if (!hot && r.i("type", 0) != 0 && num(a, "type") != r.i("type", 0)) continue;
                    if (!hot && "1".equals(r.s("isFree")) && !"1".equals(str(a, "isFree"))) continue;
                    out.add(album(a));
                }
                if (hot) {
                    sort(out, "viewCount");
                    while (out.size() > 4) out.remove(out.size() - 1);
                }
                JsonObject p = page(out, r.i("currentPage", 1), r.i("pageSize", hot ? 4 : 10));
                p.add("data", obj("typeList", p.get("data")));
                return p;
            }
            case "sinology/sinologyInfo": {
                r.user();
                JsonObject a = need(arr("albums"), "sinologyId", r.i("sinologyId", 0), "专辑不存在");
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("chapters"), "sinologyId", num(a, "sinologyId"))) {
                    JsonObject c = e.getAsJsonObject();
                    out.add(obj("chapterId", str(c, "chapterId"), "chapterTitle", str(c, "chapterTitle"), "createDate", str(c, "createDate"),
                            "downloadUrl", str(c, "downloadUrl"), "viewCount", str(c, "viewCount"), "time", num(c, "time")));
                }
                return ok(obj("sinologyId", num(a, "sinologyId"), "title", str(a, "title"), "introduce", str(a, "introduce"), "chapterList", out));
            }
            case "sinology/updateViewCount": {
                r.user();
                JsonObject c = need(arr("chapters"), "chapterId", r.s("chapterId"), "章节不存在");
                c.addProperty("viewCount", num(c, "viewCount") + 1);
                return ok(obj("chapterId", str(c, "chapterId"), "viewCount", num(c, "viewCount")));
            }
            case "sinology/share": {
                JsonObject c = need(arr("chapters"), "chapterId", r.s("chapterId"), "章节不存在"), a = find(arr("albums"), "sinologyId", num(c, "sinologyId"));
                return ok(obj("shareTitle", str(c, "chapterTitle"), "shareContent", str(a, "title") + " · " + str(a, "actorName"),
                        "shareUrl", "https://www.app.example/sinology/share/" + str(c, "chapterId"), "imageUrl", str(a, "coverUrl")));
            }
            case "eagle/banner": r.user(); return ok(arr("eagleBanners"));
            case "eagle/grade": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("eagleCourses")) {
                    JsonObject g = find(arr("grades"), "grade", num(e.getAsJsonObject(), "grade"));
                    if (find(out, "grade", str(g, "grade")) == null) out.add(obj("grade", str(g, "grade"), "gradeName", str(g, "gradeName")));
                }
                sort(out, "grade");
                return ok(BookRoutes.reverse(out));
            }
            case "eagle/month": {
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("eagleCourses")) {
                    String m = str(e.getAsJsonObject(), "month");
                    if (find(out, "month", m) == null) out.add(obj("month", m, "monthName", Integer.parseInt(m.substring(5)) + "月"));
                }
                sort(out, "month");
                return ok(BookRoutes.reverse(out));
            }
            case "eagle/getList": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("eagleCourses")) {
                    JsonObject c = e.getAsJsonObject();
                    if ((r.i("grade", 0) != 0 && num(c, "grade") != r.i("grade", 0)) || (r.s("month") != null && !r.s("month").isEmpty() && !str(c, "month").equals(r.s("month")))) continue;
                    out.add(obj("eagleId", num(c, "eagleId"), "bookName", str(c, "bookName"), "coverUrl", str(c, "coverUrl"), "introduce", str(c, "introduce"),
                            "voiceUrl", c.getAsJsonArray("videos").size() == 0 ? "" : str(c.getAsJsonArray("videos").get(0).getAsJsonObject(), "voiceUrl")));
                }
                JsonObject p = page(out, r.i("currentPage", 1), r.i("pageSize", 10));
                int bought = 0;
                for (JsonElement e : filter(arr("orders"), "userId", num(u, "id"))) if (num(e.getAsJsonObject(), "eagleId") > 0 && OrderRoutes.paid(e.getAsJsonObject())) bought++;
                p.addProperty("signMsg", "已购买" + bought + "门课程");
                return p;
            }
            case "eagle/eagleDetail": {
                JsonObject u = r.user(), c = course(r);
                JsonArray videos = new JsonArray();
                boolean sign = signed(u, c);
                for (JsonElement e : c.getAsJsonArray("videos")) {
                    JsonObject v = e.getAsJsonObject();
                    JsonObject o = copy(v, "title", "createDate", "viewCount", "voiceLength", "index");
                    o.addProperty("voiceUrl", sign || num(v, "index") == 1 ? str(v, "voiceUrl") : "");
                    videos.add(o);
                }
                return ok(obj("shopPrice", c.get("shopPrice"), "marketPrice", c.get("marketPrice"), "isSign", sign ? 1 : 0,
                        "bookDetail", copy(c, "bookName", "coverUrl", "introduction", "author", "publisher", "isbn"), "bookVideos", videos));
            }
            case "eagle/updateView": {
                JsonObject u = r.user(), c = course(r), v = need(c.getAsJsonArray("videos"), "index", r.i("index", 0), "音频不存在");
                if (num(v, "index") != 1 && !signed(u, c)) throw new Fail("请先购买课程");
                v.addProperty("viewCount", num(v, "viewCount") + 1);
                return ok(obj("viewCount", num(v, "viewCount")));
            }
            case "eagle/buyInfo": {
                JsonObject u = r.user(), c = course(r);
                return ok(obj("eagleId", num(c, "eagleId"), "bookName", str(c, "bookName"), "coverUrl", str(c, "coverUrl"), "shopPrice", c.get("shopPrice"),
                        "isSign", signed(u, c) ? 1 : 0, "phone", str(u, "bindPhone")));
            }
            case "eagle/toPayOrder": {
                JsonObject u = r.user(), c = course(r);
                if (signed(u, c)) throw new Fail("您已购买该课程");
                JsonObject o = OrderRoutes.newOrder(u, "eagle");
                o.addProperty("eagleId", num(c, "eagleId"));
                o.add("items", new JsonArray());
                o.addProperty("totalPrice", c.get("shopPrice").getAsDouble());
                return ok(OrderRoutes.payRequest(o, r.s("type"), str(c, "bookName")));
            }
            case "eagle/checkOrder": return OrderRoutes.check(r.user(), r.s("orderNo"));
            default: return null;
        }
    }

    static JsonObject album(JsonObject a) {
        return obj("sinologyId", num(a, "sinologyId"), "title", str(a, "title"), "coverUrl", str(a, "coverUrl"), "introduce", str(a, "introduce"),
                "actorName", str(a, "actorName"), "chapterCount", String.valueOf(filter(arr("chapters"), "sinologyId", num(a, "sinologyId")).size()),
                "viewCount", String.valueOf(views(a)));
    }

    static int views(JsonObject a) {
        int n = 0;
        for (JsonElement e : filter(arr("chapters"), "sinologyId", num(a, "sinologyId"))) n += num(e.getAsJsonObject(), "viewCount");
        return n;
    }

    static JsonObject course(Req r) { return need(arr("eagleCourses"), "eagleId", r.i("eagleId", 0), "课程不存在"); }

    /** Bought: a paid order of this course. */
    static boolean signed(JsonObject u, JsonObject c) {
        for (JsonElement e : filter(arr("orders"), "userId", num(u, "id"))) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "eagleId") == num(c, "eagleId") && OrderRoutes.paid(o)) return true;
        }
        return false;
    }
}
