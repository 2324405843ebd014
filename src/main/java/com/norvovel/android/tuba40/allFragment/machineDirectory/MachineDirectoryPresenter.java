/*
 * Connects the machine directory screen to its model. Each public method asks
 * MachineDirectoryModel for one reactive request, subscribes a CommonObserver to it, and forwards
 * the outcome to the view. Every subscription's Disposable goes into the mRxManage field inherited
 * from BasePresenter, which all requests here share. All methods except machinerForOwnerDetail
 * show a loading message when subscribed and call stopLoading before passing on either the result
 * or the error. Errors arrive as a message string and go to showErrorTip, except in
 * detailByNumber, which sends them to detailByNumberError.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsForOwnerBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Binds MachineDirectoryView as the view type and MachineDirectoryModel as the model type, so the
 * inherited mView and mModel fields used by every method below have these types.
 */
public class MachineDirectoryPresenter extends BasePresenter<MachineDirectoryView, MachineDirectoryModel> {
    public MachineDirectoryPresenter(MachineDirectoryView mView) {
        super();
        // Pairs the given view with a new MachineDirectoryModel through setVM. Each request method
        // below reaches both through the inherited mView and mModel fields.
        setVM(mView, new MachineDirectoryModel());
    }



    /**
     * Sends the map to the model unchanged. Unlike every other request here, it shows no loading
     * message and calls no stopLoading, so the screen gets no progress indicator while the request
     * runs. A failure only shows a tip, since there is no indicator to close.
     */
    public void machinerForOwnerDetail(Map<String,String> map){
        mModel.machinerForOwnerDetail(map)
                .subscribe(new CommonObserver<MachinerDetailsForOwnerBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering the Disposable in mRxManage is the step every callback set
                        // in this class shares. It keeps a handle on the in-flight request outside
                        // this anonymous observer.
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(MachinerDetailsForOwnerBean bean) {
                        mView.machinerForOwnerDetailsSucc(bean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.showErrorTip(msg);
                    }
                });
    }

    //获取我的机手目录数据
    public void requestMachineDirectoryMyGate(String mid) {
        // Passes mid straight to the model. MachineDirectoryBean resolves from this same package,
        // so it needs no import.
        mModel.getMachineDirectoryMy(mid)
                .subscribe(new CommonObserver<MachineDirectoryBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        // Loading starts when the subscription is made, and both _onNext and
                        // _onError call stopLoading first, so the indicator closes on either
                        // outcome before the view handles the data or the message.
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MachineDirectoryBean machineDirectoryBean) {
                        mView.stopLoading();
                        mView.getMachineDirectorySuc(machineDirectoryBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });

    }

    //请求机手和农机列表数据
    public void requestMachineDirectoryListGate(Map<String, String> params) {
        // Follows the same flow as the request above, but sends the filter map whole, and the
        // reply arrives as one MachineDirectoryListBean delivered through
        // getMachineDirectoryListSuc.
        mModel.getMachineDirectoryList(params)
                .subscribe(new CommonObserver<MachineDirectoryListBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(MachineDirectoryListBean machineDirectoryBean) {
                        mView.stopLoading();
                        mView.getMachineDirectoryListSuc(machineDirectoryBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });

    }

    // 获取枚举类型
    public void getEnumOptions(String category) {
        // The list the model returns for this category goes to getEnumOptionsSuc as it is, with no
        // filtering or null check here. This method shows loading before registering the
        // Disposable, the reverse of the order used above.
        mModel.getEnumOptions(category)
                .subscribe(new CommonObserver<List<MachineTypeBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MachineTypeBean> machineTypeBeans) {
                        mView.stopLoading();
                        mView.getEnumOptionsSuc(machineTypeBeans);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //根据农机分类获取品牌
    public void getBrandsByCategory(String category) {
        // Delivers the brand list for the category through getBrandsByCategorySuc. The presenter
        // does not chain this call to getModelsByBrandId; each one reports to its own view method.
        mModel.getBrandsByCategory(category)
                .subscribe(new CommonObserver<List<MachBrandBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MachBrandBean> machBrandBeans) {
                        mView.stopLoading();
                        mView.getBrandsByCategorySuc(machBrandBeans);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //根据农机品牌获取机型
    public void getModelsByBrandId(String brandId) {
        mModel.getModelsByBrandId(brandId)
                .subscribe(new CommonObserver<List<MachModelBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MachModelBean> machModelBeans) {
                        mView.stopLoading();
                        mView.getModelsByBrandIdSuc(machModelBeans);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //轮播图数据
    public void getMachineDirectoryBanner(Map<String, String> params) {
        // Requests banner data with the caller's map and hands the returned list to
        // getMachineDirectoryBannerSuc, using the same loading and error order as the other list
        // requests.
        mModel.getMachineDirectoryBanner(params)
                .subscribe(new CommonObserver<List<MachineBannerBean>>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<MachineBannerBean> machineBannerBeans) {
                        mView.stopLoading();
                        mView.getMachineDirectoryBannerSuc(machineBannerBeans);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //添加收藏
    public void addCollect(Map<String, String> params) {
        // Adding and removing a favourite both send the caller's map unchanged and return the
        // server's reply as a plain String, which the view receives through addCollectSuc or
        // cancelCollectSuc. The presenter keeps no favourite state, so every repeated call goes to
        // the model again.
        mModel.addCollect(params)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String object) {
                        mView.stopLoading();
                        mView.addCollectSuc(object);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //取消收藏
    public void cancelCollect(Map<String, String> params) {
        mModel.cancelCollect(params)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String object) {
                        mView.stopLoading();
                        mView.cancelCollectSuc(object);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }


    //根据编号查询服务站点
    public void detailByNumber(String stationNo) {
        // Looks up a service station by its number. Its failure path differs from every other
        // request here: the message goes to detailByNumberError rather than showErrorTip, which
        // lets the view handle a failed lookup apart from a general error.
        mModel.detailByNumber(stationNo)
                .subscribe(new CommonObserver<ServiceSiteBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(ServiceSiteBean object) {
                        mView.stopLoading();
                        mView.detailByNumberSuc(object);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.detailByNumberError(msg);
                    }
                });
    }

    //关联服务站
    public void relateServiceStation(Map<String, String> params) {
        // Sends the linking request as a map and passes the String reply to
        // relateServiceStationSuc. Failures take the shared showErrorTip path, unlike
        // detailByNumber.
        mModel.relateServiceStation(params)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        mView.relateServiceStationSuc(result);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //团购公告列表
    public void groupAnnouncementList(String province,String city,String area) {
        // The province, city and area are passed on as strings unchanged; no empty check is done
        // here.
        mModel.groupAnnouncementList(province,city,area)
                .subscribe(new CommonObserver<PurchaseServiceAnnouncementBean>() {

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(PurchaseServiceAnnouncementBean desiredBean) {
                        mView.stopLoading();
                        // This is the view's
                        // groupAnnouncementList(PurchaseServiceAnnouncementBean), which only
                        // shares this method's name; it is not a recursive call into the
                        // presenter.
                        mView.groupAnnouncementList(desiredBean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }

    //日程安排
    public void schedulingManage(Map<String,String> map){
        // Forwards the scheduling query map and hands the SchedulingManageBean to
        // schedulingManageSuc, with the same loading and error order as the other requests.
        mModel.schedulingManage(map)
                .subscribe(new CommonObserver<SchedulingManageBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(SchedulingManageBean bean) {
                        mView.stopLoading();
                        mView.schedulingManageSuc(bean);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.stopLoading();
                        mView.showErrorTip(msg);
                    }
                });
    }
}
