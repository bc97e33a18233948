/*
 * Models an estate's photos as groups, each a photoType with a list of PhotoAddressListBean
 * entries, plus a separate list of VR entries with a thumbnail and a pics path. Every nested class
 * is Serializable, so Java serialization of a BuildPhotoModel walks through both lists into each
 * element. The lists themselves must also be serializable types such as ArrayList.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class BuildPhotoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<BuildPhotoModel.BuildPhotoListBean> list;
    private List<VrListBean> vrList;

    public List<BuildPhotoModel.BuildPhotoListBean> getList() {
        return list;
    }

    public void setList(List<BuildPhotoModel.BuildPhotoListBean> list) {
        this.list = list;
    }

    public List<VrListBean> getVrList() {
        return vrList;
    }

    public void setVrList(List<VrListBean> vrList) {
        this.vrList = vrList;
    }

    public static class BuildPhotoListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<PhotoAddressListBean> photoList;
        /**
         * photoType is a plain string; nothing checks that group values are distinct, so two
         * groups may share one.
         */
        private String photoType;

        public List<PhotoAddressListBean> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<PhotoAddressListBean> photoList) {
            this.photoList = photoList;
        }

        public String getPhotoType() {
            return photoType;
        }

        public void setPhotoType(String photoType) {
            this.photoType = photoType;
        }

        public static class PhotoAddressListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String photoAddr;

            /**
             * The no-arg constructor leaves photoAddr null; the one-arg form wraps an address
             * string in a single step.
             */
            public PhotoAddressListBean() {
            }

            public PhotoAddressListBean(String photoAddr) {
                this.photoAddr = photoAddr;
            }

            public String getPhotoAddr() {
                return photoAddr;
            }

            public void setPhotoAddr(String photoAddr) {
                this.photoAddr = photoAddr;
            }
        }
    }

    public static class VrListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * panoramaThumbUrl and panoramaPicsUrlPath are set independently; neither is derived from
         * the other.
         */
        private String panoramaThumbUrl;
        private String panoramaPicsUrlPath;

        public String getPanoramaThumbUrl() {
            return panoramaThumbUrl;
        }

        public void setPanoramaThumbUrl(String panoramaThumbUrl) {
            this.panoramaThumbUrl = panoramaThumbUrl;
        }

        public String getPanoramaPicsUrlPath() {
            return panoramaPicsUrlPath;
        }

        public void setPanoramaPicsUrlPath(String panoramaPicsUrlPath) {
            this.panoramaPicsUrlPath = panoramaPicsUrlPath;
        }
    }
}
