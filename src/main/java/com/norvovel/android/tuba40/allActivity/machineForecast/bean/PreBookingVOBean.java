/*
 * Holds, as plain data, the dates open for booking on a plan and the ranges it serves; each range
 * names its place from province to town, points back to the plan by planId and flags whether it is
 * full. Lists and fields stay null until set, and nothing is checked or converted.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * What can be booked on a work plan: the dates and the areas with whether each is full.
 */
public class PreBookingVOBean {

    /**
     * Open dates as raw strings, in the order they were set; no date parsing happens here.
     */
    private List<String> dates;
    /**
     * Ranges the plan serves, each flagged full or not by isFull.
     */
    private List<RangesBean> ranges;

    public List<String> getDates() {
        return dates;
    }

    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    public static class RangesBean {

        private String id;
        /**
         * Plan this range belongs to, repeated in every range.
         */
        private String planId;
        private String aid;
        private String level;
        private String province;
        private String city;
        private String area;
        private String town;
        /**
         * YES when the area is fully booked.
         */
        private String isFull;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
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

        /**
         * Returns the flag text as stored, so compare it with YES; null or any other value does
         * not mark the range full.
         */
        public String getIsFull() {
            return isFull;
        }

        public void setIsFull(String isFull) {
            this.isFull = isFull;
        }
    }
}
