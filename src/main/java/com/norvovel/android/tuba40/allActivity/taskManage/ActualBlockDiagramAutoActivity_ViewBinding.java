/*
 * Binds the views of an ActualBlockDiagramAutoActivity layout to its fields by resource id and
 * clears them again on unbind. Construction must come first; unbind releases the activity and all
 * eight fields and succeeds only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.camera.Preview;
import com.norvovel.android.tuba40.R;

public class ActualBlockDiagramAutoActivity_ViewBinding implements Unbinder {
    private ActualBlockDiagramAutoActivity target;

    /**
     * Searches from the window's decor view, so the activity must have set its content before this
     * runs.
     */
    public ActualBlockDiagramAutoActivity_ViewBinding(ActualBlockDiagramAutoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required and typed: a missing id or a view of another class throws,
     * with the quoted field name in the message.
     */
    public ActualBlockDiagramAutoActivity_ViewBinding(ActualBlockDiagramAutoActivity target, View source) {
        this.target = target;

        target.start = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_add_point, "field 'start'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_cancel, "field 'cancel'", TextView.class);
        target.end = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_save, "field 'end'", TextView.class);
        target.preview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'preview'", Preview.class);
        target.act_actual_block_diagram_altitude = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_altitude, "field 'act_actual_block_diagram_altitude'", TextView.class);
        target.act_actual_block_diagram_satellite = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_satellite, "field 'act_actual_block_diagram_satellite'", TextView.class);
        target.act_actual_block_diagram_area_mu = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_mu, "field 'act_actual_block_diagram_area_mu'", TextView.class);
        target.act_actual_block_diagram_area_square_meter = Utils.findRequiredViewAsType(source, R.id.act_actual_block_diagram_area_square_meter, "field 'act_actual_block_diagram_area_square_meter'", TextView.class);
    }

    @Override
    public void unbind() {
        ActualBlockDiagramAutoActivity target = this.target;
        // A second unbind throws because the target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here; keep the two lists in step when adding
        // a view.
        target.start = null;
        target.cancel = null;
        target.end = null;
        target.preview = null;
        target.act_actual_block_diagram_altitude = null;
        target.act_actual_block_diagram_satellite = null;
        target.act_actual_block_diagram_area_mu = null;
        target.act_actual_block_diagram_area_square_meter = null;
    }
}
