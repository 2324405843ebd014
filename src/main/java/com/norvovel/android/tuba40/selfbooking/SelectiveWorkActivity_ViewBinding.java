/*
 * Binds SelectiveWorkActivity's views by id into its fields and forwards clicks on the category,
 * service item, place and 完成 views to its onClick through debouncing listeners. The constructor
 * finds each view under a root view and keeps the clickable ones here, so unbind can detach their
 * listeners and then clear the activity's fields. Unbind may run only once.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.easyrecyclerview.EasyRecyclerView;
import com.norvovel.android.tuba40.R;

/**
 * 选择工作
 **/


public class SelectiveWorkActivity_ViewBinding implements Unbinder {

    private SelectiveWorkActivity target;
    private View fwxmView;
    private View rgfwView;
    private View gzddView;
    private View tvRightView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public SelectiveWorkActivity_ViewBinding(SelectiveWorkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required view lookup fails with the quoted description if its id is missing or the view
     * has the wrong type.
     */
    public SelectiveWorkActivity_ViewBinding(SelectiveWorkActivity target, View source) {
        this.target = target;

        target.select_ed_work = Utils.findRequiredViewAsType(source, R.id.select_ed_work, "field 'select_ed_work'", EditText.class);
        View ll= Utils.findRequiredView(source, R.id.select_lr_fwxm, "field 'select_lr_fwxm' and method 'onClick'");
        target.select_lr_fwxm = Utils.castView(ll, R.id.select_lr_fwxm, "field 'select_lr_fwxm'", LinearLayout.class);
        // Kept so unbind can remove this listener.
        fwxmView = ll;
        // DebouncingOnClickListener ignores a rapid second click; doClick passes the view on so
        // onClick can switch on its id.
        ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.select_tv_fwxm = Utils.findRequiredViewAsType(source, R.id.select_tv_fwxm, "field 'select_tv_fwxm'", TextView.class);
        // ll is reused for each clickable row.
        ll = Utils.findRequiredView(source, R.id.select_lr_rgfw, "field 'select_lr_rgfw' and method 'onClick'");
        target.select_lr_rgfw = Utils.castView(ll, R.id.select_lr_rgfw, "field 'select_lr_rgfw'", LinearLayout.class);
        rgfwView = ll;
        ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.select_tv_rgfw = Utils.findRequiredViewAsType(source, R.id.select_tv_rgfw, "field 'select_tv_rgfw'", TextView.class);
        ll = Utils.findRequiredView(source, R.id.select_lr_gzdd, "field 'select_lr_gzdd' and method 'onClick'");
        target.select_lr_gzdd = Utils.castView(ll, R.id.select_lr_gzdd, "field 'select_lr_gzdd'", LinearLayout.class);
        gzddView = ll;
        ll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.select_tv_gzdd = Utils.findRequiredViewAsType(source, R.id.select_tv_gzdd, "field 'select_tv_gzdd'", TextView.class);
        target.mEasyRecyclerView = Utils.findRequiredViewAsType(source, R.id.view_easyrecycler, "field 'mEasyRecyclerView'", EasyRecyclerView.class);

        // 完成 has no field in the activity, so only its view is kept here for unbind.
        tvRightView = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectiveWorkActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so they no longer point at views after unbinding.
        target.select_ed_work = null;
        target.select_lr_fwxm = null;
        target.select_tv_fwxm = null;
        target.select_lr_rgfw = null;
        target.select_tv_rgfw = null;
        target.select_lr_gzdd = null;
        target.select_tv_gzdd = null;
        target.mEasyRecyclerView = null;

        // Removing the listeners drops their references to the activity.
        fwxmView.setOnClickListener(null);
        fwxmView = null;
        rgfwView.setOnClickListener(null);
        rgfwView = null;
        gzddView.setOnClickListener(null);
        gzddView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;


    }
}
