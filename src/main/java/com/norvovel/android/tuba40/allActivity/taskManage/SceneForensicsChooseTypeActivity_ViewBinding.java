/*
 * Wires the five clickable views of SceneForensicsChooseTypeActivity to its onClick and releases
 * them in unbind; these are the back button and the four work-type images. Each view is found by
 * id under the given root and given a debouncing listener that forwards to target.onClick. Each
 * view is also kept in a field so that unbind can clear its listener.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * 场景取证选择
 */
public class SceneForensicsChooseTypeActivity_ViewBinding implements Unbinder {
  private SceneForensicsChooseTypeActivity target;

  private View tvBackView;
  private View imgSceneStrawTurnoverView;
  private View imgSceneStrawLeaveView;
  private View imgSceneSubsoilingView;
  private View imgSceneGrainView;

  public SceneForensicsChooseTypeActivity_ViewBinding(SceneForensicsChooseTypeActivity target) {
    // Uses the window's decor view as root, so the ids must be in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public SceneForensicsChooseTypeActivity_ViewBinding(final SceneForensicsChooseTypeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted handler name if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_back,"method 'onClick'");
    tvBackView = view;
    // Forwards to the same onClick used by the image views; the activity switches on the id, so
    // tv_back just closes the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scene_straw_turnover,"method 'onClick'");
    imgSceneStrawTurnoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scene_straw_leave,"method 'onClick'");
    imgSceneStrawLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scene_subsoiling,"method 'onClick'");
    imgSceneSubsoilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scene_grain,"method 'onClick'");
    imgSceneGrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SceneForensicsChooseTypeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the references to the activity that they hold through target.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    imgSceneStrawTurnoverView.setOnClickListener(null);
    imgSceneStrawTurnoverView = null;
    imgSceneStrawLeaveView.setOnClickListener(null);
    imgSceneStrawLeaveView = null;
    imgSceneSubsoilingView.setOnClickListener(null);
    imgSceneSubsoilingView = null;
    imgSceneGrainView.setOnClickListener(null);
    imgSceneGrainView = null;
  }
}
