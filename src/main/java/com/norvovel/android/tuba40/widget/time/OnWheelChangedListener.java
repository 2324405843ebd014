package com.norvovel.android.tuba40.widget.time;

/**
 * 滚轮 選取改变时发生的通知
 * 
 */
public interface OnWheelChangedListener {
	/**
	 * 选择的值的回调方法
	 * 
	 * @param wheel 滚轮视图
	 * @param oldValue 旧值
	 * @param newValue 新的值
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
