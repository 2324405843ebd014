/*
 * Lists the callbacks that GrainWeightPresenter calls on its view: one success method per request,
 * plus failure and empty-result methods for the upload and the list queries.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.WeightEviBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;

public interface GrainWeightView extends BaseView{

    void getUploadTokenSuc(String result);
    void queryMacSuc(MacBean result);
    void uploadAutoForensicsSuc(String result);
    void uploadAutoForensicsFail();

    void queryListSucc(ActualBlockDiagramAutoBean result);

    void getRtmpUrlSucc(String result);

    void updateStatusSucc(String result);

    /**
     * Overloads the detail callback. Java chooses between the two by argument type, so both list
     * requests can share the name.
     */
    void queryListSucc(WeightEviBean bean);

    void queryListFail();

    void bindDryingSuc();

    void uploadIpSuc();

    void noMoreData();
}
