/*
 * Passes two emergency-task queries, one for map points and one for a list, from a view to
 * EmergencyMapModel and returns each result to the view. Each request subscribes with a
 * CommonObserver: its Disposable goes to mRxManage, a MyEmergencyBean result goes to that
 * request's own success callback, and an error message goes to showErrorTip. The constructor
 * passes the view and a new EmergencyMapModel to setVM before either request reaches them through
 * mView and mModel.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;

import io.reactivex.disposables.Disposable;

public class EmergencyMapPresenter extends BasePresenter<EmergencyMapView, EmergencyMapModel> {

    public EmergencyMapPresenter(EmergencyMapView view) {
        setVM(view, new EmergencyMapModel());
    }

    /**
     * Every argument is a string, handed to the model unchanged and in the same order: the zoom,
     * then the service filters, then the left and right longitude/latitude pairs.
     */
    public void getEmergencyMap(String zoom, String serviceType, String serviceItem, String leftLng,
                                String leftLat, String rightLng, String rightLat) {

        mModel.getEmergencyMap(zoom, serviceType, serviceItem, leftLng, leftLat, rightLng, rightLat)
                .subscribe(new CommonObserver<MyEmergencyBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering the subscription with mRxManage keeps it tracked along with
                        // the presenter's other requests.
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

    /**
     * The page and rows strings are passed through as given, so the caller picks the page and its
     * size.
     */
    public void getEmergencyList(String serviceType, String serviceItem, String province, String city, String area, String lng, String lat, String page, String rows) {

        // This call's parameter order differs from getEmergencyMap (there the zoom comes first),
        // so match each call to its own signature.
        mModel.getEmergencyList(serviceType, serviceItem, province, city, area, lng, lat, page, rows)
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
