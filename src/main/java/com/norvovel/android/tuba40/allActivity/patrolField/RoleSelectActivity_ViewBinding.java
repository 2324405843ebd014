/*
 * Binds the manager and member text views of the role-selection screen by id and clears them on
 * unbind. The one-argument constructor searches the window decor view, so the layout must be in
 * place first. unbind throws if called a second time, since the target reference is nulled before
 * the fields.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class RoleSelectActivity_ViewBinding implements Unbinder {
  private RoleSelectActivity target;

  @UiThread
  public RoleSelectActivity_ViewBinding(RoleSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoleSelectActivity_ViewBinding(RoleSelectActivity target, View source) {
    this.target = target;

    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManager = null;
    target.tvMember = null;
  }
}
