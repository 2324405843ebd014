package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 评价详情。
 * Opened from the homepage's evaluation list with "evaluateId". The reply of the evaluation detail
 * query (EvaluateDetailsBean) has no fields that a screen reads, so only the heading is shown.
 */
public class EvaluateDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_evaluate_details;
    }

    /**
     * No presenter is created, so no detail query runs and the "evaluateId" extra is never read.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("评价详情");
    }
}
