/*
 * Non-cancelable progress dialog, 80% of the screen wide, whose bar can be updated from any
 * thread.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.NumberProgressBar;

/**
 * @Function 等待更新图片加载框
 */
public class WaitUpdateMapImgDialog extends Dialog {
    private Context mContext;

    private NumberProgressBar mNumberPb;
    private int mProgress;


    public WaitUpdateMapImgDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            setContentView(R.layout.dialog_wait_update_map_img);
            attributes.width = (int) (TUtil.getScreenWidth(mContext) * 0.8);
            getWindow().setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogCentreAnim);
        }
        initView();
    }


    private void initView() {
        mNumberPb = findViewById(R.id.number_pb);
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // Values above 99 are capped at 99, so 120 shows 99 and this method never moves the bar to
        // 100. Negative values pass through unchanged.
        if (progress > 99) {
            this.mProgress = 99;
        }
        // The posted task reads mProgress when it runs, so rapid calls each apply the latest value
        // rather than their own.
        mNumberPb.post(() -> mNumberPb.setProgress(mProgress));
    }

    public int getProgress() {
        // Reads the bar itself, so a value still waiting in a posted task is not yet reflected.
        return mNumberPb.getProgress();
    }
}
