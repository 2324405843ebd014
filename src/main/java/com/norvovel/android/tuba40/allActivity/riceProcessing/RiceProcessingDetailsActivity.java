/*
 * Shows the details of one rice-processing device within a group, lets the user switch devices,
 * save a batch, query the flow for a time range, and pay the annual fee once the service has
 * expired. initView reads the launch extras, wires the device list and asks the presenter for
 * detail data. The presenter answers through the view callbacks, which fill the screen.
 * riceProcessingDetailDataSuc then restarts a one-minute task that polls the current batch weight
 * and, for a range lying within today, keeps it up to date. The query range and the batch start
 * live in fields that the show* helpers keep in step with their text views, and deviceId follows
 * the device the user taps.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.riceProcessing.adapter.RiceDeviceAdapter;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceBatchQueryWeightBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingAddbatchBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.bean.RiceProcessingDetailBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsPresent;
import com.norvovel.android.tuba40.allActivity.riceProcessing.mvp.RiceProcessingDetailsView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RiceProcessingDetailsActivity extends BaseActivity<RiceProcessingDetailsPresent>
        implements RiceProcessingDetailsView {

    /**
     * Request code passed when opening the payment screen from purchaseForWorkTypesSuc.
     */
    private static final int REQUEST_CODE_TO_ORDER_PAY = 0x1234;//去支付请求码
    /**
     * Public date patterns, the same as the ones used by mFormat and mFormat2 below.
     */
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";

    @BindView(R.id.tv_device_function)
    TextView tvDeviceFunction;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_flow_value)
    TextView tvTotalFlowValue;
    @BindView(R.id.tv_current_flow_value)
    TextView tvCurrentFlowValue;
    @BindView(R.id.tv_grain_source)
    TextView tvGrainSource;
    @BindView(R.id.tv_grain_origin)
    TextView tvGrainOrigin;
    @BindView(R.id.grainVariety)
    TextView etGrainVariety; //谷物品种
    @BindView(R.id.tv_current_batch_name)
    EditText tvCurrentBatchName; //当前批次名称
    @BindView(R.id.tv_current_batch_start_time)
    TextView tvCurrentBatchStartTime; //当前批次开始时间
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_quota_value)
    EditText etQuotaValue; //定量值
    @BindView(R.id.tv_query_flow_value)
    TextView tvQueryFlowValue;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.rv_rice_process_device)
    RecyclerView rvRiceProcessDevice;
    @BindView(R.id.cl_batch_record)
    ConstraintLayout cl_batch_record;

    private String companyName = ""; //企业名称
    /**
     * Group and device ids come from the launch extras and default to 0. deviceId is replaced
     * whenever a device is tapped, and the timer, the queries, saving and payment all read its
     * current value.
     */
    private int rootId = 0;
    private int deviceId = 0; //设备id
    private RiceDeviceAdapter mRiceDeviceAdapter = null;
    /**
     * The list handed to the adapter when it is built; the item click handler clears the isSelect
     * flag on each of its entries.
     */
    List<RiceProcessingDetailBean.DeviceData> mDeviceDataList = new ArrayList<>();

    /**
     * mFormat gives the date only and is used to build the midnight start. mFormat2 gives minute
     * precision and both formats and parses every displayed time, so timeToTimestamp can read only
     * strings in its pattern.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Query range bounds, written through showStartTime and showEndTime so each field matches its
     * text view.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Batch start used by the polling task. It is set by the picker and also overwritten by the
     * server value in riceProcessingDetailDataSuc, which leaves the text view unchanged.
     */
    private String mCurrentBatchStartTime;
    /**
     * Created with the looper of the thread that builds the activity; it schedules the repeating
     * weight query.
     */
    private Handler mHandler = new Handler();
    /**
     * Position of the selected device, reapplied to the fresh list after each reload.
     */
    private int mCurrentSelectIndex = 0;
    /**
     * Recomputed on every detail load; when true, flow values show dashes and the batch record
     * screen is blocked.
     */
    private boolean isExpire = false;

    /**
     * Puts the three values under the keys that initView reads back; missing ints are read back as
     * 0.
     */
    public static void launch(Context context, String companyName, int rootId, int deviceId) {
        Intent intent = new Intent(context, RiceProcessingDetailsActivity.class);
        intent.putExtra("companyName", companyName);
        intent.putExtra("rootId", rootId);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rice_processing_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RiceProcessingDetailsPresent(this);
    }

    /**
     * Views are bound before anything touches them, and the adapter is attached before the first
     * detail request, so the result has an adapter to refresh.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        companyName = intent.getStringExtra("companyName");
        rootId = intent.getIntExtra("rootId", 0);
        deviceId = intent.getIntExtra("deviceId", 0);
        setTitle(companyName);

        //设备列表
        rvRiceProcessDevice.setLayoutManager(new LinearLayoutManager(this));
        mRiceDeviceAdapter = new RiceDeviceAdapter(this, mDeviceDataList);
        rvRiceProcessDevice.setAdapter(mRiceDeviceAdapter);

        // Ids are sent to the presenter as decimal strings.
        mPresenter.riceProcessingDetailData(rootId + "", deviceId + "");

        // Tapping a device clears every selection flag, marks the tapped one and remembers its
        // position so the reload reselects it. deviceId is switched before the reload, so the
        // timer and later requests use the new device.
        mRiceDeviceAdapter.setOnItemClickListener(new RiceDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RiceProcessingDetailBean.DeviceData deviceData, int position) {
                for (RiceProcessingDetailBean.DeviceData deviceData1 : mDeviceDataList) {
                    deviceData1.isSelect = false;
                }
                deviceData.isSelect = true;
                mCurrentSelectIndex = position;
                deviceId = deviceData.id;
                mPresenter.riceProcessingDetailData(rootId + "", deviceData.id + "");
                mRiceDeviceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartupClick(RiceProcessingDetailBean.DeviceData deviceData, int position) {
            }

            @Override
            public void onStopClick(RiceProcessingDetailBean.DeviceData deviceData, int position) {
            }
        });

        // Defaults: at 14:05 the range becomes today 00:00 to today 14:05, and the batch start is
        // also set to now.
        String currentTime = getDefStartTime();
        String endTimeTemp = getDefEndTime();
        showStartTime(currentTime);
        showEndTime(endTimeTemp);
        showCurrentBatchStartTime(endTimeTemp);
        // The origin is prefilled from values cached under these two keys.
        String grainOriginProvince = ACache.get(getApplication()).getAsString("tempProvince");
        String grainOriginCity = ACache.get(getApplication()).getAsString("tempCity");
        // Both cached parts are concatenated into the origin text; a missing part counts as empty.
        tvGrainOrigin.setText((grainOriginProvince == null ? "" : grainOriginProvince)
                + (grainOriginCity == null ? "" : grainOriginCity));
    }

    /**
     * Today's date at midnight, in the mFormat2 pattern so it can be parsed back.
     */
    private String getDefStartTime() {
        String currentTime = mFormat.format(new Date()) + " 00:00";
        return currentTime;
    }

    /**
     * The current minute, e.g. today's date followed by " 14:05".
     */
    private String getDefEndTime() {
        String endTime = mFormat2.format(new Date());
        return endTime;
    }

    /**
     * Presenter loading and error callbacks map onto the base activity's progress dialog and short
     * toast.
     */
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

    /**
     * Fills the screen from a detail response. The interface default runs first, then the device
     * list is refreshed and the remembered device is reselected.
     */
    @Override
    public void riceProcessingDetailDataSuc(RiceProcessingDetailBean bean) {
        RiceProcessingDetailsView.super.riceProcessingDetailDataSuc(bean);
        // Refreshes always mark the remembered position as selected. This keeps the user's choice
        // after a reload, when the new device list still has an entry at that index.
        if (mCurrentSelectIndex < bean.devices.size()) {
            bean.devices.get(mCurrentSelectIndex).isSelect = true;
        }

        mRiceDeviceAdapter.refreshData(bean.devices);
        // Without a deviceDetail only the list changes, and the timer is neither started nor
        // restarted.
        if (bean.deviceDetail != null) {
            RiceProcessingDetailBean.DeviceDetail deviceDetail = bean.deviceDetail;
            // This server value replaces the batch start that the timer queries from; the Save
            // button still reads the text view.
            mCurrentBatchStartTime = deviceDetail.currentBatchStartTime;
            tvDeviceFunction.setText(deviceDetail.deviceFunction);//设备功能，
            tvDeviceId.setText(deviceDetail.mac);//设备id
            tvTotalFlowValue.setText(String.valueOf(deviceDetail.annualTotalFlow));//累计流量
            String currentBatchFlow = String.valueOf(deviceDetail.currentBatchFlow);;//当前批次流量
            // An empty expiry counts as never expired: the pay button is hidden and a fixed
            // far-off date is displayed.
            if (TextUtils.isEmpty(deviceDetail.expireTime)) {
                tvPay.setVisibility(View.GONE);
                tvExpireTime.setText("年费到期时间：" + "2099-12-31");//年费到期时间
                isExpire = false;
            } else {
                tvExpireTime.setText("年费到期时间：" + DateUtils.extractDate(deviceDetail.expireTime));//年费到期时间
                // Expired when DateUtils.isBefore reports the expiry earlier than the current
                // minute; only then is the pay button shown.
                if (DateUtils.isBefore(deviceDetail.expireTime, getDefEndTime())) {
                    //对于设备已经到期的处理逻辑
                    tvPay.setVisibility(View.VISIBLE);
                    isExpire = true;
                } else {
                    tvPay.setVisibility(View.GONE);
                    isExpire = false;
                }
            }
            // An expired device shows dashes instead of the batch flow.
            tvCurrentFlowValue.setText(isExpire ? "- - -" : currentBatchFlow);
            new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

            //开启定时任务
            mHandler.removeCallbacks(mQueryWeightTask);
            mHandler.postDelayed(mQueryWeightTask, 0);
        }
    }

    /**
     * Request code for the origin picker, matched in onActivityResult.
     */
    private final int SELECT_ADDRESS_REQUEST = 111; //选择产地的请求码
    @Override
    public void riceProcessingAddbatchSuc(RiceProcessingAddbatchBean bean) {
        RiceProcessingDetailsView.super.riceProcessingAddbatchSuc(bean);
        ToastUitl.showShort(this, "批次保存成功");

    }

    /**
     * 定时查询
     */
    private Runnable mQueryWeightTask = new Runnable() {
        @Override
        public void run() {
            // Skipped while there is no presenter, no device (id 0) or no batch start, but the
            // task still posts itself again below, so polling resumes once these are set.
            if (mPresenter != null && deviceId != 0 && mCurrentBatchStartTime != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.queryWeight(String.valueOf(deviceId), mCurrentBatchStartTime, getDefEndTime());
                        // The batch start time is kept, so each tick queries the whole current
                        // batch up to now.
                    }
                });

                // Only when both ends of the range fall today is the range query repeated, and the
                // end then moves to now. The query sent here still uses the end from before this
                // tick. A range on any other day is left alone.
                if (DateUtils.isToday(mStartTime) && DateUtils.isToday(mEndTime)) {
                    searchData(mStartTime, mEndTime);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showEndTime(getDefEndTime());
                        }
                    });
                }

            }
            // 1000 * 60 ms schedules the next run one minute later.
            mHandler.postDelayed(this, 1000 * 60);
        }
    };

    @OnClick({R.id.btn_query, R.id.btn_reset, R.id.btn_save, R.id.tv_current_batch_start_time,
            R.id.ll_grain_origin, R.id.cl_batch_record, R.id.ll_end_time, R.id.ll_start_time, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query://查询
                // Queries the range currently held in mStartTime and mEndTime.
                searchData(mStartTime, mEndTime);
                break;
            case R.id.btn_reset://重置
                PromptDialog promptDialog = new PromptDialog(mContext, "您点击了归0，请确认是否归0");
                promptDialog.setBtnText("考虑一下", "确定");
                promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {

                    }
                });
                promptDialog.show();
                break;
            // An empty batch name becomes today's date as eight digits in yyyyMMdd. The required
            // fields are checked in order, and the first empty one shows a toast and stops the
            // save.
            case R.id.btn_save: { //保存
                String batchName = tvCurrentBatchName.getText().toString().trim();
                if (batchName.isEmpty()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                    batchName = formatter.format(new Date());
                }
                String grainSource = tvGrainSource.getText().toString().trim();
                if (grainSource.isEmpty()) {
                    ToastUitl.showShort(this,"请填写谷物来源");
                    return;
                }
                String grainOrigin = tvGrainOrigin.getText().toString().trim();
                if (grainOrigin.isEmpty()) {
                    ToastUitl.showShort(this,"请填写谷物产地");
                    return;
                }
                String grainVariety = etGrainVariety.getText().toString().trim();
                if (grainVariety.isEmpty()) {
                    ToastUitl.showShort(this,"请填写谷物品种");
                    return;
                }
                // The batch start comes from the text view, not from mCurrentBatchStartTime, so a
                // server value held only in the field is not sent.
                String currentBatchStartTime = tvCurrentBatchStartTime.getText().toString().trim();
                if (currentBatchStartTime.isEmpty()) {
                    ToastUitl.showShort(this,"请选择批次开始时间");
                    return;
                }
                mPresenter.riceProcessingAddbatch(deviceId + "", batchName,
                        grainSource, grainOrigin, grainVariety, currentBatchStartTime);
            }
            break;
            case R.id.cl_batch_record://批次记录
                // An expired service shows a toast instead of opening the batch record screen.
                if (isExpire) {
                    ToastUitl.showShort(this, "服务已到期，请交年费");
                } else {
                    RiceBatchRecordActivity.launch(this, deviceId + "", tvDeviceFunction.getText().toString());
                }
                break;
            case R.id.ll_start_time: //开始时间
                startTimePick();
                break;
            case R.id.ll_end_time: //结束时间
                endTimePick();
                break;
            case R.id.tv_current_batch_start_time:  //批次开始时间
                currentBatchStartTimePick();
                break;
            case R.id.ll_grain_origin: {//谷物产地选择
                // The picker result comes back through onActivityResult under
                // SELECT_ADDRESS_REQUEST.
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "choose_area");
                bundle.putBoolean("isOnlyCity",true);
                startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS_REQUEST);
                break;
            }
            case R.id.tv_pay: //去支付
                // Sends the logged-in user's id, the current device and 600;
                // purchaseForWorkTypesSuc passes that same 600 on as the payment fee.
                mPresenter.purchaseDeviceYearFee(UserLoginBiz.getInstance(mContext).readUserInfo().getId(),
                        deviceId + "", 600);
                break;
        }
    }

    /**
     * The show* helpers are the only path that writes these fields from the UI, so each field and
     * its text view always match.
     */
    private void showStartTime(String timeString) {
        mStartTime = timeString;
        tvStartTime.setText(timeString);
    }

    private void showEndTime(String timeString) {
        mEndTime = timeString;
        tvEndTime.setText(timeString);
    }

    private void showCurrentBatchStartTime(String timeString) {
        mCurrentBatchStartTime = timeString;
        tvCurrentBatchStartTime.setText(timeString);
    }

    /**
     * 选择开始时间
     */
    private void startTimePick() {
        //得到时间框架
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            if (year == calendar.get(Calendar.YEAR)
                    && month == calendar.get(Calendar.MONTH)
                    && dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_DARK, (view1, hourOfDay, minute) -> {
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute);
                    Date time = calendar.getTime();
                    String timeString = mFormat2.format(time);
                    // Both sides are compared as epoch seconds.
                    long startTime = timeToTimestamp(timeString);
                    long endTime = timeToTimestamp(mEndTime);
                    // For a start today the end is first refreshed to now, so a start later than
                    // the old end but earlier than now is still accepted.
                    if (DateUtils.isToday(timeString)) {//开始时间为今天的时候
                        showEndTime(getDefEndTime());
                        endTime = timeToTimestamp(mEndTime);
                    }
                    // A start later than the end shows a toast and keeps the previous range.
                    if (startTime >  endTime) {
                        ToastUitl.showShort(RiceProcessingDetailsActivity.this, "开始时间要大于结束时间");
                        return;
                    }
                    showStartTime(timeString);
                    tvStartTime.setTextColor(Color.parseColor("#333333"));
                    // An accepted start today always resets the end to the current minute.
                    showEndTime(getDefEndTime());
                }, 0, 0, true).show();
            } else {
                // For example, picking an earlier day gives that day 00:00 to that day 23:59.
                calendar.set(year, month, dayOfMonth, 0, 0);
                Date startTime = calendar.getTime();
                String timeStartString = mFormat2.format(startTime);
                showStartTime(timeStartString);

                calendar.set(year, month, dayOfMonth, 23, 59);
                Date endTime = calendar.getTime();
                String endTimeString = mFormat2.format(endTime);
                showEndTime(endTimeString);
                tvStartTime.setTextColor(Color.parseColor("#333333"));
            }
        }, calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 选择结束时间
     */
    private void endTimePick() {
        //得到时间框架
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            if (year == calendar.get(Calendar.YEAR)
                    && month == calendar.get(Calendar.MONTH)
                    && dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_DARK, (view1, hourOfDay, minute) -> {
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute);
                    Date time = calendar.getTime();
                    String timeString = mFormat2.format(time);
                    if (timeToTimestamp(mStartTime) > timeToTimestamp(timeString)) {
                        ToastUitl.showShort(RiceProcessingDetailsActivity.this, "开始时间要大于结束时间");
                        return;
                    }
                    showEndTime(timeString);
                    tvEndTime.setTextColor(Color.parseColor("#333333"));
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                calendar.set(year, month, dayOfMonth, 23, 59);
                Date endTime = calendar.getTime();
                String timeEndString = mFormat2.format(endTime);
                if (timeToTimestamp(mStartTime) > timeToTimestamp(timeEndString)) {
                    ToastUitl.showShort(RiceProcessingDetailsActivity.this, "开始时间要大于结束时间");
                    return;
                }
                showEndTime(timeEndString);
            }
        }, calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * 选择批次开始时间
     */
    private void currentBatchStartTimePick() {
        //得到时间框架
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, (view, year, month, dayOfMonth) -> {
            if (year == calendar.get(Calendar.YEAR)
                    && month == calendar.get(Calendar.MONTH)
                    && dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_DARK, (view1, hourOfDay, minute) -> {
                    calendar.set(year, month, dayOfMonth, hourOfDay, minute);
                    Date time = calendar.getTime();
                    String timeString = mFormat2.format(time);
                    showCurrentBatchStartTime(timeString);
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            } else {
                calendar.set(year, month, dayOfMonth, 23, 59);
                Date endTime = calendar.getTime();
                String timeEndString = mFormat2.format(endTime);
                showCurrentBatchStartTime(timeEndString);
            }
        }, calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    //将时间转换为时间戳
    private long timeToTimestamp(String time) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Date date = mFormat2.parse(time);
            currentTimeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTimeMillis / 1000;
    }

    /**
     * 根据时间条件 查询
     */
    private void searchData(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(deviceId));
        map.put("startTime", String.valueOf(timeToTimestamp(startTime)));
        map.put("endTime", String.valueOf(timeToTimestamp(endTime)));
        mPresenter.dryingSearchData(map);
    }

    @Override
    public void purchaseForWorkTypesSuc(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", "");
        //订单支付时需要的订单订单id
        bundle.putString("order_id", orderId);
        //订单费用
        bundle.putString("pay_fee", "" + 600);
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, bundle);
    }

    /**
     * An empty weight shows dashes. Otherwise the weight is shown with two decimals, e.g. "3.5"
     * becomes "3.50".
     */
    @Override
    public void dryingSearchDataSuc(DryingRecord bean) {
        if (TextUtils.isEmpty(bean.getWeight())) {
            tvQueryFlowValue.setText("- - -");
        } else {
            tvQueryFlowValue.setText(keepTwoDecimal(bean.getWeight()));
        }
    }

    @Override
    public void queryWeight(RiceBatchQueryWeightBean bean) {
        if (bean != null) {
            tvCurrentFlowValue.setText(isExpire ? "- - -" : bean.getTotalWeight() + "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_ADDRESS_REQUEST && data != null) {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            tvGrainOrigin.setText(province + city);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mQueryWeightTask);
    }

    /**
     * 保留两位小数，解析失败时返回0.00
     */
    public static String keepTwoDecimal(String str) {
        try {
            java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
            double mDouble = Double.parseDouble(str);
            return df.format(mDouble);
        } catch (Exception ex) {
            return "0.00";
        }

    }
}
