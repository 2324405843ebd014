package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Reply of the service bid confirmation detail query. No screen reads a field of it.
 */
public class BidConfirmServiceBean {

}
