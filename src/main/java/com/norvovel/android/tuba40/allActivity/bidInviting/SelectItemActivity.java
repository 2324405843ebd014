/*
 * Shows a single-choice list whose rows depend on the type extra (crops, labour types, products,
 * brands, machine categories, machine brands or models, forecast options), loads them through
 * SelectItemPresenter and returns the tapped row to the caller with setResult. initView reads the
 * extras and sets the title, then initListView builds the adapter, installs the click handler and
 * starts the query that matches the type. Each presenter success callback clears mLvDatas and
 * refills it with display strings; for machine types, brands and a driver's machines it also
 * refills a second list, and the click handler reads that list at the tapped position to add a
 * code or id to the result. In offline-work mode a chosen machine type is checked against the work
 * type and opens WorkMonitorActivity instead of returning a result.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorActivity;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.filter.WorkMachineValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：（农机、品牌、型号、农作物）通用单选listView界面
 */

public class SelectItemActivity extends BaseActivity<SelectItemPresenter> implements SelectItemView {
    /**
     * Assigned by SelectItemActivity_ViewBinding from the act_select_item_lv view.
     */
    @BindView(R.id.act_select_item_lv)
    ListView act_select_item_lv;
    /**
     * Adapter over mLvDatas; it shows a row icon only when mLvMtypeDatas holds an entry for that
     * row's position.
     */
    private CommonAdapter<String> mLvAdapter;

    /**
     * Display text for every row; each success callback clears and refills it before calling
     * notifyDataSetChanged, so rows from an earlier load never remain.
     */
    private List<String> mLvDatas;
    /**
     * Codes for forecast_options, added in the same loop and order as the labels in mLvDatas; the
     * click handler returns the code at the tapped position as RESULT_ITEM_FORECAST_TYPE.
     */
    private List<String> mMachCategoryDatas;
    /**
     * Created only when type is machine_type and stays null for every other type, which is what
     * keeps the row icons hidden there.
     */
    private List<MachineTypeBean> mLvMtypeDatas;
    private List<MachBrandBean> mLvMBrandDatas;
    private List<MachModelBean> mLvMModelDatas;
    /**
     * Created only for driver_machine_type; the click handler returns getCategory() of the entry
     * at the tapped position.
     */
    private List<MachinerDetailsNewBean.MachinesBeanX> machinesBeans;

    /**
     * Chooses the title, the query and the result extras; initView sets it to IS_CROP when the
     * extra is absent or empty.
     */
    private String type;
    /**
     * Read from the "mid" extra and passed with id to machinerDetails for driver_machine_type.
     */
    private String mid;
    private String id;
    private Bundle mBundle;
    /**
     * Extra keys shared with callers: CATEGORY, BIZ_MODULE and PRODUCT_NAME are inputs, the
     * RESULT_ITEM keys are read back from the result Intent, and the IS_ values are also accepted
     * as type values.
     */
    public static final String CATEGORY = "category";
    public static final String BIZ_MODULE = "biz_module";
    public static final String PRODUCT_NAME = "product_name";
    public static final String TYPE = "type";
    public static final String RESULT_ITEM = "result_item";
    public static final String RESULT_ITEM_MTYPE = "result_item_mtype";
    public static final String RESULT_ITEM_MBRAND_ID = "result_item_mbrand_id";
    public static final String RESULT_ITEM_FORECAST_TYPE = "result_item_forecast_type";
    public static final String IS_ARTIFICIAL_TYPE = "is_artificial_type";
    public static final String IS_PRODUCT_NAME = "is_product_name";
    public static final String IS_CROP = "is_crop";
    public static final String IS_BRAND = "is_brand";
    public static final String IS_FOR_LOCAL_WORK = "is_for_local_work";
    /**
     * Taken from IS_FOR_LOCAL_WORK; together with type machine_type it swaps the remote query for
     * the local one and the result for an offline-work launch.
     */
    private boolean isForLocalWork;

    /**
     * Options handed in under the "abean" extra for the forecast types; when that extra is missing
     * the same options are fetched with pubOptions.
     */
    PubMachineForecastOptionsBean mBundleForecastOptionsBean;
    /**
     * Pub fee as text, attached to a forecast_options result; a getPubFee() of 50 is stored as
     * "50".
     */
    String result_pubfee;

    /**
     * Starts with startActivity, so no result comes back; plantsType and workType are read again
     * in onMachineTypeSelectedForOfflineWork, where a missing value reads as -1.
     */
    public static void launchForOfflineWorkToSelectMachineType(Context context, int plantsType, int workType) {
        Intent it = new Intent(context, SelectItemActivity.class);
        it.putExtra(TYPE, "machine_type");
        it.putExtra(IS_FOR_LOCAL_WORK, true);
        it.putExtra("plants", plantsType);
        it.putExtra("work_type", workType);
        context.startActivity(it);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectItemPresenter(this);
    }

