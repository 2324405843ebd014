/*
 * A video player view on GSYVideoPlayer's standard player that hides the title, back and
 * fullscreen controls. In each playback state, it swaps the bottom control bar for the thin bottom
 * progress bar. Callers give it a cover with setCover and a URL with setVideoUrl, then start it
 * with immPlay. Starting playback also calls FlowRemindUtil.show().
 */
package com.norvovel.android.tuba40.utils.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.torvelio.base.glide.GlideUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.norvovel.android.tuba40.R;

public class VideoPlayView extends StandardGSYVideoPlayer {

    public VideoPlayView(Context context) {
        // Delegates so that init also runs when the view is built from code.
        this(context, null);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the super constructor, which sets the inherited view fields that init hides.
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout;
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state hides the start button; paused, complete and any other state
            // show it.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setVisibility(GONE);
            } else {
                imageView.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        showProgressBar();
        // Set after the base preparing UI so the cover stays visible until playback begins.
        super.setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        showProgressBar();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        showProgressBar();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        showProgressBar();
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        showProgressBar();
    }

    @Override
    protected void touchSurfaceMove(float deltaX, float deltaY, float mOldX) {
        // 去掉进度变更提示
    }

    @Override
    protected boolean isShowNetConfirm() {
        return super.isShowNetConfirm();
    }

    private void init() {
        super.setViewShowState(mTitleTextView, GONE);
        super.setViewShowState(mBackButton, GONE);
        super.setViewShowState(mFullscreenButton, GONE);
    }

    public void setCover(Context context, String cover) {
        // Each call makes a new ImageView, which replaces the current thumbnail view.
        ImageView imageView = new ImageView(context);
        GlideUtil.loadImg(context, cover, imageView);
        super.setThumbImageView(imageView);
    }

    public void setVideoUrl(String url) {
        // In GSY's setUp, false turns off caching while playing; the title is empty because the
        // title view is hidden.
        super.setUp(url, false, "");
    }

    private void showProgressBar() {
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        super.setViewShowState(mBottomContainer, INVISIBLE);
        super.setViewShowState(mBottomProgressBar, VISIBLE);
    }

    public void immPlay() {
        // 立即开始播放
        super.clickStartIcon();
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        // Runs only after the base start logic has run.
        FlowRemindUtil.show();
    }

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            VideoPlayView.super.clickStartIcon();
        }
    };

}
