/*
 * Shows a full-screen JCameraView for recording evidence video. initView reads the evidence id and
 * type from the Intent extras, hides the system bars and relabels the capture hint. It then sets
 * the save path, features, quality and listeners. A finished recording passes its file path, with
 * the id and type, to ForensicVideoNewActivity and closes this screen, while a photo capture, the
 * left button or Back only close it. Without extras, initView returns before any camera setup.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cjt2325.cameralibrary.CaptureLayout;
import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.LogUtil;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;

import java.io.File;
import java.lang.reflect.Field;

public class ShootingActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView mJCameraView;// 视频拍照的view

    /**
     * Passed through unchanged to ForensicVideoNewActivity; each is null if the extras lack its
     * key.
     */
    private String tempEviID, tempEviType;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shot_video;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        Bundle bundle = super.getIntent().getExtras();
        if (bundle == null)
            return;

        tempEviID = bundle.getString("tempEviID");
        tempEviType = bundle.getString("tempEviType");

        // KITKAT and later get immersive sticky full screen, which hides the status and navigation
        // bars until the user swipes. Older releases fall back to View.INVISIBLE as the visibility
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        }

        // 通过反射修改拍摄按钮下方的提示文字
        try {
            // Reaches into the library's private fields mCaptureLayout and txt_tip. If either name
            // is missing, the lookup throws, the error is logged and the default hint stays.
            Field captureLayout = mJCameraView.getClass().getDeclaredField("mCaptureLayout");
            captureLayout.setAccessible(true);
            CaptureLayout mCaptureLayout1 = (CaptureLayout) captureLayout.get(mJCameraView);
            Field txtTip = mCaptureLayout1.getClass().getDeclaredField("txt_tip");
            txtTip.setAccessible(true);
            TextView txt_tip = (TextView) txtTip.get(mCaptureLayout1);
            txt_tip.setText("长按拍摄");
        } catch (Exception e) {
            Log.e("Exception", e.toString() + "");
            e.printStackTrace();
        }

        //设置视频保存路径
        mJCameraView.setSaveVideoPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "JCamera");

        mJCameraView.setFeatures(258);
        mJCameraView.setMediaQuality(3500000);
        mJCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                //错误监听
                LogUtil.e("camera", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                LogUtil.e("camera", "AudioPermissionError");
            }
        });
        //JCameraView监听
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                //获取视频路径
                LogUtil.e("camera  url====>" + url);
                // An empty path means there is no usable recording, so the screen stays open and
                // nothing is launched.
                if (StringUtils.isEmpty(url))
                    return;

                Bundle bundle = ForensicVideoNewActivity.getBundle(tempEviID, tempEviType, url);
                startActivity(ForensicVideoNewActivity.class, bundle);
                // Finishing after the launch keeps this camera screen from staying underneath the
                // video page.
                finish();
            }
        });
        //左边按钮点击事件
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
                // Closes with the bottom-dialog slide animations, the same exit that Back uses in
                // onKeyDown.
                overridePendingTransition(R.anim.dialog_bottom_anim_enter, R.anim.dialog_bottom_anim_exit);
            }
        });
        //右边按钮点击事件
        mJCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the animated exit runs in place of the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.dialog_bottom_anim_enter, R.anim.dialog_bottom_anim_exit);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards each lifecycle step to JCameraView after the base class handles it.
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }
}
