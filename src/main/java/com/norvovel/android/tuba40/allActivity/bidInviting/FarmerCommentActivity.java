/*
 * Shows the comment-posting screen with the title 发表评价 and loads no data. It creates a
 * WaitForPressent, but initView sends no request through it. Every WaitForView callback, including
 * loading and error, is an empty body, so nothing on screen changes in response to them.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;

public class FarmerCommentActivity extends BaseActivity<WaitForPressent> implements WaitForView {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getLayoutId returns.
        setContentView(R.layout.activity_farmer_comment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer_comment;
    }

    @Override
    public void initPresenter() {
        // The presenter is only created; no method of it is called in this class.
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("发表评价");
    }

    /**
     * Empty, so no progress dialog is shown and errors produce no toast.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Each callback from here to the end of the class ignores its argument.
     */
    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void farmerCancelGroupSuccess(String msg) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String msg) {

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean bean) {

    }

    @Override
    public void farmerInspectSuccess() {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean bean) {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean bean) {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean bean) {
        
    }
}
