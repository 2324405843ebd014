/*
 * Shows one of the user's own quotes on a production-service demand: the buyer, the demand, the
 * quote itself, the deposits of both sides, and a row of action buttons that depends on the
 * quote's status. The quote id arrives in the intent extras (in initView or onNewIntent) and
 * requestData passes it to the presenter. The presenter answers through
 * queryOwnQuoteDetailsServiceSuc, which caches the data in fields, fills every section and
 * rebuilds the buttons. Button taps open dialogs or other screens, or ask the presenter to cancel
 * or delete. The EventBus is registered in onCreate and unregistered in onDestroy, and payment,
 * evaluation and bid-update events re-run requestData so the page stays current.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.AddressDistrActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceContrBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBuyerBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangDemandBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangMediaBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ServiceBidUpdateSucEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;
import com.norvovel.android.tuba40.widget.dialog.WantBidDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 生产服务-我的报价详情
 */
public class QuoteDetailsServiceActivity extends BaseActivity<QuoteDetailsServicePresenter> implements QuoteDetailsServiceView {

    /**
     * Extras key for the quote id; both initView and onNewIntent read it, so callers must put the
     * id under this key.
     */
    public static final String QUOTE_ID = "quote_id";
    /**
     * Stays null when no extras arrive, and requestData then sends no query.
     */
    private String quoteId;
    /**
     * 总任务状态
     */
    private String status;
    /**
     * 服务商任务状态
     */
    private String sellerStatus;
    /**
     * 服务商状态追踪
     */
    private List<TaskTraceBean> sellerFlows;
    /**
     * Created on the first tap of the task row and reused after that; it is only shown once the
     * seller flows and seller status have loaded.
     */
    private TaskTraceDialog mTaskTraceDialog;
    /**
     * One player dialog serves both voice rows (the demand's and the quote's); onDestroy releases
     * it.
     */
    private PlayRecordDialog mPlayRecordDialog;
    /**
     * Replaced with a new prompt each time delete or cancel is tapped, so each prompt carries its
     * own confirm action.
     */
    private PromptDialog mOperationDialog;
    /**
     * A new dialog is built from the current dataBean on every tap of the edit-quote button.
     */
    private WantBidDialog mWantBidDialog;

    @BindView(R.id.act_quote_details_service_task_status)
    TextView act_quote_details_service_task_status;//执行状态
    @BindView(R.id.act_quote_details_service_buyer_img)
    ImageView act_quote_details_service_buyer_img;//头像
    @BindView(R.id.act_quote_details_service_buyer_name)
    TextView act_quote_details_service_buyer_name;//买家名

    @BindView(R.id.act_quote_details_service_service_item)
    TextView act_quote_details_service_service_item;//服务事项
    @BindView(R.id.act_quote_details_service_crop)
    TextView act_quote_details_service_crop;//作物
    @BindView(R.id.act_quote_details_service_total)
    TextView act_quote_details_service_total;//总量
    /**
     * Shown only when the demand's mode is GROUP; see setDemandData.
     */
    @BindView(R.id.act_quote_details_service_look_group)
    TextView act_quote_details_service_look_group;//查看机组
    @BindView(R.id.act_quote_details_service_work_time)
    TextView act_quote_details_service_work_time;//作业时间
    @BindView(R.id.act_quote_details_service_work_address)
    TextView act_quote_details_service_work_address;//作业地点
    @BindView(R.id.act_quote_details_service_demand_explain)
    TextView act_quote_details_service_demand_explain;//作业说明
    /**
     * Its tag holds the demand's audio URL, set in setDemandData; onClick reads the tag to play
     * it.
     */
    @BindView(R.id.act_quote_details_service_demand_play)
    TextView act_quote_details_service_demand_play;//语音说明

