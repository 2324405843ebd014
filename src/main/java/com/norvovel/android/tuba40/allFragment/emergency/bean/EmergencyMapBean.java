package com.norvovel.android.tuba40.allFragment.emergency.bean;

/**
 *  紧急类型地图点标
 */
public class EmergencyMapBean {
}
