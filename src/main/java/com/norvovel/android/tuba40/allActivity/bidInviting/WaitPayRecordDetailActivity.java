/*
 * Shows the detail of one payment record to a farmer or to a service user, and offers the matching
 * follow-up action. initView reads the intent extras and makes one presenter request chosen by
 * user type and message origin. The matching PayRecordView callback then fills the price rows,
 * amounts and status label, and decides which buttons show. Those callbacks also store the order
 * code, record id and amount to pay. onClick reads these values when it opens the refusal, reapply
 * or payment screen.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

public class WaitPayRecordDetailActivity extends BaseActivity<PayRecordPressent> implements PayRecordView {
    @BindView(R.id.main_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.extra_price_tv)
    TextView extraPriceTv;
    @BindView(R.id.actally_count_tv)
    EditText actualCountTv;
    @BindView(R.id.daofu_count_tv)
    EditText daofuCountTv;
    @BindView(R.id.actual_layout)
    RelativeLayout actualPriceLayout;
    @BindView(R.id.extra_price_layout)
    RelativeLayout extraPriceLayout;
    @BindView(R.id.actual_payamount_tv)
    TextView actualAmlountTv;
    @BindView(R.id.bohui_pay_tv)
    TextView bohuiPayTv;
    @BindView(R.id.goto_payoff_tv)
    TextView gotoPayTv;
    @BindView(R.id.thistime_payamount_tv)
    TextView thisTimeAmountTv;

    @BindView(R.id.actuall_total_tv)
    TextView actualTotalPriceTv;
    @BindView(R.id.extra_total_tv)
    TextView extraTotalPriceTv;
    @BindView(R.id.service_totalamount_tv)
    TextView serviceTotalTv;
    @BindView(R.id.diyong_payamount_tv) TextView diyongAmlountTv;
    @BindView(R.id.reject_layout) LinearLayout rejectLayout;
    @BindView(R.id.reject_reason_tv) TextView rejectReasonTv;
    @BindView(R.id.pay_reason_tv)
    TextView payReasonTv;
    @BindView(R.id.pay_status_tv)
    TextView payStatusTv;
    @BindView(R.id.service_fee_layout)
    RelativeLayout serviceFeeLayout;
    @BindView(R.id.farmer_operation_layout)
    LinearLayout farmerOperateLayout;

    @BindView(R.id.diyong_layout)
    RelativeLayout diyongLayout;
    /**
     * Expected to be "farmer" or "service" and chosen from the extras; it decides which request
     * initView sends.
     */
    private String userType = "";
    private String groupId = "";
    private String recordStatus = "";
    private String recordId = "";

    private LoginBean mLoginBena;
    /**
     * Stays empty until a detail callback stores the record's code; while it is empty, onClick
     * ignores the pay action.
     */
    private String orderPayCode = "";
    private boolean isFromMsg = false;


    /**
     * The record's actual amount to pay, taken from getFactPayAmount, which is sent as the pay_fee
     * extra.
     */
    private double totalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_waitpay_record_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new PayRecordPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("付款记录");
        mLoginBena = UserLoginBiz.getInstance(mContext).readUserInfo();
        // getExtras returns null when the intent carries no extras, and userType must be non-null
        // because equals is called on it, so callers must always supply recordId, id, userType and
        // isFromMsg.
        Bundle bundle = getIntent().getExtras();
        recordId =  bundle.getString("recordId");
        groupId = bundle.getString("id");
        userType = bundle.getString("userType");
        isFromMsg = bundle.getBoolean("isFromMsg");
        // Only three combinations send a request. A service user who arrives from a message, or
        // any other userType, gets no request and the screen keeps its layout defaults.
        if(userType.equals("farmer")&&!isFromMsg){
            mPresenter.getFarmerPayRecordDetail(groupId,mLoginBena.getId());
        }else if(userType.equals("service")&&!isFromMsg){
            // Service users never see the farmer operation row; it is hidden before the service
            // request goes out.
            farmerOperateLayout.setVisibility(View.GONE);
            mPresenter.getServicePayRecordDetail(groupId,mLoginBena.getId());
        }else if(userType.equals("farmer")&&isFromMsg){
            mPresenter.getFarmerPayRecordDetailFromMsg(groupId,mLoginBena.getId());
        }
    }

    @OnClick({R.id.bohui_pay_tv, R.id.goto_payoff_tv})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.bohui_pay_tv:
                // recordId starts from the extras, and the farmer callbacks later replace it with
                // the record's rid; the refusal screen is only opened when it is non-empty.
                if(StringUtils.isEmpty(recordId)){
                    showShortToast("记录不存在");
                    return;
                }
                bundle.putString("recordId", recordId);
                startActivity(RefusePayOffActivity.class, bundle);
                
                break;

            case R.id.goto_payoff_tv:
                // The button's text picks the action. Only the service callback sets it to the
                // reapply label, for PAY_FAIL or REJECT records, so every other tap is the
                // farmer's pay action.
                if(gotoPayTv.getText().toString().trim().equals("重新申请")){
                    if(StringUtils.isEmpty(recordId)){
                        showShortToast("记录不存在");
                        return;
                    }
                    // The reapply screen receives the record id under the key groupId, with
                    // operationName set to the same reapply label.
                    bundle.putString("groupId", recordId);
                    bundle.putString("operationName", "重新申请");
                    startActivity(SubmitPayOffApplyActivity.class,bundle);
                }else {
                    // Ignored until the record detail has arrived with its order code.
                    if(StringUtils.isEmpty(orderPayCode)){
                        return;
                    }
                    // flag and bid_id are sent empty, and the fee is sent as text; for example, a
                    // totalAmount of 150.0 becomes "150.0".
                    bundle.putString("flag", "");
                    bundle.putString("bid_id", "");
                    bundle.putString("order_id",orderPayCode);
                    bundle.putString("pay_fee",totalAmount+"");
                    startActivity(OrderPayActivity.class,bundle);
                    // This screen finishes as soon as the payment screen starts, so going back
                    // from payment does not return to it.
                    finish();
                    fininshActivityAnim();
                }
                break;
            default:
                break;
        }
    }


    /**
     * The loading and error callbacks map directly onto the base activity's progress dialog and
     * short toast.
     */
    @Override
    public void showLoading(String content) {
            startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
            stopProgressDialog();
    }

    @Override
    public void showErrorTip(String error) {
            showShortToast(error);
    }

    @Override
    public void getFarmerPayRecordSuccess(PayRecordDetailBean payRecordDetailBean) {

        recordStatus = payRecordDetailBean.getStatus();

        // Both buttons show only while the record waits for payment. A status outside these four
        // leaves their visibility as the layout set it.
        if ("PAY_SUCC".equals(recordStatus)||"PAY_FAIL".equals(recordStatus)||"REJECT".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.GONE);
            gotoPayTv.setVisibility(View.GONE);
        } else if ("WAIT_PAY".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.VISIBLE);
            gotoPayTv.setVisibility(View.VISIBLE);
        }

        int number = payRecordDetailBean.getNumber();
        // A number of 1 shows the main and extra price rows; a larger number shows only the
        // service total; 0 or less leaves every row as the layout set it.
        if(number==1){
            serviceFeeLayout.setVisibility(View.GONE);
            actualPriceLayout.setVisibility(View.VISIBLE);
            if(payRecordDetailBean.getMainPrice()!=null){
                String count1 = payRecordDetailBean.getMainPrice().getQuantity()+"";
                actualCountTv.setText(count1);
                // Puts the cursor after the text; for example, the quantity "12" gives selection
                // index 2.
                actualCountTv.setSelection(count1.length());
                actualPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() + payRecordDetailBean.getMainPrice().getPriceUnit());
                actualTotalPriceTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
            }


            // Only the first extra price is shown, even when the list holds more.
            if(payRecordDetailBean.getExtraPrices()!=null&&payRecordDetailBean.getExtraPrices().size()>0){
                extraPriceLayout.setVisibility(View.VISIBLE);
                String count2 = payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"";
                daofuCountTv.setText(count2);
                extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice() + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
                extraTotalPriceTv.setText("￥"+payRecordDetailBean.getExtraPrices().get(0).getAmount()+"元");
            }else{
                extraPriceLayout.setVisibility(View.GONE);
            }

        }else if(number>1){
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceTotalTv.setText(payRecordDetailBean.getTotalAmount()+"");
            actualPriceLayout.setVisibility(View.GONE);
            extraPriceLayout.setVisibility(View.GONE);
        }


        // The count fields are EditTexts but serve only as display here, so editing is turned off
        // after they are filled.
        actualCountTv.setEnabled(false);
        daofuCountTv.setEnabled(false);
        orderPayCode = payRecordDetailBean.getCode();
        // recordId is replaced by the record's own rid, which the refusal button later sends.
        recordId = payRecordDetailBean.getRid()+"";
        // Maps the status code to its label: awaiting payment, paid, payment failed, or rejected.
        // Any other code leaves the previous label.
        if ("WAIT_PAY".equals(recordStatus)) {
            payStatusTv.setText("待支付");
        } else if ("PAY_SUCC".equals(recordStatus)) {
            payStatusTv.setText("支付成功");
        } else if ("PAY_FAIL".equals(recordStatus)) {
            payStatusTv.setText("支付失败");
        }else if ("REJECT".equals(recordStatus)) {
            payStatusTv.setText("已驳回");
        }


        orderPayCode = payRecordDetailBean.getCode();
        totalAmount = payRecordDetailBean.getFactPayAmount();
        // Amounts are shown as yuan with the ￥ prefix and the 元 suffix; for example, 80.0 becomes
        // "￥80.0元".
        thisTimeAmountTv.setText("￥" + payRecordDetailBean.getThisPayAmount()+"元");

        // Only the first offset is shown, as a negative amount. With no offsets, the offset text
        // keeps its layout value.
        if(payRecordDetailBean.getOffsets()!=null&&payRecordDetailBean.getOffsets().size()>0){
            diyongAmlountTv.setText("-￥" + payRecordDetailBean.getOffsets().get(0).getAmount()+"元");
        }
        actualAmlountTv.setText("￥" + payRecordDetailBean.getFactPayAmount()+"元");
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    @Override
    public void getServicePayRecordSuccess(PayRecordDetailBean payRecordDetailBean) {

        orderPayCode = payRecordDetailBean.getCode();
        // This path never overwrites recordId, so the reapply button sends the id that came in the
        // extras.
        recordStatus = payRecordDetailBean.getStatus();
            // The offset row is hidden for service users, although its text is still filled
            // further down.
            diyongLayout.setVisibility(View.GONE);
        // A failed or rejected record shows the reapply button, and a rejection also shows its
        // reason. Waiting and paid records show neither button.
        if ("PAY_FAIL".equals(recordStatus)||"REJECT".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.GONE);
            gotoPayTv.setVisibility(View.VISIBLE);
            gotoPayTv.setText("重新申请");
            if ("REJECT".equals(recordStatus)) {
                rejectLayout.setVisibility(View.VISIBLE);
                rejectReasonTv.setText(payRecordDetailBean.getRejectReason());
            }

        } else if ("WAIT_PAY".equals(recordStatus)||"PAY_SUCC".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.GONE);
            gotoPayTv.setVisibility(View.GONE);
        }
        int number = payRecordDetailBean.getNumber();
        if(number==1){
            actualPriceLayout.setVisibility(View.VISIBLE);
            // As in the farmer path, the main price lines are filled only when a main price exists.
            if(payRecordDetailBean.getMainPrice()!=null){
                actualCountTv.setText(""+payRecordDetailBean.getMainPrice().getQuantity());
                actualPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() + payRecordDetailBean.getMainPrice().getPriceUnit());
            }

            // Unlike the farmer path, a single-item record without extra prices shows the service
            // total next to the main price row.
            if(payRecordDetailBean.getExtraPrices()!=null&&payRecordDetailBean.getExtraPrices().size()>0){
                extraPriceLayout.setVisibility(View.VISIBLE);
                daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
                extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice() + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());

            }else{
                serviceFeeLayout.setVisibility(View.VISIBLE);
                serviceTotalTv.setText(payRecordDetailBean.getTotalAmount()+"");
                extraPriceLayout.setVisibility(View.GONE);
            }



        }else if(number>1){
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceTotalTv.setText(payRecordDetailBean.getTotalAmount()+"");
            actualPriceLayout.setVisibility(View.GONE);
            extraPriceLayout.setVisibility(View.GONE);
        }
        totalAmount = payRecordDetailBean.getFactPayAmount();
        // This path shows the this-time amount without the 元 suffix, for example "￥80.0".
        thisTimeAmountTv.setText("￥" + payRecordDetailBean.getThisPayAmount());

        if(payRecordDetailBean.getOffsets()!=null&&payRecordDetailBean.getOffsets().size()>0){
            diyongAmlountTv.setText("-￥" + payRecordDetailBean.getOffsets().get(0).getAmount()+"元");
        }
        actualAmlountTv.setText("￥" + payRecordDetailBean.getFactPayAmount()+"元");
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());

        if ("WAIT_PAY".equals(recordStatus)) {
            payStatusTv.setText("待支付");
        } else if ("PAY_SUCC".equals(recordStatus)) {
            payStatusTv.setText("支付成功");
        } else if ("PAY_FAIL".equals(recordStatus)) {
            payStatusTv.setText("支付失败");
        }else if ("REJECT".equals(recordStatus)) {
            payStatusTv.setText("已驳回");
        }


    }

    @Override
    public void getServicePayRecordFromMsgSuccess(PayRecordDetailBean payRecordDetailBean) {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    /**
     * Fills the screen for a farmer who opened the record from a message, using the same status,
     * price and amount rules as the farmer callback above.
     */
    @Override
    public void getFarmerPayRecordFromMsgSuccess(PayRecordDetailBean payRecordDetailBean) {
        recordStatus = payRecordDetailBean.getStatus();

        if ("PAY_SUCC".equals(recordStatus)||"PAY_FAIL".equals(recordStatus)||"REJECT".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.GONE);
            gotoPayTv.setVisibility(View.GONE);
        } else if ("WAIT_PAY".equals(recordStatus)) {
            bohuiPayTv.setVisibility(View.VISIBLE);
            gotoPayTv.setVisibility(View.VISIBLE);
        }

        int number = payRecordDetailBean.getNumber();
        if(number==1){
            serviceFeeLayout.setVisibility(View.GONE);
            actualPriceLayout.setVisibility(View.VISIBLE);
            // Only the main count is disabled in this path, and only the main price row gets its
            // total text; the extra row shows its count and unit price only.
            actualCountTv.setEnabled(false);
            if(payRecordDetailBean.getMainPrice()!=null){
                actualCountTv.setText(""+payRecordDetailBean.getMainPrice().getQuantity());
                actualTotalPriceTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
                actualPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() + payRecordDetailBean.getMainPrice().getPriceUnit());
            }

            if(payRecordDetailBean.getExtraPrices()!=null&&payRecordDetailBean.getExtraPrices().size()>0){
                extraPriceLayout.setVisibility(View.VISIBLE);
                daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
                extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice() + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
            }else{
                extraPriceLayout.setVisibility(View.GONE);
            }



        }else if(number>1){
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceTotalTv.setText(payRecordDetailBean.getTotalAmount()+"");
            actualPriceLayout.setVisibility(View.GONE);
            extraPriceLayout.setVisibility(View.GONE);
        }


        orderPayCode = payRecordDetailBean.getCode();
        // As in the farmer callback, recordId becomes the record's rid, so the refusal and payment
        // actions refer to the record that the message pointed to.
        recordId = payRecordDetailBean.getRid()+"";

        if ("WAIT_PAY".equals(recordStatus)) {
            payStatusTv.setText("待支付");
        } else if ("PAY_SUCC".equals(recordStatus)) {
            payStatusTv.setText("支付成功");
        } else if ("PAY_FAIL".equals(recordStatus)) {
            payStatusTv.setText("支付失败");
        }else if ("REJECT".equals(recordStatus)) {
            payStatusTv.setText("已驳回");
        }

        orderPayCode = payRecordDetailBean.getCode();
        totalAmount = payRecordDetailBean.getFactPayAmount();
        thisTimeAmountTv.setText("￥" + payRecordDetailBean.getThisPayAmount()+"元");

        if(payRecordDetailBean.getOffsets()!=null&&payRecordDetailBean.getOffsets().size()>0){
            diyongAmlountTv.setText("-￥" + payRecordDetailBean.getOffsets().get(0).getAmount()+"元");
        }
        actualAmlountTv.setText("￥" + payRecordDetailBean.getFactPayAmount()+"元");
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    /**
     * Nothing is reloaded on resume, so after returning from the refusal or reapply screen, the
     * record keeps showing the data loaded in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
