/*
 * Shows the details of one payment record for either a farmer or a service provider, and lets some
 * records be paid or resubmitted. initView reads the intent extras and picks one of four presenter
 * requests. The matching success callback fills the bound views from a PayRecordDetailBean. Fields
 * such as recordStatus, descode, the price codes and orderPayCode are written by those callbacks
 * and read later by the click listeners. A rejected service record can be resubmitted through the
 * presenter with a quantity array from getPayJsonArray. A pending or failed farmer record opens
 * OrderPayActivity instead.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayRecordDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述: 农户、服务方的付款记录详情
 */
public class PayRecordDetailActivity extends BaseActivity<PayRecordPressent> implements PayRecordView{

    /**
     * Each annotated field is looked up by id in the layout returned by getLayoutId; the Chinese
     * comments give the on-screen meaning of each view.
     */
    @BindView(R.id.total_pay_tv)//本次支付总计
    TextView payTotalTv;
    @BindView(R.id.pay_reason_tv)//付款事由
    TextView payReasonTv;
    @BindView(R.id.daofu_layout)//到付布局
    LinearLayout daofuLayout;
    @BindView(R.id.diyong_layout)//抵用布局
    RelativeLayout diyonngLayout;
    @BindView(R.id.actually_pay_layout)//实际应付布局
    LinearLayout actuallyPayLayout;
    @BindView(R.id.payoff_submit)//提交按钮
    TextView payOffSubmitTv;
    @BindView(R.id.actual_layout)//服务方实际应付布局
    RelativeLayout actuPayLayout;
    @BindView(R.id.extra_price_layout)//服务方加价布局
    RelativeLayout extraPayLayout;
    @BindView(R.id.actuall_total_tv)//金额
    TextView actualTotalTv;
    @BindView(R.id.main_price_tv)//次数价格
    TextView mainPriceTv;
    @BindView(R.id.extra_price_tv)//次数价格（加价）
    TextView extraPriceTv;
    /**
     * Holds the main-price quantity; getPayJsonArray reads its trimmed text as the MAIN entry's
     * quantity.
     */
    @BindView(R.id.actally_count_tv)//实际次数数量
    EditText actualCountTv;
    /**
     * Holds the extra-price quantity; getPayJsonArray sends its trimmed text as the EXTRA entry's
     * quantity.
     */
    @BindView(R.id.daofu_count_tv)//到付次数数量
    EditText daofuCountTv;
    @BindView(R.id.actual_payamount_tv)//实际应付 总计
    TextView actualAmlountTv;
    @BindView(R.id.diyong_payamount_tv)//抵用 金额
    TextView diyongAmlountTv;
    @BindView(R.id.service_totalamount_tv)//总金额
    TextView serviceTotalTv;
    @BindView(R.id.extra_total_tv)//总金额（加价的）
    TextView extraTotalTv;
    @BindView(R.id.service_fee_layout)//服务方服务费总计布局
    RelativeLayout serviceLayout;
    @BindView(R.id.pay_status_layout)//付款状态布局
    RelativeLayout payStatusLayout;
    @BindView(R.id.pay_status_tv)//付款状态
    TextView payStatusTv;
    /**
     * Service callbacks write a bare number here so the resubmit click can parse it; farmer
     * callbacks write a display string wrapped in ￥ and 元.
     */
    @BindView(R.id.thistime_payamount_tv)//本次支付金额（次数*单价）
    EditText thisTimeAmountTv;

