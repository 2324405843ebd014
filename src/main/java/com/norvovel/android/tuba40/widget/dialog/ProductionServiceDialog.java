/*
 * Shows one service demand in a centred dialog at 90% of screen width: the buyer's avatar and
 * nickname, the work details, the address list, the booking count, and a take-order button.
 * initView reads the DemandGateRowsBean once, fills every view, and decides whether the take-order
 * button is enabled. It also posts a line-count check that collapses the description to four lines
 * behind an expand button. Bidding, viewing a group, playing video and showing addresses on a map
 * are forwarded to an OnClickConfirmListener set after construction. Opening the buyer's homepage
 * and calling the buyer are handled inside the dialog. The expanded state of the description is
 * kept in `expandable`.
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
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.BuyerBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.DemandGateRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.List;

/**
 * 生产服务（农事）Dialog
 */
public class ProductionServiceDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CircleImageView dialog_agricultural_image;
    private TextView dialog_agricultural_tv_phone, dialog_agricultural_tv_video, dialog_agricultural_tv_tb;
    private ImageView dialog_agricultural_chat, dialog_agricultural_phone, dialog_agricultural_img_map;
    private ImageButton dialog_agricultural_expand_collapse;
    private TextView dialog_agricultural_expandable_text, dialog_agricultural_tv_bj, dialog_agricultural_tv_look;
    //收起时文字最多显示的行数
    public static final int DEFAULT_MAX_LINES = 4;
    private LinearLayout dialog_agricultural_lr_video;
    /**
     * True while the full description is shown; it starts false, so the first tap on the expand
     * button expands.
     */
    private boolean expandable;

    private DemandGateRowsBean demandGateRowsBean;
    /**
     * May be null; every forwarding click checks it first, so clicks made before
     * setOnClickConfirmListener is called do nothing.
     */
    private OnClickConfirmListener onClickConfirmListener;

    public ProductionServiceDialog(Context context, DemandGateRowsBean demandGateRowsBean) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.demandGateRowsBean = demandGateRowsBean;
        // The attributes are read before setContentView, but only the width is changed, and it is
        // applied by setAttributes afterwards.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setContentView(R.layout.dialog_agricultural_production);//显示的view
        lp.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView();
    }

    private void initView() {
        dialog_agricultural_image = findViewById(R.id.dialog_agricultural_image);
        dialog_agricultural_tv_phone = findViewById(R.id.dialog_agricultural_tv_phone);
        dialog_agricultural_chat = findViewById(R.id.dialog_agricultural_chat);
        dialog_agricultural_phone = findViewById(R.id.dialog_agricultural_phone);
        dialog_agricultural_tv_video = findViewById(R.id.dialog_agricultural_tv_video);
        dialog_agricultural_lr_video = findViewById(R.id.dialog_agricultural_lr_video);
        dialog_agricultural_img_map = findViewById(R.id.dialog_agricultural_img_map);

        dialog_agricultural_tv_tb = findViewById(R.id.dialog_agricultural_tv_tb);
        dialog_agricultural_tv_bj = findViewById(R.id.dialog_agricultural_tv_bj);
        dialog_agricultural_tv_look = findViewById(R.id.dialog_agricultural_tv_look);

        dialog_agricultural_expand_collapse = findViewById(R.id.dialog_agricultural_expand_collapse);
        dialog_agricultural_expandable_text = findViewById(R.id.dialog_agricultural_expandable_text);
        dialog_agricultural_expand_collapse.setOnClickListener(this);
        dialog_agricultural_tv_tb.setOnClickListener(this);
        dialog_agricultural_tv_look.setOnClickListener(this);
        dialog_agricultural_tv_video.setOnClickListener(this);
        dialog_agricultural_lr_video.setVisibility(View.GONE);

        String mode = demandGateRowsBean.getMode();
        // A mode other than SINGLE or GROUP leaves the group button with the visibility set in the
        // layout.
        if ("SINGLE".equals(mode)) {
            dialog_agricultural_tv_look.setVisibility(View.GONE);
        } else if ("GROUP".equals(mode)) {
            dialog_agricultural_tv_look.setVisibility(View.VISIBLE);
        }
        dialog_agricultural_img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickConfirmListener != null){
                    onClickConfirmListener.onMapShowAddress(demandGateRowsBean.getAddrs());
                }
            }
        });

        // Posted so that it runs after the text set further down in initView has been laid out,
        // when getLineCount is valid. With 4 or more lines the text is capped at 4, the expand
        // button is shown and the video row is hidden. With 3 lines the button is hidden and the
        // video row is shown if media exists.
        dialog_agricultural_expandable_text.post(new Runnable() {
            @Override
            public void run() {
                if (dialog_agricultural_expandable_text.getLineCount() > DEFAULT_MAX_LINES - 1) {
                    if (demandGateRowsBean.getMedia() != null)
                        dialog_agricultural_lr_video.setVisibility(View.GONE);
                    dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);
                    dialog_agricultural_expand_collapse.setVisibility(View.VISIBLE);
                } else {
                    // 少于最大行数，影藏按钮。
                    if (demandGateRowsBean.getMedia() != null)
                        dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                    dialog_agricultural_expand_collapse.setVisibility(View.GONE);
                }
            }
        });
        // 修改数据
        dialog_agricultural_tv_phone.setText(demandGateRowsBean.getBuyer().getNickname());
        GlideUtil.loadImg(mContext, demandGateRowsBean.getBuyer().getHeadUrl(), dialog_agricultural_image, R.mipmap.default_avatar, R.mipmap.default_avatar);
        // Sets the first visibility of the video row from whether media exists; the posted
        // line-count check may hide the row again.
        if (demandGateRowsBean.getMedia() == null) {
            dialog_agricultural_lr_video.setVisibility(View.GONE);
        } else {
            dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
        }
        String addr = "";
        // Builds one line per address. For example, {A, 10, 亩} and {B, 5, empty unit} give
        // "作业地址：A(10亩)\nB(5)\n". Each line ends in a newline, so the description that follows
        // starts on its own line.
        if (demandGateRowsBean.getAddrs() != null && demandGateRowsBean.getAddrs().size() > 0) {
            addr = "作业地址：";
            for (YangAddrsBean yangAddrsBean : demandGateRowsBean.getAddrs()) {
                String qtyUnit = "";
                // An empty unit adds nothing after the quantity.
                if (StringUtils.isEmpty(yangAddrsBean.getQtyUnit())) {
                    qtyUnit = "";
                } else {
                    qtyUnit = yangAddrsBean.getQtyUnit();
                }
                addr = addr + yangAddrsBean.getAddr() + "(" + yangAddrsBean.getQuantity() + qtyUnit + ")\n";
            }
        } else {
            addr = "作业地址：暂无\n";
        }
        String expln = "";
        if (StringUtils.isEmpty(demandGateRowsBean.getExpln())) {
            expln = "详细描述：暂无";
        } else {
            expln = "详细描述：" + demandGateRowsBean.getExpln();
        }
        // Four parts: item/crop/quantity+unit, the date range, the address lines, and the
        // description.
        dialog_agricultural_expandable_text.setText(demandGateRowsBean.getServiceItem() + "/" + demandGateRowsBean.getCrop() + "/" + demandGateRowsBean.getQuantity() + demandGateRowsBean.getQtyUnit() + "\n" + "作业日期：" + demandGateRowsBean.getPlanDateFrom() + "~" + demandGateRowsBean.getPlanDateTo() + "\n" + addr + expln);
        dialog_agricultural_tv_tb.setText("我要接单");

        // The take-order button is enabled only when there is no existing bid, bidLimit is
        // non-empty, the user is logged in and is not the buyer, and either isLimit is not "YES"
        // or bidLimit is not 0. Every other path disables the button and dims it to alpha 0.5.
        if (demandGateRowsBean.getBid() != null) {
            dialog_agricultural_tv_tb.setEnabled(false);
            dialog_agricultural_tv_tb.setAlpha(0.5f);
        } else {
            if (!StringUtils.isEmpty(demandGateRowsBean.getBidLimit())) {
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    // Compares the logged-in user's id with the buyer's id, so a buyer cannot take
                    // an order on their own demand.
                    if (UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(demandGateRowsBean.getBuyer().getId())) {
                        dialog_agricultural_tv_tb.setEnabled(false);
                        dialog_agricultural_tv_tb.setAlpha(0.5f);
                    } else {
                        // A null isLimit is treated as no limit.
                        if ("YES".equals(demandGateRowsBean.getIsLimit())) {
                            // bidLimit must be a numeric string here; Integer.parseInt throws
                            // NumberFormatException otherwise.
                            if (Integer.parseInt(demandGateRowsBean.getBidLimit()) == 0) {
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
        }

        String isLimit = demandGateRowsBean.getIsLimit();
        String bidLimit = demandGateRowsBean.getBidLimit();
        String bidNum = demandGateRowsBean.getBidNum();
        StringBuffer stringBuffer = new StringBuffer();
        if ("YES".equals(isLimit)) {
            // When limited, the remaining count is bidLimit minus bidNum, so limit "5" and bidNum
            // "2" give "已有2人预定,剩余3个名额". Both strings must parse as ints.
            stringBuffer.append("已有" + bidNum + "人预定,剩余" + (Integer.parseInt(bidLimit) - Integer.parseInt(bidNum)) + "个名额");
        } else {
            stringBuffer.append("已有" + bidNum + "人预定");
        }
        dialog_agricultural_tv_bj.setText(stringBuffer.toString());
        // These views use mOnClickListener rather than the dialog's own onClick, which handles the
        // buttons that forward to the host.
        dialog_agricultural_image.setOnClickListener(mOnClickListener);
        dialog_agricultural_chat.setOnClickListener(mOnClickListener);
        dialog_agricultural_phone.setOnClickListener(mOnClickListener);
    }

    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * initView attaches it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_agricultural_image:
                    BuyerBean buyerBean = demandGateRowsBean.getBuyer();
                    if (buyerBean != null) {
                        // Passes the buyer's id, avatar, nickname and station flag to
                        // HomepageActivity through its own bundle builder.
                        Bundle extras = HomepageActivity.getBundle(buyerBean.getId(),buyerBean.getHeadUrl(),buyerBean.getNickname(),buyerBean.getIsStation());
                        Intent intent = new Intent(mContext, HomepageActivity.class);
                        intent.putExtras(extras);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.dialog_agricultural_phone:
                    BuyerBean buyerBean1 = demandGateRowsBean.getBuyer();
                    if (buyerBean1 != null) {
                        CallPhoneUtil.call(getContext(), buyerBean1.getMobile());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_agricultural_tv_look:
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onLookGroup(demandGateRowsBean.getId());
                }
                break;
            case R.id.dialog_agricultural_tv_tb:
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onWantBid();
                }
                break;
            case R.id.dialog_agricultural_tv_video:
                if (onClickConfirmListener != null) {
                    // getMedia() is dereferenced here, so this click relies on the demand having
                    // media.
                    onClickConfirmListener.onPlayVideo(demandGateRowsBean.getMedia().getUrl());
                }
                break;
            case R.id.dialog_agricultural_expand_collapse:
                // Acts only when the expand button is visible, which the posted line-count check
                // allows only for text of 4 or more lines. Expanding removes the line cap and
                // shows the video row if media exists; collapsing restores the 4-line cap and
                // hides the row.
                if (dialog_agricultural_expand_collapse.getVisibility() == View.VISIBLE) {
                    if (!expandable) {
                        if (demandGateRowsBean.getMedia() != null)
                            dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                        // 展开全文
                        dialog_agricultural_expandable_text.setMaxLines(Integer.MAX_VALUE);
                        dialog_agricultural_expand_collapse.setImageResource(R.drawable.ic_expand_more);
                        expandable = true;
                    } else {
                        if (demandGateRowsBean.getMedia() != null)
                            dialog_agricultural_lr_video.setVisibility(View.GONE);
                        dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);
                        dialog_agricultural_expand_collapse.setImageResource(R.drawable.ic_expand_less);
                        expandable = false;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Call this after construction and before the user interacts; passing null turns all forwarded
     * clicks back into no-ops.
     */
    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * The host's side of the dialog. onLookGroup receives the demand id, onPlayVideo the media
     * URL, and onMapShowAddress the demand's address list, which may be null.
     */
    public interface OnClickConfirmListener {
        public void onWantBid();

        public void onLookGroup(String demandId);

        public void onPlayVideo(String url);

        public void onMapShowAddress(List<YangAddrsBean> addrsBeans);
    }
}
