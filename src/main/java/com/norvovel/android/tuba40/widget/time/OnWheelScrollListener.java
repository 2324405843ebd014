package com.norvovel.android.tuba40.widget.time;

/**
 * 滚轮视图滚动发生的通知
 * 
 */
public interface OnWheelScrollListener {
	/**
	 * 滚动开始方法
	 * 
	 * @param wheel 滚轮视图
	 */
	void onScrollingStarted(WheelView wheel);
	
	/**
	 * 滚动结束方法
	 * 
	 * @param wheel 滚轮视图
	 */
	void onScrollingFinished(WheelView wheel);
}
