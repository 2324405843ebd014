/*
 * Shows a Baidu map of nearby service providers for self-booking. On creation it asks for location
 * permissions, takes one location fix, stores it in shared preferences, then centres the map there
 * and marks it with a circle and a red pin. Each time a pan or zoom finishes, the visible corners
 * are turned into coordinates and sent to the presenter with the zoom level and the chosen service
 * name. The presenter's success callback replaces every provider marker. Tapping a provider marker
 * opens a dialog for the bean kept in its extra info, and the origin button recentres on the
 * stored own position.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryBean;
import com.norvovel.android.tuba40.selfbooking.bean.ListBusyInquiryListBean;
import com.norvovel.android.tuba40.selfbooking.bean.QueryMapServicerBean;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.SelfBookMapDialog;

import java.util.ArrayList;
import java.util.List;


/**
 * Acts as the presenter's view, receiving map query results through getQueryMapServicerSuccess and
 * getQueryMapServicerFail, and as the permission callback target.
 */
public class SelfBookMapFragment extends BaseFragment<SelfBookingPresenter> implements FcPermissionsCallbacks, SelfBookingView {

    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationUtil mLocationUtil;
    /**
     * Bound to the thread that creates the fragment; it delays the post-location work, and
     * onDestroy drops any pending run.
     */
    private final Handler mHandler = new Handler();

    /**
     * Null until the delayed location callback runs, so the origin button does nothing before the
     * first fix.
     */
    private LatLng mMyLatLng;

    private BDLocation mBDLocation;

    private Overlay markerFG;
    private Overlay markerMy;

    /**
     * Starts at 16, the same level gotoCentreMarker animates to, and is later truncated from the
     * float map zoom, e.g. 15.7 becomes 15.
     */
    private int zoomLevel = 16;
    /**
     * The right pair is the top-right screen corner and the left pair the bottom-left one; all
     * four stay 0.0 until getLeftRightLngLat first runs.
     */
    private double rightLat;
    private double rightLng;
    private double leftLat;
    private double leftLng;

    /**
     * Filled from the "selfBookingItem" argument, which leaves it null when the key is absent;
     * requestSelfBookMap sends this field, not its parameter.
     */
    private String self_booking_item = "";// 选择的服务项目名称

    /**
     * Acts as "no filter": requestSelfBookMap swaps it for an empty name.
     */
    private final String ALL_SERVICE = "全部服务";

    /**
     * Created at the end of initLocation; addOverlay removes and clears these before adding a new
     * batch.
     */
    private List<Marker> mMarkers;//定位的所以标记marker

    public SelfBookMapFragment() {
    }

    /**
     * Wired through SelfBookMapFragment_ViewBinding; recentres only once a fix has set mMyLatLng.
     */
    @OnClick(R.id.frg_self_map_origin)
    public void onClick(View view) {
        if (view.getId() == R.id.frg_self_map_origin) {
            if (mMyLatLng == null)
                return;
            gotoCentreMarker(mMyLatLng);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelfBookingPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_selfbook_map;
    }

    @Override
    protected void initView() {
        // Arguments are read first so the service name is set before any map request can fire.
        Bundle bundle = getArguments();
        if (bundle != null) {
            self_booking_item = bundle.getString("selfBookingItem");
        }
        // Location starts right after the permission request, without waiting for its result.
        requestPermission();
        initLocation();
    }

    private void initLocation() {
        mMapView = rootView.findViewById(R.id.toreserve_mMapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 移除地图默认子控件并隐藏缩放控件
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        //禁止地图旋转
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Only the finish callback does work, so a drag or pinch sends one request when the motion
        // ends, not one per frame.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                zoomLevel = (int) mapStatus.zoom;//缩放级别
                // Bounds must be refreshed before the request so it describes the area now on
                // screen.
                getLeftRightLngLat();
                requestSelfBookMap(self_booking_item);
            }
        });

