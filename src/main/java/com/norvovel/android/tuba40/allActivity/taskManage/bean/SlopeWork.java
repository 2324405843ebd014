/*
 * Holds slope operation data: whether slope work is allowed, the projected area, the gradient and
 * the actual work area. The allowed flag starts true. It is Serializable with a fixed
 * serialVersionUID, so stored or passed instances stay readable as long as the fields are
 * unchanged.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import java.io.Serializable;

/**
 * describe：坡度作业数据
 */
public class SlopeWork implements Serializable {

    private static final long serialVersionUID = 1723742811768197447L;
    //是否允许坡度作业
    private boolean slopeWork = true;
    //坡地投影面积
    private double projectedArea;
    //坡度
    private double gradient;
    //实际作业面积
    private double workArea;

    public SlopeWork(){}

    /**
     * Sets all three numbers in one call and always switches the flag back to true; only the
     * boolean overload can turn it off.
     */
    public void setSlopeWork(double projectedArea, double gradient, double workArea) {
        this.slopeWork = true;
        this.projectedArea = projectedArea;
        this.gradient = gradient;
        this.workArea = workArea;
    }

    public boolean isSlopeWork() {
        return slopeWork;
    }

    public void setSlopeWork(boolean slopeWork) {
        this.slopeWork = slopeWork;
    }

    public double getProjectedArea() {
        return projectedArea;
    }

    public void setProjectedArea(double projectedArea) {
        this.projectedArea = projectedArea;
    }

    public double getGradient() {
        return gradient;
    }

    public void setGradient(double gradient) {
        this.gradient = gradient;
    }

    public double getWorkArea() {
        return workArea;
    }

    public void setWorkArea(double workArea) {
        this.workArea = workArea;
    }

    /**
     * Lists all four fields for logging and debugging.
     */
    @Override
    public String toString() {
        return "SlopeWork{" +
                "slopeWork=" + slopeWork +
                ", projectedArea=" + projectedArea +
                ", gradient=" + gradient +
                ", workArea=" + workArea +
                '}';
    }
}
