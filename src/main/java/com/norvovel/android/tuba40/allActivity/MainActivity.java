/*
 * Hosts the main screen: a bar of seven equal-width tab labels built in code, and a content area
 * that shows one fragment per tab while the others stay hidden. initView creates every tab, adds
 * all fragments hidden in one immediate transaction, and shows the first tab. It then starts the
 * location and re-upload services, plus the drying-alert service when a user is logged in. Every
 * tab change goes through select, which keeps the visible tab in mCurrent and the tab it left in
 * mPrevious. EventBus events from other screens switch tabs, and WEBSOCKET_LOGIN starts the
 * drying-alert service.
 */
package com.norvovel.android.tuba40.allActivity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.DryingAlertService;
import com.norvovel.android.tuba40.allActivity.taskManage.PlantWorkTypeChooseFragment;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomePresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.WelcomeView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.allFragment.bidInviting.MachineServiceFragment;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.FarmerDirectoryFragment;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryMapFragment;
import com.norvovel.android.tuba40.allFragment.machineForecast.MachineForecastFragment;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.service.LocationService;
import com.norvovel.android.tuba40.service.WorkMonitorReUploadService;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：底部标签栏，用 show/hide 切换各标签页的 Fragment。
 * 处理 MainEventBean（工作签约跳到签约页、关闭签约对话框后回到上一页）和首页导航事件。
 */
public class MainActivity extends BaseActivity<WelcomePresenter> implements WelcomeView {

    /**
     * Parallel lists: a fragment and its tab label share the same index, and both are filled only
     * by addTab.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();
    /**
     * Stays -1 until the first select, which then only shows a page and hides nothing; mPrevious
     * starts at the first tab.
     */
    private int mCurrent = -1;
    private int mPrevious = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WelcomePresenter(this);
    }

    @Override
    public void initView() {
        disableSwipeBack();
        // Registered here and unregistered in onDestroy, so onMainEvent and onLoginEvent run only
        // while this screen exists.
        EventBus.getDefault().register(this);
        addTab("首页", new MachineDirectoryMapFragment());
        addTab("作业", new PlantWorkTypeChooseFragment());
        addTab("农户", new FarmerDirectoryFragment());
        addTab("预报", new MachineForecastFragment());
        addTab("农机服务", new MachineServiceFragment());
        addTab("签约", SigningFragment.newInstance("签约"));
        addTab("我的", new MineFragmentNew());
        // 农机服务页的静态引用在别的页面付款、参团、发布后会被刷新，所以各页一开始就都加上，再只显示首页
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.act_main_content, fragment).hide(fragment);
        }
        // Committed immediately so that every fragment already reports isAdded when select(0) runs
        // next; select then shows it rather than adding it a second time.
        transaction.commitNowAllowingStateLoss();
        select(0);
        // 没有别处启动：位置上报（服务自己看登录和上报开关）和未上传作业记录的补传（服务自己看登录）
        startService(new Intent(this, LocationService.class));
        startService(new Intent(this, WorkMonitorReUploadService.class));
        // 烘干预警的 websocket：已登录就连，否则登录后（WEBSOCKET_LOGIN）再连
        if (UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            startService(new Intent(this, DryingAlertService.class));
        }
    }

    /**
     * 加一个标签页；标签按加入的顺序排列。
     */
    private void addTab(String title, Fragment fragment) {
        // Read before the add, so each tab's click selects its own position: the first tab gets 0
        // and the seventh gets 6.
        final int index = mFragments.size();
        mFragments.add(fragment);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(android.view.Gravity.CENTER);
        // 七个标签分一行：字小一号，"农机服务"不折行
        tab.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 12);
        tab.setSingleLine(true);
        // Padding is in pixels; the width comes from the layout weight given below, which splits
        // the bar's width equally among the tabs.
        tab.setPadding(0, 24, 0, 24);
        tab.setTextColor(0xFF666666);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        ((LinearLayout) findViewById(R.id.act_main_tab_bar)).addView(tab,
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mTabs.add(tab);
    }

    /**
     * 显示第 index 个标签页，隐藏当前页。
     */
    private void select(int index) {
        // Out-of-range indexes and the tab already shown are ignored, so tapping the current tab
        // again changes nothing, mPrevious included.
        if (index < 0 || index >= mFragments.size() || index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments.get(mCurrent));
            mTabs.get(mCurrent).setSelected(false);
            mTabs.get(mCurrent).setTextColor(0xFF666666);
            // Remembers the tab being left, which a type 1 MainEventBean returns to; because that
            // return also passes through here, two type 1 events in a row swap between the same
            // two tabs.
            mPrevious = mCurrent;
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.act_main_content, fragment);
        }
        // Unlike the setup transaction, this one is committed asynchronously, while the label
        // colours and mCurrent change at once.
        transaction.commitAllowingStateLoss();
        mTabs.get(index).setSelected(true);
        mTabs.get(index).setTextColor(0xFF2E7D32);
        mCurrent = index;
    }

    private int indexOf(Class<?> type) {
        for (int i = 0; i < mFragments.size(); i++) {
            if (type.isInstance(mFragments.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 2：工作签约，记下签约方手机号和姓名，切到签约页并刷新（签约页读这两个键后打开签约类型对话框）；
     * 1：签约对话框关闭，回到上一页。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEventBean event) {
        // Each value is removed and then committed under the key the signing tab reads, before the
        // tab is switched and refreshed, so the refresh sees the new values. The first fragment
        // that implements OnRefreshCallback is the one chosen; if none does, the values are still
        // stored and no tab changes.
        if (event.getType() == 2) {
            SpUtil2.init(mContext).removePref(mContext, "sing_moblie");
            SpUtil2.init(mContext).commit("sing_moblie", event.getMobile());
            SpUtil2.init(mContext).removePref(mContext, "sing_name");
            SpUtil2.init(mContext).commit("sing_name", event.getName());
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof OnRefreshCallback) {
                    select(i);
                    ((OnRefreshCallback) mFragments.get(i)).onRefresh();
                    return;
                }
            }
        } else if (event.getType() == 1) {
            select(mPrevious);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEventBean event) {
        // GO_MAIN shows the first tab and GO_MINE shows the last one, which is 我的 as long as it is
        // added last; WEBSOCKET_LOGIN starts the drying-alert service that initView skips when
        // nobody is logged in.
        if (event.getLoginStatus() == LoginEventBean.GO_MAIN) {
            select(0);
        } else if (event.getLoginStatus() == LoginEventBean.GO_MINE) {
            select(mFragments.size() - 1);
        } else if (event.getLoginStatus() == LoginEventBean.WEBSOCKET_LOGIN) {
            startService(new Intent(this, DryingAlertService.class));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Of the WelcomeView callbacks, only showErrorTip does anything on this screen; the others,
     * the loading ones included, have empty bodies.
     */
    @Override
    public void getVersionUpdateSuccess(UpDataData upDataData) {
    }

    @Override
    public void getuploadLocationSuccess(String result) {
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {
    }

    @Override
    public void updateParamSuccess() {
    }

    @Override
    public void trackWorkWidthParamListSuccess(List<WorkWidthParam> widthParams) {
    }

    @Override
    public void updateWorkWidthParamListSuccess() {
    }

    @Override
    public void onUpdateParamsFail() {
    }

    @Override
    public void afterUpdateMachineCategoryList() {
    }

    @Override
    public void queryLastUnloadedWorkHistorySuccess(List<WorkHistory> workHistories) {
    }

    @Override
    public void qery4GWorkStatusSuccess(Boolean isWorking) {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
