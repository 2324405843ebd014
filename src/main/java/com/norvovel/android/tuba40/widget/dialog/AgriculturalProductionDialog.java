/*
 * A dialog that shows one demand record: the buyer's avatar and nickname, a multi-line
 * description, a count of bids and a bid button. The description is built from the category, name,
 * quantity, payment mode, instalments, crops, delivery dates, address and remark. The constructor
 * sets up everything through initView, so the record must be complete when the dialog is created.
 * Map, bid, group and audio taps go to an OnClickConfirmListener set after construction and
 * checked for null at tap time. Avatar and phone taps are handled inside the dialog by starting
 * HomepageActivity or calling CallPhoneUtil.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HomepageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalProductionDialog extends Dialog implements View.OnClickListener {
    /**
     * Number of lines kept when the description is collapsed. The check after layout collapses any
     * text of more than three lines, that is four or more, down to this limit.
     */
    public static final int DEFAULT_MAX_LINES = 4;
    private TextView dialog_agricultural_tv_phone;
    private CircleImageView dialog_agricultural_image;
    private TextView dialog_agricultural_tv_tb;

    private ImageView dialog_agricultural_chat;
    private ImageView dialog_agricultural_phone;

    private TextView dialog_agricultural_tv_video;

    private TextView dialog_agricultural_tv_bj;
    private TextView dialog_agricultural_tv_look;

    private ImageButton dialog_agricultural_expand_collapse;
    private TextView dialog_agricultural_expandable_text;
    /**
     * True while the description is fully expanded. It starts false, so the first tap on the
     * toggle expands the text.
     */
    private boolean expandable;

    private ImageView dialog_agricultural_img_map;
    private LinearLayout dialog_agricultural_lr_video;

    private DemandGateRowsBean matDemandGateRowsBean;
    private OnClickConfirmListener onClickConfirmListener;
    private Context mContext;

    public AgriculturalProductionDialog(Context context, DemandGateRowsBean matDemandGateRowsBean) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.matDemandGateRowsBean = matDemandGateRowsBean;
        // The window attributes are read before setContentView and written back after the width
        // change. The width is set to 90% of the screen, for example 972 px on a 1080 px wide
        // screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setContentView(R.layout.dialog_agricultural_production);
        params.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(params);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView();


    }

    private void initView() {
        dialog_agricultural_image = (CircleImageView) findViewById(R.id.dialog_agricultural_image);
        dialog_agricultural_tv_phone = (TextView) findViewById(R.id.dialog_agricultural_tv_phone);
        dialog_agricultural_chat = (ImageView) findViewById(R.id.dialog_agricultural_chat);
        dialog_agricultural_phone = (ImageView) findViewById(R.id.dialog_agricultural_phone);

        dialog_agricultural_tv_video = (TextView) findViewById(R.id.dialog_agricultural_tv_video);
        dialog_agricultural_lr_video = (LinearLayout) findViewById(R.id.dialog_agricultural_lr_video);
        dialog_agricultural_img_map = (ImageView) findViewById(R.id.dialog_agricultural_img_map);

        dialog_agricultural_tv_tb = (TextView) findViewById(R.id.dialog_agricultural_tv_tb);
        dialog_agricultural_tv_bj = (TextView) findViewById(R.id.dialog_agricultural_tv_bj);
        dialog_agricultural_tv_look = (TextView) findViewById(R.id.dialog_agricultural_tv_look);

        dialog_agricultural_expand_collapse = (ImageButton) findViewById(R.id.dialog_agricultural_expand_collapse);
        dialog_agricultural_expandable_text = (TextView) findViewById(R.id.dialog_agricultural_expandable_text);

        dialog_agricultural_expand_collapse.setOnClickListener(this);
        dialog_agricultural_tv_tb.setOnClickListener(this);
        dialog_agricultural_tv_look.setOnClickListener(this);
        dialog_agricultural_tv_video.setOnClickListener(this);

        // The video row starts hidden. The line-count check posted below shows it only when the
        // record has media and the text is short.
        dialog_agricultural_lr_video.setVisibility(View.GONE);

        //mode 模式,SINGLE:单户模式,GROUP:联合模式
        String mode = matDemandGateRowsBean.getMode();
        // Only SINGLE and GROUP are handled. Any other mode leaves the group button with the
        // visibility set in the layout.
        if ("SINGLE".equals(mode)) {
            dialog_agricultural_tv_look.setVisibility(View.GONE);
        } else if ("GROUP".equals(mode)) {
            dialog_agricultural_tv_look.setVisibility(View.VISIBLE);
        }
        // Wraps the demand's own location and quantity into a one-element list with an empty id,
        // so the host's map code can treat a single demand like a list of addresses.
        dialog_agricultural_img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickConfirmListener != null) {
                    List<YangAddrsBean> yangAddrs = new ArrayList<>();
                    YangAddrsBean yangAddrsBean = new YangAddrsBean();
                    yangAddrsBean.setId("");
                    yangAddrsBean.setDemandId(matDemandGateRowsBean.getId());
                    yangAddrsBean.setProvince(matDemandGateRowsBean.getProvince());
                    yangAddrsBean.setCity(matDemandGateRowsBean.getCity());
                    yangAddrsBean.setArea(matDemandGateRowsBean.getArea());
                    yangAddrsBean.setTown(matDemandGateRowsBean.getTown());
                    yangAddrsBean.setVillage(matDemandGateRowsBean.getVillage());
                    yangAddrsBean.setAddr(matDemandGateRowsBean.getAddr());
                    yangAddrsBean.setLng(matDemandGateRowsBean.getLng());
                    yangAddrsBean.setLat(matDemandGateRowsBean.getLat());
                    yangAddrsBean.setQuantity(matDemandGateRowsBean.getQuantity());
                    yangAddrsBean.setQtyUnit(matDemandGateRowsBean.getQtyUnit());
                    yangAddrs.add(yangAddrsBean);
                    //查看地图
                    onClickConfirmListener.onMapShowAddress(yangAddrs);
                }
            }
        });

        // Posted so that it runs after the TextView has been laid out. Before layout, getLineCount
        // returns 0 and every text would look short.
        dialog_agricultural_expandable_text.post(new Runnable() {
            @Override
            public void run() {
                int line = dialog_agricultural_expandable_text.getLineCount();
                // Example: six lines become four, the toggle appears and the video row is hidden.
                // Three lines leave the toggle hidden and show the video row when media exists.
                if (line > 3) {
                    if (matDemandGateRowsBean.getMedia() != null) {
                        dialog_agricultural_lr_video.setVisibility(View.GONE);
                    }
                    dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);
                    dialog_agricultural_expand_collapse.setVisibility(View.VISIBLE);
                } else {
                    if (matDemandGateRowsBean.getMedia() != null) {
                        dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                    }
                    dialog_agricultural_expand_collapse.setVisibility(View.GONE);
                }
            }
        });

        dialog_agricultural_tv_phone.setText(matDemandGateRowsBean.getBuyer().getNickname());
        GlideUtil.loadImg(mContext, matDemandGateRowsBean.getBuyer().getHeadUrl(), dialog_agricultural_image, R.mipmap.default_avatar, R.mipmap.default_avatar);

        // Province, city, area and addr are joined with no separators, and town and village are
        // left out here although the map address includes them. The trailing newline puts the
        // remark on the next line.
        String address = new StringBuilder("收货地址：").append(matDemandGateRowsBean.getProvince())
                .append(matDemandGateRowsBean.getCity())
                .append(matDemandGateRowsBean.getArea())
                .append(matDemandGateRowsBean.getAddr())
                .append("\n").toString();
        // The full-width spaces pad the two-character label to the width of four-character labels
        // such as the address label.
        String remark = "备　　注：";
        if (StringUtils.isEmpty(matDemandGateRowsBean.getExpln())) {
            // A null or empty explanation is shown as the "none" text.
            remark += "暂无";
        } else {
            remark += matDemandGateRowsBean.getExpln();
        }

        String payMode = matDemandGateRowsBean.getPayMode();
        // Only REACH_PAY and MANY_TIMES are translated. Any other payment mode is shown as its raw
        // value.
        if ("REACH_PAY".equals(payMode)) {
            payMode = "货到付清";
        } else if ("MANY_TIMES".equals(payMode)) {
            payMode = "分期付款";
        }

        String crops = "";
        if (StringUtils.isEmpty(matDemandGateRowsBean.getCrop())) {
            crops = "暂无";
        } else {
            crops = matDemandGateRowsBean.getCrop();
        }

        String category = matDemandGateRowsBean.getCategory();
        // Only FERTILIZER and PESTICIDES get labels. Any other category is shown as its raw value.
        if ("FERTILIZER".equals(category)) {
            category = "化肥";
        } else if ("PESTICIDES".equals(category)) {
            category = "农药";
        }

        StringBuffer sb = new StringBuffer();
        // The first line is category/name/quantity+unit/payment. For example FERTILIZER, X, 10,
        // bag and REACH_PAY give "化肥/X/10bag/货到付清".
        sb.append(category + "/"
                + matDemandGateRowsBean.getName() + "/"
                + matDemandGateRowsBean.getQuantity() + matDemandGateRowsBean.getQtyUnit() + "/"
                + payMode);


        List<DividedsBean> divideds = matDemandGateRowsBean.getDivideds();
        // The instalment line is added only when there are instalments. Each entry reads
        // number期/planned date/percent%；.
        if (divideds != null && divideds.size() > 0) {
            StringBuilder strpay = new StringBuilder();
            for (int i = 0; i < divideds.size(); i++) {
                if (i != 0) {
                    // From the second entry on, each line starts with five full-width spaces,
                    // which line the entries up under the first one after the five-character
                    // label.
                    strpay.append("\n　　　　　");
                }
                DividedsBean dividedsBean = divideds.get(i);
                strpay.append(dividedsBean.getNumber() + "期/")
                        .append(dividedsBean.getPlanPayDate() + "/")
                        .append(dividedsBean.getPerc() + "%；");
            }
            sb.append("\n");
            sb.append("分期方式：" + strpay.toString());
        }

        // The remaining lines follow in a fixed order: crops, delivery range "from~to", then the
        // address and the remark, which already carry their own line break.
        sb.append("\n")
                .append("适用作物：" + crops).append("\n")
                .append("送货时间：" + matDemandGateRowsBean.getDeliverDateFrom() + "~" + matDemandGateRowsBean.getDeliverDateTo()).append("\n")
                .append(address + remark);

        dialog_agricultural_expandable_text.setText(sb.toString());
        dialog_agricultural_tv_tb.setText("我要投标");

        // Decides whether the bid button can be used. It is disabled, and dimmed to alpha 0.5,
        // when a bid already exists, when bidLimit is empty, when no user is logged in, when the
        // logged-in user is the buyer, or when isLimit is YES and bidLimit parses to 0. In every
        // other case it is enabled at full alpha.
        if (matDemandGateRowsBean.getMatBid() == null) {
            String bidLimit = matDemandGateRowsBean.getBidLimit();
            if (!StringUtils.isEmpty(bidLimit)) {
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(matDemandGateRowsBean.getBuyer().getId())) {
                        dialog_agricultural_tv_tb.setEnabled(false);
                        dialog_agricultural_tv_tb.setAlpha(0.5f);
                    } else {
                        // A null isLimit is treated as no limit.
                        if ("YES".equals(matDemandGateRowsBean.getIsLimit())) {
                            // bidLimit is known to be non-empty here, but a non-numeric value
                            // makes Integer.parseInt throw NumberFormatException.
                            if (Integer.parseInt(matDemandGateRowsBean.getBidLimit()) == 0) {
                                dialog_agricultural_tv_tb.setEnabled(false);
                                dialog_agricultural_tv_tb.setAlpha(0.5f);
                            } else {
                                dialog_agricultural_tv_tb.setEnabled(true);
                                dialog_agricultural_tv_tb.setAlpha(1f);
                            }
                        } else {
                            dialog_agricultural_tv_tb.setEnabled(true);
                            dialog_agricultural_tv_tb.setAlpha(1f);
                        }
                    }
                } else {
                    dialog_agricultural_tv_tb.setEnabled(false);
                    dialog_agricultural_tv_tb.setAlpha(0.5f);
                }
            } else {
                dialog_agricultural_tv_tb.setEnabled(false);
                dialog_agricultural_tv_tb.setAlpha(0.5f);
            }
        } else {
            dialog_agricultural_tv_tb.setEnabled(false);
            dialog_agricultural_tv_tb.setAlpha(0.5f);
        }


        // This text is built separately from the button logic. When isLimit is YES, both bidLimit
        // and bidNum go through Integer.parseInt, so an empty or non-numeric value throws. For
        // example, a limit of 5 with 2 bids gives 3 places left.
        String isLimit = matDemandGateRowsBean.getIsLimit();
        String bidLimit = matDemandGateRowsBean.getBidLimit();
        String bidNum2 = matDemandGateRowsBean.getBidNum();
        StringBuffer stringBuffer = new StringBuffer();
        if ("YES".equals(isLimit)) {
            stringBuffer.append("已有" + bidNum2 + "人投标,剩余" + (Integer.parseInt(bidLimit) - Integer.parseInt(bidNum2)) + "个名额");
        } else {
            stringBuffer.append("已有" + bidNum2 + "人投标");
        }
        dialog_agricultural_tv_bj.setText(stringBuffer.toString());

        // Avatar, chat and phone share one listener, which is separate from the dialog's own
        // onClick.
        dialog_agricultural_image.setOnClickListener(mOnClickListener);
        dialog_agricultural_chat.setOnClickListener(mOnClickListener);
        dialog_agricultural_phone.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the avatar and phone ids have cases. Both check the buyer for null before use.
            switch (v.getId()) {
                case R.id.dialog_agricultural_image://个人主页
                    BuyerBean buyer = matDemandGateRowsBean.getBuyer();
                    if (buyer != null) {
                        //跳转个人
                        Bundle bundle = HomepageActivity.getBundle(buyer.getId(), buyer.getHeadUrl(), buyer.getNickname(), buyer.getIsStation());
                        Intent intent = new Intent(mContext, HomepageActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.dialog_agricultural_phone://打电话
                    BuyerBean phoneBuyer = matDemandGateRowsBean.getBuyer();
                    if (phoneBuyer != null) {
                        // This call uses the dialog's getContext(), while the avatar case uses the
                        // stored mContext.
                        CallPhoneUtil.call(getContext(), phoneBuyer.getMobile());
                    }
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_agricultural_tv_video:
                if (onClickConfirmListener != null) {
                    //播放
                    onClickConfirmListener.onAudioUrl(matDemandGateRowsBean.getMedia().getUrl());
                }
                break;
            case R.id.dialog_agricultural_tv_tb:
                if (onClickConfirmListener != null) {
                    //我要投标
                    onClickConfirmListener.onWantBidPurchase();
                }
                break;
            case R.id.dialog_agricultural_tv_look:
                if (onClickConfirmListener != null) {
                    //查看团
                    onClickConfirmListener.onLookGroup(matDemandGateRowsBean.getId());
                }
                break;
            case R.id.dialog_agricultural_expand_collapse:
                // The toggle only reacts while it is visible, which the posted line-count check
                // allows only for text of four or more lines.
                if (dialog_agricultural_expand_collapse.getVisibility() == View.VISIBLE) {
                    // Collapsing limits the text to DEFAULT_MAX_LINES and hides the video row.
                    // Expanding lifts the limit to Integer.MAX_VALUE and shows the video row when
                    // media exists. The icon and the flag are switched to match.
                    if (expandable) {
                        if (matDemandGateRowsBean.getMedia() != null) {
                            dialog_agricultural_lr_video.setVisibility(View.GONE);
                        }
                        dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);
                        dialog_agricultural_expand_collapse.setImageResource(R.drawable.ic_expand_less);
                        expandable = false;
                    } else {
                        if (matDemandGateRowsBean.getMedia() != null) {
                            dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                        }
                        dialog_agricultural_expandable_text.setMaxLines(Integer.MAX_VALUE);
                        dialog_agricultural_expand_collapse.setImageResource(R.drawable.ic_expand_more);
                        expandable = true;
                    }
                }
                break;
        }
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Callbacks for actions the host handles: viewing the group for a demand id, placing a bid,
     * playing the media URL and showing the address list on a map.
     */
    public interface OnClickConfirmListener {
        void onLookGroup(String id);

        void onWantBidPurchase();

        void onAudioUrl(String audioUrl);

        void onMapShowAddress(List<YangAddrsBean> yangAddrs);
    }
}
