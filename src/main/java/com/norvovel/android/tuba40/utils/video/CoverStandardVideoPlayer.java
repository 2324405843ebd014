/*
 * Video player view built on StandardGSYVideoPlayer that uses its own layout, hides the title and
 * back button, and keeps the cover layout visible from construction and during preparing. Callers
 * set a cover and a lazily set-up video URL, attach click listeners, then start playback. Starting
 * playback sets a stored flag through FlowRemindUtil, and the network-confirm check reads that
 * flag, so after one start the confirm is skipped until FlowRemindUtil.reset() clears it.
 */
package com.norvovel.android.tuba40.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torvelio.base.glide.GlideUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norvovel.android.tuba40.R;

public class CoverStandardVideoPlayer extends StandardGSYVideoPlayer {

    public CoverStandardVideoPlayer(Context context) {
        this(context, null);
    }

    public CoverStandardVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Reapplied after the base call so the cover stays shown while the video prepares,
        // whatever the base set.
        super.setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    private void init() {
        super.setViewShowState(mTitleTextView, GONE);
        super.setViewShowState(mBackButton, GONE);
        super.setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    /**
     * 设置封面
     *
     * @param url 封面url
     */
    public void setCover(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImg(context, url, imageView);
        super.setThumbImageView(imageView);
    }

    /**
     * 设置视频url
     *
     * @param videoUrl 视频url
     */
    public void setVideoUrl(String videoUrl, String videoName) {
        // Lazy set-up with the cache flag true and null cache path and headers.
        super.setUpLazy(videoUrl, true, null, null, videoName);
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
        // For example, the base returning true with the flag already true yields false, so no
        // confirm is shown.
        return super.isShowNetConfirm() && !FlowRemindUtil.getStatus();
    }
}
