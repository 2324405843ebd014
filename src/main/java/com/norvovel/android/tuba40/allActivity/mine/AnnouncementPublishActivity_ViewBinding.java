/*
 * Binds five views of the announcement publish screen to fields on the activity, then clears them
 * again. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor looks up each required view by id and casts it to the expected type, so a missing or
 * mismatched view fails when the binding is built. unbind() nulls every bound field and may be
 * called only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class AnnouncementPublishActivity_ViewBinding implements Unbinder {
  private AnnouncementPublishActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's layout
   * can be found.
   */
  public AnnouncementPublishActivity_ViewBinding(AnnouncementPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementPublishActivity_ViewBinding(AnnouncementPublishActivity target, View source) {
    this.target = target;

    target.title_et = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_title_et, "field 'title_et'", EditText.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_content_et, "field 'content_et'", EditText.class);
    target.closeViewGv = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_view_gv, "field 'closeViewGv'", ScrollGridView.class);
    target.videoGv = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_video_gv, "field 'videoGv'", ScrollGridView.class);
    target.publish_address = Utils.findRequiredViewAsType(source, R.id.act_announcement_publish_address, "field 'publish_address'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementPublishActivity target = this.target;
    // Because target is cleared just below, a second unbind() call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_et = null;
    target.content_et = null;
    target.closeViewGv = null;
    target.videoGv = null;
    target.publish_address = null;
  }
}
