package com.norvovel.android.tuba40.selfbooking.bean;

import java.util.List;

/**
 * One day of a provider's time table: the day, its status and the booked work of that day.
 */
public class TimeTableListBean {

    /**
     * Each entry in kalendars also carries its own date.
     */
    private String date;
    private String status;
    /**
     * Stays null unless set, so check for null before iterating.
     */
    private List<TimeTableKalendarsBean> kalendars;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<TimeTableKalendarsBean> getKalendars() {
        return kalendars;
    }

    public void setKalendars(List<TimeTableKalendarsBean> kalendars) {
        this.kalendars = kalendars;
    }
}
