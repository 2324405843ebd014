/*
 * Hosts the fertilizer tender screen: a header with two filter popups (product category and
 * payment mode), a location label, and a child container that switches between a map fragment and
 * a list fragment. initView builds both popups, adds the map fragment and asks the presenter for
 * filter options. getSelectOptionSuccess fills the popups and sets isRequestSuc, which header
 * clicks and item clicks check before using the data. Popup choices are stored in
 * serviceType/serviceItem and posted on EventBus as a ProductionEventBean. Location changes from
 * the map or from the province picker are saved through SpUtil2 and announced with a
 * LocationChangeEvent.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectProvinceActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingPresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingView;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.ActionTypesBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.MatCategorysBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.ProductionEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the BidInvitingView for a BidInvitingPresenter; only the loading, error and option
 * callbacks do any work here.
 */
public class ProductionFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView {

    @BindView(R.id.frg_bid_inviting_service_tv_title)
    TextView frg_bid_inviting_service_tv_title;
    @BindView(R.id.frg_bid_inviting_agriculture_cb)
    CheckBox frg_bid_inviting_agriculture_cb;
    @BindView(R.id.frg_bid_inviting_service_cb)
    CheckBox frg_bid_inviting_service_cb;
    @BindView(R.id.frg_bid_inviting_mode_cb)
    CheckBox frg_bid_inviting_mode_cb;
    @BindView(R.id.frg_bid_inviting_service_tv_location)
    TextView frg_bid_inviting_service_tv_location;

    /**
     * Child fragment manager, so the map and list fragments live inside this fragment's content
     * frame and are hidden or shown rather than replaced.
     */
    private FragmentManager fragmentManager;
    /**
     * Stays null until the first switch to list mode, when it is created and added.
     */
    private ProductionListFragment mTenderListFragment;
    private ProductionMapFragment mTenderMapFragment;
    /**
     * mServiceLpw lists product categories (MatCategorysBean) and mAgriculturalLpw lists payment
     * modes (ActionTypesBean), matching the labels set in initView and the data filled in
     * getSelectOptionSuccess.
     */
    private ListPopupWindow mServiceLpw, mAgriculturalLpw;
    private CommonAdapter<MatCategorysBean> mServiceAdapter;
    private CommonAdapter<ActionTypesBean> mAgriculturalAdapter;
    /**
     * Backing lists shared with the adapters; once options load, index 0 is the 全部 entry, and each
     * click leaves exactly one entry marked selected.
     */
    private List<MatCategorysBean> mServiceDatas;
    private List<ActionTypesBean> mAgriculturalDatas;

    /**
     * Last codes sent by sendSelectOption, handed to the list fragment as arguments when it is
     * first created; the callers here always pass "" for serviceItem.
     */
    private String serviceType = "";
    private String serviceItem = "";
    /**
     * True while the map is visible, meaning the next mode click shows the list.
     */
    private boolean isShowList = true;
    /**
     * Created on the first non-null location and reused after that; destroyed and reset to null in
     * onDestroyView.
     */
    private GeoCoder mGeoCoder;

    /*请求状态*/
    private boolean isRequestSuc;
    /**
     * Request code for the province picker; onActivityResult reacts only to RESULT_OK carrying
     * this code.
     */
    private final int SELECT_ADDRESS_REQUEST = 222;


    public ProductionFragment() {
        // Required empty public constructor
    }

    @Override
    public void initPresenter() {
        mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_bid_inviting;
    }

