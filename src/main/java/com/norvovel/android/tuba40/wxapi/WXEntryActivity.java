package com.norvovel.android.tuba40.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torvelio.base.utils.ToastUitl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.eventbean.WeiXinTicketBeanEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the WeChat replies (sign-in, account binding, share). MyApp.WexinTag tells whose
 * request it was: "Login" exchanges the auth code for a ticket and hands it to the login screen
 * through WeiXinTicketBeanEvent; "Account" leaves the code in respSucc/respCode for the wallet's
 * account screen; anything else (a share) just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler, WXEntryView {

    /**
     * Whether the last auth request was granted, and its code; read by AccountManageActivity.
     */
    public static boolean respSucc = false;
    public static String respCode = "";

    private IWXAPI mApi;
    private WXEntryPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WXEntryPresenter(this);
        mPresenter.mContext = this;
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that does not come from WeChat has nothing to handle, so the screen closes.
     */
    private void handle(Intent intent) {
        boolean handled = false;
        try {
            handled = mApi.handleIntent(intent, this);
        } catch (Exception e) {
            handled = false;
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        respSucc = false;
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUitl.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消授权" : "授权失败");
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        if ("Login".equals(MyApp.WexinTag)) {
            mPresenter.getWeiXinTicketData(code);
        } else {
            respCode = code;
            respSucc = true;
            finish();
        }
    }

    @Override
    public void getWeiXinTicketSuccess(WeiXinTicketBean bean) {
        EventBus.getDefault().post(new WeiXinTicketBeanEvent(bean.getAccessToken(), bean.getOpenId()));
        finish();
    }

    @Override
    public void getWeiXinTicketFail(String msg) {
        ToastUitl.showShort(this, msg);
        finish();
    }

    @Override
    public void getVerifitSuccess(String result) {
    }

    @Override
    public void getVerifitFail(String msg) {
    }

    @Override
    public void getVerifitUserExitSuccess(String result) {
    }

    @Override
    public void getVerifitUserExitFail(String msg) {
    }

    @Override
    public void getWeiXinLoginSuccess(LoginBean bean) {
    }

    @Override
    public void getWeiXinLoginFail(String msg) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }
}
