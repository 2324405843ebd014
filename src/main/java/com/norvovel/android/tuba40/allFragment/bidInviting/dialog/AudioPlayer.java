/*
 * Plays one audio source through a single MediaPlayer and mirrors its progress onto a SeekBar. A
 * Timer ticks every second on its own thread. While audio plays and the bar is not pressed, the
 * tick posts to mHandler, which sets the bar and reports duration and position to OnSeekBarChange.
 * Completion and errors both reach OnPlayComplete. Calls go preparePlay(), then play() or pause(),
 * and end with destroy().
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.dialog;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {


    private Timer mTimer = new Timer();
    private MediaPlayer mMediaPlayer;
    private SeekBar mSeekBar;

    private OnSeekBarChange onSeekBarChange;
    private OnPlayComplete onPlayComplete;

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * Polling starts at construction; until a source is playing, the task's null and isPlaying
     * checks keep it idle.
     */
    public AudioPlayer(SeekBar mSeekBar) {
        this.mSeekBar = mSeekBar;
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 每秒刷新一次播放进度
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * reset() lets the player take a new source after earlier use, and prepare() blocks until the
     * source is ready. Failures are only printed, so the caller gets no signal.
     */
    public void preparePlay(String playId) {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(playId);
            mMediaPlayer.prepare();
            mMediaPlayer.setLooping(false);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void play() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    /**
     * Stops only while playing and keeps the player, so destroy() is still needed to release it.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
        }
    }

    /**
     * After this mMediaPlayer is null and the timer is cancelled, while play() or pause() would
     * throw.
     */
    public void destroy() {
        mTimer.cancel();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The percentage, 0 to 100, goes straight into secondary progress, so it lines up with the bar
     * only while the bar's max is 100.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        mSeekBar.setSecondaryProgress(percent);
    }

    /**
     * Returning false means MediaPlayer also calls onCompletion, so a listener can receive
     * onComplete twice for one error.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (onPlayComplete != null) onPlayComplete.onComplete();
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (onPlayComplete != null) onPlayComplete.onComplete();
    }

    /**
     * Field initializers run before the constructor body, so this task and mHandler already exist
     * when the timer is scheduled.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (mMediaPlayer == null)
                return;
            if (mMediaPlayer.isPlaying() && mSeekBar.isPressed() == false) {
                mHandler.sendEmptyMessage(0);
            }
        }
    };


    /**
     * Skips the update when mMediaPlayer is null, since a message may still be queued after
     * destroy().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mMediaPlayer == null)
                return;
            int position = mMediaPlayer.getCurrentPosition();
            int duration = mMediaPlayer.getDuration();

            // Skips the update when duration is zero or negative, which also avoids dividing by
            // zero. For example, max 100, position 30000 ms and duration 60000 ms give progress
            // 50.
            if (duration > 0) {
                long pos = mSeekBar.getMax() * position / duration;
                mSeekBar.setProgress((int) pos);
                if (onSeekBarChange != null) {
                    onSeekBarChange.onChange(duration, position);
                }
            }
        }
    };


    public void setOnSeekBarChange(OnSeekBarChange onSeekBarChange) {
        this.onSeekBarChange = onSeekBarChange;
    }

    public void setOnPlayComplete(OnPlayComplete onPlayComplete) {
        this.onPlayComplete = onPlayComplete;
    }

    public interface OnSeekBarChange {
        void onChange(int duration, int position);
    }

    public interface OnPlayComplete {
        void onComplete();
    }
}
