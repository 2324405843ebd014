/*
 * Pays one order by wallet, Alipay or WeChat Pay and, after success, routes the user according to
 * the flag extra. initView reads the four extras that getBundle builds and asks the presenter for
 * the wallet balance. The pay click turns the checked radio button into a pay type, stops a wallet
 * payment the balance cannot cover, and calls requestPay. For Alipay and WeChat, requestPaySuc
 * starts the matching SDK; the Alipay result comes back through payHandler and the WeChat result
 * through onOrderPayEvent. Unclear outcomes fall back to a server query by pay number, and
 * paySuccess posts events, opens a follow-up screen, sets RESULT_OK and finishes.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.RechargeActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.pay.PayResult;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity<OrderPayPresenter> implements OrderPayView {

    @BindView(R.id.act_order_pay_fee)
    TextView act_order_pay_fee;
    @BindView(R.id.act_order_recharge_rg)
    RadioGroup act_order_pay_rg;
    @BindView(R.id.act_order_pay_rb_wallet)
    RadioButton walletPayRb;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Extra keys that getBundle writes and initView reads back; callers should build the extras
     * with getBundle so the keys match.
     */
    public static final String FLAG = "flag";
    public static final String BID_ID = "bid_id";
    public static final String ORDER_ID = "order_id";
    public static final String PAY_FEE = "pay_fee";
    private String flag, bidId, orderId, payFee;

    public static Bundle getBundle(String flag, String bidId, String orderId, String payFee) {
        Bundle bundle = new Bundle();
        bundle.putString(FLAG, flag);
        bundle.putString(BID_ID, bidId);
        bundle.putString(ORDER_ID, orderId);
        bundle.putString(PAY_FEE, payFee);
        return bundle;
    }

    /**
     * Set only in requestPaySuc; queryPayResult reads its pay number, so a query relies on an
     * earlier requestPay response.
     */
    private RequestPayBean payBean;
    private String userId = "";
    /**
     * Stays 0 until getWalletSuccess runs, so a wallet click before the balance arrives, with any
     * positive fee, shows the recharge prompt.
     */
    private double walletAmount;

    @Override
    public void initPresenter() {
        mPresenter = new OrderPayPresenter(this);
    }

    @Override
    public void initView() {
        tv_title.setText("订单支付");

        userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();

        // Started before the extras are read; the balance arrives later through getWalletSuccess.
        mPresenter.requestWalletInfo(userId);

        Bundle bundle = getIntent().getExtras();
        flag = bundle.getString(FLAG);
        bidId = bundle.getString(BID_ID);
        orderId = bundle.getString(ORDER_ID);
        payFee = bundle.getString(PAY_FEE);

        LogUtil.eSuper("flag = " + flag + " ; bidId = " + bidId + " ; orderId = " + orderId + " ; payFee = " + payFee);
        // The fee string is formatted with the pattern "0.00" before the currency unit is
        // appended; payFee itself is sent unchanged.
        act_order_pay_fee.setText(StringUtils.getDoublePrecision(payFee, "0.00") + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_pay;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @OnClick({R.id.iv_left_layout, R.id.act_order_pay_immedi_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_order_pay_immedi_pay:
                String payType;
                // The Alipay button gives ALI and the wallet button gives WALLET; any other state,
                // including no button checked, gives WX.
                if (act_order_pay_rg.getCheckedRadioButtonId() == R.id.act_order_pay_rb_zfb) {
                    payType = "ALI";
                } else if (act_order_pay_rg.getCheckedRadioButtonId() == R.id.act_order_pay_rb_wallet) {
                    payType = "WALLET";
                } else {
                    payType = "WX";
                }

                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                // The parsed amount is used only for the balance check; requestPay still receives
                // the original payFee string.
                double money = Double.valueOf(payFee);
                // This comparison checks identity, not content. It matches because payType holds
                // one of the literals assigned just above. The presenter compares content.
                if ("WALLET" == payType) {
                    // Example: balance 30.0 and payFee "45.5" gives 30.0 < 45.5, so the dialog
                    // shows and no request is sent; a balance equal to the fee passes.
                    if (walletAmount < money) {

                        PromptDialog dialog = new PromptDialog(mContext, "您的钱包余额不足，请进行充值");
                        dialog.setTitle("温馨提示");
                        dialog.setBtnText("取消", "去充值");
                        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Opens recharge without finishing this screen; the balance here
                                // is fetched only in initView, as onStart does nothing extra.
                                Intent intent = new Intent(mContext, RechargeActivity.class);
                                startActivity(intent);
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
                // The presenter answers WALLET through walletPaySuc and every other type through
                // requestPaySuc.
                mPresenter.requestPay(userId, orderId, payType, payFee);

                break;
            case R.id.iv_left_layout:
                finish();
                fininshActivityAnim();
                break;
        }
    }

    @Override
    public void walletPaySuc() {
        paySuccess();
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
    public void requestPaySuc(RequestPayBean bean) {

        payBean = bean;
        // An empty payStr selects the WeChat Pay fields of the bean; a non-empty one is the Alipay
        // order string.
        if (StringUtils.isEmpty(payBean.getPayStr())) {

            String appid = payBean.getAppid();
            String partnerid = payBean.getPartnerid();
            String prepayid = payBean.getPrepayid();
            String noncestr = payBean.getNoncestr();
            String timestamp = payBean.getTimestamp();
            String sign = payBean.getSign();
            String packages = payBean.getPackages();
            // The API object is created without an app id; registerApp with the server's appid
            // runs before sendReq.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);

            boolean wxInstalled = api.isWXAppInstalled();
            if (wxInstalled) {
                api.registerApp(appid);
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packages;
                request.sign = sign;
                // sendReq only hands the request to WeChat; this activity learns the payment
                // outcome later through onOrderPayEvent.
                boolean result = api.sendReq(request);
                LogUtil.eSuper("sendReq result:" + result);
            } else {
                showShortToast("请先安装微信客户端");
            }
        } else {
            // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread and posts its
            // result map to payHandler as message 0.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask task = new PayTask(OrderPayActivity.this);

                    Map<String, String> result = task.payV2(payBean.getPayStr(), true);
                    Message msg = payHandler.obtainMessage(0, result);
                    payHandler.sendMessage(msg);
                }
            }).start();
        }

    }

    @Override
    public void getWalletSuccess(WalletBean bean) {
        // The raw double goes into the label, so a balance of 12.5 reads as 12.5, not 12.50.
        walletAmount = bean.getRemain();
        walletPayRb.setText("钱包  (￥" + walletAmount + "）");
    }

    /**
     * Created during field setup on the main thread with no explicit Looper, so handleMessage runs
     * on the main thread and may touch the UI.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult pr = new PayResult((Map<String, String>) msg.obj);
            if (pr.isSuccess()) {
                paySuccess();
            } else if (pr.isCancel()) {
                showShortToast("支付取消");
            } else {
                // Any result that is neither success nor cancel is settled by asking the server
                // for the status of the current pay number.
                queryPayResult();
            }
        }
    };

    @Override
    public void queryPayResultSuc(String status) {
        // REQ and FAIL both show the failure toast and SUCC completes the payment; any other
        // status does nothing and leaves this screen open.
        if ("REQ".equals(status) || "FAIL".equals(status)) {
            showShortToast("支付失败");
        } else if ("SUCC".equals(status)) {
            paySuccess();
        }
    }

    /**
     * Reached from wallet success, Alipay success, a WeChat success event or a SUCC query. Service
     * and purchase flags post OrderPayEvent and open order details only for the release-now flags
     * with a non-empty bidId. The group purchase flags open a group detail screen when bidId is
     * non-empty, else the success screen, and refresh the fragment. The other listed flags post
     * CommonEvent notices and open WalletPaySuccessActivity with an empty BID_ID.
     */
    private void paySuccess() {
        if ("pay_service_release_now".equals(flag) || "pay_service_release_after".equals(flag) || "pay_service_margin".equals(flag) ||
                "pay_auction_margin".equals(flag) || "own_quote_service_margin".equals(flag) || "pay_release_emergency".equals(flag)) {

            EventBus.getDefault().post(new OrderPayEvent(flag));

            if (!StringUtils.isEmpty(bidId) && "pay_service_release_now".equals(flag)) {
                Bundle bundle = new Bundle();
                bundle.putString("bid_inviting_id", bidId);
                startActivity(OrderDetailsServiceActivity.class, bundle);
            }
        } else if ("pay_purchase_release_now".equals(flag) || "pay_purchase_release_after".equals(flag) ||
                "pay_purchase_margin".equals(flag) || "own_quote_purchase_margin".equals(flag)) {
            EventBus.getDefault().post(new OrderPayEvent(flag));

            if (!StringUtils.isEmpty(bidId) && "pay_purchase_release_now".equals(flag)) {
                Bundle bundle = new Bundle();
                bundle.putString("bid_inviting_id", bidId);
                startActivity(OrderDetailsPurchaseActivity.class, bundle);
            }
        } else if ("pay_group_purchase".equals(flag)) {

            // The flag test is already true inside this branch, so only bidId chooses between the
            // two screens.
            if (!StringUtils.isEmpty(bidId) && "pay_group_purchase".equals(flag)) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", bidId);
                startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(FLAG, flag);
                bundle.putString(BID_ID, bidId);
                startActivity(WalletPaySuccessActivity.class, bundle);
            }

            // Refreshes through a static field on MachineServiceFragment, after either screen was
            // started.
            MachineServiceFragment.purchaseServiceFragment.startRefresh();
        } else if ("payin_group_purchase".equals(flag)) {

            EventBus.getDefault().post(new OrderPayEvent(flag));

            if (!StringUtils.isEmpty(bidId) && "payin_group_purchase".equals(flag)) {
                Bundle bundle = new Bundle();
                bundle.putString("groupId", bidId);
                startActivity(FarmerOperationDetailActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(FLAG, flag);
                bundle.putString(BID_ID, bidId);
                startActivity(WalletPaySuccessActivity.class, bundle);
            }

            MachineServiceFragment.purchaseServiceFragment.startRefresh();
        } else if ("new_product".equals(flag)) {

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("new_product_updata".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("NEW_PRODUCT_RELEASE_OR_UPDATE_OR_DELSTE_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("new_product_details".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("NEW_PRODUCT_RELEASE_OR_UPDATE_OR_DELSTE_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("upgrade_renewals".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("UPGRADE_RENEWAL_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("pay_publish_forecast".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("PUBLISH_FORECAST_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("pay_update_forecast".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("UPDATE_FORECAST_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("publish_agreement".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("publish_agreement_details".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
            EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        } else if ("updata_agreement_details".equals(flag)) {

            EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));

            Bundle bundle = new Bundle();
            bundle.putString(FLAG, flag);
            bundle.putString(BID_ID, "");
            startActivity(WalletPaySuccessActivity.class, bundle);
        }

        // Every path, including a flag that matched no branch, ends here with RESULT_OK and
        // finishes without opening another screen.
        setResult(RESULT_OK);
        finish();
        fininshActivityAnim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so WeChat results posted while this screen is
        // in the background still reach onOrderPayEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only these two flags act; the OrderPayEvent that paySuccess posts with its own flag also
        // arrives here but matches neither, so it does not loop.
        if ("pay_wx_succ".equals(event.getFlag())) {
            paySuccess();
        } else if ("pay_wx_error".equals(event.getFlag())) {
            queryPayResult();
        }
    }

    private void queryPayResult() {
        mPresenter.queryPayResult(payBean.getPayNo());
    }
}
