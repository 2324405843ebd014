/*
 * Binds the activity's list view and empty layout fields, and routes clicks on the add button to
 * its onClick, in ButterKnife's generated binding style. The one-argument constructor uses the
 * window's decor view as the root. unbind clears the fields and the listener, and may run only
 * once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyAppealActivity_ViewBinding implements Unbinder {
  private MyAppealActivity target;

  private View addView;

  public MyAppealActivity_ViewBinding(MyAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAppealActivity_ViewBinding(final MyAppealActivity target, View source) {
    this.target = target;

    View view;
    target.act_my_appeal_lv = Utils.findRequiredViewAsType(source, R.id.act_my_appeal_lv, "field 'act_my_appeal_lv'", ListView.class);
    target.act_my_appeal_empty = Utils.findRequiredViewAsType(source, R.id.act_my_appeal_empty, "field 'act_my_appeal_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.act_my_appeal_add, "method 'onClick'");
    addView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // so fast repeated taps do not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyAppealActivity target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_my_appeal_lv = null;
    target.act_my_appeal_empty = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
