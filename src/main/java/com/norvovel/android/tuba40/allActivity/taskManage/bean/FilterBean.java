/*
 * Wraps one public boolean, filter, which starts false.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

public class FilterBean{
    public boolean filter;
}
