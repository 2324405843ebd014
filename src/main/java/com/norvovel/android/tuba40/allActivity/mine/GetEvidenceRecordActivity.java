/*
 * Shows the logged-in user's evidence records as a paged list under a one-line summary of totals.
 * initView builds the adapter over mList and asks for the first page at once. requestData sends
 * the user id and paging values to the presenter. The presenter answers through farmerEviListSuc,
 * which fills the totals and appends or replaces rows, or through farmerEviListError, which keeps
 * the current rows. Either way the item count goes back to the base class's paging.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.FarmerEviListBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in farmer's own evidence records (the "我是农户" choice of the subsidy entry on the
 * "mine" tab): the totals and one row per plot with its measured and verified acreage. Read-only;
 * approvers edit and sign in GetEvidenceRecordVillageLevelActivity.
 */
public class GetEvidenceRecordActivity extends BaseActivity<GetEvidenceRecordVillageLevelPresenter>
        implements GetEvidenceRecordVillageLevelView, OnRequestDataListener {

    /**
     * Set only when a reply carries totalInfo; otherwise it keeps its previous text.
     */
    private TextView mRecordTotalTv;
    private BaseRecyclerAdapter<FarmerEviListBean.EvisBean.RowsBean> mAdapter;
    /**
     * The adapter's backing list, which it shares with the activity; rows are cleared and added in
     * place and notifyDataSetChanged makes them appear, so this field is never reassigned.
     */
    private List<FarmerEviListBean.EvisBean.RowsBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_get_evidence_record;
    }

    @Override
    public void initPresenter() {
        mPresenter = new GetEvidenceRecordVillageLevelPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("取证记录");
        mRecordTotalTv = findViewById(R.id.act_get_evidence_record_total);
        // This activity is handed over as the data listener before the first request, so later
        // refreshes and page loads can come back to requestData.
        initRefresh(this);
        // Each row shows the getters' values as they are: the plot number, the measured acreage
        // and the verified acreage.
        mAdapter = new BaseRecyclerAdapter<FarmerEviListBean.EvisBean.RowsBean>(this, mList, R.layout.act_get_evidence_record_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, FarmerEviListBean.EvisBean.RowsBean item) {
                holder.setText(R.id.evidence_record_item_number, item.getNumber());
                holder.setText(R.id.evidence_record_item_pre_acre, item.getPreCheckAcre());
                holder.setText(R.id.evidence_record_item_checked_acre, item.getCheckedAcre());
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page as soon as the view is built.
        requestData();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        // Requires a stored login, because readUserInfo() is dereferenced directly.
        map.put("eviFarmerId", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        // The page and the page size come from the base class's paging state and are sent as
        // strings.
        map.put("page", getPage());
        map.put("rows", getPagesize());
        mPresenter.farmerEviList(map);
    }

    @Override
    public void farmerEviListSuc(FarmerEviListBean bean) {
        // For example, totals of 3, 12.5 and 11 produce "共3块地块，测量面积12.5亩，核实后面积11亩".
        if (bean.getTotalInfo() != null) {
            mRecordTotalTv.setText("共" + bean.getTotalInfo().getTotalBlock() + "块地块，测量面积"
                    + bean.getTotalInfo().getTotalPreCheckAcre() + "亩，核实后面积"
                    + bean.getTotalInfo().getTotalCheckedAcre() + "亩");
        }
        // A refresh replaces the rows; a later page is appended after the rows already shown.
        if (isRefresh()) {
            mList.clear();
        }
        // If evis or rows is null, nothing is added, but the adapter is still notified and the
        // count is still reported.
        if (bean.getEvis() != null && bean.getEvis().getRows() != null) {
            mList.addAll(bean.getEvis().getRows());
        }
        mAdapter.notifyDataSetChanged();
        // Reports how many rows are now shown, so the base class can end the refresh or load-more.
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void farmerEviListError(String message) {
        showShortToast(message);
        // On failure the rows already loaded stay on screen, and their count is reported.
        failureAfter(mAdapter.getItemCount());
    }

    /**
     * These two callbacks are part of the shared view interface; this screen sends no verify
     * requests, so they have nothing to do.
     */
    @Override
    public void verifyAcreSuc() {
    }

    @Override
    public void verifySignSuc() {
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
