package com.norvovel.android.tuba40.allActivity.taskManage;

/**
 * 4G设备作业监控的作业信息填写界面：the same work form as for work with the phone, opened from the
 * 4G device's work-type choice with the extras "plants", "workType" and the device's "work_id".
 * The form, its clicks and the BLE terminal connection are those of the phone screen.
 */
public class SceneForensicsWriteInfoFor4GActivity extends SceneForensicsWriteInfoActivity {
}
