/*
 * Binds PublishEvaluateActivity's content box, image grid, grade radio group and right title-bar
 * button from a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as root. Clicks on the button are forwarded to the activity's onClick.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class PublishEvaluateActivity_ViewBinding implements Unbinder {
  private PublishEvaluateActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View tvRightView;

  public PublishEvaluateActivity_ViewBinding(PublishEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishEvaluateActivity_ViewBinding(final PublishEvaluateActivity target, View source) {
    this.target = target;

    target.act_publish_evaluate_content = Utils.findRequiredViewAsType(source, R.id.act_publish_evaluate_content, "field 'act_publish_evaluate_content'", EditText.class);
    target.act_publish_evaluate_gv = Utils.findRequiredViewAsType(source, R.id.act_publish_evaluate_gv, "field 'act_publish_evaluate_gv'", GridView.class);
    target.act_publish_evaluate_rg = Utils.findRequiredViewAsType(source, R.id.act_publish_evaluate_rg, "field 'act_publish_evaluate_rg'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    // Forwards clicks to target.onClick through a debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PublishEvaluateActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_publish_evaluate_content = null;
    target.act_publish_evaluate_gv = null;
    target.act_publish_evaluate_rg = null;

    // Detaching the listener stops the button from calling into an activity whose bound fields are
    // now null.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
