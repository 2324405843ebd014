/*
 * Shows auction listings as icon markers on a Baidu map and reloads them for the visible area
 * whenever the map stops moving. The location permission grant starts the map and a one-shot
 * location fix, which centres the map and draws a "my position" circle and marker. The map's
 * screen corners are converted to latitude/longitude, sent with the zoom level, filter and user id
 * through the presenter, and the result comes back in getAuctionMapSuc, which redraws the markers.
 * Shared preferences hold the last map centre, which is reused on resume, on unhide and as the "my
 * position" point. EventBus events and the host's CallbackListener link the map to the rest of the
 * screen.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.Manifest;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.AuctionBidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataPresenter;
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataView;
import com.norvovel.android.tuba40.allActivity.auction.WantAuctionActivity;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapListBean;
import com.norvovel.android.tuba40.allFragment.auction.dialog.AuctionInfoDialog;
import com.norvovel.android.tuba40.allFragment.auction.dialog.AuctionWantBiddingDialog;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.GLTuBaPromptDialog;
import com.norvovel.android.tuba40.eventbean.AuctionSelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍卖地图
 */

public class AuctionMapFragment
    extends BaseFragment<AuctionListDataPresenter>
    implements AuctionListDataView, FcPermissionsCallbacks,
    BaiduMap.OnMapStatusChangeListener,
    BaiduMap.OnMarkerClickListener {

    /**
     * Filter mode chosen by AuctionSelectOptionsEventBean: 1 sends no filter, while 2 and 3 send
     * selectItem as the third request argument; any other value makes requestNet send nothing.
     */
    private int itemType = 1;
    /**
     * Filter value for modes 2 and 3; in mode 3 requestNet may overwrite it with its English
     * constant.
     */
    private String selectItem = "";
    /**
     * Bundle key under which each auction marker carries its AuctionMapListBean, read back in
     * onMarkerClick.
     */
    private static final String MARKER_DATA = "marker_data";

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationUtil mLocationUtil;
    private LatLng myLatLng;
    /**
     * Translucent circle around the user's position; gotoCentreMarker moves it along with
     * markerMy.
     */
    private Circle markerFG;
    private Marker markerMy;
    /**
     * Auction markers now on the map, kept so that the next addOverlay can remove them before
     * drawing new ones.
     */
    private List<Marker> markerList;
    /**
     * Zoom level sent with each request; it starts at 16 and changes only in
     * onMapStatusChangeFinish, where the float zoom is truncated (e.g. 11.7 becomes 11).
     */
    private int zoomLevel = 16;

    /**
     * Optional host listener; every call site checks it for null, so the fragment works without
     * one.
     */
    private CallbackListener mCallbackListener;

    /**
     * Listing id and price unit saved when the user taps "want auction", then read when permission
     * request 33 is granted to build the bid dialog.
     */
    private String sellid;
    private String unit;

    @Override
    protected int getLayoutResource() {
        return R.layout.fr_auction_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in initView if missing, so subscriptions survive the view
        // being rebuilt after onDestroyView unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both login helpers are set here, before initPermissionChecker, because requestNet and
        // the dialogs read them.
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        mloginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        initPermissionChecker();
    }

    //动态权限申请
    private void initPermissionChecker() {
        // Request code 1 ties this location and storage request to initBaiduMap in
        // onPermissionsGranted; until it is granted there is no map, no location fix and no
        // request.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc)
                , 1, Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.READ_PHONE_STATE
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    private void initPermissionMkf() {
        // Request code 33 is granted only from the marker dialog's "want auction" path, after
        // sellid and unit have been set.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc)
            , 33,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        );
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Other request codes are ignored.
        switch (requestCode) {
            case 1:
                initBaiduMap();
                break;
            case 33:
                // The bid dialog is built from the sellid and unit saved in onWantAuction and from
                // the logged-in user's id.
                AuctionWantBiddingDialog mXgWantBiddingDialog =
                    new AuctionWantBiddingDialog(mContext
                        , sellid, mUserLoginBiz.readUserInfo().
                    getId(), unit, 1);
                mXgWantBiddingDialog.setOnClickConfirmListener
                    (new AuctionWantBiddingDialog
                        .OnClickConfirmListener() {
                        @Override
                        public void onWantBid(
                            AuctionWantBiddingDialog
                                dialog) {
                            dialog.dismiss();
                            // After a bid, the map data is reloaded so that it shows the new
                            // state.
                            requestNet();

                        }
                    });
                mXgWantBiddingDialog.show();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Lets FcPermissions tell the user to open settings when a permission was denied with
        // "never ask again".
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity()
                , getString(R.string.prompt_we_need_ps)
                , R.string.setting, R.string.cancle, list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode
            , String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode
                , permissions, grantResults);
        // Forwards the system result so that FcPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode
                , permissions, grantResults, this);
    }

    private void initBaiduMap(){
        mMapView = (TextureMapView) rootView.findViewById(R.id.frg_auction_mapview);
        mBaiduMap = mMapView.getMap();
        //使用普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Removes child views of the map view by index; after the first removal the later children
        // shift down one place, so the second call removes what was at index 3 beforehand.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        // 去掉缩放控件
        mMapView.showZoomControls(false);
        // 禁止俯视手势
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 禁止旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Both listeners are this fragment: moving the map ends in onMapStatusChangeFinish, and a
        // marker tap goes to onMarkerClick.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMarkerClickListener(this);

        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(final TBLocation location) {

                // Location stops after the first fix, so this callback handles a single position.
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }

                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(new LatLng(location.getLatitude(), location.getLongitude()));
                }

                // Region and coordinates are stored only when no centre has been saved yet, so a
                // centre kept by recordMapCenter is never replaced by the device location.
                if (StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lng"))
                    && StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lat"))) {
                    // 记录省，市，县/区
                    SpUtil2.init(getActivity()).commit("home_auction_province", location.getProvince().replace("省", ""));
                    SpUtil2.init(getActivity()).commit("home_auction_city", location.getCity());
                    SpUtil2.init(getActivity()).commit("home_auction_district", location.getDistrict());
                    SpUtil2.init(getActivity()).commit("home_auction_lng", location.getLongitude() + "");
                    SpUtil2.init(getActivity()).commit("home_auction_lat", location.getLatitude() + "");
                }

                // 延迟800ms执行请求网络
                new Handler().postDelayed(new Runnable() {
                    // The Runnable runs after the rest of this callback, including
                    // gotoCentreMarker, and 800 ms later reads the visible bounds and requests
                    // data for them.
                    public void run() {
                        getLeftRightLngLat();
                        requestNet();
                    }
                }, 800);


                // 标记我的位置began

                if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lng"))
                    && !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lat"))) {
                    // Prefers the saved centre over the fix, so "my position" may be the last map
                    // centre rather than the device location.
                    myLatLng = new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lat"))
                        , Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lng")));
                } else {
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }

                // 地图中心定位到我的位置
                gotoCentreMarker(myLatLng);

                // 将marker添加到地图上
                markerFG = (Circle)mBaiduMap.addOverlay(new CircleOptions().center(myLatLng)
                    .radius(50) // 设置半径
                    .fillColor(0x600098d6) // 设置填充颜色
                    .stroke(new Stroke(2, 0x000098d6))); // 设置边边框

                // Added after the circle above; neither of them has extra info, so onMarkerClick
                // returns false for this marker.
                markerMy = (Marker) mBaiduMap.addOverlay(new MarkerOptions()
                    .position(myLatLng)
                    .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.marker_my_address)));

                // 标记我的位置end
            }

            @Override
            public void onError() {
                // On a failed fix nothing is drawn and no request is made.
                showShortToast("定位失败");
            }
        });

        if (mLocationUtil != null) {
            mLocationUtil.startLocation();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("auction_hidden", hidden + "==");
        // Hide and show events pause or resume the map view just like onPause and onResume, and
        // re-centre it on the saved position when it becomes visible.
        if (!hidden) {
            if (mMapView != null) {
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            }

            if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lat")) &&
                !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lng"))) {
                gotoCentreMarker(new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lat")),
                    Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lng"))));
            }

        } else {
            if (mMapView != null) {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Map corners used as the request area: "right" is the top-right corner and "left" is the
     * bottom-left corner; all are 0.0 until getLeftRightLngLat runs.
     */
    private double rightLat;
    private double rightLng;
    private double leftLat;
    private double leftLng;

    // 获取屏幕右上角，左下角经纬度
    private void getLeftRightLngLat() {
        // The map view exists only after initBaiduMap, so before the location grant the bounds
        // stay 0.0.
        if (null == mMapView)
            return;

        // 获取View的宽度
        Point x = new Point();
        // Screen point (width, 0) is the top-right corner and (0, height) is the bottom-left; both
        // are in view pixels.
        x.x = mMapView.getMeasuredWidth();
        x.y = 0;
        // 获取View的高度
        Point y = new Point();
        y.x = 0;
        y.y = mMapView.getMeasuredHeight();

        // 判断是否支持投影转换
        if (null != mBaiduMap.getProjection()) {
            // 从屏幕坐标转换到经纬度坐标
            LatLng l1 = mBaiduMap.getProjection().fromScreenLocation(x);
            LatLng l2 = mBaiduMap.getProjection().fromScreenLocation(y);

            // The projection turns those pixels into map coordinates; e.g. on a 1080×1920 view,
            // (1080, 0) gives the north-east corner.
            rightLat = l1.latitude;
            rightLng = l1.longitude;
            leftLat = l2.latitude;
            leftLng = l2.longitude;

            Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);

        } else {

            // Without a projection, the bounds are built from the map centre in E6 units, offset
            // by half of the status limit's south-west coordinates.
            MapStatus centerMapStatus = mMapView.getMap().getMapStatus();//缩放中心点

            // 获取百度地图的显示边界
            double maxLat = mMapView.getMap().getMapStatusLimit().southwest.latitude;
            double maxLon = mMapView.getMap().getMapStatusLimit().southwest.longitude;
            double minLat = maxLat / 2;
            double minLon = maxLon / 2;

            GeoPoint geoPoint1 = new GeoPoint(centerMapStatus.target.latitudeE6 - minLat, centerMapStatus.target.longitudeE6 + minLon);
            GeoPoint geoPoint2 = new GeoPoint(centerMapStatus.target.latitudeE6 + minLat, centerMapStatus.target.longitudeE6 - minLon);

            // E6 values are divided by 1e6 to give degrees, e.g. 39915000 becomes 39.915.
            rightLat = geoPoint1.getLatitudeE6() / 1e6;
            rightLng = geoPoint1.getLongitudeE6() / 1e6;
            leftLat = geoPoint2.getLatitudeE6() / 1e6;
            leftLng = geoPoint2.getLongitudeE6() / 1e6;

            Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
        }


    }

    private void gotoCentreMarker(LatLng lng) {
        // A null position, such as myLatLng before the first fix, or a map that is not yet built,
        // leaves everything unchanged.
        if (lng == null || mBaiduMap == null)
            return;

        if (markerFG != null)
            markerFG.setCenter(lng);
        if (markerMy != null)
            markerMy.setPosition(lng);

        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(lng));
        // After the jump to the point, zoom is animated to a fixed 11 with no tilt; when the
        // animation ends onMapStatusChangeFinish runs, which triggers a new request.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(11.0f).overlook(0).build()));
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        Log.e("auctionOnResume", "==");

        // Re-centres on the saved centre each time the fragment resumes; both values must be
        // present because each is parsed as a double.
        if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lat")) &&
            !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_auction_lng"))) {
            gotoCentreMarker(new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lat")),
                Double.parseDouble(SpUtil2.init(getActivity()).readString("home_auction_lng"))));
        }

        if (mMapView != null) {
            mMapView.onResume();
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate/initView; events sent while there is no view are
        // not received.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (mLocationUtil != null) {
            // Nulled so that a late location callback's null check in onSuccess skips
            // stopLocation.
            mLocationUtil.destroy();
            mLocationUtil = null;
        }
    }


    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Saves the new centre first, so that resume, unhide and the next location fix all go back
        // to where the user left the map.
        recordMapCenter(mapStatus.target);

        if (mCallbackListener != null) {
            mCallbackListener.updateCitys(mapStatus.target);
        }

        // Zoom and bounds are refreshed before requestNet because it sends these fields.
        zoomLevel = (int)mapStatus.zoom;
        getLeftRightLngLat();
        requestNet();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only auction markers carry extra info; the "my position" marker has none.
        Bundle bundle = marker.getExtraInfo();

        if (bundle == null) {
            // Returning false leaves the tap to the map's default handling.
            return false;
        }

        // The bean is final because both dialog callbacks read it later.
        final AuctionMapListBean bean = bundle.getParcelable(MARKER_DATA);
        AuctionInfoDialog auctionInfoDialog = new AuctionInfoDialog(mContext, bean);
        auctionInfoDialog.setOnClickBtnListener(new AuctionInfoDialog.OnClickBtnListener() {
            @Override
            public void onWantAuction(AuctionInfoDialog dialog) {

                // Users who are not logged in are sent to login, and the dialog stays open.
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;

                }
                // Stored before the permission request because the grant callback for code 33
                // reads them.
                sellid = bean.getId();
                unit = bean.getPriceUnit();
                initPermissionMkf();
                dialog.dismiss();
            }

            @Override
            public void onGoBidDetail(AuctionInfoDialog dialog) {

                Bundle bundle = new Bundle();
                bundle.putString("buyId", bean.getId());
                // The detail screen receives the listing id under the "buyId" key.
                startActivity(getActivity(), AuctionBidDetailsActivity.class, bundle);
                dialog.dismiss();
            }
        });

        auctionInfoDialog.show();

        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AuctionListDataPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuctionSelectOptionsEventBean eventBean) {
        // A filter change reloads at once with the current bounds and zoom.
        itemType = eventBean.getItemType();
        selectItem = eventBean.getSelectItem();
        requestNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Reloads only for the flag given here; other CommonEvent flags are ignored.
        if ("AUCTION_RELEASE_OR_UPDATE_SUC".equals(event.getFlag())) {
            requestNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent mapListRefreshEvent) {
        // Reloads only for the auction map-and-list refresh event.
        if (MapListRefreshEvent.MAP_AND_LIST_AUCTION == mapListRefreshEvent.getEvent()) {
            requestNet();
        }
    }

    private void requestNet() {
        // Logged-out users never trigger a request, so the map keeps its old markers.
        if (mUserLoginBiz.detectUserLoginStatus()) {
            switch (itemType) {
                case 1:
                    mPresenter.getAucMapData(String.valueOf(zoomLevel), "", "", String.valueOf(leftLng)
                        , String.valueOf(leftLat), String.valueOf(rightLng)
                        , String.valueOf(rightLat), mUserLoginBiz.readUserInfo().getId());
                    break;
                case 2:
                    mPresenter.getAucMapData(String.valueOf(zoomLevel), "", selectItem, String.valueOf(leftLng)
                        , String.valueOf(leftLat), String.valueOf(rightLng)
                        , String.valueOf(rightLat), mUserLoginBiz.readUserInfo().getId());
                    break;
                case 3:
                    // Mode 3 maps the two Chinese labels to constants in place, e.g. "担保卖" becomes
                    // "ASSURE"; other values are sent unchanged.
                    if (!StringUtils.isEmpty(selectItem)) {
                        if (selectItem.equals("担保卖")) {
                            selectItem = "ASSURE";

                        } else if (selectItem.equals("不担保卖")) {
                            selectItem = "UNASSURE";
                        }
                    }

                    mPresenter.getAucMapData(String.valueOf(zoomLevel), "", selectItem, String.valueOf(leftLng)
                        , String.valueOf(leftLat), String.valueOf(rightLng)
                        , String.valueOf(rightLat), mUserLoginBiz.readUserInfo().getId());
                    break;
            }
        }

    }

    /**
     * Redraws the markers for one response: the old ones are removed and cleared, then one marker
     * is added for each bean whose name is not empty.
     */
    public void addOverlay(List<AuctionMapListBean> beanList) {
        if (markerList == null) {
            markerList = new ArrayList<>();

        } else {
            // Markers are removed from the map as well as from the list; clearing the list alone
            // would leave them drawn.
            if (markerList.size() > 0) {
                for (Marker marker : markerList) {
                    marker.remove();
                }
            }
        }

        markerList.clear();

        for (AuctionMapListBean bean : beanList) {
            // Coordinates come as strings and are parsed here; a non-numeric value throws
            // NumberFormatException and stops the loop.
            LatLng latLng = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));

            BitmapDescriptor bitmapDescriptor = null;

            // Beans with an empty name get no marker at all.
            if (!StringUtils.isEmpty(bean.getName())) {
                switch (bean.getName()) {
                    case "稻谷":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_sd);
                        break;
                    case "小麦":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_xm);
                        break;
                    case "玉米":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_ym);
                        break;
                    case "棉花":
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_mh);
                        break;
                    // Unknown crop names use the same icon as "稻谷".
                    default:
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_sd);
                        break;
                }

                if (bitmapDescriptor != null) {
                    MarkerOptions option = new MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptor);
                    Marker marker = (Marker) mBaiduMap.addOverlay(option);

                    Bundle bundle = new Bundle();
                    bundle.putParcelable(MARKER_DATA, bean);
                    // Attaching the bean lets onMarkerClick open its info dialog.
                    marker.setExtraInfo(bundle);

                    markerList.add(marker);
                }
            }
        }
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
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getUnitSuc(List<String> unitsData) {
    }

    @Override
    public void getAuctionListSuc(AuctionListBean auctionListBean) {

    }

    @Override
    public void getAuctionMapSuc(AuctionMapBean auctionMapBean) {
        // Markers are redrawn first, then the host gets the total count from the response.
        addOverlay(auctionMapBean.getRows());

        if (mCallbackListener != null) {
            mCallbackListener.onBackSum(auctionMapBean.getTotal());
        }
    }

    @Override
    public void getAuctionCancel(String message) {

    }

    @Override
    public void getAuctionDelete(String message) {

    }

    @Override
    public void getAuctionGoodNameSuc(List<String> goodsData) {

    }

    @Override
    public void getAuctionDetails(AuctionDetailsBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {
        showShortToast("关联成功");
        // Marks the cached login bean as related, saves it, then opens the want-auction screen.
        mloginBean.setIsRelate("YES");
        UserLoginBiz.getInstance(mContext).updataSuccess(mloginBean);
        startActivity(getActivity(), WantAuctionActivity.class);
    }

    /**
     * Host callbacks: updateCitys gets each new centre (from a fix, a map move or "back to
     * origin"), and onBackSum gets the total from each map response.
     */
    public interface CallbackListener {
        void updateCitys(LatLng latLng);
        void onBackSum(String totalNum);
    }

    public void setOnCallbackListener(CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Saves the centre under the same keys that are read in onResume, onHiddenChanged and the
     * location callback.
     */
    private void recordMapCenter(LatLng latLng) {
        if (latLng == null)
            return;
        SpUtil2.init(getActivity()).commit("home_auction_lng", String.valueOf(latLng.longitude));
        SpUtil2.init(getActivity()).commit("home_auction_lat", String.valueOf(latLng.latitude));
    }

    private UserLoginBiz mUserLoginBiz;
    private LoginBean mloginBean;
    private String tubaHost, tubaName, tubaId;

    @OnClick({R.id.frg_auction_back_origin, R.id.frg_auction_want, R.id.frg_auction_task_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_auction_want:
                UserLoginBiz.getInstance(getActivity()).readUserInfo();
                // Login is checked before opening the want-auction screen; logged-out users go to
                // login.
                if (!(UserLoginBiz.getInstance(mContext).detectUserLoginStatus())) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                startActivity(getActivity(), WantAuctionActivity.class);
                break;
            case R.id.frg_auction_task_manage:
                startActivity(getActivity(), TaskManageActivity.class);
                break;
            case R.id.frg_auction_back_origin:

                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(myLatLng);
                }

                // Before the first location fix myLatLng is null, so recordMapCenter and
                // gotoCentreMarker return without effect.
                recordMapCenter(myLatLng);
                gotoCentreMarker(myLatLng);
                break;
        }
    }

    GLTuBaPromptDialog glTuBaPromptDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 3 with RESULT_OK (-1) and a returned Intent.
        if (-1 == resultCode && 3 == requestCode && data != null) {
            tubaName = data.getStringExtra("tubaName");
            tubaHost = data.getStringExtra("tubaHost");
            tubaId = data.getStringExtra("tubaId");
            // Label built as "(host)name", e.g. host "A" and name "B" give "(A)B".
            glTuBaPromptDialog.setTubaName("(" + tubaHost + ")" + tubaName);
        }
    }
}
