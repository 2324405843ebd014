/*
 * Starts downloading a new APK as soon as it is built, shows progress in a bar and then opens the
 * system package installer on the saved file. The constructor first deletes any existing file for
 * the prompted version. If a URL is given, it picks a file name from the version and starts the
 * download. Success and error both dismiss the dialog and store an empty "keep_version" preference
 * value. Only success goes on to the install intent.
 */
package com.norvovel.android.tuba40.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.TUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UpDataData;
import com.norvovel.android.tuba40.widget.NumberProgressBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 版本升级对话框
 */

public class UploadApkPromptDialog extends Dialog {

    /**
     * 文件保存路径
     */
    public static final String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/tus_apk/";
    /**
     * This is static, so it is shared by every instance. The constructor overwrites it only when
     * the version is non-empty, so otherwise it keeps the default or the last value set.
     */
    public static String saveFileName = "tuba.apk";
    private Context mContext;
    private NumberProgressBar dialog_upload_progress;
    private OnClickCancelListener onClickCancelListener;
    private OnClickConfirmListener onClickConfirmListener;

    public UploadApkPromptDialog(@NonNull Context context, UpDataData prompt) {
        super(context, R.style.MyDialog);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        setContentView(R.layout.dialog_upload_apk_prompt);
        attributes.width = (int) (TUtil.getScreenWidth(context) * 0.8);
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        mContext = context;
        initView();
        // For version "2.1" this checks savePath + "tuba2.1.apk" and deletes it if present, so the
        // download always writes a fresh file.
        String s = checkPackageIsDownload("tuba" + prompt.getCurrVersion() + ".apk");
        if (!TextUtils.isEmpty(s)) {
            new File(s).delete();
        }
        if (!TextUtils.isEmpty(prompt.getUrl())) {
            if (!TextUtils.isEmpty(prompt.getCurrVersion()))
                saveFileName = "tuba" + prompt.getCurrVersion() + ".apk";
            downloadNewVersionApplication(prompt.getUrl());
        }
    }

    private void initView() {
        dialog_upload_progress = findViewById(R.id.dialog_upload_progress);
    }

    void downloadNewVersionApplication(String url) {
        // The callback saves into savePath under the value saveFileName has at this call.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(savePath, saveFileName) {
            @Override
            public void inProgress(float progress, long total) {
                Log.e("==", "progress" + progress + "total" + total);
                // Progress arrives as a fraction, so 0.437 becomes 44 out of a maximum of 100.
                dialog_upload_progress.setProgress(Math.round(progress * 100));
                dialog_upload_progress.setMax(100);
            }

            @Override
            public void onError(Call call, Exception e) {
                dismiss();
                SpUtil3.init(mContext).commit("keep_version", "");
            }

            @Override
            public void onResponse(File file) {
                dismiss();
                // The preference is cleared before the installer starts, just as on error.
                SpUtil3.init(mContext).commit("keep_version", "");
                installIntent(savePath + saveFileName);
            }
        });
    }

    public void installIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0 the file is shared through a content Uri with a read grant. Older
        // versions pass a file Uri and start a new task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 起不允许向外部公开 file:// Uri，需通过 FileProvider 提供
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.norvovel.android.tuba40.fileprovider", new File(path));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // setFlags replaces all flags, so on this branch only the read grant is set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    /**
     * 查询apk是否已下载
     *
     * @param packageName apk文件名
     * @return 已下载时返回文件路径，否则返回空字符串
     */
    public String checkPackageIsDownload(String packageName) {
        // An empty or null name counts as not downloaded, and the result is the same empty string.
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }
        File file = new File(savePath + packageName);
        if (file.exists()) {
            return savePath + packageName;
        }
        return "";
    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener onClickConfirmListener) {
        this.onClickConfirmListener = onClickConfirmListener;
    }

    public interface OnClickConfirmListener {
        void onClick();
    }

    public interface OnClickCancelListener {
        void onClick();
    }


}
