// Stands in for the app server's agent and partner side (app/agent/*, app/partner/*): juniors, companions, partners, reviews, prices, benefits, orders, money and trends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static stubserver.Store.copy;
import static stubserver.Store.f;
import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;

final class AgentApi {

    private AgentApi() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        UserApi.messages(srv, "app/agent/");
        srv.on("app/agent/orderCornerLabel", r -> Orders.cornerLabels(areaOrders(st, me(r)), st));
        srv.on("app/agent/orderOverview", r -> {
            List<JsonObject> mine = areaOrders(st, me(r));
            String today = Store.now().substring(0, 10);
            JsonObject v = Store.obj("allOrders", mine.size(),
                    "inProgressOrders", st.where(mine, o -> java.util.Arrays.stream(Orders.DOING).anyMatch(x -> x == i(o, "state"))).size(),
                    "todaySOrders", st.where(mine, o -> s(o, "createTime").startsWith(today)).size());
            return v;
        });

        // ------------------------------------------------------------ trends
        srv.on("app/agent/revenueFlowTrend", r -> trend(r, incomesOf(st, target(st, r)), x -> f(x, "commission")));
        srv.on("app/agent/playWithMeRevenueFlowTrend", r -> trend(r, incomesOf(st, target(st, r)), x -> f(x, "commission")));
        srv.on("app/agent/partnerMeRevenueFlowTrend", r -> trend(r, incomesOf(st, target(st, r)), x -> f(x, "commission")));
        srv.on("app/agent/playWithOrderDate", r -> {
            String id = s(target(st, r), "id");
            return trend(r, st.where(st.orders, o -> id.equals(s(o, "playmateStaffId")) || id.equals(s(o, "agentStaffId"))), x -> 1f);
        });
        srv.on("app/agent/partnerOrderDate", r -> {
            String id = s(target(st, r), "id");
            return trend(r, st.where(st.orders, o -> id.equals(s(st.byId(st.staff, s(o, "gamePlayerStaffId")), "partnerStaffId"))), x -> 1f);
        });
        srv.on("app/agent/dailyActiveUsers", r -> {
            List<JsonObject> active = new ArrayList<>();
            for (JsonObject u : st.staff) {
                if (Store.role(u) == Store.USER && u.has("loginTime")) {
                    active.add(Store.obj("createTime", s(u, "loginTime")));
                }
            }
            return trend(r, active, x -> 1f);
        });

        // ------------------------------------------------------------ settle-in applications
        srv.on("app/agent/settleIn/save", r -> {
            JsonObject a = Store.obj("id", st.newId(), "createdId", r.myId(), "state", 0, "createTime", Store.now());
            copy(r.p, a, "companyName", "companySize", "remark", "targetCity", "telephone");
            if (s(a, "telephone") == null || s(a, "targetCity") == null) throw fail("请填写联系电话和意向城市");
            st.agentApplies.add(a);
            JsonObject agent = st.cityAgent(s(a, "targetCity"));
            if (agent != null) st.notify(s(agent, "id"), 2, "代理申请", s(a, "companyName") + " 申请成为" + s(a, "targetCity") + "代理");
            return null;
        });
        srv.on("app/agent/settleIn/page", r -> {
            JsonObject me = me(r);
            List<JsonObject> rows = st.where(st.agentApplies, a -> cities(st, me).contains(s(a, "targetCity")));
            Collections.reverse(rows);
            return Store.page(rows, r);
        });

