/*
 * Shows a two-page guide screen whose pages are both MyFarmerFragment instances, each created with
 * its tab's title string. initViewPager builds the title and fragment lists in matching order and
 * hands them to the pager adapter. It then links the TabLayout to the pager, replaces each tab's
 * content with an inflated custom view, and only after that adds the selection listener. From then
 * on the listener recolors tab text and moves the pager by matching the selected tab's text
 * against mTitles, so titles, fragments and tabs must stay index-aligned.
 */
package com.norvovel.android.tuba40.allActivity.mine;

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
import com.norvovel.android.tuba40.allFragment.mine.MyFarmerFragment;

import java.util.ArrayList;
import java.util.List;

public class OperationGuideActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private TabFragmentPagerAdapter mAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    @Override
    public int getLayoutId() {
        return R.layout.act_operation_guide;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("操作指南及说明");
        initViewPager();
    }

    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("我是农户");
        mTitles.add("我是农机手");
        mFragments = new ArrayList<>();
        // Index 0 gets the first title and index 1 the second, mirroring the order of mTitles.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                mFragments.add(MyFarmerFragment.getInantce("我是农户"));
            } else {
                mFragments.add(MyFarmerFragment.getInantce("我是农机手"));
            }
        }
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager creates the tabs from the adapter and selects the first, so the tabs
        // exist before setupTabIcons counts them.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Must follow setupWithViewPager: before it, getTabCount is zero, no custom views get set,
        // and the listener's getCustomView calls would return null.
        setupTabIcons();

        // Added after the initial selection, so that first selection never reaches
        // changeTabSelect; getTabView sets the starting colors itself instead.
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
        TextView tabTextView = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));

        // Finds the page whose title equals the tab text. For example, selecting the second tab
        // matches mTitles index 1 and moves the pager to item 1. Titles must stay distinct, or the
        // last match wins.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (tabTextView.getText().toString().equals(mTitles.get(i))) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Greys out the tab being left; the pager stays with the selected tab.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView tabTextView = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // the pager follows the selected tab; moving it back to this one would select it again
    }

    private void setupTabIcons() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabLayout = mTabLayout.getTabAt(i);
            tabLayout.setCustomView(getTabView(i));
        }
    }

    public View getTabView(int position) {
        View view = getLayoutInflater().inflate(R.layout.item_viewpager_tab, null);
        TextView tabTextView = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tabTextView.setText(mTitles.get(position));
        // Position 0 starts in the theme color because it is the tab already selected when these
        // views are attached.
        if (position == 0) {
            tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return view;
    }
}
