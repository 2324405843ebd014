/*
 * Holds a page of recent bookings as rows, each with a creation time, the booking member's name
 * and avatar URL, and the booked land's location from province down to town. Every value is a
 * string stored as given, and the page has no total count.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.util.List;

/**
 * A page of the latest bookings on announced machines.
 */
public class MachineForecastListOrderBean {

    /**
     * Null until set; getRows returns this list itself, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * Text as received; sorting or displaying by time needs parsing first.
         */
        private String createTime;
        /**
         * A smaller MemberBean than the forecast row's, with only name and headUrl, and a separate
         * type despite the shared simple name.
         */
        private MemberBean member;
        /**
         * Stops at town: unlike the forecast row, it has no village or street address field.
         */
        private LandBean land;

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

        public LandBean getLand() {
            return land;
        }

        public void setLand(LandBean land) {
            this.land = land;
        }

        public static class MemberBean {

            private String name;
            private String headUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        public static class LandBean {

            private String province;
            private String city;
            private String area;
            private String town;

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
        }
    }
}
