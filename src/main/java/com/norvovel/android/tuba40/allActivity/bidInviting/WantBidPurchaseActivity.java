/*
 * Screen for entering a bid on a purchase demand, either new or editing an existing quote,
 * depending on whether the intent carries a parcelable under BID_DETAILS. initView reads the
 * demand id, name and category from that parcelable or from plain extras, adapts the component
 * field to the category, and fills the list through initListView. The add button checks the brand,
 * component, spec and price fields and turns them into a WantBidPurchaseBean row. The done button
 * encodes the rows that have no id into one string and hands it to the presenter, which calls back
 * addPurchaseBidSuc or updateMatBidPriceSuc. Removed rows that carry a server id are collected in
 * delPriceIds for the update call.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseMatDemandBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.WantBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.BidPriceUpdateSucEvent;
import com.norvovel.android.tuba40.eventbean.PurchaseBidSucEvent;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.dialog.ChemicalFertilizerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：投标
 */
public class WantBidPurchaseActivity extends BaseActivity<WantBidPurchasePresenter> implements WantBidPurchaseView {


    /**
     * Request codes for SelectUnitActivity; onActivityResult uses them to tell a brand pick from a
     * spec pick, so the two values must differ.
     */
    public static final int REQUEST_CODE_UNIT_BRAND = 44;
    public static final int REQUEST_CODE_UNIT_SPECIFICAT = 55;

    @BindView(R.id.act_want_bid_purchase_lv)
    ListView act_want_bid_purchase_lv;
    @BindView(R.id.want_bid_purchase_tv_brand)
    TextView mWantBidPurchaseTvBrand;
    @BindView(R.id.want_bid_purchase_lr_varieties)
    LinearLayout want_bid_purchase_lr_varieties;

    /**
     * Component entry: typed by hand for pesticides, and filled by the ratio dialog for
     * fertilizer, where initView makes it non-focusable.
     */
    @BindView(R.id.want_bid_purchase_tv_varieties)
    EditText mWantBidPurchaseTvVarieties;
    @BindView(R.id.want_bid_purchase_tv_specifications)
    TextView mWantBidPurchaseTvSpecifications;
    @BindView(R.id.want_bid_purchase_ed_price)
    EditText mWantBidPurchaseEdPrice;

    //肥料成分氮磷钾配比
    private String dan_lin_jia;

    /**
     * Rows shown in the list; rows loaded from bidDetails keep their server id, rows added on
     * screen have none, and the done handler sends only the latter.
     */
    private List<WantBidPurchaseBean> mLvData;
    private CommonAdapter<WantBidPurchaseBean> mLvAdapter;
    /**
     * Row index captured when a delete button is tapped, read later by the shared confirm listener
     * when the user confirms.
     */
    private int mDeletePos;
    /**
     * Created on the first delete tap and reused afterwards, so its confirm listener reads
     * mDeletePos rather than a captured position.
     */
    private PromptDialog mDeleteDialog;

    /**
     * 传过来用于判断编辑报价和新增投标
     */
    public static final String BID_DETAILS = "bid_details";
    /**
     * 默认公开
     */
    private String openMode = "OPEN";
    /**
     * Demand fields from the bundle; category selects fertilizer or pesticide handling in initView
     * and onClick and is also passed on to SelectUnitActivity.
     */
    private String demand_id;
    private String name;
    private String category;
    /**
     * list_name and list_category are only logged here; in edit mode both are set to empty
     * strings.
     */
    private String list_name;
    private String list_category;
    /**
     * Non-null only in edit mode; its presence switches the title, the initial rows and which
     * presenter call the done button makes.
     */
    private OwnQuoteDetailsPurchaseBean bidDetails;
    /**
     * 删除的报价id,用逗号隔开
     */
    private String delPriceIds = null;

    @BindView(R.id.want_bid_purchase_lr_brand)
    LinearLayout mWantBidPurchaseLrBrand;
    @BindView(R.id.want_bid_purchase_lr_specifications)
    LinearLayout mWantBidPurchaseLrSpecifications;
    /**
     * Shows the unit suffix for the price, such as 元 or 元/袋; getPriceUnit appends it to the price
     * of each new row.
     */
    @BindView(R.id.want_bid_purchase_tv_price_unit)
    TextView want_bid_purchase_tv_price_unit;


    @Override
    public void initPresenter() {
        mPresenter = new WantBidPurchasePresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_want_bid_purchase;
    }

