/*
 * Turns a text view into a click-to-play control for one recording, taken from the callback's URL
 * or, when that is null or empty, from the file at RecordService.AUDIO_URL if it exists. A click
 * with isPlaying false builds a MediaPlayer, prepares the source asynchronously and starts it in
 * onPrepared; a click while playing, the end of playback and destroy() release it through
 * stopPlaying. The view's text is never changed by this class.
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

public class PatrolFieldPlayTextView extends androidx.appcompat.widget.AppCompatTextView implements View.OnClickListener {
    private MediaPlayer mMediaPlayer = null;
    private OnGetNetworkAudioUrl onGetNetworkAudioUrl;

    public interface OnGetNetworkAudioUrl{
        String onGetUrl();
    }

    /**
     * Flipped by onClick after every click and by the completion handler, so a click after
     * playback ends starts it again.
     */
    private boolean isPlaying = false;
    @Override
    public void onClick(View v) {
        if (isPlaying) {
            stopPlaying();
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

        // With both sources missing only a toast is shown; onClick still flips isPlaying
        // afterwards.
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
                    // releases the player and flips isPlaying.
                    return false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing here means the next click goes through startPlaying with a new
                    // player.
                    stopPlaying();
                    isPlaying = !isPlaying;
                }
            });
        }

        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // start() waits for onPrepared, since a MediaPlayer may only start once prepared.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            mMediaPlayer.release();
            mMediaPlayer = null;
            ToastUitl.showShort(getContext(), "播放错误");
            // onClick flips the flag afterwards, so it ends up not playing
            isPlaying = !isPlaying;
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();

        isPlaying = !isPlaying;
    }


    private void resumePlaying() {
        mMediaPlayer.start();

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

    public void destroy(){
        stopPlaying();
    }


    /**
     * No click listener is registered here; only the constructor used for layout inflation wires
     * clicks.
     */
    public PatrolFieldPlayTextView(Context context) {
        super(context);
    }

    public PatrolFieldPlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
        this.setClickable(true);
    }


    /**
     * Must be set before a click for a URL to be used; without it only the local file is tried.
     */
    public void setOnGetNetworkAudioUrl(OnGetNetworkAudioUrl onGetNetworkAudioUrl) {
        this.onGetNetworkAudioUrl = onGetNetworkAudioUrl;
    }
}