        // ------------------------------------------------------------ cities, prices, skills, benefits
        srv.on("app/agent/authorizedCityList", r -> {
            // Cities an agent outside my own line already holds exclusively for the skill: the city pickers grey them out.
            JsonArray a = new JsonArray();
            List<String> line = new ArrayList<>();
            for (JsonObject x = me(r); x != null && line.size() < 10; x = st.byId(st.staff, s(x, "parentId"))) line.add(s(x, "id"));
            for (JsonObject x : st.staff) {
                if (Store.role(x) != Store.AGENT || line.contains(s(x, "id"))) continue;
                JsonObject b = r.s("playSkillId") == null ? null : benefit(st, s(x, "id"), r.s("playSkillId"));
                for (JsonElement e : Store.arr(b != null && b.has("authCityList") ? b.get("authCityList") : x.get("authCityList"))) {
                    if (e.isJsonObject() && i(e.getAsJsonObject(), "isExclusive") == 1) a.add(e);
                }
            }
            return a;
        });
        srv.on("app/agent/skillPriceList", r -> {
            JsonArray a = new JsonArray();
            String city = r.need("city");
            for (JsonObject p : st.skillPrices) {
                if (r.myId().equals(s(p, "staffId")) && city.equals(s(p, "city"))) a.add(p);
            }
            return a;
        });
        srv.on("app/agent/skillPriceSave", r -> savePrice(st, r));
        srv.on("app/agent/skillPriceUpdate", r -> savePrice(st, r));
        srv.on("app/agent/juniorSkillList", r -> skillsOf(st, r.s("staffId") != null && !r.s("staffId").isEmpty() ? r.s("staffId") : r.myId()));
        srv.on("app/agent/skillList", r -> skillsOf(st, r.myId()));
        srv.on("app/agent/applyForSkillInfo", r -> UserApi.publishDetail(st, r.need("skillId")));
        srv.on("app/agent/playWithSkillPage", r -> {
            String id = r.s("staffId") != null ? r.s("staffId") : r.myId();
            JsonArray tree = PlaymateApi.skillTree(st, st.where(st.playSkills, ps -> id.equals(s(ps, "staffId"))));
            JsonObject pm = st.byId(st.staff, id);
            for (JsonElement g : tree) {
                JsonObject b = benefit(st, id, s(g.getAsJsonObject(), "playParentId"));
                g.getAsJsonObject().addProperty("proportion", b != null ? f(b, "proportion") : f(pm, "proportion"));
                g.getAsJsonObject().addProperty("playSkillId", s(g.getAsJsonObject(), "playParentId"));
            }
            return tree;
        });
        srv.on("app/agent/modifyTheDistributionOfPlaymates", r -> benefits(st, r));
        srv.on("app/agent/setUpProfitSharing", r -> benefits(st, r));

