/*
 * Plays a video whose address comes from the launching intent's extras under the key "video",
 * using a JCVideoPlayerStandard with its fullscreen button hidden. When the intent carries no
 * extras bundle, initView shows an error toast and closes the activity with its exit animation
 * instead. onPause stops every JC player, so playback never continues after the screen leaves the
 * foreground.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.HashMap;

public class LookPlayVideoActivity extends BaseActivity {
    @BindView(R.id.act_play_video_jc)
    JCVideoPlayerStandard act_play_video_jc;

    @Override
    public int getLayoutId() {
        return R.layout.act_look_play_video;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("观看视频");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            act_play_video_jc.fullscreenButton.setVisibility(View.GONE);
            // Only a missing bundle takes the error branch; a bundle without the "video" key gives
            // null here, and that value goes straight to setUp.
            String video = extras.getString("video");
            act_play_video_jc.setUp(video, "");
        }else{
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Grabs one frame of the video at videoUrl, sending an empty header map with the request. It
     * returns null when setDataSource rejects the source with IllegalArgumentException, and the
     * retriever is released on both paths.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {   //不管是哪里出错，在结束时候要把资源关闭掉
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
