/*
 * Looks up the task replay screen's buttons, radio buttons, text inputs, layouts, image views,
 * grid and playback view by resource ID and stores each one in a package-visible field of
 * TaskReplayActivity, then clears them all again on unbind. Binding must run after the activity's
 * content view exists, because every lookup is required. unbind may run only once, and afterwards
 * the activity's view fields are null and must not be used.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

public class TaskReplayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private TaskReplayActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  @UiThread
  public TaskReplayActivity_ViewBinding(TaskReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, and every ID below must be found somewhere under source.
   */
  @UiThread
  public TaskReplayActivity_ViewBinding(TaskReplayActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception naming the quoted field when the ID is
    // absent from source or the view is not of the given class, so a layout change surfaces here
    // at bind time rather than as a later null field.
    target.bt_complete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'bt_complete'", Button.class);
    target.rb_ok = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rb_ok'", RadioButton.class);
    target.rb_abnormal = Utils.findRequiredViewAsType(source, R.id.rb_abnormal, "field 'rb_abnormal'", RadioButton.class);
    target.et_abnormal = Utils.findRequiredViewAsType(source, R.id.et_abnormal, "field 'et_abnormal'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ll_abnormal = Utils.findRequiredViewAsType(source, R.id.ll_abnormal, "field 'll_abnormal'", LinearLayout.class);
    target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
    target.ll_add_pic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'll_add_pic'", LinearLayout.class);
    // The field name differs from its resource ID act_machine_diretory_add_view_gv, so renaming
    // either side means updating this line and its message string together.
    target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
    target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    target.rl_cover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rl_cover'", RelativeLayout.class);
    // Here too the field name ivTrajectory differs from the resource ID iv_trajectory.
    target.ivTrajectory = Utils.findRequiredViewAsType(source, R.id.iv_trajectory, "field 'ivTrajectory'", ImageView.class);
    target.tv_trajectory = Utils.findRequiredViewAsType(source, R.id.tv_trajectory, "field 'tv_trajectory'", TextView.class);
    target.rl_trajectory = Utils.findRequiredViewAsType(source, R.id.rl_trajectory, "field 'rl_trajectory'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_add_voice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'll_add_voice'", LinearLayout.class);
    target.iv_add_voice = Utils.findRequiredViewAsType(source, R.id.iv_add_voice, "field 'iv_add_voice'", ImageView.class);
    target.act_want_auction_record_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_layout, "field 'act_want_auction_record_layout'", LinearLayout.class);
    target.act_want_auction_record_play = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_play, "field 'act_want_auction_record_play'", PlayTextView.class);
  }

  /**
   * Subclasses overriding unbind must call this, or the target reference and view fields are never
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskReplayActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binder stops holding the activity even before the fields are reset.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the view tree can be
    // reclaimed even if the activity object lives on.
    target.bt_complete = null;
    target.rb_ok = null;
    target.rb_abnormal = null;
    target.et_abnormal = null;
    target.et_content = null;
    target.ll_abnormal = null;
    target.ll_select_pic = null;
    target.ll_add_pic = null;
    target.machineGv = null;
    target.iv_add_pic = null;
    target.rl_cover = null;
    target.ivTrajectory = null;
    target.tv_trajectory = null;
    target.rl_trajectory = null;
    target.rl_content = null;
    target.ll_add_voice = null;
    target.iv_add_voice = null;
    target.act_want_auction_record_layout = null;
    target.act_want_auction_record_play = null;
  }
}
