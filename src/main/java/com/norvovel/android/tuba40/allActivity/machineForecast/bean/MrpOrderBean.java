/*
 * Holds one page of bookings as plain data: rows carries the bookings, and each row nests the
 * booking member, a list of booked dates and a list of lands with their place names and acreage.
 * Every value, numbers included, is kept as text, and no setter checks or converts what it is
 * given, so any field left unset reads back as null. The nested DatesBean and LandsBean types are
 * also reused by MrpOrderDetailDto for its dates and lands.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * A page of bookings made on a published work plan.
 */
public class MrpOrderBean {

    /**
     * Bookings of this page in the order they were set; null until setRows is called, so a caller
     * has to check before iterating.
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list itself, so changes made through it show in this page.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list as given; null and an empty list are both stored as they are,
     * without a check.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One booking; status is one of the booking states, AGREED or REFUSED after the owner decides.
     */
    public static class RowsBean {

        private String id;
        private String status;
        private String contact;
        /**
         * Contact phone kept as a string, not a number.
         */
        private String mobile;
        /**
         * Booked acreage as text, read together with acreUnit for its unit; nothing here parses
         * it, so a reader turning it into a number has to handle null or non-numeric text.
         */
        private String acre;
        private String acreUnit;
        /**
         * Creation time as the text it arrives in; no date parsing happens here.
         */
        private String createTime;
        /**
         * Member who made the booking; only the head image address is held, and the whole member
         * is null when it was never set.
         */
        private MemberBean member;
        /**
         * Booked dates, each wrapped in its own DatesBean.
         */
        private List<DatesBean> dates;
        /**
         * Lands covered by the booking; each LandsBean carries its own acreage and unit, separate
         * from this row's acre and acreUnit.
         */
        private List<LandsBean> lands;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAcre() {
            return acre;
        }

        public void setAcre(String acre) {
            this.acre = acre;
        }

        public String getAcreUnit() {
            return acreUnit;
        }

        public void setAcreUnit(String acreUnit) {
            this.acreUnit = acreUnit;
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

        public List<DatesBean> getDates() {
            return dates;
        }

        public void setDates(List<DatesBean> dates) {
            this.dates = dates;
        }

        public List<LandsBean> getLands() {
            return lands;
        }

        public void setLands(List<LandsBean> lands) {
            this.lands = lands;
        }

        public static class MemberBean {

            private String headUrl;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        /**
         * Wraps one booked date string; no format is enforced.
         */
        public static class DatesBean {

            private String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        /**
         * One land of a booking: its own id, its place from province down to village, and its
         * acreage with unit, all as text.
         */
        public static class LandsBean {

            private String id;
            private String province;
            private String city;
            private String area;
            private String town;
            private String village;
            private String acre;
            /**
             * Unit of this land's acre, kept apart from the row's acreUnit.
             */
            private String unit;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public String getVillage() {
                return village;
            }

            public void setVillage(String village) {
                this.village = village;
            }

            public String getAcre() {
                return acre;
            }

            public void setAcre(String acre) {
                this.acre = acre;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }
}
