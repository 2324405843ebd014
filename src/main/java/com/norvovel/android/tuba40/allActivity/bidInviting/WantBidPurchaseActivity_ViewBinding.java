/*
 * Binds WantBidPurchaseActivity's annotated fields to views found by id under the given root, and
 * routes six clickable views to its onClick through debouncing listeners. Each required lookup
 * fails at once if a view is missing or of the wrong type. view7f0810d8 and its sibling fields
 * keep the clicked views so that unbind can detach their listeners; unbind then clears every field
 * and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class WantBidPurchaseActivity_ViewBinding implements Unbinder {
  private WantBidPurchaseActivity target;

  private View view7f0810d8;

  private View view7f0810da;

  private View view7f0810de;

  private View view7f0810d9;

  private View view7f080381;

  private View view7f080ff9;

  /**
   * Uses the activity's decor view as the root, so ids are looked up across its whole window.
   */
  public WantBidPurchaseActivity_ViewBinding(WantBidPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WantBidPurchaseActivity_ViewBinding(final WantBidPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.act_want_bid_purchase_lv = Utils.findRequiredViewAsType(source, R.id.act_want_bid_purchase_lv, "field 'act_want_bid_purchase_lv'", ListView.class);
    target.mWantBidPurchaseTvBrand = Utils.findRequiredViewAsType(source, R.id.want_bid_purchase_tv_brand, "field 'mWantBidPurchaseTvBrand'", TextView.class);
    // A view that is both a field and a click target is found once, then cast to its field type.
    view = Utils.findRequiredView(source, R.id.want_bid_purchase_lr_brand, "field 'mWantBidPurchaseLrBrand' and method 'onClick'");
    target.mWantBidPurchaseLrBrand = Utils.castView(view, R.id.want_bid_purchase_lr_brand, "field 'mWantBidPurchaseLrBrand'", LinearLayout.class);
    view7f0810d8 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every handler forwards the view to
    // onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_bid_purchase_lr_varieties, "field 'want_bid_purchase_lr_varieties' and method 'onClick'");
    target.want_bid_purchase_lr_varieties = Utils.castView(view, R.id.want_bid_purchase_lr_varieties, "field 'want_bid_purchase_lr_varieties'", LinearLayout.class);
    view7f0810da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.want_bid_purchase_tv_varieties, "field 'mWantBidPurchaseTvVarieties' and method 'onClick'");
    target.mWantBidPurchaseTvVarieties = Utils.castView(view, R.id.want_bid_purchase_tv_varieties, "field 'mWantBidPurchaseTvVarieties'", EditText.class);
    view7f0810de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWantBidPurchaseTvSpecifications = Utils.findRequiredViewAsType(source, R.id.want_bid_purchase_tv_specifications, "field 'mWantBidPurchaseTvSpecifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.want_bid_purchase_lr_specifications, "field 'mWantBidPurchaseLrSpecifications' and method 'onClick'");
    target.mWantBidPurchaseLrSpecifications = Utils.castView(view, R.id.want_bid_purchase_lr_specifications, "field 'mWantBidPurchaseLrSpecifications'", LinearLayout.class);
    view7f0810d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWantBidPurchaseEdPrice = Utils.findRequiredViewAsType(source, R.id.want_bid_purchase_ed_price, "field 'mWantBidPurchaseEdPrice'", EditText.class);
    target.want_bid_purchase_tv_price_unit = Utils.findRequiredViewAsType(source, R.id.want_bid_purchase_tv_price_unit, "field 'want_bid_purchase_tv_price_unit'", TextView.class);
    // The add and done buttons are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.act_want_bid_purchase_tv_add, "method 'onClick'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f080ff9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WantBidPurchaseActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_want_bid_purchase_lv = null;
    target.mWantBidPurchaseTvBrand = null;
    target.mWantBidPurchaseLrBrand = null;
    target.want_bid_purchase_lr_varieties = null;
    target.mWantBidPurchaseTvVarieties = null;
    target.mWantBidPurchaseTvSpecifications = null;
    target.mWantBidPurchaseLrSpecifications = null;
    target.mWantBidPurchaseEdPrice = null;
    target.want_bid_purchase_tv_price_unit = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f0810d8.setOnClickListener(null);
    view7f0810d8 = null;
    view7f0810da.setOnClickListener(null);
    view7f0810da = null;
    view7f0810de.setOnClickListener(null);
    view7f0810de = null;
    view7f0810d9.setOnClickListener(null);
    view7f0810d9 = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f080ff9.setOnClickListener(null);
    view7f080ff9 = null;
  }
}
