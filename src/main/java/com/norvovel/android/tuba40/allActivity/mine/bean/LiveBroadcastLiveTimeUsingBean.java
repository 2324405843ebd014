package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * Reply of reporting live watching time. No screen reads a field of it.
 */
public class LiveBroadcastLiveTimeUsingBean {

}
