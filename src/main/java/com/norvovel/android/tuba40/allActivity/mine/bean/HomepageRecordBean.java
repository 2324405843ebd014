package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One row of the homepage record table: the item type and its counts. Tables of four columns
 * leave name5 empty.
 */
public class HomepageRecordBean {

    private String name1;
    private String name2;
    private String name3;
    private String name4;
    /**
     * Null when built with the four-argument constructor, so check it before showing it.
     */
    private String name5;

    public HomepageRecordBean(String name1, String name2, String name3, String name4) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
    }

    public HomepageRecordBean(String name1, String name2, String name3, String name4, String name5) {
        // Chains to the four-argument constructor, so the first four fields are set in one place.
        this(name1, name2, name3, name4);
        this.name5 = name5;
    }

    public String getName1() {
        return name1;
    }

    public String getName2() {
        return name2;
    }

    public String getName3() {
        return name3;
    }

    public String getName4() {
        return name4;
    }

    public String getName5() {
        return name5;
    }
}
