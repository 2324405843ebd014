/*
 * Holds one machine owner of the machine directory: position and distance, the free flags for
 * today, tomorrow and the day after, and the phone and auto-reply settings. It also carries the
 * member's contact data and the owner's machines grouped by category code. Every field is a plain
 * mutable property with no default, so objects stay null and booleans false until set. toString
 * prints only a subset of the fields.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One machine owner in the machine directory, with the machines by category and the free days. It
 * is handed to the map's detail view as a Serializable extra.
 */
public class MachineDirectoryBean implements Serializable {

    private String id;
    /**
     * ORDINARY for an ordinary driver.
     */
    private String level;
    private String status;
    /**
     * Kept as a string, so ordering owners by distance needs parsing first.
     */
    private String distance;
    private String thumbUrl;
    /**
     * Latitude and longitude are strings that nothing here parses or checks. A null or malformed
     * value only shows up where a caller parses it.
     */
    private String lat;
    private String lng;
    private String location;
    /**
     * YES or NO for today.
     */
    private String nowFree;
    /**
     * YES or NO for tomorrow.
     */
    private String tomFree;
    /**
     * YES or NO for the day after tomorrow.
     */
    private String aftomFree;
    /**
     * YES or NO.
     */
    private String autoRep;
    /**
     * YES or NO.
     */
    private String showPhone;
    private String loginNum;
    private String expire;
    /**
     * Starts false and stays as set; setCollected lets the flag change after the bean is built.
     */
    private boolean collected;
    /**
     * Local: the owner is the current member.
     */
    private boolean self;
    /**
     * Null until set. Its class implements Serializable, so the member is written along with the
     * owner.
     */
    private MemberBean member;
    /**
     * Machines keyed by category code.
     */
    private Map<String, List<MachinesTypeBean>> machines;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNowFree() {
        return nowFree;
    }

    public void setNowFree(String nowFree) {
        this.nowFree = nowFree;
    }

    public String getTomFree() {
        return tomFree;
    }

    public void setTomFree(String tomFree) {
        this.tomFree = tomFree;
    }

    public String getAftomFree() {
        return aftomFree;
    }

    public void setAftomFree(String aftomFree) {
        this.aftomFree = aftomFree;
    }

    public String getAutoRep() {
        return autoRep;
    }

    public void setAutoRep(String autoRep) {
        this.autoRep = autoRep;
    }

    public String getShowPhone() {
        return showPhone;
    }

    public void setShowPhone(String showPhone) {
        this.showPhone = showPhone;
    }

    public String getLoginNum() {
        return loginNum;
    }

    public void setLoginNum(String loginNum) {
        this.loginNum = loginNum;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned map change
     * this bean.
     */
    public Map<String, List<MachinesTypeBean>> getMachines() {
        return machines;
    }

    public void setMachines(Map<String, List<MachinesTypeBean>> machines) {
        this.machines = machines;
    }

    /**
     * Prints id, level, status, lat, lng, location, the three free flags and the machine map. The
     * member, distance, thumbUrl, autoRep, showPhone, loginNum, expire, collected and self fields
     * are left out.
     */
    @Override
    public String toString() {
        return "MachineDirectoryBean{" +
                "id='" + id + '\'' +
                ", level='" + level + '\'' +
                ", status='" + status + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                ", location='" + location + '\'' +
                ", nowFree='" + nowFree + '\'' +
                ", tomFree='" + tomFree + '\'' +
                ", aftomFree='" + aftomFree + '\'' +
                ", machines=" + machines +
                '}';
    }

    /**
     * Unlike the farmer directory's MemberBean, it carries an id. It implements Serializable
     * because serializing the outer bean writes the member field too.
     */
    public static class MemberBean implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String headUrl;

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
    }
}
