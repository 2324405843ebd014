package com.norvovel.android.tuba40.allActivity.patrolField;

import java.io.Serializable;

/**
 * One point of a patrol track. Coordinates and the fix time are kept as text, the way the records
 * are sent and stored; readers parse lat and lon back into numbers. Fields are public, like the
 * record that holds the track.
 */
public class MyLocation implements Serializable {

    public String lat;
    public String lon;
    /**
     * Time of the fix, epoch milliseconds as text.
     */
    public String time;

    /**
     * Values are kept exactly as given, with no parsing. A malformed lat or lon only fails where a
     * reader parses it back.
     */
    public MyLocation(String lat, String lon, String time) {
        this.lat = lat;
        this.lon = lon;
        this.time = time;
    }
}
