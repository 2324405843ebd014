/*
 * Runs the evidence screen: a pager with two EvidenceChildFragment pages for unfinished and
 * finished records, a location-based advert banner, an unread-message badge, and buttons that open
 * other screens. initView first sets the badge from the cached info_websocket JSON. It then builds
 * the tabs and the banner, and hands any location event it already holds to onHomePageLocSucEvent
 * so the presenter can fetch banner data. getMachineDirectoryBannerSuc refills the lists the
 * banner shares and restarts it. EventBus registration in onCreate and removal in onDestroy
 * bracket the three subscribers, which update the badge, the cached login info and the banner
 * request. Child pages report their counts through onOnEvidenceTotal, which renames or selects the
 * second tab.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.DensityUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.PublishNewProductActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsChooseTypeActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.BatchPaySelectActivity;
import com.norvovel.android.tuba40.allActivity.workrecord.PrintActivity;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.eventbean.HomePageLocSucEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvidenceActivity extends BaseActivity<EvidencePresenter> implements EvidenceView, OnRefreshCallback, EvidenceChildFragment.OnEvidenceTotalListener {

    public static boolean isShowWorkSigin;
    /**
     * Intent extra key: startEvidenceActivity writes the type under it and onCreate reads it back
     * into mParam1.
     */
    private static final String EXTRAL_TYPE = "type";
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.frg_signing_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.frg_signing_vp_view)
    ViewPager mVpView;
    @BindView(R.id.frg_machine_directory_service_banner)
    Banner mBanner;
    /**
     * Image URLs shown by the banner. initBanner hands this same list instance to the banner, so
     * getMachineDirectoryBannerSuc clears and refills it instead of replacing it.
     */
    List<String> imgList = new ArrayList<>();

    /**
     * Unread-message badge; any count above 99 is shown as 99+.
     */
    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;

    private LoginBean mLoginBean;
    /**
     * Last location event received. While it is null, no banner request is made.
     */
    private HomePageLocSucEvent mHomePageLocSucEvent;
    /**
     * Banner records in the same order as imgList, so a banner click position indexes straight
     * into this list. It stays null until the first non-empty banner result.
     */
    private List<MachineBannerBean> mBannerBeanList;
    List<String> mBannerTitleList = new ArrayList<>();

    private List<Fragment> mFragmentList;
    private List<String> mFragmentTitle;

    private String mParam1;

    @BindView(R.id.btn_batch_pay)
    Button mBtnBatchPay;
    @BindView(R.id.frg_machine_directory_add)
    ImageView mAddNewProductImageView; // 添加商品
    @BindView(R.id.machine_directory_title_rl)
    RelativeLayout title_rl;

    /**
     * Starts this screen from any context, passing type as the EXTRAL_TYPE extra.
     */
    public static void startEvidenceActivity(Context context, String type) {
        Intent intent = new Intent(context, EvidenceActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(EXTRAL_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new EvidencePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_evidence;
    }

    /**
     * Seeds the badge only when the user is logged in and the info_websocket cache entry is
     * non-empty. For example, with at least one info, a total of 150 shows 99+ and a total of 7
     * shows 7. The batch-pay and add buttons are shown only in payable builds.
     */
    @Override
    public void initView() {
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        boolean isUserLoginStatus = UserLoginBiz.getInstance(mContext).detectUserLoginStatus();
        if (isUserLoginStatus && !StringUtils.isEmpty(ACache.get(EvidenceActivity.this).getAsString("info_websocket"))) {
            String messageJson = ACache.get(EvidenceActivity.this).getAsString("info_websocket");
            BaseMessageBean messageBean = new Gson().fromJson(messageJson, BaseMessageBean.class);
            //如果在消息列表中有数据，则显示总的未读数量标记
            if (messageBean.getInfos() != null && messageBean.getInfos().size() > 0) {
                // The count comes from getTotal(); the fallback to 0 applies only when its string
                // form is empty.
                int sum = !StringUtils.isEmpty(String.valueOf(messageBean.getTotal())) ? messageBean.getTotal() : 0;

                // A sum of zero or less leaves the badge as the layout set it, whereas the
                // MsgTotalEvent handler hides it in that case.
                if (sum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (sum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(sum));
                    }
                }
            }
        }
        initTabLayout();

        initBanner();

        mBtnBatchPay.setVisibility(FlavorUtils.isPayableBuild() ? View.VISIBLE : View.GONE);

        mAddNewProductImageView.setVisibility(FlavorUtils.isPayableBuild() ? View.VISIBLE : View.GONE);

        // Reuses the subscriber, so a location event already held here triggers the banner
        // request; with null it does nothing.
        onHomePageLocSucEvent(mHomePageLocSucEvent);
    }

    /*
     * 生命周期控制轮播的开启和暂停，避免在后台也在更新
     * */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay(); //开始轮播
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();//结束轮播
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void queryLocalWorkHistoryExceedMaxValue(List<WorkHistory> listWorkHistory) {

    }

    @Override
    public void onQueryLocalWorkHistorySuccess(List<WorkHistory> listWorkHistory) {

    }

    @Override
    public void queryDelayedCalculationUploadWorkHistorySuc(List<WorkHistory> listWorkHistory) {

    }

    @Override
    public void listMeasureLand(PlotsBean plotsBean) {

    }

    @Override
    public void printFileSuc(PrintFileBean printFileBean) {

    }

    @Override
    public void queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(List<ActualBlockDiagramAutoBean> autoBeans) {
    }

    @Override
    public void queryOrderEvidencesSuc(SceneForensicsNewBean bean) {

    }

    @Override
    public void eviDetailSuc(SceneForensicsNewBean.RowsBean baseBean) {

    }

    /**
     * Only the second tab, the finished page at index 1, is ever touched. isFinish selects it;
     * otherwise isNextStep renames it with the count, so a count of 3 gives 已完成(3). With both
     * flags false nothing changes, and nothing happens at all once mTabLayout has been unbound to
     * null.
     */
    public void setTabText(boolean isNextStep, int count, boolean isFinish) {
        if (mTabLayout != null) {
            if (isFinish) {
                mTabLayout.getTabAt(1).select();
            } else {
                if (isNextStep) {
                    mTabLayout.getTabAt(1).setText("已完成(" + count + ")");
                }
            }
        }
    }

    /**
     * Titles and fragments are built as parallel lists, so index 0 is the unfinished page and
     * index 1 the finished page; setTabText and the tab selection below depend on that order.
     */
    private void initTabLayout() {
        mFragmentTitle = new ArrayList<>();
        mFragmentList = new ArrayList<>();

        mFragmentTitle.add("未完成待继续");
        mFragmentTitle.add("已完成");

        mFragmentList.add(EvidenceChildFragment.newInstance("未完成").setOnEvidenceTotalListener(this));
        mFragmentList.add(EvidenceChildFragment.newInstance("已完成").setOnEvidenceTotalListener(this));

        // 设置关联
        mTabLayout.setupWithViewPager(mVpView);

        // setupWithViewPager above has already linked the two views, so the tabs are built from
        // this adapter's pages.
        mVpView.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mFragmentTitle));

        // The screen opens on the finished tab rather than the first one.
        TabLayout.Tab tab = mTabLayout.getTabAt(1);
        tab.select();
    }


    /**
     * Every branch except back and add checks the login state first and opens LoginActivity when
     * the user is logged out. The add icon opens the product menu below the title bar.
     */
    @OnClick({R.id.frg_machine_directory_add, R.id.tv_print, R.id.iv_left, R.id.frg_new_plot, R.id.fl_evidence, R.id.btn_batch_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_machine_directory_add:
                showPopupWindow(title_rl);
                break;
            case R.id.tv_print:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(PrintActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.frg_new_plot:
                UserLoginBiz userLoginBiz = UserLoginBiz.getInstance(MyApp.getAppContext());
                if (userLoginBiz.detectUserLoginStatus()) {
                    // Starting a new record also needs the user's isCutServicer value to equal
                    // YES; otherwise a toast asks the user to add farm machinery first.
                    if (userLoginBiz.readUserInfo().getIsCutServicer().equals("YES")) {
                        startActivity(SceneForensicsChooseTypeActivity.class);
                    } else {
                        showShortToast("请先添加农机");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.fl_evidence:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.btn_batch_pay: // 批量付款
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(BatchPaySelectActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type extra, then registers with EventBus. Registering delivers an
        // already-posted sticky HomePageLocSucEvent to onHomePageLocSucEvent straight away.
        Intent intent = this.getIntent();
        if (intent != null) {
            mParam1 = intent.getStringExtra(EXTRAL_TYPE);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the event bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {
        if (event != null) {
            int sum = event.getSum();
            Log.e("WebSocket+sum", sum + "");
            if (act_main_menu_badge != null) {
                if (sum > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (sum > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(sum));
                    }
                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Login statuses 1 and 2 reload the cached user info; any other status keeps the current
        // mLoginBean.
        byte loginStatus = loginEventBean.getLoginStatus();
        switch (loginStatus) {
            case 1:
            case 2:
                mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Sticky, so a location posted before this screen existed still arrives. It builds province,
     * city and area parameters for the banner request, then removes the sticky event so the same
     * location is not delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHomePageLocSucEvent(HomePageLocSucEvent homePageLocSucEvent) {
        mHomePageLocSucEvent = homePageLocSucEvent;
        if (mHomePageLocSucEvent != null) {
            Map<String, String> params = new HashMap<>();
            params.put("province", mHomePageLocSucEvent.getProvince());
            params.put("city", mHomePageLocSucEvent.getCity());
            params.put("area", mHomePageLocSucEvent.getArea());

            // When no presenter is set the request is skipped, but the sticky event is still
            // removed below.
            if (mPresenter != null) {
                mPresenter.getMachineDirectoryBanner(params);
            }

            EventBus.getDefault().removeStickyEvent(mHomePageLocSucEvent);
        }
    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> beans) {
        // A null or empty result leaves the current banner untouched. Otherwise the bean list is
        // replaced and the title and image lists are rebuilt in the same order, so two beans give
        // two titles and two images at positions 0 and 1, matching click positions.
        if (StringUtils.isListNotEmpty(beans)) {
            // Reuses the list when it already has items and creates a new one when it is null or
            // empty.
            if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                mBannerBeanList.clear();
            } else {
                mBannerBeanList = new ArrayList<>();
            }
            mBannerBeanList.addAll(beans);

            imgList.clear();
            mBannerTitleList.clear();
            for (MachineBannerBean bean : beans) {
                mBannerTitleList.add(bean.getBrand());
                imgList.add(bean.getThumbUrl());
            }
            mBanner.setImages(imgList);
            mBanner.setBannerTitles(mBannerTitleList);
            mBanner.start(); //start() 方法必须在设置所有属性后最后调用
        }
    }

    @Override
    public void onOnEvidenceTotal(boolean isNextStep, int count, boolean isFinish) {
        setTabText(isNextStep, count, isFinish);
    }


    /**
     * 初始化Banner
     */
    private void initBanner() {
        //设置banner样式
        mBanner.setBannerStyle(5);

        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());

        // Hands over the shared lists, which stay empty until banner data arrives;
        // getMachineDirectoryBannerSuc fills them and calls start again.
        mBanner.setImages(imgList); //图片集合
        mBanner.setBannerTitles(mBannerTitleList);  //banner标题集合
        mBanner.start(); //start() 方法必须在设置所有属性后最后调用

        //设置Banner的点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerBeanList, which is filled in banner order. The detail
                // screen receives the id as a string under aid, with atype set to 1. With no
                // records, a toast says no advert was found.
                if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("aid", mBannerBeanList.get(position).getId() + "");
                    bundle.putInt("atype", 1);
                    startActivity(MachineNewProductDetailsActivity.class, bundle);
                } else {
                    showShortToast("没有找到广告记录");
                }
            }
        });
    }


    /**
     * Inflates the product menu and shows it full width below view, shifted 50 dp to the right.
     * The focusable flag and the empty ColorDrawable background let a touch outside the menu close
     * it. Each of the three entries checks the login state, opens its own screen or LoginActivity,
     * and then dismisses the menu.
     */
    private void showPopupWindow(View view) {
        View v1 = LayoutInflater.from(mContext).inflate(R.layout.popup_machine_directory_new_manage, null);
        TextView newProductManageTextView = v1.findViewById(R.id.new_product_manage_tv); // 商品管理
        TextView publishNewProductTextView = v1.findViewById(R.id.publish_new_product_tv); // 发布商品
        TextView printTextView = v1.findViewById(R.id.print_tv); // 打印

        final PopupWindow popupWindow = new PopupWindow(v1, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAsDropDown(view, DensityUtil.dp2px(50), 0);

        newProductManageTextView.setOnClickListener(new View.OnClickListener() { // 商品管理
            @Override
            public void onClick(View v) {
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MachineNewProductActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                popupWindow.dismiss();
            }
        });

        // 发布商品
        publishNewProductTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(PublishNewProductActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                popupWindow.dismiss();
            }
        });

        // 打印
        printTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(com.norvovel.android.tuba40.allActivity.workrecord.PrintActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                popupWindow.dismiss();
            }
        });
    }
}
