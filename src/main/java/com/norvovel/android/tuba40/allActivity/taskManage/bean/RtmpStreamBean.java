/*
 * Carries one stream command: an id saying which stream it targets and a state, either STATE_OPEN
 * or STATE_CLOSE.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class RtmpStreamBean {

    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;

    int state;//状态， 1 = 开始推流， 2 = 停止推流
    int id;//用于标识推流路数


    /**
     * Takes id first and state second, the reverse of the field order.
     */
    public RtmpStreamBean(int id, int state) {
        this.state = state;
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public int getId() {
        return id;
    }
}
