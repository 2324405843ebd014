/*
 * Binds the report list activity's add button so that debounced clicks reach its onClick. unbind
 * clears that listener and throws if it is called a second time.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ReportAwardListActivity_ViewBinding implements Unbinder {
  private ReportAwardListActivity target;

  private View addTvView;

  /**
   * Uses the decor view so the entire window layout is searched.
   */
  public ReportAwardListActivity_ViewBinding(ReportAwardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportAwardListActivity_ViewBinding(final ReportAwardListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the button
    // inert.
    view = Utils.findRequiredView(source, R.id.act_report_award_list_add_tv, "method 'onClick'");
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAwardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
