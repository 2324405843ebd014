/*
 * Binds the views of a MyWantAppealActivity layout to the activity's fields, wires their click
 * handling, and releases both on unbind. The constructor looks up each required view under a root
 * view and casts it to the field's widget type. Each clickable view gets a debouncing listener
 * that forwards to the activity's single onClick method. The view fields keep every clicked view
 * so unbind can detach its listener after clearing the activity's fields. Create one instance
 * after the layout is in place and call unbind exactly once, since a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyWantAppealActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, which sets it to null and uses that null
     * as the marker for bindings already cleared.
     */
    private MyWantAppealActivity target;

    /**
     * These eight fields hold each view that received a click listener. Two of them,
     * act_my_want_appeal_ssorder and tv_right, have no field in the activity, so unbind can only
     * reach their listeners through these references.
     */
    private View view7f0801de;
    private View view7f0801e0;
    private View view7f0801dd;
    private View view7f080d33;
    private View view7f0803c2;
    private View view7f080d13;
    private View view7f0801df;
    private View view7f080ff9;

    /**
     * Uses the activity's window decor view as the lookup root, so every id below is searched
     * across the whole window. Call it after the content view is set, or the first required lookup
     * fails with an exception.
     */
    public MyWantAppealActivity_ViewBinding(MyWantAppealActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: Butter Knife's Utils throws IllegalStateException, quoting the
     * description string, if an id is missing or the view is not of the given class. The layout
     * must therefore contain all these ids with matching widget types. Binding stops at the first
     * failure and leaves the fields set before it in place.
     */
    public MyWantAppealActivity_ViewBinding(final MyWantAppealActivity target, View source) {
        this.target = target;

        target.act_my_want_appeal_layout = Utils.findRequiredViewAsType(source, R.id.act_my_want_appeal_layout, "field 'act_my_want_appeal_layout'", LinearLayout.class);
        View view;
        // Clickable views are fetched untyped first because one reference is both cast into the
        // activity field and saved in a view field for later listener removal.
        view = Utils.findRequiredView(source, R.id.act_my_want_appeal_sslb, "field 'act_my_want_appeal_sslb' and method 'onClick'");
        target.act_my_want_appeal_sslb = Utils.castView(view, R.id.act_my_want_appeal_sslb, "field 'act_my_want_appeal_sslb'", TextView.class);
        view7f0801de = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being dispatched, so a quick double tap does not call onClick twice. Every listener here
        // passes the clicked view to the same target.onClick, which must tell them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener captures the final constructor parameter target, so each view keeps
                // a reference to the activity until unbind removes the listener.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_my_want_appeal_ssyy, "field 'act_my_want_appeal_ssyy' and method 'onClick'");
        target.act_my_want_appeal_ssyy = Utils.castView(view, R.id.act_my_want_appeal_ssyy, "field 'act_my_want_appeal_ssyy'", TextView.class);
        view7f0801e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two EditText inputs, like the item text views further down, get no listener; they
        // are bound only so the activity can read or fill them.
        target.act_my_want_appeal_refund = Utils.findRequiredViewAsType(source, R.id.act_my_want_appeal_refund, "field 'act_my_want_appeal_refund'", EditText.class);
        target.act_my_want_appeal_describe = Utils.findRequiredViewAsType(source, R.id.act_my_want_appeal_describe, "field 'act_my_want_appeal_describe'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_my_want_appeal_sq, "field 'actMyWantAppealSq' and method 'onClick'");
        target.actMyWantAppealSq = Utils.castView(view, R.id.act_my_want_appeal_sq, "field 'actMyWantAppealSq'", TextView.class);
        view7f0801dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Three item containers (production bids, agricultural purchase, product bidders) are each
        // clickable and each followed by that item's text views. Product bidders is cast to
        // RelativeLayout and the other two to LinearLayout, so changing a container's type in the
        // layout breaks its cast.
        view = Utils.findRequiredView(source, R.id.production_bids_layout, "field 'productionBidsLayout' and method 'onClick'");
        target.productionBidsLayout = Utils.castView(view, R.id.production_bids_layout, "field 'productionBidsLayout'", LinearLayout.class);
        view7f080d33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.productionBidsItemName = Utils.findRequiredViewAsType(source, R.id.production_bids_item_name, "field 'productionBidsItemName'", TextView.class);
        target.productionBidsItemType = Utils.findRequiredViewAsType(source, R.id.production_bids_item_type, "field 'productionBidsItemType'", TextView.class);
        target.productionBidsItemNum = Utils.findRequiredViewAsType(source, R.id.production_bids_item_num, "field 'productionBidsItemNum'", TextView.class);
        target.actMyAppealItemTimeStart = Utils.findRequiredViewAsType(source, R.id.act_my_appeal_item_time_start, "field 'actMyAppealItemTimeStart'", TextView.class);
        target.actMyAppealItemTimeEnd = Utils.findRequiredViewAsType(source, R.id.act_my_appeal_item_time_end, "field 'actMyAppealItemTimeEnd'", TextView.class);
        target.actMyAppealItemAddr = Utils.findRequiredViewAsType(source, R.id.act_my_appeal_item_addr, "field 'actMyAppealItemAddr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agricultural_purchase_layout, "field 'agriculturalPurchaseLayout' and method 'onClick'");
        target.agriculturalPurchaseLayout = Utils.castView(view, R.id.agricultural_purchase_layout, "field 'agriculturalPurchaseLayout'", LinearLayout.class);
        view7f0803c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.agriculturalPurchaseItemName = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_name, "field 'agriculturalPurchaseItemName'", TextView.class);
        target.agriculturalPurchaseItemType = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_type, "field 'agriculturalPurchaseItemType'", TextView.class);
        target.agriculturalPurchaseItemNum = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_num, "field 'agriculturalPurchaseItemNum'", TextView.class);
        target.agriculturalPurchaseItemPayType = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_pay_type, "field 'agriculturalPurchaseItemPayType'", TextView.class);
        target.applicableCropsValues = Utils.findRequiredViewAsType(source, R.id.applicable_crops_values, "field 'applicableCropsValues'", TextView.class);
        target.agriculturalPurchaseItemStartTime = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_start_time, "field 'agriculturalPurchaseItemStartTime'", TextView.class);
        target.agriculturalPurchaseItemEndTime = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_end_time, "field 'agriculturalPurchaseItemEndTime'", TextView.class);
        target.agriculturalPurchaseItemAddress = Utils.findRequiredViewAsType(source, R.id.agricultural_purchase_item_address, "field 'agriculturalPurchaseItemAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.product_bidders_layout, "field 'productBiddersLayout' and method 'onClick'");
        target.productBiddersLayout = Utils.castView(view, R.id.product_bidders_layout, "field 'productBiddersLayout'", RelativeLayout.class);
        view7f080d13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.myAuctionLvItemPic = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_pic, "field 'myAuctionLvItemPic'", ImageView.class);
        target.myAuctionLvItemType = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_type, "field 'myAuctionLvItemType'", TextView.class);
        target.myAuctionLvItemStartingPrice = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_starting_price, "field 'myAuctionLvItemStartingPrice'", TextView.class);
        target.myAuctionLvItemQuality = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_quality, "field 'myAuctionLvItemQuality'", TextView.class);
        target.myAuctionLvItemAddress = Utils.findRequiredViewAsType(source, R.id.my_auction_lv_item_address, "field 'myAuctionLvItemAddress'", TextView.class);
        // The description names only the method, so no activity field receives this view;
        // view7f0801df is its only stored reference.
        view = Utils.findRequiredView(source, R.id.act_my_want_appeal_ssorder, "method 'onClick'");
        view7f0801df = view;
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

    /**
     * Takes the target and sets the field to null before any other work, so a repeated call hits
     * the null check and throws instead of clearing views twice. It then nulls every bound field
     * in the activity and detaches all eight click listeners.
     */
    @Override
    public void unbind() {
        MyWantAppealActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_my_want_appeal_layout = null;
        target.act_my_want_appeal_sslb = null;
        target.act_my_want_appeal_ssyy = null;
        target.act_my_want_appeal_refund = null;
        target.act_my_want_appeal_describe = null;
        target.actMyWantAppealSq = null;
        target.productionBidsLayout = null;
        target.productionBidsItemName = null;
        target.productionBidsItemType = null;
        target.productionBidsItemNum = null;
        target.actMyAppealItemTimeStart = null;
        target.actMyAppealItemTimeEnd = null;
        target.actMyAppealItemAddr = null;
        target.agriculturalPurchaseLayout = null;
        target.agriculturalPurchaseItemName = null;
        target.agriculturalPurchaseItemType = null;
        target.agriculturalPurchaseItemNum = null;
        target.agriculturalPurchaseItemPayType = null;
        target.applicableCropsValues = null;
        target.agriculturalPurchaseItemStartTime = null;
        target.agriculturalPurchaseItemEndTime = null;
        target.agriculturalPurchaseItemAddress = null;
        target.productBiddersLayout = null;
        target.myAuctionLvItemPic = null;
        target.myAuctionLvItemType = null;
        target.myAuctionLvItemStartingPrice = null;
        target.myAuctionLvItemQuality = null;
        target.myAuctionLvItemAddress = null;

        // Listeners are removed through the saved views rather than the activity fields, which are
        // already null here and do not exist for two of the views. Each saved reference is dropped
        // afterwards.
        view7f0801de.setOnClickListener(null);
        view7f0801de = null;
        view7f0801e0.setOnClickListener(null);
        view7f0801e0 = null;
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f080d33.setOnClickListener(null);
        view7f080d33 = null;
        view7f0803c2.setOnClickListener(null);
        view7f0803c2 = null;
        view7f080d13.setOnClickListener(null);
        view7f080d13 = null;
        view7f0801df.setOnClickListener(null);
        view7f0801df = null;
        view7f080ff9.setOnClickListener(null);
        view7f080ff9 = null;
    }
}
