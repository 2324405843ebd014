/*
 * Shows auction listings near the device as a paged list, filtered by the option type and value
 * received from fragment arguments or events. initView builds the adapter and asks for location
 * permissions (request code 23); once granted, one location fix supplies the coordinates while the
 * province, city and district come from saved preferences, and then startRefresh runs.
 * requestData, the OnRequestDataListener handed to the base class by initRefresh(this), calls the
 * presenter only when all five location fields are set. getAuctionListSuc either replaces or
 * appends rows. EventBus events restart the refresh, and the bid button goes through a second
 * permission request (code 44) before the bidding dialog opens.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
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
import com.norvovel.android.tuba40.allActivity.auction.AuctionBidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataPresenter;
import com.norvovel.android.tuba40.allActivity.auction.AuctionListDataView;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListRowsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListSellerBean;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.allFragment.auction.dialog.AuctionWantBiddingDialog;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.AuctionSelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 竞价 列表模式
 */

public class AuctionListFragment extends BaseFragment<AuctionListDataPresenter> implements AuctionListDataView, FcPermissionsCallbacks, OnRequestDataListener {

    @BindView(R.id.mListModeLv)
    ListView mListModeLv;
    /**
     * Backing list shared with mLvAdapter: it is cleared on refresh, appended to on later pages,
     * and indexed by position on item click.
     */
    private List<AuctionListRowsBean> mLvDatas;
    private CommonAdapter<AuctionListRowsBean> mLvAdapter;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Selects the query in requestData: 1 applies no filter, 2 filters by selectItem, 3 maps
     * selectItem to a guarantee type; any other value sends no request.
     */
    private int itemType = 1;
    private String selectItem = "";
    private LocationUtil mLocationUtil;
    /**
     * These three, plus currentLng and currentLat, stay null until the first location fix, and
     * requestData does nothing while any of them is null.
     */
    private String tempProvince;
    private String tempCity;
    private String tempArea;
    private String currentLng;
    private String currentLat;
    /**
     * Set from a row when its bid button is clicked, so that the permission callback for code 44
     * can build the dialog; each later click overwrites them.
     */
    private String sellid;
    private String unit;
    private AuctionWantBiddingDialog wantBiddingDialog;


