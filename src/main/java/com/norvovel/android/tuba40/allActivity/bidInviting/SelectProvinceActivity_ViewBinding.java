/*
 * Stores five views of SelectProvinceActivity in its fields and wires three clickable views to the
 * activity's single onClick(View), which tells them apart by the view passed in. Each listener is
 * a DebouncingOnClickListener, which drops a click that comes while an earlier one is still being
 * handled. The clickable views are kept in fields so that unbind can detach their listeners. After
 * unbind the activity gets no more clicks through these views and its view fields are null.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectProvinceActivity_ViewBinding implements Unbinder {
  private SelectProvinceActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View locationView;

  private View selectView;

  private View rightView;

  public SelectProvinceActivity_ViewBinding(SelectProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectProvinceActivity_ViewBinding(final SelectProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.act_select_address_text = Utils.findRequiredViewAsType(source, R.id.act_select_address_text, "field 'act_select_address_text'", TextView.class);
    target.act_select_address_layout = Utils.findRequiredViewAsType(source, R.id.act_select_address_layout, "field 'act_select_address_layout'", LinearLayout.class);
    target.act_select_address_title = Utils.findRequiredViewAsType(source, R.id.act_select_address_title, "field 'act_select_address_title'", TextView.class);
    target.act_select_address_lv = Utils.findRequiredViewAsType(source, R.id.act_select_address_lv, "field 'act_select_address_lv'", ListView.class);
    // This view is both stored in a field and wired to onClick, and the lookup text names both
    // uses for the error a missing id raises.
    view = Utils.findRequiredView(source, R.id.act_select_address_location, "field 'act_select_address_location' and method 'onClick'");
    target.act_select_address_location = Utils.castView(view, R.id.act_select_address_location, "field 'act_select_address_location'", TextView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The select view and tv_right get only a listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.act_select_address_select, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_address_text = null;
    target.act_select_address_layout = null;
    target.act_select_address_title = null;
    target.act_select_address_lv = null;
    target.act_select_address_location = null;

    // Listeners are removed after the fields are cleared, so no click can reach target once unbind
    // returns.
    locationView.setOnClickListener(null);
    locationView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
