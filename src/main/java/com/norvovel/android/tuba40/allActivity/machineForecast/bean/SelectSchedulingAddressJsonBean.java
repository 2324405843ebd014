package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

import java.util.List;

/**
 * The towns chosen as destinations of a forecast. It is kept as JSON under the preference key
 * "sa_select_address_save", and its area_list is sent as "rangeStr".
 */
public class SelectSchedulingAddressJsonBean {

    /**
     * This list is saved as JSON in preferences, so renaming a field breaks reading the text saved
     * before.
     */
    private List<SelectAddress> area_list;

    public List<SelectAddress> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<SelectAddress> area_list) {
        this.area_list = area_list;
    }

    /**
     * One town; aid is its area id and level its area level ("4" for a town).
     */
    public static class SelectAddress {

        /**
         * The names run from province down to town, and the entry stands for the town.
         */
        private String province;
        private String city;
        private String area;
        private String town;
        /**
         * aid and level have setters only, so they are set and then only serialized.
         */
        private String aid;
        private String level;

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

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setLevel(String level) {
            this.level = level;
        }
    }
}
