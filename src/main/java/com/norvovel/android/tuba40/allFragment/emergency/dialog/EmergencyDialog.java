/*
 * Shows one emergency task in a dialog: the buyer's avatar and nickname, and an HTML summary of
 * service, pay, dates, addresses and description in a text view that collapses to four lines. The
 * constructor sets the layout and width before initView binds the views and fills them from the
 * bean. onClick handles the expand toggle and phone dialing itself, and forwards chat, map and
 * audio clicks to an optional OnClickConfirmListener. The audio row shows only when the task has
 * media and the text is either short or expanded.
 */
package com.norvovel.android.tuba40.allFragment.emergency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyListBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.List;

/**
 * 紧急任务弹出框
 */
public class EmergencyDialog extends Dialog implements View.OnClickListener {

    /**
     * Line cap while the description is collapsed; expanding lifts it with Integer.MAX_VALUE,
     * collapsing restores it.
     */
    public static final int DEFAULT_MAX_LINES = 4;

    private Context mContext;
    private MyEmergencyListBean mMyEmergencyListBean;
    private OnClickConfirmListener onClickConfirmListener;

    private ImageButton dialog_agricultural_expand_collapse;
    private TextView dialog_agricultural_expandable_text;
    private TextView dialog_agricultural_tv_video;
    private ImageView emergency_dialog_phone;
    private ImageView emergency_dialog_chat;
    private ImageView dialog_agricultural_img_map;
    private CircleImageView emergency_dialog_head;
    private TextView emergency_dialog_nickname;
    // 收起展开
    private boolean expandable;
    //底部语音栏
    private LinearLayout dialog_agricultural_lr_video;

    /**
     * The bean and its buyer must be non-null, because initView reads the buyer's avatar and
     * nickname right away.
     */
    public EmergencyDialog(Context context, MyEmergencyListBean bean) {
        super(context, R.style.MyDialog);
        mContext = context;
        mMyEmergencyListBean = bean;

        // The width is 90% of the screen, truncated by the cast: a 1080 px wide screen gives 972
        // px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The layout must be set before initView, or its findViewById calls would find nothing.
        setContentView(R.layout.dialog_emergency);
        lp.width = (int) (TUtil.getScreenWidth(mContext) * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);

        initView();
    }


    private void initView() {

        emergency_dialog_head = findViewById(R.id.emergency_dialog_head);
        emergency_dialog_nickname = findViewById(R.id.emergency_dialog_nickname);
        emergency_dialog_chat = findViewById(R.id.emergency_dialog_chat);
        emergency_dialog_phone = findViewById(R.id.emergency_dialog_phone);
        dialog_agricultural_tv_video = findViewById(R.id.dialog_agricultural_tv_video);
        dialog_agricultural_lr_video = (LinearLayout) findViewById(R.id.dialog_agricultural_lr_video);
        dialog_agricultural_img_map = findViewById(R.id.dialog_agricultural_img_map);
        dialog_agricultural_expand_collapse = findViewById(R.id.dialog_agricultural_expand_collapse);
        dialog_agricultural_expandable_text = findViewById(R.id.dialog_agricultural_expandable_text);

        dialog_agricultural_expand_collapse.setOnClickListener(this);
        dialog_agricultural_tv_video.setOnClickListener(this);
        emergency_dialog_phone.setOnClickListener(this);
        emergency_dialog_chat.setOnClickListener(this);
        dialog_agricultural_img_map.setOnClickListener(this);


        // The audio row starts hidden; the posted line-count check below may reveal it.
        dialog_agricultural_lr_video.setVisibility(View.GONE);

        // 加载头像
        GlideUtil.loadImg(mContext, mMyEmergencyListBean.getBuyer().getHeadUrl(), emergency_dialog_head,
                R.mipmap.default_avatar, R.mipmap.default_avatar);
        emergency_dialog_nickname.setText(mMyEmergencyListBean.getBuyer().getNickname());

        // post defers the check until after layout, by which time the setText near the end of this
        // method has run, so getLineCount counts the real summary. With more than three lines, the
        // text is capped at four, the toggle is shown and the audio row is hidden; otherwise the
        // toggle is hidden and the audio row appears if media exists. Without media the audio row
        // stays hidden either way.
        dialog_agricultural_expandable_text
                .post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog_agricultural_expandable_text.getLineCount() > 3) {
                            if (mMyEmergencyListBean.getMedia() != null) {
                                dialog_agricultural_lr_video.setVisibility(View.GONE);
                            }
                            dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);

