/*
 * Shows the user's bids in four pages by status, switched by a fixed TabLayout. Each page is a
 * MinePurchaseBidItemFragment created with one status key. mTitles and mFragments are filled in
 * the same order, so index i pairs title i with fragment i. Each tab uses a custom layout whose
 * title colour marks the selected tab: theme colour when selected, black otherwise. The tab
 * listener recolours tabs on each change and moves the pager by matching the tab's text against
 * mTitles.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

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
import com.norvovel.android.tuba40.allFragment.taskManage.MinePurchaseBidItemFragment;

import java.util.ArrayList;
import java.util.List;

public class QuoteAllPurchaseActivity extends BaseActivity {
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private TabFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    @Override
    public int getLayoutId() {
        return R.layout.act_quote_all_purchase;
    }

    /**
     * No presenter is created; the screen only hosts the tab pages.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的化肥投标");
        initViewPager();
    }


    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("待同意");
        mTitles.add("已同意");
        mTitles.add("已生效");
        mTitles.add("已失效");

        mFragments = new ArrayList<>();
        // Status keys follow the same order as mTitles; reordering one list without the other
        // would put the wrong label on a page.
        mFragments.add(MinePurchaseBidItemFragment.newInstance("WAIT_AGREE"));
        mFragments.add(MinePurchaseBidItemFragment.newInstance("AGREED"));
        mFragments.add(MinePurchaseBidItemFragment.newInstance("EFFECTED"));
        mFragments.add(MinePurchaseBidItemFragment.newInstance("INVALID"));

        // The adapter gets both lists, pairing them by index.
        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        //  设置适配器
        mViewPager.setAdapter(mAdapter);
        //   预加载
        mViewPager.setOffscreenPageLimit(mFragments.size());
        //   默认加载第一项
        mViewPager.setCurrentItem(0);
        //   将TabLayout和ViewPager绑定在一起
        mTabLayout.setupWithViewPager(mViewPager);
        //   设置为固定模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //   设置自定义标签视图
        setupTabIcons();
        // Both handlers read tab.getCustomView(), which setupTabIcons has just set; a tab without
        // a custom view would give a null view here.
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

    /**
     * Colours the tab text and shows the page whose title equals it. For example, selecting the
     * third title matches index 2, and the pager moves to the third page. Every tab is checked, so
     * titles must be distinct for the match to pick a single page.
     */
    private void changeTabSelect(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.item_viewpager_tab_tv_title);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (textView.getText().toString().equals(mTitles.get(i))) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Greys out the tab being left; the pager stays with the selected tab.
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        // Uses the same custom view lookup as changeTabSelect; only the colour changes.
        View view = tab.getCustomView();
        TextView textView = view.findViewById(R.id.item_viewpager_tab_tv_title);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // the pager follows the selected tab; moving it back to this one would select it again
    }


    /**
     * 设置自定义标签视图
     */
    private void setupTabIcons() {
        // Runs after setupWithViewPager has created the tabs from the adapter. Each tab gets a
        // custom view built by getTabView.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates the tab layout with no parent. position must be below mTitles.size(), since it
     * indexes the title list.
     */
    public View getTabView( int position) {
        View v = getLayoutInflater().inflate(R.layout.item_viewpager_tab, null);
        TextView tv = v.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setText(mTitles.get(position));
        // Only the first tab starts in the theme colour, matching the pager's starting page 0.
        if (position == 0){
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return v;
    }
}
