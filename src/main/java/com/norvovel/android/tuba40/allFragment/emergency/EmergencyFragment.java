/*
 * Runs the emergency-service screen: a map child fragment shown by default, a toggle between map
 * and list, a city label, and two filter popups filled from BidInvitingPresenter's option data.
 * initView adds the map fragment, wires its callbacks, builds both popups and calls
 * getOptionsData. getSelectOptionSuccess then fills each popup with a leading "全部" row plus the
 * MACHINE or WORKER entries. Each filter choice goes through sendSelectOption, which keeps the
 * current item and type in fields and posts an EmergencySelectOptionsEventBean on EventBus. A
 * location change, whether from reverse geocoding the map centre or from the province picker, is
 * stored under SpUtil2 keys prefixed "home_emergency" and announced with a LocationChangeEvent.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ServiceTypeBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingPresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingView;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.CutServicesBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.EmergencySelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the BidInvitingView callbacks, only loading, error and option-success do work here; the rest
 * have empty bodies.
 */
public class EmergencyFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView {

    /**
     * Mode toggle; its text names the mode a tap will switch to, not the one on screen.
     */
    @BindView(R.id.frg_auction_mode_cb)
    CheckBox frgAuctionModeCb;
    @BindView(R.id.frg_auction_guarantee_cb)
    CheckBox frg_auction_guarantee_cb;
    private FragmentManager mFragmentManager;

    @BindView(R.id.frg_auction_product_cb)
    CheckBox frg_auction_product_cb;
    @BindView(R.id.frg_auction_tv_title)
    TextView frg_auction_tv_title;
    /**
     * Created lazily on the first switch to list mode, with the filters current at that moment as
     * its arguments.
     */
    private EmergencyListFragment mEmergencyListFragment;
    /**
     * Created and added in initView, so the toggle normally reaches it through the show branch.
     */
    private EmergencyMapFragment mEmergencyMapFragment;
    /**
     * True while the map child is the visible one; onViewClicked reads it to pick the next child,
     * then flips it.
     */
    private boolean isShowFragment = true;
    @BindView(R.id.frg_auction_all)
    CheckBox frg_auction_all;
    private ListPopupWindow mProductLpw;
    private CommonAdapter<ServiceTypeBean> mProductAdapter;
    private List<ServiceTypeBean> mProductDatas;
    /**
     * Set true by getSelectOptionSuccess and false by showErrorTip; while false, product taps
     * refetch the options instead of selecting.
     */
    private boolean isRequestSuc;

