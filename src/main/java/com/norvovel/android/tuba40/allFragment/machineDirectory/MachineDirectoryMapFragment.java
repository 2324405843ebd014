/*
 * Shows a directory of machinery operators two ways, as a list and as markers on a satellite map,
 * with filter panels for area, service category and brand/model. onCreateView sets up the map, its
 * marker and map click listeners, and the toggles between modes; initView then builds the adapters
 * and popups and calls requestData. requestData asks for the user's own operator card when logged
 * in, then either requests the list at once (coordinates known or no location permission) or
 * starts a one-shot location whose callback stores the coordinates, centres the map and requests
 * the list, banner and announcements. Presenter callbacks fill the shared mMachineList, which both
 * the list adapter and the map markers read, and they keep the user's own card at index 0 across
 * refreshes. The filter fields category, brand_text, model, province, city and area go into every
 * list request, and collect or uncollect results return through coll_bean.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.deepseek.DeepSeekActivity;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.HomePageLocSucEvent;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MsgTotalEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.GlideImageLoader;
import com.norvovel.android.tuba40.utils.LocationUtilForMachineDirectoryMap;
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
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MachineDirectoryMapFragment extends BaseFragment<MachineDirectoryPresenter> implements MachineDirectoryView, OnRequestDataListener {
    /**
     * Assigned in the constructor, so it always refers to the most recently constructed instance
     * of this fragment.
     */
    public static MachineDirectoryMapFragment fragment;
    /**
     * Request code compared in onActivityResult; an OK result with it reads the saved province,
     * city and district and shows a shortened place name in tv_location.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;
    @BindView(R.id.frg_machine_directory_adderss_sereen_liner)
    LinearLayout adderss_sereen_liner;
    @BindView(R.id.mv_home_announcement)
    XMarqueeView mHomeAnnouncementMv;
    @BindView(R.id.frg_machine_directory_title)
    TextView tv_title;
    @BindView(R.id.frg_machine_directory_adderss_all_tv)
    TextView adderss_all_tv;
    @BindView(R.id.frg_machine_directory_other_adderss_tv)
    TextView other_adderss_tv;
    @BindView(R.id.frg_machine_directory_look_other_adderss_tv)
    TextView look_other_adderss_tv;
    @BindView(R.id.frg_machine_directory_service_cb)
    CheckBox service_cb;
    @BindView(R.id.frg_machine_directory_brand_cb)
    CheckBox brand_cb;
    @BindView(R.id.frg_machine_directory_address_cb)
    CheckBox address_cb;
    boolean isgetaddress = false;
    /**
     * 公告是否已在请求中
     */
    boolean isstartFlipping = false;
    //全国 省 市 县区 公告等级
    String announcementLevel;
    //首页公告详情
    List<PurchaseServiceAnnouncementBean.HeadsBean> homeAnnouncementStrings = new ArrayList<>();

    /**
     * join_tv, updata_tv and tvRegister get their visibility from vJoin_Upadata, based on the
     * login state and the user's cut-servicer flag.
     */
    @BindView(R.id.frg_machine_directory_join_btn)
    Button join_tv;
    @BindView(R.id.frg_machine_directory_update_btn)
    Button updata_tv;
    @BindView(R.id.frg_machine_directory_register_btn)
    Button tvRegister;
    //服务类型
    @BindView(R.id.frg_machine_directory_type_rv)
    RecyclerView mMachineDirectoryTypeRv;
    /**
     * Service categories for the grid; getEnumOptionsSuc rebuilds it with a synthetic "全部" entry
     * (code ALL) first, and each entry's checked flag drives the grid highlight.
     */
    private List<MachineTypeBean> mMachineDirectoryList;
    private BaseRecyclerAdapter<MachineTypeBean> mMachineDirectoryAdapter;
    private RecyclerView.ItemDecoration gridSpacingItemDecoration;
    //品牌相关
    @BindView(R.id.frg_machine_directory_brand_layout)
    LinearLayout mMachineBrandLayout;
    @BindView(R.id.frg_machine_directory_brand_parent_lv)
    ListView mMachineBrandParentLv;
    @BindView(R.id.frg_machine_directory_brand_child_lv)
    ListView mMachineBrandChildLv;
    /**
     * Brands of the chosen category, replaced on each getBrandsByCategorySuc; a click leaves
     * exactly one brand checked.
     */
    private List<MachBrandBean> mMachineBrandList;
    private CommonAdapter<MachModelBean> mMachineBrandChildAdapter;
    /**
     * Models of the chosen brand, replaced on each getModelsByBrandIdSuc and cleared whenever the
     * category or brand list is reset.
     */
    private List<MachModelBean> mMachineBrandChildList;
    //机手列表
    @BindView(R.id.view_pulltorefreshlayout)
    RecyclerView mMachineLv;

    private CommonAdapter<MachBrandBean> mMachineBrandAdapter;

    private PromptDialog mPromptDialog;
    /**
     * Filled from detailByNumberSuc and read when the relate dialog's confirm button is pressed,
     * so the add screen always gets the id of the last looked-up station.
     */
    private String siteId = "";//合作社id
    /**
     * relate
     */
    private PublicDialog mNumberDialog;
    private PromptDialog mRelateDialog;
    EditText input_number_ed;

    /**
     * Set to true by a login event or a successful registration; the next onHiddenChanged(false)
     * then skips one vJoin_Upadata call and resets the flag, since the button visibility was just
     * updated.
     */
    private boolean isVJionView = false;
    /**
     * banner
     */
    @BindView(R.id.frg_machine_directory_service_banner)
    Banner mBanner;
    /**
     * Stays null until the first non-empty banner response; the banner click checks it with
     * isListNotEmpty and shows a toast instead when it is null or empty.
     */
    private List<MachineBannerBean> mBannerBeanList;
    /**
     * imgList and mBannerTitleList are parallel to mBannerBeanList: index i of each describes the
     * same banner, and the click handler relies on that when it reads mBannerBeanList at the
     * clicked position.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> mBannerTitleList = new ArrayList<>();
    /**
     * Id of the user's own operator card, set in getMachineDirectorySuc and passed as "id" when
     * opening the own details screen in edit mode.
     */
    String sid;
    /**
     * coll_bean is the machine whose collect box was last clicked; map_card_bean is the machine
     * currently bound to the map card. addCollectSuc and cancelCollectSuc compare them by
     * reference to decide whether the card must be rebound.
     */
    private MachineDirectoryBean coll_bean;
    private MachineDirectoryBean map_card_bean;
    View dialog_prompt_cancel;
    View dialog_prompt_confirm;
    @BindView(R.id.machine_directory_title_rl)
    RelativeLayout title_rl;
    /**
     * Shared data of the list adapter and the map markers; when the user has an own card it sits
     * at index 0, and refreshes keep only that card before new rows are appended.
     */
    private BaseRecyclerAdapter<MachineDirectoryBean> mMachineAdapter;
    private List<MachineDirectoryBean> mMachineList;
    @BindView(R.id.frg_machine_directory_location_tv)
            //定位地址
    TextView tv_location;
    private LocationUtilForMachineDirectoryMap mLocationUtil2;
    private boolean isRequestSuc;
    @BindView(R.id.frg_machine_directory_bn_btn)
            Button bid_btn;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.map_num)
    TextView map_num;

    /**
     * Created on the first updateCity call and reused afterwards, so its result listener is
     * registered only once.
     */
    private GeoCoder mGeoCoder;
    /**
     * Coordinates as strings, set only by locationSucAfter. requestData treats both being
     * non-empty as "already located" and then requests the list directly instead of locating
     * again.
     */
    private String lng;
    private String lat;
    /**
     * Province, city and district names from the last location, used for the banner and
     * announcement requests and for the announcement click bundle.
     */
    private String locition_area;
    private String locition_city;
    private String locition_province;
    boolean isALL = false;
    /* 筛选面板*/
    @BindView(R.id.frg_machine_directory_maxview)
    MaxHeightView mScreenLayout;
    @BindView(R.id.frg_machine_directory_view_mask_bg)
    View viewMaskBg;

    //弹出布局
    private ListPopupWindow mStatusLpw;
    private ListPopupWindow mTypeLpw;
    //数据源
    private List<ServiceTypeBean> mStatusDatas;
    private List<ServiceTypeBean> mTypeDatas;
    //适配器
    private CommonAdapter<ServiceTypeBean> mStatusAdapter;
    private CommonAdapter<ServiceTypeBean> mTypeAdapter;
    /**
     * Height of the filter panel measured after layout, used as the slide distance in show and
     * hide.
     */
    private int panelHeight;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * True while the "全部" category is chosen; the brand filter click then only shows a toast,
     * since brands need a concrete category.
     */
    boolean isSelectALL = false;
    /**
     * Index of the last category picked in the grid.
     */
    int service_position = 0;

    /**
     * Map object taken from mapView in onCreateView; map type, UI settings and click listeners are
     * set on it there.
     */
    private BaiduMap baiduMap;
    @BindView(R.id.cb_znj_dt)
    CheckBox cb_znj_dt;
    @BindView(R.id.tv_znj_lb)
    TextView tv_znj_lb;
    @BindView(R.id.iv_znj_zj)
    ImageView iv_znj_zj;
    @BindView(R.id.ll_cb_znj_dt)
    LinearLayout ll_cb_znj_dt;
    /**
     * Single detail card shown under the map when a marker is clicked, filled by bindMapMarkData
     * and hidden again by a plain map click or a mode switch.
     */
    @BindView(R.id.ll_mark_machine_click)
    LinearLayoutCompat llMarkMachineClick;
    @BindView(R.id.iv_znj_lb)
    ImageView iv_znj_lb;//图片切换
    @BindView(R.id.ll_znj_lb)
    LinearLayout ll_znj_lb;//列表模式
    @BindView(R.id.ll_znj_dt)
    LinearLayout ll_znj_dt;//地图模式
    /**
     * Visible only in map mode; its click asks the base class for the next page via startLoadmore,
     * whose response adds rows and redraws the markers.
     */
    @BindView(R.id.bt_load_more)
    Button bt_load_more;

    public MachineDirectoryMapFragment() {
        fragment = this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_machine_directory_map;
    }

    /**
     * super inflates the layout; map_num, a bound view, is used right after it returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        // The map object is taken from this view and configured before any marker or location data
        // arrives.
        mapView = inflate.findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE); // 设置卫星地图

        //图审号
        map_num.setText("图审号" + baiduMap.getMapApprovalNumber());
       //隐藏指南针
        baiduMap.getUiSettings().setCompassEnabled(false);
        //隐藏缩放控件
        mapView.showZoomControls(false);

        //设置点击标记的监听
       baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                //获取marker中的数据
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                   MachineDirectoryBean directoryBean = (MachineDirectoryBean) extraInfo.getSerializable("machineDirectoryBean");
                    //把数据显示到界面上
                    if (directoryBean != null) {
                        llMarkMachineClick.setVisibility(View.VISIBLE);
                        bindMapMarkData(directoryBean);

                                // 将Marker点的经纬度转换为LatLng
                                LatLng markerPosition = new LatLng(Double.parseDouble(directoryBean.getLat()), Double.parseDouble(directoryBean.getLng()));

                                // 更新MapView的定位图表
                                mapView.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                                        MyLocationConfiguration.LocationMode.NORMAL, true, null));

                                // 设定当前位置信息
                                MyLocationData locData = new MyLocationData.Builder()
                                        .latitude(Double.parseDouble(directoryBean.getLat())) // 纬度
                                        .longitude(Double.parseDouble(directoryBean.getLng())) // 经度
                                        .build();
                                mapView.getMap().setMyLocationData(locData);

                                // 将地图中心移动到Marker点的位置
                                mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(markerPosition));
                    }

                }

                //  点击后改变图标
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.znj_djh);
                // The clicked marker gets the highlight icon, and the previously clicked one, if
                // any, gets the normal icon back; both keep the 1.5 scale used when markers are
                // created.
                marker.setIcon(bitmapDescriptor);
                marker.setScale(1.5f);
                if (lastClickMarker!=null) {
                    BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromResource(R.mipmap.znj_nj);
                    lastClickMarker.setIcon(bitmapDescriptor1);
                    lastClickMarker.setScale(1.5f);
                }
                //记录最后点击的marker
                lastClickMarker=marker;
                return false;
            }
        });

        //设置百度地图的点击事件
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                // A tap on empty map area only hides the card; the marker highlight stays until
                // another marker is clicked.
                llMarkMachineClick.setVisibility(View.GONE);

            }
            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });

        // All four controls (the list label, the map label, the checkbox and its row) run the same
        // mode toggle, so any of them switches between list and map.
        ll_znj_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listAndMapModeClick();

            }
        });

        ll_znj_dt.setOnClickListener(v -> listAndMapModeClick());

        cb_znj_dt.setOnClickListener(v -> listAndMapModeClick());

        ll_cb_znj_dt.setOnClickListener(v -> listAndMapModeClick());

        // Opens the own details screen in edit mode; details_in_type is put as the String "3"
        // here, while list clicks put it as an int.
        iv_znj_zj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isLogin = UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus();
                if (isLogin) {
                    Bundle b = new Bundle();
                    b.putString("details_in_type", "3");
                    b.putString("id", sid);
                    b.putBoolean("isSelf", true);
                    b.putBoolean("isEdit", true);
                    startActivity(MachineDirectoryDetailsActivity.class, b);
                }else {
                    startActivity(getActivity(), LoginActivity.class);

                }

            }
        });

        return inflate;
    }

    /**
     * Marker clicked last, kept so the next marker click can restore its normal icon.
     */
    private Marker lastClickMarker;


    /**
     * Flips isMapmode. Both branches hide the banner, the marker card and the three floating
     * controls; list mode shows the refresh layout and hides load more, map mode shows the map and
     * the load-more button. The labels always name the mode the next click switches to.
     */
    private void listAndMapModeClick() {
        if (isMapmode){//改为列表模式
            mapView.setVisibility(View.GONE);
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            mBanner.setVisibility(View.GONE);
            llMarkMachineClick.setVisibility(View.GONE);

            ll_znj_lb.setBackgroundResource(R.drawable.border_bg_yellow_translucent_10dp);
            iv_znj_zj.setBackgroundResource(R.drawable.border_bg_yellow_translucent_10dp);

            // In list mode the labels offer "地图模式", the mode a click would return to.
            tv_znj_lb.setText("地图模式");
            cb_znj_dt.setText("地图模式 ");
            cb_znj_dt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.lb_map, 0);
            cb_znj_dt.setTextColor(getResources().getColor(R.color.gray_and_theme_color));

            iv_znj_lb.setImageResource(R.mipmap.lb_map);

            iv_znj_zj.setVisibility(View.GONE);
            ll_znj_lb.setVisibility(View.GONE);
            ll_znj_dt.setVisibility(View.GONE);



                bt_load_more.setVisibility(View.GONE);

            isMapmode=false;
        }else {
            mapView.setVisibility(View.VISIBLE);
            mSmartRefreshLayout.setVisibility(View.GONE);
            mBanner.setVisibility(View.GONE);
            llMarkMachineClick.setVisibility(View.GONE);


        ll_znj_lb.setBackgroundResource(R.drawable.border_bg_translucent_10dp);
            iv_znj_zj.setBackgroundResource(R.drawable.border_bg_translucent_10dp);


        // In map mode the labels offer "列表模式" with the list icon.
        tv_znj_lb.setText("列表模式");
        cb_znj_dt.setText("列表模式 ");
        cb_znj_dt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.dt_le, 0);
        cb_znj_dt.setTextColor(getResources().getColor(R.color.gray_and_theme_color));

        iv_znj_lb.setImageResource(R.mipmap.dt_le);

        iv_znj_zj.setVisibility(View.GONE);
        ll_znj_lb.setVisibility(View.GONE);
        ll_znj_dt.setVisibility(View.GONE);


            bt_load_more.setVisibility(View.VISIBLE);


            isMapmode=true;
        }
    }

    /**
     * Starts true, so the first toggle switches from map to list mode.
     */
    private boolean isMapmode = true;
    /**
     * Fills the map card from the fragment's view with the *_map ids, following the same rules as
     * the list row binding, and records the bean in map_card_bean so collect results can rebind
     * it.
     */
    public void bindMapMarkData(final MachineDirectoryBean datas) {
        map_card_bean = datas;
        ImageView mItemMachineIcon = getView().findViewById(R.id.item_machine_directory_self_icon_map);
        CheckBox mCollectionCbx = getView().findViewById(R.id.frg_machine_directory_collection_cbx_map);//收藏
        CheckBox mjob_Cbx = getView().findViewById(R.id.item_machine_directory_job_cbx_map);// 普通机手与可以作业的机手的状态标签
        TextView mTvOpenLevelMap = getView().findViewById(R.id.tv_open_level_map);
        TextView mTvLoginNum = getView().findViewById(R.id.tv_login_num_map);//登录人数
        TextView mTvExpire = getView().findViewById(R.id.tv_expire_map);//有效期
        // For the own card, the card's id is written into the stored login info as sid on every
        // bind, and the avatar bar, address and collect controls are hidden while login count and
        // expiry are shown.
        if (datas.isSelf()) {
            //保存自己的机手id
            LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            loginBean.setSid(datas.getId());
            UserLoginBiz.getInstance(mContext).updatadataSuccess(loginBean);
            mItemMachineIcon.setVisibility(View.VISIBLE);
            mTvOpenLevelMap.setVisibility(View.GONE);
            getView().findViewById(R.id.itme_machine_address_tv_map).setVisibility(View.GONE);
            getView().findViewById(R.id.item_machine_directory_userinfo_layout_map).setVisibility(View.GONE);//隐藏头像栏

            mTvLoginNum.setVisibility(View.VISIBLE);
            mTvLoginNum.setText(String.format("已登录：%s个", datas.getLoginNum()));
            mTvExpire.setVisibility(View.VISIBLE);//显示有效期
            mTvExpire.setText(String.format("有效期：%s", datas.getExpire()));
            mCollectionCbx.setVisibility(View.GONE);
            getView().findViewById(R.id.frg_machine_directory_collection_false_cbx_map).setVisibility(View.GONE);
            getView().findViewById(R.id.item_machine_directory_job_zy_expln_map).setVisibility(View.GONE);
            getView().findViewById(R.id.item_machine_directory_sbxz_status_liner_map).setVisibility(View.GONE);
        } else {
            mItemMachineIcon.setVisibility(View.GONE);
            mTvOpenLevelMap.setVisibility(View.GONE);
            //当前地址显示
            getView().findViewById(R.id.itme_machine_address_tv_map).setVisibility(View.GONE);
            // The "当前到达" line shows only when autoRep is "YES"; its text is set only when a
            // location string exists, so an empty location keeps whatever text the view held
            // before.
            if ("YES".equals(datas.getAutoRep())) {
                getView().findViewById(R.id.itme_machine_address_tv_map).setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(datas.getLocation())) {
                    ((TextView) getView().findViewById(R.id.itme_machine_address_tv_map)).setText("当前到达：" + datas.getLocation());
                }
            }
            if ("YES".equals(datas.getShowPhone())) {
                getView().findViewById(R.id.item_machine_directory_call_tv_map).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.item_machine_directory_call_tv_map).setVisibility(View.GONE);
            }
            getView().findViewById(R.id.item_machine_directory_userinfo_layout_map).setVisibility(View.VISIBLE);
            mTvLoginNum.setVisibility(View.GONE);
            mTvExpire.setVisibility(View.GONE);
            // "ORDINARY" operators get an unchecked, hidden job tag; any other level, including
            // null, gets the checked "可作业补贴取证" tag. Both cases show the collect box.
            if ("ORDINARY".equals(datas.getLevel())) {//普通机手
                mjob_Cbx.setChecked(false);
                mjob_Cbx.setText("普通机手");
                mjob_Cbx.setVisibility(View.GONE);
                getView().findViewById(R.id.frg_machine_directory_collection_false_cbx_map).setVisibility(View.GONE);
                mCollectionCbx.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.item_machine_directory_job_zy_expln_map).setVisibility(View.GONE);
            } else {

                mjob_Cbx.setChecked(true);
                mjob_Cbx.setText("可作业补贴取证");
                getView().findViewById(R.id.frg_machine_directory_collection_false_cbx_map).setVisibility(View.GONE);
                mCollectionCbx.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.item_machine_directory_job_zy_expln_map).setVisibility(View.GONE);

            }

            // Avatar, name, distance and the three action listeners are only set when the row has
            // a member, so a card without one keeps the listeners from the previous binding.
            if (null != datas.getMember()) {//头像
                final MachineDirectoryBean.MemberBean memberBean = datas.getMember();
                String head_url = memberBean.getHeadUrl();
                ImageView mAvatar_iv = getView().findViewById(R.id.item_machine_directory_avatar_iv_map);
                GlideUtil.loadImg(getActivity(), head_url, mAvatar_iv, R.mipmap.my_njs);

                TextView mName_tv = getView().findViewById(R.id.item_machine_directory_name_tv_map);
                mName_tv.setText(memberBean.getName());


                TextView mDisntace_tv = getView().findViewById(R.id.item_machine_directory_distance_tv_map);//距离
                mDisntace_tv.setText("距离" + datas.getDistance());

                getView().findViewById(R.id.item_machine_directory_work_sigin_tv_map).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Signing a contract needs a login, a member other than the user (ids
                        // compared as strings) and a non-empty mobile; then a MainEventBean with
                        // code 2 is posted for the EventBus subscriber that handles it.
                        if (mUserLoginBiz.detectUserLoginStatus() == false) {//未登录则去登录
                            startActivity(LoginActivity.class);
                            return;
                        }
                        if (UserLoginBiz.getInstance(mContext).readUserInfo().getId()
                                .equals(memberBean.getId() + "")) {//不能跟自己作业签约
                            showShortToast("不能自己跟自己作业签约");
                            return;
                        }
                        if (StringUtils.isEmpty(memberBean.getMobile())) {//对方电话号码为空
                            showShortToast("获取对方手机号码失败~");
                            return;
                        }
                        EventBus.getDefault().post(new MainEventBean(2, memberBean.getMobile(), memberBean.getName()));
                    }
                });

                getView().findViewById(R.id.item_machine_directory_call_tv_map).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUserLoginBiz.detectUserLoginStatus() == false) {//判断是否登录
                            startActivity(LoginActivity.class);
                            return;
                        }
                        CallPhoneUtil.call(mContext, memberBean.getMobile());


                    }
                });

                getView().findViewById(R.id.item_machine_directory_send_orders_tv_map).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mUserLoginBiz.detectUserLoginStatus() == false) {//判断是否登录
                            startActivity(LoginActivity.class);
                            return;
                        }
                        // Dispatch is refused only when nowFree, tomFree and aftomFree are all
                        // "NO"; otherwise the member's schedule is requested and
                        // schedulingManageSuc decides whether to open the order screen.
                        if ("NO".equals(datas.getTomFree()) && "NO".equals(datas.getNowFree()) && "NO".equals(datas.getAftomFree())) {
                            ToastUitl.showShort(getContext(), "该用户没有空");
                            return;
                        }

                        Map<String, String> params = new HashMap<>();
                        params.put("mid", memberBean.getId() + "");
                        params.put("page", getPage());
                        params.put("rows", getPagesize());
                        mPresenter.schedulingManage(params);
                    }
                });
            }
        }
        // nowFree "NO" shows "在忙" with the offline drawable; any other value, including null,
        // shows "空闲" with the online one.
        if ("NO".equals(datas.getNowFree())) {
            getView().findViewById(R.id.item_machine_directory_sbxz_status_liner_map)
                    .setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.item_machine_directory_sbxz_status_tv_map)).setText("在忙");
            ((TextView) getView().findViewById(R.id.item_machine_directory_sbxz_status_tv_map)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_offline), null, null,
                    null);
        } else {
            if ("ORDINARY".equals(datas.getLevel())) {
            } else {
            }
            ((TextView) getView().findViewById(R.id.item_machine_directory_sbxz_status_tv_map)).setText("空闲");
            ((TextView) getView().findViewById(R.id.item_machine_directory_sbxz_status_tv_map)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_online), null, null, null);

        }

        getView().findViewById(R.id.frg_machine_directory_collection_false_cbx_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortToast("普通机手无法被收藏");
            }
        });

        //农机缩略图
        final ImageView machineBg = getView().findViewById(R.id.item_machine_directory_machine_bg_map);
        // The placeholder layer is shown only when the thumbnail URL is empty; Glide still runs
        // and falls back to the default image.
        String popUrl = datas.getThumbUrl();
        GlideUtil.loadImg(getActivity(), popUrl, machineBg, R.mipmap.njs_mr);
        if (StringUtils.isEmpty(popUrl)) {
            getView().findViewById(R.id.item_machine_bg_map).setVisibility(View.VISIBLE);
        } else {
            getView().findViewById(R.id.item_machine_bg_map).setVisibility(View.GONE);
        }

        // Each key of the machines map is a category code turned into a title by MachineCateUtil;
        // one child row per key, in the map's key order.
        List<MachineDirectoryMachineChildBean> mMachinesBeans = new ArrayList<>();
        if (null != datas.getMachines() && datas.getMachines().size() > 0) {
            Set<String> keys = datas.getMachines().keySet();
            for (String key : keys) {
                List<MachinesTypeBean> value = datas.getMachines().get(key);
                String mMachineName = MachineCateUtil.getMachineTitle(key);
                mMachinesBeans.add(new MachineDirectoryMachineChildBean(mMachineName, value));
            }
        }
        // The bean overload is used, so child-row clicks open exactly this machine rather than an
        // index into mMachineList.
        initMachineAdapter(datas, (ListViewForScrollView) getView().findViewById(R.id.machine_directory_item_child_rv_map), mMachinesBeans);
        /*collection*/
        mCollectionCbx.setChecked(datas.isCollected());
        if (datas.isCollected()) {
            mCollectionCbx.setText("已收藏");
        } else {
            mCollectionCbx.setText("收藏");
        }
        mCollectionCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles itself before the listener runs; resetting it to the bean's
                // state means it only changes when addCollectSuc or cancelCollectSuc confirm the
                // request and rebind.
                if (datas.isCollected()) {
                    mCollectionCbx.setChecked(true);
                } else {
                    mCollectionCbx.setChecked(false);
                }

                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    coll_bean = datas;
                    Map<String, String> params = new HashMap<>();
                    // The logged-in user id is mid and the machine id is bizId; the current
                    // collected state decides between cancelCollect and addCollect.
                    params.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                    params.put("bizId", datas.getId() + "");
                    params.put("bizType", "CUT_SERVICER");
                    if (datas.isCollected()) {//已收藏则取消收藏
                        mPresenter.cancelCollect(params);
                    } else {
                        mPresenter.addCollect(params);
                    }

                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }//bindMapMarkData

    /**
     * The map view is given the same bundle so it can save its own state alongside the fragment's.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Before super, which unbinds the views and so clears mapView.
        mapView.onDestroy();
        super.onDestroyView();
        // Unregistering here stops the @Subscribe methods from reaching a fragment without views.
        EventBus.getDefault().unregister(this);
        // Releases the location client created in initPresenter.
        if (null != mLocationUtil2) {
            //销毁定位
            mLocationUtil2.destroy();
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is created before the location helper, whose success callback calls
        // presenter methods through locationSucAfter.
        mPresenter = new MachineDirectoryPresenter(this);
        mLocationUtil2 = new LocationUtilForMachineDirectoryMap(getContext(), new LocationUtilForMachineDirectoryMap.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Location is one-shot: the first success stops updates before the result is used,
                // so later fixes do not trigger more list requests.
                if (mLocationUtil2 != null) {
                    mLocationUtil2.stopLocation();
                    locationSucAfter(location);
                }
            }

            // A failure does nothing here, so lng and lat stay empty and no list request comes
            // from the location path.
            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected void initView() {
        // mUserLoginBiz is assigned first because vJoin_Upadata and the row click handlers read
        // it.
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        //websocket获取信息总数量
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus() && !StringUtils.isEmpty(ACache.get(getActivity()).getAsString("info_websocket"))) {
            String websocket_data = ACache.get(getActivity()).getAsString("info_websocket");
            Gson gson = new Gson();
            try {
                BaseMessageBean websocket_info = gson.fromJson(websocket_data, BaseMessageBean.class);
                if (websocket_info.getInfos() != null && websocket_info.getInfos().size() > 0) {
                    int info_total_num = 0;
                    if (!StringUtils.isEmpty(String.valueOf(websocket_info.getTotal()))) {
                        info_total_num = websocket_info.getTotal();
                    }
                    if (info_total_num > 0) {
                        act_main_menu_badge.setVisibility(View.VISIBLE);
                        // The badge is capped: a total of 150 shows "99+", a total of 42 shows
                        // "42", and zero leaves the badge as it was.
                        if (info_total_num > 99) {
                            act_main_menu_badge.setText("99+");
                        } else {
                            act_main_menu_badge.setText(String.valueOf(info_total_num));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Adapters and popups are built before requestData, because its callbacks write into
        // mMachineList and notify mMachineAdapter; initRefresh then registers this fragment as the
        // data listener for refresh and load more.
        vJoin_Upadata();
        initBanner();
        initListPopupWindow();
        //机手
        initMachineLv();
        //筛选
        initScreenLv();
        requestData();
        initRefresh(this);
        mHomeAnnouncementMv.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // Maps the announcement level to AreaType 0 to 3 with the matching area names;
                // "KONG" (set when the level is empty) and unknown levels fall through, so the
                // bundle carries no AreaType.
                switch (announcementLevel) {
                    case "PROVINCE":
                        bundle.putInt("AreaType", 1);
                        bundle.putString("PROVINCE", locition_province);
                        break;
                    case "CITY":
                        bundle.putInt("AreaType", 2);
                        bundle.putString("PROVINCE", locition_province);
                        bundle.putString("CITY", locition_city);
                        break;
                    case "AREA":
                        bundle.putInt("AreaType", 3);
                        bundle.putString("PROVINCE", locition_province);
                        bundle.putString("CITY", locition_city);
                        bundle.putString("AREA", locition_area);
                        break;
                    case "COUNTRY":
                        bundle.putInt("AreaType", 0);
                        break;
                    default:
                        break;
                }
                startActivity(getActivity(), PurchaseServiceAnnoucementActivity.class, bundle);

            }
        });


    }

    /**
     * The banner starts with empty image and title lists; getMachineDirectoryBannerSuc refills
     * them and restarts it.
     */
    private void initBanner() {
        //设置图片加载器
        mBanner.setBannerStyle(5);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgList);
        mBanner.setBannerTitles(mBannerTitleList);
        mBanner.start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (StringUtils.isListNotEmpty(mBannerBeanList)) {
                    Bundle b = new Bundle();
                    // position indexes mBannerBeanList, which is parallel to the image list the
                    // banner shows.
                    b.putString("aid", "" + mBannerBeanList.get(position).getId());
                    b.putInt("atype", 1);
                    startActivity(MachineNewProductDetailsActivity.class, b);
                } else {
                    showShortToast("没有找到广告记录");
                }
            }
        });
    }

    /**
     * 轮播
     */
    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started, so it pairs with stopAutoPlay in
        // onStop.
        mBanner.startAutoPlay();
    }

    /**
     * 停止轮播
     */
    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /*机手列表*/
    private void initMachineLv() {
        // The list and its adapter are created together; every later update changes this same list
        // instance, which the map markers also read.
        mMachineList = new ArrayList<>();
        mMachineAdapter = new BaseRecyclerAdapter<MachineDirectoryBean>(getActivity(), mMachineList, R.layout.fragment_machine_directory_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final MachineDirectoryBean datas) {
                ImageView mItemMachineIcon = holder.getView(R.id.item_machine_directory_self_icon);
                CheckBox mCollectionCbx = holder.getView(R.id.frg_machine_directory_collection_cbx);//收藏
                CheckBox mjob_Cbx = holder.getView(R.id.item_machine_directory_job_cbx);// 普通机手与可以作业的机手的状态标签
                TextView mTvOpenLevel = holder.getView(R.id.tv_open_level);
                TextView mTvLoginNum = holder.getView(R.id.tv_login_num);//登录人数
                TextView mTvExpire = holder.getView(R.id.tv_expire);//有效期
                // Own row: the id is written back as sid into the stored login info, the avatar
                // bar and collect controls are hidden, login count and expiry are shown, and the
                // status row stays visible.
                if (datas.isSelf()) {
                    //保存自己的机手id
                    LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                    loginBean.setSid(datas.getId());
                    UserLoginBiz.getInstance(mContext).updatadataSuccess(loginBean);
                    mItemMachineIcon.setVisibility(View.VISIBLE);
                    mTvOpenLevel.setVisibility(View.GONE);
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, false);//隐藏头像栏

                    mTvLoginNum.setVisibility(View.VISIBLE);
                    mTvLoginNum.setText(String.format("已登录：%s个", datas.getLoginNum()));
                    mTvExpire.setVisibility(View.VISIBLE);//显示有效期
                    mTvExpire.setText(String.format("有效期：%s", datas.getExpire()));
                    mCollectionCbx.setVisibility(View.GONE);
                    holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                    holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_liner, true);
                } else {
                    mItemMachineIcon.setVisibility(View.GONE);
                    mTvOpenLevel.setVisibility(View.GONE);
                    //当前地址显示
                    holder.setVisible(R.id.itme_machine_address_tv, false);
                    // The address line shows only for autoRep "YES"; with an empty location its
                    // text is not reset, so a recycled holder may keep text from another row.
                    if ("YES".equals(datas.getAutoRep())) {
                        holder.setVisible(R.id.itme_machine_address_tv, true);
                        if (!StringUtils.isEmpty(datas.getLocation())) {
                            holder.setText(R.id.itme_machine_address_tv, "当前到达：" + datas.getLocation());
                        }
                    }
                    // The call button follows showPhone exactly: "YES" shows it, anything else
                    // hides it.
                    holder.setVisible(R.id.item_machine_directory_call_tv, "YES".equals(datas.getShowPhone()));
                    holder.setVisible(R.id.item_machine_directory_userinfo_layout, true);
                    mTvLoginNum.setVisibility(View.GONE);
                    mTvExpire.setVisibility(View.GONE);
                    // "ORDINARY" gets an unchecked, hidden job tag; every other level gets the
                    // checked "可作业补贴取证" tag. Both show the collect box.
                    if ("ORDINARY".equals(datas.getLevel())) {//普通机手
                        mjob_Cbx.setChecked(false);
                        mjob_Cbx.setText("普通机手");
                        mjob_Cbx.setVisibility(View.GONE);
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);
                    } else {

                        mjob_Cbx.setChecked(true);
                        mjob_Cbx.setText("可作业补贴取证");
                        holder.setVisible(R.id.frg_machine_directory_collection_false_cbx, false);
                        mCollectionCbx.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.item_machine_directory_job_zy_expln, false);

                    }

                    // Listeners are attached only when a member exists, so a recycled holder for a
                    // row without one keeps the previous row's listeners.
                    if (null != datas.getMember()) {//头像
                        final MachineDirectoryBean.MemberBean memberBean = datas.getMember();
                        String head_url = memberBean.getHeadUrl();
                        ImageView mAvatar_iv = holder.getView(R.id.item_machine_directory_avatar_iv);
                        GlideUtil.loadImg(getActivity(), head_url, mAvatar_iv, R.mipmap.my_njs);

                        TextView mName_tv = holder.getView(R.id.item_machine_directory_name_tv);
                        mName_tv.setText(memberBean.getName());


                        TextView mDisntace_tv = holder.getView(R.id.item_machine_directory_distance_tv);//距离
                        mDisntace_tv.setText("距离" + datas.getDistance());

                        holder.setOnClickListener(R.id.item_machine_directory_work_sigin_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same checks as the map card: login, not the user's own member
                                // id, non-empty mobile; then code 2 with mobile and name goes out
                                // on EventBus.
                                if (mUserLoginBiz.detectUserLoginStatus() == false) {//未登录则去登录
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                if (UserLoginBiz.getInstance(mContext).readUserInfo().getId()
                                        .equals(memberBean.getId() + "")) {//不能跟自己作业签约
                                    showShortToast("不能自己跟自己作业签约");
                                    return;
                                }
                                if (StringUtils.isEmpty(memberBean.getMobile())) {//对方电话号码为空
                                    showShortToast("获取对方手机号码失败~");
                                    return;
                                }
                                EventBus.getDefault().post(new MainEventBean(2, memberBean.getMobile(), memberBean.getName()));
                            }
                        });

                        holder.setOnClickListener(R.id.item_machine_directory_call_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mUserLoginBiz.detectUserLoginStatus() == false) {//判断是否登录
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                CallPhoneUtil.call(mContext, memberBean.getMobile());


                            }
                        });

                        holder.setOnClickListener(R.id.item_machine_directory_send_orders_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mUserLoginBiz.detectUserLoginStatus() == false) {//判断是否登录
                                    startActivity(LoginActivity.class);
                                    return;
                                }
                                // Refused only when all three free flags are "NO"; otherwise the
                                // member's schedule page is requested and handled in
                                // schedulingManageSuc.
                                if ("NO".equals(datas.getTomFree()) && "NO".equals(datas.getNowFree()) && "NO".equals(datas.getAftomFree())) {
                                    ToastUitl.showShort(getContext(), "该用户没有空");
                                    return;
                                }

                                Map<String, String> params = new HashMap<>();
                                params.put("mid", memberBean.getId() + "");
                                params.put("page", getPage());
                                params.put("rows", getPagesize());
                                mPresenter.schedulingManage(params);
                            }
                        });
                    }
                }
                // "NO" shows "在忙" with the offline drawable; any other nowFree value shows "空闲"
                // with the online drawable.
                if ("NO".equals(datas.getNowFree())) {
                    holder.setVisible(R.id.item_machine_directory_sbxz_status_tv, true);
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "在忙");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_offline), null, null,
                            null);
                } else {
                    if ("ORDINARY".equals(datas.getLevel())) {
                    } else {
                    }
                    holder.setText(R.id.item_machine_directory_sbxz_status_tv, "空闲");
                    ((TextView) holder.getView(R.id.item_machine_directory_sbxz_status_tv)).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.bg_online), null, null, null);

                }

                holder.setOnClickListener(R.id.frg_machine_directory_collection_false_cbx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showShortToast("普通机手无法被收藏");
                    }
                });

                //农机缩略图
                final ImageView machineBg = holder.getView(R.id.item_machine_directory_machine_bg);
                String popUrl = datas.getThumbUrl();
                GlideUtil.loadImg(getActivity(), popUrl, machineBg, R.mipmap.njs_mr);
                // The placeholder layer is visible only for an empty thumbnail URL.
                if (StringUtils.isEmpty(popUrl)) {
                    holder.setVisible(R.id.item_machine_bg, true);
                } else {
                    holder.setVisible(R.id.item_machine_bg, false);
                }

                // One child row per key of the machines map, titled through MachineCateUtil; an
                // empty or null map gives an empty child list.
                List<MachineDirectoryMachineChildBean> mMachinesBeans = new ArrayList<>();
                if (null != datas.getMachines() && datas.getMachines().size() > 0) {
                    Set<String> keys = datas.getMachines().keySet();
                    for (String key : keys) {
                        List<MachinesTypeBean> value = datas.getMachines().get(key);
                        String mMachineName = MachineCateUtil.getMachineTitle(key);
                        mMachinesBeans.add(new MachineDirectoryMachineChildBean(mMachineName, value));
                    }
                }
                // The position overload is used, so child-row clicks look the row up in
                // mMachineList by this index when clicked.
                initMachineAdapter(holder.getPosition(), (ListViewForScrollView) holder.getView(R.id.machine_directory_item_child_rv), mMachinesBeans);
                /*collection*/
                mCollectionCbx.setChecked(datas.isCollected());
                if (datas.isCollected()) {
                    mCollectionCbx.setText("已收藏");
                } else {
                    mCollectionCbx.setText("收藏");
                }
                mCollectionCbx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Undoes the CheckBox's own toggle so the box only changes after the
                        // server confirms and the adapter rebinds.
                        if (datas.isCollected()) {
                            mCollectionCbx.setChecked(true);
                        } else {
                            mCollectionCbx.setChecked(false);
                        }

                        if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                            // Records which machine the pending collect or uncollect request
                            // belongs to, so addCollectSuc and cancelCollectSuc can flip it.
                            coll_bean = datas;
                            Map<String, String> params = new HashMap<>();
                            params.put("mid", UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId());
                            params.put("bizId", datas.getId() + "");
                            params.put("bizType", "CUT_SERVICER");
                            if (datas.isCollected()) {//已收藏则取消收藏
                                mPresenter.cancelCollect(params);
                            } else {
                                mPresenter.addCollect(params);
                            }

                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }
                });
            }//bindData
        };

        // With change duration 0, notifyDataSetChanged after a collect or refresh redraws rows
        // without the change cross-fade.
        mMachineLv.getItemAnimator().setChangeDuration(0);
        mMachineLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 0.5dp light-grey horizontal divider between rows.
        mMachineLv.addItemDecoration(new RecyclerViewDivider(getActivity(), RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(getActivity(), 0.5f), Color.parseColor("#dcdcdc")));
        mMachineLv.setAdapter(mMachineAdapter);
        mMachineAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // details_in_type depends only on the index: position 0 gets 1 and all others 2,
                // whatever the row at index 0 holds.
                bundle.putInt("details_in_type", (position == 0) ? 1 : 2);
                bundle.putString("id", mMachineList.get(position).getId() + "");
                Log.e("tgg", mMachineList.get(position).getId() + "<--农机调度fragment item自己");
                bundle.putBoolean("isSelf", mMachineList.get(position).isSelf());
                bundle.putBoolean("isEdit", false);
                startActivity(MachineDirectoryDetailsActivity.class, bundle);
            }
        });
    }

    // machine_directory_item_child_rv
    private void initMachineAdapter(final int parentPosition, ListViewForScrollView listForScrollView, List<MachineDirectoryMachineChildBean> mMachineChildBeans) {
        if (null != listForScrollView && null != mMachineChildBeans) {
            CommonAdapter<MachineDirectoryMachineChildBean> mMachineChildAdapter = new CommonAdapter<MachineDirectoryMachineChildBean>(getActivity(),
                    mMachineChildBeans, R.layout.fragment_machine_directory_item_child_item) {
                @Override
                public void convert(ViewHolder viewHolder, MachineDirectoryMachineChildBean item) {
                    viewHolder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name());
                    if (StringUtils.isListNotEmpty(item.getValueMachinesTypeBean())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < item.getValueMachinesTypeBean().size(); i++) {
                            if (!"其他".equals(item.getValueMachinesTypeBean().get(i).getBrand())) {
                                if (i == 0) {
                                    viewHolder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name() + ": ");
                                }
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getBrand());
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getModel());
                                stringBuilder.append(",");
                            }
                        }
                        // The builder ends with a comma whenever anything was added; the substring
                        // drops that last comma, and replace removes any "其他" left inside model
                        // names.
                        if (stringBuilder.toString().length() >= 1) {
                            viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1).replace("其他", ""));
                        } else {
                            viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                        }
                    } else {
                        viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                    }
                }
            };
            listForScrollView.setAdapter(mMachineChildAdapter);
            listForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    Bundle bundle = new Bundle();
                    // parentPosition is captured at bind time and looked up in mMachineList when
                    // the child row is clicked.
                    bundle.putInt("details_in_type", (parentPosition == 0) ? 1 : 2);
                    bundle.putString("id", mMachineList.get(parentPosition).getId() + "");
                    bundle.putBoolean("isSelf", mMachineList.get(parentPosition).isSelf());
                    bundle.putBoolean("isEdit", false);
                    startActivity(MachineDirectoryDetailsActivity.class, bundle);
                }
            });
        }
    }

    // machine_directory_item_child_rv_map
    private void initMachineAdapter(MachineDirectoryBean mMachineBeans, ListViewForScrollView listForScrollView, List<MachineDirectoryMachineChildBean> mMachineChildBeans) {
        if (null != listForScrollView && null != mMachineChildBeans) {
            CommonAdapter<MachineDirectoryMachineChildBean> mMachineChildAdapter = new CommonAdapter<MachineDirectoryMachineChildBean>(getActivity(),
                    mMachineChildBeans, R.layout.fragment_machine_directory_item_child_item) {
                @Override
                public void convert(ViewHolder viewHolder, MachineDirectoryMachineChildBean item) {
                    viewHolder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name());
                    if (StringUtils.isListNotEmpty(item.getValueMachinesTypeBean())) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < item.getValueMachinesTypeBean().size(); i++) {
                            if (!"其他".equals(item.getValueMachinesTypeBean().get(i).getBrand())) {
                                if (i == 0) {
                                    viewHolder.setText(R.id.item_machine_directory_harvester_tv, item.getMachine_name() + ": ");
                                }
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getBrand());
                                stringBuilder.append(item.getValueMachinesTypeBean().get(i).getModel());
                                stringBuilder.append(",");
                            }
                        }
                        // Drops the trailing comma and strips any "其他" left inside model names.
                        if (stringBuilder.toString().length() >= 1) {
                            viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1).replace("其他", ""));
                        } else {
                            viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                        }
                    } else {
                        viewHolder.setText(R.id.item_machine_directory_harvester_value_tv, "");
                    }
                }
            };
            listForScrollView.setAdapter(mMachineChildAdapter);
            listForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("details_in_type", 2);
                    bundle.putString("id", mMachineBeans.getId() + "");
                    bundle.putBoolean("isSelf", mMachineBeans.isSelf());
                    bundle.putBoolean("isEdit", false);
                    startActivity(MachineDirectoryDetailsActivity.class, bundle);
                }
            });
        }
    }

    /**
     * The category grid is set up first, then the brand list on the left and the model list on the
     * right of the brand panel.
     */
    private void initScreenLv() {
        initNewScreenRv();

        mMachineBrandList = new ArrayList<>();
        mMachineBrandAdapter = new CommonAdapter<MachBrandBean>(getActivity(), mMachineBrandList, R.layout.item_lv_machine_brand_parent) {
            @Override
            public void convert(ViewHolder viewHolder, MachBrandBean item) {
                viewHolder.setText(R.id.item_machine_brand_parent_name, item.getBrand());
                if (item.isChecked()) {
                    viewHolder.setBackgroundColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.white));
                    viewHolder.setTextColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.color_orange));
                } else {
                    viewHolder.setBackgroundColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.default_bg_color));
                    viewHolder.setTextColor(R.id.item_machine_brand_parent_name, getResources().getColor(R.color.light_black));
                }
            }
        };
        mMachineBrandParentLv.setAdapter(mMachineBrandAdapter);
        mMachineBrandParentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击的是当前已选品牌时，只在型号为空时重新请求
                if (mMachineBrandList.get(position).getBrand().equals(brand_text)) {
                    if (mMachineBrandChildList.size() == 0) {
                        //请求
                        mPresenter.getModelsByBrandId(mMachineBrandList.get(position).getId());
                    }
                } else {
                    for (int i = 0; i < mMachineBrandList.size(); i++) {
                        if (i == position) {
                            brand_text = mMachineBrandList.get(i).getBrand();
                            mMachineBrandList.get(i).setChecked(true);
                        } else {
                            mMachineBrandList.get(i).setChecked(false);
                        }
                    }
                    mMachineBrandAdapter.notifyDataSetChanged();
                    //请求
                    mPresenter.getModelsByBrandId(mMachineBrandList.get(position).getId());
                }
            }
        });

        mMachineBrandChildList = new ArrayList<>();
        mMachineBrandChildAdapter = new CommonAdapter<MachModelBean>(getActivity(), mMachineBrandChildList, R.layout.item_lv_machine_brand_child) {
            @Override
            public void convert(ViewHolder viewHolder, MachModelBean item) {
                viewHolder.setText(R.id.item_machine_brand_child_name, item.getModel());
                if (item.isChecked()) {
                    viewHolder.setTextColor(R.id.item_machine_brand_child_name, getResources().getColor(R.color.color_orange));
                } else {
                    viewHolder.setTextColor(R.id.item_machine_brand_child_name, getResources().getColor(R.color.light_black));
                }
            }
        };
        mMachineBrandChildLv.setAdapter(mMachineBrandChildAdapter);
        mMachineBrandChildLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hide();

                // Re-picking the current model (same id and name) only reloads when the list is
                // empty; a new model becomes the only checked one, model and model_id are stored,
                // the list reloads and brand_cb shows the brand.
                if (String.valueOf(mMachineBrandChildList.get(position).getId()).equals(model_id) && mMachineBrandChildList.get(position).getModel().equals(model)) {
                    if (mMachineList.size() == 0) {
                        startRefresh();
                    }
                } else {
                    for (int i = 0; i < mMachineBrandChildList.size(); i++) {
                        if (i == position) {
                            model = mMachineBrandChildList.get(i).getModel() + "";
                            model_id = mMachineBrandChildList.get(i).getId() + "";
                            mMachineBrandChildList.get(i).setChecked(true);
                        } else {
                            mMachineBrandChildList.get(i).setChecked(false);
                        }
                    }
                    mMachineBrandChildAdapter.notifyDataSetChanged();
                    startRefresh();
                    brand_cb.setText(brand_text);
                }
            }
        });
    }

    private void initNewScreenRv() {
        // Five columns with 5dp spacing, matching the GridLayoutManager span below.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(5, DisplayUtil.dip2px(getActivity(), 5f), true);
        mMachineDirectoryList = new ArrayList<>();
        mMachineDirectoryAdapter = new BaseRecyclerAdapter<MachineTypeBean>(getActivity(), mMachineDirectoryList, R.layout.item_rv_machine_directory_service_new) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, MachineTypeBean datas) {
                if (datas.isChecked()) {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.gray3));
                } else {
                    holder.setBackgroundColor(R.id.item_machine_service_layout, getResources().getColor(R.color.white));
                }
                TextView item_machine_service_name = (TextView) holder.getView(R.id.item_machine_service_name);
                holder.setText(R.id.item_machine_service_name, datas.getLabel());
                holder.setImageResource(R.id.item_machine_service_img, MachineCateUtil.getSmallImg(datas.getCode()));

            }
        };
        mMachineDirectoryTypeRv.addItemDecoration(gridSpacingItemDecoration);
        mMachineDirectoryTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mMachineDirectoryTypeRv.setAdapter(mMachineDirectoryAdapter);
        mMachineDirectoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hide();

                // Picking the current category only closes the panel. After "全部" the category is
                // "" rather than "ALL", so picking "全部" again is not equal and repeats the reset
                // and refresh.
                if (mMachineDirectoryList.get(position).getCode().equals(category)) {
                    return;
                }
                service_position = position;
                for (int i = 0; i < mMachineDirectoryList.size(); i++) {
                    if (i == position) {
                        category = mMachineDirectoryList.get(i).getCode();
                        mMachineDirectoryList.get(i).setChecked(true);
                    } else {
                        mMachineDirectoryList.get(i).setChecked(false);
                    }
                }
                mMachineDirectoryAdapter.notifyDataSetChanged();
                // "全部" clears the brand and model filters and sets category to "" so the list
                // request has no category; any other entry requests its brands, and
                // getBrandsByCategorySuc resets the brand filters and refreshes.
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
     * 反地理编码获取省市并保存
     */
    private void updateCity(LatLng location) {
        if (null == location) {
            return;
        }
        if (mGeoCoder == null) {
            //初始化反地理编码
            mGeoCoder = GeoCoder.newInstance();
            mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                }

                @Override
                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    // Only a NO_ERROR result is read; any other result is ignored.
                    if (SearchResult.ERRORNO.NO_ERROR.equals(result.error)) {
                        ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                        String province = addressDetail.province;//省
                        String city = addressDetail.city;//市
                        String district = addressDetail.district;//区县
                        String street = addressDetail.street;//街道
                        if (!StringUtils.isEmpty(district)) {
                            EventBus.getDefault().post(new LocationChangeEvent("home_purchase"));
                            //保存地址
                            SpUtil2.init(getActivity()).commit("home_reserve_province", province.replace("省", ""));
                            SpUtil2.init(getActivity()).commit("home_reserve_city", city);
                            PreferencesUtil.put(mContext, "home_reserve_province", province.replace("省", ""));
                            PreferencesUtil.put(mContext, "home_reserve_city", city);
                            Log.e("ee", "定位省市区=" + province + "=====" + city + "============" + district + "=========" + street);
                        }
                    }
                }
            });
        }
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));
    }

    /**
     * Builds two list popups. The status popup has five fixed options with "全部" selected; the type
     * popup starts empty. A pick records the title via sendSelectOption (with "" for "全部"), and
     * each dismiss records the selected row again, so closing without a pick keeps the recorded
     * option matching the highlighted row.
     */
    private void initListPopupWindow() {
        mStatusDatas = new ArrayList<>();
        mStatusDatas.add(new ServiceTypeBean("全部", true));
        mStatusDatas.add(new ServiceTypeBean("收割机", false));
        mStatusDatas.add(new ServiceTypeBean("拖拉机", false));
        mStatusDatas.add(new ServiceTypeBean("无人植保机", false));
        mStatusDatas.add(new ServiceTypeBean("其他", false));
        mStatusAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(), mStatusDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean item) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, item.getTitle());
                if (item.getIsSelect()) {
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
                // Guards against a click when no options exist.
                if (mStatusDatas.size() == 0) {
                    ToastUitl.showShort(getActivity(), "暂无产品选项");
                    return;
                }

                if (!mStatusDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mStatusDatas.get(position).getTitle(), 2);
                } else {
                    sendSelectOption("", 2);
                }
                // Single selection: every option is cleared, then the clicked one is marked.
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
                //关闭时按当前选中项记录筛选条件
                if (mStatusDatas.size() > 0) {
                    final int size = mStatusDatas.size();
                    for (int i = 0; i < size; i++) {
                        if (mStatusDatas.get(i).getIsSelect()) {
                            if (!mStatusDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mStatusDatas.get(i).getTitle(), 2);
                            } else {
                                sendSelectOption("", 2);
                            }
                            break;
                        }
                    }
                }
            }
        });

        mTypeDatas = new ArrayList<>();

        mTypeAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(), mTypeDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean item) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, item.getTitle());
                if (item.getIsSelect()) {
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
                // The type popup records with kind 3, the status popup with kind 2.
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
                //关闭时按当前选中项记录筛选条件
                if (mTypeDatas.size() > 0) {
                    final int size = mTypeDatas.size();
                    for (int i = 0; i < size; i++) {
                        if (mTypeDatas.get(i).getIsSelect()) {
                            if (!mTypeDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mTypeDatas.get(i).getTitle(), 3);
                            } else {
                                sendSelectOption("", 3);
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * itemType and selectItem hold the last recorded popup choice; they start as kind 1 with an
     * empty item.
     */
    private int itemType = 1;
    private String selectItem = "";

    /**
     * Overwrites the previous choice; kind 2 comes from the status popup, kind 3 from the type
     * popup.
     */
    private void sendSelectOption(String item1, int type) {
        selectItem = item1;
        itemType = type;
    }

    /**
     * Width is the screen width and height three quarters of it, using integer division first: a
     * 1080px width gives 1080/4 = 270, times 3 = 810px. The popup is modal with a transparent
     * background and a 0.5dp vertical offset.
     */
    private void setListPopupWindow(ListPopupWindow listPopupWindow) {
        listPopupWindow.setWidth(TUtil.getScreenWidth(getActivity()));
        listPopupWindow.setHeight((TUtil.getScreenWidth(getActivity()) / 4 * 3));
        listPopupWindow.setModal(true);
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        listPopupWindow.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        listPopupWindow.setAnimationStyle(R.style.DialogCentreAnim);
    }

    /**
     * Handles the bound clicks. Most entries check the login state first and send logged-out users
     * to the login screen; the filter entries open or toggle the shared panel.
     */
    @OnClick({
            R.id.frg_machine_directory_bn_btn,
            R.id.frg_machine_directory_join_btn,
            R.id.frg_machine_directory_update_btn,
            R.id.frg_machine_directory_register_btn,
            R.id.frg_machine_directory_release_tv,
            R.id.tv_operation_video,
            R.id.frg_machine_directory_coll_cb,
            R.id.frg_liner_machine_directory_address,
            R.id.frg_machine_directory_other_adderss_liner,
            R.id.frg_machine_directory_service_liner,
            R.id.frg_machine_directory_brand_liner,
            R.id.frg_machine_directory_adderss_all_tv,
            R.id.frg_machine_directory_new_product_manage_tv,
            R.id.frg_machine_directory_view_mask_bg,
            R.id.bt_load_more,
            R.id.fl_deepseek
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_liner_machine_directory_address:
                showMachineAddressPopup();
                break;
            case R.id.tv_operation_video:
                /**
                 * 操作指导页面
                 **/
                startActivity(OperationGuideVideoActivity.class);
                break;
            case R.id.frg_machine_directory_bn_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MachineDetailsUpdateActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_new_product_manage_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MachineNewProductActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            // Logged-in users open the add screen with in_type 2; others go to login.
            case R.id.frg_machine_directory_join_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    LoginBean loginUserInfo = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo();
                    if (loginUserInfo.getIsStation().equals("NO") && loginUserInfo.getIsRelate().equals("NO")) {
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
            case R.id.frg_machine_directory_update_btn:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Bundle b = new Bundle();
                    b.putString("details_in_type", "3");
                    b.putString("id", sid);
                    b.putBoolean("isSelf", true);
                    b.putBoolean("isEdit", true);
                    startActivity(MachineDirectoryDetailsActivity.class, b);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.frg_machine_directory_release_tv:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(PublishNewProductActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_register_btn:
                startActivity(RegisterActivity.class);
                break;
            case R.id.frg_machine_directory_service_liner:
                // Categories load lazily: with none loaded the enum options are requested and
                // getEnumOptionsSuc opens the grid; otherwise the grid is toggled.
                if (mMachineDirectoryList.size() == 0) {
                    mPresenter.getEnumOptions("MACH_CATEGORY");
                } else {
                    showServicePopup();
                }
                break;
            case R.id.frg_machine_directory_brand_liner:
                // Brands need a concrete category. If none are loaded, isShowBrands makes
                // getBrandsByCategorySuc open the panel once the list arrives.
                if (StringUtils.isEmpty(category)) {
                    showShortToast("请先选择农机服务类别");
                } else if (isSelectALL) {
                    showShortToast("请先选择农机服务类别");
                } else {
                    if (mMachineBrandList.size() == 0) {
                        isShowBrands = true;
                        mPresenter.getBrandsByCategory(category);
                    } else {
                        showBrandsPopup();
                    }
                }
                break;
            case R.id.frg_machine_directory_coll_cb:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(MyCollectionActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_other_adderss_liner:
                // Request code 3 is handled in onActivityResult, which stores province, city and
                // area and refreshes.
                hide();
                //查看另外的地址
                startActivityForResult(SearchPurchaseServiceAreaActivity.class, 3);
                break;
            case R.id.frg_machine_directory_adderss_all_tv:
                //重置，然后设置全部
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
            case R.id.fl_deepseek:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), DeepSeekActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_machine_directory_view_mask_bg:
                hide();
                break;
            case R.id.bt_load_more :
                // The next page's rows are appended in getMachineDirectoryListSuc.
                startLoadmore();
                break;

        }
    }


    /**
     * 合作社编号输入弹窗
     */
    private void addNumberDialog() {
        if (mNumberDialog == null) {
            mNumberDialog = new PublicDialog(getActivity(), R.layout.dialog_service_station_number, 0.8);
            TextView dialog_prompt_title = (TextView) mNumberDialog.findViewById(R.id.dialog_prompt_title);
            input_number_ed = (EditText) mNumberDialog.findViewById(R.id.dialog_input_number_ed);
            dialog_prompt_cancel = mNumberDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mNumberDialog.findViewById(R.id.dialog_prompt_confirm);
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    /**
     * Sets the checked state of the category and brand filter boxes together.
     */
    private void setCheckBoxChecked(boolean service_checked, boolean brand_checked) {
        service_cb.setChecked(service_checked);
        brand_cb.setChecked(brand_checked);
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
        // Every message except "记录没有找到" is shown as a toast; failureAfter always runs with the
        // adapter's current count.
        if (StringUtils.isNotEmpty(msg)) {
            if (!msg.equals("记录没有找到")) {
                showShortToast(msg);
            }
        }
        failureAfter(mMachineAdapter.getItemCount());
    }

    @Override
    public void getMachineDirectorySuc(MachineDirectoryBean mMachineDirectoryBean) {
        if (mMachineDirectoryBean != null) {
            sid = mMachineDirectoryBean.getId() + "";
            mMachineDirectoryBean.setSelf(true);
            if (mMachineList.size() == 0) {
                mMachineList.add(mMachineDirectoryBean);
            } else if (mMachineList.get(0).isSelf()) {
                mMachineList.set(0, mMachineDirectoryBean);
            } else {
                mMachineList.add(0, mMachineDirectoryBean);
            }
            Map<String, String> params = new HashMap<>();
            params.put("sid", sid);
            mPresenter.machinerForOwnerDetail(params);
        }

        // The whole list is refreshed, because the own card may have been inserted ahead of the other rows.
        mMachineAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMachineDirectoryFail(String msg) {
        // failureAfter gets the current list size, so rows already shown stay.
        showShortToast(msg + "");
        failureAfter(mMachineList.size());
    }

    /**
     * 机手列表
     */
    @Override
    public void getMachineDirectoryListSuc(MachineDirectoryListBean mListBean) {
        //刷新时只保留自己的机手信息
        if (isRefresh()) {
            if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                for (int i = 0; i < mMachineList.size(); i++) {
                    if (!mMachineList.get(i).isSelf()) {
                        // Decrementing after a removal re-checks the index the next element moved
                        // into. Example: [own, A, B]: index 1 removes A giving [own, B], i goes
                        // back to 1 after the loop step, B is removed, and [own] remains.
                        mMachineList.remove(i);
                        i--;
                    }
                }
            } else {
                mMachineList.clear();
            }
        }
        if (mListBean != null && StringUtils.isListNotEmpty(mListBean.getRows())) {
            int size = mListBean.getRows().size();
            for (int i = 0; i < size; i++) {
                MachineDirectoryListBean.RowsBean datas = mListBean.getRows().get(i);
                // Each field is copied across by hand; fields not copied here stay at the bean's
                // defaults.
                MachineDirectoryBean bean = new MachineDirectoryBean();
                bean.setSelf(false);
                bean.setCollected(datas.isCollected());
                bean.setId(datas.getId());
                bean.setLevel(datas.getLevel());
                bean.setDistance(datas.getDistance());
                bean.setThumbUrl(datas.getThumbUrl());
                bean.setMachines(datas.getMachines());
                bean.setMember(datas.getMember());
                bean.setNowFree(datas.getNowFree());
                bean.setTomFree(datas.getTomFree());
                bean.setAftomFree(datas.getAftomFree());
                bean.setLat(datas.getLat());
                bean.setLng(datas.getLng());
                bean.setStatus(datas.getStatus());
                bean.setLocation(datas.getLocation());
                bean.setAutoRep(datas.getAutoRep());
                bean.setShowPhone(datas.getShowPhone());
                bean.setLat(datas.getLat());
                bean.setLng(datas.getLng());

                mMachineList.add(bean);
            }
        }
        mMachineAdapter.notifyDataSetChanged();
        // The markers are redrawn for every row on each response, replacing the earlier ones.
        addMachineMarkToMap();


        // successAfter receives the total size including the own card.
        successAfter(mMachineList.size());

    }


    /**
     * 添加当前用户定位点到地图
     *
     * @param latLng 定位点经纬度
     */
    private void addSelfMarkToMap(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromResource(R.mipmap.znj_zj);

        MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdA)
                .scaleX(2f)
                .scaleY(2f)
                .title("自定义标记");
        mapView.getMap().addOverlay(ooA);

    }

    /**
     * Markers created for the current rows, kept so the next redraw can remove them first.
     */
    private List<Marker> mMachineMarkers = new ArrayList<>();

    /**
     * 添加机手定位到地图
     */
    private void addMachineMarkToMap() {
        for (Marker marker : mMachineMarkers) {
            marker.remove();
        }
        mMachineMarkers.clear();
        for (MachineDirectoryBean bean : mMachineList) {
            // Rows missing either coordinate are skipped, so the parsing below only sees non-empty
            // strings.
            if (TextUtils.isEmpty(bean.getLng()) || TextUtils.isEmpty(bean.getLat())) continue;
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            BitmapDescriptor bdA = BitmapDescriptorFactory
                    .fromResource(R.mipmap.znj_nj);
            Bundle b = new Bundle();
            b.putSerializable("machineDirectoryBean", bean);
            MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bdA)
                    .scaleX(1.5f)
                    .scaleY(1.5f)
                    .extraInfo(b)
                    .title("自定义标记");
            // addOverlay returns the generic overlay type; the cast keeps the marker handle so it
            // can be removed later.
            mMachineMarkers.add((Marker) mapView.getMap().addOverlay(ooA));


        }

    }

    @Override
    public void getMachineDirectoryListFail(String msg) {
        showShortToast(msg + "");
        failureAfter(mMachineList.size());
    }

    /**
     * 农机服务类别
     */
    @Override
    public void getEnumOptionsSuc(List<MachineTypeBean> result) {
        // Rebuilds the category list with "全部" (code ALL) always first, then the server entries.
        mMachineDirectoryList.clear();
        MachineTypeBean mMachineTypeBean = new MachineTypeBean();
        mMachineTypeBean.setCode("ALL");
        mMachineTypeBean.setLabel("全部");
        mMachineDirectoryList.add(mMachineTypeBean);
        if (StringUtils.isListNotEmpty(result)) {
            mMachineDirectoryList.addAll(result);
            for (MachineTypeBean bean : result) {
                // The label is changed after addAll on the same objects, so the grid still shows
                // "拖拉机" for GENGDI.
                if ("GENGDI".equals(bean.getCode())) {
                    bean.setLabel("拖拉机");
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

    /**
     * Filter values sent with every list request; category "" means every category, and model_id
     * is only used to detect a re-picked model.
     */
    private String category = "";
    private String brand_text = "";
    private String model = "";
    private String model_id = "";

    /**
     * 品牌请求完成后是否弹出品牌面板
     */
    private boolean isShowBrands;

    @Override
    public void getBrandsByCategorySuc(List<MachBrandBean> list) {
        mMachineBrandList.clear();
        mMachineBrandChildList.clear();
        mMachineBrandChildAdapter.notifyDataSetChanged();
        brand_cb.setText("品牌");
        brand_text = "";
        model = "";
        model_id = "";
        if (StringUtils.isListNotEmpty(list)) {
            mMachineBrandList.addAll(list);
        } else {
            showShortToast("暂无数据");
        }
        mMachineBrandAdapter.notifyDataSetChanged();
        // Opens the brand panel only when the request came from the brand filter click, and clears
        // the flag so later loads don't open it.
        if (isShowBrands) {
            isShowBrands = false;
            showBrandsPopup();

        }
        startRefresh();
    }

    /**
     * Logged-in user's id, set in requestData on refresh and sent with list requests; stays ""
     * when logged out.
     */
    private String mid = "";

    @Override
    public void getModelsByBrandIdSuc(List<MachModelBean> mMachModelBeans) {
        mMachineBrandChildList.clear();
        if (StringUtils.isListNotEmpty(mMachModelBeans)) {
            for (int i = 0; i < mMachModelBeans.size(); i++) {
                mMachModelBeans.get(i).setChecked(false);
            }
            mMachineBrandChildList.addAll(mMachModelBeans);
        } else {
            showShortToast("暂无数据");
        }
        mMachineBrandChildLv.setVisibility(View.VISIBLE);
        if (null != mMachineBrandChildAdapter) {
            mMachineBrandChildAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> beans) {
        if (StringUtils.isListNotEmpty(beans)) {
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
            mBanner.start();
        }
    }

    @Override
    public void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean) {
        if (bean.getServicerMulti() != null && bean.getServicerMulti().size() > 0) {
            if (bid_btn != null) {
                bid_btn.setVisibility(View.GONE);
            }
        } else {
            if (bid_btn != null) {
                bid_btn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * collection
     */
    @Override
    public void addCollectSuc(String result) {
        // coll_bean is the machine whose collect click, in the list or on the map card, sent
        // the request; the map card is rebound when it shows that machine.
        coll_bean.setCollected(true);
        mMachineAdapter.notifyDataSetChanged();
        // Reference comparison: the card is rebound only when the collected machine is the exact
        // object shown on it.
        if (coll_bean == map_card_bean) bindMapMarkData(coll_bean);
    }

    @Override
    public void cancelCollectSuc(String result) {
        // Mirrors addCollectSuc, clearing the collected flag of the machine that sent the request.
        coll_bean.setCollected(false);
        mMachineAdapter.notifyDataSetChanged();
        if (coll_bean == map_card_bean) bindMapMarkData(coll_bean);
    }

    @Override
    public void detailByNumberSuc(ServiceSiteBean result) {
        if (mNumberDialog != null) {
            mNumberDialog.dismiss();
        }
        siteId = "" + result.getId();
        if (mRelateDialog == null) {
            String relate_info = "您输入的邀请码对应的是“中华农机合作社第" + result.getNumber() + "号合作社-" + result.getProvince() + result.getArea() + result.getName() + "合作社”";
            mRelateDialog = new PromptDialog(mContext, relate_info);
            mRelateDialog.setTitle("温馨提示");
            mRelateDialog.setBtnText("重新输入", "确定");
            mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                @Override
                public void onClick() {
                    // "重新输入" reopens the number dialog, which clears the input before showing.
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
        } else {
            String relate_info = "您输入的邀请码对应的是“中华农机合作社第" + result.getNumber() + "号合作社-" + result.getProvince() + result.getArea() + result.getName() + "合作社”";
            mRelateDialog.setContent(relate_info);
        }
        mRelateDialog.show();
    }

    @Override
    public void detailByNumberError(String err_info) {
        showShortToast(err_info);
    }

    @Override
    public void relateServiceStationSuc(String result) {
        // After relating to a station, the add screen opens with in_type 2.
        showShortToast("关联合作社成功");
        Bundle bundle = new Bundle();
        bundle.putInt("in_type", 2);
        startActivity(getActivity(), MachineDirectoryAddActivity.class, bundle);
    }

    /*公告*/
    @Override
    public void groupAnnouncementList(PurchaseServiceAnnouncementBean bean) {
        isstartFlipping = false;
        if (mHomeAnnouncementMv == null) {
            return;
        }
        //公告等级
        if (StringUtils.isEmpty(bean.getLevel())) {
            announcementLevel = "KONG";
        } else {
            announcementLevel = bean.getLevel();
        }
        // homeAnnouncementStrings becomes non-empty in both branches, which lets onResume restart
        // the marquee.
        if (StringUtils.isListNotEmpty(bean.getHeads())) {
            homeAnnouncementStrings.clear();
            for (int i = 0; i < bean.getHeads().size(); i++) {
                homeAnnouncementStrings.addAll(bean.getHeads());
            }
            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, bean.getHeads());
        } else {
            List<PurchaseServiceAnnouncementBean.HeadsBean> headsBeanStrings = new ArrayList<>();
            PurchaseServiceAnnouncementBean.HeadsBean headsBean = new PurchaseServiceAnnouncementBean.HeadsBean();
            headsBean.setTitle("如您紧急需要农机作业， 点击这里去发布");
            headsBeanStrings.add(headsBean);
            homeAnnouncementStrings.clear();
            homeAnnouncementStrings.addAll(headsBeanStrings);
            mHomeAnnouncementMv.setData(R.layout.marqueeview_item_view, headsBeanStrings);
            isResumed();
        }

    }

    /**
     * 排班查询结果，按计划日期跳转派单
     */
    @Override
    public void schedulingManageSuc(SchedulingManageBean bean) {
        if (bean == null) return;
        try {
            SchedulingManageBean.RowsBean rowsBean = bean.getRows().get(0);
            String planDate = rowsBean.getPlanDate();
            if (StringUtils.isEmpty(planDate)) return;
            planDate = planDate.split(",")[0];
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
            // 获取日历实例
            Calendar calendar = Calendar.getInstance();
            // 获取当前日期
            String today_date = simpleDateFormat.format(calendar.getTime());
            // 当前时间+1
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // 明天的日期
            String tomorrow_date = simpleDateFormat.format(calendar.getTime());
            Bundle b = new Bundle();
            if (today_date.equals(planDate)) {
                b.putString("oid", rowsBean.getId() + "");
                b.putString("dateType", "TODAY");
                startActivity(MachineForecastOrderNewActivity.class, b);
            } else if (tomorrow_date.equals(planDate)) {
                b.putString("oid", rowsBean.getId() + "");
                b.putString("dateType", "TOM");
                startActivity(MachineForecastOrderNewActivity.class, b);
            } else {
                ToastUitl.showShort(getContext(), "该用户没有空");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Area filter from the other-address screen; an empty value is left out of the request, so all
     * three empty means every area.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    @Override
    public void requestData()
    {
        if (null == mPresenter) {
            return;
        }
        if (isRefresh()) {
            userBean = UserLoginBiz.getInstance(mContext).readUserInfo();
            if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                mid = userBean.getId();

                if (isRefresh()) {
                    mPresenter.requestMachineDirectoryMyGate(mid);
                }
            }
        }
        //已有定位或无定位权限时直接请求列表，否则先定位
        if (!StringUtils.isEmpty(lng) && !StringUtils.isEmpty(lat)
                || !FcPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getMachineDirectoryListGate(false);
            // Marks the announcement request as in flight so onResume does not send a second one.
            isstartFlipping = true;
            mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
        } else {
            //开始定位
            if (null != mLocationUtil2) mLocationUtil2.startLocation();
        }
    }


    /**
     * 请求机手列表数据
     *
     * @param isMapModeFirst 为 true 时固定每页 50 条
     */
    private void getMachineDirectoryListGate(boolean isMapModeFirst) {
        Map<String, String> params = new HashMap<>();
        if (StringUtils.isNotEmpty(lng))
            params.put("lng", lng);
        if (StringUtils.isNotEmpty(lat))
            params.put("lat", lat);
        if (StringUtils.isNotEmpty(province))
            params.put("province", province);
        if (StringUtils.isNotEmpty(city)) params.put("city", city);
        if (StringUtils.isNotEmpty(area))
            params.put("area", area);
        params.put("category", category);
        params.put("brand", brand_text);
        params.put("model", model);
        params.put("mid", mid);
        params.put("page", getPage());
        setPageSize(50);
        if (isMapModeFirst) {
            params.put("rows", "50");
        } else {
            params.put("rows", getPagesize());
        }
        mPresenter.requestMachineDirectoryListGate(params);
    }

    private LoginBean userBean;

    //定位成功
    private void locationSucAfter(TBLocation location) {
        this.lng = location.getLongitude() + "";
        this.lat = location.getLatitude() + "";


        // 创建经纬度对象
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // 设置定位图层
        mapView.getMap().setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null));

        // 设定当前位置信息
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(location.getLatitude()) // 纬度
                .longitude(location.getLongitude()) // 经度
                .build();
        mapView.getMap().setMyLocationData(locData);

        // 将地图中心移动到定位位置
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

        addSelfMarkToMap(latLng);
        locition_province = location.getProvince() + "";
        locition_city = location.getCity() + "";
        locition_area = location.getDistrict() + "";
        // true sends a literal 50 rows for this first request after locating.
        getMachineDirectoryListGate(true);
        // Sticky, so subscribers registered later still receive the last location.
        EventBus.getDefault().postSticky(new HomePageLocSucEvent(location.getLongitude(), location.getLatitude(), locition_province, locition_city, locition_area));
        //请求广告
        Map<String, String> b = new HashMap<>();
        b.put("province", locition_province + "");
        b.put("city", locition_city + "");
        b.put("area", locition_area + "");
        mPresenter.getMachineDirectoryBanner(b);
        // Marks the announcement request as in flight until groupAnnouncementList clears it.
        isstartFlipping = true;
        mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        Log.e("onEvent==Machine", "-----" + loginEventBean.getLoginStatus());
        byte loginStatus = loginEventBean.getLoginStatus();
        if (loginStatus == 1 || loginStatus == 2) {
            isVJionView = true;
            vJoin_Upadata();
            startRefresh();
        }
    }

    private UserLoginBiz mUserLoginBiz;

    /**
     * Logged in as a cut servicer hides join and register; logged in otherwise shows only join;
     * logged out shows only register. In the first case updata_tv keeps its current visibility.
     */
    private void vJoin_Upadata() {
        Log.e("onEvent==vJoin_Upadata", "-----" + mUserLoginBiz.detectUserLoginStatus());
        if (mUserLoginBiz.detectUserLoginStatus()) {
            if (mUserLoginBiz.readUserInfo().getIsCutServicer().equals("YES")) {
                join_tv.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
            } else {
                join_tv.setVisibility(View.VISIBLE);//添加按钮
                updata_tv.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
            }
        } else {//not login
            join_tv.setVisibility(View.GONE);
            updata_tv.setVisibility(View.GONE);
            tvRegister.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("MACHINE_REGISTER_SUC".equals(event.getFlag())) {
            isVJionView = true;
            join_tv.setVisibility(View.GONE);
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());

        }
        if ("PUBLISH_FORECAST_SUC".equals(event.getFlag()) || "UPDATE_FORECAST_SUC".equals(event.getFlag())) {
            startRefresh();
        }
        if ("UPGRADE_RENEWAL_SUC".equals(event.getFlag())) {
            mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MsgTotalEvent msgTotalEvent) {
        if (null != msgTotalEvent) {
            int total = msgTotalEvent.getSum();
            Log.e("WebSocket+sum", total + "");
            if (null != act_main_menu_badge) {
                if (total > 0) {
                    act_main_menu_badge.setVisibility(View.VISIBLE);
                    if (total > 99) {
                        act_main_menu_badge.setText("99+");
                    } else {
                        act_main_menu_badge.setText(String.valueOf(total));
                    }
                } else {
                    act_main_menu_badge.setVisibility(View.GONE);
                }
            }
        }
    }

    @BindView(R.id.act_main_menu_badge)
    MaterialBadgeTextView act_main_menu_badge;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!isVJionView) {
                vJoin_Upadata();
            } else {
                isVJionView = false;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_REQUEST)
            {
                String tempArea = SpUtil2.init(getActivity()).readString("home_reserve_province");
                String tempCity = SpUtil2.init(getActivity()).readString("home_reserve_city");
                String tempDistrict = SpUtil2.init(getActivity()).readString("home_reserve_district");
                if (!StringUtils.isEmpty(tempArea)) {
                    if (!StringUtils.isEmpty(tempCity)) {
                        if (!StringUtils.isEmpty(tempDistrict)) {
                            tempArea = tempDistrict;
                        } else {
                            tempArea = tempCity;
                        }
                    }
                } else {
                    tempArea = "未知";
                }
                if (tempArea.length() > 4) {
                    tempArea = tempArea.substring(0, 4) + "..";
                }
                //设置城市
                Log.e("Result+tempArea", " " + tempArea);
                tv_location.setText(tempArea);


            }
            // Request code 3 carries province, city and area extras; their concatenation becomes
            // the filter label, an empty result falls back to "全国" styling, and the list
            // refreshes.
            if (requestCode == 3) {
                if (data == null) return;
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

    @Override
    public void onResume() {
        super.onResume();
        //恢复轮播
        if (null != mHomeAnnouncementMv && StringUtils.isListNotEmpty(homeAnnouncementStrings)) {
            mHomeAnnouncementMv.startFlipping();
        }

        Log.e("Forecast-onHidden", ": " + isHidden());
        if (!isstartFlipping && !isHidden()) {
            if (null != mPresenter) {
                if (null != mHomeAnnouncementMv && !StringUtils.isEmpty(locition_province)) {
                    mPresenter.groupAnnouncementList(locition_province, locition_city, locition_area);
                    Log.e("ee", "onResume所在省市区=" + locition_province + "=====" + locition_city + "============" + locition_area);
                } else {
                    Log.e("ee", "onResume所在省市区=" + locition_province);
                }
            }
        }
        mapView.onResume();

    }

    //停止轮播
    @Override
    public void onPause() {
        // Pauses the marquee and the map view, pairing with onResume.
        super.onPause();
        mHomeAnnouncementMv.stopFlipping();
        mapView.onPause();
    }

    /**
     * Toggles the filter panel: when open it closes instead. The panel is made visible, and once
     * laid out its height is read and it slides from -height to 0 over 200ms while the mask fades
     * in.
     */
    public void show() {
        if (isShowing()) {
            hide();
            return;
        }

        isShowing = true;

        mScreenLayout.setVisibility(View.VISIBLE);

        // Before layout the height can be 0, so the slide waits for the first layout pass; the
        // listener removes itself after one call.
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mScreenLayout.getHeight();
                float toTranslationY = -panelHeight;

                ObjectAnimator.ofFloat(mScreenLayout, "translationY", toTranslationY, 0.0f)
                        .setDuration(200).start();
            }

        });

        viewMaskBg.setVisibility(View.VISIBLE);

        ObjectAnimator.ofFloat(viewMaskBg, "alpha", 0.0f, 1.0f).setDuration(200).start();
    }

    /**
     * Does nothing when already closed. Slides the panel up by its current height and fades the
     * mask out over 200ms, hiding both when the animations end.
     */
    public void hide() {
        if (!isShowing()) {
            return;
        }

        isShowing = false;
        mScreenLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {

                mScreenLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                panelHeight = mScreenLayout.getHeight();
            }

        });
        // The panel is laid out while open, so its height can be read now; the listener above only
        // re-reads it on the next layout.
        panelHeight = mScreenLayout.getHeight();
        ObjectAnimator panelAnimator = ObjectAnimator.ofFloat(mScreenLayout, "translationY", 0.0f, -panelHeight)
                .setDuration(200);
        panelAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // GONE is set only when the slide ends, so the panel stays visible while it moves
                // out.
                mScreenLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        panelAnimator.start();


        ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(viewMaskBg, "alpha", 1.0f, 0.0f).setDuration(200);
        maskAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewMaskBg.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        maskAnimator.start();


    }

    /**
     * Backed by the isShowing field, which show and hide set before their animations start.
     */
    public boolean isShowing() {
        return isShowing;
    }

    private boolean isShowing = false;


    /**
     * The address, category and brand sections share one panel. A closed panel opens on the
     * address section, an open panel on another section switches to address, and an open address
     * section closes the panel.
     */
    private void showMachineAddressPopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.VISIBLE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else {
            if (adderss_sereen_liner.getVisibility() == View.GONE) {
                adderss_sereen_liner.setVisibility(View.VISIBLE);
                mMachineDirectoryTypeRv.setVisibility(View.GONE);
                mMachineBrandLayout.setVisibility(View.GONE);
            } else {
                hide();
            }
        }
    }

    /**
     * Same three-way toggle as the address popup, for the category grid.
     */
    private void showServicePopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineDirectoryTypeRv.setVisibility(View.VISIBLE);
            mMachineBrandLayout.setVisibility(View.GONE);
        } else {
            if (mMachineDirectoryTypeRv.getVisibility() == View.GONE) {
                adderss_sereen_liner.setVisibility(View.GONE);
                mMachineDirectoryTypeRv.setVisibility(View.VISIBLE);
                mMachineBrandLayout.setVisibility(View.GONE);
            } else {
                hide();
            }
        }
    }

    /**
     * Same three-way toggle, for the brand and model lists.
     */
    private void showBrandsPopup() {
        if (mScreenLayout.getVisibility() == View.GONE) {
            show();
            adderss_sereen_liner.setVisibility(View.GONE);
            mMachineDirectoryTypeRv.setVisibility(View.GONE);
            mMachineBrandLayout.setVisibility(View.VISIBLE);
        } else {
            if (mMachineBrandLayout.getVisibility() == View.GONE) {
                adderss_sereen_liner.setVisibility(View.GONE);
                mMachineBrandLayout.setVisibility(View.VISIBLE);
                mMachineDirectoryTypeRv.setVisibility(View.GONE);
            } else {
                hide();
            }
        }
    }


}
