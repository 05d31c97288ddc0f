// Replacement for the platform's server: login and the user's own settings.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.obj;

public class UserArea {

    public static void register(StubServer s) {
        s.route("user/login", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return obj("a", "0", "b", "用户不存在");
            if (!user.get("password").getAsString().equals(r.get("password"))) return obj("a", "0", "b", "密码错误");
            JsonObject out = user.deepCopy();
            out.remove("password");
            return obj("a", "1", "b", "登录成功", "c", out);
        });
    }
}
