/*
 * Runs the payment screen for area-based fees. It reads an order id and area, or a batch or
 * per-ton batch request, from the launch Intent, asks the presenter for the unit price, renewal
 * plans and wallet balance, and shows the total. Tapping pay creates or reuses a server order,
 * then requests payment through the chosen channel, and the presenter answers through the
 * PayByAreaView methods here. WeChat results arrive as an EventBus OrderPayEvent, Alipay results
 * come from a background PayTask posted back on mHandler, and wallet payments end in walletPaySuc.
 * Unclear outcomes fall back to a server query by the pay number from the last requestPaySuc, and
 * the success paths end in paySuccess.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.WalletPaySuccessActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineDetailsUpdateBean;
import com.norvovel.android.tuba40.allActivity.mine.RechargeActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UnitPrice;
import com.norvovel.android.tuba40.allActivity.taskManage.mvp.PayByAreaPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.mvp.PayByAreaView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.PayByAreaSucEvent;
import com.norvovel.android.tuba40.pay.BatchPayRequestBean;
import com.norvovel.android.tuba40.pay.HongGanBatchPayRequestBean;
import com.norvovel.android.tuba40.pay.PayResult;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.utils.math.AppBigDecimal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :按亩缴费
 */
public class PayByAreaActivity extends BaseActivity<PayByAreaPresenter> implements PayByAreaView {

    /**
     * Intent extra keys written by the static start helpers and read back in initView, so both
     * sides must use the same constants.
     */
    public static final String FORENSICS_ID = "forensics_id";
    public static final String WORK_AREA = "work_area";
    public static final String PLOT_PLANTS = "plot_plants";
    public static final String WORK_TYPE = "work_type";
    public static final String KEY_BACH_ORDER_IDS = "key_batch_order_ids";
    public static final String KEY_BATCH_PAY_REQUEST = "key_batch_request";
    public static final String KEY_HONGGAN_BATCH_PAY_REQUEST = "key_honggan_batch_request";

    private ConstraintLayout mConsOnce;
    private TextView mTvOnceTitle;
    private TextView mTvAreaPrice;
    private TextView mTvAreaTotalPrice;
    private TextView mTvTotalArea;
    private ConstraintLayout mConsYear;
    private TextView mTvYear;
    private TextView mTvYearTotal;
    private RadioGroup mActOrderRechargeRg;
    private RadioButton mActOrderPayRbWx;
    private RadioButton mActOrderPayRbZfb;
    private RadioButton mActOrderPayRbWallet;
    private TextView mActOrderPayImmediPay;

    /**
     * Launch data copied from the Intent in initView; mWorkArea is replaced by the batch request's
     * total area when one is passed.
     */
    private String mForensicsId;
    private double mWorkArea;
    private String plotPlants;
    private String workType;
    private String[] mForensicsIds;
    private String mMemberId;
    private String mPurchasePayCode;
    private MachineDetailsUpdateBean mUpdateBean;

    private double mPurchaseAmount;
    /**
     * Wallet balance; it stays 0 until getWalletSuccess, so the wallet check in requestPay refuses
     * any positive amount until the balance has loaded.
     */
    private double mWalletAmount;
    /**
     * Amount due: unit price times area on the area path, or the per-ton batch total once immPay
     * runs on that path.
     */
    private double mAmount;
    private double mUnitPrice;
    /**
     * Server order id from payByAreaSuc; once it is set, further taps on pay reuse it instead of
     * creating another order.
     */
    private String mOrderId;
    private MachineDetailsUpdateBean.PricesBean mPricesBean;
    /**
     * Kept from requestPaySuc so queryPayResult can look up its pay number after an unclear WeChat
     * or Alipay result, which means requestPaySuc must have run before any query.
     */
    private RequestPayBean mRequestPay;

    /**
     * Created with the activity, so Runnables posted from the Alipay thread run on the main
     * thread; onDestroy clears whatever is still pending.
     */
    private Handler mHandler = new Handler();
    private BatchPayRequestBean mBatchPayRequestBean;
    private HongGanBatchPayRequestBean mHongganBatchPayRequestBean;

    private int mType = 1;//1单次缴费，2包年
    private boolean isHongGan = false;//是否红杆批量缴费


    /**
     * Single-order launch; plotPlants and workType stay null, and they are the values the yearly
     * option passes on to the renewal page.
     */
    public static void start(Context context, String id, double workArea) {
        Intent starter = new Intent(context, PayByAreaActivity.class);
        starter.putExtra(FORENSICS_ID, id);
        starter.putExtra(WORK_AREA, workArea);
        context.startActivity(starter);
    }