    /**
     * 离线作业选择农机类型
     */
    private boolean isForLocalWorkSelectMachineType() {
        return isForLocalWork && "machine_type".equals(type);
    }

    @Override
    public void initView() {
        setTitle();
        // Without extras, type, id and mid stay null and isForLocalWork stays false, so the screen
        // falls back to the crop list.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            type = mBundle.getString(TYPE);
            id = mBundle.getString("id");
            mid = mBundle.getString("mid");
            isForLocalWork = mBundle.getBoolean(IS_FOR_LOCAL_WORK, false);
        }
        if (StringUtils.isEmpty(type)) type = IS_CROP;

        // Any type not listed here gets the brand title and later falls through to the
        // getBrandList branch of initListView.
        if (IS_CROP.equals(type)) tv_title.setText("选择农作物");
        else if (IS_ARTIFICIAL_TYPE.equals(type)) tv_title.setText("选择人工类型");
        else if (IS_PRODUCT_NAME.equals(type)) tv_title.setText("选择产品");
        else if (type.equals("machine_type") || type.equals("driver_machine_type"))
            tv_title.setText("选择农机类别");
        else if (type.equals("mach_brand")) tv_title.setText("选择农机品牌");
        else if (type.equals("mach_model")) tv_title.setText("选择农机型号");
        else if (type.equals("crops_options")) tv_title.setText("选择农作物");
        else if (type.equals("forecast_options")) tv_title.setText("农机服务");
        else if (type.equals("forecast_crop_options")) tv_title.setText("农作物服务");
        else tv_title.setText("选择品牌");

