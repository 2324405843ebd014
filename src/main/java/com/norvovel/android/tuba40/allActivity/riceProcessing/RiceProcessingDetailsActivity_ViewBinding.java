/*
 * Connects a RiceProcessingDetailsActivity to its layout. The constructor looks up each id in the
 * source view, stores the typed views in the activity's fields, and hangs a debouncing click
 * listener on nine of them, all calling the activity's single onClick(View). Views that only take
 * clicks get no activity field; their View is kept here just so unbind can remove the listener.
 * unbind reverses the work once: it nulls the activity's fields, detaches every listener and drops
 * the activity. A second call throws.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handler of RiceProcessingDetailsActivity. Every view is required, so a
 * layout lacking one of the ids fails at bind time.
 */
public class RiceProcessingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private RiceProcessingDetailsActivity target;

  /**
   * Views carrying a click listener, held only so unbind can detach it. Three of them also back an
   * activity field; the other six do not.
   */
  private View tvPayView;
  private View tvCurrentBatchStartTimeView;
  private View clBatchRecordView;
  private View btnQueryView;
  private View btnResetView;
  private View btnSaveView;
  private View llGrainOriginView;
  private View llEndTimeView;
  private View llStartTimeView;

  /**
   * Binds against the window's decor view, so views are found anywhere in the window. If the
   * content view has not been set yet, the first lookup throws.
   */
  public RiceProcessingDetailsActivity_ViewBinding(RiceProcessingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, naming the field or method, when the id is absent or
   * the view has the wrong type. Lookups run in order, so a failure part-way leaves the earlier
   * fields already set on target.
   */
  public RiceProcessingDetailsActivity_ViewBinding(final RiceProcessingDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceFunction = Utils.findRequiredViewAsType(source, R.id.tv_device_function, "field 'tvDeviceFunction'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    // tv_pay is both a field and a click source, so the view is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one tap, a
    // second tap on any bound view is dropped until the posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click lands in the same onClick, which has to tell the views apart, for example by
        // p0's id.
        target.onClick(p0);
      }
    });
    target.tvTotalFlowValue = Utils.findRequiredViewAsType(source, R.id.tv_total_flow_value, "field 'tvTotalFlowValue'", TextView.class);
    target.tvCurrentFlowValue = Utils.findRequiredViewAsType(source, R.id.tv_current_flow_value, "field 'tvCurrentFlowValue'", TextView.class);
    target.tvGrainSource = Utils.findRequiredViewAsType(source, R.id.tv_grain_source, "field 'tvGrainSource'", TextView.class);
    target.tvGrainOrigin = Utils.findRequiredViewAsType(source, R.id.tv_grain_origin, "field 'tvGrainOrigin'", TextView.class);
    // R.id.grainVariety is checked only as a TextView, so an EditText there also passes, since
    // EditText extends TextView.
    target.etGrainVariety = Utils.findRequiredViewAsType(source, R.id.grainVariety, "field 'etGrainVariety'", TextView.class);
    // tv_current_batch_name must be an EditText or a subclass; a plain TextView with that id fails
    // the cast.
    target.tvCurrentBatchName = Utils.findRequiredViewAsType(source, R.id.tv_current_batch_name, "field 'tvCurrentBatchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_current_batch_start_time, "field 'tvCurrentBatchStartTime' and method 'onClick'");
    target.tvCurrentBatchStartTime = Utils.castView(view, R.id.tv_current_batch_start_time, "field 'tvCurrentBatchStartTime'", TextView.class);
    tvCurrentBatchStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etQuotaValue = Utils.findRequiredViewAsType(source, R.id.et_quota_value, "field 'etQuotaValue'", EditText.class);
    target.tvQueryFlowValue = Utils.findRequiredViewAsType(source, R.id.tv_query_flow_value, "field 'tvQueryFlowValue'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.rvRiceProcessDevice = Utils.findRequiredViewAsType(source, R.id.rv_rice_process_device, "field 'rvRiceProcessDevice'", RecyclerView.class);
    // The field and its description keep the id's underscore form, and the view must be a
    // ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.cl_batch_record, "field 'cl_batch_record' and method 'onClick'");
    target.cl_batch_record = Utils.castView(view, R.id.cl_batch_record, "field 'cl_batch_record'", ConstraintLayout.class);
    clBatchRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only take clicks, so the description names just the method and
    // nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grain_origin, "method 'onClick'");
    llGrainOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onClick'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RiceProcessingDetailsActivity target = this.target;
    // Checking target first makes unbind one-shot: a second call throws instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code running after unbind that uses
    // them fails with NullPointerException.
    target.tvDeviceFunction = null;
    target.tvDeviceId = null;
    target.tvPay = null;
    target.tvTotalFlowValue = null;
    target.tvCurrentFlowValue = null;
    target.tvGrainSource = null;
    target.tvGrainOrigin = null;
    target.etGrainVariety = null;
    target.tvCurrentBatchName = null;
    target.tvCurrentBatchStartTime = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etQuotaValue = null;
    target.tvQueryFlowValue = null;
    target.tvExpireTime = null;
    target.rvRiceProcessDevice = null;
    target.cl_batch_record = null;

    // Detaching the listeners removes the anonymous classes that capture target, so the views no
    // longer reach the activity through them.
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCurrentBatchStartTimeView.setOnClickListener(null);
    tvCurrentBatchStartTimeView = null;
    clBatchRecordView.setOnClickListener(null);
    clBatchRecordView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    llGrainOriginView.setOnClickListener(null);
    llGrainOriginView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
  }
}
