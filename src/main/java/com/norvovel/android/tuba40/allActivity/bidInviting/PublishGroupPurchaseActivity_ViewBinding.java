/*
 * Wires PublishGroupPurchaseActivity to its layout. Seventeen views become activity fields: among
 * them are a recording play view, text views for the machine, crop, times and address, three text
 * inputs and a grid. Ten views forward taps to the activity's single onClick. Eight of the
 * tappable views are also fields, while the submit and act_group_purchase_img views are only click
 * sources. unbind clears every field, then detaches all ten listeners through the stored holders,
 * and throws if called a second time.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.torvelio.base.widgets.ScrollGridView;

/**
 * Binds the views and click handlers of PublishGroupPurchaseActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class PublishGroupPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value there marks the bindings as cleared.
   */
  private PublishGroupPurchaseActivity target;

  /**
   * There is one holder per click source, ten in all, kept only so unbind can detach each listener
   * after the activity's fields are cleared.
   */
  private View viewActReleaseServiceMachine;

  private View viewActReleaseServiceStartTime;

  private View viewActReleaseServiceEndTime;

  private View viewActReleaseServiceCrop;

  private View viewActReleaseServiceAddress;

  private View viewGroupPurchaseHeyue;

  private View viewGroupPurchaseLimitdate;

  private View viewActReleaseServiceSubmit;

  private View viewGroupPriceTv;

  private View viewActGroupPurchaseImg;

  public PublishGroupPurchaseActivity_ViewBinding(PublishGroupPurchaseActivity target) {
    // This form uses the decor view, so it needs the activity's content view in place; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PublishGroupPurchaseActivity_ViewBinding(final PublishGroupPurchaseActivity target, View source) {
    this.target = target;
    View view;
    // Lookups run in order, and a missing or mistyped id throws at once, leaving the fields before
    // it set and those after it unset.
    target.act_release_service_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'act_release_service_record_play'", PlayTextView.class);
    target.act_release_service_machine = Utils.findRequiredViewAsType(source, R.id.act_release_service_machine, "field 'act_release_service_machine'", TextView.class);
    target.act_release_service_crop = Utils.findRequiredViewAsType(source, R.id.act_release_service_crop, "field 'act_release_service_crop'", TextView.class);
    target.act_release_service_start_time = Utils.findRequiredViewAsType(source, R.id.act_release_service_start_time, "field 'act_release_service_start_time'", TextView.class);
    target.act_release_service_end_time = Utils.findRequiredViewAsType(source, R.id.act_release_service_end_time, "field 'act_release_service_end_time'", TextView.class);
    target.act_release_service_address = Utils.findRequiredViewAsType(source, R.id.act_release_service_address, "field 'act_release_service_address'", TextView.class);
    // From here several fields take names unlike their ids: becomeGroupEdt reads
    // becomegroup_purchase_count_edt and minGroupCountEdt reads minest_group_purchase_edt. Any
    // renaming must follow the id, not the field name.
    target.becomeGroupEdt = Utils.findRequiredViewAsType(source, R.id.becomegroup_purchase_count_edt, "field 'becomeGroupEdt'", EditText.class);
    target.minGroupCountEdt = Utils.findRequiredViewAsType(source, R.id.minest_group_purchase_edt, "field 'minGroupCountEdt'", EditText.class);
    // groupGriceTv is the group_price_tv view, which is also a click source below, held in
    // viewGroupPriceTv.
    target.groupGriceTv = Utils.findRequiredViewAsType(source, R.id.group_price_tv, "field 'groupGriceTv'", TextView.class);
    // detailDestribleEdt is filled from act_release_service_describe, an id in the
    // act_release_service family rather than a group purchase id.
    target.detailDestribleEdt = Utils.findRequiredViewAsType(source, R.id.act_release_service_describe, "field 'detailDestribleEdt'", EditText.class);
    // group_purchase_limitdate and group_purchase_heyue each become a field here and a click
    // source below, so the same view is held twice.
    target.public_group_purchase_limit_time = Utils.findRequiredViewAsType(source, R.id.group_purchase_limitdate, "field 'public_group_purchase_limit_time'", TextView.class);
    target.heyueTv = Utils.findRequiredViewAsType(source, R.id.group_purchase_heyue, "field 'heyueTv'", TextView.class);
    target.minUnitTv = Utils.findRequiredViewAsType(source, R.id.min_unit_tv, "field 'minUnitTv'", TextView.class);
    target.groupPriceLayout = Utils.findRequiredViewAsType(source, R.id.group_price_layout, "field 'groupPriceLayout'", RelativeLayout.class);
    target.machineViewGv = Utils.findRequiredViewAsType(source, R.id.machine_view_gv, "field 'machineViewGv'", ScrollGridView.class);
    // act_release_service_fee is read from agroup_purchase_baozheng_fee; the field name does not
    // match the layout id.
    target.act_release_service_fee = Utils.findRequiredViewAsType(source, R.id.agroup_purchase_baozheng_fee, "field 'act_release_service_fee'", TextView.class);
    target.act_release_service_record_layout = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_layout, "field 'act_release_service_record_layout'", LinearLayout.class);
    // Click sources start here. Each lookup runs again by id, even for views already stored in
    // fields, and both references share the same view instance.
    view = Utils.findRequiredView(source, R.id.act_release_service_machine, "method 'onClick'");
    viewActReleaseServiceMachine = view;
    // Every listener forwards to target.onClick, so the activity has to branch on the view passed
    // in. The debouncing wrapper also drops a tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_start_time, "method 'onClick'");
    viewActReleaseServiceStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_end_time, "method 'onClick'");
    viewActReleaseServiceEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_crop, "method 'onClick'");
    viewActReleaseServiceCrop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_address, "method 'onClick'");
    viewActReleaseServiceAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_purchase_heyue, "method 'onClick'");
    viewGroupPurchaseHeyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_purchase_limitdate, "method 'onClick'");
    viewGroupPurchaseLimitdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view has no field. This holder is the only reference to it, and unbind needs it
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.act_release_service_submit, "method 'onClick'");
    viewActReleaseServiceSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_price_tv, "method 'onClick'");
    viewGroupPriceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // act_group_purchase_img is the other click source without a field.
    view = Utils.findRequiredView(source, R.id.act_group_purchase_img, "method 'onClick'");
    viewActGroupPurchaseImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishGroupPurchaseActivity target = this.target;
    // Throwing on a null target stops a second call from dereferencing the already-cleared holders
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once the fields are nulled, any activity code that reads these views after unbind gets a
    // null, so teardown must come after the activity's last use of them.
    target.act_release_service_record_play = null;
    target.act_release_service_machine = null;
    target.act_release_service_crop = null;
    target.act_release_service_start_time = null;
    target.act_release_service_end_time = null;
    target.act_release_service_address = null;
    target.becomeGroupEdt = null;
    target.minGroupCountEdt = null;
    target.groupGriceTv = null;
    target.detailDestribleEdt = null;
    target.public_group_purchase_limit_time = null;
    target.heyueTv = null;
    target.minUnitTv = null;
    target.groupPriceLayout = null;
    target.machineViewGv = null;
    target.act_release_service_fee = null;
    target.act_release_service_record_layout = null;

    // Listeners are removed through the holders because the fields above are already null and two
    // click sources never had fields. This stops later taps from reaching the activity.
    viewActReleaseServiceMachine.setOnClickListener(null);
    viewActReleaseServiceMachine = null;
    viewActReleaseServiceStartTime.setOnClickListener(null);
    viewActReleaseServiceStartTime = null;
    viewActReleaseServiceEndTime.setOnClickListener(null);
    viewActReleaseServiceEndTime = null;
    viewActReleaseServiceCrop.setOnClickListener(null);
    viewActReleaseServiceCrop = null;
    viewActReleaseServiceAddress.setOnClickListener(null);
    viewActReleaseServiceAddress = null;
    viewGroupPurchaseHeyue.setOnClickListener(null);
    viewGroupPurchaseHeyue = null;
    viewGroupPurchaseLimitdate.setOnClickListener(null);
    viewGroupPurchaseLimitdate = null;
    viewActReleaseServiceSubmit.setOnClickListener(null);
    viewActReleaseServiceSubmit = null;
    viewGroupPriceTv.setOnClickListener(null);
    viewGroupPriceTv = null;
    viewActGroupPurchaseImg.setOnClickListener(null);
    viewActGroupPurchaseImg = null;
  }
}
