package com.norvovel.android.tuba40.allActivity.message.bean;

import java.util.List;

/**
 * The websocket message summary, cached under "info_websocket": the unread total and, per
 * category (NOTICE, RELATION ...), the unread count and the latest message.
 */
public class BaseMessageBean {

    /**
     * Unread messages of all categories.
     */
    private int total;
    /**
     * total is stored on its own and is not computed from the entries of this list.
     */
    private List<InfosBean> infos;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<InfosBean> getInfos() {
        return infos;
    }

    public void setInfos(List<InfosBean> infos) {
        this.infos = infos;
    }

    /**
     * One category: its unread count and its latest message.
     */
    public static class InfosBean {

        private String category;
        /**
         * num counts the unread messages of this category alone.
         */
        private int num;
        private MsgBean msg;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public MsgBean getMsg() {
            return msg;
        }

        public void setMsg(MsgBean msg) {
            this.msg = msg;
        }

        /**
         * One message. bizAttr holds the business keys as "key=value" pairs joined by commas.
         */
        public static class MsgBean {

            /**
             * id is an int here but a string in MessageDetaileBean rows.
             */
            private int id;
            private String bizType;
            /**
             * Split on commas and then on '=' to read a key, so for "orderId=12,role=BUYER" the
             * key role gives BUYER. A value holding a comma or '=' would split wrongly.
             */
            private String bizAttr;
            private String title;
            private String content;
            private String createTime;
            /**
             * The receipt of the message for this user; read again as a {@link Receive}.
             */
            private Object receive;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public Object getReceive() {
                return receive;
            }

            public void setReceive(Object receive) {
                this.receive = receive;
            }

            /**
             * receive is left out of this text.
             */
            @Override
            public String toString() {
                return "MsgBean{id=" + id + ", bizType=" + bizType + ", bizAttr=" + bizAttr
                        + ", title=" + title + ", content=" + content + ", createTime=" + createTime + "}";
            }
        }
    }

    /**
     * The receipt of a message: whether the user has read it ("YES" or "NO").
     */
    public static class Receive {

        /**
         * This is text, not a boolean, so checks must compare it with "YES" or "NO" exactly.
         */
        private String isReaded;

        public String getIsReaded() {
            return isReaded;
        }

        public void setIsReaded(String isReaded) {
            this.isReaded = isReaded;
        }
    }
}
