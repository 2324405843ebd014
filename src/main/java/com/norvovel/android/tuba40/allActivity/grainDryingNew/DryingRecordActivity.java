/*
 * Shows one machine's work record for a chosen time range, along with running totals, payment
 * state, work photos, per-tower status and a moisture chart for one tower. The machine id, type
 * and display strings come from the launching intent. Requests go through the presenter as machId
 * plus start and end seconds, and each answer comes back into dryingSearchDataSuc. Three flags
 * (isFirst, isQuery, isIntoSearch) decide which parts of the screen that answer repaints, so a
 * flag must be set before its request goes out. While the screen is resumed, a Handler repeats a
 * quiet refresh every 60 seconds, and a three-state start/end/reset button records a single work
 * session.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;
import com.norvovel.android.tuba40.allActivity.mine.LiveBroadcastPlayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.DryRecordPicActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CollectionUtils;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Acts as the DryingRecordView for DryingRecordPresent. Presenter results arrive as
 * dryingSearchDataSuc, getDryingMoistureSuc and purchaseForWorkTypesSuc, and the loading and error
 * callbacks map to the base activity's progress dialog and toast.
 */
public class DryingRecordActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView {
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Passed to startActivityForResult in purchaseForWorkTypesSuc and checked in onActivityResult,
     * so the two must stay the same value.
     */
    private static final int REQUEST_CODE_TO_ORDER_PAY = 4660;

    private LineChart mLineChartInto;
    private LineChart mLineChartOut;
    private TextView mTvIntoStartTime;
    private TextView mTvIntoEndTime;
    private TextView mTvEndTime;
    private TextView mTvStartTime;
    private TextView mTvEquipmentModel;
    private TextView mTvFlipCount;
    private TextView mTvNumber;
    private TextView mTvTempRefresh, tv_temp_refresh_for_yu_yang;
    private TextView mTvRefreshRemark;
    private TextView mTvOneTimeWork;
    private TextView mTvTempStart;
    private TextView mTvQuery;
    private TextView mTvTotalWeight;
    private TextView mTvPhotoHint, tv_show_photos, factoryName;
    private LineChart mv_detail_line_chart;
    private TextView mTvUserStatus;
    private LinearLayout llPay;
    private LinearLayout llPayForYear;
    private TextView mTvPay;
    private TextView mTvPayForYear;
    private TextView mTvPayTips;
    private TextView tvTotalUnUpweight;
    private ImageView mIvPhoto;
    private ImageView mIvPhoto2;
    private TextView mTvPhotoTime;
    private TextView mTvPhotoTime2;
    private ConstraintLayout mClPhotoContainer;
    private TextView mTvMoneyInfo;
    private TextView mTvCheckMore;
    private RecyclerView rv_tower;
    //搜索 数据 显示逻辑
    private boolean isIntoSearch;
    /**
     * Set by searchDataQuery, searchDataOnce and searchDataOnceNoLoading, and cleared by the next
     * dryingSearchDataSuc. It is not tied to one request, so whichever answer arrives next
     * consumes it and repaints the totals text, flip count and out chart.
     */
    private boolean isQuery;
    /**
     * Set only by searchDataFirst, so the first answer fills both charts and then the flag is
     * cleared for good.
     */
    private boolean isFirst;
    /**
     * Built on the first showTimeDialog call and reused afterwards, so the choice between its two
     * constructors is made only once.
     */
    private SelectTimeDialog mTimeDialog;
    /**
     * Tells the shared dialog listener which field the picked time belongs to: 1 start, 2 end, 3
     * into start, 4 into end. Only 3 and 4 are passed by the shown callers.
     */
    private int mTimeType;
    /**
     * Read from the MACH_ID extra, 0 when absent, and sent as machId or id in every request this
     * screen makes.
     */
    private int mMachId;
    /**
     * Read from the FACTORY_TYPE extra, 1 when absent. Types 0 and 2 share the photo layout and
     * the 500 fee, and every other value takes the tower and crop layout and the 600 fee.
     */
    private int factoryType;
    private String mEquipmentModel;
    private String factoryNameStr;
    /**
     * Shown in the purchase branch of showTotalInfo and parsed there as yyyy-MM-dd HH:mm:ss to
     * work out the days left.
     */
    private String expireDate;

    private SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The pattern every range string must follow, because timeToTimestamp parses with it. A longer
     * string such as a seconds-precision time still parses, and its trailing seconds are ignored.
     */
    private SimpleDateFormat mFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    // 查询的起止时间 yyyy-MM-dd HH:mm
    private String mStartTime;
    /**
     * Page end time, kept in step with its label by showEndTime. searchDataOnceNoLoading uses an
     * empty value as its cue to run the extra single-work search.
     */
    private String mEndTime;
    // 入仓数据图表 时间段 展示
    private String mIntoStartTime;
    /**
     * Range for the into chart only, changed through the time dialog types 3 and 4 and searched by
     * searchDataInto.
     */
    private String mIntoEndTime;

    // 用户单次 作业的开始时间 结束时间
    private String mTempStartTime;
    private String mTempEndTime;
    /**
     * 0 idle, 1 running after the first tap, 2 ended after the second tap. clickTempStart moves
     * through these states in that order and initTempWork returns to 0.
     */
    private int mTempWorkState;

    /**
     * Replaced by each answer in dryingSearchDataSuc. TowerAdapter, goPhotoList and the
     * total-weight click all read from it, so they always see the latest answer.
     */
    private DryingRecord mDryingRecord = new DryingRecord();
    private LinearLayout ll_tower_all;
    private LinearLayout ll_bottom_bt, ll_lc_all, ll_select_crops;
    private TextView tv_tower_moisture, tv_select_crops, tv_back_front, tv_year_dry_duration, tv_today_dry_duration, tv_view_the_scene, tv_view_the_warning;
    private TowerAdapter towerAdapter;


    /**
     * The extra keys written here must match the ones initView reads, and FACTORY_TYPE falls back
     * to 1 there if it is omitted.
     */
    public static void start(Context context, int machId, String equipmentModel, String factoryName, int factoryType, String expireDate) {
        Intent starter = new Intent(context, DryingRecordActivity.class);
        starter.putExtra("MACH_ID", machId);
        starter.putExtra("FACTORY_TYPE", factoryType);
        starter.putExtra("EQUIPMENT_MODEL", equipmentModel);
        starter.putExtra("FACTORY_NAME", factoryName);
        starter.putExtra("EXPIRE_DATE", expireDate);
        context.startActivity(starter);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_record;
    }

