package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Reply of the query for all plots of an evidence address. No screen reads a field of it.
 */
public class SceneForensicsBean {

}
