/*
 * Fetches the server's sugarcane-scissors parameters for the precision screens. The constructor
 * creates a MachineDirectoryModel for the request and registers the view and an empty
 * MeasurePrecisionModel with the base class. querySugarcaneScissorsParams then subscribes and
 * sends the result to the view's success callback, or the error message to showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.SpUtil3;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryModel;

import io.reactivex.disposables.Disposable;

public class MeasurePrecisionPresenter extends BasePresenter<MeasurePrecisionView, MeasurePrecisionModel> {

    private final MachineDirectoryModel mDirectoryModel;

    public MeasurePrecisionPresenter(MeasurePrecisionView mView) {
        this.mDirectoryModel = new MachineDirectoryModel();
        setVM(mView, new MeasurePrecisionModel());

    }

    public void querySugarcaneScissorsParams() {
        mDirectoryModel.querySugarcaneScissorsParams()
                .subscribe(new CommonObserver<SugarcaneScissorsParamsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Hands the disposable to the base class's mRxManage, so this request is
                        // held with the presenter's other subscriptions.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(SugarcaneScissorsParamsBean bean) {

                        int lastType = SpUtil3.init(mContext).readInt("measure_gps_value");
                        float lastMax = SpUtil3.init(mContext).readFloat("measure_gps_value_max");
                        float lastMean = SpUtil3.init(mContext).readFloat("measure_gps_value_mean");

                        // The result screen takes its distance limits from this bean and then
                        // releases its waiting calculation.
                        mView.querySugarcaneScissorsParamsSucc(bean);
                    }

                    // On an error the activity keeps its default limits of 5 and 3.
                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }
}
