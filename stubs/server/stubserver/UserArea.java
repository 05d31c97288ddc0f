// Replacement for the platform's server: login and the user's own settings.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import static stubserver.StubServer.find;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * SMS codes (StubServer.sendSms) are kept by phone, or by uid for the bound phone.
 */
public class UserArea {

    public static void register(StubServer s) {
        JsonObject d = s.data();
        s.route("user/login", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return obj("a", "0", "b", "用户不存在");
            if (!user.get("password").getAsString().equals(r.get("password"))) return obj("a", "0", "b", "密码错误");
            JsonObject out = user.deepCopy();
            out.remove("password");
            return obj("a", "1", "b", "登录成功", "c", out);
        });
        s.route("user/yzm", r -> {
            boolean byUid = "7".equals(r.get("type"));
            JsonObject user = s.user(r.get("uid"));
            String phone = byUid ? (user == null ? "" : str(user, "phone")) : r.get("phone");
            if (!phone.matches("\\d{11}")) return obj("a", "0", "b", byUid ? "未绑定手机" : "手机号格式错误");
            s.sendSms(byUid ? r.get("uid") : phone, phone);
            return obj("a", "1", "b", "验证码已发送");
        });
        s.route("usermm/phoneBinding", r -> {
            JsonObject user = s.user(r.get("uid"));
            String phone = r.get("phone");
            if (user == null) return obj("a", 0, "b", "请先登录");
            if (!s.takeSms(phone, r.get("yzm"))) return obj("a", 0, "b", "验证码错误");
            JsonObject owner = find(d.getAsJsonArray("users"), "phone", phone);
            if (owner != null && owner != user) return obj("a", 0, "b", "该手机号已绑定其他账号");
            user.addProperty("phone", phone);
            user.addProperty("password", r.get("password"));
            return obj("a", 1, "b", "绑定成功");
        });
        s.route("user/jieBinding", r -> {
            JsonObject user = s.user(r.get("uid"));
            if (user == null || !s.takeSms(r.get("uid"), r.get("yzm"))) return obj("b", "验证码错误");
            user.addProperty("phone", "");
            return obj("b", "解绑成功");
        });
        s.route("user/information", r -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3>");
            for (JsonElement p : d.getAsJsonArray("agreement")) html.append("<p>").append(p.getAsString()).append("</p>");
            return html.append("</body></html>").toString();
        });
        s.route("Skin/index", r -> obj("code", "1", "data", d.get("skins")));
    }

}
