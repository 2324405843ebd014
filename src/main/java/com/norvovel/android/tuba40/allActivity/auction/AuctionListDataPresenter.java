/*
 * Each public method requests one Observable from the model, subscribes with a CommonObserver, and
 * routes the outcome either to one AuctionListDataView callback or to showErrorTip. Every
 * subscription's Disposable goes into the inherited mRxManage, which all the methods share. The
 * list and map queries run without a loading indicator. The name, unit, cancel, delete and
 * guanlianTuBaStation calls show it on subscribe and stop it before either outcome reaches the
 * view. The constructor installs the view and a fresh AuctionListDataModel through setVM, and
 * every request method relies on them.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuctionListDataPresenter extends BasePresenter<AuctionListDataView, AuctionListDataModel> {
    public AuctionListDataPresenter(AuctionListDataView mView) {
        // setVM receives the view and a new model, and the methods below read them back as mView
        // and mModel, so no request may run before construction finishes.
        super.setVM(mView, new AuctionListDataModel());
    }

    /**
     * 拍卖列表界面接口
     * @param auctionType
     * @param name
     * @param province
     * @param city
     * @param area
     * @param lng
     * @param lat
     * @param mid
     * @param page
     * @param rows
     */
    public void getMyAuctionMapListData(String auctionType, String name, String province, String city, String area, String lng, String lat, String mid , String page, String rows){
        // All ten values are passed through as strings with no checks here; any parsing or
        // validation is left to the model.
        mModel.requestMyAuctionListdata(auctionType,name,province,city,area,lng,lat,mid,page,rows)
                .subscribe(new CommonObserver<AuctionListBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the Disposable to mRxManage keeps this request among the
                        // presenter's tracked subscriptions; every request method here does the
                        // same as its first step.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AuctionListBean response) {
                        // The whole AuctionListBean goes to the view as received; there is no
                        // loading state to clear because none was shown.
                        mView.getAuctionListSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    /**拍卖品名称集合获取
     */
    public void getAuctionGoodNameData() {
        mModel.requestAuctionGoodName()
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // The indicator opened here must be closed on both outcomes, which is why
                        // _onNext and _onError each begin with stopLoading.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<String> response) {
                        // stopLoading runs before the view callback, so a callback that starts
                        // another loading request does not have its new indicator dismissed by
                        // this one.
                        mView.stopLoading();
                        mView.getAuctionGoodNameSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void guanlianTuBaStation(String mid, String id){
        mModel.guanlianTuBaStation(mid,id)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        // The String response is dropped; the view only learns that the call
                        // succeeded.
                        mView.guanlianTuBaStionSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 拍卖信息详情接口
     * @param sellId
     * @param mid
     */
    public void getAuctionDetailsData(String sellId, String mid){
        // The disposable is registered exactly as in the other requests, and the view receives the
        // AuctionDetailsBean through getAuctionDetails.
        mModel.requestAuctionDetails(sellId,mid)
                .subscribe(new CommonObserver<AuctionDetailsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onNext(AuctionDetailsBean response) {
                        mView.stopLoading();
                        mView.getAuctionDetails(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 拍卖信息撤销接口
     * @param sellId
     * @param mid
     */
    public void getAuctionCancelData(String sellId, String mid){
        mModel.requestAuctionCancel(sellId,mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        // The raw String response is passed on unchanged for the view to
                        // interpret.
                        mView.getAuctionCancel(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 拍卖信息删除接口
     * @param sellId
     * @param mid
     */
    public void getAuctionDeleteData(String sellId, String mid){
        mModel.requestAuctionDelete(sellId,mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        // As with cancel, the raw String goes to the view and nothing is parsed
                        // here.
                        mView.getAuctionDelete(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**前面单位集合筛选数据获取
     * @param bizModule
     * @param category
     * @param name
     * @param unitCategory
     */
    public void getUnitData(String bizModule, String category, String name ,String unitCategory) {
        // The four filter values pass straight to the model, and the resulting list reaches the
        // view through getUnitSuc.
        mModel.requestUnit(bizModule,category,name,unitCategory)
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<String> response) {
                        mView.stopLoading();
                        mView.getUnitSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**地图拍卖信息列表接口
     * @param zoomLevel
     * @param auctionType	拍卖类型 0拍卖 1求购
     * @param name			名称
     * @param leftLng
     * @param leftLat
     * @param rightLng
     * @param rightLat
     * @param mid
     */
    public void getAucMapData(String zoomLevel, String auctionType, String name, String leftLng, String leftLat, String rightLng, String rightLat, String mid) {
        // The visible area is given by two corner points (leftLng/leftLat and rightLng/rightLat)
        // plus zoomLevel, all as strings. Like the list query, it shows no loading indicator, so
        // repeated calls do not make the indicator flash.
        mModel.getAucMap(zoomLevel,auctionType,name,leftLng,leftLat,rightLng,rightLat,mid)
                .subscribe(new CommonObserver<AuctionMapBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(AuctionMapBean response) {
                        mView.getAuctionMapSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error reaches the view only as a message string, the same path every
                        // other request in this class uses.
                        mView.showErrorTip(message);
                    }
                });
    }
}
