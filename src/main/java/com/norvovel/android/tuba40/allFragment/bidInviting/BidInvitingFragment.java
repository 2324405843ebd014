/*
 * Runs the demand hall screen. It adds a map as a child fragment at start, creates a list fragment
 * on the first toggle, and fills a popup of service options from the presenter. Picking an option
 * stores its type and item and posts a SelectOptionsEventBean on EventBus; the stored values
 * become the list fragment's arguments when that fragment is first created. Points reported by the
 * map are reverse-geocoded, and province and city are written to preferences before a
 * LocationChangeEvent is posted. isRequestSuc ties the presenter's success and error callbacks to
 * the popup, which re-requests until a load succeeds.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.CutServicesBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.SelectOptionsEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 需求大厅
 */
public class BidInvitingFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView {
    /**
     * Hidden in initView; the new bar below is shown in its place.
     */
    @BindView(R.id.frg_bid_inviting_service_old)
    LinearLayout frg_bid_inviting_service_old;//旧的顶部搜索栏(暂不用)

    @BindView(R.id.frg_bid_inviting_service_new)
    LinearLayout frg_bid_inviting_service_new;

    /**
     * A tap opens the service popup; onClick forces it checked on each tap.
     */
    @BindView(R.id.frg_bid_inviting_service_new_service)
    CheckBox frg_bid_inviting_service_new_service;

    /**
     * Switches between map and list; its text names the mode the next tap would switch to.
     */
    @BindView(R.id.frg_bid_inviting_service_new_list)
    CheckBox frg_bid_inviting_service_new_list;

    @BindView(R.id.frg_bid_inviting_service_cb)
    CheckBox frg_bid_inviting_service_cb;

    @BindView(R.id.frg_bid_inviting_agriculture_cb)
    CheckBox frg_bid_inviting_agriculture_cb;

    @BindView(R.id.frg_bid_inviting_mode_cb)
    CheckBox frg_bid_inviting_mode_cb;

    /**
     * Child fragment manager set in initView; both content fragments share
     * frg_bid_inviting_fl_content and are swapped with hide and show rather than replace.
     */
    private FragmentManager fragmentManager;
    /**
     * Null until the first switch to list mode; after that it is only shown or hidden.
     */
    private TenderListFragment mTenderListFragment;
    /**
     * Added in initView as the first content, which matches isShowList starting out true.
     */
    private TenderMapFragment mTenderMapFragment;

    //生产服务
    private List<CutServicesBean> mServiceDatas;
    /**
     * Shares mServiceDatas; the selection lives in each bean's select flag, and the adapter only
     * redraws from it.
     */
    private CommonAdapter<CutServicesBean> mServiceAdapter;
    private ListPopupWindow mServiceLpw;

    /**
     * Created on the first non-null point and reused after that; destroyed and set to null in
     * onDestroyView.
     */
    private GeoCoder mGeoCoder;//地址逆编码
    /**
     * Current filter, empty for the 全部 choice; copied into the list fragment's arguments only when
     * that fragment is created.
     */
    private String serviceType = "";
    private String serviceItem = "";
    /**
     * True while the map is shown, so the next toggle tap brings up the list.
     */
    private boolean isShowList = true;
    /**
     * Matched against the request code in onActivityResult, which handles only this code with
     * RESULT_OK.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;//选择预约城市

    /**
     * Stays false until the options request succeeds; opening the service popup or tapping an
     * item in it re-requests while this is false.
     */
    private boolean isRequestSuc;//网络请求是否成功

    @Override
    public void initPresenter() {
        mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_machine_server;
    }

    @Override
    protected void initView() {
        frg_bid_inviting_service_old.setVisibility(View.GONE);
        frg_bid_inviting_service_new.setVisibility(View.VISIBLE);
        // Built before requestNet so that the list and adapter exist when getSelectOptionSuccess
        // appends to them.
        initListPopupWindow();
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mTenderMapFragment = new TenderMapFragment();

        // The map reports a point through updateCitys, which goes to reverse geocoding; onBackSum
        // is ignored here.
        mTenderMapFragment.setOnCallbackListener(new TenderMapFragment.CallbackListener() {
            @Override
            public void updateCitys(LatLng latLng) {
                updateCity(latLng);
            }

            @Override
            public void onBackSum(String total) {

            }
        });

        transaction.add(R.id.frg_bid_inviting_fl_content, mTenderMapFragment);
        transaction.commit();

        // Loads the service options once on view creation; a failed load is retried when the popup
        // opens or from a popup item tap.
        requestNet();
    }

