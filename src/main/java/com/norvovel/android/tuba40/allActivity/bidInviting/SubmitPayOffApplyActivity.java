/*
 * Shows a payment-application form for one group and, depending on the intent's operation name,
 * either starts a new application or reloads an earlier one for resubmission. initView reads the
 * extras and asks the presenter for data; the presenter answers through getApplyforPayoffSuccss or
 * getServicePayRecordSuccess, which fill in unit prices, totals, paid and unpaid amounts and the
 * list of payment reasons. Two text watchers recompute the totals and the outstanding amount as
 * quantities are typed. A list click picks the reason code, which decides whether the amount box
 * is locked to the full unpaid sum. The submit click checks the inputs in a fixed order and hands
 * a JSON quantity array to the presenter.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the shared WaitForView callback interface, so most callbacks are left empty and only
 * the pay-off ones do work.
 */
public class SubmitPayOffApplyActivity extends BaseActivity<WaitForPressent> implements WaitForView {

    /**
     * Comes from the "groupId" extra and is passed to every presenter call.
     */
    private String groupId = "";
    /**
     * Read from the "operationName" extra; it chooses both which data is loaded and which request
     * the submit sends.
     */
    String operationName = "";
    private String status;
    private LoginBean mLoginBean;
    @BindView(R.id.actual_price_tv)
    TextView actualPriceTv;
    @BindView(R.id.actally_count_edt)
    EditText actuallyEdt;
    @BindView(R.id.extra_price_layout)
    RelativeLayout extraLayout;
    @BindView(R.id.extra_price_tv)
    TextView extraPriceTv;
    @BindView(R.id.daofu_count_edt)
    EditText daofuEdt;
    @BindView(R.id.total_pay_tv)
    TextView totalPayTv;
    @BindView(R.id.act_release_service_submit)
    TextView submitTv;
    @BindView(R.id.applyfor_count_edt)
    EditText amountEdt;
    @BindView(R.id.has_pay_tv)
    TextView hasPayTv;
    @BindView(R.id.waitfor_pay_tv)
    TextView waitforPayTv;
    @BindView(R.id.act_select_item_lv)
    ListView refuseReasonLv;
    @BindView(R.id.reason_prompty_tv)
    TextView reasonPromptyTv;
    @BindView(R.id.first_timepay_layout)
    LinearLayout firstTimePayLayout;
    @BindView(R.id.second_timepay_layout)
    LinearLayout secondTimePayLayout;
    @BindView(R.id.first_timepay_total)
    LinearLayout fristTimeTotalLayout;
    @BindView(R.id.second_timepay_total)
    TextView secondTimeTotalTv;
    @BindView(R.id.reject_reason_tv)
    TextView rejectreasonTv;
    @BindView(R.id.reject_layout)
    LinearLayout rejectLayout;

    @BindView(R.id.actuall_total_tv)
    TextView totalActualPrictTv;

    @BindView(R.id.extra_total_tv)
    TextView totalExtraPrictTv;

