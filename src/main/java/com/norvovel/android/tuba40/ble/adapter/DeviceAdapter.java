/*
 * Backs a scan list of Bluetooth devices, one row per MAC. addDevice first removes any entry with
 * the same MAC, and clearScanDevice drops every device BleManager reports as not connected.
 * getView asks BleManager for the connection state each time a row is drawn. After a list change
 * or a connect or disconnect, the caller must call notifyDataSetChanged to redraw the rows with
 * the new state. Button taps go to the listener set with setOnDeviceClickListener and are ignored
 * until one is set.
 */
package com.norvovel.android.tuba40.ble.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Bluetooth devices found by a scan, one per MAC. A device that is not connected shows
 * a connect button, a connected one a disconnect button; taps go to the OnDeviceClickListener.
 */
public class DeviceAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Holds at most one entry per MAC as long as only addDevice adds to it.
     */
    private final List<BleDevice> bleDeviceList = new ArrayList<>();
    private OnDeviceClickListener mListener;

    public DeviceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the device, or replaces the row of the same MAC (a scan reports a device again, and a
     * connected device comes back with its new state).
     */
    public void addDevice(BleDevice bleDevice) {
        // A replaced device moves to the end: with [A, B], adding A again gives [B, A].
        removeDevice(bleDevice);
        bleDeviceList.add(bleDevice);
    }

    public void removeDevice(BleDevice bleDevice) {
        // Stops at the first match; TextUtils.equals treats two null MACs as equal.
        for (int i = 0; i < bleDeviceList.size(); i++) {
            if (TextUtils.equals(bleDevice.getMac(), bleDeviceList.get(i).getMac())) {
                bleDeviceList.remove(i);
                return;
            }
        }
    }

    /**
     * 清除扫描到的、未连接的设备，保留已连接的
     */
    public void clearScanDevice() {
        // Runs from the end so a removal does not shift the entries still to be checked; with [X,
        // Y] where only Y is connected, X at index 0 is removed last and Y stays.
        for (int i = bleDeviceList.size() - 1; i >= 0; i--) {
            if (!BleManager.getInstance().isConnected(bleDeviceList.get(i))) {
                bleDeviceList.remove(i);
            }
        }
    }

    public void clear() {
        bleDeviceList.clear();
    }

    @Override
    public int getCount() {
        return bleDeviceList.size();
    }

    @Override
    public BleDevice getItem(int position) {
        return bleDeviceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes when rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused, and every text, visibility and listener is set again below, so
        // nothing from its previous device remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_ble_device, parent, false);
        }
        TextView txtName = view.findViewById(R.id.txt_name);
        TextView txtMac = view.findViewById(R.id.txt_mac);
        TextView txtRssi = view.findViewById(R.id.txt_rssi);
        Button btnConnect = view.findViewById(R.id.btn_connect);
        Button btnDisconnect = view.findViewById(R.id.btn_disconnect);

        final BleDevice bleDevice = getItem(position);
        txtName.setText(TextUtils.isEmpty(bleDevice.getName()) ? "未知设备" : bleDevice.getName());
        txtMac.setText(bleDevice.getMac());
        txtRssi.setText(String.valueOf(bleDevice.getRssi()));
        // Connection state is read when the row is drawn, not stored with the device.
        boolean connected = BleManager.getInstance().isConnected(bleDevice);
        btnConnect.setVisibility(connected ? View.GONE : View.VISIBLE);
        btnDisconnect.setVisibility(connected ? View.VISIBLE : View.GONE);
        // Each bind makes new listeners that capture this row's device, so a recycled row taps
        // through to the device it now shows.
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onConnect(bleDevice);
                }
            }
        });
        btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDisConnect(bleDevice);
                }
            }
        });
        return view;
    }

    public interface OnDeviceClickListener {
        void onConnect(BleDevice bleDevice);

        void onDisConnect(BleDevice bleDevice);
    }

    public void setOnDeviceClickListener(OnDeviceClickListener listener) {
        this.mListener = listener;
    }
}
