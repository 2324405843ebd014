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
 * Lists the grain-intake (入粮) batch records: batch name, start time, where the grain came from
 * and the weight taken in. A null entry (the list starts with one) keeps the row's layout text,
 * which serves as the column heading.
 */
public class RiceBatchRecordAdapter extends RecyclerView.Adapter<RiceBatchRecordAdapter.RiceBatchRecordViewHolder> {

    private final Context mContext;
    private final List<RiceProcessingBatchRecordBean> mRecordList;

    /**
     * The list is kept by reference and may be null; a null list shows no rows.
     */
    public RiceBatchRecordAdapter(Context context, List<RiceProcessingBatchRecordBean> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public RiceBatchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Heading and record rows inflate the same layout; the heading text comes from that
        // layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rice_batch_record, parent, false);
        return new RiceBatchRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RiceBatchRecordViewHolder holder, final int position) {
        // A null entry binds nothing, so a heading row keeps its layout text.
        RiceProcessingBatchRecordBean bean = mRecordList.get(position);
        if (bean != null) {
            // An empty or null batch name shows blank.
            holder.tv_batch_name.setText(StringUtils.isEmpty(bean.batchName) ? "" : bean.batchName);
            holder.tv_start_time.setText(StringUtils.timesDay(bean.startTime));
            // Source, origin and variety are untyped; each shows its toString, or blank when null.
            holder.tv_grain_derived_person.setText(bean.grainSource == null ? "" : bean.grainSource.toString());
            holder.tv_grain_source_origin.setText(bean.grainOrigin == null ? "" : bean.grainOrigin.toString());
            holder.tv_grain_varieties.setText(bean.grainVariety == null ? "" : bean.grainVariety.toString());
            // flowWeight is shown as its plain string form, with no unit or rounding.
            holder.tv_traffic.setText(bean.flowWeight + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so neither onBindViewHolder nor getItemViewType touches the
        // list then.
        return mRecordList == null ? 0 : mRecordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Heading rows get their own type so their holders never carry batch texts.
        return mRecordList.get(position) == null ? 1 : 0;
    }

    /**
     * Caches the TextViews of item_rice_batch_record.
     */
    class RiceBatchRecordViewHolder extends RecyclerView.ViewHolder {

        TextView tv_batch_name;
        TextView tv_start_time;
        TextView tv_grain_derived_person;
        TextView tv_grain_source_origin;
        TextView tv_grain_varieties;
        TextView tv_traffic;

        public RiceBatchRecordViewHolder(View itemView) {
            super(itemView);

            tv_batch_name = (TextView) itemView.findViewById(R.id.tv_batch_name);
            tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
            tv_grain_derived_person = (TextView) itemView.findViewById(R.id.tv_grain_derived_person);
            tv_grain_source_origin = (TextView) itemView.findViewById(R.id.tv_grain_source_origin);
            tv_grain_varieties = (TextView) itemView.findViewById(R.id.tv_grain_varieties);
            tv_traffic = (TextView) itemView.findViewById(R.id.tv_traffic);
        }
    }
}
