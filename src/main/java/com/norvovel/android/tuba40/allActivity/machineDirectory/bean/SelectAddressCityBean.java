/*
 * Holds one city with an id, a name, a checked flag and its districts, and each district has its
 * own id, name and checked flag. The city flag and the district flags are independent fields, and
 * nothing here marks the city checked when all its districts are checked. Whoever changes district
 * flags therefore has to update the city flag as well.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * A city of the chosen province with its districts; checked when all its districts are chosen.
 */
public class SelectAddressCityBean {

    private String id;
    private String city;
    private boolean checked;
    /**
     * Districts of this city; the field keeps its snake_case name, and so do its getter and
     * setter.
     */
    private List<AreaBean> area_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<AreaBean> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaBean> area_list) {
        this.area_list = area_list;
    }

    /**
     * A district of the city.
     */
    public static class AreaBean {

        private String id;
        private String area;
        private boolean checked;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
