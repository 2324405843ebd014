/*
 * Connects AnnouncementActivity's two view fields and its click handler to views found under a
 * source view, and undoes those links in unbind. The one-argument constructor uses the window's
 * decor view as the source. Each lookup is required, so a missing view id fails during binding.
 * Clicks on the publish button reach target.OnClick through a debouncing listener.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class AnnouncementActivity_ViewBinding implements Unbinder {
  private AnnouncementActivity target;
  private View publishGroupPurchaseView;

  public AnnouncementActivity_ViewBinding(AnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementActivity_ViewBinding(final AnnouncementActivity target, View source) {
    this.target = target;

    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    publishGroupPurchaseView = Utils.findRequiredView(source, R.id.publish_grouppurchase_tv, "method 'OnClick'");
    publishGroupPurchaseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementActivity target = this.target;
    // The target is cleared before the fields are reset, so unbind works only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;

    // The listener is removed so the button no longer holds a reference back to the activity.
    publishGroupPurchaseView.setOnClickListener(null);
    publishGroupPurchaseView = null;
  }
}
