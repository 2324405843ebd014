/*
 * String keys used across the app; each constant's value is the literal text, so changing one
 * breaks any lookup that pairs it with data saved under the old text.
 */
package com.norvovel.android.tuba40.common;

public class Constants {

    public static final String KEY_WORK_TYPE = "work_type";
    public static final String KEY_WORK_AREA_ID = "key_work_area_id";
    public static final String KEY_MACHINE_TYPE = "key_machine_type";
    /**
     * The value "machId" does not follow the key_ prefix of its neighbours, so search for that
     * literal too when renaming.
     */
    public static final String KEY_MACHINE_ID = "machId";
    public static final String KEY_MACHINE_NAME = "key_machine_name";
    public static final String KEY_WORK_ID = "work_id";
    public static final String KEY_WORK_STATUS = "work_status";
    public static final String KEY_OID = "oid";
    public static final String KEY_PLANTS = "plants";
    public static final String KEY_BID = "bid_id";
    public static final String KEY_MACHINE_DEVICE_ID = "key_machine_device_id";
    public static final String KEY_SINGLE_PIC = "key_single_pic";//单个蔗田录入图片
    public static final String KEY_OFFLINE_WORK = "offline_work";//离线作业

}
