// Stands in for the app's server: new-house developments, holiday properties and the free car ride.
package com.taldetor.jzhf.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.server.HouseRoutes.km;
import static com.taldetor.jzhf.server.Routes.agent;
import static com.taldetor.jzhf.server.Routes.has;
import static com.taldetor.jzhf.server.Routes.house;
import static com.taldetor.jzhf.server.Routes.map;
import static com.taldetor.jzhf.server.Routes.newHouse;
import static com.taldetor.jzhf.server.Routes.now;
import static com.taldetor.jzhf.server.Routes.page;
import static com.taldetor.jzhf.server.Routes.photos;
import static com.taldetor.jzhf.server.Routes.str;
import static com.taldetor.jzhf.server.Routes.toggle;

/** NewHouseService. A ride's callStatus: 0 called, 1 driving, 2 arrived (scan the code), 3 viewing with the consultant, 4 paid, 5 cancelled. */
@SuppressWarnings("unchecked")
final class NewHouseRoutes {
    static final String[] FILTERS = {"cityId=cityId", "buildRegion=regId", "sectionId=sectionId", "buildId=buildId",
            "buildName%buildName|regName|buildAddr", "price~totalPriceLow", "priceUnit~priceUnit", "area~areaHigh",
            "room=rooms", "useageType=useageType", "soleSpecial=soleSpecial*", "tourism=tourism"};
    /** Fare: a start price and a price per km, in yuan. */
    private static final double START_FARE = 10;
    private static final double KM_FARE = 2.5;
    /** The distance a ride is free for, in metres. */
    private static final int MAX_FREE_M = 20000;

    private NewHouseRoutes() {
    }

