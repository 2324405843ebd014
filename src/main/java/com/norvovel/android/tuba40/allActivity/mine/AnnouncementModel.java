/*
 * Provides the member's paged announcement list and the call that marks one announcement done,
 * both passed through RxHelper.handleResult to yield the payload type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseModel;
import com.torvelio.base.network.RxHelper;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.api.Api;

import io.reactivex.Observable;

/**
 * 我的公告：列表和落实
 */
public class AnnouncementModel implements BaseModel {

    /**
     * One page of the member's own announcements.
     */
    public Observable<AnnouncementBean> getlistAnnouncement(String mid, String rows, String page) {
        // Arguments keep the order mid, rows, page, which puts rows before page, unlike the
        // complaint queries.
        return Api.getInstance().service.listAnnouncement(mid, rows, page)
                .compose(RxHelper.<AnnouncementBean>handleResult());
    }

    /**
     * 完成公告
     */
    public Observable<String> completeAnnouncement(String id, String mid) {
        return Api.getInstance().service.completeAnnouncement(id, mid)
                .compose(RxHelper.<String>handleResult());
    }
}
