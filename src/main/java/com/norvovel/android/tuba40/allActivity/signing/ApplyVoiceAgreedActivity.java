/*
 * Collects a farmer name, a machine operator name and a voice recording, then submits them as a
 * new agreement or as an edit of an existing one. After submission it links the agreement to a
 * receiver's phone number. Recording runs in RecordService while a one-second Timer counts
 * mElapsedSeconds and posts to mHandler1 to update the on-screen clock. Playback uses a
 * MediaPlayer on either the local file at RecordService.AUDIO_URL or the stored audio URL, with
 * MyCountDownTimer counting down from the length saved under the "record_timer_long" preference.
 * Presenter success callbacks reach applyRelate either directly or through the phone dialog, and
 * the flags isUpdata, isDetails, isStart, isSuccess and isPlaying gate every click path.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.AgreementVoiceDetailsBean;
import com.norvovel.android.tuba40.allActivity.signing.bean.ApplyFastBean;
import com.norvovel.android.tuba40.allActivity.signing.presenter.ApplyVoicePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.ApplyVoiceView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.record.RecordService;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请语音+签字约定 (或修改语音+签字约定)
 */
public class ApplyVoiceAgreedActivity extends BaseActivity<ApplyVoicePresenter> implements ApplyVoiceView, FcPermissionsCallbacks {

    @BindView(R.id.apply_voice_agreed_farmer_name_tv)
    EditText farmer_name_tv;//农场主姓名
    @BindView(R.id.apply_voice_agreed_machine_name_tv)
    EditText machine_name_tv;//农机手姓名
    @BindView(R.id.apply_voice_agreed_sure)
    TextView sureTv;//提交申请
    @BindView(R.id.dialog_recording_layout1)
    LinearLayout dialog_recording_layout1;//语音界面
    @BindView(R.id.dialog_recording_timer)
    TextView dialog_recording_timer;//录音计时
    @BindView(R.id.dialog_recording_start)
    ImageView dialog_recording_start;//开始录音
    @BindView(R.id.dialog_recording_complete)
    TextView dialog_recording_complete;//录音完成
    @BindView(R.id.dialog_recording_layout3)
    LinearLayout dialog_recording_layout3;//播放+删除
    @BindView(R.id.dialog_recording_play)
    TextView dialog_recording_play;//播放
    @BindView(R.id.dialog_recording_delete)
    TextView dialog_recording_delete;//删除
    /**
     * Parcelable read from the "adetails" extra in edit mode; its names, audio URL, id and status
     * are used without a null check, except in the play path.
     */
    private AgreementVoiceDetailsBean updateBean;//修改的数据
    /**
     * True while an edited agreement's stored audio is on screen; delete clears it, after which a
     * new recording and file upload are required and playback switches to the local file.
     */
    boolean isUpdata;
    String bizerType;
    /**
     * Set once in edit mode and never cleared, so it alone chooses updataVoice over applyVoice,
     * adds the id and decides whether errors close the screen.
     */
    boolean isDetails = false;//是否是详情 默认不是详情
    private Bundle mBundle;
    private LoginBean mLoginBean;

    /**
     * Receiver name and mobile from the extras; a non-empty mobile lets getApplyVoiceSuc skip the
     * phone dialog.
     */
    String sing_name;
    String sing_moblie;

    private Timer mTimer = null;//定时器
    private TimerTask mIncrementTimerTask = null;
    /**
     * Written on the Timer thread while recording and on the main thread elsewhere; in edit mode
     * it holds the loaded audio's duration instead of a count.
     */
    private int mElapsedSeconds = 0;// 时间
    /**
     * Formats a millisecond count as minutes and seconds, e.g. 125 s becomes 125000 and shows
     * "02:05"; the 1800-second cap shows as "30:00".
     */
    private SimpleDateFormat mTimeFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private Intent recordIntent;
    private MediaPlayer mMediaPlayer = null;// 播放
    private boolean isPlaying = false;//是否正在播放

    /**
     * Replaced on every play and cancelled on pause, delete, submit and destroy.
     */
    private MyCountDownTimer countDownTimer;
    private final int MAX_TIME=1800;//最多录音30分钟

