/*
 * Plays the audio file at the given path in a dialog anchored to the screen bottom, and shows its
 * length in whole seconds. The constructor sets up the window and then calls initView, which wires
 * the buttons, creates an AudioPlayer and starts playback at once. The completion callback
 * dismisses the dialog, and the dismiss listener stops the player and drops the reference to it.
 * The play button switches between playing and pausing by reading its own label rather than a
 * separate state field.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.AudioPlayer;

/**
 * 播放录音
 */
public class PlayRecordDialog extends Dialog implements View.OnClickListener {
    private TextView dialog_play_record_back, dialog_play_record_play, dialog_play_record_time;
    private Context mContext;
    /**
     * Created in initView and set to null in the dismiss listener, so it is non-null only while
     * the dialog is open.
     */
    private AudioPlayer mAudioPlayer;

    public PlayRecordDialog(Context context, String audioPath) {
        super(context, R.style.MyDialog);
        setCancelable(true);//是否能够取消
        setCanceledOnTouchOutside(true);//针对点击外部是否可以取消

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        // Applies bottom gravity and the offset before the content view is set; width and height
        // are then set to full screen width and wrap content, and applied by setAttributes.
        onWindowAttributesChanged(lp);
        setContentView(R.layout.dialog_play_record);//显示的view
        lp.width = TUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        mContext = context;
        initView(audioPath);
    }

    private void initView(String audioPath) {
        dialog_play_record_back = findViewById(R.id.dialog_play_record_back);
        dialog_play_record_play = findViewById(R.id.dialog_play_record_play);
        dialog_play_record_time = findViewById(R.id.dialog_play_record_time);
        dialog_play_record_back.setOnClickListener(this);
        dialog_play_record_play.setOnClickListener(this);
        // AudioPlayer is built around a SeekBar, so a new one is passed in; it is never added to
        // the layout, so its progress is not shown.
        mAudioPlayer = new AudioPlayer(new SeekBar(mContext));
        mAudioPlayer.preparePlay(audioPath);
        mAudioPlayer.setOnSeekBarChange(new AudioPlayer.OnSeekBarChange() {
            @Override
            public void onChange(int progress, int duration) {
                // Integer division truncates: a duration of 2500 is shown as "2s".
                dialog_play_record_time.setText(duration / 1000 + "s");
            }
        });
        mAudioPlayer.setOnPlayComplete(new AudioPlayer.OnPlayComplete() {
            @Override
            public void onComplete() {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping the player here covers every way the dialog closes: the back view, a
                // tap outside, cancel, and the completion callback.
                mAudioPlayer.stop();
                mAudioPlayer = null;
            }
        });
        mAudioPlayer.play();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_play_record_play:
                // The label shows the action the next tap will take. "播放" means playback is
                // paused, so playback resumes and the label becomes "暂停"; any other label pauses
                // playback.
                if ("播放".equals(getText())) {
                    dialog_play_record_play.setText("暂停");
                    mAudioPlayer.play();
                } else {
                    dialog_play_record_play.setText("播放");
                    mAudioPlayer.pause();
                }
                break;
            case R.id.dialog_play_record_back:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Trimmed so that whitespace in the label does not break the equals check in onClick.
     */
    private String getText() {
        return dialog_play_record_play.getText().toString().trim();
    }
}
