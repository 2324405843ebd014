/*
 * A fragment that lists machine-service cards fetched through a presenter, pins the signed-in
 * user's own card at index 0, and filters the list by service category, brand and model, and
 * region, alongside an ad banner, a scrolling announcement marquee and an unread-message badge.
 * initView builds every adapter and panel and then calls requestData. requestData either requests
 * the list at once or starts location; on location, locationSucAfter stores coordinates and
 * requests the list, banner and announcements. Presenter callbacks (the ...Suc and ...Fail
 * methods) rewrite the shared lists and notify their adapters, while the filter fields feed
 * getMachineDirectoryListGate on each refresh. EventBus events, received between onCreate and
 * onDestroyView, update the buttons, the list and the badge after login, registration and new
 * messages.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.MaxHeightView;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainEventBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.PurchaseServiceAnnoucementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.SearchPurchaseServiceAreaActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ServiceTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryAddActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDirectoryDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MyCollectionActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.PublishNewProductActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.MachineForecastOrderNewActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.OperationGuideVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.RegisterActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineDirectoryMachineChildBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.HomePageLocSucEvent;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.norvovel.android.tuba40.utils.LocationUtil2;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * requestData is the OnRequestDataListener callback, hooked up by initRefresh(this) in initView.
 * isRefresh, getPage, getPagesize, successAfter and failureAfter come from BaseFragment and drive
 * paging around it.
 */
