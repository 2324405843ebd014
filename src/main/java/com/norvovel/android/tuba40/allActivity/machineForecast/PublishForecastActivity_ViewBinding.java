/*
 * Binds PublishForecastActivity's fields to views in its layout and routes clicks on five views to
 * the activity's onClick(View). The constructor looks up each view by id and casts it to the
 * field's declared type. For clickable views it keeps the view in a private field and installs a
 * debouncing listener. unbind() reverses this by clearing every bound field and removing the
 * listeners, after which a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

public class PublishForecastActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PublishForecastActivity target;

    /**
     * Views that were given click listeners, kept only so unbind can detach those listeners.
     */
    private View view7f08021d;
    private View view7f08021c;
    private View view7f080223;
    private View view7f080215;
    private View view7f0802cf;

    public PublishForecastActivity_ViewBinding(PublishForecastActivity target) {
        // With no explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PublishForecastActivity_ViewBinding(final PublishForecastActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting the description string, if the id is absent. A layout
        // missing any of these views therefore fails when the binding is created, not later.
        view = Utils.findRequiredView(source, R.id.act_publish_forecast_machine_tv, "field 'machine_tv' and method 'onClick'");
        // castView checks the found view against TextView before assigning, so a changed widget
        // type also fails here.
        target.machine_tv = Utils.castView(view, R.id.act_publish_forecast_machine_tv, "field 'machine_tv'", TextView.class);
        view7f08021d = view;
        // The anonymous listener captures target, so the view keeps the activity reachable until
        // unbind removes it. DebouncingOnClickListener ignores clicks that follow too closely
        // after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_publish_forecast_crop_tv, "field 'crop_tv' and method 'onClick'");
        target.crop_tv = Utils.castView(view, R.id.act_publish_forecast_crop_tv, "field 'crop_tv'", TextView.class);
        view7f08021c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views the activity only reads or changes, and never clicks, are looked up and cast in
        // one step and need no stored reference here.
        target.price_rg = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_price_rg, "field 'price_rg'", RadioGroup.class);
        target.provide_rb = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_price_provide_rb, "field 'provide_rb'", RadioButton.class);
        target.face_rb = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_price_face_rb, "field 'face_rb'", RadioButton.class);
        target.avg_liner = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_liner, "field 'avg_liner'", LinearLayout.class);
        target.avg_one_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_one_tv, "field 'avg_one_tv'", TextView.class);
        target.avg_one_price_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_one_price_ed, "field 'avg_one_price_ed'", EditText.class);
        target.act_release_service_record_layout = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_layout, "field 'act_release_service_record_layout'", LinearLayout.class);
        target.act_release_service_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'act_release_service_record_play'", PlayTextView.class);
        target.avg_two_three_liner = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_two_three_liner, "field 'avg_two_three_liner'", LinearLayout.class);
        target.avg_two_price_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_two_price_ed, "field 'avg_two_price_ed'", EditText.class);
        target.avg_three_price_ed = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_avg_three_price_ed, "field 'avg_three_price_ed'", EditText.class);
        target.tomorrow_cb = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_tomorrow_cb, "field 'tomorrow_cb'", CheckBox.class);
        target.tomorrow_after_cb = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_tomorrow_after_cb, "field 'tomorrow_after_cb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.act_publish_forecast_address_tv, "field 'address_tv' and method 'onClick'");
        target.address_tv = Utils.castView(view, R.id.act_publish_forecast_address_tv, "field 'address_tv'", TextView.class);
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_money_tv, "field 'money_tv'", TextView.class);
        target.note_tv = Utils.findRequiredViewAsType(source, R.id.act_publish_forecast_note_tv, "field 'note_tv'", TextView.class);
        // The record image and submit button have no activity field. Only their listener is bound,
        // and the view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.act_publish_forecast_record_img, "method 'onClick'");
        view7f080223 = view;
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
        // Copying to a local lets the field be nulled at once while the local serves the rest of
        // the teardown.
        PublishForecastActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields stops it holding views after teardown. Any later use of
        // these fields in the activity sees null.
        target.machine_tv = null;
        target.crop_tv = null;
        target.price_rg = null;
        target.provide_rb = null;
        target.face_rb = null;
        target.avg_liner = null;
        target.avg_one_tv = null;
        target.avg_one_price_ed = null;
        target.act_release_service_record_layout = null;
        target.act_release_service_record_play = null;
        target.avg_two_three_liner = null;
        target.avg_two_price_ed = null;
        target.avg_three_price_ed = null;
        target.tomorrow_cb = null;
        target.tomorrow_after_cb = null;
        target.address_tv = null;
        target.money_tv = null;
        target.note_tv = null;

        // Each listener is removed before its field is cleared, because the listener is what links
        // the view back to the activity.
        view7f08021d.setOnClickListener(null);
        view7f08021d = null;
        view7f08021c.setOnClickListener(null);
        view7f08021c = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080223.setOnClickListener(null);
        view7f080223 = null;
        view7f0802cf.setOnClickListener(null);
        view7f0802cf = null;
    }
}
