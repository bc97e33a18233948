/*
 * Holds an apartment assessment response in four groups. These are the building's own price with
 * year and month ratios, nearby buildings with special factors, monthly price trends for city,
 * region and house, and city-level price figures. Gson reads each annotated field by the name in
 * its SerializedName annotation, and the nested static classes carry the grouped values. Every
 * class here implements Serializable, as does BrokenLineModel.DataBean used in the trend lists, so
 * the whole object graph can pass through Java serialization. No method derives anything; each
 * getter returns the stored value and each setter replaces it.
 */
package com.taldetor.jzhf.ui.apartment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Prices and ratios are kept as Strings even where the sample JSON shows numbers, so callers parse
 * them before any arithmetic.
 */
public class AssessmentInfoModel implements Serializable {


    /**
     * unitPrice : 北京22
     * ratioByLastYearForPrice : 2
     * ratioByLastMonthForPrice : 1
     */

    @SerializedName("buildData")
    private BuildDataBean buildData;

    /**
     * specialFactors : 离地铁站100米，社区居民多，热度高
     * buildRound : [{"buildId":2,"buildName":"068-THE ALBANY,橡树湾","houseType":"1","houseArea":80,"unitPrice":null,"rentPrice":"30000","distance":"1062","ratioByLastMonthForSalePrice":null,"ratioByLastMonthForRentPrice":null},{"buildId":3,"buildName":"186-BLOOMSBURY,橡树湾","houseType":"2","houseArea":95,"unitPrice":2000,"rentPrice":"30523","distance":"1062","ratioByLastMonthForSalePrice":null,"ratioByLastMonthForRentPrice":null}]
     * cityUnitPrice : 北京22
     * cityRatioByMonthPrice : 2
     */
    @SerializedName("cityUnitPrice")
    private String cityUnitPrice;
    /**
     * The same two city keys also appear inside RoundDataBean; the top-level pair and the nested
     * pair are separate fields filled from different JSON objects.
     */
    @SerializedName("cityRatioByMonthPrice")
    private String cityRatioByMonthPrice;

    /**
     * city : [{"price":"14","trendRatio":"","priceMonths":"4"},{"price":"13","trendRatio":"","priceMonths":"5"},{"price":"14","trendRatio":"","priceMonths":"6"}]
     * region : [{"price":"1500","trendRatio":"","priceMonths":"4"},{"price":"1500","trendRatio":"","priceMonths":"5"},{"price":"1500","trendRatio":"","priceMonths":"6"}]
     * house : [{"price":"1500","trendRatio":"","priceMonths":"4"},{"price":"1500","trendRatio":"","priceMonths":"5"},{"price":"1500","trendRatio":"","priceMonths":"6"}]
     */
    @SerializedName("buildTrendData")
    private BuildTrendDataBean buildTrendData;


