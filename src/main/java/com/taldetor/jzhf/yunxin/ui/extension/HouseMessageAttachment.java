/*
 * Carries a house listing inside a chat message as a custom attachment: fourteen string fields,
 * each read from and written to a flat JSON object under its own upper-case key. parseData fills
 * the fields from incoming JSON, and packData builds a new JSON object from the current field
 * values. Both use the same key constants, so an object packed by this class and parsed back
 * restores every field. All values stay strings: nothing here parses numbers or checks the values.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class HouseMessageAttachment extends CustomAttachment {
    private String houseprice; //价格
    private String mark;

    private String title; //普通
    private String content; //普通
    private String photo; //预览图片地址
    private String houseroom; //室
    private String houseting; //厅
    private String housearea; //面积
    private String housereg; //行政区
    private String houseFloor; //所在楼层
    private String houseFloors; //总楼层
    private String houseUseage; //使用面积
    private String housepriceunit;//价格单位
    private String buildname; //小区名

    /**
     * Key names for the JSON payload; parseData and packData must use the same constant for a
     * field, or a value written on one side is lost on the other.
     */
    private final String MARK = "MARK";
    private final String TITLE = "TITLE";
    private final String CONTENT = "CONTENT";
    private final String PHOTO = "PHOTO";
    private final String HOUSEROOM = "HOUSEROOM";
    private final String HOUSETING = "HOUSETING";
    private final String HOUSEAREA = "HOUSEAREA";
    private final String HOUSEREG = "HOUSEREG";
    private final String HOUSEPRICE = "HOUSEPRICE";
    private final String HOUSEPRICEUNIT = "HOUSEPRICEUNIT";
    private final String BUILDNAME = "BUILDNAME";
    /**
     * These three keys use underscores, unlike the other keys here and unlike the matching keys in
     * HousePreviewMessageAttachment, so JSON packed by one of the two classes does not fill the
     * floor and usage fields of the other.
     */
    private final String HOUSEFLOOR = "HOUSE_FLOOR";
    private final String HOUSEFLOORS = "HOUSE_FLOORS";
    private final String HOUSEUSEAGE = "HOUSE_USEAGE";

    /**
     * The type code is passed straight to CustomAttachment; this class does not check it.
     */
    public HouseMessageAttachment(int type) {
        super(type);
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

    public String getHouseUseage() {
        return houseUseage;
    }

    public void setHouseUseage(String houseUseage) {
        this.houseUseage = houseUseage;
    }

    /**
     * Reads every field with getString, which returns null for an absent key and the text form of
     * a non-string value, so a numeric HOUSEPRICE of 120 becomes "120". Each field is overwritten
     * even when its key is missing, so parsing into a reused instance drops its earlier values.
     */
    @Override
    protected void parseData(JSONObject data) {
        setContent(data.getString(CONTENT));
        setMark(data.getString(MARK));
        setPhoto(data.getString(PHOTO));
        setTitle(data.getString(TITLE ));
        setHouseroom(data.getString(HOUSEROOM));
        setHouseting(data.getString(HOUSETING ));
        setHousearea(data.getString(HOUSEAREA));
        setHousereg(data.getString(HOUSEREG ));
        setHouseprice(data.getString(HOUSEPRICE));
        setHousepriceunit(data.getString(HOUSEPRICEUNIT));
        setBuildname(data.getString(BUILDNAME));
        setHouseUseage(data.getString(HOUSEUSEAGE));
        setHouseFloor(data.getString(HOUSEFLOOR));
        setHouseFloors(data.getString(HOUSEFLOORS));
    }

    /**
     * Builds a new object on each call and puts all fourteen fields, null ones included. The order
     * of the puts has no effect, because parseData looks each value up by key.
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
        house.put(HOUSEAREA, housearea);
        house.put(HOUSEREG, housereg);
        house.put(HOUSEPRICE, houseprice);
        house.put(HOUSEPRICEUNIT, housepriceunit);
        house.put(BUILDNAME, buildname);
        house.put(HOUSEFLOORS,houseFloors);
        house.put(HOUSEFLOOR,houseFloor);
        house.put(HOUSEUSEAGE,houseUseage);
        return house;
    }
}
