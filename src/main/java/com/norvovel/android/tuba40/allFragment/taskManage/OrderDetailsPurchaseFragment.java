/*
 * Shows the bids made against one purchase demand, reloading the list from one of four server
 * queries picked by the flag argument. initView reads the arguments and runs the first load. Later
 * loads come from presenter success callbacks, EventBus events and repeat visibility. Each row's
 * holder builds its action buttons from the bid's status, buyerStatus, sellerStatus and contract
 * fields, and sends each button either to another screen or to a presenter call behind a confirm
 * dialog. The fields currentBidId and currentSellerStatus carry the clicked row's values across to
 * the later dialog confirm or event.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmPurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.LookQuoteListActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.PublishEvaluateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SelectQuotePriceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SignContractActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SignatureActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.UploadIDCardActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidContrBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyPurchaseAllBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangBidPricesBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ViewPagerEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks that OrderDetailsPurchaseFragmentPresenter calls once its requests
 * finish, so each request and its result callback run through the presenter made in initPresenter.
 */
public class OrderDetailsPurchaseFragment extends BaseFragment<OrderDetailsPurchaseFragmentPresenter> implements
        OrderDetailsPurchaseFragmentView {

    /**
     * Bundle keys that getInstance writes and initView reads back. A key changed in one place and
     * not the other leaves that argument null.
     */
    public static final String BID_DETAILS = "BID_DETAILS";

    public static final String FLAG = "flag";

    public static final String DEMAND_ID = "demand_id";

    /**
     * Placeholder that isShowEmptyLayout shows in place of the list whenever the adapter holds no
     * rows.
     */
    @BindView(R.id.frg_order_details_empty)
    NestedScrollView frg_order_details_empty;

    @BindView(R.id.frg_order_details_rv)
    RecyclerView frg_order_details_rv;

    /**
     * Replaced by a new dialog for every cancel, delete or agree confirmation, so its confirm
     * listener always belongs to the latest action.
     */
    private PromptDialog mOperationDialog;

    /**
     * Built on first need and then reused, because its text and target never change.
     */
    private PromptDialog mIdCardDialog;

    /**
     * Built once and refilled with the clicked row's flows and buyer status before each show.
     */
    private TaskTraceDialog mTaskTraceDialog;

    private MyAdapter myAdapter;

    /**
     * Id of the bid whose action waits on a confirm dialog. It is set on click and read inside the
     * confirm listener, so with several rows the last row clicked wins.
     */
    private String currentBidId;

    /**
     * Counts how many times the fragment became visible to the user; setUserVisibleHint reloads
     * only from the second time on.
     */
    private int showNum = 0;

    /**
     * Picks the query in requestData; only WAIT_AGREE, AGREED, EFFECTED and INVALID lead to a
     * request.
     */
    private String flag;

    private String demandId;

    /**
     * Seller status of the row whose signing was last started. onCommonEvent reads it when the
     * signature result event arrives.
     */
    private String currentSellerStatus;

    /**
     * Packs the flag, the demand id and the parcelable bid details into the arguments that
     * initView unpacks.
     */
    public static OrderDetailsPurchaseFragment getInstance(String flag, String demadId, OrderDetailsPurchaseBean
            bidDetails) {
        OrderDetailsPurchaseFragment frg = new OrderDetailsPurchaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(OrderDetailsPurchaseFragment.FLAG, flag);
        bundle.putString(OrderDetailsPurchaseFragment.DEMAND_ID, demadId);
        bundle.putParcelable(OrderDetailsPurchaseFragment.BID_DETAILS, bidDetails);
        frg.setArguments(bundle);
        return frg;
    }

    /**
     * Demand-level details from the arguments; clickAgree reads its payMode rather than the row's
     * own contract.
     */
    private OrderDetailsPurchaseBean bidDetails;

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPurchaseFragmentPresenter(this);
    }

    /**
     * Reads the arguments before building the list and requesting data, because requestData needs
     * flag and demandId. It relies on the arguments bundle having been set, as getInstance does.
     */
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        flag = bundle.getString(FLAG);
        demandId = bundle.getString(DEMAND_ID);
        bidDetails = bundle.getParcelable(BID_DETAILS);
        initRecyclerView();
        requestData();
    }

    /**
     * Maps flag to a server path and sends it with demandId. The literal-first equals calls keep a
     * null flag harmless: an unknown or null flag sends no request, and the list keeps whatever it
     * already shows.
     */
    private void requestData(){
        if ("WAIT_AGREE".equals(flag)) {
            mPresenter.purchaseQuote("mat/bid/queryWaitAgreeBidsOfDemand", demandId);
        } else if ("AGREED".equals(flag)) {
            mPresenter.purchaseQuote("mat/bid/queryAgreedBidsOfDemand", demandId);
        }else if ("EFFECTED".equals(flag)) {
            mPresenter.purchaseQuote("mat/bid/queryEffectedBidsOfDemand", demandId);
        }else if ("INVALID".equals(flag)) {
            mPresenter.purchaseQuote("mat/bid/queryInvalidBidsOfDemand", demandId);
        }
    }

    /**
     * Uses a vertical list with a 0.5dp divider that is drawn after the last item as well.
     */
    private void initRecyclerView() {
        myAdapter = new MyAdapter(getActivity());
        frg_order_details_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color
                .line_dark_color), DisplayUtil.dip2px(getContext(), 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(true);
        frg_order_details_rv.addItemDecoration(itemDecoration);
        frg_order_details_rv.setAdapter(myAdapter);
    }

    /**
     * Shows the progress dialog only while this page is visible to the user, so loads started on a
     * hidden page run without one.
     */
    @Override
    public void showLoading(String msg) {
        if (getUserVisibleHint()) {
            startProgressDialog(msg);
        }
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Leaves the adapter untouched, so earlier rows stay on screen after a failed load. The empty
     * placeholder appears only if there were none.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        isShowEmptyLayout();
    }

    /**
     * Replaces the rows rather than adding to them: clear and then addAll, then the empty
     * placeholder is set to match.
     */
    @Override
    public void purchaseQuoteSuc(MyPurchaseAllBidBean bean) {
        myAdapter.clear();
        myAdapter.addAll(bean.getRows());
        isShowEmptyLayout();
    }

    /**
     * Reloads the list, then opens the next step chosen by the returned contract's payMode.
     * REACH_PAY opens quote selection in "choose_bid" mode with the bid id, contract id and
     * deposit code. MANY_TIMES opens contract signing in "is_blank" mode. Any other payMode opens
     * nothing. ViewPagerEvent(1) is posted in every case.
     */
    @Override
    public void agreedBidPurchaseSuc(AgreedBidPurchaseBean bean) {
        requestData();
        AgreedBidPurchaseBean.ContrBean contr = bean.getContr();
        String id = contr.getId();
        String bidId = contr.getBidId();
        String demandDpstCode = contr.getDemandDpstCode();
        String payMode = contr.getPayMode();
        if ("REACH_PAY".equals(payMode)) {
            Bundle bundle = SelectQuotePriceActivity.getBundle("choose_bid",bidId, id, demandDpstCode);
            startActivity(getActivity(), SelectQuotePriceActivity.class,bundle);
        } else if ("MANY_TIMES".equals(payMode)) {
            Bundle bundle = SignContractActivity.getBundle("is_blank", bidId, demandDpstCode);
            startActivity(getActivity(), SignContractActivity.class, bundle);
        }
        EventBus.getDefault().post(new ViewPagerEvent(1));
    }

    /**
     * Sends no request itself. The posted CANCEL_OR_DELETE_QUOTE event reaches this fragment's own
     * onCommonEvent, which reloads, and it also reaches any other registered subscriber.
     */
    @Override
    public void cancelQuotePurchaseSuc() {
        showShortToast("取消成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
    }

    @Override
    public void deleteQuotePurchaseSuc() {
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));
    }

    /**
     * Does nothing until both the bound view and the adapter exist. Otherwise the placeholder is
     * hidden for one or more rows and shown for a null or empty list.
     */
    private void isShowEmptyLayout() {
        if (frg_order_details_empty != null && myAdapter != null) {
            List<MyPurchaseAllBidRowsBean> data = myAdapter.getAllData();
            if (data != null && data.size() > 0) {
                frg_order_details_empty.setVisibility(View.GONE);
            } else {
                frg_order_details_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_order_details;
    }

    /**
     * Registers here and unregisters in onDestroy, so events reach the fragment over its whole
     * lifetime, even while its page is hidden.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads only for the pay_purchase_margin flag, which is the flag the "交保证金" button passes to
     * OrderPayActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        if ("pay_purchase_margin".equals(event.getFlag())) {
            requestData();
        }
    }

    /**
     * Four flags trigger a reload. SIGNATURE_SUC also posts ViewPagerEvent(2), but only when the
     * row that started signing had seller status SIGNED at that moment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if ("SUC_UPDATE_CONTRACT_CONTENT".equals(event.getFlag())) {
            requestData();
        } else if ("CANCEL_OR_DELETE_QUOTE".equals(event.getFlag())) {
            requestData();
        } else if ("SIGNATURE_SUC".equals(event.getFlag())) {
            requestData();
            if ("SIGNED".equals(currentSellerStatus)) {
                EventBus.getDefault().post(new ViewPagerEvent(2));
            }
        } else if ("SUC_PUBLISH_EVALUATE".equals(event.getFlag())) {
            requestData();
        }
    }

    /**
     * Example: shown, hidden, then shown again. showNum becomes 1 with no request, then 2 and
     * requestData runs. Every later showing also reloads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // the first visible call is covered by the load in initView
        if (isVisibleToUser) {
            showNum++;
            if (showNum >= 2) {
                requestData();
            }
        }
    }

    /**
     * Non-static inner class, so it reaches the fragment's presenter, dialogs, bidDetails and the
     * shared currentBidId and currentSellerStatus.
     */
    public class MyHolder extends BaseViewHolder<MyPurchaseAllBidRowsBean> {

        /**
         * Each view is looked up through $ once, when the holder is built, and then reused for
         * every row bound to it.
         */
        private CircleImageView frg_order_details_item_head = (CircleImageView) $(R.id.frg_order_details_item_head);

        private TextView frg_order_details_item_nickname = (TextView) $(R.id.frg_order_details_item_nickname);

        private TextView frg_order_details_item_time = (TextView) $(R.id.frg_order_details_item_time);

        private ImageView frg_order_details_item_chat = (ImageView) $(R.id.frg_order_details_item_chat);

        private ImageView frg_order_details_item_phone = (ImageView) $(R.id.frg_order_details_item_phone);

        private BtnLinearLayout frg_order_details_item_bll = (BtnLinearLayout) $(R.id.frg_order_details_item_bll);

        private LinearLayout frg_order_details_purchase_item_container = (LinearLayout) $(R.id
                .frg_order_details_purchase_item_container);

        /**
         * The three summary lines and the prompt below them. setData writes them according to the
         * row state, either from the first quote, from the contract totals, or with placeholders.
         */
        private TextView tvOne = (TextView) $(R.id.frg_order_details_purchase_item_tv_one);

        private TextView tvTwo = (TextView) $(R.id.frg_order_details_purchase_item_tv_two);

        private TextView tvThree = (TextView) $(R.id.frg_order_details_purchase_item_tv_three);
        private TextView tvPrompt = (TextView) $(R.id.frg_order_details_purchase_item_tv_prompt);


        public MyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        /**
         * Binds one bid row. It fills the seller header and time, rebuilds the button bar from the
         * state predicates below, then sets the button and container click handlers for this row.
         */
        @Override
        public void setData(MyPurchaseAllBidRowsBean data) {
            super.setData(data);
            // Takes the seller from the bid row and falls back to the contract's seller when the
            // row has none.
            YangSellerBean seller = data.getSeller();
            if (seller == null) {
                seller = data.getContr().getSeller();
            }
            GlideUtil.loadImg(mContext, seller.getHeadUrl(), frg_order_details_item_head, R.mipmap
                    .default_avatar);
            frg_order_details_item_nickname.setText(seller.getNickname());
            String createTime = data.getCreateTime();
            // Keeps at most the first 16 characters. A 19-character value loses its last 3, and
            // shorter values are shown as they are.
            if (createTime.length() > 16) {
                createTime = createTime.substring(0, 16);
            }
            frg_order_details_item_time.setText(createTime);
            frg_order_details_item_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works out the seller again at click time from the captured row, using the
                    // same row-then-contract fallback as the header.
                    YangSellerBean bean = data.getSeller();
                    if (bean == null) {
                        bean = data.getContr().getSeller();
                    }
                    CallPhoneUtil.call(mContext, bean.getMobile());
                }
            });

            // Clears the bar first because holders are recycled and would otherwise keep the
            // previous row's buttons. The task-trace button then goes first on every row.
            frg_order_details_item_bll.removeAllViews();
            frg_order_details_item_bll.addBtnByTitle("任务跟踪");

            String status = data.getStatus();
            String buyerStatus = data.getBuyerStatus();
            String sellerStatus = data.getSellerStatus();
            LogUtil.eSuper("status -> " + status, "buyerStatus -> " + buyerStatus, "sellerStatus -> " + sellerStatus);

            MyPurchaseAllBidContrBean contr = data.getContr();

            // Agree state: status and buyerStatus are both WAIT_AGREE. Only the first quote line
            // is summarised, and the container click opens the full list.
            if (showAgreeBtn(status, buyerStatus)) {
                frg_order_details_item_bll.addBtnByTitle("同意");
                // 设置报价表第一条
                List<YangBidPricesBean> bidPrices = data.getBidPrices();
                if (bidPrices != null && bidPrices.size() > 0) {
                    YangBidPricesBean yangBidPricesBean = bidPrices.get(0);
                    tvOne.setText("品牌：" + yangBidPricesBean.getBrand());
                    tvTwo.setText("成分：" + yangBidPricesBean.getComponent());
                    tvThree.setText("报价：" + yangBidPricesBean.getPrice() + yangBidPricesBean.getPriceUnit());
                    tvPrompt.setText("查看报价表");
                }
            }
            // Select-price state: status WAIT_AGREE and buyerStatus PRE_AGREE. This rules out the
            // agree state, and the button depends on the contract's payMode. With no totals yet,
            // the lines show placeholders.
            if (showSelectPriceBtn(status, buyerStatus)) {
                String payMode = contr.getPayMode();
                if ("REACH_PAY".equals(payMode)) {
                    frg_order_details_item_bll.addBtnByTitle("选择报价");
                } else if ("MANY_TIMES".equals(payMode)) {
                    frg_order_details_item_bll.addBtnByTitle("签订合约");
                }
                tvOne.setText("数量：" + "未知");
                tvTwo.setText("合计：" + "未知");
                tvThree.setText("送货时间：" + "未知");
                tvPrompt.setText("");
            } else if (contr != null) {
                tvOne.setText("数量：" + contr.getTotalQty() + contr.getQtyUnit());
                tvTwo.setText("合计：" + contr.getTotalAmount() + "元");
                tvThree.setText("送货时间：" + contr.getDeliverDateFrom() + "~" + contr.getDeliverDateTo());
                tvPrompt.setText("查看更多");
            }

            // Needs status, buyerStatus and sellerStatus all AGREED. The edit button then matches
            // the contract's payMode: edit quote for REACH_PAY, edit contract for MANY_TIMES.
            if (showUpdateContract(status, buyerStatus, sellerStatus)) {
                MyPurchaseAllBidContrBean contrBean = data.getContr();
                if (contrBean != null) {
                    String payMode = contrBean.getPayMode();
                    if ("REACH_PAY".equals(payMode)) {
                        frg_order_details_item_bll.addBtnByTitle("修改报价");
                    } else if ("MANY_TIMES".equals(payMode)) {
                        frg_order_details_item_bll.addBtnByTitle("修改合约");
                    }
                }
            }

            // Both checks below read contract fields, so they run only when a contract exists.
            if (contr != null) {
                if (showPayMarginBtn(status, contr.getDemandDpstStatus())) {
                    frg_order_details_item_bll.addBtnByTitle("交保证金");
                }

                if (showSignBnt(status, buyerStatus, contr.getPayMode())) {
                    frg_order_details_item_bll.addBtnByTitle("签字");
                }
            }

            // Cancel and evaluate are checked one after the other, so a row can show any mix that
            // their predicates allow.
            if (showCancelBtn(status, buyerStatus)) {
                frg_order_details_item_bll.addBtnByTitle("取消合作");
            }

            if (showEvaluateBtn(status, buyerStatus)) {
                frg_order_details_item_bll.addBtnByTitle("去评价");
            }

            // Delete state. A row with no contract gets placeholder lines here, since no branch
            // above wrote them.
            if (showDeleteBtn(status, buyerStatus)) {
                frg_order_details_item_bll.addBtnByTitle("删除");
                if (contr == null) {
                    tvOne.setText("数量：" + "未知");
                    tvTwo.setText("合计：" + "未知");
                    tvThree.setText("送货时间：" + "未知");
                    tvPrompt.setText("");
                }
            }

            // Dispatches on the clicked button's title, so each case string must match a title
            // added above exactly. A title with no case falls to default and does nothing.
            frg_order_details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String itemTitle) {
                    if (itemTitle != null) {
                        switch (itemTitle) {
                            case "任务跟踪":
                                if (mTaskTraceDialog == null) {
                                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                                }
                                mTaskTraceDialog.setData(data.getBuyerFlows(), data.getBuyerStatus());
                                mTaskTraceDialog.show();
                                break;
                            // Stores the bid id before clickAgree, because the confirm listener in
                            // agreedBid reads the field only later.
                            case "同意":
                                currentBidId = data.getId();
                                clickAgree();
                                break;
                            // Same screen and arguments as the REACH_PAY follow-up in
                            // agreedBidPurchaseSuc, opened here for a row already pre-agreed.
                            case "选择报价": {
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                if (contrBean != null) {
                                    Bundle bundle = SelectQuotePriceActivity.getBundle("choose_bid", contrBean
                                            .getBidId(), contrBean.getId(), contrBean.getDemandDpstCode());
                                    startActivity(getActivity(), SelectQuotePriceActivity.class, bundle);
                                }
                                break;
                            }
                            case "签订合约": {
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                if (contrBean != null) {
                                    Bundle bundle = SignContractActivity.getBundle("is_blank", contrBean.getBidId(),
                                            contrBean.getDemandDpstCode());
                                    startActivity(getActivity(), SignContractActivity.class, bundle);
                                }
                                break;
                            }
                            // Uses the quote selection screen in "update_bid" mode instead of
                            // "choose_bid", with the same ids.
                            case "修改报价": {
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                if (contrBean != null) {
                                    Bundle bundle = SelectQuotePriceActivity.getBundle("update_bid", contrBean
                                            .getBidId(), contrBean.getId(), contrBean.getDemandDpstCode());
                                    startActivity(getActivity(), SelectQuotePriceActivity.class, bundle);
                                }
                                break;
                            }
                            // Uses the contract signing screen in "is_change" mode instead of
                            // "is_blank".
                            case "修改合约": {
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                if (contrBean != null) {
                                    Bundle bundle = SignContractActivity.getBundle("is_change", contrBean.getBidId(),
                                            contrBean.getDemandDpstCode());
                                    startActivity(getActivity(), SignContractActivity.class, bundle);
                                }
                                break;
                            }
                            // Passes the pay_purchase_margin flag together with the contract id,
                            // deposit code and deposit amount. A later OrderPayEvent with that
                            // flag makes onOrderPayEvent reload.
                            case "交保证金": {
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                Bundle bundle = OrderPayActivity.getBundle("pay_purchase_margin",
                                        contrBean.getId(), contrBean.getDemandDpstCode(), contrBean.getDemandDpst());
                                startActivity(getActivity(), OrderPayActivity.class, bundle);
                                break;
                            }
                            // Records this row's seller status before signing, so the later
                            // SIGNATURE_SUC event can decide whether to post ViewPagerEvent(2).
                            case "签字":
                                currentSellerStatus = data.getSellerStatus();
                                Bundle bundle = new Bundle();
                                MyPurchaseAllBidContrBean contrBean = data.getContr();
                                bundle.putString("bid_id", contrBean.getBidId());
                                startActivity(getActivity(), SignatureActivity.class, bundle);
                                break;
                            // Stores the bid id, then builds a fresh dialog. On confirm it sends
                            // that id and the logged-in user's id to cancelQuotePurchase.
                            case "取消合作":
                                currentBidId = data.getId();
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定取消合作？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                        mPresenter.cancelQuotePurchase(currentBidId, userId);
                                    }
                                });
                                mOperationDialog.show();
                                break;
                            // Follows the same dialog pattern as cancel. The success callback then
                            // posts the shared CANCEL_OR_DELETE_QUOTE event, which causes the
                            // reload.
                            case "删除":
                                currentBidId = data.getId();
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定删除？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                        mPresenter.deleteQuotePurchase(currentBidId, userId);
                                    }
                                });
                                mOperationDialog.show();
                                break;
                            // Opens the evaluation screen for this bid with the MAT_BID type and
                            // the BUYER role.
                            case "去评价":
                                Bundle dataBundle = PublishEvaluateActivity.getDataBundle("MAT_BID", data.getId(),
                                        "BUYER");
                                startActivity(getActivity(), PublishEvaluateActivity.class, dataBundle);
                                break;
                            default:
                                // ignored
                                break;
                        }
                    }
                }
            });

            // Agree state opens the full quote list, cast to ArrayList because
            // putParcelableArrayList takes one. Select-price state does nothing. Every other state
            // opens the bid confirmation screen, but only when a contract exists.
            frg_order_details_purchase_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showAgreeBtn(data.getStatus(), data.getBuyerStatus())) {
                        ArrayList<YangBidPricesBean> bidPrices = (ArrayList<YangBidPricesBean>) data.getBidPrices();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("quote_list", bidPrices);
                        startActivity(getActivity(), LookQuoteListActivity.class, bundle);
                    } else if (!showSelectPriceBtn(data.getStatus(), data.getBuyerStatus())) {
                        if (data.getContr() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bid_id", data.getId());
                            startActivity(getActivity(), BidConfirmPurchaseActivity.class, bundle);
                        }
                    }
                }
            });
        }

        /**
         * Both statuses must be WAIT_AGREE. Agree is the only action while the bid waits on the
         * buyer.
         */
        private boolean showAgreeBtn(String status, String buyerStatus) {
            return "WAIT_AGREE".equals(status) && "WAIT_AGREE".equals(buyerStatus);
        }

        /**
         * WAIT_AGREE on the bid with PRE_AGREE on the buyer side, which is the state after
         * agreeing and before a price or contract is settled.
         */
        private boolean showSelectPriceBtn(String status, String buyerStatus) {
            return "WAIT_AGREE".equals(status) && "PRE_AGREE".equals(buyerStatus);
        }

        /**
         * True only when bid, buyer and seller are all AGREED.
         */
        private boolean showUpdateContract(String status, String buyerStatus, String sellerStatus) {
            return "AGREED".equals(status) && "AGREED".equals(buyerStatus)
                    && "AGREED".equals(sellerStatus);
        }

        /**
         * Status AGREED with a deposit that is unpaid or failed. Example: AGREED with PAY_FAIL
         * gives true, and AGREED with any other deposit status gives false.
         */
        private boolean showPayMarginBtn(String status, String demandDpstStatus) {
            return "AGREED".equals(status) && ("WAIT_PAY".equals(demandDpstStatus) ||
                    "PAY_FAIL".equals(demandDpstStatus));
        }

        /**
         * Signing applies only to MANY_TIMES contracts, after the buyer has paid the deposit, on
         * an AGREED bid.
         */
        private boolean showSignBnt(String status, String buyerStatus, String payMode) {
            return "AGREED".equals(status) && "PAYED_DPST".equals(buyerStatus) && "MANY_TIMES".equals(payMode);
        }

        /**
         * CANCELED always hides the button. Otherwise any one condition is enough. Example: status
         * EXPIRED with buyerStatus SIGNED gives true, and status EXPIRED with buyerStatus AGREED
         * gives false.
         */
        private boolean showCancelBtn(String status, String buyerStatus) {
            if ("CANCELED".equals(status)) {
                return false;
            }
            return "AGREED".equals(status) || "PAYED_DPST".equals(buyerStatus) || "SIGNED".equals(buyerStatus);
        }

        /**
         * Evaluation needs both the bid and the buyer side SETTLED.
         */
        private boolean showEvaluateBtn(String status, String buyerStatus) {
            return "SETTLED".equals(status) && "SETTLED".equals(buyerStatus);
        }

        /**
         * A CANCELED or EXPIRED bid, or one the buyer has evaluated, can be deleted. A CANCELED
         * row therefore shows delete but never cancel.
         */
        private boolean showDeleteBtn(String status, String buyerStatus) {
            return "CANCELED".equals(status) || "EXPIRED".equals(status) || "EVALED".equals(buyerStatus);
        }

        /**
         * The demand's payMode decides the path. REACH_PAY goes straight to confirmation.
         * MANY_TIMES also needs both an ID number and an ID image on the stored login; if either
         * is empty, it prompts to upload instead. Any other payMode does nothing.
         */
        private void clickAgree() {
            String payMode = bidDetails.getPayMode();
            if ("REACH_PAY".equals(payMode)) {
                agreedBid();
            } else if ("MANY_TIMES".equals(payMode)) {
                LoginBean loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                String idNumber = loginBean.getIdNumber();
                String idUrl = loginBean.getIdUrl();
                if (StringUtils.isEmpty(idNumber) || StringUtils.isEmpty(idUrl)) {
                    if (mIdCardDialog == null) {
                        mIdCardDialog = new PromptDialog(mContext, "您还未上传身份证照片，请先去验证！");
                        mIdCardDialog.setTitle("温馨提示");
                        mIdCardDialog.setBtnText("再看看", "去验证");
                        mIdCardDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                startActivity(getActivity(), UploadIDCardActivity.class);
                            }
                        });
                    }
                    mIdCardDialog.show();
                } else {
                    agreedBid();
                }
            }
        }

        /**
         * Asks for confirmation, then sends currentBidId and the user id to agreedBidPurchase. The
         * result arrives in agreedBidPurchaseSuc, which reloads and opens the next step.
         */
        private void agreedBid() {
            mOperationDialog = null;
            mOperationDialog = new PromptDialog(mContext, "确定同意该报价？");
            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                    mPresenter.agreedBidPurchase(currentBidId, userId);
                }
            });
            mOperationDialog.show();
        }
    }

    /**
     * Single view type: every row uses MyHolder with the same item layout, whatever the flag.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyPurchaseAllBidRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.frg_order_details_purchase_item);
        }
    }
}
