/*
 * Shows one bid's contract, lets the user pick quoted products and quantities, and submits the
 * filled contract before moving on to the deposit payment screen. initView reads the flag, bid id
 * and deposit code from the intent extras, locks some fields for certain flags, sets up the price
 * list and the date dialog, then asks the presenter for the contract details.
 * getContractDetailsSuc keeps the detail bean and the two deposit ratios, fills the header views
 * and loads the quoted prices into the adapter. Each row tap or quantity edit updates that row's
 * bean and calls refreshDisplayData, which recomputes the totals from every selected row. The
 * pay-deposit button reads those totals back from the text views, and payDeposit sends them to the
 * presenter; its success callback opens the payment screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.InstallmentActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectAddressActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.InstallmentBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ContractDetailsDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangRatioBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CashierInputFilter;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen that acts as the SignContractView for its presenter: the presenter reports loading,
 * errors, the loaded contract details and a successful update through the overridden view methods
 * below.
 */
public class SignContractActivity extends BaseActivity<SignContractPresenter> implements SignContractView {

    /**
     * 是否是空白合约
     */
    public static final String IS_BLANK = "is_blank";

    /**
     * 是否是修改合约
     */
    public static final String IS_CHANGE = "is_change";

    /**
     * 打开合约的识别
     */
    public static final String CONTRACT_FLAG = "contract_flag";

    /**
     * Extra key for the bid id; initView reads it and getContract passes it to the presenter to
     * load the contract.
     */
    public static final  String BID_ID = "bid_id";

    /**
     * Extra key for the deposit code; it is not used on this screen and is passed unchanged to the
     * payment screen after a successful update.
     */
    public static final String DEMAND_DPST_CODE = "demand_dpst_code";


    @BindView(R.id.act_sign_contract_category)
    TextView act_sign_contract_category;
    @BindView(R.id.act_sign_contract_product_name)
    TextView act_sign_contract_product_name;
    @BindView(R.id.act_sign_contract_pay_mode)
    TextView act_sign_contract_pay_mode;
    @BindView(R.id.act_sign_contract_divided_mode)
    TextView act_sign_contract_divided_mode;
    @BindView(R.id.act_sign_contract_divided_mode_arrow)
    ImageView act_sign_contract_divided_mode_arrow;
    @BindView(R.id.act_sign_contract_delivery_time_start)
    TextView act_sign_contract_delivery_time_start;
    @BindView(R.id.act_sign_contract_delivery_time_end)
    TextView act_sign_contract_delivery_time_end;
    @BindView(R.id.act_sign_contract_delivery_time_arrow)
    ImageView act_sign_contract_delivery_time_arrow;
    @BindView(R.id.act_sign_contract_delivery_address)
    TextView act_sign_contract_delivery_address;
    @BindView(R.id.act_sign_contract_delivery_address_arrow)
    ImageView act_sign_contract_delivery_address_arrow;
    @BindView(R.id.act_sign_contract_component)
    TextView act_sign_contract_component;
    @BindView(R.id.act_sign_contract_num)
    TextView act_sign_contract_num;
    @BindView(R.id.act_sign_contract_num_unit)
    TextView act_sign_contract_num_unit;
    @BindView(R.id.act_sign_contract_total)
    TextView act_sign_contract_total;
    /**
     * The buyer and seller deposit views double as state: getBuyerMoney and getSellerMoney read
     * their text back, so whatever is displayed here is what gets submitted and checked.
     */
    @BindView(R.id.act_sign_contract_buyer_money)
    TextView act_sign_contract_buyer_money;
    @BindView(R.id.act_sign_contract_seller_money)
    TextView act_sign_contract_seller_money;
    @BindView(R.id.act_sign_contract_rv)
    RecyclerView act_sign_contract_rv;
    /**
     * Shows the contract's extra terms; it is disabled for the change and sign flags, and its
     * trimmed text is sent as the terms on submit.
     */
    @BindView(R.id.act_sign_contract_terms)
    EditText act_sign_contract_terms;


    /**
     * One dialog serves both delivery date fields; timeFlag, set in onClick just before show,
     * decides which field receives the picked time.
     */
    private SelectTimeDialog mSelectTimeDialog;
    /**
     * The adapter's data list is the shared state for the quoted products: row clicks and edits
     * write into its beans, and refreshDisplayData and payDeposit read them back.
     */
    private MyAdapter mRvAdapter;

    // 0  起始时间  1  截至时间
    private int timeFlag;

