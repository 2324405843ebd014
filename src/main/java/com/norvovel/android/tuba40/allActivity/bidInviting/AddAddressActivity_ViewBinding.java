/*
 * Connects AddAddressActivity to its layout. The constructor looks up four views into the
 * activity's fields and puts click listeners on three views. All three listeners call the
 * activity's single onClick. unbind undoes this by clearing the fields and removing the listeners,
 * and it may be called only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of AddAddressActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is what makes a second unbind fail.
   */
  private AddAddressActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners later.
   */
  private View viewActAddAddressAdd;

  private View viewActAddAddressSelectAddress;

  private View viewTvRight;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup throws IllegalStateException, quoting the given field name, when the id is
    // missing from the layout or the view is of another type.
    target.act_add_address_lv = Utils.findRequiredViewAsType(source, R.id.act_add_address_lv, "field 'act_add_address_lv'", ListView.class);
    target.act_add_address_mu_num = Utils.findRequiredViewAsType(source, R.id.act_add_address_mu_num, "field 'act_add_address_mu_num'", EditText.class);
    target.act_add_address_select_address = Utils.findRequiredViewAsType(source, R.id.act_add_address_select_address, "field 'act_add_address_select_address'", TextView.class);
    target.act_add_address_unit_one = Utils.findRequiredViewAsType(source, R.id.act_add_address_unit_one, "field 'act_add_address_unit_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_add_address_add, "method 'onClick'");
    viewActAddAddressAdd = view;
    // Debouncing drops a click that arrives right after another one. Fast double taps therefore
    // reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes in the clicked view, so onClick has to tell the three sources apart
        // by that view.
        target.onClick(p0);
      }
    });
    // The same id as the TextView bound into act_add_address_select_address above, so that one
    // view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.act_add_address_select_address, "method 'onClick'");
    viewActAddAddressSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the check above and throws instead of
    // running again.
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind. Code that reads
    // them later gets null.
    target.act_add_address_lv = null;
    target.act_add_address_mu_num = null;
    target.act_add_address_select_address = null;
    target.act_add_address_unit_one = null;

    // Removing each listener drops its hold on the activity, which the anonymous listener captured
    // as target.
    viewActAddAddressAdd.setOnClickListener(null);
    viewActAddAddressAdd = null;
    viewActAddAddressSelectAddress.setOnClickListener(null);
    viewActAddAddressSelectAddress = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
