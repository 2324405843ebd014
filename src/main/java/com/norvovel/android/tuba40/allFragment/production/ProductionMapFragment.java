/*
 * Shows purchase demands as map markers for the visible area and turns a tap on a marker into a
 * login, bid or certification flow. Location permission comes first: only once it is granted is
 * the map built and a location fix requested. That fix centres the map, draws the own-position
 * overlay and starts the first query through the presenter, bounded by the visible corners. Each
 * finished pan or zoom saves the centre to preferences, recomputes the corners and queries again,
 * and event-bus messages for filters, login, payments and bids also re-query. The presenter
 * answers through the view callbacks, which replace all markers or open certification prompts that
 * share one dialog field.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.Manifest;
import android.app.Activity;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleasePurchaseActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WantBidPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingPresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingView;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateRowsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.GLTuBaPromptDialog;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ProductionEventBean;
import com.norvovel.android.tuba40.eventbean.PurchaseBidSucEvent;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.AgriculturalProductionDialog;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for BidInvitingPresenter and as the receiver of permission results. Map state
 * is kept in fields, so callbacks from the map, the presenter and the event bus all work on the
 * same marker list, bounds and filter.
 */
public class ProductionMapFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView, FcPermissionsCallbacks {
    public static final String TAG = ProductionMapFragment.class.getSimpleName();

