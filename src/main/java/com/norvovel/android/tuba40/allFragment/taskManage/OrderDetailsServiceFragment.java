/*
 * Shows the quotes that service providers made on one demand, filtered by a status flag, and lets
 * the buyer act on each quote. initView reads the flag, bid id and demand details from the
 * arguments built by getInstance, and requestData then picks a presenter query by flag. The
 * presenter's success callbacks replace the adapter's rows and toggle the empty view. Row buttons
 * either open another activity or, after a confirm dialog, call the presenter. Those success
 * callbacks post CommonEvents that this fragment also subscribes to, so the list reloads, and it
 * stays registered with EventBus from onCreate until onDestroy.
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
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.BidConfirmServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.CheckAcceptActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.PublishEvaluateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangBidExtrasBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.YangSellerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.AgreedBidServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyServiceAllBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ViewPagerEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsServiceFragment extends BaseFragment<OrderDetailsServiceFragmentPresenter> implements OrderDetailsServiceFragmentView {

    /**
     * Argument keys used by getInstance and initView; BID_ID is also the extra key when opening
     * BidConfirmServiceActivity.
     */
    public static final String FLAG = "flag";
    public static final String BID_ID = "bid_id";
    public static final String BID_DETAILS = "BID_DETAILS";

    @BindView(R.id.frg_order_details_rv)
    RecyclerView frg_order_details_rv;
    @BindView(R.id.frg_order_details_empty)
    NestedScrollView frg_order_details_empty;

    private String flag;
    private String bidId;
    private OrderDetailsServiceBean bidDetails;

    private PromptDialog mOperationDialog;
    private MyAdapter myAdapter;
    /**
     * Id of the row whose confirm dialog was opened most recently; each confirm listener reads
     * this field when it is clicked, not when it was created.
     */
    private String currentBidId;
    private TaskTraceDialog mTaskTraceDialog;
    /**
     * Counts how many times the page became visible; setUserVisibleHint reloads only from the
     * second time on, because initView already made the first request.
     */
    private int showNum = 0;

    /**
     * Packs the three values into the argument Bundle; bidDetails goes in as a Parcelable and is
     * later handed to CheckAcceptActivity.
     */
    public static OrderDetailsServiceFragment getInstance(String flag, String bidId, OrderDetailsServiceBean bidDetails) {

        OrderDetailsServiceFragment subMachineBidFragment = new OrderDetailsServiceFragment();

        Bundle bundle = new Bundle();
        bundle.putString(FLAG, flag);
        bundle.putString(BID_ID, bidId);
        bundle.putParcelable(BID_DETAILS, bidDetails);

        subMachineBidFragment.setArguments(bundle);
        return subMachineBidFragment;

    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsServiceFragmentPresenter(this);
    }


    @Override
    protected void initView() {

        // Arguments must be read before requestData, since flag decides which query runs and bidId
        // is its parameter.
        Bundle bundle = getArguments();
        flag = bundle.getString(FLAG);
        bidId = bundle.getString(BID_ID);
        bidDetails = bundle.getParcelable(BID_DETAILS);

        initRecyclerView();

        requestData();

    }

    private void requestData() {

        // WAIT_AGREE uses its own endpoint without a status, while the other three flags pass the
        // flag itself as the status. Any other flag, including null, sends no request and leaves
        // the list as it was.
        if ("WAIT_AGREE".equals(flag)) {

            mPresenter.serviceNotAgreedQuote(bidId);

        } else if ("AGREED".equals(flag)) {

            mPresenter.serviceNotNotAgreedQuote(bidId, "AGREED");

        } else if ("EFFECTED".equals(flag)) {

            mPresenter.serviceNotNotAgreedQuote(bidId, "EFFECTED");

        } else if ("INVALID".equals(flag)) {

            mPresenter.serviceNotNotAgreedQuote(bidId, "INVALID");

        }

    }

    private void initRecyclerView() {

        myAdapter = new MyAdapter(getActivity());

        frg_order_details_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider is a 0.5dp line in the dark line colour, converted to pixels for this screen;
        // setDrawLastItem also draws it under the final row.
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.line_dark_color), DisplayUtil.dip2px(getContext(), 0.5f), 0, 0);
        divider.setDrawLastItem(true);
        frg_order_details_rv.addItemDecoration(divider);

        frg_order_details_rv.setAdapter(myAdapter);


    }

    @Override
    public void showLoading(String loadingMessage) {

        // The progress dialog appears only while this page is the visible one, so a hidden page
        // reloading because of an event shows no dialog over another page.
        if (getUserVisibleHint()) {

            startProgressDialog(loadingMessage);

        }

    }

    @Override
    public void stopLoading() {

        stopProgressDialog();

    }

    @Override
    public void showErrorTip(String msg) {

        // After a failure, the empty view is re-evaluated against whatever rows the adapter still
        // holds from the last successful load.
        showShortToast(msg);

        isShowEmptyLayout();

    }


    @Override
    public void serviceNotAgreedQuoteSuc(MyServiceAllBidBean data) {

        // clear before addAll, so each response replaces the list instead of appending to it.
        myAdapter.clear();
        myAdapter.addAll(data.getRows());

        isShowEmptyLayout();

    }

    @Override
    public void serviceNotNotAgreedQuoteSuc(MyServiceAllBidBean data) {

        myAdapter.clear();
        myAdapter.addAll(data.getRows());

        isShowEmptyLayout();

    }

    @Override
    public void agreedBidServiceSuc(AgreedBidServiceBean data) {

        // This event also reaches onCommonEvent here and reloads the list. The confirm screen
        // opens only when a contract came back, but ViewPagerEvent(1) is posted in either case.
        EventBus.getDefault().post(new CommonEvent("SERVICE_AGREE_BID"));

        AgreedBidServiceBean.ContrBean contr = data.getContr();
        if (contr != null) {

            Bundle bundle = new Bundle();
            bundle.putString(BID_ID, contr.getBidId());
            startActivity(getActivity(), BidConfirmServiceActivity.class, bundle);
        }

        EventBus.getDefault().post(new ViewPagerEvent(1));

    }

    @Override
    public void cancelQuoteServiceSuc() {

        showShortToast("取消成功");

        // onCommonEvent in this fragment reacts to CANCEL_OR_DELETE_QUOTE by reloading, so the
        // cancelled row's new state appears.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));

    }

    @Override
    public void deleteQuoteServiceSuc() {

        showShortToast("删除成功");

        // Shares the cancel event flag, so delete and cancel trigger the same reload.
        EventBus.getDefault().post(new CommonEvent("CANCEL_OR_DELETE_QUOTE"));

    }


    private void isShowEmptyLayout() {

        // The empty view is toggled only when both the view and the adapter exist, which covers
        // callbacks arriving before initView or after the view is gone. A null or zero-size row
        // list shows the empty view.
        if (frg_order_details_empty != null && myAdapter != null) {

            List<MyServiceAllBidRowsBean> allData = myAdapter.getAllData();

            if (allData != null && allData.size() > 0) {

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so pages that are not visible still
        // reload on events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {

        // Only payments tagged pay_service_margin reload the list; that is the flag this fragment
        // gives OrderPayActivity for the deposit button.
        if ("pay_service_margin".equals(event.getFlag())) {

            requestData();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Each of these four flags reloads with the current flag; any other CommonEvent is
        // ignored.
        if ("SUC_PUBLISH_EVALUATE".equals(event.getFlag())) {

            requestData();

        } else if ("CANCEL_OR_DELETE_QUOTE".equals(event.getFlag())) {

            requestData();

        } else if ("SUC_CHECK_AND_ACCEPT".equals(event.getFlag())) {

            requestData();

        } else if ("SERVICE_AGREE_BID".equals(event.getFlag())) {

            requestData();

        }
    }


    /**
     * 页面第二次及以后变为可见时重新加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Worked example: the first visible call makes showNum 1 and skips; after hiding, the next
        // visible call makes it 2 and reloads.
        if (isVisibleToUser) {

            ++showNum;
            if (showNum >= 2) {

                requestData();

            }

        }

    }

    /**
     * Binds one quote row: the seller header, status-dependent action buttons, and the price,
     * quantity, address and extras lines.
     */
    public class MyHolder extends BaseViewHolder<MyServiceAllBidRowsBean> {

        private CircleImageView frg_order_details_item_head = $(R.id.frg_order_details_item_head);
        private TextView frg_order_details_item_nickname = $(R.id.frg_order_details_item_nickname);
        private TextView frg_order_details_item_time = $(R.id.frg_order_details_item_time);
        private ImageView frg_order_details_item_chat = $(R.id.frg_order_details_item_chat);
        private ImageView frg_order_details_item_phone = $(R.id.frg_order_details_item_phone);

        private BtnLinearLayout frg_order_details_item_bll = $(R.id.frg_order_details_item_bll);

        private LinearLayout frg_order_details_service_item_container = $(R.id.frg_order_details_service_item_container);

        private TextView frg_order_details_machine_item_quote = $(R.id.frg_order_details_machine_item_quote);
        private TextView frg_order_details_machine_item_mu_num = $(R.id.frg_order_details_machine_item_mu_num);
        private TextView frg_order_details_machine_item_address = $(R.id.frg_order_details_machine_item_address);
        private TextView frg_order_details_machine_item_attach = $(R.id.frg_order_details_machine_item_attach);

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MyServiceAllBidRowsBean data) {
            super.setData(data);

            YangSellerBean seller = data.getSeller();

            GlideUtil.loadImg(mContext, seller.getHeadUrl(), frg_order_details_item_head, R.mipmap.default_avatar);
            frg_order_details_item_nickname.setText(seller.getNickname());

            String createTime = data.getCreateTime();
            // A time string of 19 characters is cut to its first 16; strings of 16 or fewer stay
            // unchanged.
            if (createTime.length() > 16) {
                createTime = createTime.substring(0, 16);
            }

            frg_order_details_item_time.setText(createTime);

            frg_order_details_item_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CallPhoneUtil.call(mContext, data.getSeller().getMobile());

                }
            });

            // Holders are recycled, so old buttons must be removed or a previous row's actions
            // would remain. The task-tracking button is always added first.
            frg_order_details_item_bll.removeAllViews();
            frg_order_details_item_bll.addBtnByTitle("任务跟踪");

            String status = data.getStatus();
            String buyerStatus = data.getBuyerStatus();
            String sellerStatus = data.getSellerStatus();

            LogUtil.eSuper("status -> " + status, "buyerStatus -> " + buyerStatus, "sellerStatus -> " + sellerStatus);

            // These checks are separate ifs, not else-if, so several buttons can appear together.
            // For example, status AGREED with deposit status WAIT_PAY gives tracking, pay-deposit
            // and cancel-cooperation buttons.
            if ("WAIT_AGREE".equals(status)) {

                frg_order_details_item_bll.addBtnByTitle("同意报价");

            }

            if ("AGREED".equals(status)) {

                if ("WAIT_PAY".equals(data.getDemandDpstStatus()) || "PAY_FAIL".equals(data.getDemandDpstStatus())) {

                    frg_order_details_item_bll.addBtnByTitle("交保证金");

                }

            }

            if ("EFFECTED".equals(status)) {

                frg_order_details_item_bll.addBtnByTitle("去验收");

            }

            // Cancel cooperation shows for AGREED, or when the buyer has paid the deposit and the
            // quote is not already CANCELED.
            if ("AGREED".equals(status)
                    || ("PAYED_DPST".equals(buyerStatus) && !"CANCELED".equals(status))) {

                frg_order_details_item_bll.addBtnByTitle("取消合作");

            }

            if ("INSPECTED".equals(status) && "INSPECTED".equals(buyerStatus)) {

                frg_order_details_item_bll.addBtnByTitle("去评价");

            }

            // Delete shows once the quote is cancelled or the buyer has evaluated it.
            if ("CANCELED".equals(status)
                    || "EVALED".equals(buyerStatus)) {

                frg_order_details_item_bll.addBtnByTitle("删除");

            }

            // The listener is replaced on every bind and dispatches on the button title, so each
            // case label must match the title text added above exactly.
            frg_order_details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {
                    if (title != null) {

                        switch (title) {

                            case "任务跟踪":

                                // One TaskTraceDialog is created lazily and reused for every row;
                                // each click refills it with the clicked row's buyer flows and
                                // status.
                                if (mTaskTraceDialog == null) {

                                    mTaskTraceDialog = new TaskTraceDialog(mContext);

                                }

                                mTaskTraceDialog.setData(data.getBuyerFlows(), data.getBuyerStatus());

                                mTaskTraceDialog.show();

                                break;

                            case "同意报价":

                                // 同意报价
                                currentBidId = data.getId();

                                // A new PromptDialog is built per click. Confirming reads the
                                // logged-in user's id at that moment and calls the presenter,
                                // whose result arrives in agreedBidServiceSuc.
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定同意该报价？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {

                                        String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                        mPresenter.agreedBidService(currentBidId, id);

                                    }
                                });
                                mOperationDialog.show();

                                break;

                            case "交保证金":

                                // 交保证金

                                Bundle bundle1 = OrderPayActivity.getBundle("pay_service_margin", data.getId(), data.getDemandDpstCode(), data.getDemandDpst());
                                // The payment screen gets the flag pay_service_margin together
                                // with this quote's id and deposit code and amount. An
                                // OrderPayEvent with that flag makes onOrderPayEvent reload the
                                // list.
                                startActivity(getActivity(), OrderPayActivity.class, bundle1);

                                break;

                            case "去验收":

                                //  去验收

                                Bundle bundle = new Bundle();
                                // The acceptance screen needs both the demand from this fragment's
                                // arguments and the clicked quote.
                                bundle.putParcelable("demand_data", bidDetails);
                                bundle.putParcelable("quote_data", data);
                                startActivity(getActivity(), CheckAcceptActivity.class, bundle);

                                break;

                            case "取消合作":

                                // 取消合作
                                currentBidId = data.getId();

                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定取消合作？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {

                                        String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                        // On success the presenter reports through
                                        // cancelQuoteServiceSuc, which posts the reload event.
                                        mPresenter.cancelQuoteService(currentBidId, id);


                                    }
                                });
                                mOperationDialog.show();

                                break;

                            case "去评价":

                                // 去评价

                                Bundle bundle2 = PublishEvaluateActivity.getDataBundle("CUT_BID", data.getId(), "BUYER");
                                // Opens the evaluation screen for this quote with the CUT_BID and
                                // BUYER values; onCommonEvent reloads on SUC_PUBLISH_EVALUATE.
                                startActivity(getActivity(), PublishEvaluateActivity.class, bundle2);

                                break;

                            case "删除":

                                currentBidId = data.getId();

                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定删除？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {

                                        String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                        // On success the presenter reports through
                                        // deleteQuoteServiceSuc, which toasts and posts the reload
                                        // event.
                                        mPresenter.deleteQuoteService(currentBidId, id);


                                    }
                                });
                                mOperationDialog.show();

                                break;

                        }
                    }
                }
            });

            // Tapping the body of the row, rather than a button, opens BidConfirmServiceActivity
            // for this quote's id.
            frg_order_details_service_item_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString(BID_ID, data.getId());
                    startActivity(getActivity(), BidConfirmServiceActivity.class, bundle);

                }
            });

            // Value and unit are joined with no separator between them.
            frg_order_details_machine_item_quote.setText(data.getPrice() + data.getPriceUnit());
            frg_order_details_machine_item_mu_num.setText(data.getQuantity() + data.getQtyUnit());
            frg_order_details_machine_item_address.setText(YangAddrsBean.getAddrStr(data.getAddrs()));

            String bidExtrasStr = YangBidExtrasBean.getBidExtrasStr(data.getBidExtras());

            // Visibility is set in both branches because holders are recycled; a null extras
            // string hides the line.
            if (bidExtrasStr == null) {

                frg_order_details_machine_item_attach.setVisibility(View.GONE);

            } else {

                frg_order_details_machine_item_attach.setVisibility(View.VISIBLE);

                frg_order_details_machine_item_attach.setText(bidExtrasStr);

            }

        }
    }

    /**
     * Builds every row with MyHolder and the service item layout; viewType is not used.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyServiceAllBidRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder inflates frg_order_details_service_item, whose view ids MyHolder looks
            // up.
            return new MyHolder(parent, R.layout.frg_order_details_service_item);
        }

    }

}
