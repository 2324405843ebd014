/*
 * Shows a confirmation screen after a send succeeds, with the title set to "发送成功" and the
 * right-hand action to "完成". It creates no presenter and loads no data. Both the back arrow and
 * the right-hand action simply close the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.norvovel.android.tuba40.R;

public class MyServiceStationApplySendSucActivity extends BaseActivity implements OnRequestDataListener {

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service_station_apply_send_suc;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // setTitle runs first, before tv_title and tv_right are written.
        setTitle();
        tv_title.setText("发送成功");
        tv_right.setText("完成");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        // Both ids lead to the same result: the activity finishes.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
        }
    }


}
