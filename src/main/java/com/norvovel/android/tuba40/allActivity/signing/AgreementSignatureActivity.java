/*
 * Captures a handwritten signature for the agreement id in the "bid_id" extra. The signature is
 * saved as a reduced PNG in the app cache and passed to the presenter together with the logged-in
 * user's id. Without an id, initView closes the screen before any view is bound. Reset clears the
 * pad. Confirm checks that something was drawn, saves the image, then submits. Success posts the
 * two refresh events and finishes.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.signing.presenter.AgreementSignaturePresenter;
import com.norvovel.android.tuba40.allActivity.signing.view.AgreementSignatureView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.widget.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 签字: the user signs the agreement given as "bid_id" by hand; the signature is uploaded and the
 * agreement screens reload on "AGREEMENT_SIGNATURE_SUC".
 */
public class AgreementSignatureActivity extends BaseActivity<AgreementSignaturePresenter> implements AgreementSignatureView {

    private SignatureView signature_sv;
    private String bidId;

    @Override
    public int getLayoutId() {
        return R.layout.act_signature;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AgreementSignaturePresenter(this);
    }

    @Override
    public void initView() {
        setTitle("签字");
        disableSwipeBack();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bidId = bundle.getString("bid_id");
        }
        // Returning here leaves signature_sv null, which is why onDestroy checks it before use.
        if (StringUtils.isEmpty(bidId)) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
        signature_sv = findViewById(R.id.act_signature_sv);
        findViewById(R.id.act_signature_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature_sv.clearSignature();
            }
        });
        findViewById(R.id.act_signature_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSignature is false while nothing has been drawn on the pad.
                if (!signature_sv.isSignature()) {
                    showShortToast("还没有签名");
                    return;
                }
                File signPic = saveSignature();
                if (signPic == null) {
                    showShortToast("图片保存失败");
                    return;
                }
                // The presenter gets the agreement id, the current member id and the saved image
                // file.
                mPresenter.agreementSignature(bidId, UserLoginBiz.getInstance(mContext).readUserInfo().getId(), signPic);
            }
        });
    }

    /**
     * Writes the signature, shrunk to 30% on each side, to a PNG in the cache folder.
     */
    private File saveSignature() {
        Bitmap bitmap = signature_sv.getSignatureBitmap();
        if (bitmap == null) {
            return null;
        }
        // Each side is cut to 30%, truncated, and kept at least 1 pixel, because
        // createScaledBitmap rejects a zero width or height. For example, 1000x400 gives 300x120,
        // and a 3-pixel-wide bitmap gives 0.9, then 0, then 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * 0.3f)),
                Math.max(1, (int) (bitmap.getHeight() * 0.3f)), true);
        // The file name is fixed, so each save overwrites the previous signature image in the
        // cache.
        File file = new File(getCacheDir(), "agreement_signature.png");
        // try-with-resources closes the stream on both paths; an IOException returns null, and the
        // confirm handler then shows the save-failed toast.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void agreementSignatureSuc() {
        showShortToast("签字成功");
        EventBus.getDefault().post(new CommonEvent("AGREEMENT_SIGNATURE_SUC"));
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        finish();
        fininshActivityAnim();
    }

    /**
     * signature_sv is null when initView exited early for a missing id.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (signature_sv != null) {
            signature_sv.destroy();
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
