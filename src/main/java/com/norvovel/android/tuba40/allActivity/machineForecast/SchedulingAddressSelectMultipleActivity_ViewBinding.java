/*
 * Binds the views of SchedulingAddressSelectMultipleActivity to its fields with ButterKnife and
 * routes clicks on three views to the activity's onClick method. The constructor looks up each
 * view by id inside a source view, which defaults to the window's decor view, and casts it to the
 * field's type. The three clickable views are also kept in private fields so that unbind can
 * detach their listeners. unbind may run only once; after it, the activity's bound fields are
 * null.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SchedulingAddressSelectMultipleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private SchedulingAddressSelectMultipleActivity target;

  /**
   * Clickable views are stored here and not read back from the activity, because the select view
   * and the right-hand text view have no field on the activity at all.
   */
  private View actSelectAddressLocationView;

  private View actSelectAddressSelectView;

  private View tvRightView;

  public SchedulingAddressSelectMultipleActivity_ViewBinding(
      SchedulingAddressSelectMultipleActivity target) {
    // The decor view covers the whole window, so this constructor must run after the activity's
    // content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SchedulingAddressSelectMultipleActivity_ViewBinding(
      final SchedulingAddressSelectMultipleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.act_select_address_text = Utils.findRequiredViewAsType(source, R.id.act_select_address_text, "field 'act_select_address_text'", TextView.class);
    target.act_select_address_layout = Utils.findRequiredViewAsType(source, R.id.act_select_address_layout, "field 'act_select_address_layout'", LinearLayout.class);
    target.act_select_address_title = Utils.findRequiredViewAsType(source, R.id.act_select_address_title, "field 'act_select_address_title'", TextView.class);
    target.multipleAddresslv = Utils.findRequiredViewAsType(source, R.id.act_select_multiple_address_lv, "field 'multipleAddresslv'", ListView.class);
    target.act_select_address_lv = Utils.findRequiredViewAsType(source, R.id.act_select_address_lv, "field 'act_select_address_lv'", ListView.class);
    // The location view is both a field and a click target, so it is found once, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.act_select_address_location, "field 'act_select_address_location' and method 'onClick'");
    target.act_select_address_location = Utils.castView(view, R.id.act_select_address_location, "field 'act_select_address_location'", TextView.class);
    actSelectAddressLocationView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_select_address_switch = Utils.findRequiredViewAsType(source, R.id.act_select_address_switch, "field 'act_select_address_switch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_select_address_select, "method 'onClick'");
    actSelectAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchedulingAddressSelectMultipleActivity target = this.target;
    // Guards against unbinding twice, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_select_address_text = null;
    target.act_select_address_layout = null;
    target.act_select_address_title = null;
    target.multipleAddresslv = null;
    target.act_select_address_lv = null;
    target.act_select_address_location = null;
    target.act_select_address_switch = null;

    // Detaching the listeners drops their captured reference to the activity; this uses the saved
    // views because the activity's fields were nulled above.
    actSelectAddressLocationView.setOnClickListener(null);
    actSelectAddressLocationView = null;
    actSelectAddressSelectView.setOnClickListener(null);
    actSelectAddressSelectView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
