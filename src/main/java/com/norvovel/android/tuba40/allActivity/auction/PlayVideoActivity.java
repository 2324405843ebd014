/*
 * Plays a single video, whose URL comes from the "video" extra, in a simple JCVideoPlayer and
 * releases all players when the screen is paused.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.os.Bundle;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.act_play_video_jc)
    JCVideoPlayerSimple act_play_video_jc;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("观看视频");
        Bundle bundle = this.getIntent().getExtras();
        // Without extras the screen shows an error toast and closes, and the early return keeps
        // the player from being set up.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        String videoUrl = bundle.getString("video");

        act_play_video_jc.setUp(videoUrl, "");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback when the user leaves the screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_play_video;
    }
}
