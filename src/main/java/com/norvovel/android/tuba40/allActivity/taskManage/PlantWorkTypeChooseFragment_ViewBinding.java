/*
 * Binds three LinearLayout fields of the fragment and routes clicks on ten views, found by id in
 * the given root, to the fragment's one onClick(View) method, which has to tell the views apart by
 * the view it receives. The constructor looks up every view at once and keeps its own reference to
 * each clickable one. unbind() later removes each listener and clears the fragment's fields. Under
 * Butter Knife's Unbinder contract, unbind() may be called only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PlantWorkTypeChooseFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value marks the binding as released.
   */
  private PlantWorkTypeChooseFragment target;

  /**
   * These references are kept apart from the fragment's fields so unbind() can remove the listener
   * even from the seven views the fragment has no field for.
   */
  private View viewLlPlantRice;
  private View viewLlPlantSugar;
  private View viewLlJkjl;
  private View viewLlPlantSugarBuild;
  private View viewLlGrainDrying;
  private View viewLlRiceProcessing;
  private View viewTvRd;
  private View viewIvRd;
  private View viewFlMessage;
  private View viewTvMore;

  /**
   * Every lookup is required: a missing id throws IllegalStateException quoting the description
   * string, and a view of another class fails the LinearLayout cast. Lookups run in this order, so
   * the first missing id stops the rest of the binding.
   */
  public PlantWorkTypeChooseFragment_ViewBinding(final PlantWorkTypeChooseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_plant_rice, "field 'llPlantRice' and method 'onClick'");
    target.llPlantRice = Utils.castView(view, R.id.ll_plant_rice, "field 'llPlantRice'", LinearLayout.class);
    viewLlPlantRice = view;
    // The listener passes the clicked view itself, so target.onClick can switch on its id. Butter
    // Knife's debouncing drops a second click that arrives before clicks are re-enabled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_sugar, "field 'llPlantSugar' and method 'onClick'");
    target.llPlantSugar = Utils.castView(view, R.id.ll_plant_sugar, "field 'llPlantSugar'", LinearLayout.class);
    viewLlPlantSugar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jkjl, "field 'llJkjl' and method 'onClick'");
    target.llJkjl = Utils.castView(view, R.id.ll_jkjl, "field 'llJkjl'", LinearLayout.class);
    viewLlJkjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on only the listener is bound. The fragment keeps no field for these views, so
    // onClick sees them only as its argument.
    view = Utils.findRequiredView(source, R.id.ll_plant_sugar_build, "method 'onClick'");
    viewLlPlantSugarBuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grain_drying, "method 'onClick'");
    viewLlGrainDrying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_processing, "method 'onClick'");
    viewLlRiceProcessing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rd, "method 'onClick'");
    viewTvRd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rd, "method 'onClick'");
    viewIvRd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    viewFlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying this.target and nulling it before anything else makes a second unbind() throw
    // instead of touching cleared fields again.
    PlantWorkTypeChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPlantRice = null;
    target.llPlantSugar = null;
    target.llJkjl = null;

    // Each listener is an anonymous class that holds the fragment, so removing it stops the views
    // from keeping the fragment reachable.
    viewLlPlantRice.setOnClickListener(null);
    viewLlPlantRice = null;
    viewLlPlantSugar.setOnClickListener(null);
    viewLlPlantSugar = null;
    viewLlJkjl.setOnClickListener(null);
    viewLlJkjl = null;
    viewLlPlantSugarBuild.setOnClickListener(null);
    viewLlPlantSugarBuild = null;
    viewLlGrainDrying.setOnClickListener(null);
    viewLlGrainDrying = null;
    viewLlRiceProcessing.setOnClickListener(null);
    viewLlRiceProcessing = null;
    viewTvRd.setOnClickListener(null);
    viewTvRd = null;
    viewIvRd.setOnClickListener(null);
    viewIvRd = null;
    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
