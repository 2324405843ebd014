package com.norvovel.android.tuba40.allActivity.taskManage.bean;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

/**
 * One GPS fix collected while drawing a plot by hand: the fix's location type, satellite count,
 * altitude and coordinate type, its position, and the marker drawn for it. Points compare by
 * identity, so every fix is a point of its own.
 */
public class TrackPointBean {

    private int locType;
    private int satelliteNumber;
    private double altitude;
    private String coorType;
    private LatLng latLng;
    private Marker marker;

    /**
     * The marker stays null until setMarker is called.
     */
    public TrackPointBean(int locType, int satelliteNumber, double altitude, String coorType, LatLng latLng) {
        this.locType = locType;
        this.satelliteNumber = satelliteNumber;
        this.altitude = altitude;
        this.coorType = coorType;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Marker getMarker() {
        return marker;
    }

    /**
     * Only the reference is stored. Setting null drops the link to the drawn marker but does not
     * remove it from the map.
     */
    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
