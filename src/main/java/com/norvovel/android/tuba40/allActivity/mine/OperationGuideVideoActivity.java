/*
 * Lists guide videos fetched by the presenter, each row holding its own embedded player. initView
 * sets up an empty adapter over mData and then asks the presenter for videos. The
 * getOperationVideo callback replaces mData with the returned rows and refreshes the list.
 * Playback state lives in GSYVideoManager, so back presses, pause, resume and destroy are
 * forwarded to it.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.OperationVideo;
import com.norvovel.android.tuba40.allActivity.mine.presenter.OperationGuideVideoPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.OperationGuideVideoView;
import com.norvovel.android.tuba40.utils.video.CoverStandardVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class OperationGuideVideoActivity extends BaseActivity<OperationGuideVideoPresenter> implements OperationGuideVideoView{
    /**
     * Set as every row player's play tag, alongside the row position, so the video manager can
     * tell this screen's players apart.
     */
    public static final String TAG = OperationGuideVideoActivity.class.getSimpleName();

    @BindView(R.id.listView)
    ListView listView;
    private CommonAdapter<OperationVideo.Video> mAdapter;
    private List<OperationVideo.Video> mData;


    @Override
    public int getLayoutId() {
        return R.layout.act_operation_guide_video;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OperationGuideVideoPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("作业监控操作指南");
        // initRv runs before the request so that mData and mAdapter exist when the callback fills
        // them.
        initRv();
        mPresenter.getOperationVideo();
    }

    private void initRv() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<OperationVideo.Video>(this, mData, R.layout.item_guide_video) {
            @Override
            public void convert(ViewHolder holder, OperationVideo.Video video) {
                holder.setText(R.id.tv_title, video.getRemark());

                final CoverStandardVideoPlayer videoPlayer = (CoverStandardVideoPlayer) holder.getView(R.id.video_player);
                videoPlayer.setCover(OperationGuideVideoActivity.this,video.getUrl());
                videoPlayer.setVideoUrl(video.getUrl(),"");
                // Replaces the fullscreen button's handling with a listener that calls
                // startWindowFullscreen on this activity.
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        videoPlayer.startWindowFullscreen(OperationGuideVideoActivity.this,true,true);
                    }
                });
                videoPlayer.setPlayTag(TAG);
                videoPlayer.setLockLand(false);
                videoPlayer.setPlayPosition(holder.getPosition());
                videoPlayer.setAutoFullWithSize(false);
                videoPlayer.setReleaseWhenLossAudio(false);
                videoPlayer.setShowFullAnimation(true);
                videoPlayer.setIsTouchWiget(false);
            }
        };
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // Returns true when it has just left a window-fullscreen player, and that consumes the
        // back press instead of closing the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all players the manager holds once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void getOperationVideo(OperationVideo operationVideo) {
        // Clears and refills the same list the adapter was built on, so the adapter sees the new
        // rows without being recreated.
        mData.clear();
        mData.addAll(operationVideo.getRows());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String string) {
        showShortToast(string);
    }
}
