// Replacement for the platform's server: the month card (state, payment, daily coin) and the games that take it.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

public class MouthCardArea {

    public static void register(StubServer s) {
        JsonObject card = s.data().getAsJsonObject("mouthcard");
        // The uid's card; type "1" also takes today's coin.
        s.route("GbGuest/getcoupon", r -> {
            JsonObject mine = mine(card, r.get("uid"));
            int days = mine.has("days") ? mine.get("days").getAsInt() : 0;
            String today = LocalDate.now().toString(), coin = str(card, "coin"), a = "1", b = "";
            if (r.get("type").equals("1")) {
                a = "0";
                if (days <= 0) {
                    b = "未开通月卡，无法领取";
                } else if (today.equals(str(mine, "taken"))) {
                    b = "今日已领取";
                } else {
                    JsonObject user = s.user(r.get("uid"));
                    user.addProperty("gold", String.valueOf(Integer.parseInt(str(user, "gold")) + Integer.parseInt(coin)));
                    mine.addProperty("taken", today);
                    a = "1";
                    b = "领取成功，获得" + coin + "金币";
                }
            }
            return abc(a, b, obj("end_date", days > 0 ? LocalDate.now().plusDays(days).toString() : "", "days", String.valueOf(days),
                    "coin", coin, "taken", today.equals(str(mine, "taken")) ? "1" : "0", "qq", str(card, "qq")));
        });
        s.route("GbGuest/xzpay", r -> {
            JsonObject c = card.getAsJsonArray("cards").get(Integer.parseInt(r.get("type")) - 1).getAsJsonObject();
            return abc("0", "支付未完成：" + str(c, "name") + " ¥" + str(c, "price") + "，月卡未开通", "");
        });
        s.route("Search/toSearchDkj", r -> {
            JsonArray deleted = deleted(s, card, r.get("username")), out = new JsonArray();
            for (JsonElement id : card.getAsJsonArray("games")) {
                JsonObject g = s.game(id.getAsString());
                if (!deleted.contains(id) && str(g, "gamename").contains(r.get("keyword"))) out.add(pick(g, "id", "gamename", "pic"));
            }
            return out;
        });
        s.route("Search/Searchclean", r -> {
            JsonArray deleted = deleted(s, card, r.get("username"));
            JsonPrimitive id = new JsonPrimitive(r.get("id"));
            if (!card.getAsJsonArray("games").contains(id) || deleted.contains(id)) return abc("0", "没有这条记录", "");
            deleted.add(id);
            return abc("1", "删除成功", "");
        });
    }

    /** The user's entry under mouthcard.users (made when missing). */
    private static JsonObject mine(JsonObject card, String uid) {
        JsonObject users = card.getAsJsonObject("users");
        if (!users.has(uid)) users.add(uid, new JsonObject());
        return users.getAsJsonObject(uid);
    }

    /** Ids of the card's games the user removed from the search list. */
    private static JsonArray deleted(StubServer s, JsonObject card, String login) {
        JsonObject user = s.userByLogin(login);
        JsonObject mine = mine(card, user == null ? "" : str(user, "uid"));
        if (!mine.has("deleted")) mine.add("deleted", new JsonArray());
        return mine.getAsJsonArray("deleted");
    }
}
