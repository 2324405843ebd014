/*
 * Shows a paged list of the user's messages and opens a detail screen when a notice row is tapped.
 * The presenter fetches the list as notices or as demands, chosen by the screen title. The
 * adapter's convert renders each row, picking one of several sub-layouts by the message's bizType
 * and filling it from the row's info object. While it renders, convert records jump data in two
 * maps keyed by row position, and the click listener reads those maps back, so a row only
 * navigates after it has been bound. A long press offers deletion through a context menu, and
 * after the first successful load one REGET request goes over the websocket.
 */
package com.norvovel.android.tuba40.allActivity.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.websocket.RxWebSocketUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.AuctionConfirmationActivity;
import com.norvovel.android.tuba40.allActivity.auction.AuctionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.BidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.AgriculturalDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ProductionDetailsActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.WaitPayRecordDetailActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineNewProductDetailsActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.SchedulingManageDetailActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderDetailDto;
import com.norvovel.android.tuba40.allActivity.message.bean.AuctionBuy;
import com.norvovel.android.tuba40.allActivity.message.bean.AuctionSell;
import com.norvovel.android.tuba40.allActivity.message.bean.CutBid;
import com.norvovel.android.tuba40.allActivity.message.bean.CutContr;
import com.norvovel.android.tuba40.allActivity.message.bean.CutDemand;
import com.norvovel.android.tuba40.allActivity.message.bean.EmergDemandBean;
import com.norvovel.android.tuba40.allActivity.message.bean.JumpType;
import com.norvovel.android.tuba40.allActivity.message.bean.JumpType201901;
import com.norvovel.android.tuba40.allActivity.message.bean.MatBid;
import com.norvovel.android.tuba40.allActivity.message.bean.MatContr;
import com.norvovel.android.tuba40.allActivity.message.bean.MatDemand;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageDetaileBean;
import com.norvovel.android.tuba40.allActivity.message.bean.SimpleCutGroupDto;
import com.norvovel.android.tuba40.allActivity.message.bean.SimpleProjectBean;
import com.norvovel.android.tuba40.allActivity.message.bean.WalletDetail;
import com.norvovel.android.tuba40.allActivity.mine.AccountBillDetailActivity;
import com.norvovel.android.tuba40.allActivity.mine.AddMoreActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementFastDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeStrokeDetailsAcitivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementVoiceDetailsActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.OrderDetailsServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.allFragment.mine.farmerService.FarmerOperationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.serviceBiness.ServiceGroupPurchaseDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.ApplyforServerStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationDetailActivity;
import com.norvovel.android.tuba40.allFragment.signing.bean.AgrmtListVOBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知消息内容界面
 */

public class MessageContentActivity extends BaseActivity<MessageContentPresenter> implements OnRequestDataListener, MessageContentView {

    /**
     * Pull-to-refresh list that holds the message rows. initPullableListView attaches the adapter
     * and registers the long-press menu on it.
     */
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    /**
     * Placeholder that showEmptyLayout shows when mLvData has no rows and hides otherwise.
     */
    @BindView(R.id.null_layout)
    LinearLayout null_layout;
    /**
     * Adapter built over mLvData. After each load its count goes to successAfter or failureAfter.
     */
    private CommonAdapter mLvAdapter;
    /**
     * Rows behind the adapter. The adapter is given this same list instance, so it is changed in
     * place with clear, addAll and remove and is never replaced. Its indices are the keys of
     * infoId and mJumpType201901Map and the value held in mLongClickPos.
     */
    private List<MessageDetaileBean.RowsBean> mLvData;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Current user's id, read once in initView. Deletion sends it, and the agreement branches
     * compare it with the creator id and farmer id to set isCreated and isFarmer.
     */
    private String userId;
    /**
     * Row position captured when the context menu opens. Both the delete request and
     * deleteMessageSuccess index mLvData with it, so the list must not change between the two.
     */
    private int mLongClickPos;
    /**
     * Jump data for the older message types, keyed by row position. convert rebuilds it each time
     * a row binds, and jumpInterface and jumpInterfaceInfoNull read it. A position that was never
     * bound has no entry, and those handlers then do nothing.
     */
    private Map<Integer, JumpType> infoId;
    /**
     * Service item of the most recently bound CUT_DEMAND_PUB row. Only convert writes it.
     */
    private String serviceItem;
    /**
     * Jump data for agreement, appeal, new-machine and booking messages. It is keyed and rebuilt
     * like infoId, but only jumpInterface201901 reads it.
     */
    private Map<Integer, JumpType201901> mJumpType201901Map;

    /**
     * Creates the presenter with this activity as its view. Results come back through
     * getMessageContentSuccess, deleteMessageSuccess and showErrorTip.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MessageContentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for EventBus so MessageSuccess receives LoginEventBean posts. The unregister
        // in onDestroy must match it, or the bus keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu opens from a long press on a list row, so menuInfo is an
        // AdapterContextMenuInfo. Its position is kept for onContextItemSelected and
        // deleteMessageSuccess.
        mLongClickPos = ((AdapterView.AdapterContextMenuInfo) menuInfo).position;
        new MenuInflater(this).inflate(R.menu.message_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only the delete item does anything. Every item still returns true, so each selection
        // counts as handled.
        int itemId = item.getItemId();
        if (itemId == R.id.delete_message) {
            // Sends the delete for the long-pressed row's server id. The row leaves the list only
            // when deleteMessageSuccess is called back.
            mPresenter.deleteMessage(userId, String.valueOf(mLvData.get(mLongClickPos).getId()));
        }
        return true;
    }

    /**
     * Runs on the main thread for each LoginEventBean posted to the bus. The status it reads is
     * not kept, so nothing on screen changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageSuccess(LoginEventBean bean) {
        bean.getLoginStatus();
    }

    //首次加载成功后重新获取socket中的消息
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_message_content;
    }

    @Override
    public void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(MyApp.getAppContext());
        // Reads the user id from the stored login info. readUserInfo must return a user here,
        // because getId is called on it directly.
        userId = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId();
        // Extras may be missing. In that case the title text keeps whatever setTitle left.
        Bundle extras = getIntent().getExtras();

        setTitle();
        // The title must be in place before the list is set up. requestData, reached from
        // initPullableListView, uses this text to choose notices or demands and sends nothing when
        // it is blank.
        if (extras != null) {
            String title = extras.getString("title");
            tv_title.setText(title);
        }

        // The collections are created before initRefresh and initPullableListView, because the
        // adapter is built over mLvData and convert writes into both maps.
        mLvData = new ArrayList<>();
        infoId = new ArrayMap<>();
        mJumpType201901Map = new ArrayMap<>();
        // Hands this activity, which is an OnRequestDataListener, to the base refresh setup.
        initRefresh(this);
        initPullableListView();

        // Tap handler for rows. It uses the jump entries that convert stored for the tapped
        // position.
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("onItemClick", "position: " + position);
                // Rows only navigate on the notice screen. A tap on a null row, or under any other
                // title, is ignored. This is the same title text requestData uses to choose the
                // list.
                if (mLvData.get(position) == null || !"通知消息".equals(tv_title.getText().toString())) {
                    return;
                }
                // When the row has an info object, both handlers run: jumpInterface reads infoId
                // and jumpInterface201901 reads mJumpType201901Map, and whichever has an entry for
                // this position opens its screen. Rows without info only go through
                // jumpInterfaceInfoNull.
                if (mLvData.get(position).getInfo() != null) {
                    jumpInterface(position);
                    jumpInterface201901(position);
                } else {
                    //info为空 跳转其他页面
                    jumpInterfaceInfoNull(position);
                }
            }
        });
    }

    /**
     * Opens the detail screen for the newer message types. It reads the JumpType201901 that
     * convert stored for this position, but it switches on the row's own bizType, not on anything
     * in the entry. The stored businessType is only used to pick an agreement screen. With no
     * entry it just logs.
     */
    private void jumpInterface201901(int position) {
        JumpType201901 jumpType201901 = mJumpType201901Map.get(position);
        if (jumpType201901 != null) {
            Log.e("jumpInterface201901", "getBizType: " + mLvData.get(position).getBizType() + "-id: " + jumpType201901.getBusinessId());
            Bundle bundle;
            // The row's bizType must be non-null, because a switch on a String dereferences it.
            // Types with no case here open nothing.
            switch (mLvData.get(position).getBizType()) {
                case "CUT_ADV_MACH_AUDIT":
                    bundle = new Bundle();
                    bundle.putString("aid", jumpType201901.getBusinessId());
                    // atype is fixed at 10 here. The "10" that convert stores as businessType for
                    // this type is not read.
                    bundle.putInt("atype", 10);
                    startActivity(MachineNewProductDetailsActivity.class, bundle);
                    break;
                case "CUT_PREDICT_ORDER_REPLY":
                    //农服回复
                    break;
                // A booking opens the scheduling detail with the plan id that convert stored as
                // businessId.
                case "CUT_PREDICT_ORDER_BOOKING":
                    bundle = new Bundle();
                    bundle.putString("scheduling_id", jumpType201901.getBusinessId());
                    bundle.putInt("atype", 1);
                    startActivity(SchedulingManageDetailActivity.class, bundle);
                    break;
                // All agreement notices and APPEAL_SETTLE_TO_PAYER fall through to one bundle, and
                // the agreement kind stored as businessType picks the screen. For
                // APPEAL_SETTLE_TO_PAYER the id is the bizId parsed from bizAttr, not the
                // agreement's own id.
                case "CUT_AGRMT_REJECT":
                    //协议被拒
                case "CUT_AGRMT_WAIT_SIGN":
                    //协议待签署
                case "CUT_AGRMT_MODIFIED":
                    //协议被修改
                case "CUT_AGRMT_SIGNED":
                    //协议已签署
                case "CUT_AGRMT_CANCELED":
                    //协议已取消
                case "CUT_AGRMT_FINISHED":
                    //协议已完成
                case "CUT_AGRMT_REFUND_DSPT":
                    //协议退款
                case "APPEAL_SETTLE_TO_PAYER":
                    //订单结算给需求方
                    bundle = new Bundle();
                    bundle.putString("id", jumpType201901.getBusinessId());
                    // status holds the four-letter text "null", not a null value.
                    bundle.putString("status", "null");
                    // convert set isCreated and isFarmar by comparing userId with the agreement's
                    // creator id and with its farmer member's id.
                    bundle.putBoolean("isCreated", jumpType201901.isCreated());
                    bundle.putBoolean("isFarmar", jumpType201901.isFarmar());
                    // businessType must be non-null for this switch. For every type that reaches
                    // it, convert stores AUDIO, QUICK or GUARANTEE, so one of the three screens
                    // opens.
                    switch (jumpType201901.getBusinessType()) {
                        case "AUDIO":
                            //语音,签字约定
                            startActivity(AgreementVoiceDetailsActivity.class, bundle);
                            break;
                        case "QUICK":
                            //书面+签字约定
                            startActivity(AgreementFastDetailsActivity.class, bundle);
                            break;
                        case "GUARANTEE":
                            //担保金+书面+签字约定
                            startActivity(AgreementGuaranteeDetailsActivity.class, bundle);
                            break;
                        // Any other kind opens nothing.
                        default:
                            break;
                    }
                    break;
                case "APPEAL_AUDIT":
                    //申诉
                    bundle = new Bundle();
                    // Appeals open the guarantee stroke detail. The id is the bizId taken from
                    // bizAttr, and isfamer is the flag convert computed.
                    bundle.putString("bid", jumpType201901.getBusinessId());
                    bundle.putBoolean("isfamer", jumpType201901.isFarmar());
                    startActivity(AgreementGuaranteeStrokeDetailsAcitivity.class, bundle);
                    break;
                case "APPEAL_SETTLE_TO_PAYEE":
                    // Settlement to the payee has an entry only when convert found bizerType
                    // BUYER, and that entry always sets the farmer flag to true.
                    bundle = new Bundle();
                    bundle.putString("bid", jumpType201901.getBusinessId());
                    bundle.putBoolean("isfamer", jumpType201901.isFarmar());
                    startActivity(AgreementGuaranteeStrokeDetailsAcitivity.class, bundle);
                    //订单结算给接单方
                    break;
            }
        } else {
            Log.e("jumpInterface201901", "nullnull");
        }
    }

