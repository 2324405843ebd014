/*
 * Binds the views of the new product publishing form into fields of a PublishNewProductActivity.
 * Clicks on the type, brand, model, delivery time and scope time fields, and on act_auction_btn,
 * all go to its single onViewClicked. The constructor looks up each required id, casts the views
 * stored in fields, and attaches debounced listeners to the clickable ones. unbind may run only
 * once: it nulls every field and detaches those listeners.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

/**
 * The target is null after unbind, which marks the bindings as cleared.
 */
public class PublishNewProductActivity_ViewBinding implements Unbinder {
  private PublishNewProductActivity target;

  /**
   * Each view field here keeps a clickable view so unbind can remove its listener. The six are, in
   * order, the type, brand, scope time, model, act_auction_btn and delivery time views.
   */
  private View view2131297559;

  private View view2131297552;

  private View view2131297547;

  private View view2131297558;

  private View view2131297550;

  private View view2131297543;

  public PublishNewProductActivity_ViewBinding(PublishNewProductActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public PublishNewProductActivity_ViewBinding(final PublishNewProductActivity target,
      View source) {
    this.target = target;

    View view;
    // For a clickable field, the view is found once, cast to TextView for the field, then kept and
    // given a listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.act_publish_new_product_type_tv, "field 'type_tv' and method 'onViewClicked'");
    target.type_tv = Utils.castView(view, R.id.act_publish_new_product_type_tv, "field 'type_tv'", TextView.class);
    view2131297559 = view;
    // The debounced listener passes the clicked view on, so onViewClicked must tell the six views
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_publish_new_product_brand_tv, "field 'brand_tv' and method 'onViewClicked'");
    target.brand_tv = Utils.castView(view, R.id.act_publish_new_product_brand_tv, "field 'brand_tv'", TextView.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_publish_new_product_model_tv, "field 'model_tv' and method 'onViewClicked'");
    target.model_tv = Utils.castView(view, R.id.act_publish_new_product_model_tv, "field 'model_tv'", TextView.class);
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a listener are found and cast in one step; a missing id or a wrong type fails
    // here when the screen binds.
    target.market_price_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_market_price_ed, "field 'market_price_ed'", EditText.class);
    target.market_price_unit_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_market_price_unit_tv, "field 'market_price_unit_tv'", TextView.class);
    target.manufacturer_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_manufacturer_ed, "field 'manufacturer_ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_publish_new_product_deliver_time_tv, "field 'product_deliver_time_tv' and method 'onViewClicked'");
    target.product_deliver_time_tv = Utils.castView(view, R.id.act_publish_new_product_deliver_time_tv, "field 'product_deliver_time_tv'", TextView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_publish_new_product_scope_time_tv, "field 'scope_time_tv' and method 'onViewClicked'");
    target.scope_time_tv = Utils.castView(view, R.id.act_publish_new_product_scope_time_tv, "field 'scope_time_tv'", TextView.class);
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.poundage_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_poundage_tv, "field 'poundage_tv'", TextView.class);
    target.poundage_unit_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_poundage_unit_tv, "field 'poundage_unit_tv'", TextView.class);
    target.characteristics_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_characteristics_ed, "field 'characteristics_ed'", EditText.class);
    target.introduction_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_detailed_introduction_ed, "field 'introduction_ed'", EditText.class);
    // closeViewGv is bound to the business license grid id.
    target.closeViewGv = Utils.findRequiredViewAsType(source, R.id.act_publish_new_product_business_license_gv, "field 'closeViewGv'", ScrollGridView.class);
    target.panoramasGv = Utils.findRequiredViewAsType(source, R.id.panoramas_gv, "field 'panoramasGv'", ScrollGridView.class);
    target.videoGv = Utils.findRequiredViewAsType(source, R.id.video_gv, "field 'videoGv'", ScrollGridView.class);
    // act_auction_btn gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_auction_btn, "method 'onViewClicked'");
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishNewProductActivity target = this.target;
    // Unbinding twice throws here, before any nulled view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_tv = null;
    target.brand_tv = null;
    target.model_tv = null;
    target.market_price_ed = null;
    target.market_price_unit_tv = null;
    target.manufacturer_ed = null;
    target.product_deliver_time_tv = null;
    target.scope_time_tv = null;
    target.poundage_tv = null;
    target.poundage_unit_tv = null;
    target.characteristics_ed = null;
    target.introduction_ed = null;
    target.closeViewGv = null;
    target.panoramasGv = null;
    target.videoGv = null;

    // Each kept view loses its listener before its reference is dropped, so the views stop holding
    // listeners that reference the activity.
    view2131297559.setOnClickListener(null);
    view2131297559 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
  }
}
