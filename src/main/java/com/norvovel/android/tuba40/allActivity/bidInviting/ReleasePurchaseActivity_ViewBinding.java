/*
 * Wires ReleasePurchaseActivity to its layout. Twenty views become activity fields (text views,
 * text inputs, three radio groups, layouts and a recording play view), and twelve views forward
 * taps to the activity's single onClick. Nine of the tappable views are also fields, while
 * record_img, submit and shuoming are only click sources. unbind clears every field, then detaches
 * the twelve listeners through the stored holders, and throws if called twice.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

/**
 * Binds the views and click handlers of ReleasePurchaseActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ReleasePurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is what makes a repeated unbind fail.
   */
  private ReleasePurchaseActivity target;

  /**
   * There are twelve holders, one per click source, kept so unbind can detach each listener after
   * the fields are gone. Three of them are the only references to their views.
   */
  private View viewActReleasePurchaseProductName;

  private View viewActReleasePurchaseBrand;

  private View viewActReleasePurchaseInstallment;

  private View viewActReleasePurchaseDeadline;

  private View viewActReleasePurchaseDeliveryTimeFirst;

  private View viewActReleasePurchaseDeliveryTimeLast;

  private View viewActReleasePurchaseUnit;

  private View viewActReleasePurchaseRecordImg;

  private View viewActReleasePurchaseSubmit;

  private View viewActReleasePurchaseNum;

  private View viewActReleasePurchaseDeliveryAddress;

  private View viewActReleasePurchaseShuoming;

  public ReleasePurchaseActivity_ViewBinding(ReleasePurchaseActivity target) {
    // Looks up ids under the window's decor view, so the activity's content view must already be
    // set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePurchaseActivity_ViewBinding(final ReleasePurchaseActivity target, View source) {
    this.target = target;
    View view;
    // Each lookup casts to the field's type. A view of another type under the same id makes
    // findRequiredViewAsType throw here, with the field named in its message.
    target.act_release_purchase_product_name = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_product_name, "field 'act_release_purchase_product_name'", TextView.class);
    target.act_release_purchase_brand = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_brand, "field 'act_release_purchase_brand'", TextView.class);
    // apply_crop is an EditText with no click source, unlike product_name and brand above, which
    // are text views that also take taps.
    target.act_release_purchase_apply_crop = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_apply_crop, "field 'act_release_purchase_apply_crop'", EditText.class);
    // The three radio groups (pay, group, limit) and the layouts beside them are fields only; this
    // class attaches no listener to them.
    target.act_release_purchase_pay_rg = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_pay_rg, "field 'act_release_purchase_pay_rg'", RadioGroup.class);
    target.act_release_purchase_pay_layout = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_pay_layout, "field 'act_release_purchase_pay_layout'", LinearLayout.class);
    target.act_release_purchase_installment = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_installment, "field 'act_release_purchase_installment'", TextView.class);
    target.act_release_purchase_group_rg = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_group_rg, "field 'act_release_purchase_group_rg'", RadioGroup.class);
    // act_release_purchase_num is an EditText that is also a click source below, so both this
    // field and viewActReleasePurchaseNum point to one view.
    target.act_release_purchase_num = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_num, "field 'act_release_purchase_num'", EditText.class);
    target.act_release_purchase_unit = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_unit, "field 'act_release_purchase_unit'", TextView.class);
    // The deadline view and the two delivery time views are text views that are filled here and
    // made tappable below.
    target.act_release_purchase_deadline = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_deadline, "field 'act_release_purchase_deadline'", TextView.class);
    target.act_release_purchase_delivery_time_first = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_delivery_time_first, "field 'act_release_purchase_delivery_time_first'", TextView.class);
    target.act_release_purchase_delivery_time_last = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_delivery_time_last, "field 'act_release_purchase_delivery_time_last'", TextView.class);
    target.act_release_purchase_fee = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_fee, "field 'act_release_purchase_fee'", TextView.class);
    // limit_rg, limit_layout and limit_num are bound together, but they get no click handling
    // here.
    target.act_release_purchase_limit_rg = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_limit_rg, "field 'act_release_purchase_limit_rg'", RadioGroup.class);
    target.act_release_purchase_limit_layout = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_limit_layout, "field 'act_release_purchase_limit_layout'", LinearLayout.class);
    target.act_release_purchase_limit_num = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_limit_num, "field 'act_release_purchase_limit_num'", EditText.class);
    target.act_release_purchase_delivery_address = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_delivery_address, "field 'act_release_purchase_delivery_address'", TextView.class);
    target.act_release_purchase_describe = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_describe, "field 'act_release_purchase_describe'", EditText.class);
    target.act_release_purchase_record_layout = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_record_layout, "field 'act_release_purchase_record_layout'", LinearLayout.class);
    // The recording play view is a PlayTextView, and the cast fails at bind time if the layout
    // uses a different class under this id.
    target.act_release_purchase_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_purchase_record_play, "field 'act_release_purchase_record_play'", PlayTextView.class);
    // Click sources start here, each found again by id. For ids already bound as fields, the
    // lookup returns the same view instance.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_product_name, "method 'onClick'");
    viewActReleasePurchaseProductName = view;
    // All twelve listeners call the same target.onClick, so the activity tells them apart by the
    // view it receives. Adding a tappable view means a new block here and a matching pair of lines
    // in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_brand, "method 'onClick'");
    viewActReleasePurchaseBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debouncing wrapper ignores a tap that arrives before the previous one has been handled
    // on the main thread, so a quick double tap runs onClick once.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_installment, "method 'onClick'");
    viewActReleasePurchaseInstallment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_deadline, "method 'onClick'");
    viewActReleasePurchaseDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_delivery_time_first, "method 'onClick'");
    viewActReleasePurchaseDeliveryTimeFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_delivery_time_last, "method 'onClick'");
    viewActReleasePurchaseDeliveryTimeLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_unit, "method 'onClick'");
    viewActReleasePurchaseUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // record_img has no field; viewActReleasePurchaseRecordImg is its only reference from this
    // class.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_record_img, "method 'onClick'");
    viewActReleasePurchaseRecordImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view likewise exists here only as this holder.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_submit, "method 'onClick'");
    viewActReleasePurchaseSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The num input, an EditText, also forwards taps to onClick through this listener.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_num, "method 'onClick'");
    viewActReleasePurchaseNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_purchase_delivery_address, "method 'onClick'");
    viewActReleasePurchaseDeliveryAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shuoming is the third click-only view; like record_img and submit, it is reachable here only
    // through its holder.
    view = Utils.findRequiredView(source, R.id.act_release_purchase_shuoming, "method 'onClick'");
    viewActReleasePurchaseShuoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePurchaseActivity target = this.target;
    // A second unbind finds target null and throws instead of calling setOnClickListener on
    // holders that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled first, so activity code that reads them after unbind gets null;
    // unbind must therefore follow the activity's last use of its views.
    target.act_release_purchase_product_name = null;
    target.act_release_purchase_brand = null;
    target.act_release_purchase_apply_crop = null;
    target.act_release_purchase_pay_rg = null;
    target.act_release_purchase_pay_layout = null;
    target.act_release_purchase_installment = null;
    target.act_release_purchase_group_rg = null;
    target.act_release_purchase_num = null;
    target.act_release_purchase_unit = null;
    target.act_release_purchase_deadline = null;
    target.act_release_purchase_delivery_time_first = null;
    target.act_release_purchase_delivery_time_last = null;
    target.act_release_purchase_fee = null;
    target.act_release_purchase_limit_rg = null;
    target.act_release_purchase_limit_layout = null;
    target.act_release_purchase_limit_num = null;
    target.act_release_purchase_delivery_address = null;
    target.act_release_purchase_describe = null;
    target.act_release_purchase_record_layout = null;
    target.act_release_purchase_record_play = null;

    // Listeners come off through the holders, not the fields, because the fields are already null
    // and three click views never had one.
    viewActReleasePurchaseProductName.setOnClickListener(null);
    viewActReleasePurchaseProductName = null;
    viewActReleasePurchaseBrand.setOnClickListener(null);
    viewActReleasePurchaseBrand = null;
    viewActReleasePurchaseInstallment.setOnClickListener(null);
    viewActReleasePurchaseInstallment = null;
    viewActReleasePurchaseDeadline.setOnClickListener(null);
    viewActReleasePurchaseDeadline = null;
    viewActReleasePurchaseDeliveryTimeFirst.setOnClickListener(null);
    viewActReleasePurchaseDeliveryTimeFirst = null;
    viewActReleasePurchaseDeliveryTimeLast.setOnClickListener(null);
    viewActReleasePurchaseDeliveryTimeLast = null;
    viewActReleasePurchaseUnit.setOnClickListener(null);
    viewActReleasePurchaseUnit = null;
    viewActReleasePurchaseRecordImg.setOnClickListener(null);
    viewActReleasePurchaseRecordImg = null;
    viewActReleasePurchaseSubmit.setOnClickListener(null);
    viewActReleasePurchaseSubmit = null;
    viewActReleasePurchaseNum.setOnClickListener(null);
    viewActReleasePurchaseNum = null;
    viewActReleasePurchaseDeliveryAddress.setOnClickListener(null);
    viewActReleasePurchaseDeliveryAddress = null;
    viewActReleasePurchaseShuoming.setOnClickListener(null);
    // Once the last holder is cleared, this binder no longer references the activity or any of its
    // views.
    viewActReleasePurchaseShuoming = null;
  }
}
