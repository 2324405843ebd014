/*
 * Attaches ActualBlockDiagramNewActivity's text fields to views under a source view, and sends
 * clicks from four views to its single onClick. Those four are the add-point, cancel, save and
 * auto_add_point_tv views. mAutoAddPointTv is bound to act_actual_block_diagram_add_point, while
 * auto_add_point_tv gets only a click listener and no field. unbind nulls the five fields and
 * removes the four listeners, and it can run only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * 实测地块
 */

public class ActualBlockDiagramNewActivity_ViewBinding implements Unbinder {
  private ActualBlockDiagramNewActivity target;

  /**
   * These keep the four click-bound views so that unbind can detach their listeners.
   */
  private View view2131230785;

  private View view2131230790;

  private View view2131230794;

  private View view2131231789;

  public ActualBlockDiagramNewActivity_ViewBinding(ActualBlockDiagramNewActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActualBlockDiagramNewActivity_ViewBinding(final ActualBlockDiagramNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or is not a TextView, and the quoted text
    // names the field in the message.
    target.act_actual_block_diagram_altitude = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_altitude, "field 'act_actual_block_diagram_altitude'", TextView.class);
    target.act_actual_block_diagram_satellite = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_satellite, "field 'act_actual_block_diagram_satellite'", TextView.class);
    target.act_actual_block_diagram_area_mu = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_mu, "field 'act_actual_block_diagram_area_mu'", TextView.class);
    target.act_actual_block_diagram_area_square_meter = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_square_meter, "field 'act_actual_block_diagram_area_square_meter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_add_point, "field 'mAutoAddPointTv' and method 'onClick'");
    target.mAutoAddPointTv = Utils.castView(view, R.id.act_actual_block_diagram_add_point, "field 'mAutoAddPointTv'", TextView.class);
    view2131230785 = view;
    // A debouncing listener, so clicks that come in before its posted reset has run are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel, save and auto_add_point_tv are looked up only to attach the click handler; no
    // activity field is set for them.
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_cancel, "method 'onClick'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_save, "method 'onClick'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_add_point_tv, "method 'onClick'");
    view2131231789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ActualBlockDiagramNewActivity target = this.target;
    // Throws on a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_actual_block_diagram_altitude = null;
    target.act_actual_block_diagram_satellite = null;
    target.act_actual_block_diagram_area_mu = null;
    target.act_actual_block_diagram_area_square_meter = null;
    target.mAutoAddPointTv = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target.
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