    /**
     * Read once in initView; its id is passed to every presenter request and resubmission.
     */
    private LoginBean mLoginBena;
    /**
     * Expected to be "farmer" or "service"; initView uses it together with isFromMsg to choose the
     * request.
     */
    private String userType = "";//区分是农户发起还是服务方发起
    /**
     * Taken from the "id" extra and sent as the first argument of every presenter call.
     */
    private String groupId = "";
    /**
     * Each success callback sets this first, because farmerOperate and the status branches that
     * follow read it.
     */
    private String recordStatus = "";//支付状态  待支付WAIT_PAY  已支付PAY_SUCC  已驳回REJECT WAIT_FOR等待甲方操作  PAY_FAIL支付失败
    /**
     * Compared in farmerOperate to choose the button text, and passed unchanged in a resubmission.
     */
    private String descode = "";//付款理由 最后一次付款ONCE_PAY_LAST,应付款后工作LAST_WORK_FIRST_THEN_PAY
    /**
     * Set by farmerOperate from the bean's code and handed to OrderPayActivity as "order_id".
     */
    private String orderPayCode = ""; // 对应支付订单的id
    /**
     * Written only inside the resubmit click handlers, from the text in thisTimeAmountTv at the
     * moment of the click.
     */
    private double amount;//本次支付金额
    /**
     * Both price codes are filled only in getServicePayRecordSuccess and end up in the priceCode
     * fields of getPayJsonArray's output.
     */
    private String mainPriceCode = "";
    private String extraPriceCode = "";
    /**
     * Read from the "isFromMsg" extra; it selects the message variant of the detail request.
     */
    private boolean isFromMsg = false;//判断是否是消息点击进来，还是点击列表进入的

    /**
     * Adds nothing beyond the superclass call; setup happens in initPresenter and initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * These three PayRecordView callbacks pass straight through to BaseActivity's progress dialog
     * and short toast helpers.
     */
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

