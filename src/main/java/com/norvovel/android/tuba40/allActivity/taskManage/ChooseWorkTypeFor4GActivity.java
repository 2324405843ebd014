/*
 * Shows the work types for one crop and forwards the user's pick to the scene-forensics form.
 * launch passes the crop value and a work id as extras. initView reads them, makes one crop
 * container visible, and loads the login helper and a stored preference. onClick only runs after
 * initView and has three steps. It checks that the user is a cut servicer, asks once to ignore
 * battery optimizations, then either opens a side screen or maps the tapped view id to a work-type
 * int. In the second case it sends the crop, work type and work id to
 * SceneForensicsWriteInfoFor4GActivity and finishes.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.YuyangFactoryActivity;
import com.norvovel.android.tuba40.allActivity.strippingleaves.StrippingLeavesDeviceActivity;
import com.norvovel.android.tuba40.allFragment.evidence.FruitsWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MangoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.MulberryFieldWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OilTeaWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.OtherPlantWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.SugarBuildWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.TobaccoWorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkType;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.FcfrtAppBhUtils;

/**
 * 选择作业类型界面
 */
public class ChooseWorkTypeFor4GActivity extends BaseActivity {
    /**
     * Work id read from the "work_id" extra in initView (0 when absent) and forwarded unchanged
     * under the same key in onClick.
     */
    int workId;
    //======水稻======//
    @BindView(R.id.ll_rice_jgly)
    LinearLayout llRiceJgly;
    /**
     * Container for the rice options; initView makes it visible when plantType equals
     * Plant.NORMAL, which is also the value used when no extra is given.
     */
    @BindView(R.id.layout_rice_type)
    LinearLayout llRiceLayout;
    @BindView(R.id.ll_rice_wrjzb)
    LinearLayout llRiceWrjzb;
    @BindView(R.id.ll_rice_jxpy)
    LinearLayout llRiceJxpy;
    @BindView(R.id.ll_rice_bfspy)
    LinearLayout llRiceBfspy;
    @BindView(R.id.ll_rice_dklt)
    LinearLayout llRiceDklt;
    @BindView(R.id.ll_rice_fyht)
    LinearLayout llRiceFyht;
    @BindView(R.id.ll_rice_lshg)
    LinearLayout llRiceLshg;
    @BindView(R.id.ll_rice_zzszb)
    LinearLayout llRiceZzszb;
    @BindView(R.id.ll_rice_fsht)
    LinearLayout llRiceFsht;
    @BindView(R.id.ll_rice_jcy)
    LinearLayout llRiceJcy;
    @BindView(R.id.ll_rice_yy)
    LinearLayout llRiceYy;
    //======甘蔗======//
    @BindView(R.id.layout_sugar_type)
    LinearLayout llSugarLayout;
    @BindView(R.id.ll_sugar_wrjzb)
    LinearLayout llSugarWrjzb;
    @BindView(R.id.ll_sugar_zzszb)
    LinearLayout llSugarZzszb;
    @BindView(R.id.ll_sugar_gpjs)
    LinearLayout llSugarPgjs;
    @BindView(R.id.ll_sugar_gpjs_dj)
    LinearLayout llSugarGpjsDj;
    @BindView(R.id.ll_sugar_zgpt)
    LinearLayout llSugarZgpt;
    @BindView(R.id.ll_sugar_hjby)
    LinearLayout llSugarHjby;
    @BindView(R.id.ll_sugar_dtjdby)
    LinearLayout llSugarDtjdby;
    @BindView(R.id.ll_sugar_zyfsht)
    LinearLayout llSugarZyfsht;
    @BindView(R.id.ll_sugar_kh)
    LinearLayout llSugarKh;
    @BindView(R.id.ll_sugar_sgss)
    LinearLayout llSugarSgss;
    @BindView(R.id.ll_sugar_jsys)
    LinearLayout llSugarJsys;
    @BindView(R.id.ll_sugar_gdjs)
    LinearLayout llSugarGdjs;
    @BindView(R.id.ll_sugar_lhzz)
    LinearLayout llSugarLhzz;//联合种植
    @BindView(R.id.ll_sugar_xg)
    LinearLayout llSugarXg;
    @BindView(R.id.ll_sugar_flgd)
    LinearLayout llSugarGlgd;
    @BindView(R.id.ll_sugar_lhjs)
    LinearLayout llSugarLhjs;
    /**
     * Container made visible only when plantType equals Plant.SUGARCANE_BUILD; its option rows are
     * handled through the ll_sugar_build_* ids in onClick.
     */
    @BindView(R.id.layout_sugar_build_type)
    LinearLayout llSugarBuildLayout;//新建蔗
    //======油料作物======//
    @BindView(R.id.layout_oilseed_plant_type)
    LinearLayout llOilseedPlantLayout;
    /**
     * For OILSEED, initView replaces this image's resource and sets FIT_CENTER, so the image shown
     * depends on the crop rather than on the layout alone.
     */
    @BindView(R.id.iv_zw_oil_js)
    ImageView ivOilSeedJs;
    //======油茶==========
    @BindView(R.id.layout_oiltea_plant_type)
    LinearLayout llOilTeaLayout;
    @BindView(R.id.ll_plant_oil_tea_js)
    LinearLayout llOilTeajs;
    @BindView(R.id.ll_plant_oil_tea_wrjzb)
    LinearLayout llOilTeaWrjzb;

