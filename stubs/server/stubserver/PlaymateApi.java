// Stands in for the app server's companion side (app/playmate/*): profile, skills, work state, grabbing requests, serving orders, income and withdrawals.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static stubserver.Store.copy;
import static stubserver.Store.f;
import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;

final class PlaymateApi {

    static final String[] PROFILE = {"aliasName", "avatar", "age", "sex", "height", "weight", "label", "descr", "lifePhotos",
            "market", "economize", "distinguish", "addressLatitude", "addressLongitude", "acceptanceDistance", "contactNumber",
            "orderReceivingAddress", "workHours", "idName", "idNumber", "frontOfIDCard", "reverseOfIDCard", "businessLicense",
            "workInQualification", "other", "corporateName", "declarantSign", "applyDate", "isVirtual"};

    private PlaymateApi() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        srv.open("app/playmate/homeSkillList", r -> st.skills);
        srv.open("app/playmate/playmateSkillCommentPage", r -> UserApi.comments(st, r));
        srv.on("app/playmate/update", r -> {
            copy(r.p, r.me, "avatar", "gender", "nickName");
            if (r.p.has("nickName")) r.me.addProperty("aliasName", r.s("nickName"));
            if (r.p.has("gender")) r.me.addProperty("sex", r.i("gender", 0));
            return null;
        });
        srv.on("app/playmate/info", r -> info(st, me(r), false));
        srv.on("app/playmate/infoUpdate", r -> {
            profile(r.p, me(r));
            return null;
        });
        srv.on("app/playmate/onWork", r -> {
            JsonObject me = me(r);
            if (i(me, "state") != 1) throw fail("入驻审核通过后才能上班");
            me.addProperty("workState", 1);
            return null;
        });
        srv.on("app/playmate/offWork", r -> {
            JsonObject me = me(r);
            for (JsonObject o : st.orders) {
                if (r.myId().equals(s(o, "playmateStaffId")) && (i(o, "state") == 3)) throw fail("您有进行中的订单，暂不能下班");
            }
            me.addProperty("workState", 0);
            return null;
        });
        srv.on("app/playmate/cityAgent", r -> UserApi.cityAgentId(st, r));
        srv.on("app/playmate/reportAudio", r -> UserApi.reportAudio(st, r));
        UserApi.messages(srv, "app/playmate/");

        // ------------------------------------------------------------ skills
        srv.on("app/playmate/skillList", r -> skillTree(st, st.where(st.playSkills, ps -> r.myId().equals(s(ps, "staffId")))));
        srv.on("app/playmate/applyForSkillInfo", r -> {
            JsonObject d = UserApi.publishDetail(st, r.need("skillId"));
            JsonObject mine = skillOf(st, r.myId(), r.s("skillId"));
            if (mine != null) copy(mine, d, "skillField", "chargeField", "auditingField", "skuField");
            return d;
        });
        srv.on("app/playmate/applyToActivateSkills", r -> {
            me(r);
            applySkills(st, r, r.myId());
            if (r.me.has("agentId")) st.notify(s(r.me, "agentId"), 2, "技能申请", s(r.me, "aliasName") + " 申请开通技能，请审核");
            return null;
        });
        srv.on("app/playmate/updateSkills", r -> {
            JsonObject ps = r.s("id") != null ? st.byId(st.playSkills, r.s("id")) : skillOf(st, r.myId(), r.need("playSkillId"));
            if (ps == null || !r.myId().equals(s(ps, "staffId"))) throw fail("技能不存在");
            boolean audit = r.p.has("auditingField") && !Store.fields(r.p, "auditingField").equals(ps.get("auditingField"));
            skillFields(r, ps);
            st.fillSkill(ps);
            if (audit) ps.addProperty("state", 0);
            return null;
        });

