/*
 * Shows the bids placed on one auction sale as a list, loaded through AuctionDetailsPresenter for
 * the sale id and status that getInstance stores in the arguments. Each bid row gets action
 * buttons chosen from the page status and the bid's own status. A tapped button asks for
 * confirmation in a PromptDialog and then calls the presenter, and each success callback clears
 * the adapter and requests the list again. Agreeing to a bid stores the returned order id, and a
 * deposit other than null or "0" opens a pay dialog that hands bid id, order id and deposit to
 * OrderPayActivity. The list also reloads on an OrderPayEvent flagged "pay_auction_margin", after
 * a successful evaluation, and each later time the page becomes visible.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.AuctionConfirmationActivity;
import com.norvovel.android.tuba40.allActivity.auction.CommentEvaluationActivity;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgRowsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionEvensBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuctionDetailsFragment extends BaseFragment<AuctionDetailsPresenter> implements AuctionDetailsView {
    /**
     * Holds the bid rows; bound together with the empty view by
     * AuctionDetailsFragment_ViewBinding.
     */
    @BindView(R.id.frg_order_details_rv)
    RecyclerView frg_order_details_rv;
    /**
     * Shown instead of the list whenever the adapter has no rows (see isShowEmptyLayout).
     */
    @BindView(R.id.frg_order_details_empty)
    NestedScrollView frg_order_details_empty;
    /**
     * The sale id and status come from the arguments. requestData sends nothing while either is
     * empty, and status also decides which buttons each row shows.
     */
    private String sellId;
    private String status;
    private MyAdapter myAdapter;
    /**
     * Created on the first task-trace tap and reused for every row after that.
     */
    private TaskTraceDialog mTaskTraceDialog;
    /**
     * Replaced with a new dialog on every confirmable action, so it only ever refers to the latest
     * prompt.
     */
    private PromptDialog mOperationDialog;
    /**
     * Passed on to the delete, clinch, agree and evaluate requests, but not to cancel.
     */
    private String mid;

    public static final String EXTRA_KEY_MID = "EXTRA_KEY_MID";

    public static final String EXTRA_KEY_SELL_ID = "EXTRA_KEY_SELL_ID";
    public static final String EXTRA_KEY_STATUS = "EXTRA_KEY_STATUS";
    public static final String EXTRA_KEY_DPST = "EXTRA_KEY_DPST";
    /**
     * Request code for CommentEvaluationActivity; onActivityResult reloads the list only for this
     * code with RESULT_OK.
     */
    public static final int REQUEST_BID_CODE = 17;
    /**
     * Deposit owed when agreeing to a bid; null or "0" means agreeing skips the pay dialog.
     */
    private String sellDpst;
    /**
     * Set from the agree result and read when the pay dialog's button is tapped.
     */
    private String orderId;
    /**
     * Created on the first audio tap, shared by all rows, and released in onDestroyView.
     */
    private PlayRecordDialog playRecordDialog;

    /**
     * Counts how often the page became visible. The first time is skipped because initView has
     * already loaded the list.
     */
    private int showNum = 0;

    /**
     * Packs the four strings into the arguments that initView reads back. A null value is stored
     * as is and becomes a null field.
     */
    public static AuctionDetailsFragment getInstance(String mid, String dpst, String sellId, String status) {
        Bundle arg = new Bundle();
        arg.putString(EXTRA_KEY_MID, mid);
        arg.putString(EXTRA_KEY_DPST, dpst);
        arg.putString(EXTRA_KEY_SELL_ID, sellId);
        arg.putString(EXTRA_KEY_STATUS, status);
        AuctionDetailsFragment fragment = new AuctionDetailsFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /** Replaces the deposit owed on agreeing, also in the arguments a recreated page reads. */
    public void setDeposit(String dpst) {
        getArguments().putString(EXTRA_KEY_DPST, dpst);
        sellDpst = dpst;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_order_details;
    }

    /**
     * The presenter gets this fragment as its view, so its results arrive in the *Suc and
     * showErrorTip callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter = new AuctionDetailsPresenter(this);
    }


    /**
     * Without arguments all four fields stay null. The list is then never requested, because
     * requestData needs sellId and status.
     */
    @Override
    protected void initView() {
        Bundle arg = getArguments();
        if (arg != null) {
            sellId = arg.getString(EXTRA_KEY_SELL_ID);
            status = arg.getString(EXTRA_KEY_STATUS);
            sellDpst = arg.getString(EXTRA_KEY_DPST);
            mid = arg.getString(EXTRA_KEY_MID);
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        myAdapter = new MyAdapter(getActivity());
        frg_order_details_rv.setAdapter(myAdapter);
        frg_order_details_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws 0.5dp dark lines between rows; the call below leaves the last row without a line.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.line_dark_color), DisplayUtil.dip2px(getContext(), 0.5f), 0, 0);//color 和 size 就是分割线的颜色和高度
        itemDecoration.setDrawLastItem(false);
        frg_order_details_rv.addItemDecoration(itemDecoration);
        // Loads the list as soon as the adapter exists; the item click listener does not depend on
        // the data being loaded.
        requestData();
        // Opens AuctionConfirmationActivity for the tapped bid, passing the bid id under the key
        // "buyId".
        myAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AuctionDetailFrgRowsBean auctionDetailFrgRowsBean = myAdapter.getItem(position);
                String id = auctionDetailFrgRowsBean.getId();
                Bundle bundle = new Bundle();
                bundle.putString("buyId", id);
                startActivity(getActivity(), AuctionConfirmationActivity.class, bundle);
            }
        });
    }

    /**
     * Silently does nothing before initRecyclerView has created the adapter or when sellId or
     * status is empty. Calls from the visibility hint or events that arrive too early are
     * therefore dropped. Paging values come from BaseFragment.
     */
    public void requestData() {
        if (!StringUtils.isEmpty(sellId) && !StringUtils.isEmpty(status) && null != myAdapter) {
            mPresenter.auctionPriceRecord(sellId, status, getPage(), getPagesize());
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

    /**
     * Also refreshes the empty view, so a failed first load shows the empty page instead of a
     * blank list.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        isShowEmptyLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime (until onDestroy) rather than the view
        // lifetime, so pay events are received while the page is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the "pay_auction_margin" flag, which depositDialog passes to OrderPayActivity, triggers
     * a reload; other OrderPayEvents are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        if ("pay_auction_margin".equals(event.getFlag())) {
            requestData();
        }
    }

    @Override
    public void addEvaluationSuc() {

    }

    /**
     * Replaces the whole list with the returned rows rather than appending, then updates the empty
     * view to match.
     */
    @Override
    public void auctionPriceRecordSuc(AuctionDetailFrgBean auctionDetailFrgBean) {
        myAdapter.clear();
        myAdapter.addAll(auctionDetailFrgBean.getRows());
        myAdapter.notifyDataSetChanged();
        isShowEmptyLayout();
    }

    /**
     * Shows the empty view when the adapter is missing, empty or has null data. The null check on
     * the view covers calls made after the views are unbound.
     */
    private void isShowEmptyLayout() {
        //显示空页面
        if (frg_order_details_empty != null) {
            List<AuctionDetailFrgRowsBean> orderListBeans = null;
            if (myAdapter != null) {
                orderListBeans = myAdapter.getAllData();
            }
            if (orderListBeans != null && orderListBeans.size() > 0) {
                frg_order_details_empty.setVisibility(View.GONE);
            } else {
                frg_order_details_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The result is kept as orderId for the pay step. With deposit null or "0" only
     * AuctionEvensBean("agreed") is posted. With, for example, "200" the pay dialog opens showing
     * 200, and no event is posted here.
     */
    @Override
    public void auctionAgreedSuc(String result) {
        showShortToast("成功");
        myAdapter.clear();
        requestData();
        orderId = result;
        if (null == sellDpst || "0".equals(sellDpst)) {
            EventBus.getDefault().post(new AuctionEvensBean("agreed"));
        } else {
            depositDialog();
        }

    }

    /**
     * Reloads the list and posts AuctionEvensBean("clinch") so other listeners can react to the
     * deal.
     */
    @Override
    public void auctionClinchSuc(String result) {
        showShortToast("成功");
        myAdapter.clear();
        requestData();
        EventBus.getDefault().post(new AuctionEvensBean("clinch"));
    }

    /**
     * Delete and cancel only reload; they post no event.
     */
    @Override
    public void auctionDeleteSuc(String result) {
        showShortToast("成功");
        myAdapter.clear();
        requestData();
    }

    @Override
    public void getBidCancelSuc(String result) {
        showShortToast("成功");
        myAdapter.clear();
        requestData();
    }

    /**
     * Releases the shared audio dialog together with the view. The field keeps its reference
     * afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.playRecordDialog != null) {
            this.playRecordDialog.destroy();
        }
    }


    /**
     * Uses one item layout for every row, whatever the view type.
     */
    private class MyAdapter extends RecyclerArrayAdapter<AuctionDetailFrgRowsBean> {

        public MyAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.frg_auction_details_item);
        }
    }

    /**
     * Looks up its views on the item layout through $; each row's data is applied in setData.
     */
    public class MyHolder extends BaseViewHolder<AuctionDetailFrgRowsBean> {
        private CircleImageView frg_order_details_machine_item_head = $(R.id.frg_order_details_item_head);
        private TextView frg_order_details_item_nickname = $(R.id.frg_order_details_item_nickname);
        private TextView frg_order_details_item_time = $(R.id.frg_order_details_item_time);

        private TextView frg_auction_details_bidding_way = $(R.id.frg_auction_details_bidding_way);
        private TextView frg_auction_details_see_time = $(R.id.frg_auction_details_see_time);
        private TextView frg_auction_details_bidding_content = $(R.id.frg_auction_details_bidding_content);

        private TextView act_derails_click_the_play_tv = $(R.id.act_derails_click_the_play_tv);
        private LinearLayout frg_auction_details_bidding_media_lin = $(R.id.frg_auction_details_bidding_media_lin);

        private BtnLinearLayout frg_order_details_item_bll = $(R.id.frg_order_details_item_bll);
        private ImageView frg_order_details_item_phone = $(R.id.frg_order_details_item_phone);
        private ImageView frg_order_details_item_chat;

        public MyHolder(ViewGroup itemView, int viewType) {
            super(itemView, viewType);
            frg_order_details_item_phone = $(R.id.frg_order_details_item_phone);
            frg_order_details_item_chat = $(R.id.frg_order_details_item_chat);
        }

        /**
         * Rebinds every view for the row, because holders are reused for different bids while
         * scrolling.
         */
        @Override
        public void setData(AuctionDetailFrgRowsBean data) {
            super.setData(data);
            GlideUtil.loadImg(getActivity(), data.getBuyer().getHeadUrl(), frg_order_details_machine_item_head, R.mipmap.default_avatar);
            frg_order_details_item_nickname.setText(data.getBuyer().getNickname());
            String createTime = data.getCreateTime();
            // Times longer than 16 characters are cut to their first 16. Shorter strings are shown
            // unchanged.
            if (createTime.length() > 16) {
                //去除秒
                createTime = createTime.substring(0, 16);
            }
            frg_order_details_item_time.setText(createTime);

            // Only bid mode "INITIAL" shows the initial-quote label; any other value, null
            // included, shows the on-site-quote label.
            if ("INITIAL".equals(data.getBidMode())) {
                frg_auction_details_bidding_way.setText("初步报价");
            } else {
                frg_auction_details_bidding_way.setText("现场报价");
            }

            String seeDate = data.getSeeDate();
            if (seeDate.length() > 16) {
                //去除秒
                seeDate = seeDate.substring(0, 16);
            }
            frg_auction_details_see_time.setText(seeDate);

            // An empty explanation is shown as 无 ("none") so the field is never blank.
            String expln = StringUtils.isEmpty(data.getExpln()) ? "无" : data.getExpln();
            frg_auction_details_bidding_content.setText(expln);

            // The audio row stays hidden without an audio URL. Otherwise the URL is stored as the
            // play text's tag, and the click listener reads it back from there.
            if (data.getExplnAudio() == null || StringUtils.isEmpty(data.getExplnAudio().getUrl())) {
                frg_auction_details_bidding_media_lin.setVisibility(View.GONE);
            } else {
                frg_auction_details_bidding_media_lin.setVisibility(View.VISIBLE);
                act_derails_click_the_play_tv.setTag(data.getExplnAudio().getUrl());
            }
            act_derails_click_the_play_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    // A view without a tag plays nothing.
                    if (tag != null) {
                        if (playRecordDialog == null) {
                            playRecordDialog = new PlayRecordDialog(mContext);
                        }
                        String imgUrl = (String) tag;
                        // The single shared dialog is pointed at this row's URL before each show.
                        playRecordDialog.setAudioUrl(imgUrl);
                        playRecordDialog.show();
                    }
                }
            });

            frg_order_details_item_phone.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {
                    // Dials the buyer's mobile number; SafeClickListener is the click wrapper from
                    // the base library.
                    CallPhoneUtil.call(mContext, data.getBuyer().getMobile());
                }
            });

            // Clears the buttons a reused holder got for an earlier bid; without this they would
            // pile up on every bind.
            frg_order_details_item_bll.removeAllViews();
            //根据不同的状态显示不同的按钮样式,显示的按钮样式没有的情况是没有按钮
            frg_order_details_item_bll.addBtnByTitle("任务跟踪");
            // On the "DONED" page the seller status decides. RECEIVED adds evaluate, EVALED adds
            // delete, and any other value leaves only task trace.
            if ("DONED".equals(status)) {
                //已完成
                int i = -1;
                String sellerStatus = data.getSellerStatus();
                switch (sellerStatus) {
                    case "RECEIVED":
                        i = 0;
                        break;
                    case "EVALED":
                        i = 1;
                        break;
                }
                switch (i) {
                    case 0:
                        //去评价
                        frg_order_details_item_bll.addBtnByTitle("　去评价　");
                        break;
                    case 1:
                        //删除
                        frg_order_details_item_bll.addBtnByTitle("　删除　");
                        break;
                }
            } else {
                // On other pages the bid's status maps to one of six cases. WAIT_AGREE adds agree,
                // AGREED adds cancel and deal, RECEIVED adds evaluate and EVALED adds delete;
                // DONED and INVALID add nothing.
                int i = -1;
                switch (data.getStatus()) {
                    case "WAIT_AGREE":
                        i = 0;
                        break;
                    case "AGREED":
                        i = 1;
                        break;
                    case "DONED":
                        i = 2;
                        break;
                    case "RECEIVED":
                        i = 3;
                        break;
                    case "EVALED":
                        i = 4;
                        break;
                    case "INVALID":
                        i = 5;
                        break;
                }
                switch (i) {
                    case 0:
                        //同意
                        frg_order_details_item_bll.addBtnByTitle("　同意　");
                        break;
                    case 1:
                        //取消; 成交
                        frg_order_details_item_bll.addBtnByTitle("　取消　");
                        frg_order_details_item_bll.addBtnByTitle("　成交　");
                        break;
                    case 2:
                        break;
                    case 3:
                        //去评价
                        frg_order_details_item_bll.addBtnByTitle("　去评价　");
                        break;
                    case 4:
                        //删除
                        frg_order_details_item_bll.addBtnByTitle("　删除　");
                        break;
                    case 5:
                        break;
                }
                // -1 means the bid status matched none of the six cases. Only then does the
                // "INVALID" page add a delete button, so a bid whose own status is INVALID gets
                // none.
                if (i == -1) {
                    if ("INVALID".equals(status)) {
                        //过期
                        frg_order_details_item_bll.addBtnByTitle("　删除　");
                    }
                }
            }
            // Titles are padded with full-width spaces, so they are matched with contains rather
            // than equals. No title contains another, so the order of the checks does not change
            // which branch runs.
            frg_order_details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {
                    if (StringUtils.isEmpty(title)) return;
                    if (title.contains("任务跟踪")) {
                        if (mTaskTraceDialog == null) {
                            mTaskTraceDialog = new TaskTraceDialog(mContext);
                        }
                        // Without buyer flows or buyer status the tap does nothing; the dialog is
                        // still created but not shown.
                        if (data.getBuyerFlows() == null) return;
                        if (data.getBuyerStatus() == null) return;
                        mTaskTraceDialog.setData(data.getBuyerFlows(), data.getBuyerStatus());
                        mTaskTraceDialog.show();
                    } else if (title.contains("删除")) {
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定删除该竞价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.auctionDelete(data.getId(), mid);
                            }
                        });
                        mOperationDialog.show();
                    } else if (title.contains("去评价")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "SELLER");
                        bundle.putString("bizType", "AUC_BUY");
                        bundle.putString("bizId", data.getId());
                        bundle.putString("mid", mid);
                        // Evaluates as seller for business type AUC_BUY. The result comes back in
                        // onActivityResult under REQUEST_BID_CODE and reloads the list.
                        startActivityForResult(getActivity(), CommentEvaluationActivity.class, bundle, REQUEST_BID_CODE);
                    } else if (title.contains("成交")) {
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定成交该竞价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.auctionClinch(data.getId(), mid);
                            }
                        });
                        mOperationDialog.show();
                    } else if (title.contains("同意")) {
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定同意该竞价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Sends the current deposit with the request. bidId is recorded
                                // right after, and depositDialog reads it when the pay button is
                                // tapped.
                                mPresenter.auctionAgreed(data.getId(), sellId, mid, sellDpst);
                                bidId = data.getId();
                            }
                        });
                        mOperationDialog.show();
                    } else if (title.contains("取消")) {
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定取消该竞价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // Cancel identifies the bid and its buyer instead of passing mid.
                                mPresenter.BidCancelData(data.getId(), data.getBuyer().getId());
                            }
                        });
                        mOperationDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Kept as a field so both click listeners can dismiss the pay dialog; each call to
     * depositDialog replaces it.
     */
    Dialog dialog;
    private String bidId;

    /**
     * Opens a full-width pay dialog showing sellDpst. The close icon only dismisses it. The pay
     * text starts OrderPayActivity with flag "pay_auction_margin", bidId, orderId and sellDpst,
     * then dismisses it. A finished payment returns through onOrderPayEvent.
     */
    private void depositDialog() {
        View inflate = getActivity().getLayoutInflater().inflate(R.layout.dialog_pay_the_deposit, null);
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogCentreAnim);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //设置对话框初始位置
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the full width and wrapped height to the window; the layout params alone would
        // not resize it.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);  //点击外部可关闭
        dialog.show();

        // Views are looked up on the inflated layout, so this also works after show.
        TextView wantToBidTv = inflate.findViewById(R.id.dialog_want_to_bid_tv);  //去支付
        TextView baozhengTv = inflate.findViewById(R.id.dialog_baozheng_tv);
        ImageView dialog_bidding_dismiss_img = inflate.findViewById(R.id.dialog_bidding_dismiss_img);
        dialog_bidding_dismiss_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });
        baozhengTv.setText(sellDpst);
        wantToBidTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = OrderPayActivity.getBundle("pay_auction_margin", bidId, orderId, sellDpst);
                startActivity(getActivity(), OrderPayActivity.class, bundle);
                dialog.dismiss();
            }
        });
    }

    /**
     * Only visible transitions count. With showNum at 1 (the first showing) nothing is requested,
     * and from 2 on every showing reloads, for example after returning to this tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            showNum++;
            if (showNum >= 2) {
                requestData();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the evaluation screen, started with REQUEST_BID_CODE, finished with
        // RESULT_OK; a cancelled evaluation leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_BID_CODE) {//提交评价
            requestData();
        }
    }

}
