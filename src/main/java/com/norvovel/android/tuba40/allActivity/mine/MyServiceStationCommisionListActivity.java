/*
 * Shows a paged list of commission records. It reads the ids and the two totals from the intent
 * extras, asks the presenter for a page of records, and merges the returned rows into a list
 * shared with the adapter. A refresh replaces the list, while a load-more appends to it. Paging
 * and refresh state come from the base activity through getPage, getPagesize, isRefresh,
 * successAfter and failureAfter.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.SiteMemBrkgDetailVOBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyServiceStationCommisionListActivity extends
        BaseActivity<MyServiceStationCommisionListPresenter> implements
        MyServiceStationCommisionListView, OnRequestDataListener {
    Bundle mBundle;
    private BaseRecyclerAdapter<SiteMemBrkgDetailVOBean.RowsBean> mAdapter;
    @BindView(R.id.commision_list_pay_commission_tv)
    TextView mPayCommissionTv;
    @BindView(R.id.commision_list_end_commission_tv)
    TextView mEndCommissionTv;

    /**
     * These are all read from the extras; without extras they stay null.
     */
    String mid, siteId, memType, payCommission, endCommission;
    private List<SiteMemBrkgDetailVOBean.RowsBean> mList;

    @Override
    public void initPresenter() {
        mPresenter = new MyServiceStationCommisionListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("佣金记录");
        mBundle = getIntent().getExtras();
        // With no extras, the totals stay blank and the request below is sent with null ids.
        if (mBundle != null) {
            mid = mBundle.getString("mid");
            siteId = mBundle.getString("siteId");
            memType = mBundle.getString("memType");

            payCommission = mBundle.getString("payCommission");
            endCommission = mBundle.getString("endCommission");

            mPayCommissionTv.setText(payCommission);
            mEndCommissionTv.setText(endCommission);
        }
        // initRv must run before requestData, because both response paths use mAdapter and a null
        // adapter would fail there.
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("siteId", siteId);
        map.put("memType", memType);
        // The page and page size come from the base class as strings and change as the user
        // refreshes or loads more.
        map.put("page", getPage());
        map.put("rows", getPagesize());
        mPresenter.querySiteMemBrkgDetails(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service_station_commision_list;
    }


    @OnClick({R.id.iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initRv() {
        mList = new ArrayList<>();
        // The adapter is given mList itself, so rows added to mList show up after
        // notifyDataSetChanged.
        mAdapter = new BaseRecyclerAdapter<SiteMemBrkgDetailVOBean.RowsBean>(this,
                mList, R.layout.item_service_station_commision_list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, SiteMemBrkgDetailVOBean.RowsBean item) {

                holder.setText(R.id.itme_commision_list_renew_date_tv, item.getDateFrom());
                holder.setText(R.id.itme_commision_list_effective_date_tv, item.getDateTo());
                // Each amount is shown with the currency suffix appended, for example a biz amount
                // of 12.5 appears as "12.5元".
                holder.setText(R.id.itme_commision_list_pay_money_tv, item.getBizAmount() + "元");
                holder.setText(R.id.itme_commision_list_end_money_tv, item.getBrkgAmount() + "元");
            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1 dp gray divider between rows, converted to pixels for the device's density.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                mContext, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(mContext, 1), getResources().getColor(R.color.gray3)));
        mRecyclerView.setAdapter(mAdapter);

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
        // The list is not cleared on error, so rows already loaded stay visible, and the current
        // count goes to failureAfter.
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void querySiteMemBrkgDetailsSuc(SiteMemBrkgDetailVOBean siteMemBrkgDetailVOBean) {

        // A refresh starts from empty; a load-more keeps the earlier rows. For example, 10 rows
        // and then 5 more gives 15.
        if (isRefresh()) {
            mList.clear();
        }
        // When rows are null or empty, nothing is added, but the adapter is still notified and the
        // unchanged count is reported.
        if (StringUtils.isListNotEmpty(siteMemBrkgDetailVOBean.getRows())) {
            mList.addAll(siteMemBrkgDetailVOBean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        // The total count after merging is reported, not the size of this page.
        successAfter(mAdapter.getItemCount());

    }
}
