/*
 * Shows the addresses passed in through the intent both as a list and as numbered markers on a
 * Baidu map, and starts an external map app's route to whichever one the user taps. A tap on a
 * list row or on a marker copies that address's lat, lng and address into fields. navigation()
 * then picks an installed map app and gets the user's position once through LocationUtil. startNav
 * passes both points to baide or gaode, which launch the app by intent. The fields lat, lng,
 * address, map_type and mBDLocation are shared across these steps, so they must be set before
 * startNav reads them.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.AvilibleUtil;
import com.norvovel.android.tuba40.utils.CalculateAreaUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * 地址分布页面
 */

public class AddressDistrActivity extends BaseActivity {
    /**
     * Extras key under which the caller must put a parcelable ArrayList of YangAddrsBean; an
     * absent or empty list closes the screen at once.
     */
    public static final String ADDRESS_LIST = "address_list";
    /**
     * Filled in by AddressDistrActivity_ViewBinding, not by code in this class.
     */
    @BindView(R.id.act_address_distr_lv)
    ListView act_address_distr_lv;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private ArrayList<YangAddrsBean> addrList;
    private CommonAdapter<YangAddrsBean> mLvAdapter;

    @Override
    public void initView() {
        AddressDistrActivity.this.setTitle();
        tv_title.setText("地址分布");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            addrList = extras.getParcelableArrayList(ADDRESS_LIST);
        }
        // The early return is required: initMapView reads addrList.get(0), so an absent or empty
        // list would throw there. In that case mMapView also stays null, which is why the
        // lifecycle methods check it.
        if (addrList == null || addrList.size() == 0) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        initMapView();
        // Each row shows the address and then the quantity glued to its unit in parentheses, e.g.
        // quantity 12 with unit "X" shows "(12X)".
        mLvAdapter = new CommonAdapter<YangAddrsBean>(mContext, addrList, R.layout.act_address_distr_item) {
            @Override
            public void convert(ViewHolder holder, YangAddrsBean item) {
                holder.setText(R.id.act_address_distr_item_address, item.getAddr());
                holder.setText(R.id.act_address_distr_item_mu_num, "(" + item.getQuantity() + item.getQtyUnit() + ")");
            }
        };
        act_address_distr_lv.setAdapter(mLvAdapter);
        act_address_distr_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes addrList directly because the adapter was built over
                // that same list.
                YangAddrsBean yangAddrsBean = addrList.get(position);
                lat = yangAddrsBean.getLat();
                lng = yangAddrsBean.getLng();
                address = yangAddrsBean.getAddr();
                navigation();
            }
        });
    }

    private void initMapView() {
        mMapView = (MapView) findViewById(R.id.act_address_distr_mv);
        // Removes two child views of the map widget by index; the second call counts positions
        // after the first removal has shifted them.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();//获取地图实例
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Tilt (overlooking) and rotation gestures are turned off.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    // POSITION is the list index that addOverlay stored on the marker. A marker
                    // without extra info returns false, so the click is not consumed here.
                    int position = extraInfo.getInt("POSITION", 0);
                    YangAddrsBean b = addrList.get(position);
                    lat = b.getLat();
                    lng = b.getLng();
                    address = b.getAddr();
                    navigation();
                    return true;
                }
                return false;
            }
        });

        // The camera is centred on the first address, not on the midpoint of all of them. Each lat
        // and lng must be a string that parses as a double.
        YangAddrsBean b = addrList.get(0);
        double latitude = Double.parseDouble(b.getLat());
        double longitude = Double.parseDouble(b.getLng());
        LatLng middleLatLng = new LatLng(latitude, longitude);
        moveToMiddle(middleLatLng);


        addOverlay();
    }

    //绘制覆盖物图层
    private void addOverlay() {
        if (addrList != null && addrList.size() > 0) {
            for (int i = 0; i < addrList.size(); i++) {
                YangAddrsBean b = addrList.get(i);
                double latitude = Double.parseDouble(b.getLat());
                double longitude = Double.parseDouble(b.getLng());
                LatLng llA = new LatLng(latitude, longitude);
                // Clamps the icon index to the last entry of MARKS, e.g. with 10 icons, i = 12
                // gives index 9.
                int index = i <= MARKS.length - 1 ? i : MARKS.length - 1;
                //定义Marker图标
                BitmapDescriptor descriptorA = BitmapDescriptorFactory.fromResource(MARKS[index]);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions optionA = new MarkerOptions().position(llA).icon(descriptorA);
                //在地图上添加Marker，并显示
                Marker marker = (Marker) mBaiduMap.addOverlay(optionA);

                // The marker's extra bundle carries its list index back to the marker click
                // listener.
                Bundle bundle = new Bundle();
                bundle.putInt("POSITION", i);
                marker.setExtraInfo(bundle);
            }
        }
    }

    private void moveToMiddle(LatLng llA) {
        if (llA != null && mBaiduMap != null) {
            // Animates to the given point at a fixed zoom level of 16.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(llA)
                    .zoom(16)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            mBaiduMap.animateMapStatus(mMapStatusUpdate);
        }
    }

    /**
     * Ten marker icons, one per list position; positions 10 and above all reuse the last icon.
     */
    private final int[] MARKS = {R.mipmap.icon_marka, R.mipmap.icon_markb, R.mipmap.icon_markc, R.mipmap.icon_markd, R.mipmap.icon_marke,
            R.mipmap.icon_markf, R.mipmap.icon_markg, R.mipmap.icon_markh, R.mipmap.icon_marki, R.mipmap.icon_markj};


    /**
     * Destination of the current request, written by the list and marker click handlers just
     * before navigation() is called.
     */
    private String lat;
    private String lng;
    private String address;
    private LocationUtil mLocationUtil;
    /**
     * User position from the first successful fix. Once set, it is reused for every later
     * navigation without locating again.
     */
    private BDLocation mBDLocation;

    private void navigation() {
        // Reset on every call so the app choice is made again from what is installed now.
        map_type = "";
        // BAIDU wins when both apps are installed.
        if (AvilibleUtil.isAvilible(mContext, BAIDU)) {
            map_type = BAIDU;
        } else if (AvilibleUtil.isAvilible(mContext, GAODE)) {
            map_type = GAODE;
        }

        if (StringUtils.isEmpty(map_type)) {
            PromptDialog dialog = new PromptDialog(mContext, "您未安装地图软件，是否前往下载？");
            dialog.setBtnText("取消", "确定");
            dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    // The store link always points at the BAIDU package, whichever app is missing.
                    Uri uri = Uri.parse("market://details?id=" + BAIDU);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            dialog.show();

            return;
        }

        // Without a cached position, locating comes first, and startNav runs from the success
        // callback instead.
        if (mBDLocation == null) {//需要先定位
            // The LocationUtil and its listener are created only once and reused on later taps.
            if (mLocationUtil == null) {
                mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                    @Override
                    public void onSuccess(TBLocation tbLocation) {
                        // Location is stopped after the first fix, so startNav runs once per
                        // request.
                        mLocationUtil.stopLocation();
                        stopProgressDialog();

                        mBDLocation = tbLocation.getLocation();
                        startNav();
                    }

                    @Override
                    public void onError() {
                        showShortToast("定位失败");
                        mLocationUtil.stopLocation();
                        stopProgressDialog();
                    }
                });
            }
            // Both callbacks dismiss this progress dialog, on success and on error.
            startProgressDialog("定位中...");
            mLocationUtil.startLocation();

        } else {
            startNav();
        }
    }

    private void startNav() {
        // Guards against being reached without a position, since both launchers read mBDLocation.
        if (mBDLocation == null) {
            return;
        }
        if (BAIDU.equals(map_type)) {
            baide(String.valueOf(mBDLocation.getLatitude()), String.valueOf(mBDLocation.getLongitude()), mBDLocation.getAddrStr(), lat, lng, address);
        } else if (GAODE.equals(map_type)) {
            gaode(String.valueOf(mBDLocation.getLatitude()), String.valueOf(mBDLocation.getLongitude()), mBDLocation.getAddrStr(), lat, lng, address);
        }
    }


    /**
     * Package name of the chosen map app, or empty when neither is installed. startNav reads it
     * after the asynchronous location fix.
     */
    private String map_type;

    private final String BAIDU = "com.baidu.BaiduMap";
    private final String GAODE = "com.autonavi.minimap";

    /**
     * 百度
     */
    private void baide(String slat, String slng, String sname, String dlat, String dlng, String dname) {


        Intent intent;
        try {
            // Origin and destination each go in as latlng plus a name, with driving mode. If the
            // string cannot be parsed, the exception is only printed and no app opens.
            intent = Intent.getIntent("intent://map/direction?origin=latlng:" + slat + "," + slng + "|name:" + sname + "&destination=latlng:" + dlat + "," + dlng + "|name:" + dname + "&mode=driving&region=中国&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent); //启动调用
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

    }

    /**
     * 高德
     */
    private void gaode(String slat, String slng, String sname, String dlat, String dlng, String dname) {
        // Both points go through CalculateAreaUtil.bd_decrypt, and index 0 of each result is used
        // as latitude and index 1 as longitude in the route URI.
        double[] sDoubles = CalculateAreaUtil.bd_decrypt(Double.parseDouble(slat), Double.parseDouble(slng));
        double[] dDoubles = CalculateAreaUtil.bd_decrypt(Double.parseDouble(dlat), Double.parseDouble(dlng));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication=softname&slat=" + sDoubles[0] + "&slon=" + sDoubles[1] + "&sname=" + sname + "&dlat=" + dDoubles[0] + "&dlon=" + dDoubles[1] + "&dname=" + dname + "&dev=0&t=0"));
        // setPackage limits the view intent to the GAODE package.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null when initView returned early on an empty list, so the forward is
        // skipped then.
        if (mMapView != null) {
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
        // Child views are removed before the map itself is destroyed.
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        // mLocationUtil exists only if a navigation request ever needed a location fix.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_address_distr;
    }

    /**
     * Left empty: this screen uses no presenter.
     */
    @Override
    public void initPresenter() {

    }
}
