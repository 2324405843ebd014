/*
 * The button reports taps and timed holds to a listener. ACTION_DOWN posts a delayed start task on
 * a main-thread handler. If the finger lifts before that task runs, the task is removed and
 * onShortClick is called. Otherwise the task sets mRecording, stamps the start time and begins a
 * progress loop that redraws the ring every frame. A hold ends either when the finger lifts or
 * when the loop reaches the time limit. The touch handler, the two runnables and onDraw share
 * mPressed, mRecording and mRecordStart, and they run on the main thread.
 */
package com.norvovel.android.tuba40.obstacle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 长按采集按钮：按住超过 LONG_PRESS_MS 开始采集，松开结束；点一下只回调 onShortClick。
 * A press held shorter than MIN_RECORD_MS after the start ends with OnFinish(0); one that reaches
 * MAX_RECORD_MS ends by itself with OnFinish(1). While collecting, a ring fills up to the limit.
 */
public class VideoControlView extends View {

    /**
     * Delay between touch-down and the start of collecting. Lifting earlier counts as a tap.
     */
    private static final long LONG_PRESS_MS = 500;
    /**
     * Measured from mRecordStart, not from the touch. For example, a release 1.2 s after
     * touch-down is 0.7 s of collecting, so it ends with OnFinish(0).
     */
    private static final long MIN_RECORD_MS = 1000;
    private static final long MAX_RECORD_MS = 10000;
    /**
     * Redraw period of the ring. A full 10 s hold takes about 200 frames.
     */
    private static final long FRAME_MS = 50;

    /**
     * Uses the main looper, so the runnables call invalidate and the listener on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every frame, so onDraw allocates nothing.
     */
    private final RectF mRingRect = new RectF();
    private OnRecordListener mOnRecordListener;
    /**
     * Stays true from touch-down until the lift or the automatic end. The touch handler uses it to
     * ignore a lift that comes after an automatic end.
     */
    private boolean mPressed;
    private boolean mRecording;
    private long mRecordStart;

    private final Runnable mStartRecord = new Runnable() {
        @Override
        public void run() {
            mRecording = true;
            mRecordStart = SystemClock.uptimeMillis();
            if (mOnRecordListener != null) {
                mOnRecordListener.OnRecordStartClick();
            }
            // Starts the progress loop at once, so the ring begins filling as soon as collecting
            // starts.
            mHandler.post(mProgress);
        }
    };

    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if collecting stopped after this pass was queued.
            if (!mRecording) {
                return;
            }
            invalidate();
            // The limit is checked once per frame, so the automatic end comes at most about 50 ms
            // after 10 s.
            if (SystemClock.uptimeMillis() - mRecordStart >= MAX_RECORD_MS) {
                // 达到最长采集时间，自动结束
                mRecording = false;
                // Clearing mPressed makes the later lift return early, so the hold gets only this
                // one end callback.
                mPressed = false;
                invalidate();
                if (mOnRecordListener != null) {
                    mOnRecordListener.OnFinish(1);
                }
                return;
            }
            mHandler.postDelayed(this, FRAME_MS);
        }
    };

    public VideoControlView(Context context) {
        super(context);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordListener(OnRecordListener onRecordListener) {
        this.mOnRecordListener = onRecordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = true;
                // Returning true for ACTION_DOWN keeps the following UP and CANCEL events coming
                // to this view.
                mHandler.postDelayed(mStartRecord, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release, so a cancelled touch can still report a tap or
            // end the collection.
            case MotionEvent.ACTION_CANCEL:
                if (!mPressed) {
                    // Already ended by the time limit.
                    return true;
                }
                mPressed = false;
                // Removing the pending start task is what turns a lift before 500 ms into a tap.
                mHandler.removeCallbacks(mStartRecord);
                if (!mRecording) {
                    if (mOnRecordListener != null) {
                        mOnRecordListener.onShortClick();
                    }
                    return true;
                }
                mRecording = false;
                // Stops the loop, so no more redraws happen and OnFinish(1) cannot follow this
                // end.
                mHandler.removeCallbacks(mProgress);
                invalidate();
                if (mOnRecordListener != null) {
                    // At most one of these two callbacks is called for a hold ended by the finger.
                    if (SystemClock.uptimeMillis() - mRecordStart < MIN_RECORD_MS) {
                        mOnRecordListener.OnFinish(0);
                    } else {
                        mOnRecordListener.OnRecordEndClick();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending start and progress tasks are dropped, so no callbacks arrive after the view
        // leaves its window.
        mHandler.removeCallbacks(mStartRecord);
        mHandler.removeCallbacks(mProgress);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The button fits the smaller side. The filled disc uses 80% of the radius.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mPressed ? Color.LTGRAY : Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.8f, mPaint);
        if (mRecording) {
            float stroke = radius * 0.15f;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.GREEN);
            // The ring rectangle is inset by one stroke width. With a radius of 100, the stroke is
            // 15 and the arc is drawn on a circle of radius 85.
            mRingRect.set(cx - radius + stroke, cy - radius + stroke, cx + radius - stroke, cy + radius - stroke);
            // The fraction of the limit that has passed, capped at 1. For example, 2.5 s of 10 s
            // gives a sweep of 90 degrees.
            float sweep = 360f * Math.min(1f, (SystemClock.uptimeMillis() - mRecordStart) / (float) MAX_RECORD_MS);
            // Starting at -90 degrees puts the start of the ring at the top, and it fills
            // clockwise.
            canvas.drawArc(mRingRect, -90, sweep, false, mPaint);
        }
    }

    /**
     * The callbacks are called on the main thread. A hold that started collecting ends with
     * exactly one of OnRecordEndClick, OnFinish(0) or OnFinish(1).
     */
    public interface OnRecordListener {
        /**
         * 点击（未到长按时间就松开）
         */
        void onShortClick();

        /**
         * 开始采集
         */
        void OnRecordStartClick();

        /**
         * 采集结束（松开）
         */
        void OnRecordEndClick();

        /**
         * 0: 采集时间过短; 1: 达到最长采集时间
         */
        void OnFinish(int finishType);
    }
}
