// Stands in for the app's server: entrusts (house-hunting requests and owners' listings), their agents,
// recommendations, ratings, photos, coupons, payments, and the apartments' bookings.
package com.taldetor.jzhf.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.server.Routes.agent;
import static com.taldetor.jzhf.server.Routes.has;
import static com.taldetor.jzhf.server.Routes.house;
import static com.taldetor.jzhf.server.Routes.info;
import static com.taldetor.jzhf.server.Routes.map;
import static com.taldetor.jzhf.server.Routes.now;
import static com.taldetor.jzhf.server.Routes.page;
import static com.taldetor.jzhf.server.Routes.photos;
import static com.taldetor.jzhf.server.Routes.str;
import static com.taldetor.jzhf.server.Routes.today;
import static com.taldetor.jzhf.server.Routes.toggle;

/**
 * EntrustService, ReleaseService and ApartmentService's lists, details, collections and bookings.
 * An entrust's caseType is 1 sale and 2 lease (owners; isHezu 1 = shared), 3 buy and 4 rent
 * (house hunters); its wfStatus 1 active, 0 cancelled, 2 closed with a deal. An agent's push
 * (entrustUsers) has pushStatus 1 pushed, 2 accepted, 3 rejected by the user, 4 its deal paid. A house an agent
 * recommends has seeStatus 0 to see (refused: recomHouseStatus and delStatus 1), 1 agreed, 2 viewed
 * (to rate), 3 rated (brokerMoney -1 until the deal's commission is set), 4 commission paid.
 */
@SuppressWarnings("unchecked")
final class EntrustRoutes {
    private EntrustRoutes() {
    }

