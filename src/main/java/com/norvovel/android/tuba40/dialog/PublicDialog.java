/*
 * Generic dialog that inflates a caller-given layout with the shared style and centre animation,
 * and can be cancelled by back press or an outside tap.
 */
package com.norvovel.android.tuba40.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

/**
 * @Function 公用自定义dialog
 */
public class PublicDialog extends Dialog {

    public PublicDialog(Context context, int layoutId, double dialogWidth) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(layoutId);
        // Only the width is set, as a fraction of screen width (0.8 on 1080 px gives 864 px). The
        // height stays at the window's default.
        attributes.width = (int) (TUtil.getScreenWidth(context) * dialogWidth);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
    }
}
