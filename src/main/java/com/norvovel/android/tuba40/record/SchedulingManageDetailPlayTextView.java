/*
 * A text view that toggles playback of a network audio URL. Each start asks OnGetNetworkAudioUrl
 * for the URL, builds a MediaPlayer with error, prepared and completion listeners, and prepares it
 * asynchronously so playback begins in onPrepared. Clicking while playing stops and releases the
 * player rather than pausing it, so the next click fetches the URL again and prepares from
 * scratch.
 */
package com.norvovel.android.tuba40.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvelio.base.utils.ToastUitl;

import java.io.IOException;

/**
 * 描述:播放按钮：获取接口返回音频,控制播放暂停等操作
 */
public class SchedulingManageDetailPlayTextView extends AppCompatTextView implements View.OnClickListener {
    /**
     * True from a play click until a stop click, completion or a failed data source.
     */
    private boolean isPlaying = false;
    private MediaPlayer mMediaPlayer = null;
    private OnGetNetworkAudioUrl onGetNetworkAudioUrl;

    public SchedulingManageDetailPlayTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor registers the click listener, so a view built with the one-argument
     * constructor does not react to clicks.
     */
    public SchedulingManageDetailPlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Stop releases the player, so later starts create a new one.
        if (isPlaying) {
            stopPlaying();
            setText("点击播放");
            isPlaying = !isPlaying;
        } else {
            onPlay(isPlaying);
            isPlaying = !isPlaying;
        }
    }


    private void onPlay(boolean isPlaying) {
        if (!isPlaying) {
            //currently MediaPlayer is not playing audio
            if (mMediaPlayer == null) {
                startPlaying(); //start from beginning
            } else {
                resumePlaying(); //resume the currently paused MediaPlayer
            }

        } else {
            //pause the MediaPlayer
            pausePlaying();
        }
    }

    private void startPlaying() {
        String url = null;
        if (onGetNetworkAudioUrl != null) {
            url = onGetNetworkAudioUrl.onGetUrl();
        }
        // With no listener, or a null URL, a toast is shown and no player is created.
        if (url == null) {
            ToastUitl.showShort(getContext(), "暂无说明");
            return;
        }
        // Listeners are attached once, when each new player is created.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    ToastUitl.showShort(getContext(), "播放错误");
                    // Returning false makes MediaPlayer call the completion listener, which resets
                    // the label and flag.
                    return false;
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback begins only after asynchronous preparation has finished.
                    mediaPlayer.start();
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    setText("点击播放");
                    // Releases the player and flips the flag back to false, ready for a fresh
                    // start.
                    stopPlaying();
                    isPlaying = !isPlaying;
                }
            });
        }
        setText("暂停播放");
        try {
            mMediaPlayer.setDataSource(url);
            // Returns at once, so the thread is not held while the stream buffers; the label
            // already reads "暂停播放".
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // A player whose data source failed is released and set to null so the next start
            // builds a new one.
            mMediaPlayer.release();
            mMediaPlayer = null;
            setText("点击播放");
            ToastUitl.showShort(getContext(), "播放错误");
            // onClick flips the flag after this returns, so it is flipped here to leave the view not playing.
            isPlaying = !isPlaying;
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
        setText("点击播放");
        isPlaying = !isPlaying;
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        setText("暂停播放");
    }

    /**
     * The null check lets destroy and completion call this whether or not a player exists.
     */
    private void stopPlaying() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public void destroy() {
        // Releases the player without changing the label or isPlaying.
        stopPlaying();
    }

    public void setOnGetNetworkAudioUrl(OnGetNetworkAudioUrl onGetNetworkAudioUrl) {
        this.onGetNetworkAudioUrl = onGetNetworkAudioUrl;
    }

    /**
     * Supplies the URL at each start; a null return means there is no audio.
     */
    public interface OnGetNetworkAudioUrl {
        String onGetUrl();
    }

}
