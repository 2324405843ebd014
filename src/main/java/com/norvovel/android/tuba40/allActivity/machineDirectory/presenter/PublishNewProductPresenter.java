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
     * @param id1
     * @param id2
     * @param selectType
     */
    public void querySelableAreas(String id1, String id2, String selectType) {
        // id1, id2 and selectType are forwarded as given; each level of the address chain is a
        // separate request with its own loading dialog.
        mModel.querySelableAreas(id1, id2, selectType)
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
     * Fetches options and license data for the given manu; result goes to
     * getMachOptsAndLicenseSucc.
     */
    public void getMachOptsAndLicense(String manu) {
        mModel.getMachOptsAndLicense(manu)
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
     * @param rigtitle
     * @param rigtime
     * @param dispri
     * @param rignam
     * @param rigel
     * @param maid
     * @param rignum
     * @param righp
     * @param rigbz
     * @param rigqy
     * @param rigpost
     * @param rigaddr
     * @param map1
     * @param map2
     * @param map3
     */
    public void addMachineMewProduct(String rigtitle, String rigtime, String dispri, String rignam, String rigel, String maid,
                                     String rignum, String righp, String rigbz, String rigqy, String rigpost, String rigaddr,
                                     List<File> map1, List<File> map2, List<File> map3) {
        // Arguments are forwarded in this exact order, which must match the model's parameter
        // order since all the text fields are Strings and a swap would not fail to compile. The
        // three File lists are passed through unchanged.
        mModel.addMachineMewProduct(rigtitle, rigtime, dispri, rignam, rigel, maid, rignum, righp, rigbz, rigqy, rigpost, rigaddr, map1, map2, map3)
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
     * @param rigtitle
     * @param rigyuanjtime
     * @param rigtime
     * @param dispri
     * @param rignam
     * @param rigel
     * @param maid
     * @param rigpost
     * @param rigaddr
     * @param rignum
     * @param righp
     * @param rigbz
     * @param rigqy
     * @param map1
     * @param map2
     * @param map3
     * @param cid
     */
    public void updataMachineMewProduct(String rigtitle, String rigyuanjtime, String rigtime, String dispri, String rignam, String rigel, String maid,
                                        String rigpost, String rigaddr, String rignum, String righp, String rigbz, String rigqy, List<File> map1, List<File> map2, List<File> map3, String cid) {
        // Update takes rigyuanjtime and cid on top of the publish fields, and orders rigpost and
        // rigaddr before rignum, unlike addMachineMewProduct. Keep the order aligned with the
        // model.
        mModel.updataMachineMewProduct(rigtitle, rigyuanjtime, rigtime, dispri, rignam, rigel, maid, rigpost, rigaddr, rignum, righp, rigbz, rigqy, map1, map2, map3, cid)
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
