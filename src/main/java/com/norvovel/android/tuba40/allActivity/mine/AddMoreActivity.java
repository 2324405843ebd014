/*
 * Shows whether the user is certified as a service provider and as a dealer, and opens the
 * matching certification screen. initView sets each label from the login flags and, for each role
 * flagged "NO", asks the presenter for any existing application. servicerDetailSuccess and
 * dealerDetailSuccess then refine the label and keep the detail bean, which onCilck passes under
 * "key" to the certification activity. The rows are enabled only for roles flagged "NO", and are
 * disabled again if the fetched status is VALID.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.List;

public class AddMoreActivity extends BaseActivity<AuthenticationPresenter> implements AuthenticationView {

    @BindView(R.id.service_provider_state)
    TextView serviceProviderState;
    @BindView(R.id.distributor_state)
    TextView distributorState;
    @BindView(R.id.act_add_more_facilitator)
    LinearLayout actAddMoreFacilitator;
    @BindView(R.id.act_add_more_dealer)
    LinearLayout actAddMoreDealer;
    private LoginBean mLoginBean;
    private ServicerDetailBean mServicerDetailBean;
    private DealerDetailBean mDealerDetailBean;

    @Override
    public void initPresenter() {
        mPresenter = new AuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        disableSwipeBack();
        // Both rows start disabled, so a certified role cannot be tapped; the flag checks below
        // re-enable the uncertified ones.
        actAddMoreFacilitator.setEnabled(false);
        actAddMoreDealer.setEnabled(false);
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // The constant is compared first, so a null flag falls to the else branch and shows "已认证"
        // rather than throwing.
        if ("NO".equals(mLoginBean.getIsCutServicer())) {
            Log.e("不是服务商", "不是服务商" + UserLoginBiz.getInstance(mContext).readUserInfo().getId());
            actAddMoreFacilitator.setEnabled(true);
            serviceProviderState.setText("待认证");
            // The detail lookup is sent only for an uncertified role; its reply arrives in
            // servicerDetailSuccess, or in showErrorTip on failure.
            mPresenter.getServicerDetail(UserLoginBiz.getInstance(mContext).readUserInfo().getId());

        } else {
            serviceProviderState.setText("已认证");
        }
        if ("NO".equals(mLoginBean.getIsMatDealer())) {
            actAddMoreDealer.setEnabled(true);
            distributorState.setText("待认证");
            mPresenter.getDistributorDetail(UserLoginBiz.getInstance(mContext).readUserInfo().getId());

        } else {
            distributorState.setText("已认证");
        }
    }

    @Override
    public void servicerDetailSuccess(ServicerDetailBean data) {
        // AUDITING and UNPASS keep the bean so it can be handed on when the row is tapped; any
        // other status leaves the label at "待认证" and the bean null.
        if (data.getStatus().equals("AUDITING")) {
            serviceProviderState.setText("审核中");
            mServicerDetailBean = data;
            actAddMoreFacilitator.setEnabled(true);
        } else if (data.getStatus().equals("UNPASS")) {
            serviceProviderState.setText("未通过");
            mServicerDetailBean = data;
            actAddMoreFacilitator.setEnabled(true);
        } else if (data.getStatus().equals("VALID")) {
            serviceProviderState.setText("已认证");
            // The row ends up disabled either way; the isEnabled check only skips a redundant
            // call.
            if(actAddMoreFacilitator.isEnabled()){
                actAddMoreFacilitator.setEnabled(false);
            }
        }
    }

    @Override
    public void servicerDetailFail(String msg) {

    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean data) {
        // Same status mapping as for the service provider, applied to the dealer row and bean.
        if (data.getStatus().equals("AUDITING")) {
            distributorState.setText("审核中");
            mDealerDetailBean = data;
            actAddMoreDealer.setEnabled(true);
        } else if (data.getStatus().equals("UNPASS")) {
            distributorState.setText("未通过");
            mDealerDetailBean = data;
            actAddMoreDealer.setEnabled(true);
        } else if (data.getStatus().equals("VALID")) {
            distributorState.setText("已认证");
            if(actAddMoreDealer.isEnabled()){
                actAddMoreDealer.setEnabled(false);
            }
        }
    }

    @Override
    public void dealerDetailFail(String msg) {

    }

    @Override
    public void CertificationDealerSuccess() {

    }

    @Override
    public void CertificationFacilitatorSuccess() {

    }

    @Override
    public void getAllCutServiceSuccess(List<CutServiceBean> list) {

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
        // Messages containing "记录没有找到" are dropped, so a user who never applied sees no toast from
        // the detail lookups; a null message also shows nothing.
        if (null != msg) {
            if (msg.contains("记录没有找到")) {
                return;
            } else {
                showShortToast(msg);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_more;
    }

    @Override
    public void finish() {
        // The exit plays activity_close with no enter animation; onBackPressed routes here so the
        // back key gets the same animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.act_add_more_cancel, R.id.act_add_more_dealer, R.id.act_add_more_facilitator})
    public void onCilck(View view) {
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.act_add_more_cancel:
                finish();
                break;
            case R.id.act_add_more_dealer:
                // The dealer row opens dealer certification unless the service-provider label
                // reads "审核中". For example, a provider application that is AUDITING blocks the
                // dealer screen with a toast. The bean passed may be null if no application was
                // fetched.
                if (!serviceProviderState.getText().toString().trim().equals("审核中")) {
                    bundle = new Bundle();
                    bundle.putParcelable("key", mDealerDetailBean);
                    startActivity(CertificationDealerActivity.class, bundle);
                    // Finishing after the start keeps this chooser off the back stack.
                    finish();
                } else {
                    showShortToast("请先等服务商认证成功后，再进行经销商认证");
                }
                break;
            case R.id.act_add_more_facilitator:
                // This mirrors the dealer case: the dealer label reading "审核中" blocks the
                // service-provider screen.
                if (!distributorState.getText().toString().trim().equals("审核中")) {
                    bundle = new Bundle();
                    bundle.putParcelable("key", mServicerDetailBean);
                    startActivity(CertificationFacilitatorActivity.class, bundle);
                    finish();
                } else {
                    showShortToast("请先等经销商认证成功后，再进行服务商认证");
                }
                break;
        }
    }

}
