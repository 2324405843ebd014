/*
 * Connects the views of the contract-details screen to fields of a CheckContractActivity and sends
 * clicks on four of them to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by id under a root view and assigns it to the target. It also keeps its own
 * references to the four clickable views. unbind later clears the target's view fields and
 * detaches those four listeners. The lookups need the activity's layout to be in place already,
 * and each binding can be unbound only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.norvovel.android.tuba40.R;

/**
 * 查看合约详情
 */

public class CheckContractActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Setting it back to null is also how a second unbind
     * is detected.
     */
    private CheckContractActivity target;
    /**
     * These four fields keep the clickable views so unbind can remove their listeners. Two of them
     * (the buyer and seller sign buttons) are not stored on the target at all, so these fields are
     * the only references this class has to them.
     */
    private View view7f0800dd;
    private View view7f0800ed;
    private View view7f0800e0;
    private View view7f0800f0;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole window.
     * This only works after the activity's content view has been set.
     */
    public CheckContractActivity_ViewBinding(CheckContractActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public CheckContractActivity_ViewBinding(final CheckContractActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names both the
        // field and the click method, so the error message says which binding failed.
        view = Utils.findRequiredView(source, R.id.act_check_contract_buyer_ll, "field 'act_check_contract_buyer_ll' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout and throws on a mismatch
        // instead of failing later with a ClassCastException.
        target.act_check_contract_buyer_ll = Utils.castView(view, R.id.act_check_contract_buyer_ll, "field 'act_check_contract_buyer_ll'", LinearLayout.class);
        // The view is stored here so that unbind can clear its listener.
        view7f0800dd = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this one handler, so the activity has to tell
                // them apart by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. It is used for
        // every view that only needs a field and no click handler.
        target.act_check_contract_buyer_head = Utils.findRequiredViewAsType(source, R.id.act_check_contract_buyer_head, "field 'act_check_contract_buyer_head'", ImageView.class);
        target.act_check_contract_buyer_name = Utils.findRequiredViewAsType(source, R.id.act_check_contract_buyer_name, "field 'act_check_contract_buyer_name'", TextView.class);
        target.act_check_contract_category = Utils.findRequiredViewAsType(source, R.id.act_check_contract_category, "field 'act_check_contract_category'", TextView.class);
        target.act_check_contract_product_name = Utils.findRequiredViewAsType(source, R.id.act_check_contract_product_name, "field 'act_check_contract_product_name'", TextView.class);
        target.act_check_contract_pay_mode = Utils.findRequiredViewAsType(source, R.id.act_check_contract_pay_mode, "field 'act_check_contract_pay_mode'", TextView.class);
        target.act_check_contract_div_mode = Utils.findRequiredViewAsType(source, R.id.act_check_contract_div_mode, "field 'act_check_contract_div_mode'", TextView.class);
        target.act_check_contract_deadline = Utils.findRequiredViewAsType(source, R.id.act_check_contract_deadline, "field 'act_check_contract_deadline'", TextView.class);
        target.act_check_contract_delivery_time = Utils.findRequiredViewAsType(source, R.id.act_check_contract_delivery_time, "field 'act_check_contract_delivery_time'", TextView.class);
        target.act_check_contract_address = Utils.findRequiredViewAsType(source, R.id.act_check_contract_address, "field 'act_check_contract_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_check_contract_seller_ll, "field 'act_check_contract_seller_ll' and method 'onViewClicked'");
        target.act_check_contract_seller_ll = Utils.castView(view, R.id.act_check_contract_seller_ll, "field 'act_check_contract_seller_ll'", LinearLayout.class);
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.act_check_contract_seller_head = Utils.findRequiredViewAsType(source, R.id.act_check_contract_seller_head, "field 'act_check_contract_seller_head'", ImageView.class);
        target.act_check_contract_seller_name = Utils.findRequiredViewAsType(source, R.id.act_check_contract_seller_name, "field 'act_check_contract_seller_name'", TextView.class);
        target.act_check_contract_lv = Utils.findRequiredViewAsType(source, R.id.act_check_contract_lv, "field 'act_check_contract_lv'", ScrollListView.class);
        target.act_check_contract_number = Utils.findRequiredViewAsType(source, R.id.act_check_contract_number, "field 'act_check_contract_number'", TextView.class);
        target.act_check_contract_unit = Utils.findRequiredViewAsType(source, R.id.act_check_contract_unit, "field 'act_check_contract_unit'", TextView.class);
        target.act_check_contract_total = Utils.findRequiredViewAsType(source, R.id.act_check_contract_total, "field 'act_check_contract_total'", TextView.class);
        target.act_check_contract_terms_ll = Utils.findRequiredViewAsType(source, R.id.act_check_contract_terms_ll, "field 'act_check_contract_terms_ll'", LinearLayout.class);
        target.act_check_contract_terms = Utils.findRequiredViewAsType(source, R.id.act_check_contract_terms, "field 'act_check_contract_terms'", TextView.class);
        target.act_check_contract_margin_ll = Utils.findRequiredViewAsType(source, R.id.act_check_contract_margin_ll, "field 'act_check_contract_margin_ll'", LinearLayout.class);
        target.act_check_contract_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_check_contract_buyer_money, "field 'act_check_contract_buyer_money'", TextView.class);
        target.act_check_contract_buyer_status = Utils.findRequiredViewAsType(source, R.id.act_check_contract_buyer_status, "field 'act_check_contract_buyer_status'", TextView.class);
        target.act_check_contract_seller_money = Utils.findRequiredViewAsType(source, R.id.act_check_contract_seller_money, "field 'act_check_contract_seller_money'", TextView.class);
        target.act_check_contract_seller_status = Utils.findRequiredViewAsType(source, R.id.act_check_contract_seller_status, "field 'act_check_contract_seller_status'", TextView.class);
        target.act_check_contract_buyer_sign_status = Utils.findRequiredViewAsType(source, R.id.act_check_contract_buyer_sign_status, "field 'act_check_contract_buyer_sign_status'", TextView.class);
        target.act_check_contract_seller_sign_status = Utils.findRequiredViewAsType(source, R.id.act_check_contract_seller_sign_status, "field 'act_check_contract_seller_sign_status'", TextView.class);
        // The buyer sign view is bound for clicks only and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.act_check_contract_buyer_sign, "method 'onViewClicked'");
        view7f0800e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The seller sign view is handled the same way: click-only, reachable here only through
        // view7f0800f0.
        view = Utils.findRequiredView(source, R.id.act_check_contract_seller_sign, "method 'onViewClicked'");
        view7f0800f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckContractActivity target = this.target;
        // A second unbind fails fast, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are touched, so the state check above catches any
        // repeat call.
        this.target = null;

        // Nulling every field releases the activity's references to the view hierarchy once the
        // bindings are no longer valid.
        target.act_check_contract_buyer_ll = null;
        target.act_check_contract_buyer_head = null;
        target.act_check_contract_buyer_name = null;
        target.act_check_contract_category = null;
        target.act_check_contract_product_name = null;
        target.act_check_contract_pay_mode = null;
        target.act_check_contract_div_mode = null;
        target.act_check_contract_deadline = null;
        target.act_check_contract_delivery_time = null;
        target.act_check_contract_address = null;
        target.act_check_contract_seller_ll = null;
        target.act_check_contract_seller_head = null;
        target.act_check_contract_seller_name = null;
        target.act_check_contract_lv = null;
        target.act_check_contract_number = null;
        target.act_check_contract_unit = null;
        target.act_check_contract_total = null;
        target.act_check_contract_terms_ll = null;
        target.act_check_contract_terms = null;
        target.act_check_contract_margin_ll = null;
        target.act_check_contract_buyer_money = null;
        target.act_check_contract_buyer_status = null;
        target.act_check_contract_seller_money = null;
        target.act_check_contract_seller_status = null;
        target.act_check_contract_buyer_sign_status = null;
        target.act_check_contract_seller_sign_status = null;

        // Each listener captures target, so removing them stops the views from keeping the
        // activity reachable. Each view field is then dropped as well.
        view7f0800dd.setOnClickListener(null);
        view7f0800dd = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f0800e0.setOnClickListener(null);
        view7f0800e0 = null;
        view7f0800f0.setOnClickListener(null);
        view7f0800f0 = null;
    }
}
