/*
 * Binds plot rows (PlotsBean.RowsBean) to an evidence-record item layout and holds a
 * multi-selection flag that callers read through isInMultiSelectionMode. A long click tests that
 * flag together with the row's waitUpload state, and MultiSelectionModeListener declares enter and
 * exit callbacks.
 */
package com.norvovel.android.tuba40.allAdapter;

import android.content.Context;
import android.view.View;

import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;

import java.util.List;

public class MultiSelectionRecyclerAdapter extends BaseRecyclerAdapter<PlotsBean.RowsBean> {

    /**
     * Starts false, so a freshly built adapter reports normal single-item mode.
     */
    private boolean mInMultiSelectionMode = false;

    public MultiSelectionRecyclerAdapter(Context context, List<PlotsBean.RowsBean> datas) {
        super(context, datas, R.layout.frg_get_evidence_record_item);

        // The lambda captures the constructor's datas reference, so position must index that same
        // list.
        setOnItemLongClickListener((View view, int position) -> {
            if (!mInMultiSelectionMode && !datas.get(position).isWaitUpload()) {

            }
        });
    }

    public boolean isInMultiSelectionMode() {
        return mInMultiSelectionMode;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, PlotsBean.RowsBean item) {

    }

    public interface MultiSelectionModeListener {
        void onEnterMultiSelectionMode();

        void onExitMultiSelectionMode();
    }
}