    private CommonAdapter<ServiceTypeBean> mGuaranteeAdapter;
    private List<ServiceTypeBean> mGuaranteeDatas;
    private ListPopupWindow mGuaranteeLpw;
    @BindView(R.id.frg_auction_tv_location)
    TextView frg_auction_tv_location;
    private GeoCoder mGeoCoder;
    /**
     * Last type and item passed to sendSelectOption; read only when a child fragment is first
     * created, to fill its arguments.
     */
    private String selectType = "";
    private String selectItem = "";
    /**
     * Matched in onActivityResult to recognise the return from SelectProvinceActivity.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;

    @Override
    public void initPresenter() {
        this.mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_auction;
    }


    /*
     * 隐藏所有子Fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mEmergencyListFragment != null) {
            transaction.hide(mEmergencyListFragment);
        }
        if (mEmergencyMapFragment != null) {
            transaction.hide(mEmergencyMapFragment);
        }
    }

    @Override
    protected void initView() {
        // Default labels for the two filter boxes, set before any option data arrive.
        frg_auction_product_cb.setText("农机");
        frg_auction_guarantee_cb.setText("人工");
        initListPopupWindow();

        //默认加载地图
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        mEmergencyMapFragment = new EmergencyMapFragment();
        // The count reads zero until the map fragment reports a sum through onBackSum.
        frg_auction_tv_title.setText("农机服务应急中(0)");
        // onBackSum swaps the count into the title; updateCitys passes the map centre to
        // updateCity for reverse geocoding.
        mEmergencyMapFragment.setOnCallbackListener(new EmergencyMapFragment.CallbackListener() {
            @Override
            public void onBackSum(String sum) {
                frg_auction_tv_title.setText(String.format("农机服务应急中(%s)", sum));
            }

            @Override
            public void updateCitys(LatLng latLng) {
                updateCity(latLng);
            }
        });
        fragmentTransaction.add(R.id.frg_auction_fl_content, mEmergencyMapFragment);
        fragmentTransaction.commit();

        //选择城市点击
        frg_auction_tv_location.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The picker gets select_address_flag "home_emergency"; once it returns RESULT_OK,
                // onActivityResult reads the home_emergency city and district preferences.
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "home_emergency");
                startActivityForResult(getActivity(), SelectProvinceActivity.class, bundle, SELECT_ADDRESS_REQUEST);
            }
        });

        //加载网络
        requestNet();
    }

    private void requestNet() {
        mPresenter.getOptionsData();
    }

    /**
     * 根据中心点更新城市数据
     */
    private void updateCity(LatLng latLng) {
        if (null != latLng) {
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // Only an error-free result with a non-empty district changes the label
                        // and preferences; any other result leaves the old location in place.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(reverseGeoCodeResult.error)) {
                            ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
                            String province = component.province;
                            String city = component.city;
                            String district = component.district;
                            if (!StringUtils.isEmpty(district)) {
                                // Long names are cut to four characters plus three dots, e.g. a
                                // six-character district shows its first four characters followed
                                // by "...".
                                if (district.length() > 4) {
                                    frg_auction_tv_location.setText(district.substring(0, 4) + "...");
                                } else {
                                    frg_auction_tv_location.setText(district);
                                }
                                // Province is stored with "省" removed; city and district go under
                                // the same keys that onActivityResult reads back.
                                SpUtil2.init(getActivity()).commit("home_emergency_province", province.replace("省", ""));
                                SpUtil2.init(getActivity()).commit("home_emergency_city", city);
                                SpUtil2.init(getActivity()).commit("home_emergency_district", district);
                                //发布广播、让所有加载该定位模块的Fragment进行定位
                                EventBus.getDefault().post(new LocationChangeEvent("home_emergency"));
                            }

                        }
                    }
                });
            }
            // The result arrives later in onGetReverseGeoCodeResult above, not in this call.
            ReverseGeoCodeOption option = new ReverseGeoCodeOption();
            option.location(latLng);
            mGeoCoder.reverseGeoCode(option);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_ADDRESS_REQUEST) {
                String city = SpUtil2.init(getActivity()).readString("home_emergency_city");
                String district = SpUtil2.init(getActivity()).readString("home_emergency_district");
                String adress = "";
                if (!StringUtils.isEmpty(district)) {
                    adress = district;
                } else {
                    if (!StringUtils.isEmpty(city)) {
                        adress = city;
                    } else {
                        adress = "未知";
                    }
                }
                if (adress.length() > 4) {
                    frg_auction_tv_location.setText(adress.substring(0, 4) + "..");
                } else {
                    frg_auction_tv_location.setText(adress);
                }
                EventBus.getDefault().post(new LocationChangeEvent("home_emergency"));

            }
        }
    }

    @OnClick({R.id.frg_auction_mode_cb, R.id.frg_auction_all, R.id.frg_auction_guarantee, R.id.frg_auction_product, R.id.frg_auction_img_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_auction_img_info:
                // Messages open only for a logged-in user; otherwise the login screen opens
                // instead.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_auction_all:
                // "All" clears both item and type to empty strings and leaves only the all box
                // checked.
                sendSelectOption("", "");
                setCheckBoxChecked(true, false, false);
                break;
            case R.id.frg_auction_mode_cb:
                // A single transaction hides both children, then shows or adds one, and is
                // committed once at the end.
                FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                hideFragments(fragmentTransaction);
                if (isShowFragment) {
                    frgAuctionModeCb.setText(getString(R.string.mode_map));
                    // The first switch to list mode creates the list fragment with the current
                    // selectType and selectItem. Later switches only show the existing instance,
                    // so later filter changes reach it only through the posted events.
                    if (mEmergencyListFragment == null) {
                        mEmergencyListFragment = new EmergencyListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceType", selectType);
                        bundle.putString("serviceItem", selectItem);
                        mEmergencyListFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.frg_auction_fl_content, mEmergencyListFragment);
                    } else {
                        fragmentTransaction.show(mEmergencyListFragment);
                    }
                    isShowFragment = false;
                } else {
                    frgAuctionModeCb.setText(getString(R.string.mode_list));
                    // The create branch runs only if the map fragment is null; it then gets the
                    // same two filter arguments as the list.
                    if (mEmergencyMapFragment == null) {
                        mEmergencyMapFragment = new EmergencyMapFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("serviceType", selectType);
                        bundle.putString("serviceItem", selectItem);
                        mEmergencyMapFragment.setArguments(bundle);
                        fragmentTransaction.add(R.id.frg_auction_fl_content, mEmergencyMapFragment);
                    } else {
                        fragmentTransaction.show(mEmergencyMapFragment);
                    }
                    isShowFragment = true;
                }
                fragmentTransaction.commit();
                break;
            case R.id.frg_auction_guarantee:
                // Unlike the product popup, this one opens with no check of isRequestSuc.
                setCheckBoxChecked(false, false, true);
                mGuaranteeLpw.setAnchorView(view);
                mGuaranteeLpw.show();
                break;
            case R.id.frg_auction_product:
                setCheckBoxChecked(false, true, false);
                // If the option request has not succeeded yet, it is re-sent, and the popup still
                // opens at once with whatever the list holds, possibly nothing.
                if (!isRequestSuc) {
                    mPresenter.getOptionsData();
                }
                mProductLpw.setAnchorView(view);
                mProductLpw.show();
                break;
        }
    }

    /**
     * Argument order is all, product, guarantee, matching the three boxes set below.
     */
    private void setCheckBoxChecked(boolean checked1, boolean checked2, boolean checked3) {
        frg_auction_all.setChecked(checked1);
        frg_auction_product_cb.setChecked(checked2);
        frg_auction_guarantee_cb.setChecked(checked3);
    }

    /**
     * 文字大小改变
     */
    public static SpannableStringBuilder setTextSize(String mstring, int start, int end, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mstring);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Both popups share one row layout. The selected row shows its image and the theme colour, and
     * every other row is grey with the image hidden.
     */
    private void initListPopupWindow() {
        //产品
        mProductDatas = new ArrayList<>();
        // The adapter is built over mProductDatas, the same list that getSelectOptionSuccess later
        // fills in place.
        mProductAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(), mProductDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean dataBean) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, dataBean.getTitle());
                if (dataBean.getIsSelect()) {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.theme_color);
                } else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.gray);
                }
            }
        };
        mProductLpw = new ListPopupWindow(getActivity());
        mProductLpw.setAdapter(mProductAdapter);
        //设置lpw属性;
        setListPopupWindow(mProductLpw);
        mProductLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Until the options have loaded, a tap on a row only refetches and leaves the
                // selection as it is.
                if (!isRequestSuc) {
                    mPresenter.getOptionsData();
                } else {
                    if (mProductDatas.size() != 0) {
                        // The "全部" row sends an empty item but keeps its own type, e.g. item ""
                        // with type "MACHINE".
                        if (!mProductDatas.get(position).getTitle().equals("全部")) {
                            sendSelectOption(mProductDatas.get(position).getTitle(), mProductDatas.get(position).getServiceType());
                        } else {
                            sendSelectOption("", mProductDatas.get(position).getServiceType());
                        }

                        //清空
                        for (int i = 0; i < mProductDatas.size(); i++) {
                            mProductDatas.get(i).setIsSelect(false);
                        }
                        mProductDatas.get(position).setIsSelect(true);
                        mProductAdapter.notifyDataSetChanged();
                        //关闭
                        mProductLpw.dismiss();
                    } else {
                        ToastUitl.showShort(getActivity(), "暂无产品选项");
                    }
                }
            }
        });
        // On any dismissal, the marked row is sent again. Closing the popup by tapping outside
        // therefore reapplies the product filter, and an item click leads to two posts, one from
        // the click and one from this dismissal.
        mProductLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mProductDatas.size() > 0) {
                    int len = mProductDatas.size();
                    for (int i = 0; i < len; i++) {
                        if (mProductDatas.get(i).getIsSelect()) {
                            if (!mProductDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mProductDatas.get(i).getTitle(), mProductDatas.get(i).getServiceType());
                            } else {
                                sendSelectOption("", mProductDatas.get(i).getServiceType());
                            }
                            break;
                        }
                    }
                }
            }
        });

        //担保
        mGuaranteeDatas = new ArrayList<>();
        // Same row binding as the product adapter, over mGuaranteeDatas.
        mGuaranteeAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(), mGuaranteeDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean dataBean) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, dataBean.getTitle());
                if (dataBean.getIsSelect()) {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, true);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.theme_color);
                } else {
                    holder.setVisible(R.id.frg_bid_inviting_pw_item_img, false);
                    holder.setTextColorRes(R.id.frg_bid_inviting_pw_item_title, R.color.gray);
                }
            }
        };
        mGuaranteeLpw = new ListPopupWindow(getActivity());
        mGuaranteeLpw.setAdapter(mGuaranteeAdapter);
        //设置lpw属性;
        setListPopupWindow(mGuaranteeLpw);
        mGuaranteeLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same selection rule as the product list, but with no isRequestSuc check and no
                // check for an empty list.
                if (!mGuaranteeDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mGuaranteeDatas.get(position).getTitle(), mGuaranteeDatas.get(position).getServiceType());
                } else {
                    sendSelectOption("", mGuaranteeDatas.get(position).getServiceType());
                }
                //清空
                for (int i = 0; i < mGuaranteeDatas.size(); i++) {
                    mGuaranteeDatas.get(i).setIsSelect(false);
                }
                mGuaranteeDatas.get(position).setIsSelect(true);
                mGuaranteeAdapter.notifyDataSetChanged();
                //关闭
                mGuaranteeLpw.dismiss();
            }
        });
        // Re-sends the marked WORKER row on dismissal, as the product listener does.
        mGuaranteeLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mGuaranteeDatas.size() > 0) {

                    int len = mGuaranteeDatas.size();
                    for (int i = 0; i < len; i++) {
                        if (mGuaranteeDatas.get(i).getIsSelect()) {
                            if (!mGuaranteeDatas.get(i).getTitle().equals("全部")) {
                                sendSelectOption(mGuaranteeDatas.get(i).getTitle(), mGuaranteeDatas.get(i).getServiceType());
                            } else {
                                sendSelectOption("", mGuaranteeDatas.get(i).getServiceType());
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Parameter order is item first, then type. The fields are updated before the event is posted
     * so that any child fragment created later gets the same pair as its arguments.
     */
    private void sendSelectOption(String serviceItem, String serviceType) {
        selectItem = serviceItem;
        selectType = serviceType;
        EmergencySelectOptionsEventBean eventBean = new EmergencySelectOptionsEventBean();
        eventBean.setSelectType(serviceType);
        eventBean.setSelectItem(serviceItem);
        EventBus.getDefault().post(eventBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }

    /**
     * 设置下拉列表的一些属性
     */
    private void setListPopupWindow(ListPopupWindow pw) {
        // Width is the full screen width; height is three quarters of it, using integer division,
        // e.g. 1080 gives 1080/4 = 270, then 270*3 = 810.
        pw.setWidth(TUtil.getScreenWidth(getActivity()));
        pw.setHeight(TUtil.getScreenWidth(getActivity()) / 4 * 3);
        // Modal, so the popup takes touches outside itself. The transparent background leaves
        // drawing to the row layout, and the 0.5dp offset places it just below the anchor box.
        pw.setModal(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        pw.setAnimationStyle(R.style.DialogCentreAnim);
    }

    @Override
    public void showLoading(String msg) {
        // Loading states from the presenter map onto the base class progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Clearing the flag means the next product tap or product row tap sends getOptionsData
        // again.
        isRequestSuc = false;
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    /**
     * These BidInvitingView callbacks belong to other screens that share the presenter and do
     * nothing here.
     */
    @Override
    public void getDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean bean) {

    }

    @Override
    public void getDemandGate(DemandGateBean demandGateBean) {

    }

    @Override
    public void getMatDemandGate(DemandGateBean demandGateBean) {

    }

    @Override
    public void getMemGate(LoginBean bean) {

    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean bean) {
        isRequestSuc = true;
        if (bean.getEmergServices() != null && bean.getEmergServices().size() > 0) {
            //默认项
            ServiceTypeBean typeBean = new ServiceTypeBean();
            typeBean.setTitle("全部");
            typeBean.setServiceType("MACHINE");
            // The default row starts selected, so a dismissal before any choice sends item "" with
            // that list's type.
            typeBean.setIsSelect(true);
            mProductDatas.add(0, typeBean);
            int len = bean.getEmergServices().size();
            for (int i = 0; i < len; i++) {
                if (bean.getEmergServices().get(i).getServiceType().equals("MACHINE")) {
                    ServiceTypeBean serviceTypeBean = new ServiceTypeBean();
                    serviceTypeBean.setTitle(bean.getEmergServices().get(i).getServiceItem());
                    serviceTypeBean.setServiceType(bean.getEmergServices().get(i).getServiceType());
                    serviceTypeBean.setIsSelect(false);
                    mProductDatas.add(serviceTypeBean);
                }
            }
            // The same list object the adapter was built on is handed back to it after filling.
            mProductAdapter.upDataList(mProductDatas);
        }

        // Second pass over the same services, keeping only WORKER entries for the guarantee popup.
        if (bean.getEmergServices() != null && bean.getEmergServices().size() > 0) {
            //默认项
            ServiceTypeBean typeBean = new ServiceTypeBean();
            typeBean.setTitle("全部");
            typeBean.setServiceType("WORKER");
            typeBean.setIsSelect(true);
            mGuaranteeDatas.add(0, typeBean);
            int len = bean.getEmergServices().size();
            for (int i = 0; i < len; i++) {
                if (bean.getEmergServices().get(i).getServiceType().equals("WORKER")) {
                    ServiceTypeBean serviceTypeBean = new ServiceTypeBean();
                    serviceTypeBean.setTitle(bean.getEmergServices().get(i).getServiceItem());
                    serviceTypeBean.setServiceType(bean.getEmergServices().get(i).getServiceType());
                    serviceTypeBean.setIsSelect(false);
                    mGuaranteeDatas.add(serviceTypeBean);
                }
            }
            mGuaranteeAdapter.upDataList(mGuaranteeDatas);
        }
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void getServicerDetail(ServicerDetailBean bean) {

    }

    @Override
    public void dealerDetailSuccess(DealerDetailBean bean) {

    }
}
