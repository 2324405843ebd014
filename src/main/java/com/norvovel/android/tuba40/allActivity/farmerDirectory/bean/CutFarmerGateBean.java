/*
 * Each list field and the member are left uninitialised, so a reply without them leaves the getter
 * returning null rather than an empty list; callers must check before iterating. Only collected, a
 * primitive, has a value (false) when unset. FarmerDirectoryDetailsPresenter hands the object
 * unchanged to the view's farmerDetailSucc.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * Detail of one farmer in the farmer directory: profile, lands, crops, the work stages of the
 * season and the photo album.
 */
public class CutFarmerGateBean {

    /**
     * YES when the farmer does not want phone calls.
     */
    private String noCall;
    /**
     * YES when the farmer does not want chat messages.
     */
    private String noChat;
    /**
     * A primitive flag, unlike noCall and noChat, which are strings compared by their text.
     */
    private boolean collected;
    /**
     * Null if the reply has no member.
     */
    private MemberBean member;
    /**
     * Lands in reply order; each entry is an address, not an area size.
     */
    private List<LandsBean> lands;
    /**
     * Crops with their acreage held as text.
     */
    private List<CropsBean> crops;
    /**
     * Plain strings, the only list here not wrapped in a nested type.
     */
    private List<String> ploughOpts;
    /**
     * Stages kept in the order the reply lists them.
     */
    private List<FlowsBean> flows;
    /**
     * Albums of the farmer, each with its own pictures.
     */
    private List<AlbumsBean> albums;

    public String getNoCall() {
        return noCall;
    }

    public void setNoCall(String noCall) {
        this.noCall = noCall;
    }

    public String getNoChat() {
        return noChat;
    }

    public void setNoChat(String noChat) {
        this.noChat = noChat;
    }

    /**
     * Boolean getter named isCollected; it reads false when the reply omits the value.
     */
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

    public List<LandsBean> getLands() {
        return lands;
    }

    public void setLands(List<LandsBean> lands) {
        this.lands = lands;
    }

    public List<CropsBean> getCrops() {
        return crops;
    }

    public void setCrops(List<CropsBean> crops) {
        this.crops = crops;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this object.
     */
    public List<String> getPloughOpts() {
        return ploughOpts;
    }

    public void setPloughOpts(List<String> ploughOpts) {
        this.ploughOpts = ploughOpts;
    }

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowsBean> flows) {
        this.flows = flows;
    }

    public List<AlbumsBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumsBean> albums) {
        this.albums = albums;
    }

    /**
     * Identity and contact fields of the farmer, all strings and null when absent.
     */
    public static class MemberBean {

        private String id;
        private String name;
        private String mobile;
        /**
         * Stored as a plain string; no check is made here that it is a valid URL.
         */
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
     * One plot's location, from province down to village, plus addr as free text; each level is a
     * separate string, so any one of them may be missing.
     */
    public static class LandsBean {

        private String province;
        private String city;
        private String area;
        private String town;
        private String village;
        private String addr;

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
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getVillage() {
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
    }

    /**
     * acre holds the area as text, with its unit in a separate field; parse acre before any
     * arithmetic.
     */
    public static class CropsBean {

        private String name;
        private String acre;
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAcre() {
            return acre;
        }

        public void setAcre(String acre) {
            this.acre = acre;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * One work stage of the farmer's season; status ON or OFF.
     */
    public static class FlowsBean {

        private String id;
        private String stage;
        private String opt;
        /**
         * status is text, so its ON and OFF values must be compared with equals.
         */
        private String status;
        private String statusTitle;
        private String expln;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Any string is accepted; nothing here restricts it to ON or OFF.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public void setStatusTitle(String statusTitle) {
            this.statusTitle = statusTitle;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }
    }

    /**
     * An album has its own url and expln as well as a list of pictures; pics may be null like
     * every list in this class.
     */
    public static class AlbumsBean {

        private String id;
        private String url;
        private String expln;
        /**
         * createTime is kept as received text, not parsed into a date.
         */
        private String createTime;
        private List<PicsBean> pics;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExpln() {
            return expln;
        }

        public void setExpln(String expln) {
            this.expln = expln;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Null when the album reply carries no pictures.
         */
        public List<PicsBean> getPics() {
            return pics;
        }

        public void setPics(List<PicsBean> pics) {
            this.pics = pics;
        }

        /**
         * One picture of an album, identified only by its url.
         */
        public static class PicsBean {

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
