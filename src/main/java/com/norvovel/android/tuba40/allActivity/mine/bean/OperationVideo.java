/*
 * Holds the list of guide videos as rows, each with a url and a remark; both are plain strings
 * that nothing here parses or checks.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * The operation guide videos.
 */
public class OperationVideo {

    private List<Video> rows;

    public List<Video> getRows() {
        return rows;
    }

    public void setRows(List<Video> rows) {
        this.rows = rows;
    }

    public static class Video {

        private String url;
        private String remark;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
