/*
 * Callbacks for an announcement screen: one receives a loaded AnnouncementBean, the other a
 * completion result string.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;

public interface AnnouncementView extends BaseView {
    void getAnnouncementSuccess(AnnouncementBean announcement);
    void completeAnnouncementSuc(String suc);
}
