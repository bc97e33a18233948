/*
 * Collects the fields of one release form as String values, plus two List<String> fields for
 * section names and ids, an AgentModel, a Boolean select and a boolean selectedBuild. Each
 * accessor stores or returns its field as given, with no parsing, range check or copying. The
 * nested SexType enum supplies three fixed string ids. Several values come in pairs, such as an id
 * and a name or a value and its _h variant, and the class does not keep the two sides of a pair in
 * step.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class ReleaseBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String type;
    private String pay_application;
    private String vip;
    /**
     * select is a Boolean object and may be null, so unboxing it in a boolean test throws
     * NullPointerException when it is unset; selectedBuild below is a primitive and defaults to
     * false.
     */
    private Boolean select;
    /**
     * The agent reference is stored and returned as given, so the bean shares that AgentModel with
     * whoever set it.
     */
    private AgentModel agent;
    private String useageCn;
    private String useageVal;
    /**
     * room_id and room_name, like fitment_id and fitment_name, are set separately; nothing here
     * derives one from the other.
     */
    private String room_id;
    private String room_name;
    private String fitment_id;
    private String fitment_name;
    /**
     * price and the other amounts are Strings, so a value such as 12.5 stays as the text 12.5. Any
     * arithmetic needs parsing by the caller, which may fail on empty or non-numeric text.
     */
    private String price;
    private String price_h;
    private String builtArea;
    private String builtArea_h;
    private String fee;
    private String fee_show;
    private String reg_name;
    /**
     * section_names and section_ids are separate lists; nothing checks that they have the same
     * size or order, so index i in one need not match index i in the other.
     */
    private List<String> section_names;
    private String reg_id;
    private List<String> section_ids;
    private String sendermsg;
    /**
     * is_help is a String flag rather than a boolean, so its meaning depends on the text a caller
     * compares against.
     */
    private String is_help;
    private String cityid;
    private String userid;
    private String specialOper;
    /**
     * Primitive boolean, so an unset bean reads false here; its accessor is isSelectedBuild, not
     * getSelectedBuild.
     */
    private boolean selectedBuild;
    private String buildName;
    private String buildId;
    /**
     * sex_id is kept as a String so it can be compared with SexType.id using equals.
     */
    private String sex_id;
    private String wfRelateId;
    private String reSource;
    private String mobile;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPay_application() {
        return pay_application;
    }

    public void setPay_application(String pay_application) {
        this.pay_application = pay_application;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public AgentModel getAgent() {
        return agent;
    }

    public void setAgent(AgentModel agent) {
        this.agent = agent;
    }

    public String getUseageCn() {
        return useageCn;
    }

    public void setUseageCn(String useageCn) {
        this.useageCn = useageCn;
    }

    public String getUseageVal() {
        return useageVal;
    }

    public void setUseageVal(String useageVal) {
        this.useageVal = useageVal;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getFitment_id() {
        return fitment_id;
    }

    public void setFitment_id(String fitment_id) {
        this.fitment_id = fitment_id;
    }

    public String getFitment_name() {
        return fitment_name;
    }

    public void setFitment_name(String fitment_name) {
        this.fitment_name = fitment_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_h() {
        return price_h;
    }

    public void setPrice_h(String price_h) {
        this.price_h = price_h;
    }

    public String getBuiltArea() {
        return builtArea;
    }

    public void setBuiltArea(String builtArea) {
        this.builtArea = builtArea;
    }

    public String getBuiltArea_h() {
        return builtArea_h;
    }

    public void setBuiltArea_h(String builtArea_h) {
        this.builtArea_h = builtArea_h;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee_show() {
        return fee_show;
    }

    public void setFee_show(String fee_show) {
        this.fee_show = fee_show;
    }

    public String getReg_name() {
        return reg_name;
    }

    public void setReg_name(String reg_name) {
        this.reg_name = reg_name;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through the result change this bean.
     */
    public List<String> getSection_names() {
        return section_names;
    }

    public void setSection_names(List<String> section_names) {
        this.section_names = section_names;
    }

    public String getReg_id() {
        return reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }

    public List<String> getSection_ids() {
        return section_ids;
    }

    public void setSection_ids(List<String> section_ids) {
        this.section_ids = section_ids;
    }

    public String getSendermsg() {
        return sendermsg;
    }

    public void setSendermsg(String sendermsg) {
        this.sendermsg = sendermsg;
    }

    public String getIs_help() {
        return is_help;
    }

    public void setIs_help(String is_help) {
        this.is_help = is_help;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSpecialOper() {
        return specialOper;
    }

    public void setSpecialOper(String specialOper) {
        this.specialOper = specialOper;
    }

    public boolean isSelectedBuild() {
        return selectedBuild;
    }

    public void setSelectedBuild(boolean selectedBuild) {
        this.selectedBuild = selectedBuild;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getBuildId() {
        return buildId;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public String getSex_id() {
        return sex_id;
    }

    public void setSex_id(String sex_id) {
        this.sex_id = sex_id;
    }

    public String getWfRelateId() {
        return wfRelateId;
    }

    public void setWfRelateId(String wfRelateId) {
        this.wfRelateId = wfRelateId;
    }

    public String getReSource() {
        return reSource;
    }

    public void setReSource(String reSource) {
        this.reSource = reSource;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 求租的性别要求
     */
    public static enum SexType {
        SEX_RANDOM("0"),
        SEX_MAN("1"),
        SEX_WOMAN("2");

    /**
     * id is public and final, so callers read it directly; for example SEX_MAN.id is the string
     * "1". This is distinct from ordinal(), which for SEX_MAN is the int 1.
     */
    public final String id;

    /**
     * Enum constructors are implicitly private, so the only SexType values are the three listed.
     */
    SexType(String id) {
        this.id = id;
    }
    }
}
