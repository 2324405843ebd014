/*
 * Holds one option category as a list of child entries, each a plain id and title pair with
 * getters and setters.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting.bean;

import java.util.List;

/**
 * A category of base options with its child options.
 */
public class QueryOptionBean {

    /**
     * The list is stored and returned as the same object, and it is null until set rather than
     * empty.
     */
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
