/*
 * Serializable settings record for a machine: its name and type, a plant count, a width name, type
 * and value, and three capture intervals, each reached through a plain getter and setter pair.
 */
package com.norvovel.android.tuba40.db.entity;

import java.io.Serializable;

public class WorkWidthParam implements Serializable {
    private String machName;

    private String machType;

    private int plotPlants;

    private double value;

    /**
     * The intervals start at 617, 300 and 1 for video, photo and GPS. An instance made with the
     * no-argument constructor keeps these values until a setter replaces them.
     */
    private int videoInterval = 617;

    private int photoInterval = 300;

    private int gpsInterval = 1;

    private String widthName;

    private int widthType;

    /**
     * Stays 0 until setId is called.
     */
    private long id;

    /**
     * Leaves every field at its declared default: null strings, zero numbers and the three
     * interval values.
     */
    public WorkWidthParam() {
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMachName() {
        return machName;
    }

    public void setMachName(String machName) {
        this.machName = machName;
    }

    public String getMachType() {
        return machType;
    }

    public void setMachType(String machType) {
        this.machType = machType;
    }

    public int getPlotPlants() {
        return plotPlants;
    }

    public void setPlotPlants(int plotPlants) {
        this.plotPlants = plotPlants;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getWidthName() {
        return widthName;
    }

    public void setWidthName(String widthName) {
        this.widthName = widthName;
    }

    public int getWidthType() {
        return widthType;
    }

    public void setWidthType(int widthType) {
        this.widthType = widthType;
    }

    public int getVideoInterval() {
        return videoInterval;
    }

    public void setVideoInterval(int videoInterval) {
        this.videoInterval = videoInterval;
    }

    public int getPhotoInterval() {
        return photoInterval;
    }

    public void setPhotoInterval(int photoInterval) {
        this.photoInterval = photoInterval;
    }

    public int getGpsInterval() {
        return gpsInterval;
    }

    public void setGpsInterval(int gpsInterval) {
        this.gpsInterval = gpsInterval;
    }

    /**
     * Lists all ten fields with id last and the three strings in single quotes, as in
     * machName='x'. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "WorkWidthParam{" +
                "machName='" + machName + '\'' +
                ", machType='" + machType + '\'' +
                ", plotPlants=" + plotPlants +
                ", value=" + value +
                ", videoInterval=" + videoInterval +
                ", photoInterval=" + photoInterval +
                ", gpsInterval=" + gpsInterval +
                ", widthName='" + widthName + '\'' +
                ", widthType=" + widthType +
                ", id=" + id +
                '}';
    }
}
