/*
 * Holds the display data for one calendar day: the day as text, a status string, a timestamp kept
 * as a String, a default text colour int and a lunar day string. All state is plain fields behind
 * getters and setters, with no validation or conversion. DateUtil.getLunar builds an instance and
 * sets just the lunar day string, so the other fields stay null, or 0 for the colour, until a
 * caller sets them.
 */
package com.norvovel.android.tuba40.selfbooking.bean;

public class DateInfo {
    /**
     * 日期:yyyy-MM-dd形式
     */
    private String displayDay;
    /**
     * 状态(default/onClick/onSelected/onOtherSelect)
     */
    private String status;
    /**
     * 时间戳
     */
    private String dateTimer;
    /**
     * 默认字体颜色
     */
    private int defTextColor;
    /**
     * 农历日期
     */
    private String nongliDate;

    public int getDefTextColor() {
        return defTextColor;
    }

    public void setDefTextColor(int defTextColor) {
        this.defTextColor = defTextColor;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public void setDisplayDay(String displayDay) {
        this.displayDay = displayDay;
    }

    public String getDateTimer() {
        return dateTimer;
    }

    public void setDateTimer(String dateTimer) {
        this.dateTimer = dateTimer;
    }

    public String getNongliDate() {
        return nongliDate;
    }

    public void setNongliDate(String nongliDate) {
        this.nongliDate = nongliDate;
    }
}
