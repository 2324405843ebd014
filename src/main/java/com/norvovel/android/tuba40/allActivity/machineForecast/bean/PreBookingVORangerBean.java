package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * The service ranges of a forecast as the order screen hands them to the order address screens
 * (serialized with Gson under "select_ranges_json").
 */
public class PreBookingVORangerBean {

    private List<RangesBean> ranges;

    public List<RangesBean> getRanges() {
        return ranges;
    }

    public void setRanges(List<RangesBean> ranges) {
        this.ranges = ranges;
    }

    /**
     * One range (a town of the forecast); isFull is "YES" once it is booked out, and select marks
     * the range chosen in the range list.
     */
    public static class RangesBean {

        private String id;
        /**
         * planId, aid and level have no getters; they reach the address screens through the Gson
         * JSON, which reads fields directly.
         */
        private String planId;
        private String province;
        private String city;
        private String area;
        private String town;
        private String isFull;
        private boolean select;
        private String aid;
        private String level;

        /**
         * Ten arguments in fixed order, most of them strings, so a swapped argument still
         * compiles; select sits between isFull and aid.
         */
        public RangesBean(String id, String planId, String province, String city, String area, String town,
                          String isFull, boolean select, String aid, String level) {
            this.id = id;
            this.planId = planId;
            this.province = province;
            this.city = city;
            this.area = area;
            this.town = town;
            this.isFull = isFull;
            this.select = select;
            this.aid = aid;
            this.level = level;
        }

        public String getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getTown() {
            return town;
        }

        public String getIsFull() {
            return isFull;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only field with a setter; every other field is fixed at construction.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
