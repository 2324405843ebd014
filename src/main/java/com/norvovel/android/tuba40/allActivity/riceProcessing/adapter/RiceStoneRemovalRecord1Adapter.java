/*
 * Fills item_rice_stone_removal_record1 rows from a list of batch records, showing the batch name,
 * the start day, the flow weight and the debris content rate for each entry. The holder created in
 * onCreateViewHolder caches its four TextViews, and onBindViewHolder writes one bean into them.
 * The adapter keeps the caller's list itself instead of a copy, so any change to that list needs a
 * notify call before it shows.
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

public class RiceStoneRemovalRecord1Adapter extends RecyclerView.Adapter<RiceStoneRemovalRecord1Adapter.RiceStoneRemovalRecord1ViewHolder> {

    private final Context mContext;
    /**
     * Null is accepted here; getItemCount then reports no rows instead of failing.
     */
    private final List<RiceProcessingBatchRecordBean> mRecordList;


    public RiceStoneRemovalRecord1Adapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RiceStoneRemovalRecord1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout params; attachToRoot false leaves adding the view to
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_stone_removal_record1, parent, false);

        RiceStoneRemovalRecord1ViewHolder vh = new RiceStoneRemovalRecord1ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RiceStoneRemovalRecord1ViewHolder holder, final int position) {
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        // Null beans leave the recycled row's earlier text in place, because none of the setText
        // calls run.
        if (bean != null) {
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName)?"":bean.batchName);
            holder.tv_start_time.setText(StringUtils.timesDay(bean.startTime));
            // The double is turned into text by concatenation, so a whole number such as 7 appears
            // as "7.0".
            holder.tv_traffic.setText(bean.flowWeight + "");
            // The rate arrives as a plain Object; null becomes an empty field and anything else
            // shows its toString.
            holder.tv_debris_content_rate.setText(bean.rateValue != null ? bean.rateValue.toString() : "");
        }

    }

    @Override
    public int getItemCount() {
        return mRecordList == null ? 0 : mRecordList.size();
    }

    class RiceStoneRemovalRecord1ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_batch_name;
        TextView tv_start_time;
        TextView tv_traffic;
        TextView tv_debris_content_rate;

        public RiceStoneRemovalRecord1ViewHolder(View itemView) {
            super(itemView);

            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_traffic = (TextView) itemView.findViewById(R.id.tv_traffic);
            tv_debris_content_rate = (TextView) itemView.findViewById(R.id.tv_debris_content_rate);
        }

    }
}
