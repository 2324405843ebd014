/*
 * Lets the user draw a signature, saves it as a scaled-down PNG in the app cache and uploads it
 * with the bid id and the logged-in user's id. The bid id arrives as an intent extra under BID_ID;
 * without it the screen closes at once. Confirm runs the save on a new thread and switches back to
 * the UI thread to start the upload through the presenter. On success that flow shows a toast,
 * posts a CommonEvent and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.widget.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class SignatureActivity extends BaseActivity<SignaturePresenter> implements SignatureActivityView {
    /**
     * Intent extra key under which callers pass the bid id; initView reads it.
     */
    public static final String BID_ID = "bid_id";

    @BindView(R.id.act_signature_sv)
    SignatureView act_signature_sv;

    private String bidId;

    @Override
    public int getLayoutId() {
        return R.layout.act_signature;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignaturePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("签字");
        disableSwipeBack();
        // With no extras, bidId stays unset and the check below decides whether the screen stays
        // open.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bidId = bundle.getString(BID_ID);
        }
        if (StringUtils.isEmpty(bidId)) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
        }
    }

    @OnClick({R.id.act_signature_reset, R.id.act_signature_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_signature_reset:
                act_signature_sv.clearSignature();
                break;
            case R.id.act_signature_confirm:
                // isSignature gates saving, so an empty pad shows a toast instead of writing or
                // uploading anything.
                if (act_signature_sv.isSignature()) {
                    // Scaling, compressing and writing the file run off the UI thread;
                    // onSaveBitmap switches back to the UI thread for the upload.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onSaveBitmap();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    showShortToast("还没有签名");
                }
                break;
            default:
                break;
        }
    }

    public void onSaveBitmap() throws IOException {
        Bitmap bitmap = act_signature_sv.getSignatureBitmap();
        if (bitmap != null) {
            // A scale of 0.3 shrinks each side to 30%, so a 1000×600 signature is written as
            // 300×180.
            String filePath = saveBitmapToPngFile(scaleToNewBitmap(bitmap, 0.3f), "signature");
            File signPic = new File(filePath);
            // On failure, saveBitmapToPngFile returns an empty path, so this check fails.
            if (signPic.exists()) {
                // The presenter drives dialogs and toasts on the view, so the upload is started on
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 上传
                        String mid = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                        // mid is read from the stored login info when confirm is pressed, so the
                        // upload carries whoever is logged in at that moment.
                        mPresenter.contractSign(bidId, mid, signPic);
                    }
                });
            } else {
                showShortToast("图片保存失败");
            }
        }
    }

    private Bitmap scaleToNewBitmap(Bitmap bm, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // The matrix scales both axes equally and filter set to true smooths the result; this
        // builds a new bitmap from the source.
        Bitmap resizeBmp = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        return resizeBmp;
    }

    private String saveBitmapToPngFile(Bitmap bitmap, String bitName) {
        String dirPath = getCacheDir().getAbsolutePath() + "/TuBa";

        try {
            File dir = new File(dirPath);
            if (!dir.exists())
                dir.mkdirs();
            // The name is fixed, so each signature overwrites the last one in the same app-private
            // cache folder.
            File file = new File(dirPath + "/" + bitName + ".png");
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // PNG is lossless, so the quality value 50 does not change the written image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
            fOut.close();
            // The scaled copy is recycled once written; from here on only the file is used.
            bitmap.recycle();
            return dirPath + "/" + bitName + ".png";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (act_signature_sv != null) {
            // Lets the signature pad release its own resources when the screen is destroyed.
            act_signature_sv.destroy();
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

    @Override
    public void contractSignSuc() {
        showShortToast("签字成功");
        // Tells other screens listening on the default EventBus that signing succeeded; it is
        // posted before this screen finishes.
        EventBus.getDefault().post(new CommonEvent("SIGNATURE_SUC"));
        finish();
        fininshActivityAnim();
    }
}
