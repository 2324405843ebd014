/*
 * Confirms a phone number with a dialog and opens the system dialer on confirmation; a null or
 * empty number only shows a toast.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.dialog.PromptDialog;

public class CallPhoneUtil {
    public static void call(Context context, String phone) {
        if (phone != null && phone.length() > 0) {
            PromptDialog promptDialog = new PromptDialog(context, "拨打：" + phone);
            promptDialog.setOnClickConfirmListener(() -> {
                // ACTION_DIAL fills in the number in the dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                // NEW_TASK lets a non-Activity context start the dialer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            });
            promptDialog.show();
        } else {
            ToastUitl.showShort(context, "手机号错误");
        }

    }
}
