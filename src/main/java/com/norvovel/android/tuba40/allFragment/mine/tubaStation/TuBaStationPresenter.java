package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Presenter for the station screens. Every request follows one pattern: show loading on subscribe,
 * register the Disposable, then stop loading on success or failure before handing the result to
 * the view.
 */
public class TuBaStationPresenter extends BasePresenter<TuBaStationView, TuBaStationModel>{

    public TuBaStationPresenter(TuBaStationView view) {
        setVM(view, new TuBaStationModel());
    }

   //获取服务站/分公司数据
    public void getTuBaStationList(String lat,String lng,String keywords,String type){
        // Each call starts its own request. Two overlapping calls each show and stop loading, so
        // the first to finish hides the indicator while the other is still pending.
        mModel.getTuBaServerStationList(lat,lng,keywords,type).subscribe(new CommonObserver<TuBaStationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Registering the subscription with mRxManage lets the base presenter dispose it
                // with the screen, so no callback reaches a view that is gone.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationBean tuBaStationBean) {
                mView.stopLoading();
                mView.getTuBaStationSuccess(tuBaStationBean);
            }

            @Override
            protected void _onError(String message) {
                // Here the error tip is shown before loading stops. The write methods below stop
                // loading first, so keep that order in mind if the tip and the loading dialog
                // interact.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });

    }
    //获取分公司或者服务站旗下的加盟商
    public void getChildTuBaStationList(String keywords){

        mModel.getChilTuBaStation(keywords).subscribe(new CommonObserver<TuBaStationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationBean tuBaStationBean) {
                mView.stopLoading();
                mView.getChilTuBaStationSuccess(tuBaStationBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });

    }

    //申请成为服务站加盟商
    public void applyForTuBaStation(String id,String shopname,String address,File file,String username,String phone){

        // The String result is ignored. Only the success signal matters, so any body the server
        // returns is dropped.
        mModel.applyForTuBaStation(id,shopname,address,file,username,phone).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);

            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.aplyForStationSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }

    //修改成为服务站加盟商信息
    public void updateTuBaStationInfo(String id, String shopname, String address, String status, File file,String username,String phone) {
        // Unlike the apply call, this one also sends status. Arguments go to the model in the same
        // order the method receives them.
        mModel.updateTuBaStationInfo(id,shopname,address,status,file,username,phone).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.updataStationInfoSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });
    }

    //切换服务站加盟商信息
    public void switchTuBaStationInfo(String img,String shop_name,String shop_address,String user_id){
        // Parameter names use snake_case here, unlike the other methods. The order is image, shop
        // name, address, user id.
        mModel.switchTubaStationInfo(img,shop_name,shop_address,user_id).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);

            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                mView.switchStationInfoSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }
    //获取自己的服务站信息
   public void getMySelfTuBaStationDetail(String img){
        // The single String parameter is passed as the only request argument, despite its name.
        mModel.getMySelfTubaStationDetail(img).subscribe(new CommonObserver<TuBaStationInfo>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationInfo tuBaStationInfo) {
                mView.stopLoading();
                mView.getMyTuBaStionDetailSuccess(tuBaStationInfo);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);

            }
        });

    }

    //获取服务站详细信息
    public void getTuBaStationDetail(String id,boolean isToast){

        // isToast is passed through to the model untouched. The presenter shows an error tip on
        // failure regardless of its value.
        mModel.geTubaStationDetail(id,isToast).subscribe(new CommonObserver<TuBaStationDetail>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationDetail tuBaStationDetail) {
                mView.stopLoading();
                mView.getTuBaStionDetailSuccess(tuBaStationDetail);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });

    }
    //获取服务站详细信息，结果交给 getTuBaStionDetailMidSuccess
    public void geTubaStationDetailMid(String id,boolean isToast){

        // Same request shape as getTuBaStationDetail but through a different model call. The
        // result goes to getTuBaStionDetailMidSuccess so the view can tell the two replies apart.
        mModel.geTubaStationDetailMid(id,isToast).subscribe(new CommonObserver<TuBaStationDetail>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationDetail tuBaStationDetail) {
                mView.stopLoading();
                mView.getTuBaStionDetailMidSuccess(tuBaStationDetail);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });

    }

    //切换拖吧站信息
    public void updateTuBaStationDetail(String id){

        // The reply is a full TuBaStationDetail, handed to getUpdateTuBaStionDetailSuccess.
        mModel.updateTuTubaStationDetail(id).subscribe(new CommonObserver<TuBaStationDetail>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationDetail tuBaStationDetail) {
                mView.stopLoading();
                mView.getUpdateTuBaStionDetailSuccess(tuBaStationDetail);

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * Sends image, shop name and address without an id or user id. The reply body is discarded and
     * only success is reported.
     */
    public void updateChangeTuBaStationInfo(String img,String shop_name,String shop_address){

        mModel.updateChangeTubaStationInfo(img,shop_name,shop_address).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String tuBaStationDetail) {
                mView.stopLoading();
                mView.updateChangeTuBaStionDetailSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
