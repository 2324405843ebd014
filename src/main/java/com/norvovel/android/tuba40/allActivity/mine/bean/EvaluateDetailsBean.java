package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Reply of the evaluation detail query. No screen reads a field of it.
 */
public class EvaluateDetailsBean {

}
