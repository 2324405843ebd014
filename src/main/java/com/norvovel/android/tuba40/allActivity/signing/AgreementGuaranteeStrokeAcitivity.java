/*
 * Collects a compensation amount, a picked reason and a free-text explanation for the agreement in
 * the "bid" extra, checks them, and hands them to the presenter as a map of request parameters.
 * initView reads the "bid" and "dpst" extras into fields that submit uses later. The reason label
 * is filled only from the result of the reason-picking screen. On success the screen posts two
 * CommonEvent refreshes and closes itself.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreemenStrokeBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementGuaranteeStrokePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementGuaranteeStrokeView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请赔付: asks for compensation out of the deposit of the guarantee agreement "bid". The amount
 * may not exceed the deposit "dpst"; the reason is picked in AgreementGuaranteeStrokeReasonAcitivity.
 */
public class AgreementGuaranteeStrokeAcitivity extends BaseActivity<AgreementGuaranteeStrokePresenter> implements AgreementGuaranteeStrokeView {

    /**
     * Request code that onActivityResult matches, so only the reason picker's result can fill
     * reason_tv.
     */
    private static final int SELECT_REASON_REQUEST = 0x31;

    private EditText money_ed;
    private TextView reason_tv;
    private EditText explan_ed;

    /**
     * Sent as bizId; stays null when the screen was opened without extras.
     */
    private String bid;
    /**
     * Upper bound for the amount, kept as text; it is also shown in the label and used as the
     * default amount.
     */
    private String dpst;

    @Override
    public int getLayoutId() {
        return R.layout.act_agreement_gruaran_apply_stoke;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AgreementGuaranteeStrokePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("申请赔付");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bid = bundle.getString("bid");
            dpst = bundle.getString("dpst");
        }
        money_ed = findViewById(R.id.act_gruaran_apply_stoke_money_ed);
        reason_tv = findViewById(R.id.act_gruaran_apply_stoke_reason_tv);
        explan_ed = findViewById(R.id.act_gruaran_apply_stoke_explan_ed);
        TextView dpst_tv = findViewById(R.id.act_gruaran_apply_stoke_dpst_tv);
        dpst_tv.setText("最多可申请" + dpst + "元");
        // The amount starts out as the whole deposit, so submitting without editing asks for the
        // maximum.
        if (StringUtils.isNotEmpty(dpst)) {
            money_ed.setText(dpst);
        }
        reason_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(AgreementGuaranteeStrokeReasonAcitivity.class, SELECT_REASON_REQUEST);
            }
        });
        findViewById(R.id.act_gruaran_apply_stoke_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String amount = money_ed.getText().toString().trim();
        BigDecimal amountValue;
        try {
            // An empty or non-numeric entry makes the BigDecimal constructor throw, so it gets the
            // same "enter an amount" toast as a missing one; for example, "12.5" parses and "abc"
            // does not.
            amountValue = new BigDecimal(amount);
        } catch (NumberFormatException e) {
            showShortToast("请输入赔付金额");
            return;
        }
        // Zero and negative amounts are refused as well; for example, "0.00" has signum 0.
        if (amountValue.signum() <= 0) {
            showShortToast("请输入赔付金额");
            return;
        }
        // compareTo ignores scale, so "100.00" against dpst "100" compares equal and passes, while
        // "100.01" is refused. With no dpst there is no upper bound at all.
        if (StringUtils.isNotEmpty(dpst) && amountValue.compareTo(new BigDecimal(dpst)) > 0) {
            showShortToast("赔付金额不能超过保证金");
            return;
        }
        // The reason label stays empty until the picker returns a choice, so this check means a
        // reason has been picked.
        if (StringUtils.isEmpty(reason_tv.getText().toString().trim())) {
            showShortToast("请选择赔付理由");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("bizType", "CUT_AGREEMENT");//业务类型
        map.put("bizId", bid);//业务id
        // The operator is the stored logged-in user.
        map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());//操作人id
        // The trimmed text goes out exactly as typed, not the parsed BigDecimal, so "050" is sent
        // as "050".
        map.put("amount", amount);
        map.put("reason", reason_tv.getText().toString().trim());
        map.put("expln", explan_ed.getText().toString().trim());
        mPresenter.appealAgreemenStroke(map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result with no data keeps the reason chosen earlier.
        if (requestCode == SELECT_REASON_REQUEST && resultCode == RESULT_OK && data != null) {
            reason_tv.setText(data.getStringExtra("result_item"));
        }
    }

    @Override
    public void getAgreemenStrokeSucc(AgreemenStrokeBean agreemenStrokeBean) {

    }

    @Override
    public void appealAgreemenStrokeSucc(String data) {
        showShortToast("申请赔付成功");
        // Posts the same two events as the signature screen, so anything listening for either one
        // reloads.
        EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    /**
     * Loading and error callbacks from the presenter map onto the base class's progress dialog and
     * toast.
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
}
