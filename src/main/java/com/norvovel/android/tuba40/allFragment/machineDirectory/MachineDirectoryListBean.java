/*
 * Holds one page of machine-directory results as a list of rows. Each row keeps an entry's id,
 * level, status, position, availability strings, a member and its machines grouped under string
 * keys. The classes only store and return values; nothing parses, checks or copies them. Unlike
 * MachineForecastBean there is no total count, so a caller learns the page size only from the
 * list.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import java.util.List;
import java.util.Map;

/**
 * A page of machine owners of the machine directory.
 */
public class MachineDirectoryListBean {

    /**
     * Null until set; getRows hands back this same list object, so a caller that edits it changes
     * the bean.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One directory entry; being a static nested class, it can be built without an outer page
     * instance.
     */
    public static class RowsBean {

        private String id;
        private String level;
        private String status;
        /**
         * Distance, lat and lng are kept as text, so any arithmetic or map placement must parse
         * them first and deal with null or non-numeric values.
         */
        private String distance;
        private String thumbUrl;
        private String lat;
        private String lng;
        private String location;
        private String nowFree;
        private String tomFree;
        private String aftomFree;
        /**
         * Like nowFree, tomFree and aftomFree, a plain string whose values are not restricted
         * here.
         */
        private String autoRep;
        private String showPhone;
        /**
         * A primitive boolean, so it starts false and a missing value cannot be told apart from an
         * explicit false.
         */
        private boolean collected;
        /**
         * Typed as the MemberBean nested in MachineDirectoryBean, not the same-named nested
         * classes of the forecast beans, so the import must name the right outer class.
         */
        private MachineDirectoryBean.MemberBean member;
        /**
         * Each key maps to its own list of MachinesTypeBean; the map stays null until set, and
         * nothing stops a key from holding an empty list.
         */
        private Map<String, List<MachinesTypeBean>> machines;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getNowFree() {
            return nowFree;
        }

        public void setNowFree(String nowFree) {
            this.nowFree = nowFree;
        }

        public String getTomFree() {
            return tomFree;
        }

        public void setTomFree(String tomFree) {
            this.tomFree = tomFree;
        }

        public String getAftomFree() {
            return aftomFree;
        }

        public void setAftomFree(String aftomFree) {
            this.aftomFree = aftomFree;
        }

        public String getAutoRep() {
            return autoRep;
        }

        public void setAutoRep(String autoRep) {
            this.autoRep = autoRep;
        }

        public String getShowPhone() {
            return showPhone;
        }

        public void setShowPhone(String showPhone) {
            this.showPhone = showPhone;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public MachineDirectoryBean.MemberBean getMember() {
            return member;
        }

        public void setMember(MachineDirectoryBean.MemberBean member) {
            this.member = member;
        }

        public Map<String, List<MachinesTypeBean>> getMachines() {
            return machines;
        }

        public void setMachines(Map<String, List<MachinesTypeBean>> machines) {
            this.machines = machines;
        }
    }
}
