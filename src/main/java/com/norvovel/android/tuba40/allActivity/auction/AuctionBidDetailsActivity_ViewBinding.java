/*
 * Binds the views of AuctionBidDetailsActivity. The constructor looks up each required view by id
 * in the given root and stores it in the matching field of the activity. It also wires two views
 * to the activity's onViewClicked through DebouncingOnClickListener. unbind reverses this by
 * clearing every field and detaching both listeners, and it may run only once per binding. The
 * activity's layout must already be set, because each Utils.findRequired lookup fails with the
 * quoted field description when an id is missing or the view has another type.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.widget.BtnLinearLayout;
import com.torvelio.base.glide.CircleImageView;
import com.youth.banner.Banner;
import com.norvovel.android.tuba40.R;

public class AuctionBidDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here means the bindings have already been
   * released.
   */
  private AuctionBidDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views; the back image has no
   * field of its own in the activity.
   */
  private View derailsBackImgView;
  private View detailsItemBllAuctionView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window content;
   * it must be called after setContentView.
   */
  public AuctionBidDetailsActivity_ViewBinding(AuctionBidDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuctionBidDetailsActivity_ViewBinding(final AuctionBidDetailsActivity target, View source) {
    this.target = target;

    // Holds the two clickable views, which are fetched with findRequiredView first so that the
    // same view can both be cast into a field and receive a listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.act_derails_banner, "field 'mBanner'", Banner.class);
    target.act_derails_call_phone_lin = Utils.findRequiredViewAsType(source, R.id.act_derails_call_phone_lin, "field 'act_derails_call_phone_lin'", LinearLayout.class);
    target.actDerailsUsernameTv = Utils.findRequiredViewAsType(source, R.id.act_derails_username_tv, "field 'actDerailsUsernameTv'", TextView.class);
    target.actDerailsGoodStatusTv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_status_tv, "field 'actDerailsGoodStatusTv'", TextView.class);
    target.actDerailsGoodNameTv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_name_tv, "field 'actDerailsGoodNameTv'", TextView.class);
    target.actDerailsGoodGuigeTv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_guige_tv, "field 'actDerailsGoodGuigeTv'", TextView.class);
    target.actDerailsGoodPriceTv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_price_tv, "field 'actDerailsGoodPriceTv'", TextView.class);
    target.actDerailsReleaseTimeTv = Utils.findRequiredViewAsType(source, R.id.act_derails_release_time_tv, "field 'actDerailsReleaseTimeTv'", TextView.class);
    target.actDerailsAddressTv = Utils.findRequiredViewAsType(source, R.id.act_derails_address_tv, "field 'actDerailsAddressTv'", TextView.class);
    target.actDerailsLookTimeTv = Utils.findRequiredViewAsType(source, R.id.act_derails_look_time_tv, "field 'actDerailsLookTimeTv'", TextView.class);
    target.actDerailsProductionTimeTv = Utils.findRequiredViewAsType(source, R.id.act_derails_production_time_tv, "field 'actDerailsProductionTimeTv'", TextView.class);
    target.actDerailsDescrTv = Utils.findRequiredViewAsType(source, R.id.act_derails_descr_tv, "field 'actDerailsDescrTv'", TextView.class);
    target.actDerailsIBidTv = Utils.findRequiredViewAsType(source, R.id.act_derails_I_bid_tv, "field 'actDerailsIBidTv'", TextView.class);
    target.act_derails_good_status_view = Utils.findRequiredViewAsType(source, R.id.act_derails_good_status_view, "field 'act_derails_good_status_view'", View.class);
    target.act_derails_good_status_lr = Utils.findRequiredViewAsType(source, R.id.act_derails_good_status_lr, "field 'act_derails_good_status_lr'", LinearLayout.class);
    target.act_derails_browse_guarantee_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_browse_guarantee_number_tv, "field 'act_derails_browse_guarantee_number_tv'", TextView.class);
    target.act_derails_the_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_the_number_tv, "field 'act_derails_the_number_tv'", TextView.class);
    target.act_derails_browse_remaining_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_browse_remaining_number_tv, "field 'act_derails_browse_remaining_number_tv'", TextView.class);
    target.actDerailsBiddingWayTv = Utils.findRequiredViewAsType(source, R.id.act_derails_bidding_way_tv, "field 'actDerailsBiddingWayTv'", TextView.class);
    target.actDerailsBiddingInstructionsTv = Utils.findRequiredViewAsType(source, R.id.act_derails_Bidding_instructions_tv, "field 'actDerailsBiddingInstructionsTv'", TextView.class);
    target.details_item_bll = Utils.findRequiredViewAsType(source, R.id.details_item_bll, "field 'details_item_bll'", BtnLinearLayout.class);
    // This view is both a field and a click target, so the description names both uses for the
    // error a missing id would raise.
    view = Utils.findRequiredView(source, R.id.details_item_bll_auction, "field 'details_item_bll_auction' and method 'onViewClicked'");
    target.details_item_bll_auction = Utils.castView(view, R.id.details_item_bll_auction, "field 'details_item_bll_auction'", TextView.class);
    detailsItemBllAuctionView = view;
    // The debouncing listener forwards only the first of several rapid taps, so quick repeated
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.act_derails_username_lr_bid_detail = Utils.findRequiredViewAsType(source, R.id.act_derails_username_lr_bid_detail, "field 'act_derails_username_lr_bid_detail'", LinearLayout.class);
    target.act_derails_username_img = Utils.findRequiredViewAsType(source, R.id.act_derails_username_img, "field 'act_derails_username_img'", CircleImageView.class);
    target.act_derails_banner_bofang = Utils.findRequiredViewAsType(source, R.id.act_derails_banner_bofang, "field 'act_derails_banner_bofang'", ImageView.class);
    target.actDerailsClickThePlayTv = Utils.findRequiredViewAsType(source, R.id.act_derails_click_the_play_tv, "field 'actDerailsClickThePlayTv'", TextView.class);
    target.details_bidding_media_lin = Utils.findRequiredViewAsType(source, R.id.details_bidding_media_lin, "field 'details_bidding_media_lin'", LinearLayout.class);
    // The back image is only a click target: it gets a listener and is kept in derailsBackImgView,
    // but it is assigned to no field of the activity.
    view = Utils.findRequiredView(source, R.id.derails_back_img, "method 'onViewClicked'");
    derailsBackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuctionBidDetailsActivity target = this.target;
    // A second unbind throws here instead of failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code in the activity that reads these fields gets null.
    target.mBanner = null;
    target.act_derails_call_phone_lin = null;
    target.actDerailsUsernameTv = null;
    target.actDerailsGoodStatusTv = null;
    target.actDerailsGoodNameTv = null;
    target.actDerailsGoodGuigeTv = null;
    target.actDerailsGoodPriceTv = null;
    target.actDerailsReleaseTimeTv = null;
    target.actDerailsAddressTv = null;
    target.actDerailsLookTimeTv = null;
    target.actDerailsProductionTimeTv = null;
    target.actDerailsDescrTv = null;
    target.actDerailsIBidTv = null;
    target.act_derails_good_status_view = null;
    target.act_derails_good_status_lr = null;
    target.act_derails_browse_guarantee_number_tv = null;
    target.act_derails_the_number_tv = null;
    target.act_derails_browse_remaining_number_tv = null;
    target.actDerailsBiddingWayTv = null;
    target.actDerailsBiddingInstructionsTv = null;
    target.details_item_bll = null;
    target.details_item_bll_auction = null;
    target.act_derails_username_lr_bid_detail = null;
    target.act_derails_username_img = null;
    target.act_derails_banner_bofang = null;
    target.actDerailsClickThePlayTv = null;
    target.details_bidding_media_lin = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    derailsBackImgView.setOnClickListener(null);
    derailsBackImgView = null;
    detailsItemBllAuctionView.setOnClickListener(null);
    detailsItemBllAuctionView = null;
  }
}
