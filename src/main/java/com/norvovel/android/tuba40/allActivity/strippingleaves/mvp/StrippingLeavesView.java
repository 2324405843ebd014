/*
 * Callbacks the presenter calls on the screen after each request succeeds, one per request, while
 * showLoading, stopLoading and showErrorTip come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves.mvp;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;

import java.util.List;

public interface StrippingLeavesView extends BaseView {

    void searchHardwareSuc(List<WeighingDevice> weighingDevices);

    void getWeightSuc(WeightBean bean);

    void setPose1Suc();

    void setPose2Suc();

    void displayResetSuc();

    void signCoefficientSuc();

    void deleteCoefficientSuc();

    /**
     * Receives the same WeightBean type as getWeightSuc; which one is called depends only on which
     * presenter method started the request.
     */
    void getWeightSingleSuc(WeightBean bean);
}
