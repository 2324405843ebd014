/*
 * Binds the activity's three view fields and the add-land click to views found under a source
 * view, and undoes all of it in unbind.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsNewActivity_ViewBinding implements Unbinder {
    private SceneForensicsNewActivity target;

    private View view7f0802de;

    public SceneForensicsNewActivity_ViewBinding(SceneForensicsNewActivity target) {
        // The window's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SceneForensicsNewActivity_ViewBinding(final SceneForensicsNewActivity target, View source) {
        this.target = target;

        View view;
        target.act_scene_forensics_address = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_address, "field 'act_scene_forensics_address'", TextView.class);
        target.act_scene_forensics_lv = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_lv, "field 'act_scene_forensics_lv'", ListView.class);
        target.nullPromptv = Utils.findRequiredViewAsType(source, R.id.null_prompt_tv, "field 'nullPromptv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.act_scene_forensics_add_land, "method 'onClick'");
        view7f0802de = view;
        // The debouncing listener forwards taps to the activity's onClick, which only handles the
        // add-land id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SceneForensicsNewActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_scene_forensics_address = null;
        target.act_scene_forensics_lv = null;
        target.nullPromptv = null;

        // The listener is removed so the view no longer references the activity.
        view7f0802de.setOnClickListener(null);
        view7f0802de = null;
    }
}
