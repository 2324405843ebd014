/*
 * Lets the user collect GPS points along a field boundary on a Baidu map and then submit a
 * snapshot of the outlined plot with its area. initView reads the extras and shows a GPS prompt.
 * Confirming the prompt starts location updates, and each accepted fix replaces mPoint. The
 * collect button appends mPoint to mPointData and redraws a solid path plus a dashed closing edge,
 * computing square metres and mu once three points exist. Saving fits the camera to the points
 * and, 500 ms later through mHandler, snapshots the map to a PNG. The user confirms the image and
 * the presenter uploads it; addTrackImgSuc returns RESULT_OK.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.TrackPointBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.CalculateAreaUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.TrackImgDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * FileName: ActualBlockDiagramActivity
 *
 * @Description: 实际地块图
 */
public class ActualBlockDiagramActivity extends BaseActivity<SelectForensicsAddressPresenter> implements SelectForensicsAddressView {
    /**
     * Altitude and satellite count are rewritten on every accepted GPS fix in initLocation.
     */
    @BindView(R.id.act_actual_block_diagram_altitude)
    TextView act_actual_block_diagram_altitude;
    @BindView(R.id.act_actual_block_diagram_satellite)
    TextView act_actual_block_diagram_satellite;
    /**
     * getAcreage reads this text back, and the save button parses it as a double, so it has to
     * hold a numeric string such as the "0.00" written by cancel.
     */
    @BindView(R.id.act_actual_block_diagram_area_mu)
    TextView act_actual_block_diagram_area_mu;
    @BindView(R.id.act_actual_block_diagram_area_square_meter)
    TextView act_actual_block_diagram_area_square_meter;

    private MapView mMapView;
    private BaiduMap mBaiduMap;

    private LocationUtil mLocationUtil;
    /**
     * Latest accepted GPS fix. It stays null until the first fix, and addPoint refuses to collect
     * while it is null.
     */
    private TrackPointBean mPoint;
    /**
     * Collected boundary points in tap order. The list is created in initLocation, so it exists
     * only after the GPS prompt has been confirmed.
     */
    private List<TrackPointBean> mPointData;
    /**
     * Solid line through every collected point. addPoint replaces it rather than extending it.
     */
    private Polyline mPolyline;
    /**
     * Marker for the current position, managed by moveToMiddle.
     */
    private Marker mTempMarker;
    /**
     * Dashed segment from the first point to the last, which visually closes the plot.
     */
    private Polyline mDottedLine;
    private PromptDialog mGpsDialog;//手机设置Gps的提醒弹窗
    private PromptDialog mCancelDialog;//取消所有绘制的弹窗

    /**
     * These three ids come from the launching extras and are passed unchanged to the presenter on
     * upload.
     */
    private String bidId;
    private String addrId;
    private String number;
    public static final String BID_ID = "bid_id";
    public static final String ADDR_ID = "addr_id";
    public static final String NUMBER = "number";

