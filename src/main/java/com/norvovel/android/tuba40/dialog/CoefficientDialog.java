/*
 * Shows a centred dialog with one input field and cancel and confirm buttons, and hands any
 * non-empty input to a listener on confirm. Back and outside touches are disabled, so cancel and
 * the listener's own handling are the only ways out.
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

public class CoefficientDialog extends Dialog {

    private TextView mTvTitle;
    private LinearLayout mLlWeight;
    private EditText mEtWeight;
    private OnCoefficientDialogListener mListener;
    private TextView mTvCancel;
    private View mDialogPromptLine;
    private TextView mTvConfirm;
    private Context mContext;

    public CoefficientDialog(Context context) {
        super(context, R.style.MyDialog);

        // 参数设置
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The content view is set before initView runs, so the findViewById calls there can find
        // the layout's views.
        setContentView(R.layout.dialog_coefficient);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (TUtil.getScreenWidth(context) * 0.8);
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogCentreAnim);
        }
        mContext = context;
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mLlWeight = findViewById(R.id.ll_weight);
        mEtWeight = findViewById(R.id.et_weight);

        mTvCancel = findViewById(R.id.tv_cancel);
        mDialogPromptLine = findViewById(R.id.dialog_prompt_line);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // Cancel closes the dialog without calling the listener.
        mTvCancel.setOnClickListener(view -> dismiss());
        // Confirm only acts when a listener is set and the field is not empty; otherwise the tap
        // is ignored. It does not dismiss the dialog, so the listener has to close it after taking
        // the value.
        mTvConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                String text = ViewUtil.getText(mEtWeight);
                if(StringUtils.isNotEmpty(text))
                    mListener.onConfirm(text);
            }
        });
    }

    public void setOnCoefficientDialogListener(OnCoefficientDialogListener onCoefficientDialogListener) {
        this.mListener = onCoefficientDialogListener;
    }

    public interface OnCoefficientDialogListener {
        void onConfirm(String text);
    }

}
