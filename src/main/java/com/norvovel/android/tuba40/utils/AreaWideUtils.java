/*
 * Keeps a running worked area from a stream of GPS fixes by counting grid cells of GRID_BASE
 * degrees that the machine sweeps between fixes. handleRealTimeArea must be fed fixes in order:
 * the first call only stores an anchor, and each later accepted fix builds a quadrilateral from
 * the previous fix and this one, widened by machineWidth across the line of travel. Cells whose
 * centre lies inside that shape are added to locationSet, and each add that returns true adds
 * baseArea to area. The fields firstBean, the base distances, locationSet and area persist across
 * calls, and getArea reads the total.
 */
package com.norvovel.android.tuba40.utils;

import android.location.Location;

import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SimpleTrackPointBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * 实时计算作业面积
 *
 */
public class AreaWideUtils {

    /**
     * 机器宽度
     */
    private double machineWidth = 2.2;
    /**
     * 基准纬度距离
     */
    float baseLatDistance = 0f;
    /**
     * 基准经度距离
     */
    float baseLonDistance = 0f;
    /**
     * 基准面积
     */
    float baseArea = 0f;


    /**
     * Grid cell size in degrees of latitude or longitude; also the step used to measure the metre
     * size of one cell.
     */
    private final static double GRID_BASE = 0.000001;
    /**
     * Running total in square metres, built only from whole cells multiplied by baseArea.
     */
    private float area = 0;

    /**
     * Cells already counted, keyed by the cell's lower-left latitude and longitude; a cell whose
     * add returns false is not counted again.
     */
    private LinkedHashSet<SimpleTrackPointBean> locationSet = new LinkedHashSet<>();


    /**
     * Six-decimal format with US symbols, so the decimal separator is always a point and the text
     * parses back through Float.valueOf; both constructors set HALF_UP rounding on it.
     */
    private final DecimalFormat normalDf = new DecimalFormat("#.000000", DecimalFormatSymbols.getInstance(Locale.US));

