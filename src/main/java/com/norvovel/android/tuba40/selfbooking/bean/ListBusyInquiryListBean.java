/*
 * Holds two lists of HarvesterListBean, which Gson fills from the JSON keys HARVESTER and WORKER.
 * Both lists share one element type, and each stays null when its key is absent from the parsed
 * JSON.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListBusyInquiryListBean {

    @SerializedName("HARVESTER")
    private List<HarvesterListBean> harvester;
    @SerializedName("WORKER")
    private List<HarvesterListBean> worker;

    public List<HarvesterListBean> getHarvester() {
        return harvester;
    }

    public void setHarvester(List<HarvesterListBean> harvester) {
        this.harvester = harvester;
    }

    public List<HarvesterListBean> getWorker() {
        return worker;
    }

    public void setWorker(List<HarvesterListBean> worker) {
        this.worker = worker;
    }

}
