/*
 * Shows the 4G live-stream application records in two tabs, one for the user's own applications
 * and one for authorisation handling, each backed by a fragment. initView sets the title and
 * builds parallel title and fragment lists, which the pager adapter pairs by index. Loading, stop
 * and error callbacks map onto the base activity's progress dialog and toast.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.presenter.LiveBroadcastPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.LiveBroadcastView;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 4g直播  申请记录
 */
public class LiveBroadcastApplyRecordActivity extends BaseActivity<LiveBroadcastPresenter> implements LiveBroadcastView {

    public static final String TAG = "LiveBroadcastAppRecActivity";
    /**
     * Matched with mFragmentTitle by index: entry 0 is the own-applications fragment and entry 1
     * is the authorisation fragment.
     */
    private List<Fragment> mFragmentList;
    private List<String> mFragmentTitle;
    @BindView(R.id.frg_signing_tabLayout)
    TabLayout mTabLayout;//tablayout
    @BindView(R.id.frg_signing_vp_view)
    ViewPager mVpView;//viewpager
    String sing_moblie;
    String sing_name;

    @Override
    public int getLayoutId() {
        return R.layout.live_broadcast_apply_record;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LiveBroadcastPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("申请记录");
        initTabLayout();
    }

    /**
     * 初始化tablayout
     */
    private void initTabLayout() {

        mFragmentTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mFragmentTitle.add("我的申请");
        mFragmentTitle.add("授权处理");

        mFragmentList.add(LiveBroadcastApplyRecordFrag1.newInstance());
        mFragmentList.add(LiveBroadcastApplyRecordFrag2.newInstance());
        //将title设置给tablayout
        mTabLayout.setupWithViewPager(mVpView);
        mVpView.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle));
        mTabLayout.getTabAt(0).setText("我的申请");
        mTabLayout.getTabAt(1).setText("授权处理");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
