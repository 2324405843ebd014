/*
 * Binds CooperationProtocolActivity's two signer labels and its signature image by resource ID,
 * and nulls them on unbind. Each view is required, so binding fails if the layout lacks any of
 * them.
 */
package com.norvovel.android.tuba40.allActivity.protocol;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class CooperationProtocolActivity_ViewBinding implements Unbinder {
  private CooperationProtocolActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public CooperationProtocolActivity_ViewBinding(CooperationProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationProtocolActivity_ViewBinding(CooperationProtocolActivity target, View source) {
    this.target = target;

    target.tvSignUser1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_user_1, "field 'tvSignUser1'", TextView.class);
    target.tvSignUser2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_user_2, "field 'tvSignUser2'", TextView.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationProtocolActivity target = this.target;
    // Throws on a second call, so unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.tvSignUser1 = null;
    target.tvSignUser2 = null;
    target.ivSignature = null;
  }
}
