// Stands in for the app server's account endpoints (app/login..., app/loginInfo...) and the user side (app/gamePlayer/*, shared app/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.Store.copy;
import static stubserver.Store.f;
import static stubserver.Store.i;
import static stubserver.Store.s;
import static stubserver.StubServer.fail;

final class UserApi {

    private UserApi() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;

        // ------------------------------------------------------------ accounts
        srv.open("app/login/code", r -> {
            sendCode(st, phone(r.need("account")));
            return null;
        });
        srv.on("app/verify/code", r -> {
            sendCode(st, s(r.me, "account"));
            return null;
        });
        srv.open("app/login", r -> {
            String phone = phone(r.need("account"));
            List<JsonObject> roles = st.roles(phone);
            if (r.s("code") != null && !r.s("code").isEmpty()) {
                checkCode(st, phone, r.s("code"));
                if (roles.isEmpty()) roles.add(newStaff(st, phone, Store.USER));
            } else {
                String pws = r.need("pws");
                if (roles.isEmpty()) throw fail("账号不存在，请先用验证码登录注册");
                if (!pws.equals(s(roles.get(0), "pws"))) throw fail("账号或密码错误");
            }
            JsonObject target = pick(st, roles, roleCode(r.s("merchantRoleType")));
            return loginAnswer(st, target);
        });
        srv.open("app/login/phone", r -> {
            // Every call fails here, so one-tap login with the handset's own number can't be tried
            // against this stub; sign in through app/login with an SMS code instead.
            throw fail("本机号码一键登录不可用，请使用验证码登录");
        });
        srv.on("app/switchLogin", r -> {
            JsonObject target = st.need(st.staff, r.need("ssoId"), "账号");
            if (!s(target, "account").equals(s(r.me, "account"))) throw fail("只能切换本人的账号");
            int want = roleCode(r.s("merchantRoleType"));
            if (want != 0 && want != Store.role(target)) throw fail("账号角色不符");
            return loginAnswer(st, target);
        });
        srv.on("app/loginInfo", r -> account(r.me));
        srv.on("app/loginInfoList", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject o : st.roles(s(r.me, "account"))) a.add(account(o));
            return a;
        });
        srv.open("app/updatePwd", r -> {
            String phone = phone(r.need("account"));
            checkCode(st, phone, r.need("code"));
            String pws = r.need("pws");
            if (pws.length() < 6) throw fail("密码至少6位");
            List<JsonObject> roles = st.roles(phone);
            if (roles.isEmpty()) roles.add(newStaff(st, phone, Store.USER));
            for (JsonObject o : roles) o.addProperty("pws", pws);
            return null;
        });
        srv.on("app/updatePhone", r -> {
            String newPhone = phone(r.need("updateAccount"));
            checkCode(st, newPhone, r.need("code"));
            if (!st.roles(newPhone).isEmpty()) throw fail("该手机号已被注册");
            for (JsonObject o : st.roles(s(r.me, "account"))) o.addProperty("account", newPhone);
            return null;
        });
        // the screens post app/logOff from "log out" and app/signOut from "delete account"
        srv.on("app/logOff", r -> {
            st.tokens.remove(r.header("token"));
            return null;
        });
        srv.on("app/signOut", r -> {
            for (JsonObject o : st.roles(s(r.me, "account"))) {
                o.addProperty("staffState", 3);
                st.dropTokens(s(o, "id"));
            }
            return null;
        });
        srv.on("app/gamePlayer/update", r -> {
            copy(r.p, r.me, "nickName", "avatar", "gender");
            return null;
        });
        srv.on("app/gamePlayer/bindingPartner", r -> {
            JsonObject partner = st.byId(st.staff, r.need("staffId"));
            if (partner == null || Store.role(partner) != Store.PARTNER) throw fail("搭档码无效");
            r.me.addProperty("partnerStaffId", s(partner, "id"));
            st.notify(s(partner, "id"), 2, "新用户绑定", s(r.me, "nickName") + " 绑定了您的搭档码");
            return null;
        });

        // ------------------------------------------------------------ catalogue and companions
        srv.open("app/gamePlayer/skillList", r -> st.skills);
        srv.open("app/gamePlayer/playmatePagination", r -> playmates(st, r));
        srv.open("app/gamePlayer/playmateInfo", r -> {
            JsonObject pm = st.need(st.staff, r.need("id"), "嗒嗒");
            JsonObject v = PlaymateApi.info(st, pm, true);
            v.addProperty("distance", distance(r, pm));
            v.addProperty("isCollection", r.me != null && followed(st, r.myId(), s(pm, "id")) ? "1" : "0");
            return v;
        });
        srv.open("app/gamePlayer/skillInfo", r -> {
            JsonObject pm = st.need(st.staff, r.need("staffId"), "嗒嗒");
            JsonObject ps = PlaymateApi.skillOf(st, s(pm, "id"), r.need("skillId"));
            if (ps == null) throw fail("该嗒嗒未开通此技能");
            JsonObject child = st.skillChild(s(ps, "playSkillId"));
            JsonObject v = Store.obj("id", s(ps, "id"), "staffId", s(pm, "id"), "aliasName", s(pm, "aliasName"),
                    "avatar", s(pm, "avatar"));
            copy(ps, v, "playSkillId", "playParentId", "skillField");
            v.addProperty("skillName", s(ps, "nickName"));
            v.addProperty("projectType", i(child, "projectType"));
            JsonArray sku = new JsonArray();
            for (JsonElement e : ps.getAsJsonArray("skuField")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                if (!k.has("chargeField")) k.add("chargeField", ps.get("chargeField").deepCopy());
                sku.add(k);
            }
            v.add("skuField", sku);
            return v;
        });
        srv.open("app/gamePlayer/playmateSkillCommentPage", r -> comments(st, r));
        srv.on("app/gamePlayer/myCollectionPage", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : st.where(st.collections, c -> r.myId().equals(s(c, "createdId")))) {
                JsonObject pm = st.byId(st.staff, s(c, "collectionStaffId"));
                if (pm == null) continue;
                JsonObject v = new JsonObject();
                copy(c, v, "id", "createTime", "collectionStaffId", "createdId");
                copy(pm, v, "descr", "sex", "height", "weight", "avatar", "label", "lifePhotos", "age", "aliasName");
                v.addProperty("staffId", s(pm, "id"));
                rows.add(v);
            }
            Collections.reverse(rows);
            return Store.page(rows, r);
        });
        srv.on("app/gamePlayer/clickToBookmark", r -> {
            String id = r.need("collectionStaffId");
            st.need(st.staff, id, "嗒嗒");
            if (followed(st, r.myId(), id)) throw fail("已经关注过了");
            JsonObject c = Store.obj("id", st.newId(), "createdId", r.myId(), "collectionStaffId", id,
                    "createTime", Store.now());
            st.collections.add(c);
            return null;
        });
        srv.on("app/gamePlayer/cancelCollection", r -> {
            String id = r.need("collectionStaffId");
            if (!st.collections.removeIf(c -> r.myId().equals(s(c, "createdId")) && id.equals(s(c, "collectionStaffId")))) {
                throw fail("尚未关注");
            }
            return null;
        });

        // ------------------------------------------------------------ addresses
        srv.on("app/gamePlayer/addressList", r -> {
            List<JsonObject> mine = st.where(st.addresses, a -> r.myId().equals(s(a, "staffId")));
            mine.sort((a, b) -> i(b, "isDefault") - i(a, "isDefault"));
            r.p.addProperty("pageSize", 1000);
            return Store.page(mine, r);
        });
        srv.on("app/gamePlayer/addressAdd", r -> {
            JsonObject a = Store.obj("id", st.newId(), "staffId", r.myId(), "createdId", r.myId(), "merchantId", "1");
            address(st, r, a);
            st.addresses.add(a);
            return null;
        });
        srv.on("app/gamePlayer/addressUpdate", r -> {
            address(st, r, mineOnly(st.need(st.addresses, r.need("id"), "地址"), r, "staffId"));
            return null;
        });
        srv.on("app/gamePlayer/addressDel", r -> {
            st.addresses.remove(mineOnly(st.need(st.addresses, r.need("id"), "地址"), r, "staffId"));
            return null;
        });

        // ------------------------------------------------------------ orders
        srv.open("app/gamePlayer/projectPrice", r -> {
            JsonObject child = st.skillChild(r.need("skillId"));
            if (child == null) throw fail("项目不存在");
            return Store.obj("unit", s(child, "unit"), "unitPrice", Store.fmt(price(st, r.s("city"), child)));
        });
        srv.on("app/gamePlayer/calculateTheFare", r -> {
            JsonObject a = st.need(st.addresses, r.need("playerAddressId"), "地址");
            float km = km(a, st.need(st.staff, r.need("playmateId"), "嗒嗒"));
            return Store.obj("calculateDistance", Store.round(km), "vehicleFareAmount", fare(st, km));
        });
        srv.on("app/gamePlayer/placeAnOrder", r -> {
            JsonObject child = st.skillChild(r.need("playSkillId"));
            if (child == null) throw fail("项目不存在");
            JsonObject pm = st.byId(st.staff, r.s("playmateId"));
            if (pm != null && i(pm, "workState") != 1) throw fail("该嗒嗒当前不在线，暂不能下单");
            JsonObject addr = st.byId(st.addresses, r.s("playerAddressId") != null ? r.s("playerAddressId") : r.s("addressId"));
            int qty = Math.max(1, r.i("quantity", 1));
            float unitPrice = r.f("unitPriceField") > 0 ? r.f("unitPriceField") : price(st, addr == null ? null : s(addr, "market"), child);
            JsonObject o = Orders.create(st, child, r.myId(), s(pm, "id"), unitPrice, qty, r.myId(), "用户下单");
            copy(r.p, o, "skillTitle", "descr", "cover", "payType", "timeSlot");
            o.add("skillField", Store.fields(r.p, "skillField"));
            o.add("chargeField", Store.fields(r.p, "chargeField"));
            if (addr != null) {
                o.addProperty("playerAddressId", s(addr, "id"));
                o.addProperty("playerAddressDetails", s(addr, "addressName"));
                if (pm != null) {
                    float km = km(addr, pm);
                    o.addProperty("distance", Store.fmt(km));
                    // the travel fare, as calculateTheFare showed it, is part of the amount due
                    float fare = fare(st, km);
                    o.addProperty("extraAmount", fare);
                    o.addProperty("payablePrice", Store.round(f(o, "payablePrice") + fare));
                    o.addProperty("actualPaymentPrice", f(o, "payablePrice"));
                }
            }
            JsonObject agent = pm != null && pm.has("agentId") ? st.byId(st.staff, s(pm, "agentId")) : st.cityAgent(addr == null ? null : s(addr, "market"));
            if (agent != null) o.addProperty("agentStaffId", s(agent, "id"));
            return st.payString(s(o, "id"), r.s("payType"), f(o, "payablePrice"), s(o, "skillTitle"));
        });
        srv.on("app/gamePlayer/immediatePayment", r -> {
            JsonObject o = myOrder(st, r);
            Orders.expect(o, "支付", 0);
            return st.payString(s(o, "id"), r.s("payType") != null ? r.s("payType") : s(o, "payType"), f(o, "payablePrice"), s(o, "skillTitle"));
        });
        srv.on("app/gamePlayer/extraTime", r -> {
            JsonObject o = myOrder(st, r);
            Orders.expect(o, "增时", 2, 21, 22, 3);
            int num = Math.max(1, r.i("num", 1));
            JsonObject x = Store.obj("id", st.newId(), "orderId", s(o, "id"), "num", num, "timeSlot", r.s("timeSlot"),
                    "amount", Store.round(f(o, "unitPrice") * num), "payState", 0);
            st.extraTimes.add(x);
            return st.payString(s(x, "id"), r.s("payType"), f(x, "amount"), s(o, "skillTitle") + "增时");
        });
        srv.on("app/gamePlayer/myOrderPag", r -> Orders.page(st, st.where(st.orders, o -> r.myId().equals(s(o, "gamePlayerStaffId"))), r));
        srv.on("app/gamePlayer/orderInfo", r -> Orders.view(st, myOrder(st, r)));
        srv.on("app/gamePlayer/orderCornerLabel", r -> Orders.cornerLabels(st.where(st.orders, o -> r.myId().equals(s(o, "gamePlayerStaffId"))), st));
        srv.on("app/gamePlayer/cancel/toast", r -> {
            JsonObject o = myOrder(st, r);
            int s = i(o, "state");
            if (s == 0) return "订单尚未支付，确定取消吗？";
            if (s == 1 || s == 11) return "订单尚未接单，取消后支付金额将全额退回";
            if (s == 2 || s == 21 || s == 22) return "嗒嗒已接单，取消将扣除" + Store.fmt(f(st.config, "cancelFeePercent")) + "%的违约金";
            return "订单当前状态不能取消";
        });
        srv.on("app/gamePlayer/cancel", r -> {
            JsonObject o = myOrder(st, r);
            Orders.expect(o, "取消", 0, 1, 11, 2, 21, 22);
            int s = i(o, "state");
            o.addProperty("cancelReason", r.s("cancelReason"));
            if (i(o, "payState") == 2) {
                float fee = s >= 2 ? Store.round(f(o, "actualPaymentPrice") * f(st.config, "cancelFeePercent") / 100f) : 0;
                o.addProperty("refundAmount", Store.round(f(o, "actualPaymentPrice") - fee));
                o.addProperty("payState", 3);
            }
            Orders.setState(st, o, 5, r.myId(), "用户取消：" + (r.s("cancelReason") == null ? "" : r.s("cancelReason")));
            if (o.has("playmateStaffId")) st.notify(s(o, "playmateStaffId"), 0, "订单已取消", "用户取消了订单：" + s(o, "skillTitle"));
            return null;
        });
        srv.on("app/gamePlayer/confirm", r -> {
            JsonObject o = myOrder(st, r);
            // the order detail offers 确认 once the service has started (3) and when the companion has ended it (41)
            Orders.expect(o, "确认完成", 3, 41);
            Orders.setState(st, o, 4, r.myId(), "用户确认服务完成");
            Orders.settle(st, o);
            st.notify(s(o, "playmateStaffId"), 0, "订单已完成", "用户已确认完成订单：" + s(o, "skillTitle"));
            return null;
        });
        srv.on("app/gamePlayer/comment", r -> {
            JsonObject o = st.need(st.orders, r.need("orderFormId"), "订单");
            if (!r.myId().equals(s(o, "gamePlayerStaffId"))) throw fail("订单不存在");
            Orders.expect(o, "评价", 4);
            int stars = r.i("fiveStarRating", 5);
            if (stars < 1 || stars > 5) throw fail("评分为1到5星");
            JsonObject c = Store.obj("id", st.newId(), "fiveStarRating", stars, "comment", r.s("comment"),
                    "commentImage", r.s("commentImage"), "createdId", r.myId(), "createTime", Store.now(),
                    "parentId", s(o, "id"), "playSkillId", s(o, "playSkillId"), "commentStaffId", r.myId(),
                    "commentStaffName", s(r.me, "nickName"), "commentStaffAvatar", s(r.me, "avatar"));
            JsonObject pm = st.byId(st.staff, s(o, "playmateStaffId"));
            c.addProperty("commentedOnStaffId", s(pm, "id"));
            c.addProperty("commentedOnStaffName", s(pm, "aliasName"));
            c.addProperty("commentedOnStaffAvatar", s(pm, "avatar"));
            st.comments.add(c);
            Orders.setState(st, o, 43, r.myId(), "用户已评价");
            if (pm != null) st.notify(s(pm, "id"), 0, "新的评价", "用户给了您" + stars + "星评价");
            return null;
        });
        srv.on("app/gamePlayer/afterSales", r -> {
            JsonObject o = myOrder(st, r);
            Orders.expect(o, "申请售后", 41, 4, 43);
            JsonObject a = Store.obj("id", st.newId(), "playOrderFormId", s(o, "id"), "staffId", r.myId(),
                    "createdId", r.myId(), "merchantId", "1", "staffRoleType", Store.USER, "state", 1,
                    "stateBefore", i(o, "state"), "afterSalesType", r.i("afterSalesType", 1));
            copy(r.p, a, "afterSalesReason", "afterSalesDescr", "afterSalesPictures");
            o.add("playOrderFormAfter", a);
            Orders.setState(st, o, 42, r.myId(), "用户申请售后：" + s(a, "afterSalesReason"), s(a, "afterSalesPictures"));
            if (o.has("agentStaffId")) st.notify(s(o, "agentStaffId"), 0, "售后申请", "订单" + s(o, "id") + "申请售后");
            return null;
        });
        srv.on("app/gamePlayer/updateDaDa", r -> {
            JsonObject o = myOrder(st, r);
            Orders.expect(o, "更换嗒嗒", 1, 2);
            JsonObject pm = st.need(st.staff, r.need("playmateStaffId"), "嗒嗒");
            if (Store.role(pm) != Store.PLAYMATE || s(pm, "id").equals(s(o, "playmateStaffId"))) throw fail("请选择其他嗒嗒");
            String old = s(o, "playmateStaffId");
            o.addProperty("playmateStaffId", s(pm, "id"));
            o.addProperty("isUserUpdateDaDa", 0);
            Orders.setState(st, o, 1, r.myId(), "用户更换嗒嗒");
            if (old != null) st.notify(old, 0, "订单已更换嗒嗒", "用户将订单" + s(o, "id") + "更换给了其他嗒嗒");
            st.notify(s(pm, "id"), 0, "新订单", "您有一个新的订单待接单：" + s(o, "skillTitle"));
            return null;
        });
        srv.on("app/gamePlayer/readingCompliance", r -> {
            st.compliance.put(r.need("id") + "/" + r.myId(), true);
            return null;
        });
        srv.on("app/gamePlayer/complianceState", r -> st.compliance.getOrDefault(r.need("id") + "/" + r.myId(), false));
        srv.on("app/gamePlayer/reportAudio", r -> reportAudio(st, r));

        // ------------------------------------------------------------ published requests
        srv.open("app/gamePlayer/getAQuoteField", r -> publishDetail(st, r.need("skillId")));
        srv.open("app/gamePlayer/publishSkillInfo", r -> publishDetail(st, r.need("skillId")));
        srv.on("app/gamePlayer/getAQuote", r -> {
            JsonObject d = publishDetail(st, r.need("skillId"));
            JsonObject child = st.skillChild(r.s("skillId"));
            float total = price(st, null, child) * quantity(Store.fields(r.p, "chargeField"));
            d.add("skuField", Store.sku(Store.fmt(total), s(child, "unit"), null));
            d.add("skillField", Store.fields(r.p, "skillField"));
            // the estimate is the charge field keyed estimated_price, after the charge mode
            JsonArray charge = Store.fields(r.p, "chargeField");
            for (int n = charge.size() - 1; n >= 0; n--) if ("estimated_price".equals(s(charge.get(n).getAsJsonObject(), "key"))) charge.remove(n);
            d.add("chargeField", Store.insert(charge, 1, estimate(total)));
            return d;
        });
        srv.on("app/gamePlayer/publishProject", r -> {
            String skillId = r.s("skillId") != null ? r.s("skillId") : r.need("skullId");
            JsonObject child = st.skillChild(skillId);
            if (child == null) throw fail("项目不存在");
            float price = r.f("uniPrice") > 0 ? r.f("uniPrice") : price(st, null, child) * quantity(Store.fields(r.p, "chargeField"));
            JsonObject p = Store.obj("id", st.newId(), "createdId", r.myId(), "skullId", skillId,
                    "parenSkullId", s(child, "playParentId"), "skillTypeName", s(child, "nickName"),
                    "cover", r.s("cover") != null ? r.s("cover") : s(child, "cover"), "descr", s(child, "nickName"),
                    "aliasName", r.s("aliasName") != null ? r.s("aliasName") : s(r.me, "nickName"), "payState", 0,
                    "payChannel", r.s("payChannel"), "payablePrice", Store.round(price), "state", 0, "createTime", Store.now());
            copy(r.p, p, "timeSlot", "playerAddressId", "playerAddressDetails", "unitName");
            p.add("skillField", Store.fields(r.p, "skillField"));
            p.add("chargeField", Store.fields(r.p, "chargeField"));
            JsonArray sentSku = Store.fields(r.p, "skuField");
            JsonElement sentCharge = sentSku.size() > 0 && sentSku.get(0).isJsonObject() ? sentSku.get(0).getAsJsonObject().get("chargeField") : null;
            JsonArray skuCharge = Store.arr(sentCharge != null ? sentCharge : p.get("chargeField"));
            // the request lists show the second charge field as its price
            if (skuCharge.size() < 2) skuCharge = Store.insert(skuCharge, 1, estimate(price));
            p.add("skuField", Store.sku(Store.fmt(price), r.s("unitName") != null ? r.s("unitName") : s(child, "unit"), skuCharge));
            StringBuilder str = new StringBuilder();
            for (JsonElement e : Store.arr(p.get("skillField"))) {
                if (e.isJsonObject() && s(e.getAsJsonObject(), "value") != null) {
                    str.append(str.length() > 0 ? " " : "").append(s(e.getAsJsonObject(), "name")).append(":").append(s(e.getAsJsonObject(), "value"));
                }
            }
            p.addProperty("skillFieldStr", str.toString());
            st.publishes.add(p);
            return st.payString(s(p, "id"), r.s("payChannel"), price, s(child, "nickName"));
        });
        srv.on("app/gamePlayer/immediatePaymentProject", r -> {
            JsonObject p = mineOnly(st.need(st.publishes, r.need("id"), "发布"), r, "createdId");
            if (i(p, "payState") != 0) throw fail("已支付");
            return st.payString(s(p, "id"), s(p, "payChannel"), f(p, "payablePrice"), s(p, "skillTypeName"));
        });
        srv.on("app/gamePlayer/cancelPublishing", r -> {
            JsonObject p = mineOnly(st.need(st.publishes, r.need("id"), "发布"), r, "createdId");
            if (i(p, "state") != 0) throw fail("已被接单，不能取消");
            p.addProperty("state", 5);
            if (i(p, "payState") == 2) p.addProperty("payState", 3);
            return null;
        });
        srv.on("app/gamePlayer/myPublishingPage", r -> publishPage(st, st.where(st.publishes, p -> r.myId().equals(s(p, "createdId"))), r));

        // ------------------------------------------------------------ messages
        messages(srv, "app/gamePlayer/");

        // ------------------------------------------------------------ settle-in, feedback, complaints, shared
        srv.on("app/gamePlayer/applyToJoinBasicInformation", r -> {
            JsonObject pm = st.roleOf(s(r.me, "account"), Store.PLAYMATE);
            if (pm == null) return null;
            JsonObject v = new JsonObject();
            copy(pm, v, "avatar", "aliasName", "idName", "sex", "acceptanceDistance", "age", "workInQualification", "businessLicense",
                    "weight", "height", "idNumber", "contactNumber", "frontOfIDCard", "reverseOfIDCard", "workHours", "distinguish", "market",
                    "economize", "other", "label", "descr", "lifePhotos", "orderReceivingAddress");
            v.addProperty("lat", f(pm, "addressLatitude"));
            v.addProperty("lon", f(pm, "addressLongitude"));
            return v;
        });
        srv.on("app/gamePlayer/applyToJoin", r -> {
            JsonObject pm = st.roleOf(s(r.me, "account"), Store.PLAYMATE);
            boolean first = pm == null;
            if (first) {
                pm = newStaff(st, s(r.me, "account"), Store.PLAYMATE);
                pm.addProperty("pws", s(r.me, "pws"));
                pm.addProperty("state", 0);
            }
            PlaymateApi.profile(r.p, pm);
            if (!pm.has("agentId")) {
                JsonObject agent = st.cityAgent(s(pm, "market"));
                if (agent != null) pm.addProperty("agentId", s(agent, "id"));
            }
            PlaymateApi.applySkills(st, r, s(pm, "id"));
            if (pm.has("agentId")) st.notify(s(pm, "agentId"), 2, "入驻申请", s(pm, "aliasName") + " 申请入驻，请审核");
            return null;
        });
        srv.open("app/gamePlayer/applyForSkillInfo", r -> publishDetail(st, r.need("skillId")));
        srv.on("app/feedbackAdd", r -> {
            JsonObject fb = Store.obj("id", st.newId(), "staffId", r.myId(), "merchantId", "1", "title", r.need("title"),
                    "phone", r.s("phone") != null ? r.s("phone") : s(r.me, "account"), "image", r.s("image"),
                    "staffRoleType", r.s("staffRoleType") != null ? r.s("staffRoleType") : String.valueOf(Store.role(r.me)),
                    "createTime", Store.now(), "state", 0);
            st.feedback.add(fb);
            return null;
        });
        srv.on("app/feedbackList", r -> {
            JsonArray a = new JsonArray();
            List<JsonObject> mine = st.where(st.feedback, x -> r.myId().equals(s(x, "staffId")));
            Collections.reverse(mine);
            mine.forEach(a::add);
            return a;
        });
        srv.open("app/listOfComplaintTypes", r -> {
            JsonArray a = new JsonArray();
            String type = r.s("type");
            String star = r.s("star");
            for (JsonElement e : st.complaintTypes) {
                JsonObject c = e.getAsJsonObject();
                if (star != null && !star.isEmpty() && c.has("star") && !star.equals(s(c, "star"))) continue;
                if (type == null || type.isEmpty() || type.equals(s(c, "type"))) a.add(c);
            }
            return a;
        });
        srv.on("app/gamePlayer/complaintAdd", r -> {
            JsonObject c = Store.obj("id", st.newId(), "createdId", r.myId(), "createTime", Store.now());
            copy(r.p, c, "complaintOnStaffId", "complaintTypeId", "content", "contentImage", "parentId", "staffRoleType");
            st.complaints.add(c);
            String on = s(c, "complaintOnStaffId");
            JsonObject target = st.byId(st.staff, on);
            if (target != null && target.has("agentId")) st.notify(s(target, "agentId"), 2, "投诉", "收到对 " + s(target, "aliasName") + " 的投诉");
            return null;
        });
        srv.on("app/faceComparison", r -> {
            String a = r.need("avatar");
            String b = r.need("frontOfIDCard");
            // No faces are compared here: the call passes whenever both URLs name files held in
            // this stub's uploads, whatever the images show.
            Store.Upload ua = st.uploads.get(key(a));
            Store.Upload ub = st.uploads.get(key(b));
            if (ua == null || ub == null) throw fail("请先上传头像和身份证正面照片");
            return null;
        });
        srv.open("app/cityAgent", r -> cityAgentId(st, r));
        srv.open("app/list", r -> {
            List<JsonObject> rows = new ArrayList<>(st.squares);
            Collections.reverse(rows);
            JsonObject pg = Store.page(rows, r);
            return Store.obj("records", pg.get("rows"));
        });
    }

    // ---------------------------------------------------------------- helpers shared with the other areas

    static String phone(String p) {
        p = p.trim();
        if (!p.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return p;
    }

    static void sendCode(Store st, String phone) {
        String code = String.format("%06d", st.random.nextInt(1_000_000));
        st.codes.put(phone, code);
        st.codeTimes.put(phone, System.currentTimeMillis());
        // No text message is sent: the code is only printed to standard output and kept in
        // st.codes, where StubServer.lastCode reads it back.
        System.out.println("[stub sms] " + phone + " verification code: " + code);
    }

    static void checkCode(Store st, String phone, String code) {
        String want = st.codes.get(phone);
        Long at = st.codeTimes.get(phone);
        if (want == null || at == null || System.currentTimeMillis() - at > 10 * 60_000L) throw fail("请先获取验证码");
        if (!want.equals(code == null ? "" : code.trim())) throw fail("验证码错误");
    }

    static int roleCode(String name) {
        if (name == null) return 0;
        switch (name) {
            case "PLAYER": return Store.USER;
            case "PLAY_WITH_ME": return Store.PLAYMATE;
            case "PLAYER_AGENT": return Store.AGENT;
            case "PLAYER_PARTNER": case "PLAYER_STORE": return Store.PARTNER;
            default: return name.matches("\\d+") ? Integer.parseInt(name) : 0;
        }
    }

    /** The role to sign in to: the one asked for if the phone has it, else the one used last. */
    private static JsonObject pick(Store st, List<JsonObject> roles, int want) {
        JsonObject best = null;
        for (JsonObject o : roles) {
            if (Store.role(o) == want) return o;
            if (best == null || (o.has("isLogin") && o.get("isLogin").getAsBoolean())) best = o;
        }
        return best;
    }

    static JsonObject newStaff(Store st, String phone, int role) {
        JsonArray roles = new JsonArray();
        roles.add(role);
        JsonObject o = Store.obj("id", st.newId(), "account", phone, "merchantRoleType", roles, "nickName", "用户" + phone.substring(7));
        for (JsonObject other : st.roles(phone)) {
            if (other.has("pws")) o.addProperty("pws", s(other, "pws"));
        }
        st.defaults(o, Store.now());
        st.staff.add(o);
        return o;
    }

    private static Object loginAnswer(Store st, JsonObject target) {
        if (i(target, "staffState") == 1) throw new StubServer.ApiError(-4, "账号已被封禁，请联系客服");
        String token = st.issueToken(target);
        JsonArray list = new JsonArray();
        for (JsonObject o : st.roles(s(target, "account"))) list.add(account(o));
        return Store.obj("token", token, "accountList", list);
    }

    /** A staff record as LoginEntity.AccountBean. */
    static JsonObject account(JsonObject o) {
        JsonObject a = new JsonObject();
        copy(o, a, "id", "nickName", "account", "avatar", "isAdmin", "isMain", "staffState", "gender", "merchantRoleType",
                "modifyPriceAuthorization", "merchantId", "grade", "isLogin", "loginTime", "createTime");
        a.addProperty("merchantRoleIdStr", String.valueOf(Store.role(o)));
        if (!a.has("isLogin")) a.addProperty("isLogin", false);
        return a;
    }

    static <T extends JsonObject> T mineOnly(T rec, StubServer.Req r, String ownerKey) {
        if (!r.myId().equals(s(rec, ownerKey))) throw fail("无权操作");
        return rec;
    }

    private static JsonObject myOrder(Store st, StubServer.Req r) {
        return mineOnly(st.need(st.orders, r.need("id"), "订单"), r, "gamePlayerStaffId");
    }

    private static void address(Store st, StubServer.Req r, JsonObject a) {
        copy(r.p, a, "addressDetail", "addressLatitude", "addressLongitude", "addressName", "addressPhone", "distinguish",
                "economize", "market", "nickName", "street");
        if (s(a, "addressName") == null || s(a, "addressPhone") == null) throw fail("请填写完整的地址和联系电话");
        int def = r.i("isDefault", i(a, "isDefault"));
        a.addProperty("isDefault", def);
        if (def == 1) {
            for (JsonObject o : st.addresses) {
                if (o != a && s(a, "staffId").equals(s(o, "staffId"))) o.addProperty("isDefault", 0);
            }
        }
    }

    /** The price of a skill in a city: the city agent's price when set, else the catalogue's. */
    static float price(Store st, String city, JsonObject child) {
        JsonObject agent = st.cityAgent(city);
        if (agent != null) {
            for (JsonObject p : st.skillPrices) {
                if (s(agent, "id").equals(s(p, "staffId")) && s(child, "id").equals(s(p, "playSkillId")) && city.equals(s(p, "city"))) {
                    return f(p, "price");
                }
            }
        }
        return f(child, "price");
    }

    /** The amount a charge field list asks for: the first number field (pedometer), else 1. */
    static int quantity(JsonElement chargeField) {
        for (JsonElement e : Store.arr(chargeField)) {
            if (e.isJsonObject() && "pedometer".equals(s(e.getAsJsonObject(), "inputMethod"))) {
                return Math.max(1, i(e.getAsJsonObject(), "value"));
            }
        }
        return 1;
    }

    static JsonObject publishDetail(Store st, String skillId) {
        JsonObject child = st.skillChild(skillId);
        if (child == null) throw fail("项目不存在");
        JsonObject d = new JsonObject();
        copy(child, d, "id", "cover", "nickName", "businessDisplay", "businessSearchField", "type", "projectType", "chargeField",
                "skillField", "auditingField");
        d.add("skuField", Store.sku(Store.fmt(f(child, "price")), s(child, "unit"), child.get("chargeField").deepCopy()));
        return d;
    }

    static JsonObject publishPage(Store st, List<JsonObject> list, StubServer.Req r) {
        List<Integer> states = new ArrayList<>();
        for (JsonElement e : r.arr("states")) states.add(e.getAsInt());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : list) {
            if (states.isEmpty() || states.contains(i(p, "state"))) rows.add(p);
        }
        Collections.reverse(rows);
        return Store.page(rows, r);
    }

    static boolean followed(Store st, String me, String staffId) {
        for (JsonObject c : st.collections) {
            if (me.equals(s(c, "createdId")) && staffId.equals(s(c, "collectionStaffId"))) return true;
        }
        return false;
    }

    static JsonObject comments(Store st, StubServer.Req r) {
        String staffId = r.need("staffId");
        String skillId = r.s("skillId");
        List<JsonObject> rows = st.where(st.comments, c -> staffId.equals(s(c, "commentedOnStaffId"))
                && (skillId == null || skillId.isEmpty() || skillId.equals(s(c, "playSkillId"))));
        int total = rows.size();
        Collections.reverse(rows);
        JsonObject pg = Store.page(rows, r);
        pg.addProperty("other", total);
        return pg;
    }

    static Object reportAudio(Store st, StubServer.Req r) {
        JsonObject a = Store.obj("id", st.newId(), "staffId", r.myId(), "createTime", Store.now());
        for (String k : r.p.keySet()) a.add(k, r.p.get(k));
        for (java.util.Map.Entry<String, Store.Upload> e : r.files.entrySet()) {
            String key = st.newId() + "_" + e.getValue().name;
            st.uploads.put(key, e.getValue());
            a.addProperty(e.getKey(), st.fileUrl(key));
        }
        st.audios.add(a);
        JsonObject v = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject x : st.where(st.audios, x -> r.myId().equals(s(x, "staffId")))) rows.add(x);
        v.add("rows", rows);
        return v;
    }

    static String cityAgentId(Store st, StubServer.Req r) {
        JsonObject agent = st.cityAgent(r.need("city"));
        if (agent == null) throw fail("该城市暂未开通服务");
        return s(agent, "id");
    }

    static String key(String url) {
        int at = url.indexOf("/files/");
        return at < 0 ? url : url.substring(at + 7);
    }

    /** Companions as PlayerBean rows, filtered and sorted as the home and search lists ask. */
    private static JsonObject playmates(Store st, StubServer.Req r) {
        String skillId = r.s("skillId");
        String parentId = r.s("playParentId");
        String name = r.s("aliasName");
        boolean soon = r.s("earliestTime") != null && !r.s("earliestTime").isEmpty();
        boolean inTheirRange = r.i("serviceDistanceInquiry", 0) == 1;
        int nearKm = r.i("acceptanceDistance", 0);
        String market = r.s("market");
        boolean filterSex = r.s("sex") != null && !r.s("sex").isEmpty();
        int sex = r.i("sex", 0);
        boolean onlyFollowed = r.i("isCollection", 0) == 1 && r.me != null;
        JsonObject order = st.byId(st.orders, r.s("orderId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject pm : st.staff) {
            if (Store.role(pm) != Store.PLAYMATE || i(pm, "staffState") != 0 || i(pm, "state") != 1) continue;
            if (order != null && s(pm, "id").equals(s(order, "playmateStaffId"))) continue;
            // the forms store 1 for 男; the filter lists the male companions for 1 and the rest for any other value
            if (filterSex && (i(pm, "sex") == 1) != (sex == 1)) continue;
            if (name != null && !name.isEmpty() && !String.valueOf(s(pm, "aliasName")).contains(name)) continue;
            if (market != null && !market.isEmpty() && !market.equals(s(pm, "market"))) continue;
            if (onlyFollowed && !followed(st, r.myId(), s(pm, "id"))) continue;
            JsonObject skill = null;
            for (JsonObject ps : st.playSkills) {
                if (!s(pm, "id").equals(s(ps, "staffId")) || i(ps, "state") != 1) continue;
                if (skillId != null && !skillId.isEmpty() && !skillId.equals(s(ps, "playSkillId"))) continue;
                if (parentId != null && !parentId.isEmpty() && !parentId.equals(s(ps, "playParentId"))) continue;
                skill = ps;
                break;
            }
            if (skill == null) continue;
            JsonObject v = new JsonObject();
            copy(pm, v, "avatar", "label", "lifePhotos", "age", "aliasName", "sex", "descr", "orderReceivingAddress",
                    "height", "weight", "acceptanceDistance");
            // the list screens read the labels as a list, empty when there are none
            JsonArray desc = new JsonArray();
            for (String l : String.valueOf(pm.has("label") ? s(pm, "label") : "").split(",")) if (!l.isEmpty()) desc.add(l);
            v.add("playerDescList", desc);
            int work = workState(st, pm);
            v.addProperty("workState", work);
            if (work == 1) v.addProperty("earliestTime", Store.now());
            if (soon && work != 1) continue;
            v.addProperty("id", s(pm, "id"));
            v.addProperty("staffId", s(pm, "id"));
            v.addProperty("distance", distance(r, pm));
            v.add("skuField", skill.get("skuField"));
            JsonArray sf = new JsonArray();
            for (JsonElement e : Store.arr(skill.get("skillField"))) {
                if (!e.isJsonObject()) continue;
                JsonObject x = new JsonObject();
                copy(e.getAsJsonObject(), x, "name", "value");
                sf.add(x);
            }
            v.add("skillField", sf);
            if (r.p.has("lat") && inTheirRange && i(pm, "acceptanceDistance") > 0 && f(v, "distance") > i(pm, "acceptanceDistance")) continue;
            if (r.p.has("lat") && nearKm > 0 && f(v, "distance") > nearKm) continue;
            rows.add(v);
        }
        rows.sort((a, b) -> i(a, "workState") != i(b, "workState") ? i(b, "workState") - i(a, "workState")
                : Float.compare(f(a, "distance"), f(b, "distance")));
        return Store.page(rows, r);
    }

    /** 1 available, 13 busy with an order under way, 0 off duty. */
    static int workState(Store st, JsonObject pm) {
        if (i(pm, "workState") != 1) return 0;
        for (JsonObject o : st.orders) {
            if (s(pm, "id").equals(s(o, "playmateStaffId")) && java.util.Arrays.stream(Orders.DOING).anyMatch(x -> x == i(o, "state") && x != 41)) return 13;
        }
        return 1;
    }

    static float distance(StubServer.Req r, JsonObject pm) {
        if (!r.p.has("lat") || !r.p.has("lon")) return 0;
        return Store.round(km(r.f("lat"), r.f("lon"), f(pm, "addressLatitude"), f(pm, "addressLongitude")));
    }

    /**
     * The travel fare for a one-way distance, as calculateDistance shows it (two decimals): the start
     * price covers a round trip of up to fareStartKm, each km beyond costs farePerKm.
     */
    static float fare(Store st, float oneWayKm) {
        float beyond = Math.max(0, 2 * Store.round(oneWayKm) - f(st.config, "fareStartKm"));
        return Store.round(f(st.config, "fareStart") + beyond * f(st.config, "farePerKm"));
    }

    /** The one-way distance between an address and a companion's own place. */
    static float km(JsonObject address, JsonObject pm) {
        return km(f(address, "addressLatitude"), f(address, "addressLongitude"), f(pm, "addressLatitude"), f(pm, "addressLongitude"));
    }

    /** A price as the charge field keyed estimated_price that the quote screen and the request lists read. */
    static JsonObject estimate(float price) {
        return Store.obj("key", "estimated_price", "name", "预估价格", "inputMethod", "disabled", "value", Store.fmt(price));
    }

    static float km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (float) (6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** The message endpoints of one role's prefix: messagePag (newsType 0 orders, 2 reviews; none: both), noticePage (newsType 1), markAsRead, markAsReadAll. */
    static void messages(StubServer srv, String prefix) {
        Store st = srv.store;
        srv.on(prefix + "messagePag", r -> messagePage(st, r, false));
        srv.on(prefix + "noticePage", r -> messagePage(st, r, true));
        srv.on(prefix + "markAsRead", r -> {
            JsonObject m = mineOnly(st.need(st.messages, r.need("id"), "消息"), r, "staffId");
            m.addProperty("readState", 1);
            return null;
        });
        srv.on(prefix + "markAsReadAll", r -> {
            int type = r.i("newsType", -1);
            for (JsonObject m : st.messages) {
                if (r.myId().equals(s(m, "staffId")) && (type < 0 || i(m, "newsType") == type)) m.addProperty("readState", 1);
            }
            return null;
        });
    }

    private static JsonObject messagePage(Store st, StubServer.Req r, boolean notices) {
        int type = r.i("newsType", -1);
        List<JsonObject> rows = new ArrayList<>();
        int unread = 0;
        for (JsonObject m : st.messages) {
            if (!r.myId().equals(s(m, "staffId"))) continue;
            int t = i(m, "newsType");
            if (notices ? t != 1 : (t == 1 || (type >= 0 && t != type))) continue;
            rows.add(m);
            if (i(m, "readState") == 0) unread++;
        }
        Collections.reverse(rows);
        JsonObject pg = Store.page(rows, r);
        pg.addProperty("other", String.valueOf(unread));
        return pg;
    }
}
