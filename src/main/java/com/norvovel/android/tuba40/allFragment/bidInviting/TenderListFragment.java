/*
 * Shows a paged list of service demands near the user and lets a logged-in user bid on one. The
 * chain starts in initView, which requests location permissions under code 11. Once granted,
 * initLocation takes one fix and combines it with the stored reserve province, city and district,
 * then calls startRefresh. requestData sends these fields and the filters to the presenter, and
 * the rows come back through getDemandGateList or getMatDemandGateList into updateListData.
 * Bidding goes from the row's button through ProductionServiceDialog, getMemGate and either a
 * certification prompt or the microphone permission (code 22), which opens WantBidDialog. EventBus
 * events for filters, login, payment, map and reserve-address changes each trigger a reload.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.Manifest;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ProductionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationDealerActivity;
import com.norvovel.android.tuba40.allActivity.mine.CertificationFacilitatorActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.DealerDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServicerDetailBean;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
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
import com.norvovel.android.tuba40.eventbean.SelectOptionsEventBean;
import com.norvovel.android.tuba40.eventbean.ServiceBidSucEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.utils.LocationUtil;
import com.norvovel.android.tuba40.widget.dialog.ProductionServiceDialog;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays three roles for the base fragment and the presenter: view callbacks for
 * BidInvitingPresenter results, the permission callback target for FcPermissions, and the data
 * listener handed to initRefresh, whose requestData issues each page load.
 */
