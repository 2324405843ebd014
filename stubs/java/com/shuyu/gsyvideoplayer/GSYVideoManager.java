/*
 * Stand-in for com.shuyu.gsyvideoplayer.GSYVideoManager (GSYVideoPlayer). GSYVideoPlayer is not
 * served and needs the ijk native libraries; a player is a renderer, so this keeps the one
 * current player (the last that started or went fullscreen) and passes the lifecycle calls to it.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer current;

    /** Made current by a stand-in player when it starts or goes fullscreen. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        current = player;
    }

    /** Stops and resets the current player. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    public static void onPause() {
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume() {
        onResume(true);
    }

    /** Resumes the current player; seek says whether to seek back to where it paused. */
    public static void onResume(boolean seek) {
        // seek is ignored here; the library seeks back to the pause point when it is true.
        if (current != null) {
            current.onVideoResume();
        }
    }

    /** Leaves fullscreen if the current player is in it; true when it was. */
    public static boolean backFromWindowFull(Context context) {
        if (current != null && current.isIfCurrentIsFullscreen()) {
            current.clearFullscreen();
            return true;
        }
        return false;
    }
}
