/*
 * Shows one bid listing's details and lets the user place a bid on it. initView reads "buyId" from
 * the intent extras and asks the presenter for the details along with the current user's id. The
 * presenter answers through getAuctionDetails, which fills the banner (video URL first, then the
 * near and far photos) and the text fields, and decides whether the bid button is enabled. Tapping
 * that button sends a logged-out user to LoginActivity; otherwise it requests microphone and
 * storage permission with code 44, and on grant a bidding dialog opens whose confirm reloads the
 * details. Banner auto-play follows onStart and onStop.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.Manifest;
import android.content.Context;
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
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.allFragment.auction.dialog.AuctionWantBiddingDialog;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞价详情页面
 */
public class AuctionBidDetailsActivity extends BaseActivity<AuctionListDataPresenter> implements AuctionListDataView, FcPermissionsCallbacks {

    @BindView(R.id.act_derails_banner)
    Banner mBanner;

    /**
     * Banner sources in display order; when the listing has a video its URL sits at index 0, which
     * the video overlay's click handler relies on.
     */
    List<String> imgUrls = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Created before initView, which calls mPresenter at its end.
        mPresenter = new AuctionListDataPresenter(this);
    }

    @BindView(R.id.act_derails_call_phone_lin)
    LinearLayout act_derails_call_phone_lin;
    @BindView(R.id.act_derails_username_tv)
    TextView actDerailsUsernameTv;
    @BindView(R.id.act_derails_good_status_tv)
    TextView actDerailsGoodStatusTv;
    @BindView(R.id.act_derails_good_name_tv)
    TextView actDerailsGoodNameTv;
    @BindView(R.id.act_derails_good_guige_tv)
    TextView actDerailsGoodGuigeTv;
    @BindView(R.id.act_derails_good_price_tv)
    TextView actDerailsGoodPriceTv;
    @BindView(R.id.act_derails_release_time_tv)
    TextView actDerailsReleaseTimeTv;
    @BindView(R.id.act_derails_address_tv)
    TextView actDerailsAddressTv;
    @BindView(R.id.act_derails_look_time_tv)
    TextView actDerailsLookTimeTv;
    @BindView(R.id.act_derails_production_time_tv)
    TextView actDerailsProductionTimeTv;
    @BindView(R.id.act_derails_descr_tv)
    TextView actDerailsDescrTv;
    @BindView(R.id.act_derails_I_bid_tv)
    TextView actDerailsIBidTv;
    @BindView(R.id.act_derails_good_status_view)
    View act_derails_good_status_view;
    @BindView(R.id.act_derails_good_status_lr)
    LinearLayout act_derails_good_status_lr;
    @BindView(R.id.act_derails_browse_guarantee_number_tv)
    TextView act_derails_browse_guarantee_number_tv;//查看担保人数
    @BindView(R.id.act_derails_the_number_tv)
    TextView act_derails_the_number_tv;//多少人竞买了
    @BindView(R.id.act_derails_browse_remaining_number_tv)
    TextView act_derails_browse_remaining_number_tv;//剩余名额
    @BindView(R.id.act_derails_bidding_way_tv)
    TextView actDerailsBiddingWayTv;//竞价方式
    @BindView(R.id.act_derails_Bidding_instructions_tv)
    TextView actDerailsBiddingInstructionsTv;//竞价说明
    @BindView(R.id.details_item_bll)
    BtnLinearLayout details_item_bll;
    @BindView(R.id.details_item_bll_auction)
    TextView details_item_bll_auction;
    @BindView(R.id.act_derails_username_lr_bid_detail)
    LinearLayout act_derails_username_lr_bid_detail;
    @BindView(R.id.act_derails_username_img)
    CircleImageView act_derails_username_img;
    @BindView(R.id.act_derails_banner_bofang)
    ImageView act_derails_banner_bofang;

    /**
     * Read both when loading details and when deciding whether the user may bid.
     */
    private UserLoginBiz mUserLoginBiz;
    /**
     * Stays null when the activity is started without extras, and is then passed to the presenter
     * and the bid dialog as null.
     */
    private String buyId;
    /**
     * Built on the first audio tap and reused, so onDestroy releases at most one instance.
     */
    private PlayRecordDialog playRecordDialog;
    private ArrayList<String> mUnitDatas;
    /**
     * Request code sent with the unit picker launched from getUnitSuc.
     */
    private final static int REQUEST_UNIT = 0x005;
    @BindView(R.id.act_derails_click_the_play_tv)
    TextView actDerailsClickThePlayTv;//播放语音
    @BindView(R.id.details_bidding_media_lin)
    LinearLayout details_bidding_media_lin;

    @Override
    public int getLayoutId() {
        return R.layout.avt_bid_details;
    }

    @Override
    public void initView() {
        // Sets the detail page's fixed layout variant: the remaining-slots text, the auction
        // button and no seller row or status row, before any data arrives.
        act_derails_browse_remaining_number_tv.setVisibility(View.VISIBLE);
        act_derails_username_lr_bid_detail.setVisibility(View.GONE);
        details_item_bll.setVisibility(View.GONE);
        details_item_bll_auction.setVisibility(View.VISIBLE);
        act_derails_good_status_lr.setVisibility(View.GONE);
        act_derails_good_status_view.setVisibility(View.GONE);
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        imgUrls = new ArrayList<>();
        mUnitDatas = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            buyId = bundle.getString("buyId");
        }

        // Reads the user id without checking login status, so readUserInfo() must return a
        // non-null user here.
        mPresenter.getAuctionDetailsData(buyId, mUserLoginBiz.readUserInfo().getId());
    }

    /**
     * 轮播图
     */
    private void Carousel(final int Video) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(imgUrls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        // Runs on every scroll frame, so the overlay follows the drag rather than waiting for a
        // page to settle.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The overlay is shown only when there is a video and the banner is within half a
                // page of index 0: either on item 0 with offset under 0.5, or on the last item
                // dragged more than halfway on; with a video and two photos, position 2 at offset
                // 0.6 shows it.
                if ((position == 0 && positionOffset < 0.5 || position == imgUrls.size() - 1 && positionOffset > 0.5) && Video == 1) {
                    act_derails_banner_bofang.setVisibility(View.VISIBLE);

                } else {
                    act_derails_banner_bofang.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        act_derails_banner_bofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Index 0 is the video only when Video is 1; the overlay is visible only in that
                // case.
                bundle.putString("video", imgUrls.get(0));
                startActivity(PlayVideoActivity.class, bundle);
            }
        });
    }

    /**
     * details_item_bll_auction has no case here; getAuctionDetails later gives that view its own
     * click listener, which replaces this binding because a view keeps one OnClickListener.
     */
    @OnClick({R.id.derails_back_img, R.id.details_item_bll_auction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.derails_back_img:
                finish();
                // Called after finish() so the exit animation applies to this closing activity.
                fininshActivityAnim();
                break;
        }
    }

    /**
     * 麦克风
     */
    private void initPermissionMkf() {
        // Code 44 must match the case in onPermissionsGranted, or granting permission opens no
        // dialog.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                44, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result and this activity to FcPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 44://录音
                // unit is set in getAuctionDetails, which is also where the bid button gets the
                // listener that leads here, so it holds the current price unit.
                AuctionWantBiddingDialog dialog = new AuctionWantBiddingDialog(mContext, buyId, mUserLoginBiz.readUserInfo().getId(), unit, 1);
                dialog.setOnClickConfirmListener(new AuctionWantBiddingDialog.OnClickConfirmListener() {
                    @Override
                    public void onWantBid(AuctionWantBiddingDialog dlg) {
                        dlg.dismiss();
                        // Reloads the details so the bid count, remaining slots and button state
                        // reflect the new bid.
                        mPresenter.getAuctionDetailsData(buyId, mUserLoginBiz.readUserInfo().getId());
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions, the message and the button labels to FcPermissions, which
        // handles any that were refused with "never ask again".
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }


    /**
     * Price unit of the loaded listing, handed to the bid dialog.
     */
    private String unit;

    @Override
    public void getAuctionDetails(AuctionDetailsBean bean) {
        // Cleared on each load so that reloading after a bid does not append the same media twice.
        imgUrls.clear();
        int Video = 0;
        if (bean.getVideo() != null) {
            imgUrls.add(bean.getVideo().getUrl());
            Video = 1;
        }
        // getNears() and getFars() are dereferenced directly, so both lists must be non-null even
        // when empty.
        int nears = bean.getNears().size();
        int fars = bean.getFars().size();
        for (int i = 0; i < nears; i++) {
            imgUrls.add(bean.getNears().get(i).getUrl());
        }
        for (int i = 0; i < fars; i++) {
            imgUrls.add(bean.getFars().get(i).getUrl());
        }
        // Re-runs the whole banner setup on each load, re-registering the page and overlay
        // listeners with the new Video flag.
        Carousel(Video);
        int numBuy = 0;
        int bidLimit = 0;

        if (!StringUtils.isEmpty(bean.getBidNum())) {
            // Integer.parseInt throws NumberFormatException if the field is not a plain integer.
            numBuy = Integer.parseInt(bean.getBidNum());
        }
        if (!StringUtils.isEmpty(bean.getBidLimit())) {
            bidLimit = Integer.parseInt(bean.getBidLimit());
        }

        // The button ends enabled only when alreadyBid is present and not "YES", the user is
        // logged in and is not the seller, bidLimit is present, and either the listing is not
        // limited or bidLimit is not 0; every other branch disables it and dims it to half
        // opacity.
        if (!StringUtils.isEmpty(bean.getAlreadyBid())) {
            if (bean.getAlreadyBid().equals("YES")) {
                details_item_bll_auction.setEnabled(false);
                details_item_bll_auction.setAlpha(0.5f);
            } else {

                if (mUserLoginBiz.detectUserLoginStatus()) {
                    // Compares the logged-in user's id with the seller's, so sellers cannot bid on
                    // their own listing.
                    if (mUserLoginBiz.readUserInfo().getId().equals(bean.getSeller().getId())) {
                        details_item_bll_auction.setEnabled(false);
                        details_item_bll_auction.setAlpha(0.5f);
                    } else {
                        if (!StringUtils.isEmpty(bean.getBidLimit())) {

                            if ("YES".equals(bean.getIsLimit())) {//限购

                                // Re-parses the string instead of using bidLimit above; both read
                                // the same field.
                                if (Integer.parseInt(bean.getBidLimit()) == 0) {
                                    details_item_bll_auction.setEnabled(false);
                                    details_item_bll_auction.setAlpha(0.5f);
                                } else {
                                    details_item_bll_auction.setEnabled(true);
                                    details_item_bll_auction.setAlpha(1);
                                }

                            } else {//不限购
                                details_item_bll_auction.setEnabled(true);
                                details_item_bll_auction.setAlpha(1);
                            }
                        } else {
                            details_item_bll_auction.setEnabled(false);
                            details_item_bll_auction.setAlpha(0.5f);
                        }

                    }
                } else {
                    details_item_bll_auction.setEnabled(false);
                    details_item_bll_auction.setAlpha(0.5f);
                }
            }
        } else {
            details_item_bll_auction.setEnabled(false);
            details_item_bll_auction.setAlpha(0.5f);
        }

        // Remaining slots equal limit minus bids, e.g. limit 10 and bidNum 3 gives 7; a limit of 0
        // leaves 0, and more bids than the limit gives a negative number.
        int audiction = 0;
        if (bidLimit != 0) {
            audiction = bidLimit - numBuy;
        }

        // Remaining slots are shown only for limited listings; the number is computed either way.
        if ("YES".equals(bean.getIsLimit())) {//限购
            act_derails_browse_remaining_number_tv.setVisibility(View.VISIBLE);
            act_derails_browse_remaining_number_tv.setText(String.format("，还剩下%s个名额", audiction + ""));
        } else {//不限购
            act_derails_browse_remaining_number_tv.setVisibility(View.GONE);
        }
        // Shows the raw bidNum string, so a null value would appear as "null".
        act_derails_the_number_tv.setText("已有" + bean.getBidNum() + "人竞买");
        // The guarantee line appears only for the exact type "ASSURE".
        if ("ASSURE".equals(bean.getAuctionType())) {
            act_derails_browse_guarantee_number_tv.setVisibility(View.VISIBLE);
            String guart_num = bean.getGuarNum() + "";
            String deposit = bean.getDeposit() + "";
            act_derails_browse_guarantee_number_tv.setText(String.format("（目前已担保卖%s人，担保标准:%s元/人）", guart_num, deposit));
        } else {
            act_derails_browse_guarantee_number_tv.setVisibility(View.GONE);
        }
        // Any storage type other than "FIELD", including null, gets the second label.
        String storgeType = "FIELD".equals(bean.getStorgeType()) ? "现收现卖" : "已收在家";

        // Any type other than "UNASSURE", including null, is labelled as guaranteed, while the
        // guarantee line above needs exactly "ASSURE".
        String auctionType = "UNASSURE".equals(bean.getAuctionType()) ? "不担保卖" : "担保卖";
        actDerailsGoodNameTv.setText(String.format("%s/%s/%s", bean.getName(), auctionType, storgeType));
        actDerailsGoodGuigeTv.setText(String.format("数量:%s斤", bean.getQuantity()));
        actDerailsGoodPriceTv.setText(String.format("%s%s", bean.getStartingPrice(), bean.getPriceUnit()));
        String createTime = bean.getCreateTime();
        String substring = "";
        // Keeps at most the first 16 characters; a 19-character yyyy-MM-dd HH:mm:ss value loses
        // ":ss", and a null value is formatted as "null".
        if (createTime != null && createTime.length() > 16) {
            substring = createTime.substring(0, 16);
        } else {
            substring = createTime;
        }
        actDerailsReleaseTimeTv.setText(String.format("发布时间:%s", substring));
        actDerailsAddressTv.setText(bean.getAddr());
        String outputDate = bean.getOutputDate();//产出日期
        String storgeDays = bean.getStorgeDays();//存货时间

        // Shows the output date when there is one; otherwise shows the storage days with a "天"
        // suffix, or "无" if those are empty too.
        if (!StringUtils.isEmpty(outputDate)) {
            actDerailsProductionTimeTv.setText(String.format("产出时间: %s", outputDate));
        } else {
            actDerailsProductionTimeTv.setText(String.format("存货时间: %s", StringUtils.isEmpty(storgeDays) ? "无" : storgeDays + "天"));
        }
        actDerailsDescrTv.setText(bean.getExpln());

        // The audio URL goes into the play button's tag; the click handler below reads it from
        // there.
        if (bean.getExplnAudio() != null && !StringUtils.isEmpty(bean.getExplnAudio().getUrl())) {
            details_bidding_media_lin.setVisibility(View.VISIBLE);
            actDerailsClickThePlayTv.setTag(bean.getExplnAudio().getUrl());
        } else {
            details_bidding_media_lin.setVisibility(View.GONE);
        }

        // Reads the URL from the tag at click time, so the handler needs no captured value and
        // taps with no tag do nothing.
        actDerailsClickThePlayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null) {
                    // Created lazily and kept for reuse; each tap only swaps the audio URL before
                    // showing it.
                    if (playRecordDialog == null) {
                        playRecordDialog = new PlayRecordDialog(mContext);
                    }
                    playRecordDialog.setAudioUrl((String) tag);
                    playRecordDialog.show();
                }
            }
        });

        // Stored for onPermissionsGranted, which runs later on its own.
        unit = bean.getPriceUnit();
        // Set only after details load, so before that a tap on the button reaches only
        // onViewClicked, which has no case for it.
        details_item_bll_auction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-out user goes to login, and no permission request is made.
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // The bid dialog opens only after permission is granted, via onPermissionsGranted.
                initPermissionMkf();
            }
        });
    }

    /**
     * This page uses only the details callback; the list, map, delete and cancel callbacks do
     * nothing here.
     */
    @Override
    public void getAuctionMapSuc(AuctionMapBean bean) {

    }

    @Override
    public void getAuctionDelete(String response) {

    }

    @Override
    public void getAuctionCancel(String response) {

    }

    @Override
    public void showLoading(String message) {
        // Progress dialog and toast come from BaseActivity, so the presenter reports its state
        // through them.
        startProgressDialog(message);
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
    public void onStart() {
        super.onStart();
        // Resumes the banner's auto-play when the page becomes visible again after onStop paused
        // it.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a dialog that was ever created is destroyed; without an audio tap there is none.
        if (playRecordDialog != null) {
            playRecordDialog.destroy();
        }
    }

    @Override
    public void getUnitSuc(List<String> list) {
        // Copies into the field so the same list object is put in the Bundle under "List".
        mUnitDatas.clear();
        mUnitDatas.addAll(list);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("List", mUnitDatas);
        bundle.putString("title", "选择单位");
        // The selection comes back under REQUEST_UNIT.
        startActivityForResult(SelectGoodNameActivity.class, bundle, REQUEST_UNIT);
    }

    @Override
    public void getAuctionGoodNameSuc(List<String> list) {

    }

    @Override
    public void getAuctionListSuc(AuctionListBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    /**
     * Loads each banner item with Glide via its toString(), so the video URL at index 0 goes
     * through the same loader as the photos.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtil.loadImg(context, path.toString(), imageView);
        }
    }
}
