/*
 * Shows the user's wallet balance and links to account management, bill, recharge and withdrawal
 * screens. initView reads the logged-in user and asks WalletPressent for wallet data by the user's
 * id; onResume asks again, so the balance refreshes on return from those screens. getWalletSuccess
 * writes the balance into yueTv and keeps the account fields; the loading, error and other
 * presenter callbacks do nothing, so a failed request leaves the old text in place.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.RequestPayBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.WalletBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.Date;

public class WalletActivity extends BaseActivity<WalletPressent> implements WalletView{

    @BindView(R.id.account_yue_tv)
    TextView yueTv;

    private String AliAccount;
    private String WeiXinAccount;
    private String WeiXinNickName;
    /**
     * onResume reads this, so initView must have run before it; a null from readUserInfo makes
     * getId() throw NullPointerException.
     */
    private LoginBean mLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long currentTime=new Date().getTime();

    }

    @Override
    public void initPresenter() {
        mPresenter = new WalletPressent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("钱包");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mPresenter.requestWalletInfo(mLoginBean.getId());
    }

    @OnClick({R.id.account_manage_layout, R.id.account_oreder_layout, R.id.iv_left, R.id.recharge_tv, R.id.withdraw_tv})
    public void OnClick(View view){
        // iv_left closes the screen with the exit animation; each other id opens its screen.
        switch (view.getId()){
            case R.id.account_manage_layout: //账户管理
                startActivity(AccountManageActivity.class);
                break;
            case R.id.account_oreder_layout: //账单
                startActivity(AccountBillActivity.class);
                break;
            case R.id.iv_left:
                finish();
                fininshActivityAnim();
                break;
            case R.id.recharge_tv:
                startActivity(RechargeActivity.class);
                break;
            case R.id.withdraw_tv:
                startActivity(WithDrawActivity.class);
                break;
        }

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void rechargeSuccess(RequestPayBean bean) {

    }

    @Override
    public void requestPaySuc(RequestPayBean bean) {

    }

    @Override
    public void getWalletSuccess(WalletBean bean) {
        // Concatenating with "" turns the remaining balance into text before it is shown.
        yueTv.setText(bean.getRemain()+"");
        WeiXinAccount = bean.getWxAcc();
        AliAccount = bean.getAliAcc();
        WeiXinNickName = bean.getWxNick();
    }

    @Override
    public void addWalletAccoutSuccess() {

    }

    @Override
    public void withdrawSuccess() {

    }

    @Override
    public void deleteWalletAccoutSuccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.requestWalletInfo(mLoginBean.getId());
    }
}