        initListView();
    }

    /**
     * The lists have to exist before the adapter is built and before any query starts, because the
     * success callbacks clear and refill them.
     */
    private void initListView() {
        mLvDatas = new ArrayList<>();
        if (type.equals("machine_type")) {
            mLvMtypeDatas = new ArrayList<>();
        } else if (type.equals("mach_brand")) {
            mLvMBrandDatas = new ArrayList<>();
        } else if (type.equals("mach_model")) {
            mLvMModelDatas = new ArrayList<>();
        } else if (type.equals("driver_machine_type")) {
            machinesBeans = new ArrayList<>();
        }
        mLvAdapter = new CommonAdapter<String>(mContext, mLvDatas, R.layout.act_select_item_item) {
            @Override
            public void convert(ViewHolder holder, String item) {
                ImageView img_icon = holder.getView(R.id.img_icon);
                // The size check keeps a row past the end of mLvMtypeDatas from reading out of
                // range; with a null or empty list the icon is hidden.
                if (StringUtils.isListNotEmpty(mLvMtypeDatas) && mLvMtypeDatas.size() > holder.getPosition()) {
                    img_icon.setVisibility(View.VISIBLE);
                    img_icon.setImageResource(MachineCateUtil.getSmallImg(mLvMtypeDatas.get(holder.getPosition()).getCode()));
                } else {
                    img_icon.setVisibility(View.GONE);
                }
                holder.setText(R.id.act_select_item_item_title, item);
            }
        };
        act_select_item_lv.setAdapter(mLvAdapter);
        act_select_item_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offline machine-type selection leaves without setResult;
                // onMachineTypeSelectedForOfflineWork decides whether the screen closes.
                if (isForLocalWorkSelectMachineType()) {
                    final MachineTypeBean selectedModel = mLvMtypeDatas.get(position);
                    onMachineTypeSelectedForOfflineWork(new MachineCategory(selectedModel.getCode(), selectedModel.getLabel()));
                    return;
                }

                Intent it = new Intent();
                // RESULT_ITEM is always the displayed text; the branches below add a code or id
                // only for the types that keep a second list at matching positions.
                it.putExtra(SelectItemActivity.RESULT_ITEM, mLvDatas.get(position));
                if (type.equals("machine_type")) {
                    it.putExtra(SelectItemActivity.RESULT_ITEM_MTYPE, mLvMtypeDatas.get(position).getCode());
                } else if (type.equals("mach_brand")) {
                    it.putExtra(SelectItemActivity.RESULT_ITEM_MBRAND_ID, mLvMBrandDatas.get(position).getId());
                } else if (type.equals("driver_machine_type")) {
                    it.putExtra(SelectItemActivity.RESULT_ITEM_MTYPE, machinesBeans.get(position).getCategory());
                }
                if (type.equals("forecast_options")) {
                    it.putExtra(SelectItemActivity.RESULT_ITEM_FORECAST_TYPE, mMachCategoryDatas.get(position));
                    it.putExtra("result_pubfee", result_pubfee);
                }
                // The result has to be set before finish so the caller receives it, and the exit
                // animation is applied after finish.
                setResult(RESULT_OK, it);
                finish();
                fininshActivityAnim();
            }
        });

        // Offline machine types come from the local query, and the return skips the remote
        // branches below.
        if (isForLocalWorkSelectMachineType()) {
            mPresenter.queryLocalMachineType();
            return;
        }

        if (IS_CROP.equals(type)) {
            mPresenter.getCropList();
        } else if (IS_ARTIFICIAL_TYPE.equals(type)) {
            mPresenter.getAllCutServiceData();
        } else if (IS_PRODUCT_NAME.equals(type)) {
            // Products need a CATEGORY extra; if it is empty a toast is shown and the list stays
            // empty.
            if (mBundle != null) {
                String category = mBundle.getString(CATEGORY);
                if (StringUtils.isEmpty(category)) {
                    showShortToast("数据获取失败");
                    return;
                }
                mPresenter.getPurchaseProduct(category);
            }
        } else if (type.equals("machine_type")) {
            mPresenter.getEnumOptions("MACH_CATEGORY");
        } else if (type.equals("driver_machine_type")) {
            mPresenter.machinerDetails(mid, id);
        } else if (type.equals("mach_brand")) {
            String mtypeCode = mBundle.getString(SelectItemActivity.RESULT_ITEM_MTYPE);
            // The code SDSGJ is replaced by SHOUGE before the brand query; every other code is
            // passed unchanged.
            mtypeCode = "SDSGJ".equals(mtypeCode) ? "SHOUGE" : mtypeCode;
            mPresenter.getBrandsByCategory(mtypeCode);
        } else if (type.equals("mach_model")) {
            // The brand id is read under RESULT_ITEM_MBRAND_ID, the same key a mach_brand
            // selection returns, so a caller can forward that result here.
            String brandId = mBundle.getString(SelectItemActivity.RESULT_ITEM_MBRAND_ID);
            mPresenter.getModelsByBrandId(brandId);
        } else if (type.equals("crops_options")) {
            mPresenter.getQueryOptions();
        } else if (type.equals("forecast_options") || type.equals("forecast_crop_options")) {
            // Options passed in the bundle fill the list at once without a request; the code that
            // follows matches getpubOptionsSucc, which handles the fetched case.
            mBundleForecastOptionsBean = mBundle.getParcelable("abean");
            if (mBundleForecastOptionsBean != null) {
                result_pubfee = mBundleForecastOptionsBean.getPubFee() + "";
                mLvDatas.clear();
                if (mBundleForecastOptionsBean != null) {
                    if (type.equals("forecast_options")) {
                        mMachCategoryDatas = new ArrayList<>();
                        for (int i = 0; i < mBundleForecastOptionsBean.getMachCategorys().size(); i++) {
                            mLvDatas.add(mBundleForecastOptionsBean.getMachCategorys().get(i).getLabel());
                            mMachCategoryDatas.add(mBundleForecastOptionsBean.getMachCategorys().get(i).getCode());
                        }
                    } else if (type.equals("forecast_crop_options")) {
                        for (int i = 0; i < mBundleForecastOptionsBean.getCrops().size(); i++) {
                            mLvDatas.add(mBundleForecastOptionsBean.getCrops().get(i));
                        }
                    }
                }
                mLvAdapter.notifyDataSetChanged();
            } else {
                // 未传入选项时从服务器获取
                LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                mPresenter.pubOptions(loginBean.getId());
            }
        } else {
            // Fallback brand list: it needs BIZ_MODULE, CATEGORY and PRODUCT_NAME, and if any is
            // empty a toast is shown and nothing loads.
            if (mBundle != null) {
                String bizModule = mBundle.getString(BIZ_MODULE);
                String category = mBundle.getString(CATEGORY);
                String productName = mBundle.getString(PRODUCT_NAME);

                if (StringUtils.isEmpty(bizModule) || StringUtils.isEmpty(category) || StringUtils.isEmpty(productName)) {
                    showShortToast("数据获取失败");
                    return;
                }

                mPresenter.getBrandList(bizModule, category, productName);
            }
        }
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

    @Override
    public void machinerDetailsSucc(MachinerDetailsNewBean machineDeBean) {
        // machinesBeans takes every machine, while a row is added only for a non-null machine, its
        // title taken from its category through MachineCateUtil.
        machinesBeans.clear();
        machinesBeans.addAll(machineDeBean.getMachines());

        mLvDatas.clear();

        for (int j = 0; j < machineDeBean.getMachines().size(); j++) {
            if (machineDeBean.getMachines().get(j) != null) {
                String machineTitle = MachineCateUtil.getMachineTitle(machineDeBean.getMachines().get(j).getCategory());
                mLvDatas.add(machineTitle);
            }
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCropListSuc(QueryOptionBean bean) {
        mLvDatas.clear();
        // A null or empty children list leaves the crop list empty.
        List<QueryOptionBean.ChildrenBean> children = bean.getChildren();
        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                mLvDatas.add(children.get(i).getTitle());
            }
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAllCutServiceDataSuc(List<CutServiceBean> list) {
        mLvDatas.clear();
        if (list != null && list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                // Only services whose type is WORKER become rows; all other service types are left
                // out.
                if ("WORKER".equals(list.get(j).getServiceType())) {
                    mLvDatas.add(list.get(j).getServiceItem());
                }
            }
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandListSuc(List<String> list) {
        mLvDatas.clear();
        mLvDatas.addAll(list);
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPurchaseProductSuc(List<String> list) {
        mLvDatas.clear();
        mLvDatas.addAll(list);
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> list) {
        // The label 耕地机 is shown as 拖拉机 and its code stays unchanged, so RESULT_ITEM carries the
        // new label while RESULT_ITEM_MTYPE keeps the original code.
        for (int i = 0; i < list.size(); i++) {
            if ("耕地机".equals(list.get(i).getLabel())) list.get(i).setLabel("拖拉机");
        }
        mLvMtypeDatas.clear();
        mLvMtypeDatas.addAll(list);

        mLvDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            if ("耕地机".equals(list.get(i).getLabel())) list.get(i).setLabel("拖拉机");
            mLvDatas.add(list.get(i).getLabel());
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandsByCategorySuc(List<MachBrandBean> list) {
        // mLvMBrandDatas is refilled in the same order as the brand names, so position i gives the
        // id returned for row i.
        mLvMBrandDatas.clear();
        mLvMBrandDatas.addAll(list);

        mLvDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            mLvDatas.add(list.get(i).getBrand());
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getModelsByBrandIdSuc(List<MachModelBean> list) {
        // mLvMModelDatas is refilled in the same order as the model names shown.
        mLvMModelDatas.clear();
        mLvMModelDatas.addAll(list);

        mLvDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            mLvDatas.add(list.get(i).getModel());
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_item;
    }

    @Override
    public void getQueryOptionsSucc(QueryOptionsBean bean) {
        mLvDatas.clear();
        // Shows only the crop names from the query options.
        mLvDatas.addAll(bean.getCrops());
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void getpubOptionsSucc(PubMachineForecastOptionsBean bean) {
        // Stores the fee for a forecast_options result, for example 120 becomes "120".
        result_pubfee = bean.getPubFee() + "";

        mLvDatas.clear();
        if (bean != null) {
            // Labels and codes are filled in one loop so mMachCategoryDatas lines up with the
            // rows; crop options keep no code list.
            if (type.equals("forecast_options")) {
                mMachCategoryDatas = new ArrayList<>();
                for (int i = 0; i < bean.getMachCategorys().size(); i++) {
                    mLvDatas.add(bean.getMachCategorys().get(i).getLabel());
                    mMachCategoryDatas.add(bean.getMachCategorys().get(i).getCode());
                }
            } else if (type.equals("forecast_crop_options")) {
                for (int i = 0; i < bean.getCrops().size(); i++) {
                    mLvDatas.add(bean.getCrops().get(i));
                }
            }
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryLocalMachineCategorySuccess(List<MachineCategory> machineTypes) {
        List<MachineTypeBean> list = new ArrayList<>();
        for (MachineCategory machineType : machineTypes) {
            MachineTypeBean bean = new MachineTypeBean();
            bean.setLabel(machineType.getCategoryName());
            bean.setCode(machineType.getCategoryCode());
            list.add(bean);
        }

        mLvMtypeDatas.clear();
        mLvMtypeDatas.addAll(list);

        mLvDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            mLvDatas.add(list.get(i).getLabel());
        }
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryLocalMachineCategoryFail(String msg) {
        showErrorTip(msg);
    }

    /**
     * Checks the category code against plantsType and workType with WorkMachineValidator; a
     * rejected code shows a message and leaves the list open for another choice, and an accepted
     * code opens WorkMonitorActivity with false as its last argument and closes this screen.
     */
    private void onMachineTypeSelectedForOfflineWork(MachineCategory selectedMachineType) {
        // -1 is the default for a missing extra and is what the check below treats as an invalid
        // work type.
        int plantsType = getIntent().getIntExtra("plants", -1);
        int workType = getIntent().getIntExtra("work_type", -1);
        if (plantsType == -1 || workType == -1) {
            showErrorTip("作业类型错误:" + plantsType + ":" + workType);
            finish();
        }

        WorkMachineValidator validator = new WorkMachineValidator(plantsType, workType);
        if (!validator.validateMachine(selectedMachineType.getCategoryCode())) {
            showErrorTip("农机类型错误，请选择符合作业类型的农机");
            return;
        }
        WorkMonitorActivity.launchOfflineWork(this, selectedMachineType, plantsType, workType, false);
        finish();
    }
}
