/*
 * Shows one agreement's title and text, fetched by id, and lets the user confirm it, which closes
 * the screen with RESULT_OK. initView reads the "agreementId" and "agreementTitle" extras into
 * static fields. It hides the confirm button when the title is empty, then asks the presenter for
 * the agreement text. The text arrives through getAgreenmentTextSuccss, which fills the two text
 * views. Loading and error callbacks map to the base activity's progress dialog and toast, and the
 * other agreement callbacks do nothing here.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AgreementBean;

import java.util.List;

/**
 * 确认合约
 */

public class ConfirmAgreementActivity extends BaseActivity<AgreementPressent> implements AgreementView {

    @BindView(R.id.agreement_text_tv)
    TextView agreementTv;

    @BindView(R.id.agreement_title_tv)
    TextView agreementTitleTv;

    @BindView(R.id.agreement_confirm_tv)
    TextView confirmTv;

    /**
     * Static, so the value is shared by every instance of this activity and outlives it; initView
     * overwrites it each time the screen opens.
     */
    public static String agreementId = "";

    public static String agreementTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_agreement;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AgreementPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("确认合约");

        Bundle bundle = this.getIntent().getExtras();
        agreementId = bundle.getString("agreementId");
        try {
            agreementTitle = bundle.getString("agreementTitle");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no title the confirm button is hidden, so the screen only displays the text and
        // this activity never returns RESULT_OK.
        if (StringUtils.isEmpty(agreementTitle)) {
            confirmTv.setVisibility(View.GONE);
        }

        // The text is requested even when confirming is hidden.
        mPresenter.getAgreementText(agreementId);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so the caller learns only the result code.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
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
    public void getAgreenmentSuccss(List<AgreementBean> beanList) {

    }

    @Override
    public void getAgreenmentTextSuccss(AgreementBean bean) {
        Log.e("ee", "合约内容==========" + bean.getText());
        // The title shown comes from the fetched bean, not from the agreementTitle extra.
        agreementTitleTv.setText(bean.getTitle());
        agreementTv.setText(bean.getText());
    }

    @Override
    public void getAgreenmentByGidSuccss(AgreementBean bean) {

    }
}
