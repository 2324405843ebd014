/*
 * Plain holder for a work session's start and end times and the Location fixes recorded between
 * them.
 */
package com.norvovel.android.tuba40.work;

import android.location.Location;

import java.util.ArrayList;

/**
 * @描述:记录上传的参数
 */
public class WorkUploadParams {

    public long workStartTime;
    public long workEndTime;

    //所有的经纬度信息
    public ArrayList<Location> locationList = new ArrayList<>();


}