    /**
     * Does nothing for a null point. The geocoder and its listener are set up once, and each call
     * then starts one asynchronous reverse geocode whose answer arrives in the listener.
     */
    private void updateCity(LatLng latLng) {
        if (latLng != null) {
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {//逆编码
                        // Failed lookups are dropped without notice, and the stored location stays
                        // as it was.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(result.error)) {
                            ReverseGeoCodeResult.AddressComponent addressDetail = result.getAddressDetail();
                            String province = addressDetail.province;
                            String city = addressDetail.city;
                            String district = addressDetail.district;
                            String street = addressDetail.street;
                            // Results without a district are ignored, so they never overwrite the
                            // stored place.
                            if (!StringUtils.isEmpty(district)) {
                                // The event is posted after the values are written, so a
                                // subscriber that reads the preferences at once sees the new
                                // province and city.
                                // Strips the province suffix character, so a name ending in it is
                                // stored without it.
                                SpUtil2.init(getActivity()).commit("home_reserve_province", province.replace("省", ""));
                                SpUtil2.init(getActivity()).commit("home_reserve_city", city);
                                EventBus.getDefault().post(new LocationChangeEvent("home_reserve"));
                            }
                        }
                    }

                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {//地址编码

                    }
                });
            }
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode and the inner one on requestCode; any other pair falls
        // through with nothing done.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case SELECT_ADDRESS_REQUEST:
                        //选择地址
                        String mHomeReserveCity = SpUtil2.init(getActivity()).readString("home_reserve_city");//默认定位城市
                        String mHomeReserveDistrict = SpUtil2.init(getActivity()).readString("home_reserve_district");//默认定位区
                        if (!StringUtils.isEmpty(mHomeReserveDistrict)) {//当区不为空 直接显示区域名称
                            mHomeReserveCity = mHomeReserveDistrict;
                        } else if (StringUtils.isEmpty(mHomeReserveCity)) {//当市为空 显示未知
                            mHomeReserveCity = "未知";
                        }
                        // Keeps at most four characters, so a six-character name keeps its first
                        // four and a name of four or fewer stays whole.
                        String city = mHomeReserveCity.length() > 4 ? mHomeReserveCity.substring(0, 4) : mHomeReserveCity;
                        // Uses the same tag as the geocode path, so subscribers handle a picked
                        // address the same way as a located one.
                        EventBus.getDefault().post(new LocationChangeEvent("home_reserve"));
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.frg_bid_inviting_service_new_service, R.id.frg_bid_inviting_service_new_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frg_bid_inviting_service_new_service://生产服务
                // Forced checked so the tab stays marked while the popup is open, because a tap
                // would otherwise toggle it off.
                frg_bid_inviting_service_new_service.setChecked(true);
                // The retry is asynchronous, so the popup may open empty and fill in when
                // getSelectOptionSuccess arrives.
                if (!isRequestSuc) {//未请求到数据时重新请求
                    requestNet();
                }
                // Anchored to the whole bar so the full-width popup drops below it.
                mServiceLpw.setAnchorView(frg_bid_inviting_service_new);
                mServiceLpw.show();
                break;
            case R.id.frg_bid_inviting_service_new_list://地图/列表显示模式
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Both fragments are hidden first, so the one shown next is the only one visible.
                hideFragments(transaction);
                if (isShowList) {//显示列表
                    frg_bid_inviting_service_new_list.setText(getString(R.string.mode_map));
                    // Arguments are set only here; later filter changes are not passed this way,
                    // and only the EventBus post in sendSelectOption carries them.
                    if (mTenderListFragment == null) {
                        mTenderListFragment = new TenderListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceType", serviceType);
                        bundle.putString("serviceItem", serviceItem);
                        mTenderListFragment.setArguments(bundle);
                        transaction.add(R.id.frg_bid_inviting_fl_content, mTenderListFragment);
                    } else {
                        transaction.show(mTenderListFragment);
                    }
                    isShowList = false;
                } else {//显示地图
                    frg_bid_inviting_service_new_list.setText(getString(R.string.mode_list));
                    if (mTenderMapFragment == null) {
                        mTenderMapFragment = new TenderMapFragment();
                        transaction.add(R.id.frg_bid_inviting_fl_content, mTenderMapFragment);
                    } else {
                        transaction.show(mTenderMapFragment);
                    }
                    isShowList = true;
                }
                transaction.commit();
                break;
        }
    }

    /**
     * The answer comes back through getSelectOptionSuccess or showErrorTip, and each of these sets
     * isRequestSuc.
     */
    private void requestNet() {
        mPresenter.getOptionsData();
    }

    /**
     * Null fragments are skipped, because the list fragment does not exist until it is first
     * shown.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mTenderListFragment != null) {
            transaction.hide(mTenderListFragment);
        }
        if (mTenderMapFragment != null) {
            transaction.hide(mTenderMapFragment);
        }
    }

    /**
     * Builds the service popup over mServiceDatas, which stays empty until options load.
     */
    private void initListPopupWindow() {
        mServiceDatas = new ArrayList<>();
        mServiceAdapter = new CommonAdapter<CutServicesBean>(getActivity(), mServiceDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, CutServicesBean position) {
                // The parameter named position is the row's bean, not an index.
                holder.setText(R.id.frg_bid_inviting_pw_item_title, position.getServiceItem());
                // Selected rows show the mark image in the theme colour and the others hide it and
                // turn gray, so the flags decide which row looks chosen.
                if (position.isSelect()) {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.theme_color);
                } else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.gray);
                }
            }
        };
        mServiceLpw = new ListPopupWindow(getActivity());
        mServiceLpw.setAdapter(mServiceAdapter);
        setListPopupWindow(mServiceLpw);
        // On each dismissal, including a tap outside, the row currently flagged as selected is
        // posted again, so subscribers get a filter event even when the choice did not change.
        mServiceLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {//窗口消失
            @Override
            public void onDismiss() {
                // With an empty list, for example before options have loaded, nothing is posted.
                if (mServiceDatas.size() > 0) {
                    int size = mServiceDatas.size();
                    for (int i = 0; i < size; i++) {
                        if (mServiceDatas.get(i).isSelect()) {
                            // The 全部 row is sent as an empty type and item, which clears the
                            // filter.
                            if (!mServiceDatas.get(i).getServiceItem().equals("全部")) {//不是全部
                                sendSelectOption(mServiceDatas.get(i).getServiceType(), mServiceDatas.get(i).getServiceItem());
                            } else {
                                sendSelectOption("", "");
                            }
                            break;
                        }
                    }
                }
            }
        });
        mServiceLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until a load succeeds, a tap only retries the request and leaves the popup open.
                if (!isRequestSuc) {//未请求到数据时重新请求
                    requestNet();
                } else {
                    if (mServiceDatas.size() == 0) {
                        ToastUitl.showShort(getActivity(), "暂无生产服务");
                        return;
                    }
                    // The 全部 row maps to an empty type and item; any other row sends its own pair.
                    if (!mServiceDatas.get(position).getServiceItem().equals("全部")) {
                        sendSelectOption(mServiceDatas.get(position).getServiceType(), mServiceDatas.get(position).getServiceItem());
                    } else {
                        sendSelectOption("", "");
                    }
                    //设置item条目状态
                    for (int j = 0; j < mServiceDatas.size(); j++) {
                        // Clearing every flag and then setting one keeps exactly one row selected.
                        mServiceDatas.get(j).setSelect(false);
                    }
                    mServiceDatas.get(position).setSelect(true);
                    mServiceAdapter.notifyDataSetChanged();
                    // Dismissing also runs the dismiss listener, which posts the newly flagged
                    // row.
                    mServiceLpw.dismiss();
                }
            }
        });
    }

    /**
     * Stores the filter before posting it, so a list fragment created later starts with the same
     * values.
     */
    private void sendSelectOption(String type, String item) {
        serviceType = type;
        serviceItem = item;
        SelectOptionsEventBean mData = new SelectOptionsEventBean();
        mData.setServiceType(type);
        mData.setServiceItem(item);
        EventBus.getDefault().post(mData);
    }

    private void setListPopupWindow(ListPopupWindow listPopupWindow) {
        listPopupWindow.setWidth(TUtil.getScreenWidth(getActivity()));
        // Height is three quarters of the screen width, and the integer division comes first: a
        // width of 1080 px gives 1080/4*3 = 810 px.
        listPopupWindow.setHeight(TUtil.getScreenWidth(getActivity()) / 4 * 3);
        listPopupWindow.setModal(true);
        // A colour of 0 is fully transparent, so only the item layout draws a background.
        listPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        listPopupWindow.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        listPopupWindow.setAnimationStyle(R.style.DialogCentreAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the geocoder; updateCity creates a new one if the view is built again.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }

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
        // Any error the presenter reports marks the options as not loaded, which turns the retries
        // back on.
        isRequestSuc = false;
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean bean) {
        // Set even when no services come back, which stops further retries.
        isRequestSuc = true;
        // Puts a selected 全部 row with an empty type first, then each server item unselected, so
        // the popup opens with the catch-all chosen. Nothing is added when the list is null or
        // empty.
        if (bean.getCutServices() != null && bean.getCutServices().size() > 0) {
            CutServicesBean servicesBean = new CutServicesBean();
            servicesBean.setServiceItem("全部");
            servicesBean.setServiceType("");
            servicesBean.setSelect(true);
            mServiceDatas.add(0, servicesBean);
            int size = bean.getCutServices().size();
            for (int i = 0; i < size; i++) {
                CutServicesBean cutServicesBean = bean.getCutServices().get(i);
                cutServicesBean.setSelect(false);
                mServiceDatas.add(cutServicesBean);
            }
            mServiceAdapter.upDataList(mServiceDatas);
        }
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void getDemandGate(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGate(DemandGateBean bean) {

    }

    @Override
    public void getDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getMemGate(LoginBean bean) {

    }

    @Override
    public void getServicerDetail(ServicerDetailBean bean) {

    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean detailBean) {

    }
}
