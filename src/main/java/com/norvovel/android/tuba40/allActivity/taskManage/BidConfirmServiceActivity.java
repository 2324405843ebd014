/*
 * Shows one service bid quote to the buyer and lets them act on it. The bid id comes in through
 * intent extras, and the presenter queries the quote details for it. The results arrive in
 * queryOwnQuoteDetailsServiceSuc, which stores them in networkData and fills the status, seller,
 * price, address, extras, audio and deposit views. addActionBtn then builds the action buttons
 * from the quote status, buyer status and deposit status. Agree, cancel and delete go through a
 * confirm dialog to the presenter, while paying, inspecting and evaluating open other screens.
 * EventBus events from this screen and from those screens trigger a fresh query, which redraws
 * everything.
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
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.BidConfirmServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsServiceContrBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangDemandBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangMediaBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ViewPagerEvent;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of BidConfirmServicePresenter. The last query result is kept in
 * networkData, and the click handlers and the two bean builders read that field instead of
 * querying again.
 */
public class BidConfirmServiceActivity extends BaseActivity<BidConfirmServicePresenter> implements BidConfirmServiceView {


    /**
     * Intent extra key that holds the bid id string. It is read in initView and again in
     * onNewIntent.
     */
    public static final String BID_ID = "bid_id";

    /**
     * Stays null when the intent has no extras, in which case requestData sends no query.
     */
    private String bidId;

    @BindView(R.id.act_bid_confirm_service_task_status)
    TextView act_bid_confirm_service_task_status;

    @BindView(R.id.act_bid_confirm_service_seller_img)
    ImageView act_bid_confirm_service_seller_img;

    @BindView(R.id.act_bid_confirm_service_seller_name)
    TextView act_bid_confirm_service_seller_name;

    @BindView(R.id.act_bid_confirm_service_quote)
    TextView act_bid_confirm_service_quote;

    @BindView(R.id.act_bid_confirm_service_num)
    TextView act_bid_confirm_service_num;

    @BindView(R.id.act_bid_confirm_service_address)
    TextView act_bid_confirm_service_address;

    @BindView(R.id.act_bid_confirm_service_attach)
    TextView act_bid_confirm_service_attach;

    @BindView(R.id.act_bid_confirm_service_explain)
    TextView act_bid_confirm_service_explain;

    @BindView(R.id.act_bid_confirm_service_play)
    TextView act_bid_confirm_service_play;

    @BindView(R.id.act_bid_confirm_service_buyer_money)
    TextView act_bid_confirm_service_buyer_money;

    @BindView(R.id.act_bid_confirm_service_buyer_status)
    TextView act_bid_confirm_service_buyer_status;

    @BindView(R.id.act_bid_confirm_service_seller_money)
    TextView act_bid_confirm_service_seller_money;

    @BindView(R.id.act_bid_confirm_service_seller_status)
    TextView act_bid_confirm_service_seller_status;

    @BindView(R.id.act_bid_confirm_service_demand_title)
    TextView act_bid_confirm_service_demand_title;

    @BindView(R.id.act_bid_confirm_service_demand_time)
    TextView act_bid_confirm_service_demand_time;

    @BindView(R.id.act_bid_confirm_service_demand_address)
    TextView act_bid_confirm_service_demand_address;

    /**
     * Emptied and refilled with buttons on every successful query, so its contents always match
     * the latest statuses.
     */
    @BindView(R.id.act_bid_confirm_service_bll)
    BtnLinearLayout act_bid_confirm_service_bll;
    /**
     * Holds the buyer and seller deposit rows. It is shown only when the result carries a
     * contract.
     */
    @BindView(R.id.act_bid_confirm_service_margin_linear)
    LinearLayout act_bid_confirm_service_margin_linear;


