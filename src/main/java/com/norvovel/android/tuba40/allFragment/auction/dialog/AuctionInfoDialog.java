/*
 * Shows a centered, cancelable dialog summarizing one auction listing from an AuctionMapListBean:
 * seller avatar and name, first photo, a type line, starting price, quantity, address, date,
 * bidder counts and guarantee terms. The constructor sizes the window and then calls initView,
 * which fills the views from the bean in one pass and decides whether the bid button is enabled.
 * Taps on the detail area and on the bid button go to an optional OnClickBtnListener, which is
 * given the dialog itself. Taps on the seller avatar and the phone icon are handled here, by
 * opening the seller's homepage or placing a call.
 */
package com.norvovel.android.tuba40.allFragment.auction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapListBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapNearsBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapSellerBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.List;

public class AuctionInfoDialog extends Dialog {

    private RelativeLayout going_to_bid_dialog_pic_rl_detail;
    private TextView dialog_auction_info_want; //我要竞拍
    private CircleImageView going_to_bid_dialog_head_icon;
    private TextView going_to_bid_dialog_name;
    private ImageView going_to_bid_dialog_chat;
    private ImageView going_to_bid_dialog_phone;
    private ImageView going_to_bid_dialog_pic;
    private TextView going_to_bid_dialog_type;
    private TextView going_to_bid_dialog_starting_price;
    private TextView going_to_bid_dialog_quality;
    private TextView going_to_bid_dialog_address;
    private TextView going_to_bid_dialog_date;
    private TextView going_to_bid_dialog_starting_tv_me;
    private TextView going_to_bid_dialog_starting_tv_db;
    private TextView going_to_bid_dialog_details;
    private Context mContext;
    /**
     * Single data source: initView fills the views from it, and mOnClickListener reads the seller
     * from it when tapped.
     */
    private AuctionMapListBean mAuctionMapListBean;
    private OnClickBtnListener onClickBtnListener;

