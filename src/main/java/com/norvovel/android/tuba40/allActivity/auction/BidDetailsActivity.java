/*
 * Shows one of the current user's auction bids in detail: a buy record id from the launching
 * intent is sent to MyBidPresenter, and its myBidDetailsSuc callback fills the media banner, the
 * goods and seller fields, the deposit block and a row of action buttons picked from the buyer
 * status. Each button opens a PromptDialog or another screen, and confirming calls back into the
 * presenter. The presenter's success callbacks show a toast, post AuctionBuyRefreshEvent so other
 * lists can reload, and then either fetch the details again or close the screen. Changing a quote
 * first asks for microphone and storage permissions, and the bidding dialog opens only once they
 * are granted. The fields hold the last response's seller, flow and unit data so that later clicks
 * can use them.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidSellerBean;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allFragment.auction.MyBidPresenter;
import com.norvovel.android.tuba40.allFragment.auction.MyBidView;
import com.norvovel.android.tuba40.allFragment.auction.dialog.AuctionWantBiddingDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.TaskTraceBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.TaskTraceDialog;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.AuctionBuyRefreshEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**竞买中的-竞买详情
 */
public class BidDetailsActivity  extends BaseActivity<MyBidPresenter> implements MyBidView, FcPermissionsCallbacks {

    /**
     * Carousel over the video and photo URLs; autoplay is started in onStart and stopped in
     * onStop.
     */
    @BindView(R.id.act_derails_banner)
    Banner mBanner;
    @BindView(R.id.act_derails_the_number_tv)
    TextView act_derails_the_number_tv;
    @BindView(R.id.act_derails_browse_remaining_number_tv)
    TextView act_derails_browse_remaining_number_tv;
    @BindView(R.id.act_derails_browse_guarantee_number_tv)
    TextView act_derails_browse_guarantee_number_tv;
    @BindView(R.id.act_derails_good_status_tv)
    TextView act_derails_good_status_tv;
    @BindView(R.id.act_derails_good_name_tv)
    TextView act_derails_good_name_tv;
    @BindView(R.id.act_derails_good_guige_tv)
    TextView act_derails_good_guige_tv;
    @BindView(R.id.act_derails_good_price_tv)
    TextView act_derails_good_price_tv;
    @BindView(R.id.act_derails_bidding_way_tv)
    TextView act_derails_bidding_way_tv;
    @BindView(R.id.act_derails_I_bid_tv)
    TextView act_derails_I_bid_tv;
    @BindView(R.id.act_derails_Bidding_instructions_tv)
    TextView act_derails_Bidding_instructions_tv;
    @BindView(R.id.act_derails_look_time_tv)
    TextView act_derails_look_time_tv;
    @BindView(R.id.act_derails_release_time_tv)
    TextView act_derails_release_time_tv;
    @BindView(R.id.act_derails_address_tv)
    TextView act_derails_address_tv;
    @BindView(R.id.act_derails_production_time_tv)
    TextView act_derails_production_time_tv;
    @BindView(R.id.act_derails_descr_tv)
    TextView act_derails_descr_tv;
    @BindView(R.id.act_derails_click_the_play_tv)
    TextView act_derails_click_the_play_tv;
    @BindView(R.id.act_derails_username_img)
    CircleImageView act_derails_username_img;
    @BindView(R.id.act_derails_username_tv)
    TextView act_derails_username_tv;
    @BindView(R.id.act_derails_call_phone_lin)
    LinearLayout act_derails_call_phone_lin;
    @BindView(R.id.act_derails_I_bid_Lin)
    LinearLayout act_derails_I_bid_Lin;
    @BindView(R.id.details_item_bll)
    BtnLinearLayout details_item_bll;
    @BindView(R.id.details_bidding_media_lin)
    LinearLayout details_bidding_media_lin;

