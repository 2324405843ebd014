/*
 * Holds one farmer as decoded from the farmer directory list and self requests: identity and
 * thumbnail, the call and collected flags, the member's contact data, and lists of crops and flow
 * stages. Every field is a plain mutable property with no default. Lists and nested beans are
 * therefore null until set, and the boolean flags start false.
 */
package com.norvovel.android.tuba40.allFragment.farmerDirectory.bean;

import java.util.List;

/**
 * One farmer in the farmer directory.
 */
public class FarmerDirectoryListBean {

    private String id;
    private String thumbUrl;
    /**
     * YES when the farmer does not want phone calls.
     */
    private String noCall;
    /**
     * Set from the response and writable afterwards through setCollected; false until set.
     */
    private boolean collected;
    /**
     * Local: the farmer is the current member.
     */
    private boolean self;
    /**
     * Null until set, so callers reading the name or mobile number must check it first.
     */
    private MemberBean member;
    /**
     * Null until set. Each crop keeps its acre and unit as separate strings.
     */
    private List<CropsBean> crops;
    /**
     * Null until set. Each flow pairs a stage with a status code and its display title.
     */
    private List<FlowsBean> flows;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getNoCall() {
        return noCall;
    }

    public void setNoCall(String noCall) {
        this.noCall = noCall;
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

    public List<CropsBean> getCrops() {
        return crops;
    }

    public void setCrops(List<CropsBean> crops) {
        this.crops = crops;
    }

    public List<FlowsBean> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowsBean> flows) {
        this.flows = flows;
    }

    /**
     * Member data of this directory: name, mobile and head image. Unlike the machine directory's
     * member bean, it has no id.
     */
    public static class MemberBean {

        private String name;
        private String mobile;
        private String headUrl;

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
     * Acre is a string, so a value such as "12.5" must be parsed before any arithmetic; the unit
     * is kept apart from it.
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

    public static class FlowsBean {

        private String stage;
        private String status;
        private String statusTitle;

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusTitle() {
            return statusTitle;
        }

        public void setStatusTitle(String statusTitle) {
            this.statusTitle = statusTitle;
        }
    }
}
