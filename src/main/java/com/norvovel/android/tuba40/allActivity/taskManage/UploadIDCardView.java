/*
 * Lets the presenter report that the ID-card upload succeeded.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;

public interface UploadIDCardView extends BaseView {
    void updateMemberInfoSuc();
}
