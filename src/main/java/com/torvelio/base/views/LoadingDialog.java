package com.torvelio.base.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.R;

/**
 * The loading dialog for code outside the base pages (dialogs, fragments); one is shown at a time.
 * It uses the same layout and style as BaseActivity's loading dialog.
 */
public class LoadingDialog {
    /**
     * Holds the last dialog, and so its activity, until cancelDialogForLoading runs.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context) {
        return showDialogForLoading(context, "加载中...", true);
    }

    /**
     * isCancelable lets the back key close the dialog; touching outside never does.
     */
    public static Dialog showDialogForLoading(Activity context, String msg, boolean isCancelable) {
        // Cancels any earlier dialog first, so only one shows and the field always points to it.
        cancelDialogForLoading();
        // With a null root the layout's own params are dropped, so full size is set in
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView loadingText = view.findViewById(R.id.id_tv_loading_dialog_text);
        loadingText.setText(msg);
        // Needs an activity because a dialog window requires an activity's window token.
        mLoadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        mLoadingDialog.setCancelable(isCancelable);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                // cancel also runs any cancel listener. Nothing is done when the dialog is already
                // closed.
                mLoadingDialog.cancel();
            }
            // Cleared even when the back key already closed the dialog.
            mLoadingDialog = null;
        }
    }
}
