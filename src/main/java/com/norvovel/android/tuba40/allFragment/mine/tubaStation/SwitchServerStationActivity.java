/*
 * Lets a station holder ask to change their station level (move up, move down, adjust district or
 * terminate) and pick a new managed area, then sends the request through TuBaStationPresenter.
 * initView reads the current level and request status from the intent extras and attaches
 * listeners to three radio groups; those listeners keep changeType and currentLevel in step with
 * what the user picks. For a request that is AUDITING or UNPASS, the presenter loads it, and
 * getUpdateTuBaStionDetailSuccess refills the form from it. Area selection goes through
 * SelectManageAreaActivity with request code 3 and comes back in onActivityResult. submitChange
 * then either updates the rejected request or creates a new one, depending on changeStatus.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class SwitchServerStationActivity extends BaseActivity<TuBaStationPresenter> implements TuBaStationView {

    @BindView(R.id.change_apply_tv)
    TextView submitTv;
    @BindView(R.id.selected_area_tv)
    TextView selectedAreaTv;
    @BindView(R.id.own_level_tv)
    TextView ownLevelTv;
    @BindView(R.id.own_area_tv)
    TextView ownAreaTv;
    @BindView(R.id.manager_area_tv)
    TextView manageAreaTv;
    @BindView(R.id.shenhe_msg_tv)
    TextView shenheMsgTv;
    @BindView(R.id.levelone_select_group)
    RadioGroup radioOneGroup;
    @BindView(R.id.leveltwo_select_group)
    RadioGroup radioTwoGroup;
    @BindView(R.id.changed_level_group)
    RadioGroup changedGroup;
    @BindView(R.id.xiaqu_change_radbtn)
    RadioButton xiaQuRadioBtn;
    @BindView(R.id.upchange_level_radbtn)
    RadioButton upChangeRadioBtn;
    @BindView(R.id.lowchange_level_radbtn)
    RadioButton lowChangeRadiooBtn;
    @BindView(R.id.end_level_radbtn)
    RadioButton endLevelRadioBtn;
    @BindView(R.id.changeprov_level_radbtn)
    RadioButton changeProvLevelBtn;
    @BindView(R.id.changexian_level_radbtn)
    RadioButton changeXianLevelBtn;
    @BindView(R.id.changetown_level_radbtn)
    RadioButton changeTownLevelBtn;

    /**
     * intentLevel is written only in initView and keeps the starting level, while currentLevel is
     * the target level. Each change-type choice resets currentLevel to intentLevel, and
     * changeListener overwrites it when a target-level button is checked.
     */
    private String intentLevel = "";//上一界面传来的当前级别
    private String currentLevel = "";
    /**
     * changeType stays null until a type button is checked or a loaded request sets it, and
     * submitChange passes it on as it is.
     */
    private String changeType;//变更类型    UP=转上级，DOWN=降级，ADJUST=转下区，TERMINAT=终止资格
    private String changeStatus;//变更状态，    NON=无申请，AUDITING=审核中，UNPASS=审核不通过
    /**
     * changeStationId is only filled from a loaded request and is only used when resubmitting an
     * UNPASS request.
     */
    private String changeStationId = "";//转站id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new TuBaStationPresenter(this);
    }

    private LoginBean mLoginBean;

    @Override
    public void initView() {
        setTitle();
        // The id of this stored user is the user id for every presenter call on this screen.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // The extras are required: without a bundle, "status" or "currentLevel", the equals calls
        // below throw NullPointerException.
        Bundle bundle = getIntent().getExtras();
        changeStatus = bundle.getString("status");
        currentLevel = intentLevel = bundle.getString("currentLevel");
        // The listeners are attached before the setChecked calls below, so checking the own-level
        // button already fires changeListener, which sets currentLevel to that same level.
        radioOneGroup.setOnCheckedChangeListener(oneListener);
        radioTwoGroup.setOnCheckedChangeListener(twoListener);
        changedGroup.setOnCheckedChangeListener(changeListener);
        tv_title.setText("级别变更申请");
        manageAreaTv.setText(bundle.getString("manageArea"));
        ownAreaTv.setText(bundle.getString("ownArea"));
        // A province holder cannot move up and a town holder cannot move down, so those type
        // buttons are hidden. The own level is preselected in the target group.
        if (currentLevel.equals("PROVINCE")) {
            ownLevelTv.setText("省级");
            upChangeRadioBtn.setVisibility(View.GONE);
            changeProvLevelBtn.setChecked(true);
            changeProvLevelBtn.setVisibility(View.VISIBLE);
        } else if (currentLevel.equals("AREA")) {
            ownLevelTv.setText("县级");
            changeXianLevelBtn.setChecked(true);
            changeXianLevelBtn.setVisibility(View.VISIBLE);
        } else if (currentLevel.equals("TOWN")) {
            ownLevelTv.setText("乡级");
            changeTownLevelBtn.setChecked(true);
            changeTownLevelBtn.setVisibility(View.VISIBLE);
            lowChangeRadiooBtn.setVisibility(View.GONE);
        }

        // NON loads nothing. AUDITING and UNPASS both ask for the pending request, whose result
        // arrives later in getUpdateTuBaStionDetailSuccess.
        if (changeStatus.equals("NON")) {
            //无申请，无需加载
        } else if (changeStatus.equals("AUDITING") || changeStatus.equals("UNPASS")) {
            if (changeStatus.equals("AUDITING")) {
                //审核中
                mPresenter.updateTuBaStationDetail(mLoginBean.getId());
                submitTv.setText("审核中");
            } else if (changeStatus.equals("UNPASS")) {
                //审核失败，可重新提交
                mPresenter.updateTuBaStationDetail(mLoginBean.getId());
                shenheMsgTv.setVisibility(View.VISIBLE);
                submitTv.setText("重新提交");
            }
        }
    }

    /**
     * radioOneGroup and radioTwoGroup together form a single choice of change type, so checking a
     * button in one group clears the other. clearCheck calls the other group's listener with -1,
     * which falls to default.
     */
    RadioGroup.OnCheckedChangeListener oneListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.xiaqu_change_radbtn:
                    if (xiaQuRadioBtn.isChecked()) {
                        radioTwoGroup.clearCheck();
                    }
                    // Adjusting the district keeps the current level, so the target-level group is
                    // hidden and currentLevel goes back to intentLevel.
                    changeType = "ADJUST";//转下区
                    changedGroup.setVisibility(View.GONE);
                    currentLevel = intentLevel;
                    break;
                // Moving up shows only the levels above intentLevel: TOWN shows county and
                // province, AREA shows province only, PROVINCE shows none. changedGroup is cleared
                // so that currentLevel equals intentLevel until a target is picked, and onClick
                // relies on that to demand a choice.
                case R.id.upchange_level_radbtn:
                    if (upChangeRadioBtn.isChecked()) {
                        radioTwoGroup.clearCheck();
                        //转上级
                        changeType = "UP";
                        changedGroup.clearCheck();
                        currentLevel = intentLevel;
                        changedGroup.setVisibility(View.VISIBLE);
                        if (intentLevel.equals("TOWN")) {
                            changeTownLevelBtn.setVisibility(View.GONE);
                            changeXianLevelBtn.setVisibility(View.VISIBLE);
                            changeProvLevelBtn.setVisibility(View.VISIBLE);
                        } else if (intentLevel.equals("AREA")) {
                            changeXianLevelBtn.setVisibility(View.GONE);
                            changeTownLevelBtn.setVisibility(View.GONE);
                            changeProvLevelBtn.setVisibility(View.VISIBLE);
                        } else if (intentLevel.equals("PROVINCE")) {
                            changeXianLevelBtn.setVisibility(View.GONE);
                            changeTownLevelBtn.setVisibility(View.GONE);
                            changeProvLevelBtn.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Mirrors oneListener for the move-down and terminate buttons. A choice here clears
     * radioOneGroup.
     */
    RadioGroup.OnCheckedChangeListener twoListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.lowchange_level_radbtn:
                    if (lowChangeRadiooBtn.isChecked()) {
                        radioOneGroup.clearCheck();
                        //降级
                        changeType = "DOWN";
                        changedGroup.clearCheck();
                        currentLevel = intentLevel;
                        changedGroup.setVisibility(View.VISIBLE);
                        // Moving down shows the levels below: PROVINCE shows county and town, AREA
                        // shows town only. For TOWN the county and town buttons are hidden.
                        if (intentLevel.equals("PROVINCE")) {
                            changeProvLevelBtn.setVisibility(View.GONE);
                            changeXianLevelBtn.setVisibility(View.VISIBLE);
                            changeTownLevelBtn.setVisibility(View.VISIBLE);
                        } else if (intentLevel.equals("TOWN")) {
                            changeTownLevelBtn.setVisibility(View.GONE);
                            changeXianLevelBtn.setVisibility(View.GONE);
                            changeTownLevelBtn.setVisibility(View.GONE);
                        } else if (intentLevel.equals("AREA")) {
                            changeProvLevelBtn.setVisibility(View.GONE);
                            changeXianLevelBtn.setVisibility(View.GONE);
                            changeTownLevelBtn.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // Terminating needs no target level, so the group is hidden and currentLevel
                // returns to intentLevel.
                case R.id.end_level_radbtn:
                    if (endLevelRadioBtn.isChecked()) {
                        radioOneGroup.clearCheck();
                    }
                    //终止
                    changeType = "TERMINAT";
                    changedGroup.setVisibility(View.GONE);
                    currentLevel = intentLevel;
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Maps the checked target button to its level code. The isChecked check skips calls for a
     * button that is not checked.
     */
    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.changeprov_level_radbtn:
                    if (changeProvLevelBtn.isChecked()) {
                        currentLevel = "PROVINCE";
                    }
                    break;
                case R.id.changexian_level_radbtn:
                    if (changeXianLevelBtn.isChecked()) {
                        currentLevel = "AREA";
                    }
                    break;
                case R.id.changetown_level_radbtn:
                    if (changeTownLevelBtn.isChecked()) {
                        currentLevel = "TOWN";
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Disables each direct child of the group, while the group view itself stays enabled.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    @OnClick({R.id.change_apply_tv, R.id.selected_area_tv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.change_apply_tv:
                //提交申请变更
                submitChange(mLoginBean.getId(), changeType, currentLevel, selectAreaIds);
                break;
            case R.id.selected_area_tv:
                //选择变更后的管辖区域
                if (upChangeRadioBtn.isChecked() && currentLevel.equals(intentLevel)) {
                    showShortToast("请选择变更后的级别");
                    return;
                }
                if (lowChangeRadiooBtn.isChecked() && currentLevel.equals(intentLevel)) {
                    showShortToast("请选择变更后的级别");
                    return;
                }
                Bundle bundle1 = new Bundle();
                    // The target level travels as "level". Request code 3 must match the check in
                    // onActivityResult.
                    bundle1.putString("level", currentLevel);
                startActivityForResult(SelectManageAreaActivity.class, bundle1, 3);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_serverstation;
    }

    @Override
    public void showLoading(String loadStr) {
        startProgressDialog(loadStr);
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
    public void getTuBaStationSuccess(TuBaStationBean bean) {

    }

    @Override
    public void getChilTuBaStationSuccess(TuBaStationBean bean) {

    }

    @Override
    public void getTuBaStionDetailSuccess(TuBaStationDetail bean) {

    }

    /**
     * Refills the form from the pending request, and changeStatus takes the server's value from
     * here on. Checking a type button below fires oneListener or twoListener, which clear
     * changedGroup and set currentLevel back to intentLevel.
     */
    @Override
    public void getUpdateTuBaStionDetailSuccess(TuBaStationDetail bean) {
        if (bean != null) {
            currentLevel = bean.getOrignLevel();
            changeStationId = bean.getId() + "";
            changeStatus = bean.getChangeStatus();
            //显示变更级别选项
            changedGroup.setVisibility(View.VISIBLE);
            if (currentLevel.equals("PROVINCE")) {
                ownLevelTv.setText("省级");
                upChangeRadioBtn.setVisibility(View.GONE);
                changeProvLevelBtn.setChecked(true);
                changeProvLevelBtn.setVisibility(View.VISIBLE);
            } else if (currentLevel.equals("AREA")) {
                ownLevelTv.setText("县级");
                changeXianLevelBtn.setChecked(true);
                changeXianLevelBtn.setVisibility(View.VISIBLE);
            } else if (currentLevel.equals("TOWN")) {
                ownLevelTv.setText("乡级");
                changeTownLevelBtn.setChecked(true);
                changeTownLevelBtn.setVisibility(View.VISIBLE);
                lowChangeRadiooBtn.setVisibility(View.GONE);
            }
            ownAreaTv.setText(bean.getOrignDistrict());
            manageAreaTv.setText(bean.getOrignRanges());
            // District and ranges are joined with no separator between them.
            selectedAreaTv.setText(bean.getNowDistrict() + bean.getNowRanges());
            //回显已申请的变更类型
            changeType = bean.getChangeType();
            if (changeType.equals("UP")) {
                upChangeRadioBtn.setChecked(true);
                upChangeRadioBtn.setVisibility(View.VISIBLE);
            } else if (changeType.equals("DOWN")) {
                lowChangeRadiooBtn.setChecked(true);
                lowChangeRadiooBtn.setVisibility(View.VISIBLE);
            } else if (changeType.equals("ADJUST")) {
                xiaQuRadioBtn.setChecked(true);
                xiaQuRadioBtn.setVisibility(View.VISIBLE);
            } else if (changeType.equals("TERMINAT")) {
                endLevelRadioBtn.setChecked(true);
                endLevelRadioBtn.setVisibility(View.VISIBLE);
            }
            // Taking the stored area ids lets a resubmission pass the empty-area check without
            // picking an area again.
            selectAreaIds = bean.getNowAreaIds();

        }
    }

    @Override
    public void getTuBaStionDetailMidSuccess(TuBaStationDetail bean) {

    }

    @Override
    public void updateChangeTuBaStionDetailSuccess() {

    }

    @Override
    public void getMyTuBaStionDetailSuccess(TuBaStationInfo bean) {

    }

    @Override
    public void updataStationInfoSuccess() {

    }


    @Override
    public void setTitle() {
        super.setTitle();
    }

    /**
     * Runs after switchTuBaStationInfo succeeds. It shows a toast and closes the screen with the
     * exit animation.
     */
    @Override
    public void switchStationInfoSuccess() {
        showShortToast("提交成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void aplyForStationSuccess() {

    }

    /**
     * An empty area id list stops submission before anything else is checked. UNPASS updates the
     * existing request and sends only station id, user id and type. NON creates a new request with
     * level and area ids. Any other status, such as AUDITING, sends nothing.
     */
    public void submitChange(String userId, String type, String level, String areaids) {
        if (StringUtils.isEmpty(areaids)) {
            showShortToast("请选择管辖区域");
            return;
        }
        if (changeStatus.equals("UNPASS")) {
            mPresenter.updateChangeTuBaStationInfo(changeStationId, userId, type);
        } else if (changeStatus.equals("NON")) {
            mPresenter.switchTuBaStationInfo(userId, type, level, areaids);

        }

    }

    /**
     * selectAreaIds stays empty until an area is picked or a loaded request supplies it.
     */
    private String selectAreaIds = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request code 3 is used. A null intent leaves the previous
        // selection in place.
        if (resultCode == RESULT_OK && requestCode == 3) {
            if (data != null) {
                String selectedArea = data.getStringExtra("selectedArea");
                selectedAreaTv.setText(selectedArea);
                selectAreaIds = data.getStringExtra("selectedIds");
                Log.e("ee", "变更后选区id========" + selectAreaIds);
            }
        }
    }
}
