/*
 * Shows the user's crop bids on four tabs, each backed by a MyBidFragment for one bid status. The
 * title list and the fragment list are built in the same order, so index i pairs tab i, its title
 * and its status. The tabs get custom views whose text colour marks the selected tab, and
 * selecting a tab also finds its index by title and moves the pager there.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.auction.MyBidFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBiddingActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的农作物竞买");
        initViewPager();
    }

    /**
     * The order of the titles must match the order of the fragments below; each fragment gets the
     * status it shows as its argument.
     */
    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("待同意");
        mTitles.add("已同意");
        mTitles.add("已生效");
        mTitles.add("已失效");

        mFragments = new ArrayList<>();
        mFragments.add(MyBidFragment.newInstance("WAIT_AGREE"));
        mFragments.add(MyBidFragment.newInstance("AGREED"));
        mFragments.add(MyBidFragment.newInstance("DONED"));
        mFragments.add(MyBidFragment.newInstance("INVALID"));

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // The tabs only exist once this call has run, so setupTabIcons has to come after it.
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode keeps all four tabs on screen at once.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        setupTabIcons();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tv = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Finds the pager index by comparing the tab text with the titles, which relies on
            // every title being different.
            if (tv.getText().toString().equals(mTitles.get(i))) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Greys out the tab being left; the pager stays with the selected tab.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tv = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // the pager follows the selected tab; moving it back to this one would select it again
    }

    private void setupTabIcons() {
        // Gives each existing tab an inflated custom view; the select and unselect handlers read
        // the title view from it.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        View view = getLayoutInflater().inflate(R.layout.item_viewpager_tab, null);
        TextView tv = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setText(mTitles.get(position));
        // The first tab starts in the theme colour because the pager opens on item 0.
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_bidding;
    }
}