    /**
     * Handles taps on rows whose info is null, switching on the business name that infoId holds
     * for the position. Only the four site and auditor audit names are handled. convert builds
     * those names from CUT_SERVICE_SITE_AUDIT and CUT_EVI_AUDITOR_AUDIT according to their status;
     * they are not bizType values from the server.
     */
    private void jumpInterfaceInfoNull(int position) {
        JumpType jumpType = infoId.get(position);
        if (jumpType == null) {
            return;
        }
        Bundle bundle;
        // The business name must be non-null. Any name without a case opens nothing.
        switch (jumpType.getBusinessName()) {
            case "CUT_SERVICE_SITE_AUDIT_PASS":
                //跳转到服务站详情
                bundle = new Bundle();
                bundle.putString("siteId", jumpType.getBusinessId());
                // number carries the message content, which convert shows as the station number
                // for a passed audit.
                bundle.putString("number", jumpType.getBusinessType());
                startActivity(MyServiceStationActivity.class, bundle);
                break;
            case "CUT_SERVICE_SITE_AUDIT_UNPASS":
                //审核失败 跳转到服务站申请提交页面
                bundle = new Bundle();
                bundle.putString("siteId", jumpType.getBusinessId());
                // failure_reason carries the message content, which convert shows as the failure
                // reason.
                bundle.putString("failure_reason", jumpType.getBusinessType());
                startActivity(MyServiceStationApplyActivity.class, bundle);
                break;
            // A passed auditor certification opens the subsidy screen with no extras, so the
            // auditor id is not passed on.
            case "CUT_EVI_AUDITOR_AUDIT_PASS":
                //认证成功 跳转作业津贴申领页面
                startActivity(JobSubsidyApprovalActivity.class);
                break;
            case "CUT_EVI_AUDITOR_AUDIT_UNPASS":
                //认证失败 跳转认证失败页面
                bundle = new Bundle();
                // Opens the same apply screen as a failed site audit, but passes auditorId and
                // is_Authentication false instead of siteId.
                bundle.putString("auditorId", jumpType.getBusinessId());
                bundle.putBoolean("is_Authentication", false);
                startActivity(MyServiceStationApplyActivity.class, bundle);
                break;
        }
    }

