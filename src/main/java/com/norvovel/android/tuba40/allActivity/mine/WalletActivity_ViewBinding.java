/*
 * Binds WalletActivity. The balance text becomes the activity's yueTv, and five clickable views
 * all call the activity's OnClick through debouncing listeners, which must tell them apart by id.
 * Only yueTv is stored on the activity; the clickable views live in this binding so unbind can
 * detach them. unbind runs once; a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of WalletActivity (written by hand in the form of the generated bindings).
 */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * None of these five views has an activity field; they are kept solely for unbind.
   */
  private View viewAccountManageLayout;
  private View viewAccountOrederLayout;
  private View viewIvLeft;
  private View viewRechargeTv;
  private View viewWithdrawTv;

  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view is the search root, so construct this only after the content view is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.yueTv = Utils.findRequiredViewAsType(source, R.id.account_yue_tv, "field 'yueTv'", TextView.class);
    // The handler is the activity's OnClick, with a capital O, as the quoted description and the
    // calls below use.
    view = Utils.findRequiredView(source, R.id.account_manage_layout, "method 'OnClick'");
    viewAccountManageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the clicked view, so its id is what distinguishes these five actions.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_oreder_layout, "method 'OnClick'");
    viewAccountOrederLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'OnClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv, "method 'OnClick'");
    viewRechargeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_tv, "method 'OnClick'");
    viewWithdrawTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views so a repeat call fails at the check rather than on a null
    // view.
    this.target = null;

    target.yueTv = null;

    viewAccountManageLayout.setOnClickListener(null);
    viewAccountManageLayout = null;
    viewAccountOrederLayout.setOnClickListener(null);
    viewAccountOrederLayout = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRechargeTv.setOnClickListener(null);
    viewRechargeTv = null;
    viewWithdrawTv.setOnClickListener(null);
    viewWithdrawTv = null;
  }
}