        // ------------------------------------------------------------ requests to grab
        srv.on("app/playmate/projectPag", r -> {
            String parent = r.s("parenSkullId");
            List<JsonObject> open = st.where(st.publishes, p -> i(p, "state") == 0 && i(p, "payState") == 2
                    && (parent == null || parent.isEmpty() || parent.equals(s(p, "parenSkullId"))));
            r.p.remove("states");
            return UserApi.publishPage(st, open, r);
        });
        srv.on("app/playmate/grabOrder", r -> {
            JsonObject me = me(r);
            JsonObject p = st.need(st.publishes, r.need("id"), "需求");
            if (i(p, "state") != 0 || i(p, "payState") != 2) throw fail("该需求已被接单或已取消");
            if (skillOf(st, r.myId(), s(p, "skullId")) == null) throw fail("您未开通该技能，不能接单");
            p.addProperty("state", 1);
            p.addProperty("playmateStaffId", r.myId());
            JsonObject child = st.skillChild(s(p, "skullId"));
            JsonObject o = Orders.create(st, child, s(p, "createdId"), r.myId(), f(p, "payablePrice"), 1, s(p, "createdId"), "用户发布需求");
            o.addProperty("publishId", s(p, "id"));
            o.addProperty("descr", s(p, "skillFieldStr"));
            o.addProperty("actualPaymentPrice", f(p, "payablePrice"));
            o.addProperty("payState", 2);
            o.addProperty("paidAt", System.currentTimeMillis());
            copy(p, o, "cover", "timeSlot", "skillField", "chargeField", "playerAddressId", "playerAddressDetails");
            if (me.has("agentId")) o.addProperty("agentStaffId", s(me, "agentId"));
            Orders.setState(st, o, 2, r.myId(), "嗒嗒抢单");
            st.notify(s(p, "createdId"), 0, "需求已被接单", s(me, "aliasName") + " 接了您发布的" + s(p, "skillTypeName"));
            return null;
        });

        // ------------------------------------------------------------ orders
        srv.on("app/playmate/myOrderPag", r -> Orders.page(st, mine(st, r), r));
        srv.on("app/playmate/orderInfo", r -> Orders.view(st, myOrder(st, r)));
        srv.on("app/playmate/receivingOrder", r -> step(st, r, "接单", 2, "嗒嗒已接单", 1));
        srv.on("app/playmate/setOut", r -> step(st, r, "出发", 21, "嗒嗒已出发", 2));
        srv.on("app/playmate/reachOrder", r -> {
            step(st, r, "到达", 22, "嗒嗒已到达" + (r.s("addressDetail") == null ? "" : "：" + r.s("addressDetail")), 21);
            startLater(st, myOrder(st, r));
            return null;
        });
        srv.on("app/playmate/startOrder", r -> step(st, r, "开始服务", 3, "嗒嗒开始服务", 2, 22));
        srv.on("app/playmate/endOrder", r -> step(st, r, "结束服务", 41, "嗒嗒服务完成，待用户确认", 3));

