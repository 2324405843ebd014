/*
 * Lists the batch records for one rice processing device, choosing the list adapter and screen
 * title from the device function passed in. launch stores the device ID and function as extras.
 * initView builds the first adapter through getTitleByDeviceFunction and then asks the presenter
 * for records. The presenter's riceProcessingBatchRecords callback appends the records to the
 * shared list and refreshes the current adapter. For stone removal and milling, a radio group
 * switches between a per-batch view and an annual ranking view, and each switch rebuilds the
 * adapter over the same list.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceBatchRecordAdapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceMillingRecord1Adapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceMillingRecord2Adapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RicePolishingRecordAdapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceStoneRemovalRecord1Adapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceStoneRemovalRecord2Adapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingBatchRecordBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsPresent;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsView;

import java.util.ArrayList;
import java.util.List;

public class RiceBatchRecordActivity extends BaseActivity<RiceProcessingDetailsPresent>
        implements RiceProcessingDetailsView {

    @BindView(R.id.rv_rice_batch_record)
    RecyclerView rv_rice_batch_record;

    @BindView(R.id.rg_view_mode)
    RadioGroup rg_view_mode;

    /**
     * One list owned by the activity and handed to every adapter built, so switching views keeps
     * the records already loaded.
     */
    private List<RiceProcessingBatchRecordBean> mRiceBatchRecordList = new ArrayList<>();
    /**
     * Replaced on every getTitleByDeviceFunction call, so it always refers to the adapter
     * currently attached to the list.
     */
    RecyclerView.Adapter mRiceBatchRecordAdapter;

    public static void launch(Context c, String deviceId, String deviceFunction) {

        Intent intent = new Intent(c, RiceBatchRecordActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("deviceFunction", deviceFunction);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rice_batch_record;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RiceProcessingDetailsPresent(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String deviceId = intent.getStringExtra("deviceId");
        String deviceFunction = intent.getStringExtra("deviceFunction");
        // Mode 0 is the per-batch view. The adapter must exist before the request below, because
        // the data callback calls notifyDataSetChanged on it.
        String title = getTitleByDeviceFunction(deviceFunction, 0);
        setTitle(title);
        mPresenter.riceProcessingBatchRecords(deviceId);

        // Besides the title, each change swaps in a new adapter and a new layout manager through
        // getTitleByDeviceFunction.
        rg_view_mode.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_by_batch:
                    setTitle(getTitleByDeviceFunction(deviceFunction, 0));
                    break;
                case R.id.rb_by_rate:
                    setTitle(getTitleByDeviceFunction(deviceFunction, 1));
                    break;
            }

        });
    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String message) {
        showShortToast(message);
    }

    @Override
    public void riceProcessingBatchRecords(List<RiceProcessingBatchRecordBean> list) {
        RiceProcessingDetailsView.super.riceProcessingBatchRecords(list);

        // Each call appends a null element and then the records. After one callback with three
        // records, the list holds four items, with null at index 0 and the records at indexes 1 to
        // 3.
        mRiceBatchRecordList.add(null);
        mRiceBatchRecordList.addAll(list);

        mRiceBatchRecordAdapter.notifyDataSetChanged();
    }

    /**
     * 入粮,去石,抛光,碾米
     *
     * @param deviceFunction 设备功能
     * @param mode           查看方式：0 按批次，1 按比率
     * @return 标题
     */
    private String getTitleByDeviceFunction(String deviceFunction, int mode) {
        // This is the default title. Only the 去石 and 碾米 branches replace it, so every other
        // function keeps it.
        String title = "入粮批次记录";
        switch (deviceFunction) {
            case "入粮":
                mRiceBatchRecordAdapter = new RiceBatchRecordAdapter(mContext, mRiceBatchRecordList);
                break;
            case "去石":
                // The mode selector is shown only for the two functions that have two views.
                rg_view_mode.setVisibility(View.VISIBLE);
                if (mode == 0) {
                    title = "去石批次记录";
                    mRiceBatchRecordAdapter = new RiceStoneRemovalRecord1Adapter(mContext, mRiceBatchRecordList);
                } else {
                    title = "年度杂物含量率排名";
                    mRiceBatchRecordAdapter = new RiceStoneRemovalRecord2Adapter(mContext, mRiceBatchRecordList);
                }
                break;
            case "碾米":

                rg_view_mode.setVisibility(View.VISIBLE);
                if (mode == 0) {
                    title = "碾米批次记录";
                    mRiceBatchRecordAdapter = new RiceMillingRecord1Adapter(mContext, mRiceBatchRecordList);
                } else {
                    title = "年度出米率排名";
                    mRiceBatchRecordAdapter = new RiceMillingRecord2Adapter(mContext, mRiceBatchRecordList);
                }


                break;
            case "抛光":
                mRiceBatchRecordAdapter = new RicePolishingRecordAdapter(mContext, mRiceBatchRecordList);
                break;
        }
        // A new vertical LinearLayoutManager and the chosen adapter are attached on every call,
        // including on each radio change.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_rice_batch_record.setLayoutManager(linearLayoutManager);
        rv_rice_batch_record.setAdapter(mRiceBatchRecordAdapter);
        return title;
    }

}
