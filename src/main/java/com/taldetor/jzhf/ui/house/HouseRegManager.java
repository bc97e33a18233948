/*
 * Holds the values of one house registration form as nullable strings and turns them into a
 * string-to-string request map. Callers fill the fields through the long constructor or the
 * setters, then call getParams with a list of image paths. getParams reads each sent field through
 * its getter and names it with the matching key method at the bottom of the class, so each field's
 * key string is written in one place. Only the fields checked in getParams reach the map; the
 * rest, such as name, mobile, the reward fields and the address fields, are stored and read back
 * only through their accessors. No value is checked or converted, so numbers like price or area
 * stay strings exactly as given.
 */
package com.taldetor.jzhf.ui.house;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Implements Serializable so a filled form can be written out with standard Java serialization;
 * every field is a String, which is itself serializable.
 */
public class HouseRegManager implements Serializable {
    /**
     * Java serialization compares this value when reading an instance back, so changing it makes
     * previously serialized objects fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = -7737122876982928886L;
    private String floorBuilding;
    private String userid;
    private String vipCaseId;
    private String cityid;
    private String buildname;
    private String buildid;
    private String used;
    private String room;
    private String hall;
    private String bathroom;
    private String floor;
    private String allfloor;
    private String area;
    private String price;
    private String house_acount;
    private String content;
    private String type;
    private String vip;
    private String house_type;
    private String house_fitment;
    private String lease_sex;
    private String name;
    private String mobile;
    private String verify;
    private String house_set;
    private String case_type;
    private String archive_id;
    private String user_mobile;
    /**
     * Starts as "0" rather than null, so an object built by either constructor reports "0" until
     * setRewardType changes it; getParams never puts it in the request map.
     */
    private String rewardType = "0";
    private String rewardMoney;


    private String yang;

    private String houseYear;//建成年份
    private String houseRoof;//楼栋屋顶
    private String houseUnit;//楼栋单元
    private String houseNum;
    private String tradeAddr;//交易地址
    private String houseSite;//所在区域
    private String houseNumber;
    private String toward;
    private String toSend;


    /**
     * Leaves every field null except rewardType, which keeps its "0" default; the setters are then
     * used to fill the form one value at a time.
     */
    public HouseRegManager() {
    }

    /**
     * Sets the 27 fields passed in, in parameter order. floorBuilding, yang, the house address
     * fields, toward, toSend and the reward fields are left untouched, so they stay null or keep
     * the "0" default. Because every parameter is a String, two swapped arguments still compile,
     * so callers must match this order exactly.
     */
    public HouseRegManager(String userid, String vipCaseId, String cityid, String buildname, String buildid,
                           String used, String room, String hall, String bathroom, String floor, String allfloor,
                           String area, String price, String house_acount, String content, String type, String vip,
                           String house_type, String house_fitment, String lease_sex, String name, String mobile,
                           String verify, String house_set, String case_type, String archive_id,
                           String user_mobile) {
        this.userid = userid;
        this.vipCaseId = vipCaseId;
        this.cityid = cityid;
        this.buildname = buildname;
        this.buildid = buildid;
        this.used = used;
        this.room = room;
        this.hall = hall;
        this.bathroom = bathroom;
        this.floor = floor;
        this.allfloor = allfloor;
        this.area = area;
        this.price = price;
        this.house_acount = house_acount;
        this.content = content;
        this.type = type;
        this.vip = vip;
        this.house_type = house_type;
        this.house_fitment = house_fitment;
        this.lease_sex = lease_sex;
        this.name = name;
        this.mobile = mobile;
        this.verify = verify;
        this.house_set = house_set;
        this.case_type = case_type;
        this.archive_id = archive_id;
        this.user_mobile = user_mobile;
    }


