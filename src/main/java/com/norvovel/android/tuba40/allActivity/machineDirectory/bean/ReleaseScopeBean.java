/*
 * Models the same tree as PublishNewDistributBean (period, province, cities and their districts),
 * but each district here carries only a name and no id. Every member is a plain getter or setter,
 * so lists may be null until set and nothing is validated.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * The publishing range of a new machine product: period, province and the cities with districts.
 */
public class ReleaseScopeBean {

    private String dateFrom;
    private String dateTo;
    private String province;
    private List<RangesBean> ranges;

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    /**
     * One city of the range; areas holds its districts by name.
     */
    public static class RangesBean {

        private String city;
        private List<AreasBean> areas;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public void setAreas(List<AreasBean> areas) {
            this.areas = areas;
        }

        /**
         * A district known only by its name, so two districts can be told apart by their text
         * alone.
         */
        public static class AreasBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
