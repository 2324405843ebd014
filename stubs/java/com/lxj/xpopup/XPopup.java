/*
 * Stand-in for com.lxj.xpopup.XPopup and its Builder (XPopup).
 * Not served here: XPopup (com.lxj:xpopup / com.github.li-xiaojun:XPopup) is in no reachable
 * registry. Written from this project's callers: the list popups are plain dialogs that list the
 * items and hand the chosen one to the listener.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Entry point for popups: {@code new XPopup.Builder(context).asCenterList(...).show()}.
 */
public class XPopup {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A list in the middle of the screen. */
        public ListPopup asCenterList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return new ListPopup(context, title, data, selectListener, Gravity.CENTER);
        }

        /** A list at the bottom of the screen. */
        public ListPopup asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return new ListPopup(context, title, data, selectListener, Gravity.BOTTOM);
        }
    }

    /**
     * A titled list; tapping an item closes it and reports the item's index and text.
     */
    public static class ListPopup {

        private final Context context;
        private final CharSequence title;
        private final String[] data;
        private final OnSelectListener selectListener;
        private final int gravity;

        ListPopup(Context context, CharSequence title, String[] data, OnSelectListener selectListener,
                  int gravity) {
            this.context = context;
            this.title = title;
            this.data = data;
            this.selectListener = selectListener;
            this.gravity = gravity;
        }

        public ListPopup show() {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(data, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (selectListener != null) {
                                selectListener.onSelect(which, data[which]);
                            }
                        }
                    })
                    .create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
            }
            dialog.show();
            return this;
        }
    }
}
