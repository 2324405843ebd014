package com.norvovel.android.tuba40.ble;

/**
 * One reading of a sensor or T-box, posted on the EventBus: a position, and the arm depth and
 * angle worked out from the sensor's angle. Fields a device does not report are 0.
 */
public class Bleresult {

    private double latitude;
    private double longitude;
    /**
     * 深度
     */
    private double depth;
    private long time;
    /**
     * 角度
     */
    private double angle;

    /**
     * Arguments go latitude, longitude, depth, time, angle. The doubles are not checked against
     * each other, so a swapped pair still compiles and is stored as given.
     */
    public Bleresult(double latitude, double longitude, double depth, long time, double angle) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.depth = depth;
        this.time = time;
        this.angle = angle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getDepth() {
        return depth;
    }

    public long getTime() {
        return time;
    }

    public double getAngle() {
        return angle;
    }
}
