/*
 * Binds WantAuctionActivity's view fields to views found by id under a root view, and sends clicks
 * on eleven views to the activity's single onViewClicked method. The constructor does all the
 * lookups and listener setup in one pass. unbind undoes it: it drops the stored activity, sets
 * each bound activity field to null, and detaches every listener it attached. Construct it once,
 * after the activity's layout is in place, and call unbind once. A second unbind call throws
 * IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

public class WantAuctionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, and also the "still bound" flag: unbind sets it to null, and a later
   * unbind call checks for that null to detect a repeat.
   */
  private WantAuctionActivity target;

  /**
   * Each view that received a click listener is kept here so unbind can detach the listener. Views
   * that are only assigned to activity fields are not stored.
   */
  private View productNumberContentCompanyView;
  private View guaranteeLinearView;
  private View notGuaranteeLinearView;
  private View wantToAuctionExplainView;
  private View productNameRlView;
  private View productOutputTimeRlView;
  private View collectedAtHomeView;
  private View nowCutAndSellView;
  private View productNumberRlView;
  private View deadlineForAuctionRlView;
  private View recordImgView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window. The layout must already be set, or the required-view lookups fail and throw.
   */
  public WantAuctionActivity_ViewBinding(WantAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source. The quoted description passed
   * with it names the field or method in that error message.
   */
  public WantAuctionActivity_ViewBinding(final WantAuctionActivity target, View source) {
    this.target = target;

    // One temporary reused for each click-bound view: it is found, stored in its own field, and
    // then given a listener before the next lookup overwrites it.
    View view;
    target.wantToAuctionGuaranteeSaleCb = Utils.findRequiredViewAsType(source, R.id.act_want_auction_guarantee_cb, "field 'wantToAuctionGuaranteeSaleCb'", CheckBox.class);
    target.wantToAuctionNotGuaranteeSaleCb = Utils.findRequiredViewAsType(source, R.id.act_want_auction_not_guarantee_cb, "field 'wantToAuctionNotGuaranteeSaleCb'", CheckBox.class);
    target.productNameHintTv = Utils.findRequiredViewAsType(source, R.id.product_name_hint_tv, "field 'productNameHintTv'", TextView.class);
    target.productVarietyContentEt = Utils.findRequiredViewAsType(source, R.id.product_variety_content_et, "field 'productVarietyContentEt'", EditText.class);
    target.productOutputTimeHintTv = Utils.findRequiredViewAsType(source, R.id.product_output_time_hint_tv, "field 'productOutputTimeHintTv'", TextView.class);
    target.collectedAtHomeCb = Utils.findRequiredViewAsType(source, R.id.collected_at_home_cb, "field 'collectedAtHomeCb'", CheckBox.class);
    target.nowCutAndSellCb = Utils.findRequiredViewAsType(source, R.id.now_cut_and_sell_cb, "field 'nowCutAndSellCb'", CheckBox.class);
    target.productInventoryTimeContentEt = Utils.findRequiredViewAsType(source, R.id.product_inventory_time_content_et, "field 'productInventoryTimeContentEt'", EditText.class);
    target.productStartingPriceContentEt = Utils.findRequiredViewAsType(source, R.id.product_starting_price_content_et, "field 'productStartingPriceContentEt'", EditText.class);
    target.productNumberContentEt = Utils.findRequiredViewAsType(source, R.id.product_number_content_et, "field 'productNumberContentEt'", EditText.class);
    // This view is both an activity field and a click target. It is looked up once as a plain
    // View, cast to TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.product_number_content_company, "field 'productNumberContentCompany' and method 'onViewClicked'");
    target.productNumberContentCompany = Utils.castView(view, R.id.product_number_content_company, "field 'productNumberContentCompany'", TextView.class);
    productNumberContentCompanyView = view;
    // The debouncing listener drops rapid repeat clicks. It forwards the clicked view itself, so
    // onViewClicked must tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The following lookups only assign activity fields and attach no listeners, so unbind merely
    // sets these fields to null.
    target.deadlineForAuctionHintTv = Utils.findRequiredViewAsType(source, R.id.deadline_for_auction_hint_tv, "field 'deadlineForAuctionHintTv'", TextView.class);
    target.act_want_auction_place = Utils.findRequiredViewAsType(source, R.id.act_want_auction_place, "field 'act_want_auction_place'", TextView.class);
    target.act_want_auction_describe = Utils.findRequiredViewAsType(source, R.id.act_want_auction_describe, "field 'act_want_auction_describe'", EditText.class);
    target.act_want_auction_record_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_layout, "field 'act_want_auction_record_layout'", LinearLayout.class);
    target.act_want_auction_record_play = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_play, "field 'act_want_auction_record_play'", PlayTextView.class);
    target.closeViewGv = Utils.findRequiredViewAsType(source, R.id.close_view_gv, "field 'closeViewGv'", ScrollGridView.class);
    target.panoramasGv = Utils.findRequiredViewAsType(source, R.id.panoramas_gv, "field 'panoramasGv'", ScrollGridView.class);
    target.videoGv = Utils.findRequiredViewAsType(source, R.id.video_gv, "field 'videoGv'", ScrollGridView.class);
    target.actAuctionBtn = Utils.findRequiredViewAsType(source, R.id.act_auction_btn, "field 'actAuctionBtn'", TextView.class);
    target.product_starting_price_content_company = Utils.findRequiredViewAsType(source, R.id.product_starting_price_content_company, "field 'product_starting_price_content_company'", TextView.class);
    target.act_want_auction_limit_rg = Utils.findRequiredViewAsType(source, R.id.act_want_auction_limit_rg, "field 'act_want_auction_limit_rg'", RadioGroup.class);
    target.act_want_auction_limit_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_limit_layout, "field 'act_want_auction_limit_layout'", LinearLayout.class);
    target.act_want_auction_limit_num = Utils.findRequiredViewAsType(source, R.id.act_want_auction_limit_num, "field 'act_want_auction_limit_num'", EditText.class);
    target.act_want_auction_deposit_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_deposit_layout, "field 'act_want_auction_deposit_layout'", LinearLayout.class);
    target.act_want_auction_deposit_num = Utils.findRequiredViewAsType(source, R.id.act_want_auction_deposit_num, "field 'act_want_auction_deposit_num'", EditText.class);
    target.act_want_auction_chsj_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_chsj_layout, "field 'act_want_auction_chsj_layout'", LinearLayout.class);
    target.act_want_auction_ccsj_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_ccsj_layout, "field 'act_want_auction_ccsj_layout'", LinearLayout.class);
    // From here each view is bound only for clicks. The activity gets no field for it; the view
    // survives only in this object's own field.
    view = Utils.findRequiredView(source, R.id.act_want_auction_guarantee_linear, "method 'onViewClicked'");
    guaranteeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_want_auction_not_guarantee_linear, "method 'onViewClicked'");
    notGuaranteeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The explain view follows the same pattern: look it up, keep it for unbind, then forward its
    // clicks.
    view = Utils.findRequiredView(source, R.id.want_to_auction_explain, "method 'onViewClicked'");
    wantToAuctionExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_name_rl, "method 'onViewClicked'");
    productNameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_output_time_rl, "method 'onViewClicked'");
    productOutputTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collected_at_home, "method 'onViewClicked'");
    collectedAtHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_cut_and_sell, "method 'onViewClicked'");
    nowCutAndSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_number_rl, "method 'onViewClicked'");
    productNumberRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deadline_for_auction_rl, "method 'onViewClicked'");
    deadlineForAuctionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The record image is the last click target. Every view that gets a listener also gets a field
    // here, and unbind clears all of them.
    view = Utils.findRequiredView(source, R.id.act_want_auction_record_img, "method 'onViewClicked'");
    recordImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WantAuctionActivity target = this.target;
    // The exception marks a second unbind on the same object. The fields below are already null by
    // then, and calling setOnClickListener on them would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // Each field is set to null so the activity stops referring to views from the layout once it
    // is torn down.
    target.wantToAuctionGuaranteeSaleCb = null;
    target.wantToAuctionNotGuaranteeSaleCb = null;
    target.productNameHintTv = null;
    target.productVarietyContentEt = null;
    target.productOutputTimeHintTv = null;
    target.collectedAtHomeCb = null;
    target.nowCutAndSellCb = null;
    target.productInventoryTimeContentEt = null;
    target.productStartingPriceContentEt = null;
    target.productNumberContentEt = null;
    target.productNumberContentCompany = null;
    target.deadlineForAuctionHintTv = null;
    target.act_want_auction_place = null;
    target.act_want_auction_describe = null;
    target.act_want_auction_record_layout = null;
    target.act_want_auction_record_play = null;
    target.closeViewGv = null;
    target.panoramasGv = null;
    target.videoGv = null;
    target.actAuctionBtn = null;
    target.product_starting_price_content_company = null;
    target.act_want_auction_limit_rg = null;
    target.act_want_auction_limit_layout = null;
    target.act_want_auction_limit_num = null;
    target.act_want_auction_deposit_layout = null;
    target.act_want_auction_deposit_num = null;
    target.act_want_auction_chsj_layout = null;
    target.act_want_auction_ccsj_layout = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable, and the view fields are then cleared.
    productNumberContentCompanyView.setOnClickListener(null);
    productNumberContentCompanyView = null;
    guaranteeLinearView.setOnClickListener(null);
    guaranteeLinearView = null;
    notGuaranteeLinearView.setOnClickListener(null);
    notGuaranteeLinearView = null;
    wantToAuctionExplainView.setOnClickListener(null);
    wantToAuctionExplainView = null;
    productNameRlView.setOnClickListener(null);
    productNameRlView = null;
    productOutputTimeRlView.setOnClickListener(null);
    productOutputTimeRlView = null;
    collectedAtHomeView.setOnClickListener(null);
    collectedAtHomeView = null;
    nowCutAndSellView.setOnClickListener(null);
    nowCutAndSellView = null;
    productNumberRlView.setOnClickListener(null);
    productNumberRlView = null;
    deadlineForAuctionRlView.setOnClickListener(null);
    deadlineForAuctionRlView = null;
    recordImgView.setOnClickListener(null);
    recordImgView = null;
  }
}