    /**
     * Farmer detail reached from the list. The status is stored before farmerOperate runs because
     * that method branches on it. The fields are then filled read-only, and only the first extra
     * price and the first offset are shown.
     */
    @Override//农户 详情初始化
    public void getFarmerPayRecordSuccess(PayRecordDetailBean payRecordDetailBean) {
        recordStatus = payRecordDetailBean.getStatus();
        farmerOperate(payRecordDetailBean);
        // Without a main price, the count, unit price and amount views keep their layout defaults.
        if(payRecordDetailBean.getMainPrice() != null){
            actualCountTv.setEnabled(false);
            actualCountTv.setText(payRecordDetailBean.getMainPrice().getQuantity()+"");
            // Price and unit are joined directly, so a price of 30 with unit 元/亩 shows as 30元/亩.
            mainPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() +payRecordDetailBean.getMainPrice().getPriceUnit());
            actualTotalTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
        }
        // Only index 0 is displayed; any further extra prices are ignored.
        if(payRecordDetailBean.getExtraPrices() != null &&
                payRecordDetailBean.getExtraPrices().size() > 0){
            daofuCountTv.setEnabled(false);
            daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
            extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice()
                    + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
            extraTotalTv.setText("￥"+payRecordDetailBean.getExtraPrices().get(0).getAmount()
            +"元");
        }else {
            extraPayLayout.setVisibility(View.GONE);//没有加价，布局隐藏
        }
        // Locked so the farmer can only view the amount, e.g. ￥150.0 元 for a thisPayAmount of
        // 150.0.
        thisTimeAmountTv.setEnabled(false);
        thisTimeAmountTv.setText("￥" + payRecordDetailBean.getThisPayAmount() + "元");//本次付款(次数 * 金额)
        payTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount()+"元");//本次支付总计
        // With no offsets the offset text is left untouched, and its layout's visibility is not
        // changed on this path.
        if(payRecordDetailBean.getOffsets() != null &&
                payRecordDetailBean.getOffsets().size() > 0){
            diyongAmlountTv.setText("-￥"+payRecordDetailBean.getOffsets().get(0).getAmount()+"元");//抵用
        }
        actualAmlountTv.setText("￥"+payRecordDetailBean.getFactPayAmount()+"元");//实际应付
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    /**
     * Service detail reached from the list. It captures the price codes for a later resubmission,
     * then sets up the button by status. After that it applies the status label and the layout for
     * the payment count, and finally fills the price rows.
     */
    @Override
    public void getServicePayRecordSuccess(PayRecordDetailBean payRecordDetailBean) {
        recordStatus = payRecordDetailBean.getStatus();
        descode = payRecordDetailBean.getPayDescCode();
        // Hidden up front; the offsets check at the end can set the offset text but does not show
        // this layout again.
        diyonngLayout.setVisibility(View.GONE);//没有抵用/应付款后工作
        double thisPayAmount = payRecordDetailBean.getThisPayAmount();
        // Effectively final, so the REJECT click listener can capture it; 1 means a single payment
        // and more than 1 a service-fee payment.
        int payNumber = payRecordDetailBean.getNumber();//number为1  一次支付  > 1 服务费支付
        if(payRecordDetailBean.getMainPrice() != null){
            mainPriceCode = payRecordDetailBean.getMainPrice().getPriceCode();
        }
        if(payRecordDetailBean.getExtraPrices() != null &&
                payRecordDetailBean.getExtraPrices().size() > 0){
            extraPriceCode = payRecordDetailBean.getExtraPrices().get(0).getPriceCode();
        }
        // A rejected record gets a "重新申请" button. The amount is written as a bare number so it can
        // be parsed at click time, e.g. 150.0 becomes "150.0".
        if("REJECT".equals(recordStatus)){//已驳回
            payOffSubmitTv.setVisibility(View.VISIBLE);
            payOffSubmitTv.setText("重新申请");
            thisTimeAmountTv.setText(thisPayAmount+"");//服务方本次支付金额
            actualCountTv.setEnabled(false);
            daofuCountTv.setEnabled(false);
            thisTimeAmountTv.setEnabled(false);
            // Puts the cursor after the text; String.valueOf(150.0) is 5 characters, so the
            // selection is 5.
            thisTimeAmountTv.setSelection(String.valueOf(thisPayAmount).length());
            payOffSubmitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The array reflects the count fields as they are at click time, not as they
                    // were when the record loaded.
                    JSONArray array = getPayJsonArray();
                    String mInputFee = thisTimeAmountTv.getText().toString().trim();
                    // The text must parse as a number; Double.valueOf throws NumberFormatException
                    // on anything else.
                    amount = Double.valueOf(mInputFee);
                    // A count of 1 resubmits with the price array, a count above 1 uses the
                    // overload without it, and a count below 1 sends nothing.
                    if(payNumber == 1){//不是服务费
                        serviceLayout.setVisibility(View.GONE);
                        mPresenter.requestAgainAppyforPayOff(groupId, mLoginBena.getId(),
                                descode, amount, array.toString());
                    }else if(payNumber > 1){//服务费展开显示
                        serviceLayout.setVisibility(View.VISIBLE);
                        serviceTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount());
                        mPresenter.requestAgainAppyforPayOff(groupId, mLoginBena.getId(), descode, amount);
                    }
                    
                }
            });
        }else if("WAIT_PAY".equals(recordStatus) || "PAY_SUCC".equals(recordStatus) ||
                "PAY_FAIL".equals(recordStatus)){
            // Records already awaiting or finished with payment are view-only, so all three inputs
            // are disabled and the button is hidden.
            actualCountTv.setEnabled(false);
            daofuCountTv.setEnabled(false);
            thisTimeAmountTv.setEnabled(false);

            payOffSubmitTv.setVisibility(View.GONE);
            //设置服务方本次应付
            if((String.valueOf(thisPayAmount)).length() > 0){
                thisTimeAmountTv.setText(thisPayAmount+"");
                thisTimeAmountTv.setSelection(String.valueOf(thisPayAmount).length());
            }
        }

        // Maps the status codes to Chinese labels; any other status leaves the label at its layout
        // default.
        if("WAIT_PAY".equals(recordStatus)){
            payStatusTv.setText("待支付");
        }else if("PAY_SUCC".equals(recordStatus)){
            payStatusTv.setText("支付成功");
        }else if("PAY_FAIL".equals(recordStatus)){
            payStatusTv.setText("支付失败");
        }else if("REJECT".equals(recordStatus)){
            payStatusTv.setText("已驳回");
        }

        // Shows the actual-payable row for a single payment, and the service-fee total for a count
        // above 1.
        if(payNumber == 1){//不是服务费
            actuPayLayout.setVisibility(View.VISIBLE);
            serviceLayout.setVisibility(View.GONE);
        }else if(payNumber > 1){//服务费展开显示
            actuPayLayout.setVisibility(View.GONE);
            serviceLayout.setVisibility(View.VISIBLE);
            serviceTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount());
        }

        // Runs after the status branch, so it fills the count fields in every state; the selection
        // moves the cursor to the end of the filled text.
        if(payRecordDetailBean.getMainPrice() != null){
            actualCountTv.setText(payRecordDetailBean.getMainPrice().getQuantity()+"");
            mainPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() +payRecordDetailBean.getMainPrice().getPriceUnit());
            actualTotalTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
            if(actualCountTv.getText().toString().trim().length() > 0){
                actualCountTv.setSelection(actualCountTv.getText().toString().trim().length());
            }
        }
        // As with the main price, only the first extra price is shown; otherwise the extra row is
        // hidden.
        if(payRecordDetailBean.getExtraPrices() != null &&
                payRecordDetailBean.getExtraPrices().size() > 0){
            daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
            extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice()
                    + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
            extraTotalTv.setText("￥"+payRecordDetailBean.getExtraPrices().get(0).getAmount()
                    +"元");
            if(daofuCountTv.getText().toString().trim().length() > 0){
                daofuCountTv.setSelection(daofuCountTv.getText().toString().trim().length());
            }
        }else {//没有加价，布局隐藏
            extraPayLayout.setVisibility(View.GONE);
        }
        payTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount()+"元");//本次支付总计

        // The farmer's actual-payable block does not apply to the service side and is always
        // hidden here.
        actuallyPayLayout.setVisibility(View.GONE);
        if(payRecordDetailBean.getOffsets() != null &&
                payRecordDetailBean.getOffsets().size() > 0){
            diyongAmlountTv.setText("-￥"+payRecordDetailBean.getOffsets().get(0).getAmount()+"元");//抵用
        }else {
            diyonngLayout.setVisibility(View.GONE);//没有抵用/应付款后工作
        }
        actualAmlountTv.setText("￥"+payRecordDetailBean.getFactPayAmount()+"元");//实际应付
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    /**
     * Builds a two-element array: MAIN first, then EXTRA. Each entry has priceType, the stored
     * priceCode, the quantity as the trimmed field text (a string, e.g. "20") and the unit 亩. The
     * EXTRA entry is added even when the record has no extra price. If put throws JSONException,
     * it is logged and the array is returned with whatever was added.
     */
    private JSONArray getPayJsonArray() {
        String count = actualCountTv.getText().toString().trim();
        thisTimeAmountTv.getText().toString().trim();
        String extraCountStr = daofuCountTv.getText().toString().trim();

        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try{
            object.put("priceType","MAIN");
            object.put("priceCode",mainPriceCode);
            object.put("quantity",count);
            object.put("qtyUnit","亩");

            object1.put("priceType","EXTRA");
            object1.put("priceCode",extraPriceCode);
            object1.put("quantity",extraCountStr);
            object1.put("qtyUnit","亩");

            // The array order is MAIN, then EXTRA.
            array.put(object);
            array.put(object1);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return array;
    }

    /**
     * Farmer detail opened from a message. It matches the list path but also stores descode before
     * farmerOperate, so the button text can follow the payment reason.
     */
    @Override
    public void getFarmerPayRecordFromMsgSuccess(PayRecordDetailBean payRecordDetailBean) {//点击消息进来的页面
        // Set before farmerOperate, which reads it.
        recordStatus = payRecordDetailBean.getStatus();//状态
        descode = payRecordDetailBean.getPayDescCode();//支付理由 付款理由 最后一次付款ONCE_PAY_LAST,应付款后工作LAST_WORK_FIRST_THEN_PAY
        // Must run after both recordStatus and descode are assigned.
        farmerOperate(payRecordDetailBean);
        if(payRecordDetailBean.getMainPrice() != null){
            actualCountTv.setEnabled(false);
            actualCountTv.setText(payRecordDetailBean.getMainPrice().getQuantity()+"");
            mainPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() +payRecordDetailBean.getMainPrice().getPriceUnit());
            actualTotalTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
        }
        if(payRecordDetailBean.getExtraPrices() != null &&
                payRecordDetailBean.getExtraPrices().size() > 0){
            daofuCountTv.setEnabled(false);
            daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
            extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice()
                    + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
            extraTotalTv.setText("￥"+payRecordDetailBean.getExtraPrices().get(0).getAmount()
            +"元");
        }else {
            extraPayLayout.setVisibility(View.GONE);//没有加价，布局隐藏
        }
        // Read-only, and shown in display form with ￥ and 元.
        thisTimeAmountTv.setEnabled(false);
        thisTimeAmountTv.setText("￥" + payRecordDetailBean.getThisPayAmount() + "元");//本次付款(次数 * 金额)
        payTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount()+"元");//本次支付总计
        if(payRecordDetailBean.getOffsets() != null &&
                payRecordDetailBean.getOffsets().size() > 0){
            diyongAmlountTv.setText("-￥"+payRecordDetailBean.getOffsets().get(0).getAmount()+"元");//抵用
        }
        actualAmlountTv.setText("￥"+payRecordDetailBean.getFactPayAmount()+"元");//实际应付
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    /**
     * Service detail opened from a message. Its view-only branch checks WAIT_FOR where the list
     * path checks WAIT_PAY. It does not capture the price codes, so getPayJsonArray uses whatever
     * values those fields already hold.
     */
    @Override
    public void getServicePayRecordFromMsgSuccess(PayRecordDetailBean payRecordDetailBean) {
        recordStatus = payRecordDetailBean.getStatus();
        descode = payRecordDetailBean.getPayDescCode();
        diyonngLayout.setVisibility(View.GONE);//没有抵用/应付款后工作
        // Used by the view-only branch below; the click listener reads the count again from the
        // bean.
        int payNumber = payRecordDetailBean.getNumber(); //number为1  一次支付  > 1 服务费支付
        if("REJECT".equals(recordStatus)){//已驳回
            payOffSubmitTv.setVisibility(View.VISIBLE);
            payOffSubmitTv.setText("重新申请");
            // Resubmission works as in the list path. Both branches hide the service-fee layout
            // before calling the presenter.
            payOffSubmitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JSONArray array = getPayJsonArray();
                    int payNumber = payRecordDetailBean.getNumber();
                    String mInputFee = thisTimeAmountTv.getText().toString().trim();
                    amount = Double.valueOf(mInputFee);
                    if(payNumber == 1){//不是服务费
                        serviceLayout.setVisibility(View.GONE);
                        mPresenter.requestAgainAppyforPayOff(groupId, mLoginBena.getId(),
                                descode, amount, array.toString());
                    }else if(payNumber > 1){
                        serviceLayout.setVisibility(View.GONE);
                        serviceTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount());
                        mPresenter.requestAgainAppyforPayOff(groupId, mLoginBena.getId(), descode, amount);
                    }
                }
            });
            
        }else if("WAIT_FOR".equals(recordStatus) || "PAY_SUCC".equals(recordStatus) ||
                "PAY_FAIL".equals(recordStatus)){
            actualCountTv.setEnabled(false);
            daofuCountTv.setEnabled(false);
            payOffSubmitTv.setVisibility(View.GONE);
            //设置服务方本次应付
            double thisPayAmount = payRecordDetailBean.getThisPayAmount();
            if((String.valueOf(thisPayAmount)).length() > 0){
                thisTimeAmountTv.setText(thisPayAmount+"");
                thisTimeAmountTv.setSelection(String.valueOf(thisPayAmount).length());
            }
            thisTimeAmountTv.setEnabled(false);
            //服务费 布局以及价格设置
            if(payNumber == 1){//不是服务费
                serviceLayout.setVisibility(View.GONE);
            }else if(payNumber > 1){//服务费展开显示
                serviceLayout.setVisibility(View.VISIBLE);
                serviceTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount());
            }
        }

        // WAIT_FOR has no entry in this chain, so for that status the label keeps its layout
        // default.
        if("WAIT_PAY".equals(recordStatus)){
            payStatusTv.setText("待支付");
        }else if("PAY_SUCC".equals(recordStatus)){
            payStatusTv.setText("支付成功");
        }else if("PAY_FAIL".equals(recordStatus)){
            payStatusTv.setText("支付失败");
        }else if("REJECT".equals(recordStatus)){
            payStatusTv.setText("已驳回");
        }

        //服务方 实际支付数量和单价 参照的主价
        if(payRecordDetailBean.getMainPrice() != null){
            actualCountTv.setText(payRecordDetailBean.getMainPrice().getQuantity()+"");
            mainPriceTv.setText(payRecordDetailBean.getMainPrice().getPrice() +payRecordDetailBean.getMainPrice().getPriceUnit());
            actualTotalTv.setText("￥"+payRecordDetailBean.getMainPrice().getAmount()+"元");
            if(actualCountTv.getText().toString().trim().length() > 0){
                actualCountTv.setSelection(actualCountTv.getText().toString().trim().length());
            }
        }
        //到付 和加价 字段，到付次数 加价 总计
        if(payRecordDetailBean.getExtraPrices() != null &&
                payRecordDetailBean.getExtraPrices().size() > 0){
            daofuCountTv.setText(payRecordDetailBean.getExtraPrices().get(0).getQuantity()+"");
            extraPriceTv.setText(payRecordDetailBean.getExtraPrices().get(0).getPrice()
                    + payRecordDetailBean.getExtraPrices().get(0).getPriceUnit());
            extraTotalTv.setText("￥"+payRecordDetailBean.getExtraPrices().get(0).getAmount()
                    +"元");
            if(daofuCountTv.getText().toString().trim().length() > 0){
                daofuCountTv.setSelection(daofuCountTv.getText().toString().trim().length());
            }
        }else {//没有加价，布局隐藏
                extraPayLayout.setVisibility(View.GONE);
        }

        //服务方
        actuallyPayLayout.setVisibility(View.GONE);
        // Rewritten here for every status as a bare number, so a REJECT click can parse it; the
        // cursor is placed at the end.
        thisTimeAmountTv.setText(payRecordDetailBean.getThisPayAmount()+"");
        thisTimeAmountTv.setSelection(String.valueOf(payRecordDetailBean.getThisPayAmount()).length());
        payTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount()+"元");//本次支付总计
        // Sets the offset text or hides the layout again; this layout was already hidden at the
        // top of the method.
        if(payRecordDetailBean.getOffsets() != null &&
                payRecordDetailBean.getOffsets().size() > 0){
            diyongAmlountTv.setText("-￥"+payRecordDetailBean.getOffsets().get(0).getAmount()+"元");//抵用
        }else {
            diyonngLayout.setVisibility(View.GONE);//没有抵用/应付款后工作
        }
        actualAmlountTv.setText("￥"+payRecordDetailBean.getFactPayAmount()+"元");//实际应付
        payReasonTv.setText(payRecordDetailBean.getPayDescExpln());
    }

    /**
     * Called after a resubmission succeeds; it shows a toast and closes the screen with the exit
     * animation.
     */
    @Override
    public void modifyForPayOffSuccess() {
        showShortToast("申请成功");
        finish();
        fininshActivityAnim();
    }
    /**
     * Shared farmer setup. REJECT and PAY_SUCC hide the button. WAIT_PAY and PAY_FAIL show it and
     * choose its text, layouts and status label, and bind a click that opens the payment screen.
     * Any other status leaves the button as it is. The list path does not assign descode before
     * calling here, so the comparison sees the field's current value.
     */
    private void farmerOperate(PayRecordDetailBean payRecordDetailBean){
            orderPayCode = payRecordDetailBean.getCode();
            int payNumber = payRecordDetailBean.getNumber();//number为1  一次支付  > 1 服务费支付
            // Captured when the record loads and sent as "pay_fee"; later edits to the amount
            // field do not change it.
            double thisPayAmount = payRecordDetailBean.getThisPayAmount();//本次应付
            if("REJECT".equals(recordStatus) || "PAY_SUCC".equals(recordStatus)){
                payOffSubmitTv.setVisibility(View.GONE);
            }else if("WAIT_PAY".equals(recordStatus) || "PAY_FAIL".equals(recordStatus)){
                payOffSubmitTv.setVisibility(View.VISIBLE);
                // These two reasons mean the work is accepted and paid together, so the button
                // reads 验收并付款; every other reason reads 去支付.
                if(descode.equals("ONCE_PAY_LAST") || descode.equals("LAST_WORK_FIRST_THEN_PAY")){
                    payOffSubmitTv.setText("验收并付款");
                }else {
                    payOffSubmitTv.setText("去支付");
                }

                //服务费 布局以及价格设置
                if(payNumber == 1){//不是服务费
                    serviceLayout.setVisibility(View.GONE);
                    actuPayLayout.setVisibility(View.VISIBLE);
                    extraPayLayout.setVisibility(View.VISIBLE);
                    daofuLayout.setVisibility(View.VISIBLE);
                }else if(payNumber > 1){//服务费展开显示
                    actuPayLayout.setVisibility(View.GONE);
                    extraPayLayout.setVisibility(View.GONE);
                    daofuLayout.setVisibility(View.GONE);
                    serviceLayout.setVisibility(View.VISIBLE);
                    serviceTotalTv.setText("￥" + payRecordDetailBean.getTotalAmount());
                }

                // Inside this branch the status can only be WAIT_PAY or PAY_FAIL, so only those
                // two labels are reached here.
                if("WAIT_PAY".equals(recordStatus)){
                    payStatusTv.setText("待支付");
                }else if("PAY_SUCC".equals(recordStatus)){
                    payStatusTv.setText("支付成功");
                }else if("PAY_FAIL".equals(recordStatus)){
                    payStatusTv.setText("支付失败");
                }else if("REJECT".equals(recordStatus)){
                    payStatusTv.setText("已驳回");
                }


                payOffSubmitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the payment code as "order_id" and the amount as "pay_fee", with
                        // empty "flag" and "bid_id". The screen finishes after starting the
                        // payment screen, so going back does not return here.
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "");
                        bundle.putString("bid_id", "");//招标id值
                        bundle.putString("order_id", orderPayCode);//支付orderPayCode
                        bundle.putString("pay_fee", thisPayAmount+"");//应付款金额
                        startActivity(OrderPayActivity.class,bundle);
                        finish();
                        fininshActivityAnim();
                    }
                });
            }
    }

    /**
     * Creates the presenter that the request calls in initView and the resubmit clicks go through.
     */
    @Override
    public void initPresenter() {
        mPresenter = new PayRecordPressent(this);
    }

    /**
     * Reads the login user and the "id", "userType" and "isFromMsg" extras, then requests one of
     * the four detail variants. A userType other than "farmer" or "service" sends no request.
     */
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("付款记录");
        mLoginBena = UserLoginBiz.getInstance(mContext).readUserInfo();
        groupId = getIntent().getExtras().getString("id");
        userType = getIntent().getExtras().getString("userType");
        isFromMsg = getIntent().getExtras().getBoolean("isFromMsg");
        if(userType.equals("farmer") && isFromMsg == false){
            mPresenter.getFarmerPayRecordDetail(groupId, mLoginBena.getId());
        }else if(userType.equals("service") && isFromMsg == false){
            mPresenter.getServicePayRecordDetail(groupId,mLoginBena.getId());
        }else if(userType.equals("farmer") && isFromMsg == true){//从消息点击进来的数据
            mPresenter.getFarmerPayRecordDetailFromMsg(groupId, mLoginBena.getId());
        }else if(userType.equals("service") && isFromMsg == true){//从消息点击进来的数据
            mPresenter.getServicePayRecordDetailFromMsg(groupId, mLoginBena.getId());
        }
    }

    /**
     * Supplies the layout whose view ids the annotated fields are bound to.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_record_detail;
    }

}
