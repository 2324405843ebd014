/*
 * Binds the two password edit boxes and the confirm button to the activity and sends confirm taps
 * to its onClick; unbind clears the three fields and the button's listener, and throws if called
 * twice.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of ChangePasswordActivity (written by hand in the form of the generated bindings).
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewChangePasswordTvConfir;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Both edit boxes are plain lookups with no listener; only the confirm button needs a saved
    // reference for unbind.
    target.mChangePasswordEd = Utils.findRequiredViewAsType(source, R.id.change_password_ed_old, "field 'mChangePasswordEd'", EditText.class);
    target.mChangePasswordEdNew = Utils.findRequiredViewAsType(source, R.id.change_password_ed_new, "field 'mChangePasswordEdNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_tv_confir, "field 'mChangePasswordTvConfir' and method 'onClick'");
    target.mChangePasswordTvConfir = Utils.castView(view, R.id.change_password_tv_confir, "field 'mChangePasswordTvConfir'", TextView.class);
    viewChangePasswordTvConfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangePasswordEd = null;
    target.mChangePasswordEdNew = null;
    target.mChangePasswordTvConfir = null;

    // The button is reached through its own saved reference because the activity's field was
    // nulled just above; dropping the listener releases the activity it captures.
    viewChangePasswordTvConfir.setOnClickListener(null);
    viewChangePasswordTvConfir = null;
  }
}
