// Stands in for the app server's order service: order states, their history, the views each role reads, and settlement when an order ends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Order states as the app's order adapters read them: 0 unpaid, 11 waiting for an agent to assign a
 * companion, 1 waiting for the companion to accept, 2 accepted, 21 set out, 22 arrived, 3 in service,
 * 41 served (user confirms), 4 to comment, 43 commented, 42 after-sale, 83 after-sale refused,
 * 820 refunded, 5 cancelled by the user, 51 cancelled by the companion, 8 closed.
 */
final class Orders {

    static final int[] DOING = {2, 21, 22, 3, 41};

    private Orders() {
    }

    static String roleName(int role) {
        switch (role) {
            case Store.PLAYMATE: return "嗒嗒";
            case Store.AGENT: return "代理";
            case Store.PARTNER: return "搭档";
            default: return "用户";
        }
    }

    /** A new order for a catalogue skill, unpaid (state 0), with its first history line. */
    static JsonObject create(Store st, JsonObject child, String userId, String playmateId, float unitPrice, int qty, String byId, String descr) {
        String parentId = Store.s(child, "playParentId");
        JsonObject o = Store.obj("id", st.newId(), "gamePlayerStaffId", userId, "playmateStaffId", playmateId,
                "playSkillId", Store.s(child, "id"), "skullId", Store.s(child, "id"), "playParentId", parentId,
                "skillTypeName", Store.s(st.skillParent(parentId), "nickName"), "skillTitle", Store.s(child, "nickName"),
                "descr", Store.s(child, "nickName"), "cover", Store.s(child, "cover"), "unit", Store.s(child, "unit"),
                "skillProjectType", Store.i(child, "projectType"), "unitPrice", unitPrice, "quantity", qty, "discountAmount", 0,
                "extraAmount", 0, "payablePrice", Store.round(unitPrice * qty), "actualPaymentPrice", Store.round(unitPrice * qty), "payState", 0, "state", 0,
                "createTime", Store.now(), "isUserUpdateDaDa", 0, "addOrderTimes", 0, "objectSnapshot", child.toString(),
                "playOrderFormStateRecordVos", new JsonArray());
        setState(st, o, 0, byId, descr);
        st.orders.add(o);
        return o;
    }

    static void setState(Store st, JsonObject order, int state, String byStaffId, String descr) {
        setState(st, order, state, byStaffId, descr, null);
    }

    static void setState(Store st, JsonObject order, int state, String byStaffId, String descr, String pictures) {
        JsonObject by = st.byId(st.staff, byStaffId);
        JsonObject rec = Store.obj("id", st.newId(), "playOrderFormId", Store.s(order, "id"), "createdId", byStaffId,
                "merchantId", "1", "descr", descr);
        if (pictures != null) rec.addProperty("pictures", pictures);
        int role = by == null ? Store.USER : Store.role(by);
        rec.addProperty("staffRoleType", role);
        rec.addProperty("staffRoleTypeStr", roleName(role));
        rec.addProperty("beforeState", Store.i(order, "state"));
        rec.addProperty("afterState", state);
        rec.addProperty("createTime", Store.now());
        if (!order.has("playOrderFormStateRecordVos")) order.add("playOrderFormStateRecordVos", new JsonArray());
        order.getAsJsonArray("playOrderFormStateRecordVos").add(rec);
        order.addProperty("state", state);
        String companion = Store.s(order, "playmateStaffId");
        if (state == 2 && companion != null) {
            // the companion took this order: the user may swap the companion of their other orders still waiting on them
            for (JsonObject o : st.orders) {
                if (o != order && Store.i(o, "state") == 1 && companion.equals(Store.s(o, "playmateStaffId"))) {
                    o.addProperty("isUserUpdateDaDa", 1);
                }
            }
        }
    }

