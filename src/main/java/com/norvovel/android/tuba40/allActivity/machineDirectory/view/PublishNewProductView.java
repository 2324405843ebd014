/*
 * Callbacks for a view that publishes or updates a new product. The view receives condition
 * options, machine options with license data, and sellable areas, plus the results of adding (a
 * list of AddNewProductBean) or updating (a String).
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;

import java.util.List;

public interface PublishNewProductView extends BaseView {
    void getDistrConditionOpt(DistrConditionOptBean bean);
    void getMachOptsAndLicenseSucc(GetMachOptsAndLicenseBean bean);
    void addMachineMewProductSucc(List<AddNewProductBean> bean);
    void updataMachineMewProductSucc(String string);
    void querySelableAreasSucc(List<QuerySelableAreasBean> bean);
}