    @Override
    protected int getLayoutResource() {
        return R.layout.act_main_tender_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and again in initView only when not already registered, since EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AuctionSelectOptionsEventBean bean) { // 单个选项更新事件
        // Both fields are replaced together, so a type-3 event cannot keep a selectItem left over
        // from a type-2 event.
        itemType = bean.getItemType();
        selectItem = bean.getSelectItem();
        startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {
        // Only a log-in event refreshes, so rows pick up the user id and the bid button state;
        // other statuses leave the list as it is.
        if (bean.getLoginStatus() == LoginEventBean.LOG_IN) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Matched by exact flag string; other CommonEvent flags are ignored.
        if ("AUCTION_RELEASE_OR_UPDATE_SUC".equals(event.getFlag())) {
            startRefresh();// 发布竞价 和修改竞价成功刷新
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent event){
        if(MapListRefreshEvent.MAP_AND_LIST_AUCTION == event.getEvent()){
            startRefresh();
        }
    }

    @Override
    public void requestData() {
        // Until the location fix and the saved region are both present, nothing is requested;
        // after a failed fix this stays false and the list stays empty.
        if (tempProvince != null && tempCity != null && tempArea != null && currentLng != null && currentLat != null) {
            // A logged-out user is sent as an empty id rather than leaving the argument out.
            String userId = "";
            if (mUserLoginBiz.detectUserLoginStatus()) {
                userId = mUserLoginBiz.readUserInfo().getId();
            }
            switch (itemType) {
                case 1:
                    // 全部
                    mPresenter.getMyAuctionMapListData("", "", tempProvince, tempCity, tempArea, currentLng, currentLat,userId,getPage(),getPagesize());
                    break;
                case 2:
                    // 筛选
                    mPresenter.getMyAuctionMapListData("",selectItem, tempProvince, tempCity, tempArea, currentLng, currentLat,userId,getPage(),getPagesize());
                    break;
                case 3:
                    // 类型
                    String auctionType;
                    // For example, the guaranteed label gives "ASSURE" and the non-guaranteed
                    // label gives "UNASSURE"; an empty or unknown label sends an empty type.
                    if (!StringUtils.isEmpty(selectItem)) {
                        if ("担保卖".equals(selectItem)) {
                            auctionType = "ASSURE";
                        } else if ("不担保卖".equals(selectItem)) {
                            auctionType = "UNASSURE";
                        } else {
                            auctionType = "";
                        }
                    }else{
                        auctionType = "";
                    }
                    mPresenter.getMyAuctionMapListData(auctionType,"", tempProvince, tempCity, tempArea, currentLng, currentLat,userId,getPage(),getPagesize());
                    break;
            }
        }
    }



    @Override
    public void initPresenter() {
        mPresenter = new AuctionListDataPresenter(this);
    }

    @Override
    protected void initView() {
        // Covers a view recreated after onDestroyView unregistered the fragment while onCreate did
        // not run again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefresh(this);
        // Missing keys give a null selectItem and an itemType of 0 (the Bundle.getInt default),
        // and with 0 requestData sends nothing.
        Bundle bundle = getArguments();
        if (null != bundle) {
            selectItem = bundle.getString("auctionSelectItem");
            itemType = bundle.getInt("auctionItemType");
        }
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        mLvDatas = new ArrayList<>();
        initListView();
        // Location does not start here; it starts only from onPermissionsGranted with code 23.
        initPermissionChecker();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation mapLocation) {
                // One-shot use: the fix is taken once and updates stop, so later moves do not
                // change currentLng or currentLat.
                mLocationUtil.stopLocation();
                // The region comes from stored preferences, not from the fix; only the coordinates
                // come from the device location.
                tempProvince = SpUtil2.init(getActivity()).readString("home_auction_province");
                tempCity = SpUtil2.init(getActivity()).readString("home_auction_city");
                tempArea = SpUtil2.init(getActivity()).readString("home_auction_district");
                currentLng = String.valueOf(mapLocation.getLongitude());
                currentLat = String.valueOf(mapLocation.getLatitude());
                startRefresh();
            }

            @Override
            public void onError() {
                // Only a toast is shown; the coordinates stay null, so no list request is made.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    private void initListView() {
        // convert runs for each displayed row on recycled views, so every branch below sets text,
        // visibility, enabled and alpha again.
        mLvAdapter = new CommonAdapter<AuctionListRowsBean>(getActivity(), mLvDatas, R.layout.frg_auction_lv_item) {

            @Override
            public void convert(ViewHolder holder, final AuctionListRowsBean datas) {
                CircleImageView icon = (CircleImageView) holder.getView(R.id.frg_auction_lv_item_icon);
                GlideUtil.loadImg(AuctionListFragment.this.getActivity(), datas.getSeller().getHeadUrl(), icon, R.mipmap.default_avatar);

                holder.setText(R.id.frg_auction_lv_item_name, datas.getSeller().getNickname());

                holder.setText(R.id.frg_auction_lv_item_distance, String.format("距离 %s", datas.getDistance()));
                ImageView pic = (ImageView) holder.getView(R.id.frg_auction_lv_item_pic);
                // The first near image is used as the picture; with none, the default avatar
                // drawable is loaded instead.
                if (datas != null && datas.getNears().size() > 0) {
                    GlideUtil.loadImg(AuctionListFragment.this.getActivity(), datas.getNears().get(0).getUrl(), pic);
                } else {
                    GlideUtil.loadImg(AuctionListFragment.this.getActivity(), Integer.valueOf(R.mipmap.default_avatar), pic);
                }
                TextView tvMe = (TextView) holder.getView(R.id.frg_auction_lv_item_tv_me);
                TextView tvDb = (TextView) holder.getView(R.id.frg_auction_lv_item_tv_db);


                // Any storage type other than "FIELD" shows the at-home label.
                String stationType = "已收在家";
                if ("FIELD".equals(datas.getStorgeType())) {
                    stationType = "现收现卖";
                }

                // Any auction type other than "UNASSURE" counts as guaranteed and shows the
                // guarantor count and deposit line.
                String baozhengType = "担保卖";
                if ("UNASSURE".equals(datas.getAuctionType())) {
                    // 不担保卖
                    baozhengType = "不担保卖";
                    tvDb.setVisibility(View.GONE);
                } else {
                    // 担保卖
                    tvDb.setText("(目前以担保卖" + datas.getGuarNum() + "人,担保标准: " + datas.getDeposit() + "元/人)");
                    tvDb.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.frg_auction_lv_item_type, String.format("%s/%s/%s", datas.getName(), baozhengType, stationType));
                holder.setText(R.id.frg_auction_lv_item_starting_price, String.format("起拍价：%s元/%s", datas.getStartingPrice(), datas.getQtyUnit()));
                holder.setText(R.id.frg_auction_lv_item_quality, String.format("%s%s", datas.getQuantity(), datas.getQtyUnit()));
                holder.setText(R.id.frg_auction_lv_item_address, String.format("%s", datas.getAddr()));
                holder.setText(R.id.frg_auction_lv_item_date, datas.getCreateTime());
                TextView auction = (TextView) holder.getView(R.id.frg_auction_lv_item_auction);

                // Empty strings leave these at 0; they feed only the remaining-slot text below,
                // and the button check reads the limit string again.
                int bidNum = 0;
                int bidLimit = 0;

                if (!StringUtils.isEmpty(datas.getBidNum())) {
                    bidNum = Integer.parseInt(datas.getBidNum());
                }
                if (!StringUtils.isEmpty(datas.getBidLimit())) {
                    bidLimit = Integer.parseInt(datas.getBidLimit());
                }

                // The button is disabled when the row already has an auction buy, when the user is
                // logged out, when the user is the seller, when bidLimit is empty, or when isLimit
                // is "YES" with a limit of 0; otherwise it is enabled.
                if (datas.getAuctionBuy() != null) {
                    auction.setEnabled(false);
                    auction.setAlpha(0.5f);
                } else {
                    if (mUserLoginBiz.detectUserLoginStatus()) {

                        if (mUserLoginBiz.readUserInfo().getId().equals(datas.getSeller().getId())) {
                            auction.setEnabled(false);
                            auction.setAlpha(0.5f);
                        } else {
                            if (!StringUtils.isEmpty(datas.getBidLimit())) {

                                // A null isLimit is treated as no limit.
                                if ("YES".equals(datas.getIsLimit())) {
                                    if (Integer.parseInt(datas.getBidLimit()) == 0) {
                                        auction.setEnabled(false);
                                        auction.setAlpha(0.5f);
                                    } else {
                                        auction.setEnabled(true);
                                        auction.setAlpha(1.0f);
                                    }
                                } else {
                                    auction.setEnabled(true);
                                    auction.setAlpha(1.0f);
                                }
                            } else {
                                auction.setEnabled(false);
                                auction.setAlpha(0.5f);
                            }

                        }
                    } else {
                        auction.setEnabled(false);
                        auction.setAlpha(0.5f);
                    }
                }

                // Remaining slots: a limit of 10 with 3 bids gives 7; a limit of 0 skips the
                // subtraction and shows 0.
                if (bidLimit != 0) {
                    bidLimit = bidLimit - bidNum;
                }
                // The remaining-slot count is shown only when isLimit is exactly "YES".
                if ("YES".equals(datas.getIsLimit())) {
                    tvMe.setText("已有" + datas.getBidNum() + "人竞买,还剩" + bidLimit + "个名额");
                } else {
                    tvMe.setText("已有" + datas.getBidNum() + "人竞买");
                }
                // Login is checked again at click time; a logged-in click stores the row id and
                // price unit, and the dialog opens only after the code-44 permissions are granted.
                holder.setOnClickListener(R.id.frg_auction_lv_item_auction, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mUserLoginBiz.detectUserLoginStatus()) {
                            startActivity(AuctionListFragment.this.getActivity(), LoginActivity.class);
                        } else {
                            sellid = datas.getId();
                            unit = datas.getPriceUnit();
                            initPermissionMkf();

                        }
                    }
                });
                // Tapping the avatar opens the seller's homepage, using the seller id, avatar,
                // nickname and station flag.
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuctionListSellerBean sellerBean = datas.getSeller();
                        if (sellerBean != null) {
                            Bundle bundle = HomepageActivity.getBundle(sellerBean.getId(), sellerBean.getHeadUrl(), sellerBean.getNickname(), sellerBean.getIsStation());
                            startActivity(AuctionListFragment.this.getActivity(), HomepageActivity.class, bundle);
                        }
                    }
                });

                holder.setOnClickListener(R.id.frg_auction_lv_item_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AuctionListSellerBean sellerBean = datas.getSeller();
                        if (sellerBean != null) {
                            CallPhoneUtil.call(AuctionListFragment.this.getActivity(), sellerBean.getMobile());
                        }
                    }
                });
            }
        };

        mListModeLv.setAdapter(mLvAdapter);
        // position indexes mLvDatas directly, which holds the same list the adapter displays.
        mListModeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("buyId", mLvDatas.get(position).getId());
                    startActivity(getActivity(), AuctionBidDetailsActivity.class, bundle);
                }
            }
        });
    }


    private void initPermissionMkf() {
        // Request code 44 must match the bidding branch in onPermissionsGranted.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 44,
                new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    private void initPermissionChecker() {
        // Request code 23 must match the location branch in onPermissionsGranted.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 23,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passing this as FcPermissionsCallbacks sends the outcome to onPermissionsGranted or
        // onPermissionsDenied below.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, AuctionListFragment.this);
    }

    // ****************************权限请求回调******************************

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Only codes 23 and 44 are handled; grants under any other code do nothing.
        switch (requestCode) {

            case 23:
                initLocation();
                break;
            case 44:
                // Builds the dialog from sellid and unit stored by the last bid click;
                // readUserInfo relies on the login check made at that click.
                AuctionWantBiddingDialog biddingDialog = new AuctionWantBiddingDialog(mContext, sellid, mUserLoginBiz.readUserInfo().getId(), unit,1);
                biddingDialog.setOnClickConfirmListener(new AuctionWantBiddingDialog.OnClickConfirmListener() {
                    @Override
                    public void onWantBid(AuctionWantBiddingDialog dialog) {
                        // Refreshing after a bid reloads the rows so the bid counts and button
                        // states are current.
                        dialog.dismiss();
                        startRefresh();
                    }
                });
                biddingDialog.show();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // A denial under either request code is handled the same way; no location and no dialog
        // follow.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(),
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, list);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregisters in onDestroyView; initView registers again when the view is recreated
        // without a new onCreate.
        EventBus.getDefault().unregister(this);
        // Null when the location permission was never granted, because only initLocation creates
        // it.
        if (null != mLocationUtil) {
            mLocationUtil.destroy();
        }
    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(MyApp.getAppContext(), msg);
        // The current row count is passed on, so earlier pages stay on screen after a failed load.
        failureAfter(mLvAdapter.getCount());
    }

    @Override
    public void getAuctionGoodNameSuc(List<String> value) {

    }

    @Override
    public void getUnitSuc(List<String> value) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void getAuctionListSuc(AuctionListBean value) {
        // A refresh replaces the rows; otherwise the page is appended, so page 2 rows follow page
        // 1.
        if (isRefresh()) {
            mLvDatas.clear();
        }
        mLvDatas.addAll(value.getRows());
        mLvAdapter.upDataList(mLvDatas);
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void getAuctionMapSuc(AuctionMapBean value) {

    }

    @Override
    public void getAuctionDetails(AuctionDetailsBean value) {

    }

    @Override
    public void getAuctionDelete(String value) {

    }

    @Override
    public void getAuctionCancel(String value) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent event) {
        // Only auction location changes count; the region is reloaded from preferences while the
        // earlier coordinates are kept.
        if (event.isAuction()) {
            tempProvince = SpUtil2.init(getActivity()).readString("home_auction_province");
            tempCity = SpUtil2.init(getActivity()).readString("home_auction_city");
            tempArea = SpUtil2.init(getActivity()).readString("home_auction_district");
            startRefresh();
        }
    }
}
