/*
 * Collects and submits an emergency demand form whose rows, title and checks depend on the
 * "emergency_release_type" extra, one of "sg_machine", "gd_machine", "wrzb_machine" or
 * "artificial". initView hides the rows that do not apply, wires the date and voice-record dialogs
 * and asks the presenter for the publishing fee, which getFeeSuc writes into the fee view. Taps
 * open picker activities for a result, and onActivityResult copies each picked unit, crop or
 * address list back into views and into addressData. Submit reads the views, checks them in a
 * fixed order, flattens addressData into one delimited string and calls addEmergDemandGate; on
 * success the pay screen opens. The fields type, serviceItem, flagTime and addressData carry state
 * between these callbacks.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseServicePresenter;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseServiceView;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectItemActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectUnitActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ReleaseResultBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordImageView;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for ReleaseServicePresenter, which reports back through getFeeSuc,
 * addReleaseFourEmergencySuc, addReleaseFourEmergencyFail and the loading and error hooks. It is
 * also the FcPermissions callback target for the audio and storage permission request made before
 * recording.
 */
public class ReleaseFourEmergencyActivity extends BaseActivity<ReleaseServicePresenter> implements ReleaseServiceView, FcPermissionsCallbacks {

    /**
     * 选择地址 请求码
     */
    public static final int REQUEST_CODE_ADDRESS = 11;

