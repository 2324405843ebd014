/*
 * Shows the user's linked WX and ALI accounts and lets them add or delete one. initView loads the
 * logged-in user and asks WalletPressent for wallet info; the presenter answers through the
 * WalletView callbacks, and getWalletSuccess then picks which rows and add buttons are visible.
 * Adding goes through AddPromptDialog. For WX it sends a WeChat SDK auth request, and a Handler
 * message posted later passes the returned code to addWalletAccount. For ALI it opens
 * AddAccountActivity with request code 1100. The accountType field is shared state: long-presses,
 * the dialog's radio group and its confirm button write it, and the Handler and
 * deleteWalletAccoutSuccess read it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.CommonDialog;
import com.norvovel.android.tuba40.wxapi.WXEntryActivity;

/**
 * 管理账户页面
 */

public class AccountManageActivity extends BaseActivity<WalletPressent> implements WalletView {
    @BindView(R.id.wechat_account_layout)
    LinearLayout wechatAccountLayout;
    @BindView(R.id.zhifubao_tv)
    TextView zhifuBaoAccountTv;
    @BindView(R.id.alipay_account_layout)
    LinearLayout zhifubaoAccountLayout;
    @BindView(R.id.wechatadd_account_tv)
    TextView wechatAddAcountTv;
    @BindView(R.id.zhifubaoadd_account_tv)
    TextView zhifubaoAddAccountTv;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    @BindView(R.id.null_add_account_tv)
    TextView nullAddAccountTv;

