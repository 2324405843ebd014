/*
 * Shows the details of one auction bid and lets the user agree to it, close the deal, cancel it,
 * evaluate it or delete it. The flow starts when initView or onNewIntent reads the bid id from the
 * intent extras. requestData asks the presenter for the detail, and getBuyDetailSucc fills the
 * views and stores the ids, deposit and status that later clicks need. The right button's label,
 * chosen from the bid status, decides which presenter call onViewClicked makes after a
 * confirmation dialog. Agreeing to a sale that has a deposit opens a payment dialog. A later
 * OrderPayEvent over EventBus, or a finished evaluation, triggers a reload.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionBuysBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionEvensBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allFragment.auction.AuctionFragment;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view side of AuctionConfirmationPresenter: the presenter reports results back through the
 * AuctionConfirmationView callbacks below, and every user action here ends in a presenter call.
 */
public class AuctionConfirmationActivity extends BaseActivity<AuctionConfirmationPresenter> implements AuctionConfirmationView {
    @BindView(R.id.my_auction_lv_item_pic)
    ImageView myAuctionLvItemPic;
    @BindView(R.id.my_auction_lv_item_type)
    TextView myAuctionLvItemType;
    @BindView(R.id.my_auction_lv_item_starting_price)
    TextView myAuctionLvItemStartingPrice;
    @BindView(R.id.my_auction_lv_item_quality)
    TextView myAuctionLvItemQuality;
    @BindView(R.id.my_auction_lv_item_address)
    TextView myAuctionLvItemAddress;
    @BindView(R.id.my_auction_lv_item_date)
    TextView myAuctionLvItemDate;
    @BindView(R.id.auction_confirmation_img)
    CircleImageView auctionConfirmationImg;
    @BindView(R.id.auction_confirmation_name)
    TextView auctionConfirmationName;
    @BindView(R.id.auction_confirmation_bidding_mode)
    TextView auctionConfirmationBiddingMode;
    @BindView(R.id.auction_confirmation_offer)
    TextView auctionConfirmationOffer;
    @BindView(R.id.offer_layout)
    LinearLayout offerLayout;
    @BindView(R.id.offer_layout_array)
    View offerLayoutArray;
    @BindView(R.id.auction_confirmation_status)
    TextView auctionConfirmationStatus;
    @BindView(R.id.auction_confirmation_look_time)
    TextView auctionConfirmationLookTime;
    @BindView(R.id.auction_confirmation_play)
    TextView auctionConfirmationPlay;
    @BindView(R.id.auction_confirmation_explain)
    TextView auctionConfirmationExplain;
    @BindView(R.id.auction_confirmation_bond_view)
    View auctionConfirmationBondView;
    @BindView(R.id.bond_price)
    TextView bondPrice;
    @BindView(R.id.bond_price_status)
    TextView bondPriceStatus;
    @BindView(R.id.btn1)
    TextView btnLeft;
    @BindView(R.id.btn2)
    TextView btnRight;
    /**
     * Rebuilt on every action click, so each confirmation dialog carries only the listener for its
     * own action.
     */
    private PromptDialog mOperationDialog;
    /**
     * True when the loaded sale is of type ASSURE; it decides whether auctionAgreed receives the
     * deposit or an empty string.
     */
    private boolean mType;
    private String sellId;
    private String mid;
    /**
     * Deposit of an ASSURE sale as text, or null for any other sale type; auctionAgreedSuc and the
     * deposit dialog read it.
     */
    private String sellDpst;
    private Dialog dialog;
    private TaskTraceDialog mTaskTraceDialog;
    /**
     * Flow entries and current buyer status from the last detail, kept for the task trace dialog.
     */
    private List<TaskTraceBean> buyerFlows;
    private String buyerStatus;
    /**
     * Order id returned by a successful agree call, passed on to the payment screen.
     */
    private String orderId;
    private AuctionBuysBean.BuyerBean mBuyerBean;
    /**
     * Buyer id from the last detail that had a buyer; the cancel call sends it with the bid id,
     * and it is null until such a detail arrives.
     */
    private String BuyerId;
    private PlayRecordDialog playRecordDialog;

