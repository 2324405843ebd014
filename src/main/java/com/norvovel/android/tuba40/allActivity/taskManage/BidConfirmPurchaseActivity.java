/*
 * Shows the buyer's side of one purchase bid and drives the actions the buyer can take on it. The
 * bid id comes from the launching or new intent and goes to the presenter. The presenter's success
 * callback stores the detail bean in networkData, fills the goods, seller, price list, totals,
 * terms and deposit views, and rebuilds the action buttons from the status strings. Button taps
 * open other screens with bundles built from networkData, or ask the presenter to cancel or delete
 * after a confirm dialog. EventBus events from the payment, contract, signature and evaluation
 * flows re-request the details, so the screen reloads after those flows finish.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckContractActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.BidConfirmPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseContrBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OwnQuoteDetailsPurchaseMatDemandBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ViewPagerEvent;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 也就是采购招标的买家报价
 */

public class BidConfirmPurchaseActivity extends BaseActivity<BidConfirmPurchasePresenter> implements BidConfirmPurchaseView {

    /**
     * Key for the bid id in this screen's incoming extras, and also in the bundles it builds for
     * the contract and signature screens.
     */
    public static final String BID_ID = "bid_id";

    /**
     * Bid id from the latest intent that carried extras; while it is null, requestData sends
     * nothing and a tap on the contract link does nothing.
     */
    private String bidId;

    @BindView(R.id.act_bid_confirm_purchase_task_status)
    TextView act_bid_confirm_purchase_task_status;
    @BindView(R.id.act_bid_confirm_purchase_seller_img)
    ImageView act_bid_confirm_purchase_seller_img;
    @BindView(R.id.act_bid_confirm_purchase_seller_name)
    TextView act_bid_confirm_purchase_seller_name;

    //商品信息
    @BindView(R.id.act_bid_confirm_purchase_demand_title)
    TextView act_bid_confirm_purchase_demand_title;
    @BindView(R.id.act_bid_confirm_purchase_demand_pay_method)
    TextView act_bid_confirm_purchase_demand_pay_method;
    @BindView(R.id.act_bid_confirm_purchase_demand_time)
    TextView act_bid_confirm_purchase_demand_time;
    @BindView(R.id.act_bid_confirm_purchase_demand_address)
    TextView act_bid_confirm_purchase_demand_address;

    /**
     * mLvList is the list the adapter was built over, so reloads clear and refill this same
     * instance and then notify the adapter, rather than swapping in a new list.
     */
    private CommonAdapter<YangBidPricesBean> mLvAdapter;
    private List<YangBidPricesBean> mLvList;
    @BindView(R.id.act_bid_confirm_purchase_lv)
    ListView act_bid_confirm_purchase_lv;

    //数量,单位,总计
    @BindView(R.id.act_bid_confirm_purchase_quantity)
    TextView act_bid_confirm_purchase_quantity;
    @BindView(R.id.act_bid_confirm_purchase_unit)
    TextView act_bid_confirm_purchase_unit;
    @BindView(R.id.act_bid_confirm_purchase_total)
    TextView act_bid_confirm_purchase_total;
    //合作条款
    @BindView(R.id.act_bid_confirm_purchase_terms)
    TextView act_bid_confirm_purchase_terms;
    //买家保证金,和状态
    @BindView(R.id.act_bid_confirm_purchase_buyer_money)
    TextView act_bid_confirm_purchase_buyer_money;
    @BindView(R.id.act_bid_confirm_purchase_buyer_status)
    TextView act_bid_confirm_purchase_buyer_status;
    //卖家保证金和状态
    @BindView(R.id.act_bid_confirm_purchase_seller_status)
    TextView act_bid_confirm_purchase_seller_status;
    @BindView(R.id.act_bid_confirm_purchase_seller_money)
    TextView act_bid_confirm_purchase_seller_money;

    /**
     * Holds the action buttons; addActionBtn empties and refills it on every successful load.
     */
    @BindView(R.id.act_bid_confirm_purchase_bll)
    BtnLinearLayout act_bid_confirm_purchase_bll;

    //查看合约
    @BindView(R.id.act_bid_confirm_purchase_check_contract)
    TextView act_bid_confirm_purchase_check_contract;

