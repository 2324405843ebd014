/*
 * Finds the tv_right view in the activity's window and routes its clicks to the activity's onClick
 * through a debouncing listener, then removes that listener on unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ComplaintChildActivity_ViewBinding implements Unbinder {
    private ComplaintChildActivity target;
    private View view2131234809;

    public ComplaintChildActivity_ViewBinding(ComplaintChildActivity target) {
        // Uses the window's decor view as the root for the view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintChildActivity_ViewBinding(final ComplaintChildActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view2131234809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131234809.setOnClickListener(null);
        view2131234809 = null;
    }
}
