/*
 * Connects SceneForensicsFormulaModeActivity2 to its layout. The constructor fills the two
 * radio-button fields and routes taps on the next-step view to the activity's onClick. unbind
 * clears those references once and throws on a second call.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsFormulaModeActivity2_ViewBinding implements Unbinder {
  private SceneForensicsFormulaModeActivity2 target;

  private View actSceneFormulaView;

  public SceneForensicsFormulaModeActivity2_ViewBinding(
      SceneForensicsFormulaModeActivity2 target) {
    // Searches the whole window through the decor view, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SceneForensicsFormulaModeActivity2_ViewBinding(final SceneForensicsFormulaModeActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a RadioButton.
    target.rb_width = Utils.findRequiredViewAsType(source, R.id.rb_width, "field 'rb_width'", RadioButton.class);
    target.rb_surround = Utils.findRequiredViewAsType(source, R.id.rb_surround, "field 'rb_surround'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.act_scene_formula, "method 'onClick'");
    actSceneFormulaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the activity's fields can still be cleared after this.target is
    // nulled as the already-unbound marker.
    SceneForensicsFormulaModeActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_width = null;
    target.rb_surround = null;

    actSceneFormulaView.setOnClickListener(null);
    actSceneFormulaView = null;
  }
}
