/*
 * Looks up every view the announcement detail screen uses, stores them in the activity's fields,
 * and sends taps on seven of them to the activity's single onClick. Each lookup is required, so
 * the activity's layout must already be in place when the constructor runs. unbind reverses the
 * work by clearing the activity's fields and detaching every listener. It keeps its own reference
 * to each clickable view because the activity's fields are nulled first and two of those views
 * have no field at all.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;

/**
 * Binds the views of AnnouncementDetailsActivity and routes its clicks to the handler.
 */
public class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
     * second call.
     */
    private AnnouncementDetailsActivity target;

    /**
     * One reference per clickable view, including phone_img and iv_left, which have no field on
     * the activity, so unbind can still remove each listener after the activity's fields are gone.
     */
    private View view_act_announcement_details_video_play_img;
    private View view_act_announcement_details_icon;
    private View view_act_announcement_details_phone_img;
    private View view_act_announcement_details_author_liner;
    private View view_act_announcement_details_iv_right;
    private View view_act_announcement_details_iv_left;
    private View view_act_announcement_details_sure_tv;

    /**
     * Uses the activity's decor view as the lookup root, so any view in the window can be found.
     */
    public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source view is the root for every lookup; target is final because the click listeners
     * below capture it.
     */
    public AnnouncementDetailsActivity_ViewBinding(final AnnouncementDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds and casts the view in one step; the quoted text names the
        // field in the exception thrown when the id is missing or the view has another type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_tv_title, "field 'tv_title'", TextView.class);
        target.space_status = Utils.findRequiredViewAsType(source, R.id.visibility_space_status, "field 'space_status'", Space.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_status_tv, "field 'status_tv'", TextView.class);
        target.failure_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_failure_tv, "field 'failure_tv'", TextView.class);
        target.details_name_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_name_tv, "field 'details_name_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_title_tv, "field 'title_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_time_tv, "field 'time_tv'", TextView.class);
        target.release_addres = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_release_addres, "field 'release_addres'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_content_tv, "field 'content_tv'", TextView.class);
        target.name_address_name = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_name_address_name, "field 'name_address_name'", TextView.class);
        target.name_address = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_name_address, "field 'name_address'", TextView.class);
        target.video_rt = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_video_rt, "field 'video_rt'", RelativeLayout.class);
        target.video_img = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_video_img, "field 'video_img'", ImageView.class);
        target.img_lv = Utils.findRequiredViewAsType(source, R.id.act_announcement_details_img_lv, "field 'img_lv'", ListViewForScrollView.class);
        // A view that is both a field and a click target is found once and then cast, so one View
        // object serves as the field, the saved reference and the listener owner.
        view = Utils.findRequiredView(source, R.id.act_announcement_details_video_play_img, "field 'video_play_img' and method 'onClick'");
        target.video_play_img = Utils.castView(view, R.id.act_announcement_details_video_play_img, "field 'video_play_img'", ImageView.class);
        view_act_announcement_details_video_play_img = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending
        // and passes the tapped view on, which is how one onClick can serve all seven views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_announcement_details_icon, "field 'details_icon' and method 'onClick'");
        target.details_icon = Utils.castView(view, R.id.act_announcement_details_icon, "field 'details_icon'", CircleImageView.class);
        view_act_announcement_details_icon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a click handler is bound here, so the activity has no field for this view and the
        // saved reference is the only handle unbind can use.
        view = Utils.findRequiredView(source, R.id.act_announcement_details_phone_img, "method 'onClick'");
        view_act_announcement_details_phone_img = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_announcement_details_author_liner, "field 'author_liner' and method 'onClick'");
        target.author_liner = Utils.castView(view, R.id.act_announcement_details_author_liner, "field 'author_liner'", LinearLayout.class);
        view_act_announcement_details_author_liner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_announcement_details_iv_right, "field 'iv_right_tv' and method 'onClick'");
        target.iv_right_tv = Utils.castView(view, R.id.act_announcement_details_iv_right, "field 'iv_right_tv'", TextView.class);
        view_act_announcement_details_iv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Listener only, like phone_img: no activity field is set.
        view = Utils.findRequiredView(source, R.id.act_announcement_details_iv_left, "method 'onClick'");
        view_act_announcement_details_iv_left = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_announcement_details_sure_tv, "field 'sure_tv' and method 'onClick'");
        target.sure_tv = Utils.castView(view, R.id.act_announcement_details_sure_tv, "field 'sure_tv'", TextView.class);
        view_act_announcement_details_sure_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and clears the field before anything else, so a repeated
        // unbind fails with the exception instead of touching the views twice.
        AnnouncementDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the activity from holding its views after unbinding; the order of
        // the assignments does not matter.
        target.iv_right_tv = null;
        target.tv_title = null;
        target.space_status = null;
        target.status_tv = null;
        target.failure_tv = null;
        target.details_icon = null;
        target.details_name_tv = null;
        target.title_tv = null;
        target.time_tv = null;
        target.release_addres = null;
        target.author_liner = null;
        target.content_tv = null;
        target.name_address_name = null;
        target.name_address = null;
        target.sure_tv = null;
        target.video_rt = null;
        target.video_img = null;
        target.video_play_img = null;
        target.img_lv = null;

        // Removing each listener drops the anonymous class that captures the activity, so a view
        // that outlives the binding no longer keeps the activity reachable.
        view_act_announcement_details_video_play_img.setOnClickListener(null);
        view_act_announcement_details_video_play_img = null;
        view_act_announcement_details_icon.setOnClickListener(null);
        view_act_announcement_details_icon = null;
        view_act_announcement_details_phone_img.setOnClickListener(null);
        view_act_announcement_details_phone_img = null;
        view_act_announcement_details_author_liner.setOnClickListener(null);
        view_act_announcement_details_author_liner = null;
        view_act_announcement_details_iv_right.setOnClickListener(null);
        view_act_announcement_details_iv_right = null;
        view_act_announcement_details_iv_left.setOnClickListener(null);
        view_act_announcement_details_iv_left = null;
        view_act_announcement_details_sure_tv.setOnClickListener(null);
        view_act_announcement_details_sure_tv = null;
    }
}
