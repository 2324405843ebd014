/*
 * Plays a camera's live video stream with IjkMediaPlayer and, for viewers with a monthly
 * free-viewing allowance, counts that allowance down while the screen is visible. initPresenter
 * takes the camera number either from a plain intent string, which turns timing off, or from a
 * device info bean, and then requests a live preview. initView starts the player on a URL built
 * from the camera number, and livePreviewSucc restarts it on a URL built from the returned client
 * id. While timing is on, a timer reports usage every three seconds between onResume and onPause,
 * and each successful report lowers the remaining seconds until the activity closes itself.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLivePreviewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLiveTimeUsingBean;
import com.norvovel.android.tuba40.allActivity.mine.presenter.LiveBroadcastPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.LiveBroadcastView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 直播查看
 */
public class LiveBroadcastPlayActivity extends BaseActivity<LiveBroadcastPresenter> implements LiveBroadcastView {
    public static final String TAG = "LiveBroadcastPlay";
    private IjkMediaPlayer ijkMediaPlayer;
    private SurfaceView showView;
    String cameraNo;
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.tv_cameraNo)
    TextView tv_cameraNo;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_report)
    TextView tv_report;
    private LiveBroadcastDeviceInfoBean liveBroadcastDeviceInfoBean;
    private LiveBroadcastBaseInfoBean liveBroadcastBaseInfoBean;
    // 本月剩余免费观看秒数
    private int deviceTime = 78;
    private Timer timer;

    /**
     * Set to false when the intent carried a plain cameraNo string. In that case onResume creates
     * no timer and onPause cancels none.
     */
    boolean timingRequired = true;

    @Override
    public void initPresenter() {
        mPresenter = new LiveBroadcastPresenter(this);
        UserLoginBiz.getInstance(this).readUserInfo().getId();
        Intent intent = getIntent();
        // A non-empty cameraNo extra wins over the device bean. The base info bean is read only on
        // the second path, so on the first path initView hides tv_time.
        if (!TextUtils.isEmpty(intent.getStringExtra("cameraNo"))) {
            cameraNo = intent.getStringExtra("cameraNo");
            mPresenter.livePreview(cameraNo);
            timingRequired = false;
        } else if (intent.getSerializableExtra("liveBroadcastDeviceInfoBean") != null) {
            liveBroadcastDeviceInfoBean = (LiveBroadcastDeviceInfoBean) intent.getSerializableExtra("liveBroadcastDeviceInfoBean");
            liveBroadcastBaseInfoBean = (LiveBroadcastBaseInfoBean) intent.getSerializableExtra("liveBroadcastBaseInfoBean");
            cameraNo = liveBroadcastDeviceInfoBean.getCameraNo();
            mPresenter.livePreview(cameraNo);
        }
    }

    @Override
    public void initView() {
        showView = (SurfaceView) findViewById(R.id.surfaceView);
        // The stream path is the camera number followed by "-1". This first URL is replaced in
        // livePreviewSucc once the preview reply supplies a client id.
        url = "http://203.0.113.10/stream/video/" + cameraNo + "-1";
        ijkMediaPlayer = new IjkMediaPlayer();
        showView.getHolder().addCallback(callback);
        tv_cameraNo.setText("设备号：" + cameraNo);
        if (liveBroadcastBaseInfoBean != null) {
            tv_time.setText("免费观看时长本月还剩：" + liveBroadcastBaseInfoBean.getDeviceTime() + "秒：");
            // The remaining allowance arrives as a string and is parsed here. A value that is not
            // a whole number makes parseInt throw NumberFormatException.
            deviceTime = Integer.parseInt(liveBroadcastBaseInfoBean.getDeviceTime());
        } else {
            tv_time.setVisibility(View.GONE);
        }
        try {
            ijkMediaPlayer.setDataSource(this, Uri.parse(url), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ijkMediaPlayer.prepareAsync();
        ijkMediaPlayer.start();
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu offers three report categories with the first preselected, and it
                // cannot be cancelled by tapping outside. The item listener has an empty body, and
                // the button callback returns false.
                BottomMenu.show(new String[]{"色情", "暴力", "不当言论"})
                        .setTitle("选择举报内容")
                        .setCancelable(false)
                        .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                            @Override
                            public void onOneItemSelect(BottomMenu dialog, CharSequence text, int index, boolean isSelect) {

                            }
                        })
                        .setCancelButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        })
                        .setSelection(0);

            }
        });
    }

    /**
     * Initial stream URL. initView and livePreviewSucc each assign a new value before handing it
     * to the player.
     */
    private String url = "http://203.0.113.10/stream/video/43100136629-1";

    private SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            // The player is bound to the surface whenever its size or format changes. The system
            // also reports this once after creation, so surfaceCreated needs no work.
            ijkMediaPlayer.setDisplay(surfaceHolder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        }
    };


    @Override
    public void livePreviewSucc(LiveBroadcastLivePreviewBean liveBroadcastLivePreviewBean) {
        LiveBroadcastView.super.livePreviewSucc(liveBroadcastLivePreviewBean);
        Log.d(TAG, "livePreviewSucc: " + liveBroadcastLivePreviewBean.toString());
        url = "http://203.0.113.10/stream/video/" + liveBroadcastLivePreviewBean.getClientId() + "-1";
        // reset returns the player to the idle state, which setDataSource requires before it can
        // be called again. The surface is then reattached from the SurfaceView's holder.
        ijkMediaPlayer.reset();
        ijkMediaPlayer.setSurface(showView.getHolder().getSurface());
        try {
            ijkMediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ijkMediaPlayer.prepareAsync();
        ijkMediaPlayer.start();

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (timingRequired) {
            timer = new Timer();
            // The first report comes after 1000 ms and then every 3000 ms. TimerTask runs on a
            // background thread, so the request is posted to tv_time to run on the main thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tv_time.post(new Runnable() {
                        @Override
                        public void run() {
                            final String userId = UserLoginBiz.getInstance(LiveBroadcastPlayActivity.this).readUserInfo().getId();
                            // The literal 3 equals the timer period in seconds and the amount
                            // device4gtimeUsingSucc subtracts per reply.
                            mPresenter.device4gtimeUsing(userId, 3, cameraNo);
                        }
                    });
                }
            }, 1000, 3000);
        }
    }

    // 每3秒上报一次观看时长，回调中扣减剩余免费观看时长
    @Override
    public void device4gtimeUsingSucc(LiveBroadcastLiveTimeUsingBean liveBroadcastDeviceInfoBean) {
        LiveBroadcastView.super.device4gtimeUsingSucc(liveBroadcastDeviceInfoBean);
        Log.d(TAG, "device4gtimeUsingSucc: " + liveBroadcastDeviceInfoBean.toString());
        // Worked example: 78 remaining becomes 75, which is shown. From 6 it becomes 3, which
        // fails the greater-than-3 test, so the toast appears and the activity finishes.
        deviceTime = deviceTime - 3;
        if (deviceTime > 3) {
            tv_time.setText("免费观看时长本月还剩：" + deviceTime + "秒");
        } else {
            Toast.makeText(LiveBroadcastPlayActivity.this, "你的直播试用时间已用完，请联系客户增加时间", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timingRequired) {
            // Cancelling on pause stops reports while the screen is hidden. onResume creates a
            // fresh Timer because a cancelled Timer cannot be scheduled again.
            timer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is stopped and its native resources are released before the base class
        // teardown.
        ijkMediaPlayer.stop();
        ijkMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_broadcast_play;
    }
}
