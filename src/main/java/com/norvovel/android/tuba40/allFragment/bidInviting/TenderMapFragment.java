/*
 * Shows open service demands as markers on a Baidu map and lets the user start a bid on one. Once
 * the location permission batch is granted, the map is set up and a single location fix centres
 * it. After that, every finished map move stores the centre, recomputes the visible corner
 * coordinates and asks the presenter for demands in that box. getDemandGate then redraws the
 * markers. Tapping a marker opens a dialog whose bid action checks login, then member data, then
 * certification or the audio permission, before WantBidDialog opens. The SpUtil2 keys
 * home_reserve_lat and home_reserve_lng hold the last map centre and are read again on resume and
 * on unhide.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.Manifest;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Circle;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseBidInvitingActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateRowsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.SelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.ProductionServiceDialog;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenderMapFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView, FcPermissionsCallbacks {
    public static final String TAG = "TenderMapFragment";

    //当前地图缩放级别
    private int zoomLevel = 16;
    /**
     * Stays null until the location permission is granted and initBaiduMap runs, so every
     * lifecycle method checks it before use.
     */
    private TextureMapView mMapView;
    private BaiduMap mBaiduMap;

    @BindView(R.id.frg_bid_inviting_want)
    TextView frg_bid_inviting_want;

    private LocationUtil mLocationUtil;
    /**
     * Set on the first location fix, from the stored centre when one exists and otherwise from the
     * fix itself. Before that fix it is null.
     */
    private LatLng myLatLng;
    private CallbackListener mCallbackListener;
    /**
     * Holds the demand markers now on the map. addingCover removes them from the map and rebuilds
     * the list on each response, so it must be created in initView before any response arrives.
     */
    private List<Marker> mMarkers;
    /**
     * The user's own marker and the circle around it. gotoCentreMarker moves both, and neither
     * carries extra info.
     */
    private Marker markerMy;
    private Circle markerFG;
    private UserLoginBiz mUserLoginBiz;
    //参数
    private String serviceType;
    /**
     * Filter values taken from SelectOptionsEventBean. They are passed to the presenter as they
     * are, null until the first such event.
     */
    private String service_item;
    private String category;
    private String name;
    private PromptDialog mPromptDialog;
    //弹框
    private String dlgDemandId;
    private String dlgUnit;
    private String dlgServiceItem;
    private String dlgOpenMode;
    /**
     * A certification label taken from a detail status. The prompt's confirm listener reads it at
     * click time, not when the listener is built.
     */
    private String isReZheng;
    private String nongCategory;
    private String nongName;
    /**
     * Buyer id of the last tapped demand. getMemGate compares it with the current user to refuse
     * bids on the user's own demand.
     */
    private String demand_user_id;
    //屏幕左右极限经纬度 左到右  右上到左下
    private double leftLat, leftLng, rightLat, rightLng;

    @Override
    public void initPresenter() {
        mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_main_tender_map;
    }

    /**
     * The back-to-origin button notifies the host, stores the centre and recentres. Before the
     * first fix myLatLng is null, so recordMapCenter and gotoCentreMarker both return without
     * effect.
     */
    @OnClick({R.id.frg_bid_inviting_back_origin, R.id.frg_bid_inviting_want, R.id.frg_bid_inviting_task_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_bid_inviting_back_origin:
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(myLatLng);
                }
                recordMapCenter(myLatLng);
                gotoCentreMarker(myLatLng);
                break;
            case R.id.frg_bid_inviting_want:
                startActivity(getActivity(), ReleaseBidInvitingActivity.class);
                break;
            case R.id.frg_bid_inviting_task_manage:
                startActivity(getActivity(), TaskManageActivity.class);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and again, guarded, in initView lets the subscription survive a view
        // rebuild, because onDestroyView unregisters while the fragment instance lives on.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectOptionsEventBean event) {
        serviceType = event.getServiceType();
        service_item = event.getServiceItem();
        requestNet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // Status 1 removes every marker before reloading, while status 2 reloads over the existing
        // markers. Any other status is ignored.
        byte state = eventBean.getLoginStatus();
        switch (state) {
            case 1:
                if (mMarkers != null && mMarkers.size() > 0) {
                    int markSize = mMarkers.size();
                    for (int i = 0; i < markSize; i++) {
                        mMarkers.get(i).remove();
                    }
                    mMarkers.clear();
                }
                requestNet();
                break;
            case 2:
                requestNet();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidSucEvent(ServiceBidSucEvent event) {
        requestNet();
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", event.getBidId());
        startActivity(getActivity(), QuoteDetailsServiceActivity.class, bundle);
    }


    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        frg_bid_inviting_want.setText("我要\n预定");
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        mMarkers = new ArrayList<>();
        // Only permissions are requested here. The map itself is built in onPermissionsGranted
        // once the location batch is granted.
        initPermissionChecker();
    }


    private void requestNet() {
        // An anonymous request sends an empty id. Before getLeftRightLngLat has run, the four
        // bounds are their default 0.0 and go out as "0.0".
        String id = mUserLoginBiz.detectUserLoginStatus() ? mUserLoginBiz.readUserInfo().getId() : "";
        mPresenter.getDemandGateData(String.valueOf(zoomLevel), serviceType, service_item,
                String.valueOf(leftLng), String.valueOf(leftLat), String.valueOf(rightLng), String.valueOf(rightLat), id);
    }


    private void initBaiduMap() {
        mMapView = rootView.findViewById(R.id.frg_bid_inviting_mapview);
        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //隐藏自带控件
        mMapView.removeViewAt(1);
        mMapView.removeViewAt(2);
        mMapView.showZoomControls(false);

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        // Turning off tilt and rotation keeps the map flat and north-up, so the top-right and
        // bottom-left screen corners stay the north-east and south-west corners used as bounds.
        uiSettings.setOverlookingGesturesEnabled(false);            //俯仰
        uiSettings.setRotateGesturesEnabled(false);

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
                recordMapCenter(mapStatus.target);
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(mapStatus.target);
                }
                zoomLevel = (int) mapStatus.zoom;
                getLeftRightLngLat();
                requestNet();
            }
        });

        //设置标记物点击监听者
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                // The user's own marker carries no bundle, so it returns false and the map's
                // default marker handling applies.
                if (bundle == null) return false;
                bundle.getInt("type");
                // The row was stored under this key by addingCover, so every demand marker carries
                // one.
                DemandGateRowsBean info = bundle.getParcelable("DemandGateRowsBean");
                // These are kept in fields because the bid dialog opens several asynchronous steps
                // later, in onPermissionsGranted.
                dlgDemandId = info.getId();
                dlgServiceItem = info.getServiceItem();
                dlgOpenMode = info.getOpenMode();
                dlgUnit = info.getQtyUnit();
                demand_user_id = info.getBuyer().getId();
                ProductionServiceDialog dlg = new ProductionServiceDialog(getActivity(), info);
                dlg.setOnClickConfirmListener(new ProductionServiceDialog.OnClickConfirmListener() {
                    @Override
                    public void onWantBid() {
                        // Without a login the dialog stays open and the login screen opens. With
                        // one, the dialog closes and member data is fetched, with the result
                        // arriving in getMemGate.
                        boolean isLogin = mUserLoginBiz.detectUserLoginStatus();
                        if (!isLogin) {
                            startActivity(getActivity(), LoginActivity.class);
                            return;
                        }
                        dlg.dismiss();
                        mPresenter.getMemGateData(UserLoginBiz.getInstance(getActivity()).readUserInfo().getId());
                    }

                    @Override
                    public void onLookGroup(String mId) {
                        Bundle bundle = CheckGroupListActivity.getBundle("service_demand", mId);
                        startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                    }

                    @Override
                    public void onPlayVideo(String s) {
                        PlayRecordDialog dialog1 = new PlayRecordDialog(getActivity());
                        dialog1.setAudioUrl(s);
                        dialog1.show();
                    }

                    @Override
                    public void onMapShowAddress(List<YangAddrsBean> addrs) {
                        Bundle bundle = new Bundle();
                        // The cast requires the dialog to hand over an ArrayList. Any other List
                        // implementation throws ClassCastException.
                        ArrayList<YangAddrsBean> list = (ArrayList<YangAddrsBean>) addrs;
                        bundle.putParcelableArrayList("address_list", list);
                        startActivity(getActivity(), AddressDistrActivity.class, bundle);
                    }
                });
                dlg.show();
                return true;
            }
        });


        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                // Any string stored under "error" is shown as a long toast on each fix.
                String err_info = SpUtil.init(MyApp.getAppContext()).readString("error");
                if (!StringUtils.isEmpty(err_info)) {
                    ToastUitl.showLong(MyApp.getAppContext(), "错误信息==" + err_info);
                }
                if (mLocationUtil != null) {
                    // Stopping after the first fix makes location one-shot. Later centring relies
                    // on the stored keys.
                    mLocationUtil.stopLocation();
                }
                if (mCallbackListener != null) {
                    mCallbackListener.updateCitys(new LatLng(location.getLatitude(), location.getLongitude()));
                }
                // The fix is stored as the centre only when no centre is stored yet. The province
                // is saved with its "省" suffix removed.
                if (StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_reserve_lng")) &&
                        StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_reserve_lat"))) {
                    SpUtil2.init(getActivity()).commit("home_reserve_province", location.getProvince().replace("省", ""));
                    SpUtil2.init(getActivity()).commit("home_reserve_city", location.getCity());
                    SpUtil2.init(getActivity()).commit("home_reserve_lng", location.getLongitude() + "");
                    SpUtil2.init(getActivity()).commit("home_reserve_lat", location.getLatitude() + "");
                }
                // The runnable runs after the rest of this callback, including gotoCentreMarker,
                // so the corners are read from the recentred map.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getLeftRightLngLat();
                        requestNet();
                    }
                }, 800);

                //获取自己的位置
                if (!StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_reserve_lng")) &&
                        !StringUtils.isEmpty(SpUtil2.init(getActivity()).readString("home_reserve_lat"))) {
                    myLatLng = new LatLng(Double.parseDouble(SpUtil2.init(getActivity()).readString("home_reserve_lat")),
                            Double.parseDouble(SpUtil2.init(getActivity()).readString("home_reserve_lng")));
                } else {
                    myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                }
                gotoCentreMarker(myLatLng);

                //添加覆盖物
                //CircleOptions 初始化 代表添加一个圆circle
                OverlayOptions ooCircleFG = new CircleOptions().center(myLatLng)
                        .radius(50)                 //半径
                        .fillColor(0x600098D6)      //填充颜色
                        .stroke(new Stroke(2,       //边线宽度
                                0x000098D6));       //边线颜色
                // The circle has a 50 m radius, drawn around myLatLng.
                markerFG = (Circle) mBaiduMap.addOverlay(ooCircleFG);

                OverlayOptions ooA = new MarkerOptions().position(myLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_my_address));
                // This marker gets no extra info, which is how the marker click listener tells it
                // apart from demand markers.
                markerMy = (Marker) mBaiduMap.addOverlay(ooA);
            }

            @Override
            public void onError() {
                // On failure only a toast appears. The map is left uncentred and no demand request
                // is issued from here.
                showShortToast("定位失败");
            }
        });
        //启动定位
        if (mLocationUtil != null) {
            mLocationUtil.startLocation();
        }
    }


    /**
     * 获取到屏幕的左右大致经纬度
     */
    private void getLeftRightLngLat() {
        if (null == mMapView) {
            return;
        }
        Point pointTR = new Point();
        pointTR.x = mMapView.getMeasuredWidth();
        pointTR.y = 0;
        Point pointBL = new Point();
        pointBL.x = 0;
        pointBL.y = mMapView.getMeasuredHeight();

        if (mBaiduMap.getProjection() != null) {
            LatLng leftTopLatLng = mBaiduMap.getProjection().fromScreenLocation(pointTR);
            LatLng rightBottomLatLng = mBaiduMap.getProjection().fromScreenLocation(pointBL);
            rightLat = leftTopLatLng.latitude;
            rightLng = leftTopLatLng.longitude;
            leftLat = rightBottomLatLng.latitude;
            leftLng = rightBottomLatLng.longitude;
            Log.e("==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
        } else {
            // Without a projection, the box is built around the centre's E6 coordinates using half
            // of the status limit's south-west values. The result is converted back to degrees by
            // dividing by 1e6, so 30123456 becomes 30.123456.
            MapStatus ms = mMapView.getMap().getMapStatus();
            double wLatD = mMapView.getMap().getMapStatusLimit().southwest.latitude;
            double wLngD = mMapView.getMap().getMapStatusLimit().southwest.longitude;
            wLatD = wLatD / 2;
            wLngD = wLngD / 2;
            GeoPoint pt1 = new GeoPoint(ms.target.latitudeE6 - wLatD, ms.target.longitudeE6 + wLngD);
            GeoPoint pt2 = new GeoPoint(ms.target.latitudeE6 + wLatD, ms.target.longitudeE6 - wLngD);
            rightLat = pt1.getLatitudeE6() / 1e6;
            rightLng = pt1.getLongitudeE6() / 1e6;
            leftLat = pt2.getLatitudeE6() / 1e6;
            leftLng = pt2.getLongitudeE6() / 1e6;
            Log.e("GeoPoint==", rightLat + "==" + rightLng + "==" + leftLat + "==" + leftLng);
        }
    }

    /**
     * The two request codes let onPermissionsGranted tell whether the map batch or the audio batch
     * came back.
     */
    private static final int PERMISSION_REQ_ID_LOCATION = 11;
    private static final int PERMISSION_REQ_ID_RECORD_AUDIO = 22;

    /**
     * Storage and phone-state permissions ride in the location batch, so all of them must be
     * granted before the map is built.
     */
    private void initPermissionChecker() {
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String tip = getString(R.string.receive_fc);
        FcPermissions.requestPermissions(this, tip, PERMISSION_REQ_ID_LOCATION, perms);
    }

    /**
     * This is asked for only at bid time. Granting it is what opens WantBidDialog.
     */
    private void initPermissionMkf() {
        String[] perms = {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        String tip = getString(R.string.receive_fc);
        FcPermissions.requestPermissions(this, tip, PERMISSION_REQ_ID_RECORD_AUDIO, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FcPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case PERMISSION_REQ_ID_LOCATION:
                // The event is posted before the map is built. This fragment also receives
                // LoginEventBean, and it acts only on statuses 1 and 2.
                EventBus.getDefault().post(new LoginEventBean(LoginEventBean.GET_LOCALTION));
                initBaiduMap();
                break;
            case PERMISSION_REQ_ID_RECORD_AUDIO:
                // Uses the dlg fields from the most recent marker tap.
                WantBidDialog dlg = new WantBidDialog(getActivity(), dlgDemandId, dlgServiceItem, dlgOpenMode, dlgUnit);
                dlg.show();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Both batches share this handler, so a denial opens neither the map nor the bid dialog.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }


    /**
     * The map first jumps to the point and then animates to zoom 11 with no tilt. Each call
     * therefore resets the zoom, and the finish callback then stores 11 and reloads.
     */
    private void gotoCentreMarker(LatLng latLng) {
        if (latLng == null || mBaiduMap == null) {
            return;
        }
        if (markerFG != null)
            markerFG.setCenter(latLng);

        if (markerMy != null)
            markerMy.setPosition(latLng);

        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(u);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(11.0f).overlook(0);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible resumes the map and recentres it on the stored centre. Becoming hidden
        // pauses and hides it.
        if (!hidden) {
            if (mMapView != null) {
                mMapView.onResume();
                mMapView.setVisibility(View.VISIBLE);
            }
            String lat = SpUtil2.init(getActivity()).readString("home_reserve_lat");
            String lng = SpUtil2.init(getActivity()).readString("home_reserve_lng");
            // Both coordinates must be present, because a stored centre is only usable as a pair.
            // parseDouble throws on text that is not a number.
            if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                gotoCentreMarker(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
            }
        } else {
            if (mMapView != null) {
                mMapView.onPause();
                mMapView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recentres before the map is resumed. gotoCentreMarker returns early while mBaiduMap is
        // still null.
        String lat = SpUtil2.init(getActivity()).readString("home_reserve_lat");
        String lng = SpUtil2.init(getActivity()).readString("home_reserve_lng");
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
            gotoCentreMarker(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)));
        }

        if (mMapView != null) {
            mMapView.onResume();
            mMapView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the map and hiding it mirrors what onResume does.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.setVisibility(View.GONE);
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
        // Only this exact server message opens the servicer certification prompt. The prompt is
        // created once here and reused, but getServicerDetail and dealerDetailSuccess also assign
        // mPromptDialog, so the last assigned prompt is the one shown. Every other message becomes
        // a short toast.
        if ("记录没有找到".equals(msg)) {
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");
                mPromptDialog.setTitle("温馨提示");
                mPromptDialog.setBtnText("先看看", "去认证");
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(getActivity(), CertificationFacilitatorActivity.class);
                    }
                });
            }
            mPromptDialog.show();
        } else {
            ToastUitl.showShort(MyApp.getAppContext(), msg);
        }
    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean data) {

    }

    @Override
    public void getDemandGateList(DemandGateBean data) {

    }

    @Override
    public void getDemandGate(DemandGateBean data) {
        addingCover(data.getRows());
        if (mCallbackListener != null) {
            mCallbackListener.onBackSum(data.getTotal());
        }
    }

    private void addingCover(List<DemandGateRowsBean> rows) {
        // Old markers are removed from the map before the list is cleared. Clearing alone would
        // leave them drawn.
        if (mMarkers != null && mMarkers.size() > 0) {
            int markSize = mMarkers.size();
            for (int i = 0; i < markSize; i++) {
                mMarkers.get(i).remove();
            }
        }
        mMarkers.clear();

        int size = rows.size();
        for (int i = 0; i < size; i++) {
            // Rows with no address or an empty service item get no marker. Only the first address
            // positions the marker.
            if (rows.get(i).getAddrs() == null || rows.get(i).getAddrs().size() <= 0) {
                continue;
            }
            // parseDouble throws NumberFormatException on a non-numeric lat or lng, which ends the
            // loop at that row.
            LatLng point = new LatLng(Double.parseDouble(rows.get(i).getAddrs().get(0).getLat()), Double.parseDouble(rows.get(i).getAddrs().get(0).getLng()));

            BitmapDescriptor offLineapplyTypeIcon = null;
            String serviceItem = rows.get(i).getServiceItem();
            if (StringUtils.isEmpty(serviceItem)) {
                continue;
            }

            // The first matching substring picks the icon, so an item containing both "耕地" and
            // "收割" gets the harvester icon. Items that match nothing share the icon of the last
            // branch.
            if (serviceItem.contains("收割")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_harvester_1);
            } else if (serviceItem.contains("耕地")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_plough_1);
            } else if (serviceItem.contains("无人机植保")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_plane_1);
            } else if (serviceItem.contains("育秧")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_yy);
            } else if (serviceItem.contains("烘干")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_hg_1);
            } else if (serviceItem.contains("人工专业服务队")) {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_artificial_1);
            } else {
                offLineapplyTypeIcon = BitmapDescriptorFactory.fromResource(R.mipmap.marker_bid_artificial_1);
            }
            if (offLineapplyTypeIcon == null) {
                continue;
            }
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(offLineapplyTypeIcon);
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            Bundle bundle = new Bundle();
            // The click listener reads these keys back from the marker's extra info.
            bundle.putInt("type", android.R.attr.type);
            bundle.putParcelable("DemandGateRowsBean", rows.get(i));
            marker.setExtraInfo(bundle);
            mMarkers.add(marker);
        }
    }

    @Override
    public void getMatDemandGateList(DemandGateBean data) {

    }

    @Override
    public void getMatDemandGate(DemandGateBean data) {

    }

    @Override
    public void getMemGate(LoginBean data) {
        mUserLoginBiz.updataSuccess(data);
        if (data.getIsCutServicer().equals("NO")) {
            mPresenter.getServicerData(data.getId());
        } else {
            String userid = data.getId();
            if (userid.equals(demand_user_id)) {
                ToastUitl.showShort(getActivity(), "自己的需求不能投标");
                return;
            }
            initPermissionMkf();
        }
    }


    @Override
    public void getServicerDetail(ServicerDetailBean serviceDetailBean) {
        // A null detail means not certified. AUDITING and UNPASS map to their labels. Any other
        // status leaves isReZheng at its previous value.
        if (serviceDetailBean != null) {
            if (serviceDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (serviceDetailBean.getStatus().equals("UNPASS"))
                isReZheng = "未通过";
        } else {
            isReZheng = "未认证";
        }
        // The prompt is built anew for each detail. The certification screen receives the detail
        // bean only while the state is under review or rejected.
        mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("先看看", "去认证");
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                Bundle mBundle = new Bundle();
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    mBundle.putParcelable("key", serviceDetailBean);
                }
                startActivity(getActivity(), CertificationFacilitatorActivity.class, mBundle);
            }
        });
        mPromptDialog.show();
    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean mDealerDetailBean) {
        if (mDealerDetailBean != null) {
            if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (mDealerDetailBean.getStatus().equals("UNPASS"))
                isReZheng = "未通过";
        } else {
            isReZheng = "未认证";
        }
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");
            mPromptDialog.setTitle("温馨提示");
            mPromptDialog.setBtnText("先看看", "去认证");
            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    Bundle mBundle = new Bundle();
                    if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                        mBundle.putParcelable("key", mDealerDetailBean);
                    }
                    startActivity(getActivity(), CertificationDealerActivity.class, mBundle);
                }
            });
        }
        mPromptDialog.show();
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁地图，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.onDestroy();
        }
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Lets the host follow the map centre and the total count from each demand response. The host
     * must set it through setOnCallbackListener, since every call checks for null.
     */
    public interface CallbackListener {
        void updateCitys(LatLng latLng);

        void onBackSum(String total);
    }

    public void setOnCallbackListener(CallbackListener callback) {
        mCallbackListener = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        String type = event.getFlag();
        if ("pay_service_release_now".equals(type)) {
            requestNet();
        } else if ("pay_service_release_after".equals(type)) {
            requestNet();
        } else if ("pay_purchase_release_now".equals(type)) {
            requestNet();
        } else if ("pay_purchase_release_after".equals(type)) {
            requestNet();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent event) {
        // Only the service map-and-list refresh event triggers a reload here.
        if (MapListRefreshEvent.MAP_AND_LIST_SERVICE == event.getEvent()) {
            requestNet();
        }
    }


    /**
     * Saves the centre under the keys that onResume, onHiddenChanged and the location callback
     * read back. A null centre leaves the stored values unchanged.
     */
    private void recordMapCenter(LatLng latlng) {
        if (latlng == null) {
            return;
        }
        SpUtil2.init(getActivity()).commit("home_reserve_lng", String.valueOf(latlng.longitude));
        SpUtil2.init(getActivity()).commit("home_reserve_lat", String.valueOf(latlng.latitude));
    }
}
