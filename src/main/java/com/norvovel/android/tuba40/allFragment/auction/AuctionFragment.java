/*
 * Runs the auction home screen: one container holds either a map child fragment or a list child
 * fragment, and two popups filter the auctions by product and by guarantee type. Each filter
 * choice is saved in selectItem and itemType and posted on EventBus as an
 * AuctionSelectOptionsEventBean. Location changes come from the map fragment (reverse-geocoded
 * here) or from the province picker; both end by posting a LocationChangeEvent. Product names are
 * loaded through the presenter into the product popup, and isRequestSuc records whether that load
 * worked, so clicks can retry it. initView must run before any click handler, because it creates
 * the fragment manager, both popups and the product list.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataPresenter;
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataView;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.SelectProvinceActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.ServiceTypeBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.TaskManageActivity;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.allFragment.message.MessageActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.AuctionSelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the AuctionListDataView for its presenter, but only the product-name result, the loading
 * pair and the error tip do any work here.
 */
public class AuctionFragment extends BaseFragment<AuctionListDataPresenter> implements AuctionListDataView {
    @BindView(R.id.frg_auction_mode_cb)
    CheckBox frgAuctionModeCb;
    @BindView(R.id.frg_auction_tv_title)
    TextView frg_auction_tv_title;
    @BindView(R.id.frg_auction_tv_location)
    TextView frg_auction_tv_location;
    @BindView(R.id.frg_auction_all)
    CheckBox frg_auction_all;
    @BindView(R.id.frg_auction_product_cb)
    CheckBox frg_auction_product_cb;
    @BindView(R.id.frg_auction_guarantee_cb)
    CheckBox frg_auction_guarantee_cb;


    private FragmentManager mFragmentManager;

    private AuctionMapFragment mAuctionMapFragment;
    private AuctionListFragment mAuctionListFragment;

    /**
     * The product adapter holds this same list object, so updates clear and refill it in place and
     * then notify the adapter, rather than replacing the list.
     */
    private List<ServiceTypeBean> mProductDatas;
    private CommonAdapter<ServiceTypeBean> mProductAdapter;
    private ListPopupWindow mProductLpw;
    private List<ServiceTypeBean> mGuaranteeDatas;
    private CommonAdapter<ServiceTypeBean> mGuaranteeAdapter;
    private ListPopupWindow mGuaranteeLpw;
    /**
     * True while the map fragment is the visible child; the mode checkbox flips it on every tap.
     */
    private boolean isShowFragment = true;
    /**
     * Last filter value sent, where the empty string means no filter; it becomes an argument only
     * when the list fragment is first created.
     */
    private String selectItem = "";
    private int itemType = 1;// 1为全部   2为产品    3为保证类型
    /**
     * Set true when product names arrive and false by showErrorTip, which handles any presenter
     * error, so a failure of another request also makes the next product tap refetch.
     */
    private boolean isRequestSuc;

    @Override
    public void initPresenter() {
        mPresenter = new AuctionListDataPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_auction;
    }

    /**
     * Hides whichever children exist so the caller can then show exactly one; the nulls are
     * skipped because the list fragment is created lazily.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (this.mAuctionListFragment != null) {
            transaction.hide(this.mAuctionListFragment);
        }
        if (this.mAuctionMapFragment != null) {
            transaction.hide(this.mAuctionMapFragment);
        }
    }


    @Override
    protected void initView() {
        // Must exist before initListPopupWindow, since the product adapter is built with this list
        // object.
        mProductDatas = new ArrayList<>();
        initListPopupWindow();
        // Uses the child manager so the map and list fragments live inside this fragment's own
        // container.
        mFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        this.mAuctionMapFragment = new AuctionMapFragment();
        // The count starts at zero and is updated only when the map fragment reports a total
        // through onBackSum.
        frg_auction_tv_title.setText("粮油作物竞卖中(0)");
        this.mAuctionMapFragment.setOnCallbackListener(new AuctionMapFragment.CallbackListener() {
            @Override
            public void onBackSum(String sumStr) {
                frg_auction_tv_title.setText("粮油作物竞卖中(" + sumStr + ")");
            }

            @Override
            public void updateCitys(LatLng ll) {
                updateCity(ll);
            }
        });
        transaction.add(R.id.frg_auction_fl_content, this.mAuctionMapFragment);
        transaction.commit();
        frg_auction_tv_location.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "home_auction");
                // The request code routes the picker's result to the SELECT_ADDRESS_REQUEST branch
                // of onActivityResult.
                startActivityForResult(getActivity(), SelectProvinceActivity.class, bundle, SELECT_ADDRESS_REQUEST);
            }
        });
        // Product names are fetched up front so the popup already has data on first open; the
        // reply lands in getAuctionGoodNameSuc or showErrorTip.
        mPresenter.getAuctionGoodNameData();
    }

    /**
     * Created lazily on the first non-null location, reused afterwards, and destroyed in
     * onDestroyView.
     */
    private GeoCoder mGeoCoder;

