/*
 * Stand-in for the school server: book orders (add a book to the unpaid order, order books,
 * remove a book, my orders by status, cancel), addresses (list, default, add, modify, delete) and
 * payment (Alipay/WeChat order requests, training-camp orders). Payment is a billing service that
 * can't be had here: orders stay unpaid and the payment check answers unpaid.
 * Order status: 0 unpaid, 2 to be received, 6 completed, 9 cancelled.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static server.StubServer.*;

class OrderRoutes {
    static final double DELIVER = 6.0;

    static JsonObject handle(Req r) {
        switch (r.route) {
            case "buyBook/addOrder": {
                JsonObject u = r.user(), b = need(arr("books"), "bookId", r.i("bookId", 0), "图书不存在"), o = pending(u);
                if (o == null) {
                    o = newOrder(u, "book");
                    o.add("items", new JsonArray());
                }
                JsonObject it = find(o.getAsJsonArray("items"), "bookId", num(b, "bookId"));
                if (it == null) o.getAsJsonArray("items").add(obj("bookId", num(b, "bookId"), "bookCount", 1, "price", b.get("price").getAsDouble()));
                else it.addProperty("bookCount", num(it, "bookCount") + 1);
                return ok("已加入订单", obj("orderNo", str(o, "orderNo")));
            }
            case "buyBook/bookList": {
                JsonObject o = pending(r.user());
                // No unpaid order: data is an empty string, which the old my-orders screen checks for.
                return o == null ? ok(text("")) : ok(books(o));
            }
            case "buyBook/toBookList": return ok(books(order(r.user(), r.s("orderNo"))));
            case "buyBook/removeBook": {
                JsonObject o = order(r.user(), r.s("orderNo"));
                if (num(o, "orderStatus") != 0) throw new Fail("订单已支付，不能修改");
                JsonObject it = need(o.getAsJsonArray("items"), "bookId", r.i("bookId", 0), "订单中没有这本书");
                o.getAsJsonArray("items").remove(it);
                if (o.getAsJsonArray("items").size() == 0) o.addProperty("orderStatus", 9);
                return okMsg("删除成功");
            }
            case "buyBook/bookListNew": {
                JsonObject u = r.user();
                int type = r.i("type", -1);
                JsonArray out = new JsonArray();
                for (JsonElement e : BookRoutes.reverse(filter(arr("orders"), "userId", num(u, "id")))) {
                    JsonObject o = e.getAsJsonObject();
                    if (!"book".equals(str(o, "kind")) || (type != -1 && num(o, "orderStatus") != type && !(type <= 1 && num(o, "orderStatus") <= 1))) continue;
                    JsonObject d = books(o);
                    JsonArray dtos = new JsonArray();
                    int count = 0;
                    for (JsonElement x : d.getAsJsonArray("bookList")) {
                        dtos.add(copy(x.getAsJsonObject(), "bookName", "coverUrl", "bookCount", "price"));
                        count += num(x.getAsJsonObject(), "bookCount");
                    }
                    out.add(obj("orderNo", str(o, "orderNo"), "orderStatus", num(o, "orderStatus"), "createDate", str(o, "createDate"), "bookCount", count,
                            "totalPrice", d.get("totalPrice"), "bookOrderDetailDtos", dtos));
                }
                JsonObject p = page(out, r.i("currentPage", 1), r.i("pageSize", 10));
                p.add("data", obj("orderList", p.get("data")));
                return p;
            }
            case "buyBook/removeOrder": {
                JsonObject o = order(r.user(), r.s("orderNo"));
                if (num(o, "orderStatus") > 1) throw new Fail("只能取消待付款的订单");
                o.addProperty("orderStatus", 9);
                return okMsg("订单已取消");
            }
            case "buyBook/toPayOrder": {
                JsonObject u = r.user(), o = order(u, r.s("orderNo"));
                if (num(o, "orderStatus") != 0) throw new Fail("订单状态不能支付");
                if (addresses(u).size() == 0) throw new Fail("请先填写收货地址");
                JsonObject pay = payRequest(o, r.s("type"), "绘本订单");
                JsonObject reply = ok(pay.get("returnData"));
                return reply;
            }
            case "buyBook/checkOrder": return check(r.user(), r.s("tradeId"));
            case "acvitity/payInfo": {
                r.user();
                return ok(db.getAsJsonObject("training"));
            }
            case "acvitity/toPayTrainOrder": {
                JsonObject u = r.user();
                String phone = r.s("tellPhone");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                JsonObject o = newOrder(u, "train");
                o.addProperty("phone", phone);
                o.add("items", new JsonArray());
                o.addProperty("totalPrice", db.getAsJsonObject("training").get("price").getAsDouble());
                return ok(payRequest(o, r.s("type"), str(db.getAsJsonObject("training"), "name")));
            }
            case "buyBook/addressList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : addresses(r.user())) out.add(copy(e.getAsJsonObject(), "addressId", "isDefault", "userAddress", "userName", "userPhone"));
                return ok(obj("addressList", page(out, r.i("currentPage", 1), r.i("pageSize", 100)).get("data")));
            }
            case "buyBook/getAddress": {
                JsonObject d = null;
                for (JsonElement e : addresses(r.user())) if (num(e.getAsJsonObject(), "isDefault") == 1) d = e.getAsJsonObject();
                return ok(obj("hasAddress", d != null, "addressInfo", d == null ? null : copy(d, "userAddress", "userName", "userPhone")));
            }
            case "buyBook/saveAddress":
            case "buyBook/updateAddress": {
                JsonObject u = r.user();
                String name = r.s("userName"), phone = r.s("userPhone"), addr = r.s("userAddress");
                if (name == null || name.trim().isEmpty() || addr == null || addr.trim().isEmpty()) throw new Fail("请填写完整的收货信息");
                if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                JsonObject a;
                if (r.route.endsWith("saveAddress")) {
                    JsonArray all = arr("addresses");
                    a = obj("addressId", nextId(all, "addressId"), "userId", num(u, "id"), "isDefault", addresses(u).size() == 0 ? 1 : 0);
                    all.add(a);
                } else {
                    a = address(u, r.i("addressId", 0));
                }
                a.addProperty("userName", name.trim());
                a.addProperty("userPhone", phone);
                a.addProperty("userAddress", addr.trim());
                return ok("保存成功", text(str(a, "addressId")));
            }
            case "buyBook/defaultAddress": {
                JsonObject u = r.user(), a = address(u, r.i("addressId", 0));
                for (JsonElement e : addresses(u)) e.getAsJsonObject().addProperty("isDefault", 0);
                a.addProperty("isDefault", 1);
                return ok("设置成功", text(str(a, "addressId")));
            }
            case "buyBook/removeAddress": {
                JsonObject u = r.user(), a = address(u, r.i("addressId", 0));
                arr("addresses").remove(a);
                JsonArray rest = addresses(u);
                if (num(a, "isDefault") == 1 && rest.size() > 0) rest.get(0).getAsJsonObject().addProperty("isDefault", 1);
                return ok("删除成功", text(str(a, "addressId")));
            }
            default: return null;
        }
    }

    static JsonObject newOrder(JsonObject u, String kind) {
        JsonObject o = obj("orderNo", "NO" + System.currentTimeMillis() + (arr("orders").size() + 1), "userId", num(u, "id"), "kind", kind, "orderStatus", 0, "createDate", now());
        arr("orders").add(o);
        return o;
    }

    static JsonObject pending(JsonObject u) {
        JsonObject p = null;
        for (JsonElement e : filter(arr("orders"), "userId", num(u, "id")))
            if ("book".equals(str(e.getAsJsonObject(), "kind")) && num(e.getAsJsonObject(), "orderStatus") == 0) p = e.getAsJsonObject();
        return p;
    }

    static JsonObject order(JsonObject u, String no) {
        JsonObject o = find(arr("orders"), "orderNo", no);
        if (o == null || num(o, "userId") != num(u, "id")) throw new Fail("订单不存在");
        return o;
    }

    /** The books of an order with prices: book total, delivery, total. */
    static JsonObject books(JsonObject o) {
        JsonArray list = new JsonArray();
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), b = BookRoutes.book(num(it, "bookId"));
            double price = it.get("price").getAsDouble();
            sum += price * num(it, "bookCount");
            list.add(obj("bookId", num(b, "bookId"), "coverUrl", str(b, "coverUrl"), "bookCount", num(it, "bookCount"), "price", price,
                    "bookPrice", price * num(it, "bookCount"), "bookName", str(b, "bookName")));
        }
        double deliver = list.size() == 0 ? 0 : DELIVER;
        return obj("bookPrice", sum, "deliverPrice", deliver, "totalPrice", sum + deliver, "orderNo", str(o, "orderNo"), "bookList", list);
    }

    /** What the app hands to the payment SDK: an Alipay order string or WeChat pay fields. The order stays unpaid. */
    static JsonObject payRequest(JsonObject o, String type, String subject) {
        double total = o.has("totalPrice") ? o.get("totalPrice").getAsDouble() : books(o).get("totalPrice").getAsDouble();
        o.addProperty("payType", type);
        JsonElement data;
        if ("wxpay".equals(type)) {
            // The WeChat fields are fixed or made-up values: appid and partnerid are constants,
            // and the sign is the hex String.hashCode of the order number plus the total. WeChat
            // Pay's app payment instead expects a prepay id from its own order call and a sign
            // computed over the fields with the merchant key, so its SDK would not accept these.
            data = obj("appid", "wx-stub-app", "noncestr", UUID.randomUUID().toString().replace("-", ""), "partnerid", "stub-partner",
                    "prepayid", "prepay-" + str(o, "orderNo"), "sign", Integer.toHexString((str(o, "orderNo") + total).hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            // The Alipay string carries only the trade number, subject and amount, with no app id,
            // method or signature, whereas Alipay's app payment takes a signed order string.
            data = text("out_trade_no=" + str(o, "orderNo") + "&subject=" + subject + "&total_amount=" + String.format("%.2f", total));
        }
        return obj("orderNo", str(o, "orderNo"), "returnData", data);
    }

    static JsonObject check(JsonObject u, String no) {
        JsonObject o = order(u, no);
        if (!paid(o)) throw new Fail("订单未支付");
        return ok("支付成功", text(str(o, "orderNo")));
    }

    /** Paid: status 2 or later, not cancelled. */
    static boolean paid(JsonObject o) { return num(o, "orderStatus") >= 2 && num(o, "orderStatus") != 9; }

    static JsonArray addresses(JsonObject u) { return filter(arr("addresses"), "userId", num(u, "id")); }

    static JsonObject address(JsonObject u, int id) {
        JsonObject a = find(arr("addresses"), "addressId", id);
        if (a == null || num(a, "userId") != num(u, "id")) throw new Fail("地址不存在");
        return a;
    }
}