    /**
     * Seller shown in the header row, taken from the detail bean or, when that is null, from its
     * contract; it stays null until the first response, and the seller-row tap checks for that.
     */
    private YangSellerBean sellerBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_bid_confirm_purchase;
    }

    @Override
    public void initPresenter() {
        mPresenter = new BidConfirmPurchasePresenter(this);
    }

    @Override
    public void initView() {

        setTitle();
        tv_title.setText("招标确认(采购)");

        // Without extras the bundle is null and bidId stays null, so no request is made.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bidId = bundle.getString(BID_ID);
        }
        requestData();
        // Creates mLvList and the adapter that the success callback later fills.
        initListView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance gets the new bid id here and reloads; an intent without extras keeps
        // the bid already shown.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            bidId = bundle.getString(BID_ID);
            requestData();
        }
        super.onNewIntent(intent);
    }

    /**
     * Every reload path (first start, new intent and the event handlers) goes through this guard,
     * so none of them sends a request without an id.
     */
    private void requestData() {
        if (bidId != null) {
            mPresenter.queryOwnQuoteDetailsPurchase(bidId);
        }
    }

    /**
     * Created on the first task-row tap and then reused; setData runs before each show so the
     * dialog reflects the latest networkData.
     */
    private TaskTraceDialog mTaskTraceDialog;

    @OnClick({R.id.act_bid_confirm_purchase_task_linear, R.id.act_bid_confirm_purchase_check_contract,
            R.id.act_bid_confirm_purchase_seller_linear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bid_confirm_purchase_task_linear:
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }
                // networkData is null until the first response arrives, so a tap on the task row
                // before then is ignored.
                if (networkData != null) {
                    mTaskTraceDialog.setData(networkData.getBuyerFlows(), networkData.getBuyerStatus());
                    mTaskTraceDialog.show();
                }
                break;
            case R.id.act_bid_confirm_purchase_check_contract:
                // Only the bid id is passed; the contract screen loads the rest itself.
                if (bidId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString(BID_ID, bidId);
                    startActivity(CheckContractActivity.class, bundle);
                }
                break;
            case R.id.act_bid_confirm_purchase_seller_linear:
                if (sellerBean != null) {
                    // Opens the seller's home page with id, avatar URL, nickname and station flag
                    // from sellerBean.
                    startActivity(HomepageActivity.class, HomepageActivity.getBundle(sellerBean.getId(),
                            sellerBean.getHeadUrl(), sellerBean.getNickname(), sellerBean.getIsStation()));
                }
                break;
        }
    }

    private void initListView() {
        mLvList = new ArrayList<>();
        // Each row shows brand, component, the price joined to the spec as price + "元/" + spec
        // (price 120 and spec 袋 give "120元/袋"), and the quantity.
        mLvAdapter = new CommonAdapter<YangBidPricesBean>(mContext, mLvList, R.layout.act_bid_confirm_purchase_item) {
            @Override
            public void convert(ViewHolder holder, YangBidPricesBean yangBidPricesBean) {
                holder.setText(R.id.act_bid_confirm_purchase_item_brand, yangBidPricesBean.getBrand());
                holder.setText(R.id.act_bid_confirm_purchase_item_component, yangBidPricesBean.getComponent());
                holder.setText(R.id.act_bid_confirm_purchase_item_price, yangBidPricesBean.getPrice() + "元/" + yangBidPricesBean.getSpec());
                holder.setText(R.id.act_bid_confirm_purchase_item_quantity, yangBidPricesBean.getQuantity());
            }
        };
        act_bid_confirm_purchase_lv.setAdapter(mLvAdapter);
    }

    @Override
    public void showLoading(String tag) {
        startProgressDialog(tag);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    public void confirmBidDetailsPurchaseSuc(BidConfirmPurchaseBean bean) {

    }

    /**
     * Latest detail bean from the presenter; the click handlers, the button listener and the event
     * handler all read it. It is null before the first response and after a null response.
     */
    private OwnQuoteDetailsPurchaseBean networkData;

    //拉取详情
    @Override
    public void queryOwnQuoteDetailsPurchaseSuc(OwnQuoteDetailsPurchaseBean bean) {
        // Assigned before the null check, so a null response also clears the earlier bean and
        // later task-row taps are ignored.
        networkData = bean;

        if (networkData != null) {
            // Both helpers read networkData, so they must run after the assignment above.
            setDemandData();
            addActionBtn();
        } else {
            return;
        }

        // Runs only for a non-null result, after the null check above; contrBean is dereferenced
        // directly.
        OwnQuoteDetailsPurchaseContrBean contrBean = networkData.getContr();
        String buyerStatus = networkData.getBuyerStatus();
        // Label shown when the trace list is null or empty, or when no entry's code equals
        // buyerStatus.
        String taskStatus = "已失效";
        List<TaskTraceBean> taskTraces = networkData.getBuyerFlows();
        if (taskTraces != null && taskTraces.size() > 0) {
            // The loop does not stop at a match, so when several entries share the buyer status
            // code the last one's label wins; codes [A, B, B] with buyerStatus B show the third
            // label.
            for (int i = 0; i < taskTraces.size(); i++) {
                TaskTraceBean traceBean = taskTraces.get(i);
                if (traceBean.getCode().equals(buyerStatus)) {
                    taskStatus = traceBean.getLabel();
                }
            }
        }
        act_bid_confirm_purchase_task_status.setText(taskStatus);
        sellerBean = networkData.getSeller();
        // Falls back to the seller attached to the contract when the bean has no top-level seller.
        if (sellerBean == null) {
            sellerBean = networkData.getContr().getSeller();
        }
        GlideUtil.loadImg(mContext, sellerBean.getHeadUrl(), act_bid_confirm_purchase_seller_img, R.mipmap.default_avatar);
        act_bid_confirm_purchase_seller_name.setText(sellerBean.getNickname());
        // Clear and addAll on the adapter's own list, then notify, so the rows match the
        // contract's bid prices from this response.
        mLvList.clear();
        mLvList.addAll(contrBean.getBidPrices());
        mLvAdapter.notifyDataSetChanged();
        act_bid_confirm_purchase_quantity.setText(contrBean.getTotalQty());
        act_bid_confirm_purchase_unit.setText(contrBean.getQtyUnit());
        act_bid_confirm_purchase_total.setText(StringUtils.getDoublePrecision(contrBean.getTotalAmount(), "0.00"));

        String terms = null;
        if (contrBean != null) {
            terms = contrBean.getAddl();
        }
        // Missing or empty additional terms are shown as "无".
        if (StringUtils.isEmpty(terms)) {
            terms = "无";
        }
        act_bid_confirm_purchase_terms.setText(terms);
        act_bid_confirm_purchase_buyer_money.setText(contrBean.getDemandDpst());
        // Server deposit codes map to Chinese labels here; a code not in this chain, or null, is
        // passed to setText unchanged. The seller deposit below uses the same mapping.
        String demandDpstStatus = contrBean.getDemandDpstStatus();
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
        act_bid_confirm_purchase_buyer_status.setText(demandDpstStatus);
        act_bid_confirm_purchase_seller_money.setText(contrBean.getBidDpst());
        // Same code-to-label chain as for the buyer deposit, applied to the seller's deposit
        // status.
        String bidDpstStatus = contrBean.getBidDpstStatus();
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
        act_bid_confirm_purchase_seller_status.setText(bidDpstStatus);
        if (contrBean != null) {
            // The contract link shows only for the installment mode "MANY_TIMES"; any other mode,
            // or no contract, hides it.
            if ("MANY_TIMES".equals(contrBean.getPayMode())) {
                act_bid_confirm_purchase_check_contract.setVisibility(View.VISIBLE);
            } else {
                act_bid_confirm_purchase_check_contract.setVisibility(View.GONE);
            }
        } else {
            act_bid_confirm_purchase_check_contract.setVisibility(View.GONE);
        }

    }

    private void setDemandData() {
        // When the bean has no demand part, the goods views are left as they were, from the layout
        // or an earlier load.
        OwnQuoteDetailsPurchaseMatDemandBean demandBean = networkData.getMatDemand();
        if (demandBean != null) {
            String category = demandBean.getCategory();
            // FERTILIZER and PESTICIDES get Chinese labels; any other category code is shown as it
            // came.
            if ("FERTILIZER".equals(category)) {
                category = "化肥";
            } else if ("PESTICIDES".equals(category)) {
                category = "农药";
            }
            // Category, name and quantity are joined by slashes with the unit added straight after
            // the quantity, e.g. 化肥/尿素/10吨.
            act_bid_confirm_purchase_demand_title.setText(category + "/" + demandBean.getName() + "/" + demandBean.getQuantity() +
                    demandBean.getQtyUnit());
            String payMode = demandBean.getPayMode();
            // REACH_PAY and MANY_TIMES get labels; other pay modes are shown raw.
            if ("REACH_PAY".equals(payMode)) {
                payMode = "货到付清";
            } else if ("MANY_TIMES".equals(payMode)) {
                payMode = "分期付款";
            }
            act_bid_confirm_purchase_demand_pay_method.setText(payMode);

            String from = demandBean.getDeliverDateFrom();
            String to = demandBean.getDeliverDateTo();
            // Both ends empty shows "无"; otherwise only the missing end is replaced, so a start
            // with no end shows "<start> ~ 无".
            if (StringUtils.isEmpty(from) && StringUtils.isEmpty(to)) {
                act_bid_confirm_purchase_demand_time.setText("无");
            } else {
                StringBuffer sbTime = new StringBuffer();
                sbTime.append(StringUtils.isEmpty(from) ? "无" : from)
                        .append(" ~ ")
                        .append(StringUtils.isEmpty(to) ? "无" : to);
                act_bid_confirm_purchase_demand_time.setText(sbTime.toString());
            }
            act_bid_confirm_purchase_demand_address.setText(demandBean.getAddr());
        }

    }

    //添加动作按钮
    private void addActionBtn() {
        // Clearing first keeps buttons from an earlier load from piling up when the data is
        // reloaded.
        act_bid_confirm_purchase_bll.removeAllViews();
        String status = networkData.getStatus();
        String buyerStatus = networkData.getBuyerStatus();
        String sellerStatus = networkData.getSellerStatus();
        OwnQuoteDetailsPurchaseContrBean contrBean = networkData.getContr();
        String demandDpstStatus = null;
        if (contrBean != null) {
            demandDpstStatus = contrBean.getDemandDpstStatus();
        }

        // Logs the three statuses that decide which buttons appear.
        LogUtil.eSuper(new String[]{"status -> " + status, "buyerStatus -> " + buyerStatus, "demandDpstStatus -> " + demandDpstStatus});

        // Each predicate is checked on its own, so several buttons can be added together; they are
        // added in the order of these checks.
        if (showAgreeBtn(status, buyerStatus)) {
            //同意
            act_bid_confirm_purchase_bll.addBtnByTitle("同意");
        }
        // The title depends on the contract's pay mode: "选择报价" for REACH_PAY, "签订合约" for
        // MANY_TIMES, and no button for any other mode.
        if (showSelectPriceBtn(status, buyerStatus)) {
            String payMode = contrBean.getPayMode();
            if ("REACH_PAY".equals(payMode)) {
                //选择报价
                act_bid_confirm_purchase_bll.addBtnByTitle("选择报价");
            } else if ("MANY_TIMES".equals(payMode)) {
                act_bid_confirm_purchase_bll.addBtnByTitle("签订合约");
            }
        }

        // When all three statuses are AGREED, the change button is "修改报价" for REACH_PAY or "修改合约"
        // for MANY_TIMES; with no contract, neither is added.
        if (showUpdateContract(status, buyerStatus, sellerStatus)) {
            OwnQuoteDetailsPurchaseContrBean purchaseContrBean = networkData.getContr();
            if (purchaseContrBean != null) {
                if ("REACH_PAY".equals(purchaseContrBean.getPayMode())) {
                    //修改报价
                    act_bid_confirm_purchase_bll.addBtnByTitle("修改报价");
                } else if ("MANY_TIMES".equals(purchaseContrBean.getPayMode())) {
                    //修改合约
                    act_bid_confirm_purchase_bll.addBtnByTitle("修改合约");
                }
            }
        }

        // The deposit and signature buttons depend on contract fields, so with no contract neither
        // is added.
        if (contrBean != null) {
            if (showPayMarginBtn(status, contrBean.getDemandDpstStatus())) {
                //交付保证金
                act_bid_confirm_purchase_bll.addBtnByTitle("交保证金");
            }
            if (showSignBnt(status, buyerStatus, contrBean.getPayMode())) {
                //签字
                act_bid_confirm_purchase_bll.addBtnByTitle("签字");
            }

        }

        if (showCancelBtn(status, buyerStatus)) {
            //取消合作,
            act_bid_confirm_purchase_bll.addBtnByTitle("取消合作");
        }
        if (showEvaluateBtn(status, buyerStatus)) {
            //去评价
            act_bid_confirm_purchase_bll.addBtnByTitle("去评价");
        }
        if (showDeleteBtn(status, buyerStatus)) {
            //删除
            act_bid_confirm_purchase_bll.addBtnByTitle("删除");
        }
        // The listener is replaced on each rebuild and dispatches on the button title, so each
        // case string must match the title passed to addBtnByTitle exactly; a null title is
        // ignored.
        act_bid_confirm_purchase_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String resText) {
                if (resText == null) {
                    return;
                }
                switch (resText) {
                    case "同意":

                        break;
                    case "选择报价":

                        break;
                    case "修改报价":
                        // Opens the quote screen in "update_bid" mode with the contract's bid id,
                        // contract id and deposit code; nothing happens when there is no contract.
                        OwnQuoteDetailsPurchaseContrBean purchaseContrBean = networkData.getContr();
                        if (purchaseContrBean != null) {
                            Bundle bundle = SelectQuotePriceActivity.getBundle("update_bid",
                                    purchaseContrBean.getBidId(), purchaseContrBean.getId(), purchaseContrBean.getDemandDpstCode());
                            startActivity(SelectQuotePriceActivity.class, bundle);
                        }
                        break;
                    case "签订合约":

                        break;
                    case "修改合约":
                        // Opens the contract screen in "is_change" mode; a successful edit is
                        // expected back as SUC_UPDATE_CONTRACT_CONTENT, which reloads this screen.
                        OwnQuoteDetailsPurchaseContrBean purchaseContrBeanNew = networkData.getContr();
                        if (purchaseContrBeanNew != null) {
                            Bundle bundle = SignContractActivity.getBundle("is_change",
                                    purchaseContrBeanNew.getBidId(), purchaseContrBeanNew.getDemandDpstCode());
                            startActivity(SignContractActivity.class, bundle);
                        }
                        break;
                    case "交保证金":
                        // Starts payment under the flag "pay_purchase_margin", the same flag
                        // onOrderPayEvent matches to reload after payment, passing the contract
                        // id, deposit code and deposit amount.
                        OwnQuoteDetailsPurchaseContrBean purchaseContrBeanPay = networkData.getContr();
                        Bundle payBundle = OrderPayActivity.getBundle("pay_purchase_margin",
                                purchaseContrBeanPay.getId(), purchaseContrBeanPay.getDemandDpstCode(),
                                purchaseContrBeanPay.getDemandDpst());
                        startActivity(OrderPayActivity.class, payBundle);
                        break;
                    case "签字":
                        Bundle contractBundle = new Bundle();
                        // Passes the detail bean's id under BID_ID rather than the bidId field.
                        contractBundle.putString(BID_ID, networkData.getId());
                        startActivity(SignatureActivity.class, contractBundle);
                        break;
                    case "取消合作":
                        // A new dialog is built on each tap; on confirm the current user's id is
                        // read and the presenter is asked to cancel, with the result arriving in
                        // cancelQuotePurchaseSuc.
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定取消合作？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.cancelQuotePurchase(networkData.getId(), userId);
                            }
                        });
                        mOperationDialog.show();
                        break;
                    case "去评价":
                        // Opens evaluation with type MAT_BID, the bid's id and the BUYER role;
                        // SUC_PUBLISH_EVALUATE later triggers a reload.
                        Bundle evaluationBundle = PublishEvaluateActivity.getDataBundle("MAT_BID", networkData.getId(), "BUYER");
                        startActivity(PublishEvaluateActivity.class, evaluationBundle);
                        break;
                    case "删除":
                        mOperationDialog = null;
                        // Same confirm pattern as cancel; on success deleteQuotePurchaseSuc closes
                        // this screen.
                        mOperationDialog = new PromptDialog(mContext, "确定删除？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                mPresenter.deleteQuotePurchase(networkData.getId(), userId);
                            }
                        });
                        mOperationDialog.show();
                        break;
                }

            }
        });

    }

    /**
     * Each predicate calls equals on the literal, so a null status gives false instead of
     * throwing; here both statuses must be WAIT_AGREE.
     */
    private boolean showAgreeBtn(String majorStatus, String buyerStatus) {
        boolean result = false;

        if ("WAIT_AGREE".equals(majorStatus) && "WAIT_AGREE".equals(buyerStatus)) {
            result = true;
        }

        return result;
    }

    private boolean showSelectPriceBtn(String majorStatus, String buyerStatus) {
        boolean result = false;
        // True only for overall WAIT_AGREE with the buyer at PRE_AGREE.
        if ("WAIT_AGREE".equals(majorStatus) && "PRE_AGREE".equals(buyerStatus)) {
            result = true;
        }

        return result;
    }

    private boolean showUpdateContract(String majorStatus, String buyerStatus, String sellerStatus) {
        boolean result = false;
        // All three of overall, buyer and seller status must be AGREED.
        if ("AGREED".equals(majorStatus) && "AGREED".equals(buyerStatus)
                && "AGREED".equals(sellerStatus)) {
            result = true;
        }
        return result;
    }

    private boolean showPayMarginBtn(String majorStatus, String demandDpstStatus) {
        boolean result = false;
        // Needs overall AGREED with the buyer deposit waiting or failed: AGREED with PAY_FAIL
        // gives true, while AGREED with PAY_SUCC gives false.
        if ("AGREED".equals(majorStatus)) {
            if ("WAIT_PAY".equals(demandDpstStatus) || "PAY_FAIL".equals(demandDpstStatus)) {
                result = true;
            }
        }
        return result;
    }

    private boolean showSignBnt(String majorStatus, String buyerStatus, String payMode) {
        boolean result = false;
        // Needs overall AGREED, buyer PAYED_DPST and the MANY_TIMES pay mode; any other mode gives
        // false.
        if ("AGREED".equals(majorStatus) && "PAYED_DPST".equals(buyerStatus)) {
            //分期付款才能签字
            if ("MANY_TIMES".equals(payMode)) {
                result = true;
            }
        }
        return result;
    }

    //取消合作的权限
    private boolean showCancelBtn(String majorStatus, String buyerStatus) {
        boolean result = false;
        // CANCELED is checked first and overrides the rest: CANCELED with buyer SIGNED gives
        // false, while WAIT_AGREE with buyer SIGNED gives true.
        if ("CANCELED".equals(majorStatus)) {
            return false;
        }
        if ("AGREED".equals(majorStatus)
                || "PAYED_DPST".equals(buyerStatus)
                || "SIGNED".equals(buyerStatus)) {
            result = true;
        }

        return result;
    }

    private boolean showEvaluateBtn(String majorStatus, String buyerStatus) {
        boolean result = false;
        if ("SETTLED".equals(majorStatus) && "SETTLED".equals(buyerStatus)) {
            result = true;
        }
        return result;
    }

    private boolean showDeleteBtn(String majorStauts, String buyerStatus) {
        boolean result = false;
        // Any one condition is enough: overall CANCELED or EXPIRED, or buyer EVALED.
        if ("CANCELED".equals(majorStauts) || "EXPIRED".equals(majorStauts)
                || "EVALED".equals(buyerStatus)) {
            result = true;
        }

        return result;
    }

    @Override
    public void cancelQuotePurchaseSuc() {
        showShortToast("取消成功");
        // This activity also subscribes to CANCEL_OR_DELETE_QUOTE, so the post reloads this screen
        // as well as telling other subscribers.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
    }

    @Override
    public void deleteQuotePurchaseSuc() {
        showShortToast("删除成功");
        // The event is posted before finish, so subscribers hear of the deletion even though this
        // screen closes.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
        finish();
        fininshActivityAnim();
    }

    private PromptDialog mOperationDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the handlers below receive events only while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent) {
        // Only the margin payment started from this screen triggers a reload; other payment flags
        // are ignored.
        if ("pay_purchase_margin".equals(orderPayEvent.getFlag())) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        // Contract edits, cancel or delete, signing and published evaluations each re-request the
        // details.
        if ("SUC_UPDATE_CONTRACT_CONTENT".equals(commonEvent.getFlag())) {
            requestData();
        } else if ("CANCEL_OR_DELETE_QUOTE".equals(commonEvent.getFlag())) {
            requestData();
        } else if ("SIGNATURE_SUC".equals(commonEvent.getFlag())) {
            requestData();
            // The seller status is read from networkData as it stands when the event arrives; when
            // it is SIGNED, a ViewPagerEvent with 2 is posted.
            if ("SIGNED".equals(networkData.getSellerStatus())) {
                EventBus.getDefault().post(new ViewPagerEvent(2));
            }
        } else if ("SUC_PUBLISH_EVALUATE".equals(commonEvent.getFlag())) {
            requestData();
        }
    }
}
