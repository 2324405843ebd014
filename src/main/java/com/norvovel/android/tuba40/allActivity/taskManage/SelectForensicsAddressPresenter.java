/*
 * Runs the three model requests for a SelectForensicsAddressView and routes each outcome back to
 * that view. The view and a new model are bound once in the constructor through setVM, and mView
 * and mModel are used from then on. Every request follows the same steps. On subscribe, its
 * Disposable goes into mRxManage and a loading dialog opens. On data, the dialog closes and the
 * matching success callback runs. On error, the dialog closes and the message is shown as a tip.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SelectForensicsAddressPresenter extends BasePresenter<SelectForensicsAddressView,
        SelectForensicsAddressModel> {

    public SelectForensicsAddressPresenter(SelectForensicsAddressView mView) {
        // Each presenter gets its own model instance.
        setVM(mView, new SelectForensicsAddressModel());
    }

    /**
     * 根据标的id查询全部地址
     *
     * @param bidId 标的id
     */
    public void queryBidAllAddress(String bidId) {
        mModel.queryBidAllAddress(bidId)
                .subscribe(new CommonObserver<List<YangAddrsBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The subscription is held in mRxManage alongside the presenter's other
                        // running requests.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<YangAddrsBean> data) {
                        // The dialog is closed before the view handles the data, so it does not
                        // stay open while the list is refilled.
                        mView.stopLoading();
                        mView.queryBidAllAddressSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // CommonObserver delivers failures as a plain message string, which is
                        // shown to the user unchanged.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 根据标的id和取证地址id查询该地址的全部地块信息
     *
     * @param bidId  标的id
     * @param addrId 取证地址id
     */
    public void queryAddressAllLandInfo(String bidId, String addrId) {
        mModel.queryAddressAllLandInfo(bidId, addrId)
                .subscribe(new CommonObserver<SceneForensicsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // Same loading text as the other two requests.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(SceneForensicsBean data) {
                        mView.stopLoading();
                        mView.queryAddressAllLandInfoSuc(data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 添加轨迹坐标和图片
     * 添加现场取证接口
     *
     * @param mid      用户的系统id
     * @param bidId    标的ID
     * @param addrId   地址ID
     * @param number   坐标编号
     * @param acreage  面积
     * @param unit     单位
     * @param imgF     图片
     */
    public void addTrackImg(String mid, String bidId, String addrId, String number, String acreage, String unit,
                                          File imgF) {
        mModel.addTrackImg(mid, bidId, addrId, number, acreage, unit, imgF)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String data) {
                        mView.stopLoading();
                        // The server's String reply is dropped; the view is only told that the
                        // upload succeeded.
                        mView.addTrackImgSuc();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
