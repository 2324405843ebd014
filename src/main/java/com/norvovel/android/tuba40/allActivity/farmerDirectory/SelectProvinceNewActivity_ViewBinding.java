/*
 * Binds the province-selection screen's views to fields on the activity and sends clicks from
 * three views to its onClick. Seven views are stored on the activity; of the three clickable ones,
 * only the location text is also stored there, while the select and tv_right views are kept only
 * in this class. Build it once the layout is in place. unbind clears the fields, removes the
 * listeners and may run only once, since a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectProvinceNewActivity_ViewBinding implements Unbinder {
  private SelectProvinceNewActivity target;

  private View locationView;

  private View selectView;

  private View tvRightView;

  public SelectProvinceNewActivity_ViewBinding(SelectProvinceNewActivity target) {
    // The decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectProvinceNewActivity_ViewBinding(final SelectProvinceNewActivity target, View source) {
    this.target = target;

    View view;
    // These five views are stored but not made clickable here; each lookup fails if its id is
    // absent or the view is not of the given type.
    target.act_select_address_text = Utils.findRequiredViewAsType(source, R.id.act_select_address_text, "field 'act_select_address_text'", TextView.class);
    target.act_select_address_layout = Utils.findRequiredViewAsType(source, R.id.act_select_address_layout, "field 'act_select_address_layout'", LinearLayout.class);
    target.act_select_address_title = Utils.findRequiredViewAsType(source, R.id.act_select_address_title, "field 'act_select_address_title'", TextView.class);
    target.act_select_address_lv = Utils.findRequiredViewAsType(source, R.id.act_select_address_lv, "field 'act_select_address_lv'", ListView.class);
    target.act_select_now_address_tv = Utils.findRequiredViewAsType(source, R.id.act_select_now_address_tv, "field 'act_select_now_address_tv'", TextView.class);
    // The location view gets both a field and a listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.act_select_address_location, "field 'act_select_address_location' and method 'onClick'");
    target.act_select_address_location = Utils.castView(view, R.id.act_select_address_location, "field 'act_select_address_location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.act_select_address_switch = Utils.findRequiredViewAsType(source, R.id.act_select_address_switch, "field 'act_select_address_switch'", TextView.class);
    // The select view has no field on the activity, so it is held here only for unbind.
    view = Utils.findRequiredView(source, R.id.act_select_address_select, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_right has a shared id, so it must be present in this screen's layout.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProvinceNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any repeat call hit the check above.
    this.target = null;

    target.act_select_address_text = null;
    target.act_select_address_layout = null;
    target.act_select_address_title = null;
    target.act_select_address_lv = null;
    target.act_select_now_address_tv = null;
    target.act_select_address_location = null;
    target.act_select_address_switch = null;

    // All three listeners are removed so none of the views keeps the activity reachable.
    locationView.setOnClickListener(null);
    locationView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
