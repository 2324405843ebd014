/*
 * Stand-in for fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple (JieCaoVideoPlayer); see
 * JCVideoPlayer for why. The simple player without extra controls.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

public class JCVideoPlayerSimple extends JCVideoPlayer {

    public JCVideoPlayerSimple(Context context) {
        super(context);
    }

    public JCVideoPlayerSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
