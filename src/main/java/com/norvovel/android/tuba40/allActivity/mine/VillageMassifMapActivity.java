/*
 * Shows the village's plots on a Baidu map. Once the permissions under request code 1 are granted,
 * initBaiduMap sets up the map, takes one location fix, centres on a saved or fresh point and
 * draws two fixed polygons. The centre is saved as strings under home_auction_lat and
 * home_auction_lng when a map movement finishes or the back-to-origin button is pressed, and
 * onResume centres on that saved point again. After each movement the screen corners are turned
 * into coordinates in the four bound fields. Until then mMapView and mBaiduMap are null, which the
 * lifecycle methods and gotoCentreMarker check.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VillageMassifMapActivity extends BaseActivity implements FcPermissionsCallbacks, BaiduMap.OnMapStatusChangeListener{

    private BaiduMap mBaiduMap;
    private MapView mMapView;
    /**
     * Moved to each new centre by gotoCentreMarker when set; a null value is skipped there.
     */
    private Circle markerFG;
    private Marker markerMy;
    private static final String MARKER_DATA = "marker_data";
    private LatLng myLatLng;
    // 当前地图级别
    private int zoomLevel = 16;
    /**
     * Top-right (right) and bottom-left (left) corners of the visible map, filled by
     * getLeftRightLngLat.
     */
    private double rightLat;
    private double rightLng;
    private double leftLat;
    private double leftLng;
    private LocationUtil mLocationUtil;
    private List<Marker> markerList;

    @OnClick({R.id.frg_auction_back_origin})
    public void onViewClicked(View view) {
        // Saves the located point as the centre, then moves the map back to it; before the first
        // fix myLatLng is null and both calls return without effect.
        switch (view.getId()) {
            case R.id.frg_auction_back_origin:
                recordMapCenter(myLatLng);
                gotoCentreMarker(myLatLng);
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_village_massif_map;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("本村地块");
        initPermissionChecker();
    }

    private void initPermissionChecker() {
        // Request code 1 is the only code onPermissionsGranted acts on, so map setup depends on
        // this request.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                1, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void initPermissionMkf() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 33,
                android.Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            initBaiduMap();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denials go to FcPermissions, which prompts with settings and cancel buttons for
        // permissions that can no longer be asked for.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(mContext, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must reach FcPermissions, which turns it into the granted or denied callbacks
        // above.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initBaiduMap() {
        mMapView = (MapView) findViewById(R.id.frg_auction_mapview);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Indexes shift after the first removal, so the second call removes the child that was at
        // index 3 before.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Registered so finished movements save the centre and refresh the bounds through
        // onMapStatusChangeFinish.
        mBaiduMap.setOnMapStatusChangeListener(this);
        mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                if (mLocationUtil != null) {
                    // Stopping after the first fix makes the lookup one-shot.
                    mLocationUtil.stopLocation();
                }
                // Seeds the saved centre from this fix only when both keys are empty, so a centre
                // saved earlier is kept.
                if (StringUtils.isEmpty(SpUtil2.init(mContext).readString("home_auction_lng")) && StringUtils.isEmpty(SpUtil2.init(mContext).readString("home_auction_lat"))) {
                    SpUtil2.init(mContext).commit("home_auction_lng", location.getLongitude() + "");
                    SpUtil2.init(mContext).commit("home_auction_lat", location.getLatitude() + "");
                }
                // Runs the corner computation 800 ms later, after the rest of this callback,
                // including the recentring, has run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getLeftRightLngLat();
                    }
                }, 800);

                // After the seeding above, this branch is taken only when exactly one key is
                // empty; otherwise the saved strings win over the fix, e.g. saved "28.62" and
                // "115.93" give myLatLng (28.62, 115.93) wherever the device is.
                if (StringUtils.isEmpty(SpUtil2.init(mContext).readString("home_auction_lng")) || StringUtils.isEmpty(SpUtil2.init(mContext).readString("home_auction_lat"))) {
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    myLatLng = new LatLng(Double.parseDouble(SpUtil2.init(mContext).readString("home_auction_lat")),
                            Double.parseDouble(SpUtil2.init(mContext).readString("home_auction_lng")));
                }

                gotoCentreMarker(myLatLng);

                // Both polygons use fixed coordinates of three points each; the first has a red
                // outline of width 3, the second an outline matching its fill.
                List<LatLng> pts = new ArrayList<>();
                pts.add(new LatLng(28.623719,115.935501 ));
                pts.add(new LatLng(28.622704,115.937262 ));
                pts.add(new LatLng(28.622514,115.934531 ));

                OverlayOptions ooPolygon = new PolygonOptions().points(pts)
                        .fillColor(getResources().getColor(R.color.color_FFCC38)).stroke(new Stroke(3, getResources().getColor(R.color.red)));
                mBaiduMap.addOverlay(ooPolygon);

                List<LatLng> pts2 = new ArrayList<>();
                pts2.add(new LatLng(28.623307,115.937226 ));
                pts2.add(new LatLng(28.62161,115.935591 ));
                pts2.add(new LatLng(28.621599,115.937309 ));

                OverlayOptions ooPolygon2 = new PolygonOptions().points(pts2)
                        .fillColor(getResources().getColor(R.color.color_FFCC38)).stroke(new Stroke(3, getResources().getColor(R.color.color_FFCC38)));
                mBaiduMap.addOverlay(ooPolygon2);
            }
            @Override
            public void onError() {
                showShortToast("定位失败");
            }
        });
        if (mLocationUtil != null) {
            mLocationUtil.startLocation();
        }
    }

    /**
     * 获取地图右上角和左下角的经纬度
     */
    private void getLeftRightLngLat() {
        if (mMapView != null) {
            // Screen point (width, 0) is the top-right corner and (0, height) the bottom-left,
            // converted through the map projection.
            Point point1 = new Point();
            point1.x = mMapView.getMeasuredWidth();
            point1.y = 0;
            Point point2 = new Point();
            point2.x = 0;
            point2.y = mMapView.getMeasuredHeight();
            if (mBaiduMap.getProjection() != null) {
                LatLng latLng1 = mBaiduMap.getProjection().fromScreenLocation(point1);
                LatLng latLng2 = mBaiduMap.getProjection().fromScreenLocation(point2);
                rightLat = latLng1.latitude;
                rightLng = latLng1.longitude;
                leftLat = latLng2.latitude;
                leftLng = latLng2.longitude;
                Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            } else {
                // Without a projection, the corners are the centre's E6 coordinates shifted by
                // half the southwest status-limit values each way, then divided by 1e6.
                MapStatus mMapStatus = mMapView.getMap().getMapStatus();
                double weidu = mMapView.getMap().getMapStatusLimit().southwest.latitude;
                double jingdu = mMapView.getMap().getMapStatusLimit().southwest.longitude;
                GeoPoint geoPoint1 = new GeoPoint(mMapStatus.target.latitudeE6 - weidu / 2, mMapStatus.target.longitudeE6 + jingdu / 2);
                GeoPoint geoPoint2 = new GeoPoint(mMapStatus.target.latitudeE6 + weidu / 2, mMapStatus.target.longitudeE6 - jingdu / 2);
                rightLat = geoPoint1.getLatitudeE6() / 1e6;
                rightLng = geoPoint1.getLongitudeE6() / 1e6;
                leftLat = geoPoint2.getLatitudeE6() / 1e6;
                leftLng = geoPoint2.getLongitudeE6() / 1e6;
                Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            }

        }
    }

    private void gotoCentreMarker(LatLng latLng){
        // Returns before the map is set up or before a point is known.
        if (latLng == null || mBaiduMap == null)
            return;
        if (markerFG != null) {
            markerFG.setCenter(latLng);
        }
        if (markerMy != null) {
            markerMy.setPosition(latLng);
        }

        // Centres at once, then animates to zoom 18 with no tilt, so each call resets any zoom the
        // user chose.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18)
                .overlook(0).build()));
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("auctionOnResume", "==");
        // The saved centre is reapplied on every resume; while the map is not set up,
        // gotoCentreMarker returns early.
        String auctionLat = SpUtil2.init(mContext).readString("home_auction_lat");
        String auctionLng = SpUtil2.init(mContext).readString("home_auction_lng");
        if (!StringUtils.isEmpty(auctionLat) && !StringUtils.isEmpty(auctionLng)) {
            // The strings parse back because they were written from doubles with String.valueOf or
            // string concatenation.
            gotoCentreMarker(new LatLng(Double.parseDouble(auctionLat), Double.parseDouble(auctionLng)));
        }

        if (mMapView != null) {
            mMapView.onResume();
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            // Hidden while paused and shown again in onResume.
            mMapView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
            // Nulled so a late fix reaching the check in onSuccess no longer calls stopLocation.
            mLocationUtil = null;
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        recordMapCenter(status.target);
        zoomLevel = (int) status.zoom;
        getLeftRightLngLat();
    }

    private void recordMapCenter(LatLng target) {
        // 位置尚未获取时不保存
        if (target == null)
            return;
        //保存地图中心点
        SpUtil2.init(mContext).commit("home_auction_lng", String.valueOf(target.longitude));
        SpUtil2.init(mContext).commit("home_auction_lat", String.valueOf(target.latitude));
    }

}
