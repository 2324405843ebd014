/*
 * Shows a list of batch records as rows of item_rice_polishing_record, one row per list entry,
 * with the batch name, the start day, the flow weight and the polishing rate. onCreateViewHolder
 * inflates a row and wraps it in a holder that finds the four TextViews once, and onBindViewHolder
 * then fills those views from the bean at the given position. The list passed to the constructor
 * is held by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;

import java.util.List;

public class RicePolishingRecordAdapter extends RecyclerView.Adapter<RicePolishingRecordAdapter.RicePolishingRecordViewHolder> {

    private final Context mContext;
    /**
     * A null list is allowed and counts as zero rows in getItemCount.
     */
    private final List<RiceProcessingBatchRecordBean> mRecordList;


    public RicePolishingRecordAdapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RicePolishingRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_polishing_record, parent, false);

        RicePolishingRecordViewHolder vh = new RicePolishingRecordViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RicePolishingRecordViewHolder holder, final int position) {
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        // A null entry skips every setText, so a recycled holder keeps the text of whatever row it
        // showed before.
        if (bean != null) {
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName) ? "" : bean.batchName);
            holder.tv_start_time.setText(StringUtils.timesDay(bean.startTime));
            // flowWeight is a double, so concatenation uses Java's default form: 12.5 shows as
            // "12.5" and 3 as "3.0".
            holder.tv_traffic.setText(bean.flowWeight + "");
            // rateValue is an untyped Object from the response; its toString is shown as is, and
            // null leaves the field empty.
            holder.tv_polishing_rate.setText(bean.rateValue != null ? bean.rateValue.toString() : "");
        }

    }

    @Override
    public int getItemCount() {
        return mRecordList == null ? 0 : mRecordList.size();
    }

    /**
     * Holds the four views so that each bind reuses them rather than searching the row again.
     */
    class RicePolishingRecordViewHolder extends RecyclerView.ViewHolder {

        TextView tv_batch_name;
        TextView tv_start_time;
        TextView tv_traffic;
        TextView tv_polishing_rate;

        public RicePolishingRecordViewHolder(View itemView) {
            super(itemView);

            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_traffic = (TextView) itemView.findViewById(R.id.tv_traffic);
            tv_polishing_rate = (TextView) itemView.findViewById(R.id.tv_polishing_rate);
        }

    }
}
