package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * The plot addresses of a farm, passed between screens as JSON ("select_address_save"); the
 * area_list alone is sent to the server as "addrs".
 */
public class SelectAddressJsonBean {

    /**
     * The field name is the JSON key, so it keeps its underscore. Renaming it would stop JSON
     * already saved under select_address_save from filling the list.
     */
    private List<SelectAddress> area_list;

    public List<SelectAddress> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<SelectAddress> area_list) {
        this.area_list = area_list;
    }

    /**
     * One plot address: province, city, area, town, village and the detail text.
     */
    public static class SelectAddress {

        private String province;
        private String city;
        private String area;
        private String town;
        private String village;
        /**
         * This is the free detail text below the village level. The other five parts each hold one
         * level of the address.
         */
        private String addr;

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

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }
    }
}
