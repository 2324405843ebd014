/*
 * Callbacks through which the publish presenter hands the server's reply for create and edit.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;

public interface AnnouncementPublishView extends BaseView {
    void getAnnouncementPublishSuc(String msg);
    void getAnnouncementPublishUpdataSuc(String msg);
}