    private ArrayAdapter arrayAdapter;
    private List<String> mLvDatas;
    /**
     * groupPrice and extraPrice are unit prices, hasPayAmount is the amount already paid, and
     * waitforPay is the outstanding sum that caps the requested amount; amount holds the parsed
     * request at submit time.
     */
    private double groupPrice,amount,extraPrice,hasPayAmount,waitforPay;
    /**
     * Sent as priceCode in the MAIN and EXTRA JSON entries; the resubmission path resets both to
     * "".
     */
    private String mainPriceCode = "";
    private String extraPriceCode = "";
    private double extraTotal = 0;
    private double actualTotal = 0;
    private double totalAmount = 0;
    /**
     * Maps each reason label to its code. A repeated label overwrites the earlier code, and
     * entries are never removed across reloads.
     */
    private Map<String,String> selectMap = new HashMap<>();
    /**
     * Holds descode as it was before the latest list click, so the click handler can tell which
     * kind of reason the user is switching away from.
     */
    String lastCode ="";
    boolean ischecked;
    private List<PayOffFormerBean.PayDecOption> listBeans;
    /**
     * Payment round from the server. A value above 1 means a later round: the first-time layouts
     * are hidden and the quantity is not required on submit.
     */
    private int payTime;
    /**
     * Recomputes the main total and the unpaid sum whenever the actual quantity changes. Example:
     * quantity 12.5 with groupPrice 80 gives actualTotal 1000; with extraTotal 200 and
     * hasPayAmount 300 the unpaid figure is 900.
     */
    private TextWatcher actualEditclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            try
            {

                // A zero unit price means no main price has been loaded, so typing changes
                // nothing.
                if (groupPrice!=0)
                {

                    if (!StringUtils.isEmpty(actuallyEdt.getText().toString().trim()))
                    {


                        // Text such as "." makes Double.valueOf throw; the catch below leaves the
                        // previous totals and labels untouched.
                        double number = Double.valueOf(actuallyEdt.getText().toString().trim());

                        actualTotal = MathUtil.mul(number,groupPrice, 2);

                        double unpaid = actualTotal+extraTotal-hasPayAmount;

                        waitforPay = unpaid;


                        totalActualPrictTv.setText("￥" + actualTotal + "元");
                        totalPayTv.setText("￥" + unpaid);

                        waitforPayTv.setText("￥" + unpaid);

                        // With one reason, the amount box gets the whole unpaid figure. With
                        // several, a disabled box (a full-payment reason is chosen) gets the full
                        // figure and an enabled box is cleared for a partial amount. Before any
                        // reasons load, mLvDatas is null and the box is left alone.
                        if (mLvDatas != null && mLvDatas.size() == 1)
                        {
                            amountEdt.setText("" + unpaid);
                        }

                        else if (mLvDatas != null && mLvDatas.size() > 1)
                        {
                            amountEdt.setText("");
                            if (!amountEdt.isEnabled())
                            {
                                amountEdt.setText(waitforPay + "");
                            }

                            else
                            {
                                amountEdt.setText("");
                            }

                        }


                    }

                    else
                    {

                        // An empty quantity counts as zero. As in the non-empty branch, hasPayAmount
                        // is subtracted from the unpaid figure.
                        actualTotal = groupPrice*0;

                        double unpaid = actualTotal+extraTotal-hasPayAmount;

                        waitforPay = unpaid;

                        // The branch below can overwrite this when more than one reason is listed.
                        amountEdt.setText(""+unpaid);


                        totalActualPrictTv.setText("￥" + actualTotal + "元");
                        totalPayTv.setText("￥" + unpaid);

                        waitforPayTv.setText("￥" + unpaid);

                        if (mLvDatas != null && mLvDatas.size() == 1)
                        {
                            amountEdt.setText("" + unpaid);
                        }

                        else if (mLvDatas != null && mLvDatas.size() > 1)
                        {
                            amountEdt.setText("");
                            if (!amountEdt.isEnabled())
                            {
                                amountEdt.setText(waitforPay + "");
                            }

                            else
                            {
                                amountEdt.setText("");
                            }

                        }


                    }
                }
            }catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * Mirrors the main watcher for the extra quantity and adds the last computed actualTotal into
     * the unpaid sum.
     */
    private TextWatcher extraEditclick = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {

            try{

                // extraPrice stays 0 when no extra price was loaded and the extra row is hidden,
                // so this watcher then does nothing.
                if (extraPrice!=0)
                {

                    if (!StringUtils.isEmpty(daofuEdt.getText().toString().trim()))
                    {


                        // A malformed number throws here and is caught below, leaving extraTotal
                        // unchanged.
                        double number = Double.valueOf(daofuEdt.getText().toString().trim());

                        extraTotal = MathUtil.mul(number,extraPrice, 2);

                        totalExtraPrictTv.setText("￥" + extraTotal + "元");

                        double unpaid  = actualTotal+extraTotal-hasPayAmount;

                        waitforPay = unpaid;

                        totalPayTv.setText("￥" + unpaid);

                        waitforPayTv.setText("￥" + unpaid);

                        if (mLvDatas != null && mLvDatas.size() == 1)
                        {
                            amountEdt.setText("" + unpaid);
                        }

                        else if (mLvDatas != null && mLvDatas.size() > 1)
                        {
                            amountEdt.setText("");
                            if (!amountEdt.isEnabled())
                            {
                                amountEdt.setText(waitforPay + "");
                            }

                            else
                            {
                                amountEdt.setText("");
                            }

                        }


                    }

                    else
                    {

                        // An empty extra quantity counts as zero. As in the main watcher, the
                        // already-paid amount is subtracted here.
                        extraTotal = extraPrice*0;

                        totalExtraPrictTv.setText("￥" + extraTotal + "元");

                        double unpaid  = actualTotal+extraTotal-hasPayAmount;

                        waitforPay = unpaid;

                        totalPayTv.setText("￥" + unpaid);

                        waitforPayTv.setText("￥" + unpaid);

                        if (mLvDatas != null && mLvDatas.size() == 1)
                        {
                            amountEdt.setText("" + unpaid);
                        }

                        else if (mLvDatas != null && mLvDatas.size() > 1)
                        {
                            amountEdt.setText("");
                            if (!amountEdt.isEnabled())
                            {
                                amountEdt.setText(waitforPay + "");
                            }

                            else
                            {
                                amountEdt.setText("");
                            }

                        }


                    }
                }
            }catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }
    };

    /**
     * descode is the code of the chosen payment reason; it is set from the list selection or from
     * a reloaded record and is checked on submit.
     */
    String descode = "";
    String label = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        showLoading(msg);
    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean bean) {


    }

    @Override
    public void farmerRefusePayOffSuccess() {



    }

    /**
     * Sets up a fresh application. The quantity boxes stay empty, and the totals start from the
     * server's amounts.
     */
    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean bean) {

        // New lists on each call, so a repeated callback does not append to the old reason labels.
        listBeans = new ArrayList<>();
        mLvDatas = new ArrayList<>();

        // payTime decides which layout group is shown, and later whether the quantity is required
        // on submit.
        payTime = bean.getNumber();

        if (payTime>1)
        {
            firstTimePayLayout.setVisibility(View.GONE);
            fristTimeTotalLayout.setVisibility(View.GONE);
            secondTimePayLayout.setVisibility(View.VISIBLE);
        }

        else
        {
            firstTimePayLayout.setVisibility(View.VISIBLE);
            fristTimeTotalLayout.setVisibility(View.VISIBLE);
            secondTimePayLayout.setVisibility(View.GONE);
        }

        secondTimeTotalTv.setText("￥"+bean.getTotalAmount());


        if (bean!= null)
        {

            listBeans.addAll(bean.getPayDescOptions());


            if (bean.getMainPrice()!= null)
            {

                // Seeds actualTotal from the server so the extra watcher has a main total to add
                // to before any quantity is typed.
                actualTotal = bean.getMainPrice().getAmount();

                groupPrice = bean.getMainPrice().getPrice();

                actualPriceTv.setText(groupPrice+bean.getMainPrice().getPriceUnit());
            }

            if (bean.getExtraPrices()!= null && bean.getExtraPrices().size()>0)
            {
                // Only the first extra price is used; any further entries are ignored.
                extraPrice = bean.getExtraPrices().get(0).getPrice();
                extraTotal = bean.getExtraPrices().get(0).getAmount();

                extraPriceTv.setText(bean.getExtraPrices().get(0).getPrice()+bean.getExtraPrices().get(0).getPriceUnit());

                extraPriceCode = bean.getExtraPrices().get(0).getPriceCode();

            }

            else
            {
                // The extra row is hidden and extraPrice stays 0, which keeps the extra watcher
                // inactive.
                extraLayout.setVisibility(View.GONE);
            }

            hasPayAmount = bean.getPayedAmount();

            hasPayTv.setText("￥"+hasPayAmount);

            waitforPayTv.setText("￥"+bean.getUnPaidAmount());

            // The server's unpaid figure is used as is, not recomputed from the totals, until a
            // quantity is edited.
            waitforPay = bean.getUnPaidAmount();

            if (bean.getMainPrice()!= null)
            {
                mainPriceCode = bean.getMainPrice().getPriceCode();

            }

            totalAmount = bean.getTotalAmount();
        }

        // Must run after listBeans is filled, because the reason list is built from it.
        initListView();

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean bean) {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean bean) {

    }

    /**
     * A successful new application shows a toast and closes the screen with the exit animation.
     */
    @Override
    public void applyForPayOffSuccess() {

        showShortToast("申请成功");
        this.finish();
        fininshActivityAnim();
    }

    /**
     * Reloads an earlier application so it can be resubmitted. It pre-fills the quantities,
     * totals, reason code and amount, and shows the reject reason when the status is "REJECT".
     */
    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean bean) {


        listBeans = new ArrayList<>();
        mLvDatas = new ArrayList<>();

        listBeans.addAll(bean.getPayDescOptions());

        // Builds the list before descode is read from the record, so the list shows no checked row
        // for that code unless only one reason exists.
        initListView();

        payTime = bean.getNumber();

        if (payTime>1)
        {
            firstTimePayLayout.setVisibility(View.GONE);
            fristTimeTotalLayout.setVisibility(View.GONE);
            secondTimePayLayout.setVisibility(View.VISIBLE);
        }

        else
        {
            firstTimePayLayout.setVisibility(View.VISIBLE);
            fristTimeTotalLayout.setVisibility(View.VISIBLE);
            secondTimePayLayout.setVisibility(View.GONE);
        }

        if ("REJECT".equals(bean.getStatus()))
        {
            rejectLayout.setVisibility(View.VISIBLE);
            rejectreasonTv.setText(bean.getRejectReason());
        }



        secondTimeTotalTv.setText("￥"+bean.getTotalAmount());

        if (bean.getMainPrice()!=null)
        {

            // groupPrice is set before the quantity text below; editing that text can fire
            // actualEditclick, which uses groupPrice.
            groupPrice = bean.getMainPrice().getPrice();

            actuallyEdt.setText(""+bean.getMainPrice().getQuantity());
            actualPriceTv.setText(bean.getMainPrice().getPrice()+bean.getMainPrice().getPriceUnit());

            // Reassigned from the server after the quantity is set, so the stored amount wins over
            // any value the watcher computed.
            actualTotal =  bean.getMainPrice().getAmount();

            totalActualPrictTv.setText(actualTotal+"元");
        }

        if (bean.getExtraPrices()!= null && bean.getExtraPrices().size()>0)
        {
            daofuEdt.setText(""+bean.getExtraPrices().get(0).getQuantity());

            extraPrice = bean.getExtraPrices().get(0).getPrice();

            // Likewise taken from the server after the extra quantity text is set.
            extraTotal = bean.getExtraPrices().get(0).getAmount();

            extraPriceTv.setText(bean.getExtraPrices().get(0).getPrice()+bean.getExtraPrices().get(0).getPriceUnit());

            totalExtraPrictTv.setText(extraTotal+"元");
        }

        else
        {
            extraLayout.setVisibility(View.GONE);
        }

        hasPayAmount = bean.getPayedAmount();
        hasPayTv.setText("￥"+bean.getPayedAmount());

        waitforPay = bean.getUnPaidAmount();
        waitforPayTv.setText("￥"+ waitforPay);

        // Cleared here, so a resubmission sends empty priceCode values in its JSON.
        mainPriceCode = "";
        extraPriceCode = "";

        descode = bean.getPayDescCode();

        totalAmount = bean.getTotalAmount();

        hasPayTv.setText("￥"+bean.getPayedAmount());
        waitforPayTv.setText("￥"+ waitforPay);


        // Full-payment codes lock the amount box to the whole unpaid sum. Step codes leave it
        // editable and pre-filled with this round's amount. Any other code leaves the box as it
        // is.
        if (descode.equals("ONCE_PAY_LAST") || descode.equals("ONCE_PAY_FIRST") ||
                descode.equals("LAST_WORK_FIRST_THEN_PAY") || descode.equals("LAST_PAY_FIRST_THEN_WORK"))
        {

            amountEdt.setText(""+ waitforPay);
            amountEdt.setEnabled(false);
        }

        else if (descode.equals("STEP_PAY_FIRST_THEN_WORK") || descode.equals("STEP_WORK_FIRST_THEN_PAY"))
        {
            amountEdt.setText(""+bean.getThisPayAmount());
            amountEdt.setEnabled(true);
        }

        if (!StringUtils.isEmpty(amountEdt.getText().toString().trim()))
        {
            // Puts the cursor after the pre-filled amount.
            amountEdt.setSelection(amountEdt.getText().toString().trim().length());
        }



        reasonPromptyTv.setText("付款理由\n\n"+bean.getPayDescExpln());

    }

    @Override
    public void modifyForPayOffSuccess() {


        showShortToast("申请成功");
        this.finish();
        fininshActivityAnim();

    }

    @Override
    public void farmerCancelGroupSuccess(String data) {


    }

    @Override
    public void farmerDeleteGroupSuccess(String data) {

    }

    @Override
    public void farmerInspectSuccess() {



    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_applyfor_pay_off;
    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void initPresenter() {
        // Creates the presenter that performs every load and submit request for this view.
        mPresenter = new WaitForPressent(this);
    }

    /**
     * The intent must carry extras with "groupId" and "operationName"; a missing operation name
     * makes the equals check below throw.
     */
    @Override
    public void initView() {

        setTitle();

        tv_title.setText("付款申请");

        groupId = getIntent().getExtras().getString("groupId");
        operationName = getIntent().getExtras().getString("operationName");

        try
        {
            status = getIntent().getExtras().getString("projectStatus");
        }catch (Exception e)
        {
            e.printStackTrace();
        }


        // Both first-time layouts stay hidden until a load callback decides from payTime which
        // group to show.
        firstTimePayLayout.setVisibility(View.GONE);
        fristTimeTotalLayout.setVisibility(View.GONE);


        // The stored login supplies the user id sent with every request.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

        // Any other operation name loads nothing, and the form stays empty.
        if (operationName.equals("申请付款") || operationName.equals("申请验收并付款"))
        {

            mPresenter.getApplyPayOffFormerInfo(groupId,mLoginBean.getId());

        }

        else if (operationName.equals("重新申请"))
        {

            submitTv.setText("重新申请");

            mPresenter.getServicePayRecordDetail(groupId,mLoginBean.getId());
        }


        // The watchers are attached only after the load request has been made.
        actuallyEdt.addTextChangedListener(actualEditclick);
        daofuEdt.addTextChangedListener(extraEditclick);

    }


    /**
     * Builds a single-choice list of reason labels and fills mLvDatas and selectMap from
     * listBeans. An empty listBeans leaves the list without an adapter.
     */
    private void initListView() {

        refuseReasonLv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        arrayAdapter = new ArrayAdapter<String>(mContext,R.layout.item_select_refuse_reason);

        if (listBeans.size()>0)
        {
            for (int i= 0;i<listBeans.size();i++) {

                mLvDatas.add(listBeans.get(i).getLabel());

                selectMap.put(listBeans.get(i).getLabel(),listBeans.get(i).getCode());

            }




            arrayAdapter.addAll(mLvDatas);
            arrayAdapter.notifyDataSetChanged();

            refuseReasonLv.setAdapter(arrayAdapter);
        }


        if (listBeans.size() == 1)
        {
            // Checking the only option lets isSingleSelected find its code on submit without a
            // click. setItemChecked does not call the click listener, so the button text and
            // amount box are not updated here.
            refuseReasonLv.setItemChecked(0,true);
        }

        refuseReasonLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Captured before isSingleSelected replaces descode, so it holds the previously
                // chosen code.
                lastCode = descode;

                isSingleSelected();

                // Only these two codes relabel the submit button as "申请验收并付款"; every other code
                // shows "申请付款".
                if (descode.equals("ONCE_PAY_LAST") || descode.equals("LAST_WORK_FIRST_THEN_PAY"))
                {
                    submitTv.setText("申请验收并付款");
                }

                else
                {

                    submitTv.setText("申请付款");
                }


                // For a full-payment code the box is locked to the outstanding sum, e.g.
                // waitforPay 900 gives "900.0".
                if (descode.equals("ONCE_PAY_LAST") || descode.equals("ONCE_PAY_FIRST") ||
                        descode.equals("LAST_WORK_FIRST_THEN_PAY") || descode.equals("LAST_PAY_FIRST_THEN_WORK"))
                {
                    amountEdt.setEnabled(false);

                    amountEdt.setText(""+ waitforPay);

                }

                else
                {
                    amountEdt.setEnabled(true);

                    // Switching away from a locked full-payment code clears the full amount left
                    // in the box. Switching between two partial codes keeps what the user typed.
                    if (lastCode.equals("ONCE_PAY_LAST") || lastCode.equals("ONCE_PAY_FIRST") ||
                            lastCode.equals("LAST_WORK_FIRST_THEN_PAY") || lastCode.equals("LAST_PAY_FIRST_THEN_WORK"))
                    {
                        amountEdt.setText("");
                    }

                }

            }
        });

    }

    /**
     * Walks every row and, for any checked one, takes the label at getCheckedItemPosition. In
     * single-choice mode that is the one selected row. With nothing checked, descode keeps its
     * earlier value; a label missing from selectMap sets it to null.
     */
    public void isSingleSelected() {
        int position = refuseReasonLv.getCheckedItemPosition();    //得到选择的
        SparseBooleanArray checked = refuseReasonLv.getCheckedItemPositions();  //放入一个数组中，表明item的位置是否选中

        for (int i = 0; i < mLvDatas.size(); i++) {
            ischecked = checked.get(i);
            if (ischecked) {
                label = mLvDatas.get(position);

                descode = selectMap.get(label);

            }
        }
    }

    /**
     * Builds the quantity JSON, runs the checks in order (quantity, amount present, amount cap,
     * reason chosen, reason-specific amount rule), and stops at the first failure with a toast.
     */
    @OnClick({R.id.act_release_service_submit})
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.act_release_service_submit:

                String actuallyCount = actuallyEdt.getText().toString().trim();
                String amout = amountEdt.getText().toString().trim();

                String extra = daofuEdt.getText().toString().trim();


                // The array always holds both a MAIN and an EXTRA entry, even when the extra row
                // is hidden. Quantities are the raw strings from the boxes, and both units are
                // "亩".
                JSONArray mainJsonArr = new JSONArray();

                JSONObject jsonObject = new JSONObject();

                JSONObject jsonObject2 = new JSONObject();

                try {
                    jsonObject.put("priceType", "MAIN");
                    jsonObject.put("priceCode", mainPriceCode);
                    jsonObject.put("quantity", actuallyCount);
                    jsonObject.put("qtyUnit", "亩");

                    jsonObject2.put("priceType","EXTRA");
                    jsonObject2.put("priceCode",extraPriceCode);
                    jsonObject2.put("quantity",extra);
                    jsonObject2.put("qtyUnit","亩");

                    mainJsonArr.put(jsonObject);
                    mainJsonArr.put(jsonObject2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Refreshes descode from the current list selection before it is checked.
                isSingleSelected();

                // Only a first payment (payTime 1 or below) requires the actual quantity.
                if (payTime <= 1)
                {

                    if (StringUtils.isEmpty(actuallyCount))
                    {

                        showShortToast("请输入实际亩数");

                        return;

                    }
                }




                if (StringUtils.isEmpty(amout))
                {
                    showShortToast("请输入申请金额");

                    return;
                }

                amount = Double.parseDouble(amout);

                // The request may not exceed the outstanding sum, e.g. 950 against a waitforPay of
                // 900 is refused.
                if (amount > waitforPay)
                {
                    showShortToast("申请付款金额不能大于待付款金额");

                    return;
                }


                if (StringUtils.isEmpty(descode))
                {
                    showShortToast("请选择付款理由");

                    return;
                }

                // Full-payment codes need exactly the outstanding sum, since a larger amount was
                // already refused above. Step codes need strictly less, so 900 against 900 is
                // refused and 899.99 passes. Other codes get no extra check here.
                if (descode.equals("ONCE_PAY_FIRST")||descode.equals("ONCE_PAY_LAST"))
                {
                    if (amount<waitforPay)
                    {
                        showShortToast("请输入全部待付款金额");
                        return;
                    }
                }

                else if (descode.equals("STEP_PAY_FIRST_THEN_WORK")|| descode.equals("STEP_WORK_FIRST_THEN_PAY"))
                {
                    if (amount>=waitforPay)
                    {
                        showShortToast("输入的付款金额应小于待付款金额");
                        return;
                    }
                }

                Log.e("ee",mainJsonArr+"");

                // Only a first-round resubmission (payTime exactly 1) sends the quantity JSON.
                // Later rounds send just the code and amount. A new application, including
                // "申请验收并付款", sends the quantity JSON.
                if (operationName.equals("重新申请") && payTime==1)
                {

                    mPresenter.requestAginAppyforPayOff(groupId,mLoginBean.getId(),descode,amount,mainJsonArr.toString());

                }

                else if (operationName.equals("重新申请") && payTime>1){

                    mPresenter.requestAginAppyforPayOff(groupId,mLoginBean.getId(),descode,amount);
                }

                else if (operationName.equals("申请付款") || operationName.equals("申请验收并付款"))
                {

                    mPresenter.requestAppyforPayOff(groupId,mLoginBean.getId(),descode,amount,mainJsonArr.toString());

                }


                // If the operation name matches none of the branches above, the click sends
                // nothing and shows no message.
                break;


            default:
                break;
        }

    }




}
