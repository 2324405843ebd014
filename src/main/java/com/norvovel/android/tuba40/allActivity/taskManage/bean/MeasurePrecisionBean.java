package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import android.location.Location;

import java.util.List;

/**
 * One fix of a GPS precision measurement: its index, the fix itself, its distances in metres to
 * every other fix, and the largest and mean of those distances.
 */
public class MeasurePrecisionBean {

    private int index;
    /**
     * May be null. toString then prints empty latitude and longitude.
     */
    private Location location;
    /**
     * Distances in metres to every other fix. It has no getter and is only printed.
     */
    private List<Float> list;
    /**
     * Set by the caller, not derived here. For distances 2.0 and 4.0 the max is 4.0 and the mean
     * 3.0.
     */
    private float maxDistance;
    private float meanDistance;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setList(List<Float> list) {
        this.list = list;
    }

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public float getMeanDistance() {
        return meanDistance;
    }

    public void setMeanDistance(float meanDistance) {
        this.meanDistance = meanDistance;
    }

    /**
     * Written to the measurement log, one line per fix.
     */
    @Override
    public String toString() {
        // A null list prints as "null".
        return "index:" + index
                + "   lat:" + (location == null ? "" : location.getLatitude())
                + "   lon:" + (location == null ? "" : location.getLongitude())
                + "   max:" + maxDistance
                + "   mean:" + meanDistance
                + "   distances:" + list;
    }
}
