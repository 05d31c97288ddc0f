// Replacement for the platform's server: box settings, notice, update, promotion and user info (start of the app).
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.obj;

public class BoxArea {

    public static void register(StubServer s) {
        JsonObject d = s.data();
        // OAID report: kept per imei.
        s.route("BoxSets/hzpfgh", r -> {
            if (!d.has("oaid")) d.add("oaid", new JsonObject());
            d.getAsJsonObject("oaid").addProperty(r.get("imei"), r.get("oaid"));
            return abc("1", "", "");
        });
        s.route("BoxSets/boxnotice", r -> abc("1", "", d.get("notice").getAsString()));
        s.route("BoxSets/TgShowGame", r -> {
            JsonObject promoted = d.getAsJsonObject("extend_games");
            return promoted.has(r.get("cpsname"))
                    ? obj("code", "1", "data", obj("gid", promoted.get(r.get("cpsname"))))
                    : obj("code", "0");
        });
        s.route("Updatevc/versionCode", r -> abc("1", "", d.get("version")));
        s.route("BoxSets/boxSetting", r -> abc("1", "", d.get("box_setting")));
        s.route("User/userInfo", r -> {
            JsonObject user = s.user(r.get("uid"));
            if (user == null) return new JsonObject();
            JsonObject out = user.deepCopy();
            out.remove("password");
            return out;
        });
    }
}
