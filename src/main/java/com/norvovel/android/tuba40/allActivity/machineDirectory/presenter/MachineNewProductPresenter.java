/*
 * Requests one page of new-product launch listings for a mid and hands the parsed bean to the
 * view. page and rows are strings sent without parsing or range checks. For example, page "2" with
 * rows "10" goes out as those exact text values, so any paging arithmetic is left to the caller.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineNewProductModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineNewProductView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * dec: 新品首发
 **/
public class MachineNewProductPresenter extends BasePresenter<MachineNewProductView, MachineNewProductModel> {

    public MachineNewProductPresenter(MachineNewProductView view) {
        setVM(view, new MachineNewProductModel());
    }

    /**
     * dec: 机械新品首发
     * @param mid
     * @param page
     * @param rows
     */
    public void getMachineNewProduct(String mid, String page, String rows) {
        // A new map is built on every call, so repeated page requests do not share parameters.
        Map<String, String> map = new HashMap<>();
        map.put("mid", mid);
        map.put("page", page);
        map.put("rows", rows);

        mModel.getMachineNewProduct(map)
                .subscribe(new CommonObserver<MachineNewProductBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // The Disposable is registered with mRxManage before the loading message
                        // is shown.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MachineNewProductBean result) {
                        // Loading is cleared before the result is handed on. An error takes the
                        // same path but ends in showErrorTip instead.
                        mView.stopLoading();
                        mView.getMachineNewProductViewSuc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });

    }
}
