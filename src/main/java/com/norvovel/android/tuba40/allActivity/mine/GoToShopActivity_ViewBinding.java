/*
 * Binds the views of a GoToShopActivity layout to the activity's fields and sends their click and
 * long-click events back to it. The constructor looks up each view under the source root and casts
 * the ones that back a field to TextView or RecyclerView. It keeps every view that gets a listener
 * in a private field, then attaches a debounced click listener that forwards to target.onClick or
 * a long-click listener that forwards to target.OnLongClick. unbind undoes all of this: it clears
 * the target's fields, detaches every listener and drops the stored views, and a second call
 * throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class GoToShopActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null is how a repeated
     * unbind is detected.
     */
    private GoToShopActivity target;

    /**
     * Views that carry click listeners, kept so unbind can remove each listener from the same view
     * object it was set on.
     */
    private View view2131231664;
    private View view2131232145;
    private View view2131232149;
    private View view2131232616;
    private View view2131232617;
    private View view2131232618;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required-view lookups below fail.
     */
    public GoToShopActivity_ViewBinding(GoToShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoToShopActivity_ViewBinding(final GoToShopActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_goto_shop_holder_new, "field 'tv_goto_shop_holder_new' and method 'onClick'");
        target.tv_goto_shop_holder_new = Utils.castView(view, R.id.tv_goto_shop_holder_new, "field 'tv_goto_shop_holder_new'", TextView.class);
        view2131231664 = view;
        // The debouncing listener ignores further clicks until it re-enables itself, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six click views share one handler, so the activity has to tell them apart by
                // the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_shop_holder, "field 'tvHolder' and method 'onClick'");
        target.tvHolder = Utils.castView(view, R.id.tv_goto_shop_holder, "field 'tvHolder'", TextView.class);
        view2131232145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_shop_holsters, "field 'tvHolsters' and method 'onClick'");
        target.tvHolsters = Utils.castView(view, R.id.tv_goto_shop_holsters, "field 'tvHolsters'", TextView.class);
        view2131232149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_all_goods, "field 'tvShowAllGoods' and method 'onClick'");
        target.tvShowAllGoods = Utils.castView(view, R.id.tv_show_all_goods, "field 'tvShowAllGoods'", TextView.class);
        view2131232617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_holder_goods, "field 'tvShowHolderGoods' and method 'onClick'");
        target.tvShowHolderGoods = Utils.castView(view, R.id.tv_show_holder_goods, "field 'tvShowHolderGoods'", TextView.class);
        view2131232618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_show_phone_goods, "field 'tvShowPhoneGoods' and method 'onClick'");
        target.tvShowPhoneGoods = Utils.castView(view, R.id.tv_show_phone_goods, "field 'tvShowPhoneGoods'", TextView.class);
        view2131232616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The RecyclerView only backs a field and gets no listener, so unbind only nulls the
        // field.
        target.mGoodsRv = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mGoodsRv'", RecyclerView.class);
        // These three views have no field in the activity; they are stored here only so their
        // long-click listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.img_holder_new, "method 'OnLongClick'");
        view2131231165 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                // The activity's return value decides whether the long press is consumed; true
                // stops a normal click from following it.
                return target.OnLongClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_holder_code, "method 'OnLongClick'");
        view2131230998 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.OnLongClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_holsters_code, "method 'OnLongClick'");
        view2131231021 = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.OnLongClick(p0);
            }
        });
    }

    /**
     * These fields are declared after the constructor but still belong to the instance; they stay
     * null until the constructor assigns them.
     */
    private View view2131231165;
    private View view2131230998;
    private View view2131231021;

    @Override
    public void unbind() {
        GoToShopActivity target = this.target;
        // Rejects a second unbind, because the stored views below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected along with the activity.
        target.tv_goto_shop_holder_new = null;
        target.tvHolder = null;
        target.tvHolsters = null;
        target.tvShowAllGoods = null;
        target.tvShowHolderGoods = null;
        target.tvShowPhoneGoods = null;
        target.mGoodsRv = null;

        // Each listener is removed from the exact view it was set on, and then the stored
        // reference is dropped.
        view2131231664.setOnClickListener(null);
        view2131231664 = null;
        view2131232145.setOnClickListener(null);
        view2131232145 = null;
        view2131232149.setOnClickListener(null);
        view2131232149 = null;
        view2131232617.setOnClickListener(null);
        view2131232617 = null;
        view2131232618.setOnClickListener(null);
        view2131232618 = null;
        view2131232616.setOnClickListener(null);
        view2131232616 = null;
        view2131231165.setOnLongClickListener(null);
        view2131231165 = null;
        view2131230998.setOnLongClickListener(null);
        view2131230998 = null;
        view2131231021.setOnLongClickListener(null);
        view2131231021 = null;
    }
}
