/*
 * Holds the detail of a machine owner as other users see it: expiry, location, a YES or NO phone
 * switch, a collected flag, the member profile and machines grouped by category. It holds fewer
 * fields than the owner-side detail, with no contact, counters, free-time settings or toString.
 * Its nested MemberBean and MachinesBeanX are separate classes with the same shape as that bean's,
 * so the two are not interchangeable as types.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * Detail of a machine owner as other users see it.
 */
public class MachinerDetailsNewBean {

    /**
     * level and expire are plain strings, and nothing here interprets or compares them.
     */
    private String level;
    private String expire;
    private String province;
    private String city;
    private String area;
    /**
     * YES or NO.
     */
    private String showPhone;
    /**
     * Primitive, so when it is never set it reads false rather than null.
     */
    private boolean collected;
    /**
     * Null when unset, and readers reach name and headUrl through it, so check it first.
     */
    private MemberBean member;
    private List<MachinesBeanX> machines;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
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

    public String getShowPhone() {
        return showPhone;
    }

    public void setShowPhone(String showPhone) {
        this.showPhone = showPhone;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public List<MachinesBeanX> getMachines() {
        return machines;
    }

    public void setMachines(List<MachinesBeanX> machines) {
        this.machines = machines;
    }

    /**
     * Has the same fields as the owner-side MemberBean but is a distinct nested class.
     */
    public static class MemberBean {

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

    /**
     * Groups machines under one category code, with months kept as a list of integers.
     */
    public static class MachinesBeanX {

        private String category;
        private List<Integer> months;
        /**
         * Shares MachPhotoItmeBean with the owner-side bean, so machines from either bean can go
         * into the same Parcelable hand-off.
         */
        private List<MachPhotoItmeBean> machines;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<Integer> getMonths() {
            return months;
        }

        public void setMonths(List<Integer> months) {
            this.months = months;
        }

        public List<MachPhotoItmeBean> getMachines() {
            return machines;
        }

        public void setMachines(List<MachPhotoItmeBean> machines) {
            this.machines = machines;
        }
    }
}
