/*
 * Loads the collection list and adds or cancels a collection entry, passing a map built by the
 * caller to the model and reporting the outcome to the view. Unlike the details presenters, this
 * class adds no keys of its own, so the caller decides every request parameter. Each call shows a
 * loading message and then stores the Disposable in mRxManage. Loading is cleared on both success
 * and error, and errors reach the view through showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MyCollectionModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MyCollectionView;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * dec: 我的收藏
 **/
public class MyCollectionPresenter extends BasePresenter<MyCollectionView, MyCollectionModel> {

    public MyCollectionPresenter(MyCollectionView view) {
        setVM(view, new MyCollectionModel());
    }

    /**
     * The map reaches the model unchanged; whatever the caller puts in it, including an empty map,
     * is what gets sent.
     */
    public void myCollection(Map<String, String> map) {
        mModel.myCollection(map).subscribe(new CommonObserver<MyCollectionBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Here the loading message is shown before the Disposable is registered, the
                // reverse of the order in the details presenters.
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(MyCollectionBean result) {
                mView.stopLoading();
                mView.getMyCollectionSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * The map is forwarded unchanged, and the server's String reply goes to addCollectSuc without
     * inspection.
     */
    public void addCollect(Map<String, String> map) {
        mModel.addCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.addCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * This mirrors addCollect with the model's cancel call, and its String reply is forwarded to
     * cancelCollectSuc.
     */
    public void cancelCollect(Map<String, String> map) {
        mModel.cancelCollect(map).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.cancelCollectSuc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
