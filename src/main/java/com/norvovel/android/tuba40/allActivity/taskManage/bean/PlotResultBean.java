package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * EventBus event posted when an evidence plot changes: created (type 1) or its work finished or
 * uploaded (type 2). The evidence lists refresh on it.
 */
public class PlotResultBean {

    /**
     * Id of the plot, when the poster knows it.
     */
    private String id;
    private int type;

    public PlotResultBean(int type) {
        this.type = type;
    }

    public PlotResultBean(String id, int type) {
        this.id = id;
        this.type = type;
    }

    /**
     * Stores the number as decimal text, so 42 becomes "42", matching ids given as strings.
     */
    public PlotResultBean(int id, int type) {
        this(String.valueOf(id), type);
    }
}
