/*
 * Binds UpdateNickActivity's nickname field and routes clicks on its commit view to onClick
 * through a debouncing listener. unbind clears both, and a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of UpdateNickActivity (written by hand in the form of the generated bindings).
 */
public class UpdateNickActivity_ViewBinding implements Unbinder {
  private UpdateNickActivity target;

  /**
   * The commit view is kept only so unbind can remove its listener; the activity has no field for
   * it.
   */
  private View viewUpdateNickTvCommit;

  public UpdateNickActivity_ViewBinding(UpdateNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNickActivity_ViewBinding(final UpdateNickActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a layout without update_nick_ed fails here rather than leaving
    // mUpdateNickEd null.
    target.mUpdateNickEd = Utils.findRequiredViewAsType(source, R.id.update_nick_ed, "field 'mUpdateNickEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_nick_tv_commit, "method 'onClick'");
    viewUpdateNickTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.mUpdateNickEd = null;

    viewUpdateNickTvCommit.setOnClickListener(null);
    viewUpdateNickTvCommit = null;
  }
}
