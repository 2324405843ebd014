/*
 * Callback that ShowPhotoPresenter invokes once a photo deletion succeeds.
 */
package com.norvovel.android.tuba40.allActivity;

import com.torvelio.base.bases.BaseView;

public interface ShowPhotoView extends BaseView {

    void deletePhotoSuccess();
}
