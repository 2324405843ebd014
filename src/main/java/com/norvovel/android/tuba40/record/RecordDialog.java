/*
 * Records one audio take and lets the user replay, delete or accept it, moving a bottom-anchored
 * dialog through three panels: layout1 (start), layout2 (recording) and layout3 (review). Start
 * launches RecordService and a one-second java.util.Timer. Its task counts mElapsedSeconds on the
 * timer thread and posts messages to mHandler1, which updates the views on the thread that built
 * the dialog. Finishing, either by the complete button or at MAX_TIME, stops the service, saves
 * the length under the SpUtil key "record_timer_long" and sets isSuccess. Playback reads
 * RecordService.AUDIO_URL with a MediaPlayer while MyCountDownTimer counts the saved length down,
 * and confirm or dismissal passes isSuccess to OnClickConfirmListener.
 */
package com.norvovel.android.tuba40.record;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：录音对话框，开始，暂停
 */
public class RecordDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for starting and stopping the service, preferences, toasts and opening the settings
     * screen.
     */
    private Context mContext;
    private ImageView dialog_recording_cancel;//关闭按钮
    private ImageView dialog_recording_start;//开始
    private TextView dialog_recording_complete;//完成
    /**
     * Each flow below shows one of these panels and hides the others it leaves.
     */
    private LinearLayout dialog_recording_layout1, dialog_recording_layout2, dialog_recording_layout3;//控制
    private TextView dialog_recording_play;//播放
    private TextView dialog_recording_delete;//删除
    private TextView dialog_recording_confirm;//确定
    private TextView dialog_recordin_tv_djs;//倒计时
    private TextView dialog_recording_tv_ly_bf;//录音状态
    /**
     * The formatter receives milliseconds, so 75 s becomes 75000 and shows "01:15". MAX_TIME keeps
     * values under an hour, so the minutes field does not wrap.
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private TextView dialog_recording_timer;//开始时间
    /**
     * The timer and its task exist only while recording; stopTimer cancels both and sets them to
     * null.
     */
    private Timer mTimer = null;
    private TimerTask mIncrementTimerTask = null;
    /**
     * Incremented on the timer thread and read by mHandler1 and the click code. Dismiss, delete
     * and confirm reset it to 0.
     */
    private int mElapsedSeconds = 0;
    private MediaPlayer mMediaPlayer = null;
    /**
     * Toggled by the play button and by stopPlaying, so it must be true whenever stopPlaying runs
     * for it to end up false.
     */
    private boolean isPlaying = false;//是否正在播放
    /**
     * True once a take has been finished by the complete button or by the MAX_TIME cap. It is
     * cleared after reporting or on delete.
     */
    private boolean isSuccess;//是否录音成功
    private MyCountDownTimer countDownTimer;
    private OnClickConfirmListener onClickConfirmListener;
    /**
     * RecordService intent built in initView; the same instance is used to start and to stop the
     * service.
     */
    private Intent intent;
    /**
     * 1800 seconds, which is 30 minutes.
     */
    private final int MAX_TIME = 30 * 60;

    public RecordDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        //设置触摸对话框意外的地方取消对话框
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.x = 0;//设置x坐标
        attributes.y = -1000;//设置y坐标
        // Anchors the window to the bottom edge of the screen.
        attributes.gravity = Gravity.BOTTOM;//重点
        this.onWindowAttributesChanged(attributes);//设置窗口的大小及透明度
        // Must come before initView, because findViewById searches this content view.
        setContentView(R.layout.dialog_record);
        attributes.width = TUtil.getScreenWidth(context);
        // The division runs first, so a 1080 px wide screen gives 1080 / 4 * 3 = 810 px.
        attributes.height = TUtil.getScreenWidth(context) / 4 * 3;
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        mContext = context;
        initView();
        // Runs on every dismissal path: the cancel button, confirm, a touch outside the dialog or
        // Back. It puts the dialog back to its start state for the next show.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                mElapsedSeconds = 0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // A visible layout2 means a recording is still running, so the timer and service
                // are stopped before returning to the start panel.
                if (dialog_recording_layout2.getVisibility() == View.VISIBLE) {
                    stopTimer();
                    mContext.stopService(intent);
                    dialog_recording_layout1.setVisibility(View.VISIBLE);
                    dialog_recording_layout2.setVisibility(View.GONE);
                }
                // The play handler treats the "开始" label as the paused state, so this resets
                // playback to its first-click behaviour.
                dialog_recording_play.setText("开始");
                // Once the recording has succeeded, dismissing the dialog reports it the same way
                // confirm does and returns to the start layout. Both clear the flag after
                // reporting, so a recording is reported once.
                if (isSuccess && onClickConfirmListener != null) {
                    onClickConfirmListener.onClick(isSuccess);
                    isSuccess = false;

                    dialog_recording_layout1.setVisibility(View.VISIBLE);
                    dialog_recording_layout2.setVisibility(View.GONE);
                    dialog_recording_layout3.setVisibility(View.GONE);
                }
                // Stops and releases the player. stopPlaying also flips isPlaying back to false.
                if (isPlaying && mMediaPlayer != null) {
                    stopPlaying();
                    mContext.stopService(intent);
                }
            }
        });
    }

    private void initView() {
        intent = new Intent(mContext, RecordService.class);
        dialog_recording_layout1 = findViewById(R.id.dialog_recording_layout1);
        dialog_recording_cancel = findViewById(R.id.dialog_recording_cancel);
        dialog_recording_start = findViewById(R.id.dialog_recording_start);
        dialog_recording_cancel.setOnClickListener(this);
        dialog_recording_start.setOnClickListener(this);
        dialog_recording_layout2 = findViewById(R.id.dialog_recording_layout2);
        dialog_recording_complete = findViewById(R.id.dialog_recording_complete);
        dialog_recording_complete.setOnClickListener(this);
        dialog_recording_layout3 = findViewById(R.id.dialog_recording_layout3);
        dialog_recordin_tv_djs = findViewById(R.id.dialog_recordin_tv_djs);
        dialog_recording_delete = findViewById(R.id.dialog_recording_delete);
        dialog_recording_play = findViewById(R.id.dialog_recording_play);
        dialog_recording_tv_ly_bf = findViewById(R.id.dialog_recording_tv_ly_bf);
        dialog_recording_confirm = findViewById(R.id.dialog_recording_confirm);
        dialog_recording_timer = findViewById(R.id.dialog_recording_timer);
        dialog_recording_delete.setOnClickListener(this);
        dialog_recording_play.setOnClickListener(this);
        dialog_recording_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The button is identified by its view id.
        switch (v.getId()) {
            case R.id.dialog_recording_cancel:
                dismiss();
                break;
            case R.id.dialog_recording_start://开始录音
                // Without RECORD_AUDIO, the app's system settings page opens and the start panel
                // stays visible so the user can try again.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                    intent.setData(uri);
                    mContext.startActivity(intent);
                    return;
                }
                dialog_recording_layout1.setVisibility(View.GONE);
                dialog_recording_layout2.setVisibility(View.VISIBLE);
                // Creates AUDIO_FOLDER if it is missing; otherwise it deletes the previous take at
                // AUDIO_URL before the service records again.
                File folder = new File(RecordService.AUDIO_FOLDER);
                if (!folder.exists()) {
                    folder.mkdirs();
                } else {
                    //删除旧的录音文件
                    StringUtils.deleteFile(RecordService.AUDIO_URL);
                }
                //开始录音
                mContext.startService(intent);
                //开始计时
                startTimer();
                break;
            case R.id.dialog_recording_complete://完成录音
                // This is set only once the length check passes; a press under 2 s leaves the
                // timer and service running.
                //录音时间要大于2s否则提示录音时间太短
                if (mElapsedSeconds > 1) {
                    isSuccess = true;
                    // From here on the flow matches the MAX_TIME branch in mHandler1: swap to the
                    // review panel, stop the timer and service, and save the length.
                    dialog_recording_layout2.setVisibility(View.GONE);
                    dialog_recording_layout3.setVisibility(View.VISIBLE);
                    //停止计时
                    stopTimer();
                    // The length is saved before the label is set, because the label and later
                    // playback read it back from SpUtil. For example, 95 s shows "01:35".
                    mContext.stopService(intent);
                    //存储一下录音时间-以便播放的时候用
                    SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                    //显示录音时间
                    dialog_recordin_tv_djs.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else {
                    // Reached when mElapsedSeconds is 0 or 1, meaning fewer than two timer ticks.
                    ToastUitl.showShort(mContext, "录音时间太短啦");
                }
                dialog_recording_tv_ly_bf.setText("录音结束");
                break;
            // Cancels the countdown, stops playback, deletes the file and clears isSuccess so that
            // neither confirm nor dismissal reports it, then returns to the start panel.
            case R.id.dialog_recording_delete://删除文件
                mElapsedSeconds = 0;
                dialog_recording_play.setText("开始");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                //停止播放
                if (isPlaying && mMediaPlayer != null) {
                    stopPlaying();
                }
                StringUtils.deleteFile(RecordService.AUDIO_URL);
                isSuccess = false;

                dialog_recording_layout1.setVisibility(View.VISIBLE);
                dialog_recording_layout2.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.GONE);
                break;
            case R.id.dialog_recording_play://播放
                // Returns only when both RECORD_AUDIO and WRITE_EXTERNAL_STORAGE are missing.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // onPlay reads the state from before the click (false starts or resumes, true
                // pauses), and the flag is flipped afterwards.
                onPlay(isPlaying);
                isPlaying = !isPlaying;
                //倒计时
                if ("开始".equals(dialog_recording_play.getText().toString())) {
                    dialog_recording_tv_ly_bf.setText("暂停播放");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    //显示录音时间
                    dialog_recordin_tv_djs.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else {
                    dialog_recording_tv_ly_bf.setText("正在播放");
                    // Each start runs a new countdown from the full saved length. For example, 95
                    // gives 95000 ms with 1000 ms ticks.
                    countDownTimer = new MyCountDownTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000, 1000);
                    countDownTimer.start();
                }
                break;
            // Reports isSuccess first and then clears it, so the dismiss() below does not report
            // it a second time.
            case R.id.dialog_recording_confirm://确定，初始化dialog的一些状态
                mElapsedSeconds = 0;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (onClickConfirmListener != null) {
                    onClickConfirmListener.onClick(isSuccess);
                }
                isSuccess = false;
                //停止播放
                if (isPlaying && mMediaPlayer != null) {
                    stopPlaying();
                }
                dialog_recording_layout1.setVisibility(View.VISIBLE);
                dialog_recording_layout2.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.GONE);
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * The first tick comes after 1 s, then one every second. Once mElapsedSeconds reaches
     * MAX_TIME, each tick posts message 2 instead of counting.
     */
    private void startTimer() {
        mTimer = new Timer();
        mIncrementTimerTask = new TimerTask() {
            @Override
            public void run() {
                if (mElapsedSeconds < MAX_TIME) {
                    mElapsedSeconds++;
                    mHandler1.sendEmptyMessage(1);
                } else {
                    mHandler1.sendEmptyMessage(2);
                }
            }
        };
        mTimer.scheduleAtFixedRate(mIncrementTimerTask, 1000, 1000);
    }

    // 1：刷新录音计时；2：达到最长录音时间，停止录音
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // For example, 61 s shows "01:01".
                dialog_recording_timer.setText(mTimeFormat.format(mElapsedSeconds * 1000));
            } else if (msg.what == 2) {
                // Finishes the take the same way as the complete button does, so the saved length
                // is 1800 and the review label reads "30:00".
                dialog_recording_layout2.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.VISIBLE);
                //停止计时
                stopTimer();
                mContext.stopService(intent);
                isSuccess = true;
                SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                dialog_recordin_tv_djs.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                ToastUitl.showShort(mContext, "录音最多30分钟");
            }
        }
    };

    /**
     * Null checks make repeat calls harmless; with nothing running, only the "00:00" label is
     * reset.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
        dialog_recording_timer.setText("00:00");
    }

    /**
     * The argument is the playing state from before the click.
     */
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

    /**
     * Builds a new player for each start and prepares it synchronously on the calling thread. The
     * label switches to "暂停" before prepare runs.
     */
    private void startPlaying() {
        mMediaPlayer = new MediaPlayer();
        dialog_recording_play.setText("暂停");
        try {
            mMediaPlayer.setDataSource(RecordService.AUDIO_URL);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
        }
    }

    private void pausePlaying() {
        dialog_recording_play.setText("开始");
        mMediaPlayer.pause();
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        dialog_recording_play.setText("暂停");
    }

    /**
     * Uses mMediaPlayer without a null check, so a player must exist. The flip assumes isPlaying
     * was true.
     */
    private void stopPlaying() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = !isPlaying;
    }

    /**
     * Receives whether a finished take exists when the dialog is confirmed or dismissed.
     */
    public interface OnClickConfirmListener {
        void onClick(boolean isSucess);
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    /**
     * Stops only the recording timer, so the timer thread stops posting to mHandler1.
     */
    public void dialogOnDestroy() {
        stopTimer();
    }

    /**
     * An inner class, so its callbacks update the dialog's labels and player directly.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private long countDownInterval;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isPlaying) {
                // Truncating division: 94600 ms left with 1000 ms ticks gives 94, which shows
                // "01:34". Nothing is updated while paused.
                long restCount = millisUntilFinished / countDownInterval;
                dialog_recordin_tv_djs.setText(mTimeFormat.format(restCount * 1000));
            }

        }

        @Override
        public void onFinish() {
            dialog_recordin_tv_djs.setText("00:00");
            stopPlaying();
            dialog_recordin_tv_djs.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
            dialog_recording_play.setText("开始");
            dialog_recording_tv_ly_bf.setText("播放结束");
        }
    }
}
