package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * The logged-in member as the server returns it at login and in member details. The is* flags
 * are the strings "YES" or "NO".
 */
public class LoginBean {

    /** Server id of the member. */
    private String id;

    private String token;

    private String mobile;

    /** Account code shown as the member number. */
    private String code;

    private String nickname;

    private String realName;

    /** Avatar address. */
    private String headUrl;

    /** "MALE", "FEMALE" or "UNKNOW". */
    private String sex;

    private String birthday;

    /** Id of the member's own machine-directory entry. */
    private String sid;

    /** Identity card number. */
    private String idNumber;

    /** Address of the identity card photo. */
    private String idUrl;

    /** "YES" when the member is a machine service provider. */
    private String isCutServicer;

    /** "YES" when the member is a farmer. */
    private String isFarmer;

    /** "YES" when the member has joined a service station. */
    private String isRelate;

    /** "YES" when the member runs a service station. */
    private String isStation;

    /** "YES" when the member is a materials dealer. */
    private String isMatDealer;

    /** "YES" when the member is a certified village approver. */
    private String isVillAuditor;

    /** "YES" when the member is an area agent. */
    private String isAgent;

    /**
     * id, token, mobile, code, realName, isCutServicer, isStation, isMatDealer and isAgent have no
     * setter in this class. App code cannot change them on an existing object through it.
     */
    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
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

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The birthday is text as received. Parse it before working out an age.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    /**
     * The is* getters return the raw text. Compare with "YES".equals(...) so that a null flag
     * reads as false.
     */
    public String getIsCutServicer() {
        return isCutServicer;
    }

    public String getIsFarmer() {
        return isFarmer;
    }

    public void setIsFarmer(String isFarmer) {
        this.isFarmer = isFarmer;
    }

    public String getIsRelate() {
        return isRelate;
    }

    public void setIsRelate(String isRelate) {
        this.isRelate = isRelate;
    }

    /**
     * The raw text of the flag. isStation() below gives the same answer as a boolean.
     */
    public String getIsStation() {
        return isStation;
    }

    public String getIsMatDealer() {
        return isMatDealer;
    }

    public String getIsVillAuditor() {
        return isVillAuditor;
    }

    public void setIsVillAuditor(String isVillAuditor) {
        this.isVillAuditor = isVillAuditor;
    }

    public String getIsAgent() {
        return isAgent;
    }

    /**
     * Whether the member runs a service station.
     */
    public boolean isStation() {
        // Only the exact text "YES" counts. Null, "NO" and "yes" all give false.
        return "YES".equals(isStation);
    }

    /**
     * Lists every field in declaration order. A new field has to be added here by hand.
     */
    @Override
    public String toString() {
        return "LoginBean{"
                + "id='" + id + "'"
                + ", token='" + token + "'"
                + ", mobile='" + mobile + "'"
                + ", code='" + code + "'"
                + ", nickname='" + nickname + "'"
                + ", realName='" + realName + "'"
                + ", headUrl='" + headUrl + "'"
                + ", sex='" + sex + "'"
                + ", birthday='" + birthday + "'"
                + ", sid='" + sid + "'"
                + ", idNumber='" + idNumber + "'"
                + ", idUrl='" + idUrl + "'"
                + ", isCutServicer='" + isCutServicer + "'"
                + ", isFarmer='" + isFarmer + "'"
                + ", isRelate='" + isRelate + "'"
                + ", isStation='" + isStation + "'"
                + ", isMatDealer='" + isMatDealer + "'"
                + ", isVillAuditor='" + isVillAuditor + "'"
                + ", isAgent='" + isAgent + "'"
                + "}";
    }
}
