/*
 * Lets the user enter a recharge amount, pick Alipay or WeChat, and start the payment. A click on
 * the submit view checks the amount, maps the checked radio button to a method code and asks the
 * WalletPressent presenter for a recharge order, which answers through the WalletView callbacks.
 * If the returned bean has an empty pay string, its fields are sent to the WeChat app as a PayReq.
 * Otherwise the pay string goes to Alipay's PayTask on a worker thread, and the result map comes
 * back through payHandler, which shows the outcome and closes the screen on success. The other
 * wallet callbacks do nothing here.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.pay.PayResult;

import java.util.Map;

public class RechargeActivity extends BaseActivity<WalletPressent> implements WalletView {

    @BindView(R.id.rechage_num_edt)
    EditText rechargeEdt;
    @BindView(R.id.recharge_radgroup)
    RadioGroup rechageGroup;
    /**
     * Trimmed amount text from the last submit click; it is sent to the presenter as typed, not as
     * the parsed number.
     */
    private String rechargeMount;
    /**
     * Last bean received from a pay callback; the Alipay worker thread reads its pay string from
     * this field.
     */
    private RequestPayBean payBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.recharge_submit_tv})
    public void onClick(View view) {
        int type = view.getId();
        if (type == R.id.recharge_submit_tv) {
            // Trimming first means input made only of spaces counts as empty.
            rechargeMount = rechargeEdt.getText().toString().trim();
            if (StringUtils.isEmpty(rechargeMount)) {
                showShortToast("请输入充值金额");
                return;
            } else if (parseMount(rechargeMount) < 1) {
                showShortToast("充值金额必须大于1元");
                return;
            }
            String payMethod;
            // Any id other than the Alipay button falls through to WX, including -1 when no button
            // is checked.
            int payType = rechageGroup.getCheckedRadioButtonId();
            if (payType == R.id.act_order_pay_rb_zfb) {
                payMethod = "ALI";
            } else {
                payMethod = "WX";
            }
            // The user id comes from the stored login info, so a logged-in user is assumed.
            String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
            mPresenter.requestRechargePay(userId, rechargeMount, payMethod);
        }
    }


    /**
     * Turns the amount text into a double and returns 0 instead of throwing on malformed text, so
     * the caller's minimum check rejects it.
     */
    private static double parseMount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("充值");
    }


    @Override
    public void getWalletSuccess(WalletBean s) {

    }

    @Override
    public void withdrawSuccess() {

    }

    @Override
    public void addWalletAccoutSuccess() {

    }

    @Override
    public void deleteWalletAccoutSuccess() {

    }

    /**
     * Chooses the channel by the pay string: an empty one means the bean carries WeChat
     * parameters, and any other value is an Alipay order string.
     */
    @Override
    public void requestPaySuc(RequestPayBean data) {
        this.payBean = data;
        if (StringUtils.isEmpty(data.getPayStr())) {
            //拉起微信支付
            String appId = this.payBean.getAppid();
            String partnerId = this.payBean.getPartnerid();
            String prepayId = this.payBean.getPrepayid();
            String noncestr = this.payBean.getNoncestr();
            String timestamp = this.payBean.getTimestamp();
            String sign = this.payBean.getSign();
            String packageValue = this.payBean.getPackages();
            // The WeChat client is checked before the app id is registered and the request sent;
            // without it only a toast appears and no request is made.
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
            if (wxApi.isWXAppInstalled()) {
                wxApi.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packageValue;
                request.sign = sign;
                // sendReq only launches the WeChat app; no result for this path is handled in this
                // class.
                wxApi.sendReq(request);
            } else {
                //提示安装微信
                showShortToast("请先安装微信客户端");
            }
        } else {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread, and its
            // result map is posted to payHandler to update the UI.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> result = new PayTask(RechargeActivity.this)
                            .payV2(RechargeActivity.this.payBean.getPayStr(), true);
                    Message msg = payHandler.obtainMessage(0, result);
                    payHandler.sendMessage(msg);
                }
            }).start();
        }
    }

    /**
     * Makes the same channel choice and payment launch as requestPaySuc, but also writes the pay
     * string to the error log before Alipay starts.
     */
    @Override
    public void rechargeSuccess(RequestPayBean payBean) {
        this.payBean = payBean;
        if (StringUtils.isEmpty(payBean.getPayStr())) {
            //拉起微信支付
            String appId = this.payBean.getAppid();
            String partnerId = this.payBean.getPartnerid();
            String prepayId = this.payBean.getPrepayid();
            String noncestr = this.payBean.getNoncestr();
            String timestamp = this.payBean.getTimestamp();
            String sign = this.payBean.getSign();
            String packageValue = this.payBean.getPackages();
            IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
            if (wxApi.isWXAppInstalled()) {
                wxApi.registerApp(appId);
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packageValue;
                request.sign = sign;
                wxApi.sendReq(request);
            } else {
                //提示安装微信
                showShortToast("请先安装微信客户端");
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Log.e("ee", "PayStr=======" + RechargeActivity.this.payBean.getPayStr());
                    Map<String, String> result = alipay.payV2(RechargeActivity.this.payBean.getPayStr(), true);
                    Message msg = payHandler.obtainMessage(0, result);
                    payHandler.sendMessage(msg);
                }
            }).start();
        }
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

    /**
     * Created with the activity on the main thread, so handleMessage runs there; msg.obj is the
     * result map from payV2.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only success closes the screen; a result that is neither success nor cancel shows
            // nothing and leaves the user here to try again.
            if (payResult.isSuccess()) {
                showShortToast("充值成功");
                finish();
            } else if (payResult.isCancel()) {
                showShortToast("支付取消");
            }
        }
    };
}