    /**
     * Opens the detail screen for the older message types by switching on the business name stored
     * in infoId for this position. Many cases also branch on businessType, which convert sets to
     * "1" when bizAttr's bizerType is SELLER, "2" for other roles, and "0" where no role applies.
     * With no entry for the position nothing happens.
     */
    private void jumpInterface(int position) {
        Log.e("jumpInterface", ": " + position);
        JumpType jumpType = infoId.get(position);
        if (jumpType == null) {
            return;
        }
        Bundle bundle;
        // The business name must be non-null. Names without a case fall to default and open
        // nothing.
        switch (jumpType.getBusinessName()) {
            // The order taker's group notices open only when businessType is "1". convert stores
            // these entries only for SELLER, and always with "1", so every stored entry passes the
            // check.
            case "CUT_GROUP_REFUND_DSPT_SELLER":
                //接单方  群提退款待处理  跳转到团买详情(接单方)
                if ("1".equals(jumpType.getBusinessType())) {
                    // groupId is the value bizAttrAnalysisx found, that is, the first key=value
                    // pair in bizAttr.
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
                }
                break;
            case "CUT_GROUP_JOINED_SUCC":
                //接单方 群提成团   跳转到团买详情(接单方)
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
                }
                break;
            case "CUT_GROUP_EXPIRE":
                //接单方 群提过期未成团  跳转到团买详情(接单方)
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
                }
                break;
            case "CUT_GROUP_SUCC_TO_SELLER":
                //接单方 群提成功收款  跳转到团买详情(接单方)
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    startActivity(ServiceGroupPurchaseDetailActivity.class, bundle);
                }
                break;
            // Buyer-side group notices need "2". convert stores them only when bizerType is BUYER,
            // so they open the farmer's order detail with userType farmer.
            case "CUT_GROUP_SUCC_TO_BUYER":
                //群提，团购成功——需求方
                //跳转到农场主 接单详情
                if ("2".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    bundle.putString("userType", "farmer");
                    startActivity(FarmerOperationDetailActivity.class, bundle);
                }

                break;
            case "CUT_GROUP_REFUND_DSPT_BUYER":
                //群提，团购退款待处理——需求方
                //跳转到农场主接单详情
                if ("2".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("groupId", jumpType.getBusinessId());
                    bundle.putString("userType", "farmer");
                    startActivity(FarmerOperationDetailActivity.class, bundle);
                }

                break;
            // Apply-to-pay opens the awaiting-payment detail as the farmer, with an empty
            // recordId. The id is the cutGrid value parsed by bizAttrAnalysisxx.
            case "CUT_GROUP_APPLY_PAY":
                //群提，申请付款—— 需求方
                //服务方请求付款 跳转到待付款详情页
                if ("2".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putBoolean("isFromMsg", true);

                    bundle.putString("userType", "farmer");
                    bundle.putString("id", jumpType.getBusinessId());
                    bundle.putString("recordId", "");
                    Log.e("ee", "申请付款请求业务id======" + jumpType.getBusinessId());
                    startActivity(WaitPayRecordDetailActivity.class, bundle);
                }
                break;
            // convert stores paid and rejected notices only for SELLER but gives them businessType
            // "2", so this "2" check matches. They open the payment record as the service side.
            case "CUT_GROUP_PAID":
                //群提，付款成功—— 接单方
                //服务方同意并付款 跳转到付款记录详情页
                if ("2".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putBoolean("isFromMsg", true);

                    bundle.putString("userType", "service");//服务方
                    bundle.putString("id", jumpType.getBusinessId());
                    Log.e("ee", "同意请求并付款id======" + jumpType.getBusinessId());
                    startActivity(PayRecordDetailActivity.class, bundle);
                }
                break;
            case "CUT_GROUP_PAY_REJECT":
                //群提，付款被拒—— 接单方
                //服务方驳回付款  跳转到付款记录详情
                if ("2".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putBoolean("isFromMsg", true);
                    bundle.putString("userType", "service");//服务方
                    bundle.putString("id", jumpType.getBusinessId());
                    Log.e("ee", "驳回付款请求id======" + jumpType.getBusinessId());
                    startActivity(PayRecordDetailActivity.class, bundle);
                }
                break;

            // Income and expense open the same bill detail, using the id getWalletId took from
            // bizAttr.
            case "WALLET_INCOME":
                // 钱包收入/支出
                bundle = new Bundle();
                bundle.putString("id", jumpType.getBusinessId());
                startActivity(AccountBillDetailActivity.class, bundle);
                break;
            case "WALLET_EXPEND":
                // 钱包收入/支出
                bundle = new Bundle();
                bundle.putString("id", jumpType.getBusinessId());
                startActivity(AccountBillDetailActivity.class, bundle);
                break;
            // Worked example: bizAttr "bizerType=SELLER,cutBidId=12" gives businessType "1" and id
            // "12", so the quote detail opens with quote_id 12. With bizerType BUYER the same id
            // opens the bid confirmation as bid_id. The next three cases follow the same rule.
            case "CUT_CONTR_PAY_DSPT":
                // 农机跳转到待接单详情
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsServiceActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmServiceActivity.class, bundle);
                }
                break;
            case "CUT_CONTR_REFUND_DSPT":
                // 农机跳转到待接单详情
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsServiceActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmServiceActivity.class, bundle);
                }
                break;
            case "CUT_BID_CANCEL":
                // 农机跳转到待接单详情
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsServiceActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmServiceActivity.class, bundle);
                }
                break;
            case "CUT_CONTR_EFFECT":
                // 农机跳转到待接单详情
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsServiceActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmServiceActivity.class, bundle);
                }
                break;
            // A bid publication opens the order detail with the id bizAttrAnalysis found under a
            // key containing cutDemand.
            case "CUT_BID_PUB":
                // 农机 跳转到招标详情
                bundle = new Bundle();
                bundle.putString("bid_inviting_id", jumpType.getBusinessId());
                startActivity(OrderDetailsServiceActivity.class, bundle);
                break;
            case "CUT_BID_AGREE":
                // 农机 跳转到我接得订单以及支付费用页面   quote

                bundle = new Bundle();
                // Unlike the other cases, quote_id here comes from getMessageId, not
                // getBusinessId.
                bundle.putString("quote_id", jumpType.getMessageId());
                startActivity(QuoteDetailsServiceActivity.class, bundle);

                break;
            // The material cases mirror the machinery ones but open the purchase-side screens.
            case "MAT_BID_PUB":
                // 物资招标 跳转到招标详情--接单
                bundle = new Bundle();
                bundle.putString("bid_inviting_id", jumpType.getBusinessId());
                startActivity(OrderDetailsPurchaseActivity.class, bundle);
                break;
            case "MAT_BID_AGREE":
                // 物资投标 跳转到支付费用页面   quote
                bundle = new Bundle();
                bundle.putString("quote_id", jumpType.getBusinessId());
                startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                break;
            // As with machinery contracts, "1" (SELLER) opens the quote and any other code opens
            // the bid confirmation. The next four material cases repeat this rule.
            case "MAT_CONTR_PAY_DSPT":
                // 物资合同待支付 跳转到支付费用页面  接单 quote
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmPurchaseActivity.class, bundle);
                }
                break;
            case "MAT_CONTR_REFUND_DSPT":
                // 物资合同待支付 跳转到支付费用页面  接单 quote
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmPurchaseActivity.class, bundle);
                }
                break;
            case "MAT_CONTR_SIGN":
                // 物资合同待支付 跳转到支付费用页面  接单 quote
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmPurchaseActivity.class, bundle);
                }
                break;
            case "MAT_CONTR_CANCEL":
                // 物资合同待支付 跳转到支付费用页面  接单 quote
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmPurchaseActivity.class, bundle);
                }
                break;
            case "MAT_CONTR_EFFECT":
                // 物资合同待支付 跳转到支付费用页面  接单 quote
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle = new Bundle();
                    bundle.putString("quote_id", jumpType.getBusinessId());
                    startActivity(QuoteDetailsPurchaseActivity.class, bundle);
                } else {
                    bundle = new Bundle();
                    bundle.putString("bid_id", jumpType.getBusinessId());
                    startActivity(BidConfirmPurchaseActivity.class, bundle);
                }
                break;
            // Opens the auction detail for the sell id found under a key containing aucSell.
            case "AUC_BUY_PUB":
                // 拍卖中有新的购买信息 跳转到拍卖详情--拍卖方 当前页为拍卖详情
                bundle = new Bundle();
                bundle.putString("sellId", jumpType.getBusinessId());
                startActivity(AuctionDetailsActivity.class, bundle);
                break;
            case "AUC_BUY_CANCEL":
                // 拍卖取消中有新的购买信息 跳转到拍卖转让无条件成交订单详情--我的竞价 当前页为拍卖详情
                bundle = new Bundle();
                // Both branches put the same buyId. A SELLER ("1") opens the confirmation screen,
                // and any other role opens the bid detail.
                if ("1".equals(jumpType.getBusinessType())) {
                    bundle.putString("buyId", jumpType.getBusinessId());
                    startActivity(AuctionConfirmationActivity.class, bundle);
                } else {
                    bundle.putString("buyId", jumpType.getBusinessId());
                    startActivity(BidDetailsActivity.class, bundle);
                }
                break;
            // Agreed and completed bids both open the bid detail for the buy id.
            case "AUC_BUY_AGREE":
                // 拍卖有同意 跳转到我的投拍
                bundle = new Bundle();
                bundle.putString("buyId", jumpType.getBusinessId());
                startActivity(BidDetailsActivity.class, bundle);
                break;
            case "AUC_BUY_DONE":
                // 拍卖有完成 跳转到我的投拍--拍卖完成
                bundle = new Bundle();
                bundle.putString("buyId", jumpType.getBusinessId());
                startActivity(BidDetailsActivity.class, bundle);
                break;
            case "AUC_CONTR_REFUND_DSPT":
                // 拍卖有退款 跳转到转让无条件成交订
                bundle = new Bundle();
                bundle.putString("buyId", jumpType.getBusinessId());
                startActivity(AuctionConfirmationActivity.class, bundle);
                break;
            // Certification results open the add-more screen with an open animation. convert
            // stores no business id for these.
            case "CUT_SERVICER_AUDIT":
                // 农服认证跳转到新增更多
                startActivity(new Intent(mContext, AddMoreActivity.class));
                // Must come right after startActivity to affect that transition. The 0 means no
                // exit animation.
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case "MAT_DEALER_AUDIT":
                // 物资认证跳转到新增更多
                startActivity(new Intent(mContext, AddMoreActivity.class));
                overridePendingTransition(R.anim.activity_open, 0);
                break;
            case "STATION_AUDIT":
                //服务站申请
                String businessId = jumpType.getBusinessId();
                // Without both a status part and an id part, nothing opens.
                if (businessId.split(",").length == 2) {
                    // businessId is the "status,id" text built by getTuBaStatusAndid. "PASS,7"
                    // gives status PASS and id 7 and opens the station detail, while "UNPASS,7"
                    // takes the default branch. "," splits to an empty array and "PASS," to a
                    // single part, so neither opens anything.
                    String status = businessId.split(",")[0];
                    String id = businessId.split(",")[1];

                    switch (status) {
                        case "PASS":
                            //服务站申请通过 跳转到服务站详情页
                            bundle = new Bundle();
                            bundle.putString("id", id);
                            bundle.putString("type", "1");
                            startActivity(TuBaStationDetailActivity.class, bundle);
                            break;
                        // Any status other than PASS counts as rejected and opens the apply screen
                        // with the station id as tubaId.
                        default:
                            //服务站申请未通过 跳转到服务站申领页
                            bundle = new Bundle();
                            bundle.putString("status", "UNPASS");
                            bundle.putString("tubaId", id);
                            startActivity(ApplyforServerStationActivity.class, bundle);
                            break;
                    }
                }
                break;
            case "STATION_CHANGE_AUDIT":
                //服务站变更
                String bId = jumpType.getBusinessId();
                // Change audits open the station detail whatever the status part says. Only the id
                // part is used.
                if (bId.split(",").length == 2) {
                    String status = bId.split(",")[0];
                    String id = bId.split(",")[1];
                    //跳转到服务站详情页面
                    bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("type", "1");
                    startActivity(TuBaStationDetailActivity.class, bundle);
                }
                break;
            // Site audit results that come with info arrive here. The same two cases in
            // jumpInterfaceInfoNull cover rows without info.
            case "CUT_SERVICE_SITE_AUDIT_PASS":
                //跳转到服务站详情
                bundle = new Bundle();
                bundle.putString("siteId", jumpType.getBusinessId());
                bundle.putString("number", jumpType.getBusinessType());
                startActivity(MyServiceStationActivity.class, bundle);
                break;
            case "CUT_SERVICE_SITE_AUDIT_UNPASS":
                //审核失败 跳转到服务站申请提交页面
                bundle = new Bundle();
                bundle.putString("siteId", jumpType.getBusinessId());
                bundle.putString("failure_reason", jumpType.getBusinessType());
                startActivity(MyServiceStationApplyActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the websocket server, once per activity instance, to resend its stored messages. The
     * first call sends JSON shaped as {id: "M"+userId, upMsgType: "REGET", info: {mid: userId}}.
     * isFirst is then cleared, so later pages and refreshes send nothing.
     */
    private void getMessage() {
        if (isFirst) {
            // Reads the id again from the stored login info instead of using the userId field.
            String userId = UserLoginBiz.getInstance(this).readUserInfo().getId();
            /**重新获取服务器存储的消息**/
            JSONObject object1 = new JSONObject();
            // The "M" prefix appears both in this id and in the socket address below.
            object1.put("id", "M" + userId);
            object1.put("upMsgType", "REGET");
            Map<String, Object> map1 = new HashMap<>();
            map1.put("mid", userId);
            // info is built from the map as a nested JSON object, so the payload nests it rather
            // than holding a string.
            JSONObject jsonObject1 = new JSONObject(map1);
            object1.put("info", jsonObject1);
            LogUtil.eSuper("重新获取消息" + object1.toString());
            RxWebSocketUtil.getInstance().send("wss://msg.example/msg/websocket" + "?id=" + "M" + userId, object1.toString());
        }
        // Cleared outside the if, so it stays false after the first call.
        isFirst = false;
    }


    /**
     * Loads one page for the current screen. The title decides the source: "通知消息" loads notices,
     * any other non-blank title loads demands, and a blank title sends nothing. Page size and page
     * number come from the base class, and results arrive in getMessageContentSuccess or
     * showErrorTip.
     */
    @Override
    public void requestData() {
        if (!StringUtils.isEmpty(tv_title.getText().toString().trim())) {
            String userId = UserLoginBiz.getInstance(mContext.getApplicationContext()).readUserInfo().getId();
            if ("通知消息".equals(tv_title.getText().toString().trim())) {
                mPresenter.getlistNotice(userId, getPagesize(), getPage());
            } else {
                mPresenter.getlistDemand(userId, getPagesize(), getPage());
            }
        }
    }

    @Override
    public void showLoading(String message) {
        // Shows the base class's progress dialog while the presenter loads.
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * On a failed load it shows the message, reports the current row count to failureAfter and
     * updates the empty view. Rows already shown stay.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // The count is the one from before the request, since a failure adds nothing.
        failureAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }

    /**
     * Applies a loaded page. A refresh replaces the rows, and a later page is appended. getRows
     * must be non-null, because it goes straight into addAll.
     */
    @Override
    public void getMessageContentSuccess(MessageDetaileBean bean) {
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        // successAfter receives the total row count after the append, not the page size.
        successAfter(mLvAdapter.getCount());
        showEmptyLayout();
        // Called after every success, but getMessage sends only on the first.
        getMessage();
    }

    /**
     * Shows the placeholder when there are zero rows and hides it otherwise.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            null_layout.setVisibility(View.VISIBLE);
        } else {
            null_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the long-pressed row after the server confirms the delete, using the position
     * captured when the menu opened. notifyDataSetChanged makes the rows that are drawn again
     * rebind, and rebinding rebuilds their jump entries.
     */
    @Override
    public void deleteMessageSuccess() {
        showShortToast("删除成功");
        mLvData.remove(mLongClickPos);
        mLvAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the adapter whose convert renders every row type, attaches it to the list, enables
     * the long-press menu and starts the first load.
     */
    private void initPullableListView() {
        // convert runs each time a row is bound, including into a reused row view. That is why
        // most branches reset every sub-layout and listener they touch instead of relying on
        // earlier state.
        mLvAdapter = new CommonAdapter<MessageDetaileBean.RowsBean>(MessageContentActivity.this, mLvData, R.layout.item_message_content) {
            @Override
            public void convert(ViewHolder holder, MessageDetaileBean.RowsBean bean) {
                String bizType = bean.getBizType();
                int layoutPosition = holder.getPosition();
                // Old jump entries for this position are dropped first, so a position now showing
                // a type without navigation keeps no stale target.
                infoId.remove(layoutPosition);
                mJumpType201901Map.remove(layoutPosition);
                // The message's own id as text. Every JumpType below receives it first.
                final String finalDeId = String.valueOf(bean.getId());
                String bizAttr = bean.getBizAttr();
                // Reset to visible, because several branches below hide it and row views are
                // reused.
                holder.setVisible(R.id.item_message_content_ll, true);
                // Only the two appeal cases in the switch set this. The later appeal branch stores
                // it as the jump id.
                String businessId = "";
                // First pass: choose the infoId jump target from bizType and bizAttr; rendering
                // comes afterwards. bizType must be non-null for the switch. Unlisted types store
                // nothing here.
                switch (bizType) {
                    case "CUT_BID_PUB"://金农机 从需求方角度 招标发布
                        // The last argument is the role code jumpInterface reads: "0" where no
                        // role applies, "1" for SELLER and "2" otherwise.
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("cutDemand", bizAttr), bizType, "0"));
                        break;
                    case "CUT_BID_AGREE"://   农机 从接单方角度 投标通知
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "0"));
                        break;
                    case "CUT_CONTR_PAY_DSPT":// 农机待支付
                        // userType reads bizerType from bizAttr. Anything other than SELLER,
                        // including an empty result, gets the buyer code "2".
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "CUT_CONTR_REFUND_DSPT"://金农机合同已退款
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "CUT_BID_CANCEL"://金农机投标 接单方投标被取消  合同已取消
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "CUT_CONTR_EFFECT"://金农机投标  合同已生效
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("CutBid", bizAttr), bizType, "2"));
                        }
                        break;


                    // Material notices mirror the machinery ones, parsing ids under keys
                    // containing matDemand or MatBid.
                    case "MAT_BID_PUB"://物资投标发布
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("matDemand", bizAttr), bizType, "0"));
                        break;
                    case "MAT_BID_AGREE"://物资投标同意
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "0"));
                        break;
                    case "MAT_CONTR_PAY_DSPT"://物资合同支付确认
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "MAT_CONTR_REFUND_DSPT"://物资合同退款
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "MAT_CONTR_SIGN"://物资投标：合同同意
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "MAT_CONTR_CANCEL"://物资合同取消
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "2"));
                        }
                        break;
                    case "MAT_CONTR_EFFECT"://物资合同生效
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("MatBid", bizAttr), bizType, "2"));
                        }
                        break;


                    // Auction publication parses its id under a key containing aucSell. The other
                    // auction notices use a key containing aucBuyId.
                    case "AUC_BUY_PUB"://拍卖 投拍发布
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucSell", bizAttr), bizType, "0"));
                        break;
                    // A cancelled bid keeps its role code, which jumpInterface uses to choose
                    // between the confirmation screen and the bid detail.
                    case "AUC_BUY_CANCEL":// 投拍被取消
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucBuyId", bizAttr), bizType, "1"));
                        } else {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucBuyId", bizAttr), bizType, "2"));
                        }
                        break;
                    case "AUC_BUY_AGREE"://拍卖 投拍有人同意
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucBuyId", bizAttr), bizType, "0"));
                        break;
                    case "AUC_BUY_DONE"://拍卖 投拍完成
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucBuyId", bizAttr), bizType, "0"));
                        break;
                    case "AUC_CONTR_REFUND_DSPT"://拍卖 投拍退款发起
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("aucBuyId", bizAttr), bizType, "0"));
                        break;

                    // Certification audits need no id, and their jump cases never read the empty
                    // business id.
                    case "CUT_SERVICER_AUDIT"://认证审核 - 农服
                        infoId.put(layoutPosition, new JumpType(finalDeId, "", bizType, "0"));
                        break;
                    case "MAT_DEALER_AUDIT"://认证审核 - 物资
                        infoId.put(layoutPosition, new JumpType(finalDeId, "", bizType, "0"));
                        break;

                    case "CUT_GROUP_REFUND_DSPT_SELLER"://接单方  群提退款待处理 跳转到团买详情(接单方)
                        // Seller-side group notices are stored only for SELLER, so other roles get
                        // no entry and the row does not navigate. bizAttrAnalysisx uses its first
                        // argument only to check that it is non-empty, and returns the first
                        // key=value value.
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleCutGroupDto", bizAttr), bizType, "1"));
                            Log.e("ee", "业务id================" + bizAttrAnalysisx("SimpleCutGroupDto", bizAttr));

                        }
                        break;
                    case "CUT_GROUP_JOINED_SUCC":
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleCutGroupDto", bizAttr), bizType, "1"));
                            Log.e("ee", "业务id================" + bizAttrAnalysisx("SimpleCutGroupDto", bizAttr));
                        }
                        break;
                    case "CUT_GROUP_SUCC_TO_SELLER":
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleCutGroupDto", bizAttr), bizType, "1"));
                            Log.e("ee", "业务id================" + bizAttrAnalysisx("SimpleCutGroupDto", bizAttr));

                        }
                        break;
                    case "CUT_GROUP_EXPIRE"://过期后退款
                        if ("SELLER".equals(userType(bizAttr))) {
                            //如果是服务方
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleCutGroupDto", bizAttr), bizType, "1"));
                            Log.e("ee", "业务id================" + bizAttrAnalysisx("SimpleCutGroupDto", bizAttr));
                        }
                        break;

                    case "CUT_GROUP_SUCC_TO_BUYER":                    //群提，团购成功——需求方
                        // Buyer-side group notices are stored only for BUYER, with code "2". The
                        // log call passes a different first argument, but bizAttrAnalysisx ignores
                        // it when matching, so the same id is logged.
                        if ("BUYER".equals(userType(bizAttr))) {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleProjectBean", bizAttr), bizType, "2"));
                            Log.e("ee", "业务id================" + bizAttrAnalysisx("SimpleCutGroupDto", bizAttr));
                        }
                        break;
                    case "CUT_GROUP_REFUND_DSPT_BUYER":                //群提，团购退款待处理——需求方
                        if ("BUYER".equals(userType(bizAttr))) {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisx("SimpleProjectBean", bizAttr), bizType, "2"));

                        }
                        break;
                    case "CUT_GROUP_APPLY_PAY":                        //群提，申请付款—— 需求方
                        // Apply-to-pay takes its id from the segment containing cutGrid, through
                        // bizAttrAnalysisxx.
                        if ("BUYER".equals(userType(bizAttr))) {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisxx("SimpleProjectBean", bizAttr), bizType, "2"));
                        }
                        break;
                    case "CUT_GROUP_PAID":                             //群提，付款成功—— 接单方
                        // Paid and rejected payment notices are kept only for SELLER, yet carry
                        // code "2", which is what jumpInterface checks for these names.
                        if ("SELLER".equals(userType(bizAttr))) {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisxx("SimpleProjectBean", bizAttr), bizType, "2"));
                        }
                        break;
                    case "CUT_GROUP_PAY_REJECT"://群提，付款被拒—— 接单方
                        if ("SELLER".equals(userType(bizAttr))) {
                            infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysisxx("SimpleProjectBean", bizAttr), bizType, "2"));
                        }
                        break;

                    // Wallet notices store the id getWalletId takes from bizAttr.
                    case "WALLET_INCOME":                             //钱包收入
                        infoId.put(layoutPosition, new JumpType(finalDeId, getWalletId(bizAttr), bizType, "0"));
                        break;
                    case "WALLET_EXPEND":                             //钱包支出
                        infoId.put(layoutPosition, new JumpType(finalDeId, getWalletId(bizAttr), bizType, "0"));
                        break;

                    // Station audits store "status,id" as built by getTuBaStatusAndid, which
                    // jumpInterface splits again on the comma.
                    case "STATION_AUDIT":                             //服务站审核
                        infoId.put(layoutPosition, new JumpType(finalDeId, getTuBaStatusAndid(bizAttr), bizType, "0"));
                        break;
                    case "STATION_CHANGE_AUDIT":                      //服务站变更审核
                        infoId.put(layoutPosition, new JumpType(finalDeId, getTuBaStatusAndid(bizAttr), bizType, "0"));
                        break;

                    // Appeals store nothing in infoId. businessId keeps the bizId for the
                    // JumpType201901 built in the appeal branch below.
                    case "APPEAL_AUDIT":                              //申诉审批待办
                        businessId = bizAttrAnalysis("bizId", bizAttr);
                        break;
                    case "APPEAL_SETTLE_TO_PAYER":                            //已完成，结算给需求方
                        businessId = bizAttrAnalysis("bizId", bizAttr);
                        break;

                    default:
                        break;
                }

                //解析时间
                String str = bean.getCreateTime();
                // The creation time is cut to its first 16 characters, so a 19-character value
                // with seconds loses the trailing ":ss". Shorter and empty values are shown
                // unchanged.
                if (!StringUtils.isEmpty(str) && str.length() > 16) {
                    str = str.substring(0, 16);
                }
                holder.setText(R.id.item_message_time_tv, str);
                // Site audit results are rendered and mapped here, not in the switch. The status
                // in bizAttr picks the name _PASS or _UNPASS, which both jump handlers recognise,
                // and the message content travels as businessType.
                if ("CUT_SERVICE_SITE_AUDIT".equals(bizType)) {
                    //服务站后台审核
                    holder.setVisible(R.id.item_message_content_ll, false);
                    String s = getStatus(bizAttr);
                    Log.e("convert", "bizAttr: " + bizAttr);
                    // Any status other than PASS counts as a rejection, including the empty status
                    // getStatus returns when bizAttr has no comma.
                    if ("PASS".equals(s)) {
                        holder.setText(R.id.item_message_title_tv, bean.getTitle() + "\n您的服务站编号为:" + bean.getContent());/**跳转到服务站详情**/

                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("siteId", bizAttr), "CUT_SERVICE_SITE_AUDIT_PASS", bean.getContent()));
                    } else {
                        //审核不通过 跳转到服务站申请页面
                        holder.setText(R.id.item_message_title_tv, bean.getTitle() + "\n失败原因:" + bean.getContent());
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("siteId", bizAttr), "CUT_SERVICE_SITE_AUDIT_UNPASS", bean.getContent()));

                    }
                } else if ("CUT_EVI_AUDITOR_AUDIT".equals(bizType)) {
                    //作业证据认证审批
                    holder.setVisible(R.id.item_message_content_ll, false);
                    holder.setText(R.id.item_message_title_tv, bean.getTitle());
                    String s = getStatus(bizAttr);
                    Log.e("convert", "bizAttr: " + bizAttr);
                    // Auditor certification also maps to built names. Only jumpInterfaceInfoNull
                    // handles them, so these rows navigate only when their info is null.
                    if ("PASS".equals(s)) {
                        //审核通过 跳转到作业津贴申领
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("auditorId", bizAttr), "CUT_EVI_AUDITOR_AUDIT_PASS", bean.getContent()));
                    } else {
                        //审核不通过 跳转到作业津贴申领 失败页面
                        infoId.put(layoutPosition, new JumpType(finalDeId, bizAttrAnalysis("auditorId", bizAttr), "CUT_EVI_AUDITOR_AUDIT_UNPASS", bean.getContent()));
                    }
                } else {
                    //默认
                    holder.setText(R.id.item_message_title_tv, bean.getTitle());
                }
                // The avatar falls back to the default image. getSender must be non-null, because
                // it is dereferenced for the avatar, nickname and phone number.
                ImageView itemMessageHeadImg = (ImageView) holder.getView(R.id.item_message_head_img);
                String url = bean.getSender().getHeadUrl();
                GlideUtil.loadImg(mContext, url, itemMessageHeadImg, R.mipmap.default_avatar);

                holder.setText(R.id.item_message_username_tv, bean.getSender().getNickname());
                /**判断是否是通知**/
                if ("NOTICE".equals(bean.getCategory())) {
                    // Notices never show the action button, while other categories do. The button
                    // listeners below are attached only while it is visible, so notice rows skip
                    // them.
                    holder.setVisible(R.id.item_message_content_btn, false);

                } else {
                    holder.setVisible(R.id.item_message_content_btn, true);
                }
                // Second pass: render the row's sub-layout by bizType. Most branches set all
                // eleven sub-layout visibilities, because a reused row may still show another
                // type's layout.
                if ("CUT_DEMAND_PUB".equals(bizType)) {
                    //农机需求方 提交需求
                    holder.setVisible(R.id.production_bids_layout, true);//农机
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    // info is turned back into JSON text and parsed as the target bean; every
                    // branch uses this same round trip. When the text is null or empty the bean is
                    // null and nothing in this layout is filled.
                    final CutDemand cutDemand = JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), CutDemand.class) : null;
                    if (cutDemand != null) {
                        holder.setText(R.id.production_bids_item_name, cutDemand.getCrop());
                        holder.setText(R.id.production_bids_item_type, cutDemand.getServiceItem());
                        holder.setText(R.id.production_bids_item_num, cutDemand.getQuantity() + cutDemand.getQtyUnit());
                        holder.setText(R.id.act_my_appeal_item_time_start, cutDemand.getPlanDateFrom());
                        holder.setText(R.id.act_my_appeal_item_time_end, cutDemand.getPlanDateTo());
                        // Needs at least one address, and only the first is shown.
                        holder.setText(R.id.act_my_appeal_item_addr, cutDemand.getAddrs().get(0).getAddr());
                        // Both phone branches set a listener, so a reused row never keeps an
                        // earlier row's number. With no number, a tap shows a toast instead of
                        // dialling.
                        final String tell = bean.getSender().getMobile();
                        if (!StringUtils.isEmpty(tell)) {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CallPhoneUtil.call(mContext, tell);
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShortToast("暂无电话可拨打");
                                }
                            });
                        }
                        final String id = cutDemand.getId();
                        // Overwritten on every CUT_DEMAND_PUB bind, so it holds the last bound
                        // row's value, not the tapped one.
                        serviceItem = cutDemand.getServiceItem();
                        holder.setText(R.id.item_message_content_btn, "我要接单");
                        // Runs only when the category is not NOTICE. The button then opens the
                        // demand detail with this demand's id.
                        if (holder.isVisibility(R.id.item_message_content_btn)) {
                            holder.setOnClickListener(R.id.item_message_content_btn, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("demandId", id);
                                    startActivity(ProductionDetailsActivity.class, bundle);
                                }
                            });
                        }
                    }
                } else if ("MAT_DEMAND_PUB".equals(bizType)) {
                    //物资
                    holder.setVisible(R.id.production_bids_layout, false);//农机
                    holder.setVisible(R.id.agricultural_purchase_layout, true);//农资
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    // A null or blank info leaves bean1 null, and the whole material layout stays
                    // unfilled.
                    final MatDemand bean1 = JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), MatDemand.class) : null;
                    if (bean1 != null) {
                        // bean2 starts as bean1 and is parsed again from the same JSON text, so
                        // both hold the same data.
                        MatDemand bean2 = bean1;
                        if (!StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) {
                            bean2 = JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), MatDemand.class);
                        }
                        if (bean2 != null) {
                            // Any category other than FERTILIZER is labelled as pesticide.
                            if ("FERTILIZER".equals(bean2.getCategory())) {
                                //FERTILIZER 化肥
                                holder.setText(R.id.agricultural_purchase_item_name, "化肥");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_name, "农药");
                            }
                            holder.setText(R.id.agricultural_purchase_item_type, bean2.getName());
                            holder.setText(R.id.agricultural_purchase_item_num, bean2.getQuantity() + bean2.getQtyUnit());
                            // Any pay mode other than REACH_PAY is shown as instalments.
                            if ("REACH_PAY".equals(bean2.getPayMode())) {//REACH_PAY货到付清
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "货到付清");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "分期付款");
                            }

                            // An empty crop is shown as "无".
                            holder.setText(R.id.applicable_crops_values, StringUtils.isEmpty(bean2.getCrop()) ? "无" : bean2.getCrop());
                            holder.setText(R.id.agricultural_purchase_item_start_time, bean2.getDeliverDateFrom());
                            holder.setText(R.id.agricultural_purchase_item_end_time, bean2.getDeliverDateTo());
                            holder.setText(R.id.agricultural_purchase_item_address, bean2.getAddr());
                            /**消息发送人的手机号**/
                            final String tell = bean.getSender().getMobile();
                            if (!StringUtils.isEmpty(tell)) {
                                holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CallPhoneUtil.call(mContext, tell);
                                    }
                                });
                            } else {
                                holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showShortToast("暂无电话可拨打");
                                    }
                                });
                            }

                            // Kept as finals for the click listener. The button opens the material
                            // detail with the demand id, category and name.
                            final String id = bean2.getId();
                            final String nongCategory = bean2.getCategory();
                            final String nongName = bean2.getName();
                            holder.setText(R.id.item_message_content_btn, "我要投标");
                            if (holder.isVisibility(R.id.item_message_content_btn)) {
                                holder.setOnClickListener(R.id.item_message_content_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("demandId", id);
                                        bundle.putString("content", nongCategory);
                                        bundle.putString("name", nongName);
                                        startActivity(AgriculturalDetailActivity.class, bundle);
                                    }
                                });
                            }
                        }
                    }
                } else if ("CUT_BID_PUB".equals(bizType) || "CUT_BID_AGREE".equals(bizType) || "CUT_CONTR_PAY_DSPT".equals(bizType) ||
                        "CUT_CONTR_REFUND_DSPT".equals(bizType) || "CUT_BID_CANCEL".equals(bizType) || "CUT_CONTR_EFFECT".equals(bizType)
                        ) {
                    //金农机
                    holder.setVisible(R.id.production_bids_layout, true);//农机
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    // The bid bean may carry a contract, a demand or both. Either one fills the
                    // same machinery fields.
                    final CutBid bean4 = JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), CutBid.class) : null;
                    if (bean4 != null) {
                        CutContr cutContr = bean4.getContr();
                        final CutDemand cutDemand2 = bean4.getDemand();
                        if (cutContr != null) {
                            holder.setText(R.id.production_bids_item_name, cutContr.getCrop());
                            holder.setText(R.id.production_bids_item_type, cutContr.getServiceItem());
                            holder.setText(R.id.production_bids_item_num, cutContr.getQuantity() + cutContr.getQtyUnit());
                            holder.setText(R.id.act_my_appeal_item_time_start, cutContr.getPlanDateFrom());
                            holder.setText(R.id.act_my_appeal_item_time_end, cutContr.getPlanDateTo());
                        }
                        // When both are present, the demand values are written after the contract
                        // values and are the ones shown.
                        if (cutDemand2 != null) {
                            holder.setText(R.id.production_bids_item_name, cutDemand2.getCrop());
                            holder.setText(R.id.production_bids_item_type, cutDemand2.getServiceItem());
                            holder.setText(R.id.production_bids_item_num, cutDemand2.getQuantity() + cutDemand2.getQtyUnit());
                            holder.setText(R.id.act_my_appeal_item_time_start, cutDemand2.getPlanDateFrom());
                            holder.setText(R.id.act_my_appeal_item_time_end, cutDemand2.getPlanDateTo());
                        }

                        // The address comes from the bid itself and needs at least one entry.
                        holder.setText(R.id.act_my_appeal_item_addr, bean4.getAddrs().get(0).getAddr());
                        /**消息发送人的手机号**/
                        final String tell = bean.getSender().getMobile();
                        if (!StringUtils.isEmpty(tell)) {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CallPhoneUtil.call(mContext, tell);
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShortToast("暂无电话可拨打");
                                }
                            });
                        }
                        // The button gets an empty listener, so tapping it does nothing for these
                        // types.
                        if (holder.isVisibility(R.id.item_message_content_btn)) {
                            holder.setOnClickListener(R.id.item_message_content_btn, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }
                } else if ("MAT_BID_PUB".equals(bizType) || "MAT_BID_AGREE".equals(bizType) || "MAT_CONTR_PAY_DSPT".equals(bizType) ||
                        "MAT_CONTR_REFUND_DSPT".equals(bizType) || "MAT_CONTR_SIGN".equals(bizType) || "MAT_CONTR_CANCEL".equals(bizType) ||
                        "MAT_CONTR_EFFECT".equals(bizType)
                        ) {
                    //物资
                    holder.setVisible(R.id.production_bids_layout, false);//农机
                    holder.setVisible(R.id.agricultural_purchase_layout, true);//农资
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    // A material bid may carry a demand, a contract or both, and both fill the
                    // same purchase fields.
                    final MatBid bean3 = JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), MatBid.class) : null;
                    if (bean3 != null) {
                        MatContr matContr = bean3.getContr();
                        MatDemand matDemand = bean3.getMatDemand();
                        if (matDemand != null) {
                            if ("FERTILIZER".equals(matDemand.getCategory())) {
                                //FERTILIZER 化肥
                                holder.setText(R.id.agricultural_purchase_item_name, "化肥");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_name, "农药");
                            }
                            holder.setText(R.id.agricultural_purchase_item_type, matDemand.getName());
                            holder.setText(R.id.agricultural_purchase_item_num, matDemand.getQuantity() + matDemand.getQtyUnit());
                            if ("REACH_PAY".equals(matDemand.getPayMode())) {//REACH_PAY货到付清
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "货到付清");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "分期付款");
                            }

                            holder.setText(R.id.applicable_crops_values, StringUtils.isEmpty(matDemand.getCrop()) ? "无" : matDemand.getCrop());
                            holder.setText(R.id.agricultural_purchase_item_start_time, matDemand.getDeliverDateFrom());
                            holder.setText(R.id.agricultural_purchase_item_end_time, matDemand.getDeliverDateTo());
                            holder.setText(R.id.agricultural_purchase_item_address, matDemand.getAddr());
                        }

                        // The contract values are written after the demand values and win when
                        // both exist. The contract supplies its total quantity, not a quantity.
                        if (matContr != null) {
                            if ("FERTILIZER".equals(matContr.getCategory())) {
                                //FERTILIZER 化肥
                                holder.setText(R.id.agricultural_purchase_item_name, "化肥");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_name, "农药");
                            }
                            holder.setText(R.id.agricultural_purchase_item_type, matContr.getName());
                            // Total quantity joined directly with its unit, with no separator.
                            holder.setText(R.id.agricultural_purchase_item_num, matContr.getTotalQty() + matContr.getQtyUnit());
                            if ("REACH_PAY".equals(matContr.getPayMode())) {//REACH_PAY货到付清
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "货到付清");
                            } else {
                                holder.setText(R.id.agricultural_purchase_item_pay_type, "分期付款");
                            }

                            holder.setText(R.id.applicable_crops_values, StringUtils.isEmpty(matContr.getCrop()) ? "无" : matContr.getCrop());
                            holder.setText(R.id.agricultural_purchase_item_start_time, matContr.getDeliverDateFrom());
                            holder.setText(R.id.agricultural_purchase_item_end_time, matContr.getDeliverDateTo());
                            holder.setText(R.id.agricultural_purchase_item_address, matContr.getAddr());
                        }
                        /**消息发送人的手机号**/
                        final String tell = bean.getSender().getMobile();
                        if (!StringUtils.isEmpty(tell)) {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CallPhoneUtil.call(mContext, tell);
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShortToast("暂无电话可拨打");
                                }
                            });
                        }
                        if (holder.isVisibility(R.id.item_message_content_btn)) {
                            holder.setOnClickListener(R.id.item_message_content_btn, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    }


                } else if ("CUT_SERVICER_AUDIT".equals(bizType)) {
                    //服务端认证审核
                    holder.setVisible(R.id.item_message_content_ll, false);
                } else if ("MAT_DEALER_AUDIT".equals(bizType)) {
                    //物资端认证审核
                    holder.setVisible(R.id.item_message_content_ll, false);
                } else if ("STATION_AUDIT".equals(bizType)) {
                    //服务站申请
                    holder.setVisible(R.id.item_message_content_ll, false);
                } else if ("STATION_CHANGE_AUDIT".equals(bizType)) {
                    //服务站变更申请
                    holder.setVisible(R.id.item_message_content_ll, false);
                } else if ("AUC_BUY_PUB".equals(bizType) || "AUC_BUY_CANCEL".equals(bizType) || "AUC_BUY_AGREE".equals(bizType) ||
                        "AUC_BUY_DONE".equals(bizType) || "AUC_CONTR_REFUND_DSPT".equals(bizType)) {
                    //拍卖部分
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    // Auction notices show the bidders layout over the tender layout. An auction
                    // bean without aucSell leaves every field unfilled.
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, true);//拍卖
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final AuctionBuy auctionBuy = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), AuctionBuy.class) : null;
                    if (auctionBuy != null) {
                        AuctionSell auctionSell = auctionBuy.getAucSell();
                        if (auctionSell != null) {
                            /**图片**/
                            if (auctionSell.getNears() != null && auctionSell.getNears().size() > 0) {
                                // Only the first image in nears is loaded.
                                GlideUtil.loadImg(mContext, auctionSell.getNears().get(0).getUrl()
                                        , (ImageView) holder.getView(R.id.my_auction_lv_item_pic), R.mipmap.default_avatar);
                            }
                            /**名称**/
                            if ("ASSURE".equals(auctionSell.getAuctionType())) {
                                //担保 STORE：已收在家
                                if ("STORE".equals(auctionSell.getStorgeType())) {
                                    // The title joins name, guaranteed or not (ASSURE), and STORE
                                    // or sale at harvest, for example name/担保卖/已收在家.
                                    holder.setText(R.id.my_auction_lv_item_type, auctionSell.getName() + "/担保卖/" + "已收在家");
                                } else {
                                    holder.setText(R.id.my_auction_lv_item_type, auctionSell.getName() + "/担保卖/" + "现收现卖");
                                }
                            } else {
                                if ("STORE".equals(auctionSell.getStorgeType())) {
                                    holder.setText(R.id.my_auction_lv_item_type, auctionSell.getName() + "/不担保卖/" + "已收在家");
                                } else {
                                    holder.setText(R.id.my_auction_lv_item_type, auctionSell.getName() + "/不担保卖/" + "现收现卖");
                                }
                            }
                            /**起拍价**/
                            String priceStr = "起拍价:" + auctionSell.getStartingPrice() + auctionSell.getPriceUnit();
                            // Worked example: startingPrice 120 with priceUnit "元/斤" gives
                            // "起拍价:120元/斤", 10 characters. The range 4 to 10−3=7 covers exactly
                            // "120", skipping the 4-character label and the unit, and it is sized
                            // at 16dp converted to pixels.
                            holder.setText(R.id.my_auction_lv_item_starting_price, AuctionFragment.setTextSize(priceStr, 4, priceStr.length() - auctionSell.getPriceUnit().length(), StringUtils.Dp2Px(mContext, 16)));
                            /**数量**/
                            holder.setText(R.id.my_auction_lv_item_quality, auctionSell.getQuantity() + auctionSell.getQtyUnit());
                            /**地址**/
                            holder.setText(R.id.my_auction_lv_item_address, auctionSell.getAddr());
                            /**消息发送人的手机号**/
                            final String tell = bean.getSender().getMobile();
                            if (!StringUtils.isEmpty(tell)) {
                                holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CallPhoneUtil.call(mContext, tell);
                                    }
                                });
                            } else {
                                holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showShortToast("暂无电话可拨打");
                                    }
                                });
                            }
                            if (holder.isVisibility(R.id.item_message_content_btn)) {
                                holder.setOnClickListener(R.id.item_message_content_btn, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        }

                    }


                } else if ("CUT_EMERG_DEMAND_PUB".equals(bizType)) {
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, true);//急聘
                    holder.setVisible(R.id.tender_layout, true);//有投标接单
                    holder.setVisible(R.id.group_project_layout, false);//团买
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    final EmergDemandBean bean5 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), EmergDemandBean.class) : null;

                    // The title reads serviceItem(quantity unit)/crop/workload unit.
                    if (bean5 != null) {
                        /**标题**/
                        holder.setText(R.id.emergency_title
                                , bean5.getServiceItem() + "(" + bean5.getQuantity() + bean5.getQtyUnit() + ")/" + bean5.getCrop() + "/" + bean5.getWorkload() +
                                        bean5.getLoadUnit());
                        // Pay amount and its unit go into two separate views.
                        holder.setText(R.id.emergency_remuneration_content, bean5.getPrice());//酬劳内容
                        holder.setText(R.id.emergency_remuneration_company, bean5.getPriceUnit());//酬劳单位
                        holder.setText(R.id.emergency_data_content, bean5.getPlanDateFrom() + "~" + bean5.getPlanDateTo());//作业日期
                        /**位置信息**/
                        StringBuilder builder = new StringBuilder();
                        List<EmergDemandBean.EmergDemandAddr> addrs = bean5.getAddrs();
                        if (addrs != null && addrs.size() > 0) {
                            for (int i = 0; i < addrs.size(); i++) {
                                // Each address after the first starts on a new line, so two
                                // entries give "A(10亩)\nB(5亩)". A null or empty list leaves the
                                // text empty.
                                if (builder.length() > 0) {
                                    builder.append("\n");
                                }
                                EmergDemandBean.EmergDemandAddr emergDemandAddr = addrs.get(i);

                                builder.append(emergDemandAddr.getAddr());
                                builder.append("(");
                                builder.append(emergDemandAddr.getQuantity());
                                builder.append(emergDemandAddr.getQtyUnit());
                                builder.append(")");

                            }

                        }
                        holder.setText(R.id.emergency_addr_content, builder.toString());
                        holder.setText(R.id.emergency_describe_content, bean5.getExpln());
                        // The voice player is shown only when media exists. Its URL is handed over
                        // through the callback when the player asks for it.
                        if (bean5.getMedia() == null) {
                            holder.setVisible(R.id.emergency_describe_record_play, false);
                        } else {
                            holder.setVisible(R.id.emergency_describe_record_play, true);
                            PlayTextView playTextView = (PlayTextView) holder.getView(R.id.emergency_describe_record_play);
                            final String mediaUrl = bean5.getMedia().getUrl();
                            LogUtil.eSuper(mediaUrl);
                            playTextView.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
                                @Override
                                public String onGetUrl() {
                                    LogUtil.eSuper(mediaUrl);
                                    return mediaUrl;
                                }
                            });
                        }

                        /**消息发送人的手机号**/
                        final String tell = bean.getSender().getMobile();
                        if (!StringUtils.isEmpty(tell)) {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CallPhoneUtil.call(mContext, tell);
                                }
                            });
                        } else {
                            holder.setOnClickListener(R.id.item_message_phone_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showShortToast("暂无电话可拨打");
                                }
                            });
                        }
                    }
                } else if ("CUT_GROUP_JOINED_SUCC".equals(bizType) || "CUT_GROUP_REFUND_DSPT_SELLER".equals(bizType) || "CUT_GROUP_EXPIRE".equals(bizType)
                        || "CUT_GROUP_SUCC_TO_SELLER".equals(bizType)) {
                    //群提类型 接单方
                    holder.setVisible(R.id.group_project_layout, true); //团买
                    // Group layouts replace the tender layout, so tender_layout is hidden here,
                    // unlike in the bid branches.
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final SimpleCutGroupDto bean6 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), SimpleCutGroupDto.class) : null;
                    if (bean6 != null) {
                        String picUrl = bean6.getPicUrl();
                        ImageView imageView = (ImageView) holder.getView(R.id.group_purchase_img);
                        // Falls back to the bundled group-purchase image when there is no picture
                        // URL.
                        if (!StringUtils.isEmpty(picUrl)) {
                            GlideUtil.loadImg(mContext, picUrl, imageView);
                        } else {
                            GlideUtil.loadImg(mContext, R.mipmap.group_purchase_default, imageView);

                        }
                        ((TextView) holder.getView(R.id.group_info_tv)).setText(bean6.getServiceItem() + "/" + bean6.getCrop() + "/" + bean6.getTargetQty() + bean6.getQtyUnit());
                        TextView priceTv = (TextView) holder.getView(R.id.group_price_tv);
                        TextView displayTv = (TextView) holder.getView(R.id.partin_count_tv);
                        TextView addressTv = (TextView) holder.getView(R.id.becomegroup_addr_tv);
                        TextView createDataTv = (TextView) holder.getView(R.id.create_date_tv);
                        // Every type that reaches this branch matches, so the participant count is
                        // always hidden and the price shows lowPrice.
                        if ("CUT_GROUP_REFUND_DSPT_SELLER".equals(bizType) || "CUT_GROUP_SUCC_TO_SELLER".equals(bizType)||
                                "CUT_GROUP_EXPIRE".equals(bizType) || "CUT_GROUP_JOINED_SUCC".equals(bizType)) {
                            displayTv.setVisibility(View.GONE);
                            priceTv.setText("团购价:" + bean6.getLowPrice() + bean6.getPriceUnit());
                        }


                        addressTv.setText(bean6.getDistrictStr());
                        createDataTv.setText(bean6.getCreateTime());


                    }

                } else if ("CUT_GROUP_REFUND_DSPT_BUYER".equals(bizType) || "CUT_GROUP_PAY_REJECT".equals(bizType)
                        || "CUT_GROUP_SUCC_TO_BUYER".equals(bizType) || "CUT_GROUP_APPLY_PAY".equals(bizType)
                        || "CUT_GROUP_PAID".equals(bizType)) {

                    //群提类型需求方
                    holder.setVisible(R.id.group_project_layout, true); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final SimpleProjectBean bean6 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())))
                            ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), SimpleProjectBean.class) : null;
                    if (bean6 != null) {
                        String picUrl = bean6.getPicUrl();
                        ImageView imageView = (ImageView) holder.getView(R.id.group_purchase_img);
                        if (!StringUtils.isEmpty(picUrl)) {
                            GlideUtil.loadImg(mContext, picUrl, imageView);
                        } else {
                            GlideUtil.loadImg(mContext, R.mipmap.group_purchase_default, imageView);

                        }
                        ((TextView) holder.getView(R.id.group_info_tv)).setText(bean6.getServiceItem() + "/" + bean6.getCrop() + "/" + bean6.getTargetQty() + bean6.getQtyUnit());
                        TextView priceTv = (TextView) holder.getView(R.id.group_price_tv);
                        TextView displayTv = (TextView) holder.getView(R.id.partin_count_tv);
                        TextView addressTv = (TextView) holder.getView(R.id.becomegroup_addr_tv);
                        TextView createDataTv = (TextView) holder.getView(R.id.create_date_tv);
                        // For paid notices priceTv shows the joined acreage and displayTv the
                        // price; rejected payments swap the two. The other buyer types use the
                        // paid arrangement.
                        if ("CUT_GROUP_PAID".equals(bizType)) {
                            //付款成功，则会有参团亩数和团购价2项
                            displayTv.setVisibility(View.VISIBLE);
                            priceTv.setText("参团亩数:" + bean6.getJoinQty() + bean6.getQtyUnit());
                            displayTv.setText("团购价:" + bean6.getPrice() + bean6.getPriceUnit());
                        } else if ("CUT_GROUP_PAY_REJECT".equals(bizType)) {
                            displayTv.setVisibility(View.VISIBLE);
                            priceTv.setText("团购价:" + bean6.getPrice() + bean6.getPriceUnit());
                            displayTv.setText("参团亩数:" + bean6.getJoinQty() + bean6.getQtyUnit());
                        } else if ("CUT_GROUP_REFUND_DSPT_BUYER".equals(bizType) || "CUT_GROUP_APPLY_PAY".equals(bizType)|| "CUT_GROUP_SUCC_TO_BUYER".equals(bizType)) {
                            displayTv.setVisibility(View.VISIBLE);
                            priceTv.setText("参团亩数:" + bean6.getJoinQty() + bean6.getQtyUnit());
                            displayTv.setText("团购价:" + bean6.getPrice() + bean6.getPriceUnit());
                        }


                        // Buyer rows show the project address, not the district string used on the
                        // seller side.
                        addressTv.setText(bean6.getAddr());
                        createDataTv.setText(bean6.getCreateTime());


                    }

                } else if ("WALLET_INCOME".equals(bizType) || "WALLET_EXPEND".equals(bizType)) {
                    //钱包的收支
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, true);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/

                    TextView moneyTv = (TextView) holder.getView(R.id.amount_tv);
                    TextView moneyPromptTv = (TextView) holder.getView(R.id.trans_prompty_tv);
                    TextView infoTv = (TextView) holder.getView(R.id.trans_name_tv);
                    TextView dataTV = (TextView) holder.getView(R.id.transdate_tv);
                    final WalletDetail walletDetail = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), WalletDetail.class) : null;
                    if (walletDetail != null) {
                        // IN labels the amount as received and OUT as spent. transType must be
                        // non-null, because equals is called on it.
                        String transType = walletDetail.getTransType();//IN：收入 OUT：支出
                        if (transType.equals("IN")) {
                            moneyPromptTv.setText("收款金额");
                        } else if (transType.equals("OUT")) {
                            moneyPromptTv.setText("支出金额");
                        }
                        moneyTv.setText("￥" + walletDetail.getAmount());
                        infoTv.setText(walletDetail.getExpln());
                        dataTV.setText(walletDetail.getCreateTime());
                    }
                } else if ("CUT_ADV_MACH_AUDIT".equals(bizType)) {
                    //发布新机
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, true);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final MachineNewProductBean.RowsBean bean6 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())))
                            ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), MachineNewProductBean.RowsBean.class) : null;
                    if (bean6 != null) {
                        // Stored with businessType "10" and both flags false. jumpInterface201901
                        // opens the new-machine detail with this id.
                        mJumpType201901Map.put(layoutPosition, new JumpType201901(bean6.getId() + "", "10", false, false));
                        GlideUtil.loadImg(mContext, bean6.getThumbUrl(), (ImageView) holder.getView(R.id.item_new_product_img_iv));
                        // The title reads machine category title/brand/model.
                        holder.setText(R.id.item_new_product_title_tv, MachineCateUtil.getMachineTitle(bean6.getCategory()) + "/" + bean6.getBrand() + "/" + bean6.getModel());//标题
                        holder.setText(R.id.item_new_product_price_tv, "" + bean6.getPrice());
                        holder.setText(R.id.item_new_product_manufacturer_tv, "生产厂家: " + bean6.getCompany());
                        holder.setText(R.id.item_new_product_time_tv, bean6.getCreateTime());
                    }

                } else if ("CUT_PREDICT_ORDER_REPLY".equals(bizType) || "CUT_PREDICT_ORDER_BOOKING".equals(bizType)) {
                    //农事提醒
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, true); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, true);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final MrpOrderDetailDto bean6 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo()))) ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), MrpOrderDetailDto.class) : null;
                    if (bean6 != null) {
                        // Only bookings get a jump entry. Replies render but open nothing.
                        if ("CUT_PREDICT_ORDER_BOOKING".equals(bizType)) {
                            mJumpType201901Map.put(layoutPosition, new JumpType201901(bean6.getPlanId() + "", "1", false, false));

                        }
                        // A price of zero or less shows as negotiable; otherwise the price is
                        // shown per mu.
                        if (bean6.getPrice() <= 0) {
                            holder.setText(R.id.scheduling_price_tv, "价格：面议");//面议
                        } else {
                            holder.setText(R.id.scheduling_price_tv, "价格：" + bean6.getPrice() + "元/亩");
                        }
                        holder.setText(R.id.scheduling_arce_tv, bean6.getAcre() + "");
                        String s = "";
                        // Dates are joined by commas with none after the last, so three dates give
                        // "d1,d2,d3". An empty or null list leaves only the label.
                        if (StringUtils.isListNotEmpty(bean6.getDates())) {
                            for (int i = 0; i < bean6.getDates().size(); i++) {
                                s = s + bean6.getDates().get(i).getDate();
                                if (i != bean6.getDates().size() - 1) {
                                    s = s + ",";
                                }
                            }
                        }
                        holder.setText(R.id.scheduling_time_tv, "日期：" + s);
                        String addressStr = "";
                        // Each land gives its full region name plus acreage through getHtmlText,
                        // joined by newlines with none after the last. getLands must be non-null.
                        for (int i = 0; i < bean6.getLands().size(); i++) {
                            String addrStr = bean6.getLands().get(i).getProvince() + bean6.getLands().get(i).getCity() + bean6.getLands().get(i).getArea()
                                    + bean6.getLands().get(i).getTown() + bean6.getLands().get(i).getVillage();
                            String perStr = "";
                            perStr = perStr + bean6.getLands().get(i).getAcre() + bean6.getLands().get(i).getUnit();
                            if (i == (bean6.getLands().size() - 1)) {
                                addressStr = addressStr + StringUtils.getHtmlText("#454545", "#999999", "14", "14", addrStr, perStr);
                            } else {
                                addressStr = addressStr + StringUtils.getHtmlText("#454545", "#999999", "14", "14", addrStr, perStr) + "\n";
                            }
                        }
                        holder.setText(R.id.scheduling_address_name, addressStr);//地址
                    }

                } else if ("CUT_AGRMT_REJECT".equals(bizType) || "CUT_AGRMT_WAIT_SIGN".equals(bizType) || "CUT_AGRMT_MODIFIED".equals(bizType)
                        || "CUT_AGRMT_SIGNED".equals(bizType) || "CUT_AGRMT_CANCELED".equals(bizType) || "CUT_AGRMT_FINISHED".equals(bizType) ||
                        "CUT_AGRMT_REFUND_DSPT".equals(bizType)
                        ) {
                    //签约信息
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, true);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final AgrmtListVOBean.RowsBean bean7 = (JsonUtil.toJSONString(bean.getInfo()) != null && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())))
                            ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), AgrmtListVOBean.RowsBean.class) : null;
                    if (null != bean7) {
                        Log.e("onItemClick+mid", ": " + userId);
                        Log.e("onItemClick+cid", ": " + bean7.getCmid());
                        //当前用户是否为协议创建人 / 农场主
                        boolean isCreated = userId.equals("" + bean7.getCmid());
                        boolean isFarmer = userId.equals(String.valueOf(bean7.getBmember().getId()));
                        String agrmtType;
                        // AUDIO and QUICK keep their own kind. Any other type, including null, is
                        // treated as GUARANTEE.
                        if ("AUDIO".equals(bean7.getType())) {
                            //AUDIO -> 语音签字  GUARANTEE—> 担保金+书面+签字约定
                            holder.setText(R.id.item_signing_type_tv, "语音+签字约定");
                            agrmtType = "AUDIO";
                        } else if ("QUICK".equals(bean7.getType())) {
                            holder.setText(R.id.item_signing_type_tv, "书面+签字约定");
                            agrmtType = "QUICK";
                        } else {
                            holder.setText(R.id.item_signing_type_tv, "担保金+书面+签字约定");
                            agrmtType = "GUARANTEE";
                        }
                        // Stored with the agreement's own id. jumpInterface201901 uses agrmtType
                        // to pick the detail screen.
                        mJumpType201901Map.put(layoutPosition, new JumpType201901("" + bean7.getId(), agrmtType, isCreated, isFarmer));
                        if (StringUtils.isNotEmpty(bean7.getCategory())) {
                            holder.setText(R.id.item_signing_title_tv, "《农机" + bean7.getCategory() + "服务协议关键条款》");
                        } else {
                            holder.setText(R.id.item_signing_title_tv, "《农机服务协议关键条款》");
                        }
                        String agrmtCreateTime = bean7.getCreateTime();
                        // The same 16-character cut as the row time. getCreateTime must be
                        // non-null here.
                        holder.setText(R.id.item_signing_date_tv, agrmtCreateTime.length() > 16 ? agrmtCreateTime.substring(0, 16) : agrmtCreateTime);
                        holder.setText(R.id.item_signing_farmer_tv, "农场主: " + bean7.getBmember().getName());
                        holder.setText(R.id.item_signing_machine_tv, "农机手: " + bean7.getSmember().getName());
                    }
                } else if ("APPEAL_AUDIT".equals(bizType) || "APPEAL_SETTLE_TO_PAYER".equals(bizType)) {
                    //申诉
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    // Appeal rows reuse the signing layout, and appeal_layout itself stays hidden.
                    holder.setVisible(R.id.signing_layout, true);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    /**解析数据**/
                    final AgrmtListVOBean.RowsBean bean8 = (bizAttrAnalysis("bizType", bizAttr).equals("CUT_AGREEMENT") && !StringUtils.isEmpty(JsonUtil.toJSONString(bean.getInfo())))
                            ? JsonUtil.getObject(JsonUtil.toJSONString(bean.getInfo()), AgrmtListVOBean.RowsBean.class) : null;
                    if (null != bean8) {
                        boolean isCreated = userId.equals("" + bean8.getCmid());
                        boolean isFarmer = userId.equals(String.valueOf(bean8.getBmember().getId()));
                        String agrmtType;
                        if ("AUDIO".equals(bean8.getType())) {
                            holder.setText(R.id.item_signing_type_tv, "语音+签字约定");
                            agrmtType = "AUDIO";
                        } else if ("QUICK".equals(bean8.getType())) {
                            holder.setText(R.id.item_signing_type_tv, "书面+签字约定");
                            agrmtType = "QUICK";
                        } else {
                            holder.setText(R.id.item_signing_type_tv, "担保金+书面+签字约定");
                            agrmtType = "GUARANTEE";
                        }
                        // Unlike the agreement branch, the jump id is the bizId the first switch
                        // saved in businessId.
                        mJumpType201901Map.put(layoutPosition, new JumpType201901("" + businessId, agrmtType, isCreated, isFarmer));
                        if (StringUtils.isNotEmpty(bean8.getCategory())) {
                            holder.setText(R.id.item_signing_title_tv, "《农机" + bean8.getCategory() + "服务协议关键条款》");
                        } else {
                            holder.setText(R.id.item_signing_title_tv, "《农机服务协议关键条款》");
                        }
                        String agrmtCreateTime = bean8.getCreateTime();
                        holder.setText(R.id.item_signing_date_tv, agrmtCreateTime.length() > 16 ? agrmtCreateTime.substring(0, 16) : agrmtCreateTime);
                        holder.setText(R.id.item_signing_farmer_tv, "农场主: " + bean8.getBmember().getName());
                        holder.setText(R.id.item_signing_machine_tv, "农机手: " + bean8.getSmember().getName());
                        if ("AUDIO".equals(bean8.getType())) {
                            holder.setText(R.id.item_signing_type_tv, "语音+签字约定");
                        } else if ("QUICK".equals(bean8.getType())) {
                            holder.setText(R.id.item_signing_type_tv, "书面+签字约定");
                        } else {
                            holder.setText(R.id.item_signing_type_tv, "担保金+书面+签字约定");
                        }
                    }
                } else if ("APPEAL_SETTLE_TO_PAYEE".equals(bizType)) {
                    holder.setVisible(R.id.group_project_layout, false); //团买
                    holder.setVisible(R.id.tender_layout, false); //有投标接单
                    holder.setVisible(R.id.production_bids_layout, false); //农机
                    holder.setVisible(R.id.agricultural_purchase_layout, false);//农资
                    holder.setVisible(R.id.product_bidders_layout, false);//拍卖
                    holder.setVisible(R.id.emergency_layout, false);//急聘
                    holder.setVisible(R.id.trans_layout, false);//交易
                    holder.setVisible(R.id.new_product_layout, false);//强推产品
                    holder.setVisible(R.id.scheduling_layout, false);//农事
                    holder.setVisible(R.id.signing_layout, false);//签约
                    holder.setVisible(R.id.appeal_layout, false);
                    // Only the buyer side gets a jump entry, holding the bizId as jobId with the
                    // farmer flag set to true.
                    if ("BUYER".equals(userType(bizAttr))) {
                        //需求方
                        String jobId = bizAttrAnalysis("bizId", bizAttr);
                        mJumpType201901Map.put(layoutPosition, new JumpType201901(jobId, "", false, true));
                    }
                }
            }


        };
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Enables the long-press menu handled by onCreateContextMenu and onContextItemSelected.
        registerForContextMenu(view_pulltorefreshlayout);

        // Requests the first page, relying on the title already set in initView.
        requestData();

    }


    /**
     * 从bizAttr中取出指定字段的值
     */
    private String bizAttrAnalysis(String referId, String bizAttr) {
        // Reads bizAttr as comma-separated key=value pairs. Text without a comma returns "", so a
        // single pair such as "id=5" yields nothing. Example: referId "CutBid" on
        // "bizerType=SELLER,cutBidId=12" returns "12".
        if (StringUtils.isEmpty(bizAttr) || StringUtils.isEmpty(referId) || !bizAttr.contains(",")) {
            return "";
        }
        String[] s = bizAttr.split(",");
        for (String ss : s) {
            // A segment matches when it contains referId anywhere, ignoring case, so a longer key
            // also matches. The first match with exactly one "=" wins; segments with none or
            // several are skipped.
            if (ss.toLowerCase().contains(referId.toLowerCase()) && ss.contains("=")) {
                String[] split = ss.split("=");
                if (split != null && split.length == 2) {
                    return split[1];
                }
            }
        }
        return "";
    }

    /**
     * Returns the value of the first comma-separated segment that holds exactly one "=". referId
     * must be non-empty but takes no part in matching. "a=1,b=2" gives "1", and text without a
     * comma gives "".
     */
    private String bizAttrAnalysisx(String referId, String bizAttr) {
        if (StringUtils.isEmpty(bizAttr) || StringUtils.isEmpty(referId) || !bizAttr.contains(",")) {
            return "";
        }
        String[] s = bizAttr.split(",");
        for (String ss : s) {
            if (ss.contains("=")) {
                String[] split = ss.split("=");
                if (split != null && split.length == 2) {
                    return split[1];
                }
            }
        }
        return "";
    }

    /**
     * Returns the text after the first "=" in the first segment containing "status", matched
     * case-sensitively. "siteId=3,status=PASS" gives "PASS", and text without a comma gives "".
     * bizAttr must be non-null. Text made only of commas splits to an empty array and is returned
     * unchanged.
     */
    private String getStatus(String bizAttr) {
        String str = bizAttr;
        if (str.contains(",")) {
            String[] strings = str.split(",");
            if (strings == null || strings.length <= 0) {
                return str;
            }
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].contains("status") && strings[i].contains("=")) {
                    str = strings[i].split("=")[1];
                    return str;
                }
            }
        }

        return "";
    }

    /**
     * Builds "status,id" from bizAttr, read only when it splits into exactly two segments. The
     * keys are matched as case-sensitive substrings status and stationId.
     * "status=PASS,stationId=7" gives "PASS,7", and any other shape gives ",", which jumpInterface
     * treats as having no target.
     */
    private String getTuBaStatusAndid(String bizAttr) {
        String status = "";
        String id = "";
        if (bizAttr.contains(",")) {
            String[] strings = bizAttr.split(",");
            if (strings != null && strings.length == 2) {
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].contains("status") && strings[i].contains("=")) {
                        status = strings[i].split("=")[1];
                    }
                    if (strings[i].contains("stationId") && strings[i].contains("=")) {

                        id = strings[i].split("=")[1];
                    }
                }
            }
        }


        return status + "," + id;
    }

    /**
     * Returns the text after the first "=" of the last segment that contains cutGrid, or "" when
     * no segment does.
     */
    private String getCutGrId(String[] s) {

        String value = "";
        for (int i = 0; i < s.length; i++) {

            String s1 = s[i];
            if (s1.contains("cutGrid")) {
                value = s1.split("=")[1];
            }
        }
        return value;
    }

    /**
     * Returns the value of the first segment that contains cutGrid (case-sensitive) and holds
     * exactly one "=". referId is only checked for emptiness, and text without a comma returns "".
     */
    private String bizAttrAnalysisxx(String referId, String bizAttr) {
        if (StringUtils.isEmpty(bizAttr) || StringUtils.isEmpty(referId) || !bizAttr.contains(",")) {
            return "";
        }
        String[] s = bizAttr.split(",");
        for (String ss : s) {
            if (ss.contains("cutGrid")) {
                String[] split = ss.split("=");
                if (split != null && split.length == 2) {
                    return split[1];
                }
            }
        }
        return "";
    }

    /**
     * 获取钱包记录ID
     *
     * @param bizAttr
     * @return
     */
    private String getWalletId(String bizAttr) {
        // Splits the whole bizAttr on "=" and accepts only exactly two parts, so a single pair
        // such as "walletId=88" yields "88". Two pairs split into three parts and give "". bizAttr
        // must be non-null.
        String s = bizAttr;
        if (s.contains("=") && s.split("=").length == 2) {
            return s.split("=")[1];
        }
        return "";
    }

    /**
     * 从bizAttr中取出用户类型(bizerType)
     */
    private String userType(String bizAttr) {
        // Matches like bizAttrAnalysis with the key fixed to bizerType, ignoring case. Text
        // without a comma gives "", which convert treats as neither SELLER nor BUYER.
        String referId = "bizerType";//用户类型
        if (StringUtils.isEmpty(bizAttr) || StringUtils.isEmpty(referId) || !bizAttr.contains(",")) {
            return "";
        }
        String[] s = bizAttr.split(",");
        for (String ss : s) {
            if (ss.toLowerCase().contains(referId.toLowerCase()) && ss.contains("=")) {
                String[] split = ss.split("=");
                if (split != null && split.length == 2) {
                    return split[1];
                }
            }
        }
        return "";
    }


}