    static void add(Map<String, StandInServer.Route> t) {
        t.put("building/getBuildList", r -> {
            List<Map<String, Object>> rows = Store.filter(developments(r), r, FILTERS);
            if (r.p("radius") != null && !r.p("radius").isEmpty() && r.p("lat") != null && r.p("lng") != null) {
                rows.removeIf(b -> km(Store.num(r.p("lat")), Store.num(r.p("lng")), Store.num(b.get("positionX")), Store.num(b.get("positionY")))
                        > Store.num(r.p("radius")));
            }
            r.store.sort(rows, r.p("sort"));
            boolean voucher = false;
            for (Map<String, Object> b : rows) {
                voucher |= "1".equals(str(b.get("soleSpecial")));
                b.put("soleSpecial", discount(b));
            }
            Map<String, Object> out = page("list", rows, r, 10, "dataCityId", r.p("cityId"), "openDiKouQuan", voucher ? "1" : "0");
            if ("1".equals(r.p("soleSpecial"))) {
                out.put("voucher", voucher(r));
            }
            return out;
        });
        t.put("uuhfWeb/mapManager/getNewBuildListAction", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Store.filter(developments(r), r, "cityId=cityId")) {
                if (HouseRoutes.inBox(r, Store.num(b.get("positionX")), Store.num(b.get("positionY")))) {
                    out.add(b);
                }
            }
            return map("list", out, "houseList", out, "size", out.size());
        });
        t.put("building/getBuildInfo", r -> {
            Map<String, Object> row = development(r);
            Map<String, Object> b = newHouse(row);
            Map<String, Object> me = r.meOrNull();
            List<Object> types = new ArrayList<>();
            List<Map<String, Object>> photos = new ArrayList<>();
            for (Object o : (List<?>) row.get("photoTypeList")) {
                Map<?, ?> type = (Map<?, ?>) o;
                List<Map<String, Object>> p = photos("build" + row.get("buildId") + "_", type.get("photoType"), type.get("photos"));
                photos.addAll(p);
                types.add(map("photoType", type.get("photoType"), "photoAddr", p.isEmpty() ? "" : p.get(0).get("photoAddr")));
            }
            List<Object> sales = salesOf(r, row);
            b.put("layoutList", row.get("layoutList"));
            b.put("photoTypeList", types);
            b.put("photoList", photos);
            b.put("userList", sales);
            b.put("hasSaleUsers", !sales.isEmpty());
            b.put("usecarStatus", Boolean.TRUE.equals(row.get("canUsecar")) ? "1" : "0");
            b.put("soleSpecial", discount(row));
            b.put("isCollected", has(r.store, "collections", me, "caseId", row.get("buildId")));
            b.put("houseList", around(r, row));
            b.put("newHouseList", near(r, row));
            b.put("panoramaPicsUrlPath", row.get("vrList") == null ? "" : ((Map<?, ?>) ((List<?>) row.get("vrList")).get(0)).get("panoramaPicsUrlPath"));
            b.put("shareTitle", row.get("buildName"));
            b.put("shareDesc", row.get("buildTag"));
            b.put("shareUrl", "{base}h5/build.html?buildId=" + row.get("buildId"));
            b.put("shareImgUrl", row.get("photoAddr"));
            b.put("calculatorUrl", "{base}h5/calculator.html");
            // opened from an agent's page: that agent shares the development and takes the bookings
            Map<String, Object> broker = r.p("archiveId") == null ? null : r.store.find("agents", "archiveId", r.p("archiveId"));
            if (broker != null) {
                b.put("shareBrokerInfoModel", map("shareArchiveId", broker.get("archiveId"), "userName", broker.get("userName"),
                        "userPhoto", broker.get("userPhoto"), "starLevel", broker.get("starLevel"), "userMobile", Routes.enc(broker.get("mobile"))));
            }
            return b;
        });
        t.put("building/getBuildLayoutList", r -> {
            Map<String, Object> row = development(r);
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) row.get("layoutList")) {
                Map<String, Object> l = Routes.copy((Map<String, Object>) o);
                l.put("buildId", row.get("buildId"));
                l.put("buildName", row.get("buildName"));
                out.add(l);
            }
            return map("list", out);
        });
        t.put("building/getBuildPhotoList", r -> {
            Map<String, Object> row = development(r);
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) row.get("photoTypeList")) {
                Map<?, ?> type = (Map<?, ?>) o;
                out.add(map("photoType", type.get("photoType"), "photoList", photos("build" + row.get("buildId") + "_", type.get("photoType"), type.get("photos"))));
            }
            return map("list", out, "vrList", row.get("vrList") == null ? List.of() : row.get("vrList"));
        });
        t.put("building/getSaleUserList", r -> map("userList", salesOf(r, development(r))));
        t.put("building/querySecondHandHousesAroundNewHouses", r -> around(r, development(r)));
        t.put("building/checkNewHousesNearNewHouses", r -> near(r, development(r)));
        t.put("building/searchBuildList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Store.filter(developments(r), r, "cityId=cityId", "keyWord%buildName|regName|buildAddr")) {
                out.add(Routes.copy(b, "buildID=buildId", "name=buildName", "subName=regName", "buildRegion=regId"));
            }
            return page("list", out, r, 20);
        });
        t.put("collectManager/getBuildcollectList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.all("collections", "userId", str(me.get("userId")))) {
                // developments (6) and holiday properties (9, collected from their own page)
                if ("6".equals(str(c.get("caseType"))) || "9".equals(str(c.get("caseType")))) {
                    Map<String, Object> b = newHouse(r.store.get("newHouses", "buildId", str(c.get("caseId")), "楼盘"));
                    b.put("caseType", c.get("caseType"));
                    out.add(b);
                }
            }
            return page("list", out, r, 10);
        });
        t.put("building/createSaleContact", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> row = development(r);
            toggle(r.store, "footprints", me, true, map("buildId", row.get("buildId"), "cityId", row.get("cityId")));
            return map("buildId", row.get("buildId"));
        });
        t.put("building/getBuildHistoryList", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : r.store.all("footprints", "userId", str(me.get("userId")))) {
                Map<String, Object> row = r.store.get("newHouses", "buildId", str(f.get("buildId")), "楼盘");
                Map<String, Object> b = newHouse(row);
                b.put("createTime", f.get("time"));
                b.put("buildPhoto", row.get("photoAddr"));
                List<Object> sales = new ArrayList<>();
                for (Object o : salesOf(r, row)) {
                    Map<?, ?> a = (Map<?, ?>) o;
                    sales.add(map("userId", a.get("archiveId"), "userName", a.get("userName"), "userPhoto", a.get("userPhoto"),
                            "saleMobile", a.get("mobile"), "buildId", row.get("buildId"), "buildName", row.get("buildName"),
                            "cityId", row.get("cityId"), "qrcodeFlag", true));
                }
                b.put("sales", sales);
                out.add(b);
            }
            return page("list", out, r, 10);
        });

        // ---- holiday (tourism) properties ----
        t.put("tourismBuilding/getTourismBuildList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Store.filter(developments(r), r, "buildId=buildId", "buildName%buildName")) {
                if ("1".equals(str(b.get("tourism")))) {
                    Map<String, Object> c = r.store.find("cities", "cityID", str(b.get("cityId")));
                    b.put("cityName", c == null ? "" : c.get("cityName"));
                    b.put("provinceName", c == null ? "" : c.get("provinceName"));
                    b.put("price", b.get("priceText"));
                    b.put("projectSpec", b.get("buildTag"));
                    b.put("buildDescript", b.get("buildAddr"));
                    b.put("attendNum", String.valueOf(r.store.all("collections", "caseId", str(b.get("buildId"))).size()));
                    b.put("exist", "1");
                    out.add(b);
                }
            }
            return page("list", out, r, 20);
        });
        t.put("tourismBuilding/getTourismBuildCompletionAction", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Store.filter(developments(r), r, "queryKey%buildName|buildAddr")) {
                if ("1".equals(str(b.get("tourism")))) {
                    out.add(map("buildId", b.get("buildId"), "buildName", b.get("buildName"), "name", b.get("buildName"),
                            "subName", b.get("buildAddr"), "cityId", b.get("cityId")));
                }
            }
            return page("list", out, r, 20);
        });
        t.put("tourismBuilding/getTourismBuildInfo", r -> {
            Map<String, Object> row = development(r);
            Map<String, Object> me = r.meOrNull();
            List<Object> layouts = new ArrayList<>();
            for (Object o : (List<?>) row.get("layoutList")) {
                Map<?, ?> l = (Map<?, ?>) o;
                layouts.add(map("houseType", l.get("layoutNo"), "houseArea", l.get("buildArea"), "layoutBigPic", l.get("layoutPic1"),
                        "layoutThumbPic", l.get("layoutPic1"), "houseIntro", l.get("rooms") + "室" + l.get("halls") + "厅", "houseFeature", l.get("layoutTag")));
            }
            List<Object> pics = new ArrayList<>();
            List<Object> cir = new ArrayList<>();
            for (Map<String, Object> p : photos("build" + row.get("buildId") + "_", "tour", 2)) {
                pics.add(p.get("photoAddr"));
                cir.add(map("picUrl", p.get("photoAddr"), "picDesc", row.get("buildName")));
            }
            return map("buildId", row.get("buildId"), "buildName", row.get("buildName"), "cityId", row.get("cityId"), "buildAddr", row.get("buildAddr"),
                    "lat", row.get("positionX"), "lng", row.get("positionY"), "price", row.get("priceUnit"), "priceUnit", "元/㎡",
                    "openDate", row.get("openDate"), "propertyFee", "3.5", "parkingPlace", "500", "parkingRate", "1:1", "salePhone", row.get("buildPhone400Num"),
                    "buildTitle", row.get("buildName"), "buildDesc", row.get("buildTag"), "bannerPic", row.get("photoAddr"), "layoutList", layouts,
                    "layoutTitle", "户型", "layoutDesc", "共" + layouts.size() + "种户型，建面" + row.get("areaLow") + "-" + row.get("areaHigh") + "㎡",
                    "introduceTitle", "楼盘介绍", "trafficTitle", "交通", "addCaseTitle", "周边配套", "cirPicList", cir, "introducePicList", pics, "isCollect", has(r.store, "collections", me, "caseId", row.get("buildId")) ? "1" : "0",
                    "shareUrl", "{base}h5/build.html?buildId=" + row.get("buildId"), "sharetitle", row.get("buildName"), "shareBody", row.get("buildTag"),
                    "shareImage", row.get("photoAddr"), "trafficDescSimple", row.get("buildAddr"), "trafficDescFull", row.get("buildAddr"));
        });

        // ---- the free car ride ----
        t.put("didi/didiCarBiz/priceCouponAction", r -> {
            Map<String, Object> row = development(r);
            double km = km(Store.num(r.need("flat")), Store.num(r.need("flng")), Store.num(row.get("positionX")), Store.num(row.get("positionY")));
            return map("price", String.format("%.1f", fare(km)), "distance", String.format("%.1f", km));
        });
        t.put("didi/didiCarBiz/freeCallCarAction", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> row = development(r);
            if (!Boolean.TRUE.equals(row.get("canUsecar"))) {
                throw new Fail(0, "该楼盘暂不支持免费专车");
            }
            Map<String, Object> open = openRide(r, me);
            if (open != null) {
                return map("statusCode", 20051, "orderId", open.get("orderId"), "errDescH5", "您有未完成的行程", "rule", open.get("rule"));
            }
            double flat = Store.num(r.need("flat"));
            double flng = Store.num(r.need("flng"));
            Map<String, Object> ride = r.store.add("rides", map("orderId", "D" + r.store.nextId(), "userId", me.get("userId"),
                    "cityId", row.get("cityId"), "buildId", row.get("buildId"), "startName", r.p("startName", "当前位置"), "endName", row.get("buildName"),
                    "flat", flat, "flng", flng, "tlat", Store.num(row.get("positionX")), "tlng", Store.num(row.get("positionY")),
                    "mobilePhone", r.p("passengerPhone"), "callStatus", 0, "rule", "1", "createTime", now(), "km", 0.0));
            return map("statusCode", 0, "orderId", ride.get("orderId"), "rule", ride.get("rule"));
        });
        t.put("didi/didiCarBiz/getCallCarStatus", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> ride = r.p("orderId") != null && !r.p("orderId").isEmpty()
                    ? r.store.get("rides", "orderId", r.p("orderId"), "行程") : openRide(r, me);
            if (ride == null) {
                // no ride yet: what booking one needs (the passenger's phone, the free distance and fare)
                return Routes.info(map("callStatus", -1, "mobilePhone", me.get("didiMobile") != null ? me.get("didiMobile") : me.get("mobile"),
                        "maxRoadKm", MAX_FREE_M, "endRoadKm", MAX_FREE_M, "maxPayCarMoney", "30.0"), "暂无进行中的行程");
            }
            return Routes.info(rideView(r, ride), tip(ride));
        });
        t.put("didi/didiCarBiz/checkUnPayForTakeCar", r -> {
            Map<String, Object> ride = openRide(r, r.me());
            return ride == null ? map("callStatus", -1) : rideView(r, ride);
        });
        t.put("didi/didiCarBiz/getFeatureAction", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            if (r.p("passengerClat") != null && r.p("passengerClng") != null) {
                double lat = Store.num(r.p("passengerClat"));
                double lng = Store.num(r.p("passengerClng"));
                ride.put("km", km(Store.num(ride.get("flat")), Store.num(ride.get("flng")), lat, lng));
                int status = (int) Store.num(ride.get("callStatus"));
                if (status < 2) {
                    // the car has the passenger on board once called, and arrives within 200 m of the development
                    ride.put("callStatus", km(lat, lng, Store.num(ride.get("tlat")), Store.num(ride.get("tlng"))) < 0.2 ? 2 : 1);
                }
            }
            double left = km(Store.num(r.p("passengerClat", str(ride.get("flat")))), Store.num(r.p("passengerClng", str(ride.get("flng")))),
                    Store.num(ride.get("tlat")), Store.num(ride.get("tlng")));
            return map("runCarStatus", ride.get("callStatus"), "driverName", "李师傅", "driverCard", "川A12345", "driverCarType", "白色轿车",
                    "driverAvatar", "{base}img/driver.png", "driverLevel", 4.9, "driverOrderCount", 1200, "driverPhone", "13900000999",
                    "dist", (int) Math.round(left * 1000), "duration", (int) Math.round(left * 2 * 60), "tipInfo", tip(ride),
                    "dlat", Store.num(r.p("passengerClat", str(ride.get("flat")))), "dlng", Store.num(r.p("passengerClng", str(ride.get("flng")))));
        });
        t.put("didi/didiCarBiz/getPrice", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            return map("price", String.format("%.1f", fare(Store.num(ride.get("km")))));
        });
        t.put("didi/didiCarBiz/getDiDiDialogType", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            int status = (int) Store.num(ride.get("callStatus"));
            return map("type", status == 0 ? "0" : "1", "cancelFee", status == 0 ? "0" : String.format("%.1f", START_FARE),
                    "tips", status == 0 ? "司机尚未接驾，可免费取消" : "司机已接驾，取消将收取起步价");
        });
        t.put("didi/didiCarBiz/CancelCallCar", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            if (Store.num(ride.get("callStatus")) >= 2) {
                throw new Fail(0, "行程已结束，无法取消");
            }
            ride.put("callStatus", 5);
            return Routes.info(map("orderId", ride.get("orderId")), "行程已取消");
        });
        t.put("didi/didiCarBiz/getTicketFetch", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> ride = openRide(r, me);
            if (ride == null || !str(ride.get("buildId")).equals(r.need("buildId"))) {
                throw new Fail(0, "没有到达该楼盘的行程");
            }
            if (Store.num(ride.get("callStatus")) != 2) {
                throw new Fail(0, "尚未到达楼盘");
            }
            ride.put("callStatus", 3);
            ride.put("scanTime", now());
            return map("orderId", ride.get("orderId"), "diDiUrl", "{base}h5/ticket.html?orderId=" + ride.get("orderId"));
        });
        t.put("didi/didiCarBiz/safetyConvoy", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            return List.of(map("orderId", ride.get("orderId"), "name", "紧急联系人", "phone", ride.get("mobilePhone"),
                    "shareUrl", "{base}h5/trip.html?orderId=" + ride.get("orderId")));
        });
        t.put("didi/didiCarBiz/getTripShareDetail", r -> {
            Map<String, Object> ride = r.store.get("rides", "orderId", r.need("orderId"), "行程");
            return map("orderId", ride.get("orderId"), "shareTitle", "我的行程", "shareDesc", ride.get("startName") + " → " + ride.get("endName"),
                    "shareUrl", "{base}h5/trip.html?orderId=" + ride.get("orderId"), "shareImage", "{base}img/trip.png");
        });
        t.put("didi/didiCarBiz/isPayIntentionMoney", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> row = development(r);
            Map<String, Object> paid = paidIntention(r, me, row);
            // true: the deposit is still to be paid
            return map("payIntentionMoney", paid == null, "intentionMoney", row.get("voucherPrice") == null ? "100" : row.get("voucherPrice"),
                    "id", row.get("buildId"), "info", paid != null ? "已支付意向金" : "未支付意向金");
        });
        t.put("returnPayManager/createIntentionMoneyPayOrder", r -> {
            Map<String, Object> me = r.me();
            // the deposit is for the development of the user's ride (the app sends the pay way under paySource)
            Map<String, Object> ride = openRide(r, me);
            if (ride == null) {
                throw new Fail(0, "暂无进行中的行程");
            }
            Map<String, Object> row = r.store.get("newHouses", "buildId", str(ride.get("buildId")), "楼盘");
            return EntrustRoutes.payOrder(r, me, "intention", str(row.get("buildId")), row.get("voucherPrice") == null ? "100" : str(row.get("voucherPrice")));
        });
    }

    /** The discount voucher the voucher houses take: claimed once the user's voucher order (orderType 5) is paid. */
    static Map<String, Object> voucher(Req r) {
        Map<String, Object> me = r.meOrNull();
        Map<String, Object> paid = null;
        for (Map<String, Object> p : me == null ? new ArrayList<Map<String, Object>>() : r.store.all("payments", "userId", str(me.get("userId")))) {
            if ("5".equals(str(p.get("kind"))) && "1".equals(str(p.get("payStatus")))) {
                paid = p;
            }
        }
        String no = paid == null ? "" : "V" + paid.get("orderNo");
        return map("photo", "{base}img/voucher.png", "url", "{base}h5/voucher.html", "voucherNo", no, "usedVoucher", false,
                "qrCodeUrl", paid == null ? "" : "{base}h5/voucher.html?voucherNo=" + no, "dueTime", paid == null ? "" : Routes.today(30));
    }

    /** The app shows soleSpecial as the discount's words: what the voucher costs and takes off; none without a voucher. */
    static String discount(Map<String, Object> b) {
        return "1".equals(str(b.get("soleSpecial"))) ? b.get("voucherPrice") + "元抵" + b.get("voucherMoney") + "元" : "";
    }

    /** What the user pays for the ride to the development: the whole fare before the code is scanned (自付), the extra fare after. */
    static String rideMoney(Req r, Map<String, Object> me, String buildId) {
        Map<String, Object> ride = openRide(r, me);
        if (ride == null || !str(ride.get("buildId")).equals(buildId)) {
            throw new Fail(0, "没有到达该楼盘的行程");
        }
        return Store.num(ride.get("callStatus")) < 3 ? String.format("%.1f", fare(Store.num(ride.get("km")))) : str(rideView(r, ride).get("payUserMoney"));
    }

    static double fare(double km) {
        return START_FARE + KM_FARE * km;
    }

    static List<Map<String, Object>> developments(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : r.store.rows("newHouses")) {
            out.add(newHouse(b));
        }
        return out;
    }

    static Map<String, Object> development(Req r) {
        return r.store.get("newHouses", "buildId", r.need("buildId"), "楼盘");
    }

    static List<Object> salesOf(Req r, Map<String, Object> b) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : r.store.all("agents", "userType", "2")) {
            if (("," + a.get("buildIds") + ",").contains("," + b.get("buildId") + ",")) {
                Map<String, Object> s = agent(a);
                // the consultants' card rates them by their stars
                s.put("grade", a.get("starLevel"));
                out.add(s);
            }
        }
        return out;
    }

    /** Second-hand houses within 5 km of the development. */
    static List<Object> around(Req r, Map<String, Object> b) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : r.store.all("houses", "cityId", str(b.get("cityId")))) {
            Map<String, Object> v = house(r.store, h);
            if (km(Store.num(b.get("positionX")), Store.num(b.get("positionY")), Store.num(v.get("buildPositionx")), Store.num(v.get("buildPositiony"))) < 5) {
                out.add(v);
            }
        }
        return out;
    }

    /** The other developments of the city, nearest first. */
    static List<Object> near(Req r, Map<String, Object> b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.store.all("newHouses", "cityId", str(b.get("cityId")))) {
            if (!o.get("buildId").equals(b.get("buildId"))) {
                Map<String, Object> v = newHouse(o);
                v.put("distance", km(Store.num(b.get("positionX")), Store.num(b.get("positionY")), Store.num(o.get("positionX")), Store.num(o.get("positionY"))));
                out.add(v);
            }
        }
        out.sort((x, y) -> Double.compare(Store.num(x.get("distance")), Store.num(y.get("distance"))));
        return new ArrayList<>(out);
    }

    /** The user's open ride, or null: one not yet scanned, or one scanned past the free mileage whose extra fare is unpaid; a ride within the free mileage owes nothing and is no longer open once scanned. */
    static Map<String, Object> openRide(Req r, Map<String, Object> me) {
        for (Map<String, Object> ride : r.store.all("rides", "userId", str(me.get("userId")))) {
            if (Store.num(ride.get("callStatus")) < 3 || Store.num(ride.get("callStatus")) == 3 && Store.num(ride.get("km")) * 1000 > MAX_FREE_M) {
                return ride;
            }
        }
        return null;
    }

    static Map<String, Object> paidIntention(Req r, Map<String, Object> me, Map<String, Object> b) {
        for (Map<String, Object> p : r.store.all("payments", "userId", str(me.get("userId")))) {
            if ("intention".equals(p.get("kind")) && str(b.get("buildId")).equals(str(p.get("caseId"))) && "1".equals(str(p.get("payStatus")))) {
                return p;
            }
        }
        return null;
    }

    static String tip(Map<String, Object> ride) {
        switch ((int) Store.num(ride.get("callStatus"))) {
            case 0:
                return "正在为您呼叫专车";
            case 1:
                return "专车正在前往" + ride.get("endName");
            case 2:
                return "您已到达" + ride.get("endName") + "，请扫码抵扣车费";
            case 3:
                return "置业顾问正在带看，看房结束后请支付超出部分车费";
            default:
                return "行程已结束";
        }
    }

    /** A ride under CallCarStatusModel's keys, with the development's first consultant. */
    static Map<String, Object> rideView(Req r, Map<String, Object> ride) {
        Map<String, Object> v = Routes.copy(ride);
        Map<String, Object> b = r.store.get("newHouses", "buildId", str(ride.get("buildId")), "楼盘");
        List<Object> sales = salesOf(r, b);
        if (!sales.isEmpty()) {
            Map<?, ?> s = (Map<?, ?>) sales.get(0);
            v.put("consultantId", s.get("archiveId"));
            v.put("consultantName", s.get("userName"));
            v.put("consultantPhoto", s.get("userPhoto"));
            v.put("consultantPhone400", s.get("phone400Num"));
            v.put("recConsultant", sales);
        }
        double fare = fare(Store.num(ride.get("km")));
        double extra = b.get("maxPayCarMoney") == null ? 30 : Store.num(b.get("maxPayCarMoney"));
        // as the screens tell the user: the platform pays the fare, and a ride over the free mileage adds the extra fare
        int user = Store.num(ride.get("km")) * 1000 > MAX_FREE_M ? (int) Math.round(extra) : 0;
        v.put("payMoney", String.format("%.1f", fare - user));
        v.put("maxPayCarMoney", String.format("%.1f", extra));
        v.put("payUserMoney", user);   // the user's part, paid or not (once paid the ride is at 4): the two parts stay the fare
        v.put("endRoadKm", (int) Math.round(Store.num(ride.get("km")) * 1000));
        v.put("maxRoadKm", MAX_FREE_M);
        v.put("qrCodeUrl", "{base}h5/ticket.html?buildId=" + ride.get("buildId"));
        v.put("tipMessage", tip(ride));
        v.put("intentionMoneyTips", "支付意向金后可享受免费专车");
        return v;
    }
}
