package com.norvovel.android.tuba40.allActivity.mine.bean;

import java.util.List;

/**
 * A titled node of the appeal lookup tree: the REASON node holds the appeal reasons as its
 * children, each with a title and a code.
 */
public class HarvesterListBean {

    private String title;
    private String code;
    /**
     * Same type as the node itself, so the tree can nest to any depth. A leaf may hold null here,
     * so check before walking it.
     */
    private List<HarvesterListBean> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<HarvesterListBean> getChildren() {
        return children;
    }

    public void setChildren(List<HarvesterListBean> children) {
        this.children = children;
    }
}
