/*
 * Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls and has clashing signatures, so
 * the whole used API is stood in for. Media kinds the picker is opened with.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
