// Replacement for the platform's server: vouchers on offer and the user's coupons.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

public class VoucherArea {
    static final int PAGE_SIZE = 5;

    public static void register(StubServer s) {
        s.route("Coupon/NoThresholdCoupon", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("vouchers")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "type").equals(r.get("type"))) {
                    list.add(obj("money", v.get("money"), "condition", v.get("condition"),
                            "gameinfo", pick(s.game(str(v, "gid")), "gid:id", "gamename", "pic")));
                }
            }
            return page(list, r.get("page"), PAGE_SIZE);
        });
        // Coupons of the user per tab type ("0" unused, "1" used, "2" expired); "days" = expiry from today.
        s.route("Coupon/myCoupons", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            long today = System.currentTimeMillis() / 1000 / 86400 * 86400;
            JsonArray list = new JsonArray();
            for (JsonElement e : s.data().getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (user != null && str(c, "uid").equals(str(user, "uid")) && str(c, "type").equals(r.get("type"))) {
                    JsonObject game = s.game(str(c, "gid"));
                    list.add(obj("gid", str(c, "gid"), "gamename", game == null ? "全部游戏通用" : str(game, "gamename"),
                            "money", str(c, "money"), "end_time", today + c.get("days").getAsLong() * 86400));
                }
            }
            return page(list, r.get("page"), PAGE_SIZE);
        });
    }
}
