/*
 * Looks up the bid-details layout's views and stores them in fields of BidDetailsActivity, and
 * sends clicks on five views to the activity's single onViewClicked method; unbind later undoes
 * all of it. The constructor must run after the activity's content exists, because each lookup is
 * required and fails at once if an id is missing. The five view fields keep the clickable views so
 * that unbind can detach their listeners. unbind works exactly once: it clears target first, so a
 * second call throws.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;
import com.youth.banner.Banner;

public class BidDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind runs; null here means the bindings have already been
	 * cleared.
	 */
	private BidDetailsActivity target;

	/**
	 * These five fields are set once in the constructor and hold the views that get click
	 * listeners, so unbind can reach them again even when they have no matching field on the
	 * activity.
	 */
	private View view7f080108;
	private View view7f080115;
	private View view7f080107;
	private View view7f080569;
	private View view7f0800c5;

	/**
	 * Uses the whole window's decor view as the search root, so any view in the activity's layout
	 * can be found.
	 */
	public BidDetailsActivity_ViewBinding(BidDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public BidDetailsActivity_ViewBinding(final BidDetailsActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType finds the id under source and casts it to the given class; a
		// missing view or a wrong type throws, and the quoted text only labels that error.
		target.mBanner = Utils.findRequiredViewAsType(source, R.id.act_derails_banner, "field 'mBanner'", Banner.class);
		target.act_derails_good_name_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_name_tv, "field 'actDerailsGoodNameTv'", TextView.class);
		target.act_derails_good_guige_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_guige_tv, "field 'actDerailsGoodGuigeTv'", TextView.class);
		target.act_derails_good_price_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_price_tv, "field 'actDerailsGoodPriceTv'", TextView.class);
		target.act_derails_release_time_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_release_time_tv, "field 'actDerailsReleaseTimeTv'", TextView.class);
		// The address text is both a field and a click target, so the view is fetched once, then
		// cast for the field and also kept in view7f080108 for listener cleanup.
		view = Utils.findRequiredView(source, R.id.act_derails_address_tv, "field 'actDerailsAddressTv' and method 'onViewClicked'");
		target.act_derails_address_tv = Utils.castView(view, R.id.act_derails_address_tv, "field 'actDerailsAddressTv'", TextView.class);
		view7f080108 = view;
		// A debouncing listener ignores a click that arrives before it re-enables itself, so a
		// quick double tap reaches onViewClicked only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All five handlers call the same method with the clicked view, so onViewClicked
				// must tell them apart by the view's id.
				target.onViewClicked(p0);
			}
		});
		target.act_derails_good_status_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_good_status_tv, "field 'actDerailsGoodStatusTv'", TextView.class);
		target.act_derails_production_time_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_production_time_tv, "field 'actDerailsProductionTimeTv'", TextView.class);
		target.act_derails_descr_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_descr_tv, "field 'actDerailsDescrTv'", TextView.class);
		target.act_derails_click_the_play_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_click_the_play_tv, "field 'actDerailsClickThePlayTv'", TextView.class);
		target.act_derails_username_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_username_tv, "field 'actDerailsUsernameTv'", TextView.class);
		target.act_derails_bidding_way_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_bidding_way_tv, "field 'actDerailsBiddingWayTv'", TextView.class);
		target.act_derails_I_bid_Lin = Utils.findRequiredViewAsType(source, R.id.act_derails_I_bid_Lin, "field 'act_derails_I_bid_Lin'", LinearLayout.class);
		target.act_derails_I_bid_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_I_bid_tv, "field 'actDerailsIBidTv'", TextView.class);
		target.act_derails_look_time_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_look_time_tv, "field 'actDerailsLookTimeTv'", TextView.class);
		target.act_derails_Bidding_instructions_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_Bidding_instructions_tv, "field 'actDerailsBiddingInstructionsTv'", TextView.class);
		target.act_derails_descr_Lin = Utils.findRequiredViewAsType(source, R.id.act_derails_descr_Lin, "field 'act_derails_descr_Lin'", LinearLayout.class);
		target.details_bidding_media_lin = Utils.findRequiredViewAsType(source, R.id.details_bidding_media_lin, "field 'details_bidding_media_lin'", LinearLayout.class);
		target.act_derails_username_img = Utils.findRequiredViewAsType(source, R.id.act_derails_username_img, "field 'act_derails_username_img'", CircleImageView.class);
		target.details_item_bll = Utils.findRequiredViewAsType(source, R.id.details_item_bll, "field 'details_item_bll'", BtnLinearLayout.class);
		target.act_derails_call_phone_lin = Utils.findRequiredViewAsType(source, R.id.act_derails_call_phone_lin, "field 'act_derails_call_phone_lin'", LinearLayout.class);
		target.act_derails_the_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_the_number_tv, "field 'act_derails_the_number_tv'", TextView.class);
		target.act_derails_browse_remaining_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_browse_remaining_number_tv, "field 'act_derails_browse_remaining_number_tv'", TextView.class);
		target.act_derails_browse_guarantee_number_tv = Utils.findRequiredViewAsType(source, R.id.act_derails_browse_guarantee_number_tv, "field 'act_derails_browse_guarantee_number_tv'", TextView.class);
		target.act_derails_banner_bofang = Utils.findRequiredViewAsType(source, R.id.act_derails_banner_bofang, "field 'act_derails_banner_bofang'", ImageView.class);
		target.act_bid_details_margin_ll = Utils.findRequiredViewAsType(source, R.id.act_bid_details_margin_ll, "field 'act_bid_details_margin_ll'", LinearLayout.class);
		target.act_bid_details_margin_money = Utils.findRequiredViewAsType(source, R.id.act_bid_details_margin_money, "field 'act_bid_details_margin_money'", TextView.class);
		target.act_bid_details_margin_status = Utils.findRequiredViewAsType(source, R.id.act_bid_details_margin_status, "field 'act_bid_details_margin_status'", TextView.class);
		// The status row, chat row, back image and seller row are click-only, with no activity
		// field; their only reference is the matching view field here.
		view = Utils.findRequiredView(source, R.id.act_derails_good_status_lr, "method 'onViewClicked'");
		view7f080115 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.act_derails_a_chat_lin, "method 'onViewClicked'");
		view7f080107 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.derails_back_img, "method 'onViewClicked'");
		view7f080569 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.act_bid_details_seller_ll, "method 'onViewClicked'");
		view7f0800c5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// The field is read into a local and nulled before any clearing, so a repeated unbind
		// fails fast with IllegalStateException instead of clearing twice.
		BidDetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field releases the activity's references to the layout views, so any use of
		// these fields after unbind sees null.
		target.mBanner = null;
		target.act_derails_good_name_tv = null;
		target.act_derails_good_guige_tv = null;
		target.act_derails_good_price_tv = null;
		target.act_derails_release_time_tv = null;
		target.act_derails_address_tv = null;
		target.act_derails_good_status_tv = null;
		target.act_derails_production_time_tv = null;
		target.act_derails_descr_tv = null;
		target.act_derails_click_the_play_tv = null;
		target.act_derails_username_tv = null;
		target.act_derails_bidding_way_tv = null;
		target.act_derails_I_bid_Lin = null;
		target.act_derails_I_bid_tv = null;
		target.act_derails_look_time_tv = null;
		target.act_derails_Bidding_instructions_tv = null;
		target.act_derails_descr_Lin = null;
		target.details_bidding_media_lin = null;
		target.act_derails_username_img = null;
		target.details_item_bll = null;
		target.act_derails_call_phone_lin = null;
		target.act_derails_the_number_tv = null;
		target.act_derails_browse_remaining_number_tv = null;
		target.act_derails_browse_guarantee_number_tv = null;
		target.act_derails_banner_bofang = null;
		target.act_bid_details_margin_ll = null;
		target.act_bid_details_margin_money = null;
		target.act_bid_details_margin_status = null;

		// Removing each listener breaks the link from the view back to the activity through the
		// anonymous listener; after this, clicks no longer reach onViewClicked.
		view7f080108.setOnClickListener(null);
		view7f080108 = null;
		view7f080115.setOnClickListener(null);
		view7f080115 = null;
		view7f080107.setOnClickListener(null);
		view7f080107 = null;
		view7f080569.setOnClickListener(null);
		view7f080569 = null;
		view7f0800c5.setOnClickListener(null);
		view7f0800c5 = null;
	}
}
