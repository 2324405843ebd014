/*
 * Binds MyAboutActivity's six view fields and routes clicks from four views to its onClick through
 * ButterKnife's DebouncingOnClickListener. The two ll_mobile rows are looked up only for their
 * listeners and get no activity field, while the lv_mobile text view is bound without a listener.
 * Every clickable view is kept in a field of its own so unbind can detach its listener. unbind
 * nulls the activity fields first, then the listeners, and throws IllegalStateException if called
 * a second time.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyAboutActivity_ViewBinding implements Unbinder {
    private MyAboutActivity target;

    /**
     * Views that hold click listeners; unbind uses these references to detach the listeners,
     * because the activity's own fields are already null by then.
     */
    private View weixinView;
    private View weixin2View;
    private View mobileView;
    private View mobile2View;

    public MyAboutActivity_ViewBinding(MyAboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyAboutActivity_ViewBinding(final MyAboutActivity target, View source) {
        this.target = target;

        target.act_about_tv_version = Utils.findRequiredViewAsType(source, R.id.act_about_tv_version, "field 'act_about_tv_version'", TextView.class);
        target.act_my_about_lv_mobile = Utils.findRequiredViewAsType(source, R.id.act_my_about_lv_mobile, "field 'act_my_about_lv_mobile'", TextView.class);
        // findRequiredView followed by castView binds the field and hooks onClick on the same
        // view. The description string names both, so a failed lookup or cast reports which field
        // and method were involved.
        View view = Utils.findRequiredView(source, R.id.act_my_about_lv_weixin, "field 'act_my_about_lv_weixin' and method 'onClick'");
        target.act_my_about_lv_weixin = Utils.castView(view, R.id.act_my_about_lv_weixin, "field 'act_my_about_lv_weixin'", TextView.class);
        weixinView = view;
        // DebouncingOnClickListener drops rapid repeat clicks and then forwards the clicked view
        // to target.onClick, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_my_about_lv_weixin_2, "field 'act_my_about_lv_weixin_2' and method 'onClick'");
        target.act_my_about_lv_weixin_2 = Utils.castView(view, R.id.act_my_about_lv_weixin_2, "field 'act_my_about_lv_weixin_2'", TextView.class);
        weixin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // This row is only a click source; its view is kept in mobileView and no field of the
        // activity is assigned.
        view = Utils.findRequiredView(source, R.id.act_my_about_ll_mobile, "method 'onClick'");
        mobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_my_about_ll_mobile_2, "method 'onClick'");
        mobile2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAboutActivity target = this.target;
        // A cleared target marks the bindings as already released, so calling unbind twice throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_about_tv_version = null;
        target.act_my_about_lv_mobile = null;
        target.act_my_about_lv_weixin = null;
        target.act_my_about_lv_weixin_2 = null;
        target.tv_intro = null;
        target.ivLogo = null;

        // Detaching each listener releases the anonymous listener's hold on the activity as well
        // as the view reference.
        weixinView.setOnClickListener(null);
        weixinView = null;
        weixin2View.setOnClickListener(null);
        weixin2View = null;
        mobileView.setOnClickListener(null);
        mobileView = null;
        mobile2View.setOnClickListener(null);
        mobile2View = null;
    }
}
