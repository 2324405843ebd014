/*
 * Compresses a video on the shared cached thread pool and reports back through a listener on the
 * thread that created the VideoUtil. Results travel as Handler messages: what 0 carries an error
 * text and what 1 carries the output path. UIHandler turns these into onError or onSuccess. The
 * handler holds VideoUtil only weakly, so messages handled after the object is collected are
 * dropped.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.torvelio.base.utils.FileUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.utils.video.MediaController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoUtil {

    private OnVideoListener mListener;
    private UIHandler mUIHandler;

    public VideoUtil(OnVideoListener listener) {
        mListener = listener;
        // Handler() binds to the constructing thread's Looper, so VideoUtil must be built on a
        // thread that has one. The listener callbacks run on that thread.
        mUIHandler = new UIHandler(this);
    }

    public void compressVideo(final Context context, final String path) {
        if (StringUtils.isEmpty(path)) {
            // Even this error goes through the handler, so onError arrives later and never inside
            // compressVideo.
            mUIHandler.sendMessage(getErrMsg("视频路径为空"));
            return;
        }
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = FileUtil.getExternalCacheDir(context);
                    // The name has one-second resolution, so two compressions started in the same
                    // second target the same file.
                    String fileName = file.getAbsolutePath() + File.separator + "VIDEO_" + new SimpleDateFormat
                            ("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".mp4";
                    File compressFile = new File(fileName);
                    boolean compress = MediaController.getInstance().convertVideo(path, compressFile);
                    if (compress) {
                        mUIHandler.sendMessage(getSucMsg(compressFile.getAbsolutePath()));
                    } else {
                        mUIHandler.sendMessage(getErrMsg("视频压缩失败"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including one from the cache-directory lookup, becomes an
                    // error message with the exception text appended.
                    mUIHandler.sendMessage(getErrMsg("视频压缩失败," + e.getMessage()));
                }
            }
        });
    }

    private Message getErrMsg(String msg) {
        // obtainMessage takes a pooled Message whose target is already this handler, so
        // sendMessage routes it back to handleMessage.
        Message message = mUIHandler.obtainMessage();
        message.what = 0;
        message.obj = msg;
        return message;
    }

    private Message getSucMsg(String msg) {
        Message message = mUIHandler.obtainMessage();
        message.what = 1;
        message.obj = msg;
        return message;
    }

    public void onError(String msg) {
        if (mListener != null) {
            mListener.onError(msg);
        }
    }

    public void onSuccess(String filePath) {
        if (mListener != null) {
            mListener.onSuccess(filePath);
        }
    }

    private static class UIHandler extends Handler {

        private WeakReference<VideoUtil> mReference;

        public UIHandler(VideoUtil videoUtils) {
            mReference = new WeakReference<>(videoUtils);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mReference != null) {
                // A null here means the VideoUtil was collected, and the message is ignored.
                VideoUtil videoUtils = mReference.get();
                if (videoUtils != null) {
                    String obj = (String) msg.obj;
                    switch (msg.what) {
                    case 0:
                        videoUtils.onError(obj);
                        break;
                    case 1:
                        videoUtils.onSuccess(obj);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    public interface OnVideoListener {

        void onError(String msg);

        void onSuccess(String filePath);
    }
}