        // ------------------------------------------------------------ juniors, companions, partners
        srv.on("app/agent/addJuniorAgent", r -> {
            JsonObject me = me(r);
            String phone = UserApi.phone(r.need("account"));
            if (st.roleOf(phone, Store.AGENT) != null) throw fail("该手机号已是代理");
            JsonObject a = UserApi.newStaff(st, phone, Store.AGENT);
            if (r.s("nickName") != null) a.addProperty("nickName", r.s("nickName"));
            a.addProperty("parentId", r.myId());
            a.addProperty("grade", i(me, "grade") + 1);
            a.addProperty("city", r.s("city") != null ? r.s("city") : s(me, "city"));
            a.addProperty("proportion", r.f("proportion"));
            a.addProperty("isExclusive", r.i("isExclusive", 0));
            if (r.p.has("authCityList")) a.add("authCityList", Store.fields(r.p, "authCityList"));
            List<JsonObject> rels = new ArrayList<>();
            for (JsonElement e : Store.arr(Store.fields(r.p, "playAgenStaffRelReqList"))) rels.add(e.getAsJsonObject());
            if (rels.isEmpty() && r.s("playSkillId") != null) rels.add(r.p);
            for (JsonObject rel : rels) {
                StubServer.Req one = new StubServer.Req();
                one.p = rel;
                one.me = r.me;
                setBenefit(st, one, a);
            }
            st.notify(s(a, "id"), 2, "成为代理", s(me, "nickName") + " 添加您为下级代理");
            return null;
        });
        srv.on("app/agent/juniorAgentPage", r -> persons(st, r, juniors(st, r), 0));
        srv.on("app/agent/accountBanAgentPage", r -> persons(st, r, juniors(st, r), 1));
        srv.on("app/agent/juniorAgentPlayWithMePage", r -> playmates(st, r, false, 0));
        srv.on("app/agent/accountBanPlayWithMePage", r -> playmates(st, r, false, 1));
        srv.on("app/agent/assignableCompanionPage", r -> playmates(st, r, true, 0));
        srv.on("app/agent/accountBan", r -> {
            JsonObject t = underMe(st, r, r.need("staffId"));
            t.addProperty("staffState", 1);
            t.addProperty("workState", 0);
            for (JsonObject p : st.partners) if (s(t, "id").equals(s(p, "partnerStaffId"))) p.addProperty("staffState", 1);
            return null;
        });
        srv.on("app/agent/unseal", r -> {
            JsonObject t = underMe(st, r, r.need("staffId"));
            t.addProperty("staffState", 0);
            for (JsonObject p : st.partners) if (s(t, "id").equals(s(p, "partnerStaffId"))) p.addProperty("staffState", 0);
            st.notify(s(t, "id"), 2, "账号已解封", "您的账号已解封");
            return null;
        });
        srv.on("app/agent/addPlaymate", r -> {
            me(r);
            String phone = UserApi.phone(r.need("account"));
            JsonObject pm = st.roleOf(phone, Store.PLAYMATE);
            if (pm != null && pm.has("agentId") && !r.myId().equals(s(pm, "agentId"))) throw fail("该手机号已是其他代理的嗒嗒");
            if (pm == null) pm = UserApi.newStaff(st, phone, Store.PLAYMATE);
            PlaymateApi.profile(r.p, pm);
            pm.addProperty("agentId", r.myId());
            pm.addProperty("state", 1);
            if (r.p.has("proportion")) pm.addProperty("proportion", r.f("proportion"));
            PlaymateApi.applySkills(st, r, s(pm, "id"));
            for (JsonObject ps : st.playSkills) if (s(pm, "id").equals(s(ps, "staffId"))) ps.addProperty("state", 1);
            // the share typed for the new companion comes with each skill
            for (JsonElement e : Store.arr(Store.fields(r.p, "playSkillStaffRelReqList"))) {
                if (!e.isJsonObject() || !e.getAsJsonObject().has("proportion")) continue;
                StubServer.Req one = new StubServer.Req();
                one.p = e.getAsJsonObject();
                one.me = r.me;
                proportion(one);
                setBenefit(st, one, pm);
            }
            return null;
        });
        srv.on("app/agent/auditList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject pm : st.where(st.staff, x -> r.myId().equals(s(x, "agentId")))) {
                for (JsonObject ps : st.where(st.playSkills, x -> s(pm, "id").equals(s(x, "staffId")))) {
                    if (i(pm, "state") == 0 || i(ps, "state") != 1) rows.add(verifyRow(st, pm, ps));
                }
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        srv.on("app/agent/auditPlayWithMeInfo", r -> PlaymateApi.info(st, underMe(st, r, r.need("staffId")), false));
        srv.on("app/agent/auditPlayWithMeSkill", r -> {
            JsonObject pm = underMe(st, r, r.need("staffId"));
            JsonObject ps = PlaymateApi.skillOf(st, s(pm, "id"), r.need("playSkillId"));
            if (ps == null) throw fail("技能不存在");
            return verifyRow(st, pm, ps);
        });
        srv.on("app/agent/toExaminePlayWith", r -> {
            JsonObject pm = underMe(st, r, r.need("staffId"));
            int state = r.i("state", 0);
            pm.addProperty("state", state);
            pm.addProperty("failureReason", r.s("failureReason"));
            JsonObject ps = r.s("playSkillId") == null ? null : PlaymateApi.skillOf(st, s(pm, "id"), r.s("playSkillId"));
            if (ps != null) ps.addProperty("state", state);
            st.notify(s(pm, "id"), 2, "入驻审核", state == 1 ? "您的入驻申请已通过" : "您的入驻申请未通过：" + r.s("failureReason"));
            return null;
        });
        srv.on("app/agent/toExaminePlayWithSkill", r -> {
            JsonObject pm = underMe(st, r, r.need("staffId"));
            JsonObject ps = PlaymateApi.skillOf(st, s(pm, "id"), r.need("playSkillId"));
            if (ps == null) throw fail("技能不存在");
            int state = r.i("state", 0);
            ps.addProperty("state", state);
            ps.addProperty("remark", r.s("failureReason"));
            st.notify(s(pm, "id"), 2, "技能审核", s(ps, "nickName") + (state == 1 ? " 已通过审核" : " 未通过审核：" + r.s("failureReason")));
            return null;
        });
        srv.on("app/agent/partnerPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : st.where(st.partners, p -> r.myId().equals(s(p, "agenStaffId")))) {
                JsonObject v = p.deepCopy();
                JsonObject ps = st.byId(st.staff, s(p, "partnerStaffId"));
                if (ps != null) {
                    v.addProperty("partnerNickName", s(ps, "nickName"));
                    v.addProperty("partnerAccount", s(ps, "account"));
                    v.addProperty("staffState", i(ps, "staffState"));
                    v.addProperty("frozenAmount", f(ps, "frozenAmount"));
                }
                rows.add(v);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        srv.on("app/agent/partnerSave", r -> {
            JsonObject me = me(r);
            String phone = UserApi.phone(r.need("account"));
            JsonObject partner = st.roleOf(phone, Store.PARTNER);
            if (partner != null) throw fail("该手机号已是搭档");
            partner = UserApi.newStaff(st, phone, Store.PARTNER);
            partner.addProperty("agentId", r.myId());
            JsonObject p = Store.obj("id", st.newId(), "partnerStaffId", s(partner, "id"), "agenStaffId", r.myId(),
                    "createdId", r.myId(), "merchantId", "1", "city", s(me, "city"), "proportion", proportion(r), "state", 1,
                    "cumulativeIncome", 0);
            st.partners.add(p);
            st.notify(s(partner, "id"), 2, "成为搭档", s(me, "nickName") + " 添加您为搭档");
            return null;
        });
        srv.on("app/agent/partnerUpdate", r -> {
            JsonObject p = UserApi.mineOnly(st.need(st.partners, r.need("id"), "搭档"), r, "agenStaffId");
            if (r.p.has("proportion")) p.addProperty("proportion", proportion(r));
            JsonObject partner = st.byId(st.staff, s(p, "partnerStaffId"));
            if (r.s("account") != null && partner != null && !r.s("account").equals(s(partner, "account"))) {
                String phone = UserApi.phone(r.s("account"));
                if (st.roleOf(phone, Store.PARTNER) != null) throw fail("该手机号已是搭档");
                partner.addProperty("account", phone);
            }
            return null;
        });

        // ------------------------------------------------------------ orders
        srv.on("app/agent/juniorAgentOrderPage", r -> {
            JsonObject who = r.s("staffId") != null && !r.s("staffId").isEmpty() ? st.need(st.staff, r.s("staffId"), "代理") : me(r);
            return Orders.page(st, areaOrders(st, who), r);
        });
        srv.on("app/agent/playWithMeOrderPage", r -> {
            String id = r.need("staffId");
            return Orders.page(st, st.where(st.orders, o -> id.equals(s(o, "playmateStaffId"))), r);
        });
        srv.on("app/agent/juniorAgentOrderInfo", r -> Orders.view(st, st.need(st.orders, r.need("id"), "订单")));
        srv.on("app/agent/assignPlaymates", r -> {
            JsonObject o = st.need(st.orders, r.need("id"), "订单");
            Orders.expect(o, "派单", 11, 1);
            JsonObject pm = underMe(st, r, r.need("playmateStaffId"));
            if (PlaymateApi.skillOf(st, s(pm, "id"), s(o, "playSkillId")) == null) throw fail("该嗒嗒未开通此技能");
            o.addProperty("playmateStaffId", s(pm, "id"));
            o.addProperty("paidAt", System.currentTimeMillis());
            Orders.setState(st, o, 1, r.myId(), "代理派单给 " + s(pm, "aliasName"));
            st.notify(s(pm, "id"), 0, "新订单", "代理为您派了一个订单：" + s(o, "skillTitle"));
            return null;
        });
        srv.on("app/agent/orderAfterSalesRefund", r -> {
            String afterId = r.need("afterSalesId");
            JsonObject o = null;
            for (JsonObject x : st.orders) {
                if (x.has("playOrderFormAfter") && afterId.equals(s(x.getAsJsonObject("playOrderFormAfter"), "id"))) o = x;
            }
            if (o == null) throw fail("售后单不存在");
            Orders.expect(o, "处理售后", 42);
            JsonObject a = o.getAsJsonObject("playOrderFormAfter");
            int state = r.i("afterSalesState", 0);
            a.addProperty("state", state);
            a.addProperty("handleReason", r.s("afterSalesReason"));
            if (state == 2) {
                float amount = r.f("afterSalesPrice");
                if (amount <= 0 || amount > f(o, "actualPaymentPrice")) throw fail("退款金额不能超过实付金额");
                a.addProperty("afterSalesPrice", amount);
                o.addProperty("refundAmount", amount);
                JsonObject agent = me(r);
                st.credit(agent, -amount, 2, "售后退款", o);
                Orders.setState(st, o, 820, r.myId(), "售后退款 " + Store.fmt(amount));
            } else {
                Orders.setState(st, o, 83, r.myId(), "售后不通过：" + r.s("afterSalesReason"));
            }
            st.notify(s(o, "gamePlayerStaffId"), 0, "售后结果", state == 2 ? "您的售后申请已退款" : "您的售后申请未通过");
            return null;
        });

        // ------------------------------------------------------------ money
        srv.on("app/agent/accountInfo", r -> PlaymateApi.income(st, target(st, r)));
        srv.on("app/agent/juniorAgentPlayWithMeAccount", r -> PlaymateApi.income(st, target(st, r)));
        srv.on("app/agent/partnerAccountInfo", r -> PlaymateApi.income(st, target(st, r)));
        srv.on("app/agent/incomeAndExpenditureDetails", r -> PlaymateApi.incomePage(st, r, r.myId()));
        srv.on("app/agent/withdrawalList", r -> PlaymateApi.withdrawalPage(st, r, r.myId()));
        srv.on("app/agent/bindWithdrawalAccount", PlaymateApi::bindAccount);
        srv.on("app/agent/withdrawal", r -> PlaymateApi.withdraw(st, r));
        srv.on("app/agent/freezeAmount", r -> freeze(st, r, 1));
        srv.on("app/agent/unfreezingAmount", r -> freeze(st, r, -1));
        srv.on("app/partner/cancel", r -> PlaymateApi.income(st, r.me));
        srv.on("app/partner/incomePage", r -> PlaymateApi.incomePage(st, r, r.myId()));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject me(StubServer.Req r) {
        if (Store.role(r.me) != Store.AGENT) throw fail("请切换到代理身份");
        return r.me;
    }

    /** The staff a request is about: staffId or the first of staffIds, else the caller. */
    private static JsonObject target(Store st, StubServer.Req r) {
        String id = r.s("staffId");
        if ((id == null || id.isEmpty()) && r.p.has("staffIds")) {
            List<String> ids = Store.strings(Store.fields(r.p, "staffIds"));
            if (!ids.isEmpty()) id = ids.get(0);
        }
        return id == null || id.isEmpty() ? r.me : st.need(st.staff, id, "账号");
    }

    /** A staff below the caller: a junior agent (any depth), a companion or a partner of it. */
    private static JsonObject underMe(Store st, StubServer.Req r, String id) {
        JsonObject t = st.need(st.staff, id, "账号");
        JsonObject x = t;
        for (int n = 0; n < 10 && x != null; n++) {
            String up = s(x, "parentId") != null ? s(x, "parentId") : s(x, "agentId");
            if (r.myId().equals(up)) return t;
            x = st.byId(st.staff, up);
        }
        throw fail("无权操作该账号");
    }

    /** The cities an agent serves: its city and its authorised cities. */
    private static List<String> cities(Store st, JsonObject agent) {
        List<String> out = new ArrayList<>();
        if (s(agent, "city") != null) out.add(s(agent, "city"));
        for (JsonElement e : Store.arr(agent.get("authCityList"))) {
            if (e.isJsonObject() && !out.contains(s(e.getAsJsonObject(), "city"))) out.add(s(e.getAsJsonObject(), "city"));
        }
        return out;
    }

    /** Orders of an agent's area: those settled to it or to any agent below it. */
    static List<JsonObject> areaOrders(Store st, JsonObject agent) {
        List<String> ids = new ArrayList<>();
        ids.add(s(agent, "id"));
        for (int n = 0; n < ids.size(); n++) {
            String up = ids.get(n);
            for (JsonObject x : st.staff) {
                if (Store.role(x) == Store.AGENT && up.equals(s(x, "parentId"))) ids.add(s(x, "id"));
            }
        }
        return st.where(st.orders, o -> ids.contains(s(o, "agentStaffId")));
    }

    private static List<JsonObject> juniors(Store st, StubServer.Req r) {
        List<String> ids = Store.strings(Store.fields(r.p, "staffIds"));
        String parent = ids.isEmpty() ? r.myId() : ids.get(0);
        return st.where(st.staff, x -> Store.role(x) == Store.AGENT && parent.equals(s(x, "parentId")));
    }

    private static JsonObject persons(Store st, StubServer.Req r, List<JsonObject> list, int staffState) {
        String name = r.s("staffIName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : list) {
            if (i(a, "staffState") != staffState) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(s(a, "nickName")).contains(name) && !s(a, "account").contains(name)) continue;
            JsonObject v = new JsonObject();
            copy(a, v, "id", "account", "nickName", "createTime", "loginTime", "avatar", "staffState");
            v.add("merchantRoleTypeMap", Store.obj("additionalProp1", Store.role(a)));
            JsonObject acc = PlaymateApi.income(st, a);
            acc.addProperty("orderNums", String.valueOf(areaOrders(st, a).size()));
            v.add("agentAccountVo", acc);
            rows.add(v);
        }
        return Store.page(rows, r);
    }

    /** Companions under an agent as AgentPlayWithPersonBean rows; assignable keeps those who can take the order. */
    private static JsonObject playmates(Store st, StubServer.Req r, boolean assignable, int staffState) {
        List<String> ids = Store.strings(Store.fields(r.p, "staffIds"));
        String agentId = ids.isEmpty() ? r.myId() : ids.get(0);
        String name = r.s("aliasName");
        JsonObject order = assignable ? st.byId(st.orders, r.s("orderId")) : null;
        String skillId = r.s("skillId") != null ? r.s("skillId") : order == null ? null : s(order, "playSkillId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pm : st.staff) {
            if (Store.role(pm) != Store.PLAYMATE || !agentId.equals(s(pm, "agentId")) || i(pm, "staffState") != staffState) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(s(pm, "aliasName")).contains(name)) continue;
            JsonObject skill = null;
            for (JsonObject ps : st.playSkills) {
                if (s(pm, "id").equals(s(ps, "staffId")) && (skillId == null || skillId.equals(s(ps, "playSkillId")))) {
                    if (skill == null || i(ps, "state") == 1) skill = ps;
                }
            }
            if (assignable && (skill == null || i(skill, "state") != 1 || i(pm, "state") != 1)) continue;
            JsonObject v = new JsonObject();
            copy(pm, v, "id", "account", "avatar", "age", "aliasName", "sex", "state", "staffState", "cumulativeGain", "createTime", "workState",
                    "balance", "orderReceivingAddress", "lifePhotos", "descr", "acceptanceDistance", "height", "weight", "isVirtual",
                    "workHours", "contactNumber");
            v.addProperty("staffId", s(pm, "id"));
            v.addProperty("whetherToAssign", i(pm, "workState") == 1 && i(pm, "staffState") == 0 ? 1 : 0);
            v.addProperty("orderNum", String.valueOf(st.where(st.orders, o -> s(pm, "id").equals(s(o, "playmateStaffId"))).size()));
            if (skill != null) {
                v.addProperty("playParentId", s(skill, "playParentId"));
                v.add("skillField", skill.get("skillField"));
                v.add("skuField", skill.get("skuField"));
            }
            rows.add(v);
        }
        int gainSort = r.i("cumulativeGainSort", 0), numSort = r.i("orderNumSort", 0);
        // 1 sorts up, 2 sorts down, as the companions tab's arrows show
        if (gainSort != 0) rows.sort((a, b) -> (gainSort == 2 ? -1 : 1) * Float.compare(f(a, "cumulativeGain"), f(b, "cumulativeGain")));
        if (numSort != 0) rows.sort((a, b) -> (numSort == 2 ? -1 : 1) * Integer.compare(i(a, "orderNum"), i(b, "orderNum")));
        return Store.page(rows, r);
    }

