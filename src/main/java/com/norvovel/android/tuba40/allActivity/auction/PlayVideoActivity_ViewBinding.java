/*
 * Binds the video player view of PlayVideoActivity from the given root into its act_play_video_jc
 * field; unbind clears that field and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;
import com.norvovel.android.tuba40.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Searches the window's decor view, so the activity's layout must be set first.
   */
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    target.act_play_video_jc = Utils.findRequiredViewAsType(source, R.id.act_play_video_jc, "field 'act_play_video_jc'", JCVideoPlayerSimple.class);
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_play_video_jc = null;
  }
}
