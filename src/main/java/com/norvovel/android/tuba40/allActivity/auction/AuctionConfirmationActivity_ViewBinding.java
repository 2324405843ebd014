/*
 * Connects the auction confirmation screen's layout to its activity. The constructor looks up each
 * required view by id and stores it in the activity's fields. Clicks from five views go to the
 * activity's single onViewClicked handler. A missing id or a view of the wrong type fails at once,
 * inside the constructor. unbind reverses this work once: it nulls the activity fields and
 * detaches the listeners it kept, and a second call throws.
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

public class AuctionConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields. It becomes null after unbind, which is how a
     * repeated unbind is detected.
     */
    private AuctionConfirmationActivity target;

    /**
     * The five view references below exist only so unbind can detach their click listeners. Only
     * the two buttons are also stored on the activity; the other three views are bound for clicks
     * alone.
     */
    private View btn1View;

    private View btn2View;

    private View confirmationLinearView;

    private View userInfoLinearView;

    private View tvLeftView;

    /**
     * Uses the window's decor view as the search root, so every id in the whole window is
     * reachable. The activity's content view must already be set, or the required lookups throw.
     */
    public AuctionConfirmationActivity_ViewBinding(AuctionConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view whose subtree contains all the ids below, which lets the same
     * binding run against a root other than the window.
     */
    public AuctionConfirmationActivity_ViewBinding(final AuctionConfirmationActivity target,
                                                   View source) {
        this.target = target;

        // A temporary reused for each clickable view, so one lookup serves both the field cast and
        // the listener.
        View view;
        // Each required lookup throws IllegalStateException if the id is absent under source or
        // the view is not of the given class. The quoted text names the field in that error.
        target.myAuctionLvItemPic = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_pic, "field 'myAuctionLvItemPic'", ImageView.class);
        target.myAuctionLvItemType = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_type, "field 'myAuctionLvItemType'", TextView.class);
        target.myAuctionLvItemStartingPrice = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_starting_price, "field 'myAuctionLvItemStartingPrice'", TextView.class);
        target.myAuctionLvItemQuality = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_quality, "field 'myAuctionLvItemQuality'", TextView.class);
        target.myAuctionLvItemAddress = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_address, "field 'myAuctionLvItemAddress'", TextView.class);
        target.myAuctionLvItemDate = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_date, "field 'myAuctionLvItemDate'", TextView.class);
        target.auctionConfirmationStatus = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_status, "field 'auctionConfirmationStatus'", TextView.class);
        target.auctionConfirmationImg = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_img, "field 'auctionConfirmationImg'", CircleImageView.class);
        target.auctionConfirmationName = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_name, "field 'auctionConfirmationName'", TextView.class);
        target.auctionConfirmationBiddingMode = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_bidding_mode, "field 'auctionConfirmationBiddingMode'", TextView.class);
        target.auctionConfirmationOffer = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_offer, "field 'auctionConfirmationOffer'", TextView.class);
        target.auctionConfirmationLookTime = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_look_time, "field 'auctionConfirmationLookTime'", TextView.class);
        target.auctionConfirmationExplain = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_explain, "field 'auctionConfirmationExplain'", TextView.class);
        target.bondPrice = Utils.findRequiredViewAsType(source, R.id.bond_price, "field 'bondPrice'", TextView.class);
        target.bondPriceStatus = Utils.findRequiredViewAsType(source, R.id.bond_price_status, "field 'bondPriceStatus'", TextView.class);
        target.auctionConfirmationPlay = Utils.findRequiredViewAsType(source, R.id.auction_confirmation_play, "field 'auctionConfirmationPlay'", TextView.class);
        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        target.auctionConfirmationBondView = Utils.findRequiredView(source, R.id.auction_confirmation_bond_view, "field 'auctionConfirmationBondView'");
        // btn1 is both a field and a click source. It is found once, cast separately into btnLeft,
        // and its reference is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.btn1, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn1, "field 'btnLeft'", TextView.class);
        btn1View = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks. Every listener here forwards
        // the clicked view to the same method, so onViewClicked must tell the sources apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn2, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn2, "field 'btnRight'", TextView.class);
        btn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // offerLayout must be a LinearLayout, while offerLayoutArray is accepted as any View.
        target.offerLayout = Utils.findRequiredViewAsType(source, R.id.offer_layout, "field 'offerLayout'", LinearLayout.class);
        target.offerLayoutArray = Utils.findRequiredView(source, R.id.offer_layout_array, "field 'offerLayoutArray'");
        // This view and the two after it have no activity field; they are found only to receive
        // the click listener.
        view = Utils.findRequiredView(source, R.id.auction_confirmation_linear, "method 'onViewClicked'");
        confirmationLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auction_confirmation_user_info_linear, "method 'onViewClicked'");
        userInfoLinearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target before touching any views, so a second call hits the null check instead of
     * repeating the work.
     */
    @Override
    public void unbind() {
        AuctionConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the bound views once the binding
        // is released.
        target.myAuctionLvItemPic = null;
        target.myAuctionLvItemType = null;
        target.myAuctionLvItemStartingPrice = null;
        target.myAuctionLvItemQuality = null;
        target.myAuctionLvItemAddress = null;
        target.myAuctionLvItemDate = null;
        target.auctionConfirmationStatus = null;
        target.auctionConfirmationImg = null;
        target.auctionConfirmationName = null;
        target.auctionConfirmationBiddingMode = null;
        target.auctionConfirmationOffer = null;
        target.auctionConfirmationLookTime = null;
        target.auctionConfirmationExplain = null;
        target.bondPrice = null;
        target.bondPriceStatus = null;
        target.auctionConfirmationPlay = null;
        target.auctionConfirmationBondView = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.offerLayout = null;
        target.offerLayoutArray = null;

        // Each listener is an anonymous class that captures target, so removing it stops the views
        // from keeping the activity reachable.
        btn1View.setOnClickListener(null);
        btn1View = null;
        btn2View.setOnClickListener(null);
        btn2View = null;
        confirmationLinearView.setOnClickListener(null);
        confirmationLinearView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        userInfoLinearView.setOnClickListener(null);
        userInfoLinearView = null;
    }
}
