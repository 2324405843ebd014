/*
 * Declares the success callbacks the presenter calls, one for each request method. The loading and
 * error-tip hooks it also calls come from BaseView.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationDetail;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.bean.TuBaStationInfo;

public interface TuBaStationView extends BaseView{

    void getTuBaStationSuccess(TuBaStationBean data);

    void getChilTuBaStationSuccess(TuBaStationBean data);

    /**
     * The four no-argument callbacks report writes whose String reply the presenter drops.
     */
    void aplyForStationSuccess();

    void updataStationInfoSuccess();

    void switchStationInfoSuccess();

    /**
     * Receives a TuBaStationInfo, unlike the other detail callbacks, which all receive a
     * TuBaStationDetail.
     */
    void getMyTuBaStionDetailSuccess(TuBaStationInfo data);

    void getTuBaStionDetailSuccess(TuBaStationDetail data);

    void getTuBaStionDetailMidSuccess(TuBaStationDetail data);

    void getUpdateTuBaStionDetailSuccess(TuBaStationDetail data);

    void updateChangeTuBaStionDetailSuccess();

}
