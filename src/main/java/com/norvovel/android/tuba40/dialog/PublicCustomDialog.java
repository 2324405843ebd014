/*
 * Generic dialog that inflates a caller-given layout and sizes it as fractions of the screen
 * width, using the shared dialog style and centre animation. Back press and outside taps dismiss
 * it.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

/**
 * @Function 公共自定义dialog, 可用于Dialog初始化dialog
 */
public class PublicCustomDialog extends Dialog {

    public PublicCustomDialog(Context context, int layoutId, double dialogWidth, double dialogHeight) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(layoutId);
        attributes.width = (int) (TUtil.getScreenWidth(context) * dialogWidth);
        // Height is also scaled from the screen width, not the screen height: on a 1080 px wide
        // screen, 1.2 gives 1296 px.
        attributes.height = (int) (TUtil.getScreenWidth(context) * dialogHeight);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
    }
}
