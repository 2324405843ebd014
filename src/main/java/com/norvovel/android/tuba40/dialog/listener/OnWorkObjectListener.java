package com.norvovel.android.tuba40.dialog.listener;

/**
 * 选择作业对象后的回调
 */
public interface OnWorkObjectListener {
    /**
     * 作业对象
     * @param id         对象表的ID
     * @param typeCode   作业对象
     */
    void onWorkObject(String id,String typeCode);
}
