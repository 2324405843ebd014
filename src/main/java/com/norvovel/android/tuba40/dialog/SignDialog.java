/*
 * Captures a handwritten signature and gives the caller the path of a saved PNG. On confirm, if
 * the signature view reports a signature, a background thread takes its bitmap, scales it to 0.3
 * and writes it under the app cache directory. The result is then posted back to the main thread
 * through the signature view, where either the listener receives the path and the dialog closes,
 * or a failure toast is shown. originSignPicFilePath holds the last successful path, so the next
 * save can mark that file for deletion.
 */
package com.norvovel.android.tuba40.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.SignatureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Function 电子签名
 */
public class SignDialog extends PublicCustomDialog {

    private SignatureView act_signature_sv;
    private String originSignPicFilePath;

    TextView signature_reset;
    ImageView cancelImg;
    TextView crops_confirm;
    private OnSignFinishListener onSignFinishListener;

    public SignDialog(Context context) {
        // The size is given as fractions of screen width: on a 1080 px wide screen the dialog is
        // 972 px wide and 1296 px tall.
        super(context, R.layout.dialog_signature, 0.9, 1.2);
        init();
    }

    public void setOnSignFinishListener(OnSignFinishListener onSignFinishListener) {
        this.onSignFinishListener = onSignFinishListener;
    }

    private void init() {
        act_signature_sv = findViewById(R.id.act_signature_sv);
        signature_reset = findViewById(R.id.act_signature_reset);
        cancelImg = findViewById(R.id.cancel_img);
        crops_confirm = findViewById(R.id.act_signature_confirm);
        cancelImg.setOnClickListener(v -> dismiss());
        signature_reset.setOnClickListener(view -> {
            act_signature_sv.clearSignature();
        });

        // 确定
        crops_confirm.setOnClickListener(v -> {
            if (act_signature_sv.isSignature()) {

                // File work runs off the main thread, and each UI step that follows in
                // onSaveBitmap is posted back through the view.
                new Thread(() -> {    //开启子线程进行截图和保存操作
                    try {
                        onSaveBitmap();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }).start();
            } else {
                Toast.makeText(getContext(), "还没有签名", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 将指定比例缩放
     */
    private Bitmap scaleToNewBitmap(Bitmap bitmap, float scaleRatio) {
        Matrix scaleMatrix = new Matrix();
        // Scaling is uniform and filtered: a 1000x600 bitmap becomes 300x180.
        scaleMatrix.postScale(scaleRatio, scaleRatio);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
    }

    /**
     * 保存图片至应用缓存目录,失败时返回空路径
     */
    private String saveBitmapToPngFile(Bitmap bitmap, String bitName) {
        String dirPath = getContext().getCacheDir().getAbsolutePath() + "/TuBa"; // 应用缓存目录
        try {
            File dirFile = new File(dirPath);  //目录转化成文件夹
            if (!dirFile.exists()) {              //如果不存在，那就建立这个文件夹
                dirFile.mkdirs();
            }
            File f = new File(dirPath + "/" + bitName + ".png");
            // Names carry the current milliseconds, so a clash needs two saves in the same
            // millisecond; when one happens, the old file is replaced.
            if (f.exists()) {
                f.delete();
            }
            f.createNewFile(); // 创建新文件
            FileOutputStream fOut = new FileOutputStream(f); //文件输出流
            // PNG is lossless, so the encoder ignores the quality value 50.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
            fOut.close();
            // Only the scaled copy is recycled here, and it must not be used after this call.
            bitmap.recycle();
            return dirPath + "/" + bitName + ".png";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void handleDeleteLastSignPicFile() {
        if (TextUtils.isEmpty(originSignPicFilePath)) {
            return;
        }
        File file = new File(originSignPicFilePath);
        // deleteOnExit only schedules removal for when the VM ends, so the previous file stays on
        // disk until then.
        file.deleteOnExit();
    }

    /**
     * 保存bitmap到本地
     */
    public void onSaveBitmap() throws IOException {
        Bitmap bitmap = act_signature_sv.getSignatureBitmap();
        // A null bitmap ends the save silently, with no toast and the dialog left open.
        if (bitmap == null) {
            return;
        }
        Bitmap signBitMap = scaleToNewBitmap(bitmap, 0.3f); // 缩放至 0.3倍
        String picPath = saveBitmapToPngFile(signBitMap, "signature" + System.currentTimeMillis());
        // Runs whether or not the new save worked, and before originSignPicFilePath is updated, so
        // it targets the previous successful file.
        handleDeleteLastSignPicFile();
        File file = new File(picPath);
        // A failed save returns an empty path, so this check fails.
        if (file.exists()) {
            originSignPicFilePath = picPath;
            act_signature_sv.post(() -> {
                if (onSignFinishListener != null)
                    onSignFinishListener.onSignFinish(picPath);
                dismiss();
            });
        } else {
            // 在主线程提示
            act_signature_sv.post(() ->
                    Toast.makeText(getContext(), "签名图片保存失败", Toast.LENGTH_SHORT).show());
        }
    }

    public interface OnSignFinishListener {
        void onSignFinish(String signPicPath);
    }

}
