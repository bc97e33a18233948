/*
 * Carries a fuller house listing for a preview message: eighteen string fields, each mapped to one
 * upper-case JSON key with no underscores. parseData copies the values out of a received JSON
 * object and packData writes them into a new one, both using the same key constants, so packing
 * and then parsing gives back the same values. Compared with HouseMessageAttachment it adds
 * bathroom, tag, orientation and unit-price fields, and its floor and usage keys are spelled
 * differently, so the two classes do not read each other's floor and usage data.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class HousePreviewMessageAttachment extends CustomAttachment {

    private String houseprice;//价格
    private String mark;
    private String title; //普通
    private String content; //普通
    private String photo; //预览图片地址
    private String houseroom; //室
    private String houseting; //厅
    /**
     * Together with houseTagDesc, houseOrientation and houseunitprice, this field has no
     * counterpart in HouseMessageAttachment.
     */
    private String housewei; //卫
    private String housearea; //面积
    private String housereg; //行政区
    private String houseFloor; //所在楼层
    private String houseFloors; //总楼层
    private String houseTagDesc; //标签
    private String houseOrientation; //朝向
    /**
     * Stored independently of houseprice and housearea; nothing here works out one value from the
     * others.
     */
    private String houseunitprice;//房源单价
    private String houseuseage; //房屋使用面积
    private String housepriceunit;//价格单位
    private String buildname; //小区名

    /**
     * JSON key names shared by parseData and packData; renaming one here changes the wire format
     * in both directions at once.
     */
    private final String MARK = "MARK";
    private final String TITLE = "TITLE";
    private final String CONTENT = "CONTENT";
    private final String PHOTO = "PHOTO";
    private final String HOUSEROOM = "HOUSEROOM";
    private final String HOUSETING = "HOUSETING";
    private final String HOUSEWEI = "HOUSEWEI";
    private final String HOUSEAREA = "HOUSEAREA";
    private final String HOUSEREG = "HOUSEREG";
    private final String HOUSEPRICE = "HOUSEPRICE";
    private final String HOUSEPRICEUNIT = "HOUSEPRICEUNIT";
    private final String HOUSEORIENTATION="HOUSEORIENTATION";
    private final String BUILDNAME = "BUILDNAME";
    private final String HOUSETAGDESC="HOUSETAGDESC";
    private final String HOUSEUNITPRICE="HOUSEUNITPRICE";
    private final String HOUSEUSEAGE="HOUSEUSEAGE";
    private final String HOUSEFLOOR="HOUSEFLOOR";
    private final String HOUSEFLOORS="HOUSEFLOORS";

    /**
     * The type code goes to CustomAttachment unchanged.
     */
    public HousePreviewMessageAttachment(int type) {
        super(type);
    }

    public String getHouseFloor() {
        return houseFloor;
    }

    public void setHouseFloor(String houseFloor) {
        this.houseFloor = houseFloor;
    }

    public String getHouseFloors() {
        return houseFloors;
    }

    public void setHouseFloors(String houseFloors) {
        this.houseFloors = houseFloors;
    }

    public String getHousewei() {
        return housewei;
    }

    public void setHousewei(String housewei) {
        this.housewei = housewei;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHouseroom() {
        return houseroom;
    }

    public void setHouseroom(String houseroom) {
        this.houseroom = houseroom;
    }

    public String getHousereg() {
        return housereg;
    }

    public void setHousereg(String housereg) {
        this.housereg = housereg;
    }

    public String getBuildname() {
        return buildname;
    }

    public void setBuildname(String buildname) {
        this.buildname = buildname;
    }

    public String getHousepriceunit() {
        return housepriceunit;
    }

    public void setHousepriceunit(String housepriceunit) {
        this.housepriceunit = housepriceunit;
    }

    public String getHouseprice() {
        return houseprice;
    }

    public void setHouseprice(String houseprice) {
        this.houseprice = houseprice;
    }

    public String getHousearea() {
        return housearea;
    }

    public void setHousearea(String housearea) {
        this.housearea = housearea;
    }

    public String getHouseting() {
        return houseting;
    }

    public void setHouseting(String houseting) {
        this.houseting = houseting;
    }

    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
    }

    public String getHouseOrientation() {
        return houseOrientation;
    }

    public void setHouseOrientation(String houseOrientation) {
        this.houseOrientation = houseOrientation;
    }

    public String getHouseunitprice() {
        return houseunitprice;
    }

    public void setHouseunitprice(String houseunitprice) {
        this.houseunitprice = houseunitprice;
    }

    public String getHouseuseage() {
        return houseuseage;
    }

    public void setHouseuseage(String houseuseage) {
        this.houseuseage = houseuseage;
    }

    /**
     * Uses getString for every key, so a missing key leaves that field null and a number arrives
     * as its decimal text. For example, {"HOUSEROOM":3} sets houseroom to "3" and every other
     * field to null, replacing whatever values the instance held before.
     */
    @Override
    protected void parseData(JSONObject data) {
        setContent(data.getString(CONTENT));
        setMark(data.getString(MARK));
        setPhoto(data.getString(PHOTO));
        setTitle(data.getString(TITLE ));
        setHouseroom(data.getString(HOUSEROOM));
        setHouseting(data.getString(HOUSETING ));
        setHousewei(data.getString(HOUSEWEI ));
        setHousearea(data.getString(HOUSEAREA));
        setHousereg(data.getString(HOUSEREG ));
        setHouseprice(data.getString(HOUSEPRICE));
        setHousepriceunit(data.getString(HOUSEPRICEUNIT));
        setBuildname(data.getString(BUILDNAME));
        setHouseTagDesc(data.getString(HOUSETAGDESC));
        setHouseOrientation(data.getString(HOUSEORIENTATION));
        setHouseunitprice(data.getString(HOUSEUNITPRICE));
        setHouseuseage(data.getString(HOUSEUSEAGE));
        setHouseFloor(data.getString(HOUSEFLOOR));
        setHouseFloors(data.getString(HOUSEFLOORS));
    }

    /**
     * Returns a new object holding all eighteen fields, including any that are null; callers can
     * change it without touching this attachment's own fields.
     */
    @Override
    protected JSONObject packData() {
        JSONObject house = new JSONObject();
        house.put(TITLE, title);
        house.put(PHOTO, photo);
        house.put(MARK, mark);
        house.put(CONTENT, content);
        house.put(HOUSEROOM, houseroom);
        house.put(HOUSETING, houseting);
        house.put(HOUSEWEI, housewei);
        house.put(HOUSEAREA, housearea);
        house.put(HOUSEREG, housereg);
        house.put(HOUSEPRICE, houseprice);
        house.put(HOUSEPRICEUNIT, housepriceunit);
        house.put(BUILDNAME, buildname);
        house.put(HOUSETAGDESC,houseTagDesc);
        house.put(HOUSEORIENTATION,houseOrientation);
        house.put(HOUSEUNITPRICE,houseunitprice);
        house.put(HOUSEUSEAGE,houseuseage);
        house.put(HOUSEFLOORS,houseFloors);
        house.put(HOUSEFLOOR,houseFloor);
        return house;
    }
}
