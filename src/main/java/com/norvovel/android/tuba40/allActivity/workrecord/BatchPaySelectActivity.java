/*
 * Lists the logged-in user's work records, keeps only those flagged as waiting for upload, and
 * lets the user pick several of them to pay for together. requestData sends the query through
 * EvidencePresenter, and the reply comes back in listMeasureLand, which filters the rows and hands
 * them to setData to fill mList, the list behind the adapter. Tapping a row toggles it in
 * selectedOrderSet. That set drives each row's checkbox, the amount shown on the pay button, and
 * the orders that goPay builds. goPay passes a BatchPayRequestBean to PayByAreaActivity and then
 * closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.workrecord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.PayByAreaActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceChildFragment;
import com.norvovel.android.tuba40.allFragment.evidence.EvidencePresenter;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceView;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.pay.BatchPayRequestBean;
import com.norvovel.android.tuba40.utils.WorkTypeUtil;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BatchPaySelectActivity extends BaseActivity<EvidencePresenter> implements
        EvidenceView, OnRequestDataListener {

    /**
     * Its label shows the current amount and it is enabled only while something is selected;
     * onSelectedOrderSetChange keeps both up to date.
     */
    @BindView(R.id.btn_go_pay)
    Button btnPay;

    private List<PlotsBean.RowsBean> mList;
    private BaseRecyclerAdapter<PlotsBean.RowsBean> mAdapter;
    private Map<String, PlotsBean.RowsBean> selectedMap = new HashMap<>();
    private LoginBean mLoginBean;
    /**
     * The current selection. A HashSet finds members through RowsBean's equals and hashCode, so
     * those decide whether a tapped row counts as already selected.
     */
    private Set<PlotsBean.RowsBean> selectedOrderSet = new HashSet<>();
    /**
     * mTotalArea and mAmount are recomputed from scratch on every selection change rather than
     * adjusted step by step.
     */
    private double mTotalArea;
    private double mAmount;
    /**
     * Multiplier applied to area both for the button total and for each order's amount in goPay,
     * so the two figures use the same rate.
     */
    private double mAreaUnit = 3;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_pay_select;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EvidencePresenter(this);
        // Both requestData and goPay take the member id from this bean, so it must be loaded
        // before either runs.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
    }

    @Override
    public void initView() {
        setTitle("批量交费");
        initRefresh(this);
        // A maximal page size lets one request return every matching row instead of paging through
        // them.
        setPageSize(Integer.MAX_VALUE);
        initRv();
        requestData();
    }

    @OnClick({R.id.btn_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay: {
                goPay();
                break;
            }
        }
    }

    @Override
    public void requestData() {
        // When the user is not logged in, no request is sent and the list stays empty.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            EvidenceChildFragment.RequestBean requestBean = new EvidenceChildFragment.RequestBean();
            EvidenceChildFragment.RequestBean.RequestBeanData data = new EvidenceChildFragment.RequestBean.RequestBeanData();
            requestBean.params = data;
            // The base class keeps page and size as strings, so they are parsed into the JSON body
            // here.
            requestBean.page = Integer.parseInt(getPage());
            requestBean.rows = Integer.parseInt(getPagesize());
            data.mid = mLoginBean.getId();
            data.workStatus = "1"; // 固定传1
            String s = new Gson().toJson(requestBean);
            // The presenter reports the result through listMeasureLand, or through showErrorTip if
            // the request fails.
            mPresenter.listMeasureLand(RequestBody.create(MediaType.parse("application/json"), s));
        }
    }

    private void initRv() {
        // mList is created inline and handed to the adapter, so setData's in-place clear and
        // addAll change what the adapter shows.
        mAdapter = new BaseRecyclerAdapter<PlotsBean.RowsBean>(this, (ArrayList) (mList = new ArrayList<PlotsBean.RowsBean>()), R.layout.frg_get_evidence_record_item2) {

            @Override
            public void bindData(final RecyclerViewHolder holder, int position, final PlotsBean.RowsBean item) {

                TextView textViewName1 = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_name1);
                TextView textViewName2 = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_name2);
                TextView tv_start = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_startdata);
                TextView tv_end = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_enddata);
                TextView tv_acredata = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_acredata);
                // The unit label defaults to 亩. It switches to 盘 only for a NORMAL plant with the
                // YUYANG work type.
                String acreName = "亩";
                Integer workType = item.getWorkType();
                Integer plotPlants = item.getPlotPlants();
                if (plotPlants == Plant.NORMAL.getValue() && workType == WorkTypeEnum.YUYANG.getValue()) {
                    acreName = "盘";
                }
                // Rows reaching this adapter have already been filtered on this flag in
                // listMeasureLand, so the badge shows for each of them.
                boolean waitUpload = item.isWaitUpload();
                holder.setVisible(R.id.tv_wait_upload,waitUpload);
                tv_acredata.setText(String.format("%s%s", item.getAcre(), acreName));
                // 暂无 stays in place whenever the record has no start or end timestamp.
                String starttime = "暂无";
                String endtiem = "暂无";
                if (item.getWorkStart() != null) {
                    starttime = StringUtils.stampToDateM(item.getWorkStart() + "");
                }

                if (item.getWorkEnd() != null) {
                    endtiem = StringUtils.stampToDateM(item.getWorkEnd() + "");
                }
                tv_start.setText(starttime);
                tv_end.setText(endtiem);
                holder.getView(R.id.evidence_record_item_4).setVisibility(View.VISIBLE);
                holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);
                holder.getView(R.id.evidence_record_item_4).setVisibility(View.GONE);
                holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);

                String id = item.getId();
                // The label joins the plant name with the work name for that plant and work type,
                // then strips two fixed phrases from it.
                String statelabel = Plant.getName(item.getPlotPlants()) + "(" + WorkTypeUtil.getWorkNameByPlantAndWorkType(item.getPlotPlants(),item.getWorkType()) + ")";
                if (!StringUtils.isEmpty(statelabel)) {
                    statelabel = statelabel.replace("全程机械化","")
                            .replace("高效机收基地建设","")
                            ;
                    if (StringUtils.isEmpty(id)) {
                        textViewName1.setText(statelabel);
                    } else {
                        textViewName1.setText(statelabel);
                    }
                }

                // NORMAL plots of DRYING or YUYANG work show no address. Otherwise the village is
                // put before addr when present, then the town, and failing both addr is shown
                // alone.
                if (plotPlants == Plant.NORMAL.getValue() && (workType == WorkTypeEnum.DRYING.getValue() || workType == WorkTypeEnum.YUYANG.getValue())) {
                    textViewName2.setText("");
                } else {
                    String village = item.getAddr();
                    if (!StringUtils.isEmpty(item.getVillage())) {

                        village = item.getVillage() + item.getAddr();
                    } else if (!StringUtils.isEmpty(item.getTown())) {
                        village = item.getTown() + item.getAddr();
                    }
                    textViewName2.setText(village + "");
                }

                // The checkbox is set from the selection on every bind, so a reused row view never
                // keeps another item's checked state.
                holder.setChecked(R.id.cb_select,selectedOrderSet.contains(item));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                PlotsBean.RowsBean rowsBean = mList.get(position);
                if (selectedOrderSet.contains(rowsBean)) {
                    selectedOrderSet.remove(rowsBean);
                } else {
                    selectedOrderSet.add(rowsBean);
                }
                // Totals are recomputed first, then only the tapped row is rebound to refresh its
                // checkbox.
                onSelectedOrderSetChange();
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Sums the area of every selected row and multiplies the total by mAreaUnit. For example,
     * selecting rows of 1.5 and 2 gives 3.5, and 3.5 × 3 = 10.5 on the button. With nothing
     * selected the amount is 0 and the button is disabled.
     */
    private void onSelectedOrderSetChange() {
        mTotalArea = 0;
        for (PlotsBean.RowsBean bean : selectedOrderSet) {
            mTotalArea = AppBigDecimal.add(mTotalArea, bean.getAcre());
        }
        mAmount = AppBigDecimal.multiply(mTotalArea, mAreaUnit, 2);
        btnPay.setText(getString(R.string.btn_go_pay_count, String.valueOf(mAmount)));
        btnPay.setEnabled(!selectedOrderSet.isEmpty());
    }

    private void goPay() {
        // This guard repeats the check behind the button's disabled state.
        if (selectedOrderSet.isEmpty()) {
            showShortToast("请至少选择一笔待交费的监控记录");
            return;
        }
        List<BatchPayRequestBean.OrderPayBean> orders = new ArrayList<>();
        for (PlotsBean.RowsBean bean : selectedOrderSet) {
            BatchPayRequestBean.OrderPayBean order = new BatchPayRequestBean.OrderPayBean();
            // The order carries the row's workId, not the id field used elsewhere in this adapter.
            order.id = bean.getWorkId();
            order.area = bean.getAcre();
            // Each order gets its own amount from its own area, computed the same way as the
            // button total.
            order.amount = AppBigDecimal.multiply(order.area, mAreaUnit, 2);
            orders.add(order);
        }
        BatchPayRequestBean batchPayRequestBean = new BatchPayRequestBean();
        batchPayRequestBean.mid = mLoginBean.getId();
        batchPayRequestBean.orders = orders;
        PayByAreaActivity.startBatchPay(this, batchPayRequestBean);
        // The screen closes once the payment screen has been launched, so returning does not land
        // back on a stale selection.
        finish();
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
        // Gives the refresh helper the current row count before the error toast is shown.
        failureAfter(mAdapter.getItemCount());
        showShortToast(msg);
    }

    /**
     * A refresh replaces the list, and any other load appends to it. successAfterNew then compares
     * the shown count with the total.
     */
    private void setData(PlotsBean data) {
        if (isRefresh()) {
            mList.clear();
        }

        if (StringUtils.isListNotEmpty(data.getRows())) {
            mList.addAll(data.getRows());
        }
        mAdapter.notifyDataSetChanged();
        successAfterNew(mAdapter.getItemCount(), data.getTotal());
    }

    @Override
    public void listMeasureLand(PlotsBean data) {
        // Only rows flagged as waiting for upload are kept. The total is reset to the filtered
        // count, so the paging helper sees that count rather than the server's.
        List<PlotsBean.RowsBean> list = new ArrayList<>();
        for (PlotsBean.RowsBean bean : data.getRows()) {
            if (bean.isWaitUpload()) {
                list.add(bean);
            }
        }
        PlotsBean tempData = new PlotsBean();
        tempData.setRows(list);
        tempData.setTotal(list.size());
        setData(tempData);
    }

    @Override
    public void eviDetailSuc(SceneForensicsNewBean.RowsBean data) {

    }

    @Override
    public void queryOrderEvidencesSuc(SceneForensicsNewBean data) {

    }

    @Override
    public void onQueryLocalWorkHistorySuccess(List<WorkHistory> histories) {

    }

    @Override
    public void printFileSuc(PrintFileBean data) {

    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> data) {

    }

    @Override
    public void queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(List<ActualBlockDiagramAutoBean> list) {

    }

    @Override
    public void queryDelayedCalculationUploadWorkHistorySuc(List<WorkHistory> list) {

    }

    @Override
    public void queryLocalWorkHistoryExceedMaxValue(List<WorkHistory> histories) {

    }
}
