/*
 * Loads a new-product launch record in two variants, one keyed by id and mid and one keyed by id
 * alone, and deletes a record by id and mid, passing each result or error message to the bound
 * view. Each public method packs its arguments into a fresh HashMap, gives it to the matching
 * model call and subscribes with a CommonObserver. On subscription the Disposable goes into
 * mRxManage and a loading message is shown. Both the success and error callbacks stop loading
 * before reporting. The methods share no state beyond mView, mModel and mRxManage, so they can be
 * called in any order.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductDetailsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.NewProductDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineNewProductDetailsModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineNewProductDetailsView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * dec: 新品首发详情
 */
public class MachineNewProductDetailsPresenter extends BasePresenter<MachineNewProductDetailsView, MachineNewProductDetailsModel> {

    /**
     * setVM receives the caller's view and a newly built model, so each presenter instance works
     * with its own model.
     */
    public MachineNewProductDetailsPresenter(MachineNewProductDetailsView view) {
        setVM(view, new MachineNewProductDetailsModel());
    }

    /**
     * dec: 非本人看新品首发详情
     *
     * @param id
     * @param mid
     */
    public void forOpenDetails(String id, String mid) {
        // The keys "id" and "mid" are the request parameters. A null argument is stored as a null
        // value, since HashMap accepts null values.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("mid", mid);
        mModel.forOpenDetails(map)
                .subscribe(new CommonObserver<MachineNewProductDetailsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The Disposable is added to mRxManage before the loading message appears,
                        // so the pending request is held there from its start.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MachineNewProductDetailsBean result) {
                        // Loading is stopped first, so the dialog is cleared before
                        // forOpenDetailsSuc handles the bean.
                        mView.stopLoading();
                        mView.forOpenDetailsSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The failure text from CommonObserver is shown to the user as-is, after
                        // loading is cleared.
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * dec: 本人看新品首发详情
     *
     * @param id
     */
    public void forOwnerDetails(String id) {
        // Only "id" is sent here; unlike forOpenDetails, this request carries no "mid".
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        mModel.forOwnerDetails(map)
                .subscribe(new CommonObserver<NewProductDetailsForOwnerBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(NewProductDetailsForOwnerBean result) {
                        mView.stopLoading();
                        mView.forOwnerDetailsSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * dec: 删除本人新品首发信息
     *
     * @param id
     * @param mid
     */
    public void deleteNewProduct(String id, String mid) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("mid", mid);
        // Deletion uses the same id and mid keys as forOpenDetails, and its success value is a
        // plain String, not a bean.
        mModel.deleteNewProduct(map)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        // The response string is passed to deleteNewProductSuc unchanged; this
                        // class does not inspect it.
                        mView.deleteNewProductSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }
}