    @Override
    public void initView() {
        setTitle();
        tv_right.setText("完成");
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no demand to bid on, so the screen closes before any field is
        // read.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        // Edit mode takes the demand from the parcelable's mat demand, and initListView later
        // starts the list with its existing prices.
        bidDetails = bundle.getParcelable(BID_DETAILS);
        if (bidDetails != null) {
            tv_title.setText("编辑报价表");
            OwnQuoteDetailsPurchaseMatDemandBean matDemand = bidDetails.getMatDemand();
            demand_id = matDemand.getId();
            name = matDemand.getName();
            category = matDemand.getCategory();
            list_name = "";
            list_category = "";
        } else {
            tv_title.setText("投标");
            demand_id = bundle.getString("demandId");
            name = bundle.getString("name");
            category = bundle.getString("category");
            list_name = bundle.getString("name_list");
            list_category = bundle.getString("category_list");
        }
        LogUtil.eSuper(new String[]{
                "demand_id=" + demand_id
                , "name=" + name
                , "category=" + category
                , "list_name=" + list_name
                , "list_category=" + list_category
        });

        // Fertilizer components come only from the ratio dialog, so the field takes no typed
        // focus; pesticide components are typed, so the row is disabled and its drawable removed.
        if ("FERTILIZER".equals(category)) {//肥料
            mWantBidPurchaseTvVarieties.setHint("氮磷钾的配比");
            mWantBidPurchaseTvVarieties.setFocusable(false);
            mWantBidPurchaseTvVarieties.setFocusableInTouchMode(false);
        } else if ("PESTICIDES".equals(category)) {//农药
            want_bid_purchase_lr_varieties.setEnabled(false);
            mWantBidPurchaseTvVarieties.setHint("请输入农药成分");
            mWantBidPurchaseTvVarieties.setCompoundDrawables(null, null, null, null);
        }
        initListView();
        mWantBidPurchaseEdPrice.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks change the form; both request codes read the chosen text from the
        // result_unit extra.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_UNIT_BRAND://品牌
                    String brand = data.getStringExtra("result_unit");
                    mWantBidPurchaseTvBrand.setText(brand);
                    break;
                case REQUEST_CODE_UNIT_SPECIFICAT://规格
                    String specificat = data.getStringExtra("result_unit");
                    mWantBidPurchaseTvSpecifications.setText(specificat);
                    // The price unit is 元/ plus the second slash-separated piece of the spec, e.g.
                    // 50kg/袋 splits into 50kg and 袋 and gives 元/袋; a spec without a slash leaves
                    // plain 元.
                    if (specificat.contains("/")) {
                        String[] s = specificat.split("/");
                        want_bid_purchase_tv_price_unit.setText("元/" + s[1]);
                    } else {
                        want_bid_purchase_tv_price_unit.setText("元");
                    }

                    break;
            }
        }
    }


    @OnClick({R.id.want_bid_purchase_lr_brand, R.id.want_bid_purchase_lr_specifications
            , R.id.act_want_bid_purchase_tv_add
            , R.id.tv_right
            , R.id.want_bid_purchase_tv_varieties, R.id.want_bid_purchase_lr_varieties})
    public void onClick(View view) {
        // Each click builds the same base bundle for SelectUnitActivity, but only the brand and
        // spec cases use it.
        Bundle bundle = new Bundle();
        bundle.putString("biz_module", "MAT");
        bundle.putString("category", category);
        bundle.putString("service_item", name);
        bundle.putString("unit_category", "");
        switch (view.getId()) {

            case R.id.want_bid_purchase_lr_brand://品牌
                bundle.putString("unit_type", "品牌");
                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_UNIT_BRAND);
                break;
            case R.id.want_bid_purchase_lr_specifications://规格
                bundle.putString("unit_type", "规格");
                startActivityForResult(SelectUnitActivity.class, bundle, REQUEST_CODE_UNIT_SPECIFICAT);
                break;
            // The varieties row opens the ratio dialog for any category, though initView disables
            // that row for pesticides; tapping the text field itself opens it only for fertilizer.
            case R.id.want_bid_purchase_lr_varieties://品种 农药  肥料
                initChemicalDialog();
                break;
            case R.id.want_bid_purchase_tv_varieties://品种 农药  肥料
                if ("FERTILIZER".equals(category)) {//肥料
                    initChemicalDialog();
                }
                break;
            // Checks run in the order brand, component, spec, price, and the first failure shows a
            // toast and returns with the form unchanged.
            case R.id.act_want_bid_purchase_tv_add://添加
                String brand = mWantBidPurchaseTvBrand.getText().toString();
                String varieties = mWantBidPurchaseTvVarieties.getText().toString();
                String specifications = mWantBidPurchaseTvSpecifications.getText().toString();
                String price = mWantBidPurchaseEdPrice.getText().toString();
                if (StringUtils.isEmpty(brand)) {
                    showShortToast("请选择品牌");
                    return;
                }
                // For fertilizer an empty field sets the ratio to 无 instead of blocking; otherwise
                // dan_lin_jia holds whatever the dialog last returned.
                if (category.equals("FERTILIZER")) {//肥料
                    if (StringUtils.isEmpty(varieties)) {
                        dan_lin_jia = "无";
                    }
                } else if (category.equals("PESTICIDES")) {//农药
                    if (StringUtils.isEmpty(varieties)) {
                        showShortToast("请输入农药成分");
                        return;
                    }
                }


                if (StringUtils.isEmpty(specifications)) {
                    showShortToast("请选择规格");
                    return;
                }
                if (StringUtils.isEmpty(price)) {
                    showShortToast("请输入单价");
                    return;
                }
                // A leading dot is rejected first; parseFloat then catches zero values such as 0
                // or 0.00.
                if (price.startsWith(".")) {
                    showShortToast("单价格式不对");
                    return;
                }
                if (Float.parseFloat(price) == 0) {
                    showShortToast("单价要大于0");
                    return;
                }
                WantBidPurchaseBean bean = new WantBidPurchaseBean();
                bean.setBrand(brand);
                if (category.equals("FERTILIZER")) {//肥料
                    bean.setComponent(dan_lin_jia);
                } else if (category.equals("PESTICIDES")) {//农药
                    bean.setComponent(varieties);
                }
                // The stored price joins the typed number and the unit label, e.g. 12.5 and 元/袋
                // give 12.5元/袋; the done handler splits them apart again.
                bean.setPrice(price + getPriceUnit());
                bean.setSpecifications(specifications);

                //待添加的是否有不能重复的重复
                if (mLvData.size() > 0) {
                    for (int i = 0; i < mLvData.size(); i++) {
                        if (mLvData.get(i).isEquality(bean)) {
                            showShortToast("不能重复添加");
                            return;
                        }
                    }
                }

                mLvData.add(bean);
                mLvAdapter.notifyDataSetChanged();
                //重置状态
                mWantBidPurchaseTvBrand.setText("");
                mWantBidPurchaseTvVarieties.setText("");
                mWantBidPurchaseTvSpecifications.setText("");
                mWantBidPurchaseEdPrice.setText("");
                break;
            // An empty list blocks submission; otherwise rows with an id, which came from the
            // existing quote, are skipped and the rest are encoded into one string.
            case R.id.tv_right://完成
                if (mLvData.size() == 0) {
                    ToastUitl.showShort(MyApp.getAppContext(), "请先添加投标");
                    return;
                }
                StringBuffer stringBuffer = new StringBuffer();
                int size = mLvData.size();
                for (int i = 0; i < size; i++) {
                    WantBidPurchaseBean priceListBean = mLvData.get(i);
                    String price_ = priceListBean.getPrice();
                    StringBuffer stringBuffer1 = new StringBuffer();
                    //只要新增的
                    if (!StringUtils.isEmpty(price_) && StringUtils.isEmpty(priceListBean.getId())) {
                        // Keeps only digits and dots from the row's price, so 12.5元/袋 yields 12.5.
                        char[] chars = price_.toCharArray();
                        for (int t = 0; t < chars.length; t++) {
                            if ("0123456789.".indexOf(chars[t]) != -1) {
                                stringBuffer1.append(chars[t]);
                            }
                        }
                        // Each entry is brand-component-spec-price-unit, and entries are joined by
                        // commas, for example "A-无-50kg/袋-12.5-元/袋". The unit comes from the
                        // row's own price text.
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(priceListBean.getBrand());
                        stringBuffer.append("-");
                        stringBuffer.append(priceListBean.getComponent());
                        stringBuffer.append("-");
                        stringBuffer.append(priceListBean.getSpecifications());
                        stringBuffer.append("-");
                        stringBuffer.append(stringBuffer1.toString());
                        stringBuffer.append("-");
                        // Removes the leading run of digits and dots, so 12.5元/袋 leaves 元/袋.
                        stringBuffer.append(price_.replaceFirst("^[0-9.]*", ""));
                    }
                }

                // Edit mode sends the new rows and the delete id list against the quote id, with
                // null for updated prices, and the encoded string may be empty when only deletions
                // were made; new-bid mode sends the rows with the demand id and openMode.
                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                if (bidDetails != null) {//编辑
                    mPresenter.updateMatBidPrice(userId, bidDetails.getId(), stringBuffer.toString(), null, delPriceIds);
                } else {//新增投标
                    mPresenter.addPurchaseBid(demand_id, userId, openMode, stringBuffer.toString());
                }
                break;
        }

    }

    /**
     * Copies each existing price of the quote into a row that keeps its id, joining price and unit
     * as the add path does, then binds the list to an adapter whose rows each carry a delete
     * button.
     */
    private void initListView() {
        mLvData = new ArrayList<>();
        //编辑
        if (bidDetails != null) {
            List<YangBidPricesBean> matPrices = bidDetails.getBidPrices();
            if (matPrices != null) {
                for (int i = 0; i < matPrices.size(); i++) {
                    YangBidPricesBean priceListBean = matPrices.get(i);
                    WantBidPurchaseBean bean = new WantBidPurchaseBean();
                    bean.setBrand(priceListBean.getBrand());
                    bean.setComponent(priceListBean.getComponent());
                    bean.setPrice(priceListBean.getPrice() + priceListBean.getPriceUnit());
                    bean.setSpecifications(priceListBean.getSpec());
                    //设置id
                    bean.setId(priceListBean.getId());
                    mLvData.add(bean);
                }
            }
        }
        // Each row shows brand, component, spec and the joined price text, and wires its delete
        // button to the shared confirm dialog.
        mLvAdapter = new CommonAdapter<WantBidPurchaseBean>(mContext, mLvData, R.layout.act_want_bid_purchase_item) {
            @Override
            public void convert(final ViewHolder holder, WantBidPurchaseBean wantBidSaleBean) {
                TextView item_want_bid_purchase_tv_brand = holder.getView(R.id.item_want_bid_purchase_tv_brand);
                TextView item_want_bid_purchase_tv_component = holder.getView(R.id.item_want_bid_purchase_tv_component);
                TextView item_want_bid_purchase_tv_specification = holder.getView(R.id.item_want_bid_purchase_tv_specification);
                TextView item_want_bid_purchase_tv_company = holder.getView(R.id.item_want_bid_purchase_tv_company);
                TextView item_want_bid_purchase_tv_price = holder.getView(R.id.item_want_bid_purchase_tv_price);
                TextView item_want_bid_purchase_tv_delete = holder.getView(R.id.item_want_bid_purchase_tv_delete);
                item_want_bid_purchase_tv_brand.setText(wantBidSaleBean.getBrand());
                item_want_bid_purchase_tv_component.setText(wantBidSaleBean.getComponent());
                item_want_bid_purchase_tv_specification.setText(wantBidSaleBean.getSpecifications());
                item_want_bid_purchase_tv_price.setText(wantBidSaleBean.getPrice());
                item_want_bid_purchase_tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //listview删除
                        mDeletePos = holder.getPosition();
                        // The dialog and its listener are made once; later taps only update
                        // mDeletePos before showing it.
                        if (mDeleteDialog == null) {
                            mDeleteDialog = new PromptDialog(mContext, "是否删除？");
                            mDeleteDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    //从listview中删除
                                    //加入删除id串
                                    String beanId = mLvData.get(mDeletePos).getId();
                                    // Only rows with a server id are recorded for deletion,
                                    // appended comma-separated, e.g. ids 7 then 9 give 7,9; rows
                                    // added on screen just leave the list.
                                    if (!StringUtils.isEmpty(beanId)) {
                                        if (StringUtils.isEmpty(delPriceIds)) {
                                            delPriceIds = beanId;
                                        } else {
                                            delPriceIds = delPriceIds + "," + beanId;
                                        }
                                    }
                                    mLvData.remove(mDeletePos);
                                    mLvAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        mDeleteDialog.show();
                    }
                });
            }
        };
        act_want_bid_purchase_lv.setAdapter(mLvAdapter);

    }


    /**
     * 肥料成分氮磷钾配比
     */
    private void initChemicalDialog() {
        ChemicalFertilizerDialog dialog = new ChemicalFertilizerDialog(mContext);
        dialog.setOnClickConfirmListener(new ChemicalFertilizerDialog.OnClickConfirmListener() {
            @Override
            public void onChemicalValue(String value) {
                // The dialog result is kept in dan_lin_jia, which becomes the fertilizer component
                // on add, and is also shown in the field.
                dan_lin_jia = value;
                mWantBidPurchaseTvVarieties.setText(value);
            }
        });
        dialog.show();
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
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    /**
     * After a new bid succeeds, listeners are told through EventBus, the quote detail screen opens
     * with the returned id, and this screen closes with RESULT_OK.
     */
    @Override
    public void addPurchaseBidSuc(String quote_id) {
        ToastUitl.showShort(MyApp.getAppContext(), "投标成功");
        EventBus.getDefault().post(new PurchaseBidSucEvent());
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", quote_id);
        startActivity(QuoteDetailsPurchaseActivity.class, bundle);
        setResult(RESULT_OK);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updateMatBidPriceSuc() {
        showShortToast("修改成功");
        EventBus.getDefault().post(new BidPriceUpdateSucEvent());
        finish();
        fininshActivityAnim();
    }


    /**
     * Trimmed unit label such as 元 or 元/袋, appended to each added price.
     */
    private String getPriceUnit() {
        return want_bid_purchase_tv_price_unit.getText().toString().trim();
    }

}
