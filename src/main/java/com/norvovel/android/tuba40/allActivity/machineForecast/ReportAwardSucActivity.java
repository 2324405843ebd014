package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * Tells the user that the report was sent; "完成" closes the screen, back on the report list.
 */
public class ReportAwardSucActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_report_award_suc;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("举报成功");
        findViewById(R.id.act_report_award_suc_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen is closed. No result or extra is sent back.
                finish();
                fininshActivityAnim();
            }
        });
    }
}
