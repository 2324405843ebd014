/*
 * Holds one scheduled time slot, with its epoch millis, its display text and its 1-based position,
 * and reports how long remains until it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.io.Serializable;

public class TimeSpanItem  implements Serializable{

    private static final long serialVersionUID = 2636388259266364051L;

    /**
     * 时间戳
     */
    private long timestamp;

    /**
     * 展示文字
     */
    private String timeText;

    /**
     * 计数
     */
    private int count;

    public TimeSpanItem(long timestamp, String timeText, int count) {
        this.timestamp = timestamp;
        this.timeText = timeText;
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Gives the milliseconds from now until timestamp, clamped to 0 once the slot has passed, so
     * the result is never negative; for example, a slot 90 s away gives 90000.
     */
    public long getDelayTime(){
        long delay = timestamp - System.currentTimeMillis();
        return delay < 0 ? 0 : delay;
    }
}
