/*
 * Shows the work-type options for one crop and routes the option the user taps to the next screen.
 * launch passes a plant value as the "plantType" extra. initView reads that value, reveals the
 * matching panel of options, sets the title, and loads the login helper and the "CANGOOK" flag
 * from shared preferences. onClick runs a fixed sequence: an access gate on the tapped id, a
 * one-time battery-optimization request, direct routes for a few factory and not-yet-open options,
 * and finally a mapping from the tapped id to an integer workType. With the flag set, plantType
 * and workType go straight to SceneForensicsWriteInfoActivity; without it, measureGps first checks
 * the stored GPS self-test status and may show prompt dialogs or send the user to the precision
 * test or to login. The plantType, workType, mBundle and mTokenDialog fields carry state between
 * these steps and across clicks.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingFactoryActivity;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.YuyangFactoryActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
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

public class ChooseWorkTypeActivity extends BaseActivity {

    /**
     * initView makes one of these crop panels visible, picked by plantType, with
     * llOtherPlantLayout as the fallback for values that match no other branch.
     */
    @BindView(R.id.layout_rice_type)
    LinearLayout llRiceLayout;

    @BindView(R.id.layout_sugar_type)
    LinearLayout llSugarLayout;

    @BindView(R.id.layout_sugar_build_type)
    LinearLayout llSugarBuildLayout;

    @BindView(R.id.layout_oilseed_plant_type)
    LinearLayout llOilseedPlantLayout;

    @BindView(R.id.layout_oiltea_plant_type)
    LinearLayout llOilTeaLayout;

    @BindView(R.id.layout_other_plant_type)
    LinearLayout llOtherPlantLayout;

    @BindView(R.id.layout_mango_plant_type)
    LinearLayout llMangoLayout;
    @BindView(R.id.layout_grapefruit_plant_type)
    LinearLayout llGrapefruitFieldLayout;
    @BindView(R.id.layout_fruit_plant_type)
    LinearLayout llFruitFieldLayout;
    @BindView(R.id.layout_tobacco_plant_type)
    LinearLayout llTobaccoFieldLayout;
    @BindView(R.id.layout_corn_plant_type)
    LinearLayout llCornLayout;
    @BindView(R.id.layout_sorghum_plant_type)
    LinearLayout llSorghumLayout;
    @BindView(R.id.layout_mulberry_field_plant_type)
    LinearLayout llMulberryFieldLayout;
    @BindView(R.id.layout_soybean_plant_type)
    LinearLayout llSoybeanLayout;
    @BindView(R.id.layout_wheat_plant_type)
    LinearLayout llWheatLayout;

    @BindView(R.id.ll_rice_fsht)
    LinearLayout llRiceFsht;
    @BindView(R.id.ll_rice_lshg)
    LinearLayout llRiceLshg;
    @BindView(R.id.ll_rice_dklt)
    LinearLayout llRiceDklt;
    @BindView(R.id.ll_rice_jgly)
    LinearLayout llRiceJgly;
    @BindView(R.id.ll_rice_bfspy)
    LinearLayout llRiceBfspy;
    @BindView(R.id.ll_rice_jxpy)
    LinearLayout llRiceJxpy;
    @BindView(R.id.ll_rice_fyht)
    LinearLayout llRiceFyht;
    @BindView(R.id.ll_rice_wrjzb)
    LinearLayout llRiceWrjzb;
    @BindView(R.id.ll_rice_jcy)
    LinearLayout llRiceJcy;
    @BindView(R.id.ll_rice_zzszb)
    LinearLayout llRiceZzszb;
    @BindView(R.id.ll_rice_yy)
    LinearLayout llRiceYy;

    @BindView(R.id.ll_sugar_gdjs)
    LinearLayout llSugarGdjs;
    @BindView(R.id.ll_sugar_gpjs)
    LinearLayout llSugarPgjs;
    @BindView(R.id.ll_sugar_gpjs_dj)
    LinearLayout llSugarGpjsDj;
    @BindView(R.id.ll_sugar_flgd)
    LinearLayout llSugarGlgd;
    @BindView(R.id.ll_sugar_xg)
    LinearLayout llSugarXg;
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

    @BindView(R.id.ll_sugar_lhjs)
    LinearLayout llSugarLhjs;
    @BindView(R.id.ll_sugar_sgss)
    LinearLayout llSugarSgss;
    @BindView(R.id.ll_sugar_wrjzb)
    LinearLayout llSugarWrjzb;
    @BindView(R.id.ll_sugar_lhzz)
    LinearLayout llSugarLhzz;
    @BindView(R.id.ll_sugar_zzszb)
    LinearLayout llSugarZzszb;
    @BindView(R.id.ll_sugar_jsys)
    LinearLayout llSugarJsys;

    @BindView(R.id.ll_plant_oil_tea_wrjzb)
    LinearLayout llOilTeaWrjzb;
    @BindView(R.id.ll_plant_oil_tea_js)
    LinearLayout llOilTeajs;

    /**
     * Harvest image on the generic other-plant panel. initView swaps its drawable for some plant
     * values and always sets it to FIT_CENTER in that branch.
     */
    @BindView(R.id.iv_zw_js)
    ImageView ivOtherJs;

    /**
     * Harvest image on the oilseed panel; its drawable and scale type are replaced when the
     * oilseed panel is shown.
     */
    @BindView(R.id.iv_zw_oil_js)
    ImageView ivOilSeedJs;
    /**
     * Second image on the generic panel, changed only for potato and sweet potato.
     */
    @BindView(R.id.iv_other_plant_jz)
    ImageView ivOtherJz;
    /**
     * Login helper assigned in initView. IsCutServicer and the GPS dialog's confirm button both
     * call it, so onClick depends on initView having run first.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Holds whichever PromptDialog was created last. The listeners read this field when tapped, so
     * they dismiss the dialog that is current at that moment.
     */
    private PromptDialog mTokenDialog;

    /**
     * Plant value taken from the launch intent and sent on as "plants" to the next screen.
     */
    private int plantType;
    /**
     * Request code for the battery-optimization settings screen opened from onClick.
     */
    private final int REQUEST_CODE = 306;
    /**
     * Reused across clicks on the scene path. Each use calls putInt for "plants" and "workType",
     * so those two keys always hold the latest values.
     */
    private Bundle mBundle = new Bundle();
    private Plant plant;
    /**
     * initView replaces this with the "CANGOOK" preference, which is false when the key is absent.
     * When it is false, onClick goes through measureGps before the scene screen.
     */
    private Boolean canScene = true;

    /**
     * Last mapped work type. Because it is a field and not a local, an id with no matching switch
     * case would keep the value from the previous click.
     */
    private int workType = 0;

    /**
     * Dereferences plant, so a null plant throws. Only the int value travels in the intent, under
     * the same "plantType" key that initView reads.
     */
    public static void launch(Context context, Plant plant) {
        Intent intent = new Intent(context, ChooseWorkTypeActivity.class);
        intent.putExtra("plantType", plant.getValue());
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_work_type;
    }

    @Override
    public void initPresenter() {


    }

    @Override

    public void initView() {

        // A missing extra falls back to Plant.NORMAL, which shows the rice panel.
        plantType = getIntent().getIntExtra("plantType", Plant.NORMAL.getValue());

        // The first matching branch wins. Each branch reveals one panel, and any value with no
        // branch of its own lands in the generic other-plant panel.
        if (plantType == Plant.NORMAL.getValue()) {
            llRiceLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.SUGARCANE.getValue()) {
            llSugarLayout.setVisibility(View.VISIBLE);

        } else if (plantType == Plant.SUGARCANE_BUILD.getValue()) {
            llSugarBuildLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.OILSEED.getValue()) {
            llOilseedPlantLayout.setVisibility(View.VISIBLE);
            // The oilseed panel reuses an image view; its drawable is replaced here and scaled to
            // fit inside its bounds.
            ivOilSeedJs.setImageResource(R.mipmap.zw_ycsg);
            ivOilSeedJs.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (plantType == Plant.OILTEA.getValue()) {
            llOilTeaLayout.setVisibility(View.VISIBLE);
        } else if (plantType == Plant.MANGO.getValue()) {
            llMangoLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.CORN.getValue()){
            llCornLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.SORGHUM.getValue()){
            llSorghumLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.MULBERRYFIELD.getValue()){
            llMulberryFieldLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.GRAPEFRUIT.getValue()){
            llGrapefruitFieldLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.FRUITS.getValue()){
            llFruitFieldLayout.setVisibility(View.VISIBLE);
        }
        else if(plantType == Plant.TOBACCO.getValue()){
            llTobaccoFieldLayout.setVisibility(View.VISIBLE);
        }else if(plantType == Plant.SOYBEAN.getValue()){
            llSoybeanLayout.setVisibility(View.VISIBLE);
        }else if (plantType == Plant.WHEAT.getValue()) {
            llWheatLayout.setVisibility(View.VISIBLE);
        }
        else {
            // Fallback for plant values without their own panel, e.g. potato, sweet potato or
            // cotton. These share the generic panel and differ only in the images set below.
            llOtherPlantLayout.setVisibility(View.VISIBLE);
            if (plantType == Plant.SOYBEAN.getValue()) {
                ivOtherJs.setImageResource(R.mipmap.zw_ddsg);
            } else if (plantType == Plant.POTATO.getValue() || plantType == Plant.SWEET_POTATO.getValue()) {
                ivOtherJs.setImageResource(R.mipmap.zw_tdsg);
                ivOtherJz.setImageResource(R.mipmap.gxjs_tdbzj);
            } else if (plantType == Plant.CORN.getValue()) {
                ivOtherJs.setImageResource(R.mipmap.zw_yumi);
            } else if (plantType == Plant.COTTON.getValue()){
                ivOtherJs.setImageResource(R.mipmap.zw_mhsg);
            }
            // Applied to every value that reaches this branch, including values that keep the
            // layout's default image.
            ivOtherJs.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // The title comes from Plant.getName for the same plantType, so it follows the NORMAL
        // fallback too.
        setTitle(Plant.getName(plantType));

        mUserLoginBiz = UserLoginBiz.getInstance(this);
        // Preference file "SHARE_APP_TAG", key "CANGOOK". An absent key gives false, which sends
        // option taps through the GPS check.
        SharedPreferences sharedPreferences= getApplication().getSharedPreferences("SHARE_APP_TAG",Context.MODE_PRIVATE);
        canScene = sharedPreferences.getBoolean("CANGOOK",false);
    }

    /**
     * Per-instance flag. The battery-optimization request is offered at most once while this
     * activity lives, even if starting the settings screen failed; a new instance asks again.
     */
    boolean isShowedBatteryOptimization=false;
    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.ll_rice_fsht, R.id.ll_rice_lshg, R.id.ll_rice_dklt, R.id.ll_rice_jgly, R.id.ll_rice_jxpy, R.id.ll_sugar_gdjs
            , R.id.ll_sugar_flgd, R.id.ll_sugar_xg, R.id.ll_sugar_zgpt, R.id.ll_sugar_hjby, R.id.ll_sugar_dtjdby
            , R.id.ll_sugar_zyfsht, R.id.ll_sugar_kh, R.id.ll_sugar_lhjs, R.id.ll_sugar_sgss, R.id.ll_sugar_wrjzb, R.id.ll_sugar_lhzz, R.id.ll_sugar_zzszb, R.id.ll_rice_jcy, R.id.ll_rice_zzszb
            , R.id.ll_sugar_build_plsd, R.id.ll_sugar_build_pf, R.id.ll_sugar_build_js, R.id.ll_sugar_build_pd, R.id.ll_sugar_build_sgpc, R.id.ll_sugar_jsys, R.id.ll_sugar_gpjs, R.id.ll_sugar_gpjs_dj
            , R.id.ll_plant_oilseed_wrjzhibo, R.id.ll_plant_oilseed_jg, R.id.ll_plant_oilseed_js, R.id.ll_plant_oilseed_jf, R.id.ll_plant_oilseed_jljb, R.id.ll_plant_oilseed_mgkgzb, R.id.ll_plant_oilseed_jgfsht, R.id.ll_plant_oilseed_jgfyht
            , R.id.ll_plant_oil_tea_js, R.id.ll_plant_oil_tea_wrjzb, R.id.ll_rice_yy, R.id.ll_plant_mango_wrjzb, R.id.ll_plant_fruit_wrjzb, R.id.ll_plant_tobacco_wrjzb,
            R.id.ll_rice_stxg,R.id.ll_soybean_plant_other_jf,R.id.ll_grapefruit_plant_other_jf, R.id.ll_corn_fyht, R.id.ll_corn_plant_other_dklt,R.id.ll_sorghum_plant_other_jf,
            R.id.ll_corn_plant_other_jf,R.id.ll_corn_plant_other_jg,R.id.ll_corn_plant_other_js,R.id.ll_corn_plant_other_jz,R.id.ll_mulberry_field_plant_other_st,R.id.ll_mechanize_direct,
            R.id.ll_wheat_fyht, R.id.ll_wheat_other_jf, R.id.ll_wheat_other_jg,R.id.ll_wheat_other_js,R.id.ll_wheat_plant_other_jz,
            R.id.ll_soybean_fgdz,R.id.ll_soybean_plant_other_jg,R.id.ll_soybean_plant_other_js,R.id.ll_soybean_plant_other_jz,
            R.id.ll_rice_wrj_zhibo,R.id.ll_sorghum_fyht,R.id.ll_sorghum_plant_other_js,R.id.ll_sorghum_plant_other_jz, R.id.ll_sugar_zysjdk,
            R.id.ll_rice_bfspy, R.id.ll_rice_fyht, R.id.ll_rice_wrjzb, R.id.ll_rice_jxhsf, R.id.ll_rice_sg,
            R.id.ll_plant_other_jf, R.id.ll_plant_other_jg, R.id.ll_plant_other_js, R.id.ll_plant_other_jz})
    public void onClick(View v) {
        // Gate: the four listed ids pass for anyone, and any other id needs a logged-in user whose
        // IsCutServicer value is "YES". Because || short-circuits, IsCutServicer and its login
        // lookup run only for ids outside the list. Example: a tap on ll_rice_fsht by a logged-out
        // user shows the toast and stops here.
        if(v.getId() ==  R.id.ll_rice_jgly || v.getId() == R.id.ll_rice_lshg ||  v.getId() == R.id.ll_sugar_jsys
                || v.getId() == R.id.ll_rice_yy || IsCutServicer()
        )
        {
            // 这些业务无需先添加农机
        }
        else{
            // A blocked tap ends here with nothing stored, so workType and mBundle keep their
            // previous values.
            showShortToast("请先添加农机");
            return;
        }



        // This check runs only on API 23 and up, and only until the request has been shown once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isShowedBatteryOptimization){
            boolean isIgnoring = FcfrtAppBhUtils.isIgnoringBatteryOptimizations(getApplicationContext());
            if (!isIgnoring){
                try {
                    // Asks the system to exempt this package from battery optimization; the result
                    // is requested under REQUEST_CODE.
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                    startActivityForResult(intent, REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This is set even when the request threw, so a device without that settings
                // screen is not asked again on every tap.
                isShowedBatteryOptimization = true;
                // The tap that triggered the request is consumed; the user has to tap the option
                // again to continue.
                return;
            }
        }


        // The factory routes bypass the work-type mapping and the scene/GPS choice. They pass a
        // fixed int to the factory screen: 0 here, and 2 for ll_sugar_dtjdby below.
        if (v.getId() == R.id.ll_rice_yy) {
            YuyangFactoryActivity.launch(this, 0);
            return;
        }

        // Opens the drying factory screen with -1 and returns before any work type is set.
        if (v.getId() == R.id.ll_rice_lshg) {
            DryingFactoryActivity.launch(this, -1);
            return;
        }

        // These two options only show a "coming soon" toast and go no further.
        if (v.getId() == R.id.ll_rice_jgly || v.getId() == R.id.ll_sugar_jsys) {

                ToastUitl.showShort(this, "本业务即将开放");

            return;
        }

        // Handled before the switch, so this id opens the Yuyang factory screen with 2 instead of
        // getting a workType.
        if (v.getId() == R.id.ll_sugar_dtjdby) {
            YuyangFactoryActivity.launch(this, 2);
            return;
        }

        // Maps the tapped id to an int from one of several enums, chosen by panel: WorkTypeEnum
        // for rice, WorkType for sugarcane, SugarBuildWorkType, OtherPlantWorkType, or a per-crop
        // enum. The receiving screen gets both plants and workType.
        switch (v.getId()) {

            case R.id.ll_rice_bfspy:
                workType = WorkTypeEnum.BEIFUSHIPAOYANG.getValue();
                break;
            case R.id.ll_rice_dklt://打捆离田型
                workType = WorkTypeEnum.STRAW_LEAVE.getValue();
                break;
            case R.id.ll_rice_fsht:
                workType = WorkTypeEnum.SNPK.getValue();
                break;
            case R.id.ll_rice_fyht:
                workType = WorkTypeEnum.SNPK_TURN.getValue();
                break;
            case R.id.ll_rice_jcy:
                workType = WorkTypeEnum.RICE_TRANSPLANTING.getValue();
                break;
            case R.id.ll_rice_jgly:
                workType = WorkTypeEnum.STRAW_UTILIZE.getValue();
                break;
            case R.id.ll_rice_jxhsf:
                workType = WorkTypeEnum.RENOVATION.getValue();
                break;
            case R.id.ll_rice_jxpy:
                workType = WorkTypeEnum.JIXIEPAOYANG.getValue();
                break;
            case R.id.ll_rice_sg:
                workType = WorkTypeEnum.SHOUGE.getValue();
                break;
            case R.id.ll_rice_stxg:
                workType = WorkTypeEnum.LOOSE.getValue();
                break;
            case R.id.ll_rice_wrj_zhibo:
                workType = WorkTypeEnum.WRJ_ZHIBO.getValue();
                break;
            case R.id.ll_rice_wrjzb://无人机植保
                workType = WorkTypeEnum.UAV_PLANT_PROTECTION.getValue();
                break;
            case R.id.ll_rice_zzszb://自走式植保
                workType = WorkTypeEnum.SELF_PROPELLED.getValue();
                break;
            case R.id.ll_sugar_flgd://粉垄起垄
                workType = WorkType.SMASH_RIDGING.getValue();
                break;
            case R.id.ll_sugar_gdjs:
                workType = WorkType.CUTTING_PILLING.getValue();
                break;
            case R.id.ll_sugar_gpjs:
                workType = WorkType.CUTTING_PAVING.getValue();
                break;
            case R.id.ll_sugar_gpjs_dj:
                workType = WorkType.GEPUJISHOU_DIANJIAN.getValue();
                break;
            case R.id.ll_sugar_hjby:
                workType = WorkType.PELLING_LEAVES.getValue();
                break;
            case R.id.ll_sugar_dtjdby:
                workType = WorkType.STRIPPING_LEAVES.getValue();
                break;
            case R.id.ll_sugar_kh:
                workType = WorkType.PUT_AWAY.getValue();
                break;
            case R.id.ll_sugar_lhjs://联合收获
                workType = WorkType.UNITED_PLAYER_PUT.getValue();
                break;
            case R.id.ll_sugar_lhzz:
                workType = WorkType.UTDPLT.getValue();
                break;
            case R.id.ll_sugar_sgss:
                workType = WorkType.INTENSIVE_FARMING.getValue();
                break;

            case R.id.ll_sugar_wrjzb://无人机植保
                workType = WorkType.WRJ_ZHIBAO.getValue();
                break;
            case R.id.ll_sugar_xg://旋耕

                workType = WorkType.ROTARY_TILLAGE.getValue();
                break;
            case R.id.ll_sugar_zgpt://中耕培土

                workType = WorkType.CULTIVATION_BANKING.getValue();
                break;
            case R.id.ll_sugar_zyfsht:
                workType = WorkType.CRUSH_RETURN.getValue();
                break;
            case R.id.ll_sugar_zysjdk:
                workType = WorkType.ZYSHOUJIDAKUN.getValue();
                break;
            case R.id.ll_sugar_zzszb:

                workType = WorkType.ZZ_ZHIBAO.getValue();
                break;
            case R.id.ll_sugar_build_plsd:
                workType = SugarBuildWorkType.POLONGSONGDOU.getValue();
                break;
            case R.id.ll_sugar_build_pf:
                workType = SugarBuildWorkType.PAOFEI.getValue();
                break;
            case R.id.ll_sugar_build_js:
                workType = SugarBuildWorkType.JIANSHI.getValue();
                break;
            case R.id.ll_sugar_build_pd:
                workType = SugarBuildWorkType.PINGDI.getValue();
                break;
            case R.id.ll_sugar_build_sgpc:
                workType = SugarBuildWorkType.SUGENPINGCHA.getValue();
                break;
            case R.id.ll_plant_oilseed_wrjzhibo:
                workType = OtherPlantWorkType.WRJZHIBO.getValue();
                break;
            case R.id.ll_plant_oilseed_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_plant_oilseed_js:
                workType = OtherPlantWorkType.JISHOU.getValue();
                break;
            case R.id.ll_plant_oilseed_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_plant_oilseed_jljb:
                workType = OtherPlantWorkType.JLJB.getValue();
                break;
            case R.id.ll_plant_oilseed_mgkgzb:
                workType = OtherPlantWorkType.MGKGZB.getValue();
                break;
            case R.id.ll_plant_oilseed_jgfsht:
                workType = OtherPlantWorkType.JGFSHT.getValue();
                break;
            case R.id.ll_plant_oilseed_jgfyht:
                workType = OtherPlantWorkType.SNPK_TURN.getValue();
                break;

            case R.id.ll_plant_other_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_plant_other_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_plant_other_js:
                workType = OtherPlantWorkType.JISHOU.getValue();
                break;
            case R.id.ll_plant_other_jz:
                workType = OtherPlantWorkType.JIZHONG.getValue();
                break;

            case R.id.ll_plant_oil_tea_js:
                workType = OilTeaWorkType.JS.getValue();
                break;
            case R.id.ll_plant_oil_tea_wrjzb:
                workType = OilTeaWorkType.WRJZB.getValue();
                break;
            case R.id.ll_plant_mango_wrjzb:
                workType = MangoWorkType.WRJZB.getValue();
                break;
            case R.id.ll_plant_fruit_wrjzb:
                workType = FruitsWorkType.WRJZB.getValue();
                break;
            case R.id.ll_plant_tobacco_wrjzb:
                workType = TobaccoWorkType.WRJZB.getValue();
                break;
            // Several crops share one value. The jf options of soybean, grapefruit, sorghum and
            // wheat all map to OtherPlantWorkType.JIFANG, as do the corn and generic-panel jf
            // options, so only the plants value sent alongside tells them apart.
            case R.id.ll_soybean_plant_other_jf:
            case R.id.ll_grapefruit_plant_other_jf:
            case R.id.ll_sorghum_plant_other_jf:
            case R.id.ll_wheat_other_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_corn_plant_other_jf:
                workType = OtherPlantWorkType.JIFANG.getValue();
                break;
            case R.id.ll_corn_plant_other_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_corn_fyht:
                workType = OtherPlantWorkType.SNPK_TURN.getValue();
                break;
            case R.id.ll_corn_plant_other_dklt:
                workType = OtherPlantWorkType.STRAW_LEAVE.getValue();
                break;
            // The jz options here and the js options below are shared across crops in the same
            // way; only plantType tells the crop apart.
            case R.id.ll_corn_plant_other_jz:
            case R.id.ll_soybean_plant_other_jz:
            case R.id.ll_wheat_plant_other_jz:
            case R.id.ll_sorghum_plant_other_jz:
                workType = OtherPlantWorkType.JIZHONG.getValue();
                break;
            case R.id.ll_corn_plant_other_js:
            case R.id.ll_soybean_plant_other_js:
            case R.id.ll_wheat_other_js:
            case R.id.ll_sorghum_plant_other_js:
                workType = OtherPlantWorkType.JISHOU.getValue();
                break;
            case R.id.ll_mulberry_field_plant_other_st:
                workType = MulberryFieldWorkType.SYSONGTU.getValue();
                break;
            case R.id.ll_mechanize_direct:
                workType = WorkTypeEnum.MECHANIZE_DIRECT.getValue();//机械直播

                break;
            case R.id.ll_soybean_fgdz:
                workType = OtherPlantWorkType.FGDZ.getValue();
                break;
            case R.id.ll_wheat_fyht:
                workType = OtherPlantWorkType.WHEAT_SNPK_TURN.getValue();
                break;
            case R.id.ll_soybean_plant_other_jg:
            case R.id.ll_wheat_other_jg:
                workType = OtherPlantWorkType.JIGENG.getValue();
                break;
            case R.id.ll_sorghum_fyht:
                workType = OtherPlantWorkType.SNPK_TURN.getValue();
                break;

        }
        // Without the scene flag, every remaining option goes to the GPS test with the chosen
        // work type.
        if (!canScene){
            measureGps();
            return;
        }
        // Scene path: the two keys are written into the shared bundle just before the next screen
        // starts.
        mBundle.putInt("plants", plantType);
        mBundle.putInt("workType", workType);


        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
    }


    /**
     * 进行gps测试
     */
    private void measureGps() {
        // Stored GPS self-test status. A value of 0 leads to the first-time hint and 1 leads to
        // the failed-test message. Any other value counts as a pass and opens the scene screen
        // directly.
        int mGpsStatus = SpUtil3.init(getApplicationContext()).readInt("measure_gps_value");
        String msg = null;
        if (mGpsStatus == 0) {
            msg = getString(R.string.measure_gps_hint);
        } else if (mGpsStatus == 1) {
            msg = "经测试，您的手机GPS精度不能满足作业监控取证，你可以到户外空旷区域进行重测看是否合格，如依然不合格，就只能安装终端或使用其他合格的手机！";
        } else {
            //如果手机符合指标要求，直接进行拍摄
            mBundle = new Bundle();
            // A pass builds a fresh bundle instead of reusing the old one. msg stays null, so no
            // dialog follows.
            mBundle.putInt("plants", plantType);
            mBundle.putInt("workType", workType);
            startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        }
        // A dialog is shown only for statuses 0 and 1.
        if (!TextUtils.isEmpty(msg)) {
            mTokenDialog = new PromptDialog(mContext, msg);
            mTokenDialog.setTitle("温馨提示");
            // Button labels are cancel "not now" in both cases, with confirm "self-test" for
            // status 0 or "test again" for status 1.
            if (mGpsStatus == 0) {//如果"mGpsStatus" 第一次使用该业务。
                mTokenDialog.setBtnText("暂不", "进行自测");
            } else if (mGpsStatus == 1) {//如果"mGpsStatus" 提示不符合 使用该业务设备指标.
                mTokenDialog.setBtnText("暂不", "再次自测");
            }
            // Runs when the confirm button is tapped: it dismisses the dialog first, then routes.
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    ChooseWorkTypeActivity.this.mTokenDialog.dismiss();

                    // Confirm checks login first. A logged-out user goes to LoginActivity with
                    // request code 0 instead of the test.
                    if (mUserLoginBiz.detectUserLoginStatus()) {
                        // The status is read again instead of reusing mGpsStatus, this time
                        // through the map SDK's context. A value of 0 opens the precision test and
                        // closes this screen; any other value, e.g. 1, shows the stored results.
                        if (SpUtil3.init(BMapManager.getContext()).readInt("measure_gps_value") == 0) {
                            startActivity(MeasurePrecisionActivity.class);
                            finish();
                        } else {
                            // Distances stored under these two keys, passed to createDialog and
                            // shown in metres.
                            float maxDistance = SpUtil3.init(BMapManager.getContext()).readFloat("measure_gps_value_max");
                            float meanDistance = SpUtil3.init(BMapManager.getContext()).readFloat("measure_gps_value_mean");
                            createDialog(maxDistance, meanDistance);
                        }
                    } else {
                        startActivityForResult(LoginActivity.class, 0);
                    }
                }
            });
            // Cancel only dismisses the dialog. The tapped option is dropped and the user stays on
            // this screen.
            mTokenDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    ChooseWorkTypeActivity.this.mTokenDialog.dismiss();
                }
            });
            mTokenDialog.show();
        }
    }

    /**
     * 当前出来一个提示框
     */
    private void createDialog(float maxDistance, float meanDistance) {
        // Replaces mTokenDialog with a retest prompt. The floats concatenate with Java's default
        // formatting; e.g. maxDistance 3.5 and meanDistance 1.25 give lines ending in 3.5(米) and
        // 1.25(米).
        mTokenDialog = new PromptDialog(mContext, "您的手机上次最佳的测试结果是：\n" + "最大距离平均值："
                + maxDistance + "(米)\n" + "距离平均值：" + meanDistance + "(米)\n" + "是否重测？");
        mTokenDialog.setTitle("温馨提示");
        mTokenDialog.setBtnText("否", "重测");
        // Touches outside the dialog do not close it.
        mTokenDialog.setCanceledOnTouchOutside(false);
        // Only confirm is wired here. It requests the precision test screen, then dismisses this
        // dialog and finishes the activity, so the user does not come back to this chooser.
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
     * 判断用户是否已经登录
     * 是否为农机手
     *
     * @return
     */
    private boolean IsCutServicer() {
        // Parsed as (logged in && value equals "YES") ? true : false. Because && short-circuits,
        // readUserInfo is called only for a logged-in user. The comparison is exact and
        // case-sensitive: "YES" passes, while "yes" or "NO" do not.
        return mUserLoginBiz.detectUserLoginStatus() &&
                mUserLoginBiz.readUserInfo().getIsCutServicer().equals("YES") ? true : false;
    }


}