    private static JsonObject verifyRow(Store st, JsonObject pm, JsonObject ps) {
        JsonObject v = Store.obj("id", s(ps, "id"), "staffId", s(pm, "id"), "nickName", s(pm, "aliasName"),
                "aliasName", s(pm, "aliasName"), "avatar", s(pm, "avatar"), "playState", i(pm, "state"),
                "state", i(ps, "state"), "skillState", i(ps, "state"));
        copy(ps, v, "playSkillId", "playParentId", "auditingField", "skillField", "skuField", "remark");
        v.addProperty("skillName", s(ps, "nickName"));
        v.addProperty("parentSkillName", s(st.skillParent(s(ps, "playParentId")), "nickName"));
        return v;
    }

    private static JsonObject benefit(Store st, String staffId, String skillOrParentId) {
        for (JsonObject b : st.benefits) {
            if (staffId.equals(s(b, "staffId")) && (skillOrParentId == null
                    || skillOrParentId.equals(s(b, "playSkillId")) || skillOrParentId.equals(s(b, "playParentId")))) return b;
        }
        return null;
    }

    /** Profit sharing for each item of the request: per skill for a junior agent or a companion. */
    private static Object benefits(Store st, StubServer.Req r) {
        for (JsonObject item : r.items()) {
            StubServer.Req one = new StubServer.Req();
            one.p = item;
            one.me = r.me;
            JsonObject target = underMe(st, r, one.need("staffId"));
            proportion(one);
            if (Store.role(target) == Store.PLAYMATE && r.items().size() == 1) target.addProperty("proportion", one.f("proportion"));
            setBenefit(st, one, target);
        }
        return null;
    }

