/*
 * Attaches AccountManageActivity's annotated view fields to views found under a source view, and
 * sends clicks on the three add buttons to its OnClick. The one-argument constructor uses the
 * window's decor view as that source. Each required lookup throws if the id is missing or has the
 * wrong type, using the quoted text to name the field. unbind nulls the fields and removes the
 * listeners, and it can be called only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  /**
   * These keep the three click-bound views so that unbind can detach their listeners.
   */
  private View view2131233925;

  private View view2131235044;

  private View view2131235103;

  public AccountManageActivity_ViewBinding(AccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.null_add_account_tv, "field 'nullAddAccountTv' and method 'OnClick'");
    target.nullAddAccountTv = Utils.castView(view, R.id.null_add_account_tv, "field 'nullAddAccountTv'", TextView.class);
    view2131233925 = view;
    // The debouncing listener drops extra clicks until a reset it posts has run, so a quick double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.wechatAccountLayout = Utils.findRequiredViewAsType(source, R.id.wechat_account_layout, "field 'wechatAccountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wechatadd_account_tv, "field 'wechatAddAcountTv' and method 'OnClick'");
    target.wechatAddAcountTv = Utils.castView(view, R.id.wechatadd_account_tv, "field 'wechatAddAcountTv'", TextView.class);
    view2131235044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.ninckNameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'ninckNameTv'", TextView.class);
    target.zhifubaoAccountLayout = Utils.findRequiredViewAsType(source, R.id.alipay_account_layout, "field 'zhifubaoAccountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifubaoadd_account_tv, "field 'zhifubaoAddAccountTv' and method 'OnClick'");
    target.zhifubaoAddAccountTv = Utils.castView(view, R.id.zhifubaoadd_account_tv, "field 'zhifubaoAddAccountTv'", TextView.class);
    view2131235103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.zhifuBaoAccountTv = Utils.findRequiredViewAsType(source, R.id.zhifubao_tv, "field 'zhifuBaoAccountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nullLayout = null;
    target.nullAddAccountTv = null;
    target.wechatAccountLayout = null;
    target.wechatAddAcountTv = null;
    target.ninckNameTv = null;
    target.zhifubaoAccountLayout = null;
    target.zhifubaoAddAccountTv = null;
    target.zhifuBaoAccountTv = null;

    // Removing each listener drops that view's reference to the activity, which the anonymous
    // listener holds as the captured target.
    view2131233925.setOnClickListener(null);
    view2131233925 = null;
    view2131235044.setOnClickListener(null);
    view2131235044 = null;
    view2131235103.setOnClickListener(null);
    view2131235103 = null;
  }
}
