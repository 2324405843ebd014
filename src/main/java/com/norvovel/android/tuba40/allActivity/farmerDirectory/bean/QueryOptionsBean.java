/*
 * Holds the option lists of the farmer directory query: the smallest acreage as text, the crop
 * names, and the business statuses as code and label pairs. Each value passes through plain
 * accessors.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

import java.util.List;

/**
 * Options of the farmer directory: crops, the smallest acreage and the business statuses.
 */
public class QueryOptionsBean {

    /**
     * Kept as text, so a reader must parse it before comparing acreages.
     */
    private String leastAcre;
    private List<String> crops;
    private List<BizStatusBean> bizStatus;

    public String getLeastAcre() {
        return leastAcre;
    }

    public void setLeastAcre(String leastAcre) {
        this.leastAcre = leastAcre;
    }

    public List<String> getCrops() {
        return crops;
    }

    public void setCrops(List<String> crops) {
        this.crops = crops;
    }

    public List<BizStatusBean> getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(List<BizStatusBean> bizStatus) {
        this.bizStatus = bizStatus;
    }

    /**
     * Each business status pairs a code with its display label, and both stay null until set.
     */
    public static class BizStatusBean {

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
