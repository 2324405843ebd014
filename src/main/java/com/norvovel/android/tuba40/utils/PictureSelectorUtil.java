/*
 * Wraps PictureSelector launches for avatar photos (camera or gallery, square crop) and for
 * picking a single video, and turns the returned selection back into file paths. Every launcher
 * passes request code 188. handleResult only parses results carrying that code together with
 * RESULT_OK, so the calling Activity must forward its onActivityResult arguments to it.
 */
package com.norvovel.android.tuba40.utils;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorUtil {

    /**
     * The private constructor keeps the class static-only.
     */
    private PictureSelectorUtil() {
    }

    /**
     * The photo is cropped to 1:1 and not compressed, so handleResult returns the crop path when
     * the library marks the item as cut.
     */
    public static void selectHeadCamera(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .compress(false)
                .setOutputCameraPath("/tubaVideo")
                .forResult(188);
    }

    public static void selectHeadGallery(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .compress(false)
                .setOutputCameraPath("/tubaVideo")
                .forResult(188);
    }

    public static void chooseVideo(Activity activity) {
        // MULTIPLE mode with min and max both set to 1 allows exactly one video. Gallery videos
        // may run up to 45*60 = 2700 s, and recording stops at 60 s.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .minSelectNum(1)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoQuality(1)
                .videoMinSecond(0)
                .videoMaxSecond(45 * 60)
                .recordVideoSecond(60)
                .setOutputCameraPath("/tubaVideo")
                .forResult(188);

    }

    public static void chooseSmallVideo(Activity activity) {
        // Same setup as chooseVideo, but gallery videos are limited to 30 s and recording to 17 s.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .minSelectNum(1)
                .maxSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .videoQuality(1)
                .videoMinSecond(0)
                .videoMaxSecond(30)
                .recordVideoSecond(17)
                .setOutputCameraPath("/tubaVideo")
                .forResult(188);

    }

    public static List<String> handleResult(int requestCode, int resultCode, Intent data) {
        // Stays null, not an empty list, when the codes don't match, so callers must null-check.
        List<String> paths = null;
        //解析图片选择后的返回值
        if (188 == requestCode && Activity.RESULT_OK == resultCode) {
            //图片、视频地址结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            paths = new ArrayList<>(selectList.size());
            for (LocalMedia media : selectList) {
                // Paths are chosen in this order: the compressed path, then the cropped path, then
                // the original path.
                String path = media.isCompressed() ? media.getCompressPath() : (media.isCut() ? media.getCutPath() :
                media.getPath());
                paths.add(path);
            }
        }
        return paths;
    }

    public static void previewVideo(Activity activity, String uri) {
        PictureSelector.create(activity).externalPictureVideo(uri);
    }

}
