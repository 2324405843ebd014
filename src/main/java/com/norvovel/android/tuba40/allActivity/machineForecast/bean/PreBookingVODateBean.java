/*
 * Pairs a date's display text with a checked flag. The only constructor requires both values, so
 * every instance starts explicitly set and the setters change it later.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

public class PreBookingVODateBean {
    String date_text;
    boolean ischeckdate;

    public String getDate_text() {
        return date_text;
    }

    public void setDate_text(String date_text) {
        this.date_text = date_text;
    }

    public boolean isIscheckdate() {
        return ischeckdate;
    }

    public void setIscheckdate(boolean ischeckdate) {
        this.ischeckdate = ischeckdate;
    }

    public PreBookingVODateBean(String date_text, boolean ischeckdate) {
        this.date_text = date_text;
        this.ischeckdate = ischeckdate;
    }
}
