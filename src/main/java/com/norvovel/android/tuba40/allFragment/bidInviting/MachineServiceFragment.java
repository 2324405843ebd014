/*
 * Runs the machine-service screen: a map fragment that reports a point, a two-tab pager holding a
 * PurchaseServiceFragment and a BidInvitingFragment, a message badge, and an area label that opens
 * a province picker. initView builds the pager first, then adds a ProductionMapFragment through
 * the child FragmentManager. Its updateCitys callback reverse-geocodes the point; when a district
 * comes back, the code stores province and city under home_reserve keys, posts a
 * LocationChangeEvent and makes purchaseServiceFragment reload. A picked area returns through
 * onActivityResult, which reads stored keys to set the label. EventBus registration in onCreate
 * lets MsgTotalEvent counts update the badge.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectProvinceActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.allFragment.production.ProductionListFragment;
import com.norvovel.android.tuba40.allFragment.production.ProductionMapFragment;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineServiceFragment extends BaseFragment {
    @BindView(R.id.frg_bid_inviting_service_tv_title)
    TextView frg_bid_inviting_service_tv_title;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * mTitles and mFragments are parallel lists: index i of mTitles labels page i of mFragments,
     * and changeTabSelect relies on that order to map a tab back to a page.
     */
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabFragmentPagerAdapter mAdapter;
    @BindView(R.id.frg_bid_inviting_service_tv_location)
    TextView frg_bid_inviting_service_tv_location;
    /**
     * onActivityResult matches this request code to treat a returned result as a picked address.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;

    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;


    /**
     * Runs on the main thread because it changes a view. For example, a sum of 150 shows "99+", 42
     * shows "42", and 0 or less hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent event) {

        int sum = event.getSum();

        Log.e("WebSocket+sum", sum + "");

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

    @Override
    protected void initView() {
        initViewPager();
        // Must be assigned before updateMapLocation, which opens its transaction on this child
        // manager.
        fragmentManager = getChildFragmentManager();
        updateMapLocation();
        frg_bid_inviting_service_tv_title.setText("农机服务");
        frg_bid_inviting_service_tv_location.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // The picker gets the home_reserve flag. onActivityResult reads the picked area
                // from SpUtil2 keys with the same home_reserve prefix, not from the returned
                // Intent.
                bundle.putString("select_address_flag", "home_reserve");
                startActivityForResult(getActivity(), SelectProvinceActivity.class, bundle, SELECT_ADDRESS_REQUEST);
            }
        });
    }

    private FragmentManager fragmentManager;
    private ProductionMapFragment mTenderMapFragment;
    private ProductionListFragment mTenderListFragment;

    /**
     * Static, so the class itself holds the current PurchaseServiceFragment; each initViewPager
     * call replaces it with a new instance, and updateCity reloads whichever one is stored here.
     */
    public static PurchaseServiceFragment purchaseServiceFragment;
    BidInvitingFragment bidInvitingFragment;

    /**
     * Each call adds a new ProductionMapFragment to the content frame; its updateCitys callback
     * passes the reported point on to updateCity.
     */
    private void updateMapLocation() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mTenderMapFragment = new ProductionMapFragment();
        mTenderMapFragment.setOnCallbackListener(new ProductionMapFragment.CallbackListener() {
            @Override
            public void updateCitys(LatLng addressInfo) {
                updateCity(addressInfo);
            }


            @Override
            public void onBackSum(String sum) {

            }
        });
        transaction.add(R.id.frg_bid_inviting_fl_content, mTenderMapFragment);
        transaction.commit();
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment.
     */
    public MachineServiceFragment() {
    }

    private void initViewPager() {
        mTitles = new ArrayList<>();
        mTitles.add("团购");
        mTitles.add("招标");
        mFragments = new ArrayList<>();
        purchaseServiceFragment = new PurchaseServiceFragment();
        bidInvitingFragment = new BidInvitingFragment();
        mFragments.add(purchaseServiceFragment);
        mFragments.add(bidInvitingFragment);
        // The pager's fragments go through the activity's FragmentManager, while the map fragment
        // goes through the child manager set in initView.
        mAdapter = new TabFragmentPagerAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page with the adapter's titles;
        // setupTabIcons then replaces each tab's look with a custom view.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        reflex(mTabLayout);
        setupTabIcons();
        // Selection recolours the new tab and moves the pager to it; unselection only greys the
        // old tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabAt) {
                changeTabSelect(tabAt);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabAt) {
                changeTabNormal(tabAt);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private GeoCoder mGeoCoder;

    /**
     * A null point is ignored. The GeoCoder and its listener are created once, on the first
     * non-null point, and then reused; each call starts an asynchronous reverse lookup whose
     * result arrives in the listener.
     */
    private void updateCity(LatLng addressInfo) {
        if (addressInfo != null) {
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                    }

                    //获取逆地址编码结果
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // Only error-free lookups are used; any other result leaves the stored
                        // area and the purchase list as they were.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(result.error)) {
                            String province = result.getAddressDetail().province;
                            String city = result.getAddressDetail().city;
                            String district = result.getAddressDetail().district;
                            String street = result.getAddressDetail().street;
                            // Nothing is stored or reloaded unless the lookup names a district.
                            // Every "省" is stripped from the province, so a province name ending
                            // in it is stored without that suffix, while the city is stored as
                            // returned.
                            if (!StringUtils.isEmpty(district)) {
                                // Tagged home_purchase, whereas a manual pick in onActivityResult
                                // posts home_reserve.
                                EventBus.getDefault().post(new LocationChangeEvent("home_purchase"));
                                SpUtil2.init(getActivity()).commit("home_reserve_province", province.replace("省", ""));
                                SpUtil2.init(getActivity()).commit("home_reserve_city", city);
                                // The same values are also written through PreferencesUtil under
                                // the same keys; onActivityResult reads only the SpUtil2 copy.
                                PreferencesUtil.put(mContext,"home_reserve_province",province.replace("省", ""));
                                PreferencesUtil.put(mContext,"home_reserve_city",city);
                                purchaseServiceFragment.requestData();

                                Log.e("ee", "定位省市区=" + province + "=====" + city + "============" + district + "=========" + street);
                            }

                        }
                    }
                });
            }
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(addressInfo));
        }
    }

    private void changeTabSelect(TabLayout.Tab tabAt) {
        // Needs the custom view set by setupTabIcons. The tab's text is matched against mTitles to
        // find the page: tapping the second title matches index 1, so setCurrentItem(1).
        TextView tv_productions = ((TextView) tabAt.getCustomView().findViewById(R.id.item_viewpager_tab_tv_title));
        tv_productions.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        String mTitle = null;
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTitle = mTitles.get(i);
            if (tv_productions.getText().toString().equals(mTitle)) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Greys out the tab. The pager follows the selected tab (changeTabSelect); moving it back to
     * the unselected one would select that tab again, page after page, on a swipe.
     */
    private void changeTabNormal(TabLayout.Tab tabAt) {
        TextView tv_productions = ((TextView) tabAt.getCustomView().findViewById(R.id.item_viewpager_tab_tv_title));
        tv_productions.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Must run after setupWithViewPager has created the tabs; each tab gets the view built by
     * getTabView for its position.
     */
    private void setupTabIcons() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(getTabView(i));
        }
    }

    /**
     * Position 0 starts in the theme colour to match setCurrentItem(0); every other tab starts
     * grey.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.item_viewpager_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.item_viewpager_tab_tv_title);
        tv.setText(mTitles.get(position));
        if (position == 0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        }
        return v;
    }

    /**
     * Posted so it runs after layout, when text widths are known. It reads the private fields
     * mTabStrip and mTextView by reflection; if either is missing, the exception is printed and
     * the tabs keep their default layout.
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    Field mTabStripField = tabLayout.getClass().getDeclaredField("mTabStrip");
                    mTabStripField.setAccessible(true);

                    LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);

                    // 45 dp in pixels, used as the left and right margin of each tab.
                    int tabMargin = dip2px(tabLayout.getContext(), 45);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A view that has not been laid out reports width 0; measure(0, 0) uses
                        // unspecified specs to get the text's natural width instead.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距为45dp  注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 45 dp at density
     * 2.75 is 123.75, plus 0.5 gives 124.25, so 124.
     */
    public int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_machine;
    }


    /**
     * Both buttons need a logged-in user and otherwise open LoginActivity.
     */
    @OnClick({R.id.frg_bid_inviting_service_img_info, R.id.frg_machine_service_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_bid_inviting_service_img_info://消息

                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else
                    startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.frg_machine_service_img://农机服务

                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(),TaskManageActivity.class);


                } else
                    startActivity(getActivity(), LoginActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The label shows the most specific stored level that is not
        // empty: district, then city, then province, and "未知" when no province is stored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS_REQUEST://选择地址
                    String tempArea = "";
                    //发生改变，然后获取用户 地区  省份
                    String province = SpUtil2.init(getActivity()).readString("home_reserve_province");
                    String city = SpUtil2.init(getActivity()).readString("home_reserve_city");
                    String district = SpUtil2.init(getActivity()).readString("home_reserve_district");
                    if (StringUtils.isEmpty(province)) {
                        tempArea = "未知";
                    } else {
                        if (StringUtils.isEmpty(city)) {
                            tempArea = province;
                        } else {
                            if (StringUtils.isEmpty(district)) {
                                tempArea = city;
                            } else {
                                tempArea = district;
                            }
                        }
                    }
                    // Names longer than four characters are cut to their first four plus "..", so
                    // a six-character name shows as four characters and "..", while a
                    // four-character name fits unchanged.
                    if (tempArea.length() > 4) {
                        tempArea = tempArea.substring(0, 4) + "..";
                    }
                    Log.e("Result+tempArea", " " + tempArea);
                    frg_bid_inviting_service_tv_location.setText(tempArea);
                    // Other subscribers learn of the manual pick through this event; the label
                    // itself is already set above.
                    EventBus.getDefault().post(new LocationChangeEvent("home_reserve"));


                    break;

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is what delivers each MsgTotalEvent to onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops event delivery once the view is torn down, so the badge view is not touched after
        // that.
        EventBus.getDefault().unregister(this);
    }
}
