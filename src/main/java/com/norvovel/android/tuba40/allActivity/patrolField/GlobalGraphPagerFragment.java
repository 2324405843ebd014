/*
 * Shows the logged-in agent's patrol fields as coloured polygons on a satellite map and opens a
 * field's details when it is tapped. onResume asks the presenter for the fields. The success
 * callback passes them to processGlobalGraph, which creates the map on first use, builds one
 * polygon per field that has coordinates, draws and labels them, centres the camera and installs
 * the tap handler. allPolygon and patrolFieldFileBeanForClick share indexes, so a tapped polygon
 * maps back to its field. MapView lifecycle calls are forwarded only once the map exists.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.TextOptions;
import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GlobalGraphPagerFragment extends BaseFragment<PatrolFieldPresenter> implements PatrolFieldView {

    public static final String TAG = "GloGraPagFragment";
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Set only when processGlobalGraph first creates the map and cleared in onDestroyView; every
     * lifecycle forward checks it, so the MapView never gets onResume or onPause before its
     * onCreate.
     */
    AMap map;

    private List<PatrolFieldFileBean> allPatrolFieldFile;
    /**
     * Options of each drawn polygon; entry i matches patrolFieldFileBeanForClick entry i because
     * processGlobalGraph appends to both together.
     */
    private List<PolygonOptions> allPolygon;
    /**
     * Field for each stored polygon, read by the tap handler to hand the chosen field to the
     * details screen.
     */
    private List<PatrolFieldFileBean> patrolFieldFileBeanForClick = new LinkedList<>();
    /**
     * Kept from onCreate because the MapView is created later, inside processGlobalGraph, and
     * needs this bundle then.
     */
    private Bundle savedInstanceState;

    /**
     * Becomes true only in the map-loaded callback, so onResume sends the query again on each
     * resume until a map has actually finished loading.
     */
    boolean isLoaded = false;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach: ");
    }

    @Override
    public void onGetAgentStatusFailUnRegister() {
        PatrolFieldView.super.onGetAgentStatusFailUnRegister();
        stopLoading();
    }

    @Override
    public void onQueryGlobalGraphSuc(List<PatrolFieldFileBean> response) {
        PatrolFieldView.super.onQueryGlobalGraphSuc(response);
        allPatrolFieldFile = response;
        Log.d(TAG, "onQueryGlobalGraphSuc: 查询田块总图成功" + response.toString());
        // The result arrives asynchronously; if the view is not bound, the fields are kept in
        // allPatrolFieldFile but nothing is drawn.
        if (mapView == null) return;

        processGlobalGraph(allPatrolFieldFile);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    public static GlobalGraphPagerFragment newInstance() {
        GlobalGraphPagerFragment fragment = new GlobalGraphPagerFragment();
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.page_global_graph_patrol_field;
    }

    @Override
    protected void initView() {
        allPolygon = new ArrayList<>();

    }

    @Override
    public void showLoading(String loadingMsg) {
        startProgressDialog(loadingMsg);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (map != null) mapView.onResume();
        if (!isLoaded) {
            //非登录用户
            if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                stopLoading();
                return;
            }
            showLoading("正在加载");
            // Returns if no agent status has been fetched yet, which stops the query before it is
            // sent.
            if (AgentStatusBean.getAgentStatusBean() == null) {
                stopLoading();
                return;
            }
            // The logged-in user's id is sent as the agent id; a successful answer comes back
            // through onQueryGlobalGraphSuc.
            String agentId = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
            mPresenter.queryGlobalGraph(agentId);
        }

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void onPause() {
        if (map != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Destroys the map only if it was created, and drops the reference so a recreated view
        // builds a fresh one.
        if (map != null) {
            mapView.onDestroy();
            map = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    public void processGlobalGraph(List<PatrolFieldFileBean> beans) {
        Log.d(TAG, "GlobalGraphPagerViewHolder onGetPatrolFieldDetailsSuc: 获取结果" + beans.toString());

        // The MapView gets onCreate here, the first time data arrives, rather than when the view
        // is built; the bundle saved in onCreate is passed through.
        if (map == null) {
            mapView.onCreate(savedInstanceState);//在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
            map = mapView.getMap();
            map.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
        // 至少有一个田块带有坐标时才绘制
        boolean canShowMap = false;
        for (PatrolFieldFileBean bean : beans) {

            LinkedList<MyLocation> list = bean.gps;
            if (list == null || list.isEmpty()) {

                continue;
            }
            canShowMap = true;
        }
        // No map-loaded listener is registered on this path, so the loading dialog opened in
        // onResume has to be closed here.
        if (!canShowMap) {
            stopLoading();
            return;
        }

        //添加地块
        PolygonOptions polygonOptions;
        for (PatrolFieldFileBean bean : beans) {

            List<MyLocation> list = bean.gps;
            if (list == null || list.isEmpty()) {

                continue;
            }

            polygonOptions = new PolygonOptions();
            for (MyLocation latLng : list) {
                // Null points are skipped; lat and lon are strings, so a value that is not a
                // number makes Double.parseDouble throw out of this method.
                if (latLng == null) {

                    continue;
                }

                polygonOptions.add(new LatLng(Double.parseDouble(latLng.lat), Double.parseDouble(latLng.lon)));
            }
            // A field whose gps list held only nulls yields no points and is left out, so neither
            // parallel list gets an empty polygon.
            if (polygonOptions.getPoints().isEmpty()) {

                continue;
            }
            allPolygon.add(polygonOptions);
            patrolFieldFileBeanForClick.add(bean);

        }
        // Uses the PolygonOptions overload of addPolygon, which styles the stored options in place
        // before drawing them.
        for (int i = 0; i < allPolygon.size(); i++) {

            addPolygon(allPolygon.get(i), patrolFieldFileBeanForClick.get(i));
        }
        if (allPolygon.isEmpty()) {
            stopLoading();
            return;
        }

        // Uses the first point of the first polygon; polygons without points are never stored.
        moveLocation(allPolygon.get(0).getPoints().get(0));
        map.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.e(TAG, "GlobalGraphPagerViewHolder onMapClick: " + latLng.toString());
                // Every polygon is tested, so where polygons overlap the one with the highest
                // index wins; -1 means the tap hit no field.
                int position = -1;
                for (int i = 0; i < allPolygon.size(); i++) {
                    PolygonOptions polygonOptions = allPolygon.get(i);
                    if (polygonOptions == null || polygonOptions.getPoints().isEmpty()) {

                        continue;
                    }
                    if (polygonCon(map, polygonOptions.getPoints(), latLng)) {
                        position = i;
                    }
                }
                Log.e(TAG, "GlobalGraphPagerViewHolder position: " + position);
                if (position >= 0) {
                    //进入详情页
                    AgentStatusBean bean = AgentStatusBean.getAgentStatusBean();
                    // Without agent status, a dialog is shown instead of the details screen.
                    if (bean == null) {
                        AgentStatusBean.showDialog(getActivity());
                        return;
                    }

                    Log.e(TAG, "GlobalGraphPagerViewHolder 点击的id: " + allPolygon.get(position));
                    //展示详情页
                    Intent intent1 = new Intent(getContext(), PatrolFieldDetailsActivity.class);
                    // The bean at the same index as the hit polygon is the tapped field, because
                    // the two lists were filled in step.
                    intent1.putExtra("patrolFieldFileBean", patrolFieldFileBeanForClick.get(position));
                    if (getActivity() != null) {
                        stopLoading();
                        getActivity().startActivity(intent1);
                    }
                }

            }
        });
        // Closes the loading dialog once the map has loaded and sets isLoaded, which stops later
        // resumes from querying again.
        map.addOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                Log.d(TAG, "onMapLoaded: 地图加载完成");
                stopLoading();
                isLoaded = true;
            }
        });


    }


    //添加多边形
    public void addPolygon(PolygonOptions polygonOptions, PatrolFieldFileBean bean) {
        // Returns without drawing for null or empty options. Status 0 gives a green fill and any
        // other status a red one, both at alpha 0x99 with a faint outline of alpha 20. The field
        // id is written at the polygon's last point.
        if (polygonOptions == null || polygonOptions.getPoints().size() <= 0) return;
        if (bean.status == 0) {
            polygonOptions
                    .strokeWidth(15)
                    .strokeColor(Color.argb(20, 1, 1, 1))
                    .fillColor(Color.parseColor("#9900FF00"));
        } else {
            polygonOptions
                    .strokeWidth(15)
                    .strokeColor(Color.argb(20, 1, 1, 1))
                    .fillColor(Color.parseColor("#99FF0000"));
        }

        map.addPolygon(polygonOptions);

        TextOptions textOptions = new TextOptions();//构造TextOptions对象
        textOptions.position(polygonOptions.getPoints().get(polygonOptions.getPoints().size() - 1));//必填
        textOptions.fontColor(Color.parseColor("#FFFFFF"))
                .fontSize(60)
                .text(bean.id)
                .backgroundColor(Color.BLACK);

        map.addText(textOptions);//显示文字

    }
    //添加多边形
    public void addPolygon(List<LatLng> points, PatrolFieldFileBean bean) {
        if (points == null || points.isEmpty()) return;
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng point : points) {
            if (point == null)
                continue;
            polygonOptions.add(point);
        }
        if (bean.status == 0) {
            polygonOptions
                    .strokeWidth(15)
                    .strokeColor(Color.argb(20, 1, 1, 1))
                    .fillColor(Color.parseColor("#9900FF00"));
        } else {
            polygonOptions
                    .strokeWidth(15)
                    .strokeColor(Color.argb(20, 1, 1, 1))
                    .fillColor(Color.parseColor("#99FF0000"));
        }

        map.addPolygon(polygonOptions);

        TextOptions textOptions = new TextOptions();//构造TextOptions对象
        textOptions.position(points.get(points.size() - 1));//必填
        textOptions.fontColor(Color.parseColor("#FFFFFF"))
                .fontSize(60)
                .text(bean.id)
                .backgroundColor(Color.BLACK);

        map.addText(textOptions);//显示文字

    }


    public void moveLocation(LatLng latLng) {
        // Centres the camera on the point at zoom 35 and drops a draggable default marker with hue
        // 240 there; the click listener returns false, which leaves marker taps to the map's
        // default handling.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 35);
        map.moveCamera(cameraUpdate);
        //添加标记（Marker）覆盖物
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title("title").snippet("name");
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.
                defaultMarker());
        markerOption.icon(BitmapDescriptorFactory
                .defaultMarker(240.0f));
        Paint p = new Paint();
        p.setColor(Color.WHITE);

        map.addMarker(markerOption);
    }

    //判断定位是否在区域内
    public boolean polygonCon(AMap mMap, List<LatLng> latLngList, LatLng latLng) {
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng aLatLngList : latLngList) {
            polygonOptions.add(aLatLngList);
        }
        polygonOptions.visible(false);
        Polygon polygon = mMap.addPolygon(polygonOptions);
        boolean isConrt = polygon.contains(latLng);
        polygon.remove();
        return isConrt;
    }
}
