/*
 * Holds the numeric limits for the sugarcane harvester's positioning check and work counting.
 * There are four float distance limits, a warning distance kept as text, a double distance limit,
 * an int angle and a front flag. Values pass through plain accessors, and toString prints all
 * eight fields for logging.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.bean;

/**
 * Limits for the sugarcane harvester's positioning check and work counting, as set on the server
 * and kept locally.
 */
public class SugarcaneScissorsParamsBean {

    /**
     * The float limits default to 0.0 when never set, so a check against an unset limit compares
     * with zero.
     */
    private float maxDistance;
    private float avgDistance;
    private float maxDistanceAvg;
    private float avgDistanceAvg;
    /**
     * Kept as text; readers parse it as a float.
     */
    private String warningDistance;
    /**
     * Limit for the distance from the last counted position to the present one.
     */
    private double distance;
    /**
     * The angle is an int, and no unit conversion happens here.
     */
    private int angle;
    /**
     * Primitive, so it defaults to false.
     */
    private boolean front;

    public float getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    public float getAvgDistance() {
        return avgDistance;
    }

    public void setAvgDistance(float avgDistance) {
        this.avgDistance = avgDistance;
    }

    public float getMaxDistanceAvg() {
        return maxDistanceAvg;
    }

    public void setMaxDistanceAvg(float maxDistanceAvg) {
        this.maxDistanceAvg = maxDistanceAvg;
    }

    public float getAvgDistanceAvg() {
        return avgDistanceAvg;
    }

    public void setAvgDistanceAvg(float avgDistanceAvg) {
        this.avgDistanceAvg = avgDistanceAvg;
    }

    public String getWarningDistance() {
        return warningDistance;
    }

    public void setWarningDistance(String warningDistance) {
        this.warningDistance = warningDistance;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public boolean isFront() {
        return front;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    @Override
    public String toString() {
        // Only warningDistance is quoted, because it is the only string field. A fresh instance
        // prints maxDistance=0.0, distance=0.0, angle=0, front=false and warningDistance='null'.
        return "SugarcaneScissorsParamsBean{" +
                "maxDistance=" + maxDistance +
                ", avgDistance=" + avgDistance +
                ", maxDistanceAvg=" + maxDistanceAvg +
                ", avgDistanceAvg=" + avgDistanceAvg +
                ", warningDistance='" + warningDistance + '\'' +
                ", distance=" + distance +
                ", angle=" + angle +
                ", front=" + front +
                '}';
    }
}
