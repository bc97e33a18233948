/*
 * Holds a city's configuration as one serializable bean: ids, names, coordinates, many text
 * fields, menu, banner and price lists, and a region list in which each RegListBean owns
 * SectionsBean entries. Beyond plain accessors, RegListBean treats an entry with an empty id as
 * the unlimited choice, reports whether any section or the unlimited section is selected, clears
 * selections and makes deep copies whose sections point back to the copy. Each SectionsBean keeps
 * a transient back-reference to its region, so that link is lost on deserialization and must be
 * set again; getCopy sets it for copies.
 */
package com.taldetor.jzhf.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CityModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Text id, while CityItemModel keeps cityId as an Integer, so comparing the two needs a
     * conversion.
     */
    private String cityID;
    /**
     * Plain int that reads 0 when unset.
     */
    private int tag;
    private List<IndexBean> indexMenu;
    private List<BottomBannerBean> indexBottomBanner;
    private List<MenuBean> ucenterMenu;
    /**
     * The getter returns the stored list, so a caller that edits it, or the selection state of its
     * entries, changes this model.
     */
    private List<CityModel.RegListBean> regList;
    private String areaAgencyId;
    private String runUserBehaviorTime;
    private String cityName;
    private String discountMoney;
    private List<IndexBean> advertisementDataBean;
    private String centerBanner;
    private TopBannerModel topBannerModel;
    private List<IndexBean> hftCountInfo;
    private List<IndexBean> toolsMenu;
    /**
     * inviteCodeFlag and the other open* and has* fields are Strings, not booleans; no parsing
     * happens in this class.
     */
    private String inviteCodeFlag;
    private String indemnifyStandard;
    private String openMobileLogin;
    private String cancelAccount;
    private String openRewardEntrust;
    /**
     * lng and lat are Strings here, unlike the double coordinates in CallCarStatusModel, so they
     * need parsing before numeric use.
     */
    private String lng;
    private String lat;
    private HouseListQueryCondition houseListQueryCondition;
    private String hasNewHouse;
    private String openApartmentFlag;
    /**
     * rentPrice, buyPrice and rewardMoneyList all hold PriceModel entries and are null until set.
     */
    private List<PriceModel> rentPrice;
    private List<PriceModel> buyPrice;
    private String cityLevelGrade;
    private List<PriceModel> rewardMoneyList;
    private String openOwnerhouseFlag;
    private String addBrightness;
    private String regSelected;
    private List<MapDefBtnBean> mapDefBtnIds;
    private String cityFeeCallCar;

    public String getCityID() {
        return cityID;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public List<IndexBean> getIndexMenu() {
        return indexMenu;
    }

    public void setIndexMenu(List<IndexBean> indexMenu) {
        this.indexMenu = indexMenu;
    }

    public List<BottomBannerBean> getIndexBottomBanner() {
        return indexBottomBanner;
    }

    public void setIndexBottomBanner(List<BottomBannerBean> indexBottomBanner) {
        this.indexBottomBanner = indexBottomBanner;
    }

    public List<MenuBean> getUcenterMenu() {
        return ucenterMenu;
    }

    public void setUcenterMenu(List<MenuBean> ucenterMenu) {
        this.ucenterMenu = ucenterMenu;
    }

    public List<CityModel.RegListBean> getRegList() {
        return regList;
    }

    public void setRegList(List<CityModel.RegListBean> regList) {
        this.regList = regList;
    }

    public String getAreaAgencyId() {
        return areaAgencyId;
    }

    public void setAreaAgencyId(String areaAgencyId) {
        this.areaAgencyId = areaAgencyId;
    }

    public String getRunUserBehaviorTime() {
        return runUserBehaviorTime;
    }

    public void setRunUserBehaviorTime(String runUserBehaviorTime) {
        this.runUserBehaviorTime = runUserBehaviorTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public List<IndexBean> getAdvertisementDataBean() {
        return advertisementDataBean;
    }

    public void setAdvertisementDataBean(List<IndexBean> advertisementDataBean) {
        this.advertisementDataBean = advertisementDataBean;
    }

    public String getCenterBanner() {
        return centerBanner;
    }

    public void setCenterBanner(String centerBanner) {
        this.centerBanner = centerBanner;
    }

    public TopBannerModel getTopBannerModel() {
        return topBannerModel;
    }

    public void setTopBannerModel(TopBannerModel topBannerModel) {
        this.topBannerModel = topBannerModel;
    }

    public List<IndexBean> getHftCountInfo() {
        return hftCountInfo;
    }

    public void setHftCountInfo(List<IndexBean> hftCountInfo) {
        this.hftCountInfo = hftCountInfo;
    }

    public List<IndexBean> getToolsMenu() {
        return toolsMenu;
    }

    public void setToolsMenu(List<IndexBean> toolsMenu) {
        this.toolsMenu = toolsMenu;
    }

    public String getInviteCodeFlag() {
        return inviteCodeFlag;
    }

    public void setInviteCodeFlag(String inviteCodeFlag) {
        this.inviteCodeFlag = inviteCodeFlag;
    }

    public String getIndemnifyStandard() {
        return indemnifyStandard;
    }

    public void setIndemnifyStandard(String indemnifyStandard) {
        this.indemnifyStandard = indemnifyStandard;
    }

    public String getOpenMobileLogin() {
        return openMobileLogin;
    }

    public void setOpenMobileLogin(String openMobileLogin) {
        this.openMobileLogin = openMobileLogin;
    }

    public String getCancelAccount() {
        return cancelAccount;
    }

    public void setCancelAccount(String cancelAccount) {
        this.cancelAccount = cancelAccount;
    }

    public String getOpenRewardEntrust() {
        return openRewardEntrust;
    }

    public void setOpenRewardEntrust(String openRewardEntrust) {
        this.openRewardEntrust = openRewardEntrust;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public HouseListQueryCondition getHouseListQueryCondition() {
        return houseListQueryCondition;
    }

    public void setHouseListQueryCondition(HouseListQueryCondition houseListQueryCondition) {
        this.houseListQueryCondition = houseListQueryCondition;
    }

    public String getHasNewHouse() {
        return hasNewHouse;
    }

    public void setHasNewHouse(String hasNewHouse) {
        this.hasNewHouse = hasNewHouse;
    }

    public String getOpenApartmentFlag() {
        return openApartmentFlag;
    }

    public void setOpenApartmentFlag(String openApartmentFlag) {
        this.openApartmentFlag = openApartmentFlag;
    }

    public List<PriceModel> getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(List<PriceModel> rentPrice) {
        this.rentPrice = rentPrice;
    }

    public List<PriceModel> getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(List<PriceModel> buyPrice) {
        this.buyPrice = buyPrice;
    }

    public String getCityLevelGrade() {
        return cityLevelGrade;
    }

    public void setCityLevelGrade(String cityLevelGrade) {
        this.cityLevelGrade = cityLevelGrade;
    }

    public List<PriceModel> getRewardMoneyList() {
        return rewardMoneyList;
    }

    public void setRewardMoneyList(List<PriceModel> rewardMoneyList) {
        this.rewardMoneyList = rewardMoneyList;
    }

    public String getOpenOwnerhouseFlag() {
        return openOwnerhouseFlag;
    }

    public void setOpenOwnerhouseFlag(String openOwnerhouseFlag) {
        this.openOwnerhouseFlag = openOwnerhouseFlag;
    }

    public String getAddBrightness() {
        return addBrightness;
    }

    public void setAddBrightness(String addBrightness) {
        this.addBrightness = addBrightness;
    }

    public String getRegSelected() {
        return regSelected;
    }

    public void setRegSelected(String regSelected) {
        this.regSelected = regSelected;
    }

    public List<MapDefBtnBean> getMapDefBtnIds() {
        return mapDefBtnIds;
    }

    public void setMapDefBtnIds(List<MapDefBtnBean> mapDefBtnIds) {
        this.mapDefBtnIds = mapDefBtnIds;
    }

    public String getCityFeeCallCar() {
        return cityFeeCallCar;
    }

    public void setCityFeeCallCar(String cityFeeCallCar) {
        this.cityFeeCallCar = cityFeeCallCar;
    }

    /**
     * Cloneable is needed because getCopy calls Object.clone, which throws
     * CloneNotSupportedException on a class without it. That shallow clone copies regName, regId,
     * chooseNumber and selected as they are.
     */
    public static class RegListBean implements Serializable, Cloneable {
        private static final long serialVersionUID = 1L;

        private String regName;
        private String regId;
        private List<CityModel.RegListBean.SectionsBean> sections;
        /**
         * Not derived from sections; nothing in this class updates it when selections change.
         */
        private int chooseNumber;
        /**
         * Region-level flag kept apart from the section flags; clearSelectSections leaves it
         * unchanged.
         */
        private boolean selected;

        public String getRegName() {
            return regName;
        }

        public void setRegName(String regName) {
            this.regName = regName;
        }

        public String getRegId() {
            return regId;
        }

        public void setRegId(String regId) {
            this.regId = regId;
        }

        public List<CityModel.RegListBean.SectionsBean> getSections() {
            return sections;
        }

        public void setSections(List<CityModel.RegListBean.SectionsBean> sections) {
            this.sections = sections;
        }

        public int getChooseNumber() {
            return chooseNumber;
        }

        public void setChooseNumber(int chooseNumber) {
            this.chooseNumber = chooseNumber;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    /**
     * 不限: the region entry with no id.
     */
    public boolean isUnlimitedRegion() {
        // TextUtils.isEmpty is true for both null and "", so a region whose regId was never set
        // also counts as the unlimited entry.
        return TextUtils.isEmpty(regId);
    }

    /**
     * True when this region's 不限 section is selected.
     */
    public boolean isSelectedUnLimited() {
        // Returns on the first section that is both unlimited and selected; a null list or one
        // with no such section gives false. Example: sections with ids null (selected) and "12"
        // (unselected) give true from the first entry.
        if (sections != null) {
            for (SectionsBean section : sections) {
                if (section.isUnlimited() && section.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A copy with its own sections, which point back to the copy.
     */
    public RegListBean getCopy() throws CloneNotSupportedException {
        // Object.clone is shallow, so copy.sections would still be this region's list; the branch
        // below replaces it with a new list so selecting in the copy leaves the original alone.
        RegListBean copy = (RegListBean) clone();
        // When sections is null the copy keeps null, matching the original.
        if (sections != null) {
            copy.sections = new ArrayList<>();
            for (SectionsBean section : sections) {
                // A cloned section still has parentReg pointing at the original region, so it is
                // repointed to the copy before adding; without that, walking from a copied section
                // to its region would reach the original.
                SectionsBean sectionCopy = (SectionsBean) section.clone();
                sectionCopy.setParentReg(copy);
                copy.sections.add(sectionCopy);
            }
        }
        return copy;
    }

    /**
     * True when any section of this region is selected.
     */
    public boolean haveSelectedSection() {
        // Counts the unlimited section too, so this is true whenever isSelectedUnLimited is true;
        // null or empty sections give false.
        if (sections != null) {
            for (SectionsBean section : sections) {
                if (section.isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unselects every section of this region and returns the ones that were selected.
     */
    public Set<SectionsBean> clearSelectSections() {
        // Always returns a set, empty when sections is null or nothing was selected. SectionsBean
        // does not override equals or hashCode, so the set keys on instance identity and two
        // sections with equal ids stay separate entries. The region's own selected flag is not
        // touched.
        Set<SectionsBean> cleared = new HashSet<>();
        if (sections != null) {
            for (SectionsBean section : sections) {
                if (section.isSelected()) {
                    section.setSelected(false);
                    cleared.add(section);
                }
            }
        }
        return cleared;
    }

        /**
         * Cloneable so getCopy can clone each section; the clone also copies parentReg, which
         * getCopy then resets.
         */
        public static class SectionsBean implements Serializable, Cloneable {
            private static final long serialVersionUID = 1L;

            private String sectionName;
            /**
             * A section's own regId; nothing here checks it against its parent region's regId.
             */
            private String regId;
            private String sectionId;
            /** 所属区域，由界面设置，不参与序列化 */
            private transient CityModel.RegListBean parentReg;
            private boolean selected;

            public String getSectionName() {
                return sectionName;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public String getRegId() {
                return regId;
            }

            public void setRegId(String regId) {
                this.regId = regId;
            }

            public String getSectionId() {
                return sectionId;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            /**
             * Null after Java deserialization since the field is transient, and null on any new
             * instance until setParentReg is called.
             */
            public CityModel.RegListBean getParentReg() {
                return parentReg;
            }

            public void setParentReg(CityModel.RegListBean parentReg) {
                this.parentReg = parentReg;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

        /**
         * 不限: the section entry with no id.
         */
        public boolean isUnlimited() {
            // Same empty test as isUnlimitedRegion, applied to sectionId: null and "" both count
            // as unlimited.
            return TextUtils.isEmpty(sectionId);
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            // Overriding with protected access in this package makes clone callable from getCopy
            // in RegListBean; Object's own protected clone is not reachable on a SectionsBean
            // reference from there.
            return super.clone();
        }
        }
    }
}
