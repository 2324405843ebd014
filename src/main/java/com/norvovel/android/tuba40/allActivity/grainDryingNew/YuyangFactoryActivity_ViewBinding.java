/*
 * Connects YuyangFactoryActivity to its layout. Each field is found by id in the source view and
 * cast to its type, and a required view that is absent fails the lookup. tv_location and tv_switch
 * get debounced listeners that forward to the activity's onClick. The two view references kept
 * here let unbind detach those listeners later.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class YuyangFactoryActivity_ViewBinding implements Unbinder {
  private YuyangFactoryActivity target;

  private View tvLocationView;

  private View tvSwitchView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public YuyangFactoryActivity_ViewBinding(YuyangFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuyangFactoryActivity_ViewBinding(final YuyangFactoryActivity target, View source) {
    this.target = target;

    target.tv_select_factory = Utils.findRequiredViewAsType(source, R.id.tv_select_factory, "field 'tv_select_factory'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_select_factory_lv = Utils.findRequiredViewAsType(source, R.id.act_select_factory_lv, "field 'act_select_factory_lv'", ListView.class);
  }

  @Override
  public void unbind() {
    YuyangFactoryActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_factory = null;
    target.tv_location = null;
    target.tv_switch = null;
    target.act_select_factory_lv = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
