package com.norvovel.android.tuba40.allActivity.emergency;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;

/**
 * 我的临时应急View
 */
public interface MyEmergencyView extends BaseView {
    /**
     * 获取临时应急信息成功
     * 
     * @param bean
     */
    void getMyEmergencySuc(MyEmergencyBean bean);

    /**
     * 取消临时应急信息成功
     * 
     * @param message
     */
    void getMyEmergencyCancelSuc(String message);

    /**
     * 取消临时应急信息失败
     * 
     * @param message
     */
    void getMyEmergencyCancelFail(String message);

    /**
     * 删除临时应急信息成功
     * 
     * @param message
     */
    void getMyEmergencyDeleteSuc(String message);

    /**
     * 删除临时应急信息失败
     * 
     * @param message
     */
    void getMyEmergencyDeleteFail(String message);


}
