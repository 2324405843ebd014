/*
 * Binds the fragment's three tab labels and its task list by id under a given root view and clears
 * them on unbind. Only the constructor that takes a source view exists, so the caller supplies the
 * fragment's inflated layout. Each lookup is required and typed, and unbind throws if it is called
 * after the bindings have already been cleared.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class TaskPagerFragment_ViewBinding implements Unbinder {
  private TaskPagerFragment target;

  @UiThread
  public TaskPagerFragment_ViewBinding(TaskPagerFragment target, View source) {
    this.target = target;

    target.tv_in_progress = Utils.findRequiredViewAsType(source, R.id.tv_in_progress, "field 'tv_in_progress'", TextView.class);
    target.tv_to_be_executed = Utils.findRequiredViewAsType(source, R.id.tv_to_be_executed, "field 'tv_to_be_executed'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.rv_page_task = Utils.findRequiredViewAsType(source, R.id.rv_page_task, "field 'rv_page_task'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_in_progress = null;
    target.tv_to_be_executed = null;
    target.tv_end = null;
    target.rv_page_task = null;
  }
}
