/*
 * Wires LookForensicVideoActivity's mVideoPlayer field to the VideoPlayView with id
 * act_play_video_mPlayView, and clears it again in unbind. The one-argument constructor searches
 * the window's decor view, so it must run after the activity's layout is set. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.video.VideoPlayView;

public class LookForensicVideoActivity_ViewBinding implements Unbinder {

    private LookForensicVideoActivity target;

    public LookForensicVideoActivity_ViewBinding(LookForensicVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LookForensicVideoActivity_ViewBinding(LookForensicVideoActivity target, View source) {
        this.target = target;

        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.act_play_video_mPlayView, "field 'mVideoPlayer'", VideoPlayView.class);
    }

    @Override
    public void unbind() {
        LookForensicVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVideoPlayer = null;
    }
}
