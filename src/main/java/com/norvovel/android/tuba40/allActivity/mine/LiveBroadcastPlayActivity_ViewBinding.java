/*
 * ButterKnife binding for the play activity. The one-argument constructor uses the window's decor
 * view as the search root. The two-argument constructor looks up the exit icon and the three text
 * views by id and assigns each one to the activity's matching field. findRequiredViewAsType throws
 * when an id is missing or its view has another type, so the layout has to contain all four views.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LiveBroadcastPlayActivity_ViewBinding implements Unbinder {
  private LiveBroadcastPlayActivity target;

  public LiveBroadcastPlayActivity_ViewBinding(LiveBroadcastPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveBroadcastPlayActivity_ViewBinding(LiveBroadcastPlayActivity target, View source) {
    this.target = target;

    target.ivExit = Utils.findRequiredViewAsType(source, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    target.tv_cameraNo = Utils.findRequiredViewAsType(source, R.id.tv_cameraNo, "field 'tv_cameraNo'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveBroadcastPlayActivity target = this.target;
    // Nulling target first makes any second unbind call throw here, before fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.tv_cameraNo = null;
    target.tv_time = null;
    target.tv_report = null;
  }
}
