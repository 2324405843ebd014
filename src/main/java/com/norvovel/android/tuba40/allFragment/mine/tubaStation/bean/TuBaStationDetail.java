/*
 * Carries a station's own level, district and ranges, the fields of a change request, the member
 * who runs the station and its parent station, as plain data with no logic. Setters store any
 * string unchecked, so null, or a value outside the sets named in the field comments, passes
 * through unchanged. MemberBean is shared with TuBaStationBean rows and with ParentBean, so its
 * fields serve all three places.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean;

/**
 * Detail of the member's station, its parent station and any pending change request.
 */
public class TuBaStationDetail {

    private String id;
    /**
     * PROVINCE, AREA or TOWN.
     */
    private String level;
    private String district;
    private String ranges;
    /**
     * NON, AUDITING or UNPASS.
     */
    private String changeStatus;
    /**
     * UP, DOWN, ADJUST or TERMINAT.
     */
    private String changeType;
    /**
     * The orign fields repeat the names of level, district and ranges under another prefix. The
     * now fields do the same for district and ranges and add area ids. No code here ties either
     * group to changeStatus or changeType, so any combination can be stored.
     */
    private String orignLevel;
    private String orignDistrict;
    private String orignRanges;
    private String nowDistrict;
    private String nowRanges;
    /**
     * nowAreaIds is one string, not a list, so splitting it into separate ids is left to its
     * readers.
     */
    private String nowAreaIds;
    /**
     * Either member or parent can be null, because nothing in this class fills them in.
     */
    private MemberBean member;
    private ParentBean parent;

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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getChangeStatus() {
        return changeStatus;
    }

    public void setChangeStatus(String changeStatus) {
        this.changeStatus = changeStatus;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getOrignLevel() {
        return orignLevel;
    }

    public void setOrignLevel(String orignLevel) {
        this.orignLevel = orignLevel;
    }

    public String getOrignDistrict() {
        return orignDistrict;
    }

    public void setOrignDistrict(String orignDistrict) {
        this.orignDistrict = orignDistrict;
    }

    public String getOrignRanges() {
        return orignRanges;
    }

    public void setOrignRanges(String orignRanges) {
        this.orignRanges = orignRanges;
    }

    public String getNowDistrict() {
        return nowDistrict;
    }

    public void setNowDistrict(String nowDistrict) {
        this.nowDistrict = nowDistrict;
    }

    public String getNowRanges() {
        return nowRanges;
    }

    public void setNowRanges(String nowRanges) {
        this.nowRanges = nowRanges;
    }

    public String getNowAreaIds() {
        return nowAreaIds;
    }

    public void setNowAreaIds(String nowAreaIds) {
        this.nowAreaIds = nowAreaIds;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

    /**
     * The same type is nested in ParentBean and in TuBaStationBean.RowsBean, so adding a field
     * here adds it to every station member.
     */
    public static class MemberBean {

        /**
         * Unlike the other fields, accid is public and has only a getter, so code outside the
         * class can write it only by assigning the field directly.
         */
        public String accid;
        private String realName;
        private String nickname;
        private String mobile;
        private String headUrl;

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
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

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getAccid() {
            return accid;
        }
    }

    /**
     * Keeps only level, ranges and member, with no id, district or change fields. The parent
     * station therefore cannot be identified from this object alone.
     */
    public static class ParentBean {

        private String level;
        private String ranges;
        private MemberBean member;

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

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }
    }
}