    @BindView(R.id.act_bid_details_margin_ll)
    LinearLayout act_bid_details_margin_ll;
    @BindView(R.id.act_bid_details_margin_money)
    TextView act_bid_details_margin_money;
    @BindView(R.id.act_bid_details_margin_status)
    TextView act_bid_details_margin_status;
    @BindView(R.id.act_derails_descr_Lin)
    LinearLayout act_derails_descr_Lin;
    /**
     * Play icon drawn over the banner; Carousel shows it only while the video page is in view.
     */
    @BindView(R.id.act_derails_banner_bofang)
    ImageView act_derails_banner_bofang;

    /**
     * Taken in initView and read in onPermissionsGranted for the current user's id.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * 竞买记录ID
     */
    private String buyId;
    //底部弹框
    private TaskTraceDialog mTaskTraceDialog;
    /**
     * Seller status and flow list from the latest response; the task trace dialog opens only once
     * both are non-null.
     */
    private String sellerStatus;
    private List<TaskTraceBean> sellerFlows;
    private String headerImgUrl;
    /**
     * Seller identity copied from each details response.
     */
    private String accid;
    private String nickName;
    /**
     * 操作确认对话框
     */
    private PromptDialog mOperationDialog;

    /**
     * Seller of the shown goods, null until the first response arrives, so taps on the seller row
     * do nothing before then.
     */
    private MyBidSellerBean mSellerBean;
    /**
     * Price unit of the current quote, stored when "修改报价" is tapped and passed to the bidding
     * dialog after permissions are granted.
     */
    private String unit;
    /**
     * 单位选择列表
     */
    private ArrayList<String> mUnitDatas;
    /**
     * Request code for the unit selection screen; it must differ from REQUEST_BID_CODE because
     * onActivityResult branches on it.
     */
    private static final int REQUEST_UNIT = 5;
    AuctionWantBiddingDialog wantBiddingDialog;


    @Override
    public int getLayoutId() {
        return R.layout.avt_bid_details;
    }

    /**
     * Request code for the evaluation screen; a RESULT_OK reply reloads the details and broadcasts
     * a refresh.
     */
    public static final int REQUEST_BID_CODE = 17;


    @Override
    public void initPresenter() {
        mPresenter = new MyBidPresenter(this);
    }

