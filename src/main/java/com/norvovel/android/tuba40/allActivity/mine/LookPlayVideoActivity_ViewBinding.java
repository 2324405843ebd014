/*
 * Wires LookPlayVideoActivity's act_play_video_jc field to the JCVideoPlayerStandard with the same
 * id, and nulls it in unbind. The one-argument constructor searches the decor view, so it must run
 * after the layout is inflated. A second unbind call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class LookPlayVideoActivity_ViewBinding implements Unbinder {

    private LookPlayVideoActivity target;


    public LookPlayVideoActivity_ViewBinding(LookPlayVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookPlayVideoActivity_ViewBinding(LookPlayVideoActivity target, View source) {
        this.target = target;

        target.act_play_video_jc = Utils.findRequiredViewAsType(source, R.id.act_play_video_jc, "field 'act_play_video_jc'", JCVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        LookPlayVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.act_play_video_jc = null;
    }
}
