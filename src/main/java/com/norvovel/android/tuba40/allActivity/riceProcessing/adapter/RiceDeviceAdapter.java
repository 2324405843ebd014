/*
 * Shows a list of devices, one row per DeviceData, and redraws the whole list when refreshData is
 * called. Each bind sets every text and the background, so recycled rows carry nothing over. Each
 * bind also wires three click listeners that capture that row's device and position. Clicks go to
 * one OnItemClickListener that is read at click time, so it may be set or swapped after rows are
 * bound; while it is null, taps do nothing.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;

import java.util.List;

/**
 * The devices of one rice factory group, one row each: function, mac, its rate, the current flow
 * and the status, with start and stop buttons. The selected device is highlighted. Taps go to the
 * OnItemClickListener with the row's device and position.
 */
public class RiceDeviceAdapter extends RecyclerView.Adapter<RiceDeviceAdapter.RiceDeviceViewHolder> {

    private final Context mContext;
    /**
     * Shared by reference with the caller and changed in place by refreshData, so it must be a
     * mutable list; clear on a fixed-size list throws UnsupportedOperationException.
     */
    private final List<RiceProcessingDetailBean.DeviceData> mDeviceList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference: the screen reads and marks the same list.
     */
    public RiceDeviceAdapter(Context context, List<RiceProcessingDetailBean.DeviceData> deviceList) {
        this.mContext = context;
        this.mDeviceList = deviceList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows with the given devices, keeping the same list object.
     */
    public void refreshData(List<RiceProcessingDetailBean.DeviceData> deviceList) {
        // Because the list is cleared before copying, passing this adapter's own list leaves it
        // empty. A null argument also just empties the rows.
        mDeviceList.clear();
        if (deviceList != null) {
            mDeviceList.addAll(deviceList);
        }
        // Rebinds every row, which also refreshes the positions the click listeners captured.
        notifyDataSetChanged();
    }

    @Override
    public RiceDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_device, parent, false);
        return new RiceDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RiceDeviceViewHolder holder, int position) {
        final RiceProcessingDetailBean.DeviceData deviceData = mDeviceList.get(position);
        holder.tv_device_function.setText(deviceData.deviceFunction);
        holder.tv_device_mac.setText(deviceData.mac);
        // Joins label and value with a full-width colon. For example, label "A" and value 65 show
        // "A：65"; with both null the row shows only the colon.
        holder.tv_rate.setText((deviceData.rateLabel == null ? "" : deviceData.rateLabel) + "："
                + (deviceData.rateValue == null ? "" : deviceData.rateValue.toString()));
        // String.valueOf keeps the value as text; a number passed straight to setText(int) would
        // be looked up as a string resource id.
        holder.tv_current_flow.setText(String.valueOf(deviceData.currentFlow));
        holder.tv_device_status.setText(deviceData.deviceStatusText);
        // The background is set on every bind, in both cases, so a recycled holder never keeps
        // another device's highlight.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                deviceData.isSelect ? R.color.gray_and_theme_color : R.color.white));

        // The position at bind time. It stays correct after refreshData because
        // notifyDataSetChanged rebinds all rows.
        final int pos = position;
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(deviceData, pos);
            }
        });
        holder.tv_startup.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onStartupClick(deviceData, pos);
            }
        });
        holder.tv_stop.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onStopClick(deviceData, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDeviceList == null ? 0 : mDeviceList.size();
    }

    /**
     * Taps on a row (select the device), its start button and its stop button.
     */
    public interface OnItemClickListener {

        /**
         * Called for a tap anywhere on the row except the start and stop buttons, which have their
         * own listeners and consume their taps.
         */
        void onItemClick(RiceProcessingDetailBean.DeviceData deviceData, int position);

        /**
         * Called for the start button of the row whose device and position are passed.
         */
        void onStartupClick(RiceProcessingDetailBean.DeviceData deviceData, int position);

        void onStopClick(RiceProcessingDetailBean.DeviceData deviceData, int position);
    }

    /**
     * Caches the views of item_rice_device.
     */
    class RiceDeviceViewHolder extends RecyclerView.ViewHolder {

        TextView tv_device_function;
        TextView tv_device_mac;
        TextView tv_rate;
        TextView tv_current_flow;
        TextView tv_device_status;
        TextView tv_startup;
        TextView tv_stop;

        public RiceDeviceViewHolder(View itemView) {
            super(itemView);

            tv_device_function = (TextView) itemView.findViewById(R.id.tv_device_function);
            tv_device_mac = (TextView) itemView.findViewById(R.id.tv_device_mac);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
            tv_current_flow = (TextView) itemView.findViewById(R.id.tv_current_flow);
            tv_device_status = (TextView) itemView.findViewById(R.id.tv_device_status);
            tv_startup = (TextView) itemView.findViewById(R.id.tv_startup);
            tv_stop = (TextView) itemView.findViewById(R.id.tv_stop);
        }
    }
}