    private static void setBenefit(Store st, StubServer.Req r, JsonObject target) {
        String skillId = r.s("playSkillId");
        String parentId = r.s("playParentId");
        JsonObject b = benefit(st, s(target, "id"), skillId != null ? skillId : parentId);
        if (b == null) {
            b = new JsonObject();
            b.addProperty("staffId", s(target, "id"));
            st.benefits.add(b);
        }
        copy(r.p, b, "playSkillId", "playParentId", "proportion", "modifyPriceAuthorization", "isExclusive", "city");
        if (r.p.has("authCityList")) b.add("authCityList", Store.fields(r.p, "authCityList"));
        if (r.p.has("modifyPriceAuthorization")) target.addProperty("modifyPriceAuthorization", r.i("modifyPriceAuthorization", 0));
        if (Store.role(target) == Store.AGENT && r.p.has("proportion")) target.addProperty("proportion", r.f("proportion"));
        if (Store.role(target) == Store.AGENT && r.p.has("authCityList")) target.add("authCityList", Store.fields(r.p, "authCityList"));
    }

    /** Skills an agent may work with, as MainSkillBean: all of the catalogue for a top agent, its granted ones for a junior. */
    private static JsonArray skillsOf(Store st, String staffId) {
        JsonObject agent = st.need(st.staff, staffId, "代理");
        boolean all = !agent.has("parentId");
        JsonArray out = new JsonArray();
        for (JsonElement pe : st.skills) {
            JsonObject parent = pe.getAsJsonObject().deepCopy();
            JsonArray kids = new JsonArray();
            for (JsonElement ce : parent.getAsJsonArray("children")) {
                JsonObject c = ce.getAsJsonObject();
                JsonObject b = benefit(st, staffId, s(c, "id"));
                if (b == null) b = benefit(st, staffId, s(parent, "id"));
                if (!all && b == null) continue;
                kids.add(c);
                if (b != null) {
                    parent.addProperty("proportion", f(b, "proportion"));
                    parent.addProperty("modifyPriceAuthorization", i(b, "modifyPriceAuthorization"));
                    if (b.has("authCityList")) parent.add("authCityList", b.get("authCityList"));
                }
            }
            if (kids.size() == 0) continue;
            parent.add("children", kids);
            parent.addProperty("staffId", staffId);
            parent.addProperty("playParentId", s(parent, "id"));
            if (!parent.has("proportion")) parent.addProperty("proportion", f(agent, "proportion"));
            if (!parent.has("authCityList") && agent.has("authCityList")) parent.add("authCityList", agent.get("authCityList"));
            out.add(parent);
        }
        return out;
    }

