/*
 * Connects SceneForensicsFormulaModeActivity to its layout. It fills the two radio buttons and the
 * width field, and routes taps on the next-step view to the activity's onClick through a
 * debouncing listener. unbind releases all of these once and fails if called again.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsFormulaModeActivity_ViewBinding implements Unbinder {
  private SceneForensicsFormulaModeActivity target;

  private View actSceneFormulaView;

  public SceneForensicsFormulaModeActivity_ViewBinding(SceneForensicsFormulaModeActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SceneForensicsFormulaModeActivity_ViewBinding(final SceneForensicsFormulaModeActivity target,
      View source) {
    this.target = target;

    View view;
    target.rb_width = Utils.findRequiredViewAsType(source, R.id.rb_width, "field 'rb_width'", RadioButton.class);
    target.rb_surround = Utils.findRequiredViewAsType(source, R.id.rb_surround, "field 'rb_surround'", RadioButton.class);
    // The width field must be an EditText; a view that is missing or of another type throws here.
    target.edit_width_set = Utils.findRequiredViewAsType(source, R.id.edit_width_set, "field 'edit_width_set'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_scene_formula, "method 'onClick'");
    actSceneFormulaView = view;
    // Quick repeat taps are dropped, so a burst of taps leads to a single validation and
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SceneForensicsFormulaModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_width = null;
    target.rb_surround = null;
    target.edit_width_set = null;

    // Removing the listener drops the reference this view holds to the activity through the
    // anonymous class.
    actSceneFormulaView.setOnClickListener(null);
    actSceneFormulaView = null;
  }
}
