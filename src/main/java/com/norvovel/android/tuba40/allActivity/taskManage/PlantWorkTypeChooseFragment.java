/*
 * Presents a menu of work options and routes each tap to the matching screen. The measuring entry
 * takes one of two paths. When the stored CANGOOK flag is true, it requests audio, camera, storage
 * and location permissions and queries the user's bound work through ChooseTypePresenter. Either
 * query callback then calls createRaoDi, which posts a measure-land request whose success opens
 * ManualModeEviActivity. When the flag is false, measureGps shows a prompt driven by the stored
 * GPS test value or goes straight to scene forensics.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.riceProcessing.RiceFactoryActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.OtherPlantChooseDialog;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceActivity;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.flavor.FlavorUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 机插/作业监控选择机插工种界面
 *
 * @description 用于机插和作业监控的选择，用于选择作业监控作业项
 */
public class PlantWorkTypeChooseFragment extends BaseFragment<ChooseTypePresenter> implements ChooseTypeView {

    @BindView(R.id.ll_plant_rice)
    LinearLayout llPlantRice;
    @BindView(R.id.ll_plant_sugar)
    LinearLayout llPlantSugar;
    @BindView(R.id.ll_jkjl)
    LinearLayout llJkjl;


    private UserLoginBiz mUserLoginBiz;
    private Bundle mBundle;
    //公式模式
    private final static String FORMULA_MODE = "formula_mode";
    private Disposable disposable;
    private PromptDialog mTokenDialog;
    /**
     * This field is overwritten in initView from shared preferences, where a missing key yields
     * false.
     */
    private Boolean canScene = true;
    private OtherPlantChooseDialog otherPlantChooseDialog;

