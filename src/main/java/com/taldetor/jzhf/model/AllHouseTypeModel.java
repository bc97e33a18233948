/*
 * Wraps a list of nested AllHouseTypeBean records, each holding eleven string fields behind plain
 * getters and setters. Both levels implement Serializable with fixed version IDs, and no method
 * validates, sorts or links the entries.
 */
package com.taldetor.jzhf.model;

import java.io.Serializable;
import java.util.List;

public class AllHouseTypeModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The list is stored by reference and is null until setList runs, so callers must check for
     * null before iterating.
     */
    private List<AllHouseTypeModel.AllHouseTypeBean> list;

    public List<AllHouseTypeModel.AllHouseTypeBean> getList() {
        return list;
    }

    public void setList(List<AllHouseTypeModel.AllHouseTypeBean> list) {
        this.list = list;
    }

    public static class AllHouseTypeBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * rooms, halls and weis are separate counts held as text, so a combined summary such as
         * 3-2-1 must be built by the caller from the three values.
         */
        private String rooms;
        private String layoutId;
        private String desc;
        private String layoutPic1;
        /**
         * price and buildArea are text, so no unit or number format is enforced; sorting them as
         * strings puts "100" before "95".
         */
        private String price;
        private String layoutNo;
        private String layoutStatus;
        private String halls;
        private String weis;
        private String buildArea;
        /**
         * layoutTag is a single string rather than a list; any split into separate tags happens
         * outside this class.
         */
        private String layoutTag;

        public String getRooms() {
            return rooms;
        }

        public void setRooms(String rooms) {
            this.rooms = rooms;
        }

        public String getLayoutId() {
            return layoutId;
        }

        public void setLayoutId(String layoutId) {
            this.layoutId = layoutId;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLayoutPic1() {
            return layoutPic1;
        }

        public void setLayoutPic1(String layoutPic1) {
            this.layoutPic1 = layoutPic1;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLayoutNo() {
            return layoutNo;
        }

        public void setLayoutNo(String layoutNo) {
            this.layoutNo = layoutNo;
        }

        public String getLayoutStatus() {
            return layoutStatus;
        }

        public void setLayoutStatus(String layoutStatus) {
            this.layoutStatus = layoutStatus;
        }

        public String getHalls() {
            return halls;
        }

        public void setHalls(String halls) {
            this.halls = halls;
        }

        public String getWeis() {
            return weis;
        }

        public void setWeis(String weis) {
            this.weis = weis;
        }

        public String getBuildArea() {
            return buildArea;
        }

        public void setBuildArea(String buildArea) {
            this.buildArea = buildArea;
        }

        public String getLayoutTag() {
            return layoutTag;
        }

        public void setLayoutTag(String layoutTag) {
            this.layoutTag = layoutTag;
        }
    }
}
