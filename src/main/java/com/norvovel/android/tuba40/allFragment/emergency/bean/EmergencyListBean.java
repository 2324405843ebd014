package com.norvovel.android.tuba40.allFragment.emergency.bean;

/**
 *  紧急任务列表
 */
public class EmergencyListBean {
}
