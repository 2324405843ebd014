/*
 * Declares the callbacks MachineDirectoryPresenter calls on its screen: one success method per
 * request, each receiving the parsed result or the raw String reply. Loading display and general
 * error tips come from BaseView, which this interface extends.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;

import java.util.List;

public interface MachineDirectoryView extends BaseView {
    void getMachineDirectoryListFail(String msg);
    void getMachineDirectorySuc(MachineDirectoryBean machineDirectoryBean);
    void getMachineDirectoryFail(String msg);
    void getEnumOptionsSuc(List<MachineTypeBean> machineTypeBeans);
    void getBrandsByCategorySuc(List<MachBrandBean> machBrandBeans);
    void getModelsByBrandIdSuc(List<MachModelBean> machModelBeans);
    void getMachineDirectoryBannerSuc(List<MachineBannerBean> machineBannerBeans);
    void getMachineDirectoryListSuc(MachineDirectoryListBean bean);
    void detailByNumberSuc(ServiceSiteBean bean);
    void addCollectSuc(String object);
    void cancelCollectSuc(String object);
    /**
     * Receives the error message when the station number lookup fails; it is used in place of
     * showErrorTip.
     */
    void detailByNumberError(String msg);
    void relateServiceStationSuc(String result);
    /**
     * Named like the presenter method that feeds it, without the Suc suffix the other success
     * callbacks carry.
     */
    void groupAnnouncementList(PurchaseServiceAnnouncementBean bean);
    void schedulingManageSuc(SchedulingManageBean bean);
    void machinerForOwnerDetailsSucc(MachinerDetailsForOwnerBean bean);
}
