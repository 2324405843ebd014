/*
 * Wires JobAddressActivity to its layout: the activity's recycler field comes from
 * view_easyrecycler, and taps on tv_right go to the activity's onClick. unbind nulls the field and
 * detaches the listener, so the activity must not touch the recycler afterwards.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the views and click handlers of JobAddressActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class JobAddressActivity_ViewBinding implements Unbinder {
  private JobAddressActivity target;

  private View viewTvRight;

  public JobAddressActivity_ViewBinding(JobAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobAddressActivity_ViewBinding(final JobAddressActivity target, View source) {
    this.target = target;
    View view;
    // Looked up and cast to EasyRecyclerView; a view of another type under this id fails here with
    // an IllegalStateException rather than later in the activity.
    target.view_easyrecycler = Utils.findRequiredViewAsType(source, R.id.view_easyrecycler, "field 'view_easyrecycler'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobAddressActivity target = this.target;
    // A null target means unbind already ran; throwing stops a second pass from calling
    // setOnClickListener on the already-nulled viewTvRight.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_easyrecycler = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
