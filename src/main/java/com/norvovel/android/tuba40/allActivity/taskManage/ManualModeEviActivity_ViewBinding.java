/*
 * Binds thirteen view fields of ManualModeEviActivity from its layout: the start, pause, cancel
 * and save controls, the camera Preview surface, the counter and hint texts, a RecyclerView and
 * several containers. Each lookup uses findRequiredView or findRequiredViewAsType, so a missing id
 * or a wrong view type fails at bind time with the field name in the message. unbind clears the
 * target reference first, then nulls every field, and a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.camera.Preview;
import com.norvovel.android.tuba40.R;

public class ManualModeEviActivity_ViewBinding implements Unbinder {
  private ManualModeEviActivity target;

  @UiThread
  public ManualModeEviActivity_ViewBinding(ManualModeEviActivity target) {
    // The one-argument form binds against the decor view, so it must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualModeEviActivity_ViewBinding(ManualModeEviActivity target, View source) {
    this.target = target;

    // Field names differ from their ids: start is bound to the add-point control, and end (below)
    // to the save control.
    target.start = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_add_point, "field 'start'", TextView.class);
    // startLayout, rlt_block_diagram and llt_depth are bound as plain View with no cast, so any
    // view type under those ids is accepted.
    target.startLayout = Utils.findRequiredView(source, R.id.llt_start_layout, "field 'startLayout'");
    target.pause = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_pause, "field 'pause'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_cancel, "field 'cancel'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_save, "field 'end'", TextView.class);
    // preview is typed as the picture library's camera Preview, so the layout element with this id
    // must be that class.
    target.preview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'preview'", Preview.class);
    target.rlt_block_diagram = Utils.findRequiredView(source, R.id.rlt_block_diagram, "field 'rlt_block_diagram'");
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    // iv_left is cast to LinearLayout, so the layout must declare that id as a LinearLayout or
    // binding fails.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
    target.tv_hint_evi = Utils.findRequiredViewAsType(source, R.id.tv_hint_evi, "field 'tv_hint_evi'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RecyclerView.class);
    target.llt_depth = Utils.findRequiredView(source, R.id.llt_depth, "field 'llt_depth'");
    target.img_angle = Utils.findRequiredViewAsType(source, R.id.img_angle, "field 'img_angle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualModeEviActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes any later unbind call throw.
    this.target = null;

    target.start = null;
    target.startLayout = null;
    target.pause = null;
    target.cancel = null;
    target.end = null;
    target.preview = null;
    target.rlt_block_diagram = null;
    target.text_number = null;
    target.iv_left = null;
    target.tv_hint_evi = null;
    target.re = null;
    target.llt_depth = null;
    target.img_angle = null;
  }
}