    //======芒果===========
    @BindView(R.id.layout_mango_plant_type)
    LinearLayout llMangoLayout;
    /**
     * Shown for Plant.GRAPEFRUIT; its single option ll_grapefruit_plant_other_jf maps to
     * OtherPlantWorkType.JIFANG in onClick.
     */
    @BindView(R.id.layout_grapefruit_plant_type)
    LinearLayout llGrapefruitFieldLayout;
    //=======桑田=========
    @BindView(R.id.layout_mulberry_field_plant_type)
    LinearLayout llMulberryFieldLayout;
    //========烟草========
    @BindView(R.id.layout_tobacco_plant_type)
    LinearLayout llTobaccoFieldLayout;
    /**
     * Shown for Plant.FRUITS; the ll_plant_fruit_wrjzb option maps to FruitsWorkType.WRJZB.
     */
    @BindView(R.id.layout_fruit_plant_type)
    LinearLayout llFruitFieldLayout;
    //========大豆========
    @BindView(R.id.layout_soybean_plant_type)
    LinearLayout llSoybeanLayout;
    //========高粱========
    @BindView(R.id.layout_sorghum_plant_type)
    LinearLayout llSorghumLayout;
    //=======麦子=========
    @BindView(R.id.layout_wheat_plant_type)
    LinearLayout llWheatLayout;
    //======玉米=============
    @BindView(R.id.layout_corn_plant_type)
    LinearLayout llCornLayout;

    /**
     * Fallback container, made visible for any plantType that none of the earlier branches of
     * initView matched.
     */
    @BindView(R.id.layout_other_plant_type)
    LinearLayout llOtherPlantLayout;

    /**
     * Swapped to another image only for POTATO and SWEET_POTATO inside the fallback branch.
     */
    @BindView(R.id.iv_other_plant_jz)
    ImageView ivOtherJz;
    /**
     * Its image is chosen per crop in the fallback branch. FIT_CENTER is applied whatever the
     * crop, even when the image is not changed.
     */
    @BindView(R.id.iv_zw_js)
    ImageView ivOtherJs;
    private Plant plant;
    /**
     * Integer crop value from the "plantType" extra. It selects the visible container and the
     * title, and is forwarded as "plants".
     */
    private int plantType;//作物类型
    /**
     * Request code passed to startActivityForResult when the battery-optimization settings request
     * is launched.
     */
    private final int REQUEST_CODE = 306;
    private PromptDialog mTokenDialog;
    private UserLoginBiz mUserLoginBiz;
    /**
     * A single bundle is reused. Each navigating click overwrites the same three keys before
     * starting the next screen.
     */
    private Bundle mBundle = new Bundle();
    /**
     * The initializer value true is replaced in initView by the stored "CANGOOK" boolean, which
     * defaults to false when the key is missing.
     */
    private Boolean canScene = true;
    /**
     * Starts at 0 and keeps its last value between clicks. An id that matches no case in the
     * second switch of onClick would forward whatever value is already stored.
     */
    private int workType = 0;//作业类型

