/*
 * Finds the layout, title and list views of a SearchStationAreaActivity by id and stores them in
 * its fields, then clears those fields again on unbind. Each lookup is required, so a missing id
 * or a view of the wrong type fails while binding, and the error names the field.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SearchStationAreaActivity_ViewBinding implements Unbinder {
    private SearchStationAreaActivity target;

    public SearchStationAreaActivity_ViewBinding(SearchStationAreaActivity target) {
        // With no root given, the whole window's decor view is searched, so the ids can sit
        // anywhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public SearchStationAreaActivity_ViewBinding(SearchStationAreaActivity target, View source) {
        this.target = target;

        target.select_address_layout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'select_address_layout'", LinearLayout.class);
        target.select_address_title = Utils.findRequiredViewAsType(source, R.id.select_address_title, "field 'select_address_title'", TextView.class);
        target.select_address_lv = Utils.findRequiredViewAsType(source, R.id.select_address_lv, "field 'select_address_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        SearchStationAreaActivity target = this.target;
        // Unbinding works only once: target is nulled first, so a second call throws here before
        // touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_address_layout = null;
        target.select_address_title = null;
        target.select_address_lv = null;
    }
}
