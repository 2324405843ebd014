/*
 * Shows a paged list of emergency service orders, filtered by a service type and item and by the
 * region and coordinates of the user. On startup the fragment asks for location and storage
 * permissions under request code 2. Once they are granted, a single location fix supplies the
 * coordinates, while province, city and district come from saved preferences. requestData sends
 * the query only after all five of these values are set, and getEmergencyListSuccess either
 * replaces the rows (on refresh) or appends the next page. EventBus events for option changes,
 * emergency payments, mode switches and region changes each trigger a refresh.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyListBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.EmergencySelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view for list results, receives the permission callbacks and acts as
 * the data source for the base class's refresh and paging.
 */
public class EmergencyListFragment extends BaseFragment<EmergencyMapPresenter>
        implements EmergencyMapView, FcPermissionsCallbacks, OnRequestDataListener {

    /**
     * Assigned by EmergencyListFragment_ViewBinding when the layout is bound.
     */
    @BindView(R.id.mListModeLv)
    ListView mListModeLv;

    private UserLoginBiz mUserLoginBiz;
    private CommonAdapter<MyEmergencyListBean> mLvAdapter;
    /**
     * Backing rows shared with the adapter: cleared on refresh and extended on each loaded page.
     */
    private List<MyEmergencyListBean> mLvDatas;

    private LocationUtil mLocationUtil;

    // 选择服务类型和服务项目
    private String selectType = "";
    /**
     * Replaced by the fragment arguments in initView; Bundle.getString gives null when the key is
     * absent.
     */
    private String selectItem = "";
    /**
     * All five start as null. The region parts come from preferences and the coordinates come from
     * a location fix, and no request is sent until every one is set.
     */
    private String tempProvince, tempCity, tempArea, currentLng, currentLat;


    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public EmergencyListFragment() {
    }

    /**
     * The subscription is registered here and dropped in onDestroyView. A view recreated on the
     * same instance registers it again in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
    }


    @Override
    public void initPresenter() {
        mPresenter = new EmergencyMapPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_main_tender_list;
    }

    @Override
    protected void initView() {
        initRefresh(this);
        // On first creation onCreate has already registered; after onDestroyView has unregistered,
        // a rebuilt view must register again. EventBus rejects a second registration of the same
        // subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            selectType = bundle.getString("serviceType");
            selectItem = bundle.getString("serviceItem");
        }
        // Must exist before initListView, which hands this same list to the adapter.
        this.mLvDatas = new ArrayList<>();
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());

        initListView();
        // Runs after the adapter is set up, so results that follow permission grant and location
        // always find an adapter.
        initPermissionChecker();
    }

    /**
     * 服务类型切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EmergencySelectOptionsEventBean bean) {
        // Both values are overwritten and the list is reloaded from the first page with the new
        // filter.
        selectItem = bean.getSelectItem();
        selectType = bean.getSelectType();
        startRefresh();
    }

    /**
     * 支付成功 - 刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only the payment flag for releasing an emergency order reloads the list; other payments
        // are ignored.
        if ("pay_release_emergency".equals(event.getFlag())) {
            startRefresh();
        }
    }

    /**
     * 切换模式刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent event) {
        if (MapListRefreshEvent.MAP_AND_LIST_EMERGENCY == event.getEvent()) {
            startRefresh();
        }
    }


    private void initListView() {
        // convert fills one recycled row per order, so every text, visibility and listener is set
        // on each bind.
        mLvAdapter = new CommonAdapter<MyEmergencyListBean>(getActivity(), mLvDatas, R.layout.item_emergency_list) {
            @Override
            public void convert(ViewHolder holder, final MyEmergencyListBean datas) {

                CircleImageView itemHead = holder.getView(R.id.item_emergency_item_head);
                TextView itemName = holder.getView(R.id.item_emergency_item_nickname);
                TextView itemDistance = holder.getView(R.id.item_emergency_tv_distance);
                ImageView itemChat = holder.getView(R.id.item_emergency_item_chat);
                ImageView itemPhone = holder.getView(R.id.item_emergency_item_phone);
                TextView itemServerTitle = holder.getView(R.id.item_emergency_tv_title);
                TextView itemServerPrice = holder.getView(R.id.item_emergency_tv_reward_price);
                TextView itemServerUnit = holder.getView(R.id.item_emergency_tv_reward_unit);
                TextView itemServerTime = holder.getView(R.id.item_emergency_tv_timer);
                TextView itemServerAddress = holder.getView(R.id.item_emergency_tv_address);
                LinearLayout itemServerDescribeLayout = holder.getView(R.id.item_emergency_lr_describe);
                TextView itemServerDescribe = holder.getView(R.id.item_emergency_tv_describe);
                LinearLayout itemServerRecordLayout = holder.getView(R.id.item_emergency_lr_recording);
                TextView itemServerRecord = holder.getView(R.id.item_emergency_tv_recording);
                TextView itemServerMap = holder.getView(R.id.item_emergency_tv_map);

                GlideUtil.loadImg(EmergencyListFragment.this.getContext(), datas.getBuyer().getHeadUrl(), itemHead, R.mipmap.default_avatar, R.mipmap.default_avatar);
                itemName.setText(datas.getBuyer().getNickname());
                itemDistance.setText(String.format("距离%s", datas.getDistance()));


                // For example, item "Spray", quantity "10", qtyUnit "mu", crop "Wheat", workload
                // "2" and loadUnit "days" give "Spray(10mu)/Wheat/2days".
                itemServerTitle.setText(datas.getServiceItem() + "(" + datas.getQuantity() + datas.getQtyUnit() + ")/" + datas.getCrop() + "/" + datas.getWorkload() + datas.getLoadUnit());
                itemServerPrice.setText(datas.getPrice());
                itemServerUnit.setText(datas.getPriceUnit());
                itemServerTime.setText(datas.getPlanDateFrom() + "~" + datas.getPlanDateTo());

                // 订单地址详情--集合封装
                if (datas.getAddrs() != null && datas.getAddrs().size() > 0) {
                    // Joins the addresses with no separator, each followed by its grey quantity in
                    // parentheses. For example, A with 3 mu and B with 5 mu becomes
                    // "A(3mu)B(5mu)".
                    StringBuffer address = new StringBuffer();
                    int listNum = datas.getAddrs().size();
                    for (int i = 0; i < listNum; i++) {
                        YangAddrsBean addrsBean = datas.getAddrs().get(i);
                        address.append(addrsBean.getAddr() + "<font color='#999999' size='24'>" + "(" + addrsBean.getQuantity() + addrsBean.getQtyUnit() + ")" + "</font>");
                    }
                    // 版本判断
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // From API 24 the flag-taking overload is used; older levels only offer
                        // the one-argument fromHtml.
                        itemServerAddress.setText(Html.fromHtml(address.toString(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        itemServerAddress.setText(Html.fromHtml(address.toString()));
                    }
                } else {
                    // Shown when the address list is null or empty.
                    itemServerAddress.setText("暂无地址");
                }


                // 订单说明
                itemServerDescribe.setText(StringUtils.isEmpty(datas.getExpln()) ? "暂无描述" : datas.getExpln());

                // 播放录音
                if (datas.getMedia() == null) {
                    // Visibility is set in both branches because the row view may have been
                    // recycled from an order that had the opposite state.
                    itemServerRecordLayout.setVisibility(View.GONE);
                } else {
                    itemServerRecordLayout.setVisibility(View.VISIBLE);
                }

                // A fresh listener per bind, so the dialog plays this row's own recording URL.
                itemServerRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayRecordDialog dialog = new PlayRecordDialog(EmergencyListFragment.this.getContext());
                        dialog.setAudioUrl(datas.getMedia().getUrl());// AudioUrl
                        dialog.show();
                    }
                });


                // 地图
                itemServerMap.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        Bundle bundle = new Bundle();
                        // The cast requires the runtime list to be an ArrayList whose elements are
                        // Parcelable.
                        bundle.putParcelableArrayList("address_list", (ArrayList<? extends Parcelable>) datas.getAddrs());
                        startActivity((Activity) EmergencyListFragment.this.getContext(), AddressDistrActivity.class, bundle);
                    }
                });

                // 电话
                itemPhone.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        // Dials the buyer's mobile number for this row.
                        CallPhoneUtil.call(EmergencyListFragment.this.getContext(), datas.getBuyer().getMobile());
                    }
                });

            }
        };
        mListModeLv.setAdapter(mLvAdapter);
    }


    private void initLocation() {
        // Stops updates on the first successful fix, so each startLocation yields one fix and one
        // refresh.
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                mLocationUtil.stopLocation();

                // The region is read from saved preferences rather than from the fix; only the
                // coordinates come from the fix.
                tempProvince = SpUtil2.init(getActivity()).readString("home_emergency_province");
                tempCity = SpUtil2.init(getActivity()).readString("home_emergency_city");
                tempArea = SpUtil2.init(getActivity()).readString("home_emergency_district");
                currentLng = String.valueOf(tbLocation.getLongitude());
                currentLat = String.valueOf(tbLocation.getLatitude());

                startRefresh();
            }

            @Override
            public void onError() {
                // On failure the location fields keep their previous values, so requestData stays
                // silent while they are still null.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }


    /**
     * listView网络请求
     */
    @Override
    public void requestData() {
        // Empty strings pass this check; only null blocks the request.
        if (tempProvince != null && tempCity != null && tempArea != null && currentLng != null && currentLat != null) {
            // The page and page size come from the base class paging state.
            mPresenter.getEmergencyList(selectType, selectItem, tempProvince, tempCity, tempArea, currentLng, currentLat, getPage(), getPagesize());
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreate or initView; the instance may outlive its view.
        super.onDestroyView();
        //消息的解注册
        EventBus.getDefault().unregister(this);
    }

    // 初始化权限检测
    private void initPermissionChecker() {
        // Request code 2 ties this request to onPermissionsGranted, which starts location only for
        // this code.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 2,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this fragment lets FcPermissions call back onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 2) { // 定位
            // Each grant builds a new LocationUtil and starts a new fix.
            initLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Location is never started on this path. The denied permissions go to FcPermissions with
        // a prompt and Settings / Cancel labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(),
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    /**
     * 公共MVPView层方法
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Uses the application context rather than the fragment's.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
        // Reports failure to the paging base class with the number of rows already shown.
        failureAfter(mLvAdapter.getCount());
    }

    @Override
    public void getEmergencyListSuccess(MyEmergencyBean result) {
        // A refresh replaces the rows; a later page is appended to them.
        if (isRefresh()) {
            mLvDatas.clear();
        }
        mLvDatas.addAll(result.getRows());
        mLvAdapter.upDataList(mLvDatas);
        // The total row count after the update is handed to the base class paging.
        successAfter(mLvAdapter.getCount());
    }

    /**
     * This fragment shows only list results, so map results are left unhandled.
     */
    @Override
    public void getEmergencyMapSuccess(MyEmergencyBean result) {

    }

    /**
     * 接收事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent event) {
        // Only emergency region changes apply. The region is read again, while the coordinates
        // from the last fix are kept; if there has been no fix yet they stay null, and the refresh
        // sends nothing.
        if (event.isEmergency()) {
            tempProvince = SpUtil2.init(getActivity()).readString("home_emergency_province");
            tempCity = SpUtil2.init(getActivity()).readString("home_emergency_city");
            tempArea = SpUtil2.init(getActivity()).readString("home_emergency_district");
            startRefresh();
        }
    }


}
