/*
 * Carries one selectable city as an id and a name, plus its districts as a flat list of id and
 * name pairs, through plain getters and setters with no checks; children may be null until set.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

import java.util.List;

/**
 * A city that can still be chosen for publishing, with its districts.
 */
public class QuerySelableAreasBean {

    private String id;
    private String name;
    private List<ChildrenBean> children;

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

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * A district of the city, identified by id and name only, with no selection state of its own.
     */
    public static class ChildrenBean {

        private String id;
        private String name;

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
    }
}
