/*
 * Carries the selectable reasons as a nested structure: REASON holds a list of children, each with
 * only a title string. The getters and setters do no checks, so any level can be null when it was
 * never set.
 */
package com.norvovel.android.tuba40.allActivity.signing.bean;

import java.util.List;

/**
 * The reasons that can be chosen for cancelling a guarantee agreement.
 */
public class AgreemenStrokeBean {

    private REASONBean REASON;

    public REASONBean getREASON() {
        return REASON;
    }

    public void setREASON(REASONBean REASON) {
        this.REASON = REASON;
    }

    public static class REASONBean {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
