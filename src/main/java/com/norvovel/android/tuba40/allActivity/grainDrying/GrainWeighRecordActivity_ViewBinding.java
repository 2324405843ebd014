/*
 * Wires the weighing-record screen's views to the activity. The constructor finds the list, the
 * tare and gross buttons and the factory text in the given view tree, assigns them to the
 * activity's fields and sends both buttons' clicks to the activity's onClick. unbind nulls those
 * fields and removes the listeners; it may run only once.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handler of GrainWeighRecordActivity. Every view is required, so a
 * layout lacking one of the ids fails at bind time.
 */
public class GrainWeighRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private GrainWeighRecordActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View frgTareWeightTvView;
  private View frgGrossWeightTvView;

  public GrainWeighRecordActivity_ViewBinding(GrainWeighRecordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GrainWeighRecordActivity_ViewBinding(final GrainWeighRecordActivity target, View source) {
    this.target = target;

    View view;
    target.act_weigh_record_lv = Utils.findRequiredViewAsType(source, R.id.act_weigh_record_lv, "field 'act_weigh_record_lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.frg_tare_weight_tv, "field 'frg_tare_weight_tv' and method 'onClick'");
    target.frg_tare_weight_tv = Utils.castView(view, R.id.frg_tare_weight_tv, "field 'frg_tare_weight_tv'", TextView.class);
    frgTareWeightTvView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so one tap
    // cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_gross_weight_tv, "field 'frg_gross_weight_tv' and method 'onClick'");
    target.frg_gross_weight_tv = Utils.castView(view, R.id.frg_gross_weight_tv, "field 'frg_gross_weight_tv'", TextView.class);
    frgGrossWeightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_factory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tv_factory'", TextView.class);
  }

  @Override
  public void unbind() {
    GrainWeighRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_weigh_record_lv = null;
    target.frg_tare_weight_tv = null;
    target.frg_gross_weight_tv = null;
    target.tv_factory = null;

    // Removing the listeners drops the views' references to the activity through the click
    // handlers.
    frgTareWeightTvView.setOnClickListener(null);
    frgTareWeightTvView = null;
    frgGrossWeightTvView.setOnClickListener(null);
    frgGrossWeightTvView = null;
  }
}