    /**
     * 悬赏单位 请求码
     */
    public static final int REQUEST_CODE_UNIT = 22;
    /**
     * 作业量 请求码
     */
    public static final int REQUEST_CODE_WORK_UNIT = 33;
    /**
     * 亩数 请求码
     */
    public static final int REQUEST_CODE_MU_UNIT = 44;
    /**
     * 作物类型 请求码
     */
    public static final int REQUEST_CODE_CROP = 55;
    /**
     * Unit text for the machine count. Submit sends its text unchanged as demandsShrinkNumUnit,
     * and no picker or callback in this activity changes it.
     */
    @BindView(R.id.act_release_emergency_tv_num) TextView act_release_emergency_tv_num;
    @BindView(R.id.act_release_emergency_view_pop_num) View act_release_emergency_view_pop_num;
    @BindView(R.id.act_release_emergency_lr_pop_num) LinearLayout act_release_emergency_lr_pop_num;
    /**
     * Unit text beside the head count. For "artificial" its text is sent as type3, and nothing in
     * this activity sets it.
     */
    @BindView(R.id.act_release_emergency_tv_pop_num) TextView act_release_emergency_tv_pop_num;
    @BindView(R.id.act_release_emergency_view_workload) View act_release_emergency_view_workload;
    @BindView(R.id.act_release_service_start_time)
    TextView mActReleaseServiceStartTime;
    @BindView(R.id.act_release_service_end_time)
    TextView mActReleaseServiceEndTime;
    @BindView(R.id.act_release_service_shuoming)
    ImageView mActReleaseServiceShuoming;
    @BindView(R.id.act_release_service_address)
    TextView mActReleaseServiceAddress;
    @BindView(R.id.act_release_service_describe)
    EditText mActReleaseServiceDescribe;
    @BindView(R.id.act_release_service_record_img)
    RecordImageView mActReleaseServiceRecordImg;
    @BindView(R.id.act_release_service_record_play)
    PlayTextView mActReleaseServiceRecordPlay;
    /**
     * Its visibility doubles as the flag for an attached recording. The record dialog shows it on
     * confirm and hides it otherwise, and submit attaches the file at RecordService.AUDIO_URL only
     * while it is VISIBLE.
     */
    @BindView(R.id.act_release_service_record_layout)
    LinearLayout mActReleaseServiceRecordLayout;
    /**
     * Holds the fee string delivered by getFeeSuc. Submit treats the exact text "0" as a fee not
     * yet loaded, and the success path hands this same text to OrderPayActivity.
     */
    @BindView(R.id.act_release_service_fee)
    TextView mActReleaseServiceFee;
    @BindView(R.id.act_release_service_limit_rb_x)
    RadioButton mActReleaseServiceLimitRbX;
    @BindView(R.id.act_release_service_limit_rb_bx)
    RadioButton mActReleaseServiceLimitRbBx;
    @BindView(R.id.act_release_service_limit_rg)
    RadioGroup mActReleaseServiceLimitRg;
    /**
     * Hidden in initView for every type, together with its divider, so the radio group inside it
     * is never shown on this screen.
     */
    @BindView(R.id.act_release_service_limit_lr)
    LinearLayout mActReleaseServiceLimitLr;
    @BindView(R.id.act_release_service_limit_view)
    View mActReleaseServiceLimitView;
    @BindView(R.id.act_release_service_submit)
    TextView mActReleaseServiceSubmit;
    @BindView(R.id.act_release_emergency_lr_num)
    LinearLayout mActReleaseEmergencyLrNum;
    @BindView(R.id.act_release_emergency_view_num)
    View mActReleaseEmergencyViewNum;
    @BindView(R.id.act_release_emergency_lr_crop)
    LinearLayout mActReleaseEmergencyLrCrop;
    @BindView(R.id.act_release_emergency_view_crop)
    View mActReleaseEmergencyViewCrop;
    @BindView(R.id.act_release_emergency_lr_acres_num)
    LinearLayout mActReleaseEmergencyLrAcresNum;
    @BindView(R.id.act_release_emergency_view_acres_num)
    View act_release_emergency_view_acres_num;
    @BindView(R.id.act_release_emergency_lr_pop_type)
    LinearLayout mActReleaseEmergencyLrPopType;
    @BindView(R.id.act_release_emergency_view_pop_type)
    View mActReleaseEmergencyViewPopType;
    @BindView(R.id.act_release_emergency_lr_workload)
    LinearLayout mActReleaseEmergencyLrWorkload;
    /**
     * Filled from the crop picker result. The machine submit path rejects the form while this
     * view's text still equals the prompt string it compares against.
     */
    @BindView(R.id.act_release_emergency_tv_crop)
    TextView mActReleaseEmergencyTvCrop;
    /**
     * Area unit set by the ACREAGE unit picker. getAcresNumUnit reads it for the address labels
     * and picker bundle, and the machine submit sends it as demandsPlantAreaUnit.
     */
    @BindView(R.id.act_release_emergency_tv_acres_num_unit) TextView act_release_emergency_tv_acres_num_unit;
    @BindView(R.id.act_release_emergency_tv_pop_type)
    EditText mActReleaseEmergencyTvPopType;
    @BindView(R.id.act_release_emergency_ed_acres_num)
    EditText mActReleaseEmergencyEdAcresNum;
    @BindView(R.id.act_release_emergency_ed_pop_num) EditText act_release_emergency_ed_pop_num;
    @BindView(R.id.act_release_emergency_ed_workload)
    EditText mActReleaseEmergencyEdWorkload;
    @BindView(R.id.act_release_emergency_ed_reward)
    EditText mActReleaseEmergencyEdReward;
    /**
     * Given a per-day label for "artificial" in initView and otherwise set by the SALARY unit
     * picker; every type sends its text as demandsPayUnit.
     */
    @BindView(R.id.act_release_emergency_tv_reward_unit)
    TextView mActReleaseEmergencyTvRewardUnit;
    @BindView(R.id.act_release_emergency_ed_num)
    EditText mActReleaseEmergencyEdNum;
    /**
     * Workload unit from the second ACREAGE picker. getWorkloadUnit reads it for the "artificial"
     * address labels, and the "artificial" submit sends it as type5.
     */
    @BindView(R.id.act_release_emergency_tv_workload)
    TextView mActReleaseEmergencyTvWorkload;
    @BindView(R.id.act_release_emergency_acres_num_shuoming)
    ImageView mActReleaseEmergencyAcresNumShuoming;

    /**
     * One date dialog serves both date fields; its listener decides the target view from flagTime
     * at the moment a date is picked.
     */
    private SelectTimeDialog selectTimeDialog;
    /**
     * 0 routes the next picked date to the start view and 1 to the end view. onClick sets it right
     * before showing selectTimeDialog; any other value would drop the pick silently.
     */
    private int flagTime = 0;

    /**
     * Null until the first address result, then replaced as a whole by each later result. The
     * address text is set to non-empty only together with a non-empty list here, which is why the
     * submit loops run only after the address text check.
     */
    private ArrayList<AddAddressBean> addressData;

    @Override
    public int getLayoutId() {
        return R.layout.act_release_four_emergency;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this activity as its view and answers through the
        // ReleaseServiceView methods further down.
        mPresenter = new ReleaseServicePresenter(this);
    }

