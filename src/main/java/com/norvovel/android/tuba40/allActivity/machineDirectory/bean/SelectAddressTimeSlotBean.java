/*
 * Describes one month as two independent halves, upper and lower, each with its own start text,
 * end text, running number and checked flag; year and month label the month itself. All members
 * are plain getters and setters, so any offset on the numbers is applied by whoever fills the
 * bean, not here. Both halves can be checked at once.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.bean;

/**
 * One month of the publishing period, split into an upper and a lower half with their dates and
 * running numbers (the server number plus one).
 */
public class SelectAddressTimeSlotBean {

    private String year;
    private String month;
    private String up_half_month;
    private String up_half_month_end;
    /**
     * An int, so a bean whose number was never set reports 0 here, the same as one set to 0.
     */
    private int up_number;
    /**
     * Selection of the upper half only; it starts false and does not depend on downChecked.
     */
    private boolean upChecked;
    private String down_half_month;
    private String down_half_month_end;
    /**
     * Same role as up_number for the lower half; the two numbers are not tied together here.
     */
    private int down_number;
    private boolean downChecked;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getUp_half_month() {
        return up_half_month;
    }

    public void setUp_half_month(String up_half_month) {
        this.up_half_month = up_half_month;
    }

    public String getUp_half_month_end() {
        return up_half_month_end;
    }

    public void setUp_half_month_end(String up_half_month_end) {
        this.up_half_month_end = up_half_month_end;
    }

    public int getUp_number() {
        return up_number;
    }

    public void setUp_number(int up_number) {
        this.up_number = up_number;
    }

    public boolean isUpChecked() {
        return upChecked;
    }

    public void setUpChecked(boolean upChecked) {
        this.upChecked = upChecked;
    }

    public String getDown_half_month() {
        return down_half_month;
    }

    public void setDown_half_month(String down_half_month) {
        this.down_half_month = down_half_month;
    }

    public String getDown_half_month_end() {
        return down_half_month_end;
    }

    public void setDown_half_month_end(String down_half_month_end) {
        this.down_half_month_end = down_half_month_end;
    }

    public int getDown_number() {
        return down_number;
    }

    public void setDown_number(int down_number) {
        this.down_number = down_number;
    }

    public boolean isDownChecked() {
        return downChecked;
    }

    public void setDownChecked(boolean downChecked) {
        this.downChecked = downChecked;
    }
}
