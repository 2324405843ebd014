package com.norvovel.android.tuba40.work;

import android.location.Location;

/**
 * 作业面积计算接口
 */
public interface IWorkAreaCalculator {

    /**
     * 获取最终面积，重载此方法，如果子类不提供区域计算方式、可以直接返回0。
     *
     * @return 作业完成后的面积。
     */
    double getFinalArea();

    /**
     * 获取格式化后的面积描述
     *
     * @return 格式化后的面积描述
     */
    String getFormattedAreaStr();

    /**
     * 重载此方法，实现不同的面积计算方式。
     *
     * @param location 新的定位点
     */
    void handleGpsLocation(Location location);

    /**
     * 此方法在用户点击 "暂停" 按钮时触发, 提供给子类一次机会。
     *
     * @return 如果重载此方法，并且此时计算尚未完成，可以返回false, 等到计算完成后再通知用户进行操作。
     */
    default boolean calculationCompleted() {
        // By default the calculation counts as finished at once, so a pause is never deferred.
        return true;
    }

    /**
     * 当用户点击暂停按钮，触发此方法，重载此方法实现需要在作业中暂停事件触发时需要进行的操作。
     */
    default void onWorkPause() {

    }

}
