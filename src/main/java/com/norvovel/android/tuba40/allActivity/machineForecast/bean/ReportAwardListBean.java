/*
 * Holds one page of straw-burning reports as plain data: rows lists the reports, each with its
 * photo address, two address texts, coordinates, distance, delete flag, creation time and the
 * reporting member's mobile. All values, numeric ones included, are kept as text and stored
 * unchecked, so unset fields read back as null.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * A page of straw-burning reports.
 */
public class ReportAwardListBean {

    /**
     * Reports of this page; null until setRows is called.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        /**
         * Address of the report photo.
         */
        private String picUrl;
        /**
         * Two address texts, addressDes and addr, are held side by side; neither is derived from
         * the other here.
         */
        private String addressDes;
        private String addr;
        /**
         * Longitude and latitude as text; a map or distance calculation has to parse them first
         * and cope with null.
         */
        private String lng;
        private String lat;
        /**
         * Distance in metres from where the photo was taken to the fire.
         */
        private String dist;
        /**
         * YES when the current member may delete the report.
         */
        private String canDel;
        private String createTime;
        private MemberBean member;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getAddressDes() {
            return addressDes;
        }

        public void setAddressDes(String addressDes) {
            this.addressDes = addressDes;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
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

        /**
         * Returns the distance as stored text, e.g. "120" for 120 metres; it is not parsed here.
         */
        public String getDist() {
            return dist;
        }

        public void setDist(String dist) {
            this.dist = dist;
        }

        /**
         * Compare with YES; null or any other value does not allow deletion.
         */
        public String getCanDel() {
            return canDel;
        }

        public void setCanDel(String canDel) {
            this.canDel = canDel;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Reporting member, holding only the mobile number.
         */
        public static class MemberBean {

            private String mobile;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
