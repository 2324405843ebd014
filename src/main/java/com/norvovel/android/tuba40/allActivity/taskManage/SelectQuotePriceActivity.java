/*
 * Lets the user pick rows from a quote's price list, enter quantities, and then pay the buyer
 * deposit for a contract. initView reads the launch extras, sets up the list and asks the
 * presenter for the price list. queryQuotePriceListSuc loads the ratios and rows, and each
 * checkbox toggle or quantity edit recalculates the totals into the summary TextViews. Those
 * TextViews are the shared state: the pay click, payDeposit and updateContractContentSuc read
 * their text rather than recomputing it. The flag extra switches between a choosing mode and an
 * update mode, in which signed rows come preselected and cannot be toggled.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.QueryQuotePriceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangRatioBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CashierInputFilter;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description ：选择报价价格
 */
public class SelectQuotePriceActivity extends BaseActivity<SelectQuotePricePresenter> implements SelectQuotePriceView {
    /**
     * Extra keys shared by getBundle, which writes them, and initView, which reads them back.
     */
    public static final String CONTRACT_FLAG = "contract_flag";
    public static final String QUOTE_ID = "quote_id";
    public static final String CONTRACT_ID = "contract_id";
    public static final String DEMAND_DPST_CODE = "demand_dpst_code";
    /**
     * Values expected for the contract_flag extra; any other value, or none, matches neither mode
     * check.
     */
    public static final String CHOOSE_BID = "choose_bid";
    public static final String UPDATE_BID = "update_bid";

    @BindView(R.id.act_select_quote_price_component)
    TextView act_select_quote_price_component;       //成分
    @BindView(R.id.act_select_quote_price_num)
    TextView act_select_quote_price_num;             // 数量
    @BindView(R.id.act_select_quote_price_unit)
    TextView act_select_quote_price_unit;            // 单位
    @BindView(R.id.act_select_quote_price_total)
    TextView act_select_quote_price_total;           // 交易金额
    @BindView(R.id.act_select_quote_price_rv)
    RecyclerView act_select_quote_price_rv;          // RecyclerView
    @BindView(R.id.act_select_quote_price_buyer_money)
    TextView act_select_quote_price_buyer_money;     // 买方保证金
    @BindView(R.id.act_select_quote_price_seller_money)
    TextView act_select_quote_price_seller_money;     // 卖方保证金

    private MyAdapter mRvAdapter;
    private String contractFlag;
    private String quoteId;
    private String contractId;
    private String demandDpstCode;
    /**
     * Multiplied with the trading total to give the buyer deposit. It stays 0 unless the server
     * sends a non-empty value, and then the deposit shows 0.00 and the pay click only shows a
     * prompt.
     */
    private double demandRatio = 0.00;   //保证金基数交易比例
    /**
     * Multiplied with the trading total to give the seller deposit; it keeps the same default of 0
     * when the server omits it.
     */
    private double quoteRatio = 0.00;