    /** Checks the order is in one of the states; else the request fails. */
    static void expect(JsonObject order, String action, int... states) {
        int s = Store.i(order, "state");
        for (int x : states) {
            if (x == s) return;
        }
        throw StubServer.fail("订单当前状态不能" + action);
    }

    /** A companion (or any staff) as OrderBean.OrderPlayerUserBean. */
    static JsonObject person(JsonObject staff, float revenue) {
        if (staff == null) return null;
        JsonObject p = Store.obj("id", Store.s(staff, "id"),
                "aliasName", Store.s(staff, Store.role(staff) == Store.PLAYMATE ? "aliasName" : "nickName"),
                "avatar", Store.s(staff, "avatar"),
                "contactNumber", Store.s(staff, "contactNumber") != null ? Store.s(staff, "contactNumber") : Store.s(staff, "account"),
                "isVirtual", Store.i(staff, "isVirtual"), "estimatedProjectRevenue", Store.round(revenue));
        return p;
    }

    /** The companion's share of an order, a fraction (0.8 is 80%): set per skill by the agent, else per companion, else the platform's. */
    static float playmateShare(Store st, JsonObject playmate, JsonObject order) {
        if (playmate == null) return 0;
        for (JsonObject b : st.benefits) {
            if (Store.s(playmate, "id").equals(Store.s(b, "staffId")) && (Store.s(order, "playSkillId").equals(Store.s(b, "playSkillId"))
                    || Store.s(order, "playParentId").equals(Store.s(b, "playSkillId")))) {
                return Store.f(b, "proportion");
            }
        }
        return playmate.has("proportion") ? Store.f(playmate, "proportion") : Store.f(st.config, "playmateProportion");
    }

    /** The order as OrderDetailBean / OrderBean.OrderSubBean read it, with the people filled from their current records. */
    static JsonObject view(Store st, JsonObject order) {
        JsonObject v = order.deepCopy();
        JsonObject playmate = st.byId(st.staff, Store.s(order, "playmateStaffId"));
        float revenue = Store.f(order, "payablePrice") * playmateShare(st, playmate, order);
        if (playmate != null) {
            v.add("playmateStaffInfoVo", person(playmate, revenue));
            v.add("userPlaymateStaffInfoVo", person(playmate, revenue));
        }
        v.add("gamePlayerStaffInfoVo", person(st.byId(st.staff, Store.s(order, "gamePlayerStaffId")), 0));
        JsonArray comm = order.has("playOrderFormCommissionVoList") ? order.getAsJsonArray("playOrderFormCommissionVoList") : new JsonArray();
        v.add("playOrderFormCommissionVoList", comm);
        if (comm.size() > 0) v.add("playOrderFormCommissionVo", comm.get(0));
        String last = null;
        for (JsonObject o : st.orders) {
            if (o != order && Store.s(o, "gamePlayerStaffId").equals(Store.s(order, "gamePlayerStaffId"))
                    && o.has("playmateStaffId") && Store.i(o, "state") >= 4 && Store.i(o, "state") < 5) {
                last = Store.s(o, "playmateStaffId");
            }
        }
        if (last != null) v.addProperty("singleHistoricalReceiver", last);
        return v;
    }

    /** Orders filtered by the list request's states / state / overdueNotAcceptedOrder, newest first, paged. */
    static JsonObject page(Store st, List<JsonObject> mine, StubServer.Req r) {
        Set<Integer> states = new TreeSet<>();
        for (JsonElement e : r.arr("states")) states.add(e.getAsInt());
        if (r.p.has("state") && !r.s("state").isEmpty()) states.add(r.i("state", 0));
        int overdue = r.i("overdueNotAcceptedOrder", -1);
        long overdueMs = (long) Store.f(st.config, "acceptMinutes") * 60_000L;
        String skillType = r.s("skillTypeName");
        String orderId = r.s("orderId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : mine) {
            int s = Store.i(o, "state");
            if (!states.isEmpty() && !states.contains(s)) continue;
            if (overdue >= 0 && s == 1) {
                boolean late = System.currentTimeMillis() - paidAt(o) > overdueMs;
                if (late != (overdue == 1)) continue;
            }
            if (skillType != null && !skillType.isEmpty() && !skillType.equals(Store.s(o, "skillTypeName"))) continue;
            if (orderId != null && !orderId.isEmpty() && !Store.s(o, "id").contains(orderId)) continue;
            rows.add(view(st, o));
        }
        Collections.reverse(rows);
        return Store.page(rows, r);
    }

