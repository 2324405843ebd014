package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * The child areas of an area, for step-by-step area pickers.
 */
public class AreaBean {

    /**
     * Not initialised, so it stays null unless it is set or filled from a response.
     */
    private List<AreasBean> areas;

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public static class AreasBean {

        /**
         * id and name come from the server. select sits on the same object and starts false on
         * every new instance.
         */
        private String id;
        private String name;
        /**
         * Local selection state of the picker; not sent by the server.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