    /**
     * Packs the four launch values under the keys above; contractFlag must equal CHOOSE_BID or
     * UPDATE_BID for a mode-specific title and behaviour.
     */
    public static Bundle getBundle(String contractFlag, String quoteId, String contractId, String demandDpstCode) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTRACT_FLAG, contractFlag);
        bundle.putString(QUOTE_ID, quoteId);
        bundle.putString(CONTRACT_ID, contractId);
        bundle.putString(DEMAND_DPST_CODE, demandDpstCode);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_quote_price;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectQuotePricePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择报价价格");

        // Without extras there is no quote to load, so the screen closes before the adapter is
        // created and no request is sent.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        contractFlag = bundle.getString(CONTRACT_FLAG);
        quoteId = bundle.getString(QUOTE_ID);
        contractId = bundle.getString(CONTRACT_ID);
        demandDpstCode = bundle.getString(DEMAND_DPST_CODE);
        LogUtil.eSuper("contractFlag=" + contractFlag + "  quoteId=" + quoteId + "  contractId=" + contractId + "  demandDpstCode=" + demandDpstCode);

        // Choose mode keeps the default title, and so does a flag that matches neither constant.
        if (isChooseBid()) {  // 选择中标
            tv_title.setText("选择报价价格");
        } else if (isUpdateBid()) {  //修改报价
            tv_title.setText("修改报价");
        }

        mRvAdapter = new MyAdapter(mContext);
        act_select_quote_price_rv.setLayoutManager(new LinearLayoutManager(mContext));
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(mContext, R.color.line_color_background), StringUtils.Dp2Px(mContext, 0.5f), 0, 0);
        dividerDecoration.setDrawLastItem(true); // 是否绘制最后一个分割线
        act_select_quote_price_rv.addItemDecoration(dividerDecoration);
        act_select_quote_price_rv.setAdapter(mRvAdapter);

        requestData();
    }

    @OnClick({R.id.act_select_quote_price_pay_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_select_quote_price_pay_deposit:     //pay deposit
                // Reads the deposit text formatted by refreshDisplayData instead of recomputing
                // it, so either a zero total or a zero demand ratio leads to the prompt.
                if (Double.parseDouble(getBuyerMoney()) == 0) {
                    showShortToast("请选择产品并输入数量");
                } else {
                    payDeposit();
                }
                break;
            default:
                break;
        }
    }

    /* 网络请求数据  */
    private void requestData() {
        // With no quote id no request is made, and the list stays empty.
        if (quoteId != null) {
            mPresenter.queryQuotePriceList(quoteId);
        }
    }

    /* pay deposit 修改合同内容  */
    private void payDeposit() {
        // Builds one entry per selected row that has a quantity, as id-num-priceUnit-version,
        // joined by commas; rows with id 7, num 30, version 2 and id 9, num 10, version 1 sharing
        // unit U give 7-30-U-2,9-10-U-1.
        StringBuffer prices = new StringBuffer();
        List<YangBidPricesBean> allData = mRvAdapter.getAllData();
        for (int i = 0; i < allData.size(); i++) {
            YangBidPricesBean bidPricesBean = allData.get(i);
            if (bidPricesBean.getIsSelect() && !StringUtils.isEmpty(bidPricesBean.getNum())) {
                if (prices.length() != 0) {
                    prices.append(",");
                }
                prices.append(bidPricesBean.getId());
                prices.append("-");
                prices.append(bidPricesBean.getNum());
                prices.append("-");
                prices.append(bidPricesBean.getPriceUnit());
                prices.append("-");
                prices.append(bidPricesBean.getVersion());
            }
        }
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // Only the contract id, the user id, the summary fields and the price string carry values;
        // each delivery and address argument is null. The summary values are the formatted display
        // strings, such as 3995.00.
        mPresenter.updateContractContent(this.contractId, userId, null, null, null, null, null, null, null, null, null, null, null, getNum(), getUnit(), getTotal(), getBuyerMoney(), getSellerMoney(), prices.toString(), null);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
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
    public void queryQuotePriceListSuc(QueryQuotePriceBean bean) {
        // Ratios arrive as strings; an absent ratio object or an empty value keeps the previous
        // ratio.
        YangRatioBean ratio = bean.getRatio();
        if (ratio != null) {
            String basicDepositScale = ratio.getMAT_DEMAND_BASE_DEPOSIT_RATIO();   //保证金基数交易比例（交易金额 * 比例）
            if (!StringUtils.isEmpty(basicDepositScale)) {
                this.demandRatio = Double.parseDouble(basicDepositScale);
            }
            String depositBasicTransactionPercentage = ratio.getMAT_BID_BASE_DEPOSIT_RATIO();
            if (!StringUtils.isEmpty(depositBasicTransactionPercentage)) {
                this.quoteRatio = Double.parseDouble(depositBasicTransactionPercentage);
            }
        }

        // Clearing first makes a repeated response replace the rows rather than append to them.
        mRvAdapter.clear();
        // In update mode each signed row is marked selected and its quantity field is seeded from
        // the signed quantity, so the totals reflect the existing contract.
        if (isUpdateBid()) { // 更新所有数据，把签约的数据显示出来
            List<YangBidPricesBean> prices = bean.getPrices();
            if (prices != null && prices.size() > 0) {
                for (int i = 0; i < prices.size(); i++) {
                    YangBidPricesBean bidPriceBean = prices.get(i);
                    if ("YES".equals(bidPriceBean.getIsSigned())) {
                        bidPriceBean.setIsSelect(true);
                        bidPriceBean.setNum(bidPriceBean.getQuantity());
                    }
                }
                mRvAdapter.addAll(prices);
            }
        } else {
            mRvAdapter.addAll(bean.getPrices());
        }

        // 成分与单位取自第一条报价，没有报价时不显示
        if (bean.getPrices() != null && !bean.getPrices().isEmpty()) {
            String component = bean.getPrices().get(0).getComponent();
            String componentUnit = "";
            // A component containing a colon, such as 15:15:15, gets the 氮:磷:钾 label; any other
            // value, including an empty one, gets the active-ingredient label.
            if (!StringUtils.isEmpty(component) && component.contains(":"))
                componentUnit = "(氮:磷:钾)";
            else componentUnit = "(有效成分)";
            act_select_quote_price_component.setText(componentUnit);
            // Removes 元/ from the first row's price unit, so 元/吨 shows as 吨.
            act_select_quote_price_unit.setText(bean.getPrices().get(0).getPriceUnit().replaceAll("元/", ""));
        }
        // Only update mode has preselected rows, so only it needs totals on load; in choose mode
        // the totals appear after the first toggle or edit.
        if (isUpdateBid()) {  //刷新tv显示
            refreshDisplayData();
        }
    }

    @Override
    public void updateContractContentSuc() {
        // Posts the event before leaving so other screens can refresh. It then opens payment with
        // the buyer deposit exactly as displayed and finishes this screen.
        EventBus.getDefault().post(new CommonEvent("SUC_UPDATE_CONTRACT_CONTENT"));
        startActivity(OrderPayActivity.class, OrderPayActivity.getBundle("pay_purchase_margin", contractId, demandDpstCode, getBuyerMoney()));
        finish();
        fininshActivityAnim();
    }

    /* 刷新UI */
    private void refreshDisplayData() {
        // Quantities may be whole or decimal numbers. Example: 30 at 100.5 plus 10 at 98 gives a
        // total of 3995.00. With a demand ratio of 0.1 the buyer deposit is 399.50.
        double totalPrice = 0.00;
        // Quantities are summed as BigDecimal so the displayed count carries no floating-point
        // noise: 30.50 plus 10 prints as 40.5 once trailing zeros are stripped. Prices and the
        // money total use double and are rounded to two places only for display.
        BigDecimal totalNum = BigDecimal.ZERO;
        List<YangBidPricesBean> datas = mRvAdapter.getAllData();
        for (int i = 0; i < datas.size(); i++) {
            YangBidPricesBean priceBean = datas.get(i);
            // Unselected rows, and selected rows with an empty quantity, add nothing.
            if (priceBean.getIsSelect() && !StringUtils.isEmpty(priceBean.getNum())) {
                BigDecimal num = new BigDecimal(priceBean.getNum());
                totalNum = totalNum.add(num);

                double price = Double.parseDouble(priceBean.getPrice());
                totalPrice += num.doubleValue() * price;
            }
        }
        act_select_quote_price_num.setText(totalNum.stripTrailingZeros().toPlainString());
        act_select_quote_price_total.setText(StringUtils.getDoublePrecision("" + totalPrice, "0.00"));

        double buyerMoney = totalPrice * demandRatio;
        act_select_quote_price_buyer_money.setText(StringUtils.getDoublePrecision("" + buyerMoney, "0.00"));

        // With a quote ratio of 0.05, a 3995.00 total gives a seller deposit of 199.75.
        double sellerMoney = totalPrice * quoteRatio;
        act_select_quote_price_seller_money.setText(StringUtils.getDoublePrecision("" + sellerMoney, "0.00"));
    }

    /**
     * These getters return the summary text exactly as shown, which is what payDeposit sends and
     * what the pay click tests.
     */
    private String getNum() {
        return act_select_quote_price_num.getText().toString().trim();
    }

    private String getUnit() {
        return act_select_quote_price_unit.getText().toString().trim();
    }

    private String getTotal() {
        return act_select_quote_price_total.getText().toString().trim();
    }

    private String getBuyerMoney() {
        return act_select_quote_price_buyer_money.getText().toString().trim();
    }

    private String getSellerMoney() {
        return act_select_quote_price_seller_money.getText().toString().trim();
    }

    /* 选择中标 */
    private boolean isChooseBid() {
        // Comparing from the constant side gives false for a null flag instead of throwing.
        return CHOOSE_BID.equals(contractFlag);
    }

    /* 修改报价 */
    private boolean isUpdateBid() {
        return UPDATE_BID.equals(contractFlag);
    }

    /**
     * Every row uses MyHolder, which reads and writes this adapter's data and calls the activity's
     * refresh.
     */
    private class MyAdapter extends RecyclerArrayAdapter<YangBidPricesBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.act_select_quote_price_item);
        }
    }

    public class MyHolder extends BaseViewHolder<YangBidPricesBean> {
        private LinearLayout act_select_quote_price_item_cb_linear;
        private CheckBox act_select_quote_price_item_cb;
        private TextView act_select_quote_price_item_brand;            // 品牌
        private TextView act_select_quote_price_item_component;        // 成分
        private TextView act_select_quote_price_item_price;            // 单价
        private EditText act_select_quote_price_item_num;              // 数量

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);
            act_select_quote_price_item_cb_linear = $(R.id.act_select_quote_price_item_cb_linear);
            act_select_quote_price_item_cb = $(R.id.act_select_quote_price_item_cb);
            act_select_quote_price_item_brand = $(R.id.act_select_quote_price_item_brand);
            act_select_quote_price_item_component = $(R.id.act_select_quote_price_item_component);
            act_select_quote_price_item_price = $(R.id.act_select_quote_price_item_price);
            act_select_quote_price_item_num = $(R.id.act_select_quote_price_item_num);
        }

        @Override
        public void setData(final YangBidPricesBean bean) {
            super.setData(bean);
            act_select_quote_price_item_cb_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows shown in update mode stay fixed to the signed selection.
                    if (isUpdateBid()) return;   //回显的数据点击无效

                    // Toggles the bean in the adapter's list by data position, then rebinds all
                    // rows so the checkbox shows the new state, and recomputes the totals.
                    YangBidPricesBean yangBidPricesBean = mRvAdapter.getAllData().get(getDataPosition());
                    yangBidPricesBean.setIsSelect(!yangBidPricesBean.getIsSelect());
                    mRvAdapter.notifyDataSetChanged();
                    refreshDisplayData();  //刷新UI显示
                }
            });
            act_select_quote_price_item_cb.setChecked(bean.getIsSelect());
            act_select_quote_price_item_brand.setText(bean.getBrand());
            act_select_quote_price_item_component.setText(bean.getComponent());
            act_select_quote_price_item_price.setText(bean.getPrice() + bean.getPriceUnit());

            act_select_quote_price_item_num.setFilters(new InputFilter[]{new CashierInputFilter()});
            act_select_quote_price_item_num.setText(bean.getNum());
            // Puts the cursor at the end of the restored quantity.
            act_select_quote_price_item_num.setSelection(act_select_quote_price_item_num.length());
            act_select_quote_price_item_num.addTextChangedListener(mTextWatcher);
        }

        private TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the typed quantity into the bean at this holder's position and recomputes
                // the totals, so the summary follows each keystroke; an emptied field gives that
                // row no quantity.
                YangBidPricesBean yangBidPricesBean = mRvAdapter.getAllData().get(getPosition());
                yangBidPricesBean.setNum(s.toString());
                refreshDisplayData();  //刷新UI显示
            }
        };
    }
}