    /**
     * specialFactors and buildRound from the sample above are read into this nested bean, not into
     * the top level.
     */
    @SerializedName("roundData")
    private RoundDataBean roundData;
    /**
     * Has no SerializedName annotation, so Gson matches it by the field name guidePrice; it can
     * also be set directly.
     */
    private String guidePrice;

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
    }

    public String getCityUnitPrice() {
        return cityUnitPrice;
    }

    public void setCityUnitPrice(String cityUnitPrice) {
        this.cityUnitPrice = cityUnitPrice;
    }

    public String getCityRatioByMonthPrice() {
        return cityRatioByMonthPrice;
    }

    public void setCityRatioByMonthPrice(String cityRatioByMonthPrice) {
        this.cityRatioByMonthPrice = cityRatioByMonthPrice;
    }

    public BuildTrendDataBean getBuildTrendData() {
        return buildTrendData;
    }

    public void setBuildTrendData(BuildTrendDataBean buildTrendData) {
        this.buildTrendData = buildTrendData;
    }

    public RoundDataBean getRoundData() {
        return roundData;
    }

    public void setRoundData(RoundDataBean roundData) {
        this.roundData = roundData;
    }

    public BuildDataBean getBuildData() {
        return buildData;
    }

    public void setBuildData(BuildDataBean buildData) {
        this.buildData = buildData;
    }

    /**
     * The price and ratios here are Strings, so values such as "2" and "" pass through untouched
     * and a caller must parse them.
     */
    public static class BuildDataBean implements Serializable{
        @SerializedName("unitPrice")
        private String unitPrice;
        @SerializedName("ratioByLastYearForPrice")
        private String ratioByLastYearForPrice;
        @SerializedName("ratioByLastMonthForPrice")
        private String ratioByLastMonthForPrice;

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getRatioByLastYearForPrice() {
            return ratioByLastYearForPrice;
        }

        public void setRatioByLastYearForPrice(String ratioByLastYearForPrice) {
            this.ratioByLastYearForPrice = ratioByLastYearForPrice;
        }

        public String getRatioByLastMonthForPrice() {
            return ratioByLastMonthForPrice;
        }

        public void setRatioByLastMonthForPrice(String ratioByLastMonthForPrice) {
            this.ratioByLastMonthForPrice = ratioByLastMonthForPrice;
        }
    }

    /**
     * Groups the surrounding buildings with a text of special factors and a second copy of the
     * city price figures.
     */
    public static class RoundDataBean implements Serializable{
        @SerializedName("specialFactors")
        private String specialFactors;
        /**
         * Gson fills this list from whichever of build_round, buildRound or hotBuildInfoList
         * appears. If more than one is present, the one read last wins, and serialization writes
         * the name build_round.
         */
        @SerializedName(alternate = {"buildRound","hotBuildInfoList"},value = "build_round")
        private List<BuildRoundBean> buildRound;
        @SerializedName("cityUnitPrice")
        private String cityUnitPrice;
        @SerializedName("cityRatioByMonthPrice")
        private String cityRatioByMonthPrice;

        public String getSpecialFactors() {
            return specialFactors;
        }

        public void setSpecialFactors(String specialFactors) {
            this.specialFactors = specialFactors;
        }

        public String getCityUnitPrice() {
            return cityUnitPrice;
        }

        public void setCityUnitPrice(String cityUnitPrice) {
            this.cityUnitPrice = cityUnitPrice;
        }

        public String getCityRatioByMonthPrice() {
            return cityRatioByMonthPrice;
        }

        public void setCityRatioByMonthPrice(String cityRatioByMonthPrice) {
            this.cityRatioByMonthPrice = cityRatioByMonthPrice;
        }

        public List<BuildRoundBean> getBuildRound() {
            return buildRound;
        }

        public void setBuildRound(List<BuildRoundBean> buildRound) {
            this.buildRound = buildRound;
        }

        /**
         * Describes one nearby building; every field is a String, including ids, areas and
         * coordinates.
         */
        public static class BuildRoundBean implements Serializable{
            @SerializedName("buildId")
            private String buildId;
            @SerializedName("houseType")
            private String houseType;
            /**
             * A numeric JSON value is stored as its text, so houseArea 80 in the sample becomes
             * "80"; a JSON null, as for unitPrice in the first sample entry, stays null.
             */
            @SerializedName("houseArea")
            private String houseArea;
            @SerializedName("unitPrice")
            private String unitPrice;
            @SerializedName("buildName")
            private String buildName;
            @SerializedName("rentPrice")
            private String rentPrice;
            @SerializedName("distance")
            private String distance;
            /**
             * Both ratios are null in the sample, so these getters may return null.
             */
            @SerializedName("ratioByLastMonthForSalePrice")
            private String ratioByLastMonthForSalePrice;
            @SerializedName("ratioByLastMonthForRentPrice")
            private String ratioByLastMonthForRentPrice;
            /**
             * Getter and setter names keep a lowercase x and y after get and set, as in
             * getxLongitude.
             */
            @SerializedName("xLongitude")
            private String xLongitude;
            @SerializedName("yLatitude")
            private String yLatitude;

            /**
             * Unannotated, so Gson maps it by the plain field name.
             */
            private String guidePrice;

            public String getBuildId() {
                return buildId;
            }

            public void setBuildId(String buildId) {
                this.buildId = buildId;
            }

            public String getHouseType() {
                return houseType;
            }

            public void setHouseType(String houseType) {
                this.houseType = houseType;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public void setHouseArea(String houseArea) {
                this.houseArea = houseArea;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getBuildName() {
                return buildName;
            }

            public void setBuildName(String buildName) {
                this.buildName = buildName;
            }

            public String getRatioByLastMonthForSalePrice() {
                return ratioByLastMonthForSalePrice;
            }

            public void setRatioByLastMonthForSalePrice(String ratioByLastMonthForSalePrice) {
                this.ratioByLastMonthForSalePrice = ratioByLastMonthForSalePrice;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getRatioByLastMonthForRentPrice() {
                return ratioByLastMonthForRentPrice;
            }

            public void setRatioByLastMonthForRentPrice(String ratioByLastMonthForRentPrice) {
                this.ratioByLastMonthForRentPrice = ratioByLastMonthForRentPrice;
            }

            public String getxLongitude() {
                return xLongitude;
            }

            public void setxLongitude(String xLongitude) {
                this.xLongitude = xLongitude;
            }

            public String getyLatitude() {
                return yLatitude;
            }

            public void setyLatitude(String yLatitude) {
                this.yLatitude = yLatitude;
            }

            public String getRentPrice() {
                return rentPrice;
            }

            public void setRentPrice(String rentPrice) {
                this.rentPrice = rentPrice;
            }

            public String getGuidePrice() {
                return guidePrice;
            }

            public void setGuidePrice(String guidePrice) {
                this.guidePrice = guidePrice;
            }
        }
    }

    /**
     * Holds monthly trend series at three levels, city, region and house, with the names and ids
     * they belong to.
     */
    public static class BuildTrendDataBean implements Serializable{
        @SerializedName("cityName")
        private String cityName;
        @SerializedName("buildName")
        private String buildName;

        /**
         * Unlike the Strings elsewhere, the ids are int, so a missing key or a JSON null leaves 0.
         */
        @SerializedName("cityId")
        private int cityId;
        @SerializedName("buildId")
        private int buildId;

        @SerializedName("regName")
        private String regName;
        /**
         * Each list holds BrokenLineModel.DataBean points, such as price "14" for priceMonths "4",
         * in the order the JSON array gives.
         */
        @SerializedName("city")
        private List<BrokenLineModel.DataBean> city;
        @SerializedName("region")
        private List<BrokenLineModel.DataBean> region;
        @SerializedName("house")
        private List<BrokenLineModel.DataBean> house;

        public String getBuildName() {
            return buildName;
        }

        public void setBuildName(String buildName) {
            this.buildName = buildName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getBuildId() {
            return buildId;
        }

        public void setBuildId(int buildId) {
            this.buildId = buildId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getRegName() {
            return regName;
        }

        public void setRegName(String regName) {
            this.regName = regName;
        }

        public List<BrokenLineModel.DataBean> getCity() {
            return city;
        }

        public void setCity(List<BrokenLineModel.DataBean> city) {
            this.city = city;
        }

        public List<BrokenLineModel.DataBean> getRegion() {
            return region;
        }

        public void setRegion(List<BrokenLineModel.DataBean> region) {
            this.region = region;
        }

        public List<BrokenLineModel.DataBean> getHouse() {
            return house;
        }

        public void setHouse(List<BrokenLineModel.DataBean> house) {
            this.house = house;
        }
    }


}
