/*
 * Holds one page of evaluations the member received, as a list of rows. Each row carries its text,
 * creation time as a string, the evaluator's nickname and head image, and a list of attached
 * media. The nested types are plain holders with no logic, and any field, including the lists, is
 * null when it was not filled in.
 */
package com.norvovel.android.tuba40.allFragment.mine.bean;

import java.util.List;

/**
 * A page of the evaluations the member received.
 */
public class MyObtainEvalsBean {

    /**
     * Null rather than empty when no rows were set, so callers must check before iterating.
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
        private String content;
        private String createTime;
        /**
         * May be null; getNickname and getHeadUrl are then unreachable without a check.
         */
        private EvaluaterBean evaluater;
        /**
         * May be null or empty when the evaluation has no pictures.
         */
        private List<MediasBean> medias;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public EvaluaterBean getEvaluater() {
            return evaluater;
        }

        public void setEvaluater(EvaluaterBean evaluater) {
            this.evaluater = evaluater;
        }

        public List<MediasBean> getMedias() {
            return medias;
        }

        public void setMedias(List<MediasBean> medias) {
            this.medias = medias;
        }

        public static class EvaluaterBean {

            private String nickname;
            private String headUrl;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        /**
         * Carries only a url. Media, used by the photo album, also has an id, so the two types
         * cannot be used in place of each other.
         */
        public static class MediasBean {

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
