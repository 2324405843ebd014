package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Reply of the commission detail list query. No screen reads a field of it.
 */
public class HomepageCommisionDetailsListBean {

}
