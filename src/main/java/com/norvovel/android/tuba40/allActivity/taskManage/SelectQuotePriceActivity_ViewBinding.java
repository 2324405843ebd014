/*
 * Connects the activity's @BindView fields and its pay-button @OnClick to views found under a
 * source view, and undoes that in unbind. Each lookup is required, so a missing id or a wrong view
 * type fails during construction. The one-argument constructor uses the activity's window decor
 * view as the source. Clicks pass through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks, before they reach onClick.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectQuotePriceActivity_ViewBinding implements Unbinder {
    private SelectQuotePriceActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View payDepositView;

    public SelectQuotePriceActivity_ViewBinding(SelectQuotePriceActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SelectQuotePriceActivity_ViewBinding(final SelectQuotePriceActivity target, View source) {
        this.target = target;

        target.act_select_quote_price_component = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_component, "field 'act_select_quote_price_component'", TextView.class);
        target.act_select_quote_price_num = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_num, "field 'act_select_quote_price_num'", TextView.class);
        target.act_select_quote_price_unit = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_unit, "field 'act_select_quote_price_unit'", TextView.class);
        target.act_select_quote_price_total = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_total, "field 'act_select_quote_price_total'", TextView.class);
        target.act_select_quote_price_rv = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_rv, "field 'act_select_quote_price_rv'", RecyclerView.class);

        target.act_select_quote_price_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_buyer_money, "field 'act_select_quote_price_buyer_money'", TextView.class);
        target.act_select_quote_price_seller_money = Utils.findRequiredViewAsType(source, R.id.act_select_quote_price_seller_money, "field 'act_select_quote_price_seller_money'", TextView.class);

        // The description names onClick so that a failure from a missing button points at the
        // handler.
        payDepositView = Utils.findRequiredView(source, R.id.act_select_quote_price_pay_deposit, "method 'onClick'");
        payDepositView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectQuotePriceActivity target = this.target;
        // unbind may run only once; a second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_select_quote_price_component = null;
        target.act_select_quote_price_num = null;
        target.act_select_quote_price_unit = null;
        target.act_select_quote_price_total = null;
        target.act_select_quote_price_rv = null;

        target.act_select_quote_price_buyer_money = null;
        target.act_select_quote_price_seller_money = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        payDepositView.setOnClickListener(null);
        payDepositView = null;

    }
}
