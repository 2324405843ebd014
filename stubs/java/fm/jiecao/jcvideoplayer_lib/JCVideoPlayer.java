/*
 * Stand-in for fm.jiecao.jcvideoplayer_lib.JCVideoPlayer (JieCaoVideoPlayer). The served
 * versions (4.6.5-5.7) only have setUp(String,int,Object...), while the code calls the older
 * setUp(String,String); a player is a renderer, so this is a plain FrameLayout that keeps the URL
 * and title and plays nothing.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCVideoPlayer extends FrameLayout {

    /** The player that was last set up; releaseAllVideos clears it. */
    private static JCVideoPlayer current;

    protected String url;
    protected String title;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video URL and title; false when the URL is empty. */
    public boolean setUp(String url, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        this.url = url;
        this.title = title;
        current = this;
        return true;
    }

    /** Stops every player. */
    public static void releaseAllVideos() {
        // Only clears the field; the library also releases its shared media player.
        current = null;
    }
}
