/*
 * Binds the list and component header fields of LookQuoteListActivity and routes clicks on the
 * right title button to its onClick through a debouncing listener. The button view is kept so that
 * unbind can detach the listener. unbind nulls the activity fields and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LookQuoteListActivity_ViewBinding implements Unbinder {
  private LookQuoteListActivity target;

  /**
   * Kept only so that unbind can remove the click listener it sets.
   */
  private View tvRightView;

  @UiThread
  public LookQuoteListActivity_ViewBinding(LookQuoteListActivity target) {
    // The one-argument form uses the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookQuoteListActivity_ViewBinding(final LookQuoteListActivity target, View source) {
    this.target = target;

    View view;
    target.act_look_quote_list_lv = Utils.findRequiredViewAsType(source, R.id.act_look_quote_list_lv, "field 'act_look_quote_list_lv'", ListView.class);
    target.act_look_quote_list_component = Utils.findRequiredViewAsType(source, R.id.act_look_quote_list_component, "field 'act_look_quote_list_component'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // Butter Knife's debouncing listener ignores rapid repeated clicks, so a double tap does not
    // open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookQuoteListActivity target = this.target;
    // A second unbind finds target null and throws, which marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_look_quote_list_lv = null;
    target.act_look_quote_list_component = null;

    // Detaching the listener drops its reference to the activity, so the button no longer calls
    // into it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
