/*
 * Stand-in for the school server: reading shares and notes (class feed, per-book notes, detail,
 * my reading zone, delete), likes (toggle) and comments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.*;

class ShareRoutes {

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "readShare/shareList": {
                JsonObject u = r.user();
                int type = r.i("type", 1), bookId = r.i("bookId", 0);
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(arr("shares"))) {
                    JsonObject s = e.getAsJsonObject(), a = find(arr("users"), "id", num(s, "userId"));
                    if (type == 2 ? num(s, "bookId") != bookId : num(a, "classId") != num(u, "classId")) continue;
                    JsonObject o = obj("supportCount", likes(s).size(), "supportUserName", likers(s), "commentList", comments(s), "shareContent", content(s),
                            "selfSupport", liked(s, u) ? 1 : 0, "comment", obj("teacherComment", str(s, "teacherComment"), "teacherName", str(s, "teacherName")));
                    out.add(o);
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "readShare/detail": {
                r.user();
                JsonObject s = need(arr("shares"), "shareContentId", r.s("shareId"), "分享不存在");
                return ok(obj("supportCount", likes(s).size(), "supportUserName", likers(s), "commentList", comments(s), "shareContent", content(s)));
            }
            case "readShare/list": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("shares"), "userId", num(u, "id")))) {
                    JsonObject s = e.getAsJsonObject();
                    out.add(obj("createDate", TestRoutes.millis(str(s, "publishDate")), "shareId", str(s, "shareContentId"), "shareType", num(s, "kind") == 2 ? "阅读笔记" : "阅读分享", "shareTitle", str(s, "title")));
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "readShare/remove": {
                JsonObject u = r.user(), s = need(arr("shares"), "shareContentId", r.s("shareId"), "分享不存在");
                if (num(s, "userId") != num(u, "id")) throw new Fail("只能删除自己的分享");
                arr("shares").remove(s);
                return ok("删除成功", text(""));
            }
            case "support/support": {
                JsonObject u = r.user(), s = need(arr("shares"), "shareContentId", r.s("shareContentId"), "分享不存在");
                for (JsonElement e : likes(s))
                    if (num(e.getAsJsonObject(), "userId") == num(u, "id")) {
                        arr("likes").remove(e);
                        return okMsg("已取消点赞");
                    }
                arr("likes").add(obj("shareContentId", num(s, "shareContentId"), "userId", num(u, "id"), "date", today()));
                return okMsg("点赞成功");
            }
            case "comment/save": {
                JsonObject u = r.user(), s = need(arr("shares"), "shareContentId", r.s("shareContentId"), "分享不存在");
                String text = r.s("content") == null ? "" : r.s("content").trim();
                if (text.isEmpty()) throw new Fail("评论内容不能为空");
                JsonObject to = find(arr("comments"), "commentMarkId", r.s("commentId"));
                JsonArray all = arr("comments");
                all.add(obj("commentMarkId", nextId(all, "commentMarkId"), "shareContentId", num(s, "shareContentId"), "userId", num(u, "id"),
                        "toUserId", to == null ? 0 : num(to, "userId"), "content", text, "date", now()));
                return okMsg("评论成功");
            }
            default: return null;
        }
    }

    static JsonObject content(JsonObject s) {
        JsonObject a = find(arr("users"), "id", num(s, "userId"));
        return obj("contentTitle", str(s, "title"), "imageUrl", str(a, "imageUrl"), "publishDate", str(s, "publishDate"), "shareContent", str(s, "content"),
                "shareContentId", num(s, "shareContentId"), "username", str(a, "userName"), "shareImagesUrl", s.has("images") ? s.get("images") : new JsonArray(),
                "voiceUrl", str(s, "voiceUrl"), "voiceTimeLength", num(s, "voiceLength") == 0 ? "" : str(s, "voiceLength"));
    }

    static JsonArray likes(JsonObject s) { return filter(arr("likes"), "shareContentId", num(s, "shareContentId")); }

    static boolean liked(JsonObject s, JsonObject u) {
        for (JsonElement e : likes(s)) if (num(e.getAsJsonObject(), "userId") == num(u, "id")) return true;
        return false;
    }

    static String likers(JsonObject s) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : likes(s)) b.append(b.length() == 0 ? "" : "、").append(str(find(arr("users"), "id", num(e.getAsJsonObject(), "userId")), "userName"));
        return b.toString();
    }

    static JsonArray comments(JsonObject s) {
        JsonArray out = new JsonArray();
        for (JsonElement e : filter(arr("comments"), "shareContentId", num(s, "shareContentId"))) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("commentContent", str(c, "content"), "commentMarkId", num(c, "commentMarkId"),
                    "toUserName", num(c, "toUserId") == 0 ? "" : str(find(arr("users"), "id", num(c, "toUserId")), "userName"),
                    "username", str(find(arr("users"), "id", num(c, "userId")), "userName")));
        }
        return out;
    }
}
