/*
 * Shows a centred, cancelable dialog holding a list and two buttons, and forwards the button taps
 * to an OnClickBtnListener. The list is filled with two empty strings. Every row ignores its item
 * and shows the same fixed address text with a smaller grey suffix. The play button calls
 * onAudioPlay(), and the other button passes this dialog to onWantBidInviting(); with no listener
 * set, taps do nothing.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvelio.base.utils.DensityUtil;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

public class BidInvitingInfoDialog extends Dialog {

    private ListView dialog_bid_inviting_info_lv;
    private TextView dialog_bid_inviting_info_play;
    private TextView dialog_bid_inviting_info_want;

    private CommonAdapter<String> mLvAdapter;
    private List<String> mLvDatas;
    private OnClickBtnListener onClickBtnListener;


    public BidInvitingInfoDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The attributes object is fetched before setContentView() and written back afterwards.
        // The width is 90% of the screen width, so a 1080 px screen gives 972 px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        setContentView(R.layout.dialog_bid_inviting_info);
        lp.width = (int) (TUtil.getScreenWidth(context) * 0.90);
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView();
    }

    private void initView() {
        dialog_bid_inviting_info_lv = findViewById(R.id.dialog_bid_inviting_info_lv);
        dialog_bid_inviting_info_play = findViewById(R.id.dialog_bid_inviting_info_play);
        dialog_bid_inviting_info_want = findViewById(R.id.dialog_bid_inviting_info_want);

        // Creates the list on the first pass and adds two empty strings, so the adapter always
        // draws exactly two rows.
        for (int i = 0; i < 2; i++) {
            if (mLvDatas == null) {
                mLvDatas = new ArrayList<>();
            }
            mLvDatas.add("");
        }

        mLvAdapter = new CommonAdapter<String>(getContext(), mLvDatas, R.layout.dialog_bid_inviting_info_item) {
            @Override
            public void convert(ViewHolder holder, String o) {
                TextView address = holder.getView(R.id.dialog_bid_inviting_info_item_address);
                // The four-character word repeated five times makes 20 characters, so index 20 is
                // where the bracketed suffix begins.
                String allAddresss = "作业地址作业地址作业地址作业地址作业地址" + "(100亩)";
                Spannable span = new SpannableString(allAddresss);
                // Both spans run from index 20 to the end, so only the bracketed part gets the
                // 14sp size and the gray2 colour. SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from
                // spreading to text inserted at either edge.
                span.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(14)), 20, allAddresss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray2)), 20, allAddresss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                address.setText(span);
            }
        };
        dialog_bid_inviting_info_lv.setAdapter(mLvAdapter);

        dialog_bid_inviting_info_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onAudioPlay();
                }
            }
        });

        dialog_bid_inviting_info_want.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtnListener != null) {
                    onClickBtnListener.onWantBidInviting(BidInvitingInfoDialog.this);
                }
            }
        });
    }

    public void setOnClickBtnListener(OnClickBtnListener onClickBtnListener) {
        this.onClickBtnListener = onClickBtnListener;
    }

    public interface OnClickBtnListener {
        void onWantBidInviting(BidInvitingInfoDialog dialog);

        void onAudioPlay();

    }

}
