package com.norvovel.android.tuba40.allFragment.mine;

import android.os.Bundle;
import android.widget.TextView;

import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;

/**
 * One page of the operation guide: the guide for the role named by its title ("我是农户" or
 * "我是农机手").
 */
public class MyFarmerFragment extends BaseFragment {

    /**
     * Argument key shared by getInantce and initView.
     */
    private static final String TITLE = "title";

    /**
     * A page for the given role title.
     */
    public static MyFarmerFragment getInantce(String title) {
        // The title goes in the arguments bundle so it survives the fragment being recreated.
        MyFarmerFragment fragment = new MyFarmerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_my_farmer;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        TextView titleTv = rootView.findViewById(R.id.frg_my_farmer_title_tv);
        // Without arguments, the title keeps the layout's own text.
        if (getArguments() != null) {
            titleTv.setText(getArguments().getString(TITLE));
        }
    }
}
