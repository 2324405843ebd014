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
 * Lists the milling batch records as the year's ranking by milling rate (年度出米率排名). Each row
 * shows its position, the batch and where its grain came from, and the rate. A null entry keeps
 * the row's layout text as the column heading.
 */
public class RiceMillingRecord2Adapter extends RecyclerView.Adapter<RiceMillingRecord2Adapter.RiceMillingRecord2ViewHolder> {

    private final Context mContext;
    private final List<RiceProcessingBatchRecordBean> mRecordList;

    /**
     * The list is held by reference and may be null; the ranking follows the list's order.
     */
    public RiceMillingRecord2Adapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RiceMillingRecord2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both row types; the heading's texts are the layout's own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_milling_record2, parent, false);
        return new RiceMillingRecord2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RiceMillingRecord2ViewHolder holder, final int position) {
        // No sorting happens here. A row's rank is its index, so the caller must pass the list
        // already ordered by rate.
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        if (bean != null) {
            // The heading takes position 0, so the first record's rank is its position.
            holder.tv_grain_ranking.setText(position + "");
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName) ? "" : bean.batchName);
            holder.tv_grain_varieties.setText(bean.grainVariety == null ? "" : bean.grainVariety.toString());
            holder.tv_grain_derived_person.setText(bean.grainSource == null ? "" : bean.grainSource.toString());
            holder.tv_grain_source_origin.setText(bean.grainOrigin == null ? "" : bean.grainOrigin.toString());
            holder.tv_batch_time.setText(StringUtils.timesDay(bean.startTime));
            // A null rate shows blank, and the rate string is shown as given.
            holder.tv_milling_rate.setText(bean.rateValue != null ? bean.rateValue.toString() : "");
        }
    }

    @Override
    public int getItemCount() {
        return mRecordList == null ? 0 : mRecordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Heading rows keep their layout text, so they never share holders with record rows.
        return mRecordList.get(position) == null ? 1 : 0;
    }

    /**
     * Caches the seven TextViews of item_rice_milling_record2.
     */
    class RiceMillingRecord2ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_grain_ranking;
        TextView tv_batch_name;
        TextView tv_grain_varieties;
        TextView tv_grain_derived_person;
        TextView tv_grain_source_origin;
        TextView tv_batch_time;
        TextView tv_milling_rate;

        public RiceMillingRecord2ViewHolder(View itemView) {
            super(itemView);

            tv_grain_ranking = (TextView) itemView.findViewById(R.id.tv_grain_ranking);
            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_grain_varieties = (TextView) itemView.findViewById(R.id.tv_grain_varieties);
            tv_grain_derived_person = (TextView) itemView.findViewById(R.id.tv_grain_derived_person);
            tv_grain_source_origin = (TextView) itemView.findViewById(R.id.tv_grain_source_origin);
            tv_batch_time = (TextView) itemView.findViewById(R.id.tv_batch_time);
            tv_milling_rate = (TextView) itemView.findViewById(R.id.tv_milling_rate);
        }
    }
}