    @Override
    public void initView() {
        mTvStartTime = findViewById(R.id.tv_start_time);
        tv_tower_moisture = findViewById(R.id.tv_tower_moisture);
        tv_view_the_scene = findViewById(R.id.tv_view_the_scene);
        tv_view_the_warning = findViewById(R.id.tv_view_the_warning);
        ll_lc_all = findViewById(R.id.ll_lc_all);
        tv_back_front = findViewById(R.id.tv_back_front);
        mTvEndTime = findViewById(R.id.tv_end_time);
        tv_year_dry_duration = findViewById(R.id.tv_year_dry_duration);
        tv_today_dry_duration = findViewById(R.id.tv_today_dry_duration);
        mTvQuery = findViewById(R.id.tv_query);
        mTvOneTimeWork = findViewById(R.id.tv_one_time_work);
        mTvTempStart = findViewById(R.id.tv_temp_start);
        mTvTempRefresh = findViewById(R.id.tv_temp_refresh);
        tv_temp_refresh_for_yu_yang = findViewById(R.id.tv_temp_refresh_for_yu_yang);
        mTvRefreshRemark = findViewById(R.id.tv_refresh_remark);
        mTvNumber = findViewById(R.id.tv_number);
        mv_detail_line_chart = findViewById(R.id.mv_detail_line_chart);
        mTvFlipCount = findViewById(R.id.tv_flip_count);
        mLineChartInto = findViewById(R.id.lineChartInto);
        mTvIntoStartTime = findViewById(R.id.tv_into_start_time);
        mTvIntoEndTime = findViewById(R.id.tv_into_end_time);
        mTvPay = findViewById(R.id.tv_pay);
        llPay = findViewById(R.id.ll_pay);
        llPayForYear = findViewById(R.id.ll_pay_for_year);
        mTvPayForYear = findViewById(R.id.tv_pay_for_year);
        mTvPayTips = findViewById(R.id.tv_pay_tips);
        factoryName = findViewById(R.id.factory_name);
        mLineChartOut = findViewById(R.id.lineChartOut);
        mTvPhotoHint = findViewById(R.id.tv_photo_hint);
        tv_show_photos = findViewById(R.id.tv_show_photos);
        mIvPhoto = findViewById(R.id.iv_photo);
        mIvPhoto2 = findViewById(R.id.iv_photo2);
        mTvPhotoTime = findViewById(R.id.tv_photo_time);
        mTvPhotoTime2 = findViewById(R.id.tv_photo_time2);
        mTvCheckMore = findViewById(R.id.tv_check_more);
        mTvTotalWeight = findViewById(R.id.tv_total_weight);
        ll_select_crops = findViewById(R.id.ll_select_crops);
        tv_select_crops = findViewById(R.id.tv_select_crops);
        mTvMoneyInfo = findViewById(R.id.tv_money_info);
        ll_tower_all = findViewById(R.id.ll_tower_all);
        ll_bottom_bt = findViewById(R.id.ll_bottom_bt);
        mTvUserStatus = findViewById(R.id.tv_user_status);
        mTvEquipmentModel = findViewById(R.id.tv_equipment_model);
        mClPhotoContainer = findViewById(R.id.cl_photo_container);
        tvTotalUnUpweight = findViewById(R.id.tv_total_unUpweight);
        rv_tower = findViewById(R.id.rv_tower);


        // Defaults matter here: with no FACTORY_TYPE the value 1 takes the final else branches
        // below, with the drying title, the 600 fee and the tower layout.
        mMachId = getIntent().getIntExtra("MACH_ID", 0);
        factoryType = getIntent().getIntExtra("FACTORY_TYPE", 1);
        mEquipmentModel = getIntent().getStringExtra("EQUIPMENT_MODEL");
        factoryNameStr = getIntent().getStringExtra("FACTORY_NAME");
        expireDate = getIntent().getStringExtra("EXPIRE_DATE");
        // Title text is chosen by type, and the same "缴费明细" right action is wired to goPayHistory
        // through tv_right.
        if (factoryType == 0) {
            setTitle("育秧", "缴费明细");
        } else if (factoryType == 2) {
            setTitle("地头集堆剥叶", "缴费明细");
        } else {
            setTitle("烘干", "缴费明细");
        }
        // Types 0 and 2 hide the pay, tower, crop and bottom-button areas and show the photo area,
        // while other types do the reverse. The response handlers later change several of these
        // views again.
        if (factoryType == 0 || factoryType == 2) {
            mTvPay.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            mTvPayTips.setVisibility(View.GONE);
            ll_tower_all.setVisibility(View.GONE);
            ll_select_crops.setVisibility(View.GONE);
            ll_bottom_bt.setVisibility(View.GONE);
            mTvPhotoHint.setVisibility(View.VISIBLE);
            tv_temp_refresh_for_yu_yang.setVisibility(View.VISIBLE);
            mClPhotoContainer.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_bt.setVisibility(View.VISIBLE);
            mTvPhotoHint.setVisibility(View.GONE);
            mClPhotoContainer.setVisibility(View.GONE);
            tv_temp_refresh_for_yu_yang.setVisibility(View.GONE);
        }
        factoryName.setText(factoryNameStr);
        setTitle(factoryNameStr);
        // Both ranges start from today 00:00 to the current minute. They must be stored before
        // searchDataFirst, because searchData reads mStartTime and mEndTime.
        String startTime = getDefStartTime();
        String endTime = getDefEndTime();
        showStartTime(startTime);
        showEndTime(endTime);
        showIntoStartTime(startTime);
        showIntoEndTime(endTime);

        initTempWork();
        // Chart styling is applied once here. showChart later only swaps the data sets and keeps
        // these axis settings.
        initChart(mLineChartInto);
        initChart(mLineChartOut);
        searchDataFirst();
        towerAdapter = new TowerAdapter();
        // The tower list scrolls horizontally and reads its items straight from mDryingRecord.
        rv_tower.setAdapter(towerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tower.setLayoutManager(manager);

        // The moisture chart is set up once with its 0–24 hour axis. Data arrives later through
        // getDryingMoistureSuc after a tower is tapped.
        initMoistureChart(mv_detail_line_chart);

        // Reverses a tower tap: hides the moisture chart container and shows the tower list again.
        tv_back_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_lc_all.setVisibility(View.GONE);
                rv_tower.setVisibility(View.VISIBLE);
            }
        });
        ll_select_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
        mTvTotalWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //地头集堆剥叶不需要
                if (factoryType == 2) return;
                // Opens the yearly statistics with the yearly weight from the latest answer, so
                // tapping before any answer passes whatever the empty DryingRecord holds.
                DryingYearStatisticsActivity.start(DryingRecordActivity.this, mMachId, mDryingRecord.getWeightSumForYear(), factoryType);
            }
        });
    }


    /**
     * Kept as a field so the item listener in showList can dismiss the dialog it was created by.
     */
    AlertDialog alertDialog1;

    final Handler handler = new Handler();
    /**
     * Each run posts itself again 60 seconds later, so once started it repeats until
     * removeCallbacks in onPause stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            searchDataOnceNoLoading();
            handler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first quiet refresh comes 8 seconds after resuming. Because onPause removes the
        // callback, each resume starts a single chain.
        handler.postDelayed(runnable, 8 * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /**
     * Lets the user pick a crop for today. The request carries id, grain and dayTime as today's
     * yyyy-MM-dd, and the label is set straight away without waiting for the presenter's result.
     */
    public void showList() {

        final String items[] = {"水稻", "小麦", "玉米", "油菜籽", "高粱"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("烘干类别");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(DryingRecordActivity.this, items[which], Toast.LENGTH_SHORT).show();
                alertDialog1.dismiss();
                HashMap<String, String> map = new HashMap<>();
                map.put("id", mMachId + "");
                map.put("grain", items[which]);
                long time = System.currentTimeMillis();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date d1 = new Date(time);
                String t1 = format.format(d1);
                map.put("dayTime", t1);

                mPresenter.submitDryingGrain(map);
                tv_select_crops.setText(items[which]);

            }

        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }

    /**
     * ButterKnife binds the listed ids to this method. Any view added here needs its id in the
     * annotation as well as a case below.
     */
    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_into_start_time, R.id.tv_into_end_time,
            R.id.tv_query, R.id.tv_temp_start, R.id.tv_temp_refresh, R.id.tv_temp_refresh_for_yu_yang,
            R.id.tv_pay, R.id.tv_show_photos, R.id.tv_pay_for_year, R.id.tv_right, R.id.cl_photo_container})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_pay:
                goPay();
                break;
            case R.id.tv_pay_for_year:
                // The fee here, 500 for types 0 and 2 and 600 otherwise, must match the pay_fee
                // that purchaseForWorkTypesSuc passes to the pay screen.
                if (factoryType == 0 || factoryType == 2) {
                    mPresenter.purchaseDeviceYearFee(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), mMachId + "", 500);
                } else {
                    mPresenter.purchaseDeviceYearFee(UserLoginBiz.getInstance(mContext).readUserInfo().getId(), mMachId + "", 600);
                }
                break;
            case R.id.tv_temp_start:
                clickTempStart();
                break;
            case R.id.tv_temp_refresh_for_yu_yang:
            // Both refresh buttons run the same single search, one for each layout shown in
            // initView.
            case R.id.tv_temp_refresh:
                searchDataOnce();
                break;
            case R.id.tv_start_time:
                startTimePick();
                break;
            case R.id.tv_end_time:
                endTimePick();
                break;
            case R.id.tv_into_start_time:
                // Type 3 and type 4 make the dialog listener store the into time and then search
                // the into range at once.
                showTimeDialog(3);
                break;
            case R.id.tv_into_end_time:
                showTimeDialog(4);
                break;
            case R.id.tv_query:
                searchDataQuery();
                break;
            case R.id.cl_photo_container:
                goPhotoList();
                break;
            case R.id.tv_show_photos:
                goPhotoList();
                break;
            case R.id.tv_right:
                goPayHistory();
                break;
        }
    }

    /**
     * Runs after the presenter creates a yearly-fee order. It forwards the order id, an empty bid
     * id and the same fee rule as the click, and waits for the pay screen's result.
     */
    @Override
    public void purchaseForWorkTypesSuc(String orderid) {
        Bundle b = new Bundle();
        b.putString("bid_id", "");
        b.putString("order_id", orderid);
        if (factoryType == 0 || factoryType == 2) {
            b.putString("pay_fee", "500");
        } else {
            b.putString("pay_fee", "600");
        }
        Intent intent = new Intent(this, OrderPayActivity.class);
        intent.putExtras(b);
        startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, b);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TO_ORDER_PAY) {//支付结果回调
            // Only a successful payment closes this screen. A cancelled or failed payment leaves
            // it open with its current data.
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    private void startTimePick() {

        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, like Calendar.MONTH, so the picked day can be
                // compared field by field with the captured calendar, which still holds the moment
                // the dialog opened.
                if (year == calendar.get(Calendar.YEAR) &&
                        month == calendar.get(Calendar.MONTH) &&
                        dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                    // 如果时间选择的是今天,需要选择起始时间
                    new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_DARK,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    // Today only sets the start, to the picked hour and minute,
                                    // and leaves the end time as it was.
                                    calendar.set(year, month, dayOfMonth, hourOfDay, minute);
                                    Date date = calendar.getTime();
                                    String text = mFormat2.format(date);
                                    showStartTime(text);
                                    mTvEndTime.setClickable(true);
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
                    ).show();
                } else {
                    // A day other than today sets the range to that whole day. Picking day D gives
                    // "D 00:00" to "D 23:59".
                    calendar.set(year, month, dayOfMonth, 0, 0);
                    Date date = calendar.getTime();
                    String text = mFormat2.format(date);
                    showStartTime(text);
                    mTvEndTime.setClickable(true);
                    calendar.set(year, month, dayOfMonth, 23, 59);
                    date = calendar.getTime();
                    text = mFormat2.format(date);
                    showEndTime(text);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }


    private void endTimePick() {

        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (year == calendar.get(Calendar.YEAR) &&
                        month == calendar.get(Calendar.MONTH) &&
                        dayOfMonth == calendar.get(Calendar.DAY_OF_MONTH)) {
                    //如果截止时间选择的是今天 要选择截止时间
                    new TimePickerDialog(mContext, TimePickerDialog.THEME_HOLO_DARK,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    calendar.set(year, month, dayOfMonth, hourOfDay, minute);
                                    Date date = calendar.getTime();
                                    String text = mFormat2.format(date);
                                    // An end earlier than the start is dropped without a message.
                                    // With start "D 10:00" and end today at 09:30 on the same day,
                                    // 10:00 > 09:30, so nothing changes.
                                    if (timeToTimestamp(mStartTime) > timeToTimestamp(text)) {
                                        return;
                                    }
                                    showEndTime(text);
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
                    ).show();
                } else {
                    // A day other than today ends at 23:59 of that day, and the same start check
                    // applies before it is shown.
                    calendar.set(year, month, dayOfMonth, 23, 59);
                    Date date = calendar.getTime();
                    String text = mFormat2.format(date);
                    //截止时间早于开始时间 不更新
                    if (timeToTimestamp(mStartTime) > timeToTimestamp(text)) {
                        return;
                    }
                    showEndTime(text);

                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ).show();
    }

    private void goPay() {
        // Hands the page range strings over as they are, so the pay screen covers the range
        // currently shown.
        DryRecordPayActivity.launch(this, mMachId, mStartTime, mEndTime);
    }

    private void goPayHistory() {
        DryRecordPayHistoryActivity.launch(this, mMachId, mStartTime, mEndTime, factoryType);
    }

    private void goPhotoList() {
        // Checks the photos of the latest answer before leaving. The photo screen then gets the
        // page range as seconds from timeToTimestamp.
        if (mDryingRecord == null || CollectionUtils.isEmpty(mDryingRecord.getPhotos())) {
            showShortToast("没有查询到作业照片");
            return;
        }
        DryRecordPicActivity.launch(this, String.valueOf(mMachId), timeToTimestamp(mStartTime), timeToTimestamp(mEndTime));
    }

    // 首次进入页面
    private void searchDataFirst() {
        // The flag must be set before the request so that the answer fills both charts.
        isFirst = true;
        searchData(mStartTime, mEndTime);
    }

    // 以页面上的起止时间为参数
    private void searchDataQuery() {
        // Uses the range currently on the page. The answer repaints the totals and the out chart,
        // and leaves the into chart as it was.
        isQuery = true;
        searchData(mStartTime, mEndTime);
    }

    // 入仓数据用到的时间参数
    private void searchDataInto() {
        // Only the into chart is redrawn for this answer, using the into range.
        isIntoSearch = true;
        searchData(mIntoStartTime, mIntoEndTime);
    }

    /**
     * Moves both end times to the current minute, then builds the same request as searchData with
     * the page start and that new end.
     */
    private void searchDataOnce() {
        isQuery = true;
        String endTime = getDefEndTime();
        showEndTime(endTime);
        showIntoEndTime(endTime);

        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(mMachId));
        map.put("startTime", String.valueOf(timeToTimestamp(mStartTime)));
        map.put("endTime", String.valueOf(timeToTimestamp(endTime)));

        mPresenter.dryingSearchData(map);
    }

    private void searchDataOnceNoLoading() {
        isQuery = true;
        // mEndTime is only empty if no end was ever shown. In that case this also searches the
        // single-work range and resets both end labels before the main request.
        if (TextUtils.isEmpty(mEndTime)) {
            searchData(mTempStartTime, mTempEndTime);
            String endTime = getDefEndTime();
            showEndTime(endTime);
            showIntoEndTime(endTime);
        }
        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(mMachId));
        map.put("startTime", String.valueOf(timeToTimestamp(mStartTime)));
        // The end is the current time with seconds, but timeToTimestamp parses it with the minute
        // pattern, so the request ends at the start of the current minute.
        map.put("endTime", String.valueOf(timeToTimestamp(getCurrentTime())));
        mPresenter.dryingSearchDataNoLoading(map);
    }

    /**
     * Builds the standard request: machId plus start and end as seconds. A string "… 00:00"
     * becomes its local-time epoch milliseconds divided by 1000.
     */
    private void searchData(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(mMachId));
        map.put("startTime", String.valueOf(timeToTimestamp(startTime)));
        map.put("endTime", String.valueOf(timeToTimestamp(endTime)));
        mPresenter.dryingSearchData(map);
    }

    /**
     * Central success handler. It stores the record, repaints whichever sections the pending flags
     * ask for, then always refreshes totals, photos, towers and the two action buttons.
     */
    @Override
    public void dryingSearchDataSuc(DryingRecord bean) {
        mDryingRecord = bean;
        SpannableStringBuilder builder;
        // The fee beside the unpaid tonnage comes from the same weight through multiplyFloor,
        // which is the same fallback showTotalInfo uses when the unpaid amount is zero.
        double unUploadedWeight = AppBigDecimal.multiplyFloor(bean.getUnUploadedWeight(), 5, 2);
        tvTotalUnUpweight.setText("累计待缴费" + String.format("%.2f", bean.getUnUploadedWeight()) + "吨，费用￥" + unUploadedWeight);
        // Durations only replace the labels when present, so an answer without them keeps the
        // earlier text.
        if (!TextUtils.isEmpty(mDryingRecord.getYearDryDuration())) {
            tv_year_dry_duration.setText(mDryingRecord.getYearDryDuration());
        }
        if (!TextUtils.isEmpty(mDryingRecord.getTodayDryDuration())) {
            tv_today_dry_duration.setText(mDryingRecord.getTodayDryDuration());
        }
        // The first answer fills both charts. The flag is cleared here so later answers take the
        // isQuery or isIntoSearch path instead.
        if (isFirst) {
            isFirst = false;
            if (factoryType == 0) {
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(bean.getYuyangMu()).setProportion(1.5f).append("亩\n")
                        .append(bean.getYuyangDish()).setProportion(1.5f).append("盘")
                        .append("(" + bean.getYuyangCircle() + "圈)").setProportion(0.5f)
                        .create();
            } else if (factoryType == 2) {
                // Type 2 shows weight to four places, so "1.5" is shown as "1.5000". A value that
                // does not parse, including null, falls back to the raw string through the catch.
                String weight = "";
                try {
                    DecimalFormat df = new DecimalFormat("0.0000");
                    double temp = Double.parseDouble(bean.getWeight());
                    weight = df.format(temp);
                } catch (Exception e) {
                    weight = bean.getWeight();
                }
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(weight).setProportion(1.5f).append("吨\n")
                        .append("(" + bean.getRootCount() + "根)").setProportion(0.5f)
                        .create();
            } else {
                // Other types show the raw weight string at three times the size, without
                // formatting.
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(bean.getWeight()).setProportion(3).append("吨").create();
            }
            mTvNumber.setText(builder);
            mTvFlipCount.setText(String.valueOf(bean.getCount()));
            showChart(mLineChartInto, bean.getShiduList());
            showChart(mLineChartOut, bean.getWenduList());
        }


        // Same headline text as the first answer, but only the out chart is redrawn, so the into
        // chart keeps its own range.
        if (isQuery) {
            isQuery = false;
            if (factoryType == 0) {
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(bean.getYuyangMu()).setProportion(1.5f).append("亩\n")
                        .append(bean.getYuyangDish()).setProportion(1.5f).append("盘")
                        .append("(" + bean.getYuyangCircle() + "圈)").setProportion(0.5f)
                        .create();
            } else if (factoryType == 2) {
                String weight = "";
                try {
                    DecimalFormat df = new DecimalFormat("0.0000");
                    double temp = Double.parseDouble(bean.getWeight());
                    weight = df.format(temp);
                } catch (Exception e) {
                    weight = bean.getWeight();
                }
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(weight).setProportion(1.5f).append("吨\n")
                        .append("(" + bean.getRootCount() + "根)").setProportion(0.5f)
                        .create();
            } else {
                builder = new SpanBuilder()
                        .setForegroundColor(this, R.color.tab_color_true)
                        .append(bean.getWeight()).setProportion(3).append("吨").create();
            }
            mTvNumber.setText(builder);
            mTvFlipCount.setText(String.valueOf(bean.getCount()));
            showChart(mLineChartOut, bean.getWenduList());
        }

        // Repaints only the into chart. The headline and the out chart remain as the last query
        // set them.
        if (isIntoSearch) {
            isIntoSearch = false;
            showChart(mLineChartInto, bean.getShiduList());
        }

        // These run for every answer whatever the flags are, including the empty record built by
        // refreshUI.
        showTotalInfo(bean);
        showPhoto(bean.getPhotos());

        // getTowerList() is dereferenced without a null check. The list is hidden while it is
        // empty and shown again when towers return, unless a tower's moisture chart is open.
        // Note that the synthetic record from refreshUI does not set a tower list.
        if (bean.getTowerList().isEmpty()) {
            rv_tower.setVisibility(View.GONE);
        } else {
            towerAdapter.notifyDataSetChanged();
            if (ll_lc_all.getVisibility() != View.VISIBLE) {
                rv_tower.setVisibility(View.VISIBLE);
            }
        }

        // The scene button is hidden while there is no camera number and shown again when a
        // later response has one.
        if (TextUtils.isEmpty(bean.getCameraNo())) {
            tv_view_the_scene.setVisibility(View.GONE);
        } else {
            tv_view_the_scene.setVisibility(View.VISIBLE);
        }

        // Set again on each answer so that the click opens the camera number of the latest record.
        tv_view_the_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DryingRecordActivity.this, LiveBroadcastPlayActivity.class);
                intent.putExtra("cameraNo", bean.getCameraNo());
                startActivity(intent);
            }
        });

        // On Android O and later, this checks the "烘干预警" channel first and either sends the user
        // to its settings or opens the alert config. Older versions go straight to the config
        // screen.
        tv_view_the_warning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NotificationManager manager = (NotificationManager) view.getContext().getSystemService(NOTIFICATION_SERVICE);
                NotificationChannel channel = null;
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    // The channel id and name are the same string. It is created with
                    // IMPORTANCE_DEFAULT if missing and then read back so the checks below have a
                    // channel object.
                    channel = manager.getNotificationChannel("烘干预警");
                    if (channel == null) {
                        NotificationChannel notifyChannel = new NotificationChannel("烘干预警", "烘干预警", NotificationManager.IMPORTANCE_DEFAULT);
                        manager.createNotificationChannel(notifyChannel);
                        channel = manager.getNotificationChannel("烘干预警");
                    }
                    // A channel just created above has IMPORTANCE_DEFAULT, which is below
                    // IMPORTANCE_HIGH, so the first tap on a device without the channel always
                    // shows the prompt.
                    int importance = channel.getImportance();
                    Uri uri = channel.getSound();
                    // Importance below IMPORTANCE_HIGH or a channel with no sound sends the
                    // user to the channel settings instead of the alert config screen.
                    if (importance < NotificationManager.IMPORTANCE_HIGH || uri == null) {
                        // Copied to an effectively final local so the dialog's anonymous listener
                        // can use it.
                        NotificationChannel finalChannel = channel;
                        MessageDialog.show("温馨提示", "为了更好的通知您，建议您将通知横幅、震动、铃声权限设置为始终允许")
                                .setOkButton("确定").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // Opens the system settings page for this app's channel,
                                    // identified by package name and channel id.
                                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, finalChannel.getId());
                                    startActivity(intent);
                                }
                                return false;
                            }
                        });
                    } else {
                        Intent intent = new Intent(DryingRecordActivity.this, DryingMachAlertConfigActivity.class);
                        intent.putExtra("machId", mMachId);
                        startActivity(intent);
                    }
                } else {
                    // Below Android O there are no channels to check, so the config screen opens
                    // with the machine id at once.
                    Intent intent = new Intent(DryingRecordActivity.this, DryingMachAlertConfigActivity.class);
                    intent.putExtra("machId", mMachId);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Answer to a tower tap. After the interface default it draws that tower's readings into the
     * moisture chart that the tap made visible.
     */
    @Override
    public void getDryingMoistureSuc(List<DryingRecord.MoistureBean> bean) {
        DryingRecordView.super.getDryingMoistureSuc(bean);
        showMoistureChart(mv_detail_line_chart, bean);
    }

    /**
     * Loading, stop and error callbacks from the presenter map directly onto the base activity's
     * progress dialog and toast.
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
     * 返回当天 00:00 的 yyyy-MM-dd HH:mm 字符串
     */
    private String getDefStartTime() {
        String def = mFormat.format(new Date());
        return def + " 00:00";
    }

    private String getDayStartTime() {
        String def = mFormat.format(new Date());
        return def + " 00:00:00";
    }

    /**
     * 返回yyyy-MM-dd HH:mm的字符串
     */
    private String getDefEndTime() {
        String endTime = mFormat2.format(new Date());
        return endTime;
    }

    /**
     * Seconds precision. Used for the single-work start and end and for the timer's end time.
     */
    private String getCurrentTime() {
        String endTime = mFormat3.format(new Date());
        return endTime;
    }

    /**
     * Returns epoch seconds for a yyyy-MM-dd HH:mm string in the device zone. Only ParseException
     * is caught, and in that case the current time is used, so a malformed string quietly becomes
     * "now".
     */
    private long timeToTimestamp(String time) {
        long l = System.currentTimeMillis();
        try {
            l = mFormat2.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l / 1000;
    }

    private long timeToTimestampSS(String time) {
        long l = System.currentTimeMillis();
        try {
            l = mFormat3.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l / 1000;
    }

    /**
     * The unpaid state decides which SelectTimeDialog variant is built, and only on the first
     * open. Later opens reuse it even if the state has changed.
     */
    private void showTimeDialog(int timeType) {
        mTimeType = timeType;
        if (mTimeDialog == null) {
            if (mDryingRecord != null && !mDryingRecord.isUserUnPay()) {
                mTimeDialog = new SelectTimeDialog(this, true);
            } else {
                mTimeDialog = new SelectTimeDialog(this);
            }
            // Registered once, but it reads mTimeType when a time is picked, so the type from the
            // most recent open decides the target.
            mTimeDialog.setOnGetTimeListener(time -> {
                    switch (mTimeType) {
                        case 1:
                            showStartTime(time);
                            break;
                        case 2:
                            showEndTime(time);
                            break;
                        case 3:
                            showIntoStartTime(time);
                            searchDataInto();
                            break;
                        case 4:
                            showIntoEndTime(time);
                            searchDataInto();
                            break;
                    }
            });
        }
        mTimeDialog.show();
    }

    private void showStartTime(String startTime) {
        mStartTime = startTime;
        mTvStartTime.setText(startTime);
    }

    private void showEndTime(String endTime) {
        mEndTime = endTime;
        mTvEndTime.setText(endTime);
    }

    private void showIntoStartTime(String startTime) {
        mIntoStartTime = startTime;
        mTvIntoStartTime.setText(startTime);
    }

    private void showIntoEndTime(String endTime) {
        mIntoEndTime = endTime;
        mTvIntoEndTime.setText(endTime);
    }

    /**
     * 初始化图表 x轴0-24  y轴0-50
     */
    private void initMoistureChart(LineChart chart) {
        chart.setNoDataText("没有数据");
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.color_FC7422));
        chart.setScaleEnabled(true);//该方法会缩放XY两个方向的轴
        chart.setScaleXEnabled(true);///放开设置X轴的缩放
        chart.setScaleYEnabled(false);//封闭Y轴的缩放
        // Zooms 4× on X only. With the 0–24 axis this shows about a 6-hour window that the user
        // can scroll through.
        chart.zoom(4, 1, 0, 0);
        chart.setHighlightPerTapEnabled(false);

        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setDrawBorders(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        // The X value is hours as a decimal. For 13.5, i = 13 and (13.5 − 13) × 60 = 30, giving
        // "13:30", while 0 is shown as "0".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return String.valueOf(0);
                }
                int i = (int) value;
                String string = String.format("%02d", i) + ":"
                        + String.format("%02d", (int) ((value - i) * 60));
                return string;
            }
        });
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(24);
        // About 12 labels across 24 hours, so roughly one every 2 hours, with a fixed Y range of 0
        // to 50.
        xAxis.setLabelCount(12);
        xAxis.setDrawGridLines(true);//网格线
        xAxis.setDrawAxisLine(true);//X轴轴线
        xAxis.setAxisLineWidth(0.5f);
        //设置X轴位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);//设置label是否显示
        xAxis.setTextSize(8);//设置字体大小
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置字体颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置轴颜色

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(50);
        axisLeft.setLabelCount(10);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineWidth(0.5f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.color_FC7422));
        axisLeft.setDrawLabels(true);
        axisLeft.setTextSize(8);//设置字体大小
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置字体颜色

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
    }

    /**
     * 初始化图表
     */
    private void initChart(LineChart chart) {
        chart.setNoDataText("没有数据");
        chart.setNoDataTextColor(ContextCompat.getColor(this, R.color.color_FC7422));
        // These charts are fixed in size with no zoom. Only the left Y axis has labels, and it
        // starts at 0.
        chart.setScaleEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setDrawBorders(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value == 0) {
                    return String.valueOf(0.0);
                }
                return "";
            }
        });
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(1);
        //设置X轴位置为底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12);
        xAxis.setTextColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置字体颜色
        xAxis.setAxisLineColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置轴颜色
        xAxis.setDrawLabels(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(this, R.color.color_FC7422));
        axisLeft.setDrawLabels(true);
        axisLeft.setTextSize(12);//设置字体大小
        axisLeft.setTextColor(ContextCompat.getColor(this, R.color.color_FC7422));//设置字体颜色
        axisLeft.setLabelCount(3);


        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);


    }

    /**
     * Clears the previous values first, so an empty or null list leaves the chart with nothing
     * drawn rather than with stale lines.
     */
    private void showChart(LineChart chart, List<DryingRecord.Humidity> list) {
        if (!chart.isEmpty()) {
            chart.clearValues();
        }
        if (StringUtils.isListNotEmpty(list)) {
            List<Entry> entries = new ArrayList<>();
            // 每隔10个数据取一个点
            for (int i = 0; i < list.size(); i += 10) {
                // Takes one reading in ten and keeps its original index as X, so 35 readings give
                // points at 0, 10, 20 and 30 and the line keeps its original scale.
                entries.add(new Entry(i, (float) list.get(i).getData_value()));
            }
            LineDataSet dataSet = new LineDataSet(entries, "");
            //设置图表线颜色
            dataSet.setColor(ContextCompat.getColor(this, R.color.color_FC7422));
            //设置线的宽度
            dataSet.setLineWidth(1f);
            //设置点是否显示(false则为隐藏),默认为显示
            dataSet.setDrawCircles(true);
            //设置点位半径
            dataSet.setCircleRadius(1.5f);
            //设置点位颜色
            dataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_FC7422));
            //设置点位中心颜色
            dataSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_FC7422));
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData data = new LineData(dataSet);
            data.setDrawValues(false);
            chart.setData(data);

            chart.invalidate();
        }
    }

    private void showMoistureChart(LineChart chart, List<DryingRecord.MoistureBean> list) {
        if (!chart.isEmpty()) {
            chart.clearValues();
        }
        if (StringUtils.isListNotEmpty(list)) {
            List<Entry> entries = new ArrayList<>();
            //这里xy轴均不允许为null,因为该方法Float.parseFloat会出现NullPointException空指针异常导致null会中断后面的几十个个点
            for (int i = 0; i < list.size(); i++) {
                // createTime must be a string of epoch milliseconds. Long.parseLong throws on
                // anything else, and that exception is not caught here.
                long timestamp = Long.parseLong(list.get(i).getCreateTime());
                Log.d("MYTAG", "showMoistureChart: " + timestamp);
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH");
                //北京时间GMT+8:00
                mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                // Hour and minute are taken in GMT+8 whatever the device zone is, so the X
                // position follows that clock.
                float v = Integer.parseInt(mSimpleDateFormat.format(timestamp));
                SimpleDateFormat mSimpleDateFormat1 = new SimpleDateFormat("mm");
                mSimpleDateFormat1.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int v1 = Integer.parseInt(mSimpleDateFormat1.format(timestamp));
                // X is the hour plus minutes over 60, so 14:45 gives 14 + 45/60 = 14.75, which
                // lines up with the axis formatter.
                float i1 = (float) (v + (double) v1 / 60);
                Log.d("MYTAG", "showMoistureChart: " + i1);
                entries.add(new Entry(i1, Float.parseFloat(list.get(i).getMoisture())));
            }
            LineDataSet dataSet = new LineDataSet(entries, "");
            //设置图表线颜色
            dataSet.setColor(ContextCompat.getColor(this, R.color.color_FC7422));
            //设置线的宽度
            dataSet.setLineWidth(1f);
            //设置点是否显示(false则为隐藏),默认为显示
            dataSet.setDrawCircles(true);
            //设置点位半径
            dataSet.setCircleRadius(1.5f);
            //设置点位颜色
            dataSet.setCircleColor(ContextCompat.getColor(this, R.color.color_FC7422));
            //设置点位中心颜色
            dataSet.setCircleHoleColor(ContextCompat.getColor(this, R.color.color_FC7422));
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            LineData data = new LineData(dataSet);
            data.setDrawValues(false);
            chart.setData(data);

            chart.invalidate();
        }
    }

    /**
     * Returns the single-work button to its idle state. The recorded start and end strings are
     * left as they are.
     */
    private void initTempWork() {
        mTempWorkState = 0;
        mTvOneTimeWork.setText("单次烘干");
        mTvTempStart.setText("开始");
        mTvTempStart.setBackgroundResource(R.drawable.common_bg_theme_circle);
        mTvTempRefresh.setVisibility(View.VISIBLE);
        mTvRefreshRemark.setVisibility(View.GONE);
    }

    /**
     * Each tap moves one step through 0, 1 and 2. Any other state value makes the tap do nothing.
     */
    private void clickTempStart() {
        switch (mTempWorkState) {
            case 0:
                mTempWorkState = 1; //正在工作
                mTempStartTime = getCurrentTime();
                mTvOneTimeWork.setText(String.format("开始时间：%s", mTempStartTime));
                mTvTempStart.setText("结束");
                mTvTempStart.setBackgroundResource(R.drawable.common_bg_theme_circle);
                // Clears the display at the start of a session by sending an empty record through
                // the normal success path.
                refreshUI();
                break;
            case 1: //本次作业结束
                mTempWorkState = 2;
                // The end time is kept as a seconds-precision string. searchDataOnceNoLoading may
                // later use it as the end of the single-work range.
                mTempEndTime = getCurrentTime();
                mTvOneTimeWork.setText(String.format("开始时间：%s \n结束时间：%s", mTempStartTime, mTempEndTime));
                mTvTempStart.setText("重置");
                mTvTempStart.setBackgroundResource(R.drawable.common_bg_gray_circle);
                mTvTempRefresh.setVisibility(View.VISIBLE);
                mTvRefreshRemark.setVisibility(View.VISIBLE);
                break;
            case 2:
                initTempWork();
                break;
            default:
                break;
        }
    }

    /**
     * Repaints the user status, model, yearly totals by type, the upload and fee line, and the pay
     * rows. The pay rows depend on the machine user type string.
     */
    private void showTotalInfo(DryingRecord dryingRecord) {
        DecimalFormat df = new DecimalFormat("0.00");
        SpannableStringBuilder builder = new SpanBuilder()
                .append("用户状态：")
                .append(dryingRecord.isUserUnPay() ? "欠费" : "正常")
                .setForegroundColor(this, dryingRecord.isUserUnPay() ? R.color.red : R.color.green)
                .setProportion(1.5f)
                .create();
        mTvUserStatus.setText(builder);

        mTvEquipmentModel.setText(TextUtils.isEmpty(mEquipmentModel) ? getString(R.string.equipment_model, "暂无") :
                getString(R.string.equipment_model, mEquipmentModel));

        if (factoryType == 0) {
            builder = new SpanBuilder()
                    .append("本年度共有效育秧 ").append(dryingRecord.getYuyangMuTotal()).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                    .append(" 亩,").append(dryingRecord.getYuyangDishTotal()).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                    .append(" 盘")
                    .create();

        } else if (factoryType == 2) {
            builder = new SpanBuilder()
                    .append("本年度共有效地头机械剥叶").append(dryingRecord.getRootCountForYear()).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                    .append("根\n折合约").append(dryingRecord.getWeightSumForYear()).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                    .append("吨")
                    .create();
        } else {
            builder = new SpanBuilder()
                    .append("本年度共有效烘干 ").append(dryingRecord.getWeightSumForYear()).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                    .append(" 吨")
                    .create();
        }
        mTvTotalWeight.setText(builder);

        // The unpaid amount comes as a string and is parsed without a guard. When it is zero, the
        // fee is derived from the unuploaded weight, as in dryingSearchDataSuc.
        double unpaidAmount = Double.parseDouble(dryingRecord.getUnPaidAmount());
        if (unpaidAmount == 0) {
            unpaidAmount = AppBigDecimal.multiplyFloor(dryingRecord.getUnUploadedWeight(), 5, 2);
        }
        builder = new SpanBuilder()
                .append("待上传 ").append(df.format(dryingRecord.getUnUploadedWeight())).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                .append(" 吨，待缴费 ").append(String.valueOf(unpaidAmount)).setForegroundColor(this, R.color.tab_color_true).setProportion(1.5f)
                .append(" 元")
                .create();
        mTvMoneyInfo.setText(builder);

        // "购买" hides both pay rows and shows the expiry date. The yearly row comes back only near
        // expiry, as worked out below.
        if ("购买".equals(dryingRecord.getMachineUserTypeStr())) {
            mTvPay.setVisibility(View.GONE);
            llPay.setVisibility(View.GONE);
            mTvPayForYear.setVisibility(View.GONE);
            llPayForYear.setVisibility(View.GONE);
            mTvPayTips.setText("年费到期日期：" + expireDate);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Days left use integer division, so 1.9 days gives 1. A date that has already
                // passed gives 0 or a negative number.
                long l = (simpleDateFormat.parse(expireDate).getTime() - System.currentTimeMillis()) / (1000 * 60 * 60 * 24);
                Log.d("MYTAG", "相差天数" + l);
                //当月天数
                Calendar a = Calendar.getInstance(Locale.CHINA);
                int maxDate = a.getActualMaximum(Calendar.DATE);
                Log.d("MYTAG", "当前月天数" + maxDate);
                // In a 30-day month, expiry 20 days ahead gives 20 ≤ 30, so the row is shown,
                // while 45 days ahead keeps it hidden. An expired date is always shown. If parsing
                // fails, the row stays hidden.
                if (l <= maxDate) {//距到期不超过当月天数时显示缴年费
                    mTvPayForYear.setVisibility(View.VISIBLE);
                    llPayForYear.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
            }

        } else if ("租赁".equals(dryingRecord.getMachineUserTypeStr())) {
            llPayForYear.setVisibility(View.GONE);
            llPay.setVisibility(View.VISIBLE);
            mTvPayTips.setVisibility(View.VISIBLE);
        } else {
            mTvPayTips.setVisibility(View.GONE);
        }
    }


    /**
     * Fills at most two thumbnails, while the counts show the full list size. For example, 5
     * photos gives two images and "(5)" in both labels.
     */
    private void showPhoto(List<DryingRecord.PhotoItem> photos) {
        if (CollectionUtils.isEmpty(photos)) {
            mClPhotoContainer.setVisibility(View.GONE);
            mTvPhotoHint.setText("作业照片(0)");
            tv_show_photos.setText("查看照片(0)");
        } else if (photos.size() == 1) {
            // Only types 0 and 2 show the thumbnail container, which matches initView. Other types
            // keep it hidden even when photos exist.
            if (factoryType == 0 || factoryType == 2) {
                mClPhotoContainer.setVisibility(View.VISIBLE);
            } else {
                mClPhotoContainer.setVisibility(View.GONE);
            }
            mIvPhoto2.setVisibility(View.GONE);
            mTvPhotoTime2.setVisibility(View.GONE);
            mTvPhotoHint.setText("作业照片(1)");
            tv_show_photos.setText("查看照片(1)");
            GlideUtil.loadImg(this, photos.get(0).getFileurl(), mIvPhoto);
            mTvPhotoTime.setText(photos.get(0).getTimeStr());
        } else {
            if (factoryType == 0 || factoryType == 2) {
                mClPhotoContainer.setVisibility(View.VISIBLE);
            } else {
                mClPhotoContainer.setVisibility(View.GONE);
            }
            mIvPhoto2.setVisibility(View.VISIBLE);
            mTvPhotoTime2.setVisibility(View.VISIBLE);
            // Locale.CHINESE fixes the digit formatting of the count.
            String hint = String.format(Locale.CHINESE, "作业照片(%d)", photos.size());
            mTvPhotoHint.setText(hint);
            hint = String.format(Locale.CHINESE, "查看照片(%d)", photos.size());
            tv_show_photos.setText(hint);
            GlideUtil.loadImg(this, photos.get(0).getFileurl(), mIvPhoto);
            GlideUtil.loadImg(this, photos.get(1).getFileurl(), mIvPhoto2);
            mTvPhotoTime.setText(photos.get(0).getTimeStr());
            mTvPhotoTime2.setText(photos.get(1).getTimeStr());
        }
    }

    /**
     * Because this goes through dryingSearchDataSuc, what it clears depends on which flags are
     * pending at the time. Totals, photos and towers always run.
     */
    private void refreshUI() {
        DryingRecord dryingRecord = new DryingRecord();
        dryingRecord.setCount(0);
        dryingRecord.setWeight("0.00");
        dryingRecord.setShiduList(new ArrayList<>());
        dryingRecord.setWenduList(new ArrayList<>());
        dryingSearchDataSuc(dryingRecord);
    }

    /**
     * Caches the views of one item_drying_tower row so binding does not look them up again.
     */
    private static class TowerViewHodler extends RecyclerView.ViewHolder {

        TextView tv_moisture, tv_status_time, tv_tower_id;
        View view_status_jl, view_status_hl, view_status_pl;
        LinearLayout ll_all, ll_moisture;

        public TowerViewHodler(@NonNull View itemView) {
            super(itemView);

            tv_moisture = itemView.findViewById(R.id.tv_moisture);
            view_status_jl = itemView.findViewById(R.id.view_status_jl);
            view_status_hl = itemView.findViewById(R.id.view_status_hl);
            view_status_pl = itemView.findViewById(R.id.view_status_pl);
            tv_status_time = itemView.findViewById(R.id.tv_status_time);
            tv_tower_id = itemView.findViewById(R.id.tv_tower_id);
            ll_all = itemView.findViewById(R.id.ll_all);
            ll_moisture = itemView.findViewById(R.id.ll_moisture);
        }
    }

    /**
     * Has no list of its own. Count and items come from mDryingRecord on every call, so replacing
     * the record and then notifying refreshes the list.
     */
    private class TowerAdapter extends RecyclerView.Adapter<TowerViewHodler> {


        @NonNull
        @Override
        public TowerViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drying_tower, parent, false);

            TowerViewHodler viewHodler = new TowerViewHodler(inflate);

            return viewHodler;
        }

        @Override
        public void onBindViewHolder(@NonNull TowerViewHodler holder, int position) {
            DryingRecord.Tower tower = mDryingRecord.getTowerList().get(position);
            // The moisture row is visible in both branches. Only the text differs: a placeholder
            // when empty, otherwise the value followed by "%".
            if (TextUtils.isEmpty(tower.getMoisture())) {
                holder.ll_moisture.setVisibility(View.VISIBLE);
                holder.tv_moisture.setText("暂无");
            } else {
                holder.ll_moisture.setVisibility(View.VISIBLE);
                holder.tv_moisture.setText(tower.getMoisture() + "%");
            }
            // All three dots are reset to gray first because holders are recycled. Then at most
            // one is colored by status, and an unknown status leaves all three gray.
            holder.view_status_jl.setBackgroundResource(R.drawable.common_bg_gray_circle);
            holder.view_status_hl.setBackgroundResource(R.drawable.common_bg_gray_circle);
            holder.view_status_pl.setBackgroundResource(R.drawable.common_bg_gray_circle);

            if (!TextUtils.isEmpty(tower.getStatus())) {
                switch (tower.getStatus()) {
                    case "进粮":
                        holder.view_status_jl.setBackgroundResource(R.drawable.common_bg_green_circle);
                        break;
                    case "烘干":
                        holder.view_status_hl.setBackgroundResource(R.drawable.common_bg_orange_circle);
                        break;
                    case "排粮":
                        holder.view_status_pl.setBackgroundResource(R.drawable.common_bg_blue_circle);
                        break;
                }
            }

            if (!TextUtils.isEmpty(tower.getStatusTime())) {
                holder.tv_status_time.setText(tower.getStatusTime());
            }

            holder.tv_tower_id.setText(tower.getNumber() + "号塔");

            // Requests that tower's moisture by id, retitles the chart, and swaps the list for the
            // chart container. tv_back_front swaps them back.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("towerId", tower.getId());
                    tv_tower_moisture.setText(tower.getNumber() + "号塔\n今日水分图");

                    mPresenter.getDryingMoisture(map);
                    ll_lc_all.setVisibility(View.VISIBLE);
                    rv_tower.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Read from the current record on each layout pass, so it follows whichever answer was
            // stored last.
            return mDryingRecord.getTowerList().size();
        }
    }
}
