/*
 * Binds an AgreementGuaranteeDetailsActivity to its views. The constructor looks each id up in the
 * source view and stores it, typed, in the activity's fields. Eleven views get a debouncing click
 * listener that calls the activity's onViewClicked(View). Eight of those are also activity fields;
 * the pay-step text, the explain text and tv_right only take clicks, so their View is held here
 * alone. unbind runs once: it nulls every field it set on the activity, then detaches and drops
 * each stored listener view.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Every view is required. A missing id, or a view of another type, fails the bind with
 * IllegalStateException naming the field or method.
 */
public class AgreementGuaranteeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared by unbind. Null means the bindings were
   * already cleared.
   */
  private AgreementGuaranteeDetailsActivity target;

  /**
   * Each of these holds a view that carries a listener, so unbind can detach it. The activity's
   * own typed field for the same view is nulled separately.
   */
  private View viewGuaranteeFarmerSignTv;

  private View viewGuaranteePayStepTv;

  private View viewGuaranteeBondTv;

  private View viewGuaranteeMarchineSignTv;

  private View viewGuaranteeExplainTv;

  private View viewGuaranteeBottomFullTv;

  private View viewGuaranteeMarchineSignImg;

  private View viewGuaranteeFarmerSignImg;

  private View viewGuaranteeRefundTv;

  private View viewGuaranteeBottomStrokeTv;

  private View viewTvRight;

  /**
   * Uses the window's decor view as the lookup root, so setContentView has to have run first.
   */
  public AgreementGuaranteeDetailsActivity_ViewBinding(AgreementGuaranteeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first failure, leaving the fields set so far
   * on target.
   */
  public AgreementGuaranteeDetailsActivity_ViewBinding(final AgreementGuaranteeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain field bindings: one lookup and one cast each, with no listener.
    target.mGuaranteeFarmerTv = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_tv, "field 'mGuaranteeFarmerTv'", TextView.class);
    target.mGuaranteeMachineTv = Utils.findRequiredViewAsType(source, R.id.guarantee_machine_tv, "field 'mGuaranteeMachineTv'", TextView.class);
    target.mGuaranteeNumEt = Utils.findRequiredViewAsType(source, R.id.guarantee_num_et, "field 'mGuaranteeNumEt'", EditText.class);
    target.mGuaranteeCropsEt = Utils.findRequiredViewAsType(source, R.id.guarantee_crops_et, "field 'mGuaranteeCropsEt'", EditText.class);
    target.mGuaranteeJobCategoryEt = Utils.findRequiredViewAsType(source, R.id.guarantee_job_category_et, "field 'mGuaranteeJobCategoryEt'", EditText.class);
    target.mGuaranteeClauseTitleTv = Utils.findRequiredViewAsType(source, R.id.guarantee_clause_title_tv, "field 'mGuaranteeClauseTitleTv'", TextView.class);
    target.mGuaranteeClauseRv = Utils.findRequiredViewAsType(source, R.id.guarantee_clause_rv, "field 'mGuaranteeClauseRv'", RecyclerView.class);
    target.mGuaranteeFarmerPriceSymbolTv = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_symbol_tv, "field 'mGuaranteeFarmerPriceSymbolTv'", TextView.class);
    target.mGuaranteeMachinePriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_machine_price_et, "field 'mGuaranteeMachinePriceEt'", EditText.class);
    target.mGuaranteeRefundTimeExpleTv = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_time_exple_tv, "field 'mGuaranteeRefundTimeExpleTv'", TextView.class);
    target.mGuaranteeRefundTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_time_tv, "field 'mGuaranteeRefundTimeTv'", TextView.class);
    // A view that is both a field and a click source is looked up once; the same View is cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.guarantee_farmer_sign_tv, "field 'mGuaranteeFarmerSignTv' and method 'onViewClicked'");
    target.mGuaranteeFarmerSignTv = Utils.castView(view, R.id.guarantee_farmer_sign_tv, "field 'mGuaranteeFarmerSignTv'", TextView.class);
    viewGuaranteeFarmerSignTv = view;
    // The debounce flag is shared by every DebouncingOnClickListener. After one tap, another tap
    // on any of these views is ignored until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onViewClicked, which has to branch on the clicked
        // view.
        target.onViewClicked(p0);
      }
    });
    // The sign-time texts are display fields only and take no clicks here.
    target.mGuaranteeFarmerSignTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_sign_time_tv, "field 'mGuaranteeFarmerSignTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guarantee_marchine_sign_tv, "field 'mGuaranteeMarchineSignTv' and method 'onViewClicked'");
    target.mGuaranteeMarchineSignTv = Utils.castView(view, R.id.guarantee_marchine_sign_tv, "field 'mGuaranteeMarchineSignTv'", TextView.class);
    viewGuaranteeMarchineSignTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGuaranteeMarchineSignTimeTv = Utils.findRequiredViewAsType(source, R.id.guarantee_marchine_sign_time_tv, "field 'mGuaranteeMarchineSignTimeTv'", TextView.class);
    // The signature images must be ImageViews; any other view type at these ids fails the cast.
    view = Utils.findRequiredView(source, R.id.guarantee_farmer_sign_img, "field 'mGuaranteeFarmerSignImg' and method 'onViewClicked'");
    target.mGuaranteeFarmerSignImg = Utils.castView(view, R.id.guarantee_farmer_sign_img, "field 'mGuaranteeFarmerSignImg'", ImageView.class);
    viewGuaranteeFarmerSignImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_marchine_sign_img, "field 'mGuaranteeMarchineSignImg' and method 'onViewClicked'");
    target.mGuaranteeMarchineSignImg = Utils.castView(view, R.id.guarantee_marchine_sign_img, "field 'mGuaranteeMarchineSignImg'", ImageView.class);
    viewGuaranteeMarchineSignImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGuaranteeFarmerPriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_et, "field 'mGuaranteeFarmerPriceEt'", EditText.class);
    // The field name differs from the id here: guarantee_bond_tv fills mGuaranteeBondBtn, and it
    // must still be a TextView.
    view = Utils.findRequiredView(source, R.id.guarantee_bond_tv, "field 'mGuaranteeBondBtn' and method 'onViewClicked'");
    target.mGuaranteeBondBtn = Utils.castView(view, R.id.guarantee_bond_tv, "field 'mGuaranteeBondBtn'", TextView.class);
    viewGuaranteeBondTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGuaranteeMarchineSignLayout = Utils.findRequiredViewAsType(source, R.id.guarantee_marchine_sign_layout, "field 'mGuaranteeMarchineSignLayout'", LinearLayout.class);
    target.mGuaranteeBondStatusTv = Utils.findRequiredViewAsType(source, R.id.guarantee_bond_status_tv, "field 'mGuaranteeBondStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guarantee_bottom_full_tv, "field 'mGuaranteeBottomFullTv' and method 'onViewClicked'");
    target.mGuaranteeBottomFullTv = Utils.castView(view, R.id.guarantee_bottom_full_tv, "field 'mGuaranteeBottomFullTv'", TextView.class);
    viewGuaranteeBottomFullTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // guarantee_refund_cbx must be a CheckBox. It gets no listener here, so its changes reach the
    // activity only through a listener set elsewhere.
    target.mGuaranteeRefundCbx = Utils.findRequiredViewAsType(source, R.id.guarantee_refund_cbx, "field 'mGuaranteeRefundCbx'", CheckBox.class);
    target.mGuaranteeFarmerPriceLiner = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_price_liner, "field 'mGuaranteeFarmerPriceLiner'", LinearLayout.class);
    // The scroll container is bound as a NestedScrollView, so a plain ScrollView at this id fails
    // the cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.guarantee_scrollview, "field 'mScrollView'", NestedScrollView.class);
    // These fields drop the guarantee_ prefix their ids carry, so search by id when tracing them.
    target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.guarantee_cancel_tv, "field 'cancel_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guarantee_refund_tv, "field 'mGuaranteeRefundTv' and method 'onViewClicked'");
    target.mGuaranteeRefundTv = Utils.castView(view, R.id.guarantee_refund_tv, "field 'mGuaranteeRefundTv'", TextView.class);
    viewGuaranteeRefundTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // guarantee_bottom_stroke_tv fills mGuaranteeStrokeTv. The description uses the field's name,
    // so a bind error names mGuaranteeStrokeTv.
    view = Utils.findRequiredView(source, R.id.guarantee_bottom_stroke_tv, "field 'mGuaranteeStrokeTv' and method 'onViewClicked'");
    target.mGuaranteeStrokeTv = Utils.castView(view, R.id.guarantee_bottom_stroke_tv, "field 'mGuaranteeStrokeTv'", TextView.class);
    viewGuaranteeBottomStrokeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signing_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
    target.mGuaranteeFarmerCustomPriceEt = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_custom_price_et, "field 'mGuaranteeFarmerCustomPriceEt'", EditText.class);
    target.mGuaranteeFarmerCustomPriceLiner = Utils.findRequiredViewAsType(source, R.id.guarantee_farmer_custom_price_liner, "field 'mGuaranteeFarmerCustomPriceLiner'", LinearLayout.class);
    target.step_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_pay_step_liner, "field 'step_liner'", LinearLayout.class);
    target.explain_liner = Utils.findRequiredViewAsType(source, R.id.guarantee_explain_liner, "field 'explain_liner'", LinearLayout.class);
    // From here on the views only take clicks: the description names just the method and nothing
    // is written to the activity.
    view = Utils.findRequiredView(source, R.id.guarantee_pay_step_tv, "method 'onViewClicked'");
    viewGuaranteePayStepTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_explain_tv, "method 'onViewClicked'");
    viewGuaranteeExplainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right is found by id under the source view. If the id occurs more than once in the
    // hierarchy, the first match is used.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementGuaranteeDetailsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any use of them after unbind fails
    // with NullPointerException.
    target.mGuaranteeFarmerTv = null;
    target.mGuaranteeMachineTv = null;
    target.mGuaranteeNumEt = null;
    target.mGuaranteeCropsEt = null;
    target.mGuaranteeJobCategoryEt = null;
    target.mGuaranteeClauseTitleTv = null;
    target.mGuaranteeClauseRv = null;
    target.mGuaranteeFarmerPriceSymbolTv = null;
    target.mGuaranteeMachinePriceEt = null;
    target.mGuaranteeRefundTimeExpleTv = null;
    target.mGuaranteeRefundTimeTv = null;
    target.mGuaranteeFarmerSignTv = null;
    target.mGuaranteeFarmerSignTimeTv = null;
    target.mGuaranteeMarchineSignTv = null;
    target.mGuaranteeMarchineSignTimeTv = null;
    target.mGuaranteeFarmerSignImg = null;
    target.mGuaranteeMarchineSignImg = null;
    target.mGuaranteeFarmerPriceEt = null;
    target.mGuaranteeBondBtn = null;
    target.mGuaranteeMarchineSignLayout = null;
    target.mGuaranteeBondStatusTv = null;
    target.mGuaranteeBottomFullTv = null;
    target.mGuaranteeRefundCbx = null;
    target.mGuaranteeFarmerPriceLiner = null;
    target.mScrollView = null;
    target.cancel_liner = null;
    target.cancel_tv = null;
    target.mGuaranteeRefundTv = null;
    target.mGuaranteeStrokeTv = null;
    target.signing_liner = null;
    target.mGuaranteeFarmerCustomPriceEt = null;
    target.mGuaranteeFarmerCustomPriceLiner = null;
    target.step_liner = null;
    target.explain_liner = null;

    // Detaching each listener removes the anonymous class that captures target, and then the View
    // reference is dropped.
    viewGuaranteeFarmerSignTv.setOnClickListener(null);
    viewGuaranteeFarmerSignTv = null;
    viewGuaranteePayStepTv.setOnClickListener(null);
    viewGuaranteePayStepTv = null;
    viewGuaranteeBondTv.setOnClickListener(null);
    viewGuaranteeBondTv = null;
    viewGuaranteeMarchineSignTv.setOnClickListener(null);
    viewGuaranteeMarchineSignTv = null;
    viewGuaranteeExplainTv.setOnClickListener(null);
    viewGuaranteeExplainTv = null;
    viewGuaranteeBottomFullTv.setOnClickListener(null);
    viewGuaranteeBottomFullTv = null;
    viewGuaranteeMarchineSignImg.setOnClickListener(null);
    viewGuaranteeMarchineSignImg = null;
    viewGuaranteeFarmerSignImg.setOnClickListener(null);
    viewGuaranteeFarmerSignImg = null;
    viewGuaranteeRefundTv.setOnClickListener(null);
    viewGuaranteeRefundTv = null;
    viewGuaranteeBottomStrokeTv.setOnClickListener(null);
    viewGuaranteeBottomStrokeTv = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
