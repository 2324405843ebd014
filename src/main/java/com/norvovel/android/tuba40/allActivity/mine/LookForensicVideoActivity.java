/*
 * Plays the video record of a SceneForensicsNewBean row passed in the intent extras. initView gets
 * the URL through intData, and only a non-empty URL sets up the player and schedules playback.
 * showVideo first releases every other GSY video, then delays playback by 500 ms through
 * PlayHandler. Lifecycle calls are forwarded to GSYVideoManager, and onDestroy drops any pending
 * play message.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.utils.video.VideoPlayView;

import java.lang.ref.WeakReference;

/**
 * @use 查询作业现场视频
 */
public class LookForensicVideoActivity extends BaseActivity {

    public static final String SCENE_FORENSICS_ROWS_BEAN = "scene_forensics_rows_bean";
    @BindView(R.id.act_play_video_mPlayView)
    VideoPlayView mVideoPlayer;
    /**
     * Exists only when a URL was found; showVideo returns without scheduling anything if it is
     * null.
     */
    private PlayHandler mPlayHandler;
    //作业后视频链接
    String videoUrl;
    private SceneForensicsNewBean.RowsBean rowsBean;
    @Override
    public int getLayoutId() {
        return R.layout.act_look_forensic_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("作业后视频");

        intData();
        // If intData finished the activity or found no URL, videoUrl stays null and this block is
        // skipped, so nothing plays.
        if(StringUtils.isNotEmpty(videoUrl)){
            mVideoPlayer.setVideoUrl(videoUrl);

            mPlayHandler = new PlayHandler(this);

            showVideo();
        }
    }

    private void intData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        rowsBean = bundle.getParcelable(SCENE_FORENSICS_ROWS_BEAN);
        // Unlike a missing bundle, a missing row, video record or media simply returns, leaving
        // videoUrl null and the screen open.
        if(rowsBean == null){
            return;
        }
        SceneForensicsNewBean.RowsBean.VideoBean videoBean = rowsBean.getVideo();
        if(videoBean == null){
            return;
        }
        SceneForensicsNewBean.RowsBean.BeforeBean.MediaBean mediaBean = videoBean.getMedia();
        if (mediaBean == null){
            return;
        }
        videoUrl = mediaBean.getUrl();
    }

    /**
     * Any message triggers playback, and the WeakReference lets the activity be collected while a
     * delayed message is still waiting.
     */
    private static class PlayHandler extends Handler {

        private WeakReference<LookForensicVideoActivity> mActivity;

        PlayHandler(LookForensicVideoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mActivity == null || mActivity.get() == null) {
                return;
            }

            mActivity.get().immPlay();

        }
    }

    /**
     * 延迟播放视频
     */
    private void showVideo() {

        // Stops any other video the manager holds before this one is scheduled.
        GSYVideoManager.releaseAllVideos();

        if (mPlayHandler == null) {
            return;
        }
        // Playback starts about 500 ms later, when PlayHandler handles this message and calls
        // immPlay.
        mPlayHandler.sendEmptyMessageDelayed(0, 500);

    }

    private void immPlay() {
        mVideoPlayer.immPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();

        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onPause() {
        super.onPause();

        GSYVideoManager.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        GSYVideoManager.releaseAllVideos();

        if (mPlayHandler != null) {
            // Removing every pending message stops a delayed play from reaching immPlay after the
            // screen is destroyed.
            mPlayHandler.removeCallbacksAndMessages(null);
        }
    }
}
