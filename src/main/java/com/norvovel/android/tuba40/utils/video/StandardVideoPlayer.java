/*
 * Variant of the cover player with the same layout, click hooks and flow-reminder logic, differing
 * in set-up and cover handling. It hides only the title and back button at construction, so the
 * cover layout is forced visible only from the preparing state onward. The cover ImageView keeps
 * its default scale type, and the video URL is set up eagerly with the cache flag false. Both
 * players share the FLOW_REMIND flag, so one start in either player suppresses the confirm in
 * both.
 */
package com.norvovel.android.tuba40.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torvelio.base.glide.GlideUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norvovel.android.tuba40.R;

public class StandardVideoPlayer extends StandardGSYVideoPlayer {

    public StandardVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Forces the cover layout visible while preparing, the only place this class shows it.
        super.setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    private void init() {
        super.setViewShowState(mTitleTextView, GONE);
        super.setViewShowState(mBackButton, GONE);
    }

    /**
     * 设置封面
     *
     * @param url 封面url
     */
    public void setCover(Context context, String url) {
        ImageView imageView = new ImageView(context);
        GlideUtil.loadImg(context, url, imageView);
        super.setThumbImageView(imageView);
    }

    /**
     * 设置视频url
     *
     * @param videoUrl 视频url
     */
    public void setVideoUrl(String videoUrl, String videoName) {
        super.setUp(videoUrl, false, videoName);
    }

    /**
     * 进入全屏
     *
     * @param listener 点击事件
     */
    public void setFullscreenClick(OnClickListener listener) {
        super.getFullscreenButton().setOnClickListener(listener);
    }

    /**
     * 返回
     *
     * @param listener 点击事件
     */
    public void setBackClick(OnClickListener listener) {
        super.getBackButton().setOnClickListener(listener);
    }

    /**
     * 立即播放
     */
    public void immPlay() {
        super.clickStartIcon();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_yang;
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        FlowRemindUtil.show();
    }

    @Override
    protected boolean isShowNetConfirm() {
        return super.isShowNetConfirm() && !FlowRemindUtil.getStatus();
    }
}