    /**
     * Stored and read back only through this pair of accessors; getParams and toString both ignore
     * it.
     */
    public String getToward() {
        return toward;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public String getHouseSite() {
        return houseSite;
    }

    public void setHouseSite(String houseSite) {
        this.houseSite = houseSite;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getFloorBuilding() {
        return floorBuilding;
    }

    public void setFloorBuilding(String floorBuilding) {
        this.floorBuilding = floorBuilding;
    }

    public String getVipCaseId() {
        return vipCaseId;
    }

    public void setVipCaseId(String vipCaseId) {
        this.vipCaseId = vipCaseId;
    }

    /**
     * Builds a new map on each call, so later setter calls never change a map already returned.
     * Twenty-one fields are candidates, and each is added under its key only when non-empty.
     * imgPaths must not be null, because its size is read directly; an empty list adds no image
     * entries. Example: userid "5", cityid "", room "3" and two paths give userid=5, room=3, Img01
     * and Img11, with cityid left out.
     */
    public HashMap<String, String> getParams(List<String> imgPaths) {
        HashMap<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and the zero-length string alike, so a cleared input is
        // dropped rather than sent as an empty value; a string of spaces is not empty and is still
        // sent.
        if (!TextUtils.isEmpty(userid)) {
            params.put(getUserIdKey(), getUserid());
        }
        if (!TextUtils.isEmpty(cityid)) {
            params.put(getCityIdKey(), getCityid());
        }
        if (!TextUtils.isEmpty(buildname)) {
            params.put(getBuildNameKey(), getBuildname());
        }
        if (!TextUtils.isEmpty(buildid)) {
            params.put(getBuildIdKey(), getBuildid());
        }
        if (!TextUtils.isEmpty(used)) {
            params.put(getUsedKey(), getUsed());
        }
        if (!TextUtils.isEmpty(room)) {
            params.put(getRoomKey(), getRoom());
        }
        if (!TextUtils.isEmpty(hall)) {
            params.put(getHallKey(), getHall());
        }
        if (!TextUtils.isEmpty(bathroom)) {
            params.put(getBathRoomKey(), getBathroom());
        }
        if (!TextUtils.isEmpty(floor)) {
            params.put(getFloorKey(), getFloor());
        }
        if (!TextUtils.isEmpty(allfloor)) {
            params.put(getAllFloorKey(), getAllfloor());
        }
        if (!TextUtils.isEmpty(area)) {
            params.put(getAreaKey(), getArea());
        }
        if (!TextUtils.isEmpty(price)) {
            params.put(getPriceKey(), getPrice());
        }
        if (!TextUtils.isEmpty(house_acount)) {
            params.put(getHouseAcountKey(), getHouse_acount());
        }
        if (!TextUtils.isEmpty(content)) {
            params.put(getContentKey(), getContent());
        }
        if (!TextUtils.isEmpty(type)) {
            params.put(getTypeKey(), getType());
        }
        if (!TextUtils.isEmpty(vip)) {
            params.put(getVipKey(), getVip());
        }
        if (!TextUtils.isEmpty(house_type)) {
            params.put(getHouseTypeKey(), getHouse_type());
        }
        if (!TextUtils.isEmpty(house_fitment)) {
            params.put(getHouseFitmentKey(), getHouse_fitment());
        }
        if (!TextUtils.isEmpty(lease_sex)) {
            params.put(getLeaseSexKey(), getLease_sex());
        }
        if (!TextUtils.isEmpty(house_set)) {
            params.put(getHouseSetKey(), getHouse_set());
        }
        if (!TextUtils.isEmpty(case_type)) {
            params.put(getCaseTypeKey(), getCase_type());
        }
        // Each image key is "Img", then the list index, then a fixed "1": index 0 gives "Img01",
        // index 3 gives "Img31" and index 12 gives "Img121". Because the suffix is constant,
        // distinct indices give distinct keys, and none of them matches a field key above.
        for (int i = 0; i < imgPaths.size(); i++) {
            // HashMap keeps no iteration order, so the list order survives only as the index
            // inside each key.
            params.put("Img" + i + "1", imgPaths.get(i));
        }
        return params;
    }



   /**
    * Like toward, this value is only stored and returned; getParams and toString never read it.
    */
   public String getToSend() {
        return toSend;
    }

    public void setToSend(String toSend) {
        this.toSend = toSend;
    }


    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getBathroom() {
        return bathroom;
    }

    public void setBathroom(String bathroom) {
        this.bathroom = bathroom;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAllfloor() {
        return allfloor;
    }

    public void setAllfloor(String allfloor) {
        this.allfloor = allfloor;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHouse_acount() {
        return house_acount;
    }

    public void setHouse_acount(String house_acount) {
        this.house_acount = house_acount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_fitment() {
        return house_fitment;
    }

    public void setHouse_fitment(String house_fitment) {
        this.house_fitment = house_fitment;
    }

    public String getLease_sex() {
        return lease_sex;
    }

    public void setLease_sex(String lease_sex) {
        this.lease_sex = lease_sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getHouse_set() {
        return house_set;
    }

    public void setHouse_set(String house_set) {
        this.house_set = house_set;
    }

    public String getCase_type() {
        return case_type;
    }

    public void setCase_type(String case_type) {
        this.case_type = case_type;
    }

    public String getArchive_id() {
        return archive_id;
    }

    public void setArchive_id(String archive_id) {
        this.archive_id = archive_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    /**
     * Returns "0" until setRewardType is called, even on an object made by the long constructor;
     * passing null to the setter replaces that default with null.
     */
    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    /**
     * Stored only: getParams does not send it, toString does not print it, and neither constructor
     * sets it.
     */
    public String getYang() {
        return yang;
    }

    public void setYang(String yang) {
        this.yang = yang;
    }

    public String getHouseYear() {
        return houseYear;
    }

    public void setHouseYear(String houseYear) {
        this.houseYear = houseYear;
    }

    public String getHouseRoof() {
        return houseRoof;
    }

    public void setHouseRoof(String houseRoof) {
        this.houseRoof = houseRoof;
    }

    public String getHouseUnit() {
        return houseUnit;
    }

    public void setHouseUnit(String houseUnit) {
        this.houseUnit = houseUnit;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getTradeAddr() {
        return tradeAddr;
    }

    public void setTradeAddr(String tradeAddr) {
        this.tradeAddr = tradeAddr;
    }

    /**
     * Prints the fields the long constructor sets except vipCaseId, 26 in all, each in single
     * quotes, with a null field shown as the word null. It includes name, mobile and verify, which
     * getParams never sends. It prints none of floorBuilding, the reward fields, yang, toward,
     * toSend or the house address fields.
     */
    @Override
    public String toString() {
        return "HouseRegManager{" +
                "userid='" + userid + '\'' +
                ", cityid='" + cityid + '\'' +
                ", buildname='" + buildname + '\'' +
                ", buildid='" + buildid + '\'' +
                ", used='" + used + '\'' +
                ", room='" + room + '\'' +
                ", hall='" + hall + '\'' +
                ", bathroom='" + bathroom + '\'' +
                ", floor='" + floor + '\'' +
                ", allfloor='" + allfloor + '\'' +
                ", area='" + area + '\'' +
                ", price='" + price + '\'' +
                ", house_acount='" + house_acount + '\'' +
                ", content='" + content + '\'' +
                ", type='" + type + '\'' +
                ", vip='" + vip + '\'' +
                ", house_type='" + house_type + '\'' +
                ", house_fitment='" + house_fitment + '\'' +
                ", lease_sex='" + lease_sex + '\'' +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", verify='" + verify + '\'' +
                ", house_set='" + house_set + '\'' +
                ", case_type='" + case_type + '\'' +
                ", archive_id='" + archive_id + '\'' +
                ", user_mobile='" + user_mobile + '\'' +
                '}';
    }


    /**
     * These key methods return the literal names used in the request map, and each one equals its
     * field's name. getParams calls each of the 21 instead of repeating the literal, so changing a
     * string here changes the sent key without touching getParams.
     */
    public String getAllFloorKey() {
        return "allfloor";
    }

    public String getAreaKey() {
        return "area";
    }

    public String getBathRoomKey() {
        return "bathroom";
    }

    public String getBuildIdKey() {
        return "buildid";
    }

    public String getBuildNameKey() {
        return "buildname";
    }

    public String getCaseTypeKey() {
        return "case_type";
    }

    public String getCityIdKey() {
        return "cityid";
    }

    public String getContentKey() {
        return "content";
    }

    public String getFloorKey() {
        return "floor";
    }

    public String getHallKey() {
        return "hall";
    }

    /**
     * The returned text matches the field name exactly, including its spelling, so the map key for
     * this value is "house_acount".
     */
    public String getHouseAcountKey() {
        return "house_acount";
    }

    public String getHouseFitmentKey() {
        return "house_fitment";
    }

    public String getHouseSetKey() {
        return "house_set";
    }

    public String getHouseTypeKey() {
        return "house_type";
    }

    /**
     * Like every key method here, it reads no state, so it returns the same string on any
     * instance, filled or empty.
     */
    public String getLeaseSexKey() {
        return "lease_sex";
    }


    public String getPriceKey() {
        return "price";
    }

    public String getRoomKey() {
        return "room";
    }

    public String getTypeKey() {
        return "type";
    }

    public String getUsedKey() {
        return "used";
    }

    /**
     * getParams checks userid first, but the returned HashMap does not keep that order when it is
     * iterated.
     */
    public String getUserIdKey() {
        return "userid";
    }

    /**
     * Last of the key methods. A new field reaches the request map only if it gets a key method
     * here and its own isEmpty check in getParams; otherwise it stays local to the object.
     */
    public String getVipKey() {
        return "vip";
    }
}
