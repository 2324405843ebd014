/*
 * Looks up the layout, title and list views of SelectManageAreaActivity by id and stores them in
 * its fields, using the window's decor view as the root when no view is given. Every lookup is
 * required, so a missing id or a wrong view type fails during construction with the field's name.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectManageAreaActivity_ViewBinding implements Unbinder {
    private SelectManageAreaActivity target;

    public SelectManageAreaActivity_ViewBinding(SelectManageAreaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectManageAreaActivity_ViewBinding(SelectManageAreaActivity target, View source) {
        this.target = target;

        target.select_address_layout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'select_address_layout'", LinearLayout.class);
        target.select_address_title = Utils.findRequiredViewAsType(source, R.id.select_address_title, "field 'select_address_title'", TextView.class);
        target.select_address_lv = Utils.findRequiredViewAsType(source, R.id.select_address_lv, "field 'select_address_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectManageAreaActivity target = this.target;
        // Bindings clear once: target is set to null before the fields are reset, so a repeat call
        // throws instead of touching them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_address_layout = null;
        target.select_address_title = null;
        target.select_address_lv = null;
    }
}
