/*
 * Drives the announcement detail screen: it loads one announcement, deletes it, or marks it done,
 * each through the matching model call. Every request follows the same cycle of showing a loading
 * dialog on subscribe, keeping the Disposable in mRxManage, then hiding the dialog before passing
 * either the result to the view's success callback or the error message to showErrorTip. Delete
 * and complete hand the server's string result on unchanged.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;

import io.reactivex.disposables.Disposable;

/**
 * 需求和供给详情：加载详情，删除和落实公告
 */
public class AnnouncementDetailsPresenter extends BasePresenter<AnnouncementDetailsView, AnnouncementDetailsModel> {

    /**
     * Passes the view and a new model to setVM; the request methods below rely on both being set.
     */
    public AnnouncementDetailsPresenter(AnnouncementDetailsView view) {
        setVM(view, new AnnouncementDetailsModel());
    }

    public void getAnnouncementDetails(String id) {
        mModel.getAnnouncementDetails(id)
                .subscribe(new CommonObserver<AnnouncementDetailsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Shown before the request goes out; the Disposable is handed to mRxManage
                        // so the request stays tracked rather than dropped.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AnnouncementDetailsBean bean) {
                        // The dialog closes before the view receives the bean, so anything the
                        // view opens next is not covered by it.
                        mView.stopLoading();
                        mView.getAnnouncementDetailsSuc(bean);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path closes the dialog as well, so it does not stay open after
                        // a failure.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void deleteAnnouncement(String id, String mid) {
        mModel.deleteAnnouncement(id, mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.deleteAnnouncementSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void completeAnnouncement(String id, String mid) {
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