    @BindView(R.id.act_quote_details_service_quote)
    TextView act_quote_details_service_quote;//期望价格
    @BindView(R.id.act_quote_details_service_num)
    TextView act_quote_details_service_num;//需求量
    @BindView(R.id.act_quote_details_service_address)
    TextView act_quote_details_service_address;//作业地点
    @BindView(R.id.act_quote_details_service_attach)
    TextView act_quote_details_service_attach;//可提供配件
    @BindView(R.id.act_quote_details_service_explain)
    TextView act_quote_details_service_explain;//作业说明
    /**
     * Its tag holds the quote's own audio URL, set in setQuoteData.
     */
    @BindView(R.id.act_quote_details_service_play)
    TextView act_quote_details_service_play;//语音说明

    /**
     * Deposit section; it is hidden when the quote has no contract.
     */
    @BindView(R.id.act_quote_details_service_margin_linear)
    LinearLayout act_quote_details_service_margin_linear;
    @BindView(R.id.act_quote_details_service_buyer_money)
    TextView act_quote_details_service_buyer_money;//买家保证金
    @BindView(R.id.act_quote_details_service_buyer_status)
    TextView act_quote_details_service_buyer_status;//状态
    @BindView(R.id.act_quote_details_service_seller_money)
    TextView act_quote_details_service_seller_money;//卖家保证金
    @BindView(R.id.act_quote_details_service_seller_status)
    TextView act_quote_details_service_seller_status;//状态

    /**
     * The buttons are cleared and added again on every successful query, and taps are dispatched
     * by button title.
     */
    @BindView(R.id.act_quote_details_service_bll)
    BtnLinearLayout act_quote_details_service_bll;//按钮

