/*
 * Binds ApplyGuaranteeActivity's layout views to its fields and sends clicks from seven of them,
 * two check boxes, two time labels, a button and two text views, to the activity's single
 * onViewClicked method. The constructor resolves each id in the source hierarchy, assigns the
 * activity field and, for clickable views, also keeps the view in a field here. unbind nulls all
 * twenty activity fields, detaches the seven listeners and marks the binding as released. It
 * relies on the layout already being inflated, and it can be unbound only once.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ApplyGuaranteeActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the released flag: non-null from construction until unbind, null afterward.
   */
  private ApplyGuaranteeActivity target;

  /**
   * This and the six View fields below exist only so unbind can remove listeners; they hold the
   * same instances as the matching activity fields.
   */
  private View viewArriveCbx;

  private View viewArriveTimeTv;

  private View viewCompleteCbx;

  private View viewCompleteTimeTv;

  private View viewBottomFullBtn;

  private View viewAddClauseTv;

  private View viewServiceChargeTv;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the first required view is missing and construction throws.
   */
  public ApplyGuaranteeActivity_ViewBinding(ApplyGuaranteeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGuaranteeActivity_ViewBinding(final ApplyGuaranteeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted field description if the
    // id is absent from the layout or the view is not of the requested class.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_scrollview, "field 'mScrollView'", NestedScrollView.class);
    target.mGuaranteeFarmerEd = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_ed, "field 'mGuaranteeFarmerEd'", EditText.class);
    target.mGuaranteeMachineEd = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_machine_ed, "field 'mGuaranteeMachineEd'", EditText.class);
    target.mGuaranteeNumEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_num_et, "field 'mGuaranteeNumEt'", EditText.class);
    target.mGuaranteeCropsEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_crops_et, "field 'mGuaranteeCropsEt'", EditText.class);
    target.mGuaranteeJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_job_category_et, "field 'mGuaranteeJobCategoryEt'", EditText.class);
    target.mGuaranteeFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_price_et, "field 'mGuaranteeFarmerPriceEt'", EditText.class);
    target.mGuaranteeFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_farmer_custom_price, "field 'mGuaranteeFarmerCustomPriceEt'", EditText.class);
    target.mGuaranteeMachinePriceEt = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_machine_price_et, "field 'mGuaranteeMachinePriceEt'", EditText.class);
    // The check box is found as a View, then cast, because the same reference is also stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.apply_guarantee_arrive_cbx, "field 'mGuaranteeArriveCbx' and method 'onViewClicked'");
    target.mGuaranteeArriveCbx = Utils.castView(view, R.id.apply_guarantee_arrive_cbx, "field 'mGuaranteeArriveCbx'", CheckBox.class);
    viewArriveCbx = view;
    // A check box toggles its checked state before its click listener runs, so onViewClicked sees
    // the new state; a debounced click that is dropped has still toggled the box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The time label is a plain TextView made clickable by this listener; all seven listeners
    // share onViewClicked, which has to branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.apply_guarantee_arrive_time_tv, "field 'mGuaranteeArriveTimeTv' and method 'onViewClicked'");
    target.mGuaranteeArriveTimeTv = Utils.castView(view, R.id.apply_guarantee_arrive_time_tv, "field 'mGuaranteeArriveTimeTv'", TextView.class);
    viewArriveTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_guarantee_complete_cbx, "field 'mGuaranteeCompleteCbx' and method 'onViewClicked'");
    target.mGuaranteeCompleteCbx = Utils.castView(view, R.id.apply_guarantee_complete_cbx, "field 'mGuaranteeCompleteCbx'", CheckBox.class);
    viewCompleteCbx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_guarantee_complete_time_tv, "field 'mGuaranteeCompleteTimeTv' and method 'onViewClicked'");
    target.mGuaranteeCompleteTimeTv = Utils.castView(view, R.id.apply_guarantee_complete_time_tv, "field 'mGuaranteeCompleteTimeTv'", TextView.class);
    viewCompleteTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Cast to Button here, so the layout must declare a Button or a subclass at this id, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.apply_guarantee_bottom_full_btn, "field 'mGuaranteeBottomFullBtn' and method 'onViewClicked'");
    target.mGuaranteeBottomFullBtn = Utils.castView(view, R.id.apply_guarantee_bottom_full_btn, "field 'mGuaranteeBottomFullBtn'", Button.class);
    viewBottomFullBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGuaranteeBtnLayout = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_button_layout, "field 'mGuaranteeBtnLayout'", LinearLayout.class);
    target.mGuaranteeClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_clause_title_tv, "field 'mGuaranteeClauseTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_guarantee_add_clause_tv, "field 'mGuaranteeAddClauseTv' and method 'onViewClicked'");
    target.mGuaranteeAddClauseTv = Utils.castView(view, R.id.apply_guarantee_add_clause_tv, "field 'mGuaranteeAddClauseTv'", TextView.class);
    viewAddClauseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Not clickable, so no View field is kept for it, and unbind only nulls the activity's
    // reference.
    target.mGuaranteeClauseRv = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_clause_rv, "field 'mGuaranteeClauseRv'", RecyclerView.class);
    target.mGuaranteeServiceChargeLiner = Utils.findRequiredViewAsType(source, R.id.apply_guarantee_service_charge_liner, "field 'mGuaranteeServiceChargeLiner'", FrameLayout.class);
    // Bound last, so a missing or mistyped view here fails only after every other field has been
    // set.
    view = Utils.findRequiredView(source, R.id.apply_guarantee_service_charge_tv, "field 'mGuaranteeServiceChargeTv' and method 'onViewClicked'");
    target.mGuaranteeServiceChargeTv = Utils.castView(view, R.id.apply_guarantee_service_charge_tv, "field 'mGuaranteeServiceChargeTv'", TextView.class);
    viewServiceChargeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyGuaranteeActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call throw instead
    // of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity must not use these views
    // after unbind.
    target.mScrollView = null;
    target.mGuaranteeFarmerEd = null;
    target.mGuaranteeMachineEd = null;
    target.mGuaranteeNumEt = null;
    target.mGuaranteeCropsEt = null;
    target.mGuaranteeJobCategoryEt = null;
    target.mGuaranteeFarmerPriceEt = null;
    target.mGuaranteeFarmerCustomPriceEt = null;
    target.mGuaranteeMachinePriceEt = null;
    target.mGuaranteeArriveCbx = null;
    target.mGuaranteeArriveTimeTv = null;
    target.mGuaranteeCompleteCbx = null;
    target.mGuaranteeCompleteTimeTv = null;
    target.mGuaranteeBottomFullBtn = null;
    target.mGuaranteeBtnLayout = null;
    target.mGuaranteeClauseTitleTv = null;
    target.mGuaranteeAddClauseTv = null;
    target.mGuaranteeClauseRv = null;
    target.mGuaranteeServiceChargeLiner = null;
    target.mGuaranteeServiceChargeTv = null;

    // The listeners capture the activity, so each is removed before its stored view reference is
    // dropped; this order matters because the view field is needed to reach setOnClickListener.
    viewArriveCbx.setOnClickListener(null);
    viewArriveCbx = null;
    viewArriveTimeTv.setOnClickListener(null);
    viewArriveTimeTv = null;
    viewCompleteCbx.setOnClickListener(null);
    viewCompleteCbx = null;
    viewCompleteTimeTv.setOnClickListener(null);
    viewCompleteTimeTv = null;
    viewBottomFullBtn.setOnClickListener(null);
    viewBottomFullBtn = null;
    viewAddClauseTv.setOnClickListener(null);
    viewAddClauseTv = null;
    viewServiceChargeTv.setOnClickListener(null);
    viewServiceChargeTv = null;
  }
}
