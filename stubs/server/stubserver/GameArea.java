// Replacement for the platform's server: game hall lists, search, game detail, collect, booking and comments.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Predicate;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

public class GameArea {

    public static void register(StubServer s) {
        JsonObject d = s.data();
        s.route("GameCenter/allTypeGame", r -> list(s, g -> g.getAsJsonArray("classes").contains(new JsonPrimitive(r.get("type")))));
        s.route("Homegame/newgamefu", r -> list(s, g -> g.has("newgame")));
        s.route("gameyy/booking_new", r -> list(s, g -> g.has("booking")));
        s.route("gamevc/get_server", r -> {
            JsonArray out = list(s, g -> g.has("servers"));
            for (JsonElement e : out) {
                JsonObject server = s.game(str(e.getAsJsonObject(), "id")).getAsJsonArray("servers").get(0).getAsJsonObject();
                e.getAsJsonObject().addProperty("introduction", str(server, "name") + " "
                        + new SimpleDateFormat("MM-dd HH:mm").format(new Date(HomeArea.openTime(server) * 1000)) + " 开服");
            }
            return out;
        });
        s.route("Search/toSearch", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement g : s.games()) {
                if (str(g.getAsJsonObject(), "gamename").contains(r.get("keyword"))) out.add(pick(g.getAsJsonObject(), "id", "gamename", "pic"));
            }
            return out;
        });
        s.route("game/gameDetails", r -> {
            JsonObject g = s.game(r.get("gid"));
            if (g == null) return obj("code", "0", "msg", "游戏不存在");
            JsonObject user = s.userByLogin(r.get("username"));
            JsonPrimitive gid = new JsonPrimitive(r.get("gid"));
            JsonObject out = pick(g, "id", "gamename", "pic", "typeword", "introduction", "video", "discount", "booking");
            out.addProperty("download_url", "http://res.example/boxapp/apk/game" + r.get("gid") + ".apk");
            out.addProperty("collected", user != null && arr(user, "collections").contains(gid) ? "1" : "0");
            out.addProperty("booked", user != null && arr(user, "bookings").contains(gid) ? "1" : "0");
            int collectors = 0;
            for (JsonElement u : d.getAsJsonArray("users")) if (arr(u.getAsJsonObject(), "collections").contains(gid)) collectors++;
            out.addProperty("collect_count", String.valueOf(collectors));
            JsonArray comments = arr(g, "comments");
            double sum = 0;
            for (JsonElement c : comments) sum += c.getAsJsonObject().get("score").getAsInt();
            out.addProperty("comment_count", String.valueOf(comments.size()));
            out.addProperty("score", String.format("%.1f", comments.size() == 0 ? 0 : sum / comments.size()));
            int money = 0, count = 0;
            for (JsonElement v : d.getAsJsonArray("vouchers")) {
                if (str(v.getAsJsonObject(), "gid").equals(r.get("gid"))) {
                    money += v.getAsJsonObject().get("money").getAsInt();
                    count++;
                }
            }
            out.addProperty("coupon_money", String.valueOf(money));
            out.addProperty("coupon_count", String.valueOf(count));
            return obj("code", "1", "data", out);
        });
        // c = the state afterwards: "1" collected / booked.
        s.route("game/collection", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return abc("0", "请先登录", "0");
            JsonPrimitive gid = new JsonPrimitive(r.get("gid"));
            if (arr(user, "collections").remove(gid)) return abc("1", "已取消收藏", "0");
            arr(user, "collections").add(gid);
            return abc("1", "收藏成功", "1");
        });
        s.route("user/booking_count", r -> {
            JsonObject user = s.userByLogin(r.get("username"));
            if (user == null) return abc("0", "请先登录", "0");
            JsonObject g = s.game(r.get("gid"));
            if (g == null || !g.has("booking")) return abc("0", "该游戏暂不支持预约", "0");
            JsonPrimitive gid = new JsonPrimitive(r.get("gid"));
            if (arr(user, "bookings").contains(gid)) return abc("0", "您已预约过该游戏", "1");
            arr(user, "bookings").add(gid);
            return abc("1", "预约成功", "1");
        });
        s.route("Comments/commits", r -> {
            JsonObject user = s.user(r.get("uid"));
            JsonObject g = s.game(r.get("gid"));
            if (user == null) return abc("0", "请先登录", "");
            if (g == null) return abc("0", "游戏不存在", "");
            if (r.get("content").trim().isEmpty()) return abc("0", "评论内容不能为空", "");
            arr(g, "comments").add(obj("uid", r.get("uid"), "username", str(user, "user_login"), "content", r.get("content"),
                    "score", r.get("score").matches("[1-5]") ? Integer.parseInt(r.get("score")) : 5, "time", System.currentTimeMillis() / 1000));
            return abc("1", "评论成功", "");
        });
    }

    /** Rows {id, gamename, pic, typeword, introduction} of the games that pass. */
    private static JsonArray list(StubServer s, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement g : s.games()) {
            if (p.test(g.getAsJsonObject())) out.add(pick(g.getAsJsonObject(), "id", "gamename", "pic", "typeword", "introduction"));
        }
        return out;
    }

    /** The object's array member, made empty when missing. */
    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }
}
