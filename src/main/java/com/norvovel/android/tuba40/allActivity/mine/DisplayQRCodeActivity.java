/*
 * Shows a fixed QR-code image packaged with the app, with no presenter and no network work.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.widget.ImageView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;

/**
 * Shows the app's QR code, opened from the "mine" tab.
 */
public class DisplayQRCodeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_display_qr_code;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("二维码");
        ImageView qrCodeIv = findViewById(R.id.act_display_qr_code_iv);
        // The image is a packaged resource, so the code shown is the same for every user.
        qrCodeIv.setImageResource(R.mipmap.ic_qr_code);
    }
}