    public static void start(Context context, String id, double workArea, String plotPlants, String workType) {
        Intent starter = new Intent(context, PayByAreaActivity.class);
        starter.putExtra(FORENSICS_ID, id);
        starter.putExtra(WORK_AREA, workArea);
        starter.putExtra(PLOT_PLANTS, plotPlants);
        starter.putExtra(WORK_TYPE, workType);
        context.startActivity(starter);
    }

    /**
     * Batch launch: only the request bean is passed, initView takes the area from it, and immPay
     * sends it whole to payByAreas.
     */
    public static void startBatchPay(Context context, BatchPayRequestBean batchPayRequestBean) {
        Intent starter = new Intent(context, PayByAreaActivity.class);
        starter.putExtra(KEY_BATCH_PAY_REQUEST, batchPayRequestBean);
        context.startActivity(starter);
    }

    /**
     * Per-ton batch launch; initView switches the screen to the per-ton path when this bean is
     * present and no area batch bean is.
     */
    public static void startHongGanPay(Context context, HongGanBatchPayRequestBean hongGanBatchPayRequestBean) {
        Intent starter = new Intent(context, PayByAreaActivity.class);
        starter.putExtra(KEY_HONGGAN_BATCH_PAY_REQUEST, hongGanBatchPayRequestBean);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so WeChat outcomes posted as OrderPayEvent
        // reach onOrderPayEvent while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayByAreaPresenter(this);
    }

    @Override
    public void initView() {
        mConsOnce = (ConstraintLayout) findViewById(R.id.cons_once);
        mTvOnceTitle = (TextView) findViewById(R.id.tv_once_title);
        mTvAreaPrice = (TextView) findViewById(R.id.tv_area_price);
        mTvAreaTotalPrice = (TextView) findViewById(R.id.tv_area_total_price);
        mTvTotalArea = (TextView) findViewById(R.id.tv_total_area);
        mConsYear = (ConstraintLayout) findViewById(R.id.cons_year);
        mTvYear = (TextView) findViewById(R.id.tv_year);
        mTvYearTotal = (TextView) findViewById(R.id.tv_year_total);
        mActOrderRechargeRg = (RadioGroup) findViewById(R.id.act_order_recharge_rg);
        mActOrderPayRbWx = (RadioButton) findViewById(R.id.act_order_pay_rb_wx);
        mActOrderPayRbZfb = (RadioButton) findViewById(R.id.act_order_pay_rb_zfb);
        mActOrderPayRbWallet = (RadioButton) findViewById(R.id.act_order_pay_rb_wallet);
        mActOrderPayImmediPay = (TextView) findViewById(R.id.act_order_pay_immedi_pay);

        setTitle("交费上传");


        Intent intent = getIntent();
        mForensicsId = intent.getStringExtra(FORENSICS_ID);
        plotPlants = intent.getStringExtra(PLOT_PLANTS);
        workType = intent.getStringExtra(WORK_TYPE);
        mForensicsIds = intent.getStringArrayExtra(KEY_BACH_ORDER_IDS);
        mWorkArea = intent.getDoubleExtra(WORK_AREA, 0);

        // Logged-in member id, sent as mid in the order request and used for the wallet and pay
        // requests.
        mMemberId = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mBatchPayRequestBean = (BatchPayRequestBean) intent.getSerializableExtra(KEY_BATCH_PAY_REQUEST);
        mHongganBatchPayRequestBean = (HongGanBatchPayRequestBean) intent.getSerializableExtra(KEY_HONGGAN_BATCH_PAY_REQUEST);
        // The area batch request takes priority: if both beans were supplied, isHongGan stays
        // false.
        if (mBatchPayRequestBean != null) {
            mWorkArea = mBatchPayRequestBean.getTotalArea();
        } else if (mHongganBatchPayRequestBean != null) {
            isHongGan = true;
        }

        // The per-ton path shows weight and the batch total directly, hides the yearly card and
        // skips the unit-price and renewal requests; its per-ton label uses a fixed figure instead
        // of a fetched price.
        if (isHongGan) {
            mTvTotalArea.setText(String.format("本次缴费总吨数：%s吨", mHongganBatchPayRequestBean.getTotalWeight()));
            mConsYear.setVisibility(View.GONE);
            mTvAreaPrice.setText(String.format("（%s元每吨）", 5));
            mTvAreaTotalPrice.setText(new SpanBuilder().append(String.valueOf(mHongganBatchPayRequestBean.getTotalAmount()))
                    .append("元").setProportion(0.6f).create());
        } else {
            // Area path: the total price shown waits for areaUnitPriceSuc, which also sets
            // mAmount.
            mTvTotalArea.setText(String.format("本次作业总亩数：%s亩", mWorkArea));
            mPresenter.areaUnitPrice();
            mPresenter.getUpgradeRenewals();
        }
        // The balance is loaded on both paths because the wallet channel can be chosen on either.
        mPresenter.requestWalletInfo(mMemberId);

    }


