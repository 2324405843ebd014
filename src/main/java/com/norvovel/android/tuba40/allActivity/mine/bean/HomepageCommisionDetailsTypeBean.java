package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Reply of the commission type options query. No screen reads a field of it.
 */
public class HomepageCommisionDetailsTypeBean {

}
