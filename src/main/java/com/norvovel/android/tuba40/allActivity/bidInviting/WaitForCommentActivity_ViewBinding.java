/*
 * Binds the comment-list activity's pull-to-refresh list and empty-state layout, and clears both
 * fields again in unbind. Binding throws if either id is missing or has another type. unbind drops
 * the activity reference first, so calling it twice throws.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class WaitForCommentActivity_ViewBinding implements Unbinder {
    private WaitForCommentActivity target;

    public WaitForCommentActivity_ViewBinding(WaitForCommentActivity activity) {
        // Looks the views up under the window's decor view, so the content view must already be
        // set.
        this(activity, activity.getWindow().getDecorView());
    }

    public WaitForCommentActivity_ViewBinding(WaitForCommentActivity target, View view) {
        this.target = target;
        target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(view, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
        target.nullLayout = Utils.findRequiredViewAsType(view, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaitForCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.view_pulltorefreshlayout = null;
        target.nullLayout = null;
    }
}
