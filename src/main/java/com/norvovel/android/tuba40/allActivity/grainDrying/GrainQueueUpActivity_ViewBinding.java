/*
 * Binds views in GrainQueueUpActivity's layout to its fields by resource id through ButterKnife,
 * and sets those fields back to null on unbind. Binding happens in the constructor, and unbind
 * reverses it exactly once.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class GrainQueueUpActivity_ViewBinding implements Unbinder {
  private GrainQueueUpActivity target;

  public GrainQueueUpActivity_ViewBinding(GrainQueueUpActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so the
    // content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrainQueueUpActivity_ViewBinding(GrainQueueUpActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout, naming the field from the
    // description string in its message.
    target.tv_wait_num = Utils.findRequiredViewAsType(source, R.id.tv_wait_num, "field 'tv_wait_num'", TextView.class);
    target.tv_hint_wait_count = Utils.findRequiredViewAsType(source, R.id.tv_hint_wait_count, "field 'tv_hint_wait_count'", TextView.class);
    target.tv_start_weigh = Utils.findRequiredViewAsType(source, R.id.tv_start_weigh, "field 'tv_start_weigh'", TextView.class);
    // These two are kept as plain Views, with no type cast.
    target.rlt_weight_start = Utils.findRequiredView(source, R.id.rlt_weight_start, "field 'rlt_weight_start'");
    target.rlt_weight = Utils.findRequiredView(source, R.id.rlt_weight, "field 'rlt_weight'");
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_weigh_end = Utils.findRequiredViewAsType(source, R.id.tv_weigh_end, "field 'tv_weigh_end'", TextView.class);
  }

  @Override
  public void unbind() {
    GrainQueueUpActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wait_num = null;
    target.tv_hint_wait_count = null;
    target.tv_start_weigh = null;
    target.rlt_weight_start = null;
    target.rlt_weight = null;
    target.tv_weight = null;
    target.tv_weigh_end = null;
  }
}
