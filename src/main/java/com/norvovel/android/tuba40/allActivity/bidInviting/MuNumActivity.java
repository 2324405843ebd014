/*
 * Edits one mu count as text. A value passed under MU_NUM prefills the field with the cursor at
 * its end. Confirming returns the trimmed text under RESULT_MU_NUM with RESULT_OK, while empty or
 * blank input shows a toast and keeps the screen open. No numeric check is made, so any non-blank
 * text is returned.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;

public class MuNumActivity extends BaseActivity {
    public static final String MU_NUM = "mu_num";
    public static final String RESULT_MU_NUM = "result_mu_num";
    @BindView(R.id.act_mu_num_edt)
    EditText act_mu_num_edt;

    @Override
    public int getLayoutId() {
        return R.layout.act_mu_num;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("亩数");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String muNum = bundle.getString(MU_NUM);
            if (!StringUtils.isEmpty(muNum)) {
                act_mu_num_edt.setText(muNum);
                // Puts the cursor after the prefilled text so typing continues from the end.
                act_mu_num_edt.setSelection(act_mu_num_edt.length());
            }
        }
    }

    @OnClick({R.id.act_mu_num_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_mu_num_confirm:
                if(StringUtils.isEmpty(getMuNum())) {
                    showShortToast("亩数不能为空");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_MU_NUM, getMuNum());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty in the confirm check.
     */
    private String getMuNum() {
        return act_mu_num_edt.getText().toString().trim();
    }
}