    /**
     * Null until the first query succeeds; click handlers check it before they dereference demand
     * or contract data.
     */
    private OwnQuoteDetailsServiceBean dataBean;//报价数据
    /**
     * Kept so the buyer row can open that buyer's homepage.
     */
    private YangBuyerBean buyerBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_quote_details_service;
    }

    @Override
    public void initPresenter() {
        mPresenter = new QuoteDetailsServicePresenter(this);
    }

    @Override
    public void initView() {
        // setTitle comes first, before tv_title is used.
        setTitle();
        tv_title.setText("报价详情(生产服务)");
        // With no extras quoteId stays null, and requestData below does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quoteId = bundle.getString(QUOTE_ID);
        }
        requestData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is reused with a new intent, it switches to the new quote and
        // re-queries, but only when extras are present; otherwise the current quote stays on
        // screen.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            quoteId = bundle.getString(QUOTE_ID);
            requestData();
        }
        super.onNewIntent(intent);
    }

    @OnClick({R.id.act_quote_details_service_call, R.id.act_quote_details_service_look_group,
            R.id.act_quote_details_service_map, R.id.act_quote_details_service_buyer_linear,
            R.id.act_quote_details_service_play, R.id.act_quote_details_service_task_linear,
            R.id.act_quote_details_service_demand_play, R.id.act_quote_details_service_chat})
    public void onClick(View v) {
        // A single handler for all bound click targets; most branches do nothing until data has
        // loaded.
        switch (v.getId()) {
            case R.id.act_quote_details_service_call://联系买家
                if (dataBean != null) {
                    // Uses the mobile number of the demand's buyer from the loaded quote.
                    CallPhoneUtil.call(mContext, dataBean.getDemand().getBuyer().getMobile());
                }
                break;
            case R.id.act_quote_details_service_look_group://查看机组
                if (dataBean != null) {
                    // Opens the group list for this demand, using the type tag "service_demand"
                    // and the demand id.
                    Bundle bundle = CheckGroupListActivity.getBundle("service_demand", dataBean.getDemand().getId());
                    startActivity(CheckGroupListActivity.class, bundle);
                }
                break;
            case R.id.act_quote_details_service_map://查看地图
                if (dataBean != null) {
                    List<YangAddrsBean> addrs = dataBean.getDemand().getAddrs();
                    Bundle bundle = new Bundle();
                    // The demand's work addresses are passed to the map screen as a parcelable
                    // list under "address_list".
                    bundle.putParcelableArrayList("address_list", (ArrayList) addrs);
                    startActivity(AddressDistrActivity.class, bundle);
                }
                break;
            case R.id.act_quote_details_service_buyer_linear://买家信息
                if (buyerBean != null) {
                    Bundle bundle = HomepageActivity.getBundle(buyerBean.getId(), buyerBean.getHeadUrl(), buyerBean.getNickname(), buyerBean.getIsStation());
                    startActivity(HomepageActivity.class, bundle);
                }
                break;
            case R.id.act_quote_details_service_play://播放语音
                // The tag is set only when a non-empty URL exists, so a null tag means there is no
                // voice note and nothing happens.
                Object play_tag = v.getTag();
                if (play_tag != null) {
                    if (mPlayRecordDialog == null) {
                        mPlayRecordDialog = new PlayRecordDialog(mContext);
                    }
                    mPlayRecordDialog.setAudioUrl((String) play_tag);
                    mPlayRecordDialog.show();
                }
                break;
            case R.id.act_quote_details_service_task_linear://执行状态追踪
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }
                // Before data loads, the dialog is created but not shown.
                if (sellerFlows != null && sellerStatus != null) {
                    mTaskTraceDialog.setData(sellerFlows, sellerStatus);
                    mTaskTraceDialog.show();
                }
                break;
            case R.id.act_quote_details_service_demand_play://服务需求中播放语音
                // Same handling as the quote's voice row, but with the demand's audio URL.
                Object obj = v.getTag();
                if (obj != null) {
                    if (mPlayRecordDialog == null) {
                        mPlayRecordDialog = new PlayRecordDialog(mContext);
                    }
                    mPlayRecordDialog.setAudioUrl((String) obj);
                    mPlayRecordDialog.show();
                }
                break;
        }
    }

    /**
     * The single refresh entry point. initView, onNewIntent, cancel success and the three event
     * subscribers all use it, and each successful answer rebuilds the whole page.
     */
    private void requestData() {
        if (quoteId != null) {
            mPresenter.queryOwnQuoteDetailsService(quoteId);
        }
    }

    @Override
    public void showLoading(String content) {
        // Presenter callbacks that show and hide the progress dialog during requests.
        startProgressDialog(content);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // This server message means the quote no longer exists, so the screen closes with its exit
        // animation and does not stay blank.
        if ("记录没有找到".equals(msg)){
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void queryOwnQuoteDetailsServiceSuc(OwnQuoteDetailsServiceBean bean) {
        // The fields are cached first, because taskTrace, setQuoteData and the button listeners
        // read them and not the parameter.
        dataBean = bean;
        status = bean.getStatus();
        sellerStatus = bean.getSellerStatus();
        sellerFlows = bean.getSellerFlows();
        // Needs sellerFlows and sellerStatus, which were assigned just above.
        taskTrace();
        YangDemandBean demandBean = bean.getDemand();
        buyerBean = demandBean.getBuyer();
        // Loads the buyer avatar, with default_avatar as the placeholder.
        GlideUtil.loadImg(mContext, buyerBean.getHeadUrl(), act_quote_details_service_buyer_img, R.mipmap.default_avatar);
        act_quote_details_service_buyer_name.setText(buyerBean.getNickname());
        setDemandData(demandBean);
        // Reads dataBean, so the assignment at the top must come before this call.
        setQuoteData();
        setMarginAndStatus(bean.getContr());
        // Clearing first keeps repeated refreshes from stacking duplicate buttons.
        act_quote_details_service_bll.removeAllViews();
        LogUtil.eSuper("status -> " + status, "sellerStatus -> " + sellerStatus);
        if (demandBean != null) {
            String serviceItem = demandBean.getServiceItem();
            // Evidence collection applies only to service items whose text contains one of these
            // four keywords, and only while the overall status is AGREED, EFFECTED, INSPECTED or
            // EVALED. Example: serviceItem "小麦收割" with status "EFFECTED" adds 现场取证.
            boolean condition = (serviceItem.contains("收割") || serviceItem.contains("耕地") || serviceItem.contains("植保") ||
                    serviceItem.contains("育秧"));
            if (condition && ("AGREED".equals(status) || "EFFECTED".equals(status) ||
                    "INSPECTED".equals(status) || "EVALED".equals(status))) {
                act_quote_details_service_bll.addBtnByTitle("现场取证");
            }
        }

        // Buttons are added in this order. Example: status AGREED, bid deposit WAIT_PAY, item
        // containing 植保 gives 现场取证, 交保证金, 取消报价.
        if ("WAIT_AGREE".equals(status)) {//等待同意
            act_quote_details_service_bll.addBtnByTitle("修改报价");

        }
        // Because && stops early, getContr() is dereferenced here only when the status is AGREED.
        if ("AGREED".equals(status) && ("WAIT_PAY".equals(bean.getContr().getBidDpstStatus()) ||
                "PAY_FAIL".equals(bean.getContr().getBidDpstStatus()))) {//被同意+保证金状态->待支付/支付失败
            act_quote_details_service_bll.addBtnByTitle("交保证金");

        }
        if ("WAIT_AGREE".equals(status) || "AGREED".equals(status)) {
            act_quote_details_service_bll.addBtnByTitle("取消报价");

        }
        // Evaluation is offered only when the overall status and the seller status are both
        // INSPECTED.
        if ("INSPECTED".equals(status) && "INSPECTED".equals(sellerStatus)){//卖家待评价 = "INSPECTED"
            act_quote_details_service_bll.addBtnByTitle("去评价");

        }
        // Delete is offered once the quote is cancelled, or once the seller has evaluated.
        if ("CANCELED".equals(status) || "EVALED".equals(sellerStatus)) {
            act_quote_details_service_bll.addBtnByTitle("删除报价");
        }
        // The listener matches on button title text, so each case label must equal the string
        // passed to addBtnByTitle above.
        act_quote_details_service_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {
                if (content != null) {
                    switch (content) {
                        case "修改报价"://修改报价
                            if (dataBean != null) {
                                // A successful edit comes back as ServiceBidUpdateSucEvent, which
                                // triggers a refresh.
                                mWantBidDialog = new WantBidDialog(mContext, dataBean);
                                mWantBidDialog.show();
                            }
                            break;
                        case "交保证金":
                            // The flag "own_quote_service_margin" is the one onOrderPayEvent
                            // checks, so a finished payment refreshes this page; the contract's
                            // deposit code and amount go to the payment screen.
                            Bundle bundle = OrderPayActivity.getBundle("own_quote_service_margin",
                                    quoteId, dataBean.getContr().getBidDpstCode(), dataBean.getContr().getBidDpst());
                            startActivity(OrderPayActivity.class, bundle);
                            break;
                        case "删除报价":
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定删除该报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    // The user id is read when the user confirms, not when the
                                    // button is built.
                                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                    // On success the presenter calls deleteQuoteServiceSuc.
                                    mPresenter.deleteQuoteService(quoteId, userId);
                                }
                            });
                            mOperationDialog.show();
                            break;
                        case "取消报价":
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定取消该报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                    // On success the presenter calls cancelQuoteServiceSuc.
                                    mPresenter.cancelQuoteService(quoteId, userId);
                                }
                            });
                            mOperationDialog.show();
                            break;
                        case "去评价":
                            // Evaluates as the seller side with type "CUT_BID"; publishing posts
                            // SUC_PUBLISH_EVALUATE, which refreshes this page.
                            Bundle pex =  PublishEvaluateActivity.getDataBundle("CUT_BID", quoteId, "SELLER");
                            startActivity(PublishEvaluateActivity.class, pex);
                            break;
                        case "现场取证":
                            if (dataBean != null){
                                // Passes the demand's service item and this quote's id to the
                                // address picker for evidence.
                                Bundle fbuncle = SelectForensicsAddressActivity.getBundle(dataBean.getDemand().getServiceItem(),dataBean.getId());
                                startActivity(SelectForensicsAddressActivity.class,fbuncle);
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void cancelQuoteServiceSuc() {
        showShortToast("取消成功");
        // Tells other screens listening for CANCEL_OR_DELETE_QUOTE to update. The quote still
        // exists, so the refresh below shows its cancelled state and the delete button.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
        requestData();
    }

    @Override
    public void deleteQuoteServiceSuc() {
        showShortToast("删除成功");
        // The record is gone after deletion, so the screen closes rather than refreshing.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
        finish();
        fininshActivityAnim();
    }

    /**
     * 执行状态
     */
    private void taskTrace() {
        // Default label when there are no flows or none matches. Otherwise the label of the first
        // flow whose code equals sellerStatus is shown. Example: sellerStatus "WAIT_AGREE" against
        // a flow with code "WAIT_AGREE" shows that flow's label.
        String content = "已失效";
        if (sellerFlows != null && sellerFlows.size() > 0) {
            for (int i = 0; i < sellerFlows.size(); i++) {
                if (sellerFlows.get(i).getCode().equals(sellerStatus)) {
                    content = sellerFlows.get(i).getLabel();
                    break;
                }
            }
        }
        act_quote_details_service_task_status.setText(content);
    }

    /**
     * 服务项目
     */
    private void setDemandData(YangDemandBean demandBean) {
        // Fills the demand section from the demand record; this is separate from the quote's own
        // figures in setQuoteData.
        act_quote_details_service_service_item.setText(demandBean.getServiceItem());
        act_quote_details_service_crop.setText(demandBean.getCrop());
        // Amount and unit are joined as text, so "50" and "亩" display as "50亩".
        act_quote_details_service_total.setText(demandBean.getQuantity() + demandBean.getQtyUnit());
        if ("GROUP".equals(demandBean.getMode())) {//模式为机组
            act_quote_details_service_look_group.setVisibility(View.VISIBLE);
        } else {
            act_quote_details_service_look_group.setVisibility(View.GONE);
        }
        // The planned period is shown as "from ~ to".
        act_quote_details_service_work_time.setText(demandBean.getPlanDateFrom() + " ~ " + demandBean.getPlanDateTo());
        String addrs = YangAddrsBean.getAddrStr(demandBean.getAddrs());
        act_quote_details_service_work_address.setText(addrs);
        String expln = demandBean.getExpln();
        // An empty or missing explanation is shown as 无.
        if (StringUtils.isEmpty(expln)) {
            expln = "无";
        }
        act_quote_details_service_demand_explain.setText(expln);
        YangMediaBean demandMediaBean = demandBean.getMedia();
        // The voice row is hidden without a media URL; otherwise the URL is stored in the view tag
        // for onClick.
        if (demandMediaBean == null || StringUtils.isEmpty(demandMediaBean.getUrl())) {
            act_quote_details_service_demand_play.setVisibility(View.GONE);
        } else {
            act_quote_details_service_demand_play.setVisibility(View.VISIBLE);
            act_quote_details_service_demand_play.setTag(demandMediaBean.getUrl());
        }
    }

    /**
     * 我的报价
     */
    private void setQuoteData() {
        // Reads the cached dataBean and fills the quote section: price, quantity, addresses,
        // accessories, explanation and voice.
        act_quote_details_service_quote.setText(dataBean.getPrice() + dataBean.getPriceUnit());
        act_quote_details_service_num.setText(dataBean.getQuantity() + dataBean.getQtyUnit());
        String addrs = YangAddrsBean.getAddrStr(dataBean.getAddrs());
        act_quote_details_service_address.setText(addrs);
        String bidExtrasStr = YangBidExtrasBean.getBidExtrasStr(dataBean.getBidExtras());
        // A null accessories string hides the row; any other value is shown as it is.
        if (bidExtrasStr == null) {
            act_quote_details_service_attach.setVisibility(View.GONE);
        } else {
            act_quote_details_service_attach.setVisibility(View.VISIBLE);
            act_quote_details_service_attach.setText(bidExtrasStr);
        }
        String expln = dataBean.getExpln();
        if (StringUtils.isEmpty(expln)) {
            expln = "无";
        }
        act_quote_details_service_explain.setText(expln);
        YangMediaBean bidMediaBean = dataBean.getMedia();
        if (bidMediaBean == null || StringUtils.isEmpty(bidMediaBean.getUrl())) {
            act_quote_details_service_play.setVisibility(View.GONE);
        } else {
            act_quote_details_service_play.setVisibility(View.VISIBLE);
            act_quote_details_service_play.setTag(bidMediaBean.getUrl());
        }
    }

    /**
     * 保证金
     */
    private void setMarginAndStatus(OwnQuoteDetailsServiceContrBean bean) {
        // Without a contract the deposit section is hidden. Otherwise each side's deposit amount
        // is shown with a readable label for its status.
        if (bean == null) {//无合同
            act_quote_details_service_margin_linear.setVisibility(View.GONE);
        } else {//发现合同
            act_quote_details_service_margin_linear.setVisibility(View.VISIBLE);
            act_quote_details_service_buyer_money.setText(bean.getDemandDpst());
            String demandDpstStatus = bean.getDemandDpstStatus();
            // Known status codes map to Chinese labels, and any other code is shown raw. Example:
            // "REFUND_SUCC" shows 退回成功, an unlisted "X" shows X.
            if ("WAIT_PAY".equals(demandDpstStatus)) {
                demandDpstStatus = "待支付";
            } else if ("PAY_SUCC".equals(demandDpstStatus)) {
                demandDpstStatus = "支付成功";
            } else if ("PAY_FAIL".equals(demandDpstStatus)) {
                demandDpstStatus = "支付失败";
            } else if ("REFUND_SUCC".equals(demandDpstStatus)) {
                demandDpstStatus = "退回成功";
            } else if ("REFUND_FAIL".equals(demandDpstStatus)) {
                demandDpstStatus = "退回失败";
            } else if ("TO_OTHER".equals(demandDpstStatus)) {
                demandDpstStatus = "退给了对方";
            } else if ("FOR_PAYMENT".equals(demandDpstStatus)) {
                demandDpstStatus = "抵货款";
            }
            act_quote_details_service_buyer_status.setText(demandDpstStatus);
            // The seller side shows the bid deposit, and the same code-to-label mapping is applied
            // to its status.
            act_quote_details_service_seller_money.setText(bean.getBidDpst());
            String bidDpstStatus = bean.getBidDpstStatus();
            if ("WAIT_PAY".equals(bidDpstStatus)) {
                bidDpstStatus = "待支付";
            } else if ("PAY_SUCC".equals(bidDpstStatus)) {
                bidDpstStatus = "支付成功";
            } else if ("PAY_FAIL".equals(bidDpstStatus)) {
                bidDpstStatus = "支付失败";
            } else if ("REFUND_SUCC".equals(bidDpstStatus)) {
                bidDpstStatus = "退回成功";
            } else if ("REFUND_FAIL".equals(bidDpstStatus)) {
                bidDpstStatus = "退回失败";
            } else if ("TO_OTHER".equals(bidDpstStatus)) {
                bidDpstStatus = "退给了对方";
            } else if ("FOR_PAYMENT".equals(bidDpstStatus)) {
                bidDpstStatus = "抵货款";
            }
            act_quote_details_service_seller_status.setText(bidDpstStatus);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared voice player if one was ever created.
        if (mPlayRecordDialog != null) {
            mPlayRecordDialog.destroy();
        }
        // Pairs with the registration in onCreate so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens here, and the @Subscribe methods below start receiving events from
        // this point.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        String payFlag = event.getFlag();
        // Only payments started from this screen's deposit button, identified by this flag, cause
        // a refresh.
        if ("own_quote_service_margin".equals(payFlag)) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        String flag = event.getFlag();
        // This screen also receives the CANCEL_OR_DELETE_QUOTE events it posts itself; the flag
        // check ignores them, and only a published evaluation refreshes.
        if ("SUC_PUBLISH_EVALUATE".equals(flag)) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidUpdateSucEvent(ServiceBidUpdateSucEvent event) {
        // Any successful service-bid update refreshes the page, without checking which quote
        // changed.
        requestData();//修改报价成功
    }
}