public class MachineDirectoryFragment extends BaseFragment<MachineDirectoryPresenter> implements MachineDirectoryView, OnRequestDataListener {
    /**
     * Static handle set in the constructor, so it always points at the most recently constructed
     * instance of this fragment.
     */
    public static MachineDirectoryFragment fragment;
    @BindView(R.id.machine_directory_title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;
    @BindView(R.id.frg_machine_directory_service_banner)
    Banner mBanner;
    @BindView(R.id.mv_home_announcement)
    XMarqueeView mHomeAnnouncementMv;
    /**
     * Request code checked in onActivityResult, where the location label is rebuilt from stored
     * preferences; the region filter uses request code 3 instead.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;
    private PromptDialog mPromptDialog;
    private PublicDialog mNumberDialog;
    private PromptDialog mRelateDialog;
    boolean isgetaddress = false;
    @BindView(R.id.frg_machine_directory_title)
    TextView tv_title;
    @BindView(R.id.frg_machine_directory_location_tv)
    TextView tv_location;
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView mMachineLv;
    @BindView(R.id.frg_machine_directory_join_btn)
    Button join_tv;
    @BindView(R.id.frg_machine_directory_update_btn)
    Button updata_tv;
    @BindView(R.id.frg_machine_directory_register_btn)
    Button tvRegister;
    /**
     * These three dialog views are looked up once, when addNumberDialog first builds the
     * invitation-code dialog, and reused on later shows.
     */
    View dialog_prompt_cancel;
    View dialog_prompt_confirm;
    EditText input_number_ed;
    @BindView(R.id.frg_machine_directory_bn_btn)
    Button frg_machine_directory_bn_btn;
    /**
     * Adapter over mMachineList; when the user is logged in and their own card has loaded, index 0
     * holds that card with isSelf true.
     */
    private BaseRecyclerAdapter<MachineDirectoryBean> mMachineAdapter;
    private List<MachineDirectoryBean> mMachineList;
    /**
     * Adapter position of the card whose collect checkbox was last tapped; addCollectSuc and
     * cancelCollectSuc flip the collected flag at this index when the server answers.
     */
    private int coll_position;
    // User
    private UserLoginBiz mUserLoginBiz;
    private LoginBean userBean;
    @BindView(R.id.frg_machine_directory_service_cb)
    CheckBox service_cb;
    @BindView(R.id.frg_machine_directory_brand_cb)
    CheckBox brand_cb;
    @BindView(R.id.frg_machine_directory_address_cb)
    CheckBox address_cb;
    /**
     * Set by groupAnnouncementList to the response level, or to "KONG" when the level is empty;
     * the marquee click handler maps it to an AreaType.
     */
    String announcementLevel;
    //头条公告
    boolean isstartFlipping = false;
    /**
     * Non-empty once the marquee has been given data; onResume uses that to decide whether to
     * restart flipping.
     */
    List<PurchaseServiceAnnouncementBean.HeadsBean> homeAnnouncementStrings = new ArrayList<>();
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    private BaseRecyclerAdapter<MachineTypeBean> mMachineDirectoryAdapter;
    private List<MachineTypeBean> mMachineDirectoryList;
    @BindView(R.id.frg_machine_directory_type_rv)
    RecyclerView mMachineDirectoryTypeRv;
    boolean isALL = false;
    /**
     * Set when the "全部" (all) category is picked; while true, the brand button refuses to open
     * because brands are fetched per category.
     */
    boolean isSelectALL = false;
    private CommonAdapter<ServiceTypeBean> mStatusAdapter;
    private List<ServiceTypeBean> mStatusDatas;
    private ListPopupWindow mStatusLpw;
    private CommonAdapter<ServiceTypeBean> mTypeAdapter;
    private List<ServiceTypeBean> mTypeDatas;
    private ListPopupWindow mTypeLpw;
    private CommonAdapter<MachBrandBean> mMachineBrandAdapter;
    private CommonAdapter<MachModelBean> mMachineBrandChildAdapter;
    private List<MachBrandBean> mMachineBrandList;
    private List<MachModelBean> mMachineBrandChildList;
    @BindView(R.id.frg_machine_directory_brand_parent_lv)
    ListView mMachineBrandParentLv;
    @BindView(R.id.frg_machine_directory_brand_child_lv)
    ListView mMachineBrandChildLv;
    @BindView(R.id.frg_machine_directory_maxview)
    MaxHeightView mScreenLayout;
    @BindView(R.id.frg_machine_directory_brand_layout)
    LinearLayout mMachineBrandLayout;
    @BindView(R.id.frg_machine_directory_view_mask_bg)
    View viewMaskBg;
    /**
     * Measured height of the filter panel, used as the slide distance for the show and hide
     * animations.
     */
    private int panelHeight;
    @BindView(R.id.frg_machine_directory_adderss_sereen_liner)
    LinearLayout adderss_sereen_liner;
    @BindView(R.id.frg_machine_directory_adderss_all_tv)
    TextView adderss_all_tv;
    @BindView(R.id.frg_machine_directory_other_adderss_tv)
    TextView other_adderss_tv;
    @BindView(R.id.frg_machine_directory_look_other_adderss_tv)
    TextView look_other_adderss_tv;
    /**
     * Id of the cooperative found by invitation code in detailByNumberSuc, passed to the add
     * screen when the user confirms.
     */
    String siteId = "";
    /**
     * Set after a login or registration event has already refreshed the buttons, so the next
     * onHiddenChanged(false) skips one extra vJoin_Upadata and clears the flag.
     */
    boolean isVJionView = false;

    /**
     * Index of the category last chosen in the category grid.
     */
    int service_position = 0;
    /**
     * 筛选
     */
    private String selectItem = "";
    private int itemType = 1;
    /**
     * List filters sent by getMachineDirectoryListGate; an empty string means no filter on that
     * field. model_id is kept only to recognise a re-tap on the same model.
     */
    private String category = "";
    private String brand_text = "";
    private String model = "";
    private String model_id = "";
    private String mid = "";
    /**
     * Coordinates as text, null until the first location fix; requestData treats empty values as
     * "location still needed" when permission is granted.
     */
    private String lng;
    private String lat;
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Region of the location fix, used for the banner request, the announcement request and the
     * bundle built on a marquee click.
     */
    private String locition_province;
    private String locition_city;
    private String locition_area;
    /**
     * Id of the user's own card, taken from getMachineDirectorySuc and used when the update button
     * opens that card for editing.
     */
    private String sid;
    // 是否筛选中
    private boolean isShowing = false;
    /**
     * Created lazily on the first updateCity call and reused for later reverse geocoding.
     */
    private GeoCoder mGeoCoder;
    /**
     * Set when the brand button is tapped before brands are loaded; getBrandsByCategorySuc opens
     * the brand panel and clears it.
     */
    private boolean isShowBrands = false;
    private boolean isRequestSuc;
    private LocationUtil2 mLocationUtil2;
    // 轮播Banner
    List<String> imgList = new ArrayList<>();
    /**
     * Null until the first non-empty banner response; it keeps the same order as imgList, so a
     * banner click position indexes it directly.
     */
    private List<MachineBannerBean> mBannerBeanList;
    List<String> mBannerTitleList = new ArrayList<>();
    /**
     * Routes every bound click by view id. Most actions need a logged-in user and send anyone else
     * to LoginActivity instead.
     */
    @OnClick({R.id.fl_message, R.id.frg_liner_machine_directory_address, R.id.frg_machine_directory_coll_cb, R.id.frg_machine_directory_release_tv, R.id.frg_machine_directory_join_btn, R.id.frg_machine_directory_brand_liner, R.id.frg_machine_directory_view_mask_bg, R.id.frg_machine_directory_adderss_all_tv, R.id.frg_machine_directory_other_adderss_liner, R.id.frg_machine_directory_update_btn, R.id.frg_machine_directory_service_liner, R.id.tv_operation_video, R.id.frg_machine_directory_register_btn, R.id.frg_machine_directory_bn_btn, R.id.frg_machine_directory_new_product_manage_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_message:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus())
                    startActivity(getActivity(), MessageActivity.class);
                else startActivity(getActivity(), LoginActivity.class);
                break;
            case R.id.frg_machine_directory_other_adderss_liner:
                hide();
                // Request code 3 comes back in onActivityResult, which sets province, city and
                // area and then refreshes.
                startActivityForResult(SearchPurchaseServiceAreaActivity.class, 3);
                break;
            // Choosing "全国" (nationwide) empties province, city and area, so
            // getMachineDirectoryListGate leaves those keys out of the next list request.
            case R.id.frg_machine_directory_adderss_all_tv:
                adderss_all_tv.setTextColor(getResources().getColor(R.color.color_orange));
                other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                look_other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                address_cb.setText("全国");
                look_other_adderss_tv.setText("");
                hide();
                province = "";
                city = "";
                area = "";
                startRefresh();
                break;
            case R.id.frg_machine_directory_register_btn:
                startActivity(RegisterActivity.class);
                break;
            case R.id.frg_machine_directory_release_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(PublishNewProductActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_update_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    // Opens the user's own card in edit mode, identified by sid from the last
                    // getMachineDirectorySuc.
                    Bundle update_bundle = new Bundle();
                    update_bundle.putString("details_in_type", "3");
                    update_bundle.putString("id", sid);
                    update_bundle.putBoolean("isSelf", true);
                    update_bundle.putBoolean("isEdit", true);
                    startActivity(MachineDirectoryDetailsActivity.class, update_bundle);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_bn_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MachineDetailsUpdateActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_coll_cb:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MyCollectionActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_join_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    LoginBean userBean = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
                    String isStation = userBean.getIsStation();
                    String isRelate = userBean.getIsRelate();
                    if (isStation.equals("NO") && isRelate.equals("NO")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("in_type", 2);
                        startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("in_type", 2);
                        startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                    }
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_brand_liner:
                // A brand panel only makes sense for one concrete category: both an empty category
                // and the "全部" choice show the same hint and stop here.
                if (StringUtils.isEmpty(category)) {
                    showShortToast("请先选择农机服务类别");
                    return;
                }
                if (isSelectALL) {
                    showShortToast("请先选择农机服务类别");
                    return;
                }
                // With no cached brands, this fetches them and sets isShowBrands, so the panel
                // opens from getBrandsByCategorySuc once the data arrives; otherwise it toggles
                // the panel at once.
                if (mMachineBrandList.size() == 0) {
                    isShowBrands = true;
                    mPresenter.getBrandsByCategory(category);
                } else showBrandsPopup();
                break;
            case R.id.frg_machine_directory_service_liner:
                // Category options are loaded on the first tap; getEnumOptionsSuc fills the grid
                // and then opens the panel itself.
                if (mMachineDirectoryList.size() == 0) {
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else showServicePopup();
                break;
            case R.id.frg_liner_machine_directory_address:
                showMachineAddressPopup();
                break;
            case R.id.frg_machine_directory_new_product_manage_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MachineNewProductActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_view_mask_bg:
                hide();
                break;
            case R.id.tv_operation_video:
                startActivity(OperationGuideVideoActivity.class);
                break;
        }
    }

    public MachineDirectoryFragment() {
        fragment = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Subscribe methods below start receiving events from here on; onDestroyView
        // unregisters them.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Releases the location helper built in initPresenter when the view goes away.
        if (mLocationUtil2 != null) mLocationUtil2.destroy();
    }

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryPresenter(this);
        // The location callback stops further updates after the first fix and hands it to
        // locationSucAfter. onError does nothing, so no list request is sent until requestData
        // runs again.
        mLocationUtil2 = new LocationUtil2(getContext(), new LocationUtil2.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Guards the case where the helper has already been cleared before the callback
                // arrives.
                if (mLocationUtil2 != null) {
                    mLocationUtil2.stopLocation();
                    locationSucAfter(location);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_machine_directory;
    }

    @Override
    protected void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        // Restores the unread badge from the websocket message cached on the last login. It shows
        // the total only when the cached message has infos and the total is positive, and caps the
        // text: a total of 150 shows "99+", a total of 7 shows "7".
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            //上次登陆是如果有未读信息也显示
            if (!StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
                String cacheinfo = ACache.get(getActivity()).getAsString("info_websocket");
                BaseMessageBean baseMssageBean = new Gson().fromJson(cacheinfo, BaseMessageBean.class);
                if (baseMssageBean.getInfos() != null && baseMssageBean.getInfos().size() > 0) {
                    int totalnum = 0;
                    if(!StringUtils.isEmpty(String.valueOf(baseMssageBean.getTotal()))){
                        totalnum = baseMssageBean.getTotal();
                    }
                    if (totalnum > 0) {
                        act_main_menu_badge.setVisibility(View.VISIBLE);
                        if (totalnum > 99) {
                            act_main_menu_badge.setText("99+");
                        } else {
                            act_main_menu_badge.setText(String.valueOf(totalnum));
                        }
                    }
                }
            }
        }
        // The order matters: the popups, the card adapter and the filter lists must exist before
        // requestData, because its presenter callbacks write into those lists and adapters.
        vJoin_Upadata();
        initBanner();
        initListPopupWindow();
        initMachineLv();
        initScreenLv();
        requestData();
        initRefresh(this);
        // On a marquee click, a logged-in user is sent to the announcements screen with an
        // AreaType from 0 to 3 plus the location parts down to that level. For example, "CITY"
        // gives AreaType 2 with PROVINCE and CITY. "KONG" matches no case, so the bundle stays
        // empty.
        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    int temptAnnounceLevelType = -1;
                    switch (announcementLevel) {
                        case "COUNTRY":
                            temptAnnounceLevelType = 0;
                            break;
                        case "PROVINCE":
                            temptAnnounceLevelType = 1;
                            break;
                        case "CITY":
                            temptAnnounceLevelType = 2;
                            break;
                        case "AREA":
                            temptAnnounceLevelType = 3;
                            break;
                    }
                    switch (temptAnnounceLevelType) {
                        case 0:
                            bundle.putInt("AreaType", 0);
                            break;
                        case 1:
                            bundle.putInt("AreaType", 1);
                            bundle.putString("PROVINCE", locition_province);
                            break;
                        case 2:
                            bundle.putInt("AreaType", 2);
                            bundle.putString("PROVINCE", locition_province);
                            bundle.putString("CITY", locition_city);
                            break;
                        case 3:
                            bundle.putInt("AreaType", 3);
                            bundle.putString("PROVINCE", locition_province);
                            bundle.putString("CITY", locition_city);
                            bundle.putString("AREA", locition_area);
                            break;
                    }
                    startActivity(getActivity(), PurchaseServiceAnnoucementActivity.class, bundle);
                }
            }
        });
    }

    private void initBanner() {
        mBanner.setBannerStyle(5);
        mBanner.setImageLoader(new GlideImageLoader());
        // The banner starts over empty lists; getMachineDirectoryBannerSuc refills imgList and
        // mBannerTitleList and restarts it.
        mBanner.setImages(imgList);
        mBanner.setBannerTitles(mBannerTitleList);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Without loaded banner beans, the click only shows a "no ad record" toast.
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

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the carousel does not cycle while the
        // fragment is not visible.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    private void initMachineLv() {
        mMachineList = new ArrayList<>();
        // Binds one card per MachineDirectoryBean. The user's own card shows login count and
        // expiry and hides contact, collect and level views. Other cards show owner info, a call
        // button controlled by showPhone, the current position when autoRep is "YES", and actions
        // for work signing, sending an order and collecting.
        mMachineAdapter = new BaseRecyclerAdapter<MachineDirectoryBean>(getActivity(), mMachineList, R.layout.fragment_machine_directory_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, MachineDirectoryBean datas) {
                ImageView mIconIv = holder.getView(R.id.item_machine_directory_self_icon);
                CheckBox mCollectionCbx = holder.getView(R.id.frg_machine_directory_collection_cbx);
                CheckBox mJobCbx = holder.getView(R.id.item_machine_directory_job_cbx);
                TextView mLevel = holder.getView(R.id.tv_open_level);
                TextView tvLoginNum = holder.getView(R.id.tv_login_num);
                TextView tvExpire = holder.getView(R.id.tv_expire);
                if (datas.isSelf()) {  // 自己的农机
                    // Binding the own card also writes its id into the stored user info as sid, so
                    // the saved profile follows whatever card is flagged as self.
                    LoginBean userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                    userBean.setSid(datas.getId());
                    UserLoginBiz.getInstance(mContext).updatadataSuccess(userBean);
                    mIconIv.setVisibility(View.VISIBLE);
                    //如果是我自己  隐藏等级
                    mLevel.setVisibility(View.GONE);
                    //如果是我自己  隐藏自动接单展示地址
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    //如果是我自己  隐藏农机人名字 电话
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, false);
                    //如果是我自己  已登录  到期时间
                    tvLoginNum.setVisibility(View.VISIBLE);
                    tvLoginNum.setText(String.format("已登录：%s个", datas.getLoginNum()));
                    tvExpire.setVisibility(View.VISIBLE);
                    tvExpire.setText(String.format("有效期：%s", datas.getExpire()));
                    mCollectionCbx.setVisibility(View.GONE);
                    holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                    holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, true);
                } else { // 不是自己的农机
                    mIconIv.setVisibility(View.GONE);
                    mLevel.setVisibility(View.GONE);
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    // The "当前到达" (current location) line appears only when automatic reply is
                    // "YES" and a location string is present.
                    if ("YES".equals(datas.getAutoRep())) {
                        holder.setVisible(R.id.itme_machine_address_tv, true);
                        String str_location = datas.getLocation();
                        if (!StringUtils.isEmpty(str_location)) {
                            holder.setText(R.id.itme_machine_address_tv, "当前到达：" + datas.getLocation());
                        }
                    }
                    holder.setVisible(R.id.item_machine_directory_call_tv, "YES".equals(datas.getShowPhone()));
                    //如果不是我自己  显示农机人名字 电话
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, true);
                    tvLoginNum.setVisibility(View.GONE);
                    tvExpire.setVisibility(View.GONE);

                    // "ORDINARY" hides the subsidy-evidence checkbox; any other level shows it
                    // checked with the subsidy text.
                    if ("ORDINARY".equals(datas.getLevel())) {
                        mJobCbx.setChecked(false);
                        mJobCbx.setText("普通机手");
                        mJobCbx.setVisibility(View.GONE);
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    } else {
                        mJobCbx.setChecked(true);
                        mJobCbx.setText("可作业补贴取证");
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    }
                    // Avatar, name, distance and the sign, call and send-order listeners are bound
                    // only when the card has a member object.
                    if (datas.getMember() != null) {
                        MachineDirectoryBean.MemberBean memberBean = datas.getMember();
                        String headUrl = memberBean.getHeadUrl();
                        GlideUtil.loadImg(getActivity(), headUrl, (ImageView) holder.getView(R.id.item_machine_directory_avatar_iv), R.mipmap.my_njs);
                        holder.setText(R.id.item_machine_directory_name_tv, memberBean.getName());
                        String str_Distance = datas.getDistance();
                        holder.setText(R.id.item_machine_directory_distance_tv, "距离" + str_Distance);

                        //工作签约
                        holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, view -> {
                            if (!mUserLoginBiz.detectUserLoginStatus()) {
                                startActivity(LoginActivity.class);
                                return;
                            }
                            if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(memberBean.getId() + ""))
                                showShortToast("不能自己跟自己作业签约");
                            else if (StringUtils.isEmpty(memberBean.getMobile()))
                                showShortToast("获取对方手机号码失败~");
                            else
                                EventBus.getDefault().post(new MainEventBean(2, memberBean.getMobile(), memberBean.getName()));
                        });
                        //卡片拨打电话
                        holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mUserLoginBiz.detectUserLoginStatus()) {
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                CallPhoneUtil.call(mContext, memberBean.getMobile());
                            }
                        });
                        //发送订单
                        holder.setOnClickListener(R.id.item_machine_directory_send_orders_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!mUserLoginBiz.detectUserLoginStatus()) {
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                // Only when today, tomorrow and the day after are all "NO" is the
                                // order refused. Otherwise the member's scheduling page is
                                // requested, and schedulingManageSuc decides whether to open the
                                // order form.
                                if ("NO".equals(datas.getTomFree()) && "NO".equals(datas.getNowFree()) && "NO".equals(datas.getAftomFree())) {
                                    ToastUitl.showShort(getContext(), "该用户没有空");
                                } else {
                                    Map map = new HashMap<>();
                                    map.put("mid", memberBean.getId() + "");
                                    map.put("page", getPage());
                                    map.put("rows", getPagesize());
                                    mPresenter.schedulingManage(map);
                                }
                            }
                        });
                    }
                }
                // Only an explicit "NO" counts as busy; any other value, including null, renders
                // as "空闲" (idle) with the online icon.
                if ("NO".equals(datas.getNowFree())) {
                    // NO=忙碌
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_tv, true);
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "在忙");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_offline), null, null, null);
                } else {
                    // YES=空闲
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "空闲");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_online), null, null, null);
                }
                //普通机手无法被收藏
                holder.setOnClickListener(R.id.frg_machine_directory_collection_false_cbx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShortToast("普通机手无法被收藏");
                    }
                });
                // The placeholder overlay stays visible only when the card has no thumbnail URL.
                String imgUrl = datas.getThumbUrl();
                GlideUtil.loadImg(getActivity(), imgUrl, (ImageView) holder.getView(R.id.item_machine_directory_machine_bg), R.mipmap.njs_mr);
                if (StringUtils.isEmpty(imgUrl)) {
                    holder.setVisible(R.id.item_machine_bg, true);
                } else {
                    holder.setVisible(R.id.item_machine_bg, false);
                }
                // Each key of the machines map becomes one child row, titled by
                // MachineCateUtil.getMachineTitle(key) and carrying that key's brand and model
                // list. Rows follow the map's key iteration order.
                List<MachineDirectoryMachineChildBean> childBeans = new ArrayList<>();
                if (datas.getMachines() != null && datas.getMachines().size() > 0) {
                    for (String key : datas.getMachines().keySet()) {
                        List<MachinesTypeBean> typeBeans = datas.getMachines().get(key);
                        String substring = MachineCateUtil.getMachineTitle(key);
                        MachineDirectoryMachineChildBean childBean = new MachineDirectoryMachineChildBean(
                                substring, typeBeans);
                        childBeans.add(childBean);
                    }
                }
                // The holder position is captured as the parent position, so a tap on a child row
                // opens the details of the card that contains it.
                initMachineAdapter(holder.getPosition(), holder.getView(R.id.machine_directory_item_child_rv), childBeans);
                mCollectionCbx.setChecked(datas.isCollected());
                if (datas.isCollected()) {
                    mCollectionCbx.setText("已收藏");
                } else {
                    mCollectionCbx.setText("收藏");
                }
                // A CheckBox toggles itself on click, so the first step forces it back to the
                // bean's state. The visible state changes only after addCollectSuc or
                // cancelCollectSuc flips the bean at coll_position and notifies. For example,
                // tapping an uncollected card at position 3 leaves it unchecked until the server
                // confirms, then mMachineList.get(3) becomes collected.
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (datas.isCollected()) {
                            mCollectionCbx.setChecked(true);
                        } else {
                            mCollectionCbx.setChecked(false);
                        }
                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            coll_position = position;
                            Map map = new HashMap();
                            map.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            map.put("bizId", datas.getId() + "");
                            map.put("bizType", "CUT_SERVICER");
                            if (datas.isCollected()) {
                                mPresenter.cancelCollect(map);
                            } else {
                                mPresenter.addCollect(map);
                            }
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
            }
        };
        mMachineLv.getItemAnimator().setChangeDuration(0);
        mMachineLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 0.5dp light-grey horizontal divider between cards.
        mMachineLv.addItemDecoration(new RecyclerViewDivider(getActivity(), RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(getActivity(), 0.5f), Color.parseColor("#dcdcdc")));
        mMachineLv.setAdapter(mMachineAdapter);
        mMachineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Bundle bundle = new Bundle();
                // Position 0 is taken to be the user's own card and opens with type 1; every other
                // position opens with type 2.
                int type = position == 0 ? 1 : 2;//第一个是自己的农机服务，1表示是农机服务我的页面点击进来
                bundle.putInt("details_in_type", type);
                bundle.putString("id", mMachineList.get(position).getId() + "");
                Log.e("tgg", mMachineList.get(position).getId() + "<--农机调度fragment item自己");
                bundle.putBoolean("isSelf", mMachineList.get(position).isSelf());
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Fills a card's nested list with one line per machine category, in the form "name:
     * brandmodel,brandmodel". Brand and model are joined with no separator, and entries whose
     * brand is "其他" (other) are left out. For example, entries A/M1, 其他/X and B/M2 give "AM1,BM2",
     * with the trailing comma cut off.
     */
    private void initMachineAdapter(final int parentPosition, View rvChild, List<MachineDirectoryMachineChildBean> mChildList) {
        if (rvChild == null || mChildList == null) {
            return;
        }
        ListViewForScrollView lv_machine_directory_item_child_rv = (ListViewForScrollView) rvChild;
        lv_machine_directory_item_child_rv.setAdapter(new CommonAdapter<MachineDirectoryMachineChildBean>(getActivity(), mChildList, R.layout.fragment_machine_directory_item_child_item) {
            @Override
            public void convert(ViewHolder holder, MachineDirectoryMachineChildBean mData) {
                holder.setText(R.id.item_machine_directory_harvester_tv, mData.getMachine_name());
                if (StringUtils.isListNotEmpty(mData.getValueMachinesTypeBean())) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mData.getValueMachinesTypeBean().size(); i++) {
                        if (!"其他".equals(mData.getValueMachinesTypeBean().get(i).getBrand())) {
                            // The "name: " prefix is written only when the first entry is kept; if
                            // the first brand is "其他", the title stays as the bare name.
                            if (i == 0) {
                                holder.setText(R.id.item_machine_directory_harvester_tv, mData.getMachine_name() + ": ");
                            }
                            builder.append(mData.getValueMachinesTypeBean().get(i).getBrand());
                            builder.append(mData.getValueMachinesTypeBean().get(i).getModel());
                            builder.append(",");
                        }
                    }
                    if (builder.toString().length() >= 1) {
                        // The trailing comma is dropped and any "其他" left inside model text is
                        // removed.
                        String str = builder.toString().substring(0, builder.toString().length() - 1).replace("其他", "");
                        holder.setText(R.id.item_machine_directory_harvester_value_tv, str);
                    } else {
                        holder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                    }
                } else {
                    holder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                }
            }
        });
        lv_machine_directory_item_child_rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                int type = parentPosition == 0 ? 1 : 2;
                bundle.putInt("details_in_type", type);
                bundle.putString("id", mMachineList.get(parentPosition).getId() + "");
                bundle.putBoolean("isSelf", mMachineList.get(parentPosition).isSelf());
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the two-level brand and model panel. Picking a brand marks exactly one brand as
     * checked, stores brand_text and loads its models. Picking a model closes the panel, stores
     * model and model_id, and refreshes the list.
     */
    private void initScreenLv() {
        initNewScreenRv();
        mMachineBrandList = new ArrayList<>();
        mMachineBrandAdapter = new CommonAdapter<MachBrandBean>(getActivity(), mMachineBrandList, R.layout.item_lv_machine_brand_parent) {
            @Override
            public void convert(ViewHolder holder, MachBrandBean mData) {
                holder.setText(R.id.item_machine_brand_parent_name, mData.getBrand());
                if (mData.isChecked()) {
                    holder.setBackgroundColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.white));
                    holder.setTextColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.color_orange));
                } else {
                    holder.setBackgroundColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.default_bg_color));
                    holder.setTextColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.light_black));
                }
            }
        };
        mMachineBrandParentLv.setAdapter(mMachineBrandAdapter);
        mMachineBrandParentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Re-tapping the current brand refetches models only when the model list is empty,
                // so an already loaded list is kept together with its checked state.
                if (mMachineBrandList.get(position).getBrand().equals(brand_text)) {
                    if (mMachineBrandChildList.size() == 0) {
                        mPresenter.getModelsByBrandId(mMachineBrandList.get(position).getId());
                    }
                } else {
                    for (int j = 0; j < mMachineBrandList.size(); j++) {
                        if (j == position) {
                            brand_text = mMachineBrandList.get(j).getBrand();
                            mMachineBrandList.get(j).setChecked(true);
                        } else {
                            mMachineBrandList.get(j).setChecked(false);
                        }
                    }
                    mMachineBrandAdapter.notifyDataSetChanged();
                    mPresenter.getModelsByBrandId(mMachineBrandList.get(position).getId());
                }
            }
        });
        mMachineBrandChildList = new ArrayList<>();
        mMachineBrandChildAdapter = new CommonAdapter<MachModelBean>(getActivity(), mMachineBrandChildList, R.layout.item_lv_machine_brand_child) {
            @Override
            public void convert(ViewHolder holder, MachModelBean mData) {
                holder.setText(R.id.item_machine_brand_child_name, mData.getModel());
                if (mData.isChecked()) {
                    holder.setTextColor(R.id.item_machine_brand_child_name, getResources().getColor(R.color.color_orange));
                } else {
                    holder.setTextColor(R.id.item_machine_brand_child_name, getResources().getColor(R.color.light_black));
                }
            }
        };
        mMachineBrandChildLv.setAdapter(mMachineBrandChildAdapter);
        mMachineBrandChildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hide();
                // Re-picking the same model by id and name refreshes only when the card list is
                // empty. Otherwise the new selection is marked and the list reloads with
                // brand_text and model as filters.
                if ((mMachineBrandChildList.get(position).getId() + "").equals(model_id) && mMachineBrandChildList.get(position).getModel().equals(model)) {
                    if (mMachineList.size() == 0) {
                        startRefresh();
                    }
                } else {
                    for (int j = 0; j < mMachineBrandChildList.size(); j++) {
                        if (j == position) {
                            model = mMachineBrandChildList.get(j).getModel() + "";
                            model_id = mMachineBrandChildList.get(j).getId() + "";
                            mMachineBrandChildList.get(j).setChecked(true);
                        } else {
                            mMachineBrandChildList.get(j).setChecked(false);
                        }
                    }
                    mMachineBrandChildAdapter.notifyDataSetChanged();
                    startRefresh();
                    // The brand checkbox label shows the brand only after a model is chosen, even
                    // though brand_text was set earlier, when the brand was tapped.
                    brand_cb.setText(brand_text);
                }

            }
        });
    }


    private void initNewScreenRv() {
        // The category grid has 5 columns with 5dp spacing, edges included.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(5, DisplayUtil.dip2px(getActivity(), 5), true);
        mMachineDirectoryList = new ArrayList<>();
        mMachineDirectoryAdapter = new BaseRecyclerAdapter<MachineTypeBean>(getActivity(), mMachineDirectoryList, R.layout.item_rv_machine_directory_service_new) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, MachineTypeBean datas) {
                if (datas.isChecked()) {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.gray3));
                } else {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.white));
                }
                TextView mName = holder.getView(R.id.item_machine_service_name);
                holder.setText(R.id.item_machine_service_name, datas.getLabel());
                holder.setImageResource(R.id.item_machine_service_img, MachineCateUtil.getSmallImg(datas.getCode()));
            }
        };
        mMachineDirectoryTypeRv.addItemDecoration(gridSpacingItemDecoration);
        mMachineDirectoryTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mMachineDirectoryTypeRv.setAdapter(mMachineDirectoryAdapter);
        mMachineDirectoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(View itemView, int position) {
                hide();
                // Tapping the category already in effect just closes the panel without reloading.
                if (mMachineDirectoryList.get(position).getCode().equals(category)) {
                    return;
                }
                service_position = position;
                for (int i = 0; i < mMachineDirectoryList.size(); i++) {
                    if (i == position) {
                        category = mMachineDirectoryList.get(i).getCode();
                        mMachineDirectoryList.get(i).setChecked(true);
                    } else mMachineDirectoryList.get(i).setChecked(false);
                }
                mMachineDirectoryAdapter.notifyDataSetChanged();
                // "全部" clears the brand and model state and the category, so the list reloads
                // unfiltered. Any other category fetches its brands, and getBrandsByCategorySuc
                // resets the brand filters and triggers the refresh.
                if (mMachineDirectoryList.get(position).getLabel().equals("全部")) {
                    isALL = true;
                    isSelectALL = true;
                    mMachineBrandList.clear();
                    mMachineBrandChildList.clear();
                    mMachineBrandChildAdapter.notifyDataSetChanged();
                    brand_cb.setText("品牌");
                    brand_text = "";
                    model = "";
                    model_id = "";
                    category = "";
                    startRefresh();
                } else {
                    isSelectALL = false;
                    mPresenter.getBrandsByCategory(category);
                }
                service_cb.setText(mMachineDirectoryList.get(position).getLabel() + "");
            }
        });
    }


    /**
     * Reverse-geocodes a point with a single, lazily created Baidu GeoCoder. When the result has
     * no error and a non-empty district, it posts LocationChangeEvent("home_purchase") and saves
     * the province and city under the home_reserve keys in both preference stores. The province is
     * saved with "省" removed, so "湖南省" becomes "湖南".
     */
    private void updateCity(LatLng latLng) {
        if (latLng == null) return;
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (SearchResult.ERRORNO.NO_ERROR.equals(result.error)) {
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        String mProvince = addressDetail.province;
                        String mCity = addressDetail.city;
                        String mdistrict = addressDetail.district;
                        String mStreet = addressDetail.street;
                        if (!StringUtils.isEmpty(mdistrict)) {
                            EventBus.getDefault().post(new LocationChangeEvent("home_purchase"));
                            SpUtil2.init(getActivity()).commit("home_reserve_province", mProvince.replace("省", ""));
                            SpUtil2.init(getActivity()).commit("home_reserve_city", mCity);
                            PreferencesUtil.put(mContext, "home_reserve_province", mProvince.replace("省", ""));
                            PreferencesUtil.put(mContext, "home_reserve_city", mCity);
                            Log.e("ee", "定位省市区=" + mProvince + "=====" + mCity + "============" + mdistrict + "=========" + mStreet);
                        }
                    }
                }
            });
        }

        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * Builds two list popups sharing one style. The status popup starts with five fixed options,
     * "全部" selected; the type popup starts empty. Selecting an item records it through
     * sendSelectOption (itemType 2 or 3), moves the single selection mark and dismisses. On
     * dismiss, the marked item is recorded again, with "全部" recorded as an empty string.
     */
    private void initListPopupWindow() {

        mStatusDatas = new ArrayList<>();
        mStatusDatas.add(new ServiceTypeBean("全部", true));
        mStatusDatas.add(new ServiceTypeBean("收割机", false));
        mStatusDatas.add(new ServiceTypeBean("拖拉机", false));
        mStatusDatas.add(new ServiceTypeBean("无人植保机", false));
        mStatusDatas.add(new ServiceTypeBean("其他", false));

        mStatusAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(),
                mStatusDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean mData) {

                holder.setText(R.id.frg_bid_inviting_pw_item_title, mData.getTitle());
                if (mData.getIsSelect()) {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.theme_color);
                } else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.gray);
                }

            }
        };

        mStatusLpw = new ListPopupWindow(getActivity());
        mStatusLpw.setAdapter(mStatusAdapter);

        setListPopupWindow(mStatusLpw);

        mStatusLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Guards against a click arriving while the option list is empty.
                if (mStatusDatas.size() == 0) {
                    ToastUitl.showShort(getActivity(), "暂无产品选项");
                    return;
                }

                if (!mStatusDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mStatusDatas.get(position).getTitle(), 2);
                } else {
                    sendSelectOption("", 2);
                }

                for (int i = 0; i < mStatusDatas.size(); i++) {
                    mStatusDatas.get(i).setIsSelect(false);
                }
                mStatusDatas.get(position).setIsSelect(true);
                mStatusAdapter.notifyDataSetChanged();
                mStatusLpw.dismiss();
            }
        });

        mStatusLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mStatusDatas.size() > 0) {
                    int Size = mStatusDatas.size();
                    for (int i = 0; i < Size; i++) {
                        if (mStatusDatas.get(i).getIsSelect()) {
                            if (!mStatusDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mStatusDatas.get(i).getTitle(), 2);
                                return;
                            } else {
                                sendSelectOption("", 2);
                                return;
                            }
                        }
                    }
                } else return;

            }
        });

        mTypeDatas = new ArrayList<>();

        mTypeAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(),
                mTypeDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean mData) {

                holder.setText(R.id.frg_bid_inviting_pw_item_title, mData.getTitle());

                if (mData.getIsSelect()) {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.theme_color);
                } else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.gray);
                }

            }
        };


        mTypeLpw = new ListPopupWindow(getActivity());
        mTypeLpw.setAdapter(mTypeAdapter);

        setListPopupWindow(mTypeLpw);

        mTypeLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!mTypeDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mTypeDatas.get(position).getTitle(), 3);
                } else {
                    sendSelectOption("", 3);
                }

                for (int i = 0; i < mTypeDatas.size(); i++) {
                    mTypeDatas.get(i).setIsSelect(false);
                }
                mTypeDatas.get(position).setIsSelect(true);
                mTypeAdapter.notifyDataSetChanged();
                mTypeLpw.dismiss();
            }
        });

        mTypeLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mTypeDatas.size() > 0) {
                    int Size = mTypeDatas.size();
                    for (int i = 0; i < Size; i++) {
                        if (mTypeDatas.get(i).getIsSelect()) {
                            if (!mTypeDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mTypeDatas.get(i).getTitle(), 3);
                                return;

                            } else {
                                sendSelectOption("", 3);
                                return;
                            }
                        }
                    }
                } else return;

            }
        });
    }

    /**
     * Stores the chosen option text and which popup it came from (2 for status, 3 for type) in
     * selectItem and itemType.
     */
    private void sendSelectOption(String option, int i) {
        selectItem = option;
        itemType = i;
    }

    private void setListPopupWindow(ListPopupWindow ListPopWin) {
        // The popup is as wide as the screen and three quarters of the screen width tall, with the
        // division done first: 1080px gives 1080 / 4 * 3 = 810px. It is modal, has a transparent
        // background and sits 0.5dp below its anchor.
        ListPopWin.setWidth(TUtil.getScreenWidth(getActivity()));
        ListPopWin.setHeight(TUtil.getScreenWidth(getActivity()) / 4 * 3);
        ListPopWin.setModal(true);
        ListPopWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListPopWin.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        ListPopWin.setAnimationStyle(R.style.DialogCentreAnim);
    }

    /**
     * Builds the invitation-code dialog once, at 0.8 of the screen width, and on every call clears
     * the input before showing it. Cancel skips the code and opens the add screen with in_type 2.
     * Confirm sends the trimmed code to detailByNumber, which answers through detailByNumberSuc or
     * detailByNumberError.
     */
    private void addNumberDialog() {
        if (mNumberDialog == null) {
            mNumberDialog = new PublicDialog(getActivity(), R.layout.dialog_service_station_number,
                    0.8);
            View dialog_prompt_title = mNumberDialog.findViewById(R.id.dialog_prompt_title);
            input_number_ed = mNumberDialog.findViewById(R.id.dialog_input_number_ed);
            dialog_prompt_cancel = mNumberDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mNumberDialog.findViewById(R.id.dialog_prompt_confirm);
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mNumberDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("in_type", 2);
                    startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.detailByNumber(input_number_ed.getText().toString().trim());
                }
            });
        }
        input_number_ed.setText("");
        mNumberDialog.show();
    }

    @SuppressLint("SetTextI18n")
    private void setCheckBoxChecked(boolean isService, boolean isBrand) {
        service_cb.setChecked(isService);
        brand_cb.setChecked(isBrand);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_REQUEST) {
                String temp_province = SpUtil2.init(getActivity()).readString("home_reserve_province");
                String temp_city = SpUtil2.init(getActivity()).readString("home_reserve_city");
                String temp_district = SpUtil2.init(getActivity()).readString("home_reserve_district");
                // The label uses the most specific non-empty part, with the city considered only
                // when the province is present and the district only when the city is present. An
                // empty province gives "未知" (unknown). Anything over 4 characters is cut to 4 plus
                // "..", so "ABCDEF" becomes "ABCD..".
                String temp_Area = "";
                if (!StringUtils.isEmpty(temp_province)) {
                    temp_Area = temp_province;
                    if (!StringUtils.isEmpty(temp_city)) {
                        temp_Area = temp_city;
                        if (!StringUtils.isEmpty(temp_district)) {
                            temp_Area = temp_district;
                        }
                    }
                } else {
                    temp_Area = "未知";
                }
                if (temp_Area.length() > 4) {
                    temp_Area = temp_Area.substring(0, 4) + "..";
                }
                Log.e("Result+tempArea", " " + temp_Area);
                tv_location.setText(temp_Area);
            } else if (requestCode == 3) {//筛选区域
                // Region filter result: the three parts are shown joined. A non-empty join
                // highlights the "other area" entries; otherwise the nationwide entry is
                // highlighted again. The list reloads in both cases.
                if (data != null) {
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    area = data.getStringExtra("area");
                    Log.e("onActivityResult", "-province:" + province + "-city:" + city + "-area:" + area);
                    look_other_adderss_tv.setText(province + city + area);
                    if (StringUtils.isNotEmpty(look_other_adderss_tv.getText().toString())) {
                        address_cb.setText(province + city + area);
                        adderss_all_tv.setTextColor(getResources().getColor(R.color.light_black));
                        other_adderss_tv.setTextColor(getResources().getColor(R.color.color_orange));
                        look_other_adderss_tv.setTextColor(getResources().getColor(R.color.color_orange));
                    } else {
                        address_cb.setText("全国");
                        adderss_all_tv.setTextColor(getResources().getColor(R.color.color_orange));
                        other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                        look_other_adderss_tv.setTextColor(getResources().getColor(R.color.light_black));
                    }
                    startRefresh();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Restarts the marquee whenever it already has items, even when the request below is
        // skipped.
        if (mHomeAnnouncementMv != null && StringUtils.isListNotEmpty(homeAnnouncementStrings)) {
            mHomeAnnouncementMv.startFlipping();
        }
        Log.e("Forecast-onHidden", ": " + isHidden());
        // A new announcement request goes out only if none is pending, the fragment is visible,
        // the presenter exists and a location province is known.
        if (isstartFlipping || isHidden() || mPresenter == null) {
            return;
        }
        if (mHomeAnnouncementMv != null && !StringUtils.isEmpty(locition_province)) {
            mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
            Log.e("ee", "onResume所在省市区=" + locition_province + "=====" + locition_city + "============" + locition_area);
        } else {
            Log.e("ee", "onResume所在省市区=" + locition_province);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mHomeAnnouncementMv.stopFlipping();
    }

    /**
     * 展示筛选内容
     */
    public void show() {
        if (isShowing()) {
            hide();
            return;
        }
        isShowing = true;
        mScreenLayout.setVisibility(View.VISIBLE);
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the slide-in runs for this layout pass
                // only.
                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mScreenLayout.getHeight();
                ObjectAnimator.ofFloat(mScreenLayout, "translationY", -panelHeight, 0).setDuration(200).start();
            }
        });
        viewMaskBg.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0, 1).setDuration(200).start();
    }

    /**
     * 隐藏筛选内容
     */
    public void hide() {
        if (!isShowing()) {
            return;
        }
        isShowing = false;
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mScreenLayout.getHeight();
            }
        });
        panelHeight = mScreenLayout.getHeight();
        ObjectAnimator animator = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0, -panelHeight)
                .setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mScreenLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1, 0)
                .setDuration(200);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewMaskBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * 展示地址筛选内容
     */
    private void showMachineAddressPopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.VISIBLE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else if (adderss_sereen_liner.getVisibility() == View.GONE) {
            adderss_sereen_liner.setVisibility(View.VISIBLE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else {
            hide();
        }
    }

    /**
     * 展示筛选服务内容
     */
    private void showServicePopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineDirectoryTypeRv.setVisibility(View.VISIBLE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else if (mMachineDirectoryTypeRv.getVisibility() == View.GONE) {
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineDirectoryTypeRv.setVisibility(View.VISIBLE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else {
            hide();
        }
    }

    /**
     * 展示筛选品牌内容
     */
    private void showBrandsPopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.VISIBLE);
        } else if (mMachineBrandLayout.getVisibility() == View.GONE) {
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.VISIBLE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
        } else {
            hide();
        }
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
        // Suppresses the toast for empty messages and for "记录没有找到" (record not found), but always
        // reports failure to the paging base with the current item count.
        if (StringUtils.isNotEmpty(msg) && !msg.equals("记录没有找到")) {
            showShortToast(msg);
        }
        failureAfter(mMachineAdapter.getItemCount());
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {

        // The button bound to frg_machine_directory_bn_btn is hidden when the owner details list
        // at least one servicerMulti entry, and shown otherwise.
        if (bean.getServicerMulti() != null && bean.getServicerMulti().size() > 0) {
            if (null != frg_machine_directory_bn_btn) {
                frg_machine_directory_bn_btn.setVisibility(View.GONE);
            }
        } else {
            if (null != frg_machine_directory_bn_btn) {
                frg_machine_directory_bn_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMachineDirectorySuc(MachineDirectoryBean mData) {
        if (mData != null) {
            sid = mData.getId() + "";
            mData.setSelf(true);
            if (mMachineList.size() == 0) mMachineList.add(mData);
            else {
                if (mMachineList.get(0).isSelf()) mMachineList.set(0, mData);
                else mMachineList.add(0, mData);
            }
            Map<String, String> map = new HashMap<>();
            map.put("sid", sid);
            mPresenter.machinerForOwnerDetail(map);
        }
        // The whole list is refreshed, because the own card may have been inserted ahead of the other rows.
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMachineDirectoryFail(String msg) {
        showShortToast(msg + "");
        failureAfter(mMachineList.size());
    }

    @Override
    public void getMachineDirectoryListSuc(MachineDirectoryListBean mData) {
        // On a refresh (first page), a logged-in user keeps only own-card entries and drops the
        // rest; i-- recounts the shifted element. For example, [self, a, b] loses a at i=1, i
        // steps back and returns to 1, then b is removed, leaving [self]. A logged-out user gets
        // an empty list.
        if (isRefresh()) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                for (int i = 0; i < mMachineList.size(); i++) {
                    if (!mMachineList.get(i).isSelf()) {
                        mMachineList.remove(i);
                        i--;
                    }
                }
            } else mMachineList.clear();
        }
        // Each server row is copied field by field into a MachineDirectoryBean flagged not self,
        // so every card type shares one adapter.
        if (mData != null && StringUtils.isListNotEmpty(mData.getRows())) {
            for (int i = 0; i < mData.getRows().size(); i++) {
                MachineDirectoryListBean.RowsBean temp = mData.getRows().get(i);
                MachineDirectoryBean mBean = new MachineDirectoryBean();
                mBean.setSelf(false);
                mBean.setCollected(temp.isCollected());
                mBean.setId(temp.getId());
                mBean.setLevel(temp.getLevel());
                mBean.setDistance(temp.getDistance());
                mBean.setThumbUrl(temp.getThumbUrl());
                mBean.setMachines(temp.getMachines());
                mBean.setMember(temp.getMember());
                mBean.setNowFree(temp.getNowFree());
                mBean.setTomFree(temp.getTomFree());
                mBean.setAftomFree(temp.getAftomFree());
                mBean.setLat(temp.getLat());
                mBean.setLng(temp.getLng());
                mBean.setStatus(temp.getStatus());
                mBean.setLocation(temp.getLocation());
                mBean.setAutoRep(temp.getAutoRep());
                mBean.setShowPhone(temp.getShowPhone());
                mMachineList.add(mBean);
            }
        }
        mMachineAdapter.notifyDataSetChanged();
        // The size passed to the paging base counts the pinned own card as well.
        successAfter(mMachineList.size());
    }

    @Override
    public void getMachineDirectoryListFail(String msg) {
        showShortToast(msg + "");
        failureAfter(mMachineList.size());
    }

    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> mData) {
        // The grid always begins with a synthetic "全部" entry with code "ALL". Server categories
        // follow it; if there are none, a toast shows and an open panel closes.
        mMachineDirectoryList.clear();
        MachineTypeBean temp = new MachineTypeBean();
        temp.setCode("ALL");
        temp.setLabel("全部");
        mMachineDirectoryList.add(temp);
        if (StringUtils.isListNotEmpty(mData)) {
            mMachineDirectoryList.addAll(mData);
            //修改名称
            for (MachineTypeBean typeBean : mData) {
                if ("GENGDI".equals(typeBean.getCode())) {
                    typeBean.setLabel("拖拉机");
                }
            }
            showServicePopup();
        } else {
            showShortToast("暂无数据");
            if (isShowing()) {
                hide();
            }
        }
        mMachineDirectoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBrandsByCategorySuc(List<MachBrandBean> mData) {
        // A new category invalidates the old brand and model choice, so those filters and the
        // brand label are reset before the brand list is filled.
        mMachineBrandList.clear();
        mMachineBrandChildList.clear();
        mMachineBrandChildAdapter.notifyDataSetChanged();
        brand_cb.setText("品牌");
        brand_text = "";
        model = "";
        model_id = "";
        if (StringUtils.isListNotEmpty(mData)) {
            mMachineBrandList.addAll(mData);
        } else {
            showShortToast("暂无数据");
        }
        mMachineBrandAdapter.notifyDataSetChanged();
        // The brand panel opens here only when the brand button asked for it; a category pick
        // loads brands without opening it.
        if (isShowBrands) {
            isShowBrands = false;
            showBrandsPopup();
        }
        // The refresh runs even when no brands came back, so the list always matches the newly
        // chosen category.
        startRefresh();
    }

    @Override
    public void getModelsByBrandIdSuc(List<MachModelBean> mData) {
        mMachineBrandChildList.clear();
        if (StringUtils.isListNotEmpty(mData)) {
            // Checked flags are cleared on arrival, so no model appears selected in a freshly
            // loaded brand.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setChecked(false);
            }
            mMachineBrandChildList.addAll(mData);
        } else {
            showShortToast("暂无数据");
        }
        mMachineBrandChildLv.setVisibility(View.VISIBLE);
        if (null != mMachineBrandChildAdapter) {
            mMachineBrandChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> mData) {
        // An empty response leaves the current banner unchanged. Otherwise the beans, images and
        // titles are rebuilt in the same order, so a click position maps to the right bean.
        if (StringUtils.isListNotEmpty(mData)) {
            if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                mBannerBeanList.clear();
            } else mBannerBeanList = new ArrayList<>();
            mBannerBeanList.addAll(mData);
            imgList.clear();
            mBannerTitleList.clear();
            for (MachineBannerBean bean : mData) {
                mBannerTitleList.add(bean.getBrand());
                imgList.add(bean.getThumbUrl());
            }
            mBanner.setImages(imgList);
            mBanner.setBannerTitles(mBannerTitleList);
            mBanner.start();
        }
    }

    @Override
    public void addCollectSuc(String str) {
        // Relies on coll_position still pointing at the tapped card when the response arrives.
        mMachineList.get(coll_position).setCollected(true);
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelCollectSuc(String str) {
        mMachineList.get(coll_position).setCollected(false);
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void detailByNumberSuc(ServiceSiteBean mData) {
        if (mNumberDialog != null) {
            mNumberDialog.dismiss();
        }
        siteId = mData.getId() + "";
        if (mRelateDialog == null) {
            mRelateDialog = new PromptDialog(mContext, "您输入的邀请码对应的是“中华农机合作社第" + mData.getNumber() + "号合作社-" + mData.getProvince() + mData.getArea() + mData.getName() + "合作社”");
            mRelateDialog.setTitle("温馨提示");
            mRelateDialog.setBtnText("重新输入", "确定");
            mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    mRelateDialog.dismiss();
                    addNumberDialog();
                }
            });
            mRelateDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    mRelateDialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("in_type", 2);
                    bundle.putString("siteId", siteId);
                    startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
                }
            });
        } else mRelateDialog.setContent("您输入的邀请码对应的是“中华农机合作社第" + mData.getNumber() + "号合作社-" + mData.getProvince() + mData.getArea() + mData.getName() + "合作社”");
        mRelateDialog.show();
    }

    @Override
    public void detailByNumberError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void relateServiceStationSuc(String str) {
        showShortToast("关联合作社成功");
        Bundle bundle = new Bundle();
        bundle.putInt("in_type", 2);
        startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
    }

    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean purchaseServiceAnnouncement) {
        // Clears the pending flag first, so onResume may request announcements again.
        isstartFlipping = false;
        if (mHomeAnnouncementMv == null) return;
        if (StringUtils.isEmpty(purchaseServiceAnnouncement.getLevel())) {
            // COUNTRY=全国，PROVINCE=省级，CITY=市级，AREA=区级群，KONG=没有添加群
            announcementLevel = "KONG";
        } else {
            announcementLevel = purchaseServiceAnnouncement.getLevel();
        }
        if (StringUtils.isListNotEmpty(purchaseServiceAnnouncement.getHeads())) {
            homeAnnouncementStrings.clear();

            for (int i = 0; i < purchaseServiceAnnouncement.getHeads().size(); i++) {
                homeAnnouncementStrings.addAll(purchaseServiceAnnouncement.getHeads());
            }
            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, purchaseServiceAnnouncement.getHeads());
        } else {
            List<PurchaseServiceAnnouncementBean.HeadsBean> temp = new ArrayList<>();
            PurchaseServiceAnnouncementBean.HeadsBean headsBean = new PurchaseServiceAnnouncementBean.HeadsBean();
            headsBean.setTitle("如您紧急需要农机作业， 点击这里去发布");
            temp.add(headsBean);
            homeAnnouncementStrings.clear();
            homeAnnouncementStrings.addAll(temp);
            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, temp);
            isResumed();
        }
    }

    @Override
    public void schedulingManageSuc(SchedulingManageBean mSchedulingManageBean) {
        if (mSchedulingManageBean != null) {
            try {
                SchedulingManageBean.RowsBean bean = mSchedulingManageBean.getRows().get(0);
                String planDate = bean.getPlanDate();
                if (!StringUtils.isEmpty(planDate)) {
                    String timeDate = planDate.split(",")[0];
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    Calendar calendar = Calendar.getInstance();
                    String today = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 1);
                    String tomDate = sdf.format(calendar.getTime());
                    Bundle bundle = new Bundle();
                    if (today.equals(timeDate)) {
                        bundle.putString("oid", bean.getId() + "");
                        bundle.putString("dateType", "TODAY");
                        startActivity(MachineForecastOrderNewActivity.class, bundle);
                    } else if (tomDate.equals(timeDate)) {
                        bundle.putString("oid", bean.getId() + "");
                        bundle.putString("dateType", "TOM");
                        startActivity(MachineForecastOrderNewActivity.class, bundle);
                    } else {
                        ToastUitl.showShort(getContext(), "该用户没有空");
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void requestData() {
        if (mPresenter == null) return;
        if (isRefresh()) {
            userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                mid = userBean.getId();
                if (isRefresh())
                    mPresenter.requestMachineDirectoryMyGate(mid);
            }
        }
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)
                || !FcPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getMachineDirectoryListGate();
            isstartFlipping = true;
            mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
        } else {
            if (mLocationUtil2 != null) {
                mLocationUtil2.startLocation();
            }
        }

    }

    private void getMachineDirectoryListGate() {
        // Coordinates and region go out only when non-empty. category, brand, model, mid and the
        // paging values are always sent, empty when unset.
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotEmpty(lng)) map.put("lng", lng);
        if (StringUtils.isNotEmpty(lat)) map.put("lat", lat);
        if (StringUtils.isNotEmpty(province)) map.put("province", province);
        if (StringUtils.isNotEmpty(city)) map.put("city", city);
        if (StringUtils.isNotEmpty(area)) map.put("area", area);
        map.put("category", category);
        map.put("brand", brand_text);
        map.put("model", model);
        map.put("mid", mid);
        map.put("page", getPage());
        map.put("rows", getPagesize());
        mPresenter.requestMachineDirectoryListGate(map);
    }

    /**
     * 定位成功后加载列表、广告和公告
     */
    private void locationSucAfter(TBLocation location) {
        lng = "" + location.getLongitude();
        lat = "" + location.getLatitude();
        locition_province = "" + location.getProvince();
        locition_city = "" + location.getCity();
        locition_area = "" + location.getDistrict();
        getMachineDirectoryListGate();
        EventBus.getDefault().postSticky(
                new HomePageLocSucEvent(location.getLongitude(), location.getLatitude(), locition_province, locition_city, locition_area));
        Map<String, String> map = new HashMap<>();
        map.put("province", locition_province);
        map.put("city", locition_city);
        map.put("area", locition_area);
        mPresenter.getMachineDirectoryBanner(map);
        isstartFlipping = true;
        mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        Log.e("onEvent==Machine", "-----" + loginEventBean.getLoginStatus());
        byte loginStatus = loginEventBean.getLoginStatus();
        // Login statuses 1 and 2 refresh the buttons and the list. isVJionView makes the next
        // onHiddenChanged(false) skip its own button refresh.
        if (loginStatus == 1 || loginStatus == 2) {

            isVJionView = true;
            vJoin_Upadata();
            startRefresh();
        }
    }

    /**
     * 根据登录状态和是否已入驻农机服务切换按钮显示
     */
    private void vJoin_Upadata() {
        Log.e("onEvent==vJoin_Upadata", "-----" + mUserLoginBiz.detectUserLoginStatus());
        if (mUserLoginBiz.detectUserLoginStatus()) {
            if (mUserLoginBiz.readUserInfo().getIsCutServicer().equals("YES")) {
                join_tv.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
                updata_tv.setVisibility(View.VISIBLE);
            } else {
                join_tv.setVisibility(View.VISIBLE);
                updata_tv.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
            }
        } else {
            join_tv.setVisibility(View.GONE);
            updata_tv.setVisibility(View.GONE);
            tvRegister.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("MACHINE_REGISTER_SUC".equals(commonEvent.getFlag())) {
            isVJionView = true;
            join_tv.setVisibility(View.GONE);
            updata_tv.setVisibility(View.VISIBLE);
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }
        if ("PUBLISH_FORECAST_SUC".equals(commonEvent.getFlag()) || "UPDATE_FORECAST_SUC".equals(commonEvent.getFlag())) {
            startRefresh();
        }
        if ("UPGRADE_RENEWAL_SUC".equals(commonEvent.getFlag())) {
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }
    }

    /**
     * 更新未读消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent commonEvent) {
        // Shows the pushed unread total on the badge, capped at "99+", and hides the badge when
        // the total is 0 or below.
        if (commonEvent != null) {
            int sum = commonEvent.getSum();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible, the buttons are re-evaluated, unless a login or
        // registration event already did so; in that case the flag is consumed instead.
        if (!hidden) {
            if (!isVJionView) {
                vJoin_Upadata();
            } else isVJionView = false;
        }
    }
}
