/*
 * Wires four text fields and three click buttons of ActualBlockDiagramActivity to views found by
 * id, and undoes all of it in unbind. Every one of the three buttons forwards its click to the one
 * method target.onClick, which tells them apart by view id.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ActualBlockDiagramActivity_ViewBinding implements Unbinder {
  private ActualBlockDiagramActivity target;

  private View viewActActualBlockDiagramSave;
  private View viewActActualBlockDiagramAddPoint;
  private View viewActActualBlockDiagramCancel;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public ActualBlockDiagramActivity_ViewBinding(ActualBlockDiagramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequired* lookups throw if an id is missing or has the wrong type, so a layout that lacks
   * one of these views fails here instead of later with a null field.
   */
  public ActualBlockDiagramActivity_ViewBinding(final ActualBlockDiagramActivity target, View source) {
    this.target = target;

    View view;
    target.act_actual_block_diagram_altitude = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_altitude, "field 'act_actual_block_diagram_altitude'", TextView.class);
    target.act_actual_block_diagram_satellite = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_satellite, "field 'act_actual_block_diagram_satellite'", TextView.class);
    target.act_actual_block_diagram_area_mu = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_mu, "field 'act_actual_block_diagram_area_mu'", TextView.class);
    target.act_actual_block_diagram_area_square_meter = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_square_meter, "field 'act_actual_block_diagram_area_square_meter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_save, "method 'onClick'");
    viewActActualBlockDiagramSave = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // on save does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_add_point, "method 'onClick'");
    viewActActualBlockDiagramAddPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_actual_block_diagram_cancel, "method 'onClick'");
    viewActActualBlockDiagramCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only one unbind is allowed: target is cleared first, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ActualBlockDiagramActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_actual_block_diagram_altitude = null;
    target.act_actual_block_diagram_satellite = null;
    target.act_actual_block_diagram_area_mu = null;
    target.act_actual_block_diagram_area_square_meter = null;

    // Removing the listeners means the anonymous classes, which hold target, no longer keep the
    // activity reachable from the views.
    viewActActualBlockDiagramSave.setOnClickListener(null);
    viewActActualBlockDiagramSave = null;
    viewActActualBlockDiagramAddPoint.setOnClickListener(null);
    viewActActualBlockDiagramAddPoint = null;
    viewActActualBlockDiagramCancel.setOnClickListener(null);
    viewActActualBlockDiagramCancel = null;
  }
}
