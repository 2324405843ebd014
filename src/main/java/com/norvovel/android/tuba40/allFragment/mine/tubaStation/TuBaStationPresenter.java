/*
 * Turns each view request into a model call and routes the outcome back to the view. Every public
 * method subscribes a CommonObserver to the observable the model returns. On subscribe it shows
 * the same loading message and registers the Disposable with mRxManage. On a value it stops
 * loading and calls one matching success callback on TuBaStationView. On error it stops loading
 * and shows the message as an error tip. Four of the ten requests return a String that is dropped,
 * and the rest hand a bean to the view.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * Typed on TuBaStationView and TuBaStationModel, so mView exposes the success callbacks and mModel
 * the request methods used below.
 */
public class TuBaStationPresenter extends BasePresenter<TuBaStationView, TuBaStationModel>{

    /**
     * The view and a new TuBaStationModel per presenter go to setVM, which every request method
     * relies on for mView and mModel, so it has to run before any of them.
     */
    public TuBaStationPresenter(TuBaStationView view) {
        setVM(view, new TuBaStationModel());
    }

   //获取服务站/分公司数据
    public void getTuBaStationList(String province,String city,String area,String town){
        // All four location filters go to the model unchanged, and the resulting bean is handed
        // whole to getTuBaStationSuccess.
        mModel.getTuBaServerStationList(province,city,area,town).subscribe(new CommonObserver<TuBaStationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                // Registers the subscription with mRxManage from BasePresenter, the same step
                // every request here takes.
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationBean tuBaStationBean) {
                // Loading is stopped before the view gets the data, so the indicator is already
                // gone when getTuBaStationSuccess runs.
                mView.stopLoading();
                mView.getTuBaStationSuccess(tuBaStationBean);
            }

            @Override
            protected void _onError(String message) {
                // Here and in getChildTuBaStationList the tip is shown before loading stops, while
                // the later methods do the reverse; either way the error path ends with the
                // indicator stopped.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        });

    }
    //获取分公司或者服务站旗下的加盟商
    public void getChildTuBaStationList(String parentId){

        // Same flow as the area lookup, keyed only by parentId, but the result goes to the
        // separate getChilTuBaStationSuccess callback so the view can tell the two lists apart.
        mModel.getChilTuBaStation(parentId).subscribe(new CommonObserver<TuBaStationBean>() {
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
    public void applyForTuBaStation(String mid,String realName,String idNumber,File file,String level,String areaIds){

        // The file and the five text fields pass straight through to the model, and its String
        // reply is not used.
        mModel.applyForTuBaStation(mid,realName,idNumber,file,level,areaIds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);

            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                // The view learns only that the apply succeeded, and no reply content reaches it.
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
    public void updateTuBaStationInfo(String id, String mid, String realName, String idNumber, File file,String level,String areaIds) {
        // Unlike the apply call, this one also sends id. Arguments go to the model in the same
        // order the method receives them.
        mModel.updateTuBaStationInfo(id,mid,realName,idNumber,file,level,areaIds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                // As with apply, only the fact of success is passed on, not the reply.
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
    public void switchTuBaStationInfo(String mid,String changeType,String level,String areaIds){
        // The order is member id, change type, level, area ids.
        mModel.switchTubaStationInfo(mid,changeType,level,areaIds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);

            }

            @Override
            protected void _onNext(String s) {
                mView.stopLoading();
                // The String reply is ignored here too, so switchStationInfoSuccess takes no
                // argument.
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
   public void getMySelfTuBaStationDetail(String memberId){
        // The member id is passed as the only request argument.
        mModel.getMySelfTubaStationDetail(memberId).subscribe(new CommonObserver<TuBaStationInfo>() {
            // The lookup yields a TuBaStationInfo rather than a TuBaStationDetail, and it goes to
            // getMyTuBaStionDetailSuccess.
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
    public void getTuBaStationDetail(String id,boolean withParent){

        // withParent is passed through to the model untouched. The presenter shows an error tip on
        // failure regardless of its value.
        mModel.geTubaStationDetail(id,withParent).subscribe(new CommonObserver<TuBaStationDetail>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationDetail tuBaStationDetail) {
                mView.stopLoading();
                // Delivers the TuBaStationDetail keyed by id, kept apart from the mid-keyed result
                // of geTubaStationDetailMid.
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
    public void geTubaStationDetailMid(String mid,boolean withParent){

        // Differs from getTuBaStationDetail only in taking mid instead of id and in the model
        // method it calls.
        mModel.geTubaStationDetailMid(mid,withParent).subscribe(new CommonObserver<TuBaStationDetail>() {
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

        // Although the method is named as an update, the reply is a full TuBaStationDetail.
        mModel.updateTuTubaStationDetail(id).subscribe(new CommonObserver<TuBaStationDetail>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(TuBaStationDetail tuBaStationDetail) {
                mView.stopLoading();
                // The detail goes to its own callback, so the view can treat it differently from a
                // plain detail fetch.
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
     * Sends the change's id, the member id and the change type. The reply body is discarded and
     * only success is reported.
     */
    public void updateChangeTuBaStationInfo(String id,String mid,String changeType){

        mModel.updateChangeTubaStationInfo(id,mid,changeType).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String tuBaStationDetail) {
                // The String reply held in this parameter is not read.
                mView.stopLoading();
                mView.updateChangeTuBaStionDetailSuccess();

            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // Like every other request, a failure reaches the view only as the message text
                // from CommonObserver.
                mView.showErrorTip(message);
            }
        });
    }

}
