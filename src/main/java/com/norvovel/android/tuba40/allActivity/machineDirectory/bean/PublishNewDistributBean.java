/*
 * Holds one publishing scope as a tree of plain getters and setters: the period bounds and
 * province at the top, then a list of cities, each with a list of chosen districts that carry both
 * an id and a name. No field is checked or derived, and every list is whatever the caller or the
 * JSON mapping sets, so it may be null until set.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * The publishing scope of a new product: the period, the province and the chosen districts per
 * city. Sent to the server as JSON ("distribut").
 */
public class PublishNewDistributBean {

    /**
     * Period bounds are kept as text; no format, and no order between dateFrom and dateTo, is
     * enforced here.
     */
    private String dateFrom;
    private String dateTo;
    private String province;
    /**
     * One entry per city; the getter returns the stored list itself, so changes made to it show up
     * in this bean.
     */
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
     * A city with its chosen districts.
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
         * A chosen district.
         */
        public static class AreasBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