    @Override
    public void initPresenter() {
        mPresenter = new ApplyVoicePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_apply_voice_agreed;
    }

    /**
     * Set by the complete button or by reaching the time cap; cleared by delete; new submissions
     * need it.
     */
    private boolean isSuccess;//是否录音成功

    @Override
    public void initView() {
        setTitle();

        tv_title.setText("语音+签字约定");
        // With no extras, neither mode's setup runs and every flag keeps its default.
        mBundle = getIntent().getExtras();
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        if (mBundle != null) {
            isUpdata = mBundle.getBoolean("isUpdata", false);
            sing_moblie = mBundle.getString("sing_moblie", "");
            sing_name = mBundle.getString("sing_name", "");
            if (StringUtils.isNotEmpty(sing_name))
                machine_name_tv.setText(sing_name);
            // Edit mode opens straight on the play and delete row, since a recording already
            // exists on the server.
            if (isUpdata) {
                isDetails = true;
                updateBean = getIntent().getParcelableExtra("adetails");
                tv_title.setText("修改语音+签字约定");
                farmer_name_tv.setText(updateBean.getBmember().getName());
                farmer_name_tv.setSelection(updateBean.getBmember().getName().length());
                machine_name_tv.setText(updateBean.getSmember().getName());
                machine_name_tv.setSelection(updateBean.getSmember().getName().length());
                dialog_recording_layout1.setVisibility(View.GONE);
                dialog_recording_timer.setVisibility(View.VISIBLE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.VISIBLE);
                mMediaPlayer = new MediaPlayer();
                try {
                    mMediaPlayer.setDataSource(updateBean.getAudio().getUrl());
                    // The stored audio is prepared in the background; play waits until it is ready.
                    dialog_recording_play.setEnabled(false);
                    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            dialog_recording_play.setEnabled(true);
                            // Duration comes in milliseconds, e.g. 95400 / 1000 = 95 s, shown as
                            // "01:35" and stored for the countdown.
                            mElapsedSeconds = mp.getDuration() / 1000;//获取音频的时长 设置到时间上
                            SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                            dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                        }
                    });
                    mMediaPlayer.prepareAsync();
                } catch (IOException e) {
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                    SpUtil.init(mContext).commit("record_timer_long", 0);
                }
            } else {
                // The user's own name goes into the field matching bizerType, which is also sent
                // with a new submission.
                bizerType = mBundle.getString("bizerType");
                String realName = "";
                Log.e("initView","RealName: "+mLoginBean.getRealName());
                // Falls back to the nickname when no real name is set.
                if (StringUtils.isNotEmpty(mLoginBean.getRealName()))
                    realName = mLoginBean.getRealName();
                else
                    realName = mLoginBean.getNickname();
                if (StringUtils.isNotEmpty(bizerType)) {
                    // "BUYER" fills the farmer field; any other non-empty value fills the machine
                    // operator field.
                    if (bizerType.equals("BUYER"))
                        farmer_name_tv.setText(realName);
                    else
                        machine_name_tv.setText(realName);
                }
            }
        }

    }

    @OnClick({R.id.dialog_recording_start, R.id.dialog_recording_play, R.id.dialog_recording_delete, R.id.dialog_recording_complete, R.id.apply_voice_agreed_sure})
    public void onClick(View view) {
        // Dispatches on the five bound views; submit, delete and play all read and change the
        // shared flags, so their order of use matters.
        switch (view.getId()) {
            case R.id.apply_voice_agreed_sure://提交申请
                if (StringUtils.isEmpty(farmer_name_tv.getText().toString().trim())) {
                    showShortToast("请输入农场主姓名");
                    return;
                }
                if (StringUtils.isEmpty(machine_name_tv.getText().toString().trim())) {
                    showShortToast("请输入农机手姓名");
                    return;
                }
                // A new submission needs a started recording (isStart) and a finished one
                // (isSuccess); after stopping the countdown and any playback it ends the record
                // service.
                if (!isUpdata){//新增时候
                    if (!isStart){
                        showShortToast("录音后才能提交给对方,请先录音");
                        return;
                    }
                    if (!isSuccess){
                        showShortToast("请点击完成结束录音");
                        return;
                    }
                    mElapsedSeconds=0;
                    if (countDownTimer!=null)
                        countDownTimer.cancel();
                    if (isPlaying && mMediaPlayer!=null){
                        stopPlaying();
                        mContext.stopService(recordIntent);
                    }
                }
                // Form fields for the multipart request; "bizerType" and "type" are sent only for
                // new agreements.
                Map<String, String> gMap = new HashMap<>();
                gMap.put("mid", mLoginBean.getId());
                if (!isDetails){//新增时候
                    gMap.put("bizerType", bizerType);
                    gMap.put("type","AUDIO");
                }
                gMap.put("bname",farmer_name_tv.getText().toString().trim());
                gMap.put("sname",machine_name_tv.getText().toString().trim());

                File file=null;

                // A file is attached only when a fresh recording exists, which in edit mode
                // happens only after delete has cleared isUpdata.
                if (!isUpdata){//新增时候 才需要传文件
                    file = new File(RecordService.AUDIO_URL);
                }

                // The agreement id marks this as an update; both branches build the body the same
                // way.
                if (isDetails) {
                    gMap.put("id", updateBean.getId() + "");
                    MultipartBody gBody1 = mPresenter.getMultipartBody(gMap, file);
                    mPresenter.updataVoice(gBody1);
                } else {
                    MultipartBody gBody2 = mPresenter.getMultipartBody(gMap, file);
                    mPresenter.applyVoice(gBody2);
                }
                break;
            case R.id.dialog_recording_start://开始录音
                initPermission();
                break;
            case R.id.dialog_recording_complete://录音完成
                // isSuccess is set only once the recording has run longer than one second.
                if (mElapsedSeconds > 1) {//录音不超过1秒直接提示时间太短
                    isSuccess=true;
                    dialog_recording_timer.setVisibility(View.VISIBLE);
                    dialog_recording_complete.setVisibility(View.GONE);
                    dialog_recording_layout3.setVisibility(View.VISIBLE);

                    // stopTimer resets the clock to "00:00", so the saved length is written back
                    // to the label afterwards.
                    stopTimer();
                    mContext.stopService(recordIntent);//停止服务
                    SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                }else{
                    ToastUitl.showShort(mContext,"录音时间太短啦");
                }
                break;
            case R.id.dialog_recording_delete://删除录音
                // Deleting returns the screen to the start-recording state and stops and frees any
                // player, local or remote.
                dialog_recording_timer.setText("00:00");
                // Clearing this turns an edit into one that must upload a new recording, while
                // isDetails still routes it to updataVoice.
                isUpdata = false;
                mElapsedSeconds=0;
                dialog_recording_play.setText("播放");
                if (countDownTimer != null)
                    countDownTimer.cancel();
                if (isPlaying){//如果正在播放 就停止播放
                    if (mMediaPlayer != null){
                        stopPlaying();
                    }
                }
                if (mMediaPlayer != null){
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
                // Re-enabled here because edit mode disables play until the async prepare
                // finishes.
                dialog_recording_play.setEnabled(true);
                StringUtils.deleteFile(RecordService.AUDIO_URL);
                isSuccess=false;
                dialog_recording_layout1.setVisibility(View.VISIBLE);
                dialog_recording_timer.setVisibility(View.GONE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.GONE);
                break;
            case R.id.dialog_recording_play://播放
                // Edit-mode playback streams the stored URL and never touches the local file.
                if (isUpdata){//是修改数据 需要走http
                    if (updateBean==null){
                        showShortToast("获取数据失败,无法播放");
                        return;
                    }
                    if (!isPlaying){
                        // A null player here means the initial async prepare failed or a finished
                        // countdown released it, so it is prepared synchronously before starting.
                        if (mMediaPlayer==null){
                            mMediaPlayer = new MediaPlayer();
                            dialog_recording_play.setText("暂停");
                            try {
                                mMediaPlayer.setDataSource(updateBean.getAudio().getUrl());
                                mMediaPlayer.prepare();
                                SpUtil.init(mContext).commit("record_timer_long", mMediaPlayer.getDuration() / 1000);
                                mMediaPlayer.start();
                            } catch (IOException e) {
                                mMediaPlayer.release();
                                mMediaPlayer = null;
                                dialog_recording_play.setText("播放");
                                showShortToast("获取数据失败,无法播放");
                                return;
                            }
                        }else{
                            mMediaPlayer.start();
                            dialog_recording_play.setText("暂停");
                        }
                    }else{
                        dialog_recording_play.setText("播放");
                        mMediaPlayer.pause();
                    }
                    // The flag flips after the player call, so the branches above see the state
                    // from before the click.
                    isPlaying = !isPlaying;

                    // The button label decides the countdown: "播放" means paused, so the timer is
                    // cancelled and the full length shown again.
                    if ("播放".equals(dialog_recording_play.getText().toString())){//已暂停 停止倒计时
                        if (countDownTimer!=null)
                            countDownTimer.cancel();
                        dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                    } else{//播放中 开始倒计时
                        // The countdown starts from the full stored length on each start, e.g. 95
                        // s gives 95000 ms ticking every 1000 ms.
                        countDownTimer = new MyCountDownTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000, 1000);
                        countDownTimer.start();
                    }
                    return;
                }
                // Returns only when neither permission is granted; otherwise the local file is
                // played.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Passes the state before toggling: false starts or resumes, true pauses.
                onPlay(isPlaying);
                isPlaying = !isPlaying;

                if ("播放".equals(dialog_recording_play.getText().toString())){
                    if (countDownTimer!=null)
                        countDownTimer.cancel();
                    dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                } else{
                    countDownTimer = new MyCountDownTimer(SpUtil.init(mContext).readInt("record_timer_long") * 1000, 1000);
                    countDownTimer.start();
                }


                break;
        }
    }

    /**
     * Request code 11 is the one onPermissionsGranted treats as the recording path.
     */
    private void initPermission() {
        String[] per = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        FcPermissions.requestPermissions("为方便您的使用，我们需要获取以下权限：" +
                        "\n1.麦克风权限：签约需要麦克风权限" +
                        "\n2.存储权限：需要存储权限保存录音文件",
                this, getString(R.string.receive_fc), 11, per);
    }

    //申请读取联系人权限
    private void initPhonePermission() {
        // Request code 12 leads to the contact picker, whose result arrives as request 100.
        String[] per = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
        FcPermissions.requestPermissions("通讯录权限：选择接收方需要通讯录权限",
                this, getString(R.string.receive_fc), 12, per);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Recording permission is checked again; if it is still missing, the app's system settings
        // page opens and no recording starts.
        if (11 == requestCode) {//录音权限  存储权限
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                mContext.startActivity(intent);
                return;
            }
            recordIntent = new Intent(mContext, RecordService.class);
            dialog_recording_layout1.setVisibility(View.GONE);
            dialog_recording_timer.setVisibility(View.VISIBLE);
            dialog_recording_complete.setVisibility(View.VISIBLE);

            // Creates the folder on first use, or otherwise deletes the previous file so the
            // service writes a fresh recording.
            File file=new File(RecordService.AUDIO_FOLDER);
            if (!file.exists())
                file.mkdirs();
            else
                StringUtils.deleteFile(RecordService.AUDIO_URL);

            // The service starts before the one-second counter, and isStart lets submission
            // proceed to the isSuccess check.
            mContext.startService(recordIntent);
            startTimer();
            isStart = true;

        } else if (12 == requestCode) {//通讯录权限
            // Opens the system contact picker; the chosen contact comes back in onActivityResult
            // under code 100.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 100);
        }
    }

    private boolean isStart = false;//是否开启了录音

    /**
     * Results are handed to FcPermissions with this activity as the callbacks receiver.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    /**
     * Counts playback down on the main thread, showing the remaining time while isPlaying holds
     * and restoring the full length when it ends.
     */
    public class MyCountDownTimer extends CountDownTimer {

        private long countDownInterval;//间隔时间

        /*
        *参1：总的时间
        *参2：间隔时间
        */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isPlaying){
                // With a 1000 ms interval this gives whole seconds, e.g. 65400 / 1000 = 65, shown
                // as "01:05".
                long totalTimer = millisUntilFinished / countDownInterval;
                dialog_recording_timer.setText(mTimeFormat.format(totalTimer * 1000));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends the player is stopped and released and isPlaying flips back,
            // so the next play builds a new player.
            dialog_recording_timer.setText("00:00");
            stopPlaying();//停止播放
            dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
            dialog_recording_play.setText("播放");
        }
    }


    /**
     * Each tick runs on the Timer's background thread, so it only changes the counter and leaves
     * UI work to mHandler1.
     */
    private void startTimer() {
        mTimer = new Timer();
        mIncrementTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Below 1800 s the count rises; at the cap, message 2 is sent until its handler
                // cancels the timer.
                if (mElapsedSeconds<MAX_TIME){//小于30分钟
                    mElapsedSeconds++;
                    mHandler1.sendEmptyMessage(1);
                }else{
                    mHandler1.sendEmptyMessage(2);
                }

            }
        };
        // The first tick comes after one second, so mElapsedSeconds equals whole seconds recorded.
        mTimer.scheduleAtFixedRate(mIncrementTimerTask, 1000, 1000);
    }

    /**
     * Both the Timer and its task are cancelled and nulled, so startTimer can run again later.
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
     * Created on the main thread, so its messages update views there; 1 refreshes the clock and 2
     * ends recording at the cap.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                dialog_recording_timer.setText(mTimeFormat.format(mElapsedSeconds*1000));
            }else if (msg.what==2){
                dialog_recording_timer.setVisibility(View.VISIBLE);
                dialog_recording_complete.setVisibility(View.GONE);
                dialog_recording_layout3.setVisibility(View.VISIBLE);

                stopTimer();
                mContext.stopService(recordIntent);//停止服务
                isSuccess=true;
                SpUtil.init(mContext).commit("record_timer_long", mElapsedSeconds);
                dialog_recording_timer.setText(mTimeFormat.format(SpUtil.init(mContext).readInt("record_timer_long") * 1000));
                ToastUitl.showShort(mContext,"录音最多30分钟");
            }
        }
    };

    //播放暂停
    private void onPlay(boolean start) {
        // Decides by the state before the click: not playing starts a new player or resumes the
        // existing one; playing pauses it.
        if (!start) {
            if (mMediaPlayer == null) {
                startPlaying();// 开始播放
            } else {
                resumePlaying();// 继续播放
            }
        } else {
            pausePlaying();// 暂停播放
        }
    }

    /**
     * The label turns to "暂停" before loading, and a failed load is ignored, leaving the label set.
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
        dialog_recording_play.setText("播放");
        mMediaPlayer.pause();
    }

    private void resumePlaying() {
        mMediaPlayer.start();
        dialog_recording_play.setText("暂停");
    }

    /**
     * Also flips isPlaying, so callers that checked isPlaying first leave it false afterwards.
     */
    private void stopPlaying() {
        mMediaPlayer.setOnErrorListener(null);
        mMediaPlayer.stop();
        mMediaPlayer.release();
        mMediaPlayer = null;
        isPlaying = !isPlaying;
    }

    @Override
    protected void onDestroy() {//如果关闭了  就取消timer
        super.onDestroy();
        if (recordIntent != null)
            mContext.stopService(recordIntent);
        mElapsedSeconds=0;
        if (countDownTimer != null)
            countDownTimer.cancel();
        if (isPlaying){//如果正在播放 就停止播放
            if (mMediaPlayer != null){
                stopPlaying();
            }
        }
        if (mMediaPlayer != null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mIncrementTimerTask != null) {
            mIncrementTimerTask.cancel();
            mIncrementTimerTask = null;
        }
    }

    /**
     * Views of the receiver-phone dialog, looked up once when the dialog is first built.
     */
    PublicDialog selectPhoneDialog;
    EditText input_receive_ed;
    ImageView select_receive_img;
    TextView dialog_prompt_cancel;
    TextView dialog_prompt_confirm;
    /**
     * Builds the dialog and its listeners only on the first call, so the id captured by the
     * confirm listener is the one from that call; later calls only show it again.
     */
    private void initSelectPhoneDialog(int id) {
        if (selectPhoneDialog==null){
            selectPhoneDialog = new PublicDialog(ApplyVoiceAgreedActivity.this, R.layout.dialog_agreed_select_phone, 0.8);
            input_receive_ed = (EditText) selectPhoneDialog.findViewById(R.id.dialog_input_receive_ed);
            select_receive_img = (ImageView) selectPhoneDialog.findViewById(R.id.dialog_select_receive_img);
            dialog_prompt_cancel = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = (TextView) selectPhoneDialog.findViewById(R.id.dialog_prompt_confirm);
            select_receive_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPhonePermission();
                }
            });
            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhoneDialog.dismiss();
                    finish();
                    fininshActivityAnim();
                }
            });
            // Any dismiss without a confirmed number closes the activity, including back presses
            // and outside touches.
            selectPhoneDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!isConfirm){
                        finish();
                        fininshActivityAnim();
                    }
                }
            });
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set only after validation, so a failed check followed by a
                    // dismiss still closes the activity.
                    if (StringUtils.isEmpty(input_receive_ed.getText().toString().replaceAll(" ",""))) {
                        showShortToast("请输入或选择接收方手机号码");
                        return;
                    }
                    // The length check runs on the untrimmed text, so spaces count toward the 11
                    // characters.
                    if (input_receive_ed.getText().toString().length()<11) {
                        showShortToast("手机号码号码格式错误");
                        return;
                    }
                    isConfirm = true;
                    selectPhoneDialog.dismiss();
                    // Links the agreement id to the entered number; applyRelateSuc then closes the
                    // screen.
                    Map<String, String> gMap = new HashMap<>();
                    gMap.put("mid", mLoginBean.getId());
                    gMap.put("id", id + "");
                    gMap.put("mobile", input_receive_ed.getText().toString().trim());
                    mPresenter.applyRelate(gMap);
                }
            });
        }
        selectPhoneDialog.show();
    }

    /**
     * Guards the dismiss listener so a confirmed dismiss keeps the activity open until the link
     * request returns.
     */
    boolean isConfirm =false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Log.i("TAG","回调开始");
                        Uri uri = data.getData();
                        Cursor cursor = getContentResolver().query(uri,
                                null, null, null, null);
                        // The picked contact's _id is used to query its phone rows, and the first
                        // row is taken.
                        if (cursor.moveToFirst()) {
                            String displayName = cursor.getString(cursor.getColumnIndex("display_name"));//获取联系人姓名
                            // 获取联系人手机号，取第一个号码
                            Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = " + cursor.getString(cursor.getColumnIndex("_id")), null, null);
                            if (phone.moveToFirst()) {
                                // Spaces and dashes are removed, e.g. "12-34 5" becomes "12345",
                                // and the cursor moves to the end.
                                String strPhoneNumber = phone.getString(phone.getColumnIndex("data1")).replaceAll(" ","").replaceAll("-","");
                                input_receive_ed.setText(strPhoneNumber);
                                if (strPhoneNumber.length()>0)
                                    input_receive_ed.setSelection(strPhoneNumber.length());
                            }
                            phone.close();
                        }
                        cursor.close();
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Errors close the screen for new agreements but keep it open in edit mode so the user can try
     * again.
     */
    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        if (!isDetails){
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void getApplyVoiceSuc(ApplyFastBean bean) {
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));//提交成功
        if (StringUtils.isNotEmpty(sing_moblie)){//已有接收方手机号 直接走 应用关联接口
            Map<String, String> gMap = new HashMap<>();
            gMap.put("mid", mLoginBean.getId());
            gMap.put("id", bean.getId() + "");
            gMap.put("mobile", sing_moblie);
            mPresenter.applyRelate(gMap);
        }else
            initSelectPhoneDialog(bean.getId());//弹框输入电话
    }

    @Override
    public void applyRelateSuc(String str) {
        EventBus.getDefault().post(new CommonEvent("PUBLISH_AGREEMENT_SUC"));
        showShortToast("关联成功");
        finish();
        fininshActivityAnim();
    }

    @Override
    public void updataVoiceSuc(String str) {
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));//修改成功
        switch (updateBean.getStatus()){
            case "CREATED"://弹窗输入接收方手机号
                    initSelectPhoneDialog(updateBean.getId());
                break;
            case "REJECTED"://已拒绝 关闭页面
               finish();
               fininshActivityAnim();
                break;
        }
    }
}
