/*
 * Connects WorkArrangementActivity to its layout. The constructor looks up each view by resource
 * id and stores it in a field of the activity. It also attaches a click listener to nine views,
 * and each listener forwards to the activity's single onClick(View). Each clicked view is also
 * kept in a field of this object so that unbind can later detach its listener. Binding must run
 * after the activity's layout is in place. unbind clears everything once, and a second call
 * throws.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class WorkArrangementActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WorkArrangementActivity target;

  /**
   * This and the following View fields hold the views that carry click listeners, kept only so
   * unbind can remove those listeners. The activity's own fields for some of the same views are
   * cleared separately.
   */
  private View lbxmView;

  private View fwxmView;

  private View gzapView;

  private View gzddView;

  private View gzrqView;

  private View saveView;

  private View deleteView;

  private View rightView;

  private View itemSelectLrTopView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. Calling this before the activity has set its content view makes the required lookups
   * fail.
   */
  public WorkArrangementActivity_ViewBinding(WorkArrangementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go through findRequiredView, which throws IllegalStateException naming the quoted
   * field or method when an id is missing from source. A layout edit that drops or renames one of
   * these ids therefore fails here at bind time instead of as a later null pointer. target is
   * final because the anonymous listeners capture it.
   */
  public WorkArrangementActivity_ViewBinding(final WorkArrangementActivity target, View source) {
    this.target = target;

    View view;
    target.work_arrangement_lr_lbxmss = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_lbxmss, "field 'work_arrangement_lr_lbxmss'", LinearLayout.class);
    // Click-bound views are first fetched as a plain View and then cast for the activity field.
    // The same View instance is kept in lbxmView so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.work_arrangement_lr_lbxm, "field 'work_arrangement_lr_lbxm' and method 'onClick'");
    target.work_arrangement_lr_lbxm = Utils.castView(view, R.id.work_arrangement_lr_lbxm, "field 'work_arrangement_lr_lbxm'", LinearLayout.class);
    lbxmView = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posts. That guard is shared by every such listener, so two quick taps on
    // different views here can produce a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view to the same handler, so p0's id is the only thing
        // that tells the click targets apart there.
        target.onClick(p0);
      }
    });
    target.work_arrangement_tv_lbxm = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_lbxm, "field 'work_arrangement_tv_lbxm'", TextView.class);
    target.work_arrangement_lr_fwxmss = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_fwxmss, "field 'work_arrangement_lr_fwxmss'", LinearLayout.class);
    target.mWorkArrangementTvFwxm = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_fwxm, "field 'mWorkArrangementTvFwxm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_arrangement_lr_fwxm, "field 'mWorkArrangementLrFwxm' and method 'onClick'");
    target.mWorkArrangementLrFwxm = Utils.castView(view, R.id.work_arrangement_lr_fwxm, "field 'mWorkArrangementLrFwxm'", LinearLayout.class);
    fwxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorkArrangementTvGzap = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_gzap, "field 'mWorkArrangementTvGzap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_arrangement_lr_gzap, "field 'mWorkArrangementLrGzap' and method 'onClick'");
    target.mWorkArrangementLrGzap = Utils.castView(view, R.id.work_arrangement_lr_gzap, "field 'mWorkArrangementLrGzap'", LinearLayout.class);
    gzapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.work_arrangement_lr_gzapsss = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_gzapsss, "field 'work_arrangement_lr_gzapsss'", LinearLayout.class);
    target.work_arrangement_lr_gzddss = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_gzddss, "field 'work_arrangement_lr_gzddss'", LinearLayout.class);
    target.mWorkArrangementTvGzdd = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_gzdd, "field 'mWorkArrangementTvGzdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_arrangement_lr_gzdd, "field 'mWorkArrangementLrGzdd' and method 'onClick'");
    target.mWorkArrangementLrGzdd = Utils.castView(view, R.id.work_arrangement_lr_gzdd, "field 'mWorkArrangementLrGzdd'", LinearLayout.class);
    gzddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.work_arrangement_img_date = Utils.findRequiredViewAsType(source, R.id.work_arrangement_img_date, "field 'work_arrangement_img_date'", ImageView.class);
    target.mWorkArrangementTvGzrq = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_gzrq, "field 'mWorkArrangementTvGzrq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_arrangement_lr_gzrq, "field 'mWorkArrangementLrGzrq' and method 'onClick'");
    target.mWorkArrangementLrGzrq = Utils.castView(view, R.id.work_arrangement_lr_gzrq, "field 'mWorkArrangementLrGzrq'", LinearLayout.class);
    gzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWorkArrangementTvGzzt = Utils.findRequiredViewAsType(source, R.id.work_arrangement_tv_gzzt, "field 'mWorkArrangementTvGzzt'", TextView.class);
    target.mWorkArrangementLrGzzt = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_gzzt, "field 'mWorkArrangementLrGzzt'", LinearLayout.class);
    // This field gets the view whose id is work_arrangement_lr_zww. The click listener further
    // down is attached to the view whose id is item_select_lr_top, so the two are separate lookups
    // of different ids.
    target.item_select_lr_top = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_zww, "field 'item_select_lr_top'", LinearLayout.class);
    target.mItemSelectCheck = Utils.findRequiredViewAsType(source, R.id.item_select_check, "field 'mItemSelectCheck'", CheckBox.class);
    target.mItemSelectTvZw = Utils.findRequiredViewAsType(source, R.id.item_select_tv_zw, "field 'mItemSelectTvZw'", TextView.class);
    target.item_select_tv_service = Utils.findRequiredViewAsType(source, R.id.item_select_tv_service, "field 'item_select_tv_service'", TextView.class);
    target.item_select_img_zw = Utils.findRequiredViewAsType(source, R.id.item_select_img_zw, "field 'item_select_img_zw'", ImageView.class);
    target.mItemSelectTvPrice = Utils.findRequiredViewAsType(source, R.id.item_select_tv_price, "field 'mItemSelectTvPrice'", TextView.class);
    target.mItemSelectTvTimer = Utils.findRequiredViewAsType(source, R.id.item_select_tv_timer, "field 'mItemSelectTvTimer'", TextView.class);
    target.mItemSelectTvYxtimer = Utils.findRequiredViewAsType(source, R.id.item_select_tv_yxtimer, "field 'mItemSelectTvYxtimer'", TextView.class);
    target.mItemSelectTvAddress = Utils.findRequiredViewAsType(source, R.id.item_select_tv_address, "field 'mItemSelectTvAddress'", TextView.class);
    target.mItemSelectTvAudio = Utils.findRequiredViewAsType(source, R.id.item_select_tv_audio, "field 'mItemSelectTvAudio'", LinearLayout.class);
    target.item_select_tv_demand_info = Utils.findRequiredViewAsType(source, R.id.item_select_tv_demand_info, "field 'item_select_tv_demand_info'", TextView.class);
    target.work_arrangement_lr_bottom = Utils.findRequiredViewAsType(source, R.id.work_arrangement_lr_bottom, "field 'work_arrangement_lr_bottom'", LinearLayout.class);
    // The radio group and its two buttons are bound as fields only, with no listener here, so any
    // reaction to their checked state comes from the activity itself.
    target.release_demand_rg_zt = Utils.findRequiredViewAsType(source, R.id.release_demand_rg_zt, "field 'release_demand_rg_zt'", RadioGroup.class);
    target.work_arrangement_rb_yx = Utils.findRequiredViewAsType(source, R.id.work_arrangement_rb_yx, "field 'work_arrangement_rb_yx'", RadioButton.class);
    target.work_arrangement_rb_pm = Utils.findRequiredViewAsType(source, R.id.work_arrangement_rb_pm, "field 'work_arrangement_rb_pm'", RadioButton.class);
    // Save, delete, tv_right and item_select_lr_top are bound for clicks only. No activity field
    // is set for them, so the activity cannot reach these views through this binding.
    view = Utils.findRequiredView(source, R.id.work_arrangement_tv_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_arrangement_tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_select_lr_top, "method 'onClick'");
    itemSelectLrTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind call sees null
    // and throws instead of clearing again.
    WorkArrangementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // lives on. Any later read of these fields in the activity returns null.
    target.work_arrangement_lr_lbxmss = null;
    target.work_arrangement_lr_lbxm = null;
    target.work_arrangement_tv_lbxm = null;
    target.work_arrangement_lr_fwxmss = null;
    target.mWorkArrangementTvFwxm = null;
    target.mWorkArrangementLrFwxm = null;
    target.mWorkArrangementTvGzap = null;
    target.mWorkArrangementLrGzap = null;
    target.work_arrangement_lr_gzapsss = null;
    target.work_arrangement_lr_gzddss = null;
    target.mWorkArrangementTvGzdd = null;
    target.mWorkArrangementLrGzdd = null;
    target.work_arrangement_img_date = null;
    target.mWorkArrangementTvGzrq = null;
    target.mWorkArrangementLrGzrq = null;
    target.mWorkArrangementTvGzzt = null;
    target.mWorkArrangementLrGzzt = null;
    target.item_select_lr_top = null;
    target.mItemSelectCheck = null;
    target.mItemSelectTvZw = null;
    target.item_select_tv_service = null;
    target.item_select_img_zw = null;
    target.mItemSelectTvPrice = null;
    target.mItemSelectTvTimer = null;
    target.mItemSelectTvYxtimer = null;
    target.mItemSelectTvAddress = null;
    target.mItemSelectTvAudio = null;
    target.item_select_tv_demand_info = null;
    target.work_arrangement_lr_bottom = null;
    target.release_demand_rg_zt = null;
    target.work_arrangement_rb_yx = null;
    target.work_arrangement_rb_pm = null;

    // Each listener holds the activity as its captured target, so removing it keeps a view that
    // outlives this binding from keeping the activity reachable. These fields are set only in the
    // constructor, so this step relies on the constructor having completed.
    lbxmView.setOnClickListener(null);
    lbxmView = null;
    fwxmView.setOnClickListener(null);
    fwxmView = null;
    gzapView.setOnClickListener(null);
    gzapView = null;
    gzddView.setOnClickListener(null);
    gzddView = null;
    gzrqView.setOnClickListener(null);
    gzrqView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    itemSelectLrTopView.setOnClickListener(null);
    itemSelectLrTopView = null;
  }
}
