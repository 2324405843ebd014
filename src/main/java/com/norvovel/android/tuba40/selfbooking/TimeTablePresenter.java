/*
 * Sends timetable list, add, update and delete requests through TimeTableModel and reports each
 * outcome to TimeTableView. All four methods subscribe a CommonObserver to the Observable the
 * model returns. On subscribe, the disposable goes into mRxManage and a loading message is shown.
 * On success, loading stops and the matching success callback gets the result, and on error,
 * loading stops and showErrorTip shows the message. None of these methods call the view's Fail
 * callbacks.
 */
package com.norvovel.android.tuba40.selfbooking;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.selfbooking.bean.TimeTableListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TimeTablePresenter extends BasePresenter<TimeTableView,TimeTableModel> {

    public TimeTablePresenter(TimeTableView view){
        // setVM supplies the mView and mModel that every request method below uses.
        setVM(view,new TimeTableModel());
    }

    /**
     * 时间表数据列表
     *
     */
    public void getTimerTableListData(String servicerMid){
        // No scheduler is set here, so the view callbacks run on whatever thread the model's
        // Observable emits on.
        mModel.requestTimerTableList(servicerMid).subscribe(new CommonObserver<List<TimeTableListBean>>() {

            @Override
            protected void _onError(String message) {
               /*返回一个失败的状态或者提示消息*/
                mView.stopLoading();
                // Only the error text reaches the view, so it cannot tell which of the four
                // requests failed.
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The subscription is kept in mRxManage so it can be disposed together with the
                // others held there.
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<TimeTableListBean> simpleResponse) {
                mView.stopLoading();
                // The list is passed on as received, and an empty list still counts as success.
                mView.getTimeTableListSuccess(simpleResponse);
            }
        });
    }

    /**
     * 时间表添加数据
     *
     */
    public void getTimerTableAddData(String servicerMid, String serviceItem, String serviceType
            , String oid, String content, String date, String province, String city
            , String area, String town, String village, String addr
            , String lng, String lat, String status ){
        // All fifteen arguments are Strings, so the compiler cannot catch a swapped pair, and
        // their order must match requestTimerTableAdd's parameters exactly.
        mModel.requestTimerTableAdd(servicerMid, serviceItem, serviceType
                ,oid,content,date,province
                ,city,area,town
                ,village,addr,lng,lat
                ,status ).subscribe(new CommonObserver<String>() {

            @Override
            protected void _onError(String message) {
                /*返回一个失败的状态或者提示消息*/
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String  simpleResponse) {
                mView.stopLoading();
                // The server's reply string is passed through raw, with no parsing here.
                mView.getTimeTableAddSuccess(simpleResponse);
            }
        });
    }

    /**
     * 时间表修改数据
     *
     */
    public void getTimerTableUpdateData(String id, String serviceItem, String serviceType
            , String oid, String content, String date, String province
            , String city, String area, String town
            , String village, String addr, String lng, String lat
            , String status ){
        // Unlike add, update takes the entry id and no servicerMid.
        mModel.requestTimerTableUpdate(id, serviceItem, serviceType
                , oid, content, date, province
                , city, area,town
                , village, addr, lng, lat
                , status).subscribe(new CommonObserver<String>() {

            @Override
            protected void _onError(String message) {
                /*返回一个失败的状态或者提示消息*/
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String simpleResponse) {
                mView.stopLoading();
                mView.getTimeTableUpdateSuccess(simpleResponse);
            }
        });
    }

    /**
     * 时间表删除数据
     *
     */
    public void getTimerTableDeleteData(String id){
        // Delete needs only the entry id, the same id that update takes.
        mModel.requestTimerTableDelete(id).subscribe(new CommonObserver<String>() {

            @Override
            protected void _onError(String message) {
                /*返回一个失败的状态或者提示消息*/
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            protected void _onSubscribe(Disposable disposable) {
                mRxManage.add(disposable);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String simpleResponse) {
                mView.stopLoading();
                mView.getTimeTableDeleteSuccess(simpleResponse);
            }
        });
    }

}
