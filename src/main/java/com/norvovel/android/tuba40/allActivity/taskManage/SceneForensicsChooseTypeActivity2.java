/*
 * Shows a screen where the user picks a field-work category and sends each pick to the screen that
 * handles it. Most picks open SceneForensicsWriteInfoActivity with a workType in a Bundle. Tiles
 * handled by onClick first pass a machine-owner check and a battery-optimization check. A tile
 * then does one of three things: starts the next screen, toggles one of two sub-grids (sugarcane
 * and rapeseed types), or falls back to measureGps when the stored sampling flag is false. The
 * area-measurement tile asks for permissions, sends a create request through ChooseTypePresenter,
 * and carries on in createMeasureLand when the presenter reports back. mBundle is the shared
 * state: onClick fills it, and later callbacks read it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainDryingActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.strippingleaves.StrippingLeavesDeviceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlantsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.RapeseedType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.FcfrtAppBhUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ChooseTypeView so ChooseTypePresenter, created in initPresenter, can hand its results
 * back to the callbacks at the bottom of this class.
 */
public class SceneForensicsChooseTypeActivity2 extends BaseActivity<ChooseTypePresenter> implements ChooseTypeView {

    @BindView(R.id.choose_type_recyclerView)
    RecyclerView chooseTypeRecyclerView;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.img_select_yc)
    ImageView mImgSelectYc;
    /**
     * Adapter for the sugarcane grid, backed by chooseList; bindData paints an item as selected
     * from its checked flag.
     */
    private BaseRecyclerAdapter<PlantsBean> adapter;

    /**
     * Arguments for the next screen. onClick replaces it with a fresh Bundle on each accepted tap.
     * The sugarcane item click and getMachineDirectorySuc then use whichever instance is current.
     */
    private Bundle mBundle;
    private ArrayList<PlantsBean> chooseList;
    private BaseRecyclerAdapter<RapeseedType> mRapeseedAdapter;
    private ArrayList<RapeseedType> mRapeseedData;
    /**
     * Both flags are set at the very start of show/hide, not when the fade ends, so a second tap
     * during a fade toggles from the intended state.
     */
    private boolean showing;
    private boolean showingYc;
    /**
     * Position of the last sugarcane item tapped.
     */
    private int clickPosition;
    private PromptDialog mTokenDialog;
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private GridSpacingItemDecoration mItemDecoration;
    /**
     * Subscription from the permission request, kept so onDestroy can dispose it.
     */
    private Disposable disposable;

    private UserLoginBiz mUserLoginBiz;
    private LoginBean mLoginBean;

    private String mid;

    /**
     * Bundle key that createMeasureLand adds for ManualModeEviActivity.
     */
    private static final String FORMULA_MODE = "formula_mode";

    /**
     * Request code for the battery-optimization settings screen started from onClick.
     */
    private final int REQUEST_CODE = 306;
    /**
     * Sampling gate: when false, every tile except llt_type_9 is sent to measureGps. initView
     * overwrites it from preferences.
     */
    private Boolean canScene = true;

    @Override
    public void initPresenter() {
        mPresenter = new ChooseTypePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_choose_type;
    }

    @Override
    public void initView() {
        // Kept so the measureGps dialog can check whether a user is logged in.
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        setTitle("选择作业类别");
        //若未测试过GPS,则不允许显示全部
        SharedPreferences sp = getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE);
        // The default is false, so a device with no stored flag is sent down the GPS-check path on
        // every gated tile.
        canScene = sp.getBoolean("CANGOOK", false);

        // Both grids are built and wired here, before any tap can reach onClick or the toggles.
        initNewScreenRv();
        initYcRv();
    }


    /**
     * 初始化新版RecyclerView
     */
    private void initNewScreenRv() {
        // Three columns with 5 dp spacing, matching the span of the GridLayoutManager below; true
        // also pads the outer edges.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(3, DisplayUtil.dip2px(this, 5), true);

        // List order is display order in the three-column grid. For example, CRUSH_RETURN is index
        // 13, which is row 5, column 2 (13 / 3 = 4, 13 % 3 = 1).
        chooseList = new ArrayList<>();
        chooseList.add(new PlantsBean(WorkType.INTENSIVE_FARMING));
        chooseList.add(new PlantsBean(WorkType.SMASH_RIDGING));
        chooseList.add(new PlantsBean(WorkType.ROTARY_TILLAGE));
        chooseList.add(new PlantsBean(WorkType.PUT_AWAY));
        chooseList.add(new PlantsBean(WorkType.UTDPLT));
        chooseList.add(new PlantsBean(WorkType.CULTIVATION_BANKING));
        chooseList.add(new PlantsBean(WorkType.PLANT_PROTECTION));
        chooseList.add(new PlantsBean(WorkType.PELLING_LEAVES));
        chooseList.add(new PlantsBean(WorkType.UNITED_PLAYER_PUT));
        chooseList.add(new PlantsBean(WorkType.CUTTING_PILLING));
        chooseList.add(new PlantsBean(WorkType.CUTTING_PAVING));
        chooseList.add(new PlantsBean(WorkType.GEPUJISHOU_DIANJIAN));
        //脱叶设备
        chooseList.add(new PlantsBean(WorkType.STRIPPING_LEAVES));

        chooseList.add(new PlantsBean(WorkType.CRUSH_RETURN));
        chooseList.add(new PlantsBean(WorkType.TRANSPORTATION));

        adapter = new BaseRecyclerAdapter<PlantsBean>(this, chooseList, R.layout.item_rv_choose_type) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlantsBean item) {
                // The click handler keeps exactly one entry checked, so at most one cell gets the
                // selected background.
                if (item.isChecked()) {
                    holder.setBackground(R.id.item_choose_type_layout, R.drawable.bg_selector_type_select);
                } else {
                    holder.setBackground(R.id.item_choose_type_layout, R.drawable.bg_selector_type);
                }
                holder.setText(R.id.item_name, item.getWorkType().getName());
            }
        };
        chooseTypeRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        chooseTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        chooseTypeRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                clickPosition = position;

                // Single choice: the tapped entry is checked and every other one is cleared, then
                // the whole list is redrawn.
                for (int i = 0; i < chooseList.size(); i++) {
                    if (i == position) {
                        chooseList.get(i).setChecked(true);
                    } else {
                        chooseList.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();

                // The grid fades out at once, since the choice is made.
                hide();

                // Types are compared by getValue. TRANSPORTATION is not sent with its own value:
                // it opens the grain-drying screen with the DRYING workType.
                if (chooseList.get(position).getWorkType().getValue() == WorkType.TRANSPORTATION.getValue()) {
                    //直接进入粮食烘干页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("workType", WorkTypeEnum.DRYING.getValue());
                    startActivity(GrainDryingActivity.class, bundle);
                } else if (chooseList.get(position).getWorkType().getValue() == WorkType.STRIPPING_LEAVES.getValue()) {
                    //如果选择的是脱叶设备
                    startActivity(StrippingLeavesDeviceActivity.class);
                } else {
                    // Adds to the mBundle that onClick created when the llt_type_7 tile opened
                    // this grid. The picked workType goes in along with the sugarcane plant code.
                    mBundle.putInt("workType", chooseList.get(position).getWorkType().getValue());
                    mBundle.putInt("plants", Plant.SUGARCANE.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                }

                finishActivity();
            }
        });

    }

    /**
     * 初始化油菜
     */
    private void initYcRv() {
        // A separate decoration instance for the rapeseed grid, with the same three columns and 5
        // dp spacing.
        mItemDecoration = new GridSpacingItemDecoration(3, DisplayUtil.dip2px(this, 5), true);

        // The rapeseed grid offers two types, each wrapping a WorkTypeEnum rather than a WorkType.
        mRapeseedData = new ArrayList<>();
        mRapeseedData.add(new RapeseedType(WorkTypeEnum.JINGLIANGJIBO));
        mRapeseedData.add(new RapeseedType(WorkTypeEnum.MIANGENGKAIGOUZHIBO));

        mRapeseedAdapter = new BaseRecyclerAdapter<RapeseedType>(this, mRapeseedData, R.layout.item_rv_choose_type) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, RapeseedType item) {
                if (item.isChecked()) {
                    holder.setBackground(R.id.item_choose_type_layout, R.drawable.bg_selector_type_select);
                } else {
                    holder.setBackground(R.id.item_choose_type_layout, R.drawable.bg_selector_type);
                }
                holder.setText(R.id.item_name, item.getWorkTypeEnum().getName());
            }
        };
        mRvType.addItemDecoration(mItemDecoration);
        mRvType.setLayoutManager(new GridLayoutManager(this, 3));
        mRvType.setAdapter(mRapeseedAdapter);
        mRapeseedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single-choice rule as the sugarcane grid: only the tapped entry stays
                // checked.
                for (int i = 0; i < mRapeseedData.size(); i++) {
                    if (i == position) {
                        mRapeseedData.get(i).setChecked(true);
                    } else {
                        mRapeseedData.get(i).setChecked(false);
                    }
                }
                mRapeseedAdapter.notifyDataSetChanged();
                hideYc();
                // Unlike the sugarcane path, this builds a fresh Bundle holding only workType, so
                // no plants key is passed.
                Bundle bundle = new Bundle();
                bundle.putInt("workType", mRapeseedData.get(position).getWorkTypeEnum().getValue());
                startActivity(SceneForensicsWriteInfoActivity.class, bundle);

                finishActivity();
            }
        });
    }


    private void finishActivity() {
    }

    /**
     * Fades chooseTypeRecyclerView from alpha 1 to 0 over 200 ms. The arrow icon swaps and the
     * view goes GONE only in onAnimationEnd, so the grid stays laid out until the fade completes.
     */
    private void hide() {
        showing = false;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(chooseTypeRecyclerView, "alpha", 1f, 0f).setDuration(200);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imgSelect.setImageResource(R.mipmap.lb_jts);
                chooseTypeRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        alpha.start();
    }

    /**
     * Makes the grid VISIBLE first and then fades alpha from 0 to 1 over 200 ms, so it appears
     * gradually; the arrow icon switches at once.
     */
    public void show() {
        showing = true;
        imgSelect.setImageResource(R.mipmap.lb_jtx);
        chooseTypeRecyclerView.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(chooseTypeRecyclerView, "alpha", 0f, 1f).setDuration(200);
        alpha.start();
    }

    /**
     * Rapeseed twin of hide: fades mRvType out, then swaps mImgSelectYc and sets GONE when the
     * animation ends.
     */
    private void hideYc() {
        showingYc = false;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRvType, "alpha", 1f, 0f).setDuration(200);
        alpha.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mImgSelectYc.setImageResource(R.mipmap.lb_jts);
                mRvType.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        alpha.start();
    }

    /**
     * Rapeseed twin of show: sets the flag and icon, makes mRvType visible, then fades it in over
     * 200 ms.
     */
    public void showYc() {
        showingYc = true;
        mImgSelectYc.setImageResource(R.mipmap.lb_jtx);
        mRvType.setVisibility(View.VISIBLE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRvType, "alpha", 0f, 1f).setDuration(200);
        alpha.start();
    }

    /**
     * Runs three steps in order: an eligibility gate, the battery-optimization check, then a
     * switch on the tapped tile id.
     */
    @OnClick({R.id.llt_type_1, R.id.llt_type_2, R.id.llt_type_3, R.id.llt_type_4, R.id.llt_type_5, R.id.llt_type_6, R.id.llt_type_7, R.id.llt_type_8,
            R.id.llt_type_9, R.id.llt_type_10, R.id.llt_type_turn, R.id.llt_type_oilseed_rape, R.id.llt_type_self_propelled, R.id.llt_type_gcyy, R.id.llt_type_measure_area,
            R.id.ll_uav_plant_protection})
    public void onClick(View view) {

        // Tiles 6, 9, 10 and gcyy pass for everyone. Any other tile needs IsCutServicer to return
        // true, and that call is reached only when the id matches none of those four. A failing
        // tap shows a toast and stops.
        if (view.getId() == R.id.llt_type_6
                || view.getId() == R.id.llt_type_9
                || view.getId() == R.id.llt_type_10
                || view.getId() == R.id.llt_type_gcyy
                || IsCutServicer()
        ) {

        } else {
            showShortToast("请先添加农机");
            return;
        }

        // On Android 6.0 (API 23) and above, any click is swallowed while the app is still under
        // battery optimization: the system exemption prompt opens and the chosen type is not
        // started. The user has to tap again after granting it. A device without that screen
        // goes on with the chosen type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!FcfrtAppBhUtils.isIgnoringBatteryOptimizations(getApplicationContext())) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A fresh Bundle for each accepted tap, so keys from an earlier choice never carry over.
        mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_uav_plant_protection:
                // Most cases share one shape. If canScene is true, the tile's WorkTypeEnum value
                // goes under workType and SceneForensicsWriteInfoActivity opens. Otherwise the tap
                // goes to measureGps.
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.UAV_PLANT_PROTECTION.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }
                break;
            case R.id.llt_type_1:
                //移栽
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.RICE_TRANSPLANTING.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_2:
                //改造
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.RENOVATION.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_3:
                //散播
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.LOOSE.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_4:
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.SNPK.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_5:
                //秸秆离田
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.STRAW_LEAVE.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            // Even when sampling is allowed, this tile only shows a coming-soon toast; llt_type_10
            // does the same.
            case R.id.llt_type_6:
                if (canScene) {//可以采样
                    ToastUitl.showShort(this, "本业务即将开放");
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_7:
                //甘蔗
                if (canScene) {//可以采样
                    // Toggles the sugarcane grid from the showing flag; the grid's item click does
                    // the routing.
                    if (showing) {
                        hide();
                    } else {
                        show();
                    }
                } else {
                    measureGps();
                }
                break;
            case R.id.llt_type_8:
                //棉花
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.COTTON.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }
                break;
            // The only case that skips the canScene check and opens its screen directly.
            case R.id.llt_type_9:
                startActivity(DryingFactoryActivity.class);
                break;
            case R.id.llt_type_10:
                //本业务即将开放
                if (canScene) {//可以采样
                    ToastUitl.showShort(this, "本业务即将开放");
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_turn:
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.SNPK_TURN.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_oilseed_rape:
                //油菜
                if (canScene) {//可以采样
                    // Toggles the rapeseed grid from showingYc; routing happens in that grid's
                    // item click.
                    if (showingYc) {
                        hideYc();
                    } else {
                        showYc();
                    }
                } else {
                    measureGps();
                }
                break;
            case R.id.llt_type_self_propelled:
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.SELF_PROPELLED.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }

                break;
            case R.id.llt_type_gcyy:
                if (canScene) {//可以采样
                    mBundle.putInt("workType", WorkTypeEnum.YUYANG.getValue());
                    startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                    finishActivity();
                } else {
                    measureGps();
                }
                break;
            // Area measurement asks for runtime permissions first; a full grant carries on in
            // create().
            case R.id.llt_type_measure_area://测亩
                if (canScene) {
                    requirePermission();
                } else {
                    measureGps();
                }
                break;
        }
    }


    /**
     * Returns true only when a user is logged in and the stored LoginBean's getIsCutServicer
     * equals "YES" exactly, case included. A logged-out state or any other value gives false.
     */
    private boolean IsCutServicer() {
        UserLoginBiz userLogin = UserLoginBiz.getInstance(MyApp.getAppContext());
        if (userLogin.detectUserLoginStatus()) {
            LoginBean loginBean = userLogin.readUserInfo();

            if (loginBean.getIsCutServicer().equals("YES")) {
                return true;
            }
        }
        return false;
    }


    /*判断GPS精度*/
    private void measureGps() {
        // Reads the stored self-test result measure_gps_value. 0 shows the untested hint. 1 shows
        // the failed-test message. Any other value skips the dialog and opens the write-info
        // screen as RICE_TRANSPLANTING, whatever tile was tapped.
        String content = null;
        //判断当前用户是否测试过GPS
        SpUtil3 sp = SpUtil3.init(getApplicationContext());
        int value = sp.readInt("measure_gps_value");
        if (value == 0) {
            content = getString(R.string.measure_gps_hint);
        } else if (value == 1) {
            content = "经测试，您的手机GPS精度不能满足作业监控取证，你可以到户外空旷区域进行重测看是否合格，如依然不合格，就只能安装终端或使用其他合格的手机！";
        } else {
            mBundle = new Bundle();
            mBundle.putInt("workType", WorkTypeEnum.RICE_TRANSPLANTING.getValue());
            startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
            finishActivity();
        }

        // Only the 0 and 1 branches set content, so after the navigation branch the method returns
        // here without a dialog.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        mTokenDialog = new PromptDialog(mContext, content);
        mTokenDialog.setTitle("温馨提示");
        // The confirm label follows the same value: first self-test for 0, retest for 1.
        if (value == 0) {
            mTokenDialog.setBtnText("暂不", "进行自测");
        } else if (value == 1) {
            mTokenDialog.setBtnText("暂不", "再次自测");
        }

        // The confirm handler re-checks login and the stored value before choosing where to go.
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                mTokenDialog.dismiss();
                //判断用户是否登陆了
                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // Rereads the value through BMapManager's context. For example, a stored 1
                    // leads to createDialog with the saved max and mean distances, while 0 opens
                    // MeasurePrecisionActivity and finishes this screen.
                    SpUtil3 sp = SpUtil3.init(BMapManager.getContext());
                    int value = sp.readInt("measure_gps_value");
                    if (value == 0) {
                        startActivity(MeasurePrecisionActivity.class);
                        finish();
                    } else {
                        float max_value = SpUtil3.init(BMapManager.getContext()).readFloat("measure_gps_value_max");
                        float mean_value = SpUtil3.init(BMapManager.getContext()).readFloat("measure_gps_value_mean");
                        createDialog(max_value, mean_value);
                    }

                } else {
                    // A logged-out user is sent to LoginActivity with request code 0 instead of
                    // the self-test.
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

    /**
     * Builds the summary by joining strings, so the floats print as Java renders them. For
     * example, max 3.5 and mean 2.0 read as 3.5(米) and 2.0(米). Here only the confirm button gets a
     * listener; it opens MeasurePrecisionActivity and finishes this screen.
     */
    private void createDialog(float max_value, float mean_value) {
        String content = "您的手机上次最佳的测试结果是：\n" +
                "最大距离平均值：" + max_value + "(米)\n" +
                "距离平均值：" + mean_value + "(米)\n" +
                "是否重测？";
        mTokenDialog = new PromptDialog(mContext, content);
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("否", "重测");
        // Taps outside the dialog do not close it, so the user must use one of its buttons.
        mTokenDialog.setCanceledOnTouchOutside(false);
        mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                startActivity(MeasurePrecisionActivity.class);
                mTokenDialog.dismiss();
                finish();
            }
        });
        mTokenDialog.show();

    }

    /**
     * Created at most once, in getMachineDirectorySuc, and reused on later calls.
     */
    private PromptDialog mRelateDialog;

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

        // Null or empty messages and the exact text 记录没有找到 are dropped; any other message becomes
        // a short toast.
        if (StringUtils.isNotEmpty(msg)) {
            if (!msg.equals("记录没有找到")) {
                showShortToast(msg);
            }
        }
    }

    @Override
    public void onQueryBindWorkInfoSuccess(WorkBindTarget bindbean) {

    }

    @Override
    public void onQueryBindWorkInfoFail() {

    }

    @Override
    public void getMachineDirectorySuc(MachineDirectoryBean bean) {
        // Level ORDINARY means evidence collection is not enabled, so the enable prompt is shown.
        // Any other level goes straight on to the next screen with the current mBundle.
        if ("ORDINARY".equals(bean.getLevel())) { //未开通取证功能
            // Built and wired once. Later calls only reset its text before show, so listeners are
            // not stacked.
            if (mRelateDialog == null) {
                mRelateDialog = new PromptDialog(mContext, "您未开通作业取证功能，请先去开通");
                mRelateDialog.setTitle("温馨提示");
                mRelateDialog.setBtnText("再看看", "去开通");
                mRelateDialog.setCanceledOnTouchOutside(false);
                mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        mRelateDialog.dismiss();
                        finishActivity();
                    }
                });
                mRelateDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        finishActivity();
                        startActivity(MachineDetailsUpdateActivity.class);
                    }
                });
            } else {
                mRelateDialog.setContent("您未开通作业取证功能，请先去开通");
            }

            mRelateDialog.show();
        } else {
            // A workType of 6 opens GrainDryingActivity; 1 is used when the key is absent. Any
            // other value opens SceneForensicsWriteInfoActivity. Both pass mBundle as it stands.
            if (mBundle.getInt("workType", 1) == 6) {
                startActivity(GrainDryingActivity.class, mBundle);
                finishActivity();
            } else {
                startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
                finishActivity();
            }
        }
    }


    @Override
    public void getMachineDirectoryFail(String errorMsg) {

    }

    /**
     * 农田创建成功，进入测亩页面
     *
     * @param land
     */
    @Override
    public void createMeasureLand(PlotBean land) {
        // Posts a PlotResultBean with the new land id and 1 to EventBus subscribers before leaving
        // for the manual measuring screen.
        EventBus.getDefault().post(new PlotResultBean(land.getId(), 1));
        // Arguments come from ManualModeEviActivity.getBundle, given the numeric id as its String
        // form, the oid and the land's workType.
        Bundle bundle = ManualModeEviActivity.getBundle("" + land.getId(), land.getOid(), land.getWorkType());
        // FORMULA_MODE is set to 0 on top of the arguments getBundle produced.
        bundle.putInt(FORMULA_MODE, 0);
        startActivity(ManualModeEviActivity.class, bundle);
        // This screen finishes first, then the exit animation runs.
        finish();
        fininshActivityAnim();
    }

    /**
     * RxPermissions asks for all five permissions together and emits one Boolean that is true only
     * when every one is granted. Anything less shows a long toast and sends nothing.
     */
    private void requirePermission() {
        disposable = new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showLoading("请稍等...");
                            // Sends the create request; the presenter's answer comes back through
                            // createMeasureLand.
                            create();
                        } else {
                            showLongToast("请先许可权限");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the permission subscription if it is still live, so a result arriving after
        // destruction cannot reach create().
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 创建农田请求
     */
    public void create() {
        // Reads the current user on each call. The user's id becomes mid, and MEASURE_AREA's
        // value, as text, becomes workType.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        Map<String, String> params = new HashMap<>();
        params.put("mid", mLoginBean.getId());//用户id
        params.put("name", "张三");//农田名称
        params.put("mobile", "10000000000");//联系电话
        params.put("areaId", "360402001000");//地区id
        params.put("address", "江西-九江市-庐山区-十里街道办事处");//当前位置
        params.put("workType", WorkTypeEnum.MEASURE_AREA.getValue() + "");//作业类型


        // Gson turns the map into a flat JSON object of string values. It is sent with media type
        // application/json, and key order follows the HashMap, so it is not fixed.
        String json = new Gson().toJson(params);
        mPresenter.createMeasureLand(RequestBody.create(MediaType.parse("application/json"), json));
    }


    /**
     * Runs on the main thread when a CommonEvent is delivered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Only the UPGRADE_RENEWAL_SUC flag matters. It re-queries the machine directory for the
        // logged-in user, and the answer returns through getMachineDirectorySuc, which routes with
        // the current mBundle.
        if ("UPGRADE_RENEWAL_SUC".equals(event.getFlag())) {
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }
    }
}
