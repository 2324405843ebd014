/*
 * Issues the three server calls behind the announcement detail screen: fetch one announcement by
 * id, and delete or complete it for member mid. Each reply goes through RxHelper.handleResult to
 * yield the payload type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 需求和供给详情：查询、删除、落实
 */
public class AnnouncementDetailsModel implements BaseModel {

    /**
     * Only the announcement id is sent; reading the detail needs no member id, unlike delete and
     * complete.
     */
    public Observable<AnnouncementDetailsBean> getAnnouncementDetails(String id) {
        return Api.getInstance().service.getAnnouncementDetails(id)
                .compose(RxHelper.<AnnouncementDetailsBean>handleResult());
    }

    /**
     * 删除公告
     */
    public Observable<String> deleteAnnouncement(String id, String mid) {
        return Api.getInstance().service.deleteAnnouncement(id, mid)
                .compose(RxHelper.<String>handleResult());
    }

    /**
     * 完成公告
     */
    public Observable<String> completeAnnouncement(String id, String mid) {
        return Api.getInstance().service.completeAnnouncement(id, mid)
                .compose(RxHelper.<String>handleResult());
    }
}
