/*
 * Lets the user pick unpaid drying records for a machine and time range and pay for them in one
 * batch. initView reads the launch extras, builds the list and calls searchData. The presenter's
 * answer arrives in dryingSearchDataSuc and fills mUnPayList. Taps on rows toggle membership in
 * mCheckedRecordSet, and onSelectedRecordSetChange recomputes the total weight, the amount and
 * both buttons from that set. Either button runs goPay, which turns the selected records into one
 * batch pay request, hands it to PayByAreaActivity and closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;
import com.norvovel.android.tuba40.allActivity.taskManage.PayByAreaActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.pay.HongGanBatchPayRequestBean;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DryRecordPayActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView {

    /**
     * Pattern the launch times must follow; timeToTimestamp parses with it.
     */
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String KEY_START_TIME = "START_TIME";
    public static final String KEY_END_TIME = "END_TIME";
    private static final String KEY_MACH_ID = "MACH_ID";
    /**
     * Shows exactly two decimals, e.g. 3.14159 becomes 3.14 and 1.5 becomes 1.50.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Instance field, so each activity has its own SimpleDateFormat; with no zone given it parses
     * in the device's default time zone.
     */
    private final SimpleDateFormat mFormat2 = new SimpleDateFormat(yyyyMMddHHmm);
    private RecyclerView mRv;
    private Button mBtnPay;
    private Button sumWeiht;


    private BaseRecyclerAdapter<DryingRecord.DryingDayRecord> mAdapter;
    /**
     * Passed to the adapter and also indexed by adapter position in the click handler, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<DryingRecord.DryingDayRecord> mUnPayList = new ArrayList<>();
    private int mMachId;
    private String mStartTime;
    private String mEndTime;
    /**
     * Selected records; membership uses DryingDayRecord's equals and hashCode, and iteration order
     * is not the list order.
     */
    private Set<DryingRecord.DryingDayRecord> mCheckedRecordSet = new HashSet<>();

    /**
     * Both are recomputed from scratch on every selection change.
     */
    private double mTotalSelectedWeight = 0;
    private double mAmount = 0;

    /**
     * Times are passed as yyyy-MM-dd HH:mm strings and converted to epoch seconds only when
     * searchData runs.
     */
    public static void launch(Context context, int machId, String startTime, String endTime) {
        Intent intent = new Intent(context, DryRecordPayActivity.class);
        intent
                .putExtra(KEY_MACH_ID, machId)
                .putExtra(KEY_START_TIME, startTime)
                .putExtra(KEY_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        setTitle("烘干缴费");
        mRv = (RecyclerView) findViewById(R.id.rv_drying_record_list);
        mBtnPay = (Button) findViewById(R.id.btn_go_pay);
        sumWeiht = (Button) findViewById(R.id.sum_weiht);
        // Missing extras give machine id 0 and null times.
        mMachId = getIntent().getIntExtra(KEY_MACH_ID, 0);
        mStartTime = getIntent().getStringExtra(KEY_START_TIME);
        mEndTime = getIntent().getStringExtra(KEY_END_TIME);
        // Hidden until at least one record is selected.
        sumWeiht.setVisibility(View.INVISIBLE);
        mBtnPay.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                goPay();
            }
        });
        // The weight summary button pays too, so it shares goPay and its empty-selection check.
        sumWeiht.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                goPay();
            }
        });

        mAdapter = new BaseRecyclerAdapter<DryingRecord.DryingDayRecord>(this, mUnPayList, R.layout.drying_day_record_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, DryingRecord.DryingDayRecord item) {
                TextView time = holder.itemView.findViewById(R.id.drying_record_time);
                TextView weight = holder.itemView.findViewById(R.id.drying_record_weight);
                TextView status = holder.itemView.findViewById(R.id.drying_record_upload);
                CheckBox cbSelect = holder.itemView.findViewById(R.id.cb_select);
                time.setText(item.getTimeStr());
                weight.setText(decimalFormat.format(item.getWeight()) + "吨");
                status.setVisibility(item.isPaid() ? View.GONE : View.VISIBLE);
                // Check state comes from the set rather than the view, so recycled rows show the
                // right state.
                cbSelect.setChecked(mCheckedRecordSet.contains(item));
            }
        };
        // Toggles the tapped record, then recomputes the totals before redrawing that row, so the
        // button text and the checkbox agree.
        mAdapter.setOnItemClickListener((view, position) -> {
            DryingRecord.DryingDayRecord dryingDayRecord = mUnPayList.get(position);
            if (mCheckedRecordSet.contains(dryingDayRecord)) {
                mCheckedRecordSet.remove(dryingDayRecord);
            } else {
                mCheckedRecordSet.add(dryingDayRecord);
            }
            onSelectedRecordSetChange();
            mAdapter.notifyItemChanged(position);
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        searchData();
    }

    private void onSelectedRecordSetChange() {
        // Reset first because the sum is rebuilt from the whole set, not adjusted by the change;
        // selecting 1.20 and 0.35 gives 1.55.
        mTotalSelectedWeight = 0;
        for (DryingRecord.DryingDayRecord record : mCheckedRecordSet) {
            mTotalSelectedWeight = AppBigDecimal.add(mTotalSelectedWeight, record.getWeight());
        }
        // The amount comes from AppBigDecimal.multiplyFloor with the factor 5 and the argument 2,
        // and the button shows it with two decimals.
        mAmount = AppBigDecimal.multiplyFloor(mTotalSelectedWeight, 5, 2);

        mBtnPay.setText(getString(R.string.btn_go_pay_count, decimalFormat.format(mAmount)));

        // An empty set disables the pay button; goPay also rejects an empty set.
        mBtnPay.setEnabled(!mCheckedRecordSet.isEmpty());
        if (!mCheckedRecordSet.isEmpty()) {
            // The total is appended as a raw double, not through decimalFormat.
            sumWeiht.setText("累计：" + mTotalSelectedWeight + "吨");
            sumWeiht.bringToFront();
            sumWeiht.setEnabled(!mCheckedRecordSet.isEmpty());
            sumWeiht.setVisibility(View.VISIBLE);
        } else {
            sumWeiht.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void dryingSearchDataSuc(DryingRecord data) {
        // Rebuilds the list from the reply; the selection set is left unchanged.
        mUnPayList.clear();
        List<DryingRecord.DryingDayRecord> list = data.getDayList();
        for (DryingRecord.DryingDayRecord item : list) {
            // Only unpaid records with a weight of at least 0.01 are shown, so a record weighing
            // 0.004 is dropped.
            if (!item.isPaid() && item.getWeight() >= 0.01) {
                mUnPayList.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }


    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_pay;
    }

    /**
     * Sends the machine id and both times as epoch-second strings; the presenter answers through
     * dryingSearchDataSuc.
     */
    private void searchData() {
        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(mMachId));
        map.put("startTime", String.valueOf(timeToTimestamp(mStartTime)));
        map.put("endTime", String.valueOf(timeToTimestamp(mEndTime)));
        mPresenter.dryingSearchData(map);
    }

    private void goPay() {
        if (mCheckedRecordSet.isEmpty()) {
            showShortToast("请至少选择一笔待交费的烘干记录");
            return;
        }

        HongGanBatchPayRequestBean hongGanBatchPayRequestBean = new HongGanBatchPayRequestBean();
        // The payer id comes from the stored login user.
        hongGanBatchPayRequestBean.mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        List<HongGanBatchPayRequestBean.OrderPayBean> orders = new ArrayList<>();
        for (DryingRecord.DryingDayRecord record : mCheckedRecordSet) {
            HongGanBatchPayRequestBean.OrderPayBean bean = new HongGanBatchPayRequestBean.OrderPayBean();
            // Each order's amount is the record weight times 5 through AppBigDecimal.multiply,
            // without the floor step used for the button total.
            bean.amount = AppBigDecimal.multiply(record.getWeight(), 5);
            // Record ids are sent as strings.
            bean.id = String.valueOf(record.getId());
            bean.weight = record.getWeight();
            orders.add(bean);
        }
        hongGanBatchPayRequestBean.orders =orders;
        PayByAreaActivity.startHongGanPay(this, hongGanBatchPayRequestBean);
        // Closes this screen once the pay screen is started, so going back does not return to the
        // list with the old selection.
        finish();
    }

    // Parses a "yyyy-MM-dd HH:mm" time to seconds; falls back to the current time if parsing fails.
    private long timeToTimestamp(String time) {
        long timeStamp = System.currentTimeMillis();
        try {
            timeStamp = mFormat2.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds, e.g. 59,999 ms becomes 59.
        return timeStamp / 1000;
    }


}
