/*
 * Holds one page of album entries, read through rows. Each RowsBean carries an id, a url, an
 * explanatory text, a creation time kept as text and a nested list of picture urls. Every value
 * passes through getters and setters that do no checks, and each field stays null until it is set.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * A page of a farmer's photo album entries.
 */
public class FmerAlbumBean {

    /**
     * Null until set, so a reader should check it before iterating.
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
        private String url;
        private String expln;
        private String createTime;
        /**
         * These are the nested PicsBean holders, which carry only a url; they are a different type
         * from the Parcelable PicsBean used for machines.
         */
        private List<PicsBean> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public static class PicsBean {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
