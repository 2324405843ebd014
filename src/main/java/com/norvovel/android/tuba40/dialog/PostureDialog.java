/*
 * Collects four text values, l1, l2, l3 and hl, in a centred dialog that only the cancel button or
 * the caller can close. The constructor sizes the window, then binds the views and click handlers.
 * The caller registers an OnPostureDialogListener, and the confirm button reads all four fields at
 * click time and passes them on only when every one is non-empty. Confirming never dismisses the
 * dialog, so the listener's owner decides when it closes.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.ViewUtil;

/**
 * @Function 姿态角度
 */
public class PostureDialog extends Dialog {

    private Context mContext;
    private TextView mTvTitle;
    private LinearLayout mLlL1;
    private EditText mEtL1;
    private LinearLayout mLlL2;
    private EditText mEtL2;
    private LinearLayout mLlL3;
    private EditText mEtL3;
    private LinearLayout mLlHl;
    private EditText mEtHl;
    private TextView mTvCancel;
    private View mDialogPromptLine;
    private TextView mTvConfirm;
    private OnPostureDialogListener mListener;

    /**
     * Back-press and outside-tap cancellation are both blocked, so the cancel button or an
     * explicit dismiss call is the only way to close the dialog.
     */
    public PostureDialog(Context context, String title) {
        super(context, R.style.MyDialog);
        setCancelable(false); // 设置它点其他不可消失
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_posture);
        Window windows = getWindow();
        if (windows != null) {
            WindowManager.LayoutParams attributes = windows.getAttributes();
            // Width is 80% of the screen width, truncated to an int: a 1080 px screen gives 864
            // px.
            attributes.width = (int) (TUtil.getScreenWidth(context) * 0.8);
            windows.setAttributes(attributes);
            windows.setWindowAnimations(R.style.DialogCentreAnim);
        }
        mContext = context;
        initView(title);
    }

    private void initView(String title) {
        mTvTitle = findViewById(R.id.tv_title);
        mLlL1 = findViewById(R.id.ll_l1);
        mEtL1 = findViewById(R.id.et_l1);
        mLlL2 = findViewById(R.id.ll_l2);
        mEtL2 = findViewById(R.id.et_l2);
        mLlL3 = findViewById(R.id.ll_l3);
        mEtL3 = findViewById(R.id.et_l3);
        mLlHl = findViewById(R.id.ll_hl);
        mEtHl = findViewById(R.id.et_hl);
        mTvCancel = findViewById(R.id.tv_cancel);
        mDialogPromptLine = findViewById(R.id.dialog_prompt_line);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // An empty title keeps the text defined in the layout.
        if (!StringUtils.isEmpty(title)) mTvTitle.setText(title);

        // 取消
        mTvCancel.setOnClickListener(v -> dismiss());

        // 确定
        mTvConfirm.setOnClickListener(v -> {
            // Without a listener the confirm tap is ignored entirely, and the fields are not even
            // read.
            if (mListener == null) return;
            String l1 = ViewUtil.getText(mEtL1);
            String l2 = ViewUtil.getText(mEtL2);
            String l3 = ViewUtil.getText(mEtL3);
            String hl = ViewUtil.getText(mEtHl);
            // If any field is empty, nothing happens and no message is shown, so the dialog stays
            // open. The values go out as raw strings, unparsed.
            if (StringUtils.isNotEmpty(l1) && StringUtils.isNotEmpty(l2) && StringUtils.isNotEmpty(l3) && StringUtils.isNotEmpty(hl)) {
                mListener.onConfirm(l1, l2, l3, hl);
            }
        });
    }

    public void setOnPostureDialogListener(OnPostureDialogListener listener) {
        this.mListener = listener;
    }

    public interface OnPostureDialogListener {
        void onConfirm(String l1, String l2, String l3, String hl);
    }
}
