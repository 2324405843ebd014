/*
 * Turns the yearly patrol fee into an order and pays it through WeChat or Alipay. initView reads
 * the cached agent status, and the pay button starts the chain. purchasePlotRecordYearFee returns
 * an order code to purchasePlotRecordYearFeeSuc, which asks requestPay for payment parameters for
 * the checked channel. requestPaySuc then hands those parameters to the matching SDK. The loading
 * dialog opened on the click stays up until requestPaySuc or a failed request closes it. Both
 * channels end in paySuccess, reached from the Alipay thread's result or from an OrderPayEvent.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.pay.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 开通巡田管理: pays the yearly fee of the patrol service (AgentStatusBean.amount) by WeChat or
 * Alipay. The fee is first turned into an order (purchasePlotRecordYearFee), then the order is
 * paid. Only a payment reported as made closes the screen with RESULT_OK; PatrolFieldFragment
 * reloads the agent status either way, so the server decides whether the service is open.
 */
public class PatrolFieldPayActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView {

    private TextView tv_amount;
    private RadioButton rb_wx;
    private RadioButton rb_ali;
    private Button bt_pay;

    /**
     * Read once in initView from the static AgentStatusBean.getAgentStatusBean(); its amount and
     * siteManagerMid feed both the order and the payment request.
     */
    private AgentStatusBean agentStatusBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat reports its result as an OrderPayEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops OrderPayEvents from reaching this screen once it is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("开通巡田管理");
        tv_amount = findViewById(R.id.tv_amount);
        rb_wx = findViewById(R.id.rb_wx);
        rb_ali = findViewById(R.id.rb_ali);
        bt_pay = findViewById(R.id.bt_pay);
        agentStatusBean = AgentStatusBean.getAgentStatusBean();
        // Paying needs the fee and the station manager; without them there is nothing to buy.
        if (agentStatusBean == null || TextUtils.isEmpty(agentStatusBean.amount) || TextUtils.isEmpty(agentStatusBean.siteManagerMid)) {
            showShortToast("请先开通合作社");
            // finish() does not end initView by itself, so the return is what skips wiring the
            // listeners on a screen that is closing.
            finish();
            return;
        }
        tv_amount.setText(agentStatusBean.amount + "元/年");
        // WeChat is preselected, and each listener unchecks the other button only when its own
        // becomes checked, so one channel stays chosen.
        rb_wx.setChecked(true);
        rb_wx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) rb_ali.setChecked(false);
        });
        rb_ali.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) rb_wx.setChecked(false);
        });
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatrolFieldPayBean payBean = new PatrolFieldPayBean();
                // The paying member is the logged-in user, and the amount is sent as the same
                // string shown in tv_amount.
                payBean.setMid(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                payBean.setSiteManagerMid(agentStatusBean.siteManagerMid);
                payBean.setAmount(agentStatusBean.amount);
                mPresenter.purchasePlotRecordYearFee(payBean);
                showLoading("正在加载");
            }
        });
    }

    @Override
    public void purchasePlotRecordYearFeeSuc(String response) {
        // The answer is the code of the order to pay.
        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // The channel is read here, when the order code arrives, not at the click; "ALI" when the
        // Alipay button is checked, otherwise "WX".
        mPresenter.requestPay(mid, response, rb_ali.isChecked() ? "ALI" : "WX", agentStatusBean.amount);
    }

    @Override
    public void requestPaySuc(RequestPayBean bean) {
        stopLoading();
        // An empty payStr is taken as the WeChat answer, whose fields fill a PayReq; a non-empty
        // one is the Alipay order string.
        if (StringUtils.isEmpty(bean.getPayStr())) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            if (msgApi.isWXAppInstalled()) {
                // The API is registered with the appid from the server's answer before the request
                // is sent with that same appid.
                msgApi.registerApp(bean.getAppid());
                PayReq request = new PayReq();
                request.appId = bean.getAppid();
                request.partnerId = bean.getPartnerid();
                request.prepayId = bean.getPrepayid();
                request.nonceStr = bean.getNoncestr();
                request.timeStamp = bean.getTimestamp();
                request.packageValue = bean.getPackages();
                request.sign = bean.getSign();
                msgApi.sendReq(request);
            } else {
                // Without the WeChat app nothing is sent, and the screen stays open for another
                // try.
                showShortToast("请先安装微信客户端");
            }
        } else {
            // PayTask.payV2 blocks, so it runs off the main thread.
            new Thread(() -> {
                PayTask payTask = new PayTask(this);
                Map<String, String> result = payTask.payV2(bean.getPayStr(), true);
                PayResult payResult = new PayResult(result);
                // The toasts and finish() inside paySuccess run back on the main thread.
                runOnUiThread(() -> {
                    if (payResult.isSuccess()) {
                        paySuccess();
                    } else if (payResult.isCancel()) {
                        showShortToast("支付取消");
                    } else {
                        showShortToast("支付失败");
                    }
                });
            }).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only these two flags are acted on; any other flag changes nothing on this screen.
        if ("pay_wx_succ".equals(event.getFlag())) {
            paySuccess();
        } else if ("pay_wx_error".equals(event.getFlag())) {
            showShortToast("支付失败");
        }
    }

    private void paySuccess() {
        showShortToast("支付成功");
        // RESULT_OK is set only here; leaving by the back key returns Android's default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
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
}
