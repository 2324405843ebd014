/*
 * Loads pages of the member's announcements and marks an announcement done, reporting both to the
 * list view. Each request shows a loading dialog on subscribe, tracks its Disposable in mRxManage,
 * and closes the dialog before calling the view's success callback or showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;

import io.reactivex.disposables.Disposable;

/**
 * 我的公告：加载列表和标记已落实
 */
public class AnnouncementPresenter extends BasePresenter<AnnouncementView, AnnouncementModel> {

    public AnnouncementPresenter(AnnouncementView view) {
        setVM(view, new AnnouncementModel());
    }

    /**
     * Loads one page; the view decides whether it replaces or extends the list.
     */
    public void getlistAnnouncement(String mid, String rows, String page) {
        // The paging strings pass through untouched, so page size and numbering are whatever the
        // caller chose; the first page and later pages alike go to getAnnouncementSuccess.
        mModel.getlistAnnouncement(mid, rows, page)
                .subscribe(new CommonObserver<AnnouncementBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AnnouncementBean announcementBean) {
                        mView.stopLoading();
                        mView.getAnnouncementSuccess(announcementBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 完成公告
     */
    public void completeAnnouncement(String id, String mid) {
        // Same server call as the detail screen's complete action; the result string reaches
        // completeAnnouncementSuc unchanged and the list is not reloaded here.
        mModel.completeAnnouncement(id, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.completeAnnouncementSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
