/*
 * Chat attachment describing one house listing through eighteen values: sixteen strings, one
 * double and one boolean. Each value has a key constant. packData writes every field under its
 * key, and parseData reads every key back into its field through the setters. Prices, area and
 * unit price travel as text and are never converted here; only brokerMoney is numeric. A key added
 * to one method must be added to the other, or the value is lost on the round trip.
 */
package com.taldetor.jzhf.yunxin.ui.extension;

import com.alibaba.fastjson.JSONObject;

public class HouseEntrustMessageAttachment extends CustomAttachment {

    /**
     * Key strings for the JSON payload, matched case-sensitively. There is one per field, eighteen
     * in all.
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
    private final String SEESTATUS = "SEESTATUS";
    private final String BROKERMONEY = "BROKERMONEY";
    private final String ISEVALUATE = "ISEVALUATE";
    private final String HOUSETAGDESC = "HOUSETAGDESC";
    private final String HOUSEUNITPRICE = "HOUSEUNITPRICE";
    private final String HOUSEORIENTATION = "HOUSEORIENTATION";
    private final String HOUSEUSEAGE = "HOUSEUSEAGE";


    private String seeStatus;
    private String mark;
    private String title;
    private String content;

    private String photo;
    private String houseroom;
    private String houseting;
    private String housearea;
    private String housereg;
    private String houseprice;
    private String housepriceunit;
    private String buildname;
    /**
     * The only numeric field; it defaults to 0.0 until set or parsed.
     */
    private double brokerMoney;
    /**
     * Defaults to false until set or parsed, and packData writes it even when unset.
     */
    private boolean isEvaluate;
    private String houseTagDesc;
    private String houseOrientation;
    private String houseunitprice;
    private String houseuseage;

    public HouseEntrustMessageAttachment(int type) {
        super(type);
    }

    public String getSeeStatus() {
        return seeStatus;
    }

    public void setSeeStatus(String seeStatus) {
        this.seeStatus = seeStatus;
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

    public double getBrokerMoney() {
        return brokerMoney;
    }

    public void setBrokerMoney(double brokerMoney) {
        this.brokerMoney = brokerMoney;
    }

    public boolean isEvaluate() {
        return isEvaluate;
    }

    /**
     * The getter is named isEvaluate while the field carries the same name, so the setter assigns
     * the field without this.
     */
    public void setEvaluate(boolean evaluate) {
        isEvaluate = evaluate;
    }

    public String getHouseOrientation() {
        return houseOrientation;
    }

    public void setHouseOrientation(String houseOrientation) {
        this.houseOrientation = houseOrientation;
    }

    public String getHouseTagDesc() {
        return houseTagDesc;
    }

    public void setHouseTagDesc(String houseTagDesc) {
        this.houseTagDesc = houseTagDesc;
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
     * Every field except houseroom and houseting is overwritten on each parse, with null when its
     * key is absent.
     */
    @Override
    protected void parseData(JSONObject data) {

        setContent(data.getString(CONTENT));
        setMark(data.getString(MARK));
        setPhoto(data.getString(PHOTO));
        setTitle(data.getString(TITLE));
        // Only a present key overwrites houseroom, so a value set earlier survives a payload
        // without HOUSEROOM; HOUSETING is handled the same way.
        if (data.getString(HOUSEROOM) != null)
            setHouseroom(data.getString(HOUSEROOM));
        if (data.getString(HOUSETING) != null)
            setHouseting(data.getString(HOUSETING));
        setHousearea(data.getString(HOUSEAREA));
        setHousereg(data.getString(HOUSEREG));
        setHouseprice(data.getString(HOUSEPRICE));
        setHousepriceunit(data.getString(HOUSEPRICEUNIT));
        setBuildname(data.getString(BUILDNAME));
        setSeeStatus(data.getString(SEESTATUS));
        // The payload must carry BROKERMONEY and ISEVALUATE. fastjson returns boxed Double and
        // Boolean values, which are unboxed into the primitive setters, so an absent key ends in a
        // NullPointerException. A numeric string such as "1500.5" is converted to 1500.5.
        setBrokerMoney(data.getDouble(BROKERMONEY));
        setEvaluate(data.getBoolean(ISEVALUATE));
        setHouseTagDesc(data.getString(HOUSETAGDESC));
        setHouseOrientation(data.getString(HOUSEORIENTATION));
        setHouseunitprice(data.getString(HOUSEUNITPRICE));
        setHouseuseage(data.getString(HOUSEUSEAGE));


    }

    /**
     * Puts all eighteen keys. An untouched instance therefore packs brokerMoney as 0.0, isEvaluate
     * as false and null for the string fields.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(TITLE, title);
        data.put(PHOTO, photo);
        data.put(MARK, mark);
        data.put(CONTENT, content);
        data.put(HOUSEROOM, houseroom);
        data.put(HOUSETING, houseting);
        data.put(HOUSEAREA, housearea);
        data.put(HOUSEREG, housereg);
        data.put(HOUSEPRICE, houseprice);
        data.put(HOUSEPRICEUNIT, housepriceunit);
        data.put(BUILDNAME, buildname);
        data.put(SEESTATUS, seeStatus);
        data.put(BROKERMONEY, brokerMoney);
        data.put(ISEVALUATE, isEvaluate);
        data.put(HOUSETAGDESC, houseTagDesc);
        data.put(HOUSEORIENTATION, houseOrientation);
        data.put(HOUSEUNITPRICE, houseunitprice);
        data.put(HOUSEUSEAGE, houseuseage);
        return data;
    }
}
