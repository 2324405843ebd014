/*
 * Connects a MachineForecastFragment to the views of its inflated layout. The constructor looks up
 * each view by id in the source view, stores it in the matching fragment field, and attaches click
 * listeners that all forward to the fragment's single onClick method. This object keeps a
 * reference to every clickable view so that unbind can detach their listeners. The constructor
 * must run after the layout exists, and unbind must run once afterwards, when the views are
 * released; a second call to unbind throws.
 */
package com.norvovel.android.tuba40.allFragment.machineForecast;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.CheckableLinearLayout;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class MachineForecastFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private MachineForecastFragment target;
    /**
     * Each ...ClickView field holds a view whose listener was set in the constructor, so unbind
     * can remove exactly those listeners.
     */
    private View todayLinerClickView;
    private View tomorrowLinerClickView;
    private View selectTypeTvClickView;
    private View sreenDownImgClickView;
    private View viewMaskBgClickView;
    private View fixedSreenUpImgClickView;
    private View reportTvClickView;
    private View flMessageClickView;
    private View forecastManageTvClickView;
    private View forecastPurchaseTvClickView;

    /**
     * If a required id is missing from source, or a view has the wrong type, binding stops with an
     * exception whose message includes the quoted field or method text passed to the lookup.
     */
    public MachineForecastFragment_ViewBinding(final MachineForecastFragment target, View source) {
        this.target = target;
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_tv_location, "field 'tv_location'", TextView.class);
        // today_liner needs both a field and a listener, so the raw view is found first and then
        // cast, and the same view object is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.frg_machine_forecast_today_liner, "field 'today_liner' and method 'onClick'");
        target.today_liner = Utils.castView(view, R.id.frg_machine_forecast_today_liner, "field 'today_liner'", CheckableLinearLayout.class);
        this.todayLinerClickView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
        // re-enable posted after an earlier click from any such listener, so a quick double tap
        // calls onClick once. onClick receives the tapped view and can tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get no listener, so each is looked up and cast in one step.
        target.today_car_number_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_today_car_number_cb, "field 'today_car_number_cb'", CheckBox.class);
        // view is reused for each click-bound lookup; its value matters only until it is copied
        // into the matching ...ClickView field.
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_tomorrow_liner, "field 'tomorrow_liner' and method 'onClick'");
        target.tomorrow_liner = Utils.castView(view, R.id.frg_machine_forecast_tomorrow_liner, "field 'tomorrow_liner'", CheckableLinearLayout.class);
        this.tomorrowLinerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tomorrow_car_number_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_tomorrow_car_number_cb, "field 'tomorrow_car_number_cb'", CheckBox.class);
        target.mHomeAnnouncementMv = Utils.findRequiredViewAsType(source, R.id.mv_home_announcement, "field 'mHomeAnnouncementMv'", XMarqueeView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        target.nullPromptv = Utils.findRequiredViewAsType(source, R.id.null_prompt_tv, "field 'nullPromptv'", TextView.class);
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        target.mMachineForecastTypeRv = Utils.findRequiredViewAsType(source, R.id.frg_machine_forecast_type_rv, "field 'mMachineForecastTypeRv'", RecyclerView.class);
        target.fixed_sreen_ly = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_fixed_sreen_ly, "field 'fixed_sreen_ly'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_select_type_tv, "field 'select_type_tv' and method 'onClick'");
        target.select_type_tv = Utils.castView(view, R.id.frg_machine_forecast_select_type_tv, "field 'select_type_tv'", TextView.class);
        this.selectTypeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machinde_forecast_fixed_sreen_down_img, "field 'sreen_down_img' and method 'onClick'");
        target.sreen_down_img = Utils.castView(view, R.id.frg_machinde_forecast_fixed_sreen_down_img, "field 'sreen_down_img'", ImageView.class);
        this.sreenDownImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // viewMaskBg is stored as a plain View, so no cast is needed, but it still gets a click
        // listener.
        view = Utils.findRequiredView(source, R.id.frg_machine_forecast_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = view;
        this.viewMaskBgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sreen_type_ly = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_sreen_type_ly, "field 'sreen_type_ly'", LinearLayout.class);
        target.sreen_rv = Utils.findRequiredViewAsType(source, R.id.frg_machinde_forecast_sreen_rv, "field 'sreen_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.frg_machinde_forecast_fixed_sreen_up_img, "field 'fixed_sreen_up_img' and method 'onClick'");
        target.fixed_sreen_up_img = Utils.castView(view, R.id.frg_machinde_forecast_fixed_sreen_up_img, "field 'fixed_sreen_up_img'", ImageView.class);
        this.fixedSreenUpImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // report_tv, fl_message and the two forecast text views are bound only for clicks; the
        // fragment has no field for them, so unbind clears only their listeners.
        view = Utils.findRequiredView(source, R.id.report_tv, "method 'onClick'");
        this.reportTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
        this.flMessageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_forecast_manage_tv, "method 'onClick'");
        this.forecastManageTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_forecast_purchase_tv, "method 'onClick'");
        this.forecastPurchaseTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reverses the constructor: sets each assigned fragment field to null, then removes each
     * stored listener and drops the view reference.
     */
    @Override
    public void unbind() {
        MachineForecastFragment target = this.target;
        // target is null only after an earlier unbind, so a second call to unbind throws instead
        // of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The local copy keeps the fragment reachable while the fields are cleared below.
            this.target = null;
            target.tv_location = null;
            target.today_liner = null;
            target.today_car_number_cb = null;
            target.tomorrow_liner = null;
            target.tomorrow_car_number_cb = null;
            target.mHomeAnnouncementMv = null;
            target.nullLayout = null;
            target.nullPromptv = null;
            target.act_main_menu_badge = null;
            target.mMachineForecastTypeRv = null;
            target.fixed_sreen_ly = null;
            target.select_type_tv = null;
            target.sreen_down_img = null;
            target.viewMaskBg = null;
            target.sreen_type_ly = null;
            target.sreen_rv = null;
            target.fixed_sreen_up_img = null;
            // setOnClickListener(null) detaches the listener that captured target, so the views no
            // longer refer to the fragment through it.
            this.todayLinerClickView.setOnClickListener(null);
            this.todayLinerClickView = null;
            this.tomorrowLinerClickView.setOnClickListener(null);
            this.tomorrowLinerClickView = null;
            this.selectTypeTvClickView.setOnClickListener(null);
            this.selectTypeTvClickView = null;
            this.sreenDownImgClickView.setOnClickListener(null);
            this.sreenDownImgClickView = null;
            this.viewMaskBgClickView.setOnClickListener(null);
            this.viewMaskBgClickView = null;
            this.fixedSreenUpImgClickView.setOnClickListener(null);
            this.fixedSreenUpImgClickView = null;
            this.reportTvClickView.setOnClickListener(null);
            this.reportTvClickView = null;
            this.flMessageClickView.setOnClickListener(null);
            this.flMessageClickView = null;
            this.forecastManageTvClickView.setOnClickListener(null);
            this.forecastManageTvClickView = null;
            this.forecastPurchaseTvClickView.setOnClickListener(null);
            this.forecastPurchaseTvClickView = null;
        }
    }
}
