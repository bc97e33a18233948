// Stands in for the app's server: second-hand houses, estates, search, map, agents and valuation.
package com.taldetor.jzhf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.server.Routes.agent;
import static com.taldetor.jzhf.server.Routes.copy;
import static com.taldetor.jzhf.server.Routes.has;
import static com.taldetor.jzhf.server.Routes.house;
import static com.taldetor.jzhf.server.Routes.map;
import static com.taldetor.jzhf.server.Routes.newHouse;
import static com.taldetor.jzhf.server.Routes.now;
import static com.taldetor.jzhf.server.Routes.page;
import static com.taldetor.jzhf.server.Routes.str;
import static com.taldetor.jzhf.server.Routes.toggle;

/** HousesService, SearchService, AgentService and the valuation calls of ApartmentService. */
@SuppressWarnings("unchecked")
final class HouseRoutes {
    /**
     * The filters of the house lists: the query names the list screens send -> the house keys (the
     * map's agent popup sends caseType "0" for all, and the agent under brokerArchiveId).
     */
    static final String[] HOUSE_FILTERS = {"cityId=cityId", "caseType=caseType*", "regionId=regionId", "sectionId=sectionId",
            "buildId=buildId", "buildName%buildName|houseSubject|regionName|sectionName", "price~houseTotalPrice",
            "area~houseArea", "room=houseRoom", "houseUseage=houseUseage", "houseFitment=houseFitment",
            "tagId=tagIds", "reSource=reSource", "archiveId=archiveId", "brokerArchiveId=archiveId"};

    private HouseRoutes() {
    }

