/*
 * Shows a map centred on a target point with a circle of the allowed radius, tracks the device's
 * position, and lets the user take a photo only while that position lies inside the radius. Launch
 * data arrives in the bundle built by getBundle. initView reads it, draws the target and circle,
 * then starts location updates. Each update moves the user marker, redraws the line to the target
 * and turns the photo button on or off. A captured photo's path goes on to ForensicPhotoActivity,
 * and a "FORENSIC_PHOTO_SUC" event on the EventBus closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoNavActivity extends BaseActivity {
    public static final String BID_ID = "bid_id";
    public static final String ADDR_ID = "addr_id";
    public static final String NUMBER = "number";
    public static final String EVI_TYPE = "evi_type";
    public static final String RANGE = "range";
    public static final String END_LATLNG = "end_latlng";
    private static final int REQUEST_CODE_PHOTO = 11;

    /**
     * Builds the launch extras under the key constants above. range is passed as a string and
     * parsed to a double in initView, so it must be numeric text.
     */
    public static Bundle getBundle(String bidId, String addrId, String number, String eviType,
                                   String range, LatLng endLatlng) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(ADDR_ID, addrId);
        bundle.putString(NUMBER, number);
        bundle.putString(EVI_TYPE, eviType);
        bundle.putString(RANGE, range);
        bundle.putParcelable(END_LATLNG, endLatlng);
        return bundle;
    }

    @BindView(R.id.act_photo_nav_take)
    TextView act_photo_nav_take;

    private String bidId;
    private String addrId;
    private String number;
    private String eviType;
    private double range;
    private LatLng endLatlng;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationUtil mLocationUtil;
    /**
     * There is only one user marker and one route line. Both are created on the first location fix
     * and then updated in place, so repeated fixes never stack overlays.
     */
    private Marker myMarker = null;
    private Polyline mPolyline;

    @Override
    public int getLayoutId() {
        return R.layout.act_photo_nav;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("拍照导航");

        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to navigate to, so the screen closes before any map or
        // location setup. This is why the lifecycle methods below null-check the map view and the
        // location helper.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        addrId = bundle.getString(ADDR_ID);
        number = bundle.getString(NUMBER);
        eviType = bundle.getString(EVI_TYPE);
        // Double.parseDouble throws if the range extra is absent or is not a number.
        range = Double.parseDouble(bundle.getString(RANGE));
        endLatlng = bundle.getParcelable(END_LATLNG);
        LogUtil.eSuper("bidId=" + bidId + "\naddrId=" + addrId + "\nnumber=" + number + "\neviType=" + eviType + "\nrange=" + range + "\nendLatlng=" + endLatlng);
        // Map setup must come before location start, because the location callback adds overlays
        // to mBaiduMap.
        initMapView();
        initLocation();
        // The photo button stays disabled and dimmed until a location fix falls inside the range.
        setClickable(false);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity lifecycle to the MapView. mMapView is still null when initView
        // returned early.
        if (mMapView != null)
            mMapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }

        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        // Pairs with the register call in onCreate, so CommonEvent stops reaching this instance
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request started in onClick is handled here. A cancelled capture returns
        // a non-OK code and is ignored.
        if (Activity.RESULT_OK == resultCode && requestCode == REQUEST_CODE_PHOTO) {
            //图片选择结果回调
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                // Only one image can be selected, so the first entry is used. The compressed path
                // is preferred, and the original path is the fallback when the compressed path is
                // empty.
                photographSuc(StringUtils.isEmpty(localMedias.get(0).getCompressPath()) ? localMedias.get(0).getPath() : localMedias.get(0).getCompressPath());
            }
        }
    }

    @OnClick({R.id.act_photo_nav_take})
    public void onClick(View view) {
        if (view.getId() == R.id.act_photo_nav_take) {
            // Opens the camera directly for a single image, with compression on and cropping off.
            // The result comes back to onActivityResult under REQUEST_CODE_PHOTO.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .minSelectNum(1)
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .isCamera(true)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(REQUEST_CODE_PHOTO);
        }
    }

    private void initMapView() {
        // The second removeViewAt index applies to the child list after the first removal has
        // shifted the later children down by one.
        mMapView = (MapView) findViewById(R.id.act_photo_nav_mv);
        // 隐藏百度地图Logo
        mMapView.removeViewAt(1);
        // 删除百度地图缩放控件
        mMapView.removeViewAt(2);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // 不允许俯视地图
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 不允许旋转地图
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);

        // Centres on the target before the user's position is known, so the first view shows the
        // destination and its radius.
        moveToMiddle(endLatlng);
        //添加终点坐标覆盖物
        BitmapDescriptor markerEnd = BitmapDescriptorFactory.fromResource(R.mipmap.marker_end);
        OverlayOptions option = new MarkerOptions()
                .position(endLatlng)
                .icon(markerEnd);
        mBaiduMap.addOverlay(option);

        //添加覆盖物
        OverlayOptions ooCircle = new CircleOptions()
                .center(endLatlng)//位置(经纬度)
                .fillColor(0x99FFFFFF)//填充颜色
                .radius((int) range)//半径
                .stroke(new Stroke(2, 0xFFFD778E));//边框
        // The circle radius is cast to int, while the in-range test in initLocation uses the
        // double. A range of 30.9 therefore draws a 30 m circle but keeps the button enabled up to
        // 30.9 m.
        mBaiduMap.addOverlay(ooCircle);
    }

    private void initLocation() {
        mLocationUtil = new LocationUtil(mContext, 5000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                LogUtil.eSuper("定位成功");
                LatLng startLatlng = new LatLng(location.getLatitude(), location.getLongitude());
                // The first fix creates the user marker, and later fixes only move it.
                if (myMarker == null) {
                    BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.mipmap.marker_my_address);
                    MarkerOptions option = new MarkerOptions()
                            .position(startLatlng)
                            .icon(marker);
                    myMarker = (Marker) mBaiduMap.addOverlay(option);
                } else {
                    myMarker.setPosition(startLatlng);
                }

                // The line always has exactly two points, the target and then the current
                // position, and it is replaced in place on every fix.
                List<LatLng> latLngList = new ArrayList<>();
                latLngList.add(endLatlng);
                latLngList.add(startLatlng);
                if (mPolyline == null) {
                    OverlayOptions optionLine = new PolylineOptions()
                            .width(4)
                            .color(0xAA2266F0)
                            .points(latLngList);
                    mPolyline = (Polyline) mBaiduMap.addOverlay(optionLine);
                } else {
                    mPolyline.setPoints(latLngList);
                }
                // DistanceUtil gives the distance in metres, and the comparison is inclusive. With
                // range 50, a distance of 50.0 enables the button and 50.1 disables it. This is
                // rechecked on every fix.
                double distance = DistanceUtil.getDistance(endLatlng, startLatlng);
                if (range >= distance) {
                    setClickable(true);
                } else {
                    setClickable(false);
                }
            }

            @Override
            public void onError() {
                // A failed fix only shows a toast and leaves the button and overlays as they were.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    private void photographSuc(String filepath) {
        // An empty path from the picker opens nothing.
        if (StringUtils.isEmpty(filepath))
            return;

        Bundle bundle = ForensicPhotoActivity.getBundle(bidId, addrId, number, eviType, filepath);
        startActivity(ForensicPhotoActivity.class, bundle);
    }

    /**
     * Animates the camera to the point at zoom level 18. A null point, or a map not yet created,
     * leaves the view unchanged.
     */
    private void moveToMiddle(LatLng point) {
        if (point == null || mBaiduMap == null) {
            return;
        }

        MapStatus mapStatus = new MapStatus.Builder()
                .target(point)
                .zoom(18)
                .build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
    }

    /**
     * Disabling both blocks clicks and halves the alpha so the state is visible. The null check
     * covers a view that was not bound.
     */
    private void setClickable(boolean enable) {
        if (act_photo_nav_take != null) {
            act_photo_nav_take.setClickable(enable);
            if (enable) {
                act_photo_nav_take.setAlpha(1.0f);
            } else {
                act_photo_nav_take.setAlpha(0.5f);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so events posted while another screen is on top
        // still reach this one.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // CommonEvents with any other flag are ignored. This flag closes the screen with the exit
        // animation, and the subscription runs on the main thread.
        if ("FORENSIC_PHOTO_SUC".equals(event.getFlag())) {
            finish();
            fininshActivityAnim();
        }
    }
}
