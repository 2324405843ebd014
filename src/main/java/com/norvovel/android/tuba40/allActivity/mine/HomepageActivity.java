/*
 * Shows a user's profile page: a header with avatar and name taken from the launching Intent's
 * extras, and a tab bar over a ViewPager of fragments. getBundle writes the extras under the KEY_
 * constants, and initView reads them back before it loads the header and builds the pager.
 * Whatever value isStation holds, initViewPager creates one "相册" tab backed by a
 * HomepagePhotoAlbumFragment for the user id. Each tab gets a custom title view from getTabView,
 * and the tab listener recolors the titles and moves the pager by matching title text.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.mine.HomepagePhotoAlbumFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * @ 描述： 个人主页
 */
public class HomepageActivity extends BaseActivity {
    /**
     * Extra keys; getBundle and initView must use the same constant for each value or the read
     * returns null.
     */
    public static final String KEY_USER_ID     = "HomepageId";
    public static final String KEY_USER_NICK   = "userNick";
    public static final String KEY_USER_TUBA   = "isTuba";
    public static final String KEY_USER_HEAD_URL = "userHeadUrl";


    @BindView(R.id.hompage_tv_name)
    TextView hompageTvName;
    @BindView(R.id.hompage_img_header)
    CircleImageView hompageImgHeader;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private TabFragmentPagerAdapter mAdapter;
    private List<Fragment>          mFragments;
    private List<String>            mTitles;
    private String mid;
    private String nick;
    private String isStation;
    private String url;
    LoginBean loginBean = null;

    /**
     * The isStrain argument is stored under KEY_USER_TUBA and read back into isStation;
     * initViewPager only compares it with "YES".
     */
    public static Bundle getBundle(String mid, String headUrl, String name, String isStrain) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, mid);
        bundle.putString(KEY_USER_HEAD_URL, headUrl);
        bundle.putString(KEY_USER_NICK, name);
        bundle.putString(KEY_USER_TUBA, isStrain);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        loginBean =UserLoginBiz.getInstance(mContext).readUserInfo();
        Bundle extras = getIntent().getExtras();
        // Without extras all four values stay null; the name then shows as empty text.
        if (extras != null) {
            mid = extras.getString(KEY_USER_ID);
            url = extras.getString(KEY_USER_HEAD_URL);
            nick = extras.getString(KEY_USER_NICK);
            isStation = extras.getString(KEY_USER_TUBA);
        }
        GlideUtil.loadImg(HomepageActivity.this,url,hompageImgHeader,R.mipmap.bulk_header);
        hompageTvName.setText(StringUtils.isEmpty(nick) ? "" : nick);
        initViewPager();
    }

    /**
     * Returns the id read from the extras, or null if none were passed.
     */
    public String getUserId_2(){
        return mid;
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        String title;
        // Only the exact string "YES" takes this branch; null or any other value takes the else
        // branch.
        if ("YES".equals(isStation)) {
            mTitles = new ArrayList<>();
            title = "相册";
            mTitles.add(title);

            mFragments = new ArrayList<>();

            mFragments.add(HomepagePhotoAlbumFragment.newInstance(mid));


        } else {
            mTitles = new ArrayList<>();
            title = "相册";
            mTitles.add(title);

            mFragments = new ArrayList<>();

            mFragments.add(HomepagePhotoAlbumFragment.newInstance(mid));


        }

        mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page's fragment alive; with the single page
        // here the limit is 1.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // setupWithViewPager recreates the tabs from the adapter's titles, so setupTabIcons has to
        // run after it or the custom views would be discarded.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        setupTabIcons();

        //切换Tab时改变标题颜色并切换页面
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
     * 改变TabLayout的Tab状态
     */
    private void changeTabSelect(TabLayout.Tab tab) {

        // getCustomView is non-null here only because setupTabIcons gave every tab a custom view;
        // a tab without one would fail at this lookup.
        TextView textView = tab.getCustomView().findViewById(R.id.item_viewpager_tab_tv_title);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        // Finds the pager position by comparing title text with mTitles, so mTitles must hold at
        // least as many entries as there are tabs. With duplicate titles the last match wins; with
        // ["相册"] the loop selects index 0.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (textView.getText().toString().equals(mTitles.get(i))) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * 改变TabLayout的Tab状态
     */
    private void changeTabNormal(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.item_viewpager_tab_tv_title);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // the pager follows the selected tab; moving it back to this one would select it again
    }

    /**
     * 设置TabLayout的标题和样式
     */
    private void setupTabIcons() {
        //设置自定义View
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // getTabAt is non-null for every index below getTabCount.
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * 设置TabLayout的标题
     */
    public View getTabView(int position) {
        // Inflated without a parent; the view is attached when the tab receives it through
        // setCustomView.
        View view = getLayoutInflater().inflate(R.layout.item_viewpager_tab, null);
        TextView tv = view.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setText(mTitles.get(position));
        // Position 0 starts in the theme color to match setCurrentItem(0), and the other positions
        // start black to match changeTabNormal.
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return view;
    }


    @OnClick({R.id.hompage_lr_left})
    public void OnClick(View view) {
        if (view.getId() == R.id.hompage_lr_left) {
            // The exit animation call comes after finish() for the back button.
            finish();
            fininshActivityAnim();
        }
    }
}