    /**
     * Puts only plant.getValue() into the intent, not the Plant itself, so plant must be non-null.
     * For example, Plant.SUGARCANE arrives in initView as that enum's int under "plantType".
     */
    public static void launch(Context context, Plant plant, int work_id) {
        Intent intent = new Intent(context, ChooseWorkTypeFor4GActivity.class);
        intent.putExtra("plantType", plant.getValue());
        intent.putExtra("work_id", work_id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The same layout holds every crop's container; initView decides which one appears.
        return R.layout.activity_choose_work_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // A missing extra falls back to NORMAL, so the rice options are shown by default.
        plantType = getIntent().getIntExtra("plantType", Plant.NORMAL.getValue());
        workId = getIntent().getIntExtra("work_id",0);
        // The branches are tested in order and the first match wins, so each plantType makes
        // exactly one container visible.
        if (plantType == Plant.NORMAL.getValue()) {
            llRiceLayout.setVisibility(View.VISIBLE);//水稻
        } else if (plantType == Plant.SUGARCANE.getValue()) {
            llSugarLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.SUGARCANE_BUILD.getValue()) {
            llSugarBuildLayout.setVisibility(View.VISIBLE);//新建蔗
        }else if (plantType == Plant.OILSEED.getValue()) {
            //油料作物
            llOilseedPlantLayout.setVisibility(View.VISIBLE);
            // The oilseed container reuses a generic layout, so its harvesting image is set here
            // instead of in XML.
            ivOilSeedJs.setImageResource(R.mipmap.zw_ycsg);
            ivOilSeedJs.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (plantType == Plant.OILTEA.getValue()) {
            llOilTeaLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.MANGO.getValue()) {
            llMangoLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.CORN.getValue()) {//玉米
            llCornLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.SORGHUM.getValue()) {//高粱
            llSorghumLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.MULBERRYFIELD.getValue()) {
            llMulberryFieldLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.GRAPEFRUIT.getValue()) {
            llGrapefruitFieldLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.FRUITS.getValue()) {
            llFruitFieldLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.TOBACCO.getValue()) {
            llTobaccoFieldLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.SOYBEAN.getValue()){ //大豆
            llSoybeanLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.WHEAT.getValue()){ //麦子
            llWheatLayout.setVisibility(View.VISIBLE);
        }else {
            // Reached for crops with no container of their own. Images inside this container are
            // then adjusted per crop below.
            llOtherPlantLayout.setVisibility(View.VISIBLE);
            if (plantType == Plant.SOYBEAN.getValue()){ //大豆
                ivOtherJs.setImageResource(R.mipmap.zw_ddsg);
            }else if (plantType == Plant.POTATO.getValue()||plantType == Plant.SWEET_POTATO.getValue()){ //土豆
                ivOtherJs.setImageResource(R.mipmap.zw_tdsg);
                ivOtherJz.setImageResource(R.mipmap.gxjs_tdbzj);
            }else if (plantType == Plant.CORN.getValue()){//玉米
                ivOtherJs.setImageResource(R.mipmap.zw_yumi);
            }
            else if (plantType == Plant.COTTON.getValue()){//棉花
                ivOtherJs.setImageResource(R.mipmap.zw_mhsg);
            }

            ivOtherJs.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // The screen title is derived from the same int that chose the container, so title and
        // visible options always match.
        setTitle(Plant.getName(plantType));
        // Must be assigned before any click, because IsCutServicer dereferences it directly.
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        // Read from the application-wide "SHARE_APP_TAG" preferences file in private mode.
        canScene = getApplication().getSharedPreferences("SHARE_APP_TAG", Context.MODE_PRIVATE)
                .getBoolean("CANGOOK", false);
    }

    //判断是否为切割服务商
    private boolean IsCutServicer() {
        // A user who is not logged in counts as not a cut servicer. Otherwise the stored flag must
        // equal "YES" exactly, with case mattering, and a null flag would throw a
        // NullPointerException from equals.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            String IsCutServicer = mUserLoginBiz.readUserInfo().getIsCutServicer();
            return IsCutServicer.equals("YES");
        } else {
            return false;
        }
    }

    /**
     * Limits the battery-optimization request to one showing per activity instance; a recreated
     * activity starts with false again.
     */
    boolean isShowedBatteryOptimization = false;

    /**
     * Handles every listed option row. Later steps depend on earlier ones: the servicer check,
     * then the one-time battery request, then dispatch, where a click either opens a side screen
     * and keeps this one, or builds the bundle, opens the form and finishes.
     */
    @SuppressLint({"BatteryLife", "InlinedApi"})
    @OnClick({R.id.ll_rice_jgly,
            R.id.ll_rice_wrjzb,
            R.id.ll_rice_zzszb, R.id.ll_rice_jxpy, R.id.ll_rice_bfspy,
            R.id.ll_rice_dklt, R.id.ll_rice_fyht, R.id.ll_rice_lshg, R.id.ll_rice_fsht, R.id.ll_rice_jcy,
            R.id.ll_sugar_wrjzb, R.id.ll_sugar_zgpt, R.id.ll_sugar_kh, R.id.ll_sugar_gpjs, R.id.ll_sugar_zzszb,
            R.id.ll_sugar_xg, R.id.ll_sugar_gpjs_dj, R.id.ll_sugar_flgd,
            R.id.ll_sugar_hjby, R.id.ll_sugar_gdjs, R.id.ll_sugar_jsys,
            R.id.ll_sugar_zyfsht, R.id.ll_sugar_sgss, R.id.ll_sugar_dtjdby,
            R.id.ll_sugar_lhzz, R.id.ll_sugar_lhjs, R.id.ll_sugar_build_pf, R.id.ll_sugar_build_js, R.id.ll_sugar_build_pd
            , R.id.ll_sugar_build_plsd, R.id.ll_sugar_build_sgpc,
            R.id.ll_plant_oilseed_js, R.id.ll_plant_oilseed_jg, R.id.ll_plant_oilseed_jf, R.id.ll_plant_oilseed_jgfyht,
            R.id.ll_plant_oilseed_jgfsht, R.id.ll_plant_oilseed_wrjzhibo, R.id.ll_plant_oilseed_jljb,
            R.id.ll_plant_oilseed_mgkgzb,
            R.id.ll_plant_oil_tea_js, R.id.ll_plant_oil_tea_wrjzb,
            R.id.ll_plant_mango_wrjzb,
            R.id.ll_grapefruit_plant_other_jf,
            R.id.ll_mulberry_field_plant_other_st,
            R.id.ll_plant_fruit_wrjzb, R.id.ll_plant_tobacco_wrjzb,
            R.id.ll_rice_jxhsf, R.id.ll_rice_sg, R.id.ll_rice_stxg,
            R.id.ll_rice_wrj_zhibo,
            R.id.ll_plant_other_js,
            R.id.ll_plant_other_jz,
            R.id.ll_plant_other_jg,
            R.id.ll_plant_other_jf,
            R.id.ll_soybean_plant_other_jz,
            R.id.ll_soybean_plant_other_js,
            R.id.ll_soybean_plant_other_jg,
            R.id.ll_soybean_plant_other_jf,
            R.id.ll_sorghum_plant_other_jz,
            R.id.ll_sorghum_plant_other_js,
            R.id.ll_sorghum_plant_other_jf,
            R.id.ll_corn_plant_other_jf,
            R.id.ll_corn_plant_other_js,
            R.id.ll_corn_plant_other_jg, R.id.ll_corn_plant_other_dklt,
            R.id.ll_corn_plant_other_jz,
            R.id.ll_wheat_plant_other_jz,
            R.id.ll_mechanize_direct,
            R.id.ll_wheat_other_js,
            R.id.ll_wheat_other_jf,
            R.id.ll_wheat_other_jg,
            R.id.ll_soybean_fgdz,
            R.id.ll_wheat_fyht,
            R.id.ll_sorghum_fyht,
            R.id.ll_rice_yy,
            R.id.ll_corn_fyht,
            R.id.ll_sugar_zysjdk})
    public void onClick(View v) {
        // These four ids skip the servicer check; every other listed id needs IsCutServicer() to
        // be true.
        switch (v.getId()) {
            case R.id.ll_rice_jgly:
            case R.id.ll_rice_lshg:
            case R.id.ll_sugar_jsys:
            case R.id.ll_rice_yy:
                break;

            default:
                if (!IsCutServicer()) {
                    // The click ends here with a toast asking the user to add farm machinery
                    // first, and nothing is launched.
                    showShortToast("请先添加农机");

                    return;
                }
                break;
        }

        // Applies only on API 23 and above. It fires when the request has not yet been shown in
        // this instance and the app is not already exempt. When it fires, the tap that triggered
        // it is used up and the user must tap the option again to go on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isShowedBatteryOptimization && !FcfrtAppBhUtils.isIgnoringBatteryOptimizations(getApplicationContext())) {
            // 首次点击时先请求忽略电池优化
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The "package:" URI tells the system settings screen which app the exemption
                // request is for.
                intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                // A failure to launch the request is only logged, so the click does not crash.
                e.printStackTrace();
            }
            // Set after the try block, so even a failed launch counts as shown and the next tap
            // goes straight to dispatch.
            isShowedBatteryOptimization = true;
            return;
        }
        // The first four cases leave early without finish(), so this screen stays on the back
        // stack. Every other case only sets workType and falls through to the navigation below.
        switch (v.getId()) {
            case R.id.ll_rice_yy:
                // Opens the separate Yuyang factory screen with argument 0 instead of the
                // forensics form.
                YuyangFactoryActivity.launch(this,0);
                return;
            case R.id.ll_rice_lshg:
                // Opens the drying-factory screen with argument -1; no work type is set for this
                // option.
                DryingFactoryActivity.launch(this,-1);
                return;
            case R.id.ll_rice_jgly:
            case R.id.ll_sugar_jsys:
                // Both options only show a "coming soon" toast and navigate nowhere.
                ToastUitl.showShort(this, "本业务即将开放");

                return;
            case R.id.ll_sugar_dtjdby:
                // Stripping-leaves options go to their own device screen through BaseActivity's
                // startActivity(Class) helper.
                startActivity(StrippingLeavesDeviceActivity.class);
                return;
            //水稻无人机植保
            case R.id.ll_rice_wrjzb:
                // The value comes from the enum for the crop and task: rice uses WorkTypeEnum,
                // sugarcane uses WorkType, and other crops use their own enums. plantType travels
                // alongside it in the bundle.
                workType = WorkTypeEnum.UAV_PLANT_PROTECTION.getValue();
                break;
            case R.id.ll_plant_fruit_wrjzb:
                workType = FruitsWorkType.WRJZB.getValue();
                break;
            case R.id.ll_plant_tobacco_wrjzb:
                workType = TobaccoWorkType.WRJZB.getValue();
                break;
            case R.id.ll_plant_mango_wrjzb:
                workType = MangoWorkType.WRJZB.getValue();
                break;
            case R.id.ll_sugar_wrjzb:
                workType = WorkType.WRJ_ZHIBAO.getValue();
                break;
            case R.id.ll_sugar_zzszb:
                workType = WorkType.ZZ_ZHIBAO.getValue();
                break;
            case R.id.ll_soybean_fgdz:
                workType = OtherPlantWorkType.FGDZ.getValue();
                break;
            case R.id.ll_sugar_zgpt:
                workType = WorkType.CULTIVATION_BANKING.getValue();
                break;
            case R.id.ll_sugar_sgss:
                workType = WorkType.INTENSIVE_FARMING.getValue();
                break;
            case R.id.ll_sugar_kh:
                workType = WorkType.PUT_AWAY.getValue();
                break;
            case R.id.ll_sugar_zyfsht:
                workType = WorkType.CRUSH_RETURN.getValue();
                break;
            case R.id.ll_sugar_zysjdk:
                workType = WorkType.ZYSHOUJIDAKUN.getValue();
                break;
            case R.id.ll_sugar_hjby:
                workType = WorkType.PELLING_LEAVES.getValue();
                break;
            case R.id.ll_sugar_gpjs:
                workType = WorkType.CUTTING_PAVING.getValue();
                break;
            case R.id.ll_sugar_gpjs_dj:
                workType = WorkType.GEPUJISHOU_DIANJIAN.getValue();
                break;
            case R.id.ll_sugar_gdjs:
                workType = WorkType.CUTTING_PILLING.getValue();
                break;
            case R.id.ll_sugar_flgd:
                workType = WorkType.SMASH_RIDGING.getValue();
                break;
            case R.id.ll_sugar_xg:
                workType = WorkType.ROTARY_TILLAGE.getValue();
                break;
            //甘蔗联合种植
            case R.id.ll_sugar_lhzz:
                workType = WorkType.UTDPLT.getValue();
                break;
            //甘蔗联合机收
            case R.id.ll_sugar_lhjs:
                workType = WorkType.UNITED_PLAYER_PUT.getValue();
                break;
            case R.id.ll_sugar_build_js:
                workType = SugarBuildWorkType.JIANSHI.getValue();
                break;
            case R.id.ll_sugar_build_pf:
                workType = SugarBuildWorkType.PAOFEI.getValue();
                break;
            case R.id.ll_sugar_build_pd://平地
                workType = SugarBuildWorkType.PINGDI.getValue();
                break;
            case R.id.ll_sugar_build_plsd:
                workType = SugarBuildWorkType.POLONGSONGDOU.getValue();
                break;
            case R.id.ll_sugar_build_sgpc:
                workType = SugarBuildWorkType.SUGENPINGCHA.getValue();
                break;

            // The same harvesting value is shared by oilseed, soybean, sorghum, wheat and corn.
            // Only the "plants" entry in the bundle tells these apart.
            case R.id.ll_plant_oilseed_js:
            case R.id.ll_soybean_plant_other_js:
            case R.id.ll_sorghum_plant_other_js:
            case R.id.ll_wheat_other_js:
            case R.id.ll_corn_plant_other_js:
                workType = OtherPlantWorkType.JISHOU.getValue();
                break;
            // Grapefruit's single option shares the JIFANG value with the grain and oilseed crops.
            case R.id.ll_plant_oilseed_jf:
            case R.id.ll_grapefruit_plant_other_jf:
            case R.id.ll_soybean_plant_other_jf:
            case R.id.ll_wheat_other_jf:
            case R.id.ll_sorghum_plant_other_jf:
            case R.id.ll_corn_plant_other_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_plant_oilseed_jg:
            case R.id.ll_wheat_other_jg:
            case R.id.ll_soybean_plant_other_jg:
            case R.id.ll_corn_plant_other_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_sorghum_plant_other_jz:
            case R.id.ll_wheat_plant_other_jz:
            case R.id.ll_plant_other_jz:
            case R.id.ll_soybean_plant_other_jz:
            case R.id.ll_corn_plant_other_jz:
                workType = OtherPlantWorkType.JIZHONG.getValue();
                break;
            // Oilseed, corn and sorghum share SNPK_TURN, while wheat uses its own WHEAT_SNPK_TURN
            // value just below.
            case R.id.ll_plant_oilseed_jgfyht:
            case R.id.ll_corn_fyht:
            case R.id.ll_sorghum_fyht:
                workType = OtherPlantWorkType.SNPK_TURN.getValue();
                break;
            case R.id.ll_wheat_fyht:
                workType = OtherPlantWorkType.WHEAT_SNPK_TURN.getValue();
                break;
            // The generic fallback rows map to the same JIGENG, JISHOU and JIFANG values as the
            // grouped crop rows above.
            case R.id.ll_plant_other_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_plant_other_js:
                workType = OtherPlantWorkType.JISHOU.getValue();
                break;
            case R.id.ll_plant_other_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_plant_oilseed_jgfsht:
                workType = OtherPlantWorkType.JGFSHT.getValue();
                break;
            case R.id.ll_plant_oilseed_wrjzhibo:
                workType = OtherPlantWorkType.WRJZHIBO.getValue();
                break;

            case R.id.ll_plant_oilseed_jljb:
                workType = OtherPlantWorkType.JLJB.getValue();
                break;
            case R.id.ll_plant_oilseed_mgkgzb:
                workType = OtherPlantWorkType.MGKGZB.getValue();
                break;

            case R.id.ll_plant_oil_tea_js:
                workType = OilTeaWorkType.JS.getValue();
                break;
            case R.id.ll_plant_oil_tea_wrjzb:
                workType = OilTeaWorkType.WRJZB.getValue();
                break;
            case R.id.ll_mulberry_field_plant_other_st:
                workType = MulberryFieldWorkType.SYSONGTU.getValue();
                break;
            case R.id.ll_rice_jxhsf:
                workType = WorkTypeEnum.RENOVATION.getValue();
                break;
            case R.id.ll_rice_jxpy:
                workType = WorkTypeEnum.JIXIEPAOYANG.getValue();
                break;
            case R.id.ll_rice_bfspy:
                workType = WorkTypeEnum.BEIFUSHIPAOYANG.getValue();
                break;

            case R.id.ll_rice_dklt:
                workType = WorkTypeEnum.STRAW_LEAVE.getValue();
                break;
            // Corn's straw option takes its value from OtherPlantWorkType, while the rice one
            // above uses WorkTypeEnum.
            case R.id.ll_corn_plant_other_dklt:
                workType = OtherPlantWorkType.STRAW_LEAVE.getValue();
                break;
            case R.id.ll_rice_fyht:
                workType = WorkTypeEnum.SNPK_TURN.getValue();
                break;
            case R.id.ll_rice_fsht:
                workType = WorkTypeEnum.SNPK.getValue();
                break;
            case R.id.ll_rice_jcy:
                workType = WorkTypeEnum.RICE_TRANSPLANTING.getValue();
                break;
            case R.id.ll_rice_zzszb:
                workType = WorkTypeEnum.SELF_PROPELLED.getValue();
                break;
            case R.id.ll_mechanize_direct:
                workType = WorkTypeEnum.MECHANIZE_DIRECT.getValue();
                break;
            case R.id.ll_rice_stxg:
                workType = WorkTypeEnum.LOOSE.getValue();
                break;
            case R.id.ll_rice_sg:
                workType = WorkTypeEnum.SHOUGE.getValue();
                break;
            case R.id.ll_rice_wrj_zhibo:
                workType = WorkTypeEnum.WRJ_ZHIBO.getValue();
                break;
        }
        // The receiving screen reads these three keys: "plants" for the crop int, "workType" for
        // the mapped value and "work_id" for the id passed to launch.
        mBundle.putInt("plants", plantType);
        mBundle.putInt("workType", workType);
        mBundle.putInt("work_id", workId);
        // Uses BaseActivity's startActivity(Class, Bundle) helper with the shared bundle filled
        // just above.
        startActivity(SceneForensicsWriteInfoFor4GActivity.class, mBundle);
        // Closes the chooser, so pressing back on the form skips this screen and returns to
        // whatever called launch.
        finish();
    }
}
