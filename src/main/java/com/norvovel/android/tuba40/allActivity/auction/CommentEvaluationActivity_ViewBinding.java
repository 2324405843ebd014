/*
 * Looks up the evaluation screen's edit text, radio group and grid by id, stores them in the
 * activity's fields, and nulls those fields again in unbind; no listeners are attached here.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class CommentEvaluationActivity_ViewBinding implements Unbinder {
  private CommentEvaluationActivity target;

  public CommentEvaluationActivity_ViewBinding(CommentEvaluationActivity target) {
    // Searches from the window's decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentEvaluationActivity_ViewBinding(CommentEvaluationActivity target, View source) {
    this.target = target;

    target.actEvaluationEd = Utils.findRequiredViewAsType(source, R.id.act_evaluation_ed, "field 'actEvaluationEd'", EditText.class);
    target.actEvaluationRaG = Utils.findRequiredViewAsType(source, R.id.act_evaluation_RaG, "field 'actEvaluationRaG'", RadioGroup.class);
    target.closeViewGv = Utils.findRequiredViewAsType(source, R.id.close_view_gv, "field 'closeViewGv'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    CommentEvaluationActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actEvaluationEd = null;
    target.actEvaluationRaG = null;
    target.closeViewGv = null;
  }
}