    /**
     * Reads buyId from the launch extras and starts the first load; without a buyId nothing is
     * requested and the views stay empty.
     */
    @Override
    public void initView() {
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        imgUrls = new ArrayList<>();
        mUnitDatas = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buyId = bundle.getString("buyId");
        }
        requestData();
    }

    /**
     * When the activity is reused for a new intent, the old buyId is replaced and the details
     * reload, but only if the new intent carries extras.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            buyId = bundle.getString("buyId");
            requestData();
        }

    }

    /**
     * 数据请求
     */
    private void requestData() {
        if (buyId != null) {
            mPresenter.myBidDetails(buyId);//竞卖详情
        }
    }


    /**
     * Banner sources in display order: the video URL first when present, then near photos, then
     * far photos. myBidDetailsSuc rebuilds this list on each response.
     */
    List<String> imgUrls = new ArrayList<>();

    /**
     * Sets up and restarts the banner for the current imgUrls; Video is 1 when index 0 is a video
     * URL and 0 otherwise, and it decides whether the play icon may appear.
     */
    private void Carousel(final int Video) {

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(imgUrls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();


        // A new listener is attached on every call, and it captures this call's Video flag.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The play icon shows while the first page is less than half scrolled away, or
                // while the last page is more than half scrolled onward. For example, with 3 URLs,
                // i=0 and v=0.3 shows it, i=1 hides it, and i=2 with v=0.7 shows it, but only when
                // Video is 1.
                if (i == 0 && v < 0.5 ||
                        i == imgUrls.size() - 1 && v > 0.5
                ) {
                    if (Video==1){
                        act_derails_banner_bofang.setVisibility(View.VISIBLE);
                    }else {
                        act_derails_banner_bofang.setVisibility(View.GONE);

                    }
                } else {
                    act_derails_banner_bofang.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The video URL sits at index 0 of imgUrls, so that entry is what the player receives.
        act_derails_banner_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("video", imgUrls.get(0));
                startActivity(PlayVideoActivity.class, bundle);
            }
        });

    }

    /**
     * 图片加载器
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImg(context, path.toString(), imageView);
        }

    }

    /**
     * Handles the back button, the status row (which opens the seller's task trace) and the seller
     * row (which opens the seller's homepage).
     */
    @OnClick({R.id.act_derails_good_status_lr, R.id.act_derails_a_chat_lin, R.id.derails_back_img, R.id.act_derails_address_tv, R.id.act_bid_details_seller_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.derails_back_img:
                // The exit animation runs after finish so the transition applies to this screen
                // closing.
                this.finish();
                fininshActivityAnim();
                break;
            case R.id.act_derails_good_status_lr:
                // The trace dialog is created once and reused; it is shown only after a response
                // has filled both the flows and the status.
                if (mTaskTraceDialog == null) {
                    mTaskTraceDialog = new TaskTraceDialog(mContext);
                }
                if (sellerFlows != null && sellerStatus != null) {
                    mTaskTraceDialog.setData(sellerFlows, sellerStatus);
                    mTaskTraceDialog.show();
                }
                break;
            case R.id.act_bid_details_seller_ll:
                if (mSellerBean != null) {
                    startActivity(HomepageActivity.class,
                            HomepageActivity.getBundle(mSellerBean.getId(), mSellerBean.getHeadUrl(), mSellerBean.getNickname(),mSellerBean.getIsStation())
                    );
                }
                break;
        }
    }

    private PlayRecordDialog playRecordDialog;

    /**
     * Central render step, called after every successful details load. It fills all views from the
     * response and rebuilds the action buttons, so a reload after any action redraws the whole
     * screen.
     */
    @Override
    public void myBidDetailsSuc(final MyBidDetailsBean bean) {
        sellerStatus = bean.getSellerStatus();
        sellerFlows = bean.getSellerFlows();
        // The list is cleared first so that a reload replaces the banner items instead of adding
        // to them.
        imgUrls.clear();
        int Video=0;
        // A video, when present, goes in first so that it becomes banner page 0, which is the page
        // where the play icon appears.
        if (bean.getAucSell().getVideo() != null) {
            imgUrls.add(bean.getAucSell().getVideo().getUrl());
            Video=1;
        }
        accid = bean.getAucSell().getSeller().getAccid();
        headerImgUrl = bean.getAucSell().getSeller().getHeadUrl();
        nickName = bean.getAucSell().getSeller().getNickname();
        for (int i = 0; i < bean.getAucSell().getNears().size(); i++) {
            imgUrls.add(bean.getAucSell().getNears().get(i).getUrl());
        }

        for (int i = 0; i < bean.getAucSell().getFars().size(); i++) {
            imgUrls.add(bean.getAucSell().getFars().get(i).getUrl());
        }
        Carousel(Video);

        act_derails_the_number_tv.setText(String.format("已有%s人竞买", bean.getAucSell().getBidNum() + ""));

        String isLimit = bean.getAucSell().getIsLimit();
        if ("YES".equals(isLimit)) {
            act_derails_browse_remaining_number_tv.setVisibility(View.VISIBLE);
            // Remaining places are the bid limit minus the current bid count; for example, a limit
            // of 10 with 7 bids shows 3.
            int s = bean.getAucSell().getBidLimit() - bean.getAucSell().getBidNum();
            act_derails_browse_remaining_number_tv.setText(String.format("，还剩下%s个名额", s + ""));
        } else {
            act_derails_browse_remaining_number_tv.setVisibility(View.GONE);
        }

        String auctionType = bean.getAucSell().getAuctionType();
        // Only guaranteed sales show the guarantee line, with the number already guaranteed and
        // the deposit per person.
        if ("ASSURE".equals(auctionType)) {
            act_derails_browse_guarantee_number_tv.setVisibility(View.VISIBLE);
            String guarNum = bean.getAucSell().getGuarNum() + "";
            String deposit = bean.getAucSell().getDeposit() + "";

            act_derails_browse_guarantee_number_tv.setText(String.format("（目前已担保卖%s人，担保标准:%s元/人）", guarNum, deposit));
        } else {
            act_derails_browse_guarantee_number_tv.setVisibility(View.GONE);
        }
        // The title joins the goods name, the guarantee type and the storage type; any auction
        // type other than UNASSURE counts as guaranteed, and any storage type other than FIELD
        // counts as already stored.
        String type = "";
        if ("UNASSURE".equals(bean.getAucSell().getAuctionType())) {
            type = "不担保卖";
        } else {
            type = "担保卖";
        }
        String statusType = "";
        if ("FIELD".equals(bean.getAucSell().getStorgeType())) {
            statusType = "现收现卖";
        } else {
            statusType = "已收在家";
        }
        act_derails_good_name_tv.setText(String.format("%s/%s/%s", bean.getAucSell().getName(), type, statusType));


        act_derails_good_guige_tv.setText(String.format("数量:%s斤", bean.getAucSell().getQuantity() + ""));

        act_derails_good_price_tv.setText(String.format("%s%s", bean.getAucSell().getStartingPrice() + "", bean.getAucSell().getPriceUnit()));
        String outputDate = bean.getAucSell().getOutputDate();
        String storgeDays = bean.getAucSell().getStorgeDays();

        String createTime = bean.getAucSell().getCreateTime();

        // Only the first 16 characters of the creation time are shown; for example, a 19-character
        // timestamp loses its last 3 characters. An empty value shows nothing.
        act_derails_release_time_tv.setText(String.format("发布时间:%s", StringUtils.isEmpty(createTime) ? "" : createTime.substring(0, 16)));
        act_derails_address_tv.setText(bean.getAucSell().getAddr());


        // An output date takes priority; without one, the storage days are shown with the suffix
        // "天", or "无" when they are empty.
        if (!StringUtils.isEmpty(outputDate)) {
            String openTime = outputDate;
            act_derails_production_time_tv.setText(String.format("产出时间: %s", openTime));
        } else {
            act_derails_production_time_tv.setText(String.format("存货时间: %s", StringUtils.isEmpty(storgeDays) ? "无" : storgeDays + "天"));
        }
        act_derails_descr_tv.setText(bean.getAucSell().getExpln());

        // The audio URL is stored as the play text's tag, and the whole media row is hidden when
        // there is no audio object or its URL is empty.
        if (bean.getAucSell().getExplnAudio() != null && !StringUtils.isEmpty(bean.getAucSell().getExplnAudio().getUrl())) {
            details_bidding_media_lin.setVisibility(View.VISIBLE);
            act_derails_click_the_play_tv.setTag(bean.getAucSell().getExplnAudio().getUrl());
        } else {
            details_bidding_media_lin.setVisibility(View.GONE);
        }

        // The click handler reads the URL back from the tag and reuses one PlayRecordDialog, which
        // onDestroy releases.
        act_derails_click_the_play_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                if (tag != null) {
                    if (playRecordDialog == null) {
                        playRecordDialog = new PlayRecordDialog(mContext);
                    }
                    playRecordDialog.setAudioUrl((String) tag);
                    playRecordDialog.show();
                }
            }
        });

        mSellerBean = bean.getAucSell().getSeller();
        GlideUtil.loadImg(this, mSellerBean.getHeadUrl(), act_derails_username_img, R.mipmap.default_avatar);
        act_derails_username_tv.setText(mSellerBean.getNickname());

        // An INITIAL auction uses preliminary quotes and shows the user's own quote row; any other
        // status is treated as on-site quoting and hides that row.
        if ("INITIAL".equals(bean.getAucSell().getStatus())) {
            act_derails_bidding_way_tv.setText(String.format("竞价方式　%s", "初步报价"));
            act_derails_I_bid_Lin.setVisibility(View.VISIBLE);
        } else {
            act_derails_bidding_way_tv.setText(String.format("竞价方式　%s", "现场报价"));
            act_derails_I_bid_Lin.setVisibility(View.GONE);

        }

        // The quote is prefixed with a full-width space and followed by its unit.
        act_derails_I_bid_tv.setText(String.format("%s%s", "　" + bean.getPrice(), bean.getPriceUnit()));
        if (bean.getExpln() != null) {
            act_derails_Bidding_instructions_tv.setText(String.format("竞价说明　%s", bean.getExpln()));
        } else {
            act_derails_Bidding_instructions_tv.setText(String.format("竞价说明　无"));

        }

        act_derails_look_time_tv.setText(String.format("看货时间　%s", bean.getSeeDate()));
        // The listener keeps this response's bean, so the phone number dialed is the seller's from
        // the latest load.
        act_derails_call_phone_lin.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {

                CallPhoneUtil.call(mContext, bean.getAucSell().getSeller().getMobile());
            }
        });

        MyBidDetailsBean.AucContract aucContract = bean.getAucContract();

        // The deposit block is shown only when a contract exists; its status code is turned into
        // Chinese text, and any code not listed is shown as it is.
        if (aucContract != null) {
            act_bid_details_margin_ll.setVisibility(View.VISIBLE);
            act_bid_details_margin_money.setText(aucContract.getSellDpst());
            String sellDpstStatus = aucContract.getSellDpstStatus();

            if ("WAIT_PAY".equals(sellDpstStatus)) {
                sellDpstStatus = "待支付";
            } else if ("PAY_SUCC".equals(sellDpstStatus)) {
                sellDpstStatus = "支付成功";
            } else if ("PAY_FAIL".equals(sellDpstStatus)) {
                sellDpstStatus = "支付失败";
            } else if ("REFUND_SUCC".equals(sellDpstStatus)) {
                sellDpstStatus = "退回成功";
            } else if ("REFUND_FAIL".equals(sellDpstStatus)) {
                sellDpstStatus = "退回失败";
            } else if ("TO_OTHER".equals(sellDpstStatus)) {
                sellDpstStatus = "退给了对方";
            } else if ("FOR_PAYMENT".equals(sellDpstStatus)) {
                sellDpstStatus = "抵货款";
            }

            act_bid_details_margin_status.setText(sellDpstStatus);

        } else {
            act_bid_details_margin_ll.setVisibility(View.GONE);
        }

        // Old buttons are removed before new ones are added, so that repeated loads do not pile up
        // duplicates.
        details_item_bll.removeAllViews();
        final String buyerStatus = bean.getBuyerStatus();
