/*
 * Stand-in for the school server: aidou (points) mall: gift groups, gifts per group, gift detail,
 * exchange (takes points, refused when too few or out of stock), exchange records, points history.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static server.StubServer.*;

class MallRoutes {

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "integral/groupList": r.user(); return ok(arr("giftGroups"));
            case "integral/index": {
                JsonObject u = r.user();
                int group = r.i("type", 0);
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    if (group == 0 || num(g, "groupNum") == group) out.add(copy(g, "avatarUrl", "giftId", "giftName", "integralPrice", "soldCount"));
                }
                JsonObject p = page(out, r.i("currentPage", 1), r.i("pageSize", 10));
                p.add("data", obj("integralCount", num(u, "points"), "integralGiftDtoList", p.get("data")));
                return p;
            }
            case "integral/giftDetail": {
                r.user();
                return ok(copy(need(arr("gifts"), "giftId", r.i("giftId", 0), "礼品不存在"), "avatarUrl", "giftName", "integralPrice", "introduce"));
            }
            case "integral/exchange": {
                JsonObject u = r.user(), g = need(arr("gifts"), "giftId", r.i("giftId", 0), "礼品不存在");
                int count = r.i("giftCount", 1), cost = count * num(g, "integralPrice");
                if (count < 1) throw new Fail("请选择兑换数量");
                if (num(g, "stock") < count) throw new Fail("礼品库存不足");
                if (num(u, "points") < cost) throw new Fail("爱豆不足，无法兑换");
                g.addProperty("stock", num(g, "stock") - count);
                g.addProperty("soldCount", num(g, "soldCount") + count);
                addPoints(u, -cost, "兑换" + str(g, "giftName") + "×" + count);
                arr("exchanges").add(obj("userId", num(u, "id"), "giftId", num(g, "giftId"), "giftCount", count, "integralPrice", cost, "recordTime", now()));
                return okMsg("兑换成功，剩余爱豆" + num(u, "points") + "个");
            }
            case "integral/exchangeList": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("exchanges"), "userId", num(u, "id")))) {
                    JsonObject x = e.getAsJsonObject(), g = find(arr("gifts"), "giftId", num(x, "giftId"));
                    out.add(obj("content", str(g, "giftName"), "giftCount", num(x, "giftCount"), "integralPrice", num(x, "integralPrice"),
                            "recordTime", str(x, "recordTime"), "avatarUrl", str(g, "avatarUrl")));
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "integral/integralList": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("pointRecords"), "userId", num(u, "id"))) out.add(copy(e.getAsJsonObject(), "content", "integralPrice", "recordTime"));
                sort(out, "recordTime");
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            default: return null;
        }
    }
}