        // ------------------------------------------------------------ money
        srv.on("app/playmate/cancel", r -> income(st, r.me));
        srv.on("app/playmate/incomePage", r -> incomePage(st, r, r.myId()));
        srv.on("app/playmate/bindWithdrawalAccount", r -> bindAccount(r));
        srv.on("app/playmate/withdrawal", r -> {
            UserApi.checkCode(st, s(r.me, "account"), r.need("code"));
            return withdraw(st, r);
        });
        srv.on("app/playmate/withdrawalPage", r -> withdrawalPage(st, r, r.myId()));
        srv.on("app/playmate/fansPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where(st.collections, c -> r.myId().equals(s(c, "collectionStaffId")))) {
                JsonObject fan = st.byId(st.staff, s(c, "createdId"));
                if (fan == null) continue;
                JsonObject v = Store.obj("staffId", s(fan, "id"), "aliasName", s(fan, "nickName"), "avatar", s(fan, "avatar"), "sex", i(fan, "gender"));
                copy(c, v, "id", "createTime", "collectionStaffId", "createdId");
                rows.add(v);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject me(StubServer.Req r) {
        if (Store.role(r.me) != Store.PLAYMATE) throw fail("请切换到嗒嗒身份");
        return r.me;
    }

    private static List<JsonObject> mine(Store st, StubServer.Req r) {
        return st.where(st.orders, o -> r.myId().equals(s(o, "playmateStaffId")));
    }

    private static JsonObject myOrder(Store st, StubServer.Req r) {
        return UserApi.mineOnly(st.need(st.orders, r.need("id"), "订单"), r, "playmateStaffId");
    }

    private static Object step(Store st, StubServer.Req r, String action, int to, String descr, int... from) {
        JsonObject o = myOrder(st, r);
        Orders.expect(o, action, from);
        Orders.setState(st, o, to, r.myId(), descr, r.s("statePicture"));
        if (r.s("statePicture") != null) o.addProperty(to == 3 ? "startPicture" : "endPicture", r.s("statePicture"));
        st.notify(s(o, "gamePlayerStaffId"), 0, "订单进度", descr + "：" + s(o, "skillTitle"));
        if (to == 41 && o.has("publishId")) {
            JsonObject p = st.byId(st.publishes, s(o, "publishId"));
            if (p != null) p.addProperty("state", 3);
        }
        return null;
    }

    /**
     * No screen sends a start for an arrived order (22): as the backend does, its service starts by
     * itself after the setting stub.startDelaySeconds (default 60).
     */
    private static void startLater(Store st, JsonObject o) {
        long delay = Long.parseLong(System.getProperty("stub.startDelaySeconds", "60"));
        st.timer.schedule(() -> {
            synchronized (st) {
                if (i(o, "state") != 22) return;
                Orders.setState(st, o, 3, s(o, "playmateStaffId"), "嗒嗒开始服务");
                st.notify(s(o, "gamePlayerStaffId"), 0, "订单进度", "嗒嗒开始服务：" + s(o, "skillTitle"));
            }
        }, delay, TimeUnit.SECONDS);
    }

    static void profile(JsonObject p, JsonObject pm) {
        copy(p, pm, PROFILE);
        if (p.has("lat") && !p.has("addressLatitude")) pm.add("addressLatitude", p.get("lat"));
        if (p.has("lon") && !p.has("addressLongitude")) pm.add("addressLongitude", p.get("lon"));
        if (s(pm, "aliasName") != null) pm.addProperty("nickName", s(pm, "aliasName"));
        if (s(pm, "aliasName") == null) throw fail("请填写昵称");
    }

    /** Adds the skills a settle-in or activation request asks for, each waiting for the agent's review. */
    static void applySkills(Store st, StubServer.Req r, String staffId) {
        List<JsonObject> asks = new ArrayList<>();
        for (JsonElement e : Store.arr(Store.fields(r.p, "playSkillStaffRelReqList"))) {
            if (e.isJsonObject()) asks.add(e.getAsJsonObject());
        }
        if (asks.isEmpty()) {
            for (JsonObject item : r.items()) if (s(item, "playSkillId") != null) asks.add(item);
        }
        for (JsonObject ask : asks) {
            String skillId = s(ask, "playSkillId");
            if (st.skillChild(skillId) == null) throw fail("项目不存在");
            JsonObject ps = skillOf(st, staffId, skillId);
            if (ps == null) {
                ps = new JsonObject();
                ps.addProperty("staffId", staffId);
                ps.addProperty("playSkillId", skillId);
                st.playSkills.add(ps);
            }
            StubServer.Req one = new StubServer.Req();
            one.p = ask;
            skillFields(one, ps);
            ps.addProperty("state", 0);
            ps.addProperty("createTime", Store.now());
            st.fillSkill(ps);
        }
    }

    private static void skillFields(StubServer.Req r, JsonObject ps) {
        for (String k : new String[]{"skillField", "chargeField", "auditingField"}) {
            if (r.p.has(k)) ps.add(k, Store.fields(r.p, k));
        }
        if (r.p.has("skuField")) {
            ps.add("skuField", Store.fields(r.p, "skuField"));
        } else if (r.p.has("uniPrice")) {
            ps.add("skuField", Store.sku(r.s("uniPrice"), r.s("unitName"), null));
        }
    }

    /** A companion's skill by catalogue id (or by its own id). */
    static JsonObject skillOf(Store st, String staffId, String skillId) {
        for (JsonObject ps : st.playSkills) {
            if (staffId.equals(s(ps, "staffId")) && (skillId.equals(s(ps, "playSkillId")) || skillId.equals(s(ps, "id")))) return ps;
        }
        return null;
    }

    /** Skills grouped under their first-level item, as PlaySkillNewParentBean / AgentVerifyParentBean. */
    static JsonArray skillTree(Store st, List<JsonObject> list) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject ps : list) {
            String parentId = s(ps, "playParentId");
            JsonObject g = groups.get(parentId);
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", parentId);
                g.addProperty("playParentId", parentId);
                g.addProperty("nickName", s(st.skillParent(parentId), "nickName"));
                g.addProperty("staffId", s(ps, "staffId"));
                g.add("children", new JsonArray());
                groups.put(parentId, g);
            }
            JsonObject c = ps.deepCopy();
            c.addProperty("skillName", s(ps, "nickName"));
            c.addProperty("parentSkillName", s(g, "nickName"));
            c.addProperty("skillState", i(ps, "state"));
            g.getAsJsonArray("children").add(c);
        }
        JsonArray a = new JsonArray();
        groups.values().forEach(a::add);
        return a;
    }

    /** A companion as PlayerDetailInfoBean; approvedOnly keeps the skills users may book. */
    static JsonObject info(Store st, JsonObject pm, boolean approvedOnly) {
        if (Store.role(pm) != Store.PLAYMATE) throw fail("嗒嗒不存在");
        JsonObject v = new JsonObject();
        copy(pm, v, PROFILE);
        copy(pm, v, "state");
        v.addProperty("workState", approvedOnly ? UserApi.workState(st, pm) : i(pm, "workState"));
        v.addProperty("id", s(pm, "id"));
        v.addProperty("staffId", s(pm, "id"));
        if (!v.has("contactNumber")) v.addProperty("contactNumber", s(pm, "account"));
        JsonArray groups = new JsonArray();
        Map<String, JsonObject> byParent = new LinkedHashMap<>();
        for (JsonObject ps : st.playSkills) {
            if (!s(pm, "id").equals(s(ps, "staffId")) || (approvedOnly && i(ps, "state") != 1)) continue;
            JsonObject g = byParent.get(s(ps, "playParentId"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", s(ps, "playParentId"));
                g.addProperty("playParentId", s(ps, "playParentId"));
                g.addProperty("nickName", s(st.skillParent(s(ps, "playParentId")), "nickName"));
                g.add("children", new JsonArray());
                byParent.put(s(ps, "playParentId"), g);
                groups.add(g);
            }
            JsonObject child = st.skillChild(s(ps, "playSkillId"));
            JsonObject c = new JsonObject();
            copy(child, c, "cover", "hdCover", "unit", "type", "projectType", "timeSlot");
            copy(ps, c, "id", "playSkillId", "playParentId", "nickName", "skillField", "chargeField");
            JsonArray sku = Store.arr(ps.get("skuField"));
            float price = sku.size() > 0 ? f(sku.get(0).getAsJsonObject(), "uniPrice") : f(child, "price");
            if (sku.size() > 0 && s(sku.get(0).getAsJsonObject(), "unitName") != null) c.addProperty("unit", s(sku.get(0).getAsJsonObject(), "unitName"));
            c.addProperty("price", price);
            c.addProperty("unitPrice", price);
            c.addProperty("skillTitle", s(ps, "nickName"));
            int served = 0, good = 0, rated = 0;
            for (JsonObject o : st.orders) {
                if (s(pm, "id").equals(s(o, "playmateStaffId")) && s(ps, "playSkillId").equals(s(o, "playSkillId")) && i(o, "state") >= 4 && i(o, "state") < 5) served++;
            }
            for (JsonObject cm : st.comments) {
                if (s(pm, "id").equals(s(cm, "commentedOnStaffId")) && s(ps, "playSkillId").equals(s(cm, "playSkillId"))) {
                    rated++;
                    if (i(cm, "fiveStarRating") >= 4) good++;
                }
            }
            c.addProperty("serviceFrequency", served);
            c.addProperty("purchasedTimes", served);
            c.addProperty("positiveRating", rated == 0 ? 100 : Store.round(good * 100f / rated));
            g.getAsJsonArray("children").add(c);
        }
        v.add("playSkillStaffRelList", groups);
        return v;
    }

    /** A staff's account as MyIncomeBean. */
    static JsonObject income(Store st, JsonObject who) {
        JsonObject v = new JsonObject();
        copy(who, v, "balance", "cashBalance", "frozenAmount", "cumulativeGain", "weChatAccount", "alipayAccount", "proportion");
        v.addProperty("id", s(who, "id"));
        v.addProperty("staffId", s(who, "id"));
        v.addProperty("merchantStaffId", s(who, "id"));
        v.addProperty("merchantId", "1");
        v.addProperty("accountType", Store.role(who));
        v.addProperty("profitSharingRatio", f(who, "proportion"));
        int orders = 0;
        for (JsonObject o : st.orders) {
            if (s(who, "id").equals(s(o, "playmateStaffId")) || s(who, "id").equals(s(o, "agentStaffId"))) orders++;
        }
        v.addProperty("orderNums", String.valueOf(orders));
        int subAgents = st.where(st.staff, x -> s(who, "id").equals(s(x, "parentId"))).size();
        int subPlaymates = st.where(st.staff, x -> s(who, "id").equals(s(x, "agentId"))).size();
        v.addProperty("subAgent", String.valueOf(subAgents));
        v.addProperty("subPlayWithMe", String.valueOf(subPlaymates));
        v.addProperty("recruitNewPlayers", st.where(st.staff, x -> s(who, "id").equals(s(x, "partnerStaffId"))).size());
        v.addProperty("warningSwitch", i(who, "warningSwitch"));
        return v;
    }

    static JsonObject incomePage(Store st, StubServer.Req r, String staffId) {
        List<JsonObject> rows = st.where(st.incomes, x -> staffId.equals(s(x, "staffId")));
        Collections.reverse(rows);
        return Store.page(rows, r);
    }

    static Object bindAccount(StubServer.Req r) {
        if (r.s("alipayAccount") == null && r.s("weChatAccount") == null) throw fail("请填写提现账号");
        copy(r.p, r.me, "alipayAccount", "weChatAccount", "idName", "idNum");
        return null;
    }

    static Object withdraw(Store st, StubServer.Req r) {
        float amount = r.f("amount");
        if (amount <= 0) throw fail("请输入提现金额");
        if (amount > f(r.me, "cashBalance") - f(r.me, "frozenAmount")) throw fail("可提现余额不足");
        JsonObject w = Store.obj("id", st.newId(), "staffId", r.myId(), "createdId", r.myId(), "merchantId", "1",
                "staffName", r.s("idName") != null ? r.s("idName") : s(r.me, "nickName"), "account", r.s("withdrawalAccount"),
                "remarks", r.s("transactionPay"), "staffRoleType", Store.role(r.me), "amount", amount, "state", 0,
                "createTime", Store.now());
        st.withdrawals.add(w);
        st.credit(r.me, -amount, 2, "提现 " + Store.fmt(amount), null);
        return null;
    }

    static JsonObject withdrawalPage(Store st, StubServer.Req r, String staffId) {
        List<JsonObject> rows = st.where(st.withdrawals, x -> staffId.equals(s(x, "staffId")));
        Collections.reverse(rows);
        return Store.page(rows, r);
    }
}
