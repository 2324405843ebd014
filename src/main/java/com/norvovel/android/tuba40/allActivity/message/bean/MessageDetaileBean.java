/*
 * Holds one page of messages as a list of rows. Each row has an id, category and bizType codes,
 * bizAttr text, a title, content and creation time, a sender with head image, nickname and mobile,
 * and an info value typed as Object. Since info has no fixed type, nothing here fixes its shape,
 * and callers must cast or convert it themselves.
 */
package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * A page of messages. info holds the business object of the message; the screen turns it back into
 * JSON and parses it by bizType.
 */
public class MessageDetaileBean {

    /**
     * Null until set, so check for null as well as emptiness before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        /**
         * A string id, unlike the int id of BaseMessageBean's message.
         */
        private String id;
        /**
         * NOTICE for notices.
         */
        private String category;
        private String bizType;
        /**
         * JSON text with the business keys of the message.
         */
        private String bizAttr;
        private String title;
        private String content;
        /**
         * Creation time as text, kept as given and never parsed here.
         */
        private String createTime;
        /**
         * Typed Object, so reading it needs a cast or a conversion; getInfo does neither.
         */
        private Object info;
        /**
         * Sender details; null until set, so guard before reading its fields.
         */
        private SenderBean sender;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getBizType() {
            return bizType;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public String getBizAttr() {
            return bizAttr;
        }

        public void setBizAttr(String bizAttr) {
            this.bizAttr = bizAttr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public SenderBean getSender() {
            return sender;
        }

        public void setSender(SenderBean sender) {
            this.sender = sender;
        }

        public static class SenderBean {

            private String headUrl;
            private String nickname;
            /**
             * Contact number as text, kept as received with no formatting here.
             */
            private String mobile;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
