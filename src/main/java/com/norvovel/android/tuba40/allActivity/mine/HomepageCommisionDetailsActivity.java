package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 佣金明细。
 * Opened from HomepageCommisionActivity with "mid", "ownerType" (MY or SUB) and "bizType"
 * (CUT_BID or MAT_BID); the title names the owner and the business. The reply of the detail query
 * (HomepageCommisionDetailsListBean) has no fields that a screen reads, so only the heading is
 * shown.
 */
public class HomepageCommisionDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage_commision_details;
    }

    /**
     * This screen has no presenter and sends no request.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        // Missing extras give null and fall back to the first wording. For example, null and
        // "CUT_BID" both give "我的生产投标佣金明细".
        String ownerType = bundle == null ? null : bundle.getString("ownerType");
        String bizType = bundle == null ? null : bundle.getString("bizType");
        tv_title.setText(("SUB".equals(ownerType) ? "下级" : "我的")
                + ("MAT_BID".equals(bizType) ? "农资投标" : "生产投标") + "佣金明细");
    }
}
