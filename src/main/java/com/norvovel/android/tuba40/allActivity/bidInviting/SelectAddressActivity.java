/*
 * Lets the user pick a location on a Baidu map and returns it as a SelectAddressBean. initView
 * starts a location request through LocationUtil; on the first fix it marks the user's position
 * with a circle and a marker and animates the map there. Whenever the map stops moving, its centre
 * target is stored and reverse-geocoded, and the result listener rebuilds addressBean and the
 * address label. The confirm button returns addressBean with RESULT_OK, and refuses while it is
 * still null. The map view's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.io.File;

/**
 * 类描述：选择地址
 */
public class SelectAddressActivity extends BaseActivity {
    /**
     * Extra key under which the chosen SelectAddressBean is put in the result intent, so callers
     * read it with this same constant.
     */
    public static final String RESULT_ADDRESS = "result_address";
    private LocationUtil mLocationUtil;

    @BindView(R.id.act_select_address_show_address)
    TextView act_select_address_show_address;

    @BindView(R.id.act_select_address_centre)
    ImageView act_select_address_centre;

    @BindView(R.id.act_select_address_origin)
    ImageView address_origin;

    private File mTempFile;

    private MapView mMapView;
    private BaiduMap mBaiduMap = null;
    private LatLng myLatLng;//我的经纬度
    /**
     * This is the point reverseGeoCode sends; it is seeded from the location fix and replaced each
     * time the map finishes moving.
     */
    private LatLng centreLatLng;//屏幕中心点经纬度
    private GeoCoder mGeoCoder = null;//地址反编码

    /**
     * Stays null until the first successful reverse geocode. An error result later does not clear
     * it, so confirm returns the last address that was found.
     */
    private SelectAddressBean addressBean = null;


    @Override
    public int getLayoutId() {
        return R.layout.act_select_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {


        setTitle();
        tv_title.setText("选择地址");

        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("确定");

        // The callback draws on mBaiduMap, which initBaiduMap sets, so the map must be ready
        // before a fix arrives.
        mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                LogUtil.eSuper("定位成功" + JsonUtil.toJSONString(location));
                // Location is stopped after the first fix, so the map is centred on the user only
                // once and later fixes cannot pull it away from where the user dragged it.
                mLocationUtil.stopLocation();

                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The centre starts at the user's own position, so the first reverse geocode
                // describes where the user is.
                centreLatLng = new LatLng(location.getLatitude(), location.getLongitude());


                //标出当前位置中心
                mBaiduMap.addOverlay(new CircleOptions().center(myLatLng).
                        radius(50).
                        fillColor(0x330098D6).
                        stroke(new Stroke(2, 0xFF0098D6)));

                mBaiduMap.addOverlay(new MarkerOptions().position(myLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_my_address)));

                // When this animation ends, the map-status listener reads the new centre and
                // reverse-geocodes it, which fills in the address label.
                gotoCentreMarker(myLatLng);
            }

            @Override
            public void onError() {
                showShortToast("获取位置失败");
            }
        });


        mLocationUtil.startLocation();

        // This placeholder stays until a reverse geocode result or a failure message replaces it.
        act_select_address_show_address.setText("定位中...");

        // This also creates mGeoCoder, so reverseGeoCode sends nothing until this line has run.
        initBaiduMap();

    }

    @OnClick({R.id.act_select_address_origin, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_select_address_origin:
                // This does nothing before the first fix, because gotoCentreMarker ignores a null
                // position.
                gotoCentreMarker(myLatLng);
                break;
            case R.id.tv_right:
                // Confirming is blocked until a reverse geocode has produced addressBean.
                if (addressBean == null) {
                    showShortToast("获取位置失败");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_ADDRESS, addressBean);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }


    private void initBaiduMap() {
        mMapView = (MapView) findViewById(R.id.act_select_address_mpv);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 隐藏logo
        mMapView.removeViewAt(1);
        // 隐藏比例尺控件
        mMapView.removeViewAt(2);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);

        // 取消俯视时3D图
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        // 取消旋转手势
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        // Only the finish callback does work, so an address is looked up once per drag or
        // animation, not on every frame.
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
                // With no target there is nothing to geocode, so the previous centre and address
                // are kept.
                if (mapStatus.target == null) {
                    showShortToast("获取位置失败");
                } else {
                    centreLatLng = mapStatus.target;
                    reverseGeoCode();
                }
            }
        });

        // Lifts the centre pin 20 px on press and drops it back on release or cancel; setFillAfter
        // keeps it raised between the two events.
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                int eventAction = motionEvent.getAction();
                switch (eventAction) {

                    case MotionEvent.ACTION_DOWN:
                        // Y goes from 0 to -20, which moves the pin up 20 pixels over 200 ms; the
                        // up animation below runs the reverse path.
                        TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, -20f);
                        animation.setFillAfter(true);
                        animation.setDuration(200);
                        act_select_address_centre.startAnimation(animation);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        TranslateAnimation animationUp = new TranslateAnimation(0f, 0f, -20f, 0f);
                        animationUp.setFillAfter(true);
                        animationUp.setDuration(200);
                        act_select_address_centre.startAnimation(animationUp);
                        break;
                }


            }
        });

        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // On failure only the label changes; addressBean keeps its previous value.
                if (reverseGeoCodeResult == null ||
                        reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    //未能找到结果
                    act_select_address_show_address.setText("抱歉，未能找到结果");
                } else {

                    LogUtil.eSuper("反向地理编码" + JsonUtil.toJSONString(reverseGeoCodeResult));

                    String Cusprovince = reverseGeoCodeResult.getAddressDetail().province;         //获取省份
                    String Cuscity = reverseGeoCodeResult.getAddressDetail().city;         //获取城市
                    String Cusdistrict = reverseGeoCodeResult.getAddressDetail().district;     //获取区县
                    double custLat = reverseGeoCodeResult.getLocation().latitude;   //获取纬度
                    double custLon = reverseGeoCodeResult.getLocation().longitude;  //获取经度

                    // Builds "address(semantic description)" and then strips hyphens, ASCII commas
                    // and full-width commas; for example "A-B,C(D)" becomes "ABC(D)".
                    String address = reverseGeoCodeResult.getAddress() + "(" + reverseGeoCodeResult.getSematicDescription() + ")";
                    address = address.replaceAll("-", "");
                    address = address.replaceAll(",", "");
                    address = address.replaceAll("，", "");

                    if (act_select_address_show_address != null) {
                        addressBean = null;
                        // "省" is removed from the province and from the address, so a province of
                        // "X省" is stored as "X".
                        addressBean = new SelectAddressBean(Cusprovince.replace("省", ""),
                                Cuscity, Cusdistrict, custLat, custLon, address.replace("省", ""));
                        if (act_select_address_show_address != null)
                            act_select_address_show_address.setText(address);
                    }
                }
            }
        });
    }

    /**
     * Animates the map to the given point at zoom level 18 and ignores null; the map-status
     * listener then geocodes the new centre.
     */
    private void gotoCentreMarker(LatLng latLng) {
        if (latLng != null) {
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(latLng)
                    .zoom(18)
                    .build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * The request is asynchronous and its result arrives in the listener set in initBaiduMap;
     * after onDestroy mGeoCoder is null, so no request is sent.
     */
    private void reverseGeoCode() {
        if (mGeoCoder != null) {
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centreLatLng));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }

    @Override
    protected void onDestroy() {
        // Location, geocoder and map view are released before super.onDestroy; mGeoCoder is nulled
        // so reverseGeoCode stops sending requests afterwards.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        super.onDestroy();
    }


}
