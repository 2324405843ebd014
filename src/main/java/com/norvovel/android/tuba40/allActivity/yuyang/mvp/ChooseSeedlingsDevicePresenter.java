/*
 * Runs the device search for the choose-device screen. It subscribes to the model's Observable and
 * tracks the subscription in mRxManage. It shows a loading message on subscribe. On a result or an
 * error it stops loading first, then hands the list or the message to the view.
 */
package com.norvovel.android.tuba40.allActivity.yuyang.mvp;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChooseSeedlingsDevicePresenter extends BasePresenter<ChooseSeedlingsDeviceView, ChooseSeedlingsDeviceModel> {

    public ChooseSeedlingsDevicePresenter(ChooseSeedlingsDeviceView view) {
        setVM(view, new ChooseSeedlingsDeviceModel());
    }

    public void searchYuyang() {
        mModel.searchYuyang().subscribe(new CommonObserver<List<YuyangDevice>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                // Loading starts once the subscription exists, so every later path (_onNext or
                // _onError) must call stopLoading.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(List<YuyangDevice> yuyangDevices) {
                // Closing the dialog before delivering keeps it from staying open while the list
                // refills.
                mView.stopLoading();
                mView.searchYuyangSuc(yuyangDevices);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }

}
