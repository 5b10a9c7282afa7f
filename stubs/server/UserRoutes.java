/*
 * Stand-in for the school server: account paths (login, login star, user info, register, profile
 * updates, password, feedback, parent-phone binding with SMS code, tickets, messages).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

import static server.StubServer.*;

class UserRoutes {
    static final Random RND = new Random();

    static JsonObject handle(Req r) throws Exception {
        switch (r.route) {
            case "user/login": return login(r);
            case "user/star": return star(r);
            case "user/info": return info(r.user());
            case "user/loginOut": {
                JsonObject u = r.user();
                u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                return ok("退出成功", null);
            }
            case "register/register": return register(r);
            case "register/updateStudent": {
                JsonObject u = r.user();
                JsonObject c = null;
                for (JsonElement e : arr("classes")) {
                    JsonObject k = e.getAsJsonObject();
                    if (str(k, "gradeNum").equals(r.s("gradeNum")) && str(k, "classNum").equals(r.s("classNum"))) c = k;
                }
                if (c == null) throw new Fail("班级不存在");
                u.addProperty("classId", num(c, "id"));
                u.addProperty("gradeNum", num(c, "gradeNum"));
                return okMsg("绑定班级成功");
            }
            case "user/updateImage": return set(r, "imageUrl", "头像修改成功");
            case "user/updateGender": return set(r, "gender", "性别修改成功");
            case "user/updateBirthday": return set(r, "birthday", "生日修改成功");
            case "user/updatePwd": {
                JsonObject u = r.user();
                if (!cipherOf(u).equals(r.s("oldPassword"))) throw new Fail("原密码错误");
                if (r.s("newPassword") == null || !r.s("newPassword").equals(r.s("confirmPassword"))) throw new Fail("两次输入的密码不一致");
                u.addProperty("passwordCipher", r.s("newPassword"));
                u.addProperty("passwordChanged", now());
                // The app takes code 236 as a changed password (ChangePwdActivity closes on it).
                return fail("236", "密码修改成功");
            }
            case "advice/save": {
                JsonObject u = r.user();
                if (r.s("content") == null || r.s("content").trim().isEmpty()) throw new Fail("反馈内容不能为空");
                arr("feedback").add(obj("userId", num(u, "id"), "content", r.s("content"), "tel", r.s("tel"), "createDate", now()));
                return ok("感谢您的反馈", null);
            }
            case "acvitity/getVerificationCode": return sendCode(r, false);
            case "acvitity/getChangeVerificationCode": return sendCode(r, true);
            case "acvitity/saveBind": return bind(r, false);
            case "acvitity/changeBind": return bind(r, true);
            case "acvitity/getBind": {
                JsonObject u = r.user();
                boolean b = !str(u, "bindPhone").isEmpty();
                return ok(obj("isBind", b ? "true" : "false", "phoneNum", str(u, "bindPhone")));
            }
            case "user/isBindParent": {
                JsonObject u = r.user();
                boolean b = !str(u, "bindPhone").isEmpty();
                return ok(obj("bindStatus", b ? "1" : "0", "bindMsg", b ? "已绑定家长手机" + str(u, "bindPhone") : "未绑定家长手机"));
            }
            case "acvitity/awardHistory": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : filter(arr("tickets"), "userId", num(u, "id"))) {
                    JsonObject t = copy(e.getAsJsonObject(), "activityName", "awardName");
                    t.addProperty("createDate", TestRoutes.millis(str(e.getAsJsonObject(), "createDate")));
                    out.add(t);
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "user/rewardMsg": {
                r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("tickets")) {
                    JsonObject t = e.getAsJsonObject();
                    out.add("恭喜" + str(find(arr("users"), "id", num(t, "userId")), "userName") + "在" + str(t, "activityName") + "中获得" + str(t, "awardName"));
                }
                return ok(out);
            }
            case "message/list": {
                JsonObject u = r.user();
                JsonArray out = new JsonArray();
                for (JsonElement e : arr("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if (num(m, "userId") == 0 || num(m, "userId") == num(u, "id")) {
                        JsonObject o = copy(m, "messageContent", "messageId", "messageTitle", "messageUrl");
                        o.addProperty("messageDate", TestRoutes.millis(str(m, "messageDate")));
                        o.addProperty("messageRecipient", str(u, "userName"));
                        o.addProperty("readStatus", readBy(m, u) ? 1 : 0);
                        out.add(o);
                    }
                }
                return page(out, r.i("currentPage", 1), r.i("pageSize", 10));
            }
            case "message/batch": {
                JsonObject u = r.user();
                for (JsonElement e : arr("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    if ((num(m, "userId") == 0 || num(m, "userId") == num(u, "id")) && !readBy(m, u)) {
                        if (!m.has("readBy")) m.add("readBy", new JsonArray());
                        m.getAsJsonArray("readBy").add(num(u, "id"));
                    }
                }
                return okMsg("已全部标记为已读");
            }
            default: return null;
        }
    }

    /*
     * Login. The app encrypts the password with the fixed X.509 public key in LoginActivity,
     * RSA without padding (utils.SecurityUtil), Base64 NO_WRAP. That is deterministic, so the
     * stand-in, which has no private key, encrypts the user's password with the same public key
     * and compares: the seeded plain password, or the cipher stored by a password change.
     */
    static JsonObject login(Req r) {
        String name = r.s("username") != null ? r.s("username") : r.s("userName");
        JsonObject u = find(arr("users"), "username", name);
        if (u == null || !cipherOf(u).equals(r.s("password"))) throw new Fail("用户名或密码错误");
        if (str(u, "token").isEmpty()) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        arr("logins").add(obj("userId", num(u, "id"), "date", today()));
        return ok("登录成功", obj("token", str(u, "token"), "md5", str(u, "md5"), "userName", str(u, "userName"),
                "imageUrl", str(u, "imageUrl"), "gradeNum", num(u, "gradeNum"), "unReadCount", unread(u), "publishNum", filter(arr("readTasks"), "userId", num(u, "id")).size()));
    }

    static final String APP_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCLZoWu7gHtkLludkkjrBtUTemqQY6kI5HxoqAjRKkupKEeFKBwXGF72Qte2BGlUakRHJtDLHc80JOQO2SDvaW5PVDL/FZ6a4kRJxmAbhm8q/ExzYqeRPJOY8kl42BNSV22Y6a9pS/W/8Ig8eYO0cO5z24Gpdki0/oqXlQQG0q18wIDAQAB";

    /** The password as the app sends it. */
    static String cipherOf(JsonObject u) {
        if (u.has("passwordCipher")) return str(u, "passwordCipher");
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(APP_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.getEncoder().encodeToString(cipher.doFinal(str(u, "password").getBytes("UTF-8")));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Login star / writing star of the user's class: most logins / most shares; finishStatus 1 once an avatar is set. */
    static JsonObject star(Req r) {
        JsonObject u = find(arr("users"), "username", r.s("username"));
        JsonObject out;
        if (u == null) {
            out = fail("500", "用户不存在");
        } else {
            JsonObject loginStar = null, writingStar = null;
            int bestLogin = -1, bestShare = -1;
            for (JsonElement e : filter(arr("users"), "classId", num(u, "classId"))) {
                JsonObject m = e.getAsJsonObject();
                int l = filter(arr("logins"), "userId", num(m, "id")).size(), s = filter(arr("shares"), "userId", num(m, "id")).size();
                if (l > bestLogin) { bestLogin = l; loginStar = m; }
                if (s > bestShare) { bestShare = s; writingStar = m; }
            }
            out = ok(obj("finishStatus", str(u, "imageUrl").isEmpty() ? 0 : 1, "loginStar", starOf(loginStar), "writingStar", starOf(writingStar)));
        }
        out.addProperty("code", out.get("rspCode").getAsString());
        out.addProperty("msg", out.get("rspMsg").getAsString());
        return out;
    }

    static JsonObject starOf(JsonObject m) {
        return obj("imageType", 1, "imageUrl", str(m, "imageUrl"), "username", str(m, "userName"), "sex", "男".equals(str(m, "gender")) ? 1 : 0);
    }

    static JsonObject info(JsonObject u) {
        JsonObject c = find(arr("classes"), "id", num(u, "classId"));
        JsonObject o = ok(obj("birthday", str(u, "birthday"), "gradeName", str(c, "gradeName"), "schoolName", str(c, "schoolName"),
                "clzName", str(c, "clzName"), "userName", str(u, "userName"), "gender", str(u, "gender"), "experienceScore", num(u, "experienceScore"),
                "loginNo", str(u, "username"), "imageUrl", str(u, "imageUrl"), "teacherName", str(c, "teacherName")));
        o.addProperty("repCode", "200");
        o.addProperty("repMsg", "成功");
        return o;
    }

    /** A student registers with the teacher's phone (finds the class), a name and the parent's phone (the login name). */
    static JsonObject register(Req r) throws Exception {
        String tp = r.s("teacherPhone"), pp = r.s("parentPhone"), name = r.s("userName");
        if (tp == null || pp == null || name == null || name.trim().isEmpty()) throw new Fail("请填写完整信息");
        JsonObject c = find(arr("classes"), "teacherPhone", tp);
        if (c == null) throw new Fail("老师手机号不存在");
        if (find(arr("users"), "username", pp) != null) throw new Fail("该家长手机号已注册");
        JsonArray users = arr("users");
        String md5 = new BigInteger(1, MessageDigest.getInstance("MD5").digest(pp.getBytes("UTF-8"))).toString(16);
        users.add(obj("id", nextId(users, "id"), "username", pp, "password", pp.substring(pp.length() - 6), "token", "", "md5", md5,
                "userName", name.trim(), "imageUrl", "", "gradeNum", num(c, "gradeNum"), "classId", num(c, "id"), "gender", "", "birthday", "",
                "points", 0, "experienceScore", 0, "bindPhone", pp));
        return okMsg("注册成功，账号为家长手机号，初始密码为手机号后六位");
    }

    static JsonObject set(Req r, String field, String msg) {
        JsonObject u = r.user();
        String v = r.s(field);
        if (v == null || v.trim().isEmpty()) throw new Fail("参数不能为空");
        u.addProperty(field, v.trim());
        return okMsg(msg);
    }

    /** "Sends" an SMS code: the code is stored in the state and logged on stdout (there is no SMS here). */
    static JsonObject sendCode(Req r, boolean change) {
        JsonObject u = r.user();
        String phone = r.s("phoneNum");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail("手机号码格式不正确");
        if (!change && !str(u, "bindPhone").isEmpty()) throw new Fail("202", "您已经绑定过手机");
        if (change && phone.equals(str(u, "bindPhone"))) throw new Fail("202", "该手机号已绑定");
        String code = String.format("%06d", RND.nextInt(1000000));
        arr("smsCodes").add(obj("userId", num(u, "id"), "phoneNum", phone, "code", code, "sent", now()));
        System.out.println("[stub-sms] to " + phone + " code " + code);
        return okMsg("验证码已发送");
    }

    static JsonObject bind(Req r, boolean change) {
        JsonObject u = r.user();
        String phone = r.s("phoneNum"), code = r.s("validCode");
        JsonObject sent = null;
        for (JsonElement e : filter(arr("smsCodes"), "userId", num(u, "id")))
            if (str(e.getAsJsonObject(), "phoneNum").equals(phone)) sent = e.getAsJsonObject();
        if (sent == null || !str(sent, "code").equals(code)) throw new Fail("验证码错误");
        if (!change && !str(u, "bindPhone").isEmpty()) throw new Fail("您已经绑定过手机");
        arr("smsCodes").remove(sent);
        u.addProperty("bindPhone", phone);
        return okMsg(change ? "换绑成功" : "绑定成功");
    }

    static boolean readBy(JsonObject m, JsonObject u) {
        if (!m.has("readBy")) return false;
        for (JsonElement e : m.getAsJsonArray("readBy")) if (e.getAsInt() == num(u, "id")) return true;
        return false;
    }

    static int unread(JsonObject u) {
        int n = 0;
        for (JsonElement e : arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            if ((num(m, "userId") == 0 || num(m, "userId") == num(u, "id")) && !readBy(m, u)) n++;
        }
        return n;
    }
}
