// Replacement for the platform's server: account trading (hall, deals, selling, my trades) and the app's multipart posts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static stubserver.StubServer.abc;
import static stubserver.StubServer.find;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.pick;
import static stubserver.StubServer.str;

public class TradeArea {
    private static final int PAGE = 5;
    /** status_str by status + 3 (status -3..3). */
    private static final String[] STATUS = {"已过期", "待修改", "审核未通过", "审核中", "出售中", "已出售", "已购买"};

    public static void register(StubServer s) {
        JsonObject d = s.data();
        JsonObject t = d.getAsJsonObject("trade");
        JsonArray deals = t.getAsJsonArray("deals");
        List<byte[]> files = new ArrayList<>();
        Predicate<JsonObject> onSale = x -> str(x, "status").equals("1") && !str(x, "isdisplay").equals("0");

        s.route("Transaction/transactionlists", r -> list(s, r, deals, x -> onSale.test(x) && (r.get("gid").isEmpty() || r.get("gid").equals(str(x, "gid")))));
        s.route("transaction/searchxiaohaogamelists", r -> list(s, r, deals, x -> onSale.test(x) && str(s.game(str(x, "gid")), "gamename").contains(r.get("keyword"))));
        s.route("transaction/transaction_succes_buy", r -> list(s, r, deals, x -> str(x, "status").equals("2")));
        s.route("BoxSets/hzxhjy", r -> abc("1", str(t, "closed_msg"), str(t, "closed")));
        s.route("Transaction/gamestypes", r -> {
            JsonArray c = new JsonArray();
            for (JsonElement e : s.games()) {
                JsonObject g = e.getAsJsonObject();
                long n = stream(deals).filter(x -> onSale.test(x) && str(x, "gid").equals(str(g, "id"))).count();
                if (n > 0) c.add(obj("gid", str(g, "id"), "gamename", str(g, "gamename"), "otherpay", str(g, "discount") + "折", "flag", n + "个在售", "pic", str(g, "pic")));
            }
            return abc("1", "", c);
        });
        s.route("transaction/details", r -> {
            JsonObject x = find(deals, "id", r.get("id"));
            if (x == null) return obj("code", "0");
            JsonObject out = item(s, x);
            for (String k : new String[]{"gid", "xiaohao_id", "server", "describe", "pics"}) out.add(k, x.get(k));
            JsonArray others = new JsonArray();
            stream(deals).filter(o -> onSale.test(o) && str(o, "gid").equals(str(x, "gid")) && o != x).limit(3).forEach(o -> others.add(item(s, o)));
            out.add("others", others);
            return obj("code", "1", "data", out);
        });
        s.route("transaction/gamelists", r -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : xiaohao(t, r.get("uid"))) {
                JsonObject g = s.game(str(e.getAsJsonObject(), "gid"));
                if (find(lists, "gid", str(g, "id")) == null) lists.add(pick(g, "gid:id", "gamename", "pic"));
            }
            return obj("a", "1", "lists", lists);
        });
        s.route("transaction/xiaohaolists", r -> {
            JsonArray lists = new JsonArray();
            for (JsonElement e : xiaohao(t, r.get("uid"))) {
                if (str(e.getAsJsonObject(), "gid").equals(r.get("gid"))) lists.add(pick(e.getAsJsonObject(), "xiaohao_id", "nickname", "hint"));
            }
            return obj("a", "1", "lists", lists);
        });
        s.route("user/yzm2", r -> {
            JsonObject user = s.user(r.get("uid"));
            if (user == null || str(user, "phone").isEmpty()) return obj("a", "0", "b", "请先绑定手机号");
            s.sendSms(r.get("uid"), str(user, "phone"));
            return obj("a", "1", "b", "验证码已发送至" + str(user, "phone").replaceAll("(\\d{3})\\d{4}", "$1****"));
        });
        s.route("transaction/trades", r -> {
            List<JsonElement> mine = new ArrayList<>();
            stream(deals).filter(x -> str(x, "uid").equals(r.get("uid"))).sorted(newest()).forEach(x -> {
                JsonObject o = item(s, x);
                JsonElement gamePic = o.get("pic");
                o.add("pic", o.get("pic1"));
                o.add("pic1", gamePic);
                o.addProperty("status", str(x, "status"));
                o.addProperty("status_str", STATUS[Integer.parseInt(str(x, "status")) + 3]);
                o.addProperty("auditing_remark", str(x, "auditing_remark"));
                o.addProperty("isdisplay", str(x, "isdisplay"));
                mine.add(o);
            });
            return abc("1", "", StubServer.page(mine, r.get("page"), PAGE));
        });
        s.route("transaction/off", r -> {
            JsonObject x = find(deals, "id", r.get("id"));
            if (x == null || !str(x, "uid").equals(r.get("uid"))) return abc("0", "商品不存在", "");
            if (str(x, "status").equals("2")) return abc("0", "已出售的商品不能下架", "");
            x.addProperty("isdisplay", "0");
            return abc("1", "下架成功", "");
        });
        s.route("Pigpay/buyxhcashYs", r -> {
            JsonObject x = find(deals, "id", r.get("id"));
            return abc("0", x == null || !onSale.test(x) ? "商品已下架或已出售" : "订单未支付", "");
        });
        StubServer.Route sell = r -> {
            String uid = r.get("uid");
            JsonObject account = null;
            for (JsonElement e : xiaohao(t, uid)) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "xiaohao_id").equals(r.get("xiaohao_id")) && str(o, "gid").equals(r.get("gid"))) account = o;
            }
            if (account == null) return abc("0", "请选择要出售的小号", "");
            if (!r.get("prices").matches("\\d+(\\.\\d{1,2})?") || r.get("title").isEmpty()) return abc("0", "请填写完整信息", "");
            if (!s.takeSms(uid, r.get("yzm"))) return abc("0", "验证码错误", "");
            JsonObject x = r.get("id").isEmpty() ? obj("id", String.valueOf(deals.size() + 1)) : find(deals, "id", r.get("id"));
            if (x == null || x.has("uid") && !str(x, "uid").equals(uid)) return abc("0", "商品不存在", "");
            JsonArray urls = store(d, files, r).getAsJsonArray("files");
            if (!x.has("uid")) deals.add(x);
            r.form.forEach((k, v) -> {
                if (!k.equals("yzm")) x.addProperty(k, v);
            });
            boolean pass = t.get("auto_pass").getAsBoolean();
            x.addProperty("total", str(account, "hint"));
            x.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            x.addProperty("status", pass ? "1" : "0");
            x.addProperty("isdisplay", "1");
            x.addProperty("auditing_remark", "");
            if (urls.size() > 0 || !x.has("pics")) {
                JsonArray pics = new JsonArray();
                urls.forEach(u -> pics.add(u.getAsJsonObject().get("url")));
                x.add("pics", pics);
            }
            return abc("1", pass ? "提交成功，已上架" : "提交成功，请等待审核", str(x, "id"));
        };
        s.route("transaction/SubmitCash", sell);
        s.route("transaction/SubmitCash_St", sell);
        StubServer.Route post = r -> abc("1", "提交成功", store(d, files, r));
        for (String p : new String[]{"Fileupload/uploadfiles", "GoldBox/transaction/submit", "Report/GameFeedback", "Report/ReportComplaint", "file/uploadavart"}) {
            s.route(p, post);
        }
        s.route("upload/file", r -> r.get("n").matches("\\d+") && Integer.parseInt(r.get("n")) < files.size() ? files.get(Integer.parseInt(r.get("n"))) : null);
        s.route("/public/trade/index.html", r -> str(t, "notes"));
    }

    /** Deals kept by the filter, sorted by price (sort 1 up, 2 down) or newest first, as a DealBean page. */
    private static JsonObject list(StubServer s, Req r, JsonArray deals, Predicate<JsonObject> keep) {
        Comparator<JsonObject> price = Comparator.comparingDouble(x -> Double.parseDouble(str(x, "prices")));
        Comparator<JsonObject> order = r.get("sort").equals("1") ? price : r.get("sort").equals("2") ? price.reversed() : newest();
        List<JsonElement> items = new ArrayList<>();
        stream(deals).filter(keep).sorted(order).forEach(x -> items.add(item(s, x)));
        return obj("code", "1", "data", StubServer.page(items, r.get("page"), PAGE));
    }

    /** A deal as the lists show it: pic is the game's, pic1 the deal's first picture. */
    private static JsonObject item(StubServer s, JsonObject x) {
        JsonObject g = s.game(str(x, "gid"));
        JsonArray pics = x.getAsJsonArray("pics");
        return obj("id", str(x, "id"), "sell", str(x, "status").equals("2") ? 2 : 0, "time", str(x, "time"), "pic", str(g, "pic"),
                "pic1", pics.size() > 0 ? pics.get(0).getAsString() : str(g, "pic"), "title", str(x, "title"),
                "gamename", str(g, "gamename"), "prices", str(x, "prices"), "total", str(x, "total"));
    }

    private static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject x) -> Long.parseLong(str(x, "time"))).reversed();
    }

    private static Stream<JsonObject> stream(JsonArray a) {
        return StreamSupport.stream(a.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static JsonArray xiaohao(JsonObject t, String uid) {
        JsonObject all = t.getAsJsonObject("xiaohao");
        return all.has(uid) ? all.getAsJsonArray(uid) : new JsonArray();
    }


    /** Keeps a multipart post (fields, and files served back at upload/file?n=) in the data's "uploads". */
    private static JsonObject store(JsonObject d, List<byte[]> files, Req r) {
        if (!d.has("uploads")) d.add("uploads", new JsonArray());
        JsonArray saved = new JsonArray();
        for (Req.Part p : r.files) {
            files.add(p.bytes);
            saved.add(obj("name", p.name, "filename", p.filename, "size", p.bytes.length,
                    "url", "http://" + r.host + "/BoxApp/upload/file?n=" + (files.size() - 1)));
        }
        JsonObject post = obj("path", r.path, "form", r.form, "files", saved);
        d.getAsJsonArray("uploads").add(post);
        return post;
    }
}