//        "WAIT_AGREE"待同意
//        "AGREED"已同意
//        "DONED"已成交
//        "RECEIVED"已收货
//        "EVALED"已评价
//        INVALID 已失效

        int buyer = -1;
        // The buyer status string is turned into an index from 0 to 5; any unlisted value keeps -1
        // and falls through to the default "已售出" branch.
        switch (buyerStatus){
            case "WAIT_AGREE":
                buyer=0;
                break;
            case "AGREED":
                buyer=1;
                break;
            case "DONED":
                buyer=2;
                break;
            case "RECEIVED":
                buyer=3;
                break;
            case "EVALED":
                buyer=4;
                break;
            case "INVALID":
                buyer=5;
                break;
        }
        // Each branch sets the status label, adds its buttons and installs one listener that tells
        // buttons apart by their title text.
        switch (buyer) {
            case 0://待同意
                act_derails_good_status_tv.setText("待同意");
                details_item_bll.addBtnByTitle("取消报价");
                details_item_bll.addBtnByTitle("修改报价");
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            if (title.contains("取消报价")) {
                                // A new confirm dialog is built on every tap, so the message and
                                // the action always match the button that was pressed.
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定取消报价？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        // Cancelling sends the bid record id and the buyer id;
                                        // getBidCancelSuc then reloads the details.
                                        mPresenter.BidCancelData(bean.getId(), bean.getBuyer().getId());

                                    }
                                });
                                mOperationDialog.show();
                            } else if (title.contains("修改报价")) {
                                // The unit is stored before the permission request because the
                                // bidding dialog, built later in onPermissionsGranted, reads it.
                                unit = bean.getPriceUnit();
                                initPermissionMkf();
                            }
                        }

                    }
                });
                break;
            case 1://已同意
                act_derails_good_status_tv.setText("已同意");
                details_item_bll.addBtnByTitle("我要退出");
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定退出报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    // Withdrawing after agreement uses the same cancel call as
                                    // cancelling a pending quote.
                                    mPresenter.BidCancelData(bean.getId(), bean.getBuyer().getId());

                                }
                            });
                            mOperationDialog.show();
                        }


                    }
                });
                break;
            case 2://已成交
                act_derails_good_status_tv.setText("已成交");
                details_item_bll.addBtnByTitle("确认收货");

                // Only "确认收货" is added in this state, so that title decides which confirm dialog
                // opens.
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            if (title.contains("我要退出")) {
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定退出报价？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        mPresenter.BidCancelData(bean.getId(), bean.getBuyer().getId());


                                    }
                                });
                                mOperationDialog.show();
                            } else if (title.contains("确认收货")) {
                                mOperationDialog = null;
                                mOperationDialog = new PromptDialog(mContext, "确定确认收货？");
                                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                    @Override
                                    public void onClick() {
                                        // getBidReceiveSuc reloads the screen after receipt, which
                                        // moves the buyer status on to the evaluation step.
                                        mPresenter.BidReceiveData(bean.getId(), bean.getBuyer().getId());

                                    }
                                });
                                mOperationDialog.show();
                            }
                        }

                    }
                });
                break;

            case 3://已收货
                act_derails_good_status_tv.setText("已收货");
                details_item_bll.addBtnByTitle("去评价");
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            // Opens the evaluation screen as the buyer for this auction purchase;
                            // onActivityResult reloads when it returns RESULT_OK under
                            // REQUEST_BID_CODE.
                            Bundle bundle = new Bundle();
                            bundle.putString("flag", "BUYER");
                            bundle.putString("bizType", "AUC_BUY");
                            bundle.putString("bizId", bean.getId());//竞买交易ID
                            bundle.putString("mid", bean.getBuyer().getId());
                            BidDetailsActivity.this.startActivityForResult(CommentEvaluationActivity.class, bundle, REQUEST_BID_CODE);
                        }
                    }
                });
                break;

            case 4://已评价
                act_derails_good_status_tv.setText("已评价");
                // The full-width spaces pad the short label; the listener only checks that the
                // title is non-empty.
                details_item_bll.addBtnByTitle("　删除　");
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定删除该报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    // auctionDeleteSuc closes this screen, since the record no
                                    // longer exists.
                                    mPresenter.auctionDelete(bean.getId(), bean.getBuyer().getId());

                                }
                            });
                            mOperationDialog.show();
                        }

                    }
                });
                break;
            // An invalid bid gets no buttons and no new status label.
            case 5://已失效
                break;
            default://其他状态
                act_derails_good_status_tv.setText("已售出");
                details_item_bll.addBtnByTitle("　删除　");
                details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String title) {
                        if (!StringUtils.isEmpty(title)) {
                            mOperationDialog = null;
                            mOperationDialog = new PromptDialog(mContext, "确定删除该报价？");
                            mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                                @Override
                                public void onClick() {
                                    mPresenter.auctionDelete(bean.getId(), bean.getBuyer().getId());

                                }
                            });
                            mOperationDialog.show();
                        }

                    }
                });
                break;

        }

        // A cancelled record overrides whatever the buyer-status branch added and leaves a single
        // delete button.
        if ("CANCELED".equals(bean.getStatus())) {
            details_item_bll.removeAllViews();
            details_item_bll.addBtnByTitle("　删除　");
            details_item_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {
                    if (!StringUtils.isEmpty(title)) {
                        mOperationDialog = null;
                        mOperationDialog = new PromptDialog(mContext, "确定删除该报价？");
                        mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.auctionDelete(bean.getId(), bean.getBuyer().getId());

                            }
                        });
                        mOperationDialog.show();
                    }

                }
            });

        }


    }

    /**
     * Request code 44 links this request to the matching case in onPermissionsGranted. The
     * rationale shown comes from R.string.receive_fc.
     */
    private void initPermissionMkf() {
        FcPermissions.requestPermissions(BidDetailsActivity.this, getString(R.string.receive_fc),
                44, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * The system result is passed to FcPermissions along with this activity, which implements the
     * granted and denied callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * On a grant for code 44, a fresh bidding dialog is built from buyId, the logged-in user's id
     * and the unit stored from the tapped quote. Submitting a bid closes the dialog and reloads
     * the details.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case 44:
                //录音
                wantBiddingDialog = new AuctionWantBiddingDialog(mContext, buyId, mUserLoginBiz.readUserInfo().getId(), unit, 2);
                wantBiddingDialog.setOnClickConfirmListener(new AuctionWantBiddingDialog.OnClickConfirmListener() {
                    @Override
                    public void onWantBid(AuctionWantBiddingDialog auctionDialog) {
                        auctionDialog.dismiss();
                        BidDetailsActivity.this. requestData();
                    }
                });
                wantBiddingDialog.show();
                break;
        }
    }

    /**
     * On denial, FcPermissions checks whether any permission was refused for good and offers the
     * settings or cancel choices.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled evaluation leaves the screen as
        // it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BID_CODE:
                    requestData();
                    // The event lets other screens listening for auction purchases refresh their
                    // lists as well.
                    EventBus.getDefault().post(new AuctionBuyRefreshEvent());
                    break;
                case REQUEST_UNIT:
                    String content = data.getStringExtra("content");

                    break;
            }

        }
    }

    /**
     * Copies the presenter's unit list into mUnitDatas and opens the selection screen under
     * REQUEST_UNIT with the title "选择单位".
     */
    @Override
    public void getUnitSuc(List<String> getUnitList) {
        mUnitDatas.clear();
        mUnitDatas.addAll(getUnitList);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("List", mUnitDatas);
        bundle.putString("title", "选择单位");
        BidDetailsActivity.this.startActivityForResult(SelectGoodNameActivity.class, bundle, REQUEST_UNIT);

    }

    /**
     * This screen shows a single record, so the list callback from the shared view interface has
     * nothing to do here.
     */
    @Override
    public void myAuctionBuyListSuc(MyBidBean bean) {

    }

    /**
     * After a cancel or a withdrawal, reloads so that the new status and buttons appear, and
     * notifies the lists.
     */
    @Override
    public void getBidCancelSuc(String cancleResult) {
        showShortToast("取消成功");
        requestData();
        EventBus.getDefault().post(new AuctionBuyRefreshEvent());
    }

    @Override
    public void getBidReceiveSuc(String ReceiveResult) {
        showShortToast("收货成功");
        requestData();
        EventBus.getDefault().post(new AuctionBuyRefreshEvent());

    }

    /**
     * Posts the refresh before closing, so the list screen drops the deleted record.
     */
    @Override
    public void auctionDeleteSuc(String auctionDeleteResult) {
        showShortToast("删除成功");
        EventBus.getDefault().post(new AuctionBuyRefreshEvent());
        this.finish();
        fininshActivityAnim();
    }

    /**
     * The presenter drives the progress dialog and error toasts through these view callbacks.
     */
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
     * Autoplay follows visibility: it starts in onStart and stops in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    /**
     * Releases the audio dialog's player, if audio was ever played on this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playRecordDialog != null) {
            playRecordDialog.destroy();
        }

    }



}