    /**
     * Extra key under which callers pass the bid id; both initView and onNewIntent read it.
     */
    public static final String KEY_BUY_ID = "buyId";
    private String buyId;
    /**
     * Request code for the evaluation screen, matched in onActivityResult to reload the detail.
     */
    public static final int REQUEST_BID_CODE = 0x11;//评价

    @Override
    public void initPresenter() {
        mPresenter = new AuctionConfirmationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("竞拍详情");
        // The current user's id is sent with the agree, clinch and delete calls and passed to the
        // evaluation screen.
        mid = UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buyId = bundle.getString(KEY_BUY_ID);
        }
        requestData();
    }

    private void requestData() {
        // Without a bid id there is nothing to load, so no request is made and the views keep
        // their layout defaults.
        if (buyId != null)
            mPresenter.getDetail(buyId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance reloads only when the new intent has extras; Bundle.getString returns
        // null when the key is missing, and requestData then skips the load.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            buyId = bundle.getString(KEY_BUY_ID);
            requestData();
        }
        super.onNewIntent(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only created once the play link is tapped, so it may still be null here.
        if (playRecordDialog != null) {
            playRecordDialog.destroy();
        }
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.auction_confirmation_user_info_linear, R.id.auction_confirmation_linear, R.id.btn1, R.id.btn2, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                fininshActivityAnim();
                break;
            case R.id.auction_confirmation_user_info_linear://用户点击事件
                if (mBuyerBean != null) {
                    startActivity(HomepageActivity.class, HomepageActivity.getBundle(String.valueOf(mBuyerBean.getId()), mBuyerBean.getHeadUrl(), mBuyerBean.getNickname(), mBuyerBean.getIsStation()));
                }
                break;
            case R.id.auction_confirmation_linear:
                // Created lazily once and reused; it is shown only after a detail has supplied
                // both the flow list and a non-empty status.
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }
                if (buyerFlows != null && !StringUtils.isEmpty(buyerStatus)) {
                    mTaskTraceDialog.setData(buyerFlows, buyerStatus);
                    mTaskTraceDialog.show();
                }
                break;
            case R.id.btn1:
                // Cancelling sends both the bid id and the buyer id; before any detail with a
                // buyer has loaded, BuyerId is still null.
                mOperationDialog = null;
                mOperationDialog = new PromptDialog(mContext, "确定取消该竞价？");
                //为弹框中的确定按钮设置监听
                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        mPresenter.BidCancelData(buyId, BuyerId);
                    }
                });
                mOperationDialog.show();
                break;
            case R.id.btn2:

                // The right button has no fixed role: its label, set by the status switch in
                // getBuyDetailSucc, picks the action here. trim only strips characters up to
                // U+0020, so the full-width padding stays and each check matches the exact label.
                // For example, status AGREED sets "成交", so a tap leads to auctionClinch.
                if ("　同意　".equals(btnRight.getText().toString())) {
                    mOperationDialog = null;
                    mOperationDialog = new PromptDialog(mContext, "确定同意该竞价？");
                    //为弹框中的确定按钮设置监听
                    mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            // ASSURE sales send their deposit with the agreement; other sales send
                            // an empty string in its place.
                            if (mType) {
                                mPresenter.auctionAgreed(buyId, sellId, mid, sellDpst);
                            } else {
                                mPresenter.auctionAgreed(buyId, sellId, mid, "");
                            }
                        }
                    });
                    mOperationDialog.show();
                } else if ("　成交　".equals(btnRight.getText().toString().trim())) {
                    mOperationDialog = null;
                    mOperationDialog = new PromptDialog(mContext, "确定成交该竞价？");
                    //为弹框中的确定按钮设置监听
                    mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            mPresenter.auctionClinch(buyId, mid);
                        }
                    });
                    mOperationDialog.show();
                } else if ("　去评价　".equals(btnRight.getText().toString().trim())) {
                    // Opens the evaluation screen as the seller side of an AUC_BUY business item;
                    // a RESULT_OK return reloads the detail.
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "SELLER");
                    bundle.putString("bizType", "AUC_BUY");
                    bundle.putString("bizId", buyId);
                    bundle.putString("mid", mid);
                    startActivityForResult(CommentEvaluationActivity.class, bundle, REQUEST_BID_CODE);
                } else if ("　删除　".equals(btnRight.getText().toString().trim())) {
                    mOperationDialog = null;
                    mOperationDialog = new PromptDialog(mContext, "确定删除该竞价？");
                    //为弹框中的确定按钮设置监听
                    mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            mPresenter.auctionDelete(buyId, mid);
                        }
                    });
                    mOperationDialog.show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful evaluation triggers a reload; a cancelled one leaves the screen as it
        // was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_BID_CODE) {
            requestData();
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


    /**
     * Copies the detail into the views and into the fields that later clicks read. It runs again
     * on every reload, so each branch either sets or clears its views and fields.
     */
    @Override
    public void getBuyDetailSucc(AuctionBuysBean infoInVOList) {
        AuctionBuysBean.AucSellBean aucSellInVO = infoInVOList.getAucSell();
        buyerStatus = infoInVOList.getBuyerStatus();
        // A detail without a buyer keeps the buyer id of the last load.
        buyerFlows = infoInVOList.getBuyerFlows();
        // A detail without a buyer keeps the buyer id of the last load.
        if (infoInVOList.getBuyer() != null)
            BuyerId = String.valueOf(infoInVOList.getBuyer().getId());
        if (aucSellInVO != null) {
            sellId = String.valueOf(aucSellInVO.getId());
            // Only the first image of the sale is shown.
            if (aucSellInVO.getNears() != null && aucSellInVO.getNears().size() > 0) {
                GlideUtil.loadImg(mContext, aucSellInVO.getNears().get(0).getUrl(), myAuctionLvItemPic);
            }
            StringBuffer sbType = new StringBuffer();
            sbType.append(aucSellInVO.getName());
            if ("ASSURE".equals(aucSellInVO.getAuctionType())) {
                sbType.append("/" + "担保卖");
                // sellDpst and mType are set in this branch and cleared in the other, so a reload
                // with another sale does not keep the last ASSURE deposit.
                sellDpst = String.valueOf(aucSellInVO.getDeposit());
                mType = true;

            } else {
                sbType.append("/" + "不担保卖");
                sellDpst = null;
                mType = false;
            }
            if ("STORE".equals(aucSellInVO.getStorgeType())) {
                sbType.append("/" + "已收在家");
            } else {
                sbType.append("/" + "现割现卖");
            }
            myAuctionLvItemType.setText(sbType);

            // The label is "起拍价:" followed by the price and the unit.
            String price = "起拍价:" + aucSellInVO.getStartingPrice();
            price += aucSellInVO.getPriceUnit();

            int Sp = StringUtils.Dp2Px(mContext, 16);
            // The range starts at 4, after the four-character "起拍价:" prefix, and ends before the
            // unit. For example, a price of 3 with unit "元/斤" gives "起拍价:3元/斤" of length 8, so the
            // range is 4 to 5 and covers just "3".
            SpannableStringBuilder builderOne = AuctionFragment.setTextSize(price, 4, price.length() - aucSellInVO.getPriceUnit().length(), Sp);
            myAuctionLvItemStartingPrice.setText(builderOne);

            myAuctionLvItemQuality.setText(String.format(getResources().getString(R.string.frg_auction_lv_item_quality), String.valueOf(aucSellInVO.getQuantity())));
            myAuctionLvItemAddress.setText(aucSellInVO.getAddr());
            // Only the first 16 characters of the creation time string are shown.
            myAuctionLvItemDate.setText(aucSellInVO.getCreateTime().substring(0, 16));

            // With no video object at all, the play link keeps whatever visibility it already had.
            if (aucSellInVO.getVideo() != null) {
                if (!StringUtils.isEmpty(aucSellInVO.getVideo().getUrl())) {
                    auctionConfirmationPlay.setVisibility(View.VISIBLE);
                    // The URL is captured for the click listener, and one PlayRecordDialog is
                    // reused across taps and destroyed in onDestroy.
                    final String url = aucSellInVO.getVideo().getUrl();
                    auctionConfirmationPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (playRecordDialog == null)
                                playRecordDialog = new PlayRecordDialog(mContext);
                            playRecordDialog.setAudioUrl(url);
                            playRecordDialog.show();
                        }
                    });

                } else {
                    auctionConfirmationPlay.setVisibility(View.GONE);
                }
            }
            // The bond view's visibility is also the ASSURE signal for the deposit status below:
            // GONE means ASSURE.
            if ("ASSURE".equals(aucSellInVO.getAuctionType())) {// ASSURE 担保卖
                auctionConfirmationBondView.setVisibility(View.GONE);
                bondPrice.setText(String.valueOf(aucSellInVO.getDeposit()));

            } else {
                auctionConfirmationBondView.setVisibility(View.VISIBLE);
            }

        }

        // Deposit status text is only set for ASSURE sales. With no contract yet it reads as
        // unpaid. With a contract, the text comes from the seller deposit status, and any code
        // outside the seven listed leaves the previous text.
        if (infoInVOList.getAucContract() == null && auctionConfirmationBondView.getVisibility() == View.GONE) {
            bondPriceStatus.setText("未支付");
        } else if (auctionConfirmationBondView.getVisibility() == View.GONE && infoInVOList.getAucContract() != null) {
            /*待支付	WAIT_PAY
                支付成功 PAY_SUCC
                支付失败  PAY_FAIL
                退回成功  REFUND_SUCC
                退回失败  REFUND_FAIL
                退给了对方 TO_OTHER
                抵货款  FOR_PAYMENT*/
            switch (infoInVOList.getAucContract().getSellDpstStatus()) {
                case "WAIT_PAY":
                    bondPriceStatus.setText("待支付");
                    break;
                case "PAY_SUCC":
                    bondPriceStatus.setText("支付成功");
                    break;
                case "PAY_FAIL":
                    bondPriceStatus.setText("支付失败");
                    break;
                case "REFUND_SUCC":
                    bondPriceStatus.setText("退回成功");
                    break;
                case "REFUND_FAIL":
                    bondPriceStatus.setText("退回失败");
                    break;
                case "TO_OTHER":
                    bondPriceStatus.setText("退给了对方");
                    break;
                case "FOR_PAYMENT":
                    bondPriceStatus.setText("抵货款");
                    break;
            }
        }

        /*该竞价的状态*/
        if (!StringUtils.isEmpty(infoInVOList.getStatus())) {
            switch (infoInVOList.getStatus()) {
                case "WAIT_AGREE":
                    auctionConfirmationStatus.setText("待同意");
                    break;
                case "AGREED":
                    auctionConfirmationStatus.setText("已同意");
                    break;
                case "DONED":
                    auctionConfirmationStatus.setText("已成交");
                    break;
                case "RECEIVED":
                    auctionConfirmationStatus.setText("已收货");
                    break;
                case "EVALED":
                    auctionConfirmationStatus.setText("已互评");
                    break;
                case "CANCELED":
                    auctionConfirmationStatus.setText("已取消");
                    break;
                case "INVALID":
                    auctionConfirmationStatus.setText("已删除");
                    break;
            }
        }
        // The buyer is stored so the user-info click can open that buyer's homepage, with the
        // avatar falling back to a default image.
        if (infoInVOList.getBuyer() != null) {
            mBuyerBean = infoInVOList.getBuyer();
            GlideUtil.loadImg(mContext, mBuyerBean.getHeadUrl(), auctionConfirmationImg, R.mipmap.mr_he);
            auctionConfirmationName.setText(mBuyerBean.getNickname());
        }/*报价模式*/

        // INITIAL is the only mode that shows the offer rows; any other non-empty mode hides them.
        // An empty mode leaves both label and rows as they were.
        if (!StringUtils.isEmpty(infoInVOList.getBidMode())) {
            if ("INITIAL".equals(infoInVOList.getBidMode())) {
                auctionConfirmationBiddingMode.setText("初步报价");
                offerLayout.setVisibility(View.VISIBLE);
                offerLayoutArray.setVisibility(View.VISIBLE);
            } else {
                auctionConfirmationBiddingMode.setText("现场报价");
                offerLayout.setVisibility(View.GONE);
                offerLayoutArray.setVisibility(View.GONE);
            }
        }
        // The check reads the label rather than the detail, so an empty bid mode falls back to
        // whatever label the earlier load set.
        if ("初步报价".equals(auctionConfirmationBiddingMode.getText())) {
            if (!StringUtils.isEmpty(String.valueOf(infoInVOList.getPrice())) && !StringUtils.isEmpty(infoInVOList.getPriceUnit())) {
                String price = infoInVOList.getPrice() + infoInVOList.getPriceUnit();
                int Sp = StringUtils.Dp2Px(mContext, 16);
                // Only the numeric part is sized. For example, a price of 12.5 with unit "元/斤"
                // gives "12.5元/斤", and the range 0 to 4 covers "12.5".
                SpannableStringBuilder builderOne = AuctionFragment.setTextSize(price, 0, String.valueOf(infoInVOList.getPrice()).length(), Sp);
                auctionConfirmationOffer.setText(builderOne);
            }
        }
        auctionConfirmationLookTime.setText(infoInVOList.getSeeDate());
        auctionConfirmationExplain.setText(infoInVOList.getExpln());

        /*按钮*/
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        // Both buttons are made visible first so a reload can show them again after an earlier
        // state hid them. WAIT_AGREE shows only "同意", AGREED shows "取消" and "成交", RECEIVED shows
        // "去评价", and EVALED or CANCELED show "删除". DONED, INVALID and any unknown status hide both
        // buttons.
        switch (infoInVOList.getStatus()) {
            case "WAIT_AGREE":
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("　同意　");
                break;
            case "AGREED":
                btnLeft.setText("　取消　");
                btnRight.setText("　成交　");
                break;
            case "DONED":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
            case "RECEIVED":
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("　去评价　");
                break;
            case "EVALED":
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("　删除　");
                break;
            case "CANCELED":
                btnLeft.setVisibility(View.GONE);
                btnRight.setText("　删除　");
                break;
            case "INVALID":
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
            default:
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void auctionAgreedSuc(String s) {
        showShortToast("成功");
        orderId = s;
        // A missing deposit, or one equal to the string "0", skips payment and posts an "agreed"
        // event instead; any other deposit opens the payment dialog with the returned order id.
        if (sellDpst != null && !"0".equals(sellDpst)) {
            depositDialog();
        } else {
            EventBus.getDefault().post(new AuctionEvensBean("agreed"));
        }
    }

    @Override
    public void auctionClinchSuc(String s) {
        // Only shows a toast; the detail is not reloaded here.
        showShortToast("成功");
    }


    @Override
    public void auctionDeleteSuc(String s) {
        showShortToast("成功");
    }

    @Override
    public void getBidCancelSuc(String s) {
        showShortToast("成功");
    }

    /**
     * Builds a full-width dialog that shows the deposit and offers to pay it. The pay action opens
     * OrderPayActivity with the "pay_auction_margin" flag, the bid id, the order id from the agree
     * call and the deposit.
     */
    private void depositDialog() {
        View popView = getLayoutInflater().inflate(R.layout.dialog_pay_the_deposit, null);

        dialog = new Dialog(this, R.style.MyDialog);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(popView, params);
        Window window = dialog.getWindow();
        // The dialog is only shown when it has a window, yet the listeners below are set in either
        // case.
        if (window != null) {
            window.setWindowAnimations(R.style.DialogCentreAnim);//设置窗口弹出动画
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(wl);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        //初始化View
        TextView wantToBid = popView.findViewById(R.id.dialog_want_to_bid_tv);
        TextView baoZheng = popView.findViewById(R.id.dialog_baozheng_tv);
        ImageView btnDismiss = popView.findViewById(R.id.dialog_bidding_dismiss_img);
        btnDismiss.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                dialog.dismiss();
            }
        });

        baoZheng.setText(sellDpst);
        wantToBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = OrderPayActivity.getBundle("pay_auction_margin", buyId, orderId, sellDpst);
                startActivity(OrderPayActivity.class, bundle);
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so payment events reach this screen for
        // as long as it exists.
        EventBus.getDefault().register(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Matches the flag passed to OrderPayActivity in depositDialog, so a finished deposit
        // payment refreshes this bid's detail.
        if ("pay_auction_margin".equals(event.getFlag())) {
            requestData();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_confirmation;
    }
}
