/*
 * Stand-in for com.luck.picture.lib.PictureSelectionModel, the builder that PictureSelector's
 * openGallery/openCamera return. The served PictureSelector artifact lacks parts of the API this
 * app calls and has clashing signatures, so the whole used API is stood in for. forResult starts
 * the system's picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE)
 * for a result. The system UI has no grid, preview or crop step, so the options for those are
 * accepted and have no effect here.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

public class PictureSelectionModel {

    private Activity activity;
    final Context context;
    private final int mimeType;
    private final boolean camera;
    int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    boolean compress;
    private int recordVideoSecond;
    private int videoQuality = 1;
    private String outputCameraPath;
    /** The file the camera writes to, once forResult started it. */
    File cameraFile;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    boolean isImage() {
        return mimeType == PictureMimeType.ofImage();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        // Ignored here; the library's picker enforces this minimum count.
        return this;
    }

    /** PictureConfig.SINGLE or MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Compress chosen images; the copy is LocalMedia.getCompressPath. */
    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** Longest video the camera records, in seconds. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    /** 0 low or 1 high, as the system camera takes it. */
    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    /** Folder under external storage, e.g. "/tubaVideo", where the camera saves. */
    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enabled) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int seconds) {
        // Ignored here; the library hides videos shorter than this.
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        // Ignored here; the library hides videos longer than this.
        return this;
    }

    /**
     * Starts the picker or camera; the activity gets the result under requestCode and reads it
     * with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(isImage() ? MediaStore.ACTION_IMAGE_CAPTURE : MediaStore.ACTION_VIDEO_CAPTURE);
            File dir = outputCameraPath != null
                    ? new File(Environment.getExternalStorageDirectory(), outputCameraPath)
                    : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            dir.mkdirs();
            cameraFile = new File(dir, (isImage() ? "IMG_" : "VID_") + System.currentTimeMillis() + (isImage() ? ".jpg" : ".mp4"));
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!isImage()) {
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
                if (recordVideoSecond > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
                }
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(isImage() ? "image/*" : "video/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker takes no upper limit, so maxSelectNum only chooses between single
            // and multiple.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        PictureSelector.lastRequest = this;
        activity.startActivityForResult(intent, requestCode);
        // Kept as the pending request until the result is read; the activity is not needed then.
        activity = null;
    }
}