public class TenderListFragment extends BaseFragment<BidInvitingPresenter>
        implements BidInvitingView, FcPermissionsCallbacks, OnRequestDataListener {
    public final static String TAG = "TenderListFragment";
    @BindView(R.id.mListModeLv)
    ListView mListModeLv;
    /**
     * Backing list shared with mLvAdapter. Rows are appended page by page and the list is cleared
     * on refresh, and item clicks index into it by position. It must therefore stay in step with
     * what the adapter shows.
     */
    private List<DemandGateRowsBean> mLvDatas;
    private CommonAdapter<DemandGateRowsBean> mLvAdapter;
    private LocationUtil mLocationUtil;

    /**
     * The filters start empty. Fragment arguments and SelectOptionsEventBean both overwrite them,
     * and Bundle.getString gives null when a key is absent. They are passed unchanged to
     * getDemandGateListData.
     */
    private String serviceType = "";
    private String service_item = "";
    /**
     * Certification status label written by getServicerDetail and dealerDetailSuccess. The prompt
     * dialog's click listener reads it when clicked, not when built, so it sees the latest value.
     */
    private String isReZheng;
    /**
     * Null until the first location fix. While any of these five location fields is null,
     * requestData sends nothing.
     */
    private String currentLng;
    private String currentLat;
    /**
     * Filled from SpUtil2 keys home_reserve_province, home_reserve_city and home_reserve_district,
     * both after a location fix and on a reserve LocationChangeEvent. They are not taken from the
     * fix itself.
     */
    private String tempProvince;
    private String tempCity;
    private String tempArea;

    /**
     * 提示框
     */
    private PromptDialog mPromptDialog;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Buyer id of the row whose bid button was last tapped. getMemGate compares it with the
     * refreshed login id to block bidding on one's own demand.
     */
    private String demand_user_id;
    /**
     * Captured when the bid button is tapped. The WantBidDialog built later, after permission code
     * 22 is granted, then opens for that same row even though the row's view may have been
     * rebound.
     */
    private String dlgDemandId;
    private String dlgServiceItem;
    private String dlgOpenMode;
    private String dlgUnit;
    private String category;
    private String name;
    private String nongName;
    private String nongCategory;

    @Override
    public void initPresenter() {
        mPresenter = new BidInvitingPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unregistration happens in onDestroyView; initView registers again when the view is
        // recreated without a new onCreate.
        EventBus.getDefault().register(this);
    }

    /**
     * Replaces both filters with the event's values and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectOptionsEventBean selectOptionBean) {
        serviceType = selectOptionBean.getServiceType();
        service_item = selectOptionBean.getServiceItem();
        startRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean loginEventBean) {
        // Only login status LOG_IN triggers a reload. Other status values are ignored here.
        if (loginEventBean.getLoginStatus() == LoginEventBean.LOG_IN) {
            startRefresh();
        }
    }

    /**
     * Reloads first so the list picks up the new bid state. It then opens the quote details
     * screen, passing the event's bid id under "quote_id".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidSucEvent(ServiceBidSucEvent event) {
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
    protected void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first. This covers the case where onCreate has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initRefresh(this);

        // Both filters and category/name come from the "serviceType" and "serviceItem" arguments.
        // These are read before the permission request, so a later location-triggered load already
        // uses them.
        Bundle arguments = getArguments();
        if (null != arguments) {
            serviceType = arguments.getString("serviceType");
            service_item = arguments.getString("serviceItem");
            category = arguments.getString("serviceType");
            name = arguments.getString("serviceItem");
        }

        mUserLoginBiz = UserLoginBiz.getInstance(getActivity());

        initPermissionChecker();

        initListView();
    }

    /**
     * Creates the locator and starts it. Its listener stops updates on the first fix, so each call
     * yields one fix and one reload. An error only shows a toast, and if no earlier fix exists the
     * list stays unloaded because requestData's guard still fails.
     */
    private void initLocation() {
        mLocationUtil = new LocationUtil(getActivity(), new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation location) {
                mLocationUtil.stopLocation();

                tempProvince = SpUtil2.init(getActivity()).readString("home_reserve_province");
                tempCity = SpUtil2.init(getActivity()).readString("home_reserve_city");
                tempArea = SpUtil2.init(getActivity()).readString("home_reserve_district");
                // Coordinates are kept as strings because getDemandGateListData takes them as
                // strings. A longitude of 120.5, for example, becomes "120.5".
                currentLng = String.valueOf(location.getLongitude());
                currentLat = String.valueOf(location.getLatitude());

                startRefresh();
            }

            @Override
            public void onError() {
                showShortToast("定位失败");
            }
        });
        mLocationUtil.startLocation();
    }

    @Override
    public void requestData() {
        // Requires all five location fields; until then a refresh issues no request. The user id
        // is an empty string when logged out, and paging comes from the base class's getPage and
        // getPagesize.
        if (tempProvince != null && tempCity != null && tempArea != null && currentLng != null && currentLat != null) {
            String userId = "";
            if (mUserLoginBiz.detectUserLoginStatus()) {
                userId = mUserLoginBiz.readUserInfo().getId();
            }
            mPresenter.getDemandGateListData(serviceType, service_item, currentLng, currentLat,
                    tempProvince, tempCity, tempArea, userId, getPage(), getPagesize());
        }
    }

    /**
     * 投标申请麦克风权限
     */
    private void initPermissionMkf() {
        // Request code 22 covers microphone and storage for bidding. onPermissionsGranted maps it
        // to opening WantBidDialog.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                22, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 获取定位权限
     */
    private void initPermissionChecker() {
        // Request code 11 covers location, phone-state and storage permissions. Its grant starts
        // location, and that first fix triggers the first list load.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                11, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw grant results and this callback object to FcPermissions, which drives
        // onPermissionsGranted and onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only codes 11 and 22 act. Code 22 depends on the dlg* fields set in the bid-button
        // handler.
        switch (requestCode) {
            case 11:
                initLocation();
                break;

            case 22:
                new WantBidDialog(getActivity(), dlgDemandId, dlgServiceItem, dlgOpenMode, dlgUnit).show();
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to FcPermissions with a prompt text and setting/cancel
        // labels. Neither the location load nor the bid dialog follows a denial.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity()
                , getString(R.string.prompt_we_need_ps)
                , R.string.setting, R.string.cancle, perms);
    }

    private void initListView() {
        mLvDatas = new ArrayList<>();
        mLvAdapter = new CommonAdapter<DemandGateRowsBean>(getActivity(), mLvDatas, R.layout.frg_bid_inviting_lv_item) {
            @Override
            public void convert(ViewHolder helper, final DemandGateRowsBean datas) {
                CircleImageView avatar = helper.getView(R.id.frg_home_page_lv_item_img);
                TextView nameTv = helper.getView(R.id.frg_home_page_lv_item_tv_name);
                ImageView chatBtn = helper.getView(R.id.frg_home_page_lv_item_chat);
                ImageView phoneBtn = helper.getView(R.id.frg_home_page_lv_item_phone);
                TextView distanceTv = helper.getView(R.id.frg_home_page_lv_item_distance);
                TextView meTv = helper.getView(R.id.frg_home_page_lv_item_tv_me);
                LinearLayout list1 = helper.getView(R.id.item_bid_inviting_lr_list1);
                TextView type1 = helper.getView(R.id.frg_home_page_lv_item1_tv_type);
                LinearLayout div1Ll = helper.getView(R.id.frg_home_page_lv_item1_div_ll);
                TextView div1 = helper.getView(R.id.frg_home_page_lv_item1_div);
                TextView crop1 = helper.getView(R.id.frg_home_page_lv_item1_tv_crop);
                TextView address1 = helper.getView(R.id.frg_home_page_lv_item1_tv_address);
                LinearLayout list2 = helper.getView(R.id.item_bid_inviting_lr_list2);
                TextView type2 = helper.getView(R.id.frg_home_page_lv_item2_tv_type);
                TextView timer2 = helper.getView(R.id.frg_home_page_lv_item2_tv_timer);
                TextView address2 = helper.getView(R.id.frg_home_page_lv_item2_tv_address);

                TextView want = helper.getView(R.id.frg_bid_inviting_lv_item_want);
                String mode = datas.getMode();//GROUP,SINGLE(单个和团体)
                // GROUP rows show the look-inventory button and SINGLE rows hide it. It opens
                // CheckGroupListActivity for this demand under the "service_demand" type.
                if ("SINGLE".equals(mode)) {
                    helper.setVisible(R.id.frg_bid_inviting_lv_item_look_inventory, false);
                } else if ("GROUP".equals(mode)) {
                    helper.setVisible(R.id.frg_bid_inviting_lv_item_look_inventory, true);
                }
                helper.setOnClickListener(R.id.frg_bid_inviting_lv_item_look_inventory, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = CheckGroupListActivity.getBundle("service_demand", datas.getId());
                        startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                    }
                });

                want.setText("\u2000我要接单\u2000");
                want.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the stored user id with the buyer id. When they match, the user
                        // is tapping their own demand, so only a toast is shown.
                        if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(datas.getBuyer().getId())) {
                            ToastUitl.showShort(getActivity(), "自己的需求不能投标");
                            return;
                        }
                        // The row's values are stored in fields because getMemGate and
                        // onPermissionsGranted run later, outside this binding.
                        demand_user_id = datas.getBuyer().getId();
                        dlgDemandId = datas.getId();
                        dlgServiceItem = datas.getServiceItem();
                        dlgOpenMode = datas.getOpenMode();
                        dlgUnit = datas.getQtyUnit();
                        ProductionServiceDialog productionServiceDialog = new ProductionServiceDialog(getActivity(), datas);
                        productionServiceDialog.setOnClickConfirmListener(new ProductionServiceDialog.OnClickConfirmListener() {
                            @Override
                            public void onWantBid() {
                                // A logged-out user is sent to login. Otherwise the dialog closes
                                // and member data is fetched, and the answer arrives in
                                // getMemGate.
                                if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                                    startActivity(getActivity(), LoginActivity.class);
                                } else {
                                    productionServiceDialog.dismiss();
                                    mPresenter.getMemGateData(mUserLoginBiz.readUserInfo().getId());
                                }
                            }

                            @Override
                            public void onLookGroup(String demandId) {
                                Bundle bundle = CheckGroupListActivity.getBundle("service_demand", demandId);
                                startActivity(getActivity(), CheckGroupListActivity.class, bundle);
                            }

                            @Override
                            public void onPlayVideo(String audioUrl) {
                                PlayRecordDialog playRecordDialog = new PlayRecordDialog(getActivity());
                                playRecordDialog.setAudioUrl(audioUrl);
                                playRecordDialog.show();
                            }

                            @Override
                            public void onMapShowAddress(List<YangAddrsBean> addrsBeans) {
                                Bundle bundle = new Bundle();
                                // The cast requires the list to be an ArrayList at runtime, since
                                // putParcelableArrayList only accepts that type.
                                bundle.putParcelableArrayList("address_list",
                                        (ArrayList<? extends Parcelable>) addrsBeans);
                                startActivity(getActivity(), AddressDistrActivity.class, bundle);
                            }
                        });
                        productionServiceDialog.show();
                    }
                });

                nameTv.setText(datas.getBuyer().getNickname());
                GlideUtil.loadImg(mContext, datas.getBuyer().getHeadUrl(), avatar, R.mipmap.default_avatar, R.mipmap.default_avatar);
                distanceTv.setText(datas.getDistance());

                String isLimit = datas.getIsLimit();
                String bidLimit = datas.getBidLimit();
                String bidNum = datas.getBidNum();
                StringBuffer stringBuffer = new StringBuffer();
                // With a limit, the remaining slots are bidLimit minus bidNum. For example,
                // bidLimit "10" and bidNum "3" show 3 booked and 7 left. Both strings must parse
                // as integers here or Integer.parseInt throws.
                if ("YES".equals(isLimit)) {
                    stringBuffer.append("已有" + bidNum + "人预定,剩余" + (Integer.parseInt(bidLimit) - Integer.parseInt(bidNum)) + "个名额");
                } else {
                    stringBuffer.append("已有" + bidNum + "人预定");
                }
                meTv.setText(stringBuffer.toString());

                // Only the second layout block is used. The first block is hidden and its views
                // are left unset.
                list2.setVisibility(View.VISIBLE);
                list1.setVisibility(View.GONE);
                String orderTypeName = datas.getCrop() + "/" + datas.getServiceItem() + "/"
                        + datas.getQuantity() + datas.getQtyUnit();
                type2.setText(orderTypeName);
                String planDateFrom = datas.getPlanDateFrom();
                String planDateTo = datas.getPlanDateTo();
                timer2.setText(planDateFrom + "~" + planDateTo);
                String address = "暂无";
                // Shows only the first address, and the placeholder when the list is null or
                // empty.
                if (null != datas.getAddrs() && datas.getAddrs().size() > 0) {
                    // 只显示第一个地址
                    for (YangAddrsBean adrsBean : datas.getAddrs()) {
                        address = adrsBean.getAddr();
                        break;
                    }
                }
                address2.setText(address);

                // A row with an existing bid, or without a bidLimit, gets a dimmed and disabled
                // button. Every other row is decided by btnChange.
                if (datas.getBid() == null) {
                    if (!StringUtils.isEmpty(datas.getBidLimit())) {
                        btnChange(datas, want);
                    } else {
                        want.setEnabled(false);
                        want.setAlpha(0.5f);
                    }
                } else {
                    want.setEnabled(false);
                    want.setAlpha(0.5f);
                }

                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyerBean buyer = datas.getBuyer();
                        if (buyer != null) {
                            // The buyer's id, avatar, nickname and station flag are passed to
                            // HomepageActivity. A null buyer makes the tap do nothing.
                            Bundle bundle = HomepageActivity.getBundle(buyer.getId(),
                                    buyer.getHeadUrl(), buyer.getNickname(), buyer.getIsStation());
                            startActivity(getActivity(), HomepageActivity.class, bundle);
                        }
                    }
                });

                phoneBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyerBean buyer = datas.getBuyer();
                        if (null != buyer) {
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
                // Opening the details screen requires login and passes the row id under
                // "demandId". The position is read from mLvDatas, so it must match the adapter.
                if (!UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("demandId", mLvDatas.get(position).getId());
                    startActivity(getActivity(), ProductionDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Enables the bid button only for a logged-in user who is not the buyer, unless the limit is
     * on and bidLimit is 0. For example, isLimit "YES" with bidLimit "5" enables it, and bidLimit
     * "0" disables it. Only the limit is checked here, not the remaining count. Disabled buttons
     * are dimmed to half alpha.
     */
    private void btnChange(DemandGateRowsBean datas, TextView want) {
        if (mUserLoginBiz.detectUserLoginStatus()) {
            if (mUserLoginBiz.readUserInfo().getId().equals(datas.getBuyer().getId())) {
                want.setEnabled(false);
                want.setAlpha(0.5f);
            } else {
                if ("YES".equals(datas.getIsLimit())) {
                    if (Integer.parseInt(datas.getBidLimit()) == 0) {
                        want.setEnabled(false);
                        want.setAlpha(0.5f);
                    } else {
                        want.setEnabled(true);
                        want.setAlpha(1.0f);
                    }
                } else {
                    want.setEnabled(true);
                    want.setAlpha(1.0f);
                }
            }
        } else {
            want.setEnabled(false);
            want.setAlpha(0.5f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the locator before unregistering. initView registers again when the view is
        // rebuilt.
        if (mLocationUtil != null)
            mLocationUtil.destroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Reports the failure to the base refresh logic with the current row count before choosing
        // how to show the message.
        failureAfter(mLvAdapter.getCount());
        // A not-found result is taken to mean the user has no servicer record, so the
        // certification prompt appears. Any other message becomes a toast on the application
        // context, which stays valid even if the fragment is detached.
        if ("记录没有找到".equals(msg)) {
            // One prompt dialog is created lazily and reused here and in dealerDetailSuccess; its
            // text and click action come from whichever built it first. getServicerDetail always
            // builds it anew.
            if (mPromptDialog == null) {
                (mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！")).setTitle("温馨提示");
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
    public void getSelectOptionSuccess(SelectOptionBean optionBean) {

    }

    @Override
    public void getDemandGate(DemandGateBean optionBean) {

    }

    @Override
    public void getDemandGateList(DemandGateBean optionBean) {
        updateListData(optionBean);
    }

    private void updateListData(DemandGateBean optionBean) {
        // A refresh clears the old rows first, and later pages append. For example, a refresh
        // returning 20 rows reports 20, and a next page of 5 reports 25. Null or empty rows add
        // nothing, so an empty refresh leaves the list empty.
        if (isRefresh()) {
            mLvDatas.clear();
        }
        if (optionBean.getRows() != null && optionBean.getRows().size() > 0) {
            int size = optionBean.getRows().size();
            for (int i = 0; i < size; i++) {
                DemandGateRowsBean rowsBean = optionBean.getRows().get(i);
                mLvDatas.add(rowsBean);
            }
        }
        mLvAdapter.upDataList(mLvDatas);
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void getMatDemandGate(DemandGateBean optionBean) {

    }

    @Override
    public void getMatDemandGateList(DemandGateBean optionBean) {
        updateListData(optionBean);
    }

    /**
     * Stores the fresh login data first. If isCutServicer is "NO", the servicer detail is fetched
     * and getServicerDetail prompts for certification. Otherwise the own-demand check repeats with
     * the new id before asking for the microphone permission. getIsCutServicer must be non-null
     * here.
     */
    @Override
    public void getMemGate(LoginBean loginBean) {
        mUserLoginBiz.updataSuccess(loginBean);
        if (loginBean.getIsCutServicer().equals("NO")) {
            mPresenter.getServicerData(loginBean.getId());
        } else {
            if (loginBean.getId().equals(demand_user_id)) {
                ToastUitl.showShort(MyApp.getAppContext(), "自己的需求不能投标");
                return;
            }
            initPermissionMkf();
        }
    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void getServicerDetail(final ServicerDetailBean loginBean) {
        if (loginBean != null) {
            // Only AUDITING and UNPASS set a label here. Any other status keeps whatever isReZheng
            // held before.
            if (loginBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (loginBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        (mPromptDialog = new PromptDialog(getActivity(), "服务商才可以投标，您还不是生产服务商，请先去认证成为生产服务商！")).setTitle("温馨提示");
        mPromptDialog.setBtnText("先看看", "去认证");
        mPromptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                Bundle bundle = new Bundle();
                if ("审核中".equals(isReZheng) || "未通过".equals(isReZheng)) {
                    bundle.putParcelable("key", loginBean);
                }
                startActivity(getActivity(), CertificationFacilitatorActivity.class, bundle);
            }
        });
        mPromptDialog.show();
    }

    @Override
    public void dealerDetailSuccess(final DealerDetailBean mDealerDetailBean) {
        // Same status mapping as getServicerDetail, but for dealers. The dealer prompt and the
        // CertificationDealerActivity target apply only if no dialog exists yet.
        if (mDealerDetailBean != null) {
            if (mDealerDetailBean.getStatus().equals("AUDITING")) {
                isReZheng = "审核中";
            } else if (mDealerDetailBean.getStatus().equals("UNPASS")) {
                isReZheng = "未通过";
            }
        } else {
            isReZheng = "未认证";
        }
        if (mPromptDialog == null) {
            (mPromptDialog = new PromptDialog(getActivity(), "经销商才可以投标，您还不是农资经销商，请先去认证成为农资经销商！")).setTitle("温馨提示");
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
        }
        mPromptDialog.show();
    }

    /**
     * 订单支付之后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
        // All four pay-release flags reload the list, and any other flag is ignored.
        String flag = orderPayEvent.getFlag();
        if ("pay_service_release_now".equals(flag)) {
            startRefresh();
        } else if ("pay_service_release_after".equals(flag)) {
            startRefresh();
        } else if ("pay_purchase_release_now".equals(flag)) {
            startRefresh();
        } else if ("pay_purchase_release_after".equals(flag)) {
            startRefresh();
        }
    }

    /**
     * 收到地图列表刷新事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapListRefreshEvent(MapListRefreshEvent event) {
        // Only the service map-and-list event reloads this list.
        if (MapListRefreshEvent.MAP_AND_LIST_SERVICE == event.getEvent()) {
            startRefresh();
        }
    }

    /**
     * 切换地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChangeEvent(LocationChangeEvent evebt) {
        // 如果是切换预约地址, 后就刷新listview;否则就忽略
        if (evebt.isReserve()) {
            // Only the region is reread from storage. The coordinates stay from the last fix, so a
            // reload still needs an earlier successful location.
            tempProvince = SpUtil2.init(getActivity()).readString("home_reserve_province");
            tempCity = SpUtil2.init(getActivity()).readString("home_reserve_city");
            tempArea = SpUtil2.init(getActivity()).readString("home_reserve_district");

            startRefresh();
        }
    }
}
