/*
 * Construction only stores its arguments. Each init call reads the view's current text, so text
 * set after construction is what gets copied.
 */
package com.norvovel.android.tuba40.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Copies the text of a TextView (e.g. a WeChat id) to the clipboard and confirms with a toast.
 */
public class CopyButtonLibrary {

    private final Context mContext;
    private final TextView mTextView;
    private final String mToast;

    public CopyButtonLibrary(Context context, TextView textView, String toast) {
        this.mContext = context;
        this.mTextView = textView;
        this.mToast = toast;
    }

    public void init() {
        // With no clipboard service, it returns without copying or showing the toast.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The text goes on the clipboard as plain text under a fixed label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mTextView.getText()));
        Toast.makeText(mContext, mToast, Toast.LENGTH_SHORT).show();
    }
}
