package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests to watch work live streams: those the member sent (apply) and those sent to the member
 * (deal). Both lists start empty so a new instance can be filled in place.
 */
public class LiveBroadcastApplyInfoBean {

    /**
     * A setter given null replaces the starting empty list, so the getters can still return null
     * after a set.
     */
    private List<DealAndApply> apply = new ArrayList<>();
    private List<DealAndApply> deal = new ArrayList<>();

    public List<DealAndApply> getApply() {
        return apply;
    }

    public void setApply(List<DealAndApply> apply) {
        this.apply = apply;
    }

    public List<DealAndApply> getDeal() {
        return deal;
    }

    public void setDeal(List<DealAndApply> deal) {
        this.deal = deal;
    }

    /**
     * One request; status 0 is waiting, 1 agreed and any other value refused.
     */
    public static class DealAndApply {

        private String id;
        /**
         * An int, so a request built without a status reads as 0, waiting.
         */
        private int status;
        /**
         * Phone of the member asked.
         */
        private String mobile;
        /**
         * Phone of the member asking.
         */
        private String amobile;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAmobile() {
            return amobile;
        }

        public void setAmobile(String amobile) {
            this.amobile = amobile;
        }
    }
}
