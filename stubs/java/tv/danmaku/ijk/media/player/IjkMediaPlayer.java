/*
 * Stand-in for tv.danmaku.ijk.media.player.IjkMediaPlayer (ijkplayer). ijkplayer-java is not
 * served and needs its native ffmpeg libraries; a player is a renderer, so this is a plain class
 * that keeps the data source, the display and the playback state and decodes nothing.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_STARTED = 3;

    private String dataSource;
    private SurfaceHolder display;
    private Surface surface;
    private int state = STATE_IDLE;

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        // Context and headers are ignored here; the real ijkplayer resolves content URIs through
        // the context and sends the headers.
        setDataSource(uri.toString());
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
        state = STATE_INITIALIZED;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
        surface = holder == null ? null : holder.getSurface();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        display = null;
    }

    /** Prepares the source; without a decoder it stays preparing. */
    public void prepareAsync() {
        if (dataSource != null) {
            state = STATE_PREPARING;
        }
    }

    public void start() {
        if (dataSource != null) {
            state = STATE_STARTED;
        }
    }

    /** Back to idle: the data source is dropped, the display kept. */
    public void reset() {
        dataSource = null;
        state = STATE_IDLE;
    }

    /** Stops playback; the source stays set until reset or release. */
    public void stop() {
        if (state == STATE_STARTED || state == STATE_PREPARING) {
            state = STATE_INITIALIZED;
        }
    }

    /** Frees the player: source and display dropped. */
    public void release() {
        dataSource = null;
        display = null;
        surface = null;
        state = STATE_IDLE;
    }
}