    /**
     * Request codes that onActivityResult matches to tell the installment result from the address
     * result.
     */
    private final int REQUEST_CODE_DIVIDED = 11;
    private final int REQUEST_CODE_ADDRESS = 22;

    /**
     * Null until the installment screen returns a result; while it is null, payDeposit sends null
     * for the installment plan.
     */
    private InstallmentBean installmentBean;//分期型信息
    /**
     * Null until an address is picked; while it is null, every address field in the update request
     * is sent as null.
     */
    private SelectAddressBean addressBean = null;// 选择的地址信息

    private String contractFlag;
    private String bidId;

    private String demandDpstCode;// 定金凭证码

    /**
     * Set in getContractDetailsSuc; payDeposit and updateContractContentSuc use its id, so both
     * rely on the details having loaded first.
     */
    private ContractDetailsDetailBean detailsBean;// 合约详情

    /**
     * Both ratios start at 0, so the deposits show 0.00 until the response supplies ratios; with a
     * total of 2000 and a ratio of 0.1 the deposit is 200.00.
     */
    private double demandRatio;//1吨 10%  即0.1
    private double quoteRatio;//1吨 10%  即0.1

    /**
     * Builds the extras for starting this screen; the keys match the ones initView reads back.
     */
    public static Bundle getBundle(String contractFlag, String bidId, String demandDpstCode) {
        Bundle bundle = new Bundle();
        bundle.putString(CONTRACT_FLAG, contractFlag);
        bundle.putString(BID_ID, bidId);
        bundle.putString(DEMAND_DPST_CODE, demandDpstCode);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_sign_contract;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignContractPresenter(this);
    }

    /**
     * Order matters: the title, the extras and the flag-based locking come first, then the list
     * and the dialog, and the details request comes last so the adapter exists when its callback
     * fills it.
     */
    @Override
    public void initView() {
        setTitle();

        // Without extras the three fields stay null, and getContract then asks for details with a
        // null bid id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            contractFlag = bundle.getString(CONTRACT_FLAG);
            bidId = bundle.getString(BID_ID);
            demandDpstCode = bundle.getString(DEMAND_DPST_CODE);
        }

        LogUtil.eSuper("contractFlag=" + contractFlag + "  bidId=" + bidId + "  demandDpstCode=" + demandDpstCode);

        // The flag sets the title. Both the change flag and the sign flag make the installment,
        // delivery date, address and terms fields non-clickable and hide their arrows, so those
        // values stay as loaded.
        if (IS_BLANK.equals(contractFlag)) {
            tv_title.setText("签订合约");
        } else if (IS_CHANGE.equals(contractFlag)) {
            tv_title.setText("修改合约");

            //不能修改的信息
            act_sign_contract_divided_mode.setClickable(false);
            act_sign_contract_divided_mode_arrow.setVisibility(View.GONE);
            act_sign_contract_delivery_time_start.setClickable(false);
            act_sign_contract_delivery_time_end.setClickable(false);
            act_sign_contract_delivery_time_arrow.setVisibility(View.GONE);
            act_sign_contract_delivery_address.setClickable(false);
            act_sign_contract_delivery_address_arrow.setVisibility(View.GONE);
            act_sign_contract_terms.setEnabled(false);
            act_sign_contract_terms.setClickable(false);

        } else if ("SignContractActivity.IS_PAY".equals(contractFlag)) {

        } else if ("SignContractActivity.IS_SIGN".equals(contractFlag)) {

            //不能签订修改的信息
            act_sign_contract_divided_mode.setClickable(false);
            act_sign_contract_divided_mode_arrow.setVisibility(View.GONE);
            act_sign_contract_delivery_time_start.setClickable(false);
            act_sign_contract_delivery_time_end.setClickable(false);
            act_sign_contract_delivery_time_arrow.setVisibility(View.GONE);
            act_sign_contract_delivery_address.setClickable(false);
            act_sign_contract_delivery_address_arrow.setVisibility(View.GONE);
            act_sign_contract_terms.setEnabled(false);
            act_sign_contract_terms.setClickable(false);
        }

        // The list measures itself from its content and has nested scrolling turned off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        act_sign_contract_rv.setLayoutManager(linearLayoutManager);
        act_sign_contract_rv.setHasFixedSize(true);
        act_sign_contract_rv.setNestedScrollingEnabled(false);
        // Rows are split by a divider half a dp thick, with none drawn after the last row.
        int p1 = StringUtils.Dp2Px(mContext, 0.5f);
        DividerDecoration decoration = new DividerDecoration(ContextCompat.getColor(mContext, R.color.line_color_background), p1, 0, 0);
        decoration.setDrawLastItem(false);
        act_sign_contract_rv.addItemDecoration(decoration);
        mRvAdapter = new MyAdapter(mContext);
        act_sign_contract_rv.setAdapter(mRvAdapter);

