/*
 * Callbacks the presenter uses to report a fetched upload token or a finished forensic upload.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;

/**
 * description 业务view
 */
public interface ForensicPhotoNewView extends BaseView {

    void getUploadTokenSuc(String uploadToken);

    void addForensicSuc();

}
