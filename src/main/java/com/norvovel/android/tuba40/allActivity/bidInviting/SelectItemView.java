/*
 * Declares the callbacks through which SelectItemPresenter delivers results, one per request
 * method. The loading and error methods that the presenter also calls come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.List;

public interface SelectItemView extends BaseView {
    /**
     * Receives a single bean rather than a list, matching getCropList.
     */
    void getCropListSuc(QueryOptionBean queryOptionBean);

    void getAllCutServiceDataSuc(List<CutServiceBean> cutServiceBeens);

    /**
     * Brand names arrive as strings here, while getBrandsByCategorySuc receives MachBrandBean
     * objects.
     */
    void getBrandListSuc(List<String> machineBrands);

    void getPurchaseProductSuc(List<String> machineNames);

    void getEnumOptionsSuc(List<MachineTypeBean> machineCategories);

    void getBrandsByCategorySuc(List<MachBrandBean> machineBrands);

    void getModelsByBrandIdSuc(List<MachModelBean> list);

    void getQueryOptionsSucc(QueryOptionsBean beanList);

    void getpubOptionsSucc(PubMachineForecastOptionsBean beanList);

    void machinerDetailsSucc(MachinerDetailsNewBean bean);

    /**
     * The local database query reports success and failure through this pair; network failures go
     * to showErrorTip instead.
     */
    void onQueryLocalMachineCategorySuccess(List<MachineCategory> list);

    /**
     * The message arrives already prefixed with a fixed text by the presenter.
     */
    void onQueryLocalMachineCategoryFail(String message);
}