        // The listener writes the picked time into the start field when timeFlag is 0, into the
        // end field when it is 1, and ignores any other value.
        mSelectTimeDialog = new SelectTimeDialog(mContext, false);
        mSelectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                if (timeFlag == 0) {
                    act_sign_contract_delivery_time_start.setText(time);
                } else if (timeFlag == 1) {
                    act_sign_contract_delivery_time_end.setText(time);
                }
            }
        });

        // The response arrives in getContractDetailsSuc, or in showErrorTip on failure.
        getContract();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of a picker keeps the previous installment or
        // address.
        if (RESULT_OK == resultCode) {
            InstallmentBean temp;
            switch (requestCode) {
                case REQUEST_CODE_DIVIDED:
                    // The installment screen's "result_data" extra replaces the stored plan, and
                    // its display text replaces the installment field.
                    temp = data.getParcelableExtra("result_data");
                    installmentBean = temp;
                    act_sign_contract_divided_mode.setText(installmentBean.useShowToView());
                    break;
                case REQUEST_CODE_ADDRESS:
                    // The address is applied to the view only when the "result_address" extra is
                    // present.
                    addressBean = data.getParcelableExtra("result_address");
                    if (addressBean != null) {
                        act_sign_contract_delivery_address.setText(addressBean.getAddressStr());
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.act_sign_contract_divided_mode, R.id.act_sign_contract_delivery_time_start, R.id.act_sign_contract_delivery_time_end, R.id.act_sign_contract_delivery_address, R.id.act_sign_contract_buyer_pay_deposit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_sign_contract_divided_mode:
                // The current plan (null on the first open) goes to the installment screen under
                // "installment", so it can start from what was chosen before.
                Bundle bundle = new Bundle();
                bundle.putParcelable("installment", installmentBean);
                startActivityForResult(InstallmentActivity.class, bundle, REQUEST_CODE_DIVIDED);
                break;
            case R.id.act_sign_contract_delivery_time_start:
                timeFlag = 0;
                mSelectTimeDialog.show();
                break;
            case R.id.act_sign_contract_delivery_time_end:
                timeFlag = 1;
                mSelectTimeDialog.show();
                break;
            case R.id.act_sign_contract_delivery_address:
                startActivityForResult(SelectAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.act_sign_contract_buyer_pay_deposit:
                // The buyer deposit text is parsed as a number. It is 0 when no selected row has a
                // usable quantity, or when the demand ratio is 0; for example, with nothing
                // selected the total is 0, the text is "0.00", it parses to 0 and the toast is
                // shown.
                double buyerMoney = Double.parseDouble(getBuyerMoney());
                if (buyerMoney == 0) {
                    showShortToast("请选择产品并输入数量");
                    return;
                }
                payDeposit();
                break;
        }
    }

    /**
     * 获取合约详情
     */
    private void getContract() {
        // Loads the contract for the bid id taken from the extras.
        mPresenter.getContractDetails(bidId);
    }


    /**
     * 支付定金
     */
    private void payDeposit() {
        //选择的商品信息
        StringBuffer stringBuffer = new StringBuffer();
        List<YangBidPricesBean> bids = mRvAdapter.getAllData();

        String memo;
        for (int i = 0; i < bids.size(); i++) {
            YangBidPricesBean bean = bids.get(i);
            //选中的数据
            if (bean.getIsSelect()) {
                if (StringUtils.isEmpty(bean.getNum())) {
                    showShortToast("选中的报价必须设置数量");
                    return;
                }

                if (stringBuffer.length() != 0) {
                    stringBuffer.append(",");
                }

                // Each entry is id-quantity-unit-version, with "元/" removed from the price unit;
                // id 5, quantity 2.5, unit "元/吨" and version 1 give "5-2.5-吨-1".
                memo = bean.getId() + "-" + bean.getNum() + "-" + bean.getPriceUnit().replaceAll("元/", "") + "-" + bean.getVersion();

                stringBuffer.append(memo);
            }
        }

        // The user id comes from the stored login info.
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();

        String startTime = getStartTime();
        String startDate = null;
        // A date is sent only when its text is exactly 10 characters long, matching yyyy-MM-dd;
        // any other text, including an empty field, is sent as null.
        startTime = startTime.length() == 10 ? startTime : null;// yyyy-MM-dd
        startDate = startTime;
        String endTime = getEndTime();
        String deadDate = null;
        endTime = endTime.length() == 10 ? endTime : null;// yyyy-MM-dd
        deadDate = endTime;

        String divideds = null;// 如例：1-20000-1550118000000-0;2-20000-1552089600000-0
        if (installmentBean != null) {
            divideds = installmentBean.useNetworkRequest();
        }

        String provicnce = null;
        String city = null;
        String district = null;
        String street = null;
        String town = null;
        String addr = null;
        String la = null;
        String lo = null;
        // When an address was picked, longitude and latitude are sent as text, and street and town
        // are sent as a single space.
        if (addressBean != null) {
            provicnce = addressBean.getProvince();
            city = addressBean.getCity();
            district = addressBean.getDistrict();
            addr = addressBean.getAddressStr();

            lo = String.valueOf(addressBean.getLongitude());
            la = String.valueOf(addressBean.getLatitude());
            street = " ";
            town = " ";
        }

        // Quantity, unit, total and both deposits are all read from the displayed text, so they
        // carry the two-decimal values shown by refreshDisplayData or by the WRITED load.
        String terms = getTerms();
        // On success the presenter calls updateContractContentSuc.
        mPresenter.updateContractContent(detailsBean.getId(), mid, startDate, deadDate, divideds, provicnce, city, district, street, town, addr, lo, la, getNum(), getUnit(), getTotal(), getBuyerMoney(), getSellerMoney(), stringBuffer.toString(), terms);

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
    public void getContractDetailsSuc(ContractDetailsBean temp) {

        // detailsBean is set first because setDemandData reads it.
        detailsBean = temp.getDetail();

        YangRatioBean ratioBean = temp.getRatio();
        // A ratio is replaced only when the response gives a non-empty value; otherwise it keeps
        // its earlier value, which is 0 at the start.
        if(ratioBean != null) {
            String demand = ratioBean.getMAT_DEMAND_BASE_DEPOSIT_RATIO();
            if (!StringUtils.isEmpty(demand)) {
                demandRatio = Double.parseDouble(demand);
            }
            String quot = ratioBean.getMAT_BID_BASE_DEPOSIT_RATIO();
            if (!StringUtils.isEmpty(quot)) {
                quoteRatio = Double.parseDouble(quot);
            }
        }

        setDemandData();

        List<YangBidPricesBean> bidPrices = detailsBean.getBidPrices();

        if (bidPrices != null && bidPrices.size() > 0) {

            // The first price row decides the header labels. A colon in its component switches the
            // label to the N:P:K form, and its price unit, with "元/" removed, becomes the unit
            // shown for the quantity.
            YangBidPricesBean bean = bidPrices.get(0);

            String component = bean.getComponent();
            String temp1 = "(有效成分)";
            if (!StringUtils.isEmpty(component)) {
                if (component.contains(":")) {
                    temp1 = "(氮:磷:钾)";
                }
            }
            act_sign_contract_component.setText(temp1);
            act_sign_contract_num_unit.setText(bean.getPriceUnit().replaceAll("元/", ""));

            // Clearing before addAll keeps a repeated load from duplicating rows.
            mRvAdapter.clear();

            // 设置是否已签约
            for (int i = 0; i < bidPrices.size(); i++) {
                YangBidPricesBean entity = bidPrices.get(i);
                String isSigned = entity.getIsSigned();
                if ("YES".equals(isSigned)) {
                    entity.setIsSelect(true);
                    entity.setNum(entity.getQuantity());
                }
            }

            mRvAdapter.addAll(bidPrices);
        }

        String addl = detailsBean.getAddl();
        // Empty terms are shown as "无".
        act_sign_contract_terms.setText(StringUtils.isEmpty(addl) ? "无" : addl);

        //BLANK 填写空白合约  WRITED 再次填写   EFFECTED 生效
        String status = detailsBean.getStatus();

        // Only WRITED fills the quantity, total and deposits from the server, formatted to two
        // decimals; BLANK and EFFECTED only log, so those views keep their layout text until a row
        // changes.
        if ("BLANK".equals(status)) {
            LogUtil.eSuper("新建空白合同");
        } else if ("WRITED".equals(status)) {
            LogUtil.eSuper("已填写内容");

            act_sign_contract_num.setText(detailsBean.getTotalQty());
            act_sign_contract_total.setText(StringUtils.getDoublePrecision(detailsBean.getTotalAmount(), "0.00"));
            act_sign_contract_buyer_money.setText(StringUtils.getDoublePrecision(detailsBean.getDemandDpst(), "0.00"));
            act_sign_contract_seller_money.setText(StringUtils.getDoublePrecision(detailsBean.getBidDpst(), "0.00"));


        } else if ("EFFECTED".equals(status)) {
            LogUtil.eSuper("已生效");

        }
    }

    /**
     * Posts the update event for other listeners, then opens the payment screen with the contract
     * id, the deposit code and the displayed buyer deposit, and finishes this screen.
     */
    @Override
    public void updateContractContentSuc() {
        EventBus.getDefault().post(new CommonEvent("SUC_UPDATE_CONTRACT_CONTENT"));
        startActivity(OrderPayActivity.class, OrderPayActivity.getBundle("pay_purchase_margin", detailsBean.getId(), demandDpstCode, getBuyerMoney()));
        finish();
        fininshActivityAnim();
    }

    /**
     * 设置买方数据
     */
    private void setDemandData() {

        // Does nothing until the details have been loaded.
        if (detailsBean == null) {
            return;
        }

        // FERTILIZER 化肥 PESTICIDES 农药
        String category = detailsBean.getCategory();
        // Known category and payment codes are turned into Chinese labels; any other code is shown
        // as it is.
        if ("FERTILIZER".equals(category)) {
            category = "化肥";
        } else if ("PESTICIDES".equals(category)) {
            category = "农药";
        }
        act_sign_contract_category.setText(category);

        act_sign_contract_product_name.setText(detailsBean.getName());

        String payMode = detailsBean.getPayMode();
        if ("REACH_PAY".equals(payMode)) {
            payMode = "货到付清";
        } else if ("MANY_TIMES".equals(payMode)) {
            payMode = "分期付款";
        }
        act_sign_contract_pay_mode.setText(payMode);
        StringBuffer sb = new StringBuffer();

        // Each installment becomes one line, such as "1期 / <planned date> / 30 % ；", with lines
        // joined by newlines; this text replaces any installment text shown earlier.
        List<DividedsBean> divideds = detailsBean.getDivideds();// 分期详情
        if (divideds != null && divideds.size() > 0) {
            for (int i = 0; i < divideds.size(); i++) {
                if (i != 0) {
                    sb.append("\n");
                }
                DividedsBean temp = divideds.get(i);
                sb.append(temp.getNumber() + "期 / ");
                sb.append(temp.getPlanPayDate() + " / ");
                sb.append(temp.getPerc() + " % ；");
            }
        }

        act_sign_contract_divided_mode.setText(sb.toString());

        String start = detailsBean.getDeliverDateFrom();
        String end = detailsBean.getDeliverDateTo();
        // The delivery dates are shown exactly as the server sends them.
        act_sign_contract_delivery_time_start.setText(start);
        act_sign_contract_delivery_time_end.setText(end);

        String addr = detailsBean.getAddr();
        act_sign_contract_delivery_address.setText(StringUtils.isEmpty(addr) ? "无" : addr);
    }


    /**
     * 刷新 数量 总金额 买方 卖方的数据
     */
    private void refreshDisplayData() {

        List<YangBidPricesBean> bids = mRvAdapter.getAllData();

        BigDecimal totalCount = BigDecimal.ZERO;
        double totalMoney = 0;
        for (int i = 0; i < bids.size(); i++) {
            YangBidPricesBean bean = bids.get(i);
            //选中的数据
            if (bean.getIsSelect()) {
                // A selected row with no quantity yet adds nothing instead of stopping the sum.
                if (StringUtils.isEmpty(bean.getNum())) {
                    continue;
                }
                // The quantity may be a whole or decimal number; text that is not yet a number is
                // skipped. Each row's total is that number times the quote price.
                BigDecimal temp;
                try {
                    temp = new BigDecimal(bean.getNum());
                } catch (NumberFormatException e) {
                    continue;
                }
                totalCount = totalCount.add(temp);
                totalMoney += temp.doubleValue() * Double.parseDouble(bean.getPrice());
            }
        }

        // stripTrailingZeros and toPlainString show 2.50 as "2.5" and keep 10 as "10" rather than
        // scientific form.
        act_sign_contract_num.setText(totalCount.stripTrailingZeros().toPlainString());

        act_sign_contract_total.setText(StringUtils.getDoublePrecision(totalMoney + "", "0.00"));

        // Each deposit is the unrounded total times its ratio, rounded only for display.
        double demandMoney = totalMoney * demandRatio;
        act_sign_contract_buyer_money.setText(StringUtils.getDoublePrecision(demandMoney + "", "0.00"));

        double sellerMoney = totalMoney * quoteRatio;
        act_sign_contract_seller_money.setText(StringUtils.getDoublePrecision(sellerMoney + "", "0.00"));
    }

    /**
     * Each getter returns its view's trimmed text; payDeposit sends these strings as they are.
     */
    private String getNum() {
        return act_sign_contract_num.getText().toString().trim();
    }

    private String getUnit() {
        return act_sign_contract_num_unit.getText().toString().trim();
    }

    private String getTotal() {
        return act_sign_contract_total.getText().toString().trim();
    }

    private String getBuyerMoney() {
        return act_sign_contract_buyer_money.getText().toString().trim();
    }

    private String getSellerMoney() {
        return act_sign_contract_seller_money.getText().toString().trim();
    }

    private String getTerms() {
        return act_sign_contract_terms.getText().toString().toString().trim();
    }

    private String getStartTime() {
        return act_sign_contract_delivery_time_start.getText().toString().trim();
    }

    private String getEndTime() {
        return act_sign_contract_delivery_time_end.getText().toString().trim();
    }

    /**
     * Creates a MyHolder from the item layout for every row.
     */
    private class MyAdapter extends RecyclerArrayAdapter<YangBidPricesBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.act_sign_contract_item);
        }
    }

    /**
     * Binds one quoted price to a row and writes the user's selection and quantity back into the
     * adapter's bean.
     */
    public class MyHolder extends BaseViewHolder<YangBidPricesBean> {

        private LinearLayout act_sign_contract_item_cb_linear;
        private CheckBox act_sign_contract_item_cb;
        private TextView act_sign_contract_item_brand;
        private TextView act_sign_contract_item_component;
        private TextView act_sign_contract_item_price;
        private EditText act_sign_contract_item_num;

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);

            act_sign_contract_item_cb_linear = $(R.id.act_sign_contract_item_cb_linear);
            act_sign_contract_item_cb = $(R.id.act_sign_contract_item_cb);
            act_sign_contract_item_brand = $(R.id.act_sign_contract_item_brand);
            act_sign_contract_item_component = $(R.id.act_sign_contract_item_component);
            act_sign_contract_item_price = $(R.id.act_sign_contract_item_price);
            act_sign_contract_item_num = $(R.id.act_sign_contract_item_num);
        }

        @Override
        public void setData(final YangBidPricesBean data) {
            super.setData(data);

            // Taps on the container around the checkbox toggle the selection.
            act_sign_contract_item_cb_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // With the change flag the selection is locked, so taps are ignored.
                    if (IS_CHANGE.equals(contractFlag)) {
                        return;
                    }

                    // Flips the bean at this holder's data position, redraws the list so the
                    // checkbox matches, then recomputes the totals.
                    YangBidPricesBean bean = mRvAdapter.getAllData().get(getDataPosition());
                    boolean flag = bean.getIsSelect();
                    bean.setIsSelect(!flag);

                    mRvAdapter.notifyDataSetChanged();
                    refreshDisplayData();
                }
            });

            act_sign_contract_item_cb.setChecked(data.getIsSelect());
            act_sign_contract_item_brand.setText(data.getBrand());
            act_sign_contract_item_component.setText(data.getComponent());
            act_sign_contract_item_price.setText(data.getPrice() + data.getPriceUnit());

            // The quantity field takes input through CashierInputFilter, and the cursor is placed
            // after the existing text.
            act_sign_contract_item_num.setFilters(new InputFilter[]{new CashierInputFilter()});
            act_sign_contract_item_num.setText(data.getNum());
            act_sign_contract_item_num.setSelection(act_sign_contract_item_num.length());

            act_sign_contract_item_num.addTextChangedListener(mTextWatcher);
        }

        /**
         * One watcher per holder, attached in setData to the quantity field.
         */
        private TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Stores the raw text in the bean at this holder's position even when it is not
                // yet a number; refreshDisplayData skips values it cannot parse.
                YangBidPricesBean bean = mRvAdapter.getAllData().get(MyHolder.this.getPosition());
                String num = editable.toString();
                bean.setNum(num);

                refreshDisplayData();
            }
        };
    }
}