    /**
     * Null until location permission is granted and initBaiduMap runs, which is why
     * gotoCentreMarker checks it before doing anything.
     */
    private BaiduMap mBaiduMap;
    /**
     * Optional host listener. It is told each new map centre and the total from each query result.
     */
    private CallbackListener mCallbackListener;
    private UserLoginBiz mUserLoginBiz;
    private TextureMapView mMapView;
    private LocationUtil mLocationUtil;
    /**
     * The own-position circle and icon are created from the location fix. gotoCentreMarker moves
     * them only when they already exist.
     */
    private Circle markerFG;
    private Marker markerMy;
    private LoginBean mLoginBean;
    /**
     * Zoom sent with each query. It starts at 16, but after every finished map move it is replaced
     * by the truncated zoom, so 11.7 becomes 11.
     */
    private int zoomLevel = 16;
    /**
     * Target of the back-to-origin button. It is set on the location fix from the stored centre
     * when both stored values exist, otherwise from the fix itself.
     */
    private LatLng myLatLng;
    /**
     * Markers drawn for the last query rows, kept so a new result or a login can remove them
     * first.
     */
    private List<Marker> mMarkers;
    private PromptDialog mPromptDialog;
    /**
     * Certification state label, written by the two detail callbacks and read later, when the
     * prompt's confirm button decides whether to pass the detail bean on.
     */
    private String isReZheng;
    /**
     * wantBid, openMode and unit come from the last tapped marker and are read later by the member
     * callback and the bid dialog.
     */
    private String wantBid;
    private String openMode;
    private String unit;
    /**
     * Buyer id, name and category of the tapped demand. getMemGate uses them to block bids on
     * one's own demand and to fill the bid screen's arguments.
     */
    private String service_item, demand_user_id, nongName, nongCategory;
    private String tubaName,tubaHost,tubaId;
    private GLTuBaPromptDialog glTuBaPromptDialog;
    /**
     * Filter slot chosen by the production event. With 1, category goes into the first category
     * argument of the query; with 2, into the second; any other value sends both empty.
     */
    private int type = 1;
    /**
     * Filter values from the last production event. They stay null until one arrives, then go to
     * the query and to the bid screen.
     */
    private String name, category;
    /**
     * Visible bounds: the right values come from the top-right screen corner and the left values
     * from the bottom-left one. All are 0.0 until getLeftRightLngLat first runs.
     */
    private double leftLat, leftLng, rightLat, rightLng;
    private String serviceItem;
    private String serviceType;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_main_tender_map;
    }

    /**
     * Back-to-origin re-centres on myLatLng and saves it as the stored centre. The release button
     * reloads user info, sends logged-out users to login, and otherwise opens the purchase release
     * screen with the fertilizer flag.
     */
    @OnClick({R.id.frg_bid_inviting_back_origin, R.id.frg_bid_inviting_task_manage, R.id.frg_bid_inviting_want})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frg_bid_inviting_back_origin:
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(myLatLng);
                }
                // Saving the origin keeps onResume and onHiddenChanged from jumping back to an
                // older stored centre. recordMapCenter ignores a null position from before any
                // fix.
                recordMapCenter(myLatLng);
                gotoCentreMarker(myLatLng);
                break;
                
            case R.id.frg_bid_inviting_task_manage:
                startActivity(getActivity(), TaskManageActivity.class);
                break;
            case R.id.frg_bid_inviting_want:
                //去发布求购
                UserLoginBiz.getInstance(getActivity()).readUserInfo();
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("purchase_flag", "fertilizer_purchase");

                startActivity(getActivity(), ReleasePurchaseActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in initView only if not yet registered. onDestroyView
        // unregisters, so a recreated view registers again through initView without a double
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the map resumes and re-centres on the stored centre. Both stored
        // strings must be non-empty, and Double.parseDouble throws on text that is not a number.
        if (!hidden) {
            if (mMapView != null) {
                mMapView.onResume();
            }
            String home_purchase_lat = SpUtil2.init(getActivity()).readString("home_purchase_lat");
            String home_purchase_lng = SpUtil2.init(getActivity()).readString("home_purchase_lng");
            if (!StringUtils.isEmpty(home_purchase_lat) && !StringUtils.isEmpty(home_purchase_lng)) {
                gotoCentreMarker(new LatLng(Double.parseDouble(home_purchase_lat), Double.parseDouble(home_purchase_lng)));
            }
        } else {
            if (mMapView != null) {
                mMapView.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same re-centring as when the fragment is shown again. Before the map exists,
        // gotoCentreMarker returns at once because mBaiduMap is still null.
        String home_purchase_lat = SpUtil2.init(getActivity()).readString("home_purchase_lat");
        String home_purchase_lng = SpUtil2.init(getActivity()).readString("home_purchase_lng");
        if (!StringUtils.isEmpty(home_purchase_lat) && !StringUtils.isEmpty(home_purchase_lng)) {
            gotoCentreMarker(new LatLng(Double.parseDouble(home_purchase_lat), Double.parseDouble(home_purchase_lng)));
        }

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
    public void initPresenter() {
        mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mMarkers = new ArrayList<>();
        // Map setup waits for the permission callback with request code 1, so mBaiduMap and
        // mMapView stay null until the user grants location access.
        initPermissionChecker();
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String error) {
        // One specific not-found error text is taken to mean the user has no dealer record and
        // opens the dealer certification prompt. Every other error becomes a short toast.
        if ("记录没有找到".equals(error)) {
            // The prompt is built here only if none exists, else shown again as it is;
            // dealerDetailSuccess always builds it anew.
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");//提示对话框
                mPromptDialog.setTitle("温馨提示");//设置抬头
                mPromptDialog.setBtnText("先看看", "去认证");//设置按钮
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(getActivity(), CertificationDealerActivity.class);
                    }
                });
            }
            mPromptDialog.show();
        } else {
            ToastUitl.showShort(MyApp.getAppContext(), error);
        }
    }

    /**
     * Queries the visible area with the zoom, the category in the slot picked by type, then the
     * bottom-left and top-right corners as longitude/latitude strings, and the user id, or an
     * empty id when logged out. Before the first bounds are computed, every corner is sent as
     * "0.0".
     */
    private void requestNet() {
        mPresenter.getMatDemandGateData(String.valueOf(zoomLevel),
                type == 1 ? category : "", type == 2 ? category : "", String.valueOf(leftLng),
                String.valueOf(leftLat), String.valueOf(rightLng), String.valueOf(rightLat), mUserLoginBiz.detectUserLoginStatus() ? mUserLoginBiz.readUserInfo().getId() : "");
    }

    /**
     * 业务数据初始化,如地图
     */
    private void initBaiduMap() {
        // Must run after the layout is inflated, since it looks the map view up in rootView.
        mMapView = rootView.findViewById(R.id.frg_bid_inviting_mapview);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // Removes two child views of the map view by index, then hides the zoom buttons. The
        // second removal acts on the child list already shortened by the first.
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);

        // Tilt and rotation gestures are turned off, so the map stays flat and north-up and the
        // two screen corners used in getLeftRightLngLat match the top-right and bottom-left of the
        // area.
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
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
                // After each pan or zoom: save the new centre, tell the host, truncate the zoom to
                // an int, recompute the bounds from the new projection and query the area again,
                // in that order, so the query sees the new zoom and bounds.
                recordMapCenter(mapStatus.target);
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(mapStatus.target);
                }
                zoomLevel = (int) mapStatus.zoom;
                getLeftRightLngLat();
                requestNet();
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker without extra info, such as the own-position icon, returns false so the
                // map handles the tap itself. Query markers carry the row bean that addingCover
                // put under this key.
                final Bundle bundle = marker.getExtraInfo();
                if (null == bundle) return false;
                final DemandGateRowsBean bean = bundle.getParcelable("DemandGateRowsBean");
                // Copied to fields because the member callback and the bid dialog run only after
                // this listener has returned.
                wantBid = bean.getId();
                openMode = bean.getOpenMode();
                unit = bean.getQtyUnit();
                demand_user_id = bean.getBuyer().getId();
                nongName = bean.getName();
                nongCategory = bean.getCategory();

                final AgriculturalProductionDialog agriculturalProductionDialog = new AgriculturalProductionDialog(getActivity(), bean);
                agriculturalProductionDialog.setOnClickConfirmListener(new AgriculturalProductionDialog.OnClickConfirmListener() {
                    @Override
                    public void onWantBidPurchase() {
                        // A logged-out user goes to login and the dialog stays open. Otherwise the
                        // dialog closes and the member record is reloaded, and getMemGate then
                        // chooses between bidding and certification.
                        if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                            startActivity(getActivity(), LoginActivity.class);
                            return;
                        }
                        agriculturalProductionDialog.dismiss();
                        mPresenter.getMemGateData(mUserLoginBiz.readUserInfo().getId());
                    }

                    @Override
                    public void onLookGroup(String itemId) {
                        Bundle bundle = CheckGroupListActivity.getBundle("purchase_demand", itemId);
                        startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                    }

                    @Override
                    public void onAudioUrl(String audioUrl) {
                        PlayRecordDialog pl = new PlayRecordDialog(getActivity());
                        pl.setAudioUrl(audioUrl);
                        pl.show();
                    }

                    @Override
                    public void onMapShowAddress(List<YangAddrsBean> addrs) {

                        Bundle bundle = new Bundle();
                        // The list is cast to ArrayList because putParcelableArrayList takes that
                        // type.
                        bundle.putParcelableArrayList("address_list", (ArrayList) addrs);
                        startActivity(getActivity(), AddressDistrActivity.class, bundle);
                    }
                });
                agriculturalProductionDialog.show();
                // Returning true marks the tap as handled.
                return true;
            }
        });

        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Stops further location updates once this fix arrives.
                if (mLocationUtil != null) {
                    mLocationUtil.stopLocation();
                }
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(new LatLng(location.getLatitude(), location.getLongitude()));
                }

                // Province (with the province suffix character removed), city, district and
                // coordinates of the fix are saved only when neither stored coordinate exists, so
                // a centre saved earlier by a pan or the origin button wins over the fix.
                if (StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_purchase_lng")) && StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_purchase_lat"))) {
                    SpUtil2.init(getActivity()).commit("home_purchase_province", location.getProvince().replace("省", ""));
                    SpUtil2.init(getActivity()).commit("home_purchase_city", location.getCity());
                    SpUtil2.init(getActivity()).commit("home_purchase_district", location.getDistrict());
                    SpUtil2.init(getActivity()).commit("home_purchase_lng", location.getLongitude() + "");
                    SpUtil2.init(getActivity()).commit("home_purchase_lat", location.getLatitude() + "");
                }
                // The query waits 800 ms, giving the map time to measure and to apply the centring
                // below, so the bounds come from the new view. A Handler made with no arguments
                // posts to the current thread's looper.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        getLeftRightLngLat();
                        requestNet();
                    }
                }, 800);

                // The fix is used only when either stored value is still empty. After the write
                // above, that happens only if exactly one of them was stored before. Otherwise the
                // stored centre wins: a saved 30.5/114.3 is used even when the fix is elsewhere.
                if (StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_purchase_lng")) || StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_purchase_lat"))) {
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                } else {
                    myLatLng = new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_purchase_lat")), Double.parseDouble(SpUtil2.init(getActivity()).readString("home_purchase_lng")));
                }
                gotoCentreMarker(myLatLng);
                // The own-position icon and a circle of radius 50 are drawn at myLatLng and kept
                // in fields, so gotoCentreMarker can move them later.
                MarkerOptions ooFG = new MarkerOptions().position(myLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_my_address));
                CircleOptions markerFGOptions = new CircleOptions();
                markerFGOptions.center(myLatLng)
                        .radius(50).fillColor(0x600098D6)
                        .stroke(new Stroke(2, 0x000098D6));
                markerFG = (Circle) mBaiduMap.addOverlay(markerFGOptions);
                markerMy = (Marker) mBaiduMap.addOverlay(ooFG);
            }

            @Override
            public void onError() {
                // On failure no centre, overlay or query is made; the area loads only once the
                // user moves the map by hand.
                showShortToast("定位失败");
            }
        });
        if (null != mLocationUtil) {
            mLocationUtil.startLocation();
        }
    }

    /**
     * Converts the view's top-right pixel (width, 0) and bottom-left pixel (0, height) to
     * coordinates. For a 1080x1920 view these are (1080, 0) and (0, 1920). Before layout the
     * measured size is zero, so both points would be the top-left pixel.
     */
    private void getLeftRightLngLat() {
        if (null != mMapView) {
            Point p1 = new Point();
            p1.x = mMapView.getMeasuredWidth();
            p1.y = 0;
            Point p2 = new Point();
            p2.x = 0;
            p2.y = mMapView.getMeasuredHeight();
            if (mBaiduMap.getProjection() != null) {
                LatLng ll1 = mBaiduMap.getProjection().fromScreenLocation(p1);
                LatLng ll2 = mBaiduMap.getProjection().fromScreenLocation(p2);
                rightLat = ll1.latitude;
                rightLng = ll1.longitude;
                leftLat = ll2.latitude;
                leftLng = ll2.longitude;
                Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            } else {
                // Without a projection, the bounds are estimated around the map centre in
                // microdegrees, offset by half of the status-limit southwest values. The results
                // are divided by 1e6 to get back to degrees.
                MapStatus mapStatus = mMapView.getMap().getMapStatus();
                double right = mMapView.getMap().getMapStatusLimit().southwest.latitude;
                double black = mMapView.getMap().getMapStatusLimit().southwest.longitude;
                GeoPoint point1 = new GeoPoint(mapStatus.target.latitudeE6 - (right / 2), mapStatus.target.longitudeE6 + (black / 2));
                GeoPoint point2 = new GeoPoint(mapStatus.target.latitudeE6 + (right / 2), mapStatus.target.longitudeE6 - (black / 2));

                rightLat = point1.getLatitudeE6() / 1e6;
                rightLng = point1.getLongitudeE6() / 1e6;
                leftLat = point2.getLatitudeE6() / 1e6;
                leftLng = point2.getLongitudeE6() / 1e6;
                Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
            }
        }
    }

    /**
     * Request code 1 ties this request to the map setup branch in onPermissionsGranted.
     */
    private void initPermissionChecker() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Request code 2222 leads to the bid dialog branch in onPermissionsGranted once recording is
     * allowed.
     */
    private void initPermissionMkf() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 2222, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to FcPermissions with this fragment as the callbacks object, so the
        // granted and denied handlers below receive it.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 1://地图
                initBaiduMap();
                break;
            case 2222://麦克风
                // Built from the fields saved when a marker was last tapped.
                WantBidDialog wantBidDialog = new WantBidDialog(getActivity(), wantBid ,serviceItem ,openMode,unit);
                wantBidDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions go to a helper that can offer the settings screen. For request 1
        // initBaiduMap is then not called, so the map stays unbuilt.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(),
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    /**
     * Moves the own-position overlays and the map centre to latLng, then animates to zoom 11 with
     * no tilt. It returns early on a null position or while the map is not yet built.
     */
    private void gotoCentreMarker(LatLng latLng) {
        if (null == latLng || mBaiduMap == null) {
            return;
        }
        if (null != markerFG) {
            markerFG.setCenter(latLng);
        }
        if (null != markerMy) {
            markerMy.setPosition(latLng);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        //改变地图缩放级别到11级
        MapStatus.Builder builder = new MapStatus.Builder();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.zoom(11).overlook(0).build()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mMapView != null) {
            // Releases the map and the location helper together with the view. Unregistering here
            // pairs with the guarded register in initView when the view is created again.
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (null != mLocationUtil) {
            mLocationUtil.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    public void setOnCallbackListener(CallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Implemented by the host. updateCitys receives each new centre (after a move, on the fix, or
     * on back-to-origin), and onBackSum receives the total text from each query result.
     */
    public interface CallbackListener {
        void updateCitys(LatLng center);

        void onBackSum(String total);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductionEventBean productionEventBean) {
        // A new filter replaces category, name and type and queries the current bounds at once.
        // Markers change only when the result arrives.
        category = productionEventBean.getServiceType();
        name = productionEventBean.getServiceItem();
        type = productionEventBean.getType();

        requestNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Status 1 (login) clears the markers before querying, so none from the logged-out view
        // remain even if the request fails. Status 2 (logout) only queries, and addingCover
        // replaces the markers on success.
        byte loginStatus = loginEventBean.getLoginStatus();
        switch (loginStatus) {
            case 1: //登录
                if (mMarkers != null && mMarkers.size() > 0) {
                    int markSize = mMarkers.size();
                    for (int i = 0; i < markSize; i++) {
                        mMarkers.get(i).remove();
                    }
                    mMarkers.clear();
                }
                requestNet();
                break;
            case 2: //退出登录
                requestNet();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // All four release flags trigger the same re-query, and any other flag is ignored.
        String flag = event.getFlag();
        if ("pay_service_release_now".equals(flag)) {
            //修改后刷新下列表
            requestNet();
        } else if ("pay_service_release_after".equals(flag)) {
            requestNet();
        } else if ("pay_purchase_release_now".equals(flag)) {
            requestNet();
        } else if ("pay_purchase_release_after".equals(flag)) {
            requestNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidSucEvent(ServiceBidSucEvent serviceBidSucEvent) {
        // Refreshes the markers, then opens the quote detail for the new bid id.
        requestNet();
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", serviceBidSucEvent.getBidId());
        startActivity(getActivity(), QuoteDetailsServiceActivity.class, bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent mapListRefreshEvent) {
        // Only the purchase refresh value re-queries; other refresh events leave this map alone.
        if (MapListRefreshEvent.MAP_AND_LIST_PURCHASE == mapListRefreshEvent.getEvent()) {
            requestNet();
        }
    }

    //采购的事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseBidSucEvent(PurchaseBidSucEvent purchaseBidSucEvent) {
        requestNet();
    }

    @Override
    public void getMatDemandGate(DemandGateBean mDemandGateBean) {
        // getRows must not be null, since addingCover reads its size before anything else.
        addingCover(mDemandGateBean.getRows());
        if (mCallbackListener != null) {
            mCallbackListener.onBackSum(mDemandGateBean.getTotal());  //返回展示信息要供应的数量
        }
    }

    /**
     * Removes every drawn marker, then adds one per row that has a non-empty category, attaching
     * the filter type and the row bean for the click listener. Lat and lng are parsed before the
     * category check, so an unparsable coordinate throws even for a row that would get no marker.
     */
    private void addingCover(List<DemandGateRowsBean> rowsBeans) {
        if (mMarkers != null && mMarkers.size() > 0) {
            int markSize = mMarkers.size();
            for (int i = 0; i < markSize; i++) {
                mMarkers.get(i).remove();
            }
        }
        mMarkers.clear();

        // Declared outside the loop, so a row with an unknown category reuses the icon of the last
        // known row before it. Rows FERTILIZER then OTHER both get the fertilizer icon, while an
        // unknown category before any known one gets no marker.
        BitmapDescriptor descripter = null;
        int rowSize = rowsBeans.size();
        for (int i = 0; i < rowSize; i++) {
            LatLng latLng = new LatLng(Double.parseDouble(rowsBeans.get(i).getLat()),
                    Double.parseDouble(rowsBeans.get(i).getLng()));
            OverlayOptions overlayOptions;
            if (!StringUtils.isEmpty(rowsBeans.get(i).getCategory())) {
                switch (rowsBeans.get(i).getCategory()) {
                    case "FERTILIZER":
                        descripter = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_hf_1);//化肥
                        break;
                    case "PESTICIDES":
                        descripter = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_ny_1);//农药
                        break;
                    default:
                        break;
                }

                if (descripter != null) {
                    overlayOptions = new MarkerOptions().position(latLng).icon(descripter);
                    Marker marker = (Marker) mBaiduMap.addOverlay(overlayOptions);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putParcelable("DemandGateRowsBean", rowsBeans.get(i));
                    marker.setExtraInfo(bundle);
                    mMarkers.add(marker);
                }
            }
        }

    }

    /**
     * These result callbacks of the view interface have no effect on this map.
     */
    @Override
    public void getDemandGate(DemandGateBean data) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean data) {

    }

    @Override
    public void getDemandGateList(DemandGateBean data) {

    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean data) {

    }

    /**
     * Saves the refreshed member record, then branches. A user whose dealer flag is "NO" gets the
     * dealer detail loaded for the certification prompt. A dealer bidding on their own demand gets
     * a toast. Any other dealer opens the bid screen with the tapped demand and the current
     * filter. The dealer flag must be non-null, since equals is called on it.
     */
    @Override
    public void getMemGate(LoginBean data) {
        mUserLoginBiz.updataSuccess(data);
        if (data.getIsMatDealer().equals("NO")) {
            mPresenter.getDistributorDetail(data.getId());
        } else {
            if (data.getId().equals(demand_user_id)) {
                ToastUitl.showShort(MyApp.getAppContext(), "自己的需求不能投标");
            } else {
                Bundle bundle1 = new Bundle();
                bundle1.putString("demandId", wantBid);
                bundle1.putString("name", nongName);
                bundle1.putString("category", nongCategory);
                bundle1.putString("name_list", name);
                bundle1.putString("category_list", category);
                startActivity(getActivity(), WantBidPurchaseActivity.class, bundle1);
            }
        }
    }

    /**
     * Maps the status to a label: AUDITING and UNPASS get their own labels, a null bean gets the
     * uncertified label, and any other status keeps the previous value. The prompt is built only
     * when mPromptDialog is null, so an existing dialog keeps its earlier text and listener.
     */
    @Override
    public void getServicerDetail(ServicerDetailBean serviceDetailBean) {
        if (serviceDetailBean != null) {
            if (serviceDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (serviceDetailBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }

        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");//提示对话框
            mPromptDialog.setTitle("温馨提示");//设置抬头
            mPromptDialog.setBtnText("先看看", "去认证");//设置按钮
            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    //跳转处理
                    Bundle bundle = new Bundle();
                    // Only the in-review or rejected states pass the detail bean, so the
                    // certification screen gets the existing record; otherwise it opens with an
                    // empty bundle.
                    if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                        bundle.putParcelable("key", serviceDetailBean);
                    }
                    startActivity(getActivity(), CertificationFacilitatorActivity.class, bundle);
                }
            });
        }

        mPromptDialog.show();
    }

    //经销商认证
    @Override
    public void dealerDetailSuccess(DealerDetailBean mDealerDetailBean) {
        // Uses the same status mapping as getServicerDetail, but the dealer prompt is always built
        // anew. It replaces whatever mPromptDialog held, so its confirm button opens dealer
        // certification with this bean.
        if (mDealerDetailBean != null) {
            if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (mDealerDetailBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }

        mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");//提示对话框
        mPromptDialog.setTitle("温馨提示");//设置抬头
        mPromptDialog.setBtnText("先看看", "去认证");//设置按钮
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                //跳转处理
                Bundle bundle = new Bundle();
                // As in the service prompt, the bean is attached only for the in-review or
                // rejected labels.
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    bundle.putParcelable("key", mDealerDetailBean);
                }
                startActivity(getActivity(), CertificationDealerActivity.class, bundle);
            }
        });

        mPromptDialog.show();
    }

    @Override
    public void guanlianTuBaStionSuccess() {
        // Marks the login record read in initView as related and saves it, then opens the purchase
        // release screen with the fertilizer flag, the same flag the release button uses.
        showShortToast("关联成功");
        mLoginBean.setIsRelate("YES");
        mUserLoginBiz.updataSuccess(mLoginBean);
        Bundle bundle1 = new Bundle();
        bundle1.putString("purchase_flag", "fertilizer_purchase");
        startActivity(getActivity(), ReleasePurchaseActivity.class, bundle1);
    }

    /**
     * Saves the centre as strings under the keys that onResume, onHiddenChanged and the location
     * fix read back, so a centre of 30.5/114.3 is stored as "114.3" and "30.5".
     */
    private void recordMapCenter(LatLng latLng) {
        // no location fix yet: nothing to record
        if (latLng == null) {
            return;
        }
        SpUtil2.init(getActivity()).commit("home_purchase_lng", String.valueOf(latLng.longitude));
        SpUtil2.init(getActivity()).commit("home_purchase_lat", String.valueOf(latLng.latitude));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 3 with RESULT_OK and non-null data. The chosen station's name,
        // host and id are kept, and the prompt shows them as "(host)name".
        if (Activity.RESULT_OK == resultCode && requestCode == 3 && data != null) {
            tubaName = data.getStringExtra("tubaName");
            tubaHost = data.getStringExtra("tubaHost");
            tubaId = data.getStringExtra("tubaId");
            Log.e("ee","服务站id"+tubaId);
            glTuBaPromptDialog.setTubaName("(" + tubaHost + ")" + tubaName);

        }
    }

}
