// Replacement for the platform's server: rebates on the user's recharges, applications and their record.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

public class RebateArea {

    public static void register(StubServer s) {
        JsonArray applies = s.data().getAsJsonArray("rebate_applies");
        s.route("gm/checkFanli", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return obj("a", 0, "b", "请先登录");
            JsonArray list = new JsonArray();
            open(s, user).values().forEach(list::add);
            return obj("a", 1, "c", list);
        });
        s.route("gm/appFanli", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return abc("0", "请先登录", null);
            if (r.get("rolename").isEmpty()) return abc("0", "请填写角色名", null);
            JsonObject rebate = open(s, user).get(key(str(user, "uid"), r.get("gid"), r.get("date"), r.get("xiaohao")));
            if (rebate == null) return abc("0", "该充值不可申请返利", null);
            for (String k : new String[]{"rolename", "roleid", "servername", "serverid"}) rebate.addProperty(k, r.get(k));
            rebate.addProperty("status", "审核中");
            applies.add(rebate);
            return abc("1", "提交成功，请等待审核", null);
        });
        s.route("gm/listFanli", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            JsonArray list = new JsonArray();
            for (JsonElement e : applies) {
                if (user != null && str(e.getAsJsonObject(), "uid").equals(str(user, "uid"))) list.add(e);
            }
            return abc("1", "", list);
        });
    }

    /**
     * The user's recharges summed per game, day and sub-account, those at or above the rule's minimum
     * and not yet applied for, with the addition (percent of the amount), by key.
     */
    static Map<String, JsonObject> open(StubServer s, JsonObject user) {
        JsonObject rule = s.data().getAsJsonObject("rebate_rule");
        Map<String, JsonObject> days = new LinkedHashMap<>();
        for (JsonElement e : s.data().getAsJsonArray("recharges")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "uid").equals(str(user, "uid"))) continue;
            JsonObject day = days.computeIfAbsent(key(c), k -> {
                JsonObject o = pick(c, "uid", "gid", "date", "xiaohao", "rolename", "roleid", "servername", "serverid");
                o.addProperty("gamename", str(s.game(str(c, "gid")), "gamename"));
                o.addProperty("user_amount", 0);
                return o;
            });
            day.addProperty("user_amount", day.get("user_amount").getAsInt() + c.get("amount").getAsInt());
        }
        for (JsonElement e : s.data().getAsJsonArray("rebate_applies")) days.remove(key(e.getAsJsonObject()));
        days.values().removeIf(day -> day.get("user_amount").getAsInt() < rule.get("min").getAsInt());
        for (JsonObject day : days.values()) {
            int amount = day.get("user_amount").getAsInt();
            day.addProperty("user_amount", String.valueOf(amount));
            day.addProperty("addition", String.valueOf(amount * rule.get("percent").getAsInt() / 100));
        }
        return days;
    }

    private static String key(JsonObject o) {
        return key(str(o, "uid"), str(o, "gid"), str(o, "date"), str(o, "xiaohao"));
    }

    private static String key(String... parts) {
        return String.join("|", parts);
    }
}
