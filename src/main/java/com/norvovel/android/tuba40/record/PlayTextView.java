/*
 * Turns a text view into a play and stop button for one recording, taken from the callback's URL
 * or, when that is null or empty, from the file at RecordService.AUDIO_URL if it exists. A click
 * with isPlaying false builds a MediaPlayer, shows the pause label, prepares the source
 * asynchronously and starts it in onPrepared. A click while playing, the end of playback or
 * destroy() releases the player through stopPlaying, and the first two restore the play label.
 */
package com.norvovel.android.tuba40.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;

import java.io.File;
import java.io.IOException;

public class PlayTextView extends androidx.appcompat.widget.AppCompatTextView implements View.OnClickListener {
    private MediaPlayer mMediaPlayer = null;
    private OnGetNetworkAudioUrl onGetNetworkAudioUrl;

    public interface OnGetNetworkAudioUrl{
        String onGetUrl();
    }

    /**
     * Flipped by onClick after each click; the completion handler flips it too, and the IO-failure
     * path flips it before onClick does so the two cancel.
     */
    private boolean isPlaying = false;
    @Override
    public void onClick(View v) {
        if (isPlaying) {
            stopPlaying();
            // Stopping rather than pausing releases the player, so the next click prepares the
            // source again from the start.
            this.setText("点击播放");
            isPlaying = !isPlaying;
        } else {
            onPlay(isPlaying);
            isPlaying = !isPlaying;
        }
    }

    private void onPlay(boolean start) {
        if (!start) {
            if (mMediaPlayer == null) {
                startPlaying();
            }
            else{
                resumePlaying();
            }
        } else {
            pausePlaying();
        }
    }

    private void startPlaying() {
        String filePath = null;
        if (onGetNetworkAudioUrl != null) {
            filePath = onGetNetworkAudioUrl.onGetUrl();
        }

        // Fall back to the locally recorded file when no URL is supplied
        if(StringUtils.isEmpty(filePath)) {
            File file = new File(RecordService.AUDIO_URL);
            if (file.exists()) {
                filePath = RecordService.AUDIO_URL;
            }
        }

        // With no URL and no local file only a toast is shown and the label is left unchanged.
        if (StringUtils.isEmpty(filePath)) {
            ToastUitl.showShort(getContext(), "录音地址为空");
            return;
        }
        if (mMediaPlayer == null){
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUitl.showShort(getContext(), "播放错误");
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // resets the label and releases the player.
                    return false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The label is reset before release so the view reads as idle once playback
                    // ends.
                    PlayTextView.this.setText("点击播放");
                    stopPlaying();
                    isPlaying = !isPlaying;
                }
            });
        }

        // The label is set before prepareAsync(), which loads a network source in the background.
        this.setText("暂停播放");

        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // start() waits for onPrepared, since a MediaPlayer may only start once preparation
            // has finished.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Free the player that failed to take the source and undo the pause label set just
            // above.
            mMediaPlayer.release();
            mMediaPlayer = null;
            this.setText("点击播放");
            ToastUitl.showShort(getContext(), "播放错误");
            isPlaying = !isPlaying;
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
        this.setText("点击播放");
        isPlaying = !isPlaying;
    }


    private void resumePlaying() {
        mMediaPlayer.start();
        this.setText("暂停播放");
    }

    private void stopPlaying() {
        if (mMediaPlayer != null) {
            // Clearing the error listener before stop and release keeps this player from raising a
            // further toast.
            mMediaPlayer.setOnErrorListener(null);
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Releases the player, if any, without touching isPlaying or the label.
     */
    public void destroy(){
        stopPlaying();
    }


    public PlayTextView(Context context) {
        super(context);
    }

    /**
     * Only this constructor wires clicks; one built with a Context alone ignores clicks unless a
     * listener is set.
     */
    public PlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
        this.setClickable(true);
    }


    public void setOnGetNetworkAudioUrl(OnGetNetworkAudioUrl onGetNetworkAudioUrl) {
        this.onGetNetworkAudioUrl = onGetNetworkAudioUrl;
    }
}
