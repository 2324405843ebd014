/*
 * Shows a bottom-anchored, full-width bar that plays one recording through AudioPlayer and shows
 * elapsed seconds. setAudioUrl() checks the source, starts playback and records whether show() may
 * open the dialog. The play button toggles between play and pause by reading its own label, and
 * dismissing stops playback. AudioPlayer drives an unattached SeekBar that only supplies the max
 * used for progress. destroy() must be called to release the player and its timer.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;

public class PlayRecordDialog extends Dialog implements View.OnClickListener {

    private TextView dialog_play_record_back;
    private TextView dialog_play_record_play;
    private TextView dialog_play_record_time;

    private AudioPlayer mAudioPlayer;

    /**
     * Starts true, so show() opens the dialog when setAudioUrl() was never called; a rejected URL
     * sets it false until a later URL is accepted.
     */
    private boolean isCanShow = true;


    public PlayRecordDialog(Context context) {
        super(context, R.style.MyDialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.x = 0; // 新位置X坐标
        wlp.y = -1000; // 新位置Y坐标
        wlp.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(wlp);
        setContentView(R.layout.dialog_play_record);
        wlp.width = TUtil.getScreenWidth(getContext());
        // Height wraps the content; changing it changes the bar's on-screen size.
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
        getWindow().setWindowAnimations(R.style.DialogBottomAnim);
        initView();
    }

    private void initView() {
        dialog_play_record_back = findViewById(R.id.dialog_play_record_back);
        dialog_play_record_play = findViewById(R.id.dialog_play_record_play);
        dialog_play_record_time = findViewById(R.id.dialog_play_record_time);

        dialog_play_record_back.setOnClickListener(this);
        dialog_play_record_play.setOnClickListener(this);

        // This SeekBar is never shown or touched, so its pressed check never blocks updates. Only
        // the seconds text reaches the screen, e.g. position 12500 ms shows 12s.
        mAudioPlayer = new AudioPlayer(new SeekBar(getContext()));
        mAudioPlayer.setOnSeekBarChange(new AudioPlayer.OnSeekBarChange() {
            @Override
            public void onChange(int duration, int position) {
                dialog_play_record_time.setText((position / 1000) + "s");
            }
        });
        // Completion and errors both close the dialog, which in turn runs the dismiss listener
        // below.
        mAudioPlayer.setOnPlayComplete(new AudioPlayer.OnPlayComplete() {
            @Override
            public void onComplete() {
                PlayRecordDialog.this.dismiss();
            }
        });

        // Dismissing only stops playback; the player stays allocated until destroy().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAudioPlayer.stop();
            }
        });
    }

    // 只播放文档目录下的录音或网络地址，否则不允许显示
    public void setAudioUrl(String url) {
        String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        // Matching is by substring, so a path containing the documents root anywhere passes, and
        // "http" alone already covers "https". A null URL is rejected before contains() is called.
        if (url != null && (url.contains(rootPath) || url.contains("http") || url.contains("https"))) {
            isCanShow = true;
            mAudioPlayer.preparePlay(url);
            mAudioPlayer.play();
        }else {
            isCanShow = false;
            ToastUitl.showShort(getContext(),"录音音频错误");
        }
    }

    @Override
    public void show() {
        if (isCanShow) {
            super.show();
        }

    }

    public void destroy() {
        mAudioPlayer.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_play_record_back:
                this.dismiss();
                break;
            case R.id.dialog_play_record_play:
                // The label decides the action: "播放" switches the label to "暂停" and resumes, and
                // any other text switches it to "播放" and pauses.
                if ("播放".equals(getTvText())) {
                    dialog_play_record_play.setText("暂停");
                    mAudioPlayer.play();
                } else {
                    dialog_play_record_play.setText("播放");
                    mAudioPlayer.pause();
                }
                break;
        }
    }

    private String getTvText() {
        return dialog_play_record_play.getText().toString().trim();
    }
}