    /**
     * Copied from the latest wallet response in getWalletSuccess; an empty value means that
     * account type is not linked.
     */
    String weChatAccount;
    String zhifubAccount;
    String nickName;
    @BindView(R.id.nickname_tv)
    TextView ninckNameTv;
    /**
     * Created on the first add click and then reused by all three add buttons, so the radio
     * selection carries over from one showing to the next.
     */
    private AddPromptDialog mOperationDialog;
    /**
     * Set in initView; its id goes into every presenter call, so it must be loaded before any
     * click or callback uses it.
     */
    LoginBean mLoginBean;
    /**
     * Holds "WX" or "ALI". The Handler and deleteWalletAccoutSuccess read whatever value it has
     * when they run, not the value it had when the request was sent.
     */
    String accountType = "WX";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * handleMessage runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 100 is posted 1000 ms after the auth request. The check runs once: if
            // WXEntryActivity.respSucc is false at that moment, nothing is sent and nothing is
            // retried.
            if (msg.what == 100) {
                if (WXEntryActivity.respSucc) {
                    // The auth code from WXEntryActivity.respCode is sent together with the
                    // current accountType, which the confirm button has just set to "WX".
                    mPresenter.addWalletAccount(mLoginBean.getId(), WXEntryActivity.respCode, accountType);
                }

            }
        }
    };

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its WalletView, so its results come back to the
        // callback methods below.
        mPresenter = new WalletPressent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    public void initView() {
        setTitle();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        tv_title.setText("管理账户");
        // The response arrives in getWalletSuccess, which draws the account rows.
        mPresenter.requestWalletInfo(mLoginBean.getId());
        wechatAccountLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] item = {"删除"};
                // The type is set before the menu is shown, so the success callback clears the WX
                // prefs once the delete finishes.
                accountType = "WX";
                showDeleteDiaog(item, accountType);
                return false;
            }
        });
        zhifubaoAccountLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String[] item = {"删除"};
                accountType = "ALI";
                showDeleteDiaog(item, accountType);
                return false;
            }
        });
    }

    @OnClick({R.id.wechatadd_account_tv,
            R.id.zhifubaoadd_account_tv,
            R.id.null_add_account_tv})
    public void OnClick(View view) {
        // All three buttons open the same dialog and none of them presets the type; the radio
        // group inside the dialog chooses it.
        switch (view.getId()) {
            case R.id.wechatadd_account_tv:
                if (mOperationDialog == null) {
                    mOperationDialog = new AddPromptDialog(mContext);
                }
                mOperationDialog.show();
                break;
            case R.id.zhifubaoadd_account_tv:
                if (mOperationDialog == null) {
                    mOperationDialog = new AddPromptDialog(mContext);
                }
                mOperationDialog.show();
                break;
            case R.id.null_add_account_tv:
                if (mOperationDialog == null) {
                    mOperationDialog = new AddPromptDialog(mContext);
                }
                mOperationDialog.show();
                break;
        }
    }

    /**
     * The position is ignored, so any menu item starts the delete. accType is captured when the
     * menu opens, so the request uses that type even if the field changes later.
     */
    private void showDeleteDiaog(final String[] itemName, final String accType) {
        CommonDialog dialog = new CommonDialog(mContext, itemName);
        dialog.setOnClickListener(new CommonDialog.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                mPresenter.deleteWalletAccount(mLoginBean.getId(), accType);
            }
        });
        dialog.show();

    }

    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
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
    public void withdrawSuccess() {

    }

    /**
     * The four branches cover every empty/non-empty combination, so exactly one runs. For example,
     * WX "a1" with ALI empty takes the second branch: the ALI row and the empty layout are hidden,
     * and the WX row and the WX add button are shown.
     */
    @Override
    public void getWalletSuccess(WalletBean walletBean) {
        weChatAccount = walletBean.getWxAcc();
        zhifubAccount = walletBean.getAliAcc();
        nickName = walletBean.getWxNick();
        if (StringUtils.isEmpty(weChatAccount) && StringUtils.isEmpty(zhifubAccount)) {
            nullLayout.setVisibility(View.VISIBLE);
            wechatAccountLayout.setVisibility(View.GONE);
            zhifubaoAccountLayout.setVisibility(View.GONE);
            wechatAddAcountTv.setVisibility(View.GONE);
            zhifubaoAddAccountTv.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(weChatAccount) && StringUtils.isEmpty(zhifubAccount)) {
            nullLayout.setVisibility(View.GONE);
            zhifubaoAccountLayout.setVisibility(View.GONE);

            ninckNameTv.setText("昵称：" + nickName);
            wechatAddAcountTv.setVisibility(View.VISIBLE);
            wechatAccountLayout.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(weChatAccount) && !StringUtils.isEmpty(zhifubAccount)) {
            nullLayout.setVisibility(View.GONE);
            wechatAccountLayout.setVisibility(View.VISIBLE);
            zhifubaoAccountLayout.setVisibility(View.VISIBLE);
            wechatAddAcountTv.setVisibility(View.GONE);
            zhifubaoAddAccountTv.setVisibility(View.GONE);

            ninckNameTv.setText("昵称：" + nickName);
            zhifuBaoAccountTv.setText("账号：" + zhifubAccount);
        } else if (StringUtils.isEmpty(weChatAccount) && !StringUtils.isEmpty(zhifubAccount)) {
            nullLayout.setVisibility(View.GONE);
            zhifubaoAccountLayout.setVisibility(View.VISIBLE);
            wechatAccountLayout.setVisibility(View.GONE);
            wechatAddAcountTv.setVisibility(View.GONE);
            zhifubaoAddAccountTv.setVisibility(View.VISIBLE);
            zhifuBaoAccountTv.setText("账号：" + zhifubAccount);
        }

    }

    /**
     * Any type other than "ALI" counts as WX here and clears both "wechat" and "nickName". The
     * refetch afterwards lets getWalletSuccess redraw the rows.
     */
    @Override
    public void deleteWalletAccoutSuccess() {
        showShortToast("删除成功");
        if (accountType.equals("ALI")) {
            SpUtil2.init(mContext).removePref(mContext, "zhifubao");
        } else {
            SpUtil2.init(mContext).removePref(mContext, "wechat");
            SpUtil2.init(mContext).removePref(mContext, "nickName");
        }

        mPresenter.requestWalletInfo(mLoginBean.getId());
    }

    @Override
    public void addWalletAccoutSuccess() {
        mPresenter.requestWalletInfo(mLoginBean.getId());
    }

    @Override
    public void rechargeSuccess(RequestPayBean requestPayBean) {

    }

    /**
     * Only request 1100 with RESULT_OK, which is the ALI add started from the dialog, triggers a
     * refresh; a cancelled add leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1100 && resultCode == RESULT_OK) {
            mPresenter.requestWalletInfo(mLoginBean.getId());
        }
    }

    @Override
    public void requestPaySuc(RequestPayBean requestPayBean) {

    }

    /**
     * An inner class, so it can write the activity's accountType and post to mHandler.
     */
    public class AddPromptDialog extends Dialog {
        private TextView dialog_prompt_confirm;
        private RadioGroup accountTypeGroup;
        private IWXAPI mApi;


        public AddPromptDialog(Context context) {
            super(context, R.style.MyDialog);
            this.setCancelable(true);
            this.setCanceledOnTouchOutside(true);
            // The attributes are read before setContentView and written back afterwards. The width
            // becomes 80% of the screen, truncated to an int: a width of 1080 gives 864.
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            this.setContentView(R.layout.dialog_add_wallet_account);
            int width = TUtil.getScreenWidth(context);
            int swith = (int) (width * 0.8);
            lp.width = swith;
            this.getWindow().setAttributes(lp);
            this.getWindow().setWindowAnimations(R.style.DialogCentreAnim);
            // This calls the dialog's own private initView, not the activity's.
            initView();
        }

        private void initView() {
            dialog_prompt_confirm = (TextView) findViewById(R.id.dialog_prompt_confirm);
            // The listener reads accountTypeGroup, which is assigned only further down; that works
            // because a click can only happen after the constructor has finished.
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type is worked out again from the checked radio button. Anything other
                    // than add_account_zfb, including having no selection, gives "WX".
                    accountType = accountTypeGroup.getCheckedRadioButtonId() == R.id.add_account_zfb ? "ALI" : "WX";
                    if (accountType.equals("WX")) {
                        MyApp.WexinTag = "Account";
                        // getOuterActivity supplies the activity as the Context, because inside
                        // the anonymous listener this refers to the listener. The third argument
                        // asks the SDK to check the app signature.
                        mApi = WXAPIFactory.createWXAPI(getOuterActivity(), "YOUR_WECHAT_APP_ID", true);
                        Log.e("WXEntryActivity.APP_ID", "YOUR_WECHAT_APP_ID");

                        // 将该app注册到微信
                        mApi.registerApp("YOUR_WECHAT_APP_ID");

                        if (mApi != null && mApi.isWXAppInstalled()) {
                            // An auth request with scope snsapi_userinfo; WeChat returns the state
                            // value unchanged in its response.
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test_neng";
                            mApi.sendReq(req);
                            mHandler.sendEmptyMessageDelayed(100, 1000);
                        } else {
                            // When WeChat is missing, no Handler message is posted, so no add
                            // request follows.
                            stopProgressDialog();
                            ToastUitl.showShort(AccountManageActivity.this, "用户未安装微信");
                        }
                    } else {
                        // The result comes back in onActivityResult under code 1100.
                        startActivityForResult(AddAccountActivity.class, 1100);
                    }
                    // Runs on every branch; the instance stays in mOperationDialog so it can be
                    // shown again.
                    dismiss();
                }
            });
            accountTypeGroup = (RadioGroup) findViewById(R.id.add_account_radgroup);
            // Copies the selection into accountType right away. An id that matches neither case
            // leaves the field unchanged.
            accountTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.add_account_wechat:
                            accountType = "WX";
                            break;
                        case R.id.add_account_zfb:
                            accountType = "ALI";
                            break;
                    }
                }
            });

        }

        final AccountManageActivity getOuterActivity() {
            return AccountManageActivity.this;
        }


    }
}