    private static Object savePrice(Store st, StubServer.Req r) {
        JsonObject me = me(r);
        if (i(me, "modifyPriceAuthorization") != 1 && me.has("parentId")) throw fail("没有修改价格的权限");
        String city = r.need("city");
        String skillId = r.need("playSkillId");
        if (r.f("price") <= 0) throw fail("请输入正确的价格");
        JsonObject p = null;
        for (JsonObject x : st.skillPrices) {
            if (r.myId().equals(s(x, "staffId")) && city.equals(s(x, "city")) && skillId.equals(s(x, "playSkillId"))) p = x;
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", st.newId());
            p.addProperty("staffId", r.myId());
            p.addProperty("merchantId", "1");
            st.skillPrices.add(p);
        }
        p.addProperty("city", city);
        p.addProperty("playSkillId", skillId);
        p.addProperty("playParentId", r.s("playParentId") != null ? r.s("playParentId") : s(st.skillChild(skillId), "playParentId"));
        p.addProperty("price", Store.fmt(r.f("price")));
        return null;
    }

    private static float proportion(StubServer.Req r) {
        float p = r.f("proportion");
        if (p < 0 || p > 1) throw fail("分成比例为0到100%");
        return p;
    }

    private static Object freeze(Store st, StubServer.Req r, int sign) {
        JsonObject t = underMe(st, r, r.need("staffId"));
        float amount = r.f("freezeAmount");
        if (amount <= 0) throw fail("请输入金额");
        if (sign > 0 && amount > f(t, "cashBalance") - f(t, "frozenAmount")) throw fail("可冻结金额不足");
        if (sign < 0 && amount > f(t, "frozenAmount")) throw fail("解冻金额超过冻结金额");
        Store.add(t, "frozenAmount", sign * amount);
        st.notify(s(t, "id"), 3, sign > 0 ? "资金冻结" : "资金解冻", (sign > 0 ? "冻结金额 " : "解冻金额 ") + Store.fmt(amount));
        return null;
    }