    public AuctionInfoDialog(Context context, AuctionMapListBean auctionMapListBean) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mAuctionMapListBean = auctionMapListBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The attributes object is fetched before setContentView but is only changed and pushed
        // back with setAttributes afterwards.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(R.layout.dialog_auction_info);
        // Width is 90% of the screen width, truncated by the int cast: 1080 pixels gives 972, and
        // 1081 gives 972 too (from 972.9).
        attributes.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);//动画效果
        // Must follow setContentView, because initView looks up views in dialog_auction_info and
        // fills them right away.
        initView();
    }

    /**
     * Runs once, from the constructor. getSeller(), getAuctionType() and getStorgeType() must be
     * non-null here, because they are dereferenced without checks.
     */
    private void initView() {
        going_to_bid_dialog_pic_rl_detail = (RelativeLayout) findViewById(R.id.going_to_bid_dialog_pic_rl_detail);
        dialog_auction_info_want = (TextView) findViewById(R.id.dialog_auction_info_want);
        going_to_bid_dialog_head_icon = (CircleImageView) findViewById(R.id.going_to_bid_dialog_head_icon);
        going_to_bid_dialog_name = (TextView) findViewById(R.id.going_to_bid_dialog_name);
        going_to_bid_dialog_chat = (ImageView) findViewById(R.id.going_to_bid_dialog_chat);
        going_to_bid_dialog_phone = (ImageView) findViewById(R.id.going_to_bid_dialog_phone);
        going_to_bid_dialog_pic = (ImageView) findViewById(R.id.going_to_bid_dialog_pic);
        going_to_bid_dialog_type = (TextView) findViewById(R.id.going_to_bid_dialog_type);
        going_to_bid_dialog_starting_price = (TextView) findViewById(R.id.going_to_bid_dialog_starting_price);
        going_to_bid_dialog_quality = (TextView) findViewById(R.id.going_to_bid_dialog_quality);
        going_to_bid_dialog_address = (TextView) findViewById(R.id.going_to_bid_dialog_address);
        going_to_bid_dialog_date = (TextView) findViewById(R.id.going_to_bid_dialog_date);
        going_to_bid_dialog_starting_tv_me = (TextView) findViewById(R.id.going_to_bid_dialog_starting_tv_me);
        going_to_bid_dialog_starting_tv_db = (TextView) findViewById(R.id.going_to_bid_dialog_starting_tv_db);
        going_to_bid_dialog_details = (TextView) findViewById(R.id.going_to_bid_dialog_details);
        // Each forwarding listener hands this dialog to the callback, and does nothing while no
        // listener is set.
        going_to_bid_dialog_pic_rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onGoBidDetail(AuctionInfoDialog.this);
                }
            }
        });
        dialog_auction_info_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onWantAuction(AuctionInfoDialog.this);
                }
            }
        });
        GlideUtil.loadImg(getContext(), mAuctionMapListBean.getSeller().getHeadUrl(), going_to_bid_dialog_head_icon, R.mipmap.default_avatar);
        going_to_bid_dialog_name.setText(mAuctionMapListBean.getSeller().getNickname());

        // Only the first photo is shown; a null or empty list leaves the picture view as the
        // layout defines it.
        List<AuctionMapNearsBean> nears = mAuctionMapListBean.getNears();
        if (nears != null && mAuctionMapListBean.getNears().size() > 0) {
            GlideUtil.loadImg(getContext(), mAuctionMapListBean.getNears().get(0).getUrl(), going_to_bid_dialog_pic);
        }
        String auctionType = "";//是否担保
        // Only the exact value "ASSURE" gives 担保卖; every other value, "UNASSURE" included, gives
        // 不担保卖.
        if (mAuctionMapListBean.getAuctionType().equals("ASSURE")) {
            auctionType = "担保卖";
        } else {
            auctionType = "不担保卖";
        }

        String type = "";//存储方式
        // Only "STORE" gives 已收在家 and any other value gives 现收现卖; the line below joins name,
        // guarantee and storage with slashes.
        if (mAuctionMapListBean.getStorgeType().equals("STORE")) {
            type = "已收在家";
        } else {
            type = "现收现卖";
        }

        going_to_bid_dialog_type.setText(mAuctionMapListBean.getName() + "/" + auctionType + "/" + type);
        // Value and unit are joined without a space, and the quantity line does the same.
        going_to_bid_dialog_starting_price.setText("起拍价:" + mAuctionMapListBean.getStartingPrice() + mAuctionMapListBean.getPriceUnit());
        going_to_bid_dialog_quality.setText(mAuctionMapListBean.getQuantity() + mAuctionMapListBean.getQtyUnit());
        going_to_bid_dialog_address.setText(mAuctionMapListBean.getAddr());
        going_to_bid_dialog_date.setText(mAuctionMapListBean.getCreateTime());


        //登录状态下，没来竞拍过，已限价。竞拍按钮变为可点击状态
        int bidNum = 0;
        // Empty counts default to 0. A non-empty value must be a plain integer string, or
        // Integer.parseInt throws NumberFormatException and the dialog is not built.
        if (!StringUtils.isEmpty(mAuctionMapListBean.getBidNum())) {
            bidNum = Integer.parseInt(mAuctionMapListBean.getBidNum());
        }
        int bidLimit = 0;
        if (!StringUtils.isEmpty(mAuctionMapListBean.getBidLimit())) {
            bidLimit = Integer.parseInt(mAuctionMapListBean.getBidLimit());
        }
        //已有竞买记录，不可点击
        if (mAuctionMapListBean.getAuctionBuy() != null) {
            // An existing buy record disables the button. Without one, an empty bidLimit, a
            // logged-out user, or a user whose id equals the seller's also disables it. Otherwise
            // the button is enabled, unless isLimit is "YES" and bidLimit is 0. The disabled state
            // is shown at alpha 0.5, the enabled state at 1.
            dialog_auction_info_want.setEnabled(false);
            dialog_auction_info_want.setAlpha(0.5f);
        } else {
            if (!StringUtils.isEmpty(mAuctionMapListBean.getBidLimit())) {
                if (UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                    //不能竞拍自己的拍卖
                    if (UserLoginBiz.getInstance(getContext()).readUserInfo().getId().equals(mAuctionMapListBean.getSeller().getId())) {
                        dialog_auction_info_want.setEnabled(false);
                        dialog_auction_info_want.setAlpha(0.5f);
                    } else {
                        // 是否限价 isLimit
                        if ("YES".equals(mAuctionMapListBean.getIsLimit())) {
                            //还可竞拍人数 bidLimit，为0时不可竞拍
                            if (Integer.parseInt(mAuctionMapListBean.getBidLimit()) == 0) {
                                // Reached when the raw bidLimit string parses to 0. This test does
                                // not subtract bidNum, unlike the quota text below.
                                dialog_auction_info_want.setEnabled(false);
                                dialog_auction_info_want.setAlpha(0.5f);
                            } else {
                                dialog_auction_info_want.setEnabled(true);
                                dialog_auction_info_want.setAlpha(1f);
                            }
                        } else {
                            dialog_auction_info_want.setEnabled(true);
                            dialog_auction_info_want.setAlpha(1f);
                        }

                    }

                } else {
                    //未登录状态：
                    dialog_auction_info_want.setEnabled(false);
                    dialog_auction_info_want.setAlpha(0.5f);

                }
            } else {
                dialog_auction_info_want.setEnabled(false);
                dialog_auction_info_want.setAlpha(0.5f);
            }
        }
        // A limit of 0 stays 0. Otherwise the quota shown is bidLimit minus bidNum: a limit of 5
        // with 2 bids shows 还剩3个名额.
        if (bidLimit != 0) {
            bidLimit = bidLimit - bidNum;
        }
        // The quota text appears only when isLimit is exactly "YES". bidNum is printed as its raw
        // string, so an empty count prints as nothing while the computed quota treats it as 0.
        if ("YES".equals(mAuctionMapListBean.getIsLimit())) {
            going_to_bid_dialog_starting_tv_me.setText("已有" + mAuctionMapListBean.getBidNum() + "人竞买,还剩" + bidLimit + "个名额");
        } else {
            going_to_bid_dialog_starting_tv_me.setText("已有" + mAuctionMapListBean.getBidNum() + "人竞买");
        }
        //担保交易
        if (!"UNASSURE".equals(mAuctionMapListBean.getAuctionType())) {
            // Set unless auctionType is exactly "UNASSURE"; in that case the TextView keeps its
            // layout text.
            going_to_bid_dialog_starting_tv_db.setText("(目前已担保卖" + mAuctionMapListBean.getGuarNum() + "人,担保标准: " + mAuctionMapListBean.getDeposit() + "元/人)");
        }
        going_to_bid_dialog_head_icon.setOnClickListener(mOnClickListener);
        going_to_bid_dialog_chat.setOnClickListener(mOnClickListener);
        going_to_bid_dialog_phone.setOnClickListener(mOnClickListener);
    }

    /**
     * Dispatches on the view id. Unlike initView, each case checks getSeller() for null before
     * using it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.going_to_bid_dialog_head_icon://头像
                    // getBundle packs the seller's id, avatar URL, nickname and station flag.
                    // HomepageActivity is started from mContext, the context given to the
                    // constructor.
                    AuctionMapSellerBean mAuctionDetailBeanSeller = mAuctionMapListBean.getSeller();
                    if (mAuctionDetailBeanSeller != null) {
                        Bundle bundle = HomepageActivity.getBundle(mAuctionDetailBeanSeller.getId(), mAuctionDetailBeanSeller.getHeadUrl(), mAuctionDetailBeanSeller.getNickname(), mAuctionDetailBeanSeller.getIsStation());
                        Intent intent4 = new Intent(mContext, HomepageActivity.class);
                        intent4.putExtras(bundle);
                        mContext.startActivity(intent4);
                    }
                    break;
                case R.id.going_to_bid_dialog_phone://打电话
                    AuctionMapSellerBean mAuctionDetailBeanSeller2 = mAuctionMapListBean.getSeller();
                    if (mAuctionDetailBeanSeller2 != null) {
                        // The seller's mobile number is passed to CallPhoneUtil along with the
                        // constructor's context.
                        CallPhoneUtil.call(mContext, mAuctionDetailBeanSeller2.getMobile());
                    }
                    break;
            }
        }
    };

    /**
     * May be called any time after construction, because the forwarding listeners read this field
     * at tap time rather than when they are created.
     */
    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    /**
     * Callbacks receive the dialog instance rather than the tapped view, so the receiver can act
     * on the dialog directly, for example by dismissing it.
     */
    public interface OnClickBtnListener {
        void onGoBidDetail(AuctionInfoDialog dialog);

        void onWantAuction(AuctionInfoDialog dialog);
    }

}