    @Override
    public void initPresenter() {
        mPresenter = new ChooseTypePresenter(this);
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());

    }

    @Override
    protected void initView() {
        SharedPreferences appSharedPreferences = getActivity().getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        canScene = appSharedPreferences.getBoolean("CANGOOK", false);
    }

    @OnClick({R.id.ll_plant_rice, R.id.ll_plant_sugar, R.id.ll_plant_sugar_build,
            R.id.ll_grain_drying, R.id.ll_rice_processing, R.id.ll_jkjl, R.id.tv_rd, R.id.iv_rd,
            R.id.fl_message, R.id.tv_more})
    public void onClick(View v) {
        // The rice, sugarcane and sugarcane-build entries all open ChooseWorkTypeActivity and
        // differ only in the Plant passed.
        if (v.getId() == R.id.ll_plant_rice) {
            ChooseWorkTypeActivity.launch(getActivity(), Plant.NORMAL);

        } else if (v.getId() == R.id.ll_plant_sugar) {
            ChooseWorkTypeActivity.launch(getActivity(), Plant.SUGARCANE);

        } else if (v.getId() == R.id.ll_plant_sugar_build) {
            ChooseWorkTypeActivity.launch(getActivity(), Plant.SUGARCANE_BUILD);
        } else if (v.getId() == R.id.ll_grain_drying) {
            DryingFactoryActivity.launch(getActivity(), -1);
        } else if (v.getId() == R.id.ll_rice_processing) {
            RiceFactoryActivity.launch(getActivity());
        } else if (v.getId() == R.id.tv_more) {
            showOtherPlantChooseDialog();
        } else if (v.getId() == R.id.tv_rd || v.getId() == R.id.iv_rd) {
            // The text and the icon of the measuring entry run the same branch, chosen by the
            // preference read in initView.
            if (canScene) {
                requirePermission();
            } else {
                measureGps();
            }
        } else if (v.getId() == R.id.ll_jkjl) {
            EvidenceActivity.startEvidenceActivity(getContext(), "");
        } else if (v.getId() == R.id.fl_message) {
            // Messages need a logged-in user; otherwise the login screen opens instead.
            if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                startActivity(getActivity(), MessageActivity.class);
            } else {
                startActivity(getActivity(), LoginActivity.class);
            }
        }
    }

    private void showOtherPlantChooseDialog() {
        // The dialog is built once and reused on later taps. Its callback forwards the chosen
        // plant to onOtherPlantSelected.
        if (otherPlantChooseDialog == null) {
            otherPlantChooseDialog = new OtherPlantChooseDialog(getActivity(), plant -> {
                this.onOtherPlantSelected(plant);
            });
        }
        otherPlantChooseDialog.show();
    }

    private void onOtherPlantSelected(Plant plant) {
        Log.d("douyue", "onOtherPlantSelected => " + plant);
        // Launches the work-type screen first, then dismisses the dialog if it exists.
        ChooseWorkTypeActivity.launch(getActivity(), plant);
        if (otherPlantChooseDialog != null) {
            otherPlantChooseDialog.dismiss();
        }
    }

    @Override
    public void getMachineDirectorySuc(MachineDirectoryBean bean) {

    }

    @Override
    public void getMachineDirectoryFail(String msg) {

    }

    @Override
    public void createMeasureLand(PlotBean result) {
        // The plot id becomes a string by concatenation. Formula mode 0 is added to the bundle
        // returned by ManualModeEviActivity.getBundle before the activity starts.
        Bundle bundle = ManualModeEviActivity.getBundle("" + result.getId(), result.getOid(), result.getWorkType());
        bundle.putInt(FORMULA_MODE, 0);
        startActivity(ManualModeEviActivity.class, bundle);
    }

    @Override
    public void onQueryBindWorkInfoSuccess(WorkBindTarget data) {
        // Success and failure of the bound-work query both end in createRaoDi. Failure passes
        // null, so the logged-in user's own details are used.
        createRaoDi(data);
    }

    /**
     * 绑定作业信息查询失败
     */
    @Override
    public void onQueryBindWorkInfoFail() {
        createRaoDi(null);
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
        showShortToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the permission subscription stops its callback from reaching the presenter
        // after the fragment is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    //静默创建绕地
    public void createRaoDi(WorkBindTarget data) {
        // Name and mobile come from the bound target only when it exists and has a non-empty name;
        // otherwise the user's nickname and mobile are used. mid is always the logged-in user's
        // id. Only the name is checked, so a named target with an empty mobile still supplies that
        // empty mobile.
        LoginBean bean = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
        String name;
        String mobile;
        if (data != null && !StringUtils.isEmpty(data.getName())) {
            name = data.getName();
            mobile = data.getMobile();
        } else {
            name = bean.getNickname();
            mobile = bean.getMobile();
        }

        // 调用测亩地块创建接口，成功后跳转到手动模式
        Map<String, Object> map = new HashMap<>();
        map.put("mid", bean.getId());
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("areaId", FlavorUtils.getDefaultRdAreaId());
        map.put("address", FlavorUtils.getDefaultRdAddress());
        // workType and plotPlants are sent as strings by concatenating the enum values with an
        // empty string, while mid goes in unconverted.
        map.put("workType", WorkTypeEnum.MEASURE_AREA.getValue() + "");
        map.put("plotPlants", Plant.NORMAL.getValue() + "");
        // The map is serialised to JSON with Gson and sent as an application/json body. The
        // presenter answers through createMeasureLand.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(map));
        mPresenter.createMeasureLand(requestBody);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_plant_type_choose;
    }

    // 录音   相机  写SD卡 定位
    private void requirePermission() {
        // RxPermissions emits one combined result for all five permissions, true only when every
        // one is granted. The Disposable is kept so onDestroy can dispose it.
        disposable = new RxPermissions(getActivity())
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {

                        if (isGranted) {
                            LoginBean loginBean = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
                            // The sid is converted to text before it is passed to the presenter.
                            mPresenter.queryBindWorkInfo(loginBean.getId(), String.valueOf(loginBean.getSid()));

                        } else {
                            showShortToast("请先许可权限");
                        }
                    }
                });
    }

    // 手机检测
    private void measureGps() {
        String message = null;
        String title = "温馨提示";
        String btnRight = "进行自测";
        String btnLeft = "暂不";
        // The stored measure_gps_value selects the flow. A value of 0 shows the measure_gps_hint
        // string, and 1 shows a different message and button label. Any other value skips the
        // dialog and opens SceneForensicsWriteInfoActivity with the rice-transplanting work type.
        int measureGpsValue = SpUtil3.init(getActivity().getApplicationContext()).
                readInt("measure_gps_value");
        if (measureGpsValue == 0) {
            message = getString(R.string.measure_gps_hint);
            btnRight = "进行自测";
        } else if (measureGpsValue == 1) {
            message = "经测试，您的手机GPS精度不能满足作业监控取证，你可以到户外空旷区域进行重测看是否合格，如依然不合格，就只能安装终端或使用其他合格的手机！";
            btnRight = "再次自测";
        } else {

            mBundle = new Bundle();
            mBundle.putInt("workType", WorkTypeEnum.RICE_TRANSPLANTING.getValue());
            startActivity(SceneForensicsWriteInfoActivity.class, mBundle);

        }

        // message stays null only in the pass branch, so no dialog follows the jump to scene
        // forensics.
        if (!TextUtils.isEmpty(message)) {
            mTokenDialog = new PromptDialog(mContext, message);
            mTokenDialog.setTitle(title);
            if (measureGpsValue == 0) {
                mTokenDialog.setBtnText(btnLeft, btnRight);
            } else if (measureGpsValue == 1) {
                mTokenDialog.setBtnText(btnLeft, btnRight);
            }
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mTokenDialog.dismiss();
                    // Confirming requires login; without it, the login screen opens for a result
                    // with request code 0.
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        // The stored value is read again at click time. A value of 0 starts the
                        // precision test; any other value shows the last recorded maximum and mean
                        // through createDialog.
                        int measureGpsValue = SpUtil3.init(getContext()).readInt("measure_gps_value");
                        if (measureGpsValue == 0) {
                            startActivity(MeasurePrecisionActivity.class);
                        } else {
                            float max = SpUtil3.init(getContext()).readFloat("measure_gps_value_max");
                            float avg = SpUtil3.init(getContext()).readFloat("measure_gps_value_mean");
                            createDialog(max, avg);
                        }
                    } else {
                        startActivityForResult(LoginActivity.class, 0);
                    }
                }
            });
            mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    mTokenDialog.dismiss();
                }
            });
            mTokenDialog.show();
        }

    }

    /**
     * Shows the last stored maximum and mean values as float text in metres, for example 3.5 and
     * 2.1. The dialog cannot be dismissed by touching outside it, and confirming starts a new
     * precision test.
     */
    private void createDialog(float max, float avg) {
        String msg = "您的手机上次最佳的测试结果是：\n" +
                "最大距离平均值：" + max + "(米)\n" +
                "距离平均值：" + avg + "(米)\n" +
                "是否重测？";
        String title = "温馨提示";
        String left = "否";
        String right = "重测";
        mTokenDialog = new PromptDialog(mContext, msg);
        mTokenDialog.setTitle(title);
        mTokenDialog.setBtnText(left, right);
        mTokenDialog.setCanceledOnTouchOutside(false);
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {

                // The test screen is started before this dialog is dismissed.
                startActivity(MeasurePrecisionActivity.class);
                mTokenDialog.dismiss();

            }
        });
        mTokenDialog.show();
    }
}
