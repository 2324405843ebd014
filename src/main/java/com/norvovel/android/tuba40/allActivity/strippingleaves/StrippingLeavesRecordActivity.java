/*
 * Shows weight totals for one weighing device over a chosen time range, and runs single weighing
 * sessions plus pose, calibration and display-reset commands for that device. initView reads the
 * device from the extras written by getBundle, defaults the range to today's midnight through the
 * current minute, and requests the total. Picking a new start or end time stores the string and
 * requests the total again. The start/stop button records two millisecond timestamps and, on stop,
 * requests the weight for that window; a seconds checkbox decides whether timestamps are sent in
 * seconds or milliseconds. Presenter callbacks update labels and dismiss dialogs, and the
 * calibration label's text acts as the state that showCoefficientDialog reads.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;
import com.norvovel.android.tuba40.allActivity.strippingleaves.mvp.StrippingLeavesPresenter;
import com.norvovel.android.tuba40.allActivity.strippingleaves.mvp.StrippingLeavesView;
import com.norvovel.android.tuba40.dialog.CoefficientDialog;
import com.norvovel.android.tuba40.dialog.PostureDialog;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Describe: 地头集堆剥叶-记录
 */
public class StrippingLeavesRecordActivity extends BaseActivity<StrippingLeavesPresenter> implements StrippingLeavesView {
    /**
     * Kept as a field so signCoefficientSuc can dismiss the dialog that sent the request.
     */
    private CoefficientDialog mCoefficientDialog;

    /**
     * Both are recreated on every open; the fields let setPose1Suc and setPose2Suc dismiss
     * whichever instance is current.
     */
    private PostureDialog mPosture1Dialog, mPosture2Dialog;

    private TextView mTvWeight;
    private TextView mTvStartTime;
    private TextView mTvEndTime;

    /**
     * One dialog instance serves both fields; its listener reads mTimeType when a time is picked,
     * not when the dialog is built.
     */
    private SelectTimeDialog mTimeDialog;
    private int mTimeType; // 1 开始时间 2 结束时间
    /**
     * Both are held as "yyyy-MM-dd HH:mm" strings because timeToTimestamp parses them with
     * mFormat2; any other format makes that parse fall back to the current time.
     */
    private String mStartTime, mEndTime;
    public static final String yyyyMMdd = "yyyy-MM-dd";
    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    /**
     * Date-only format, used to build the default start of today at " 00:00".
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat(yyyyMMdd);
    private SimpleDateFormat mFormat2 = new SimpleDateFormat(yyyyMMddHHmm);
    private SimpleDateFormat mFormat3 = new SimpleDateFormat(yyyyMMddHHmmss);
    /**
     * Millisecond clock values for the start and stop of a single weighing; 0 means not yet
     * recorded, and getWeightSingle refuses to send while either is 0.
     */
    private long mTempStartTime, mTempEndTime;

    private ImageView mImgBg; // 点击单次称量背景
    private TextView mTvSingleWeighing;
    private ImageView mImgCountdown;
    private TextView mTvWeighingTips;
    private TextView mTvSingleWeight; // 单次称量重量
    private TextView mTvSingleUnit; // 单次称量单位
    private TextView mTvRefreshRemark; // 刷新备注
    private TextView mTvButton; // 开始称重
    private TextView mTvRefreshResult;
    private ConstraintLayout mConsZt;
    private TextView mTvPosture1, mTvPosture2, mTvBdxs, mTvBdwz, mTvDisplayReset;

    private WeighingDevice mWeighingDevice;

    /**
     * Stays 0 when the extras or the device are missing, in which case every request sends "0" as
     * the device id.
     */
    private int mDeviceId;

