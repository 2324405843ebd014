/*
 * Shows an image, given as a path string, in a fixed-size centred dialog that cannot be cancelled
 * by back press or outside touch. The user either dismisses it or confirms it. The constructor
 * sizes the window from the screen width, stores the path and then calls initView, which loads the
 * image and sends both buttons to onClick. Confirming passes the same path to the optional
 * listener before dismissing.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;

/**
 * 轨迹图片对话框
 */

public class TrackImgDialog extends Dialog implements View.OnClickListener {

    private TextView dialog_track_img_back;
    private TextView dialog_track_img_continue;

    private ImageView dialog_track_img_iv;

    private String imgPath;
    private OnConfirmImgListener onConfirmImgListener;

    public TrackImgDialog(@NonNull Context context, String imgPath) {
        super(context, R.style.MyDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The attributes are taken here, changed below and written back with setAttributes, so the
        // size only takes effect at that call.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(R.layout.dialog_track_img);
        // Both sides come from the screen width: on a 1080 px wide screen the dialog is 1296 px
        // high and 864 px wide.
        attributes.height = (int) (TUtil.getScreenWidth(context) * 1.2);
        attributes.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        // The path must be stored before initView runs, because initView reads it to load the
        // image.
        this.imgPath = imgPath;
        //初始化控件
        initView();
    }

    private void initView() {
        dialog_track_img_iv = findViewById(R.id.dialog_track_img_iv);
        dialog_track_img_back = findViewById(R.id.dialog_track_img_back);
        dialog_track_img_continue = findViewById(R.id.dialog_track_img_continue);
        dialog_track_img_iv.setImageURI(Uri.parse(imgPath));

        dialog_track_img_back.setOnClickListener(this);
        dialog_track_img_continue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_track_img_back://重拍
                dismiss();
                break;
            case R.id.dialog_track_img_continue://继续
                // Without a listener, continue behaves like back and only dismisses.
                if (onConfirmImgListener != null) {
                    onConfirmImgListener.onConfirmImg(imgPath);
                }
                dismiss();
                break;
        }
    }

    public void setOnConfirmImgListener(OnConfirmImgListener onConfirmImgListener) {
        this.onConfirmImgListener = onConfirmImgListener;
    }

    public interface OnConfirmImgListener {
        void onConfirmImg(String imgPath);
    }

}
