/*
 * Handles a Bluetooth LE scan for SceneForensicsWriteInfoActivity that looks for one device MAC.
 * As soon as onScanning reports a matching device, it asks the activity's bound service to
 * connect. On success, it applies the stored GPS and photo modes and then notifies the activity.
 * On failure, it shows the reason and resets the checkbox. onScanFinished closes the wait dialog
 * and, if the MAC was not among the results, unchecks the checkbox and shows a toast.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.torvelio.base.utils.StringUtils;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.utils.CollectionUtils;

import java.util.List;

class SceneForensicsWriteInfoActivityScanCallback extends BleScanCallback {

    final SceneForensicsWriteInfoActivity activity;
    final String targetDeviceMac;

    SceneForensicsWriteInfoActivityScanCallback(SceneForensicsWriteInfoActivity activity, String targetDeviceMac) {
        this.activity = activity;
        this.targetDeviceMac = targetDeviceMac;
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        WaitDialog.dismiss();
        // With no results at all, the checkbox is reset right away, because no device can match.
        if (CollectionUtils.isEmpty(scanResultList)) {
            activity.showShortToast("未扫描到目标设备");
            activity.mCbWorkWithBleDevice.setChecked(false);
        } else {
            boolean isFindTargetDevice = false;
            // A matching device needs no action here, because onScanning already started the
            // connection.
            for (BleDevice device : scanResultList) {
                if (StringUtils.equals(device.getMac(), targetDeviceMac)) {
                    isFindTargetDevice = true;
                    break;
                }
            }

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
        // StringUtils.equals is used for the comparison, so a device with a null MAC is handled by
        // that helper rather than by a direct call on the value.
        if (StringUtils.equals(targetDeviceMac, device.getMac())) {
            activity.mBleDeviceServiceBinder.getService().connectDevice(device,
                    () -> {
                        WaitDialog.dismiss();
                        // The GPS and photo modes are pushed to the service before
                        // onBleDeviceConnected, so the activity is notified only after the device
                        // is configured.
                        activity.mBleDeviceServiceBinder.getService().setGpsMode(BleDeviceSettingUtil.getGpsMode());
                        activity.mBleDeviceServiceBinder.getService().setPhotoTakeMode(BleDeviceSettingUtil.getPhotoMode());
                        activity.onBleDeviceConnected();
                        return null;
                    },
                    (reason) -> {
                        // Both unchecks and re-enables the checkbox so the user can try again.
                        // Only this failure path calls setEnabled.
                        WaitDialog.dismiss();
                        activity.showShortToast("连接失败，请重试:" + reason);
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
