/*
 * Holds the owner-side detail of a machine owner. It carries location, contact and display
 * switches, login and registration counters, a member profile, machines grouped by category,
 * per-day free-time settings and an untyped list. The nested MemberBean, MachinesBeanX and
 * FreeConfsBean mirror the nested objects. MachinesBeanX reuses MachPhotoItmeBean, so each machine
 * here can be passed on as a Parcelable without conversion. Every field is set and read only
 * through plain accessors, so nothing here checks the YES or NO flags or the level value, and
 * fields stay null or false until set.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * Detail of a machine owner as the owner sees it: profile, machines by category, free-time settings
 * and the counters of the paid work-evidence service.
 */
public class MachinerDetailsForOwnerBean {

    /**
     * ORDINARY for an ordinary driver.
     */
    private String level;
    /**
     * The expiry is kept as text and is not parsed here.
     */
    private String expire;
    private String province;
    private String city;
    private String area;
    /**
     * YES or NO.
     */
    private String showPhone;
    /**
     * YES or NO.
     */
    private String autoRep;
    /**
     * The owner's own contact and mobile sit beside member.mobile. They are separate values, and
     * nothing here keeps them in step.
     */
    private String contact;
    private String mobile;
    /**
     * The counters are held as strings, so a reader must parse them before doing any arithmetic.
     */
    private String loginNum;
    private String registerNum;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean collected;
    private MemberBean member;
    private List<MachinesBeanX> machines;
    private List<FreeConfsBean> freeConfs;
    /**
     * The elements are typed as Object, so a reader has to check and cast each one.
     */
    private List<Object> servicerMulti;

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

    public String getAutoRep() {
        return autoRep;
    }

    public void setAutoRep(String autoRep) {
        this.autoRep = autoRep;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginNum() {
        return loginNum;
    }

    public void setLoginNum(String loginNum) {
        this.loginNum = loginNum;
    }

    public String getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(String registerNum) {
        this.registerNum = registerNum;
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

    public List<FreeConfsBean> getFreeConfs() {
        return freeConfs;
    }

    public void setFreeConfs(List<FreeConfsBean> freeConfs) {
        this.freeConfs = freeConfs;
    }

    public List<Object> getServicerMulti() {
        return servicerMulti;
    }

    public void setServicerMulti(List<Object> servicerMulti) {
        this.servicerMulti = servicerMulti;
    }

    @Override
    public String toString() {
        // Prints level, location, the two flags, the counters and machines. It leaves out contact,
        // mobile, collected, member, freeConfs and servicerMulti. MachinesBeanX has no toString of
        // its own, so each machine group prints as the default class name and hash. A null string
        // prints as 'null' inside the quotes, for example level='null'.
        return "MachinerDetailsForOwnerBean{" +
                "level='" + level + '\'' +
                ", expire='" + expire + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", showPhone='" + showPhone + '\'' +
                ", autoRep='" + autoRep + '\'' +
                ", loginNum='" + loginNum + '\'' +
                ", registerNum='" + registerNum + '\'' +
                ", machines=" + machines +
                '}';
    }

    /**
     * Profile of the account behind the owner: id, name, mobile and avatar url, all strings.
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
     * One category's machines. The category is a code string and months is a list of integers,
     * both passed through as set.
     */
    public static class MachinesBeanX {

        private String category;
        private List<Integer> months;
        /**
         * Reuses MachPhotoItmeBean, so a machine from this list can go straight into a Parcel or
         * an Intent.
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

    /**
     * Free-time setting of one day; status YES when free, with the categories that are free.
     */
    public static class FreeConfsBean {

        /**
         * Each of type, code, label and status stays null until set, and none of them is validated
         * here.
         */
        private String type;
        private String code;
        private String label;
        private String status;
        /**
         * The categories that are free on this day, each as a code and label pair. The list is
         * null when never set.
         */
        private List<CategorysBean> categorys;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<CategorysBean> categorys) {
            this.categorys = categorys;
        }

        /**
         * Has the same code and label shape as MachineTypeBean but no checked flag, so it cannot
         * hold picker selection state.
         */
        public static class CategorysBean {

            private String code;
            private String label;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
