/*
 * Holds one work-time fix: a private copy of the Location, its GCJ coordinates from
 * LocationConverter, a supplied time, a working flag and a correctness flag. Records are built
 * only through fromLocation, read through getters, and written by toUploadStr in the
 * pipe-delimited form that WorkAreaDelayCalculator.handleGpsLocation(String) parses.
 */
package com.norvovel.android.tuba40.work;

import android.location.Location;
import android.util.Pair;

import com.torvelio.base.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressWarnings("all")
public class WorkLocationRecord {
    private static DecimalFormat normalDf = new DecimalFormat("0.000000", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * No locale is given, so the decimal separator in getFormattedSpeedStr follows the device
     * default.
     */
    private static DecimalFormat normalDf2 = new DecimalFormat("0.0");

    private Location mLocation;

    private double mLatGcj;
    private double mLonGcj;

    /**
     * Not set by fromLocation: it stays 0 until setAngle and is kept apart from the Location's
     * bearing.
     */
    private float mAngle;
    /**
     * The time passed to fromLocation, kept apart from the Location's own time that getMillTime
     * returns.
     */
    private long sysTime;


    private boolean mIsWorking;
    //数据是否正确
    boolean correctlyWork = true;

    private WorkLocationRecord() {
    }

    public static WorkLocationRecord fromLocation(long gpsTime, Location location, boolean isWork) {
        Pair<Double, Double> latLonGcj = LocationConverter.convertGpsToGcj(location);
        WorkLocationRecord r = new WorkLocationRecord();
        // Copy constructor, so later changes to the caller's Location, such as the in-place
        // rounding done by WorkAreaDelayCalculator, do not alter this record.
        r.mLocation = new Location(location);
        r.mIsWorking = isWork;
        r.sysTime = gpsTime;
        r.mLatGcj = latLonGcj.first;
        r.mLonGcj = latLonGcj.second;
        return r;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float mAngle) {
        this.mAngle = mAngle;
    }

    public Location getLocation() {
        return mLocation;
    }

    public double getLatGps() {
        return mLocation.getLatitude();
    }

    public double getLonGps() {
        return mLocation.getLongitude();
    }

    public double getLatGcj() {
        return mLatGcj;
    }

    public double getLonGcj() {
        return mLonGcj;
    }

    public double getSpeed() {
        return mLocation.getSpeed();
    }

    public String getFormattedSpeedStr() {
        return "速度: " + normalDf2.format(getSpeed()) + " m/s";
    }

    public double getBearing() {
        return mLocation.getBearing();
    }

    public long getMillTime() {
        return mLocation.getTime();
    }

    public double getAltitude() {
        return mLocation.getAltitude();
    }

    public boolean isWorking() {
        return mIsWorking;
    }

    public boolean isCorrectlyWork() {
        return correctlyWork;
    }

    public void setCorrectlyWork(boolean correctlyWork) {
        this.correctlyWork = correctlyWork;
    }

    /**
     * Latitude and longitude are written unrounded, and bearing, speed and altitude rounded to six
     * decimals. The time and then 1 or 0 for correctlyWork follow. The first six fields match what
     * handleGpsLocation(String) reads, and it ignores the seventh.
     */
    public String toUploadStr() {
        return mLocation.getLatitude()
                + "|" + mLocation.getLongitude()
                + "|" + StringUtils.strToDouble(normalDf.format(mLocation.getBearing()))
                + "|" + StringUtils.strToDouble(normalDf.format(mLocation.getSpeed()))
                + "|" + StringUtils.strToDouble(normalDf.format(mLocation.getAltitude()))
                + "|" + getMillTime() + "|" + (isCorrectlyWork() ? 1 : 0);
    }
}