    /**
     * A new confirm dialog is created each time agree, cancel or delete is tapped. This field only
     * keeps the latest one.
     */
    private PromptDialog mOperationDialog;
    /**
     * Created on the first tap on play and reused after that. It is released in onDestroy.
     */
    private PlayRecordDialog mPlayRecordDialog;
    /**
     * Seller shown in the header, taken from the result or from its contract. It is read when the
     * seller row is tapped to open that seller's homepage.
     */
    private YangSellerBean sellerBean;
    /**
     * Latest query result, or null until the first result arrives. A null result also resets it to
     * null.
     */
    private OwnQuoteDetailsServiceBean networkData;
    /**
     * Created on the first tap on the trace row and reused after that.
     */
    private TaskTraceDialog mTaskTraceDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_bid_confirm_service;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BidConfirmServicePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("招标确认(服务)");

        // Extras can be absent. bidId then stays null and the query below is skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bidId = bundle.getString(BID_ID);
        }

        requestData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent without extras leaves the current bid on screen and sends no reload. With
        // extras, the new id replaces the old one before the query is sent.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bidId = bundle.getString(BID_ID);
            requestData();
        }
        super.onNewIntent(intent);
    }

    /**
     * Every reload in this activity goes through here, so a null bidId disables refreshing
     * everywhere.
     */
    private void requestData() {
        if (bidId != null) {
            mPresenter.queryOwnQuoteDetailsService(bidId);
        }
    }


    @OnClick({R.id.act_bid_confirm_service_play, R.id.act_bid_confirm_service_seller_linear, R.id.act_bid_confirm_service_task_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bid_confirm_service_play:
                // The tag is set to the media URL only when the result has media. Without media
                // the play view is hidden, so it cannot be tapped.
                Object tag = view.getTag();
                if (tag != null) {
                    if (mPlayRecordDialog == null) {
                        mPlayRecordDialog = new PlayRecordDialog(mContext);
                    }

                    mPlayRecordDialog.setAudioUrl((String) tag);
                    mPlayRecordDialog.show();
                }
                break;

            case R.id.act_bid_confirm_service_seller_linear:
                if (sellerBean != null) {
                    // Passes the seller's id, avatar URL, nickname and station flag to the
                    // homepage screen.
                    Bundle buyerBundle = HomepageActivity.getBundle(sellerBean.getId(), sellerBean.getHeadUrl(), sellerBean.getNickname(), sellerBean.getIsStation());
                    startActivity(HomepageActivity.class, buyerBundle);
                }
                break;

            case R.id.act_bid_confirm_service_task_linear:
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }

                // networkData is only set after the first query result arrives. A tap on the trace
                // row before then is ignored.
                if (networkData != null) {
                    // The trace dialog gets the buyer's flow list and the buyer's current status
                    // code.
                    mTaskTraceDialog.setData(networkData.getBuyerFlows(), networkData.getBuyerStatus());
                    mTaskTraceDialog.show();
                }
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void queryOwnQuoteDetailsServiceSuc(OwnQuoteDetailsServiceBean networkData) {
        // The field is assigned before the null check. A null result therefore clears the old
        // data, and later taps on the trace row or action buttons find nothing to use.
        this.networkData = networkData;

        if (networkData != null) {
            // Both helpers read the networkData field, not the parameter, so the assignment above
            // must come first.
            setDemandData();
            addActionBtn();
        } else {
            return;
        }

        // Runs only for a non-null result, after the null check above. The label
        // defaults to "已失效" whenever no flow entry's code matches the buyer status.
        String buyerStatus = networkData.getBuyerStatus();
        String buyerStatusStr = "已失效";
        List<TaskTraceBean> taskTrace = networkData.getBuyerFlows();
        if (taskTrace != null && taskTrace.size() > 0) {
            // The loop does not stop at a match, so when several entries share the buyer status
            // code the last one's label wins. For example, flows [code A label "x", code B label
            // "y"] with status B give "y".
            for (int i = 0, length = taskTrace.size(); i < length; i++) {
                TaskTraceBean taskTraceBean = taskTrace.get(i);
                if (taskTraceBean.getCode().equals(buyerStatus)) {
                    buyerStatusStr = taskTraceBean.getLabel();
                }
            }
        }
        act_bid_confirm_service_task_status.setText(buyerStatusStr);

        // When the quote has no top-level seller, the contract's seller is used. The header image
        // falls back to the default avatar drawable while it loads or when no URL is given.
        sellerBean = networkData.getSeller();
        if (sellerBean == null) {
            OwnQuoteDetailsServiceContrBean contrBean = networkData.getContr();
            sellerBean = contrBean.getSeller();
        }
        GlideUtil.loadImg(mContext, sellerBean.getHeadUrl(), act_bid_confirm_service_seller_img, R.mipmap.default_avatar);
        act_bid_confirm_service_seller_name.setText(sellerBean.getNickname());

        // Value and unit are joined with no separator, so a price "120" with unit "元/亩" shows as
        // "120元/亩". The quantity line works the same way.
        act_bid_confirm_service_quote.setText(networkData.getPrice() + networkData.getPriceUnit());
        act_bid_confirm_service_num.setText(networkData.getQuantity() + networkData.getQtyUnit());

        // Addresses are joined one per line, so ["A", "B"] becomes "A\nB". A null or empty list
        // shows "无".
        StringBuffer addressStr = new StringBuffer();
        List<YangAddrsBean> addrs = networkData.getAddrs();
        if (addrs == null || addrs.size() == 0) {
            addressStr.append("无");
        } else {
            for (int i = 0, length = addrs.size(); i < length; i++) {
                if (i != 0) {
                    addressStr.append("\n");
                }
                YangAddrsBean yangAddrsBean = addrs.get(i);
                addressStr.append(yangAddrsBean.getAddr());
            }
        }
        act_bid_confirm_service_address.setText(addressStr.toString());

        // A null text from getBidExtrasStr hides the attachment line completely instead of showing
        // an empty one.
        String bidExtrasStr = YangBidExtrasBean.getBidExtrasStr(networkData.getBidExtras());
        if (bidExtrasStr == null) {
            act_bid_confirm_service_attach.setVisibility(View.GONE);
        } else {
            act_bid_confirm_service_attach.setVisibility(View.VISIBLE);
            act_bid_confirm_service_attach.setText(bidExtrasStr);
        }

        String expln = networkData.getExpln();
        // A null or empty explanation is shown as the placeholder "无".
        if (StringUtils.isEmpty(expln)) {
            act_bid_confirm_service_explain.setText("无");
        } else {
            act_bid_confirm_service_explain.setText(expln);
        }

        YangMediaBean media = networkData.getMedia();
        if (media == null) {
            act_bid_confirm_service_play.setVisibility(View.GONE);
        } else {
            act_bid_confirm_service_play.setVisibility(View.VISIBLE);
            // The URL travels on the view's tag to onClick, which hands it to the player dialog.
            act_bid_confirm_service_play.setTag(media.getUrl());
        }

        OwnQuoteDetailsServiceContrBean contr = networkData.getContr();
        // Without a contract only the container is hidden, and the amount and status texts inside
        // keep whatever values they had before.
        if (contr == null) {
            act_bid_confirm_service_margin_linear.setVisibility(View.GONE);
        } else {
            act_bid_confirm_service_margin_linear.setVisibility(View.VISIBLE);
            act_bid_confirm_service_buyer_money.setText(contr.getDemandDpst());
            // Known deposit status codes become display labels. Any other code, including null, is
            // passed to setText as it is.
            String demandDpstStatus = contr.getDemandDpstStatus();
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
            act_bid_confirm_service_buyer_status.setText(demandDpstStatus);


            act_bid_confirm_service_seller_money.setText(contr.getBidDpst());
            // The seller's bid deposit status goes through the same code-to-label mapping as the
            // buyer's.
            String bidDpstStatus = contr.getBidDpstStatus();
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
            act_bid_confirm_service_seller_status.setText(bidDpstStatus);
        }
    }

    public void confirmBidDetailsServiceSuc(BidConfirmServiceBean bidConfirmServiceBean) {
    }

    @Override
    protected void onDestroy() {
        // The player dialog is released only if it was ever created. Unregistering here matches
        // the register call in onCreate.
        super.onDestroy();
        if (mPlayRecordDialog != null) {
            mPlayRecordDialog.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置需求数据
     */
    private void setDemandData() {
        // With no demand in the result, the demand title, time and address views keep their
        // earlier text.
        YangDemandBean demand = networkData.getDemand();
        if (demand != null) {
            // The title reads crop/service item/quantity plus unit. For example crop "x", item
            // "y", quantity "10" and unit "亩" give "x/y/10亩".
            act_bid_confirm_service_demand_title.setText(demand.getCrop() + "/" + demand.getServiceItem() + "/" + demand.getQuantity() + demand.getQtyUnit());
            // The planned date range is shown as "from ~ to".
            act_bid_confirm_service_demand_time.setText(demand.getPlanDateFrom() + " ~ " + demand.getPlanDateTo());

            StringBuffer addressStr = new StringBuffer();
            List<YangAddrsBean> addrs = demand.getAddrs();
            if (addrs == null || addrs.size() == 0) {
                addressStr.append("无");
            } else {
                for (int i = 0, length = addrs.size(); i < length; i++) {
                    if (i != 0) {
                        addressStr.append("\n");
                    }
                    YangAddrsBean yangAddrsBean = addrs.get(i);
                    addressStr.append(yangAddrsBean.getAddr());
                }
            }
            act_bid_confirm_service_demand_address.setText(addressStr.toString());
        }
    }

    /**
     * 设置操作按钮
     */
    private void addActionBtn() {
        // Clearing the buttons first keeps a refresh from stacking a second set of buttons on top
        // of the old ones.
        act_bid_confirm_service_bll.removeAllViews();

        String status = networkData.getStatus();
        String buyerStatus = networkData.getBuyerStatus();
        // Without a contract this stays null, so the pay-deposit button below cannot appear.
        String demandDpstStatus = null;
        OwnQuoteDetailsServiceContrBean contr = networkData.getContr();
        if (contr != null) {
            demandDpstStatus = contr.getDemandDpstStatus();
        }

        LogUtil.eSuper(new String[]{
                "status -> " + status,
                "buyerStatus -> " + buyerStatus,
                "demandDpstStatus -> " + demandDpstStatus
        });

        // Each rule is checked on its own, so several buttons can appear together. For example,
        // status AGREED with deposit WAIT_PAY adds the pay button and the cancel button.
        if ("WAIT_AGREE".equals(status)) {
            act_bid_confirm_service_bll.addBtnByTitle("同意报价");
        }

        if ("AGREED".equals(status) && ("WAIT_PAY".equals(demandDpstStatus) || "PAY_FAIL".equals(demandDpstStatus))) {
            act_bid_confirm_service_bll.addBtnByTitle("交保证金");
        }

        if ("EFFECTED".equals(status)) {
            act_bid_confirm_service_bll.addBtnByTitle("去验收");
        }

        // Cancel appears for an agreed quote, or when the buyer has paid the deposit and the quote
        // is not already canceled.
        if ("AGREED".equals(status) || ("PAYED_DPST".equals(buyerStatus) && !"CANCELED".equals(status))) {
            act_bid_confirm_service_bll.addBtnByTitle("取消合作");
        }

        // Evaluation needs both the quote status and the buyer status to be INSPECTED.
        if ("INSPECTED".equals(status) && "INSPECTED".equals(buyerStatus)) {
            act_bid_confirm_service_bll.addBtnByTitle("去评价");
        }

        // Delete appears for a canceled quote or once the buyer has evaluated.
        if ("CANCELED".equals(status) || "EVALED".equals(buyerStatus)) {
            act_bid_confirm_service_bll.addBtnByTitle("删除");
        }

        // Clicks are matched by button title, so each case label must be exactly the text passed
        // to addBtnByTitle above.
        act_bid_confirm_service_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                if (item != null) {
                    switch (item) {
                        case "同意报价":
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定同意该报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    // The user id and networkData are read when the user confirms,
                                    // not when the dialog is built, so they reflect the data at
                                    // that moment.
                                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                    mPresenter.agreedBidService(networkData.getId(), userId);
                                }
                            });
                            mOperationDialog.show();
                            break;

                        case "交保证金":
                            OwnQuoteDetailsServiceContrBean contrBean = networkData.getContr();
                            // This button is added only when demandDpstStatus came from a
                            // contract, so the contract was present when the buttons were built.
                            Bundle payBundle = OrderPayActivity.getBundle("pay_service_margin", networkData.getId(), contrBean.getDemandDpstCode(), contrBean.getDemandDpst());
                            startActivity(OrderPayActivity.class, payBundle);
                            break;

                        case "去验收":
                            // Both beans are rebuilt from networkData. If either comes back null,
                            // the inspection screen is not opened.
                            MyServiceAllBidRowsBean quoteData = getQuoteData();
                            OrderDetailsServiceBean demandData = getDemandData();
                            if (quoteData != null && demandData != null) {
                                Bundle acceptBundle = new Bundle();
                                acceptBundle.putParcelable("demand_data", demandData);
                                acceptBundle.putParcelable("quote_data", quoteData);
                                startActivity(CheckAcceptActivity.class, acceptBundle);
                            }
                            break;

                        case "取消合作":
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定取消合作？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                    mPresenter.cancelQuoteService(networkData.getId(), userId);
                                }
                            });
                            mOperationDialog.show();
                            break;

                        case "去评价":
                            // The evaluation screen gets the type "CUT_BID", this quote's id and
                            // the role "BUYER".
                            Bundle dataBundle = PublishEvaluateActivity.getDataBundle("CUT_BID", networkData.getId(), "BUYER");
                            startActivity(PublishEvaluateActivity.class, dataBundle);
                            break;

                        case "删除":
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定删除？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                    mPresenter.deleteQuoteService(networkData.getId(), userId);
                                }
                            });
                            mOperationDialog.show();
                            break;
                    }
                }
            }
        });
    }

    /**
     * 获取报价数据
     */
    public MyServiceAllBidRowsBean getQuoteData() {
        // Flattens the quote and its contract into one row bean for the inspection screen. It
        // returns null when there is no result or no contract.
        MyServiceAllBidRowsBean bean = new MyServiceAllBidRowsBean();

        if (networkData == null) {
            return null;
        }

        OwnQuoteDetailsServiceContrBean contr = networkData.getContr();
        if (contr == null) {
            return null;
        }

        // Uses the same seller fallback as the header: the top-level seller first, then the
        // contract's seller.
        YangSellerBean sellerBean2 = networkData.getSeller();
        if (sellerBean2 == null) {
            OwnQuoteDetailsServiceContrBean contrBean = networkData.getContr();
            sellerBean2 = contrBean.getSeller();
        }

        bean.setId(networkData.getId());
        bean.setCode(networkData.getCode());
        bean.setOpenMode(networkData.getOpenMode());
        bean.setQuantity(networkData.getQuantity());
        bean.setQtyUnit(networkData.getQtyUnit());
        bean.setPrice(networkData.getPrice());
        bean.setPriceUnit(networkData.getPriceUnit());
        bean.setExpln(networkData.getExpln());
        bean.setBuyerEvaled(networkData.getBuyerEvaled());
        bean.setSellerEvaled(networkData.getSellerEvaled());
        bean.setBuyerStatus(networkData.getBuyerStatus());
        bean.setSellerStatus(networkData.getSellerStatus());
        bean.setSeller(sellerBean2);
        bean.setCreateTime(networkData.getCreateTime());
        bean.setUpdateTime(networkData.getUpdateTime());
        bean.setStatus(networkData.getStatus());
        bean.setMedia(networkData.getMedia());
        bean.setBidExtras(networkData.getBidExtras());
        bean.setAddrs(networkData.getAddrs());
        bean.setBuyerFlows(networkData.getBuyerFlows());
        bean.setSellerFlows(networkData.getSellerFlows());
        bean.setDemandDpst(contr.getDemandDpst());
        bean.setDemandDpstCode(contr.getDemandDpstCode());
        bean.setDemandDpstStatus(contr.getDemandDpstStatus());
        bean.setBidDpst(contr.getBidDpst());
        bean.setBidDpstCode(contr.getBidDpstCode());
        bean.setBidDpstStatus(contr.getBidDpstStatus());

        return bean;
    }

    /**
     * 获取需求数据
     */
    private OrderDetailsServiceBean getDemandData() {
        // Copies the demand part of the result into a details bean. It returns null when there is
        // no result or no demand.
        OrderDetailsServiceBean bean = new OrderDetailsServiceBean();

        if (networkData == null) {
            return null;
        }

        YangDemandBean demand = networkData.getDemand();
        if (demand == null) {
            return null;
        }

        bean.setId(demand.getId());
        bean.setCode(demand.getCode());
        bean.setMode(demand.getMode());
        bean.setOpenMode(demand.getOpenMode());
        bean.setServiceType(demand.getServiceType());
        bean.setServiceItem(demand.getServiceItem());
        bean.setCrop(demand.getCrop());
        bean.setVariety(demand.getVariety());
        bean.setQuantity(demand.getQuantity());
        bean.setQtyUnit(demand.getQtyUnit());
        bean.setPlanDateFrom(demand.getPlanDateFrom());
        bean.setPlanDateTo(demand.getPlanDateTo());
        bean.setExpln(demand.getExpln());
        bean.setPubFee(demand.getPubFee());
        bean.setIsLimit(demand.getIsLimit());
        bean.setBidLimit(demand.getBidLimit());
        bean.setBidNum(demand.getBidNum());
        bean.setExpire(demand.getExpire());
        bean.setCreateTime(demand.getCreateTime());
        bean.setUpdateTime(demand.getUpdateTime());
        bean.setStatus(demand.getStatus());
        bean.setMedia(demand.getMedia());
        bean.setLimitDays(demand.getLimitDays());
        bean.setMemberStr(demand.getMemberStr());
        bean.setAddrStr(demand.getAddrStr());
        bean.setMembers(demand.getMembers());
        bean.setAddrs(demand.getAddrs());
        bean.setBuyer(demand.getBuyer());

        return bean;
    }

    @Override
    public void agreedBidServiceSuc(AgreedBidServiceBean agreedBidServiceBean) {
        // This activity also subscribes to CommonEvent, so this post makes it reload the quote
        // through onCommonEvent as well.
        EventBus.getDefault().post(new CommonEvent("SERVICE_AGREE_BID"));
        AgreedBidServiceBean.ContrBean contrBean = agreedBidServiceBean.getContr();
        if (contrBean != null) {
            // The prompt puts the contract's demand deposit amount in front of "元", so an amount
            // of 200 reads "...200元？".
            PromptDialog promptDialog = new PromptDialog(mContext, "立即前往支付保证金" + contrBean.getDemandDpst() + "元？");
            promptDialog.setTitle("温馨提示");
            promptDialog.setBtnText("再看看", "去支付");
            promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    // The payment bundle uses the bid id from the agree response's contract, not
                    // networkData's id.
                    Bundle payBundle = OrderPayActivity.getBundle("pay_service_margin", contrBean.getBidId(), contrBean.getDemandDpstCode(), contrBean.getDemandDpst());
                    startActivity(OrderPayActivity.class, payBundle);
                }
            });
            promptDialog.show();
        }

        // Posted whether or not the response had a contract.
        EventBus.getDefault().post(new ViewPagerEvent(1));
    }

    @Override
    public void cancelQuoteServiceSuc() {
        // The posted event also reaches this activity, which then queries the quote again.
        showShortToast("取消成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
    }

    @Override
    public void deleteQuoteServiceSuc() {
        // Confirms the delete with a toast, notifies other listeners, then closes this screen with
        // the activity's exit animation.
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so events are received
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only the service-margin payment flag triggers a reload here. ThreadMode.MAIN delivers
        // the event on the main thread, so the view updates that follow are allowed.
        if ("pay_service_margin".equals(event.getFlag())) {
            //支付服务招标保证金完成
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Each of these four flags triggers a fresh query. Any other flag is ignored.
        if ("SUC_PUBLISH_EVALUATE".equals(event.getFlag())) {
            //评价成功
            requestData();
        } else if ("CANCEL_OR_DELETE_QUOTE".equals(event.getFlag())) {
            //取消或删除操作
            requestData();
        } else if ("SUC_CHECK_AND_ACCEPT".equals(event.getFlag())) {
            //验收操作
            requestData();
        } else if ("SERVICE_AGREE_BID".equals(event.getFlag())) {
            //同意投标刷新
            requestData();
        }
    }
}
