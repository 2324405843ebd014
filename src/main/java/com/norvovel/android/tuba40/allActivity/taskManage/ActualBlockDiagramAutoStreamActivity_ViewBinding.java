/*
 * Binds the views of an ActualBlockDiagramAutoStreamActivity layout to its fields by resource id
 * and releases them on unbind. The constructor runs first and fills seven fields; unbind, allowed
 * once, clears the target and those same fields.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.camera.Preview;
import com.norvovel.android.tuba40.R;

public class ActualBlockDiagramAutoStreamActivity_ViewBinding implements Unbinder {
    private ActualBlockDiagramAutoStreamActivity target;

    /**
     * Relies on the activity's content view already being set, since the lookups search the decor
     * view.
     */
    public ActualBlockDiagramAutoStreamActivity_ViewBinding(ActualBlockDiagramAutoStreamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActualBlockDiagramAutoStreamActivity_ViewBinding(ActualBlockDiagramAutoStreamActivity target, View source) {
        this.target = target;

        target.start = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_add_point, "field 'start'", TextView.class);
        // startLayout and rlt_block_diagram use the untyped lookup, so only their presence is
        // checked, not their class.
        target.startLayout = Utils.findRequiredView(source, R.id.llt_start_layout, "field 'startLayout'");
        target.pause = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_pause, "field 'pause'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_cancel, "field 'cancel'", TextView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_save, "field 'end'", TextView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'preview'", Preview.class);
        target.rlt_block_diagram = Utils.findRequiredView(source, R.id.rlt_block_diagram, "field 'rlt_block_diagram'");
    }

    @Override
    public void unbind() {
        ActualBlockDiagramAutoStreamActivity target = this.target;
        // Throws on a repeat call, since the first call nulled the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor's assignments field for field, so the activity holds no view
        // references afterwards.
        target.start = null;
        target.startLayout = null;
        target.pause = null;
        target.cancel = null;
        target.end = null;
        target.preview = null;
        target.rlt_block_diagram = null;
    }
}
