/*
 * Lists batch records in item_rice_stone_removal_record2 rows that carry a rank number, the batch
 * name, the grain variety, source and origin, the batch day and the grain content rate.
 * onCreateViewHolder builds a holder that finds its seven TextViews once, and onBindViewHolder
 * fills them from the bean at the given position. The rank is derived from the row's position, so
 * it reflects the order of the list the caller passes in and keeps by reference.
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

public class RiceStoneRemovalRecord2Adapter extends RecyclerView.Adapter<RiceStoneRemovalRecord2Adapter.RiceStoneRemovalRecord2ViewHolder> {

    private final Context mContext;
    /**
     * May be null; a null list gives zero rows.
     */
    private final List<RiceProcessingBatchRecordBean> mRecordList;


    public RiceStoneRemovalRecord2Adapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RiceStoneRemovalRecord2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_stone_removal_record2, parent, false);

        RiceStoneRemovalRecord2ViewHolder vh = new RiceStoneRemovalRecord2ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RiceStoneRemovalRecord2ViewHolder holder, final int position) {
        // Each row reads its bean by position, so the positions must stay within the list the
        // adapter was last notified about.
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        // When the entry is null all seven views keep the text left by the row this holder showed
        // last.
        if (bean != null) {
            // Rank is the 1-based list position: position 0 shows "1" and position 4 shows "5". It
            // comes from list order, not from any bean field, so sorting or filtering the list
            // renumbers the rows.
            holder.tv_grain_ranking.setText((position + 1) + "");
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName)?"":bean.batchName);
            // The grain variety, source and origin are untyped Objects; each shows its toString,
            // and null shows an empty string.
            holder.tv_grain_varieties.setText(bean.grainVariety == null ? "" : bean.grainVariety.toString());
            holder.tv_grain_derived_person.setText(bean.grainSource == null ? "" : bean.grainSource.toString());
            holder.tv_grain_source_origin.setText(bean.grainOrigin == null ? "" : bean.grainOrigin.toString());
            // The day shown comes from startTime passed through StringUtils.timesDay, the same as
            // the other record adapters.
            holder.tv_batch_time.setText(StringUtils.timesDay(bean.startTime));
            // As with the other fields, a null rate gives an empty view and anything else shows
            // its toString.
            holder.tv_grain_content_rate.setText(bean.rateValue != null ? bean.rateValue.toString() : "");
        }

    }

    @Override
    public int getItemCount() {
        return mRecordList == null ? 0 : mRecordList.size();
    }

    /**
     * Caches the seven views of one row so that binding never looks them up again.
     */
    class RiceStoneRemovalRecord2ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_grain_ranking;
        TextView tv_batch_name;
        TextView tv_grain_varieties;
        TextView tv_grain_derived_person;
        TextView tv_grain_source_origin;
        TextView tv_batch_time;
        TextView tv_grain_content_rate;

        public RiceStoneRemovalRecord2ViewHolder(View itemView) {
            super(itemView);

            tv_grain_ranking = (TextView) itemView.findViewById(R.id.tv_grain_ranking);
            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_grain_varieties = (TextView) itemView.findViewById(R.id.tv_grain_varieties);
            tv_grain_derived_person = (TextView) itemView.findViewById(R.id.tv_grain_derived_person);
            tv_grain_source_origin = (TextView) itemView.findViewById(R.id.tv_grain_source_origin);
            tv_batch_time = (TextView) itemView.findViewById(R.id.tv_batch_time);
            tv_grain_content_rate = (TextView) itemView.findViewById(R.id.tv_grain_content_rate);
        }

    }
}
