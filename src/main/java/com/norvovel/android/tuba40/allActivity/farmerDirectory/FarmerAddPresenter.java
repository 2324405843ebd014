/*
 * Connects the farm-adding screen to FarmerAddModel: each public method subscribes to one model
 * Observable and turns its events into FarmerAddView calls. Every request registers its Disposable
 * with mRxManage and shows a loading dialog on subscribe. The dialog is stopped before any success
 * or error is reported. checkBeforeRegist alone inspects the server's error code to choose between
 * a dedicated error callback and a plain tip.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.google.gson.Gson;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.BaseDataBean;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FarmerAddPresenter extends BasePresenter<FarmerAddView, FarmerAddModel> {


    public FarmerAddPresenter(FarmerAddView view) {
        // setVM stores the view and a new model as mView and mModel, which every request method
        // relies on, so it must run before any request.
        setVM(view, new FarmerAddModel());
    }


    /**
     * 基地添加农场
     * @param mid 基地id
     * @param crops  作物(多个查询传&)
     * @param addrs  地址
     * @param picExpln   相册描述
     * @param pics    图片列表
     * @param siteId  要对接的服务中心id
     */
    public void addFarmer(String mid, String crops, String addrs,String picExpln,List<File> pics,String siteId) {
        // The observer's callbacks drive the view; the subscription starts here, not when the
        // model builds the Observable.
        mModel.addFarmer(mid,crops,addrs,picExpln,pics,siteId).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Every request hands its Disposable to the shared mRxManage, so the subscription
                // is tracked by the presenter rather than dropped.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                // The dialog is stopped before the success callback, so it is already gone
                // whatever the view does next.
                mView.stopLoading();
                mView.addFarmerSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                // The message from CommonObserver is shown as a tip after the dialog closes.
                mView.showErrorTip(message);
            }
        });
    }



    /**
     * 农场主注册之前检查
     * @param params  mobile addrs
     */
    public void checkBeforeRegist(Map<String, String> params) {
        mModel.checkBeforeRegist(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.checkBeforeRegistSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                // A plain error here only closes the dialog; no tip is shown on this path.
                mView.stopLoading();
            }

            @Override
            protected void _onErrorCode(String json, String message) {
                mView.stopLoading();
                // The raw server JSON is parsed into BaseDataBean only when non-empty; otherwise
                // the message alone is shown.
                if (StringUtils.isNotEmpty(json)) {
                    BaseDataBean bean=new Gson().fromJson(json, BaseDataBean.class);
                    // Codes "4206" and "4207" pass the whole parsed bean to
                    // checkBeforeRegistError; any other code, for example "5000", falls back to
                    // showErrorTip with the message.
                    switch (bean.getCode()){
                        case "4206":
                        case "4207":
                            mView.checkBeforeRegistError(bean);
                            break;
                        default:
                            mView.showErrorTip(message);
                            break;
                    }
                }else {
                    mView.showErrorTip(message);
                }
            }
        });
    }



    /**
     * 农场主未注册
     * @param mid 农场id
     * @param crops  作物(多个查询传&)
     * @param addrs  地址
     * @param pics    图片列表
     * @param farmerName  致富能人
     * @param farmerMobile   电话
     */
    public void registFarmer(String mid, String crops, String addrs,
                                    List<File> pics, String farmerName, String farmerMobile) {
        // Same subscribe, loading and error pattern as addFarmer, reporting success through
        // registFarmerSucc.
        mModel.registFarmer(mid,crops,addrs,pics,farmerName,farmerMobile).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.registFarmerSucc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

    /**
     * 农场主注册之后对接基地
     * @param params mid fid
     */
    public void relateBySiteMid(Map<String, String> params) {
        // Same pattern again; success goes to relateBySiteMidSuc with the server's string
        // unchanged.
        mModel.relateBySiteMid(params).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String bean) {
                mView.stopLoading();
                mView.relateBySiteMidSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }






}
