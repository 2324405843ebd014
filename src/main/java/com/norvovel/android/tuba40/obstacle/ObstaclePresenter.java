/*
 * Turns each obstacle request into a subscription on the model's observable and passes the result
 * to the matching ObstacleView callback. Each request subscribes a CommonObserver. Its
 * _onSubscribe hands the Disposable to mRxManage in every request but getPointsDetails, and its
 * _onNext forwards the payload to the view. Only the token and upload requests show a loading
 * dialog. Only the token, delete and upload requests report errors to the view; the query, type
 * and detail requests do nothing on error.
 */
package com.norvovel.android.tuba40.obstacle;

import android.util.Log;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ObstaclePresenter extends BasePresenter<ObstacleView, ObstacleModel> {

    /**
     * Passes the view and a newly created ObstacleModel to BasePresenter's setVM, so this must run
     * before any request method is called.
     */
    public ObstaclePresenter(ObstacleView view){
        setVM(view, new ObstacleModel());
    }

    /*
     * role:获取token
     */
    public void getUploadToken(){
        // Loading starts on subscription and is stopped on both success and error, so the dialog
        // closes however the request ends. The token string reaches getUploadTokenSuc unchanged.
        mModel.getUploadToken().subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable with mRxManage adds this request to the presenter's
                // managed subscriptions, the same as in the requests below.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.getUploadTokenSuc(s);
            }

            @Override
            protected void _onError(String error) {
                mView.stopLoading();
                // The error text is appended directly after the fixed prefix with no separator, so
                // an empty message leaves only the prefix.
                mView.showErrorTip("获取上传凭证失败："+error);
            }
        });
    }

    /*
     * role:查询附近障碍物
     */
    public void queryNearbyObstacle(String latitude, String longitude) {
        // The coordinates are passed on as the strings received, with no parsing or range check
        // here. No loading dialog is shown for this query.
        mModel.queryNearbyObstacle(latitude,longitude).subscribe(new CommonObserver<List<ObstacleBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<ObstacleBean> obstacleBeans) {
                Log.d("MYTAG", "_onNext: " + obstacleBeans);
                mView.queryNearbyObstacleSuccess(obstacleBeans);
            }

            @Override
            protected void _onError(String msg) {
            }
        });
    }

    /*
     * role:获取障碍物类型
     */
    public void getObstacleType() {
        mModel.getObstacleType().subscribe(new CommonObserver<List<String>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<String> o) {
                Log.d("MYTAG", "_onNext: " + o);
                mView.getObstacleTypeSuccess(o);
            }

            @Override
            protected void _onError(String msg) {
            }
        });
    }

    /*
     * role: 删除障碍物
     */
    public void deleteObstacle(String userId, String obstacleId) {
        // The delete needs both the caller's user id and the obstacle id. Success hands the raw
        // result string to deleteObstacleSuccess, and an error shows the message as given.
        mModel.deleteObstacle(userId,obstacleId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                Log.d("MYTAG", "_onNext: " + result);
                mView.deleteObstacleSuccess(result);
            }

            @Override
            protected void _onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }


    /*
     * role: 上传障碍物信息
     */
    public void uploadObstacleInfo(ObstacleBean obstacle) {
        mModel.uploadObstacleInfo(obstacle).subscribe(new CommonObserver<UploadObstacleBead>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // On success the loading dialog opened here is not closed by this
                // presenter, so the view has to close it, for example by finishing.
                mView.showLoading("正在上传,请稍后...");
            }

            @Override
            protected void _onNext(UploadObstacleBead bead) {
                Log.d("MYTAG", "_onNext: " + bead);
                mView.uploadObstacleInfoSuc(bead);
            }

            // On failure the dialog opened in _onSubscribe is closed here. The message is then
            // appended to a prompt asking the user to mark again.
            @Override
            protected void _onError(String msg) {
                mView.stopLoading();
                mView.showErrorTip("上传错误，请从新标记"+msg);
                Log.d("MYTAG", "_onError: " + msg);
            }
        });
    }

    /*
     * role: 获取打点详情
     */
    public void getPointsDetails(String obstacleId) {
        // Unlike the other requests, this subscribes on a separately created ObstacleModel rather
        // than mModel. Its _onSubscribe leaves the Disposable unregistered.
        new ObstacleModel().getPointsDetails(obstacleId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onNext(String details) {
                Log.d("TAG", "_onNext: " + details);
                mView.getPointsDetailsSuccess(details);
            }

            @Override
            protected void _onError(String error) {

            }

            @Override
            protected void _onSubscribe(Disposable d) {

            }
        });
    }
}
