// Stands in for the app server's database: the in-memory state of the stub server, loaded from seed.json, with the shared record helpers.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Predicate;

/**
 * Records are Gson JsonObjects whose field names are those of the beans the app reads, so a record
 * (or a copy of it with a few fields added) is the answer. Callers hold the lock on the store.
 */
final class Store {

    static final int USER = 50, PLAYMATE = 51, AGENT = 52, PARTNER = 53;

    /** A stored upload. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final SecureRandom random = new SecureRandom();
    /** Runs what the backend does by itself later (an arrived order's service starting). */
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-timer");
        t.setDaemon(true);
        return t;
    });
    String baseUrl = "http://127.0.0.1/";
    String lastPaymentId;
    private long nextId = 1000;

    // seed catalogues
    JsonArray skills = new JsonArray();
    JsonArray cities = new JsonArray();
    JsonArray banners = new JsonArray();
    JsonArray complaintTypes = new JsonArray();
    JsonObject version = new JsonObject();
    JsonObject mall = new JsonObject();
    JsonObject config = new JsonObject();

    // state
    final List<JsonObject> staff = new ArrayList<>();          // one record per account and role
    final Map<String, String> tokens = new HashMap<>();         // token -> staff id
    final Map<String, String> codes = new HashMap<>();          // phone -> last SMS code
    final Map<String, Long> codeTimes = new HashMap<>();
    final List<JsonObject> playSkills = new ArrayList<>();     // a companion's skills (applied / approved)
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> extraTimes = new ArrayList<>();     // unpaid / paid extra-time purchases
    final List<JsonObject> publishes = new ArrayList<>();      // requests users publish for companions to grab
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> collections = new ArrayList<>();    // follows: createdId follows collectionStaffId
    final List<JsonObject> messages = new ArrayList<>();       // messages and notices, per staff, with read flags
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> complaints = new ArrayList<>();
    final List<JsonObject> incomes = new ArrayList<>();        // income / expenditure lines per staff
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> partners = new ArrayList<>();       // agent -> partner settings
    final List<JsonObject> agentApplies = new ArrayList<>();   // agent settle-in applications
    final List<JsonObject> skillPrices = new ArrayList<>();    // agent's per-city skill prices
    final List<JsonObject> benefits = new ArrayList<>();       // profit sharing per staff and skill
    final List<JsonObject> settles = new ArrayList<>();        // companion settle-in applications (basic info)
    final List<JsonObject> audios = new ArrayList<>();
    final List<JsonObject> squares = new ArrayList<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final Map<String, Boolean> compliance = new HashMap<>();   // order id + staff -> read

    // ---------------------------------------------------------------- seed

    void loadSeed(String path) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        skills = seed.getAsJsonArray("skills");
        for (JsonElement pe : skills) {
            JsonObject parent = pe.getAsJsonObject();
            parent.addProperty("playParentId", s(parent, "id"));
            for (JsonElement ce : parent.getAsJsonArray("children")) {
                ce.getAsJsonObject().addProperty("playParentId", s(parent, "id"));
                ce.getAsJsonObject().addProperty("playSkillId", s(ce.getAsJsonObject(), "id"));
                // the app reads every field's value as a string: an unset one is ""
                for (String k : new String[]{"skillField", "chargeField"}) {
                    for (JsonElement fe : arr(ce.getAsJsonObject().get(k))) if (!fe.getAsJsonObject().has("value")) fe.getAsJsonObject().addProperty("value", "");
                }
            }
        }
        cities = seed.getAsJsonArray("cities");
        banners = seed.getAsJsonArray("banners");
        complaintTypes = seed.getAsJsonArray("complaintTypes");
        version = seed.getAsJsonObject("version");
        mall = seed.getAsJsonObject("mall");
        config = seed.getAsJsonObject("config");
        String now = now();
        for (JsonElement e : seed.getAsJsonArray("staff")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            int role = i(o, "role");
            o.remove("role");
            JsonArray roles = new JsonArray();
            roles.add(role);
            o.add("merchantRoleType", roles);
            defaults(o, now);
            staff.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("playSkills")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            fillSkill(o);
            playSkills.add(o);
        }
        for (JsonElement e : seed.getAsJsonArray("partners")) partners.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("benefits")) benefits.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("squares")) squares.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonObject st : staff) {
                if (role(st) == i(n, "role")) notify(s(st, "id"), 1, s(n, "title"), s(n, "descr"));
            }
        }
    }

    void defaults(JsonObject o, String now) {
        put(o, "staffState", 0);
        put(o, "gender", 3);
        put(o, "isMain", 1);
        put(o, "isAdmin", 0);
        // grade is an agent's level (0 brand, 1 first level, 2 second level); other roles carry none
        if (role(o) == AGENT) put(o, "grade", 1);
        // the companion lists read height and weight as text, "0" where none was given
        if (role(o) == PLAYMATE) {
            put(o, "height", "0");
            put(o, "weight", "0");
        }
        put(o, "merchantId", "1");
        put(o, "createTime", now);
        put(o, "balance", 0);
        put(o, "cashBalance", 0);
        put(o, "frozenAmount", 0);
        put(o, "cumulativeGain", 0);
        put(o, "workState", 0);
        put(o, "state", 1);
        if (!o.has("nickName")) o.addProperty("nickName", "用户" + s(o, "account").substring(Math.max(0, s(o, "account").length() - 4)));
        if (!o.has("aliasName")) o.addProperty("aliasName", s(o, "nickName"));
    }

    /** A companion skill record gets its parent, name and cover from the catalogue. */
    void fillSkill(JsonObject ps) {
        JsonObject child = skillChild(s(ps, "playSkillId"));
        if (!ps.has("id")) ps.addProperty("id", newId());
        put(ps, "state", 0);
        if (child != null) {
            put(ps, "playParentId", s(child, "playParentId"));
            put(ps, "nickName", s(child, "nickName"));
            put(ps, "cover", s(child, "cover"));
            if (!ps.has("skillField")) ps.add("skillField", child.get("skillField").deepCopy());
            if (!ps.has("chargeField")) ps.add("chargeField", child.get("chargeField").deepCopy());
            if (!ps.has("auditingField") && child.has("auditingField")) ps.add("auditingField", child.get("auditingField").deepCopy());
            if (!ps.has("skuField")) ps.add("skuField", sku(fmt(f(child, "price")), s(child, "unit"), null));
        }
        // each SKU keeps its charge fields, and its price as the "unit-price" field after the charge mode, as the skill forms send them
        for (JsonElement e : arr(ps.get("skuField"))) {
            JsonObject k = e.getAsJsonObject();
            if (!k.has("chargeField") && ps.has("chargeField")) k.add("chargeField", ps.get("chargeField").deepCopy());
            JsonArray cf = arr(k.get("chargeField"));
            JsonObject price = null;
            for (JsonElement c : cf) if ("unit-price".equals(s(c.getAsJsonObject(), "key"))) price = c.getAsJsonObject();
            if (price != null || cf.size() == 0) continue;
            for (JsonElement d : arr(cf.get(0).getAsJsonObject().get("dynamicsObject"))) {
                for (JsonElement c : arr(d.getAsJsonObject().get("children"))) {
                    if (price == null && "unit-price".equals(s(c.getAsJsonObject(), "key"))) price = c.getAsJsonObject().deepCopy();
                }
            }
            if (price == null) continue;
            price.addProperty("value", s(k, "uniPrice") == null ? "" : s(k, "uniPrice").split("/")[0]);
            k.add("chargeField", insert(cf, 1, price));
        }
    }

    // ---------------------------------------------------------------- look-ups

    JsonObject staffByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : byId(staff, id);
    }

    JsonObject byId(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject o : list) {
            if (id.equals(s(o, "id"))) return o;
        }
        return null;
    }

    JsonObject need(List<JsonObject> list, String id, String what) {
        JsonObject o = byId(list, id);
        if (o == null) throw StubServer.fail(what + "不存在");
        return o;
    }

    List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    List<JsonObject> roles(String phone) {
        return where(staff, o -> phone.equals(s(o, "account")) && i(o, "staffState") != 3);
    }

    JsonObject roleOf(String phone, int role) {
        for (JsonObject o : roles(phone)) {
            if (role(o) == role) return o;
        }
        return null;
    }

    static int role(JsonObject st) {
        JsonArray a = st.getAsJsonArray("merchantRoleType");
        return a == null || a.size() == 0 ? 0 : a.get(0).getAsInt();
    }

    /** A second-level skill of the catalogue, with its parent's id as playParentId. */
    JsonObject skillChild(String id) {
        for (JsonElement pe : skills) {
            JsonObject parent = pe.getAsJsonObject();
            for (JsonElement ce : parent.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                if (s(c, "id").equals(id)) return c;
            }
        }
        return null;
    }

    JsonObject skillParent(String id) {
        for (JsonElement pe : skills) {
            if (s(pe.getAsJsonObject(), "id").equals(id)) return pe.getAsJsonObject();
        }
        return null;
    }

    /** The agent of a city: the first agent whose city matches. */
    JsonObject cityAgent(String city) {
        for (JsonObject o : staff) {
            if (role(o) == AGENT && city != null && city.equals(s(o, "city")) && !o.has("parentId")) return o;
        }
        return null;
    }

    // ---------------------------------------------------------------- tokens, messages, money, payments

    String issueToken(JsonObject st) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        String token = sb.toString();
        tokens.put(token, s(st, "id"));
        st.addProperty("loginTime", now());
        for (JsonObject o : roles(s(st, "account"))) o.addProperty("isLogin", o == st);
        return token;
    }

    void dropTokens(String staffId) {
        tokens.values().removeIf(staffId::equals);
    }

    /** newsType 0 is an order message, 1 a system notice, 2 a review / account message. */
    void notify(String staffId, int newsType, String title, String descr) {
        JsonObject m = obj("id", newId(), "staffId", staffId, "newsType", newsType, "title", title, "descr", descr,
                "createTime", now(), "readState", 0);
        messages.add(m);
    }

    /** Credits (or debits, amount < 0) a staff's balance and writes an income line. */
    void credit(JsonObject st, float amount, int billType, String remark, JsonObject order) {
        add(st, "balance", amount);
        add(st, "cashBalance", amount);
        if (amount > 0) add(st, "cumulativeGain", amount);
        JsonObject line = obj("id", newId(), "staffId", s(st, "id"), "createTime", now(), "commission", round(amount),
                "remark", remark, "billType", billType, "state", 1);
        if (order != null) {
            line.addProperty("playOrderFormId", s(order, "id"));
            line.addProperty("orderName", s(order, "skillTitle"));
            line.addProperty("orderTimeSlot", s(order, "timeSlot"));
            JsonObject v = Orders.view(this, order);
            line.add("gamePlayerStaffInfoVo", v.get("gamePlayerStaffInfoVo"));
            line.add("playmateStaffInfoVo", v.get("playmateStaffInfoVo"));
        }
        incomes.add(line);
    }

    /** The string the app hands to the payment SDK; the purchase stays unpaid until {@link #markPaid}. */
    String payString(String id, String payType, float amount, String subject) {
        lastPaymentId = id;
        if ("wechat".equals(payType) || "wx".equals(payType)) {
            // The sign is only the hex of a Java hash code of the id and amount, and the prepayId
            // is made up locally. In real WeChat Pay, the sign is a digest of the request
            // parameters made with the merchant's key, and the prepay id is issued by WeChat. The
            // WeChat SDK would not accept these values as a real order.
            JsonObject w = obj("appid", s(config, "wxAppId"), "partnerId", s(config, "wxPartnerId"),
                    "prepayId", "prepay_" + id, "packageVal", "Sign=WXPay", "nonceStr", Long.toHexString(random.nextLong()),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Long.toHexString((id + amount).hashCode() & 0xffffffffL));
            return w.toString();
        }
        // This order string has no sign, sign_type or biz_content. It puts out_trade_no,
        // total_amount and subject at the top level, and the subject is not URL-encoded. A real
        // Alipay alipay.trade.app.pay string carries those three values inside a signed
        // biz_content. Here the purchase completes only through markPaid.
        return "app_id=" + s(config, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + id
                + "&total_amount=" + fmt(amount) + "&subject=" + subject + "&timestamp=" + now().replace(' ', '+');
    }

    boolean markPaid(String id) {
        JsonObject o = byId(orders, id);
        if (o != null && i(o, "payState") == 0) {
            o.addProperty("payState", 2);
            o.addProperty("paidAt", System.currentTimeMillis());
            o.addProperty("actualPaymentPrice", f(o, "payablePrice"));
            boolean assigned = o.has("playmateStaffId");
            Orders.setState(this, o, assigned ? 1 : 11, s(o, "gamePlayerStaffId"), "用户已支付");
            if (assigned) notify(s(o, "playmateStaffId"), 0, "新订单", "您有一个新的订单待接单：" + s(o, "skillTitle"));
            return true;
        }
        JsonObject x = byId(extraTimes, id);
        if (x != null && i(x, "payState") == 0) {
            x.addProperty("payState", 1);
            JsonObject order = byId(orders, s(x, "orderId"));
            if (order != null) {
                order.addProperty("addOrderTimes", i(order, "addOrderTimes") + i(x, "num"));
                order.addProperty("extraAmount", f(order, "extraAmount") + f(x, "amount"));
                order.addProperty("payablePrice", f(order, "payablePrice") + f(x, "amount"));
                order.addProperty("actualPaymentPrice", f(order, "actualPaymentPrice") + f(x, "amount"));
                notify(s(order, "playmateStaffId"), 0, "订单增时", "用户为订单增加了" + i(x, "num") + s(order, "unit"));
            }
            return true;
        }
        JsonObject p = byId(publishes, id);
        if (p != null && i(p, "payState") == 0) {
            p.addProperty("payState", 2);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- paging and values

    /** One page of rows as the app's list beans read it: rows, lastPage, total. Pages count from 1 (0 is the first page too). */
    static JsonObject page(List<JsonObject> rows, StubServer.Req r) {
        int size = r.i("pageSize", r.i("limit", 10));
        if (size <= 0) size = 10;
        int page = Math.max(1, r.i("currentPage", r.i("page", 1)));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray out = new JsonArray();
        for (JsonObject o : rows.subList(from, to)) out.add(o);
        JsonObject res = new JsonObject();
        res.add("rows", out);
        res.addProperty("lastPage", to >= rows.size());
        res.addProperty("total", rows.size());
        return res;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String fileUrl(String key) {
        return baseUrl + "files/" + key;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return "true".equals(v) ? 1 : 0;
        }
    }

    static float f(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^-?\\d+(\\.\\d+)?").matcher(v.trim());
        return m.find() ? Float.parseFloat(m.group()) : 0;
    }

    static JsonArray arr(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        String v = e.getAsString().trim();
        if (v.startsWith("[")) return JsonParser.parseString(v).getAsJsonArray();
        JsonArray a = new JsonArray();
        for (String part : v.split(",")) {
            if (!part.trim().isEmpty()) a.add(part.trim());
        }
        return a;
    }

    static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : arr(e)) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        return out;
    }

    static void put(JsonObject o, String k, Number v) {
        if (!o.has(k)) o.addProperty(k, v);
    }

    static void put(JsonObject o, String k, String v) {
        if (!o.has(k) && v != null) o.addProperty(k, v);
    }

    static void add(JsonObject o, String k, float v) {
        o.addProperty(k, round(f(o, k) + v));
    }

    static float round(float v) {
        return Math.round(v * 100) / 100f;
    }

    static String fmt(float v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(round(v));
    }

    /** A one-line skuField list: [{uniPrice, unitName[, chargeField]}]. */
    static JsonArray sku(String uniPrice, String unitName, JsonElement chargeField) {
        JsonArray a = new JsonArray();
        a.add(obj("uniPrice", uniPrice, "unitName", unitName, "chargeField", chargeField));
        return a;
    }

    /** A copy of the list with x at index at (at the end when the list is shorter). */
    static JsonArray insert(JsonArray a, int at, JsonElement x) {
        JsonArray out = new JsonArray();
        for (int n = 0; n < a.size(); n++) {
            if (n == at) out.add(x);
            out.add(a.get(n));
        }
        if (a.size() <= at) out.add(x);
        return out;
    }

    /** A record from key / value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n + 1 < kv.length; n += 2) {
            Object v = kv[n + 1];
            String k = (String) kv[n];
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Copies the listed request parameters that are present into the record. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) to.add(k, from.get(k).deepCopy());
        }
    }

    /** A list parameter (skillField, chargeField, staffIds...) as a JSON array, whether sent as array, JSON text or comma list. */
    static JsonArray fields(JsonObject p, String k) {
        JsonElement e = p.get(k);
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) e = JsonParser.parseString(e.getAsString());
        if (e != null && e.isJsonObject()) {
            JsonArray one = new JsonArray();
            one.add(e);
            return one;
        }
        return arr(e);
    }
}
