/*
 * Binds the fragment's view fields to views in its inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and assigns the typed view to the matching
 * field of target. unbind nulls those fields and drops the target, so it can be called only once.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PatrolFieldFragment_ViewBinding implements Unbinder {
  private PatrolFieldFragment target;

  @UiThread
  public PatrolFieldFragment_ViewBinding(PatrolFieldFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field given here in the message.
    target.patrolFieldPager2 = Utils.findRequiredViewAsType(source, R.id.patrol_field_pager2, "field 'patrolFieldPager2'", ViewPager2.class);
    target.bt_float = Utils.findRequiredViewAsType(source, R.id.bt_float, "field 'bt_float'", Button.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    target.ll_files = Utils.findRequiredViewAsType(source, R.id.ll_files, "field 'll_files'", LinearLayout.class);
    target.ll_global_graph = Utils.findRequiredViewAsType(source, R.id.ll_global_graph, "field 'll_global_graph'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    target.tv_files = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tv_files'", TextView.class);
    target.tv_global_graph = Utils.findRequiredViewAsType(source, R.id.tv_global_graph, "field 'tv_global_graph'", TextView.class);
    target.myself_service_station = Utils.findRequiredViewAsType(source, R.id.myself_service_station, "field 'myself_service_station'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatrolFieldFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patrolFieldPager2 = null;
    target.bt_float = null;
    target.ll_task = null;
    target.ll_files = null;
    target.ll_global_graph = null;
    target.iv_left = null;
    target.tv_task = null;
    target.tv_files = null;
    target.tv_global_graph = null;
    target.myself_service_station = null;
  }
}