    static void add(Map<String, StandInServer.Route> t) {
        // ---- lists ----
        t.put("secondHouseManager/getSecondHouseListAction", r -> houseList(r));
        t.put("mapManager/getWithinCircleAction", r -> houseList(r));
        t.put("mapManager/getBrokerBuildAllHouseList", r -> houseList(r));
        t.put("brokerHome/houseList", r -> houseList(r));
        t.put("houseInfoManager/surroundSecondList", r -> {
            Map<String, Object> e = r.store.get("estates", "buildId", r.need("buildId"), "楼盘");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : houses(r)) {
                if (str(e.get("sectionId")).equals(str(h.get("sectionId")))) {
                    out.add(h);
                }
            }
            return out;
        });
        t.put("houseInfoManager/getNewHouseList", r -> {
            Map<String, Object> e = r.store.get("estates", "buildId", r.need("buildId"), "楼盘");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : r.store.all("newHouses", "regId", str(e.get("regionId")))) {
                out.add(newHouse(b));
            }
            return out;
        });
        t.put("collectManager/getcollectList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> h : houses(r)) {
                if (has(r.store, "collections", me, "caseId", h.get("caseId"))) {
                    out.add(h);
                }
            }
            return page("houseList", Store.filter(out, r, "caseType=caseType", "cityId=cityId"), r, 10);
        });

        // ---- one house ----
        t.put("houseInfoManager/getHouseInfo", r -> houseDetail(r));
        t.put("secondHouseManager/getHouseDetailAction", r -> houseDetail(r));
        t.put("houseInfoManager/getHouseShareInfo", r -> {
            Map<String, Object> h = house(r.store, r.store.get("houses", "caseId", r.need("caseId"), "房源"));
            return map("shareType", "1", "shareImage", h.get("thumbUrl"), "shareUrl", "{base}h5/house.html?caseId=" + h.get("caseId"),
                    "shareAPPId", "gh_house", "shareAPPPath", "pages/house/detail?caseId=" + h.get("caseId"));
        });
        t.put("secondHouseManager/getBroker400phone", r -> {
            Map<String, Object> h = r.store.get("houses", "caseId", r.need("sosoCaseId"), "房源");
            return agent(r.store.get("agents", "archiveId", str(h.get("archiveId")), "经纪人"));
        });
        t.put("secondHouseManager/getHouse400Phone", r -> {
            Map<String, Object> a = r.store.get("agents", "mobile", r.dec("mobilePhone"), "经纪人");
            return map("isDecrypt", "1", "is400Mobile", "1", "currUser400Mobile", Routes.enc(a.get("phone400Num")));
        });
        t.put("uuhfHouse/cloudPhone", r -> {
            Map<String, Object> a = r.store.get("agents", "archiveId", r.need("ARCHIVE_ID"), "经纪人");
            return map("callType", "1", "phone", a.get("phone400Num"), "mobile", Routes.enc(a.get("mobile")), "isDecrypt", "1");
        });
        t.put("othenBiz/otherBizController/createPhone400Record", r -> {
            Map<String, Object> me = r.me();
            return r.store.add("calls", map("callId", r.store.nextId(), "userId", me.get("userId"), "caseId", r.p("caseId"),
                    "caseType", r.p("caseType"), "cityId", r.p("cityId"), "phone400", r.p("phone400"), "callType", r.p("callType"),
                    "createTime", now(), "callLength", "0"));
        });
        t.put("houseInfoManager/sendAutomaticMessage", r -> {
            Map<String, Object> h = r.store.get("houses", "caseId", r.need("caseId"), "房源");
            return r.store.add("messages", map("messageId", r.store.nextId(), "userId", r.p("youyouUserId"), "archiveId", h.get("archiveId"),
                    "caseId", h.get("caseId"), "chatFlag", r.p("chatFlag"), "createTime", now()));
        });
        t.put("wfRecomHouseEva/trueHouseCompalaint", r -> {
            r.store.get("houses", "caseId", r.need("caseId"), "房源");
            return Routes.info(r.store.add("complaints", map("complaintId", r.store.nextId(), "caseId", r.p("caseId"), "caseType", r.p("caseType"),
                    "archiveId", r.p("archiveId"), "userId", r.p("wxId"), "item", r.need("compalaintItem"), "createTime", now())), "投诉已提交");
        });
        t.put("houseInfoManager/brokerTakesAReviewOfTheHouse", r -> {
            Map<String, Object> h = house(r.store, r.store.get("houses", "caseId", r.need("caseId"), "房源"));
            Map<String, Object> a = r.store.get("agents", "archiveId", str(h.get("archiveId")), "经纪人");
            long views = r.store.all("history", "caseId", str(h.get("caseId"))).size();
            return map("archiveId", a.get("archiveId"), "userName", a.get("userName"), "userPhoto", a.get("userPhoto"),
                    "userMobile", a.get("mobile"), "brokerDkCount", a.get("dkNum"), "totalDkCount", a.get("dkNum"), "monthDkCount", String.valueOf(views),
                    "roomInfo", h.get("roomText") + " " + h.get("houseArea") + "㎡ " + h.get("houseDirectCn"), "fitmentInfo", h.get("houseFitmentCn"),
                    "coreInfo", h.get("houseDesc"), "taxInfo", h.get("houseTagDesc"), "takeTime", h.get("updateTime"),
                    "evaluationUrl", "{base}h5/review.html?caseId=" + h.get("caseId"));
        });
        t.put("houseInfoManager/listRecommendedBroker", r -> {
            Map<String, Object> h = house(r.store, r.store.get("houses", "caseId", r.need("caseId"), "房源"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : Store.filter(r.store.all("agents", "userType", "1"), r, "cityId=cityId")) {
                if (str(a.get("regIds")).contains(str(h.get("regionId")))) {
                    out.add(map("archiveId", a.get("archiveId"), "userName", a.get("userName"), "userPhoto", a.get("userPhoto"),
                            "userMobile", a.get("mobile"), "peopleType", a.get("archiveId").equals(h.get("archiveId")) ? "1" : "2"));
                }
            }
            return out;
        });
        t.put("contactSaleUserManager/getSaleUserQrFlag", r -> {
            List<Object> out = new ArrayList<>();
            for (String id : r.need("saleUids").split(",")) {
                Map<String, Object> a = r.store.get("agents", "archiveId", id.trim(), "置业顾问");
                out.add(map("saleUid", a.get("archiveId"), "userName", a.get("userName"), "userPhoto", a.get("userPhoto"), "saleMobile", a.get("mobile"),
                        "qrFlag", "1", "qrCodeUrl", "{base}img/qr" + id.trim() + ".png"));
            }
            return map("list", out);
        });

        // ---- estates: search, map, owner experts, entrust base info ----
        t.put("secondHouseManager/getBuildCompletionAction", r -> searchEstates(r));
        t.put("secondHouseManager/getBuildListAction", r -> searchEstates(r));
        t.put("mapManager/mapFindHouseAction", r -> {
            List<Object> out = new ArrayList<>();
            if ("6".equals(r.p("caseType"))) {
                // the new-house tab: the developments, under their own ids
                for (Map<String, Object> b : Store.filter(NewHouseRoutes.developments(r), r, "cityId=cityId")) {
                    if (inBox(r, Store.num(b.get("positionX")), Store.num(b.get("positionY")))) {
                        out.add(b);
                    }
                }
                return map("houseList", out, "size", out.size());
            }
            for (Map<String, Object> e : Store.filter(r.store.rows("estates"), r, "cityId=cityId")) {
                if (inBox(r, Store.num(e.get("positionX")), Store.num(e.get("positionY")))) {
                    out.add(estate(r, e));
                }
            }
            return map("houseList", out, "size", out.size());
        });
        t.put("buildInfoManager/getBuildOwnerInfo", r -> {
            Map<String, Object> e = r.store.get("estates", "buildId", r.need("buildId"), "楼盘");
            return map("cityId", e.get("cityId"), "buildBiddInfoVOList", experts(r, e));
        });
        t.put("entrustInfo/getBaseInfo4Entrust", r -> {
            String cityId = r.need("cityId");
            r.store.get("cities", "cityID", cityId, "城市");
            List<Object> builds = new ArrayList<>();
            for (Map<String, Object> e : r.store.all("estates", "cityId", cityId)) {
                builds.add(estate(r, e));
            }
            Map<String, Object> base = new java.util.LinkedHashMap<>((Map<String, Object>) r.store.conf("entrustScales"));
            base.put("buildList", builds);
            return base;
        });

        // ---- agents ----
        t.put("archiveManager/getBrokerContactInfo", r -> agentInfo(r, r.store.get("agents", "archiveId", r.need("archiveId"), "经纪人")));
        t.put("archiveManager/getBrokerInfo", r -> agentInfo(r, r.store.get("agents", "mobile", r.dec("brokerMobile"), "经纪人")));
        t.put("brokerHome/getAgentInfoById", r -> agentInfo(r, r.store.get("agents", "archiveId", r.need("agent_id"), "经纪人")));
        t.put("brokerHome/getAgentServiceZoneById", r -> {
            Map<String, Object> a = r.store.get("agents", "archiveId", r.need("agent_id"), "经纪人");
            List<Object> zone = new ArrayList<>();
            for (Map<String, Object> e : r.store.all("estates", "cityId", str(a.get("cityId")))) {
                if (str(a.get("regIds")).contains(str(e.get("regionId")))) {
                    Map<String, Object> x = estate(r, e);
                    x.put("firstPhoto", "{base}img/estate" + e.get("buildId") + ".png");
                    zone.add(x);
                }
            }
            return map("list", zone);
        });
        t.put("brokerHome/followAgent", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> a = r.store.get("agents", "archiveId", r.need("agent_id"), "经纪人");
            // framework 1 follows, anything else unfollows
            boolean on = toggle(r.store, "follows", me, "1".equals(r.p("framework")), map("archiveId", a.get("archiveId"), "remark", r.p("remark")));
            return Routes.info(map("isAttention", on ? "1" : "0"), on ? "关注成功" : "已取消关注");
        });
        t.put("brokerHome/getAttentionList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : r.store.all("follows", "userId", str(me.get("userId")))) {
                Map<String, Object> a = agent(r.store.get("agents", "archiveId", str(f.get("archiveId")), "经纪人"));
                a.put("countScore", a.get("starLevel"));
                out.add(a);
            }
            // the one screen that asks (AttentionCollectActivity) sends the city and user ids
            // under the list's two params and shows every item: all are answered
            return map("attentionVoList", out, "total", out.size());
        });
        t.put("brokerHome/getHouseCollectionList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("collections", "userId", str(me.get("userId")))) {
                out.add(collected(r, c));
            }
            return map("allHouseList", out, "total", out.size());
        });
        t.put("brokerHome/getHouseHistoryList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("history", "userId", str(me.get("userId")))) {
                Map<String, Object> x = collected(r, c);
                x.put("viewTime", c.get("time"));
                x.putAll(copy(x, "subject=houseSubject", "totalPrice=houseTotalPrice", "area=houseArea", "room=houseRoom", "hall=houseHall"));
                out.add(x);
            }
            return map("historyList", out, "total", out.size());
        });
        t.put("brokerHome/getNearbyAgentInfo", r -> {
            // the one screen that asks (MapActivity's agent tab) sends the city under lng, one pair of
            // the box's edges under lat and sCity, the other under pageIndex and pageSize
            double[] a1 = {Store.num(r.p("lat")), Store.num(r.p("sCity"))};
            double[] a2 = {Store.num(r.p("pageIndex")), Store.num(r.p("pageSize"))};
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : r.store.all("agents", "userType", "1")) {
                double lat = Store.num(a.get("positionX"));
                double lng = Store.num(a.get("positionY"));
                if (str(a.get("cityId")).equals(r.p("lng")) && (in(lat, a1) && in(lng, a2) || in(lat, a2) && in(lng, a1))) {
                    Map<String, Object> x = agent(a);
                    x.put("beSincerity", "1");
                    // the estate of the agent's region nearest to the agent
                    Map<String, Object> near = null;
                    for (Map<String, Object> e : r.store.all("estates", "cityId", str(a.get("cityId")))) {
                        if (str(a.get("regIds")).contains(str(e.get("regionId"))) && (near == null
                                || km(Store.num(a.get("positionX")), Store.num(a.get("positionY")), Store.num(e.get("positionX")), Store.num(e.get("positionY")))
                                < km(Store.num(a.get("positionX")), Store.num(a.get("positionY")), Store.num(near.get("positionX")), Store.num(near.get("positionY"))))) {
                            near = e;
                        }
                    }
                    if (near != null) {
                        Map<String, Object> est = estate(r, near);
                        x.putAll(map("buildId", near.get("buildId"), "buildingName", near.get("buildName"), "buyMoney", near.get("avgPrice"),
                                "rentMoney", String.valueOf(Math.round(Store.num(near.get("avgPrice")) / 250)), "isOpenRent", "1",
                                "saleCount", est.get("saleCount"), "leaseCount", est.get("leaseCount"), "hezuCount", est.get("hezuCount")));
                    }
                    out.add(x);
                }
            }
            return map("buildArchiveInfos", out);
        });
        t.put("brokerHome/newHouseList", r -> {
            Map<String, Object> a = r.store.get("agents", "archiveId", r.need("archiveId"), "经纪人");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : r.store.rows("newHouses")) {
                if (("," + a.get("buildIds") + ",").contains("," + b.get("buildId") + ",")) {
                    Map<String, Object> v = newHouse(b);
                    v.put("photoUrl", b.get("photoAddr"));
                    v.put("areaMin", b.get("areaLow"));
                    out.add(v);
                }
            }
            return page("list", out, r, 20);
        });
        t.put("custVRDaiKan/vrServiceEva", r -> {
            r.store.get("agents", "archiveId", r.need("archiveId"), "经纪人");
            int star = r.i("evaStar", 0);
            if (star < 1 || star > 5) {
                throw new Fail(0, "请选择评分");
            }
            return Routes.info(r.store.add("ratings", map("ratingId", r.store.nextId(), "kind", "vr", "archiveId", r.p("archiveId"),
                    "caseId", r.p("caseId"), "caseType", r.p("caseType"), "userId", r.p("wxId"), "star", star,
                    "content", r.p("evaContent"), "tags", r.p("evaTagIndex"), "createTime", now())), "评价成功");
        });

        // ---- valuation ----
        t.put("assessment/cityPriceTrend", r -> {
            String cityId = r.need("cityId");
            Map<String, Object> c = r.store.get("cities", "cityID", cityId, "城市");
            double avg = cityPrice(r, cityId);
            return map("cityName", c.get("cityName"), "currentMonth", String.valueOf(Math.round(avg)), "months", Routes.today(0).substring(0, 7),
                    "list", trend(avg),
                    "houseNum", String.valueOf(r.store.all("houses", "cityId", cityId).size()),
                    "custNum", String.valueOf(r.store.rows("users").size()),
                    "dkNum", String.valueOf(r.store.rows("mortgages").size()));
        });
        t.put("assessment/getInquiryResultsNew", r -> inquiry(r));
        t.put("assessment/getInquiryResults", r -> inquiry(r));
        t.put("assessment/getAssessAllData", r -> assess(r, r.store.get("estates", "buildId", r.need("buildid"), "楼盘")));
        t.put("assessment/getAssessAllDataByBuildName", r -> {
            for (Map<String, Object> e : r.store.all("estates", "cityId", r.need("cityId"))) {
                if (str(e.get("buildName")).contains(r.need("buildName"))) {
                    return assess(r, e);
                }
            }
            throw new Fail(0, "楼盘不存在");
        });
        t.put("assessment/getAssessmentNearBy", r -> round(r, r.store.get("estates", "buildId", r.need("houseID"), "楼盘")));
        t.put("assessment/getHotBuildInfoList", r -> {
            List<Map<String, Object>> estates = r.store.all("estates", "cityId", r.need("cityId"));
            if (estates.isEmpty()) {
                throw new Fail(0, "城市不存在");
            }
            return round(r, estates.get(0));
        });
        t.put("assessment/getTrendData", r -> {
            Map<String, Object> e = r.store.get("estates", "buildId", r.need("id"), "楼盘");
            Map<String, Object> x = trendOf(r, e);
            List<Map<String, Object>> sale = new ArrayList<>();
            for (Map<String, Object> h : houses(r)) {
                // the estate's houses for sale (caseType 1), as the list's title says
                if (str(h.get("buildId")).equals(str(e.get("buildId"))) && "1".equals(str(h.get("caseType")))) {
                    sale.add(h);
                }
            }
            x.put("houseList", sale);
            x.put("isNearHouse", sale.isEmpty() ? "1" : "0");
            if (!experts(r, e).isEmpty()) {
                x.put("biddBuilder", experts(r, e).get(0));
            }
            return x;
        });
        t.put("assessment/getPriceTrend", r -> trendOf(r, r.store.get("estates", "buildId", r.need("id"), "楼盘")));
        t.put("assessment/applyMortgage", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(0, "手机号码格式不正确");
            }
            return Routes.info(r.store.add("mortgages", map("mortgageId", r.store.nextId(), "cityId", r.p("cityId"), "buildId", r.p("buildId"),
                    "phone", phone, "totalPrice", r.p("totalPrice"), "dyPrice", r.p("dyPrice"), "createTime", now())), "申请已提交");
        });
    }

    /** The houses of the data and of owners' entrusts, as the app reads them. */
    static List<Map<String, Object>> houses(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> h : r.store.rows("houses")) {
            out.add(house(r.store, h));
        }
        return out;
    }

    /** A filtered, sorted page of houses: HouseListModel. */
    static Object houseList(Req r) {
        List<Map<String, Object>> rows = Store.filter(houses(r), r, HOUSE_FILTERS);
        String radius = r.p("radius");
        if (radius != null && !radius.isEmpty() && r.p("lat") != null && r.p("lng") != null) {
            double lat = Store.num(r.p("lat"));
            double lng = Store.num(r.p("lng"));
            rows.removeIf(h -> km(lat, lng, Store.num(h.get("buildPositionx")), Store.num(h.get("buildPositiony"))) > Store.num(radius));
        }
        rows = r.store.sort(rows, r.p("sort"));
        Map<String, Object> me = r.meOrNull();
        List<Map<String, Object>> page = Store.page(rows, r, 10);
        for (Map<String, Object> h : page) {
            h.put("isCollected", has(r.store, "collections", me, "caseId", h.get("caseId")) ? "1" : "0");
        }
        Map<String, Object> out = map("houseList", page, "total", rows.size(), "trueHouseNum", rows.size(), "pageNum", r.i("pageNum", 1));
        Map<String, Object> e = r.p("buildId") == null ? null : r.store.find("estates", "buildId", r.p("buildId"));
        if (e != null && !experts(r, e).isEmpty()) {
            out.put("communityExpert", experts(r, e).get(0));
        }
        return out;
    }

    /** One house with its agent, whether the user collected it; records the visit in the user's history. */
    static Object houseDetail(Req r) {
        Map<String, Object> row = r.store.get("houses", "caseId", r.need("caseId"), "房源");
        Map<String, Object> h = house(r.store, row);
        Map<String, Object> a = r.store.find("agents", "archiveId", str(row.get("archiveId")));
        if (a != null) {
            Map<String, Object> view = agent(a);
            for (String k : new String[]{"currUserName", "currUserMobile", "currUserPhotoUrlPath", "isDecrypt", "starLevel", "compId", "deptName", "imId", "serviceRegs"}) {
                h.put(k, view.get(k));
            }
            h.put("gpBrokerList", List.of(view));
        }
        Map<String, Object> me = r.meOrNull();
        h.put("isCollected", has(r.store, "collections", me, "caseId", row.get("caseId")) ? "1" : "0");
        h.put("isMySelfHouse", me != null && str(me.get("mobile")).equals(str(row.get("ownerMobile"))) ? "1" : "0");
        h.put("houseIsExist", "1");
        h.put("vipCaseId", row.get("caseId"));
        Map<String, Object> e = r.store.find("estates", "buildId", str(row.get("buildId")));
        if (e != null) {
            h.putAll(map("buildType", e.get("buildType"), "propertyComp", e.get("propertyComp"), "submitDate", e.get("buildYear"),
                    "openAssessFalg", str(e.get("avgPrice")).isEmpty() ? "0" : "1"));
            // the estate's expert, the first the page's expert section shows: its 拨打 chats with and calls them
            List<Map<String, Object>> owners = experts(r, e);
            if (!owners.isEmpty()) {
                for (String k : new String[]{"buildOwnerArchiveId", "buildOwnerName", "buildOwnerPicUrl", "buildOwnerMobile"}) {
                    h.put(k, owners.get(0).get(k));
                }
            }
        }
        h.put("shareTitle", h.get("houseSubject"));
        h.put("shareBody", h.get("roomText") + " " + h.get("houseArea") + "㎡ " + h.get("priceText"));
        h.put("shareInfoUrl", "{base}h5/house.html?caseId=" + row.get("caseId"));
        h.put("shareImageUrl", h.get("thumbUrl"));
        List<Map<String, Object>> same = new ArrayList<>();
        for (Map<String, Object> x : houses(r)) {
            if (str(x.get("buildId")).equals(str(row.get("buildId"))) && !x.get("caseId").equals(row.get("caseId"))) {
                same.add(x);
            }
        }
        h.put("buildOwnerHouseList", same);
        h.put("HouseList", same);
        if (me != null && !"0".equals(r.p("isAddHistory"))) {
            toggle(r.store, "history", me, true, map("caseId", row.get("caseId"), "caseType", row.get("caseType"), "cityId", row.get("cityId")));
        }
        return h;
    }

    /** Estates whose name holds the key word: SearchBuildModel2. */
    static Object searchEstates(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : Store.filter(r.store.rows("estates"), r, "cityId=cityId", "keyWord%buildName|regionName|sectionName")) {
            Map<String, Object> x = estate(r, e);
            int count = Store.filter(r.store.all("houses", "buildId", str(e.get("buildId"))), r, "caseType=caseType").size();
            x.put("subName", e.get("regionName") + " " + e.get("sectionName"));
            x.put("houseCount", count);
            out.add(x);
        }
        return page("list", out, r, 20);
    }

    /** The agents who won the estate's bidding (biddBuildIds), as its owner experts. */
    static List<Map<String, Object>> experts(Req r, Map<String, Object> e) {
        List<Map<String, Object>> experts = new ArrayList<>();
        for (Map<String, Object> a : r.store.all("agents", "userType", "1")) {
            if (("," + a.get("biddBuildIds") + ",").contains("," + e.get("buildId") + ",")) {
                Map<String, Object> x = estate(r, e);
                x.putAll(map("buildOwnerArchiveId", a.get("archiveId"), "buildOwnerName", a.get("userName"),
                        "buildOwnerPicUrl", a.get("userPhoto"), "buildOwnerMobile", a.get("mobile"), "starLevel", a.get("starLevel"),
                        "serviceRegs", a.get("serviceRegs"), "buildIntegrity", "1", "isOpenRent", "1", "cityId", e.get("cityId"),
                        "buyMoney", e.get("avgPrice"), "rentMoney", String.valueOf(Math.round(Store.num(e.get("avgPrice")) / 250))));
                experts.add(x);
            }
        }
        return experts;
    }

    /** An estate with its house counts, under the keys the estate beans read. */
    static Map<String, Object> estate(Req r, Map<String, Object> e) {
        Map<String, Object> x = copy(e, "buildID=buildId", "name=buildName", "buildRegion=regionId", "regId=regionId",
                "regName=regionName", "buildPositionx=positionX", "buildPositiony=positionY", "avgprice=avgPrice");
        int sale = 0;
        int lease = 0;
        int hezu = 0;
        for (Map<String, Object> h : r.store.all("houses", "buildId", str(e.get("buildId")))) {
            String type = str(h.get("caseType"));
            sale += "1".equals(type) ? 1 : 0;
            lease += "2".equals(type) ? 1 : 0;
            hezu += "3".equals(type) ? 1 : 0;
        }
        x.put("saleNum", String.valueOf(sale));
        x.put("leaseNum", String.valueOf(lease));
        x.put("saleCount", String.valueOf(sale));
        x.put("leaseCount", String.valueOf(lease));
        x.put("hezuCount", String.valueOf(hezu));
        x.put("buildingName", e.get("buildName"));
        x.put("priceUnit", "元/㎡");
        return x;
    }

    /** An agent with the user's follow flag and their listing counts. */
    static Object agentInfo(Req r, Map<String, Object> a) {
        Map<String, Object> x = agent(a);
        Map<String, Object> me = r.meOrNull();
        x.put("isAttention", has(r.store, "follows", me, "archiveId", a.get("archiveId")) ? "1" : "0");
        int sale = 0;
        int lease = 0;
        for (Map<String, Object> h : r.store.all("houses", "archiveId", str(a.get("archiveId")))) {
            sale += "1".equals(str(h.get("caseType"))) ? 1 : 0;
            lease += "1".equals(str(h.get("caseType"))) ? 0 : 1;
        }
        x.put("saleHouseNum", String.valueOf(sale));
        x.put("leaseHouseNum", String.valueOf(lease));
        x.put("receivingNum", a.get("servicNum"));
        // the data hold the year the agent joined; the agent page shows the years since
        if (!str(a.get("entryYear")).isEmpty()) {
            x.put("entryYear", String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(str(a.get("entryYear")))));
        }
        x.put("brokerCityId", a.get("cityId"));
        x.put("brokerIDInformationWebLinks", "{base}h5/broker.html?archiveId=" + a.get("archiveId"));
        x.put("attentionNum", String.valueOf(r.store.all("follows", "archiveId", str(a.get("archiveId"))).size()));
        return x;
    }

    /** A collected or visited item (house, development or apartment) under HouseCollectionItemModel's keys. */
    static Map<String, Object> collected(Req r, Map<String, Object> c) {
        String type = str(c.get("caseType"));
        Map<String, Object> x;
        if ("6".equals(type)) {
            Map<String, Object> b = newHouse(r.store.get("newHouses", "buildId", str(c.get("caseId")), "楼盘"));
            x = map("xfBuildId", b.get("buildId"), "xfBuildName", b.get("buildName"), "xfBuildAddr", b.get("buildAddr"),
                    "xfPriceText", b.get("priceText"), "xfBuildTag", b.get("buildTag"), "xfBuildType", b.get("buildType"),
                    "xfBuildStatus", b.get("buildStatus"), "xfBuildFitment", b.get("buildFitment"), "xfPhotoAddr", b.get("photoAddr"),
                    "xfRoomText", b.get("roomText"), "xfAreaLow", b.get("areaLow"), "xfAreaHigh", b.get("areaHigh"), "buildName", b.get("buildName"));
        } else if ("7".equals(type)) {
            Map<String, Object> a = r.store.get("apartments", "uuid", str(c.get("caseId")), "公寓");
            x = map("gyUuId", a.get("uuid"), "gyHftBuildName", a.get("hftBuildName"), "gyHftSectionName", a.get("hftSectionName"),
                    "gyMonthRent", a.get("monthRent"), "gyBedRoomNum", a.get("bedRoomNum"), "gyLivingRoomNum", a.get("livingRoomNum"),
                    "gyToiletNum", a.get("toiletNum"), "gyRoomTags", a.get("tags"), "gyThumbUrl", "{base}img/apartment" + a.get("uuid") + "_1.png",
                    "gyAppIdCn", a.get("hftBuildName"), "buildName", a.get("hftBuildName"));
        } else {
            x = house(r.store, r.store.get("houses", "caseId", str(c.get("caseId")), "房源"));
        }
        x.put("caseType", type);
        x.put("cityId", c.get("cityId"));
        x.put("createTime", c.get("time"));
        return x;
    }

    /** A valuation: the estate's price, corrected by floor (higher floors up to 5% more): InquiryFormModel. */
    static Object inquiry(Req r) {
        Map<String, Object> e = r.store.get("estates", "buildId", r.need("buildId"), "楼盘");
        double area = Store.num(r.need("houseArea"));
        if (area <= 0) {
            throw new Fail(0, "请输入正确的面积");
        }
        double unit = Store.num(e.get("avgPrice"));
        double floorRate = 1 + Math.min(0.05, Math.max(-0.05, (Store.num(r.p("floor")) / Math.max(1, Store.num(r.p("totalFloor"))) - 0.5) / 10));
        long price = Math.round(unit * floorRate);
        double total = price * area / 10000;
        return map("buildId", e.get("buildId"), "buildName", e.get("buildName"), "regionName", e.get("regionName"), "price", String.valueOf(price),
                "totalprice", String.format("%.1f", total), "buildPrice", e.get("avgPrice"), "guidePrice", e.get("guidePrice"),
                "dyPrice", String.valueOf(Math.round(price * 0.7)), "totalDyPrice", String.format("%.1f", total * 0.7),
                "hftDyTotalPrice", String.format("%.1f", total * 0.75), "rent", String.valueOf(Math.round(area * unit / 500)),
                "ratioByLastMonthForPrice", "0.01", "openDyFlag", "1", "shareUrl", "{base}h5/assess.html?buildId=" + e.get("buildId"),
                "loanUrl", "{base}h5/loan.html", "guid", r.store.nextId());
    }

    /** An estate's valuation data: AssessmentInfoModel. */
    static Map<String, Object> assess(Req r, Map<String, Object> e) {
        double city = cityPrice(r, str(e.get("cityId")));
        return map("buildData", map("unitPrice", e.get("avgPrice"), "ratioByLastYearForPrice", "0.1268", "ratioByLastMonthForPrice", "0.01"),
                "cityUnitPrice", String.valueOf(Math.round(city)), "cityRatioByMonthPrice", "0.01", "buildTrendData", trendOf(r, e),
                "roundData", round(r, e), "guidePrice", e.get("guidePrice"));
    }

    /** The price trends of the city, the estate's region and the estate: BrokenLineModel / TrendTotal. */
    static Map<String, Object> trendOf(Req r, Map<String, Object> e) {
        Map<String, Object> c = r.store.get("cities", "cityID", str(e.get("cityId")), "城市");
        double region = 0;
        List<Map<String, Object>> same = r.store.all("estates", "regionId", str(e.get("regionId")));
        for (Map<String, Object> o : same) {
            region += Store.num(o.get("avgPrice")) / same.size();
        }
        return map("buildId", e.get("buildId"), "cityId", e.get("cityId"), "buildName", e.get("buildName"), "cityName", c.get("cityName"),
                "regName", e.get("regionName"), "unitPrice", e.get("avgPrice"), "ratioByLastYearForPrice", "0.1268", "ratioByLastMonthForPrice", "0.01",
                "city", trend(cityPrice(r, str(e.get("cityId")))), "region", trend(region), "house", trend(Store.num(e.get("avgPrice"))),
                "guidePrice", e.get("guidePrice"));
    }

    /** The estates of the same city around one, nearest first: AssessmentInfoModel.RoundDataBean. */
    static Map<String, Object> round(Req r, Map<String, Object> e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.store.all("estates", "cityId", str(e.get("cityId")))) {
            out.add(map("buildId", o.get("buildId"), "buildName", o.get("buildName"), "houseType", "1", "houseArea", "90",
                    "unitPrice", o.get("avgPrice"), "rentPrice", String.valueOf(Math.round(Store.num(o.get("avgPrice")) / 250)),
                    "distance", String.valueOf(Math.round(1000 * km(Store.num(e.get("positionX")), Store.num(e.get("positionY")),
                            Store.num(o.get("positionX")), Store.num(o.get("positionY"))))),
                    "ratioByLastMonthForSalePrice", "0.01", "ratioByLastMonthForRentPrice", "0.005",
                    "xLongitude", o.get("positionY"), "yLatitude", o.get("positionX"), "guidePrice", o.get("guidePrice")));
        }
        out.sort((x, y) -> Double.compare(Store.num(x.get("distance")), Store.num(y.get("distance"))));
        return map("buildRound", out, "specialFactors", "", "cityUnitPrice", String.valueOf(Math.round(cityPrice(r, str(e.get("cityId"))))),
                "cityRatioByMonthPrice", "0.01");
    }

    static double cityPrice(Req r, String cityId) {
        List<Map<String, Object>> estates = r.store.all("estates", "cityId", cityId);
        double avg = 0;
        for (Map<String, Object> e : estates) {
            avg += Store.num(e.get("avgPrice")) / estates.size();
        }
        return avg;
    }

    /** Six months of average prices ending at the price given, rising 1% a month: BrokenLineModel.DataBean (ratios are fractions: 0.01 = 1%). */
    static List<Object> trend(double price) {
        List<Object> out = new ArrayList<>();
        for (int m = 5; m >= 0; m--) {
            out.add(map("houseType", "1", "priceMonths", Routes.today(-30 * m).substring(0, 7),
                    "price", String.valueOf(Math.round(price / Math.pow(1.01, m))), "trendRatio", "0.01", "trend", "1"));
        }
        return out;
    }

    /** Whether a point lies in the box the map sends (the app sends the latitudes under one pair of names, the longitudes under the other). */
    static boolean inBox(Req r, double lat, double lng) {
        double[] a = {Store.num(r.p("beginLongitude")), Store.num(r.p("endLongitude"))};
        double[] b = {Store.num(r.p("beginLatitude")), Store.num(r.p("endLatitude"))};
        return in(lat, a) && in(lng, b) || in(lat, b) && in(lng, a);
    }

    private static boolean in(double v, double[] range) {
        return v >= Math.min(range[0], range[1]) && v <= Math.max(range[0], range[1]);
    }

    /** Distance in km between two points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