    private static List<JsonObject> incomesOf(Store st, JsonObject who) {
        return st.where(st.incomes, x -> s(who, "id").equals(s(x, "staffId")) && f(x, "commission") > 0);
    }

    /** Sums values by day / month / quarter / year between startTime and endTime, every period present, in order. */
    private static JsonObject trend(StubServer.Req r, List<JsonObject> rows, Function<JsonObject, Float> value) {
        String dim = r.s("timeDimension") == null ? "DAY" : r.s("timeDimension");
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        try {
            if (r.s("startTime") != null) from.setTime(full.parse(r.s("startTime")));
            else from.add(Calendar.DAY_OF_MONTH, -6);
            if (r.s("endTime") != null) to.setTime(full.parse(r.s("endTime")));
        } catch (ParseException e) {
            throw fail("时间格式应为 yyyy-MM-dd HH:mm:ss");
        }
        Map<String, Float> m = new LinkedHashMap<>();
        for (int n = 0; !from.after(to) && n < 400; n++) {
            m.put(period(from.getTime(), dim), 0f);
            from.add("DAY".equals(dim) ? Calendar.DAY_OF_MONTH : "YEAR".equals(dim) ? Calendar.YEAR : Calendar.MONTH, "QUARTER".equals(dim) ? 3 : 1);
        }
        m.putIfAbsent(period(to.getTime(), dim), 0f);
        for (JsonObject x : rows) {
            try {
                String k = period(full.parse(s(x, "createTime")), dim);
                if (m.containsKey(k)) m.put(k, Store.round(m.get(k) + value.apply(x)));
            } catch (ParseException ignored) {
                // a record without a time has no period
            }
        }
        JsonObject v = new JsonObject();
        m.forEach(v::addProperty);
        return v;
    }

    private static String period(Date d, String dim) {
        if ("MONTH".equals(dim)) return new SimpleDateFormat("yyyy-MM").format(d);
        if ("YEAR".equals(dim)) return new SimpleDateFormat("yyyy").format(d);
        if ("QUARTER".equals(dim)) {
            Calendar c = Calendar.getInstance();
            c.setTime(d);
            return c.get(Calendar.YEAR) + "-Q" + (c.get(Calendar.MONTH) / 3 + 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
