package com.torvelio.base.photopick;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens the photo picker: PhotoPicker.builder().setPhotoCount(n).setShowCamera(true)
 * .setShowGif(false).start(activity). The chosen paths come back to the activity's
 * onActivityResult under REQUEST_CODE, in the extra KEY_SELECTED_PHOTOS.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * Extra keys read by PhotoPickerActivity; the same names as in PhotoPickerIntent.
     */
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    static final int DEFAULT_MAX_COUNT = 9;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private final Intent mPickerIntent = new Intent();

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            mPickerIntent.putExtra(EXTRA_MAX_COUNT, photoCount);
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            mPickerIntent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            mPickerIntent.putExtra(EXTRA_SHOW_GIF, showGif);
            return this;
        }

        /**
         * Photos shown as already chosen when the picker opens.
         */
        public PhotoPickerBuilder setSelected(ArrayList<String> photos) {
            mPickerIntent.putStringArrayListExtra(EXTRA_ORIGINAL_PHOTOS, photos);
            return this;
        }

        public void start(Activity activity) {
            mPickerIntent.setClass(activity, PhotoPickerActivity.class);
            activity.startActivityForResult(mPickerIntent, REQUEST_CODE);
        }
    }
}