    /**
     * The key written here must match the one initView reads back.
     */
    public static Bundle getBundle(WeighingDevice weighingDevice) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("weighing_device", weighingDevice);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new StrippingLeavesPresenter(this);
    }

    @Override
    public void initView() {
        mTvWeight = (TextView) findViewById(R.id.tv_weight);
        mTvStartTime = (TextView) findViewById(R.id.tv_start_time);
        mTvEndTime = (TextView) findViewById(R.id.tv_end_time);
        mImgBg = (ImageView) findViewById(R.id.img_bg);
        mTvSingleWeighing = (TextView) findViewById(R.id.tv_single_weighing);
        mImgCountdown = (ImageView) findViewById(R.id.img_countdown);
        mTvWeighingTips = (TextView) findViewById(R.id.tv_weighing_tips);
        mTvSingleWeight = (TextView) findViewById(R.id.tv_single_weight);
        mTvSingleUnit = (TextView) findViewById(R.id.tv_single_unit);
        mTvRefreshRemark = (TextView) findViewById(R.id.tv_refresh_remark);
        mTvButton = (TextView) findViewById(R.id.tv_button);
        mTvRefreshResult = (TextView) findViewById(R.id.tv_refresh_result);
        mConsZt = (ConstraintLayout) findViewById(R.id.cons_zt);
        mTvPosture1 = (TextView) findViewById(R.id.tv_posture_1);
        mTvPosture2 = (TextView) findViewById(R.id.tv_posture_2);
        mTvBdxs = (TextView) findViewById(R.id.tv_bdxs);
        mTvBdwz = (TextView) findViewById(R.id.tv_bdwz);
        mTvDisplayReset = (TextView) findViewById(R.id.tv_display_reset);

        setTitle("地头集堆剥叶");

        // The device arrives as a Serializable extra; when it is absent, mWeighingDevice stays
        // null and mDeviceId keeps its default of 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mWeighingDevice = (WeighingDevice) bundle.getSerializable("weighing_device");
            if (mWeighingDevice != null) {
                mDeviceId = mWeighingDevice.getId();
            }
        }

        // Example: at 14:35 the start is today's date followed by " 00:00" and the end is today's
        // date followed by " 14:35".
        String startTime = getDefStartTime();
        String endTime = getDefEndTime();

        // These calls store the strings in mStartTime and mEndTime, which getWeight needs before
        // the first request below.
        showStartTime(startTime);
        showEndTime(endTime);

        getWeight();
    }

    private void getWeight() {
        // Both range ends go through timeToTimestamp, so the seconds checkbox applies to this
        // request at send time.
        mPresenter.getWeight(String.valueOf(mDeviceId), String.valueOf(timeToTimestamp(mStartTime)), String.valueOf(timeToTimestamp(mEndTime)));
    }

    private void getWeightSingle() {
        // Refresh before any session, or between pressing start and stop (end reset to 0), sends
        // nothing.
        if (mTempStartTime == 0 || mTempEndTime == 0) {
            return;
        }

        CheckBox cbUnitSeconds = (CheckBox) findViewById(R.id.cb_unit_seconds);
        boolean isSelect = cbUnitSeconds.isChecked();

        // The checkbox is read on each call, not stored. Example: a 90,500 ms value is sent as 90
        // when it is checked, because integer division truncates.
        if (isSelect) {
            mPresenter.getWeightSingle(String.valueOf(mDeviceId), String.valueOf(mTempStartTime / 1000), String.valueOf(mTempEndTime / 1000));
        } else {
            mPresenter.getWeightSingle(String.valueOf(mDeviceId), String.valueOf(mTempStartTime), String.valueOf(mTempEndTime));
        }
    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_refresh_result, R.id.tv_button, R.id.tv_posture_1, R.id.tv_posture_2, R.id.tv_bdxs, R.id.tv_bdwz, R.id.tv_display_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showTimeDialog(1);
                break;
            case R.id.tv_end_time:
                showTimeDialog(2);
                break;
            case R.id.tv_refresh_result: // 刷新结果
                getWeightSingle();
                break;
            case R.id.tv_button: // 开始/结束称重
                singleWeighing();
                break;
            case R.id.tv_posture_1: // 姿态1
                showPosture1Dialog();
                break;
            case R.id.tv_posture_2: // 姿态2
                showPosture2Dialog();
                break;
            case R.id.tv_bdxs: // 标定系数
                showCoefficientDialog();
                break;
            case R.id.tv_bdwz:
                break;
            case R.id.tv_display_reset: // 显示清零
                // Display reset is sent directly, with no confirmation, unlike deleting a
                // calibration.
                mPresenter.displayReset(String.valueOf(mDeviceId));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stripping_leaves_record;
    }

    @Override
    public void searchHardwareSuc(List<WeighingDevice> data) {

    }

    @Override
    public void getWeightSuc(WeightBean data) {
        // Shows the total returned for the current time range.
        mTvWeight.setText(String.valueOf(data.getWeight()));
    }

    @Override
    public void getWeightSingleSuc(WeightBean data) {
        // Replaces the "0.0" placeholder that singleWeighing sets when a session stops.
        mTvSingleWeight.setText(String.valueOf(data.getWeight()));
    }

    @Override
    public void setPose1Suc() {
        if (mPosture1Dialog != null && mPosture1Dialog.isShowing()) {
            mPosture1Dialog.dismiss();
        }
        // Half opacity marks the pose as set; nothing in this class restores full opacity.
        mTvPosture1.setAlpha(0.5f);
        showShortToast("姿态1 设置成功");
    }

    @Override
    public void setPose2Suc() {
        if (mPosture2Dialog != null && mPosture2Dialog.isShowing()) {
            mPosture2Dialog.dismiss();
        }
        mTvPosture2.setAlpha(0.5f);
        showShortToast("姿态2 设置成功");
    }

    @Override
    public void signCoefficientSuc() {
        if (mCoefficientDialog != null && mCoefficientDialog.isShowing()) {
            mCoefficientDialog.dismiss();
        }
        showShortToast("标定成功");
        // The label text is the calibration state: showCoefficientDialog compares it to decide
        // between calibrating and deleting.
        mTvBdxs.setText("删除标定");
    }

    @Override
    public void deleteCoefficientSuc() {
        showShortToast("删除成功");
        // Restoring this exact text routes the next tap back to the calibration dialog.
        mTvBdxs.setText("标定系数");
    }

    @Override
    public void displayResetSuc() {
        showShortToast("清零成功");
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

    /**
     * Keeps the field and the label in step; getWeight reads the field, not the label.
     */
    private void showStartTime(String start) {
        mStartTime = start;
        mTvStartTime.setText(start);
    }

    private void showEndTime(String end) {
        mEndTime = end;
        mTvEndTime.setText(end);
    }

    private String getDefStartTime() {
        return mFormat.format(new Date()) + " 00:00";
    }

    private String getDefEndTime() {
        return mFormat2.format(new Date());
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string to milliseconds; if parsing throws ParseException, the
     * current time is used instead. The result is then divided by 1000 when the seconds checkbox
     * is checked.
     */
    private long timeToTimestamp(String time) {
        long times = System.currentTimeMillis();

        try {
            times = mFormat2.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CheckBox cbUnitSeconds = (CheckBox) findViewById(R.id.cb_unit_seconds);
        boolean isSelectSeconds = cbUnitSeconds.isChecked();
        if (isSelectSeconds) {
            return times / 1000;
        } else {
            return times;
        }
    }

    private void showTimeDialog(int timeType) {
        // Set before show so that the listener, which was created once, routes the picked string
        // to the start or end field.
        mTimeType = timeType;

        // The dialog is built lazily on first use and reused after that; each pick stores the
        // value and requests the total again.
        if (mTimeDialog == null) {
            mTimeDialog = new SelectTimeDialog(this, true);
            mTimeDialog.setOnGetTimeListener(picTime -> {
                switch (mTimeType) {
                    case 1:
                        showStartTime(picTime);
                        getWeight();
                        break;
                    case 2:
                        showEndTime(picTime);
                        getWeight();
                        break;
                }
            });
        }
        mTimeDialog.show();
    }

    private void showPosture1Dialog() {
        // A fresh dialog replaces the previous reference each time; its listener forwards the four
        // entered values together with the current device id.
        mPosture1Dialog = new PostureDialog(this, "姿态1");
        mPosture1Dialog.setOnPostureDialogListener((fCoSlopeA, fCoSlopeB, fCoJumpDis, iFlush) -> mPresenter.setPose1(String.valueOf(mDeviceId), fCoSlopeA, fCoSlopeB, fCoJumpDis, iFlush));
        mPosture1Dialog.show();
    }

    private void showPosture2Dialog() {
        mPosture2Dialog = new PostureDialog(this, "姿态2");
        mPosture2Dialog.setOnPostureDialogListener((fCoSlopeA, fCoSlopeB, fCoJumpDis, iFlush) -> mPresenter.setPose2(String.valueOf(mDeviceId), fCoSlopeA, fCoSlopeB, fCoJumpDis, iFlush));
        mPosture2Dialog.show();
    }

    private void showCoefficientDialog() {
        // Which action to take depends on the exact label text that signCoefficientSuc and
        // deleteCoefficientSuc set.
        String text = mTvBdxs.getText().toString();
        if ("标定系数".equals(text)) {
            mCoefficientDialog = new CoefficientDialog(this);
            mCoefficientDialog.setOnCoefficientDialogListener(mass -> mPresenter.signCoefficient(String.valueOf(mDeviceId), mass));
            mCoefficientDialog.show();
        } else {
            PromptDialog promptDialog = new PromptDialog(mContext, "您是否要删除标定？");
            promptDialog.setTitle("温馨提示");
            promptDialog.setBtnText("点错了，返回", "确定");
            // Only the confirm button triggers the delete request; the other button just closes
            // the prompt.
            promptDialog.setOnClickConfirmListener(() -> mPresenter.deleteCoefficient(String.valueOf(mDeviceId)));
            promptDialog.show();
        }
    }

    private void singleWeighing() {
        // The button text is the session state: "开始称重" starts a session, and any other text stops
        // the running one.
        String buttonText = mTvButton.getText().toString();

        if ("开始称重".equals(buttonText)) {
            // While a session runs, the countdown and tips are shown and the result views are
            // hidden.
            mImgCountdown.setVisibility(View.VISIBLE);
            mTvWeighingTips.setVisibility(View.VISIBLE);
            mTvSingleWeight.setVisibility(View.GONE);
            mTvSingleUnit.setVisibility(View.GONE);
            mTvRefreshResult.setVisibility(View.GONE);
            mTvRefreshRemark.setVisibility(View.GONE);
            mTvButton.setText("结束称重");

            mTempStartTime = System.currentTimeMillis();
            // Resetting the end to 0 blocks the refresh action until this session is stopped.
            mTempEndTime = 0;
        } else {
            mImgCountdown.setVisibility(View.GONE);
            mTvWeighingTips.setVisibility(View.GONE);
            mTvSingleWeight.setVisibility(View.VISIBLE);
            mTvSingleUnit.setVisibility(View.VISIBLE);
            mTvRefreshResult.setVisibility(View.VISIBLE);
            mTvRefreshRemark.setVisibility(View.VISIBLE);
            mTvButton.setText("开始称重");
            // Placeholder shown until getWeightSingleSuc fills in the real value.
            mTvSingleWeight.setText("0.0");
            // The stop time is recorded before the request, so getWeightSingle sees both ends set
            // and sends the window from start to stop.
            mTempEndTime = System.currentTimeMillis();

            getWeightSingle();
        }
    }
}
