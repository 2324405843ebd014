/*
 * Binds the widgets of PartInGroupActivity to its fields and sends taps on seven of them to its
 * one onClick(View) method. The two-argument constructor does every lookup against a source view.
 * It throws if a required id is missing or the view has the wrong class. The one-argument form
 * searches the window decor view, so the content view must already be set. The seven click views
 * are kept in fields only so unbind() can detach their listeners. unbind() may run once, and
 * afterwards the activity's bound fields are null.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Implements ButterKnife's Unbinder. target stays non-null from construction until unbind(), and
 * that null check is what rejects a second unbind.
 */
public class PartInGroupActivity_ViewBinding implements Unbinder {
  private PartInGroupActivity target;

  /**
   * These seven View fields hold every view that got a click listener, including two that have no
   * matching activity field, so unbind() can clear those listeners.
   */
  private View view7f0807f3;

  private View view7f080857;

  private View view7f080ed4;

  private View view7f080cdd;

  private View view7f080cdc;

  private View view7f080151;

  private View view7f080cbe;

  public PartInGroupActivity_ViewBinding(PartInGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartInGroupActivity_ViewBinding(final PartInGroupActivity target, View source) {
    this.target = target;

    View view;
    // Plain display and input widgets are bound first. Each lookup throws if the id is absent or
    // the view is not the stated class, so the layout and these types must agree.
    target.groupImge = Utils.findRequiredViewAsType(source, R.id.group_purchase_img, "field 'groupImge'", ImageView.class);
    target.groupMsgTv = Utils.findRequiredViewAsType(source, R.id.group_msg_tv, "field 'groupMsgTv'", TextView.class);
    target.totalGroupCountTv = Utils.findRequiredViewAsType(source, R.id.become_group_tv, "field 'totalGroupCountTv'", TextView.class);
    target.minGroupCountTv = Utils.findRequiredViewAsType(source, R.id.min_becomegroup_tv, "field 'minGroupCountTv'", TextView.class);
    target.contactsEdt = Utils.findRequiredViewAsType(source, R.id.contacts_edt, "field 'contactsEdt'", EditText.class);
    target.contactsPhoneEdt = Utils.findRequiredViewAsType(source, R.id.contacts_phone_edt, "field 'contactsPhoneEdt'", EditText.class);
    target.partinGroupCountEdt = Utils.findRequiredViewAsType(source, R.id.partin_group_count_edt, "field 'partinGroupCountEdt'", EditText.class);
    target.partinFeeTv = Utils.findRequiredViewAsType(source, R.id.partin_agroup_purchase_fee, "field 'partinFeeTv'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The same instance therefore gets the listener and goes into the activity field.
    view = Utils.findRequiredView(source, R.id.group_price_tv, "field 'groupPriceTv' and method 'onClick'");
    target.groupPriceTv = Utils.castView(view, R.id.group_price_tv, "field 'groupPriceTv'", TextView.class);
    view7f0807f3 = view;
    // Every listener passes the tapped view to target.onClick, so the activity tells the sources
    // apart by view id. The debouncing base class drops a tap that comes before the re-enable it
    // posts after each click, and this covers taps on the other bound views too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.partInPriceEdt = Utils.findRequiredViewAsType(source, R.id.partingroup_purchase_price_edt, "field 'partInPriceEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hope_group_date_tv, "field 'hoperPartInDateTv' and method 'onClick'");
    target.hoperPartInDateTv = Utils.castView(view, R.id.hope_group_date_tv, "field 'hoperPartInDateTv'", TextView.class);
    view7f080857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tian_detail_addt_tv, "field 'tianDetailAddrTv' and method 'onClick'");
    target.tianDetailAddrTv = Utils.castView(view, R.id.tian_detail_addt_tv, "field 'tianDetailAddrTv'", TextView.class);
    view7f080ed4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    // Both payment check boxes go to the same onClick, and this binding sets no link between their
    // checked states.
    view = Utils.findRequiredView(source, R.id.pay_type_online_cb, "field 'pay_type_online' and method 'onClick'");
    target.pay_type_online = Utils.castView(view, R.id.pay_type_online_cb, "field 'pay_type_online'", CheckBox.class);
    view7f080cdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_type_offline_cb, "field 'pay_type_offline' and method 'onClick'");
    target.pay_type_offline = Utils.castView(view, R.id.pay_type_offline_cb, "field 'pay_type_offline'", CheckBox.class);
    view7f080cdc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are only click targets, so they are looked up and stored here but never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.act_group_purchase_img, "method 'onClick'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.partin_group_confirm_tv, "method 'onClick'");
    view7f080cbe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PartInGroupActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if a later step throws, another unbind() still
    // trips the guard above.
    this.target = null;

    target.groupImge = null;
    target.groupMsgTv = null;
    target.totalGroupCountTv = null;
    target.minGroupCountTv = null;
    target.contactsEdt = null;
    target.contactsPhoneEdt = null;
    target.partinGroupCountEdt = null;
    target.partinFeeTv = null;
    target.groupPriceTv = null;
    target.partInPriceEdt = null;
    target.hoperPartInDateTv = null;
    target.tianDetailAddrTv = null;
    target.pay_type_tv = null;
    target.pay_type_online = null;
    target.pay_type_offline = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity after unbinding.
    view7f0807f3.setOnClickListener(null);
    view7f0807f3 = null;
    view7f080857.setOnClickListener(null);
    view7f080857 = null;
    view7f080ed4.setOnClickListener(null);
    view7f080ed4 = null;
    view7f080cdd.setOnClickListener(null);
    view7f080cdd = null;
    view7f080cdc.setOnClickListener(null);
    view7f080cdc = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080cbe.setOnClickListener(null);
    view7f080cbe = null;
  }
}
