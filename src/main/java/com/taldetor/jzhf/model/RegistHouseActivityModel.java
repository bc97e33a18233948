/*
 * Pairs one BannerInfoBean, a nested holder of bannerSrc and bannerUrl, with a list of IndexBean
 * entries.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class RegistHouseActivityModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private BannerInfoBean bannerInfo;
    /**
     * The field is spelled indexBeenList and its accessors follow that spelling; renaming either
     * changes the property name seen by anything that maps by name.
     */
    private List<IndexBean> indexBeenList;

    public BannerInfoBean getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(BannerInfoBean bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public List<IndexBean> getIndexBeenList() {
        return indexBeenList;
    }

    public void setIndexBeenList(List<IndexBean> indexBeenList) {
        this.indexBeenList = indexBeenList;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance; it has its own
     * serialVersionUID.
     */
    public static class BannerInfoBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String bannerSrc;
        private String bannerUrl;

        public String getBannerSrc() {
            return bannerSrc;
        }

        public void setBannerSrc(String bannerSrc) {
            this.bannerSrc = bannerSrc;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