    @OnClick({R.id.cons_once, R.id.cons_year, R.id.act_order_pay_immedi_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            // Selecting the single payment only updates mType and the card backgrounds; nothing is
            // sent until the pay button is tapped.
            case R.id.cons_once:
                //单次缴费
                mType = 1;
                mConsOnce.setBackgroundResource(R.drawable.bg_area_pay_s);
                mConsYear.setBackgroundResource(R.drawable.bg_area_pay_n);
                break;
            // The yearly card leaves this screen for the renewal page rather than selecting a mode
            // here.
            case R.id.cons_year:
                //跳转升级续费页
                MachineDetailsUpdateActivity.start(this, plotPlants, workType);
                break;
            case R.id.act_order_pay_immedi_pay:
                //立即支付
                immPay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending ALIPayRunnable so it cannot run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private boolean isOnce() {
        return mType == 1;
    }

    private boolean isYear() {
        return mType == 2;
    }

    private void immPay() {
        // Per-ton payment skips the unit-price and order-id checks and hands the whole request to
        // the presenter.
        if (isHongGan) {
            mAmount = mHongganBatchPayRequestBean.getTotalAmount();
            mPresenter.payByHongGan(mHongganBatchPayRequestBean);
            return;
        }
        // Only mType 1 proceeds. A unit price of 0 means areaUnitPriceSuc has not arrived yet, so
        // that tap only refetches the price and the user must tap again.
        if (isOnce()) {
            //按亩数计算
            if (mUnitPrice == 0) {
                //单价未获取到
                mPresenter.areaUnitPrice();
            } else {

                // Without an order id the presenter first creates one; payByAreaSuc then stores it
                // and continues into requestPay, so a later tap pays the same order.
                if (StringUtils.isEmpty(mOrderId)) {
                    //未获取订单，发送获取订单接口
                    if (mBatchPayRequestBean != null) {
                        mPresenter.payByAreas(mBatchPayRequestBean);
                    } else {
                        // Single-order fields are sent as strings; for example, area 12.5 at a
                        // unit price of 3.2 sends amount 40.0.
                        Map<String, String> map = new HashMap<>();
                        map.put("mid", mMemberId);
                        map.put("amount", String.valueOf(mAmount));
                        map.put("area", String.valueOf(mWorkArea));
                        map.put("orderId", mForensicsId);
                        mPresenter.payByArea(map);
                    }
                } else {
                    getOrderIdAfter();
                }

            }
        }
    }

    /**
     * Both helpers lead into requestPay, each pairing an id with the amount that belongs to it.
     */
    private void getOrderIdAfter() {
        requestPay(mOrderId, mAmount);
    }

    private void getPayCodeAfter() {
        requestPay(mPurchasePayCode, mPurchaseAmount);
    }

    /**
     * Blocks a wallet payment that exceeds the loaded balance, for example 30.0 in the wallet
     * against 45.6 due, with a dialog offering a recharge; other channels go straight to the
     * presenter with the amount as a string.
     */
    private void requestPay(String id, final double needPay) {
        String payMode = getPayMode();
        if ("WALLET".equals(payMode) && mWalletAmount < needPay) {
            PromptDialog promptDialog = new PromptDialog(mContext, "您的钱包余额不足，请进行充值");
            promptDialog.setTitle("温馨提示");
            promptDialog.setBtnText("取消", "去充值");
            promptDialog.setOnClickConfirmListener(() -> {
                Intent intent = new Intent(mContext, RechargeActivity.class);
                startActivity(intent);
            });
            promptDialog.show();
            return;
        }
        mPresenter.requestPay(mMemberId, id, payMode, String.valueOf(needPay));
    }

    /**
     * No checked button (id -1) and the wallet button both map to WALLET, so the balance check in
     * requestPay applies by default.
     */
    private String getPayMode() {
        int checkedRadioButtonId = mActOrderRechargeRg.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.act_order_pay_rb_wx:
                return "WX";
            case R.id.act_order_pay_rb_zfb:
                return "ALI";
            default:
                return "WALLET";
        }
    }

    /**
     * Same mapping as getPayMode, but as the numbers 1, 2 and 3.
     */
    private int getPayType() {
        int type;
        int checkedRadioButtonId = mActOrderRechargeRg.getCheckedRadioButtonId();
        switch (checkedRadioButtonId) {
            case R.id.act_order_pay_rb_wx:
                type = 1;
                break;
            case R.id.act_order_pay_rb_zfb:
                type = 2;
                break;
            default:
                type = 3;
        }
        return type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_by_area;
    }

    @Override
    public void requestPaySuc(RequestPayBean bean) {
        mRequestPay = bean;
        if (StringUtils.isEmpty(bean.getPayStr())) {
            String appId = bean.getAppid();
            String partnerId = bean.getPartnerid();
            String prepayId = bean.getPrepayid();
            String nonceStr = bean.getNoncestr();
            String timeStamp = bean.getTimestamp();
            String sign = bean.getSign();
            String packageValue = bean.getPackages();

            // WeChat reports its outcome later through an OrderPayEvent, not here; sendReq's
            // boolean only says whether the request was handed off.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(PayByAreaActivity.this, null);
            if (msgApi.isWXAppInstalled()) {
                msgApi.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.packageValue = packageValue;
                request.sign = sign;
                boolean result = msgApi.sendReq(request);
                LogUtil.eSuper("sendReq result: " + result);
            } else {
                showShortToast("请先安装微信客户端");
            }
        } else {
            // PayTask.payV2 blocks until Alipay finishes, so it runs on a new thread, and its
            // result map reaches the main thread through mHandler.
            new Thread(() -> {
                PayTask payTask = new PayTask(this);
                Map<String, String> result = payTask.payV2(bean.getPayStr(), true);
                mHandler.post(new ALIPayRunnable(result));
            }).start();
        }
    }

    @Override
    public void getWalletSuccess(WalletBean walletBean) {
        mWalletAmount = walletBean.getRemain();
        mActOrderPayRbWallet.setText(String.format("钱包（￥%s）", mWalletAmount));
    }

    @Override
    public void walletPaySuc() {
        paySuccess();
    }

    @Override
    public void queryPayResultSuc(String payResultState) {
        if ("REQ".equals(payResultState) || "FAIL".equals(payResultState)) {
            showShortToast("支付失败");
        } else if ("SUCC".equals(payResultState)) {
            paySuccess();
        }
    }

    @Override
    public void areaUnitPriceSuc(UnitPrice bean) {
        mUnitPrice = Double.parseDouble(bean.getUnit_price());
        mAmount = AppBigDecimal.multiply(mWorkArea, mUnitPrice, 2);
        mTvAreaPrice.setText(String.format("（%s元每亩）", bean.getUnit_price()));
        mTvAreaTotalPrice.setText(new SpanBuilder().append(String.valueOf(mAmount)).append("元").setProportion(0.6f).create());
    }

    @Override
    public void getUpgradeRenewalsSuc(MachineDetailsUpdateBean bean) {
        List<MachineDetailsUpdateBean.PricesBean> prices = bean.getPrices();
        if (StringUtils.isListNotEmpty(prices)) {
            mUpdateBean = bean;
            mPricesBean = prices.get(0);
            String term = mPricesBean.getTerm();
            String showText = "ONE_YEAR".equals(term) ? "包年" : "ONE_MONTH".equals(term) ? "包月" : mPricesBean.getExpln();
            mTvYear.setText(showText);
            mTvYearTotal.setText(new SpanBuilder().append(String.valueOf(mPricesBean.getAmount())).append("元")
                    .setProportion(0.6f).create());
        }
    }

    @Override
    public void payByAreaSuc(String id) {
        mOrderId = id;
        getOrderIdAfter();
    }

    @Override
    public void purchaseSuc(String purchasePayCode) {
        mPurchasePayCode = purchasePayCode;
        getPayCodeAfter();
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        if ("pay_wx_succ".equals(event.getFlag())) {
            paySuccess();
        } else if ("pay_wx_error".equals(event.getFlag())) {
            queryPayResult();
        }
    }

    /**
     * Wraps the Alipay result map so its status is checked on the main thread; a cancel only shows
     * a toast, while a result that is neither success nor cancel asks the server for the real
     * state.
     */
    private class ALIPayRunnable implements Runnable {
        private PayResult payResult;

        ALIPayRunnable(Map<String, String> result) {
            payResult = new PayResult(result);
        }

        @Override
        public void run() {

            if (payResult.isSuccess()) {
                paySuccess();
            } else if (payResult.isCancel()) {
                showShortToast("支付取消");
            } else {
                queryPayResult();
            }
        }
    }

    private void queryPayResult() {
        mPresenter.queryPayResult(mRequestPay.getPayNo());
    }

    /**
     * Posts PayByAreaSucEvent before finishing so subscribers can refresh, then opens the success
     * screen and closes this one.
     */
    private void paySuccess() {
        EventBus.getDefault().post(new PayByAreaSucEvent());
        startActivity(WalletPaySuccessActivity.class);
        finish();
        fininshActivityAnim();
    }
}
