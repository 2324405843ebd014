package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.AddNewProductBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.DistrConditionOptBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.GetMachOptsAndLicenseBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.QuerySelableAreasBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.PublishNewProductModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.PublishNewProductView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class PublishNewProductPresenter extends BasePresenter<PublishNewProductView, PublishNewProductModel> {

    public PublishNewProductPresenter(PublishNewProductView view) {
        // Binds the view and a new PublishNewProductModel used by every request in this class.
        setVM(view, new PublishNewProductModel());
    }

    /**
     * 获取工作条件 和 作业区域列表
     */
    public void getDistrConditionOpt() {
        // Takes no arguments; the whole option set arrives in one DistrConditionOptBean for the
        // view.
        mModel.getDistrConditionOpt()
                .subscribe(new CommonObserver<DistrConditionOptBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DistrConditionOptBean result) {
                        mView.stopLoading();
                        mView.getDistrConditionOpt(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * dec: 三级联动
     *
     * @param dateFrom
     * @param dateTo
     * @param provinceId
     */
    public void querySelableAreas(String dateFrom, String dateTo, String provinceId) {
        // dateFrom, dateTo and provinceId are forwarded as given; each level of the address chain
        // is a separate request with its own loading dialog.
        mModel.querySelableAreas(dateFrom, dateTo, provinceId)
                .subscribe(new CommonObserver<List<QuerySelableAreasBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(List<QuerySelableAreasBean> result) {
                        mView.stopLoading();
                        mView.querySelableAreasSucc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Fetches options and license data for the given mid; result goes to
     * getMachOptsAndLicenseSucc.
     */
    public void getMachOptsAndLicense(String mid) {
        mModel.getMachOptsAndLicense(mid)
                .subscribe(new CommonObserver<GetMachOptsAndLicenseBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(GetMachOptsAndLicenseBean result) {
                        mView.stopLoading();
                        mView.getMachOptsAndLicenseSucc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * dec: 发布新品
     *
     * @param mid
     * @param category
     * @param brand
     * @param model
     * @param price
     * @param priceUnit
     * @param company
     * @param produceDate
     * @param feature
     * @param expln
     * @param amount
     * @param distribut
     * @param license
     * @param pictures
     * @param video
     */
    public void addMachineMewProduct(String mid, String category, String brand, String model, String price, String priceUnit,
                                     String company, String produceDate, String feature, String expln, String amount, String distribut,
                                     List<File> license, List<File> pictures, List<File> video) {
        // Arguments are forwarded in this exact order, which must match the model's parameter
        // order since all the text fields are Strings and a swap would not fail to compile. The
        // three File lists are passed through unchanged.
        mModel.addMachineMewProduct(mid, category, brand, model, price, priceUnit, company, produceDate, feature, expln, amount, distribut, license, pictures, video)
                .subscribe(new CommonObserver<List<AddNewProductBean>>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Loading is shown before the disposable is added, so an upload can still
                        // be cancelled through mRxManage.
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(List<AddNewProductBean> result) {
                        mView.stopLoading();
                        // The reply is a list of AddNewProductBean handed to the view; an empty
                        // list is passed on as-is.
                        mView.addMachineMewProductSucc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * dec:  更新   本人发布的新品首发
     *
     * @param id
     * @param mid
     * @param category
     * @param brand
     * @param model
     * @param price
     * @param priceUnit
     * @param company
     * @param produceDate
     * @param feature
     * @param expln
     * @param amount
     * @param distribut
     * @param license
     * @param pictures
     * @param video
     * @param idMedia
     */
    public void updataMachineMewProduct(String id, String mid, String category, String brand, String model, String price, String priceUnit,
                                        String company, String produceDate, String feature, String expln, String amount, String distribut, List<File> license, List<File> pictures, List<File> video, String idMedia) {
        // Update takes id and idMedia on top of the publish fields, which follow in the same
        // order as in addMachineMewProduct. Keep the order aligned with the model.
        mModel.updataMachineMewProduct(id, mid, category, brand, model, price, priceUnit, company, produceDate, feature, expln, amount, distribut, license, pictures, video, idMedia)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onNext(String result) {
                        mView.stopLoading();
                        // The server's String reply goes to the view without checks.
                        mView.updataMachineMewProductSucc(result);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

}
