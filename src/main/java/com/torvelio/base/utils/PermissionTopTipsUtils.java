/*
 * Shows a white, indefinite snackbar near the top of the current screen with black text of up to
 * five lines, and keeps the last one in a static field so dismissTips can close it. The Activity
 * and Fragment overloads build the same view and differ only in how they reach the content view.
 * The returned snackbar can also be dismissed by the caller directly.
 */
package com.torvelio.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.androidadvance.topsnackbar.TSnackbar;

public class PermissionTopTipsUtils {

    /**
     * Holds only the most recent snackbar; a second showTips replaces the reference, so
     * dismissTips closes just the newer one.
     */
    private static TSnackbar snackbar;

    public static TSnackbar showTips(Activity activity, String tips) {
        // Anchored on the window's content view; LENGTH_INDEFINITE keeps it on screen until
        // dismiss is called.
        snackbar= TSnackbar.make(activity.findViewById(android.R.id.content), tips, TSnackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        // The cast requires margin-capable layout params; the margins are raw pixels, not dp, so
        // the gaps vary with screen density.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams();
        params.topMargin=50;
        params.leftMargin=30;
        params.rightMargin=30;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The text view is found by the library's own id and stretched to the snackbar's height so
        // up to five wrapped lines fit.
        TextView textView = snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        params2.height= ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(params2);
        textView.setTextColor(Color.BLACK);
        textView.setMaxLines(5);
        snackbar.show();
        return snackbar;
    }

    public static TSnackbar showTips(Fragment fragment, String tips) {
        // getActivity() is null when the fragment is not attached, so this overload needs an
        // attached fragment.
        snackbar= TSnackbar.make(fragment.getActivity().findViewById(android.R.id.content), tips, TSnackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.WHITE);
        View snackbarView = snackbar.getView();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams();
        params.topMargin=50;
        params.leftMargin=30;
        params.rightMargin=30;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        TextView textView = snackbarView.findViewById(com.androidadvance.topsnackbar.R.id.snackbar_text);
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        params2.height= ViewGroup.LayoutParams.MATCH_PARENT;
        textView.setLayoutParams(params2);
        textView.setTextColor(Color.BLACK);
        textView.setMaxLines(5);
        snackbar.show();
        return snackbar;
    }

    /**
     * Clears the field after dismissing, so a second call with nothing shown does nothing.
     */
    public static void dismissTips(){
        if(snackbar!=null){
            snackbar.dismiss();
            snackbar=null;
        }
    }
}
