/*
 * Holds one list of child stations as plain data with no logic. Each row reuses the member type
 * from TuBaStationDetail, so any change to that type also changes the member shape here.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean;

import java.util.List;

/**
 * A page of the child stations of a station.
 */
public class TuBaStationBean {

    /**
     * Stays null until setRows is called, so readers need to handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private String id;
        /**
         * PROVINCE, AREA or TOWN.
         */
        private String level;
        /**
         * The areas managed, as text.
         */
        private String ranges;
        /**
         * Shares TuBaStationDetail.MemberBean with the detail and its parent, so the same member
         * fields (names, mobile, head image and accid) are read from all of them.
         */
        private TuBaStationDetail.MemberBean member;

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

        public String getRanges() {
            return ranges;
        }

        public void setRanges(String ranges) {
            this.ranges = ranges;
        }

        public TuBaStationDetail.MemberBean getMember() {
            return member;
        }

        public void setMember(TuBaStationDetail.MemberBean member) {
            this.member = member;
        }
    }
}
