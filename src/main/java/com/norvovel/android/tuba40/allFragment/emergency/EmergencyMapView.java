/*
 * Callbacks for map and list results, each a MyEmergencyBean; errors arrive through BaseView's
 * showErrorTip.
 */
package com.norvovel.android.tuba40.allFragment.emergency;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;

public interface EmergencyMapView extends BaseView {

    void getEmergencyMapSuccess(MyEmergencyBean listBean);
    void getEmergencyListSuccess(MyEmergencyBean listBean);

}
