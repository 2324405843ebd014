/*
 * Success callbacks the evidence-photo presenter calls after each upload.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;

public interface ForensicPhotoView extends BaseView {
    void addBeforeImgSuc();
    void addIngOrAfterImgSuc();
}