                            dialog_agricultural_expand_collapse.setVisibility(View.VISIBLE);
                        } else {
                            if (mMyEmergencyListBean.getMedia() != null) {
                                dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                            }
                            dialog_agricultural_expand_collapse.setVisibility(View.GONE);
                        }
                    }
                });

        // Java string concatenation turns any null field into the text "null". For serviceItem
        // "A", quantity 10, qtyUnit "mu", crop "rice", workload 5 and loadUnit "t", the first line
        // reads "A(10mu)/rice/5t" and ends with a break.
        StringBuffer msg = new StringBuffer();
        msg.append(mMyEmergencyListBean.getServiceItem() + "(" + mMyEmergencyListBean.getQuantity() + mMyEmergencyListBean.getQtyUnit() + ")"
                + "/" + mMyEmergencyListBean.getCrop() + "/" + mMyEmergencyListBean.getWorkload() + mMyEmergencyListBean.getLoadUnit() + "<br>");
        msg.append("酬　　劳" + ":" + mMyEmergencyListBean.getPrice() + mMyEmergencyListBean.getPriceUnit() + "<br>");
        msg.append("作业日期" + ":" + mMyEmergencyListBean.getPlanDateFrom() + "~" + mMyEmergencyListBean.getPlanDateTo() + "<br>");
        // Each address is followed by its quantity and unit in grey; a null or empty list gives
        // the placeholder text instead.
        if (mMyEmergencyListBean.getAddrs() != null && mMyEmergencyListBean.getAddrs().size() > 0) {
            int size = mMyEmergencyListBean.getAddrs().size();
            for (int i = 0; i < size; i++) {
                YangAddrsBean bean = mMyEmergencyListBean.getAddrs().get(i);
                msg.append(bean.getAddr() + "<font color='#999999'>(" + bean.getQuantity() + bean.getQtyUnit() + ")</font>");
            }
        } else {
            msg.append("暂无地址");
        }
        // An empty description is replaced by a placeholder, so the detail label always appears.
        msg.append(StringUtils.isEmpty(mMyEmergencyListBean.getExpln()) ? "<br>详细描述:暂无描述" : "<br>详细描述:" + mMyEmergencyListBean.getExpln());

        Spanned spanned;
        // API 24 and later use the overload that takes flags, and older versions use the
        // one-argument form; both turn the br and font tags into spans.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(msg.toString(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(msg.toString());
        }

        dialog_agricultural_expandable_text.setText(spanned);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_agricultural_expand_collapse:
                // The toggle acts only while the button is visible, which the posted check allows
                // only for text longer than three lines.
                if (dialog_agricultural_expand_collapse.getVisibility() == View.VISIBLE) {
                    // Expanding lifts the cap, shows the audio row when media exists and changes
                    // the icon; collapsing reverses all three, and expandable records which state
                    // is current.
                    if (!expandable) {
                        if (mMyEmergencyListBean.getMedia() != null) {
                            dialog_agricultural_lr_video.setVisibility(View.VISIBLE);
                        }
                        dialog_agricultural_expandable_text.setMaxLines(Integer.MAX_VALUE);
                        dialog_agricultural_expand_collapse
                                .setImageResource(R.drawable.ic_expand_more);
                        expandable = true;
                    } else {
                        if (mMyEmergencyListBean.getMedia() != null) {
                            dialog_agricultural_lr_video.setVisibility(View.GONE);
                        }
                        dialog_agricultural_expandable_text.setMaxLines(DEFAULT_MAX_LINES);
                        dialog_agricultural_expand_collapse
                                .setImageResource(R.drawable.ic_expand_less);
                        expandable = false;
                    }
                }
                break;
            case R.id.emergency_dialog_phone:
                // Dialing happens inside the dialog with the buyer's mobile number; no listener is
                // involved.
                CallPhoneUtil.call(mContext, mMyEmergencyListBean.getBuyer().getMobile());
                break;
            case R.id.emergency_dialog_chat:
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.goToChat();
                }
                break;
            case R.id.dialog_agricultural_img_map:
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onMapShowAddress(mMyEmergencyListBean.getAddrs());
                }
                break;
            // The media URL is passed to the listener to play; the dialog itself plays nothing.
            case R.id.dialog_agricultural_tv_video:
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onAudioUrl(mMyEmergencyListBean.getMedia().getUrl());
                }
                break;
        }
    }

    /**
     * The listener is optional: while it is null, chat, map and audio clicks do nothing.
     */
    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Actions the dialog hands to its host: showing the task's addresses on a map, playing the
     * media URL and opening a chat.
     */
    public interface OnClickConfirmListener {
        void onMapShowAddress(List<YangAddrsBean> addrs);

        void onAudioUrl(String url);

        void goToChat();
    }


}
