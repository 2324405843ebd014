/*
 * Binds ApplyFastActivity's layout views to the activity's fields and routes clicks on three of
 * them to its onViewClicked method, following Butter Knife's generated-binding pattern. The
 * constructor looks up each view by resource id, stores it in the activity and, for each clickable
 * view, also keeps it here. unbind later clears every activity field it set, detaches the three
 * listeners and leaves the binding unusable. Construct it only after the layout is inflated, and
 * unbind it at most once.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplyFastActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value means the binding has
   * already been released.
   */
  private ApplyFastActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to detach its listener
   * after the activity's references are nulled; the two fields below serve the same purpose.
   */
  private View viewServiceChargeTv;

  private View viewBottomFullBtn;

  private View viewAddClauseTv;

  /**
   * Searches the whole window's decor view, so the activity must have set its content view before
   * this runs, or the first required lookup fails.
   */
  public ApplyFastActivity_ViewBinding(ApplyFastActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFastActivity_ViewBinding(final ApplyFastActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout change fails here instead of as a later
    // NullPointerException.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.apply_fast_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mFastFarmerEd = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_ed, "field 'mFastFarmerEd'", EditText.class);
    target.mFastMachineEd = Utils.findRequiredViewAsType(source, R.id.apply_fast_machine_ed, "field 'mFastMachineEd'", EditText.class);
    target.mFastNumEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_num_et, "field 'mFastNumEt'", EditText.class);
    target.mFastCropsEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_crops_et, "field 'mFastCropsEt'", EditText.class);
    target.mFastJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_job_category_et, "field 'mFastJobCategoryEt'", EditText.class);
    target.mFastFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_price_et, "field 'mFastFarmerPriceEt'", EditText.class);
    target.mFastFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_fast_farmer_custom_price, "field 'mFastFarmerCustomPriceEt'", EditText.class);
    target.mFastServiceChargeLiner = Utils.findRequiredViewAsType(source, R.id.apply_fast_service_charge_liner, "field 'mFastServiceChargeLiner'", FrameLayout.class);
    // Clickable views are fetched as a plain View, cast separately for the field and kept in
    // viewServiceChargeTv, because the same instance is both the field value and the listener
    // host.
    view = Utils.findRequiredView(source, R.id.apply_fast_service_charge_tv, "field 'mFastServiceChargeTv' and method 'onViewClicked'");
    target.mFastServiceChargeTv = Utils.castView(view, R.id.apply_fast_service_charge_tv, "field 'mFastServiceChargeTv'", TextView.class);
    viewServiceChargeTv = view;
    // All three listeners call the same onViewClicked, so the activity has to tell them apart by
    // the clicked view's id; the debouncing wrapper drops a repeat click that arrives too quickly
    // after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_fast_bottom_full_btn, "field 'mFastBottomFullBtn' and method 'onViewClicked'");
    target.mFastBottomFullBtn = Utils.castView(view, R.id.apply_fast_bottom_full_btn, "field 'mFastBottomFullBtn'", TextView.class);
    viewBottomFullBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFastBtnLayout = Utils.findRequiredViewAsType(source, R.id.apply_fast_button_layout, "field 'mFastBtnLayout'", LinearLayout.class);
    target.mFastClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_fast_clause_title_tv, "field 'mFastClauseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_fast_add_clause_tv, "field 'mFastAddClauseTv' and method 'onViewClicked'");
    target.mFastAddClauseTv = Utils.castView(view, R.id.apply_fast_add_clause_tv, "field 'mFastAddClauseTv'", TextView.class);
    viewAddClauseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mFastClauseRv = Utils.findRequiredViewAsType(source, R.id.apply_fast_clause_rv, "field 'mFastClauseRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyFastActivity target = this.target;
    // A second call fails fast here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mFastFarmerEd = null;
    target.mFastMachineEd = null;
    target.mFastNumEt = null;
    target.mFastCropsEt = null;
    target.mFastJobCategoryEt = null;
    target.mFastFarmerPriceEt = null;
    target.mFastFarmerCustomPriceEt = null;
    target.mFastServiceChargeLiner = null;
    target.mFastServiceChargeTv = null;
    target.mFastBottomFullBtn = null;
    target.mFastBtnLayout = null;
    target.mFastClauseTitleTv = null;
    target.mFastAddClauseTv = null;
    target.mFastClauseRv = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    viewServiceChargeTv.setOnClickListener(null);
    viewServiceChargeTv = null;
    viewBottomFullBtn.setOnClickListener(null);
    viewBottomFullBtn = null;
    viewAddClauseTv.setOnClickListener(null);
    viewAddClauseTv = null;
  }
}
