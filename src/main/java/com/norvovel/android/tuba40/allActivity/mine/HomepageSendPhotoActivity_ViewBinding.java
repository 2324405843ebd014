/*
 * Binds HomepageSendPhotoActivity's photo picker, explanation box, left and right title texts, and
 * address text. It routes taps on the three texts to OnClick. A tap on the address text also calls
 * onViewClicked. unbind clears the four fields and the three listeners, and it may be called only
 * once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.photopick.widget.MultiPickResultView;
import com.norvovel.android.tuba40.R;

/**
 * Binds the views of HomepageSendPhotoActivity and routes its clicks to the handler.
 */
public class HomepageSendPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the binding as cleared.
     */
    private HomepageSendPhotoActivity target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View view_tv_left;
    private View view_tv_right;
    private View view_address_text;

    public HomepageSendPhotoActivity_ViewBinding(HomepageSendPhotoActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomepageSendPhotoActivity_ViewBinding(final HomepageSendPhotoActivity target, View source) {
        this.target = target;

        View view;
        target.homepage_send_photo_img = Utils.findRequiredViewAsType(source, R.id.homepage_send_photo_img, "field 'homepage_send_photo_img'", MultiPickResultView.class);
        target.sendPhotoExpln = Utils.findRequiredViewAsType(source, R.id.send_photo_expln, "field 'sendPhotoExpln'", EditText.class);
        // tv_left is both stored in a field and made clickable; castView checks that it really is
        // a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        view_tv_left = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv_right is clickable but is not stored in a field.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'OnClick'");
        view_tv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Any type mismatch is reported with this description, which names the field and both
        // handlers.
        view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText' and method 'OnClick' and method 'onViewClicked'");
        target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
        view_address_text = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // On one tap, OnClick runs first and onViewClicked runs after it.
                target.OnClick(p0);
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomepageSendPhotoActivity target = this.target;
        // Calling unbind twice throws instead of running a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.homepage_send_photo_img = null;
        target.addressText = null;
        target.sendPhotoExpln = null;

        // Listeners are removed so the views stop referring to the activity.
        view_tv_left.setOnClickListener(null);
        view_tv_left = null;
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;
        view_address_text.setOnClickListener(null);
        view_address_text = null;
    }
}