    static long paidAt(JsonObject o) {
        return o.has("paidAt") ? o.get("paidAt").getAsLong() : System.currentTimeMillis();
    }

    /** Order counts by state as the corner labels read them ("3" counts every state of the doing tab). */
    static JsonObject cornerLabels(List<JsonObject> mine, Store st) {
        int[] keys = {0, 1, 2, 3, 4, 11, 42, 87};
        JsonObject m = new JsonObject();
        long overdueMs = (long) Store.f(st.config, "acceptMinutes") * 60_000L;
        for (int k : keys) {
            int n = 0;
            for (JsonObject o : mine) {
                int s = Store.i(o, "state");
                if (k == 3) {
                    for (int d : DOING) if (d == s) n++;
                } else if (k == 87) {
                    if (s == 1 && System.currentTimeMillis() - paidAt(o) > overdueMs) n++;
                } else if (s == k) {
                    n++;
                }
            }
            m.addProperty(String.valueOf(k), String.valueOf(n));
        }
        return m;
    }

    /** The user confirmed the service: the companion, the companion's agent and the user's bound partner are paid their shares. */
    static void settle(Store st, JsonObject order) {
        float paid = Store.f(order, "actualPaymentPrice");
        JsonArray comm = new JsonArray();
        JsonObject playmate = st.byId(st.staff, Store.s(order, "playmateStaffId"));
        float rest = paid;
        if (playmate != null) {
            float share = playmateShare(st, playmate, order);
            rest -= commission(st, comm, playmate, paid, share, order, "订单收入");
        }
        JsonObject user = st.byId(st.staff, Store.s(order, "gamePlayerStaffId"));
        JsonObject partner = user == null ? null : st.byId(st.staff, Store.s(user, "partnerStaffId"));
        if (partner != null) {
            JsonObject rel = null;
            for (JsonObject p : st.partners) {
                if (Store.s(partner, "id").equals(Store.s(p, "partnerStaffId"))) rel = p;
            }
            float share = rel == null ? Store.f(st.config, "partnerProportion") : Store.f(rel, "proportion");
            float amount = commission(st, comm, partner, rest, share, order, "搭档分成");
            rest -= amount;
            if (rel != null) rel.addProperty("cumulativeIncome", Store.f(rel, "cumulativeIncome") + amount);
        }
        JsonObject agent = st.byId(st.staff, Store.s(order, "agentStaffId"));
        if (agent != null) {
            float share = Store.f(agent, "proportion");
            commission(st, comm, agent, rest, share == 0 ? 1 : share, order, "代理分成");
        }
        order.add("playOrderFormCommissionVoList", comm);
    }

    private static float commission(Store st, JsonArray comm, JsonObject staff, float base, float share, JsonObject order, String remark) {
        float amount = Store.round(base * share);
        st.credit(staff, amount, 1, remark, order);
        JsonObject c = Store.obj("id", st.newId(), "commission", amount, "amount", amount, "proportion", share,
                "grade", Store.role(staff) == Store.AGENT ? Store.i(staff, "grade") : null, "merchantRoleType", Store.role(staff), "state", 1, "remark", remark,
                "createTime", Store.now());
        JsonObject dto = new JsonObject();
        Store.copy(staff, dto, "id", "nickName", "account", "avatar", "merchantId", "createTime");
        c.add("merchantStaffDto", dto);
        comm.add(c);
        return amount;
    }
}
