/*
 * Shows emergency-dispatch demands as markers on a Baidu map and reloads them whenever the visible
 * window or the filters change. initView asks for location and storage permissions, and only a
 * grant with request code 1 builds the map in initBaiduMap and starts a one-shot location. The
 * first fix centres the map, draws the position overlays and, 800 ms later, reads the window
 * corners and calls the presenter, whose getEmergencyMapSuccess replaces every marker through
 * addOverlay. After that, each finished pan or zoom saves the centre under the
 * home_emergency_lat/lng preferences, refreshes zoomLevel and the corners, and requests again,
 * while EventBus events re-request with the current state. The host hears the result total and the
 * current centre through CallbackListener.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.emergency.EmergencyReleaseActivity;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyListBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.emergency.dialog.EmergencyDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.EmergencySelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 紧急调度地图
 */

public class EmergencyMapFragment extends BaseFragment<EmergencyMapPresenter> implements EmergencyMapView, FcPermissionsCallbacks, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Bundle key that addOverlay uses to attach each demand bean to its marker and that
     * onMarkerClick uses to read it back.
     */
    private static final String MARKER_DATA = "marker_data";

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * Centre chosen after the first location fix; it stays null until then, so back-to-origin
     * passes null to updateCitys while recordMapCenter and gotoCentreMarker return early.
     */
    private LatLng myLatLng;
    /**
     * The position marker and its circle are drawn once per location success and kept here so
     * gotoCentreMarker can move them instead of redrawing them.
     */
    private Marker markerMy;
    private Circle markerFG;
    /**
     * Markers drawn by the last addOverlay call, kept so the next result can remove them before
     * drawing new ones.
     */
    private List<Marker> markerList;
    private UserLoginBiz mUserLoginBiz;
    private LocationUtil mLocationUtil;

    /**
     * Window corners sent to the server: left* is the bottom-left corner and right* the top-right,
     * set by getLeftRightLngLat; they start at 0.0, so a request made before the first computation
     * sends zeros.
     */
    private double rightLng, rightLat, leftLng, leftLat;
    private int itemType = 1;
    /**
     * Filters sent with every request; initView sets them from the serviceType/serviceItem
     * arguments and EmergencySelectOptionsEventBean replaces them, and a missing argument key
     * leaves null here.
     */
    private String selectType = "";
    private String selectItem = "";
    /**
     * Integer zoom sent with each request; onMapStatusChangeFinish truncates MapStatus.zoom into
     * it, e.g. 15.7 becomes 15.
     */
    private int zoomLevel = 16;
    private CallbackListener mCallbackListener;

    /**
     * Back-to-origin returns to the location-derived centre, and both the saved point and the host
     * are updated before the camera moves; releasing requires a login but task management does
     * not.
     */
    @OnClick({R.id.frg_emergency_back_origin, R.id.frg_emergency_want, R.id.frg_emergency_task_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_emergency_back_origin://定位至原点
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(myLatLng);
                }
                // Saving the point here means a later onResume or unhide recentres on it, not on
                // wherever the user had panned.
                recordMapCenter(myLatLng);

                gotoCentreMarker(myLatLng);
                break;
            case R.id.frg_emergency_want:
                // The return, not a break, keeps the release screen from opening on top of the
                // login screen for a logged-out user.
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                startActivity(getActivity(), EmergencyReleaseActivity.class);
                break;
            case R.id.frg_emergency_task_manage:
                startActivity(getActivity(), TaskManageActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroyView; initView registers again when
        // the view is recreated without a new onCreate.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmergencySelectOptionsEventBean eventBean) {
        selectType = eventBean.getSelectType();
        selectItem = eventBean.getSelectItem();
        requestNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
        String flag = orderPayEvent.getFlag();
        // Only a payment that released an emergency demand refreshes the map; any other flag is
        // ignored.
        if ("pay_release_emergency".equals(flag)) {
            requestNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent mapListRefreshEvent) {
        // Only the emergency map-and-list event triggers a reload; other values fall through with
        // no effect.
        switch (mapListRefreshEvent.getEvent()) {
            case MapListRefreshEvent.MAP_AND_LIST_EMERGENCY:
                requestNet();
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new EmergencyMapPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fr_emergency_map;
    }

    @Override
    protected void initView() {
        // onCreate has usually registered already, and EventBus throws if the same subscriber
        // registers twice, so this only registers again after onDestroyView unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            selectType = arguments.getString("serviceType");
            selectItem = arguments.getString("serviceItem");
        }
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        // The map is created only after this permission request is granted, so mMapView and
        // mBaiduMap stay null until then and their null checks elsewhere matter.
        initPermissionChecker();
    }

    private void requestNet() {//获取地图marker  zoom, serviceType , serviceItem
        // Every number goes as a string in the order zoom, filters, bottom-left lng/lat, then
        // top-right lng/lat, which is the order EmergencyMapModel forwards to the API.
        mPresenter.getEmergencyMap(String.valueOf(zoomLevel), selectType, selectItem, String.valueOf(leftLng), String.valueOf(leftLat), String.valueOf(rightLng), String.valueOf(rightLat));
    }

    private void initPermissionChecker() {
        // Request code 1 is the code onPermissionsGranted checks before building the map; without
        // this grant no map and no markers appear.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                1, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initPermissionMkf() {
        // Request code 33 for audio is handled in onPermissionsGranted as a no-op.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                33, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 1:
                // Each grant with code 1 builds the map and starts a new location request.
                initBaiduMap();
                break;
            case 33:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, list);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to FcPermissions along with this fragment as the callbacks
        // object, which is how onPermissionsGranted and onPermissionsDenied are reached.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initBaiduMap() {

        // rootView is the inflated fr_emergency_map layout, so this needs to run after the view
        // exists.
        mMapView = (TextureMapView) rootView.findViewById(R.id.frg_emergency_mapview);
        mBaiduMap = mMapView.getMap();

        // In the calls below, removeViewAt(1) runs first and shifts later children down one index,
        // so the later removeViewAt(2) takes out the child that was at index 3 before either call.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //去除缩放控件
        mMapView.removeViewAt(1);
        //去除比例尺控件
        mMapView.removeViewAt(2);
        //隐藏百度地图自带的 +  -  缩放控件（实际调用时仍然有效）
        mMapView.showZoomControls(false);
        //禁止手势俯视地图
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        //禁止手势旋转地图 不可旋转地图的倾斜角度
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        //找出缩放时的比例尺数值
        mBaiduMap.setOnMapStatusChangeListener(this);
        //覆盖物点击事件
        mBaiduMap.setOnMarkerClickListener(this);

        // The listener stops location on its first success, so each startLocation yields one fix
        // and one set of position overlays.
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(new LatLng(tbLocation.getLatitude(), tbLocation.getLongitude()));
                }

                // The fix is saved as the home point only when both lng and lat are unset, and the
                // province loses a trailing 省; once any point is saved, later fixes do not
                // overwrite it.
                if (StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_emergency_lng")) && StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_emergency_lat"))) {
                    SpUtil2.init(getActivity()).commit("home_emergency_province", tbLocation.getProvince().replace("省", ""));
                    SpUtil2.init(getActivity()).commit("home_emergency_city", tbLocation.getCity());
                    SpUtil2.init(getActivity()).commit("home_emergency_district", tbLocation.getDistrict());
                    SpUtil2.init(getActivity()).commit("home_emergency_lng", tbLocation.getLongitude() + "");
                    SpUtil2.init(getActivity()).commit("home_emergency_lat", tbLocation.getLatitude() + "");
                }
                // The corners and the first request run 800 ms after the recentring issued below
                // in this callback, so they are read after that call rather than from the map as
                // it stood during the fix.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLeftRightLngLat();
                        requestNet();
                    }
                }, 800);

                // A saved centre wins over the fix, so after the first run the map opens on the
                // last recorded centre, not the device position; the else branch runs only when
                // nothing could be saved above.
                if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_emergency_lng")) && !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_emergency_lat"))) {
                    myLatLng = new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_emergency_lat")), Double.parseDouble(SpUtil2.init(getActivity()).readString("home_emergency_lng")));
                } else {
                    myLatLng = new LatLng(tbLocation.getLatitude(), tbLocation.getLongitude());
                }
                // This runs before the overlays below exist, so it moves only the camera; the
                // circle and marker are then created directly at myLatLng.
                gotoCentreMarker(myLatLng);
                //自定义当前定位设备
                markerFG = (Circle) mBaiduMap.addOverlay(new CircleOptions()
                        .center(myLatLng)       //圆心位置
                        .radius(50)             //半径
                        .fillColor(0x600098D6)
                        .stroke(new Stroke(2, 0x98D6)));//边框宽度和编号颜色
                // This marker gets no extra info, which is how onMarkerClick tells it apart from
                // demand markers.
                markerMy = (Marker) mBaiduMap.addOverlay(new MarkerOptions().position(myLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_my_address)));
            }

            @Override
            public void onError() {
                // No request is made on failure, so no markers load until the user moves the map.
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
        if (hidden) {
            if (mMapView != null) {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
        } else {
            if (mMapView != null) {
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            }
            String myLat = SpUtil2.init(getActivity()).readString("home_emergency_lat");
            String myLng = SpUtil2.init(getActivity()).readString("home_emergency_lng");
            // Both coordinates must be present; they were written by String.valueOf or string
            // concatenation of a double, so parseDouble reads them back.
            if (!StringUtils.isEmpty(myLat) && !StringUtils.isEmpty(myLng)) {
                LatLng latLng2 = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLng));
                gotoCentreMarker(latLng2);
            }
        }
    }

    /**
     * 获取地图四周的经纬度
     */
    private void getLeftRightLngLat() {
        // Before the map exists this does nothing, and the corners keep their previous values.
        if (mMapView != null) {
            // Screen y grows downward, so the top-right corner is (width, 0) and the bottom-left
            // is (0, height); a 1080x1600 view gives (1080, 0) and (0, 1600).
            Point rightTopPoint = new Point();
            rightTopPoint.x = mMapView.getMeasuredWidth();//获取地图宽度
            rightTopPoint.y = 0;
            Point leftBottomPoint = new Point();
            leftBottomPoint.x = 0;
            leftBottomPoint.y = mMapView.getMeasuredHeight();//获取地图高度

            if (mBaiduMap.getProjection() != null) {
                LatLng rightTopLatLng = mBaiduMap.getProjection().fromScreenLocation(rightTopPoint);
                LatLng leftBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(leftBottomPoint);
                rightLat = rightTopLatLng.latitude;
                rightLng = rightTopLatLng.longitude;
                leftLat = leftBottomLatLng.latitude;
                leftLng = leftBottomLatLng.longitude;
                Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            } else {
                MapStatus mapStatus = mMapView.getMap().getMapStatus();
                double latitude = mMapView.getMap().getMapStatusLimit().southwest.latitude;
                double longitude = mMapView.getMap().getMapStatusLimit().southwest.longitude;

                GeoPoint geoPoint = new GeoPoint(mapStatus.target.latitudeE6 - (latitude / 2),
                        mapStatus.target.longitudeE6 + (longitude / 2));
                GeoPoint geoPoint2 = new GeoPoint(mapStatus.target.latitudeE6 + (latitude / 2),
                        mapStatus.target.longitudeE6 - (longitude / 2));
                rightLat = geoPoint.getLatitudeE6() / 1e6;//纬度
                rightLng = geoPoint.getLongitudeE6() / 1e6;//经度
                leftLat = geoPoint2.getLatitudeE6() / 1e6;//纬度
                leftLng = geoPoint2.getLongitudeE6() / 1e6;//经度
                Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            }
        }
    }

    /**
     * Does nothing when there is no point or the map is not built yet; otherwise it moves the
     * position overlays, jumps the centre there and animates to zoom 11 with no tilt, whatever the
     * zoom was before.
     */
    private void gotoCentreMarker(LatLng latLng) {
        if (null == latLng || mBaiduMap == null) {
            return;
        }
        if (markerFG != null) {
            markerFG.setCenter(latLng);
        }
        if (markerMy != null) {
            markerMy.setPosition(latLng);
        }

        // The centre is set without animation first, so the following animation changes only zoom
        // and overlook.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(11).overlook(0).build()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, even before the map exists. With a saved point, gotoCentreMarker
        // is called and does nothing while mBaiduMap is null before permission is granted.
        String myLat = SpUtil2.init(getActivity()).readString("home_emergency_lat");
        String myLng = SpUtil2.init(getActivity()).readString("home_emergency_lng");
        if (!StringUtils.isEmpty(myLat) && !StringUtils.isEmpty(myLng)) {
            LatLng latLng2 = new LatLng(Double.parseDouble(myLat), Double.parseDouble(myLng));
            gotoCentreMarker(latLng2);
        }
        if (mMapView != null) {
            mMapView.onResume();
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the map view here pairs with the onResume call in onResume; the view is also
        // hidden until then.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreate or initView, so no events reach this fragment
        // while it has no view.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            // Child views are removed before the map view is destroyed.
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (mLocationUtil != null) {
            // The reference is nulled so the success listener's null check skips stopLocation once
            // the fragment view is gone.
            mLocationUtil.destroy();
            mLocationUtil = null;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {

        recordMapCenter(mapStatus.target);
        if (mCallbackListener != null) {
            mCallbackListener.updateCitys(mapStatus.target);
        }

        // The cast truncates toward zero, e.g. 16.9 becomes 16, so the server always gets a whole
        // zoom level.
        zoomLevel = (int) mapStatus.zoom;
        getLeftRightLngLat();
        requestNet();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return false;
        }
        // The bean here was stored by addOverlay under MARKER_DATA.
        MyEmergencyListBean taskListBean = extraInfo.getParcelable(MARKER_DATA);
        EmergencyDialog emergencyDialog = new EmergencyDialog(mContext, taskListBean);
        emergencyDialog.setOnClickConfirmListener(new EmergencyDialog.OnClickConfirmListener() {
            @Override
            public void onAudioUrl(String audioUrl) {
                //播放语音
                PlayRecordDialog playRecordDialog = new PlayRecordDialog(getActivity());
                playRecordDialog.setAudioUrl(audioUrl);
                playRecordDialog.show();
            }

            @Override
            public void goToChat() {
            }

            @Override
            public void onMapShowAddress(List<YangAddrsBean> addressList) {
                //跳转地图展示
                Bundle bundle = new Bundle();
                // The cast needs addressList to be an ArrayList at runtime; any other List type
                // throws ClassCastException here.
                bundle.putParcelableArrayList("address_list", (ArrayList<? extends Parcelable>) addressList);
                startActivity(getActivity(), AddressDistrActivity.class, bundle);
            }

        });
        emergencyDialog.show();
        return true;
    }

    /**
     * Replaces all demand markers with one per bean whose addrs list is non-empty and whose
     * serviceItem matches one of the eight labels in the switch, placed at the first address;
     * beans without an address or with another label get no marker.
     */
    public void addOverlay(List<MyEmergencyListBean> taskListBeans) {

        if (markerList == null) {
            markerList = new ArrayList<>();
        } else {
            if (markerList.size() > 0) {
                for (Marker marker : markerList) {
                    marker.remove();
                }
            }
        }
        // After this the list holds only the markers from this result.
        markerList.clear();

        OverlayOptions overlayOptions;
        Marker marker;

        for (MyEmergencyListBean taskListBean : taskListBeans) {
            if (taskListBean.getAddrs() != null && taskListBean.getAddrs().size() > 0) {

                // Only the first address is used, and its lat and lng strings must be numeric or
                // parseDouble throws NumberFormatException.
                LatLng latLng = new LatLng(Double.parseDouble(taskListBean.getAddrs().get(0).getLat()), Double.parseDouble(taskListBean.getAddrs().get(0).getLng()));
                if (!StringUtils.isEmpty(taskListBean.getServiceItem())) {
                    BitmapDescriptor bitmapDescriptor = null;
                    // The isEmpty check above keeps a null label out of this string switch; an
                    // unmatched label leaves bitmapDescriptor null, and no marker is added.
                    switch (taskListBean.getServiceItem()) {
                        case "小麦":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_xm);//小麦
                            break;
                        case "玉米":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_ym);//玉米
                            break;
                        case "稻谷":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_sd);//水稻
                            break;
                        case "棉花":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_auction_mh);//棉花

                            break;

                        case "人工":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_artificial_1);
                            break;
                        case "耕地":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_plough_1);
                            break;
                        case "收割":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_harvester_1);
                            break;
                        case "植保":
                            bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_plane_1);
                            break;
                    }
                    if (bitmapDescriptor != null) {
                        overlayOptions = new MarkerOptions().position(latLng)
                                .icon(bitmapDescriptor);
                        marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                        Bundle bundle = new Bundle();
                        // The whole bean travels with the marker, so a click opens its dialog
                        // without another request.
                        bundle.putParcelable(MARKER_DATA, taskListBean);
                        marker.setExtraInfo(bundle);
                        markerList.add(marker);
                    }
                }

            }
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
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getEmergencyListSuccess(MyEmergencyBean emergencyBean) {

    }

    @Override
    public void getEmergencyMapSuccess(MyEmergencyBean responseBean) {
        // Every result replaces the previous markers, and the total is passed on unchanged as a
        // string.
        addOverlay(responseBean.getRows());
        if (mCallbackListener != null) {
            mCallbackListener.onBackSum(responseBean.getTotal());
        }
    }

    /**
     * Implemented by the host: onBackSum receives the result total and updateCitys each new
     * centre, which can be null from back-to-origin before the first fix.
     */
    public interface CallbackListener {
        void onBackSum(String sum);

        void updateCitys(LatLng latLng);
    }

    /**
     * Only one listener is kept; a later call replaces it, and null turns notifications off.
     */
    public void setOnCallbackListener(CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Overwrites the saved point that onResume, onHiddenChanged and the location callback read, so
     * it tracks the last centre the camera settled on.
     */
    private void recordMapCenter(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        SpUtil2.init(getActivity()).commit("home_emergency_lng", String.valueOf(latLng.longitude));
        SpUtil2.init(getActivity()).commit("home_emergency_lat", String.valueOf(latLng.latitude));
    }
}
