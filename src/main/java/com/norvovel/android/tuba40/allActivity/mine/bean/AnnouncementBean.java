/*
 * Holds a JSON reply about announcements as plain Gson-mapped fields: a top-level count, plus a
 * list of rows. Each row carries text and location fields, lists of picture and video entries, and
 * a nested member record. Every class has only fields with getters and setters, so Gson fills them
 * by field name. @SerializedName moves the JSON keys id and createTime onto differently named
 * fields. The only logic is in the town and village getters, which replace an empty value with an
 * empty string. Fields typed Object accept any JSON value, so readers must check the runtime type
 * before casting.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.torvelio.base.utils.StringUtils;

import java.util.List;

/**
 * Top-level container. A key missing from the JSON leaves its field at the Java default, so total
 * reads 0 and rows reads null.
 */
public class AnnouncementBean {

    /**
     * Filled from the JSON as given. Nothing in this class compares it with the size of rows.
     */
    private int total;
    /**
     * Null when the reply has no rows key, so check it before iterating.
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

    public static class RowsBean {

        private String id;
        private String title;
        /**
         * Typed Object, so Gson stores whatever JSON value arrives: a string, a boxed number, a
         * map or a list. Any cast must follow a type check.
         */
        private Object content;
        /**
         * Province through addr are plain strings. Unlike town and village, their getters return
         * the stored value, including null or empty, unchanged.
         */
        private String province;
        private String city;
        private String area;
        private String town;
        private String village;
        private String addr;
        /**
         * expire, isHead, updateTime and auditExpln share the same Object typing, and none of them
         * is parsed further here.
         */
        private Object expire;
        private Object isHead;
        /**
         * A primitive, so a missing key or a JSON null leaves 0 rather than null.
         */
        private int number;
        /**
         * pubTime and createTime stay raw strings, and no date parsing happens in this class.
         */
        private String pubTime;
        private Object updateTime;
        private String createTime;
        /**
         * status, isOfficial and isComplete are strings rather than booleans or enums, so any
         * check must compare against the exact text received.
         */
        private String status;
        private String isOfficial;
        private Object auditExpln;
        private String isComplete;
        /**
         * Each media list is null, not empty, when its key is absent from the JSON.
         */
        private List<PicsBean> pics;
        private List<VidsBean> vids;
        /**
         * Nested member record for this row. It is null if the key is absent.
         */
        private MemberBean member;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getTown() {
            // Any value that StringUtils.isEmpty reports as empty is returned as a literal empty
            // string instead of the stored field. For example, a stored empty town yields "".
            if (StringUtils.isEmpty(town)) {
                return "";
            }
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getVillage() {
            // Same rule as the town getter: a value that StringUtils.isEmpty reports as empty
            // becomes "".
            if (StringUtils.isEmpty(village)) {
                return "";
            }
            return village;
        }

        public void setVillage(String village) {
            this.village = village;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public Object getExpire() {
            return expire;
        }

        public void setExpire(Object expire) {
            this.expire = expire;
        }

        public Object getIsHead() {
            return isHead;
        }

        public void setIsHead(Object isHead) {
            this.isHead = isHead;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public Object getAuditExpln() {
            return auditExpln;
        }

        public void setAuditExpln(Object auditExpln) {
            this.auditExpln = auditExpln;
        }

        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        public List<VidsBean> getVids() {
            return vids;
        }

        public void setVids(List<VidsBean> vids) {
            this.vids = vids;
        }

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(String isComplete) {
            this.isComplete = isComplete;
        }

        /**
         * One picture entry. Every field except url is typed Object, so url is the only one that
         * can be read as text without a type check.
         */
        public static class PicsBean {

            private Object bizId;
            private Object bizType;
            private Object useType;
            @SerializedName("id")
            private Object idX;
            private Object media;
            /**
             * width, height and size are Object. A numeric JSON value therefore arrives as a boxed
             * number, not an int, and the caller must unbox it.
             */
            private Object width;
            private Object height;
            private Object size;
            private String url;
            private Object expln;
            private Object uid;
            private Object mid;
            private Object suffix;
            /**
             * The JSON key createTime lands in this differently named field.
             */
            @SerializedName("createTime")
            private Object createTimeX;
            private Object type;

            /**
             * Returns the raw id exactly as Gson stored it. A numeric id comes back boxed, so
             * comparing it with an int needs a conversion first.
             */
            public Object getIdX() {
                return idX;
            }

            public void setIdX(Object idX) {
                this.idX = idX;
            }

            public Object getBizType() {
                return bizType;
            }

            public void setBizType(Object bizType) {
                this.bizType = bizType;
            }

            public Object getBizId() {
                return bizId;
            }

            public void setBizId(Object bizId) {
                this.bizId = bizId;
            }

            public Object getUseType() {
                return useType;
            }

            public void setUseType(Object useType) {
                this.useType = useType;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }


            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public Object getWidth() {
                return width;
            }

            public void setWidth(Object width) {
                this.width = width;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public Object getExpln() {
                return expln;
            }

            public void setExpln(Object expln) {
                this.expln = expln;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Object getSuffix() {
                return suffix;
            }

            public void setSuffix(Object suffix) {
                this.suffix = suffix;
            }

            public Object getMid() {
                return mid;
            }

            public void setMid(Object mid) {
                this.mid = mid;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public Object getCreateTimeX() {
                return createTimeX;
            }

            public void setCreateTimeX(Object createTimeX) {
                this.createTimeX = createTimeX;
            }

            public Object getMedia() {
                return media;
            }

            public void setMedia(Object media) {
                this.media = media;
            }
        }

        /**
         * Video entry with the same fields as the picture entry, except that id is read as an int.
         */
        public static class VidsBean {

            private Object bizId;
            private Object bizType;
            private Object useType;
            private Object media;
            private Object width;
            private Object height;
            private Object size;
            private String url;
            private Object expln;
            private Object uid;
            private Object mid;
            private Object suffix;
            @SerializedName("createTime")
            private Object createTimeX;
            private Object type;
            /**
             * Mapped from the JSON key id. As an int it reads 0 when the key is missing. A value
             * Gson cannot read as an int makes the whole parse throw.
             */
            @SerializedName("id")
            private int idX;

            public int getIdX() {
                return idX;
            }

            public void setIdX(int idX) {
                this.idX = idX;
            }

            public Object getBizType() {
                return bizType;
            }

            public void setBizType(Object bizType) {
                this.bizType = bizType;
            }

            public Object getBizId() {
                return bizId;
            }

            public void setBizId(Object bizId) {
                this.bizId = bizId;
            }

            public Object getUseType() {
                return useType;
            }

            public void setUseType(Object useType) {
                this.useType = useType;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public Object getHeight() {
                return height;
            }

            public void setHeight(Object height) {
                this.height = height;
            }

            public Object getWidth() {
                return width;
            }

            public void setWidth(Object width) {
                this.width = width;
            }

            public Object getSize() {
                return size;
            }

            public void setSize(Object size) {
                this.size = size;
            }

            public Object getExpln() {
                return expln;
            }

            public void setExpln(Object expln) {
                this.expln = expln;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Object getSuffix() {
                return suffix;
            }

            public void setSuffix(Object suffix) {
                this.suffix = suffix;
            }

            public Object getMid() {
                return mid;
            }

            public void setMid(Object mid) {
                this.mid = mid;
            }

            public Object getUid() {
                return uid;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }

            public Object getCreateTimeX() {
                return createTimeX;
            }

            public void setCreateTimeX(Object createTimeX) {
                this.createTimeX = createTimeX;
            }

            public Object getMedia() {
                return media;
            }

            public void setMedia(Object media) {
                this.media = media;
            }
        }

        /**
         * Member record nested in a row. The id is an int and every other field is a String.
         */
        public static class MemberBean {

            /**
             * The JSON key id fills idX, which stays 0 when the key is missing.
             */
            @SerializedName("id")
            private int idX;
            private String code;
            private String mobile;
            private String accid;
            private String headUrl;
            private String nickname;
            private String realName;
            private String sex;
            /**
             * isCutServicer, isCutLeaguer, isMatDealer, isStation and isRelate are strings rather
             * than booleans, so their values must be compared as text.
             */
            private String isCutServicer;
            private String isCutLeaguer;
            private String isMatDealer;
            private String isStation;
            private String isRelate;
            private String name;

            public int getIdX() {
                return idX;
            }

            public void setIdX(int idX) {
                this.idX = idX;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }


            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }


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

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }


            public String getIsCutServicer() {
                return isCutServicer;
            }

            public void setIsCutServicer(String isCutServicer) {
                this.isCutServicer = isCutServicer;
            }

            public String getIsCutLeaguer() {
                return isCutLeaguer;
            }

            public void setIsCutLeaguer(String isCutLeaguer) {
                this.isCutLeaguer = isCutLeaguer;
            }

            public String getIsMatDealer() {
                return isMatDealer;
            }

            public void setIsMatDealer(String isMatDealer) {
                this.isMatDealer = isMatDealer;
            }

            public String getIsStation() {
                return isStation;
            }

            public void setIsStation(String isStation) {
                this.isStation = isStation;
            }

            public String getIsRelate() {
                return isRelate;
            }

            public void setIsRelate(String isRelate) {
                this.isRelate = isRelate;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