    static void add(Map<String, StandInServer.Route> t) {
        // ---- creating entrusts ----
        t.put("entrustInfo/requestRepeatAction", r -> {
            Map<String, Object> me = r.me();
            String type = "1".equals(r.p("isHezu")) ? "4" : "3";
            for (Map<String, Object> e : mine(r, me)) {
                if (type.equals(str(e.get("caseType"))) && "1".equals(str(e.get("wfStatus"))) && str(e.get("cityId")).equals(r.p("cityId"))) {
                    return map("type", false, "info", "您已有进行中的委托", "url", "{base}h5/entrust.html?caseId=" + e.get("vipCaseId"));
                }
            }
            // type true: the screens go on and publish; an exclusive (VIP) entrust asks the willing money first
            boolean vip = "1".equals(r.p("isVip"));
            return map("type", true, "info", "可以发布委托", "payIntentionMoney", vip,
                    "intentionMoney", vip ? str(r.store.conf("intentionMoney")) : "0");
        });
        t.put("entrustInfo/checkUnionEntrust", r -> {
            for (Map<String, Object> e : r.store.all("entrusts", "buildId", r.need("buildId"))) {
                if (str(e.get("houseNum")).equals(r.p("houseNum")) && str(e.get("houseUnit")).equals(r.p("houseUnit"))
                        && str(e.get("caseType")).equals(r.p("caseType")) && "1".equals(str(e.get("wfStatus")))) {
                    return map("type", "1", "tipMsg", "该房源已被委托，请勿重复登记");
                }
            }
            return map("type", "0", "tipMsg", "");
        });
        t.put("entrustInfo/getEntrustOrderResult", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> c = UserRoutes.cityOf(r, r.need("cityId"));
            int caseType = r.i("caseType", 0);
            if (caseType != 3 && caseType != 4) {
                throw new Fail(0, "委托类型不正确");
            }
            Map<String, Object> e = newEntrust(r, me, String.valueOf(caseType), str(c.get("cityID")));
            e.putAll(map("regId", r.p("regId"), "regionName", r.p("regName"), "sectionName", r.p("sectionNames"),
                    "buildId", r.p("buildId"), "buildName", r.p("buildName"), "houseUseage", r.p("useage"),
                    "priceLow", r.p("priceLow"), "priceHigh", r.p("priceHigh"), "houseTotalPrice", r.p("priceHigh"),
                    "priceUnitCn", caseType == 3 ? "万" : "元/月", "fee", r.p("fee"), "nlgContent", r.p("senderMsg"),
                    "sexLimit", r.p("sexId"), "houseFitment", r.p("fitment"), "isVip", "1".equals(r.p("vip")) ? "1" : "0"));
            e.put("title", str(r.p("regName")) + " " + str(r.p("sectionNames")));
            push(r, e, r.p("archiveId"));
            Map<String, Object> order = map("orderNo", "E" + e.get("vipCaseId"), "caseId", e.get("vipCaseId"), "caseType", e.get("caseType"),
                    "type", "1", "info", "已推送给" + ((List<?>) e.get("entrustUsers")).size() + "位经纪人");
            return new StandInServer.Answer(order, "委托发布成功", "{base}h5/entrust.html?caseId=" + e.get("vipCaseId"));
        });
        t.put("entrustInfo/createHouseEntrust", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> c = UserRoutes.cityOf(r, r.need("cityId"));
            Map<String, Object> est = r.store.get("estates", "buildId", r.need("buildId"), "楼盘");
            String caseType = r.need("caseType");
            if (!"1".equals(caseType) && !"2".equals(caseType)) {
                throw new Fail(0, "委托类型不正确");
            }
            String mobile = r.p("publishUserMobile") == null ? str(me.get("mobile")) : r.dec("publishUserMobile");
            if (r.p("VerifyCode") != null) {
                r.store.checkCode(mobile, r.p("VerifyCode"));
            }
            Map<String, Object> e = newEntrust(r, me, caseType, str(c.get("cityID")));
            e.putAll(map("isHezu", r.p("ishezu", "0"), "buildId", est.get("buildId"), "buildName", est.get("buildName"),
                    "regId", est.get("regionId"), "regionName", est.get("regionName"), "hftBuildName", est.get("buildName"), "hftSectionName", est.get("sectionName"),
                    "houseUseage", r.p("houseUseage", "1"), "houseRoom", r.p("houseRoom"), "houseHall", r.p("houseHall"), "houseWei", r.p("houseWei"),
                    "houseFloor", r.p("houseFloor"), "houseFloors", r.p("houseFloors"), "houseArea", r.p("houseArea"),
                    "houseTotalPrice", r.need("price"), "priceUnitCn", "1".equals(caseType) ? "万" : "元/月", "houseFitment", r.p("houseFitment"),
                    "houseDesc", r.p("descp"), "houseUnit", r.p("houseUnit"), "houseNum", r.p("houseNum"), "houseRoof", r.p("houseRoof"),
                    "sexLimit", r.p("sexLimit"), "houseSet", r.p("houseSet"), "publishUserName", r.p("publishUserName"), "mobile", mobile,
                    "toSend", r.p("toSend", "0"), "isVip", r.p("isVip", "0"), "rewardType", r.p("rewardType"), "rewardMoney", r.p("rewardMoney")));
            e.put("title", est.get("buildName") + " " + r.p("houseRoom", "") + "室");
            savePhotos(r, e);
            if (!"1".equals(e.get("toSend"))) {
                push(r, e, null);
            }
            return info(map("caseId", e.get("vipCaseId"), "caseType", caseType, "id", e.get("vipCaseId"), "phone", Routes.enc(mobile),
                    "type", "1", "info", "房源登记成功"), "房源登记成功");
        });
        t.put("entrustInfo/creatEntrust", r -> {
            Map<String, Object> e = entrust(r, "houseId");
            e.put("isIntoYouYou", "1");
            e.put("toSend", "3");
            return info(map("caseId", e.get("vipCaseId")), "委托成功");
        });

        // ---- reading entrusts ----
        t.put("entrustInfo/getEntrustListInfo", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : Store.filter(mine(r, me), r, "caseType=caseType", "cityId=cityId")) {
                out.add(listView(r, e));
            }
            return page("list", out, r, 10);
        });
        t.put("entrustInfo/getEntrustDetailInfo", r -> detail(r, entrust(r, "caseId"), r.p("scRecordId")));
        t.put("entrustInfo/getEntrustInfo", r -> detail(r, entrustOf(r, pushOf(r, r.need("pushLogId"))), r.p("pushLogId")));
        t.put("entrustInfo/queryImEntrustHouseList", r -> {
            Map<String, Object> me = r.me();
            String broker = r.need("broderId");
            List<Object> houses = new ArrayList<>();
            for (Map<String, Object> e : mine(r, me)) {
                for (Map<String, Object> rec : recommendations(r, e)) {
                    if (broker.equals(str(rec.get("brokerArchiveId")))) {
                        houses.add(rec);
                    }
                }
            }
            return map("houseList", houses, "entrustUsers", agent(r.store.get("agents", "archiveId", broker, "经纪人")));
        });
        t.put("entrustInfo/getEntrustHouseInfo", r -> listView(r, entrust(r, "houseId")));
        t.put("entrustInfo/getHouseDetailsInfo", r -> {
            Map<String, Object> e = entrust(r, "houseId");
            Map<String, Object> v = listView(r, e);
            v.put("houseSubject", e.get("title"));
            v.put("photoList", e.get("photos"));
            v.put("isMySelfHouse", "1");
            v.put("houseIsExist", "1".equals(str(e.get("wfStatus"))) ? "1" : "0");
            return v;
        });
        t.put("entrustInfo/getOwnerEntrustInfo", r -> {
            String mobile = r.dec("mobile");
            List<Object> houses = new ArrayList<>();
            for (Map<String, Object> e : r.store.all("entrusts", "mobile", mobile)) {
                houses.add(listView(r, e));
            }
            for (Map<String, Object> h : r.store.all("houses", "ownerMobile", mobile)) {
                houses.add(house(r.store, h));
            }
            if (houses.isEmpty()) {
                throw new Fail(0, "该手机号下没有委托房源");
            }
            return map("collect", false, "list", houses, "callType", "1");
        });
        t.put("entrustInfo/getHouseFollowInfo", r -> {
            Map<String, Object> e = entrust(r, "houseId");
            List<Object> days = new ArrayList<>();
            for (Object o : (List<?>) e.get("entrustUsers")) {
                Map<?, ?> u = (Map<?, ?>) o;
                days.add(map("date", str(u.get("pushLogTime")).substring(0, 10), "trackInfos", List.of(map("hour", str(u.get("pushLogTime")).substring(11, 16),
                        "item", u.get("brokerName") + ("2".equals(str(u.get("pushStatus"))) ? "已接受委托" : "收到委托"), "trackTitle", "委托推送", "fromSource", "1"))));
            }
            int looks = 0;
            for (Map<String, Object> rec : recommendations(r, e)) {
                looks += Store.num(rec.get("seeStatus")) >= 2 ? 1 : 0;
            }
            return map("daikanSum", String.valueOf(looks), "pushCount", String.valueOf(days.size()), "trackList", days);
        });
        t.put("entrustInfo/getConsultationList", r -> map("list", consultations(entrust(r, "houseId"))));
        t.put("entrustInfo/getAgentInfo", r -> pushView(r, entrust(r, "caseId")));
        t.put("entrustInfo/getIntegrityForBroker", r -> {
            Map<String, Object> me = r.me();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : mine(r, me)) {
                for (Object o : (List<?>) e.get("entrustUsers")) {
                    out.add(o);
                }
            }
            return map("list", out);
        });
        t.put("entrustInfo/getRegistHouseInfo", r -> {
            Map<String, Object> c = UserRoutes.cityOf(r, r.need("cityId"));
            List<Object> entries = new ArrayList<>();
            for (Object o : (List<?>) r.store.conf("indexMenu")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (str(m.get("action4Android")).startsWith("uuapp.action.woyao") || "uuapp.action.wodeweituo".equals(m.get("action4Android"))) {
                    entries.add(m);
                }
            }
            return map("bannerInfo", map("bannerSrc", c.get("centerBanner"), "bannerUrl", "{base}h5/register.html"), "indexBeenList", entries);
        });
        t.put("entrustInfo/getVipEntrustInit", r -> {
            Map<String, Object> a = r.store.find("agents", "archiveId", r.p("shareId"));
            List<Map<String, Object>> mine = r.meOrNull() == null ? List.of() : mine(r, r.meOrNull());
            return map("existence", mine.isEmpty() ? "0" : "1", "brokerInfoModel", a == null ? null : agent(a),
                    "entrustInfoVO", mine.isEmpty() ? null : listView(r, mine.get(0)));
        });
        t.put("entrustInfo/queryAdvInfo", r -> map("iconUrl", "{base}img/adv_" + r.p("advPosition", "0") + ".png",
                "haofangInfoText", "委托找房，经纪人主动联系您", "compName", "安家"));
        t.put("entrustInfo/quickQuestion", r -> r.store.rows("quickQuestions"));

        // ---- the user's actions on an entrust ----
        t.put("entrustInfo/cancelEntrust", r -> {
            Map<String, Object> e = entrust(r, "caseId");
            if (!"1".equals(str(e.get("wfStatus")))) {
                throw new Fail(0, "委托已结束");
            }
            e.put("wfStatus", "0");
            e.put("cancelReason", URLDecoder.decode(str(r.p("reason")) + str(r.p("otherReason")), StandardCharsets.UTF_8));
            return info(map("caseId", e.get("vipCaseId")), "委托已取消");
        });
        t.put("entrustInfo/deleteEntrust", r -> remove(r, entrust(r, "vipQueueId")));
        t.put("entrustInfo/deleteHouse", r -> remove(r, entrust(r, "caseId")));
        t.put("entrustInfo/rejectAgent", r -> {
            Map<String, Object> push = pushOf(r, r.need("orderNo"));
            push.put("pushStatus", "3");
            push.put("cancelStatus", "1");
            return info(map(), "已拒绝该经纪人");
        });
        t.put("entrustInfo/agreeEntrust", r -> {
            Map<String, Object> push = pushOf(r, r.need("secret"));
            push.put("pushStatus", "2");
            return info(map(), "已同意委托");
        });
        t.put("entrustInfo/communication", r -> {
            Map<String, Object> push = pushOf(r, r.need("cId"));
            push.put("communicated", "1");
            return info(map(), "已通知经纪人联系您");
        });
        t.put("entrustInfo/agreeLookHouse", r -> look(r, "1", "已同意带看"));
        t.put("entrustInfo/refuseLookHouse", r -> look(r, "2", "已拒绝带看"));
        t.put("entrustInfo/agreeLookHouseOfCustomer", r -> ownerLook(r, "1", "已同意客户看房"));
        t.put("entrustInfo/noLookHouseOfCustomer", r -> ownerLook(r, "2", "已拒绝客户看房"));
        t.put("entrustInfo/houseEvaluation", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> rec = recommendation(r, r.need("recomInfoId"));
            String flag = r.need("trueFlag");
            if (!"2".equals(str(rec.get("seeStatus")))) {
                throw new Fail(0, "看房后才能评价");
            }
            // rated: a report of a fake house ("0") is a complaint; the commission is set at the deal
            rec.put("seeStatus", "3");
            rec.put("complainStatus", "1".equals(flag) ? "0" : "1");
            rec.put("evaStar", r.p("evaStar"));
            r.store.add("ratings", map("ratingId", r.store.nextId(), "kind", "house", "userId", me.get("userId"), "recomInfoId", rec.get("recomInfoId"),
                    "caseId", rec.get("caseId"), "flag", flag, "star", r.p("evaStar"), "tags", r.p("evaTag"), "text", URLDecoder.decode(r.p("evaText", ""), StandardCharsets.UTF_8), "createTime", now()));
            // flag 1 asks the user to bind a mobile first
            return info(map("flag", str(me.get("mobile")).isEmpty() ? "1" : "0"), "评价成功");
        });
        t.put("entrustInfo/serviceEvaluation", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> push = pushOf(r, r.need("pushLogId"));
            int grade = r.i("grade", 0);
            if (grade < 1 || grade > 5) {
                throw new Fail(0, "请选择评分");
            }
            if ("1".equals(str(push.get("isEvaluate")))) {
                throw new Fail(0, "您已评价过");
            }
            push.put("isEvaluate", "1");
            push.put("evaStar", String.valueOf(grade));
            for (Map<String, Object> rec : recommendations(r, entrustOf(r, push))) {
                if (str(push.get("pushLogId")).equals(str(rec.get("pushLogId")))) {
                    rec.put("isEvaluate", true);
                }
            }
            r.store.add("ratings", map("ratingId", r.store.nextId(), "kind", "service", "userId", me.get("userId"),
                    "archiveId", push.get("brokerArchiveId"), "star", grade, "tags", r.p("evaTag"), "text", URLDecoder.decode(r.p("evaText", ""), StandardCharsets.UTF_8), "createTime", now()));
            return info(map(), "评价成功");
        });
        t.put("entrustInfo/appeal", r -> {
            Map<String, Object> push = pushOf(r, r.need("complaintId"));
            push.put("isAppeal", "1");
            push.put("appealReason", r.p("reason"));
            return info(map(), "申诉已提交");
        });
        t.put("entrustInfo/detaleBrokerRecomHouse", r -> {
            Map<String, Object> rec = recommendation(r, r.need("broderOrHouseId"));
            rec.put("deleted", "1");
            return info(map(), "已删除");
        });
        t.put("entrustInfo/sendMoreAgent", r -> {
            Map<String, Object> e = entrust(r, "caseId");
            push(r, e, null, true);
            return pushView(r, e);
        });
        t.put("entrustInfo/sendMoreAgentBySelfHelp", r -> {
            Map<String, Object> e = entrust(r, "caseId");
            int before = ((List<?>) e.get("entrustUsers")).size();
            e.put("toSend", "3");
            push(r, e, null, true);
            return info(map("pushNum", ((List<?>) e.get("entrustUsers")).size() - before), "已推送给更多经纪人");
        });
        t.put("entrustInfo/managerMyHouse", r -> {
            Map<String, Object> me = r.me();
            int n = 0;
            for (Map<String, Object> e : mine(r, me)) {
                e.put("managed", "1".equals(r.p("action")) ? "1" : "0");
                n++;
            }
            return info(map("count", n), "操作成功");
        });
        t.put("entrustInfo/cancleMessageSend", r -> {
            r.me().put("messageSend", "0");
            return map();
        });
        t.put("entrustInfo/updateRedFlag", r -> {
            r.me().put("redFlag", "0");
            return map();
        });
        t.put("entrustInfo/updateShareFlag", r -> {
            // the app sends the paid house's recomInfoId under userId
            Map<String, Object> rec = recommendation(r, r.need("userId"));
            rec.put("shared", "1");
            return map("isShareFlag", "0", "shareMoney", "5");
        });

        // ---- photos ----
        t.put("entrustInfo/uploadPictrue", r -> {
            Map<String, Object> e = entrust(r, "vipCaseId");
            return info(map("photoIds", savePhotos(r, e)), "上传成功");
        });
        t.put("entrustInfo/uploadPictrueIds", r -> {
            Map<String, Object> e = entrust(r, "vipCaseId");
            List<String> ids = savePhotos(r, e);
            if (ids.isEmpty() && r.p("files") != null) {
                for (String path : r.p("files").split(",")) {
                    ids.add(addPhoto(r, e, path.trim()));
                }
            }
            return info(map("photoIds", ids), "上传成功");
        });
        t.put("entrustInfo/updateVipSaleInfo", r -> updateHouse(r));
        t.put("entrustInfo/updateVipLeaseInfo", r -> updateHouse(r));
        t.put("entrustInfo/updatePhotoTop", r -> {
            for (Map<String, Object> e : r.store.rows("entrusts")) {
                List<Map<String, Object>> photos = (List<Map<String, Object>>) e.get("photos");
                for (Map<String, Object> p : photos) {
                    if (str(p.get("photoId")).equals(r.need("photoId"))) {
                        photos.remove(p);
                        photos.add(0, p);
                        e.put("thumbUrl", p.get("picUrl"));
                        return map("photoId", p.get("photoId"));
                    }
                }
            }
            throw new Fail(0, "图片不存在");
        });
        t.put("entrustInfo/deletePhoto", r -> {
            for (Map<String, Object> e : r.store.rows("entrusts")) {
                if (((List<Map<String, Object>>) e.get("photos")).removeIf(p -> str(p.get("photoId")).equals(r.need("photoId")))) {
                    return info(map(), "已删除");
                }
            }
            throw new Fail(0, "图片不存在");
        });

        // ---- an owner managing a listed house with an SMS code ----
        t.put("entrustInfo/checkOwnerPhone", r -> {
            String mobile = r.dec("mobile");
            if (r.store.find("houses", "ownerMobile", mobile) == null && r.store.find("entrusts", "mobile", mobile) == null) {
                throw new Fail(0, "该手机号不是房源业主");
            }
            r.store.sendCode(mobile);
            return info(map(), "");
        });
        t.put("entrustInfo/checkValidate", r -> {
            String mobile = r.dec("mobile");
            r.store.checkCode(mobile, r.need("validate"));
            Map<String, Object> u = r.store.find("users", "mobile", mobile);
            if (u == null) {
                u = UserRoutes.newUser(r, mobile);
            }
            for (Map<String, Object> h : r.store.all("houses", "ownerMobile", mobile)) {
                if (r.store.find("entrusts", "caseId", str(h.get("caseId"))) == null) {
                    Map<String, Object> e = newEntrust(r, u, str(h.get("caseType")).equals("1") ? "1" : "2", str(h.get("cityId")));
                    e.putAll(listViewOfHouse(r, h));
                    e.put("mobile", mobile);
                }
            }
            r.store.login(u);
            return Routes.user(u);
        });
        t.put("entrustInfo/callPhone", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> a = r.store.get("agents", "mobile", r.dec("mobile"), "经纪人");
            r.store.add("calls", map("callId", r.store.nextId(), "userId", me.get("userId"), "callType", "entrust", "callLength", "0",
                    "createTime", now(), "calledOwnerName", a.get("userName"), "calledOwnerPhoto", a.get("userPhoto")));
            // the owner's number is shown once the user has paid a call order (orderType 3 with caseType 0: a purchase's
            // commission and willing money are orderType 3 too); until then: recharge (callType 2)
            boolean paid = r.store.all("payments", "userId", str(me.get("userId"))).stream().anyMatch(x -> "3".equals(str(x.get("kind")))
                    && "0".equals(str(x.get("caseType"))) && "1".equals(str(x.get("payStatus"))));
            return map("callType", paid ? "1" : "2", "collect", false, "isMember", paid ? "1" : "0", "surplusMoney", r.store.conf("ownerPhoneFee"), "buyMemberTip", "付费后可查看业主电话");
        });
        t.put("entrustInfo/collectOwnerHouse", r -> {
            Map<String, Object> me = r.me();
            String caseType = r.need("caseType");
            String caseId = r.need("caseId");
            // 6 a development, 9 a holiday property (both new-house rows)
            if ("6".equals(caseType) || "9".equals(caseType)) {
                r.store.get("newHouses", "buildId", caseId, "楼盘");
            } else {
                r.store.get("houses", "caseId", caseId, "房源");
            }
            boolean on = toggle(r.store, "collections", me, !has(r.store, "collections", me, "caseId", caseId),
                    map("caseId", caseId, "caseType", caseType, "cityId", r.p("cityId")));
            return map("collect", on);
        });

        // ---- coupons, red packets, lucky draw ----
        t.put("entrustInfo/giftCoupon", r -> {
            Map<String, Object> me = r.me();
            String cityId = r.need("cityId");
            // the app sends the coupon kind under houseId: 3 = the new-user coupon; the mobile is the
            // one the user has just bound (changeMobile)
            String mobile = str(me.get("mobile"));
            for (Map<String, Object> c : r.store.all("coupons", "cityId", cityId)) {
                if ("新用户注册领取".equals(c.get("useRule"))) {
                    for (Map<String, Object> owned : r.store.all("userCoupons", "userId", str(me.get("userId")))) {
                        if (str(c.get("couponId")).equals(str(owned.get("templateId")))) {
                            throw new Fail(0, "您已领取过该优惠券");
                        }
                    }
                    giveCoupon(r, me, c, mobile);
                    return info(map("couponMoney", c.get("couponMoney")), "领取成功");
                }
            }
            throw new Fail(0, "该城市暂无优惠券");
        });
        t.put("entrustInfo/getRedpackages", r -> {
            Map<String, Object> me = r.me();
            int n = 0;
            for (Map<String, Object> c : r.store.all("userCoupons", "userId", str(me.get("userId")))) {
                n += "1".equals(str(c.get("status"))) ? 1 : 0;
            }
            return map("redpackages", String.valueOf(n));
        });
        t.put("entrustInfo/updateRedPackegStatus", r -> {
            Map<String, Object> c = r.store.get("userCoupons", "couponId", r.need("orderNo"), "红包");
            c.put("status", "1");
            return info(map(), "已领取");
        });
        t.put("entrustInfo/getGameTime", r -> {
            Map<String, Object> e = entrust(r, "caseId");
            return map("result", String.valueOf(drawsLeft(e)));
        });
        t.put("entrustInfo/getLuckDrawResult", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> e = entrust(r, "caseId");
            int left = drawsLeft(e);
            // type 0: no draws left, 1: won the coupon, 4: lost
            if (left <= 0) {
                return map("type", "0", "num", "0", "remainTimes", "0", "url", "{base}h5/draw.html");
            }
            e.put("draws", (int) Store.num(e.get("draws")) + 1);
            // every second draw wins the city's coupon for the entrust's kind: a purchase's (coupon caseType 1) or a rent's (2)
            Map<String, Object> won = null;
            if (((int) Store.num(e.get("draws"))) % 2 == 1) {
                for (Map<String, Object> c : r.store.all("coupons", "cityId", str(e.get("cityId")))) {
                    if ("委托找房领取".equals(c.get("useRule")) && str(c.get("caseType")).equals("3".equals(str(e.get("caseType"))) ? "1" : "2")) {
                        giveCoupon(r, me, c, null);
                        won = c;
                    }
                }
            }
            return map("type", won != null ? "1" : "4", "num", won != null ? str(won.get("couponMoney")) : "0", "remainTimes", String.valueOf(left - 1), "url", "{base}h5/draw.html");
        });
        t.put("entrustInfo/getLuckDrawInfoAction", r -> map("subJect", "委托抽奖", "smallSubJect", "发布委托即可参与", "rulesUrl", "{base}h5/rules.html",
                "isSuccessUrl", "{base}h5/draw.html?orderNo=" + r.need("orderNo")));

        // ---- payments: an order is kept unpaid until the pay provider answers (StandInServer.markPaid) ----
        t.put("entrustInfo/getPayOrderResult", r -> {
            Map<String, Object> me = r.me();
            return payOrder(r, me, r.p("orderType", "entrust"), r.need("caseId"), orderMoney(r, me, r.p("orderType", "entrust")));
        });
        t.put("entrustInfo/getPayResult", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> p = null;
            for (Map<String, Object> x : r.store.all("payments", "userId", str(me.get("userId")))) {
                if (r.p("tradeNo") != null ? str(x.get("orderNo")).equals(r.p("tradeNo")) : str(x.get("caseId")).equals(r.need("caseId"))) {
                    p = x;
                }
            }
            if (p == null) {
                throw new Fail(0, "订单不存在");
            }
            boolean paid = "1".equals(str(p.get("payStatus")));
            return info(map("payStatus", paid, "payInfo", paid ? "支付成功" : "未支付", "resultStatus", paid ? "9000" : "6001", "tradeNo", p.get("orderNo")), paid ? "支付成功" : "未支付");
        });
        // the commission of an agent's deal (orderNo = the push): what the agent set on the house, online
        t.put("entrustInfo/getPayData", r -> {
            Map<String, Object> push = pushOf(r, r.need("orderNo"));
            Map<String, Object> deal = deal(r, push);
            boolean paid = "4".equals(str(deal.get("seeStatus")));
            return map("onlinePayMoney", paid ? "0" : str(deal.get("brokerMoney")), "offlinePayMoney", "0",
                    "houseMoney", deal.get("houseTotalPrice"), "brokerMoney", str(deal.get("brokerMoney")), "priceUnit", deal.get("priceUnitCn"),
                    "caseType", push.get("caseType"), "pushLogTime", push.get("pushLogTime"), "broberComitionRage", push.get("broberComitionRage"),
                    "info", paid ? "已支付" : "待支付", "redMoney", "0", "shareMoney", "5", "isShareFlag", "0");
        });
        // the paid deal; sharing it (isShareFlag 1 until shared) is offered for the lucky draw
        t.put("entrustInfo/getPayEvaluation", r -> {
            Map<String, Object> push = pushOf(r, r.need("pushLogId"));
            Map<String, Object> deal = deal(r, push);
            return map("evaStar", str(push.get("evaStar")).isEmpty() ? "0" : push.get("evaStar"), "evaTag", push.get("evaTag"),
                    "pushLogTime", push.get("pushLogTime"), "broberComitionRage", push.get("broberComitionRage"), "caseType", push.get("caseType"),
                    "brokerMoney", str(deal.get("brokerMoney")), "onlinePayMoney", str(deal.get("brokerMoney")), "offlinePayMoney", "0",
                    "houseMoney", deal.get("houseTotalPrice"), "priceUnit", deal.get("priceUnitCn"), "redMoney", "0",
                    "shareMoney", "1".equals(str(deal.get("shared"))) ? "5" : "0", "brokerBuTieMoneyDesc", (int) Store.num(entrustOf(r, push).get("rewardMoney")) + "元",
                    "isShareFlag", "1".equals(str(deal.get("shared"))) ? "0" : "1", "info", "请为经纪人的服务打分");
        });
        t.put("entrustInfo/zeroPayData", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> push = pushOf(r, r.need("orderNo"));
            // only a deal that owes nothing online (getPayData's onlinePayMoney) is closed without paying
            Map<String, Object> deal = deal(r, push);
            if (!"4".equals(str(deal.get("seeStatus"))) && Store.num(deal.get("brokerMoney")) > 0) {
                throw new Fail(0, "佣金未支付");
            }
            Map<String, Object> p = (Map<String, Object>) payOrder(r, me, "entrust", str(push.get("pushLogId")), "0");
            markPaid(r.store, str(p.get("outTradeNo")));
            return info(map(), "已完成");
        });

        // ---- apartments ----
        t.put("apartment/getApartmentList", r -> {
            List<Map<String, Object>> rows = Store.filter(apartments(r), r, "cityId=cityId", "regId=regId", "sectionId=sectionId",
                    "buildRegion=regId", "buildId=buildId", "buildName%hftBuildName|hftSectionName|street|buildName", "price~monthRent", "room=bedRoomNum",
                    "area~rentRoomArea", "rentType=rentType");
            r.store.sort(rows, r.p("sort"));
            return page("list", rows, r, 10, "banner", "{base}img/apartment_banner.png");
        });
        t.put("apartment/getApartmentInfo", r -> {
            Map<String, Object> a = r.store.get("apartments", "uuid", r.need("infoId"), "公寓");
            Map<String, Object> me = r.meOrNull();
            Map<String, Object> v = apartment(a);
            boolean collected = has(r.store, "collections", me, "caseId", a.get("uuid"));
            v.put("collect", collected ? "1" : "0");
            v.put("collected", collected);
            v.put("subscribe", has(r.store, "bookings", me, "uuid", a.get("uuid")));
            // the user's booking of it, which its details show read-only
            for (Map<String, Object> b : r.store.all("bookings", "uuid", str(a.get("uuid")))) {
                if (me != null && "apartment".equals(b.get("kind")) && str(me.get("userId")).equals(str(b.get("userId")))) {
                    v.put("subscribeInfo", map("roomId", b.get("roomUuid"), "orderUserName", b.get("name"), "orderUserPhone", b.get("mobile"),
                            "orderMsg", b.get("message")));
                }
            }
            return v;
        });
        t.put("apartment/collectApartment", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> a = r.store.get("apartments", "uuid", r.need("infoId"), "公寓");
            // the app sends no status: each call turns the collection over, and succeedCollect is the new state
            boolean on = toggle(r.store, "collections", me, !has(r.store, "collections", me, "caseId", a.get("uuid")),
                    map("caseId", a.get("uuid"), "caseType", "7", "cityId", a.get("cityId")));
            Map<String, Object> v = apartment(a);
            v.put("succeedCollect", on);
            v.put("collect", on ? "1" : "0");
            v.put("collected", on);
            return info(v, on ? "收藏成功" : "已取消收藏");
        });
        t.put("apartment/getCollectList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("collections", "userId", str(me.get("userId")))) {
                if ("7".equals(str(c.get("caseType")))) {
                    out.add(apartment(r.store.get("apartments", "uuid", str(c.get("caseId")), "公寓")));
                }
            }
            return page("list", out, r, 10);
        });
        t.put("apartment/subscribeLookHouse", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> a = r.store.get("apartments", "uuid", r.need("apartmentUuid"), "公寓");
            String mobile = r.dec("orderUserPhone");
            if (!mobile.matches("1\\d{10}")) {
                throw new Fail(0, "手机号码格式不正确");
            }
            Map<String, Object> b = r.store.add("bookings", map("subscribeId", r.store.nextId(), "kind", "apartment", "uuid", a.get("uuid"),
                    "userId", me.get("userId"), "name", r.need("orderUserName"), "mobile", mobile, "message", r.p("orderMsg"),
                    "roomUuid", r.p("roomUuid"), "orderRoom", r.p("orderRoom"), "lookTime", r.p("lookTime", today(1)), "time", now()));
            return info(b, "预约成功");
        });
        t.put("apartment/getMyBookApartmentList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : r.store.all("bookings", "userId", str(me.get("userId")))) {
                if ("apartment".equals(b.get("kind"))) {
                    Map<String, Object> v = apartment(r.store.get("apartments", "uuid", str(b.get("uuid")), "公寓"));
                    v.put("subscribeId", b.get("subscribeId"));
                    v.put("lookTime", b.get("lookTime"));
                    out.add(v);
                }
            }
            return page("list", out, r, 10);
        });
        t.put("apartment/callPhone", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> a = r.store.get("apartments", "uuid", r.need("roperty"), "公寓");
            r.store.add("calls", map("callId", r.store.nextId(), "userId", me.get("userId"), "callType", r.p("callType"), "caseId", a.get("uuid"),
                    "caseType", "7", "callLength", "0", "createTime", now(), "calledOwnerName", a.get("hftBuildName"), "buildDesc", a.get("street")));
            return info(map("phone", a.get("agentPhone")), "正在为您接通");
        });
    }

    // ---- entrusts ----

    static Map<String, Object> newEntrust(Req r, Map<String, Object> me, String caseType, String cityId) {
        String id = r.store.nextId();
        return r.store.add("entrusts", map("vipCaseId", id, "caseId", id, "vipQueueId", id, "caseType", caseType, "isHezu", "0", "cityId", cityId,
                "userId", me.get("userId"), "mobile", me.get("mobile"), "wfStatus", "1", "toSend", "0", "isVip", "0",
                "createTime", now(), "entrustUsers", new ArrayList<>(), "photos", new ArrayList<>(), "draws", 0));
    }

    /** The user's entrusts, newest first. */
    static List<Map<String, Object>> mine(Req r, Map<String, Object> me) {
        List<Map<String, Object>> out = new ArrayList<>(r.store.all("entrusts", "userId", str(me.get("userId"))));
        out.sort((x, y) -> str(y.get("createTime")).compareTo(str(x.get("createTime"))));
        return out;
    }

    /** The user's entrust the request names under param; another user's entrust is unknown. */
    static Map<String, Object> entrust(Req r, String param) {
        Map<String, Object> me = r.me();
        Map<String, Object> e = r.store.get("entrusts", "vipCaseId", r.need(param), "委托");
        if (!str(e.get("userId")).equals(str(me.get("userId")))) {
            throw new Fail(0, "委托不存在");
        }
        return e;
    }

    static Object remove(Req r, Map<String, Object> e) {
        if ("1".equals(str(e.get("wfStatus")))) {
            throw new Fail(0, "请先取消委托");
        }
        r.store.rows("entrusts").remove(e);
        return info(map(), "已删除");
    }

    /** Pushes the entrust to the agents named (comma-separated), or to the city's agents serving its region. */
    static void push(Req r, Map<String, Object> e, String agentIds) {
        push(r, e, agentIds, false);
    }

    /**
     * As above; wholeCity (a push to more agents) takes every agent of the city not pushed yet,
     * whatever region they serve. An entrust without a region is served by the whole city.
     */
    static void push(Req r, Map<String, Object> e, String agentIds, boolean wholeCity) {
        List<Map<String, Object>> pushed = (List<Map<String, Object>>) e.get("entrustUsers");
        String regId = str(e.get("regId"));
        for (Map<String, Object> a : r.store.all("agents", "userType", "1")) {
            boolean named = agentIds != null && !agentIds.isEmpty() && ("," + agentIds + ",").contains("," + a.get("archiveId") + ",");
            boolean region = wholeCity || regId.isEmpty() || ("," + str(a.get("regIds")) + ",").contains("," + regId + ",");
            boolean serving = (agentIds == null || agentIds.isEmpty()) && str(a.get("cityId")).equals(str(e.get("cityId"))) && region;
            boolean already = false;
            for (Map<String, Object> p : pushed) {
                already |= str(p.get("brokerArchiveId")).equals(str(a.get("archiveId")));
            }
            if ((named || serving) && !already) {
                Map<String, Object> p = agent(a);
                String pushLogId = r.store.nextId();
                p.putAll(map("pushLogId", pushLogId, "complaintId", pushLogId, "pushStatus", "1", "pushLogTime", now(), "caseType", e.get("caseType"),
                        "cityId", e.get("cityId"), "vipCaseId", e.get("vipCaseId"), "isEvaluate", "0", "isShield", false, "isAppeal", "0",
                        "integrity", true, "isComplainting", false,
                        "cancelStatus", "0", "requireStatus", "0", "validTime", today(30), "serviceTime", now(), "isVip", e.get("isVip"),
                        "broberComitionRage", str(e.get("fee")).isEmpty() ? null : e.get("fee") + "%"));
                pushed.add(p);
            }
        }
        if (agentIds != null && !agentIds.isEmpty() && pushed.isEmpty()) {
            throw new Fail(0, "经纪人不存在");
        }
    }

    /** The push (an agent on one of the user's entrusts) with the id given. */
    static Map<String, Object> pushOf(Req r, String pushLogId) {
        Map<String, Object> me = r.me();
        for (Map<String, Object> e : mine(r, me)) {
            for (Map<String, Object> p : (List<Map<String, Object>>) e.get("entrustUsers")) {
                if (pushLogId.equals(str(p.get("pushLogId")))) {
                    return p;
                }
            }
        }
        throw new Fail(0, "委托经纪人不存在");
    }

    /** The entrust the push belongs to. */
    static Map<String, Object> entrustOf(Req r, Map<String, Object> push) {
        return r.store.get("entrusts", "vipCaseId", str(push.get("vipCaseId")), "委托");
    }

    /** The user's entrust with its agents as PushAgentModel. */
    static Object pushView(Req r, Map<String, Object> e) {
        List<Object> list = new ArrayList<>((List<?>) e.get("entrustUsers"));
        return map("list", list, "remainTimes", String.valueOf(drawsLeft(e)), "caseId", e.get("vipCaseId"));
    }

    /** One draw per agent that accepted, and one for publishing. */
    static int drawsLeft(Map<String, Object> e) {
        int accepted = 1;
        for (Object o : (List<?>) e.get("entrustUsers")) {
            accepted += "2".equals(str(((Map<?, ?>) o).get("pushStatus"))) ? 1 : 0;
        }
        return Math.max(0, accepted - (int) Store.num(e.get("draws")));
    }

    /** An entrust under EntrustListModel.ListBean's keys. */
    static Map<String, Object> listView(Req r, Map<String, Object> e) {
        Map<String, Object> v = new LinkedHashMap<>(e);
        List<?> photos = (List<?>) e.get("photos");
        v.remove("photos");
        v.put("thumbUrl", photos.isEmpty() ? e.get("thumbUrl") : ((Map<?, ?>) photos.get(0)).get("picUrl"));
        v.put("houseId", e.get("vipCaseId"));
        v.put("roomText", e.get("houseRoom") == null ? "" : e.get("houseRoom") + "室" + str(e.get("houseHall")) + "厅");
        v.put("priceText", str(e.get("houseTotalPrice")) + str(e.get("priceUnitCn")));
        v.put("consultationNum", String.valueOf(consultations(e).size()));
        // each agent with the number of houses they recommend
        List<Map<String, Object>> recs = recommendations(r, e);
        List<Object> users = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) e.get("entrustUsers")) {
            Map<String, Object> u = new LinkedHashMap<>(p);
            u.put("entrustHouseNum", String.valueOf(recs.stream().filter(x -> str(x.get("pushLogId")).equals(str(p.get("pushLogId")))).count()));
            u.put("receivingNum", String.valueOf(receivingNum(r.store, p.get("brokerArchiveId"))));
            users.add(u);
        }
        v.put("entrustUsers", users);
        v.put("browseNum", String.valueOf(r.store.all("history", "caseId", str(e.get("vipCaseId"))).size()));
        v.put("infoCreateTime", e.get("createTime"));
        v.put("infoSubject", e.get("title"));
        // the usage and fitment codes under the names the app's filters give them
        v.put("houseUseageCn", map("1", "住宅", "2", "别墅", "3", "商铺", "4", "写字楼", "8", "其他").get(str(e.get("houseUseage"))));
        v.put("houseFitmentCn", map("1", "毛坯", "2", "简装", "3", "精装", "6", "豪装", "7", "装修不限").get(str(e.get("houseFitment"))));
        return v;
    }

    static Map<String, Object> listViewOfHouse(Req r, Map<String, Object> h) {
        Map<String, Object> v = house(r.store, h);
        v.remove("caseType");
        v.remove("photoList");
        return v;
    }

    /**
     * One agent's work on an entrust (the push pushLogId names, else the first): EntrustDetailListBean
     * with the agent, the houses they recommend and the entrust itself.
     */
    static Object detail(Req r, Map<String, Object> e, String pushLogId) {
        Map<String, Object> push = null;
        for (Map<String, Object> p : (List<Map<String, Object>>) e.get("entrustUsers")) {
            if (push == null || str(p.get("pushLogId")).equals(pushLogId)) {
                push = p;
            }
        }
        List<Map<String, Object>> recs = new ArrayList<>();
        for (Map<String, Object> rec : recommendations(r, e)) {
            if (push != null && str(push.get("brokerArchiveId")).equals(str(rec.get("brokerArchiveId")))) {
                recs.add(rec);
            }
        }
        Map<String, Object> agent = push == null ? null : new LinkedHashMap<>(push);
        if (agent != null) {
            agent.put("receivingNum", String.valueOf(receivingNum(r.store, push.get("brokerArchiveId"))));
        }
        return map("entrustUsers", agent, "houseList", recs, "entrustHouseList", List.of(listView(r, e)), "recallHouseIdList", List.of(),
                "compHouseNumModel", map("compHouseNum", String.valueOf(weekReports(r, e.get("userId")))), "recomHouseStatus", recs.isEmpty() ? "0" : "1");
    }

    /** The user's true-listing reports of the last seven days: from a house's page, and fake verdicts on recommended true listings. */
    static int weekReports(Req r, Object userId) {
        String since = today(-7) + now().substring(10);
        int n = 0;
        for (Map<String, Object> c : r.store.all("complaints", "userId", str(userId))) {
            n += str(c.get("createTime")).compareTo(since) >= 0 ? 1 : 0;
        }
        for (Map<String, Object> c : r.store.all("ratings", "userId", str(userId))) {
            Map<String, Object> h = r.store.find("houses", "caseId", str(c.get("caseId")));
            n += "0".equals(str(c.get("flag"))) && h != null && "1".equals(str(h.get("trueFlag")))
                    && str(c.get("createTime")).compareTo(since) >= 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * The houses the entrust's accepted (or pushed) agents recommend: their own listings that match
     * a buy (sale houses) or rent (whole or shared rent) request in the entrust's city and budget.
     * Kept on the entrust once made, so ratings and viewing answers stay with them.
     */
    static List<Map<String, Object>> recommendations(Req r, Map<String, Object> e) {
        List<Map<String, Object>> recs = (List<Map<String, Object>>) e.get("recommendations");
        if (recs == null) {
            recs = new ArrayList<>();
            e.put("recommendations", recs);
        }
        String type = str(e.get("caseType"));
        if ("3".equals(type) || "4".equals(type)) {
            for (Object o : (List<?>) e.get("entrustUsers")) {
                Map<?, ?> p = (Map<?, ?>) o;
                if ("3".equals(str(p.get("pushStatus")))) {
                    continue;
                }
                for (Map<String, Object> h : r.store.all("houses", "archiveId", str(p.get("brokerArchiveId")))) {
                    boolean kind = "3".equals(type) ? "1".equals(str(h.get("caseType"))) : !"1".equals(str(h.get("caseType")));
                    double price = Store.num(h.get("houseTotalPrice"));
                    double high = Store.num(e.get("priceHigh"));
                    boolean known = false;
                    for (Map<String, Object> rec : recs) {
                        known |= str(rec.get("caseId")).equals(str(h.get("caseId")));
                    }
                    if (kind && !known && str(h.get("cityId")).equals(str(e.get("cityId"))) && (high <= 0 || price <= high)) {
                        Map<String, Object> rec = house(r.store, h);
                        rec.putAll(map("recomInfoId", r.store.nextId(), "brokerArchiveId", p.get("brokerArchiveId"), "brokerName", p.get("brokerName"),
                                "brokerUserPicUrl", p.get("brokerUserPicUrl"), "pushLogId", p.get("pushLogId"), "recomHouseStatus", "0",
                                "seeStatus", "0", "brokerMoney", -1, "isEvaluate", false, "delStatus", "0", "complainStatus", "0",
                                "isVip", e.get("isVip"), "vipCaseId", e.get("vipCaseId"), "recomHouseTime", now(), "tagIds", h.get("houseTagDesc"),
                                "wfComplaintHouse", r.store.conf("complaintHours"), "fangkanTime", today(2) + " 10:00"));
                        recs.add(rec);
                    }
                }
            }
        }
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            if (!"1".equals(str(rec.get("deleted")))) {
                rec.put("serverTime", now());
                shown.add(rec);
            }
        }
        return shown;
    }

    static Map<String, Object> recommendation(Req r, String recomInfoId) {
        Map<String, Object> me = r.me();
        for (Map<String, Object> e : mine(r, me)) {
            for (Map<String, Object> rec : recommendations(r, e)) {
                if (recomInfoId.equals(str(rec.get("recomInfoId")))) {
                    return rec;
                }
            }
        }
        throw new Fail(0, "推荐房源不存在");
    }

    /** The owner's answer to the agent asking to survey the house; agreeing moves the push to 5. */
    static Object look(Req r, String status, String message) {
        Map<String, Object> push = pushOf(r, r.need("pushLogId"));
        push.put("lookStatus", status);
        if ("1".equals(status)) {
            push.put("pushStatus", "5");
        }
        return info(map("lookStatus", status), message);
    }

    /** The user's answer to a viewing of a house an agent recommends: agreed (seeStatus 1) or refused. */
    static Object ownerLook(Req r, String status, String message) {
        Map<String, Object> rec = recommendation(r, r.need("recomInfoId"));
        if (!"0".equals(str(rec.get("seeStatus"))) || "1".equals(str(rec.get("delStatus")))) {
            throw new Fail(0, "已处理过该房源");
        }
        if ("1".equals(status)) {
            rec.put("seeStatus", "1");
            rec.put("actTime", now());
        } else {
            rec.put("recomHouseStatus", "1");
            rec.put("delStatus", "1");
        }
        return info(map("seeStatus", rec.get("seeStatus")), message);
    }

    /** The agent's deal on a house the push recommends: the one with its commission set. */
    static Map<String, Object> deal(Req r, Map<String, Object> push) {
        for (Map<String, Object> rec : recommendations(r, entrustOf(r, push))) {
            if (str(push.get("pushLogId")).equals(str(rec.get("pushLogId"))) && Store.num(rec.get("brokerMoney")) >= 0) {
                return rec;
            }
        }
        throw new Fail(0, "暂无成交房源");
    }

    /** The orders an agent has: the entrusts pushed to the agent and not rejected. */
    static int receivingNum(Store s, Object archiveId) {
        int n = 0;
        for (Map<String, Object> e : s.rows("entrusts")) {
            for (Map<String, Object> p : (List<Map<String, Object>>) e.get("entrustUsers")) {
                n += str(archiveId).equals(str(p.get("brokerArchiveId"))) && !"3".equals(str(p.get("pushStatus"))) ? 1 : 0;
            }
        }
        return n;
    }

    /** Who consulted the owner about the entrust (RecentConsultItemModel): its agents, then those who asked on their own. */
    static List<Object> consultations(Map<String, Object> e) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) e.get("entrustUsers")) {
            Map<?, ?> u = (Map<?, ?>) o;
            out.add(map("userName", u.get("brokerName"), "headUrl", u.get("brokerUserPicUrl"), "imId", u.get("imId"),
                    "content", "您好，我是" + u.get("brokerName") + "，已收到您的委托", "date", u.get("pushLogTime")));
        }
        if (e.get("consultations") != null) {
            out.addAll((List<?>) e.get("consultations"));
        }
        return out;
    }

    /** The houses recommended on every entrust so far, for the agent's and the pay provider's side. */
    static List<Map<String, Object>> recommended(Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : s.rows("entrusts")) {
            if (e.get("recommendations") != null) {
                out.addAll((List<Map<String, Object>>) e.get("recommendations"));
            }
        }
        return out;
    }

    static Map<String, Object> recommendation(Store s, String recomInfoId) {
        for (Map<String, Object> rec : recommended(s)) {
            if (recomInfoId.equals(str(rec.get("recomInfoId")))) {
                return rec;
            }
        }
        throw new Fail(0, "推荐房源不存在");
    }

    /** The agent took the user to view a house the user agreed to see: now to be rated. */
    static void showed(Store s, String recomInfoId) {
        Map<String, Object> rec = recommendation(s, recomInfoId);
        if (!"1".equals(str(rec.get("seeStatus")))) {
            throw new Fail(0, "用户未同意看房");
        }
        rec.put("seeStatus", "2");
    }

    /** A deal on a rated house: the agent sets the commission, which the user then pays. */
    static void deal(Store s, String recomInfoId, String brokerMoney) {
        Map<String, Object> rec = recommendation(s, recomInfoId);
        if (!"3".equals(str(rec.get("seeStatus"))) || Store.num(brokerMoney) < 0) {
            throw new Fail(0, "房源未评价或佣金不正确");
        }
        rec.put("brokerMoney", Store.num(brokerMoney));
    }

    /** An agent asks the owner about an entrusted (or self-published) house. */
    static void consult(Store s, String caseId, String archiveId, String text) {
        Map<String, Object> e = s.get("entrusts", "vipCaseId", caseId, "委托");
        Map<String, Object> a = s.get("agents", "archiveId", archiveId, "经纪人");
        if (e.get("consultations") == null) {
            e.put("consultations", new ArrayList<>());
        }
        ((List<Object>) e.get("consultations")).add(map("userName", a.get("userName"), "headUrl", a.get("userPhoto"), "imId", a.get("imId"),
                "content", text, "date", now()));
    }

    /** Keeps the request's uploaded files as the entrust's photos; answers their ids. */
    static List<String> savePhotos(Req r, Map<String, Object> e) {
        List<String> ids = new ArrayList<>();
        for (Object[] f : r.files) {
            String key = r.store.nextId() + "_" + f[1];
            r.store.files.put(key, (byte[]) f[2]);
            ids.add(addPhoto(r, e, "{base}files/" + key));
        }
        return ids;
    }

    static String addPhoto(Req r, Map<String, Object> e, String url) {
        String id = r.store.nextId();
        ((List<Map<String, Object>>) e.get("photos")).add(map("photoId", id, "picUrl", url, "photoAddr", url));
        return id;
    }

    static Object updateHouse(Req r) {
        Map<String, Object> e = entrust(r, "vipCaseId");
        for (String[] k : new String[][]{{"houseRoom", "houseRoom"}, {"houseHall", "houseHall"}, {"houseWei", "houseWei"}, {"houseYear", "houseYear"},
                {"houseDirect", "houseDirect"}, {"houseFitment", "houseFitment"}, {"houseRoof", "houseRoof"}, {"houseUnit", "houseUnit"},
                {"houseFloor", "houseFloor"}, {"houseNum", "houseNum"}, {"houseFloors", "houseFloors"}, {"houseArea", "houseArea"},
                {"price", "houseTotalPrice"}, {"descp", "houseDesc"}, {"caseAccount", "caseAccount"}, {"houseType", "houseType"},
                {"sexLimit", "sexLimit"}, {"houseSet", "houseSet"}, {"publishUserName", "publishUserName"}}) {
            if (r.p(k[0]) != null) {
                // the description comes URL-encoded in its multipart part
                e.put(k[1], "descp".equals(k[0]) ? URLDecoder.decode(r.p(k[0]), StandardCharsets.UTF_8) : r.p(k[0]));
            }
        }
        e.put("title", e.get("buildName") + " " + str(e.get("houseRoom")) + "室");
        return info(map("photoIds", savePhotos(r, e)), "修改成功");
    }

    // ---- coupons and payments ----

    static void giveCoupon(Req r, Map<String, Object> u, Map<String, Object> c, String mobile) {
        r.store.add("userCoupons", map("couponId", r.store.nextId(), "templateId", c.get("couponId"), "userId", u.get("userId"),
                "quanTitle", c.get("title"), "quanSubTitle", c.get("useRule"), "quanMoney", c.get("couponMoney"), "quanDesc", c.get("useRule"),
                "quanType", c.get("caseType"), "discountType", c.get("discountType"), "caseType", c.get("caseType"),
                "expireTime", today((int) Store.num(c.get("validDays"))), "status", "1", "fromSource", "1", "mobile", mobile));
    }

    /**
     * What an order costs, from the server's own data (never the money the app sends): the city's voucher (orderType 5),
     * the ride to the development caseId (6), the commission of the push caseId, else the owner's number (caseType 0)
     * or an exclusive entrust's willing money.
     */
    static String orderMoney(Req r, Map<String, Object> me, String orderType) {
        String caseId = r.need("caseId");
        if ("5".equals(orderType)) {
            for (Map<String, Object> b : r.store.all("newHouses", "cityId", r.need("cityId"))) {
                if ("1".equals(str(b.get("soleSpecial")))) {
                    return str(b.get("voucherPrice"));
                }
            }
            throw new Fail(0, "该城市暂无抵扣券");
        }
        if ("6".equals(orderType)) {
            return NewHouseRoutes.rideMoney(r, me, caseId);
        }
        if (!"0".equals(caseId)) {
            Map<String, Object> deal = deal(r, pushOf(r, caseId));
            return "4".equals(str(deal.get("seeStatus"))) ? "0" : str(deal.get("brokerMoney"));
        }
        return str(r.store.conf("0".equals(r.p("caseType")) ? "ownerPhoneFee" : "intentionMoney"));
    }

    /** A new unpaid order: PayOrderResult, with the fields a pay SDK is started with. */
    static Object payOrder(Req r, Map<String, Object> me, String kind, String caseId, String money) {
        String orderNo = "P" + r.store.nextId();
        r.store.add("payments", map("orderNo", orderNo, "userId", me.get("userId"), "kind", kind, "caseId", caseId, "caseType", r.p("caseType"),
                "money", money, "payStatus", "0", "createTime", now()));
        String nonce = Long.toHexString(System.nanoTime());
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        return map("outTradeNo", orderNo, "tradeNo", orderNo, "payStatus", "0", "partnerId", "standin", "partnerid", "standin",
                "prepayId", "prepay" + orderNo, "prepayid", "prepay" + orderNo, "nonceStr", nonce, "noncestr", nonce,
                "timeStamp", stamp, "timestamp", stamp, "payPackage", "Sign=WXPay", "paypackage", "Sign=WXPay",
                "sign", Routes.enc(orderNo + nonce), "paramSign", Routes.enc(orderNo), "payInfo", "out_trade_no=" + orderNo + "&total_amount=" + money,
                "surplusMoney", me.get("balance"), "isMember", "0", "callType", "1");
    }

    /** The agent of the push complains about the entrust's reward. */
    static void complain(Store s, String pushLogId) {
        pushOf(s, pushLogId).put("rewardStatus", "2");
    }

    /** The push with the id given, on anyone's entrust (the agent's and the pay provider's side). */
    static Map<String, Object> pushOf(Store s, String pushLogId) {
        for (Map<String, Object> e : s.rows("entrusts")) {
            for (Map<String, Object> p : (List<Map<String, Object>>) e.get("entrustUsers")) {
                if (pushLogId.equals(str(p.get("pushLogId")))) {
                    return p;
                }
            }
        }
        throw new Fail(0, "委托经纪人不存在");
    }

    /** The pay provider's answer that the order is paid; a deal's commission paid moves its house to 4, a ride's fare its ride. */
    static void markPaid(Store s, String orderNo) {
        Map<String, Object> p = s.get("payments", "orderNo", orderNo, "订单");
        p.put("payStatus", "1");
        for (Map<String, Object> ride : s.all("rides", "userId", str(p.get("userId")))) {
            if ("6".equals(str(p.get("kind"))) && str(p.get("caseId")).equals(str(ride.get("buildId"))) && Store.num(ride.get("callStatus")) < 4) {
                ride.put("callStatus", 4);
            }
        }
        for (Map<String, Object> rec : recommended(s)) {
            if (str(p.get("caseId")).equals(str(rec.get("pushLogId"))) && "3".equals(str(rec.get("seeStatus")))
                    && Store.num(rec.get("brokerMoney")) >= 0) {
                rec.put("seeStatus", "4");
                pushOf(s, str(rec.get("pushLogId"))).put("pushStatus", "4");
            }
        }
    }

    // ---- apartments ----

    static List<Map<String, Object>> apartments(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : r.store.rows("apartments")) {
            out.add(apartment(a));
        }
        return out;
    }

    /** An apartment under ApartmentListModel.ListBean / ApartmentDetailModel's keys. */
    static Map<String, Object> apartment(Map<String, Object> a) {
        Map<String, Object> v = Routes.copy(a, "roomUuid=uuid", "tag=uuid", "XCoord=xCoord", "YCoord=yCoord");
        v.remove("photos");
        List<Map<String, Object>> photos = photos("apartment", a.get("uuid"), a.get("photos"));
        v.put("apartmentPhotoList", photos);
        v.put("thumbUrl", photos.isEmpty() ? "" : photos.get(0).get("photoAddr"));
        // rentType 1 whole flat (ZZ), 2 shared (HZ); skipJudgeValue 1 opens the ZZ screen, 2 the HZ one
        v.put("apartmentTypeName", "2".equals(str(a.get("rentType"))) ? "合租" : "整租");
        v.put("skipJudgeValue", "2".equals(str(a.get("rentType"))) ? "2" : "1");
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Map<String, Object> room : (List<Map<String, Object>>) a.get("apartmentRoomList")) {
            Map<String, Object> m = new LinkedHashMap<>(room);
            m.put("roomPhotoList", photos("room", room.get("uuid"), 1));
            rooms.add(m);
        }
        v.put("apartmentRoomList", rooms);
        List<Object> facilities = new ArrayList<>();
        for (Object name : (List<?>) a.get("ancillaryFacilityList")) {
            facilities.add(map("name", name, "have", true));
        }
        v.put("ancillaryFacilityList", facilities);
        v.put("roomHouseNum", String.valueOf(((List<?>) a.get("apartmentRoomList")).size()));
        v.put("houseStatus", "1");
        v.put("shareTitle", a.get("hftBuildName"));
        v.put("shareDesc", a.get("houseDesc"));
        v.put("shareUrl", "{base}h5/apartment.html?uuid=" + a.get("uuid"));
        v.put("shareImage", v.get("thumbUrl"));
        return v;
    }
}
