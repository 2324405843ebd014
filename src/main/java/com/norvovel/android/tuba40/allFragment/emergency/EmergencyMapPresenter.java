package com.norvovel.android.tuba40.allFragment.emergency;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;

import io.reactivex.disposables.Disposable;

/**
 * Presenter that forwards emergency-task map and list requests to its model and hands each result
 * or error message back to the view.
 */
public class EmergencyMapPresenter extends BasePresenter<EmergencyMapView, EmergencyMapModel> {

    public EmergencyMapPresenter(EmergencyMapView view) {
        setVM(view, new EmergencyMapModel());
    }

    public void getEmergencyMap(String mapKey, String district, String latitude, String longitude,
                                String loginToken, String serviceItem, String crop) {

        // The model's parameter order must be kept; every argument is a String, so a swapped
        // argument still compiles.
        mModel.getEmergencyMap(mapKey, district, latitude, longitude, loginToken, serviceItem, crop)
                .subscribe(new CommonObserver<MyEmergencyBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Adding the subscription to mRxManage lets the base presenter dispose it
                        // together with the presenter, so callbacks do not reach a view that is
                        // gone.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MyEmergencyBean listBean) {
                        mView.getEmergencyMapSuccess(listBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getEmergencyList(String latitude, String longitude, String loginToken, String district, String serviceItem, String keyword, String orderBy, String page, String crop) {

        // This call's parameter order differs from getEmergencyMap (district comes after
        // loginToken here), so match each call to its own signature.
        mModel.getEmergencyList(latitude, longitude, loginToken, district, serviceItem, keyword, orderBy, page, crop)
                .subscribe(new CommonObserver<MyEmergencyBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MyEmergencyBean listBean) {
                        mView.getEmergencyListSuccess(listBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }
                });
    }
}
