// Stands in for the app's server: accounts, login, SMS codes, wallet, cities and menus, calls, messages.
package com.taldetor.jzhf.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.taldetor.jzhf.server.Routes.agent;
import static com.taldetor.jzhf.server.Routes.house;
import static com.taldetor.jzhf.server.Routes.info;
import static com.taldetor.jzhf.server.Routes.map;
import static com.taldetor.jzhf.server.Routes.now;
import static com.taldetor.jzhf.server.Routes.page;
import static com.taldetor.jzhf.server.Routes.str;
import static com.taldetor.jzhf.server.Routes.today;
import static com.taldetor.jzhf.server.Routes.user;

/**
 * PersonalService, MyAccountService, CommonService, Functionervice, CallPhoneService, AlipayService,
 * CustomerDynamicService, SheildService, ImChatService and SystemMessageService.
 */
@SuppressWarnings("unchecked")
final class UserRoutes {
    private UserRoutes() {
    }

    static void add(Map<String, StandInServer.Route> t) {
        // ---- SMS codes ----
        t.put("wfUserManager/getRegisterVerifty", r -> {
            String mobile = r.dec("mobile");
            // type 1 registers a new mobile; 5 resets a password, which needs an account
            if ("1".equals(r.p("type")) && r.store.find("users", "mobile", mobile) != null) {
                throw new Fail(0, "该手机号已注册");
            }
            if ("5".equals(r.p("type")) && r.store.find("users", "mobile", mobile) == null) {
                throw new Fail(0, "该手机号未注册");
            }
            r.store.sendCode(mobile);
            return info(map("mobile", r.p("mobile")), "验证码已发送");
        });
        t.put("wfUserManager/getVerifyCode", r -> info(sent(r, r.dec("userMobile")), "验证码已发送"));
        t.put("didi/didiCarBiz/getChgDidiMobileValidate", r -> info(sent(r, r.dec("mobilePhone")), "验证码已发送"));
        t.put("common/getMessageSend", r -> info(sent(r, r.dec("mobile")), "验证码已发送"));
        t.put("common/getMobileKey", r -> sent(r, r.dec("mobile")));
        t.put("common/checkMobileKey", r -> {
            String mobile = r.dec("mobile");
            r.store.checkCode(mobile, r.need("mobileKey"));
            return map("mobile", mobile, "ukey", Routes.enc(mobile));
        });
        t.put("didi/didiCarBiz/checkVerifyAction", r -> {
            Map<String, Object> me = r.me();
            String mobile = r.dec("mobilePhone");
            r.store.checkCode(mobile, r.need("verify"));
            me.put("didiMobile", mobile);
            return info(map("mobilePhone", r.p("mobilePhone")), "验证成功");
        });

        // ---- login, registration, password ----
        t.put("userLonginManager/loginAction", r -> {
            Map<String, Object> u = r.store.find("users", "mobile", r.dec("wxMobile"));
            if (u == null || !str(u.get("password")).equals(r.dec("wxPassWord"))) {
                throw new Fail(0, "手机号或密码错误");
            }
            return login(r, u, "登录成功");
        });
        t.put("wfUserManager/registerForMobile", r -> {
            String mobile = r.dec("wxMobile");
            String password = r.dec("wxPassword");
            if (r.store.find("users", "mobile", mobile) != null) {
                throw new Fail(0, "该手机号已注册");
            }
            if (password.length() < 6) {
                throw new Fail(0, "密码至少6位");
            }
            r.store.checkCode(mobile, r.need("verify"));
            Map<String, Object> u = newUser(r, mobile);
            u.put("password", password);
            u.put("nickName", r.p("wxNickname", "用户" + mobile.substring(7)));
            u.put("sex", r.p("sex", "0"));
            u.put("invitateCode", r.p("invitateCode"));
            return login(r, u, "注册成功");
        });
        t.put("wfUserManager/getNewPassWord", r -> {
            String mobile = r.dec("mobile");
            Map<String, Object> u = r.store.get("users", "mobile", mobile, "账号");
            r.store.checkCode(mobile, r.need("verify"));
            u.put("password", r.dec("passWord"));
            // the app keeps the answer as the logged-in user
            return login(r, u, "密码已重置");
        });
        t.put("wfUserManager/updatePassWord", r -> {
            Map<String, Object> u = r.me();
            if (!str(u.get("password")).equals(r.dec("oldPassWord"))) {
                throw new Fail(0, "原密码错误");
            }
            u.put("password", r.dec("wxPassWord"));
            return info(user(u), "密码已修改");
        });
        t.put("wfUserManager/loginOutAction", r -> {
            r.me();
            r.store.logout(r.token);
            return info(map(), "已退出登录");
        });
        t.put("wfUserManager/changeMobile", r -> {
            Map<String, Object> u = r.me();
            String mobile = r.dec("wxMobile");
            Map<String, Object> other = r.store.find("users", "mobile", mobile);
            if (other != null && other != u) {
                throw new Fail(0, "该手机号已被其他账号使用");
            }
            r.store.checkCode(mobile, r.need("verify"));
            u.put("mobile", mobile);
            return info(user(u), "手机号已更换");
        });
        t.put("wfUserManager/bindMobile", r -> {
            Map<String, Object> u = r.me();
            if ("1".equals(r.p("bindType"))) {
                throw new Fail(0, "本机号码校验失败，请使用验证码绑定");
            }
            String mobile = r.dec("userMobile");
            Map<String, Object> other = r.store.find("users", "mobile", mobile);
            if (other != null && other != u) {
                throw new Fail(0, "该手机号已被其他账号使用");
            }
            r.store.checkCode(mobile, r.need("verify"));
            u.put("mobile", mobile);
            return info(map("wxMobile", Routes.enc(mobile), "userId", u.get("userId")), "绑定成功");
        });
        // a third-party account (WeChat, Alipay) is found by its uid, or starts a new account
        t.put("appPlusLoginManager/appLoginInit", r -> login(r, social(r, "wxUid", r.need("uid")), "登录成功"));
        t.put("aliPay/alipayUserInfo", r -> login(r, social(r, "aliUid", r.need("authCode")), "登录成功"));
        // Alipay's app login expects this auth string to carry sign_type and sign, made with the
        // merchant's private key; this stub answers it without them, with a fixed app_id and a
        // fresh store id as target_id.
        t.put("aliPay/aliLoginSign", r -> "apiname=com.alipay.account.auth&app_id=standin&scope=kuaijie&target_id=" + r.store.nextId());
        t.put("wfUserManager/checkVerifyMobile", r -> {
            String mobile = r.dec("mobile");
            if (r.p("verify") != null) {
                r.store.checkCode(mobile, r.p("verify"));
            } else if (!mobile.equals(str(r.me().get("mobile")))) {
                throw new Fail(0, "请先验证手机号");
            }
            Map<String, Object> u = r.store.find("users", "mobile", mobile);
            if (u == null) {
                u = newUser(r, mobile);
                u.put("nickName", r.p("uidNickname", "用户" + mobile.substring(7)));
                u.put("headimgUrl", r.p("uidPhoto", ""));
            }
            u.put("wxUid", r.p("uid"));
            return login(r, u, "绑定成功");
        });
        t.put("appPlusLoginManager/appLoginAction", r -> {
            String mobile = r.dec("mobile");
            r.store.checkCode(mobile, r.need("verify"));
            Map<String, Object> u = r.store.find("users", "mobile", mobile);
            if (u == null) {
                u = newUser(r, mobile);
            }
            u.put("wxUid", r.p("uid"));
            // the name typed on the profile screen (wxNickname) wins over the WeChat nickname
            u.put("nickName", r.p("wxNickname", r.p("uidNickname", str(u.get("nickName")))));
            u.put("sex", r.p("wxSex", str(u.get("sex"))));
            u.put("headimgUrl", upload(r, r.p("uidPhoto", str(u.get("headimgUrl")))));
            return login(r, u, "登录成功");
        });
        t.put("wfUserManager/updateUserInfo", r -> {
            Map<String, Object> u = r.me();
            u.put("nickName", r.p("wxNickname", str(u.get("nickName"))));
            u.put("sex", r.p("wxSex", str(u.get("sex"))));
            u.put("birthday", r.p("wxBirthday", str(u.get("birthday"))));
            u.put("headimgUrl", upload(r, str(u.get("headimgUrl"))));
            return info(user(u), "保存成功");
        });
        t.put("sosoEntrust/userClaimEntrust", r -> {
            Map<String, Object> u = r.me();
            String mobile = r.dec("userMobile");
            r.store.checkCode(mobile, r.need("verify"));
            int claimed = 0;
            for (Map<String, Object> e : r.store.all("entrusts", "mobile", mobile)) {
                e.put("userId", u.get("userId"));
                claimed++;
            }
            return map("youyouUserId", u.get("userId"), "imId", Store.imAccount(u), "claimed", claimed);
        });
        t.put("userInfo/getImToken", r -> {
            Map<String, Object> u = r.me();
            return map("wxId", Store.imAccount(u), "ne_token", r.store.imToken(u));
        });
        t.put("appLoginManager/initGetImInfo", r -> {
            Map<String, Object> u = r.me();
            return map("accid", Store.imAccount(u), "token", "ne" + u.get("userId"), "hftImKey", r.p("hftImKey"));
        });
        t.put("appLoginManager/sendYunxinMessage", r -> {
            // the greeting goes out for the caller's own IM id only (the account without its "uu_")
            Map<String, Object> u = r.me();
            if (!str(u.get("userId")).equals(r.need("imId"))) {
                throw new Fail(0, "imId不是当前用户");
            }
            return r.store.add("messages", map("messageId", r.store.nextId(), "userId", u.get("userId"), "imId", r.p("imId"), "createTime", now()));
        });
        t.put("wfUserManager/getMyAcountInfo", r -> {
            Map<String, Object> u = r.me();
            return map("userId", u.get("userId"), "balance", u.get("balance"), "totalMoney", u.get("balance"),
                    "couponNum", String.valueOf(r.store.all("userCoupons", "userId", str(u.get("userId"))).size()),
                    "collectNum", String.valueOf(r.store.all("collections", "userId", str(u.get("userId"))).size()),
                    "attentionNum", String.valueOf(r.store.all("follows", "userId", str(u.get("userId"))).size()),
                    "entrustNum", String.valueOf(r.store.all("entrusts", "userId", str(u.get("userId"))).size()));
        });

        // ---- wallet: ledger, coupons, call records, report rewards ----
        // type 0: the balance ledger; 1: the ride deposits (intention money paid for a free ride); 2: the commission rewards
        t.put("wfUserManager/getAcountList", r -> {
            Map<String, Object> u = r.me();
            String type = r.p("type", "0");
            List<Map<String, Object>> rows = r.store.all("ledger", "userId", str(u.get("userId")));
            rows.removeIf(x -> !type.equals(str(x.get("type"))));
            if ("1".equals(type)) {
                for (Map<String, Object> p : r.store.all("payments", "userId", str(u.get("userId")))) {
                    if ("intention".equals(p.get("kind")) && "1".equals(str(p.get("payStatus")))) {
                        rows.add(map("title", "专车看房押金", "payDesc", "支付意向金", "totalFee", p.get("money"), "createTime", p.get("createTime")));
                    }
                }
            }
            double total = 0;
            for (Map<String, Object> row : rows) {
                total += Store.num(row.get("totalFee"));
            }
            String money = "0".equals(type) ? str(u.get("balance")) : String.format("%.2f", total);
            return page("list", rows, r, 10, "totalMoney", money, "cashMoneyBtn", !"2".equals(type) && Store.num(money) > 0 ? "1" : "0",
                    "typeInfo", "0".equals(type) ? "余额明细" : "1".equals(type) ? "押金明细" : "奖励明细");
        });
        t.put("wfUserManager/getRedPacketList", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> mine = r.store.all("userCoupons", "userId", str(u.get("userId")));
            return page("list", mine, r, 10, "redNum", String.valueOf(mine.size()), "typeInfo", "优惠券");
        });
        t.put("wfUserManager/getCallLogList", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> calls = r.store.all("calls", "userId", str(u.get("userId")));
            long seconds = 0;
            for (Map<String, Object> c : calls) {
                seconds += (long) Store.num(c.get("callLength"));
            }
            // the free call time left, in minutes (the wallet shows it as 分钟)
            return page("list", calls, r, 10, "surplusLength", String.valueOf(Math.max(0, 600 - seconds) / 60), "endTime", today(30));
        });
        t.put("wfUserManager/getComplaintTowardList", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> mine = new ArrayList<>();
            double money = 0;
            for (Map<String, Object> c : r.store.all("complaints", "userId", str(u.get("userId")))) {
                Map<String, Object> h = r.store.find("houses", "caseId", str(c.get("caseId")));
                // status 3: withdrawn (提现成功)
                mine.add(map("houseSubject", h == null ? "" : h.get("houseSubject"), "money", c.get("reward"),
                        "status", "1".equals(str(c.get("paid"))) ? "3" : c.get("status"), "time", c.get("createTime")));
                money += "1".equals(str(c.get("paid"))) ? 0 : Store.num(c.get("reward")) - Store.num(c.get("drawn"));
            }
            // an account without WeChat is sent to bind it first
            // money as a plain number: the withdraw button reads it as an integer
            return page("list", mine, r, 10, "money", str(money), "taxationMoney", "0.00", "wxBidUrl", boundWx(u) ? "" : "{base}h5/wxbind.html");
        });
        t.put("bCustomer/settings/wxTransfersForCacount", r -> {
            Map<String, Object> u = r.me();
            double money = Store.num(r.need("money"));
            if (money <= 0 || money > Store.num(u.get("balance"))) {
                throw new Fail(0, "提现金额超出可用余额");
            }
            // the money goes to WeChat: an account without it is asked to bind it
            if (!boundWx(u)) {
                return info(map("money", "0.00", "balance", u.get("balance"), "isBindWx", "0", "skipModel", "0"), "请先绑定微信");
            }
            ledger(r, u, -money, "提现", "提现到微信");
            return info(map("money", String.format("%.2f", money), "balance", u.get("balance"), "tipMsg", "提现申请已提交", "isBindWx", "1", "skipModel", "0"), "提现成功");
        });
        t.put("bCustomer/settings/getReWardMoney", r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> reward = r.store.get("ledger", "vipqueueId", r.need("vipqueueId"), "奖励");
            // rewardType 1: to be received; 2: received
            if (!str(reward.get("userId")).equals(str(u.get("userId"))) || !"1".equals(str(reward.get("rewardType")))) {
                throw new Fail(0, "奖励已领取");
            }
            reward.put("rewardType", "2");
            reward.put("rewardTypeDesc", "已领取");
            ledger(r, u, Store.num(reward.get("totalFee")), "佣金奖励", "领取奖励");
            return info(map("balance", u.get("balance")), "领取成功");
        });
        // the amount asked (money) is drawn from the unpaid rewards, oldest first; a reward partly drawn keeps the rest
        t.put("bCustomer/settings/applyComplaintToward", r -> {
            Map<String, Object> u = r.me();
            double asked = Store.num(r.need("money"));
            List<Map<String, Object>> unpaid = r.store.all("complaints", "userId", str(u.get("userId")));
            unpaid.removeIf(c -> "1".equals(str(c.get("paid"))));
            double owed = 0;
            for (Map<String, Object> c : unpaid) {
                owed += Store.num(c.get("reward")) - Store.num(c.get("drawn"));
            }
            if (owed <= 0) {
                throw new Fail(0, "暂无可提现的举报奖励");
            }
            if (asked <= 0 || asked > owed) {
                throw new Fail(0, "提现金额超出可提现金额");
            }
            double left = asked;
            for (Map<String, Object> c : unpaid) {
                double take = Math.min(left, Store.num(c.get("reward")) - Store.num(c.get("drawn")));
                c.put("drawn", str(Store.num(c.get("drawn")) + take));
                c.put("paid", Store.num(c.get("drawn")) >= Store.num(c.get("reward")) ? "1" : "0");
                left -= take;
            }
            ledger(r, u, asked, "举报奖励", "举报奖励入账");
            return info(map("money", String.format("%.2f", asked)), "已转入余额");
        });
        t.put("couponInfo/getCouponReceiveInfo", r -> {
            Map<String, Object> c = r.store.get("userCoupons", "couponId", r.need("couponId"), "优惠券");
            Map<String, Object> a = r.store.find("agents", "archiveId", str(c.get("shareArchiveId")));
            Map<String, Object> v = map("couponMoney", c.get("quanMoney"), "discountType", c.get("discountType"), "caseType", c.get("caseType"),
                    "validTime", c.get("expireTime"), "voucherUrl", "{base}h5/coupon.html?receiveCouponId=" + c.get("couponId"));
            if (a != null) {
                v.putAll(map("userName", a.get("userName"), "userPhoto", a.get("userPhoto"), "userMobile", a.get("mobile"),
                        "deptName", a.get("deptName"), "servicNum", a.get("servicNum"),
                        "saleHouseNum", String.valueOf(r.store.all("houses", "archiveId", str(a.get("archiveId"))).size()), "leaseHouseNum", "0"));
            }
            return v;
        });

        // ---- cities, menus, app settings ----
        t.put("common/getCityList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : r.store.rows("cities")) {
                out.add(map("type", 0, "text", c.get("cityName"), "cityId", c.get("cityID"), "cityName", c.get("cityName"),
                        "pyCode", c.get("pyCode"), "areaAgencyId", c.get("areaAgencyId")));
            }
            return out;
        });
        t.put("common/getCityByName", r -> {
            String name = r.need("userString");
            for (Map<String, Object> c : r.store.rows("cities")) {
                String cityName = str(c.get("cityName"));
                if (name.contains(cityName) || cityName.contains(name) || name.equals(str(c.get("cityID")))) {
                    return city(r, c);
                }
            }
            throw new Fail(0, "该城市暂未开通");
        });
        t.put("common/getRecomHouseList", r -> {
            Map<String, Object> c = cityOf(r, r.need("cityID"));
            List<Map<String, Object>> houses = new ArrayList<>();
            for (Map<String, Object> h : r.store.all("houses", "cityId", str(c.get("cityID")))) {
                Map<String, Object> v = house(r.store, h);
                if ("1".equals(str(h.get("caseType"))) && (r.p("reg") == null || r.p("reg").isEmpty() || r.p("reg").equals(str(v.get("regionId"))))) {
                    houses.add(v);
                }
            }
            houses.sort((x, y) -> str(y.get("updateTime")).compareTo(str(x.get("updateTime"))));
            return map("cityId", c.get("cityID"), "recomCaseType", "1", "recomCaseTypeCn", "二手房", "recomHouseList", houses.subList(0, Math.min(5, houses.size())));
        });
        t.put("common/getContentInfo", r -> map("androidVersion", r.store.conf("androidVersion"), "limitWord", "", "serverDateTime", now(),
                "dynaPicSizeFlag", false, "loginPageType", "1", "loginPageTips", "登录后享受更多服务"));
        t.put("common/getOfficialTelephoneNumber", r -> {
            List<Object> contacts = new ArrayList<>();
            for (Object phone : (List<?>) r.store.conf("officialTelephones")) {
                contacts.add(map("contactsName", "安家客服", "contactsPhones", List.of(phone)));
            }
            return map("contactsList", contacts);
        });
        t.put("common/getApiResult", r -> {
            String base = StandInServer.baseUrl();
            return map("java_server_url", base, "newbuild_web", base, "crm_web", base, "php_url_biz", base, "php_url_other", base, "oneapmOpen", "0");
        });
        t.put("common/getConfig", r -> map("list", r.store.rows("actionConfig")));
        t.put("common/sendDeviceToken", r -> r.store.add("devices", map("deviceId", r.need("deviceId"), "token", r.p("token"),
                "cityId", r.p("cityId"), "userId", r.p("userId"), "time", now())));
        t.put("common/sendDeviceInfo", r -> r.store.add("devices", map("deviceId", r.p("deviceMac"), "token", r.p("pushToken"),
                "model", r.p("model"), "brand", r.p("brand"), "version", r.p("version"), "time", now())));
        t.put("common/upLoadUserLoctionInfo", r -> r.store.add("locations", map("userId", r.p("userId"), "longitude", r.need("longitude"),
                "latitude", r.need("latitude"), "address", r.dec("address"), "type", r.p("type"), "time", now())));
        t.put("common/upload", r -> r.store.add("actionLogs", map("log", r.need("actionLog"), "time", now())));
        t.put("common/uploadUserStatistical", r -> r.store.add("statistics", map("userId", r.p("userId"), "rev", r.p("rev"), "cs", r.p("cs"), "time", now())));
        t.put("common/behaviorShareVisiting", r -> {
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.put("shareId", r.store.nextId());
            row.put("time", now());
            r.store.add("shares", row);
            return map("shareId", row.get("shareId"), "shareNum", String.valueOf(r.store.rows("shares").size()));
        });
        t.put("common/uploadFile", r -> {
            String url = upload(r, null);
            if (url == null) {
                throw new Fail(0, "请选择文件");
            }
            return map("path", url, "url", url);
        });
        t.put("common/saveIntentionCustomerInfo", r -> {
            Map<String, Object> b = r.store.get("newHouses", "buildId", r.need("projectId"), "楼盘");
            return r.store.add("bookings", map("bookingId", r.store.nextId(), "kind", "newHouse", "buildId", b.get("buildId"),
                    "customerName", r.p("customerName"), "mobile", r.p("mobile"), "regionId", r.p("regionId"), "remark", r.p("remark"),
                    "ukey", r.p("ukey"), "source", r.p("source"), "time", now()));
        });

        // ---- calls ----
        t.put("callManager/getCallType", r -> {
            Map<String, Object> a = callee(r, "calleePhone");
            return map("callType", "1", "tipMsg", "将为您拨打" + a.get("userName") + "的隐私号码",
                    "phoneInfos", List.of(map("phoneId", a.get("archiveId"), "usable", true, "tipMsg", a.get("userName"),
                            "mobilePhoneNo", Routes.enc(a.get("mobile")))));
        });
        t.put("callManager/getIpCallTips", r -> {
            Map<String, Object> u = r.me();
            long seconds = 0;
            for (Map<String, Object> c : r.store.all("calls", "userId", str(u.get("userId")))) {
                seconds += (long) Store.num(c.get("callLength"));
            }
            boolean open = seconds < 600;
            return map("iPCallOpen", open, "info", open ? "本月剩余免费通话" + (600 - seconds) / 60 + "分钟" : "本月免费通话已用完");
        });
        t.put("callManager/ipMobileToBroker", r -> call(r, "callerPhone", "ip"));
        t.put("callManager/freeCallOwnerPhone", r -> call(r, "calleePhone", "owner"));
        t.put("callManager/vipCallOwnerPhone", r -> call(r, "calleePhone", "vip"));
        t.put("callManager/callNewHouseIpPhone", r -> call(r, "calleePhone", "newHouse"));
        t.put("callManager/uploadCallInfo", r -> {
            Map<String, Object> u = r.me();
            int seconds = r.i("callLength", -1);
            if (seconds < 0) {
                throw new Fail(0, "缺少参数callLength");
            }
            Map<String, Object> a = r.store.find("agents", "imId", r.p("calledImid"));
            return r.store.add("calls", map("callId", r.store.nextId(), "userId", u.get("userId"), "callType", r.p("callType"),
                    "cityId", r.p("cityId"), "caseId", r.p("caseId"), "caseType", r.p("caseType"), "callLength", String.valueOf(seconds),
                    "startTime", r.p("startTime"), "createTime", now(), "calledOwnerName", a == null ? "" : a.get("userName"),
                    "calledOwnerPhoto", a == null ? "" : a.get("userPhoto"), "buildDesc", r.p("callSource")));
        });

        // ---- pay result (the pay provider's answer is stored by StandInServer.markPaid) ----
        t.put("alipay/getpayresult", r -> {
            Map<String, Object> p = r.store.get("payments", "orderNo", r.need("accNo"), "订单");
            return map("resultStatus", "1".equals(str(p.get("payStatus"))) ? "9000" : "6001", "orderNo", p.get("orderNo"), "money", p.get("money"));
        });

        // ---- customer dynamics, shields, IM words, system messages ----
        // the behaviour settings: the templates the app fills and records through saveCustBehavior
        t.put("customerDynamic/getCustomerDynamic", r -> map("resultList", r.store.rows("behaviorSettings")));
        t.put("customerDynamic/getStoreCount", r -> {
            // the app sends the user under cityId, the case under archiveId and its caseType under broViewType
            int visits = 0;
            long seconds = 0;
            int shares = 0;
            for (Map<String, Object> b : Store.filter(r.store.all("behaviors", "cUserId", r.need("cityId")), r, "archiveId=caseId", "broViewType=caseType")) {
                visits += List.of("12", "13", "36", "37").contains(str(b.get("behaviorType"))) ? 1 : 0;
                shares += List.of("25", "28", "41").contains(str(b.get("behaviorType"))) ? 1 : 0;
                seconds += (long) Store.num(b.get("residenceTime"));
            }
            return map("inStoreCount", String.valueOf(visits), "inStoreResidenceTime", String.valueOf(seconds), "inStoreShareCount", String.valueOf(shares));
        });
        t.put("customerDynamic/saveCustBehavior", r -> {
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.put("behaviorId", r.store.nextId());
            row.put("time", now());
            return r.store.add("behaviors", row);
        });
        t.put("shield/saveShield", r -> {
            Map<String, Object> u = r.me();
            boolean on = "1".equals(r.p("status"));
            Routes.toggle(r.store, "shields", u, on, map("shieldUserId", r.need("shieldUserId"), "fromSource", r.p("fromSource")));
            return info(map("status", on ? "1" : "0"), on ? "已屏蔽" : "已取消屏蔽");
        });
        t.put("imChat/getCustomerQuestion", r -> map("list", Store.filter(r.store.rows("questions"), r, "questionType=questionType")));
        t.put("imChat/getImChatWords", r -> {
            Map<String, Object> u = r.me();
            List<Map<String, Object>> words = new ArrayList<>(r.store.all("chatWords", "userId", ""));
            words.addAll(r.store.all("chatWords", "userId", str(u.get("userId"))));
            return page("list", words, r, 20);
        });
        t.put("imChat/replyChart", r -> {
            Map<String, Object> row = new LinkedHashMap<>(r.params);
            row.put("replyId", r.store.nextId());
            row.put("userId", r.me().get("userId"));
            row.put("time", now());
            return r.store.add("replies", row);
        });
        t.put("systemMessage/getMessageList", r -> {
            Map<String, Object> u = r.me();
            return page("list", r.store.all("systemMessages", "userId", str(u.get("userId"))), r, 20);
        });
        t.put("systemMessage/setMessageList", r -> {
            Map<String, Object> m = r.store.get("systemMessages", "wfId", r.need("messageId"), "消息");
            if (!str(m.get("userId")).equals(str(r.me().get("userId")))) {
                throw new Fail(0, "消息不存在");
            }
            m.put("readFlag", "1");
            return m;
        });
    }

    /** A new account for the mobile, with the city's new-user coupon. */
    static Map<String, Object> newUser(Req r, String mobile) {
        Map<String, Object> u = r.store.add("users", map("userId", r.store.nextId(), "mobile", mobile, "nickName", "用户" + mobile.substring(7),
                "sex", "0", "headimgUrl", "", "type", "0", "balance", "0", "cityId", r.p("cityId", "1"), "createTime", now()));
        for (Map<String, Object> c : r.store.all("coupons", "cityId", str(u.get("cityId")))) {
            if ("新用户注册领取".equals(c.get("useRule"))) {
                EntrustRoutes.giveCoupon(r, u, c, null);
            }
        }
        systemMessage(r, u, "欢迎加入", "注册成功，新用户优惠券已放入您的账户");
        return u;
    }

    /** The account of a third-party uid, created at the first login. */
    static Map<String, Object> social(Req r, String key, String uid) {
        Map<String, Object> u = r.store.find("users", key, uid);
        if (u == null) {
            u = r.store.add("users", map("userId", r.store.nextId(), key, uid, "mobile", "", "nickName", r.p("uidNickname", "新用户"),
                    "sex", r.p("wxSex", "0"), "headimgUrl", r.p("uidPhoto", ""), "type", "0", "balance", "0",
                    "cityId", r.p("cityId", "1"), "createTime", now()));
        }
        return u;
    }

    static StandInServer.Answer login(Req r, Map<String, Object> u, String message) {
        r.store.login(u);
        u.put("loginTime", now());
        return info(user(u), message);
    }

    static Map<String, Object> sent(Req r, String mobile) {
        r.store.sendCode(mobile);
        return map("mobile", Routes.enc(mobile));
    }

    static void ledger(Req r, Map<String, Object> u, double money, String title, String desc) {
        u.put("balance", String.format("%.2f", Store.num(u.get("balance")) + money));
        r.store.rows("ledger").add(0, map("ledgerId", r.store.nextId(), "userId", u.get("userId"), "type", "0", "title", title, "info", desc,
                "totalFee", String.format("%+.2f", money), "createTime", now(), "payDesc", desc));
    }

    /** Whether the account has WeChat bound: a WeChat login, or a bind from the wallet (checkVerifyMobile). */
    static boolean boundWx(Map<String, Object> u) {
        return !str(u.get("wxUid")).isEmpty();
    }

    static void systemMessage(Req r, Map<String, Object> u, String title, String content) {
        r.store.rows("systemMessages").add(0, map("wfId", r.store.nextId(), "userId", u.get("userId"), "wfType", "0", "title", title,
                "context", content, "contextHtml", content, "readFlag", "0", "showDetail", "0", "isTimeout", false, "createTime", now()));
    }

    /** The city by id or name, with the shared menus; a menu whose flag the city doesn't open is marked closed. */
    static Map<String, Object> city(Req r, Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.put("cityId", c.get("cityID"));
        for (String key : new String[]{"indexMenu", "ucenterMenu", "indexBottomBanner", "toolsMenu", "houseListQueryCondition", "buyPrice", "rentPrice"}) {
            if (!m.containsKey(key)) {
                m.put(key, r.store.conf(key));
            }
        }
        List<Object> menu = new ArrayList<>();
        for (Object o : (List<?>) m.get("indexMenu")) {
            Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) o);
            Object flag = item.remove("openFlag");
            if (flag != null && !"1".equals(str(c.get(str(flag))))) {
                item.put("isOpen", "0");
            }
            if ("5".equals(item.get("id")) && !"1".equals(str(c.get("hasNewHouse")))) {
                item.put("isOpen", "0");
            }
            menu.add(item);
        }
        m.put("indexMenu", menu);
        m.put("hftCountInfo", List.of(map("indexName", "在售房源", "saleCount", String.valueOf(r.store.all("houses", "cityId", str(c.get("cityID"))).size()),
                "leaseCount", "0", "hezuCount", "0")));
        for (Map<String, Object> coupon : r.store.all("coupons", "cityId", str(c.get("cityID")))) {
            if ("新用户注册领取".equals(coupon.get("useRule"))) {
                m.put("discountMoney", coupon.get("couponMoney"));
            }
        }
        m.put("advertisementDataBean", List.of(map("id", "29", "indexName", "买房先估价", "actionType", "1", "action4Android", "uuapp.action.gujia",
                "indexIcon", "{base}img/adv" + c.get("cityID") + ".png")));
        return m;
    }

    static Map<String, Object> cityOf(Req r, String idOrName) {
        for (Map<String, Object> c : r.store.rows("cities")) {
            if (idOrName.equals(str(c.get("cityID"))) || idOrName.contains(str(c.get("cityName")))) {
                return c;
            }
        }
        throw new Fail(0, "城市不存在");
    }

    /** The agent or consultant a mobile names (sent in clear or encrypted). */
    static Map<String, Object> callee(Req r, String param) {
        return r.store.get("agents", "mobile", r.dec(param), "被叫号码");
    }

    static Object call(Req r, String param, String kind) {
        Map<String, Object> u = r.me();
        Map<String, Object> a = callee(r, param);
        r.store.add("calls", map("callId", r.store.nextId(), "userId", u.get("userId"), "callType", kind, "caseId", r.p("caseId"),
                "cityId", r.p("cityId"), "callLength", "0", "createTime", now(), "calledOwnerName", a.get("userName"),
                "calledOwnerPhoto", a.get("userPhoto"), "buildDesc", a.get("deptName")));
        return info(map("phone", a.get("phone400Num")), "正在为您接通" + a.get("userName"));
    }

    /** Keeps the request's uploaded file and answers its URL, or def when none was sent. */
    static String upload(Req r, String def) {
        if (r.files.isEmpty()) {
            return def;
        }
        Object[] f = r.files.get(0);
        String id = r.store.nextId() + "_" + f[1];
        r.store.files.put(id, (byte[]) f[2]);
        return "{base}files/" + id;
    }

    static Object agentOf(Req r, String archiveId) {
        return agent(r.store.get("agents", "archiveId", archiveId, "经纪人"));
    }
}
