/*
 * Groups the result of one listing query: a total count, the main list of HouseListBean items, a
 * second HouseListBean list named adsList with an Integer list beside it, a second count, an
 * optional CommunityExpert record and a list of BannerBean entries. Every member is set and read
 * independently through plain accessors; nothing is computed, merged or checked against anything
 * else, so consistency between the counts and the lists rests on whoever fills the object. Both
 * nested types are Serializable so the whole graph serializes with the outer object.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class HouseListModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * total and trueHouseNum are ints, so unset values read 0 rather than null; neither is
     * recomputed from houseList, so total can differ from houseList.size().
     */
    private int total;
    private List<HouseListBean> houseList;
    /**
     * adsSortList and adsList are separate lists; this class does not tie their lengths or orders
     * together, so any pairing of an Integer with an adsList entry is defined by the reading code,
     * which must check both sizes.
     */
    private List<Integer> adsSortList;
    private List<HouseListBean> adsList;
    private int trueHouseNum;
    /**
     * communityExpert is null whenever none was set, so readers must test for null before calling
     * its getters.
     */
    private HouseListModel.CommunityExpert communityExpert;
    private List<HouseListModel.BannerBean> bannerList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HouseListBean> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<HouseListBean> houseList) {
        this.houseList = houseList;
    }

    public List<Integer> getAdsSortList() {
        return adsSortList;
    }

    public void setAdsSortList(List<Integer> adsSortList) {
        this.adsSortList = adsSortList;
    }

    public List<HouseListBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<HouseListBean> adsList) {
        this.adsList = adsList;
    }

    public int getTrueHouseNum() {
        return trueHouseNum;
    }

    public void setTrueHouseNum(int trueHouseNum) {
        this.trueHouseNum = trueHouseNum;
    }

    public HouseListModel.CommunityExpert getCommunityExpert() {
        return communityExpert;
    }

    public void setCommunityExpert(HouseListModel.CommunityExpert communityExpert) {
        this.communityExpert = communityExpert;
    }

    public List<HouseListModel.BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HouseListModel.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * Static nested, so it holds no reference to an enclosing HouseListModel; it is Serializable
     * because a non-serializable element in bannerList would make serializing the outer object
     * throw NotSerializableException.
     */
    public static class BannerBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String icon;
        private String url;
        private String buildName;
        private String projectSpec;
        /**
         * price and priceUnit are separate texts, so showing a full price means joining them in
         * calling code; neither is parsed here.
         */
        private String price;
        private String priceUnit;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getProjectSpec() {
            return projectSpec;
        }

        public void setProjectSpec(String projectSpec) {
            this.projectSpec = projectSpec;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }
    }

    /**
     * Serializable for the same reason as BannerBean, since HouseListModel holds one directly; its
     * eight fields are all Strings with no validation.
     */
    public static class CommunityExpert implements Serializable {
        private static final long serialVersionUID = 1L;

        private String buildOwnerArchiveId;
        private String cityId;
        private String buildOwnerName;
        /**
         * buyMoney and rentMoney are Strings, so any numeric use needs parsing that tolerates null
         * and non-numeric text.
         */
        private String buyMoney;
        private String rentMoney;
        private String buildOwnerPicUrl;
        private String serviceRegs;
        private String buildOwnerMobile;

        public String getBuildOwnerArchiveId() {
            return buildOwnerArchiveId;
        }

        public void setBuildOwnerArchiveId(String buildOwnerArchiveId) {
            this.buildOwnerArchiveId = buildOwnerArchiveId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getBuildOwnerName() {
            return buildOwnerName;
        }

        public void setBuildOwnerName(String buildOwnerName) {
            this.buildOwnerName = buildOwnerName;
        }

        public String getBuyMoney() {
            return buyMoney;
        }

        public void setBuyMoney(String buyMoney) {
            this.buyMoney = buyMoney;
        }

        public String getRentMoney() {
            return rentMoney;
        }

        public void setRentMoney(String rentMoney) {
            this.rentMoney = rentMoney;
        }

        public String getBuildOwnerPicUrl() {
            return buildOwnerPicUrl;
        }

        public void setBuildOwnerPicUrl(String buildOwnerPicUrl) {
            this.buildOwnerPicUrl = buildOwnerPicUrl;
        }

        public String getServiceRegs() {
            return serviceRegs;
        }

        public void setServiceRegs(String serviceRegs) {
            this.serviceRegs = serviceRegs;
        }

        public String getBuildOwnerMobile() {
            return buildOwnerMobile;
        }

        public void setBuildOwnerMobile(String buildOwnerMobile) {
            this.buildOwnerMobile = buildOwnerMobile;
        }
    }
}