    public AreaWideUtils() {
        area = 0;
        normalDf.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * The int parameter means this constructor only accepts whole-metre widths; use
     * setMachineWidth for fractional values such as the 2.2 default.
     */
    public AreaWideUtils(int machineWidth) {
        this.machineWidth = machineWidth;
        area = 0;
        normalDf.setRoundingMode(RoundingMode.HALF_UP);

    }

    public void setMachineWidth(double machineWidth) {
        this.machineWidth = machineWidth;
    }

    /**
     * Previous accepted fix; null until the first call, after which it only moves forward once a
     * full area step has run.
     */
    private Location firstBean = null;

    /**
     * 实时计算面积，根据gps点(经纬度)计算面积，根据两个三角形面积相加比较(<=)得出有几个栅格点再进行累加
     *
     */
    public void handleRealTimeArea(Location todayResultRecordBean) {
        // The first fix has no partner to form a strip with, so it only becomes the anchor.
        if (firstBean == null) {
            firstBean = todayResultRecordBean;
            return;
        }
        // Stationary fixes are dropped without moving the anchor.
        if (todayResultRecordBean.getSpeed() == 0) {
            return;
        }
        // A repeated position would make the atan argument 0/0 (NaN) below, so it is skipped.
        if (todayResultRecordBean.getLatitude() == firstBean.getLatitude()
                && todayResultRecordBean.getLongitude() == firstBean.getLongitude()) {
            return;
        }

        double initLatitude = todayResultRecordBean.getLatitude();
        double initLongitude = todayResultRecordBean.getLongitude();

        // Cell sizes are measured once at the current fix and then reused; they are recomputed
        // only while one of them is still zero.
        if (baseLatDistance == 0 || baseLonDistance == 0 || baseArea == 0) {
            float[] lonDistanceResult = new float[3];
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            // baseLonDistance receives the metres covered by a GRID_BASE step in latitude, and
            // baseLatDistance below the metres for a step in longitude.
            Location.distanceBetween(initLatitude, initLongitude, initLatitude + GRID_BASE, initLongitude, lonDistanceResult);
            if (lonDistanceResult[0] > 0) {
                baseLonDistance = lonDistanceResult[0];
            }
            // Rounded to two decimals; roughly 111,320 m per degree of latitude gives about 0.111
            // m per cell, stored as 0.11.
            baseLonDistance = Float.valueOf(df.format(baseLonDistance));
            float[] latDistanceResult = new float[3];
            Location.distanceBetween(initLatitude, initLongitude, initLatitude, initLongitude + GRID_BASE, latDistanceResult);
            if (latDistanceResult[0] > 0) {
                baseLatDistance = latDistanceResult[0];
            }
            baseLatDistance = Float.valueOf(df.format(baseLatDistance));
            LogUtil.eSuper("baseLonDistance:" + baseLonDistance + "   baseLatDistance:" + baseLatDistance);
            // Area of one cell in square metres; at latitude 60 a longitude step of about 0.056 m
            // rounds to 0.06, giving 0.11 × 0.06 = 0.0066.
            baseArea = baseLatDistance * baseLonDistance;
        }


        // Heading measured from north: the degree ratio dLon/dLat is scaled into metres by the
        // cell sizes, so atan returns an angle between -90 and 90 degrees.
        double tanAngle = Math.atan((todayResultRecordBean.getLongitude() - firstBean.getLongitude()) / (todayResultRecordBean.getLatitude() - firstBean.getLatitude()) * (baseLatDistance / baseLonDistance));

        // Only magnitudes are kept; which way the offsets go is decided by the quadrant test
        // further down.
        double cos = Math.abs(Math.cos(tanAngle));
        double sin = Math.abs(Math.sin(tanAngle));

        com.cjt2325.cameralibrary.util.LogUtil.i("firstCos" + cos + "  firstSin" + sin);

        // Cells needed to cover the machine width across the track; heading due north gives cos 1,
        // so 2.2 m over 0.11 m cells needs roughly 20 longitude cells.
        int stepLat = (int) Math.ceil(machineWidth * cos / baseLatDistance);
        int stepLon = (int) Math.ceil(machineWidth * sin / baseLonDistance);
        // left and right both return number / 2, so an odd count such as 21 gives 10 cells on each
        // side.
        int up = left(stepLon);
        int down = right(stepLon);
        int left = left(stepLat);
        int right = right(stepLat);
        int up2 = left(stepLon);
        int down2 = right(stepLon);
        int left2 = left(stepLat);
        int right2 = right(stepLat);
        // Cell counts are turned back into degree offsets around each fix.
        double bPix = Math.abs(up * GRID_BASE);
        double aPix = Math.abs(down * GRID_BASE);
        double cPix = Math.abs(left * GRID_BASE);
        double dPix = Math.abs(right * GRID_BASE);
        double b2Pix = Math.abs(up2 * GRID_BASE);
        double a2Pix = Math.abs(down2 * GRID_BASE);
        double c2Pix = Math.abs(left2 * GRID_BASE);
        double d2Pix = Math.abs(right2 * GRID_BASE);
        double a1 = firstBean.getLatitude() - bPix;
        double a2 = firstBean.getLatitude() + aPix;
        double a3;
        double a4;

        // When latitude and longitude both rise or both fall, the perpendicular to the track runs
        // the other way in longitude, so the offsets swap sign.
        if ((todayResultRecordBean.getLongitude() > firstBean.getLongitude() && todayResultRecordBean.getLatitude() > firstBean.getLatitude())
                || (firstBean.getLongitude() > todayResultRecordBean.getLongitude() && firstBean.getLatitude() > todayResultRecordBean.getLatitude()))

        {
            a3 = firstBean.getLongitude() + cPix;
            a4 = firstBean.getLongitude() - dPix;
        } else {
            a3 = firstBean.getLongitude() - cPix;
            a4 = firstBean.getLongitude() + dPix;
        }


        double b1 = todayResultRecordBean.getLatitude() - b2Pix;
        double b2 = todayResultRecordBean.getLatitude() + a2Pix;
        double b3;
        double b4;

        if ((todayResultRecordBean.getLongitude() > firstBean.getLongitude() && todayResultRecordBean.getLatitude() > firstBean.getLatitude())
                || (firstBean.getLongitude() > todayResultRecordBean.getLongitude() && firstBean.getLatitude() > todayResultRecordBean.getLatitude())) {
            b3 = todayResultRecordBean.getLongitude() + c2Pix;
            b4 = todayResultRecordBean.getLongitude() - d2Pix;
        } else
            {
                b3 = todayResultRecordBean.getLongitude() - c2Pix;
                b4 = todayResultRecordBean.getLongitude() + d2Pix;
            }

        // Bounding box of the four corners limits the grid scan below.
        double minLatitude = getMin(a1, a2, b1, b2);
        double maxLatitude = getMax(a1, a2, b1, b2);
        double minLongitude = getMin(a3, a4, b3, b4);
        double maxLongitude = getMax(a3, a4, b3, b4);


        // Corners 1 and 2 flank the current fix, 3 and 4 the previous fix, so 1-2-3-4 walks around
        // the swept strip.
        Location latLng1 = new Location("");
        latLng1.setLatitude(b2);
        latLng1.setLongitude(b4);

        Location latLng2 = new Location("");
        latLng2.setLatitude(b1);
        latLng2.setLongitude(b3);

        Location latLng3 = new Location("");
        latLng3.setLatitude(a1);
        latLng3.setLongitude(a3);

        Location latLng4 = new Location("");
        latLng4.setLatitude(a2);
        latLng4.setLongitude(a4);

        DecimalFormat df = new DecimalFormat("#.00");
        // s1 to s4 are the sides in order around the shape; s5 is the diagonal from corner 4 to
        // corner 2.
        float s1 = latLng1.distanceTo(latLng2);
        float s2 = latLng2.distanceTo(latLng3);
        float s3 = latLng3.distanceTo(latLng4);
        float s4 = latLng4.distanceTo(latLng1);
        float s5 = latLng4.distanceTo(latLng2);

        // Heron's formula on triangles 1-4-2 and 2-3-4 gives the quadrilateral area i.
        float p1 = (s1 + s4 + s5) * 0.5f;
        float p2 = (s2 + s3 + s5) * 0.5f;
        double i = Math.sqrt(p1 * (p1 - s1) * (p1 - s4) * (p1 - s5)) + Math.sqrt(p2 * (p2 - s2) * (p2 - s3) * (p2 - s5));
        // When both semi-perimeters match to two decimals, the product of two adjacent sides s1 ×
        // s2 is used instead of the Heron sum.
        boolean b = df.format(p1).equals(df.format(p2));
        double s = b ? s1 * s2 : i;
        float realA = Float.valueOf(normalDf.format(s));
        int addNum = 0;
        // The small epsilon keeps the last row and column when floating-point steps land just past
        // the maximum; each cell is tested at its centre.
        for (double z = minLatitude; z <= maxLatitude + 0.00000001; z += GRID_BASE) {
            for (double j = minLongitude; j <= maxLongitude + 0.00000001; j += GRID_BASE) {
                Location pathPlanningBean = new Location("");
                pathPlanningBean.setLatitude((z + GRID_BASE / 2));
                pathPlanningBean.setLongitude(j + GRID_BASE / 2);

                float as1 = pathPlanningBean.distanceTo(latLng1);
                float as2 = pathPlanningBean.distanceTo(latLng2);
                float as3 = pathPlanningBean.distanceTo(latLng3);
                float as4 = pathPlanningBean.distanceTo(latLng4);

                // A point inside the shape splits it into four triangles (one per side) whose
                // areas add up to the shape's area; a point outside gives a larger sum.
                float ap1 = (as1 + as2 + s1) / 2f;
                float ap2 = (as2 + as3 + s2) / 2f;
                float ap3 = (as3 + as4 + s3) / 2f;
                float ap4 = (as4 + as1 + s4) / 2f;

                float tempAs1 = (float) Math.sqrt(ap1 * (ap1 - as1) * (ap1 - as2) * (ap1 - s1));
                float tempAs2 = (float) Math.sqrt(ap2 * (ap2 - as2) * (ap2 - as3) * (ap2 - s2));
                float tempAs3 = (float) Math.sqrt(ap3 * (ap3 - as3) * (ap3 - as4) * (ap3 - s3));
                float tempAs4 = (float) Math.sqrt(ap4 * (ap4 - as4) * (ap4 - as1) * (ap4 - s4));

                float ss = tempAs1 + tempAs2 + tempAs3 + tempAs4;

                if (tempAs1 == 0 || tempAs2 == 0 || tempAs3 == 0 || tempAs4 == 0) {
                    com.cjt2325.cameralibrary.util.LogUtil.i("三角形为0");
                }


                // A cell counts when the rounded sum does not exceed the shape area or lies within
                // 0.05 m² of it.
                if (Float.valueOf(normalDf.format(ss)) <= realA || Math.abs(ss - realA) <= 0.05) {
                    boolean add = locationSet.add(new SimpleTrackPointBean(z, j));
                    if (add) {
                        addNum++;
                    }
                }
            }
        }
        // The anchor moves only after a complete step, so skipped fixes leave the previous one in
        // place.
        area = area + addNum * baseArea;
        firstBean = todayResultRecordBean;
        LogUtil.eSuper("areaResult:" + area);
    }

    /**
     * Both branches return number / 2 with integer division, so any input gives its half rounded
     * toward zero.
     */
    private int left(int number) {
        if (number % 2 == 0) {
            return number / 2;
        } else {
            return number / 2;
        }
    }

    private int right(int number) {
        if (number % 2 == 0) {
            return number / 2;
        } else {
            return number / 2;
        }
    }

    /**
     * Returns 0 for no values; every call here passes four corner coordinates.
     */
    private double getMin(double... numbers) {
        if (numbers == null || numbers.length == 0) {
            return 0;
        } else {
            double min = Double.MAX_VALUE;
            for (double number : numbers) {
                min = Math.min(number, min);
            }
            return min;
        }
    }

    private double getMax(double... numbers) {
        if (numbers == null || numbers.length == 0) {
            return 0;
        } else {
            double max = -Double.MAX_VALUE;
            for (double number : numbers) {
                max = Math.max(number, max);
            }
            return max;
        }
    }


    /**
     * Total area in square metres since construction; nothing in the class resets it.
     */
    public float getArea() {
        return area;
    }
}
