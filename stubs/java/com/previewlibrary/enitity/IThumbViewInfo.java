/*
 * Stand-in for com.previewlibrary.enitity.IThumbViewInfo (ImagePreviewLibrary; the package name
 * is spelt "enitity" there).
 * Not served here: com.ycjiang:ImagePreviewLibrary is in no reachable registry. Written from this
 * project's callers, whose UserViewInfo implements it as a Parcelable.
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/**
 * One item to preview: its image url, the on-screen bounds of its thumbnail, and a video url or
 * null.
 */
public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
