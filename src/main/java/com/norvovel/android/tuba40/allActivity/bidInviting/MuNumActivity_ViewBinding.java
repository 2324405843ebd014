/*
 * Wires MuNumActivity to its layout: the activity's text input field is filled from
 * act_mu_num_edt, and the act_mu_num_confirm view forwards taps to the activity's onClick. unbind
 * undoes both and may be called only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of MuNumActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class MuNumActivity_ViewBinding implements Unbinder {
  private MuNumActivity target;

  private View viewActMuNumConfirm;

  public MuNumActivity_ViewBinding(MuNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MuNumActivity_ViewBinding(final MuNumActivity target, View source) {
    this.target = target;
    View view;
    // The input field is filled before the confirm listener is attached, so it is already set by
    // the time any tap reaches onClick.
    target.act_mu_num_edt = Utils.findRequiredViewAsType(source, R.id.act_mu_num_edt, "field 'act_mu_num_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_mu_num_confirm, "method 'onClick'");
    viewActMuNumConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MuNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's input field is null, so activity code that reads the input after
    // unbind hits a null.
    target.act_mu_num_edt = null;

    viewActMuNumConfirm.setOnClickListener(null);
    viewActMuNumConfirm = null;
  }
}
