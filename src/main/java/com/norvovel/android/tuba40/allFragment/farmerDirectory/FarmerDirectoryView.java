package com.norvovel.android.tuba40.allFragment.farmerDirectory;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryListBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;

import java.util.List;

/**
 * Callbacks of FarmerDirectoryPresenter for the farmer directory tab.
 */
public interface FarmerDirectoryView extends BaseView {

    /**
     * Receives one page from getFarmerDirectoryList. Its rows are whatever the response held.
     */
    void getFarmerDirectoryListSuc(FarmerDirectoryBean farmerDirectoryBean);

    /**
     * A failed list request; the fragment ends its paging state and shows the message.
     */
    void getFarmerDirectoryListFail(String msg);

    /**
     * The current user's own entry. A failed request reaches showErrorTip instead of a callback
     * here.
     */
    void getFarmerDirectorySelfSuc(FarmerDirectoryListBean farmerDirectoryBean);

    void getQueryOptionsSucc(QueryOptionsBean queryOptionsBean);

    void getMachineDirectoryBannerSuc(List<MachineBannerBean> machineBannerBeans);

    /**
     * s is the string result of the collect request, passed through unchanged.
     */
    void addCollectSuc(String s);

    void cancelCollectSuc(String s);

    void detailByNumberSuc(ServiceSiteBean bean);

    /**
     * A service station number that could not be looked up.
     */
    void detailByNumberError(String msg);

    void relateServiceStationSuc(String s);
}
