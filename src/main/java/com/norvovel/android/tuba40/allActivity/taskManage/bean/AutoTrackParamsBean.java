/*
 * Carries a fixed set of numeric parameters, every one a private double that has no setter, so
 * values other than 0.0 can only be written by code that sets private fields reflectively. The
 * fields fall into scalar interval, time and speed values, a numbered width series, a _12 trio,
 * depth values, a width series with a g suffix, and two thresholds with their own comments.
 * Nothing here computes or checks the values; callers read them through the getters, and toString
 * prints them all for logs.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class AutoTrackParamsBean {
    /**
     * Scalar values used as they come; a zero means either an explicit zero or a value that was
     * never filled, and the getters cannot tell the two apart.
     */
    private double p_interval;
    private double v_interval;
    private double v_time;
    private double speed;
    private double f_time;
    /**
     * Numbered width values; the numbering skips 6, 12 and 17, so there are no fields for those
     * numbers in this series.
     */
    private double width_1;
    private double width_2;
    private double width_3;
    private double width_4;
    private double width_5;
    private double width_7;
    private double width_8;
    private double width_9;
    private double width_10;
    private double width_11;
    private double width_13;
    private double width_14;
    private double width_15;
    private double width_16;
    private double width_18;
    private double width_19;
    /**
     * The three values suffixed _12 are stored apart from the width series and each has its own
     * getter.
     */
    private double photo_12;
    private double video_12;
    private double time_12;
    /**
     * depth is followed by depth_1, depth_3 and depth_5; there are no depth_2 or depth_4 fields.
     */
    private double depth;
    private double depth_1;
    private double depth_3;
    private double depth_5;

    /**
     * Second width series with a g suffix, numbered 1 through 18 without gaps and kept separate
     * from the unsuffixed series above.
     */
    private double width_1g;
    private double width_2g;
    private double width_3g;
    private double width_4g;
    private double width_5g;
    private double width_6g;
    private double width_7g;
    private double width_8g;
    private double width_9g;
    private double width_10g;
    private double width_11g;
    private double width_12g;
    private double width_13g;
    private double width_14g;
    private double width_15g;
    private double width_16g;
    private double width_17g;
    private double width_18g;
    private double dishArea;// 田块面积阈值
    private double buoyancy_factor;//浮力系数

    /**
     * Getters return the stored double unchanged: no default, rounding or range check is applied,
     * so a never-filled value reads as 0.0.
     */
    public double getP_interval() {
        return p_interval;
    }

    public double getV_interval() {
        return v_interval;
    }

    public double getV_time() {
        return v_time;
    }

    public double getSpeed() {
        return speed;
    }

    public double getF_time() {
        return f_time;
    }

    /**
     * There is no lookup by number; a caller choosing among the numbered widths must call the
     * matching getter by name.
     */
    public double getWidth_1() {
        return width_1;
    }

    public double getWidth_2() {
        return width_2;
    }

    public double getWidth_3() {
        return width_3;
    }

    public double getWidth_4() {
        return width_4;
    }

    public double getWidth_5() {
        return width_5;
    }

    public double getWidth_7() {
        return width_7;
    }

    public double getWidth_8() {
        return width_8;
    }

    public double getWidth_9() {
        return width_9;
    }

    public double getWidth_10() {
        return width_10;
    }

    public double getWidth_11() {
        return width_11;
    }

    public double getWidth_13() {
        return width_13;
    }

    public double getPhoto_12() {
        return photo_12;
    }

    public double getVideo_12() {
        return video_12;
    }

    public double getTime_12() {
        return time_12;
    }

    public double getDepth() {
        return depth;
    }

    public double getDepth_1() {
        return depth_1;
    }

    public double getDepth_3() {
        return depth_3;
    }

    public double getDepth_5() {
        return depth_5;
    }

    /**
     * The g-series getters follow the same one-to-one pattern and, like the rest, return 0.0 for
     * an unfilled field.
     */
    public double getWidth_1g() {
        return width_1g;
    }

    public double getWidth_2g() {
        return width_2g;
    }

    public double getWidth_3g() {
        return width_3g;
    }

    public double getWidth_4g() {
        return width_4g;
    }

    public double getWidth_5g() {
        return width_5g;
    }

    public double getWidth_6g() {
        return width_6g;
    }

    public double getWidth_7g() {
        return width_7g;
    }

    public double getWidth_8g() {
        return width_8g;
    }

    public double getWidth_9g() {
        return width_9g;
    }

    public double getWidth_10g() {
        return width_10g;
    }

    public double getWidth_11g() {
        return width_11g;
    }

    public double getWidth_12g() {
        return width_12g;
    }

    public double getWidth_13g() {
        return width_13g;
    }

    public double getWidth_14g() {
        return width_14g;
    }

    /**
     * Both threshold getters return the raw value; comparing an area against dishArea is left to
     * the caller.
     */
    public double getDishArea() {
        return dishArea;
    }

    public double getBuoyancy_factor() {
        return buoyancy_factor;
    }

    /**
     * Prints every field of the class in declaration order, so it is the one place where all
     * values can be seen at once.
     */
    @Override
    public String toString() {
        return "AutoTrackParamsBean{" +
                "p_interval=" + p_interval +
                ", v_interval=" + v_interval +
                ", v_time=" + v_time +
                ", speed=" + speed +
                ", f_time=" + f_time +
                ", width_1=" + width_1 +
                ", width_2=" + width_2 +
                ", width_3=" + width_3 +
                ", width_4=" + width_4 +
                ", width_5=" + width_5 +
                ", width_7=" + width_7 +
                ", width_8=" + width_8 +
                ", width_9=" + width_9 +
                ", width_10=" + width_10 +
                ", width_11=" + width_11 +
                ", width_13=" + width_13 +
                ", width_14=" + width_14 +
                ", width_15=" + width_15 +
                ", width_16=" + width_16 +
                ", width_18=" + width_18 +
                ", width_19=" + width_19 +
                ", photo_12=" + photo_12 +
                ", video_12=" + video_12 +
                ", time_12=" + time_12 +
                ", depth=" + depth +
                ", depth_1=" + depth_1 +
                ", depth_3=" + depth_3 +
                ", depth_5=" + depth_5 +
                ", width_1g=" + width_1g +
                ", width_2g=" + width_2g +
                ", width_3g=" + width_3g +
                ", width_4g=" + width_4g +
                ", width_5g=" + width_5g +
                ", width_6g=" + width_6g +
                ", width_7g=" + width_7g +
                ", width_8g=" + width_8g +
                ", width_9g=" + width_9g +
                ", width_10g=" + width_10g +
                ", width_11g=" + width_11g +
                ", width_12g=" + width_12g +
                ", width_13g=" + width_13g +
                ", width_14g=" + width_14g +
                ", width_15g=" + width_15g +
                ", width_16g=" + width_16g +
                ", width_17g=" + width_17g +
                ", width_18g=" + width_18g +
                ", dishArea=" + dishArea +
                ", buoyancy_factor=" + buoyancy_factor +
                '}';
    }
}
