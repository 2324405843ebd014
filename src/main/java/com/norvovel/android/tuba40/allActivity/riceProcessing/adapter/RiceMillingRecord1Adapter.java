/*
 * Fills rows of item_rice_milling_record1 from batch records, one row per list entry. A record
 * entry sets batch name, start time, flow weight and rate; a null entry leaves the inflated texts
 * untouched. getItemViewType gives null entries their own type, so a holder filled with a record
 * is never reused for a heading row, and the reverse.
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

/**
 * Lists the milling (碾米) batch records by batch: batch name, start time, flow and the milling
 * rate (出米率, rateValue). A null entry keeps the row's layout text as the column heading.
 */
public class RiceMillingRecord1Adapter extends RecyclerView.Adapter<RiceMillingRecord1Adapter.RiceMillingRecord1ViewHolder> {

    private final Context mContext;
    /**
     * Kept by reference, so changes the caller makes appear only after a notify call.
     */
    private final List<RiceProcessingBatchRecordBean> mRecordList;

    public RiceMillingRecord1Adapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RiceMillingRecord1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_milling_record1, parent, false);
        return new RiceMillingRecord1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RiceMillingRecord1ViewHolder holder, final int position) {
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        if (bean != null) {
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName) ? "" : bean.batchName);
            holder.tv_start_time.setText(StringUtils.timesDay(bean.startTime));
            // Concatenating with "" turns the weight into text; a number passed to setText(int)
            // would be treated as a resource id.
            holder.tv_traffic.setText(bean.flowWeight + "");
            // A missing rate shows as a blank cell rather than the text "null".
            holder.tv_milling_rate.setText(bean.rateValue != null ? bean.rateValue.toString() : "");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks heading rows and 0 marks record rows. Both inflate the same layout; the
        // type only keeps their holders apart.
        return mRecordList.get(position) == null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so onBindViewHolder and getItemViewType are never reached
        // with it.
        return mRecordList == null ? 0 : mRecordList.size();
    }

    /**
     * Caches the four TextViews of item_rice_milling_record1.
     */
    class RiceMillingRecord1ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_batch_name;
        TextView tv_start_time;
        TextView tv_traffic;
        TextView tv_milling_rate;

        public RiceMillingRecord1ViewHolder(View itemView) {
            super(itemView);

            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_traffic = (TextView) itemView.findViewById(R.id.tv_traffic);
            tv_milling_rate = (TextView) itemView.findViewById(R.id.tv_milling_rate);
        }
    }
}
