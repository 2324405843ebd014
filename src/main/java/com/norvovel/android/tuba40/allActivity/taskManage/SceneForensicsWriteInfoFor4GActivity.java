/*
 * Finds the 4G device's BLE terminal by its MAC address and connects to it for the work form
 * inherited from the phone screen. TargetDeviceScanCallback is handed to a BLE scan. As each
 * device is reported, it compares the MAC with the target and, on a match, asks the activity's
 * bound BLE service to connect. When the scan ends, it checks the whole result list and, if the
 * target never appeared, unticks mCbWorkWithBleDevice and shows a toast.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.torvelio.base.utils.StringUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.utils.CollectionUtils;

import java.util.List;

/**
 * 4G设备作业监控的作业信息填写界面：the same work form as for work with the phone, opened from the
 * 4G device's work-type choice with the extras "plants", "workType" and the device's "work_id".
 * The form, its clicks and the BLE terminal connection are those of the phone screen.
 */
public class SceneForensicsWriteInfoFor4GActivity extends SceneForensicsWriteInfoActivity {

    /**
     * Keeps a reference to the activity so its callbacks can change the work-with-device checkbox
     * and reach mBleDeviceServiceBinder.
     */
    static class TargetDeviceScanCallback extends BleScanCallback {

        final SceneForensicsWriteInfoFor4GActivity activity;
        /**
         * The MAC the scan looks for; both callbacks compare it with StringUtils.equals.
         */
        final String targetDeviceMac;

        TargetDeviceScanCallback(SceneForensicsWriteInfoFor4GActivity activity, String targetDeviceMac) {
            this.activity = activity;
            this.targetDeviceMac = targetDeviceMac;
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // The wait dialog is closed whatever the scan found, before any result is checked.
            WaitDialog.dismiss();
            if (CollectionUtils.isEmpty(scanResultList)) {
                activity.showShortToast("未扫描到目标设备");
                activity.mCbWorkWithBleDevice.setChecked(false);
            } else {
                boolean isFindTargetDevice = false;
                for (BleDevice device : scanResultList) {
                    if (StringUtils.equals(device.getMac(), targetDeviceMac)) {
                        isFindTargetDevice = true;
                        break;
                    }
                }

                // A target that was found needs nothing here, because onScanning already started
                // the connection when the device was reported.
                if (!isFindTargetDevice) {
                    activity.mCbWorkWithBleDevice.setChecked(false);
                    activity.showShortToast("未扫描到目标设备");
                }
            }
        }

        @Override
        public void onScanning(BleDevice device) {
            if (device == null) {
                return;
            }
            if (StringUtils.equals(targetDeviceMac, device.getMac())) {
                // Connecting starts as soon as the target is reported, before the scan finishes;
                // the first lambda runs on success and the second receives the failure reason.
                activity.mBleDeviceServiceBinder.getService().connectDevice(device,
                        () -> {
                            WaitDialog.dismiss();
                            // The GPS and photo modes from BleDeviceSettingUtil are pushed to the
                            // service before onBleDeviceConnected is called.
                            activity.mBleDeviceServiceBinder.getService().setGpsMode(BleDeviceSettingUtil.getGpsMode());
                            activity.mBleDeviceServiceBinder.getService().setPhotoTakeMode(BleDeviceSettingUtil.getPhotoMode());
                            activity.onBleDeviceConnected();
                            // Both lambdas return null because the callback types declare a return
                            // value.
                            return null;
                        },
                        (reason) -> {
                            WaitDialog.dismiss();
                            activity.showShortToast("连接失败，请重试:" + reason);
                            // Unticking and re-enabling the box lets the user start another
                            // attempt; the success path leaves the box's enabled state unchanged.
                            activity.mCbWorkWithBleDevice.setChecked(false);
                            activity.mCbWorkWithBleDevice.setEnabled(true);
                            return null;
                        });
            }
        }

        @Override
        public void onScanStarted(boolean isSuccess) {

        }
    }
}