    /**
     * Raw kind key from the intent. It stays null when the intent has no extras; a Java switch on
     * a null String throws NullPointerException, so the switches on type need a non-null value.
     */
    private String type;
    private String titleText;
    /**
     * Service label sent to the unit pickers and to the presenter. It is set only by the type
     * switch in initView, so the empty checks in onClick trigger only when initView matched none
     * of the four keys.
     */
    private String serviceItem;

    @Override
    public void initView() {
        // Only the area and reward fields get CashierInputFilter; the count, head-count and
        // workload fields receive no filter from this code.
        mActReleaseEmergencyEdAcresNum.setFilters(new InputFilter[] {new CashierInputFilter()});
        mActReleaseEmergencyEdReward.setFilters(new InputFilter[] {new CashierInputFilter()});

        // Cached for the submit path, which reads the current user id through readUserInfo.
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        mActReleaseServiceLimitView.setVisibility(View.GONE);
        mActReleaseServiceLimitLr.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            type = extras.getString("emergency_release_type");
            // Each machine kind hides the head-count and workload rows with their dividers, while
            // "artificial" hides the count, crop and area rows instead and sets the per-day reward
            // label. A key that matches no case hides nothing and leaves titleText and serviceItem
            // null.
            switch (type) {
                case "sg_machine":
                    titleText = "收割机";
                    serviceItem = "收割";
                    mActReleaseEmergencyLrPopType.setVisibility(View.GONE);
                    mActReleaseEmergencyViewPopType.setVisibility(View.GONE);
                    act_release_emergency_lr_pop_num.setVisibility(View.GONE);
                    act_release_emergency_view_pop_num.setVisibility(View.GONE);
                    mActReleaseEmergencyLrWorkload.setVisibility(View.GONE);
                    act_release_emergency_view_workload.setVisibility(View.GONE);
                    break;
                case "gd_machine":
                    titleText = "拖拉机";
                    serviceItem = "耕地";
                    mActReleaseEmergencyLrPopType.setVisibility(View.GONE);
                    mActReleaseEmergencyViewPopType.setVisibility(View.GONE);
                    act_release_emergency_lr_pop_num.setVisibility(View.GONE);
                    act_release_emergency_view_pop_num.setVisibility(View.GONE);
                    mActReleaseEmergencyLrWorkload.setVisibility(View.GONE);
                    act_release_emergency_view_workload.setVisibility(View.GONE);
                    break;
                case "wrzb_machine":
                    titleText = "无人植保机";
                    serviceItem = "无人机植保";
                    mActReleaseEmergencyLrPopType.setVisibility(View.GONE);
                    mActReleaseEmergencyViewPopType.setVisibility(View.GONE);
                    act_release_emergency_lr_pop_num.setVisibility(View.GONE);
                    act_release_emergency_view_pop_num.setVisibility(View.GONE);
                    mActReleaseEmergencyLrWorkload.setVisibility(View.GONE);
                    act_release_emergency_view_workload.setVisibility(View.GONE);
                    break;
                case "artificial":
                    titleText = "人工";
                    serviceItem = "人工";
                    mActReleaseEmergencyTvRewardUnit.setText("元/天");
                    mActReleaseEmergencyLrNum.setVisibility(View.GONE);
                    mActReleaseEmergencyViewNum.setVisibility(View.GONE);
                    mActReleaseEmergencyLrCrop.setVisibility(View.GONE);
                    mActReleaseEmergencyViewCrop.setVisibility(View.GONE);
                    mActReleaseEmergencyLrAcresNum.setVisibility(View.GONE);
                    act_release_emergency_view_acres_num.setVisibility(View.GONE);
                    break;
            }
        }
        setTitle();
        // titleText is null here when the extras were missing or the key matched no case.
        tv_title.setText(titleText);


        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                // flagTime is read when the date arrives, not when the dialog opened, so it must
                // not change while the dialog is showing.
                if (flagTime == 0) {
                    mActReleaseServiceStartTime.setText(time);
                } else if (flagTime == 1) {
                    mActReleaseServiceEndTime.setText(time);
                }
            }
        });
        // The dialog reports whether a recording was kept, and that answer is stored only as the
        // record layout's visibility, which submit later checks.
        mRecordDialog = new RecordDialog(mContext);
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isTrue) {
                if (isTrue) {
                    mActReleaseServiceRecordLayout.setVisibility(View.VISIBLE);
                } else {
                    mActReleaseServiceRecordLayout.setVisibility(View.GONE);
                }
            }
        });
        mActReleaseServiceRecordPlay.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                return null;
            }
        });

        // The fee is requested once when the screen opens; submit repeats the request whenever the
        // fee text still reads "0".
        requestFee();
    }

    private void requestFee() {
        // Asks the presenter for the fee under the key "CUT_EMERG_DEMAND_PUB_FEE"; a successful
        // answer arrives in getFeeSuc.
        mPresenter.getFee("CUT_EMERG_DEMAND_PUB_FEE");
    }

    /**
     * 获取权限
     */
    private void initPermission() {
        // Requests audio recording and external storage together under REQUEST_CODE_ADDRESS;
        // FcPermissions then calls onPermissionsGranted or onPermissionsDenied.
        FcPermissions.requestPermissions(
                this,
                getString(R.string.receive_fc),
                REQUEST_CODE_ADDRESS,
                new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Forwarding to FcPermissions after super is what turns the system result into the granted
        // and denied callbacks below; without it the record dialog would never open.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // REQUEST_CODE_ADDRESS is shared with the address picker, but this callback only comes
        // from the permission flow, so the two uses do not collide. Each tap on the record image
        // goes through this check before the dialog shows.
        if (REQUEST_CODE_ADDRESS == requestCode) {
            mRecordDialog.show();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // For permissions denied with never-ask-again, FcPermissions shows a prompt built from
        // these string resources, with a settings button and a cancel button.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting,
                R.string.cancle,
                perms
        );
    }

    private RecordDialog mRecordDialog;

    @OnClick({R.id.act_release_service_start_time,
            R.id.act_release_service_end_time,
            R.id.act_release_service_shuoming,
            R.id.act_release_service_address,
            R.id.act_release_service_record_img,
            R.id.act_release_service_submit,
            R.id.act_release_emergency_lr_crop,
            R.id.act_release_emergency_tv_acres_num_unit,
            R.id.act_release_emergency_tv_reward_unit,
            R.id.act_release_emergency_tv_workload})
    public void onClick(View v) {
        // bundle stays null for taps that open no activity.
        Bundle bundle = null;
        // category defaults to "MACHINE", so a type that is neither a machine key nor "artificial"
        // is treated as a machine kind when unit pickers open.
        String category = "MACHINE";
        if ("sg_machine".equals(type)
                || "gd_machine".equals(type)
                || "wrzb_machine".equals(type)) {
            category = "MACHINE";
        } else if ("artificial".equals(type)) {
            category = "WORKER";
        }
        switch (v.getId()) {
            case R.id.act_release_service_start_time:
                flagTime = 0;
                selectTimeDialog.show();
                break;
            case R.id.act_release_service_end_time:
                flagTime = 1;
                selectTimeDialog.show();
                break;
            case R.id.act_release_service_shuoming:
                // The hint dialog explains the fee and shows only its confirm button.
                PromptDialog promptDialog = new PromptDialog(mContext, "手续费是为了尽可能防止平台出现虚假需求，而适当收取的费用。");
                promptDialog.setTitle("温馨提示");
                promptDialog.setConfirmBtnText("知道了");
                promptDialog.hiddenCancel();
                promptDialog.show();
                break;
            case R.id.act_release_service_address:
                // unit labels each address in the picker: the area unit for machine kinds, the
                // workload unit for "artificial". It is read from the current view text, so a unit
                // picked earlier carries over.
                String unit = null;

                switch (type) {
                    case "sg_machine":
                    case "gd_machine":
                    case "wrzb_machine":
                        unit = getAcresNumUnit();
                        break;
                    case "artificial":
                        unit = getWorkloadUnit();
                        break;
                }
                bundle = new Bundle();
                // Passing the current list lets AddAddressActivity start from earlier picks;
                // before the first pick the list passed is null.
                bundle.putParcelableArrayList("address_data", addressData);
                bundle.putString("unit", unit);
                startActivityForResult(AddAddressActivity.class, bundle, REQUEST_CODE_ADDRESS);
                break;
            case R.id.act_release_service_record_img:
                // Recording always starts through the permission request; the record dialog opens
                // only from onPermissionsGranted.
                initPermission();
                break;
            case R.id.act_release_emergency_lr_crop://类型选择
                bundle = new Bundle();
                // The "is_crop" value tells SelectItemActivity which list to offer; the pick
                // returns as "result_item" under REQUEST_CODE_CROP.
                bundle.putString("type", "is_crop");
                startActivityForResult(SelectItemActivity.class, bundle, REQUEST_CODE_CROP);
                break;
            case R.id.act_release_emergency_tv_reward_unit://悬赏单位
                // The reward and workload unit pickers both stop here with a toast when
                // serviceItem is empty, since it is sent as a picker parameter.
                if (StringUtils.isEmpty(serviceItem)) {
                    showShortToast("请先选择人工类型");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("biz_module", "CUT_EMERG");
                bundle.putString("category", category);
                bundle.putString("service_item", serviceItem);
                // SALARY asks for wage units. The area and workload pickers send ACREAGE instead
                // and differ only in their request code and in whether they check serviceItem
                // first.
                bundle.putString("unit_category", "SALARY");
                bundle.putString("unit_type", "单位");
                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_UNIT);
                break;
            case R.id.act_release_emergency_tv_acres_num_unit: {
                bundle = new Bundle();
                bundle.putString("biz_module", "CUT_EMERG");
                bundle.putString("category", category);
                bundle.putString("service_item", serviceItem);
                // This picker skips the serviceItem check, so a null service_item can be sent when
                // the type matched no case.
                bundle.putString("unit_category", "ACREAGE");
                bundle.putString("unit_type", "单位");
                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_MU_UNIT);
            }

            break;
            case R.id.act_release_emergency_tv_workload: {//作业量
                if (StringUtils.isEmpty(serviceItem)) {
                    showShortToast("请先选择人工类型");
                    return;
                }
                bundle = new Bundle();
                bundle.putString("biz_module", "CUT_EMERG");
                bundle.putString("category", category);
                bundle.putString("service_item", serviceItem);
                bundle.putString("unit_category", "ACREAGE");
                bundle.putString("unit_type", "单位");
                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_WORK_UNIT);
            }
            break;
            case R.id.act_release_service_submit:
                // Every field is read up front for every type, including views hidden for the
                // current type; the switch below decides which values are sent and where.
                String demandsShrinkNum = mActReleaseEmergencyEdNum.getText().toString();
                String demandsShrinkNumUnit = act_release_emergency_tv_num.getText().toString();
                String demandsPayPrice = mActReleaseEmergencyEdReward.getText().toString();
                String demandsPayUnit = mActReleaseEmergencyTvRewardUnit.getText().toString();
                String demandsCropType = mActReleaseEmergencyTvCrop.getText().toString();
                String demandsPlantArea = mActReleaseEmergencyEdAcresNum.getText().toString();
                String demandsPlantAreaUnit = act_release_emergency_tv_acres_num_unit.getText().toString();
                String plantBeginDate = mActReleaseServiceStartTime.getText().toString();
                String plantEndDate = mActReleaseServiceEndTime.getText().toString();
                String demandsPlantAddress = mActReleaseServiceAddress.getText().toString();
                String feeAmount = mActReleaseServiceFee.getText().toString();
                String demandsDesc = mActReleaseServiceDescribe.getText().toString();
                String type1 = mActReleaseEmergencyTvPopType.getText().toString();
                String type2 = act_release_emergency_ed_pop_num.getText().toString();
                String type3 = act_release_emergency_tv_pop_num.getText().toString();
                String type4 = mActReleaseEmergencyEdWorkload.getText().toString();
                String type5 = mActReleaseEmergencyTvWorkload.getText().toString();
                // Checks stop at the first failing rule with a single message, so the user fixes
                // fields one at a time in this order.
                switch (type) {
                    case "sg_machine":
                    case "gd_machine":
                    case "wrzb_machine":
                        if (StringUtils.isEmpty(demandsShrinkNum)) {
                            ToastUitl.showShort(this, "请输入您需要多少台农机");
                            return;
                        }
                        if (StringUtils.isEmpty(demandsPayPrice)) {
                            ToastUitl.showShort(this, "请输入您给的酬劳");
                            return;
                        }
                        // Compares against the fixed prompt string rather than checking for empty,
                        // because the crop view is filled by the picker, not typed.
                        if (demandsCropType.equals("请选择农作物")) {
                            ToastUitl.showShort(this, "请选择农作物");
                            return;
                        }
                        if (StringUtils.isEmpty(demandsPlantArea)) {
                            ToastUitl.showShort(this, "请输入总数");
                            return;
                        }
                        if (StringUtils.isEmpty(plantBeginDate)) {
                            ToastUitl.showShort(this, "请选择开始时间");
                            return;
                        }
                        if (StringUtils.isEmpty(plantEndDate)) {
                            ToastUitl.showShort(this, "请选择结束时间");
                            return;
                        }
                        // Both dates are parsed with the "yyyy-MM-dd" pattern. A start before
                        // today fails first; then, for example, a start on the 5th and an end on
                        // the 3rd of the same month fails the end-before-start check.
                        if (DateUtils.timeLtCurrentTime(plantBeginDate, "yyyy-MM-dd")) {
                            showShortToast("开始时间不能小于今天");
                            return;
                        }
                        if (DateUtils.endTimeLtStartTime(plantBeginDate, plantEndDate, "yyyy-MM-dd")) {
                            showShortToast("结束时间不能小于开始时间");
                            return;
                        }
                        // Passing this text check means an address result stored a non-empty
                        // addressData, which the loop below depends on.
                        if (StringUtils.isEmpty(demandsPlantAddress)) {
                            ToastUitl.showShort(this, "请选择作业地址");
                            return;
                        }

                        // A fee of "0" is taken as not yet loaded: the fee is fetched again and
                        // the submit stops, so the user has to tap submit once more after it
                        // arrives.
                        if ("0".equals(feeAmount)) {
                            requestFee();
                            return;
                        }

                        // 省-市-区-乡-村-详细地址-经度-纬度-亩数，多个地址以逗号分隔
                        StringBuffer demandsPlantAddressJson = new StringBuffer();
                        // For one address with province P, city C, district D, address text A,
                        // longitude 113.6, latitude 34.7 and amount 5, the entry is "P-C-D- -
                        // -A-113.6-34.7-5". The two slots after the district are single spaces.
                        for (int i = 0; i < addressData.size(); i++) {
                            AddAddressBean addAddressBean = addressData.get(i);
                            SelectAddressBean selectAddressBean = addAddressBean.getSelectAddressBean();
                            demandsPlantAddressJson.append(selectAddressBean.getProvince())
                                    .append("-")
                                    .append(selectAddressBean.getCity())
                                    .append("-")
                                    .append(selectAddressBean.getDistrict())
                                    .append("-")
                                    .append(" ")
                                    .append("-")
                                    .append(" ")
                                    .append("-")
                                    .append(selectAddressBean.getAddressStr())
                                    .append("-")
                                    .append(selectAddressBean.getLongitude())
                                    .append("-")
                                    .append(selectAddressBean.getLatitude())
                                    .append("-")
                                    .append(addAddressBean.getMuNum());

                            // The comma goes only between entries: two addresses give
                            // "entry1,entry2" with no trailing separator.
                            if (i != (addressData.size() - 1)) {
                                demandsPlantAddressJson.append(",");
                            }
                        }


                        // file stays null unless the record layout is visible, so a recording made
                        // and then dismissed is not sent.
                        File file = null;
                        int visibility = mActReleaseServiceRecordLayout.getVisibility();
                        if (visibility == View.VISIBLE) {
                            file = new File(RecordService.AUDIO_URL);
                        }

                        // The machine call fixes the category to "MACHINE" and passes crop, count,
                        // count unit, area, area unit, price and price unit in that order,
                        // followed by the dates, fee, address string, description and optional
                        // audio file.
                        mPresenter.addEmergDemandGate(
                                mUserLoginBiz.readUserInfo().getId(),
                                "MACHINE",
                                serviceItem,
                                demandsCropType,
                                demandsShrinkNum,
                                demandsShrinkNumUnit,
                                demandsPlantArea,
                                demandsPlantAreaUnit,
                                demandsPayPrice,
                                demandsPayUnit,
                                plantBeginDate,
                                plantEndDate,
                                feeAmount,
                                demandsPlantAddressJson.toString(),
                                demandsDesc,
                                file
                        );
                        break;
                    case "artificial":
                        // "artificial" checks job content, head count, reward and workload first,
                        // then the same date, address and fee rules as the machine kinds.
                        if (StringUtils.isEmpty(type1)) {
                            ToastUitl.showShort(this, "请输入作业内容");
                            return;
                        }
                        if (StringUtils.isEmpty(type2)) {
                            ToastUitl.showShort(this, "请输入您需要的人数");
                            return;
                        }
                        if (StringUtils.isEmpty(demandsPayPrice)) {
                            ToastUitl.showShort(this, "请输入您给的酬劳");
                            return;
                        }
                        if (StringUtils.isEmpty(type4)) {
                            ToastUitl.showShort(this, "请输入大概工作量");
                            return;
                        }
                        if (StringUtils.isEmpty(plantBeginDate)) {
                            ToastUitl.showShort(this, "请选择开始时间");
                            return;
                        }
                        if (StringUtils.isEmpty(plantEndDate)) {
                            ToastUitl.showShort(this, "请选择结束时间");
                            return;
                        }
                        if (DateUtils.timeLtCurrentTime(plantBeginDate, "yyyy-MM-dd")) {
                            showShortToast("开始时间不能小于今天");
                            return;
                        }
                        if (DateUtils.endTimeLtStartTime(plantBeginDate, plantEndDate, "yyyy-MM-dd")) {
                            showShortToast("结束时间不能小于开始时间");
                            return;
                        }
                        if (StringUtils.isEmpty(demandsPlantAddress)) {
                            ToastUitl.showShort(this, "请选择作业地址");
                            return;
                        }

                        // Same rule as the machine branch: a "0" fee triggers a new fee request
                        // and ends this submit.
                        if ("0".equals(feeAmount)) {
                            requestFee();
                            return;
                        }

                        // Builds the same dash-and-comma address format as the machine branch,
                        // with the amount taken from each entry's getMuNum.
                        StringBuffer demandsPlantAddressJson1 = new StringBuffer();
                        for (int i = 0; i < addressData.size(); i++) {
                            AddAddressBean addAddressBean = addressData.get(i);
                            SelectAddressBean selectAddressBean = addAddressBean.getSelectAddressBean();
                            demandsPlantAddressJson1.append(selectAddressBean.getProvince())
                                                    .append("-")
                                                    .append(selectAddressBean.getCity())
                                                    .append("-")
                                                    .append(selectAddressBean.getDistrict())
                                                    .append("-")
                                                    .append(" ")
                                                    .append("-")
                                                    .append(" ")
                                                    .append("-")
                                                    .append(selectAddressBean.getAddressStr())
                                                    .append("-")
                                                    .append(selectAddressBean.getLongitude())
                                                    .append("-")
                                                    .append(selectAddressBean.getLatitude())
                                                    .append("-")
                                                    .append(addAddressBean.getMuNum());

                            if (i != (addressData.size() - 1)) {
                                demandsPlantAddressJson1.append(",");
                            }
                        }

                        File file1 = null;
                        int visibility1 = mActReleaseServiceRecordLayout.getVisibility();
                        if (visibility1 == View.VISIBLE) {
                            file1 = new File(RecordService.AUDIO_URL);
                        }
                        // The "WORKER" call reuses the machine call's slots: type1 sits where the
                        // crop goes, type2 and type3 where the count and its unit go, and type4
                        // and type5 where the area and its unit go.
                        mPresenter.addEmergDemandGate(
                                mUserLoginBiz.readUserInfo().getId(),
                                "WORKER",
                                serviceItem,
                                type1,
                                type2,
                                type3,
                                type4,
                                type5,
                                demandsPayPrice,
                                demandsPayUnit,
                                plantBeginDate,
                                plantEndDate,
                                feeAmount,
                                demandsPlantAddressJson1.toString(),
                                demandsDesc,
                                file1
                        );
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the value already
        // shown. Under RESULT_OK each case reads data without a null check.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_CROP:
                    // Whatever text comes back replaces the crop view text, which is what the crop
                    // check in submit compares.
                    String mResult = data.getStringExtra("result_item");
                    mActReleaseEmergencyTvCrop.setText(mResult);
                    break;
                case REQUEST_CODE_ADDRESS://获取地址
                    // workload here is the unit label appended to each address amount, chosen by
                    // type the same way it was chosen when the picker was opened.
                    String workload = null;
                    switch (type) {
                        case "sg_machine":
                        case "gd_machine":
                        case "wrzb_machine":
                            workload = getAcresNumUnit();
                            break;
                        case "artificial":
                            workload = getWorkloadUnit();
                            break;
                    }
                    // The incoming list replaces addressData outright, so removing every address
                    // in the picker also clears the list used by submit.
                    addressData = data.getParcelableArrayListExtra("result_address");
                    // An empty or missing result replaces addressData and clears the
                    // previously shown text.
                    if (null != addressData && addressData.size() > 0) {
                        StringBuffer spBuffer = new StringBuffer();
                        for (int i = 0; i < addressData.size(); i++) {
                            AddAddressBean addAddressBean = addressData.get(i);
                            // Entries after the first are separated by a line break.
                            if (i != 0) {
                                spBuffer.append("<br>");
                            }
                            // The first entry with address text X, amount 5 and unit U renders as
                            // "(1)X" in black, then " (5U)" in grey; numbering starts at 1 from i
                            // + 1.
                            spBuffer.append("<font color='#000000' size='24'>" + "(" + (i + 1) + ")" + addAddressBean.getSelectAddressBean().getAddressStr() + "</font>");
                            spBuffer.append("<font color='#999999' size='24'>" + " (" + addAddressBean.getMuNum() + workload + ")" + "</font>");
                        }
                        mActReleaseServiceAddress.setText(Html.fromHtml(spBuffer.toString()));
                    } else {
                        mActReleaseServiceAddress.setText("");
                    }
                    break;
                case REQUEST_CODE_UNIT://酬劳
                    // The chosen salary unit replaces the reward unit text, overriding the per-day
                    // label set for "artificial".
                    String crop = data.getStringExtra("result_unit");
                    mActReleaseEmergencyTvRewardUnit.setText(crop);
                    break;
                case REQUEST_CODE_WORK_UNIT://作业量
                    // Written to the workload unit view, which getWorkloadUnit and the
                    // "artificial" submit both read.
                    String crop1 = data.getStringExtra("result_unit");
                    mActReleaseEmergencyTvWorkload.setText(crop1);
                    break;
                case REQUEST_CODE_MU_UNIT://亩
                    // Written to the area unit view, which getAcresNumUnit and the machine submit
                    // both read.
                    String unit = data.getStringExtra("result_unit");
                    act_release_emergency_tv_acres_num_unit.setText(unit);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a view that was never bound; otherwise the player view's destroy
        // is called as the activity goes away.
        if (null != mActReleaseServiceRecordPlay) {
            mActReleaseServiceRecordPlay.destroy();
        }
    }

    private UserLoginBiz mUserLoginBiz;

    private String getAcresNumUnit() {
        // Trimmed so stray spaces around the unit do not reach the address labels or the picker
        // bundle.
        String trim = act_release_emergency_tv_acres_num_unit.getText().toString().trim();
        return trim;
    }

    private String getWorkloadUnit() {
        // Trimmed for the same reason as getAcresNumUnit; used only for the "artificial" type.
        String trim = mActReleaseEmergencyTvWorkload.getText().toString().trim();
        return trim;
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // The toast uses the application context rather than this activity.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getFeeSuc(String data) {
        // The fee text set here is the value submit checks against "0" and later passes to
        // payment.
        mActReleaseServiceFee.setText(data);
    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void addReleaseFourEmergencySuc(List<ReleaseResultBean> data) {
        // getIdAndCode gives null when no usable id and code can be taken from the result; the
        // user then sees an error toast and the form closes without opening payment.
        String[] idAndCode = ReleaseResultBean.getIdAndCode(data);
        if (null == idAndCode) {
            showShortToast("发布错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // Index 0 holds the id and index 1 the code, matching the order OrderPayActivity.getBundle
        // takes them in.
        String id = idAndCode[0];
        String code = idAndCode[1];
        // EmergencyReleaseActivity is finished through AppManager before the pay screen opens, and
        // this form finishes right after, so neither screen remains behind payment.
        AppManager.getAppManager().finishActivity(EmergencyReleaseActivity.class);
        // The pay bundle carries the "pay_release_emergency" key, the new id and code, and the fee
        // text still shown in the fee view.
        startActivity(
                OrderPayActivity.class,
                OrderPayActivity.getBundle("pay_release_emergency",
                        id,
                        code,
                        mActReleaseServiceFee.getText().toString())
        );
        finish();
        fininshActivityAnim();
    }

    @Override
    public void addReleaseFourEmergencyFail(String msg) {
        // Only a toast is shown and the form stays open, so the user can correct it and submit
        // again.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void addServiceBidInvitingSuc(List<ReleaseResultBean> data) {
    }
}
