/*
 * Loads and deletes user messages for MessageContentView by subscribing to MessageContentModel
 * observables. On subscribe, each request shows a loading text and registers its Disposable with
 * mRxManage. On success it stops loading and then calls the view. On error it shows the tip first
 * and stops loading after. The notice and demand lists are both paged by rows and page strings,
 * and both end in the same success callback.
 */
package com.norvovel.android.tuba40.allActivity.message;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageDetaileBean;

import io.reactivex.disposables.Disposable;

public class MessageContentPresenter extends BasePresenter<MessageContentView, MessageContentModel> {

    public MessageContentPresenter(MessageContentView view) {
        setVM(view, new MessageContentModel());
    }

    /**
     * 获取通知消息
     */
    public void getlistNotice(String UserId, String rows,String page) {

        // The notice list reports through getMessageContentSuccess, the same callback the demand
        // list uses, so a view issuing both must track which one it requested.
        mModel.getlistNoticeDate(UserId, rows,page).subscribe(new CommonObserver<MessageDetaileBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MessageDetaileBean messageDetaileBean) {
                mView.stopLoading();
                mView.getMessageContentSuccess(messageDetaileBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });

    }
    /**
     * 获取需求小秘书消息
     */
    public void getlistDemand(String UserId, String rows,String page) {

        // This uses the same paging arguments and callback as getlistNotice; only the model method
        // differs, so the result alone does not reveal which list arrived.
        mModel.getlistDemandDate(UserId, rows, page).subscribe(new CommonObserver<MessageDetaileBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MessageDetaileBean messageDetaileBean) {
                mView.stopLoading();
                mView.getMessageContentSuccess(messageDetaileBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });

    }

    /**
     * 删除消息
     */
    public void deleteMessage(String userId, String msgId) {

        // Deletion is identified only by the userId and msgId pair, and its loading text differs
        // from the list requests.
        mModel.deleteMessage(userId,msgId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("删除中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String string) {

                // The server's String reply is discarded; the view only learns that deletion
                // succeeded, with no data passed along.
                mView.stopLoading();
                mView.deleteMessageSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });
    }



}
