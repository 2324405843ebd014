/*
 * Farm-management screen with a fixed layout and title; the shown code handles no input.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * 巡田
 */
public class PatrolFieldActivity extends BaseActivity {

    @Override
    public void initPresenter() {
        // No presenter is built here; only the base class's no-argument setTitle runs.
        setTitle();
    }

    @Override
    public void initView() {
        setTitle("农事管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field_new;
    }

}