    /**
     * A null coordinate is ignored; the listener is attached only once, when the coder is created,
     * and results arrive later in onGetReverseGeoCodeResult.
     */
    private void updateCity(LatLng latLng) {
        if (latLng != null) {
            if (mGeoCoder == null) {
                mGeoCoder = GeoCoder.newInstance();
                mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // Any error result leaves the label and the stored location unchanged.
                        if (SearchResult.ERRORNO.NO_ERROR.equals(reverseGeoCodeResult.error)) {
                            ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult.getAddressDetail();
                            String province = component.province;
                            String city = component.city;
                            String district = component.district;
                            // Nothing is updated unless a district is present; the district itself
                            // is neither shown nor stored, and home_auction_district is not
                            // written here.
                            if (!StringUtils.isEmpty(district)) {
                                // Long names are cut to four characters plus three dots; a
                                // five-character city, for example, shows its first four
                                // characters followed by "...".
                                if (city.length() > 4) {
                                    frg_auction_tv_location.setText(city.substring(0, 4) + "...");
                                } else
                                    frg_auction_tv_location.setText(city);
                                //保存数据到sharePreference
                                SpUtil2.init(getActivity()).commit("home_auction_province", province.replace("省", ""));
                                // The province is stored with "省" removed, so "河北省" is saved as
                                // "河北".
                                SpUtil2.init(getActivity()).commit("home_auction_city", city);
                                // Posted only after both preferences are written, so subscribers
                                // that read them get the new location.
                                EventBus.getDefault().post(new LocationChangeEvent("home_auction"));
                            }
                        }

                    }
                });
            }
            // Each call starts a new asynchronous reverse-geocode request on the shared coder.
            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
        }
    }


    private static final int SELECT_ADDRESS_REQUEST = 111;

    /**
     * Ignores the returned Intent and reads the location the picker left in preferences,
     * preferring the district over the city and falling back to "未知". Long names are cut to four
     * characters plus two dots; for example, an empty district and an empty city show "未知"
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the label and the stored filters as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_ADDRESS_REQUEST://选择地址
                    String city = SpUtil2.init(getActivity()).readString("home_auction_city");
                    String district = SpUtil2.init(getActivity()).readString("home_auction_district");
                    if (!StringUtils.isEmpty(district)) {
                        city = district;
                    } else if (StringUtils.isEmpty(city)) {
                        city = "未知";
                    }
                    if (city.length() > 4) {
                        city = city.substring(0, 4) + "..";
                    }
                    frg_auction_tv_location.setText(city);
                    EventBus.getDefault().post(new LocationChangeEvent("home_auction"));
                    break;
            }
        }
    }

    @OnClick({R.id.frg_auction_mode_cb,
            R.id.frg_auction_img_info, R.id.frg_auction_task_img,
            R.id.frg_auction_all, R.id.frg_auction_product,
            R.id.frg_auction_guarantee})
    public void onViewClicked(View view) {
        FragmentTransaction transaction = null;
        switch (view.getId()) {
            // Hides both children, then shows or creates the other one. The checkbox text names
            // the mode the user can switch to, so the list view shows mode_map. The first switch
            // to the list passes the current selectItem and itemType as arguments; later switches
            // only show the existing fragment, so later filter changes reach it only through
            // EventBus.
            case R.id.frg_auction_mode_cb:
                transaction = mFragmentManager.beginTransaction();
                hideFragments(transaction);
                if (isShowFragment) {
                    frgAuctionModeCb.setText(getString(R.string.mode_map));
                    if (mAuctionListFragment == null) {
                        mAuctionListFragment = new AuctionListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("auctionSelectItem", selectItem);
                        bundle.putInt("auctionItemType", itemType);
                        mAuctionListFragment.setArguments(bundle);
                        transaction.add(R.id.frg_auction_fl_content, mAuctionListFragment);
                    } else {
                        transaction.show(mAuctionListFragment);
                    }
                    isShowFragment = false;
                } else {
                    frgAuctionModeCb.setText(getString(R.string.mode_list));
                    // initView always creates the map fragment, so this branch normally just shows
                    // it again.
                    if (mAuctionMapFragment == null) {
                        mAuctionMapFragment = new AuctionMapFragment();
                        transaction.add(R.id.frg_auction_fl_content, mAuctionMapFragment);
                    } else {
                        transaction.show(mAuctionMapFragment);
                    }
                    isShowFragment = true;
                }
                transaction.commit();
                break;
            case R.id.frg_auction_task_img://任务发布  任务管理
                // Both icons need a logged-in user; otherwise the login screen opens instead.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), TaskManageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_auction_img_info://消息通知
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MessageActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.frg_auction_all:
                // Resets the filter to type 1 with no value; the selection flags inside the two
                // popups are left as they were.
                sendSelectOption("", 1);
                setCheckBoxChecked(true, false, false);
                break;
            case R.id.frg_auction_product:
                setCheckBoxChecked(false, true, false);
                // Retries the product-name load if the last attempt failed; the popup still opens
                // at once with whatever the list holds now.
                if (!isRequestSuc) {
                    mPresenter.getAuctionGoodNameData();
                }
                // The anchor is set on every open, so the popup drops down under the tab that was
                // tapped.
                mProductLpw.setAnchorView(view);
                mProductLpw.show();
                break;
            case R.id.frg_auction_guarantee:
                setCheckBoxChecked(false, false, true);
                mGuaranteeLpw.setAnchorView(view);
                mGuaranteeLpw.show();
                break;
        }
    }

    /**
     * Exactly one of the three filter tabs ends up checked, based on the flag order all, product,
     * guarantee.
     */
    private void setCheckBoxChecked(boolean isFirst, boolean isSecond, boolean isThree) {
        frg_auction_all.setChecked(isFirst);
        frg_auction_product_cb.setChecked(isSecond);
        frg_auction_guarantee_cb.setChecked(isThree);
    }

    /**
     * Applies an AbsoluteSizeSpan of size pixels over the range from start up to but not including
     * end. For example, setTextSize("共12件", 1, 3, 40) enlarges only "12"; a range outside msg
     * makes setSpan throw IndexOutOfBoundsException.
     */
    public static SpannableStringBuilder setTextSize(String msg, int start, int end, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Builds the product and guarantee popups with the same row layout and binding logic: a
     * selected row shows the check image and theme-coloured text, and every other row is grey.
     */
    private void initListPopupWindow() {
        mProductAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(),
                mProductDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean data) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, data.getTitle());
                if (data.getIsSelect()) {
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
        setListPopupWindow(mProductLpw);
        mProductLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While names are not loaded, a tap only starts a reload and is otherwise ignored.
                if (!isRequestSuc) {
                    mPresenter.getAuctionGoodNameData();
                    return;
                }
                if (mProductDatas.size() == 0) {
                    ToastUitl.showShort(getActivity(), "暂无产品选项");
                    return;
                }
                // "全部" is sent as the empty string with type 2, meaning no product filter.
                if (!mProductDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mProductDatas.get(position).getTitle(), 2);
                } else {
                    sendSelectOption("", 2);
                }
                // Clears every flag before setting the tapped one, so at most one row stays
                // selected.
                for (int i = 0; i < mProductDatas.size(); i++) {
                    mProductDatas.get(i).setIsSelect(false);
                }
                mProductDatas.get(position).setIsSelect(true);
                mProductAdapter.notifyDataSetChanged();
                mProductLpw.dismiss();
            }
        });
        // Re-sends the current selection whenever the popup closes, so just opening and dismissing
        // the product tab applies its filter; after a row click the same option is therefore
        // posted twice.
        mProductLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mProductDatas.size() > 0) {
                    for (int s = 0; s < mProductDatas.size(); s++) {
                        if (mProductDatas.get(s).getIsSelect()) {
                            if (!mProductDatas.get(s).getTitle().equals("全部")) {
                                sendSelectOption(mProductDatas.get(s).getTitle(), 2);
                            } else {
                                sendSelectOption("", 2);
                            }
                            return;
                        }
                    }
                }
            }
        });

        // Fixed guarantee options, with "全部" selected at the start.
        mGuaranteeDatas = new ArrayList<>();
        mGuaranteeDatas.add(new ServiceTypeBean("全部", true));
        mGuaranteeDatas.add(new ServiceTypeBean("担保卖", false));
        mGuaranteeDatas.add(new ServiceTypeBean("不担保卖", false));
        mGuaranteeAdapter = new CommonAdapter<ServiceTypeBean>(getActivity(),
                mGuaranteeDatas, R.layout.frg_bid_inviting_pw_item) {
            @Override
            public void convert(ViewHolder holder, ServiceTypeBean data) {
                holder.setText(R.id.frg_bid_inviting_pw_item_title, data.getTitle());
                if (data.getIsSelect()) {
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
        setListPopupWindow(mGuaranteeLpw);
        mGuaranteeLpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any title other than "全部" is posted unchanged with type 3; "全部" becomes the
                // empty string.
                if (!mGuaranteeDatas.get(position).getTitle().equals("全部")) {
                    sendSelectOption(mGuaranteeDatas.get(position).getTitle(), 3);
                } else {
                    sendSelectOption("", 3);
                }
                for (int i = 0; i < mGuaranteeDatas.size(); i++) {
                    mGuaranteeDatas.get(i).setIsSelect(false);
                }
                mGuaranteeDatas.get(position).setIsSelect(true);
                mGuaranteeAdapter.notifyDataSetChanged();
                mGuaranteeLpw.dismiss();
            }
        });
        mGuaranteeLpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mGuaranteeDatas.size() > 0) {
                    for (int s = 0; s < mGuaranteeDatas.size(); s++) {
                        if (mGuaranteeDatas.get(s).getIsSelect()) {
                            if (!mGuaranteeDatas.get(s).getTitle().equals("全部")) {
                                sendSelectOption(mGuaranteeDatas.get(s).getTitle(), 3);
                            } else {
                                sendSelectOption("", 3);
                            }
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * Releases the geocoder along with the view; clearing the field lets updateCity build a new
     * one if the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
    }

    /**
     * Saves the choice for creating the list fragment later, then broadcasts it; the parameter
     * hides the field of the same name, which is why this. is needed.
     */
    private void sendSelectOption(String itemStr, int itemType) {
        this.selectItem = itemStr;
        this.itemType = itemType;
        AuctionSelectOptionsEventBean bean = new AuctionSelectOptionsEventBean();
        bean.setItemType(itemType);
        bean.setSelectItem(itemStr);
        EventBus.getDefault().post(bean);
    }

    /**
     * 设置ListPopupWindow宽度、高度、背景色等
     */
    private void setListPopupWindow(ListPopupWindow pw) {
        // Full screen width; the height is computed with integer division before the multiply, so
        // a width of 1080 gives 1080/4*3 = 810.
        pw.setWidth(TUtil.getScreenWidth(getActivity()));
        pw.setHeight(TUtil.getScreenWidth(getActivity()) / 4 * 3);
        pw.setModal(true);
        // A transparent colour (0) serves as the background, so only the row layout is visible.
        pw.setBackgroundDrawable(new ColorDrawable(0));
        // Shifts the popup half a dp below its anchor tab.
        pw.setVerticalOffset(StringUtils.Dp2Px(getActivity(), 0.5f));
        pw.setAnimationStyle(R.style.DialogCentreAnim);
    }

    /**
     * Rebuilds the list as "全部" (selected) followed by the returned names, so a reply of two names
     * gives three rows, and any earlier product choice is lost.
     */
    @Override
    public void getAuctionGoodNameSuc(List<String> bean) {
        isRequestSuc = true;
        mProductDatas.clear();
        mProductDatas.add(new ServiceTypeBean("全部", true));
        for (int k = 0; k < bean.size(); k++) {
            mProductDatas.add(new ServiceTypeBean(bean.get(k).toString(), false));
        }
        mProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAuctionListSuc(AuctionListBean bean) {

    }

    @Override
    public void getAuctionDetails(AuctionDetailsBean bean) {

    }

    @Override
    public void getAuctionMapSuc(AuctionMapBean bean) {

    }

    @Override
    public void getAuctionDelete(String bean) {

    }

    @Override
    public void getAuctionCancel(String bean) {

    }


    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Resetting the flag makes the next product tap or row click ask for the names again.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        isRequestSuc = false;
    }

    @Override
    public void guanlianTuBaStionSuccess() {
    }

    @Override
    public void getUnitSuc(List<String> msg) {

    }

}