        mLocationUtil = new LocationUtil(getActivity(), 2000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Stopped after the first success so only one fix drives the map and the stored
                // preferences.
                mLocationUtil.stopLocation();
                // 保存定位信息
                SpUtil2.init(getActivity()).commit("self_book_province", location.getProvince().replace("省", ""));
                SpUtil2.init(getActivity()).commit("self_book__city", location.getCity());
                SpUtil2.init(getActivity()).commit("self_book_district", location.getDistrict());
                SpUtil2.init(getActivity()).commit("self_book__lng", location.getLongitude() + "");
                SpUtil2.init(getActivity()).commit("self_book__lat", location.getLatitude() + "");

                // After 800 ms the corners are read and the data request and own-position markers
                // follow on the handler's thread.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLeftRightLngLat();
                        locationSuccess(location);
                    }
                }, 800);
                mBDLocation = location.getLocation();
            }

            @Override
            public void onError() {
                LogUtil.eSuper("定位失败");
            }
        });
        mLocationUtil.startLocation();

        // The own pin and circle carry no extra info, so returning false leaves their taps to the
        // map's default handling; provider markers carry the bean addOverlay stored.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                if (bundle == null)
                    return false;
                QueryMapServicerBean queryMapServicerBean = bundle.getParcelable("SelfBookMapBean");
                SelfBookMapDialog selfBookMapDialog = new SelfBookMapDialog(getActivity(), queryMapServicerBean);
                selfBookMapDialog.show();
                return true;
            }
        });
        mMarkers = new ArrayList<>();
    }

    /**
     * 定位成功后请求数据并标记我的位置
     *
     * @param location 定位结果
     */
    private void locationSuccess(TBLocation location) {
        // Requests data for the current corners first, then places the own position.
        requestSelfBookMap(self_booking_item);
        // The preferences were just written in onSuccess, so the stored strings normally win; the
        // fix's own fields serve when either is empty.
        if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("self_book__lat")) && !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("self_book__lng"))) {
            mMyLatLng = new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("self_book__lat")), Double.parseDouble(SpUtil2.init(getActivity()).readString("self_book__lng")));
        } else {
            mMyLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }

        // 移动中心点
        gotoCentreMarker(mMyLatLng);

        // 自动标记范围
        markerFG = mBaiduMap.addOverlay(new CircleOptions().center(mMyLatLng).radius(50).fillColor(0X600098D6).stroke(new Stroke(2, 0X000098D6)));
        // 标记我的位置自己的位置
        markerMy = mBaiduMap.addOverlay(new MarkerOptions()
                .position(mMyLatLng)//点标记的坐标位置，必须设置
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_red)));
    }

    /**
     * Jumps to the point at once, then animates to zoom 16 with no tilt; when that finishes, the
     * status listener sends a new query for the new area.
     */
    private void gotoCentreMarker(LatLng center) {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
        // 恢复默认缩放级别和俯视角
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(16).overlook(0).build()));
    }

    private void requestSelfBookMap(String name) {
        // Clears the field itself, so this and every later request sends an empty name; e.g. name
        // "全部服务" gives name "" in the request.
        if (ALL_SERVICE.equals(name)) {
            self_booking_item = "";
        }
        Log.e("请求网络==", "&zoomLevel=" + String.valueOf(zoomLevel) +
                "&leftLng=" + String.valueOf(leftLng) +
                "&leftLat=" + String.valueOf(leftLat) +
                "&rightLng=" + String.valueOf(rightLng) +
                "&rightLat=" + String.valueOf(rightLat) +
                "&name=" + self_booking_item + "&date=");

        // Zoom and corners go as strings, the date as empty; the reply arrives in
        // getQueryMapServicerSuccess or getQueryMapServicerFail.
        mPresenter.getQueryMapServicerData(String.valueOf(zoomLevel), String.valueOf(leftLng), String.valueOf(leftLat), String.valueOf(rightLng), String.valueOf(rightLat), self_booking_item, "");
    }

    private void getLeftRightLngLat() {
        // With a projection, screen pixels map straight to coordinates: on a 1080x1920 view,
        // (1080, 0) gives the right pair and (0, 1920) the left pair.
        if (mBaiduMap.getProjection() != null) {
            Point pRight = new Point();
            pRight.x = mMapView.getMeasuredWidth();
            pRight.y = 0;

            Point pLeft = new Point();
            pLeft.x = 0;
            pLeft.y = mMapView.getMeasuredHeight();

            LatLng latlng1 = mBaiduMap.getProjection().fromScreenLocation(pRight);
            LatLng latlng2 = mBaiduMap.getProjection().fromScreenLocation(pLeft);

            rightLat = latlng1.latitude;
            rightLng = latlng1.longitude;
            leftLat = latlng2.latitude;
            leftLng = latlng2.longitude;

            Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
        } else {
            // Without a projection, the target in E6 units is offset by half of the status limit's
            // southwest latitude and northeast longitude, and the results are divided by 1E6 back
            // to degrees.
            MapStatus mMapStatus = mMapView.getMap().getMapStatus();
            double latBase = mMapView.getMap().getMapStatusLimit().southwest.latitude;
            double lngBase = mMapView.getMap().getMapStatusLimit().northeast.longitude;

            latBase = latBase / 2;
            lngBase = lngBase / 2;
            GeoPoint p1 = new GeoPoint(mMapStatus.target.latitudeE6 - latBase, mMapStatus.target.longitudeE6 + lngBase);
            GeoPoint p2 = new GeoPoint(mMapStatus.target.latitudeE6 + latBase, mMapStatus.target.longitudeE6 - lngBase);

            rightLat = p1.getLatitudeE6() / 1E6;
            rightLng = p1.getLongitudeE6() / 1E6;
            leftLat = p2.getLatitudeE6() / 1E6;
            leftLng = p2.getLongitudeE6() / 1E6;
            Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Request code 1 covers location, storage and phone permissions in one prompt.
        FcPermissions.requestPermissions(getActivity(), getString(R.string.receive_fc),
                1, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CALL_PHONE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, list);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        if (mMapView != null) {
            mMapView.onResume();
            mMapView.setVisibility(View.VISIBLE);
        }
        String lat = SpUtil2.init(getActivity()).readString("self_book__lat");
        String lng = SpUtil2.init(getActivity()).readString("self_book__lng");

        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 800 ms runnable so locationSuccess cannot touch the map after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        mLocationUtil.destroy();
    }

    @Override
    public void getListBusyInquirySuccess(ListBusyInquiryBean bean) {

    }

    @Override
    public void getListBusyInquiryFail(String errorMsg) {

    }

    @Override
    public void getListBusyInquiryListSuccess(ListBusyInquiryListBean listBean) {

    }

    @Override
    public void getListBusyInquiryListFail(String errorMsg) {

    }

    @Override
    public void getQueryMapServicerSuccess(List<QueryMapServicerBean> data) {
        Log.e("size==", data.size() + "");
        addOverlay(data);
    }

    @Override
    public void getQueryMapServicerFail(String errorMsg) {
        // A failed query only shows a toast; the markers already on the map stay.
        ToastUitl.showShort(getActivity(), errorMsg);
    }

    /**
     * Replaces all provider markers with one per bean whose first service item picks the icon:
     * type "MACHINE" with a name containing "收割" gets the harvester, one containing "耕地" the
     * plough, any other machine the plane, and any non-machine type the farmer icon. Beans without
     * service items get no marker. Latitude and longitude come as strings and are parsed to
     * doubles.
     */
    public void addOverlay(List<QueryMapServicerBean> data) {
        BitmapDescriptor bitmapDescriptor = null;
        Marker marker;
        if (mMarkers != null && mMarkers.size() > 0) {
            int size = mMarkers.size();
            for (int i = 0; i < size; i++) {
                mMarkers.get(i).remove();
            }
        }
        // Runs unconditionally, so an empty result leaves the map with no provider markers.
        mMarkers.clear();
        for (QueryMapServicerBean bean : data) {
            if (bean.getServiceItems() == null || bean.getServiceItems().size() <= 0) {
                continue;
            }
            String serviceName = bean.getServiceItems().get(0).getName();
            if ("MACHINE".equals(bean.getServiceItems().get(0).getServiceType())) {
                if (serviceName.contains("收割")) {//收割机
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_harvester);
                } else if (serviceName.contains("耕地")) {//拖拉机
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_plough);
                } else {//无人机
                    bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_plane);
                }
            } else {//非农机服务
                bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.marker_farmers);
            }
            if (bitmapDescriptor == null) {
                continue;
            }
            //添加
            LatLng point = new LatLng(Double.parseDouble(bean.getLat()), Double.parseDouble(bean.getLng()));
            MarkerOptions options = new MarkerOptions().position(point).icon(bitmapDescriptor);
            // The descriptor stays set from earlier beans, and each marker is registered before
            // its extra info is attached.
            marker = (Marker) mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            // Stored under the same key the marker click listener reads back.
            bundle.putParcelable("SelfBookMapBean", bean);
            marker.setExtraInfo(bundle);
            mMarkers.add(marker);
        }
    }

    /**
     * 将view绘制成bitmap
     */
    private Bitmap getViewBitmap(View v) {
        v.setDrawingCacheEnabled(true);
        // UNSPECIFIED specs let the view take its preferred size, and laying it out at that size
        // lets a view that is not attached be drawn.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.buildDrawingCache();
        // Copies the drawing cache into a new Bitmap, which is what this method returns.
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        return bmp;
    }

    public void showErrorTip(String msg) {

    }

    public void showLoading(String msg){

    }

    public void stopLoading(){

    }

}
