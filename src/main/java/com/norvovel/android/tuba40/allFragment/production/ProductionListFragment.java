/*
 * Shows a paged list of demand rows for the user's stored region and location, and lets a
 * logged-in user start a bid on a row that is not their own. Loading starts only after the
 * location permissions are granted and a first location fix arrives, since requestData sends
 * nothing while any region or coordinate field is null. Replies from BidInvitingPresenter come
 * back through the BidInvitingView callbacks, and both list callbacks feed updateListData. A bid
 * click saves the row's id, buyer and product into fields, then asks for member info; getMemGate
 * reads those fields later to open the bid screen or a certification prompt. EventBus events for
 * filters, login, payment, bids and location all lead to startRefresh.
 */
package com.norvovel.android.tuba40.allFragment.production;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.AgriculturalDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WantBidPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingPresenter;
import com.norvovel.android.tuba40.allFragment.bidInviting.BidInvitingView;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateRowsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.SelectOptionBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LocationChangeEvent;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ProductionEventBean;
import com.norvovel.android.tuba40.eventbean.PurchaseBidSucEvent;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.AgriculturalProductionDialog;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需求列表
 */
public class ProductionListFragment extends BaseFragment<BidInvitingPresenter> implements BidInvitingView,

        FcPermissionsCallbacks, OnRequestDataListener {

    /**
     * Adapter and item-click handling are attached in initListView; the rows come from mLvDatas.
     */
    @BindView(R.id.mListModeLv)
    ListView mListModeLv;

    /**
     * Region filter read from shared preferences under the home_purchase_* keys; null until the
     * first location fix or a purchase LocationChangeEvent, and requestData sends no request while
     * any of them is null.
     */
    private String tempProvince;       //搜索省
    private String tempCity;           //搜索市
    private String tempArea;           //搜索区
    /**
     * Coordinates of the last fix as decimal strings from String.valueOf(double); only the
     * location callback writes them, so a LocationChangeEvent alone cannot make requestData fire.
     */
    private String currentLng;         //当前定位经度
    private String currentLat;         //当前定位纬度

    /**
     * Buyer id of the row whose bid button was pressed last; getMemGate compares it with the
     * member id returned by the server.
     */
    private String demand_user_id;   //发布者ID


    /**
     * Certification state label written by getServicerDetail and dealerDetailSuccess and read
     * later, when the prompt's confirm button is clicked; a status other than AUDITING or UNPASS
     * leaves the previous value in place.
     */
    private String isReZheng;

    //找标的
    private String category;
    private String name;

    public static final String TAG = "TenderListFragment";
    private LocationUtil mLocationUtil;


    /**
     * Backing list shared with mLvAdapter: cleared on refresh, appended on load-more, and indexed
     * by position in the item-click handler.
     */
    private List<DemandGateRowsBean> mLvDatas;
    private CommonAdapter<DemandGateRowsBean> mLvAdapter;
    private UserLoginBiz mUserLoginBiz;

    private String serviceType = "";
    /**
     * Taken from the "serviceItem" argument and passed to WantBidDialog when permission request 11
     * is granted.
     */
    private String service_item = "";

    /**
     * Captured from the clicked row when the bid button is pressed and read later by getMemGate or
     * WantBidDialog, after the asynchronous replies arrive.
     */
    private String openMode;
    private String wantBid;
    private String unit;
    private String nongName;
    private String nongCategory;


    private PromptDialog mPromptDialog;
    /**
     * Chooses which presenter slot gets the category filter: 1 fills the first slot, 2 fills the
     * second, and any other value sends an empty string to both.
     */
    private int type = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment registers in onCreate and unregisters in onDestroyView; initView registers
        // again when the view is recreated without onCreate.
        EventBus.getDefault().register(this);
    }

    /**
     * 生产服务筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProductionEventBean event) {
        // The new filter only takes effect when requestData runs for the refresh asked for below.
        category = event.getServiceType();
        name = event.getServiceItem();
        type = event.getType();
        startRefresh();
    }

    /**
     * 登录成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean event) {
        // Only login status LOG_IN triggers a reload.
        if (event.getLoginStatus() == LoginEventBean.LOG_IN)
            startRefresh();
    }

    /**
     * 生产服务投标成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidSucEvent(ServiceBidSucEvent event) {
        // The list is refreshed so the row shows the new bid, and the quote screen then opens for
        // the id carried by the event.
        startRefresh();
        Bundle bundle = new Bundle();
        bundle.putString("quote_id", event.getBidId());
        startActivity(getActivity(), QuoteDetailsServiceActivity.class, bundle);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.act_main_tender_list;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its view, so its replies arrive in the
        // BidInvitingView methods below.
        mPresenter = new BidInvitingPresenter(this);
    }

    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sets this fragment as the OnRequestDataListener, making requestData the loader for
        // refresh and load-more.
        initRefresh(this);
        Bundle arguments = getArguments();
        // Without arguments, category and name stay null until a ProductionEventBean arrives.
        if (arguments != null) {
            serviceType = arguments.getString("serviceType");
            service_item = arguments.getString("serviceItem");
            category = arguments.getString("serviceType");
            name = arguments.getString("serviceItem");
        }
        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());
        // No data is requested here; loading waits for the permission result, because initLocation
        // is started only from onPermissionsGranted with code 2.
        initPermissionChecker();
        initListView();
    }

    /**
     * 获取定位
     */
    private void initLocation() {
        // Each call creates a new LocationUtil; onDestroyView destroys the one held in
        // mLocationUtil.
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                // Stopping after the first fix means one initLocation call yields one refresh.
                mLocationUtil.stopLocation();
                // Province, city and district come from stored preferences; only the coordinates
                // come from the fix.
                tempProvince = SpUtil2.init(getActivity()).readString("home_purchase_province");
                tempCity = SpUtil2.init(getActivity()).readString("home_purchase_city");
                tempArea = SpUtil2.init(getActivity()).readString("home_purchase_district");
                currentLng = String.valueOf(tbLocation.getLongitude());
                currentLat = String.valueOf(tbLocation.getLatitude());
                startRefresh();
            }

            @Override
            public void onError() {
                // On failure the coordinates stay as they were, so if no fix has arrived yet,
                // requestData keeps sending nothing.
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    /**
     * 刷新/加载数据
     */
    @Override
    public void requestData() {
        // An empty user id is sent when nobody is logged in.
        String userId = "";
        // When this guard fails, no request is sent and neither success nor failure handling runs,
        // so the list keeps its current rows.
        if (tempProvince != null && tempCity != null && tempArea != null && currentLng != null && currentLat != null) {
            if (mUserLoginBiz.detectUserLoginStatus()) {    //用户登录后，就传id
                userId = mUserLoginBiz.readUserInfo().getId();
            }
            // Example: type 1 with category "A" sends ("A", ""), type 2 sends ("", "A"); page and
            // page size come from the base fragment's paging state.
            mPresenter.getMatDemandGateListData(
                    type == 1 ? category : "",
                    type == 2 ? category : "",
                    currentLng,
                    currentLat,
                    tempProvince,
                    tempCity,
                    tempArea,
                    userId,
                    getPage(),
                    getPagesize()
            );      //获取需求列表
        }
    }


    private void initPermissionMkf() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11,
                new String[]{Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }


    /**
     * 6.0以上动态获取电话权限、定位权限、读写权限
     */
    private void initPermissionChecker() {
        // Request code 2 is the one onPermissionsGranted maps to initLocation.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 2,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets FcPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {

            case 11:
                // Uses the values captured at the last bid click; service_item comes from the
                // arguments.
                new WantBidDialog(getActivity(), wantBid, service_item, openMode, unit).show();
                break;


            case 2:
                initLocation();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial, location never starts, so the list stays empty until permission is
        // granted; perms marked never-ask-again get a prompt that leads to settings.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(),
                getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }


    /**
     * 初始化Listview
     */
    private void initListView() {
        // The adapter receives this same list instance, which updateListData later changes in
        // place.
        mLvDatas = new ArrayList<>();
        mLvAdapter = new CommonAdapter<DemandGateRowsBean>(getActivity(), mLvDatas, R.layout.frg_bid_inviting_lv_item) {
            @Override
            public void convert(ViewHolder holder, final DemandGateRowsBean datas) {
                // convert runs for each bound row on a recycled holder, so every view's text,
                // visibility and listeners are set again here for the current row.
                CircleImageView imgAvatar = (CircleImageView) holder.getView(R.id.frg_home_page_lv_item_img);
                TextView tvName = (TextView) holder.getView(R.id.frg_home_page_lv_item_tv_name);
                ImageView ivChat = (ImageView) holder.getView(R.id.frg_home_page_lv_item_chat);
                final ImageView ivPhone = (ImageView) holder.getView(R.id.frg_home_page_lv_item_phone);
                TextView tvDistance = (TextView) holder.getView(R.id.frg_home_page_lv_item_distance);    //距离
                TextView tvBidInfo = (TextView) holder.getView(R.id.frg_home_page_lv_item_tv_me);     //投标情况
                LinearLayout llList1 = (LinearLayout) holder.getView(R.id.item_bid_inviting_lr_list1);
                TextView tvType1 = (TextView) holder.getView(R.id.frg_home_page_lv_item1_tv_type);     //生产服务类型
                LinearLayout llDiv = (LinearLayout) holder.getView(R.id.frg_home_page_lv_item1_div_ll);  //分期付款
                TextView tvDiv = (TextView) holder.getView(R.id.frg_home_page_lv_item1_div);    //分期付款具体信息
                TextView tvCrop = (TextView) holder.getView(R.id.frg_home_page_lv_item1_tv_crop);   //作物
                TextView tvAddress1 = (TextView) holder.getView(R.id.frg_home_page_lv_item1_tv_address);   //地址
                LinearLayout llList2 = (LinearLayout) holder.getView(R.id.item_bid_inviting_lr_list2);
                TextView tvType2 = (TextView) holder.getView(R.id.frg_home_page_lv_item2_tv_type);
                TextView tvTimer = (TextView) holder.getView(R.id.frg_home_page_lv_item2_tv_timer);
                TextView tvAddress2 = (TextView) holder.getView(R.id.frg_home_page_lv_item2_tv_address);
                final TextView btnWant = (TextView) holder.getView(R.id.frg_bid_inviting_lv_item_want);

                // Only SINGLE and GROUP change the group-list link's visibility.
                String mode = datas.getMode();     //模式（SINGLE：单人，GROUP：团购）

                if ("SINGLE".equals(mode)) {
                    holder.setVisible(R.id.frg_bid_inviting_lv_item_look_inventory, false);
                } else if ("GROUP".equals(mode)) {
                    holder.setVisible(R.id.frg_bid_inviting_lv_item_look_inventory, true);
                }

                // 查看团购列表
                holder.setOnClickListener(R.id.frg_bid_inviting_lv_item_look_inventory, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = CheckGroupListActivity.getBundle("purchase_demand", datas.getId());
                        startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                    }
                });
                // The label is padded on both sides with U+2000 space characters.
                btnWant.setText("\u2000我要投标\u2000");
                //我要投标
                btnWant.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Bidding on your own demand is refused before the dialog opens;
                        // getMemGate repeats the check against the id returned by the server.
                        if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(datas.getBuyer().getId())) {
                            ToastUitl.showShort(getActivity(), "自己的需求不能投标");
                            return;
                        }
                        // These fields outlive the click and are read by getMemGate and
                        // WantBidDialog once their replies arrive.
                        wantBid = datas.getId();    //需求ID
                        demand_user_id = datas.getBuyer().getId();  //采购商ID
                        openMode = datas.getOpenMode();
                        unit = datas.getQtyUnit();
                        nongName = datas.getName();
                        nongCategory = datas.getCategory();
                        //我要投标
                        final AgriculturalProductionDialog agriculturalProductionDialog = new AgriculturalProductionDialog(getActivity(), datas);
                        agriculturalProductionDialog.setOnClickConfirmListener(new AgriculturalProductionDialog.OnClickConfirmListener() {
                            @Override
                            public void onWantBidPurchase() {

                                // Login is checked only on confirm; a logged-out user goes to the
                                // login screen and the dialog stays open.
                                if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                                    startActivity(getActivity(), LoginActivity.class);
                                    return;
                                }

                                // The member lookup's reply arrives in getMemGate, which decides
                                // between the bid screen and the dealer check.
                                agriculturalProductionDialog.dismiss();
                                // 查询member信息
                                mPresenter.getMemGateData(mUserLoginBiz.readUserInfo().getId());

                            }

                            //查看团购列表
                            @Override
                            public void onLookGroup(String demandId) {
                                Bundle bundle = CheckGroupListActivity.getBundle("purchase_demand", demandId);
                                startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                            }

                            //播放录音
                            @Override
                            public void onAudioUrl(String audioUrl) {
                                PlayRecordDialog playRecordDialog = new PlayRecordDialog(getActivity());
                                playRecordDialog.setAudioUrl(audioUrl);
                                playRecordDialog.show();
                            }

                            //地图显示位置
                            @Override
                            public void onMapShowAddress(List<YangAddrsBean> yangAddrsBeans) {
                                Bundle bundle = new Bundle();
                                // putParcelableArrayList accepts only an ArrayList, so the dialog
                                // must pass that concrete list type for this cast to succeed.
                                bundle.putParcelableArrayList("address_list", (ArrayList<YangAddrsBean>) yangAddrsBeans);
                                startActivity(getActivity(), AddressDistrActivity.class, bundle);
                            }
                        });
                        agriculturalProductionDialog.show();
                    }
                });

                /**
                 * 采购商信息
                 */
                tvName.setText(datas.getBuyer().getNickname());
                // The default avatar is both the placeholder and the image shown on error.
                GlideUtil.loadImg(mContext, datas.getBuyer().getHeadUrl(),
                        imgAvatar, R.mipmap.default_avatar, R.mipmap.default_avatar);
                tvDistance.setText(datas.getDistance());

                // When isLimit is YES, both bidLimit and bidNum must parse as integers, because
                // Integer.parseInt throws NumberFormatException on anything else.
                String isLimit = datas.getIsLimit();      //是否限制(YES 是 NO 否)
                String bidLimit = datas.getBidLimit();    //限制
                String bidNum = datas.getBidNum();        //已投标数

                StringBuffer stringBuffer = new StringBuffer();
                // 判断 是否限制
                if ("YES".equals(isLimit)) {
                    // Example: bidLimit "5" and bidNum "2" give "已有2人投标,剩余3个名额".
                    stringBuffer.append("已有" + bidNum + "人投标,剩余" + (Integer.parseInt(bidLimit) - Integer.parseInt(bidNum)) + "个名额");
                } else {
                    stringBuffer.append("已有" + bidNum + "人投标");     //投标数量
                }

                // 显示投标情况
                tvBidInfo.setText(stringBuffer.toString());
                //按钮显示
                if (datas.getMatBid() == null) { //未投标，可投标
                    // With no existing bid and a non-empty limit, btnChange decides the state; an
                    // empty limit, or a bid already placed, leaves the button disabled at half
                    // opacity.
                    if (!StringUtils.isEmpty(datas.getBidLimit())) {
                        btnChange(datas, btnWant);
                    } else {
                        btnWant.setEnabled(false);
                        btnWant.setAlpha(0.5f);
                    }
                } else if (datas.getMatBid() != null) {//已经投标
                    btnWant.setEnabled(false);
                    btnWant.setAlpha(0.5f);
                }

                // Only the first layout is used; the second is hidden on every bind so a recycled
                // row never shows it.
                llList1.setVisibility(View.VISIBLE);
                llList2.setVisibility(View.GONE);
                /**
                 * 布局1
                 */
                String detailPayMode = datas.getPayMode();
                // equals is called on the pay mode, so every row needs a non-null value; any value
                // other than REACH_PAY is labelled as installment payment.
                String payModeText = detailPayMode.equals("REACH_PAY") ? "货到付清" : "分期付款";
                // Example: name "N", quantity "10", unit "kg" and REACH_PAY give "N/10kg/货到付清".
                tvType1.setText(datas.getName() + "/" + datas.getQuantity() + datas.getQtyUnit() + "/" + payModeText);

                /**
                 * 分期付款
                 */
                List<DividedsBean> divideds = datas.getDivideds();

                // Each installment becomes one line of number, planned date and percentage; two
                // entries give two lines separated by "\n", and no entries hide the block.
                if (divideds != null && divideds.size() > 0) {
                    llDiv.setVisibility(View.VISIBLE);
                    StringBuffer items = new StringBuffer();
                    for (int i = 0; i < divideds.size(); i++) {
                        if (i != 0) {
                            items.append("\n");
                        }
                        DividedsBean dividedsBean = divideds.get(i);
                        items.append(dividedsBean.getNumber() + "期/");         //期数
                        items.append(dividedsBean.getPlanPayDate() + "/");     //付款时间
                        items.append(dividedsBean.getPerc() + "%；");          //付款比例
                    }
                    tvDiv.setText(items.toString());
                } else {
                    llDiv.setVisibility(View.GONE);
                }
                tvCrop.setText(datas.getCrop());
                tvAddress1.setText(datas.getAddr());


                // Tapping the avatar opens the buyer's homepage; if the row has no buyer, nothing
                // happens.
                imgAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuyerBean buyer = datas.getBuyer();
                        if (buyer != null) {
                            Bundle bundle = HomepageActivity.getBundle(buyer.getId(),
                                    buyer.getHeadUrl(), buyer.getNickname(), buyer.getIsStation());
                            startActivity(getActivity(), HomepageActivity.class, bundle);
                        }
                    }
                });
                //查看采购商电话
                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BuyerBean buyer = datas.getBuyer();
                        if (buyer != null) {
                            // Dials the buyer's mobile number through CallPhoneUtil.
                            CallPhoneUtil.call(getActivity(), buyer.getMobile());
                        }
                    }
                });
            }
        };
        mListModeLv.setAdapter(mLvAdapter);
        mListModeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening details requires login, so a logged-out user is sent to the login
                // screen.
                if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                Bundle bundle = new Bundle();
                // Position indexes mLvDatas directly, which matches the adapter because the
                // adapter is built on this same list.
                bundle.putString("demandId", mLvDatas.get(position).getId());
                // The category and name sent here are those of the row at this position.
                bundle.putString("content", mLvDatas.get(position).getCategory());
                bundle.putString("name", mLvDatas.get(position).getName());
                startActivity(getActivity(), AgriculturalDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 按钮状态改变
     */
    private void btnChange(DemandGateRowsBean datas, TextView btnWant) {
        // Disabled when logged out or when the demand is the user's own; when the demand is
        // limited, a limit of 0 disables the button and any other parsed number enables it; an
        // unlimited demand enables it.
        if (mUserLoginBiz.detectUserLoginStatus()) { //登录
            if (mUserLoginBiz.readUserInfo().getId().equals(datas.getBuyer().getId())) {//自己的需求
                btnWant.setEnabled(false);
                btnWant.setAlpha(0.5f);
            } else if ("YES".equals(datas.getIsLimit())) {      //限制投标数
                int limernum = Integer.parseInt(datas.getBidLimit());
                if (limernum == 0) {
                    btnWant.setEnabled(false);
                    btnWant.setAlpha(0.5f);
                } else {

                    btnWant.setEnabled(true);
                    btnWant.setAlpha(1);
                }
            } else {
                btnWant.setEnabled(true);
                btnWant.setAlpha(1);
            }
        } else {
            btnWant.setEnabled(false);
            btnWant.setAlpha(0.5f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mLocationUtil stays null when location permission was never granted, so the check is
        // needed.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
        // Pairs with the registration in onCreate or initView, so events stop reaching a fragment
        // without a view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Failure handling runs first with the current row count, before the message is checked.
        failureAfter(mLvAdapter.getCount());
        // This exact server message opens the dealer-certification prompt; any other message is
        // shown as a toast using the application context.
        if ("记录没有找到".equals(msg)) {
            // One PromptDialog is shared by this method, getServicerDetail and
            // dealerDetailSuccess. This method and getServicerDetail only show an existing one
            // again, while dealerDetailSuccess always builds it anew.
            if (mPromptDialog == null) {
                mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");
                mPromptDialog.setTitle("温馨提示");
                mPromptDialog.setBtnText("先看看", "去认证");
                mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        startActivity(getActivity(), CertificationDealerActivity.class);
                    }
                });
            }
            mPromptDialog.show();
        } else {
            ToastUitl.showShort(MyApp.getAppContext(), msg);
        }
    }

    @Override
    public void getDemandGate(DemandGateBean bean) {

    }

    @Override
    public void getSelectOptionSuccess(SelectOptionBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }


    /**
     * A refresh replaces the rows and a load-more appends them; null or empty rows still reach
     * successAfter with the current count, so paging state is updated either way.
     */
    private void updateListData(DemandGateBean bean) {
        if (isRefresh()) {    //刷新
            mLvDatas.clear();
        }

        if (bean.getRows() != null && bean.getRows().size() > 0) {
            int size = bean.getRows().size();
            for (int i = 0; i < size; i++) {
                DemandGateRowsBean demandGateRowsBean = bean.getRows().get(i);
                mLvDatas.add(demandGateRowsBean);
            }
        }
        mLvAdapter.upDataList(mLvDatas);
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void getDemandGateList(DemandGateBean bean) {
        updateListData(bean);
    }

    @Override
    public void getMatDemandGate(DemandGateBean bean) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean bean) {
        updateListData(bean);
    }

    /**
     * 农资经销商
     * 发表投标
     */
    @Override
    public void getMemGate(LoginBean bean) {
        // The returned member info is stored before the dealer flag is checked; a NO flag asks for
        // the dealer detail, whose reply goes to dealerDetailSuccess.
        mUserLoginBiz.updataSuccess(bean);
        // equals is called on the flag, so a member without one cannot reach the branches below.
        if (bean.getIsMatDealer().equals("NO")) {

            mPresenter.getDistributorDetail(bean.getId());
        } else {
            // demand_user_id comes from the last bid click; matching the current member's id stops
            // the bid here.
            if (bean.getId().equals(demand_user_id)) {
                ToastUitl.showShort(MyApp.getAppContext(), "自己的需求不能投标");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("demandId", wantBid);     //需求ID
            // name and category are the clicked row's product, while name_list and category_list
            // are the list's current filter.
            bundle.putString("name", nongName);     //品种(name)
            bundle.putString("category", nongCategory);     //品种(category)
            bundle.putString("name_list", name);     //品种(name_list)
            bundle.putString("category_list", category);     //品种(category_list)
            startActivity(getActivity(), WantBidPurchaseActivity.class, bundle);
        }
    }


    /**
     * 生产服务商详情
     */
    @Override
    public void getServicerDetail(final ServicerDetailBean loginBean) {
        // A null detail means the user never applied; among non-null details, only AUDITING and
        // UNPASS change the label.
        if (loginBean != null) {
            if (loginBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (loginBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        //未认证
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！");
            mPromptDialog.setTitle("温馨提示");
            mPromptDialog.setBtnText("先看看", "去认证");
            mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    Bundle bundle = new Bundle();
                    // The existing detail is passed under "key" only when the label reads under
                    // review or not passed; otherwise the certification screen gets an empty
                    // bundle.
                    if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                        bundle.putParcelable("key", loginBean);
                    }
                    startActivity(getActivity(), CertificationFacilitatorActivity.class, bundle);
                }
            });
        }
        mPromptDialog.show();
    }


    /**
     * 经销商详情
     */
    @Override
    public void dealerDetailSuccess(final DealerDetailBean mDealerDetailBean) {
        if (mDealerDetailBean != null) {
            if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (mDealerDetailBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        // A new dialog is built here on every call and replaces the shared one, so later calls
        // from showErrorTip or getServicerDetail show this one.
        mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("先看看", "去认证");
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    bundle.putParcelable("key", mDealerDetailBean);
                }
                startActivity(getActivity(), CertificationDealerActivity.class, bundle);
            }
        });

        mPromptDialog.show();
    }

    /**
     * 支付以后
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
        // All four payment flags cause the same refresh; any other flag is ignored.
        String flag = orderPayEvent.getFlag();
        if ("pay_service_release_now".equals(flag)) { //生产服务需求立即支付
            startRefresh();
        } else if ("pay_service_release_after".equals(flag)) { //生产服务需求后期支付
            startRefresh();
        } else if ("pay_purchase_release_now".equals(flag)) { //农资需求立即支付支付
            startRefresh();

        } else if ("pay_purchase_release_after".equals(flag)) { //农资需求后期支付
            startRefresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent mapListRefreshEvent) {
        // Only the purchase map-and-list event refreshes this list.
        if (MapListRefreshEvent.MAP_AND_LIST_PURCHASE == mapListRefreshEvent.getEvent()) {
            startRefresh();
        }
    }


    /**
     * 农资需求投标成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseBidSucEvent(PurchaseBidSucEvent event) {
        startRefresh();
    }

    /**
     * 本地定位
     * local location
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent event) {
        /**
         * 更新农资采购数据
         */
        if (event.isPurchase()) {
            // Only the region is reloaded here; the coordinates keep their values from the last
            // fix, so the refresh sends nothing if no fix has arrived yet.
            tempProvince = SpUtil2.init(getActivity()).readString("home_purchase_province");
            tempCity = SpUtil2.init(getActivity()).readString("home_purchase_city");
            tempArea = SpUtil2.init(getActivity()).readString("home_purchase_district");
            startRefresh();
        }
    }
}
