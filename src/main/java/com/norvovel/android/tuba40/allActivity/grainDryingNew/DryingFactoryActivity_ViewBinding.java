/*
 * Connects DryingFactoryActivity to its layout through ButterKnife: the constructor looks up four
 * views under a root view, stores them in the activity's fields, and routes clicks on the location
 * and switch labels to the activity's single onClick handler. The two clickable views are also
 * kept here so unbind can detach their listeners. unbind may be called only once, and after it the
 * activity's view fields are null.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class DryingFactoryActivity_ViewBinding implements Unbinder {
  private DryingFactoryActivity target;

  private View tvLocationView;

  private View tvSwitchView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity window.
   */
  public DryingFactoryActivity_ViewBinding(DryingFactoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DryingFactoryActivity_ViewBinding(final DryingFactoryActivity target, View source) {
    this.target = target;

    target.tv_select_factory = Utils.findRequiredViewAsType(source, R.id.tv_select_factory, "field 'tv_select_factory'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and the text given here is the description used
    // in that error.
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
    target.act_select_factory_rv = Utils.findRequiredViewAsType(source, R.id.act_select_factory_rv, "field 'act_select_factory_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DryingFactoryActivity target = this.target;
    // A second unbind call fails here instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_factory = null;
    target.tv_location = null;
    target.tv_switch = null;
    target.act_select_factory_rv = null;

    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;
  }
}
