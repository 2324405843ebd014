/*
 * Maps a JSON object whose upper-case keys BIZTYPES, CATEGORY and REASON are renamed by
 * @SerializedName onto two lists of CategoryListBean and one HarvesterListBean. A key absent from
 * the JSON leaves its field null.
 */
package com.norvovel.android.tuba40.allActivity.mine.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryAndReasonBean {

    @SerializedName("BIZTYPES")
    private List<CategoryListBean> biztypes;
    @SerializedName("CATEGORY")
    private List<CategoryListBean> category;
    @SerializedName("REASON")
    private HarvesterListBean appeal_reason;

    public List<CategoryListBean> getBiztypes() {
        return biztypes;
    }

    public void setBiztypes(List<CategoryListBean> biztypes) {
        this.biztypes = biztypes;
    }

    public List<CategoryListBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryListBean> category) {
        this.category = category;
    }

    public HarvesterListBean getAppeal_reason() {
        return appeal_reason;
    }

    public void setAppeal_reason(HarvesterListBean appeal_reason) {
        this.appeal_reason = appeal_reason;
    }

}
