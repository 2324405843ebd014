/*
 * Holds one page of agreements plus a total, as plain data with no logic. Each row nests the two
 * parties, an optional audio part and status text. total is set independently of rows, and nothing
 * here checks the two against each other.
 */
package com.norvovel.android.tuba40.allFragment.signing.bean;

import java.util.List;

/**
 * A page of the member's agreements, with the total count.
 */
public class AgrmtListVOBean {

    /**
     * An int that defaults to 0 when never set, so a zero total cannot be told apart from a
     * missing one.
     */
    private int total;
    /**
     * Stays null until setRows is called, so readers need to handle null as well as an empty list.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One agreement; type is AUDIO, QUICK or a guarantee agreement.
     */
    public static class RowsBean {

        private String id;
        /**
         * type, category and status are free strings, and nothing here restricts type to the
         * values named in the class comment.
         */
        private String type;
        private String category;
        private String status;
        /**
         * Kept beside status as its own string; nothing derives one from the other.
         */
        private String statusExpln;
        /**
         * Member id of the creator.
         */
        private String cmid;
        private String createTime;
        /**
         * bmember and smember share the MemberBean type below, which has only an id and a name,
         * unlike the larger member type used by stations.
         */
        private MemberBean bmember;
        private MemberBean smember;
        /**
         * audio is a nested object rather than a url string, so readers need to null-check it
         * before calling getUrl, since rows may leave it unset.
         */
        private AudioBean audio;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusExpln() {
            return statusExpln;
        }

        public void setStatusExpln(String statusExpln) {
            this.statusExpln = statusExpln;
        }

        public String getCmid() {
            return cmid;
        }

        public void setCmid(String cmid) {
            this.cmid = cmid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public MemberBean getBmember() {
            return bmember;
        }

        public void setBmember(MemberBean bmember) {
            this.bmember = bmember;
        }

        public MemberBean getSmember() {
            return smember;
        }

        public void setSmember(MemberBean smember) {
            this.smember = smember;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        public static class MemberBean {

            private String id;
            private String name;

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
        }

        /**
         * Wraps a single url string.
         */
        public static class AudioBean {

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
