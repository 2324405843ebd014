/*
 * Turns a text view into a play and stop button for an audio URL supplied by an
 * OnGetNetworkAudioUrl callback, whose type code (0 or 1) picks the idle label and the
 * empty-source message. A click with isPlaying false goes to startPlaying, which builds a
 * MediaPlayer, attaches error and completion handlers and prepares the source asynchronously,
 * starting it in onPrepared. A click while playing, the end of playback and destroy() all release
 * the player through stopPlaying and null the field.
 */
package com.norvovel.android.tuba40.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvelio.base.utils.ToastUitl;

import java.io.IOException;

public class MachineForecastPlayTextView extends androidx.appcompat.widget.AppCompatTextView implements View.OnClickListener {
    private MediaPlayer mMediaPlayer = null;
    private OnGetNetworkAudioUrl onGetNetworkAudioUrl;

    /**
     * The URL is read once per start; the type code is re-read at every label change.
     */
    public interface OnGetNetworkAudioUrl{
        String onGetUrl();
        int onGetUrlType();
    }

    /**
     * Flipped by onClick after each click; the completion handler flips it too, and the IO-failure
     * path flips it ahead of onClick's flip so the two cancel and it ends false.
     */
    private boolean isPlaying = false;
    @Override
    public void onClick(View v) {
        if (isPlaying) {
            stopPlaying();
            // Restore the idle label for the callback's type; a type other than 0 or 1 leaves the
            // text as it was.
            if(onGetNetworkAudioUrl.onGetUrlType() == 0){
                this.setText("点击播放\n(语音说明)");
            }
            else if(onGetNetworkAudioUrl.onGetUrlType() == 1){
                this.setText("点击播放");
            }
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

        // Only null counts as missing here, unlike the empty-string check in the other record
        // views; no player is created.
        if (filePath == null) {
            if(onGetNetworkAudioUrl.onGetUrlType() == 0){
                ToastUitl.showShort(getContext(), "暂无说明");
            }
            else if(onGetNetworkAudioUrl.onGetUrlType() == 1){
                ToastUitl.showShort(getContext(), "暂无签约说明");
            }

            return;
        }
        if (mMediaPlayer == null){
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    ToastUitl.showShort(getContext(), "播放错误");
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // resets the label, releases the player and flips isPlaying.
                    return false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(onGetNetworkAudioUrl.onGetUrlType() == 0){
                        MachineForecastPlayTextView.this.setText("点击播放\n(语音说明)");
                    }
                    else if(onGetNetworkAudioUrl.onGetUrlType() == 1){
                        MachineForecastPlayTextView.this.setText("点击播放");
                    }
                    // Releasing here means the next click builds a fresh player through
                    // startPlaying.
                    stopPlaying();
                    isPlaying = !isPlaying;
                }
            });
        }

        // The label is set before prepareAsync(), which loads the network source in the background.
        this.setText("暂停播放");

        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    mp.getDuration();
                }
            });
            // start() is deferred to onPrepared because a MediaPlayer may only start once
            // preparation has finished.
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Free the player that failed to take the source and null it so a later click starts
            // over.
            mMediaPlayer.release();
            mMediaPlayer = null;
            if(onGetNetworkAudioUrl.onGetUrlType() == 0){
                this.setText("点击播放\n(语音说明)");
            }
            else if(onGetNetworkAudioUrl.onGetUrlType() == 1){
                this.setText("点击播放");
            }
            ToastUitl.showShort(getContext(), "播放错误");
            isPlaying = !isPlaying;
        }
    }

    private void pausePlaying() {
        mMediaPlayer.pause();
        if(onGetNetworkAudioUrl.onGetUrlType() == 0){
            this.setText("点击播放\n(语音说明)");
        }
        else if(onGetNetworkAudioUrl.onGetUrlType() == 1){
            this.setText("点击播放");
        }
        isPlaying = !isPlaying;
    }


    private void resumePlaying() {
        mMediaPlayer.start();
        this.setText("暂停播放");
    }

    private void stopPlaying() {
        if (mMediaPlayer != null) {
            // The error listener is cleared before stop and release, so this player raises no
            // further error toast.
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

    /**
     * This constructor registers no click listener, so a view built in code ignores clicks unless
     * one is set.
     */
    public MachineForecastPlayTextView(Context context) {
        super(context);
    }

    public MachineForecastPlayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
        this.setClickable(true);
    }


    public void setOnGetNetworkAudioUrl(OnGetNetworkAudioUrl onGetNetworkAudioUrl) {
        this.onGetNetworkAudioUrl = onGetNetworkAudioUrl;
    }
}