    /**
     * Builds the extras that initView reads back under the same three keys.
     */
    public static Bundle getBundle(String bid_id, String addr_id, String number) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bid_id);
        bundle.putString(ADDR_ID, addr_id);
        bundle.putString(NUMBER, number);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SelectForensicsAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("实际地块图");
        // Without extras the activity finishes before the map or location are set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        bidId = bundle.getString(BID_ID);
        addrId = bundle.getString(ADDR_ID);
        number = bundle.getString(NUMBER);


        // The map is ready before the prompt, but no location updates run until the user confirms
        // the GPS dialog.
        initMapView();

        mGpsDialog = new PromptDialog(mContext, "请确认打开手机位置信息(GPS)，以确保准确获取位置！");
        mGpsDialog.setTitle("温馨提示");
        mGpsDialog.setBtnText("", "知道了");
        // With the cancel button hidden, confirming is the only path that starts location.
        mGpsDialog.hiddenCancel();
        mGpsDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                initLocation();
            }
        });
        mGpsDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_actual_block_diagram;
    }


    @OnClick({R.id.act_actual_block_diagram_save, R.id.act_actual_block_diagram_add_point, R.id.act_actual_block_diagram_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_actual_block_diagram_save://保存
                // A mu value of zero or less, for example before a third point or after cancel,
                // stops the save with a toast.
                if (Double.parseDouble(getAcreage()) <= 0) {
                    showShortToast("面积未计算成功");
                    return;
                }
                // The own-position marker is removed so it stays out of the snapshot, unless a new
                // fix re-adds it before the delayed capture.
                if (mTempMarker != null) {
                    mTempMarker.remove();
                }
                autoAdjustLocation();
                // The 500 ms delay gives the camera animation from autoAdjustLocation time to
                // settle before mHandler triggers the snapshot.
                mHandler.sendEmptyMessageDelayed(0, 500);
                break;
            case R.id.act_actual_block_diagram_add_point://采点
                addPoint();
                break;
            case R.id.act_actual_block_diagram_cancel://重新编辑（清空所有的）
                cancelAllOverlay();
                break;
        }
    }

    @Override
    public void queryAddressAllLandInfoSuc(SceneForensicsBean bean) {

    }

    @Override
    public void queryBidAllAddressSuc(List<YangAddrsBean> bean) {

    }

    private String getAcreage() {
        return act_actual_block_diagram_area_mu.getText().toString().trim();
    }

    private void initMapView() {
        mMapView = (MapView) findViewById(R.id.act_actual_block_diagram_mv);
        // The second call runs after the first has shifted the children, so it removes the view
        // originally at index 3, not index 2.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Tilt and rotation are disabled so the user cannot tilt or rotate the map.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    private void initLocation() {
        // A fresh list is created each time location starts, so any earlier points are dropped.
        mPointData = new ArrayList<>();
        mLocationUtil = new LocationUtil(mContext, LocationClientOption.LocationMode.Device_Sensors, 2000, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                LogUtil.eNormal("定位成功", JsonUtil.toJSONString(location));
                // Only fixes whose loc type is BDLocation.TypeGpsLocation update mPoint. Any other
                // result keeps the previous point, so a point can still be collected from the last
                // accepted fix.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {
                    int satellite_number = location.getSatelliteNumber();
                    double altitude = location.getAltitude();
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                    mPoint = null;

                    // A new object is built for every accepted fix. Pressing collect twice without
                    // a fresh fix passes the same instance to contains in addPoint, and the press
                    // is ignored.
                    mPoint = new TrackPointBean(location.getLocType(), satellite_number, altitude, location.getCoorType(), latLng);

                    act_actual_block_diagram_altitude.setText("海拔 " + String.valueOf(altitude) + "米");
                    act_actual_block_diagram_satellite.setText("星数 " + String.valueOf(satellite_number));

                    moveToMiddle(latLng);
                }
            }

            @Override
            public void onError() {
                LogUtil.eSuper("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    /**
     * Only the first call, when no marker exists, animates the camera to the fix at zoom 18. Later
     * calls just swap the marker, so the camera does not follow the user. After save removes the
     * marker, the stale reference still takes the remove branch, so no recentering happens.
     */
    private void moveToMiddle(LatLng latLng) {
        if (latLng != null && mBaiduMap != null) {
            if (mTempMarker != null) {
                mTempMarker.remove();
                mTempMarker = null;
            } else {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(18).build()));
            }

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_my);
            MarkerOptions options = new MarkerOptions().position(latLng).icon(icon);
            mTempMarker = (Marker) mBaiduMap.addOverlay(options);
        }
    }

    private void addPoint() {
        // A repeated press with an unchanged fix also falls through to the else branch and shows
        // the no-location toast.
        if (mPoint != null && !mPointData.contains(mPoint)) {
            mPointData.add(mPoint);

            //覆盖物
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_temp);
            MarkerOptions options = new MarkerOptions().position(mPoint.getLatLng()).icon(icon);
            // The marker is stored on the point so cancelAllOverlay can remove it later.
            mPoint.setMarker((Marker) mBaiduMap.addOverlay(options));

            if (mPointData.size() >= 2) {
                // The whole path is rebuilt from every collected point each time, because the old
                // polyline is removed rather than extended.
                List<LatLng> points = new ArrayList<>();
                for (int i = 0; i < mPointData.size(); i++) {
                    points.add(mPointData.get(i).getLatLng());
                }
                if (mPolyline != null) {
                    mPolyline.remove();
                    mPolyline = null;
                }

                PolylineOptions mPolylineOptions = new PolylineOptions()
                        .width(4)// 折线的宽度，单位:像素
                        .color(0xFF55B9FF)// 折线颜色
                        .points(points);// 折线经纬度点数组，大于等于两个

                mPolyline = (Polyline) mBaiduMap.addOverlay(mPolylineOptions);
                //false表示实线绘制; true表示虚线绘制
                mPolyline.setDottedLine(false);

                if (points.size() >= 3) {
                    // The area is treated as square metres, and mu is derived as area times 3 over
                    // 2000. For example, 2000 square metres gives 2000*3/2000 = 3.00 mu.
                    double area = CalculateAreaUtil.calculateArea(points);
                    act_actual_block_diagram_area_mu.setText(formatArea((area * 3) / 2000D));
                    act_actual_block_diagram_area_square_meter.setText(formatArea(area));

                    //绘制闭合地块
                    if (mDottedLine != null) {
                        mDottedLine.remove();
                        mDottedLine = null;
                    }

                    // Only the first and last points are used, so this dashed segment is the edge
                    // that closes the polygon.
                    List<LatLng> overPoints = new ArrayList<>();
                    overPoints.add(points.get(0));
                    overPoints.add(points.get(points.size() - 1));

                    PolylineOptions mPolylineOptions1 = new PolylineOptions()
                            .width(4)// 折线的宽度，单位:像素
                            .color(0xAA55B9FF)// 折线颜色
                            .points(overPoints);// 折线经纬度点数组，大于等于两个
                    mDottedLine = (Polyline) mBaiduMap.addOverlay(mPolylineOptions1);
                    mDottedLine.setDottedLine(true);
                }

            }

        } else {
            showShortToast("未获取到当前位置");
        }
    }

    private void cancelAllOverlay() {
        // Nothing is cleared and no dialog appears when no points have been collected.
        if (mPointData.size() == 0) {
            showShortToast("还没有采点");
            return;
        }
        // The dialog is built once and reused on later cancels.
        if (mCancelDialog == null) {
            mCancelDialog = new PromptDialog(mContext, "取消之前所有的记录，重新采点？");
            mCancelDialog.setTitle("温馨提示");
            mCancelDialog.setBtnText("取消", "确定");
            mCancelDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    if (mPointData.size() > 0) {
                        // Each point's marker is removed before the list is cleared, because the
                        // list is the only place these markers are held.
                        for (int i = 0; i < mPointData.size(); i++) {
                            mPointData.get(i).getMarker().remove();
                        }
                        mPointData.clear();
                    }

                    if (mPolyline != null) {
                        mPolyline.remove();
                        mPolyline = null;
                    }

                    if (mDottedLine != null) {
                        mDottedLine.remove();
                        mDottedLine = null;
                    }

                    // Resetting to "0.00" makes the save check reject again until three new points
                    // exist.
                    act_actual_block_diagram_area_mu.setText("0.00");
                    act_actual_block_diagram_area_square_meter.setText("0.00");
                }
            });
        }
        mCancelDialog.show();
    }

    /**
     * @Description 截取地图图片到指定位置
     */
    private void saveImgToLocal() {
        Rect rect = new Rect();
        // The snapshot covers the map view's visible area, and the callback runs asynchronously
        // after this method returns.
        mMapView.getLocalVisibleRect(rect);
        mBaiduMap.snapshotScope(rect, new BaiduMap.SnapshotReadyCallback() {
            @Override
            public void onSnapshotReady(Bitmap bitmap) {

                //存储
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                        .getAbsolutePath();
                // The image is written to the public Documents directory under TuBa as
                // map_img.png, and every save overwrites the same file.
                File appDir = new File(path, "/TuBa");
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                String fileName = "/map_img.png";
                File file = new File(appDir, fileName);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // PNG is lossless, so the quality argument of 80 is ignored. Only a true
                    // return leads to the preview dialog.
                    if (bitmap.compress(Bitmap.CompressFormat.PNG, 80, out)) {
                        out.flush();
                        out.close();
                        //截取本机文件成功

                        TrackImgDialog mTrackImgDialog = new TrackImgDialog(mContext, file.getAbsolutePath());
                        mTrackImgDialog.setOnConfirmImgListener(new TrackImgDialog.OnConfirmImgListener() {
                            @Override
                            public void onConfirmImg(String path) {
                                String authId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.addTrackImg(authId, bidId, addrId, number, getAcreage(), "亩", new File(path));
                            }
                        });
                        mTrackImgDialog.show();
                    } else {
                        showShortToast("保存失败");
                    }

                    // The bitmap is recycled once writing has been attempted, whether or not
                    // compression succeeded.
                    bitmap.recycle();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        // This toast appears immediately, before the snapshot callback has run.
        showShortToast("正在截取地图图片...");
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
    public void addTrackImgSuc() {
        showShortToast("轨迹图取证成功");
        // RESULT_OK tells the caller that the upload succeeded.
        setResult(Activity.RESULT_OK);
        finish();
        fininshActivityAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            // The map view follows the activity lifecycle, so its resume, pause and destroy are
            // forwarded here.
            mMapView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }

        if (mLocationUtil != null) {
            // Location updates are stopped together with the activity.
            mLocationUtil.destroy();
        }
    }

    private String formatArea(double doubleMu) {
        // Formats the value to two decimals with the "0.00" pattern.
        return StringUtils.getDoublePrecision(String.valueOf(doubleMu), "0.00");
    }

    /**
     * - 根据经纬度范围自适应缩放
     *
     * @param longitudeE6 最大经度
     * @param longitude   最小经度
     * @param latitudeE6  最大纬度
     * @param latitude    最小纬度
     * @return 地图缩放级别
     */
    private float getZoom(double longitudeE6, double longitude, double latitudeE6, double latitude, LatLng latLng) {
        // Falls back to zoom 10 when the distance exceeds every scale entry. Each scale entry
        // doubles the one before, starting at 75 metres.
        float zoom = 10;
        float[] scale = {75f, 150f, 300f, 600f, 1200f, 2400f, 4800f, 9600f,
                19200f, 38400f, 76800f, 153600f, 307200f, 614400f, 1228800f, 2457600f, 4915200f, 9830400f};
        //采用百度提供的DistanceUtil获取经纬度上的距离（米）
        float distance = (float) DistanceUtil.getDistance(new LatLng(latitude, longitude), new LatLng(latitudeE6, longitudeE6));
        Log.e("distance", String.valueOf(distance));

        // Picks the first scale at least as large as the distance and interpolates between it and
        // the previous entry. For example, 100 metres matches i = 1 (150), giving value = 1 -
        // 25/75 = 0.667 and zoom = 21 - 1 + 0.667 = 20.667, which the offset reduces to 20.467.
        for (int i = 0; i < 18; i++) {
            if (scale[i] - distance >= 0) {
                //保证两点都在屏幕中
                if (i == 0) {
                    // Distances of 75 metres or less use the closest zoom, 21.
                    zoom = 21;
                } else {
                    final float value = (1 - (distance - scale[i - 1]) / (scale[i] - scale[i - 1]));
                    zoom = (21 - i + value);
                    if (zoom > 4) {
                        //保证两点都在屏幕中，优化视觉效果
                        zoom -= 0.2f;
                    }
                    LogUtil.eSuper(String.valueOf(zoom));
                }
                break;
            }
        }
        LogUtil.eSuper(String.valueOf(zoom));
        return zoom;
    }

    private void autoAdjustLocation() {
        // The camera is only adjusted with three or more points, the same count the area needs.
        // Otherwise the snapshot uses the current view.
        if (mPointData.size() >= 3) {
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i < mPointData.size(); i++) {
                points.add(mPointData.get(i).getLatLng());
            }
            LatLng firstLatLng = points.get(0);
            double maxLatitude = firstLatLng.latitude, minLatitude = firstLatLng.latitude;
            double maxLongitude = firstLatLng.longitude, minLongitude = firstLatLng.longitude;
            for (LatLng latLng : points) {
                double latitude = latLng.latitude;
                if (latitude < minLatitude) {
                    minLatitude = latitude;
                }
                if (latitude > maxLatitude) {
                    maxLatitude = latitude;
                }
                double longitude = latLng.longitude;
                if (longitude < minLongitude) {
                    minLongitude = longitude;
                }
                if (longitude > maxLongitude) {
                    maxLongitude = longitude;
                }
            }
            Log.e("小-纬度", minLatitude + "");
            Log.e("大-纬度", maxLatitude + "");
            Log.e("小-经度", minLongitude + "");
            Log.e("大-经度", maxLongitude + "");
            //自适应缩放
            LatLng latLng5 = new LatLng((maxLatitude - minLatitude) / 2 + minLatitude, minLongitude + (maxLongitude - minLongitude) / 2);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng5)
                    .zoom(getZoom(maxLongitude, minLongitude, maxLatitude, minLatitude, latLng5))
                    .build()));
        }
    }

    /**
     * Handles message 0, posted with a delay by the save button, and skips the snapshot if the map
     * view was never set up.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (mMapView == null) return;
                    saveImgToLocal();
                    break;
            }
        }
    };
}
