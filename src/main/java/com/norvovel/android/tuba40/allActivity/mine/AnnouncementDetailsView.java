/*
 * Callbacks for the detail presenter's three requests, on top of BaseView's loading and error
 * methods; delete and complete receive the server's result string.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;

/**
 * 需求和供给详情：详情、删除和落实的结果
 */
public interface AnnouncementDetailsView extends BaseView {

    void getAnnouncementDetailsSuc(AnnouncementDetailsBean announcementDetailsBean);

    void deleteAnnouncementSuc(String suc);

    void completeAnnouncementSuc(String suc);
}