    @Override
    protected void initView() {
        // Overwrites the layout's checkbox labels to name the two filters.
        frg_bid_inviting_service_cb.setText("产品类别");
        frg_bid_inviting_agriculture_cb.setText("付款方式");

        // The popups must exist before requestNet runs, because getSelectOptionSuccess adds into
        // their lists and adapters.
        initListPopupWindow();

        fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        mTenderMapFragment = new ProductionMapFragment();
        // The count starts at 0 and is replaced by the map fragment's onBackSum; for example, a
        // sum of "12" gives 化肥招标中(12).
        frg_bid_inviting_service_tv_title.setText("化肥招标中(0)");
        // The listener is set before the transaction commits, so it is already in place when the
        // map fragment starts running.
        mTenderMapFragment.setOnCallbackListener(new ProductionMapFragment.CallbackListener() {
            @Override
            public void onBackSum(String sum) {
                frg_bid_inviting_service_tv_title.setText("化肥招标中(" + sum + ")");
            }

            @Override
            public void updateCitys(LatLng location) {
                // Location changes on the map go through reverse geocoding to refresh the label
                // and the saved city.
                updateCity(location);
            }
        });
        // Map mode is the starting state, matching isShowList = true.
        ft.add(R.id.frg_bid_inviting_fl_content, mTenderMapFragment);
        ft.commit();

        frg_bid_inviting_service_tv_location.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                // Uses the same "home_purchase" prefix as the preferences read in onActivityResult
                // and the LocationChangeEvent posted afterwards.
                bundle.putString("select_address_flag", "home_purchase");
                startActivityForResult(getActivity(), SelectProvinceActivity.class, bundle, SELECT_ADDRESS_REQUEST);
            }
        });

        /*请求网络数据*/
        requestNet();
    }

    /**
     * 位置反编译名称显示
     * 位移变化结束更新
     */
    private void updateCity(LatLng location) {
        // A null location is ignored, leaving the label and the saved values unchanged.
        if (location != null) {
            // The listener is bound once, together with the GeoCoder; later calls only issue new
            // queries.
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

                    public void onGetGeoCodeResult(GeoCodeResult result) {

                    }

                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // A failed lookup changes nothing.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(result.error)) {
                            ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                            String province = address.province;
                            String city = address.city;
                            String district = address.district;
                            // An empty city leaves the label, the preferences and the event
                            // untouched.
                            if (!StringUtils.isEmpty(city)) {
                                // City names longer than four characters are cut; a six-character
                                // city shows its first four characters followed by "...".
                                if (city.length() > 4) {
                                    frg_bid_inviting_service_tv_location.setText(city.substring(0, 4) + "...");
                                } else {
                                    frg_bid_inviting_service_tv_location.setText(city);
                                }
                                // The province is stored with the 省 character removed, so a name
                                // ending in 省 is saved without it.
                                SpUtil2.init(getActivity()).commit("home_purchase_province", province.replace("省", ""));
                                SpUtil2.init(getActivity()).commit("home_purchase_city", city);
                                // The event is posted after the province and city are committed,
                                // so a subscriber that reads these preferences sees the new values.
                                EventBus.getDefault().post(new LocationChangeEvent("home_purchase"));
                            }
                        }
                    }
                };
                mGeoCoder.setOnGetGeoCodeResultListener(listener);
            }
            // Each call starts a new reverse lookup; its result arrives in the listener above.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(location));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, leaves the label as it was.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == SELECT_ADDRESS_REQUEST) {
                // The picked place is read back from preferences rather than from the returned
                // Intent.
                String city = SpUtil2.init(getActivity()).readString("home_purchase_city");
                String district = SpUtil2.init(getActivity()).readString("home_purchase_district");

                // The district wins over the city when it is set; when both are empty, the label
                // shows 未知.
                if (!StringUtils.isEmpty(district)) {
                    city = district;
                } else {
                    if (StringUtils.isEmpty(city)) {
                        city = "未知";
                    }
                }
                // Same four-character cut as in updateCity, but with two dots; a five-character
                // district shows its first four characters plus "..".
                if (city.length() > 4) {
                    city = city.substring(0, 4) + "..";
                }
                frg_bid_inviting_service_tv_location.setText(city);
                // Posted even when the label fell back to 未知, so listeners reload from whatever
                // the preferences now hold.
                EventBus.getDefault().post(new LocationChangeEvent("home_purchase"));
            }

        }
    }

    @OnClick({R.id.frg_bid_inviting_service, R.id.frg_bid_inviting_agriculture, R.id.frg_bid_inviting_mode_cb,
            R.id.frg_bid_inviting_task_img, R.id.frg_bid_inviting_service_img_info})
    public void onClick(View view) {
        switch (view.getId()) {
            // The checked state marks which filter is active. If loading failed earlier,
            // requestNet is retried here, but the popup is shown right away with the list as it
            // stands.
            case R.id.frg_bid_inviting_service:/*服务*/
                frg_bid_inviting_service_cb.setChecked(true);
                frg_bid_inviting_agriculture_cb.setChecked(false);
                if (!isRequestSuc) {
                    requestNet();
                }
                mServiceLpw.setAnchorView(view);
                mServiceLpw.show();
                break;
            // Same as the category header, but for the payment-mode popup.
            case R.id.frg_bid_inviting_agriculture:/*农产品*/
                frg_bid_inviting_service_cb.setChecked(false);
                frg_bid_inviting_agriculture_cb.setChecked(true);
                if (!isRequestSuc) {
                    requestNet();
                }
                mAgriculturalLpw.setAnchorView(view);
                mAgriculturalLpw.show();
                break;
            case R.id.frg_bid_inviting_mode_cb:/*地图-list模式切换 */

                // Both children are hidden first, so that exactly one is visible after commit.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                hideFragments(ft);

                if (isShowList) {
                    frg_bid_inviting_mode_cb.setText(getString(R.string.mode_map));
                    // Arguments are set only when the list fragment is first created; later filter
                    // choices do not reach it through them.
                    if (mTenderListFragment == null) {
                        mTenderListFragment = new ProductionListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceType", serviceType);
                        bundle.putString("serviceItem", serviceItem);
                        mTenderListFragment.setArguments(bundle);
                        ft.add(R.id.frg_bid_inviting_fl_content, mTenderListFragment);
                    } else {
                        ft.show(mTenderListFragment);
                    }
                    isShowList = false;
                } else {
                    frg_bid_inviting_mode_cb.setText(getString(R.string.mode_list));
                    // This branch is reached only if the map fragment is null; otherwise the
                    // existing one is shown.
                    if (mTenderMapFragment == null) {
                        mTenderMapFragment = new ProductionMapFragment();
                        ft.add(R.id.frg_bid_inviting_fl_content, mTenderMapFragment);
                    } else {
                        ft.show(mTenderMapFragment);
                    }
                    isShowList = true;
                }
                ft.commit();
                break;

            case R.id.frg_bid_inviting_task_img:
                // The task and message icons both require login; without it, LoginActivity opens
                // instead.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), TaskManageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_bid_inviting_service_img_info:
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 请求网络数据
     */
    private void requestNet() {
        /*获取条件筛选项*/
        mPresenter.getOptionsData();
    }

    /**
     * 切换显示fragment
     *
     * @param ft
     */
    private void hideFragments(FragmentTransaction ft) {
        // The null checks allow this to run before the list fragment exists.
        if (mTenderListFragment != null) {
            ft.hide(mTenderListFragment);
        }
        if (mTenderMapFragment != null) {
            ft.hide(mTenderMapFragment);
        }
    }

    /**
     * 初始化ListPopupWindow
     */
    private void initListPopupWindow(){

        /*服务popupwindow*/
        mServiceDatas = new ArrayList<>();
        // A selected row shows the check image and the theme colour; other rows hide the image and
        // use gray.
        mServiceAdapter = new CommonAdapter<MatCategorysBean>(getActivity(), mServiceDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, MatCategorysBean item) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, item.getLabel());
                if (item.isSelect()){
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img,true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title,R.color.theme_color);
                }else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img,false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title,R.color.gray);
                }
            }
        };
        mServiceLpw = new ListPopupWindow(getActivity());
        mServiceLpw.setAdapter(mServiceAdapter);
        setListPopupWindow(mServiceLpw);
        // Runs on every dismissal, including the one an item click triggers. It posts the first
        // selected entry's code with type 1, or "" for 全部. With an empty list nothing is posted.
        mServiceLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mServiceDatas.size()>0){
                    int num = mServiceDatas.size();
                    for (int i = 0;i<num;i++){
                        if (mServiceDatas.get(i).isSelect()){
                            // The 全部 entry is recognised by its label, not its code.
                            if (!mServiceDatas.get(i).getLabel().equals("全部")){
                                sendSelectOption(mServiceDatas.get(i).getCode(),"",1);
                            }else {
                                sendSelectOption("","",1);
                            }
                            return;
                        }
                    }
                }
            }
        });
        mServiceLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Before options have loaded, a click only retries the request; the selection
                // stays as it was and the popup stays open.
                if (!isRequestSuc) {
                    requestNet();
                    return;
                }
                if (mServiceDatas.size()==0){
                    ToastUitl.showShort(getActivity(),"暂无生产服务");
                    return;
                }
                // 全部 sends an empty code; every other entry sends its own code.
                if (!mServiceDatas.get(position).getLabel().equals("全部")){
                    sendSelectOption(mServiceDatas.get(position).getCode(),"",1);
                }else {
                    sendSelectOption("","",1);
                }

                /*点击之后,全部设置为未选中状态*/
                int num = mServiceDatas.size();
                // Clears every entry and then marks the clicked one, keeping a single selection;
                // notifyDataSetChanged redraws the rows before dismissal.
                for (int i = 0;i<num;i++){
                    mServiceDatas.get(i).setSelect(false);
                }
                /*再设置此项为选中状态*/
                mServiceDatas.get(position).setSelect(true);
                mServiceAdapter.notifyDataSetChanged();
                // Dismissing fires the dismiss listener, which posts the same selection a second
                // time.
                mServiceLpw.dismiss();
            }
        });

        /*农产品popupwindow*/
        mAgriculturalDatas = new ArrayList<>();
        // Renders rows the same way as the category adapter.
        mAgriculturalAdapter = new CommonAdapter<ActionTypesBean>(getActivity(), mAgriculturalDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ActionTypesBean item) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, item.getLabel());
                if (item.isSelect()){
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img,true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title,R.color.theme_color);
                }else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img,false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title,R.color.gray);
                }
            }
        };
        mAgriculturalLpw = new ListPopupWindow(getActivity());
        mAgriculturalLpw.setAdapter(mAgriculturalAdapter);
        setListPopupWindow(mAgriculturalLpw);
        // Same logic as the category dismiss listener, but posts type 2.
        mAgriculturalLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mAgriculturalDatas.size()>0){
                    int num = mAgriculturalDatas.size();
                    for (int i = 0;i<num;i++){
                        if (mAgriculturalDatas.get(i).isSelect()){
                            if (!mAgriculturalDatas.get(i).getLabel().equals("全部")){
                                sendSelectOption(mAgriculturalDatas.get(i).getCode(),"",2);
                            }else {
                                sendSelectOption("","",2);
                            }
                            return;
                        }
                    }
                }
            }
        });
        mAgriculturalLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Same guards and single-selection update as the category popup, with type 2 and a
                // different empty-list toast.
                if (!isRequestSuc) {
                    requestNet();
                    return;
                }
                if (mAgriculturalDatas.size()==0){
                    ToastUitl.showShort(getActivity(),"暂无招标");
                    return;
                }
                if (!mAgriculturalDatas.get(position).getLabel().equals("全部")){
                    sendSelectOption(mAgriculturalDatas.get(position).getCode(),"",2);
                }else {
                    sendSelectOption("","",2);
                }

                /*点击之后,全部设置为未选中状态*/
                int num = mAgriculturalDatas.size();
                for (int i = 0;i<num;i++){
                    mAgriculturalDatas.get(i).setSelect(false);
                }
                /*再设置此项为选中状态*/
                mAgriculturalDatas.get(position).setSelect(true);
                mAgriculturalAdapter.notifyDataSetChanged();
                mAgriculturalLpw.dismiss();
            }
        });


    }

    /**
     * 发送选择项
     *
     * @param serviceType 大服务类型
     * @param serviceItem 具体服务项目
     * @param type        1服务;2农产品
     */
    private void sendSelectOption(String serviceType, String serviceItem, int type) {
        // Both popups write these same fields, so a list fragment created later gets whichever
        // code was sent last, without its type.
        this.serviceType = serviceType;
        this.serviceItem = serviceItem;
        ProductionEventBean item = new ProductionEventBean();
        item.setServiceType(serviceType);
        item.setServiceItem(serviceItem);
        item.setType(type);
        // Subscribers receive serviceType, serviceItem and the type: 1 for category, 2 for payment
        // mode.
        EventBus.getDefault().post(item);
    }

    /**
     * 设置ListPopupWindow样式
     */
    private void setListPopupWindow(ListPopupWindow lpw) {
        // Full screen width. The height is three quarters of that width, using integer division;
        // for example, 1080 px gives 1080 / 4 * 3 = 810.
        lpw.setWidth(TUtil.getScreenWidth(getActivity()));
        lpw.setHeight(TUtil.getScreenWidth(getActivity()) / 4 * 3);
        lpw.setModal(true);
        // Colour 0 makes the popup background fully transparent.
        lpw.setBackgroundDrawable(new ColorDrawable(0));
        // Places the popup 0.5 dp below its anchor view.
        lpw.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        lpw.setAnimationStyle(R.style.DialogCentreAnim);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null lets updateCity build a fresh GeoCoder if the view is created
        // again.
        if (mGeoCoder!=null){
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void showLoading(String loading) {
        startProgressDialog(loading);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing the flag makes the next header or item click retry requestNet.
        isRequestSuc = false;
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getDemandGate(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGate(DemandGateBean bean) {

    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean bean) {

    }

    @Override
    public void getMemGate(LoginBean bean) {

    }

    @Override
    public void getServicerDetail(ServicerDetailBean bean) {

    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean bean) {
        // The flag is set before the lists are checked, so even a response with no options stops
        // further retries.
        isRequestSuc = true;
        // The category list is built only when getMatCategorys has entries.
        if (bean.getMatCategorys() != null && bean.getMatCategorys().size() > 0) {
            /*设置默认全部*/
            MatCategorysBean i = new MatCategorysBean();
            i.setLabel("全部");
            i.setCode("");
            i.setSelect(true);
            // The 全部 entry is inserted at index 0 and the server entries are appended after it in
            // their order; for example, two categories give three rows, with 全部 preselected.
            mServiceDatas.add(0, i);
            for (int j = 0, size = bean.getMatCategorys().size(); j < size; j++) {
                MatCategorysBean item = bean.getMatCategorys().get(j);
                // Clears any selection flag that came with the server entries, so only 全部 starts
                // selected.
                item.setSelect(false);
                mServiceDatas.add(item);
            }
            // Passes the filled list to the adapter so the popup redraws.
            mServiceAdapter.upDataList(mServiceDatas);
        }

        // Payment modes fill the second popup in the same way.
        if (bean.getPayModes() != null && bean.getPayModes().size() > 0) {
            /*设置默认全部*/
            ActionTypesBean i = new ActionTypesBean();
            i.setLabel("全部");
            i.setCode("");
            i.setSelect(true);
            mAgriculturalDatas.add(0, i);
            for (int j = 0, size = bean.getPayModes().size(); j < size; j++) {
                ActionTypesBean item = bean.getPayModes().get(j);
                item.setSelect(false);
                mAgriculturalDatas.add(item);
            }
            mAgriculturalAdapter.upDataList(mAgriculturalDatas);
        }
    }
}
