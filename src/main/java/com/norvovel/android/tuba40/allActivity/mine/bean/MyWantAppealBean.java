package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One choice of the appeal form's drop-down lists (appeal type, appeal reason, business type):
 * the text shown and the code sent to the server.
 */
public class MyWantAppealBean {

    private String title;
    private String code;

    /**
     * Both values are fixed here and the class has no setters, so a different choice needs a new
     * instance.
     */
    public MyWantAppealBean(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }

    /**
     * The drop-down's ArrayAdapter shows each entry through toString, so it shows the title.
     */
    @Override
    public String toString() {
        return title;
    }
}
