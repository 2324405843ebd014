/*
 * Lists the callbacks the farm-adding presenter reports to, one per request outcome, on top of the
 * loading and error-tip methods of BaseView. Success callbacks get the server's result string
 * unchanged; checkBeforeRegistError instead receives the parsed response envelope.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseView;
import com.torvelio.base.network.BaseDataBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;

public interface FarmerAddView extends BaseView {
    /**
     * 基地农场添加成功
     * @param bean
     */
    void addFarmerSucc(String bean);

    /**
     * 未注册-》添加成功
     * @param bean
     */
    void registFarmerSucc(String bean);

    /**注册之前检查*/
    void checkBeforeRegistSuc(String bean);

    /**注册之前检查，返回错误码信息*/
    void checkBeforeRegistError(BaseDataBean bean);

    /**注册成功后对接基地*/
    void relateBySiteMidSuc(String bean);

    /**获取对应kv成功*/
    void getQueryOptionsSucc(QueryOptionsBean bean);

}
