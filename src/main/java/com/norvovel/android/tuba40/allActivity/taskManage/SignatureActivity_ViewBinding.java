/*
 * Binds SignatureActivity's signature pad and its reset and confirm buttons. The constructor looks
 * all three up in the given root view and routes both buttons to the activity's single onClick,
 * which must tell them apart by view id. unbind may run only once; it clears the act_signature_sv
 * field and removes both listeners.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View viewActSignatureReset;

  private View viewActSignatureConfirm;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.act_signature_sv = Utils.findRequiredViewAsType(source, R.id.act_signature_sv, "field 'act_signature_sv'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.act_signature_reset, "method 'onClick'");
    viewActSignatureReset = view;
    // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_signature_confirm, "method 'onClick'");
    viewActSignatureConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind throws here instead of failing on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_signature_sv = null;

    viewActSignatureReset.setOnClickListener(null);
    viewActSignatureReset = null;
    viewActSignatureConfirm.setOnClickListener(null);
    viewActSignatureConfirm = null;
  }
}
