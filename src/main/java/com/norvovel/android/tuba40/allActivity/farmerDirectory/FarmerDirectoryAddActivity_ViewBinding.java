/*
 * Wires a FarmerDirectoryAddActivity to its layout: the constructor looks up each required view by
 * id, stores the typed views in the activity's fields, and attaches click listeners that forward
 * to target.onClick for the address text, the add-item image and the submit button. The three
 * clicked views are also kept here so unbind can detach their listeners later. unbind clears the
 * activity fields and the listeners, and it may run only once, since a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class FarmerDirectoryAddActivity_ViewBinding implements Unbinder {
    private FarmerDirectoryAddActivity target;

    private View view7f080138;
    private View view7f080137;
    private View view7f0802cf;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set; otherwise the required lookups below fail.
     */
    public FarmerDirectoryAddActivity_ViewBinding(FarmerDirectoryAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FarmerDirectoryAddActivity_ViewBinding(final FarmerDirectoryAddActivity target, View source) {
        this.target = target;

        View view;
        target.mNamePhoneLayout = Utils.findRequiredViewAsType(source, R.id.name_phone_layout, "field 'mNamePhoneLayout'", LinearLayout.class);
        target.name_ed = Utils.findRequiredViewAsType(source, R.id.act_farmer_diretory_add_name_ed, "field 'name_ed'", EditText.class);
        target.phone_ed = Utils.findRequiredViewAsType(source, R.id.act_farmer_diretory_add_phone_ed, "field 'phone_ed'", EditText.class);
        target.itme_lv = Utils.findRequiredViewAsType(source, R.id.act_farmer_diretory_add_itme_lv, "field 'itme_lv'", ListViewForScrollView.class);
        // address_tv is both a field and a click target, so it is found once as a plain View, then
        // cast for the field, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.act_farmer_diretory_add_address_tv, "field 'address_tv' and method 'onClick'");
        target.address_tv = Utils.castView(view, R.id.act_farmer_diretory_add_address_tv, "field 'address_tv'", TextView.class);
        view7f080138 = view;
        // The debouncing listener drops a tap that arrives while an earlier one is still pending,
        // so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.note_ed = Utils.findRequiredViewAsType(source, R.id.act_farmer_diretory_add_note_ed, "field 'note_ed'", EditText.class);
        target.cropsGv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_add_view_gv, "field 'cropsGv'", ScrollGridView.class);
        // This image and the submit button below have no field, so they are found only to attach
        // the click handler and to keep a reference for unbind.
        view = Utils.findRequiredView(source, R.id.act_farmer_diretory_add_add_item_img, "method 'onClick'");
        view7f080137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_release_service_submit, "method 'onClick'");
        view7f0802cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FarmerDirectoryAddActivity target = this.target;
        // target is cleared right after this check, so a second unbind call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNamePhoneLayout = null;
        target.name_ed = null;
        target.phone_ed = null;
        target.itme_lv = null;
        target.address_tv = null;
        target.note_ed = null;
        target.cropsGv = null;

        // Removing the listeners means these views no longer reach the activity through the
        // anonymous listeners that hold target.
        view7f080138.setOnClickListener(null);
        view7f080138 = null;
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f0802cf.setOnClickListener(null);
        view7f0802cf = null;
    }
}
