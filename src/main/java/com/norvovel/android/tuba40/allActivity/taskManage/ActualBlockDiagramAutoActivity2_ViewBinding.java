/*
 * Wires the views of an ActualBlockDiagramAutoActivity2 layout into that activity's fields and
 * later clears them. A constructor looks up each view by resource id under a root view and stores
 * it on the target, so those fields can be used only after construction. unbind then drops the
 * target reference and nulls every field the constructor set. The calls must come in that order,
 * and unbind succeeds only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.camera.Preview;
import com.norvovel.android.tuba40.R;

public class ActualBlockDiagramAutoActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as cleared, which unbind
     * checks.
     */
    private ActualBlockDiagramAutoActivity2 target;


    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups below throw.
     */
    public ActualBlockDiagramAutoActivity2_ViewBinding(ActualBlockDiagramAutoActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source or, for typed lookups, if the
     * view is of another class; the quoted string names the field in that error. A throw partway
     * leaves the earlier fields already assigned.
     */
    public ActualBlockDiagramAutoActivity2_ViewBinding(ActualBlockDiagramAutoActivity2 target, View source) {
        this.target = target;

        target.start = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_add_point, "field 'start'", TextView.class);
        // startLayout, rlt_block_diagram and llt_depth use the untyped lookup, so only their
        // presence is checked, not their class.
        target.startLayout = Utils.findRequiredView(source, R.id.llt_start_layout, "field 'startLayout'");
        target.pause = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_pause, "field 'pause'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_cancel, "field 'cancel'", TextView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_save, "field 'end'", TextView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'preview'", Preview.class);
        target.rlt_block_diagram = Utils.findRequiredView(source, R.id.rlt_block_diagram, "field 'rlt_block_diagram'");
        target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
        target.tv_hint_evi = Utils.findRequiredViewAsType(source, R.id.tv_hint_evi, "field 'tv_hint_evi'", TextView.class);
        target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        target.mImgWarning = Utils.findRequiredViewAsType(source, R.id.img_warning, "field 'mImgWarning'", ImageView.class);
        target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
        target.mGroupWarning = Utils.findRequiredViewAsType(source, R.id.group_warning, "field 'mGroupWarning'", Group.class);
        target.llt_depth = Utils.findRequiredView(source, R.id.llt_depth, "field 'llt_depth'");
        target.tv_standard_value = Utils.findRequiredViewAsType(source, R.id.tv_standard_value, "field 'tv_standard_value'", TextView.class);
        target.tv_actual_depth = Utils.findRequiredViewAsType(source, R.id.tv_actual_depth, "field 'tv_actual_depth'", TextView.class);
        target.tv_depth = Utils.findRequiredViewAsType(source, R.id.tv_depth, "field 'tv_depth'", TextView.class);
        target.tv_angle = Utils.findRequiredViewAsType(source, R.id.tv_angle, "field 'tv_angle'", TextView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RecyclerView.class);
        target.img_angle = Utils.findRequiredViewAsType(source, R.id.img_angle, "field 'img_angle'", ImageView.class);
    }

    @Override
    public void unbind() {
        ActualBlockDiagramAutoActivity2 target = this.target;
        // A second unbind throws here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields so any later unbind call hits the check
        // above.
        this.target = null;

        // Nulls exactly the fields set in the constructor, leaving the activity with no view
        // references; a view added there needs a matching line here.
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
        target.mImgBg = null;
        target.mImgWarning = null;
        target.mTvWarning = null;
        target.mGroupWarning = null;
        target.llt_depth = null;
        target.tv_standard_value = null;
        target.tv_actual_depth = null;
        target.tv_depth = null;
        target.tv_angle = null;
        target.re = null;
        target.img_angle = null;
    }
}
