/*
 * Connects MyAppealView to MyAppealModel. Each public method subscribes to one model call and
 * shows a loading dialog on subscribe. It stops that dialog on success or error, then forwards the
 * result to the matching view callback. All three calls share the same error path, showErrorTip,
 * so the view cannot tell from that callback which call failed. Each subscription's Disposable is
 * handed to mRxManage.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.QueryAppealBean;

import io.reactivex.disposables.Disposable;

/****
 * 我的申诉
 */
public class MyAppealPresenter extends BasePresenter<MyAppealView, MyAppealModel>{
    public MyAppealPresenter(MyAppealView myAppealView){
        // setVM supplies the mView and mModel fields that every method below uses.
        setVM(myAppealView,new MyAppealModel());
    }
    /****
     * 查询我的申诉列表
     */
    public void cutAppealQuery(String userId,String page, String size){
        Log.e("参数",userId);
        mModel.getQueryAppealDate(userId,page,size)
                .subscribe(new CommonObserver<QueryAppealBean>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(QueryAppealBean queryAppealBean) {
                        mView.stopLoading();
                        // Only the rows list is passed to the view; the rest of the response bean
                        // is dropped.
                        mView.getQueryAppealSuccess(queryAppealBean.getRows());
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......    ");
                        // The disposable is registered before any result arrives, so the
                        // subscription is tracked for its whole lifetime.
                        mRxManage.add(d);
                    }
                });
    }
    /****
     * 取消申诉订单
     */
    public void cutAppealCancelAppeal(String id,String userId){
        mModel.cancelAppeal(id,userId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // The server's string reply is ignored, and the view is only told that the
                        // cancel succeeded.
                        mView.cancelAppealSuccess();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......    ");
                        mRxManage.add(d);
                    }
                });
    }
    /****
     * 删除申诉订单
     */
    public void cutAppealDeleteAppeal(String id,String userId){
        mModel.deleteAppeal(id,userId)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    protected void _onNext(String s) {
                        mView.stopLoading();
                        // As with cancel, the reply body is ignored, and deleteAppealSuccess
                        // reloads the list.
                        mView.deleteAppealSuccess();
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......    ");
                        mRxManage.add(d);
                    }
                });
    }
}
