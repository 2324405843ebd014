/*
 * Uploads one local file to Qiniu cloud storage through the Qiniu Android SDK and reports the
 * outcome to an UploadListener. It checks the file and token, picks an object key, and configures
 * chunked, resumable uploading with progress records kept beside the file. It then hands the file
 * to an UploadManager, whose callbacks report progress, the resulting URL or an error. Validation
 * failures call onFail before returning; the other results arrive later from the SDK.
 */
package com.norvovel.android.tuba40.utils;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;

import java.io.File;

import org.json.JSONObject;

/**
 * 七牛上传工具类
 */
public class FileUploader {

    /**
     * 上传文件
     *
     * @param filePath 文件地址
     * @param token    上传凭证
     * @param fileType 文件类型，2为视频，其余为图片
     * @param uploader 回调
     */
    public static void upload(String filePath, String token, int fileType, final UploadListener uploader) {
        try {
            File file = new File(filePath);
            if (!file.isFile() || !file.exists()) {
                uploader.onFail("文件不存在");
                return;
            }
            if (TextUtils.isEmpty(token)) {
                uploader.onFail("上传token为空");
                return;
            }
            String key = "";
            // fileType 2 takes a video name; any other value takes a photo name.
            if (fileType == 2) {
                key = CommonUtil.getVideoName();
            } else {
                key = CommonUtil.getPhotoName();
            }
            // Resume records are stored in the file's own directory. Each record is keyed by the
            // URL-safe Base64 of the file's absolute path, so a later upload of the same path can
            // find its earlier record.
            FileRecorder recorder = new FileRecorder(file.getParent());
            KeyGenerator generator = (key1, file1) -> {
                String path = file1.getAbsolutePath();
                return UrlSafeBase64.encodeToString(path);
            };
            // Files of at least 5 MiB go up in 1 MiB chunks, so a 12 MiB file takes 12 chunks;
            // smaller files go up in one request.
            Configuration config = new Configuration.Builder().
                    chunkSize(1024 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)  //启用分片上传阀值
                    .connectTimeout(30) //链接超时（秒）
                    .useHttps(true)    //是否使用https上传域名
                    .responseTimeout(60) //服务器响应超时（秒）
                    .dns(null) //不使用自定义DNS
                    .recorder(recorder)    //记录上传断点文件
                    .recorder(recorder, generator)  //设置上传断点记录及其key生成器
                    .build();
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(filePath, key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                // The URL joins the fixed files host with the key returned in the
                                // server response, not with the local key variable.
                                uploader.onComplete("http://files.example/"
                                        + response.optString("key"));
                            } else {
                                uploader.onFail(info.error);
                            }
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        public void progress(String key, double percent) {
                            // percent runs from 0.0 to 1.0 and is truncated to a whole percentage,
                            // so 0.456 reports 45.
                            int n = new Double(percent * 100).intValue();
                            uploader.onProgress(n);
                        }
                    }, null));
        } catch (Exception e) {
            // Any exception thrown while validating or setting up is reported through onFail with
            // its message.
            uploader.onFail("上传失败: " + e.getMessage());
        }
    }

    public interface UploadListener {

        void onFail(String msg);

        void onProgress(int progress);

        void onComplete(String imgUrl);
    }
}
