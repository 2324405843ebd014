/*
 * Shows the payment breakdown of one pay record and hands its order code and actual pay amount on
 * to OrderPayActivity. initView reads the "recordId" extra and the stored login user, then
 * requests the record detail with both. getFarmerPayRecordSuccess keeps the fact-pay amount and
 * code in fields and writes each amount to its view with a "￥" prefix. The confirm click reads
 * those two fields, so it only acts after the detail has arrived. The other pay-record callbacks
 * are empty.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

/**
 * 确认支付
 */

public class ConfirmPayoffActivity extends BaseActivity<PayRecordPressent> implements PayRecordView {

    @BindView(R.id.confirm_payoff_tv)
    TextView confirmPayTv;

    @BindView(R.id.total_amount_tv)
    TextView totalAmountTv;

    @BindView(R.id.has_payed_tv)
    TextView payedAmountTv;

    @BindView(R.id.waitfor_pay_tv)
    TextView waitPayAmountTv;

    @BindView(R.id.thistime_payamount_tv)
    TextView thisPayAmountTv;

    @BindView(R.id.diyong_payamount_tv)
    TextView diyongPayAmountTv;

    @BindView(R.id.actual_payamount_tv)
    TextView actualPayAmountTv;

    private String recordId = "";

    /**
     * Read once in initView; only its id is used, as the second argument of the detail request.
     */
    private LoginBean mLoginBena;

    /**
     * Holds the fact-pay amount, not the total shown in totalAmountTv, and is what the click sends
     * as pay_fee.
     */
    private double totalAmount;
    /**
     * Stays null until the detail arrives; the click handler treats null as not yet loaded.
     */
    private String orderPayCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay_off;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayRecordPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("付款");


        recordId = this.getIntent().getExtras().getString("recordId");
        Log.e("ee", "recordId===========" + recordId);

        mLoginBena = UserLoginBiz.getInstance(mContext).readUserInfo();
        // Both arguments are needed by the request; the response is handled in
        // getFarmerPayRecordSuccess.
        mPresenter.getFarmerPayRecordDetail(recordId, mLoginBena.getId());

        // Taps before the detail response arrives are ignored, since orderPayCode is still null
        // and totalAmount is still 0.0.
        confirmPayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderPayCode == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // flag and bid_id are sent as empty strings; only order_id and pay_fee carry
                // values.
                bundle.putString("flag", "");
                bundle.putString("bid_id", "");
                bundle.putString("order_id", orderPayCode);
                // Concatenation uses Java's double formatting, so 150 becomes "150.0" and 12.5
                // becomes "12.5".
                bundle.putString("pay_fee", "" + totalAmount);
                startActivity(OrderPayActivity.class, bundle);
                // Finishing here removes this screen from the back stack, so Back from the payment
                // screen does not return to it.
                finish();
                fininshActivityAnim();
            }
        });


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
    public void getFarmerPayRecordSuccess(PayRecordDetailBean bean) {

        totalAmount = bean.getFactPayAmount();
        orderPayCode = bean.getCode();
        totalAmountTv.setText("￥" + bean.getTotalAmount());
        payedAmountTv.setText("￥" + bean.getPayedAmount());
        waitPayAmountTv.setText("￥" + bean.getUnPaidAmount());
        thisPayAmountTv.setText("￥" + bean.getThisPayAmount());
        actualPayAmountTv.setText("￥" + bean.getFactPayAmount());

        // Only the first offset's amount is shown; with a null or empty list the view keeps
        // whatever text the layout gave it.
        if (bean.getOffsets() != null && bean.getOffsets().size() > 0) {
            diyongPayAmountTv.setText("￥" + bean.getOffsets().get(0).getAmount());
        }
    }

    @Override
    public void getServicePayRecordSuccess(PayRecordDetailBean bean) {

    }

    @Override
    public void getFarmerPayRecordFromMsgSuccess(PayRecordDetailBean bean) {

    }

    @Override
    public void getServicePayRecordFromMsgSuccess(PayRecordDetailBean bean) {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }
}
