/*
 * Screen that supplies the activity_farmer layout and sets a fixed title in initView;
 * initPresenter only calls the no-argument setTitle().
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

public class FarmerDirectoryActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmer;
    }

    @Override
    public void initView() {
        setTitle("家庭农场");
    }

    @Override
    public void initPresenter() {
        setTitle();
    }

}
