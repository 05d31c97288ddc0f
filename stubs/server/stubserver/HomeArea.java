// Replacement for the platform's server: the home tab (sections, banners, marquee).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;

public class HomeArea {
    /** Item keys per game section; others get DEFAULT_KEYS. */
    private static final Map<String, String[]> KEYS = new HashMap<>();
    private static final String[] DEFAULT_KEYS = {"id", "gamename", "pic", "typeword", "introduction"};

    static {
        String[] brief = {"id", "gamename", "pic", "typeword"};
        String[] pic = {"id", "gamename", "pic"};
        KEYS.put("index", brief);
        KEYS.put("bookingGame", brief);
        KEYS.put("serverSoon", new String[]{"gid:id", "gamename", "pic"});
        KEYS.put("optimizeImageQuality", new String[]{"id", "gamename", "pic", "video", "introduction"});
        KEYS.put("hangUpGame", pic);
        KEYS.put("cardGame", pic);
    }

    public static void register(StubServer s) {
        JsonObject d = s.data();
        s.route("game/indexyy", r -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("home").entrySet()) {
                JsonObject def = e.getValue().getAsJsonObject();
                if (def.has("list")) {
                    data.add(e.getKey(), def);
                    continue;
                }
                JsonArray list = new JsonArray();
                for (JsonElement g : s.games()) {
                    if (matches(g.getAsJsonObject(), def)) {
                        JsonObject item = pick(g.getAsJsonObject(), KEYS.getOrDefault(e.getKey(), DEFAULT_KEYS));
                        if (e.getKey().equals("serverSoon")) {
                            JsonObject server = g.getAsJsonObject().getAsJsonArray("servers").get(0).getAsJsonObject();
                            item.addProperty("introduction", server.get("name").getAsString() + " "
                                    + new SimpleDateFormat("MM-dd HH:mm").format(new Date(openTime(server) * 1000)) + " 开服");
                        }
                        list.add(item);
                    }
                }
                data.add(e.getKey(), obj("title", def.has("title") ? def.get("title") : null, "list", list));
            }
            return obj("code", "1", "data", data);
        });
        s.route("game/gameSlide", r -> obj("data", obj("domain", "http://res.example/boxapp/", "data", d.get("banners"))));
        s.route("game/fanliCollection", r -> {
            JsonArray lines = new JsonArray();
            for (JsonElement line : d.getAsJsonArray("marquee")) lines.add(obj("introduction", line));
            return obj("code", "1", "data", lines);
        });
    }

    /** Opening time in seconds: the server's "hours" from now, on the hour. */
    static long openTime(JsonObject server) {
        long now = System.currentTimeMillis() / 1000;
        return now - now % 3600 + server.get("hours").getAsLong() * 3600;
    }

    /** A game is in a section by its class ("class") or by a non-empty member ("has"). */
    static boolean matches(JsonObject game, JsonObject def) {
        if (def.has("class")) return game.getAsJsonArray("classes").contains(def.get("class"));
        JsonElement v = game.get(def.get("has").getAsString());
        return v != null && (v.isJsonArray() ? v.getAsJsonArray().size() > 0 : !v.getAsString().isEmpty());
    }
}
