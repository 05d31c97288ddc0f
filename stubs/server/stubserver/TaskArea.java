// Replacement for the platform's server: the task centre (sign-in, daily and novice tasks) and try-play tasks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.str;

/**
 * Each user's states are kept under task_state by uid: "signed" (last sign-in day), "claims" (tid -> claim day)
 * and "trials" (tid -> {st, at}). A try-play task in progress (st "0") can be rewarded once its "play" seconds
 * have passed since acceptance.
 */
public class TaskArea {

    public static void register(StubServer s) {
        JsonObject d = s.data(), center = d.getAsJsonObject("task_center");
        s.route("/public/swtask/index.html", r -> str(center, "try_rule"));
        s.route("shop/tasklists", r -> {
            JsonObject u = s.userByLogin(r.get("username")), st = state(s, u);
            return obj("a", "1", "c", obj("gold", str(u, "gold"), "sign", day(0).equals(str(st, "signed")) ? 1 : 0,
                    "daily", claimed(s, u, "daily"), "daily_total", center.getAsJsonArray("daily").size(),
                    "novice", claimed(s, u, "novice"), "novice_total", center.getAsJsonArray("novice").size()));
        });
        s.route("Shop/signin", r -> {
            JsonObject u = s.userByLogin(r.get("username")), st = state(s, u);
            if (day(0).equals(str(st, "signed"))) return abc("0", "今天已签到", null);
            st.addProperty("signed", day(0));
            return abc("1", "签到成功，金币+" + addGold(u, str(center, "sign_gold")), null);
        });
        s.route("shop/daytask", r -> obj("a", "1", "c", tasks(s, s.userByLogin(r.get("username")), "daily")));
        s.route("shop/newtask", r -> obj("a", "1", "c", tasks(s, s.userByLogin(r.get("username")), "novice")));
        s.route("shop/gettask", r -> {
            JsonObject u = s.userByLogin(r.get("username"));
            for (String kind : new String[]{"daily", "novice"}) {
                JsonObject t = StubServer.find(tasks(s, u, kind), "tid", r.get("tid"));
                if (t == null) continue;
                if (t.get("st").getAsInt() != 2) return abc("0", t.get("st").getAsInt() == 1 ? "奖励已领取" : "任务未完成", null);
                sub(state(s, u), "claims").addProperty(r.get("tid"), day(0));
                return abc("1", "领取成功，金币+" + addGold(u, str(t, "price")), null);
            }
            return abc("0", "任务不存在", null);
        });
        s.route("Task/Trial", r -> {
            JsonObject u = s.userByLogin(r.get("username"));
            JsonArray mine = new JsonArray(), all = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("try_tasks")) {
                JsonObject t = e.getAsJsonObject(), g = s.game(str(t, "gid"));
                JsonObject item = obj("tid", str(t, "tid"), "finished", trial(s, u, t), "pic", str(g, "pic"),
                        "gamename", str(g, "gamename"), "timeString", str(t, "timeString"), "score", str(t, "score"));
                all.add(item);
                if (sub(state(s, u), "trials").has(str(t, "tid"))) mine.add(item);
            }
            int people = 0;
            for (JsonElement e : d.getAsJsonArray("users")) {
                for (JsonElement t : sub(state(s, e.getAsJsonObject()), "trials").asMap().values()) {
                    if (str(t.getAsJsonObject(), "st").equals("2")) {
                        people++;
                        break;
                    }
                }
            }
            JsonArray aa = new JsonArray();
            aa.add(mine);
            aa.add(all);
            return obj("c", obj("people", String.valueOf(people), "aa", aa));
        });
        s.route("Task/logInfo", r -> {
            JsonObject u = s.userByLogin(r.get("username"));
            List<JsonElement> log = new ArrayList<>();
            sub(state(s, u), "trials").entrySet().forEach(e -> {
                JsonObject t = StubServer.find(d.getAsJsonArray("try_tasks"), "tid", e.getKey()), g = s.game(str(t, "gid"));
                long at = e.getValue().getAsJsonObject().get("at").getAsLong();
                log.add(obj("tid", e.getKey(), "pic", str(g, "pic"), "finished", trial(s, u, t), "title", str(g, "gamename"),
                        "score", str(t, "score"), "finish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at))));
            });
            log.sort((a, b) -> str(b.getAsJsonObject(), "finish_time").compareTo(str(a.getAsJsonObject(), "finish_time")));
            JsonObject page = StubServer.page(log, r.get("page"), 4);
            return obj("c", obj("totalPage", page.get("total_page").getAsString(), "logInfo", page.get("lists")));
        });
        s.route("Task/trialInfo", r -> {
            JsonObject t = StubServer.find(d.getAsJsonArray("try_tasks"), "tid", r.get("tid")), g = s.game(str(t, "gid"));
            return obj("c", obj("pic", str(g, "pic"), "image", "http://res.example/boxapp/task/" + str(t, "tid") + ".png",
                    "gamename", str(g, "gamename"), "timeString", str(t, "timeString"), "taskString", "进入游戏试玩" + str(t, "play") + "秒",
                    "score", str(t, "score"), "gameid", str(t, "gid"), "finished", trial(s, s.userByLogin(r.get("username")), t)));
        });
        s.route("task/getTrial", r -> {
            JsonObject u = s.userByLogin(r.get("username"));
            JsonObject t = StubServer.find(d.getAsJsonArray("try_tasks"), "tid", r.get("tid"));
            if (!trial(s, u, t).equals("-1")) return abc("0", "该任务不能领取", null);
            sub(state(s, u), "trials").add(r.get("tid"), obj("st", "0", "at", System.currentTimeMillis()));
            return abc("1", "领取成功，快去试玩吧", null);
        });
        s.route("task/achieveTrial", r -> {
            JsonObject u = s.userByLogin(r.get("username"));
            JsonObject t = StubServer.find(d.getAsJsonArray("try_tasks"), "tid", r.get("tid"));
            if (!trial(s, u, t).equals("1")) return abc("0", "任务未完成或奖励已领取", null);
            sub(state(s, u), "trials").add(r.get("tid"), obj("st", "2", "at", System.currentTimeMillis()));
            return abc("1", "领取成功，金币+" + addGold(u, str(t, "score")), null);
        });
    }

    /** The day of a time in milliseconds, 0 = now. */
    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis == 0 ? System.currentTimeMillis() : millis));
    }

    static JsonObject sub(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonObject());
        return o.getAsJsonObject(key);
    }

    static JsonObject state(StubServer s, JsonObject user) {
        return sub(s.data().getAsJsonObject("task_state"), str(user, "uid"));
    }

    static String addGold(JsonObject user, String amount) {
        user.addProperty("gold", String.valueOf(Integer.parseInt(str(user, "gold")) + Integer.parseInt(amount)));
        return amount;
    }

    /** The tasks of a kind with st: 1 claimed (daily: today), 2 claimable (its "need" is met), 3 to do. */
    static JsonArray tasks(StubServer s, JsonObject user, String kind) {
        JsonArray out = new JsonArray();
        JsonObject st = state(s, user);
        for (JsonElement e : s.data().getAsJsonObject("task_center").getAsJsonArray(kind)) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            String claim = str(sub(st, "claims"), str(t, "tid")), need = t.remove("need").getAsString();
            boolean met = need.equals("login") || need.equals("sign") && day(0).equals(str(st, "signed"))
                    || need.equals("phone") && !str(user, "phone").isEmpty();
            for (JsonElement trial : sub(st, "trials").asMap().values()) {
                JsonObject o = trial.getAsJsonObject();
                met |= need.equals("trial") && str(o, "st").equals("2") && day(o.get("at").getAsLong()).equals(day(0));
            }
            boolean done = kind.equals("daily") ? claim.equals(day(0)) : !claim.isEmpty();
            t.addProperty("st", done ? 1 : met ? 2 : 3);
            out.add(t);
        }
        return out;
    }

    static int claimed(StubServer s, JsonObject user, String kind) {
        int n = 0;
        for (JsonElement t : tasks(s, user, kind)) if (t.getAsJsonObject().get("st").getAsInt() == 1) n++;
        return n;
    }

    /** finished: -1 not taken (-2 when the task has ended), 0 in progress, 1 reward ready, 2 done. */
    static String trial(StubServer s, JsonObject user, JsonObject task) {
        JsonObject mine = sub(state(s, user), "trials").getAsJsonObject(str(task, "tid"));
        if (mine == null) return task.has("ended") ? "-2" : "-1";
        boolean played = System.currentTimeMillis() >= mine.get("at").getAsLong() + task.get("play").getAsLong() * 1000;
        return str(mine, "st").equals("0") && played ? "1" : str(mine, "st");
    }
}
