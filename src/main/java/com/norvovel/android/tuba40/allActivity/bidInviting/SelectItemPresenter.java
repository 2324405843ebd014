/*
 * Fetches the option lists a selection screen needs and hands each result to a SelectItemView
 * callback. Ten methods go through SelectItemModel with a CommonObserver, and each follows the
 * same steps. On subscribe it registers the Disposable with the base presenter's mRxManage and
 * shows a loading message. On success it stops loading and calls the matching view method; on
 * failure it stops loading and shows the error text. queryLocalMachineType instead reads machine
 * categories from the local database through WorkHistoryModel and shows no loading indicator.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachBrandBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachModelBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachineTypeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachinerDetailsNewBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.QueryOptionsBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.PubMachineForecastOptionsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.CutServiceBean;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectItemPresenter extends BasePresenter<SelectItemView, SelectItemModel> {

    /**
     * Separate model for local database reads, created together with the presenter; it is not
     * passed to setVM, so it is distinct from mModel.
     */
    private WorkHistoryModel mWorkHistoryModel = new WorkHistoryModel();

    public SelectItemPresenter(SelectItemView mSelectItemView) {
        super();
        // Hands the view and a fresh SelectItemModel to the base class; the request methods below
        // then reach them as mView and mModel.
        setVM(mSelectItemView, new SelectItemModel());
    }

    public void getCropList() {
        // The result is a single QueryOptionBean rather than a list and reaches the view
        // unchanged.
        mModel.getCropList()
                .subscribe(new CommonObserver<QueryOptionBean>() {
                    @Override
                    protected void _onNext(QueryOptionBean beanList) {
                        mView.stopLoading();
                        mView.getCropListSuc(beanList);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        // Registering the Disposable keeps the subscription tracked by the base
                        // presenter; the loading message shown next is cleared by stopLoading in
                        // both _onNext and _onError.
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // _onError receives only a message string, so the view can display text
                        // but cannot tell error kinds apart.
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getAllCutServiceData() {
        // The whole CutServiceBean list is delivered to the view in one callback.
        mModel.getAllCutServiceData()
                .subscribe(new CommonObserver<List<CutServiceBean>>() {
                    @Override
                    protected void _onNext(List<CutServiceBean> list) {
                        mView.stopLoading();
                        mView.getAllCutServiceDataSuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Brand names filtered by business module, category and product name; the three strings pass
     * to the model unchanged.
     */
    public void getBrandList(String bizModule, String category, String productName) {
        mModel.getBrandList(bizModule, category, productName)
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onNext(List<String> list) {
                        mView.stopLoading();
                        // An empty list still reaches getBrandListSuc, because the presenter makes
                        // no empty check or filtering here or in any other method.
                        mView.getBrandListSuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Product names for one category, delivered as plain strings rather than beans.
     */
    public void getPurchaseProduct(String category) {
        mModel.getPurchaseProduct(category)
                .subscribe(new CommonObserver<List<String>>() {
                    @Override
                    protected void _onNext(List<String> list) {
                        mView.stopLoading();
                        // Product names arrive as plain strings, in the same form as getBrandList
                        // returns brands.
                        mView.getPurchaseProductSuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 获取农机种类
     */
    public void getEnumOptions(String category) {
        // The category string goes to the model as given, and the resulting MachineTypeBean items
        // are passed on through getEnumOptionsSuc.
        mModel.getEnumOptions(category)
                .subscribe(new CommonObserver<List<MachineTypeBean>>() {
                    @Override
                    protected void _onNext(List<MachineTypeBean> list) {
                        mView.stopLoading();
                        mView.getEnumOptionsSuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 获取品牌
     */
    public void getBrandsByCategory(String category) {
        // Brands come back as MachBrandBean objects here, unlike getBrandList, which yields plain
        // strings.
        mModel.getBrandsByCategory(category)
                .subscribe(new CommonObserver<List<MachBrandBean>>() {
                    @Override
                    protected void _onNext(List<MachBrandBean> list) {
                        mView.stopLoading();
                        mView.getBrandsByCategorySuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 获取型号
     */
    public void getModelsByBrandId(String id) {
        // The brand id is passed as a string, and the matching MachModelBean entries go to
        // getModelsByBrandIdSuc.
        mModel.getModelsByBrandId(id)
                .subscribe(new CommonObserver<List<MachModelBean>>() {
                    @Override
                    protected void _onNext(List<MachModelBean> list) {
                        mView.stopLoading();
                        mView.getModelsByBrandIdSuc(list);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    public void getQueryOptions() {
        // Takes no parameters; the whole QueryOptionsBean is handed to getQueryOptionsSucc.
        mModel.getQueryOptions()
                .subscribe(new CommonObserver<QueryOptionsBean>() {
                    @Override
                    protected void _onNext(QueryOptionsBean beanList) {
                        mView.stopLoading();
                        mView.getQueryOptionsSucc(beanList);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * The options are fetched for the given user id; the result goes to getpubOptionsSucc.
     */
    public void pubOptions(String userId) {
        mModel.pubOptions(userId)
                .subscribe(new CommonObserver<PubMachineForecastOptionsBean>() {
                    @Override
                    protected void _onNext(PubMachineForecastOptionsBean beanList) {
                        mView.stopLoading();
                        // The callback name keeps its lowercase p, as declared in SelectItemView.
                        mView.getpubOptionsSucc(beanList);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Detail lookup keyed by both mid and sid; both pass to the model unchanged.
     */
    public void machinerDetails(String mid, String sid) {
        mModel.machinerDetails(mid, sid)
                .subscribe(new CommonObserver<MachinerDetailsNewBean>() {
                    @Override
                    protected void _onNext(MachinerDetailsNewBean bean) {
                        mView.stopLoading();
                        mView.machinerDetailsSucc(bean);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mView.showLoading("加载中，请稍后......");
                        mRxManage.add(d);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 查询本地农机列表
     */
    public void queryLocalMachineType() {
        // Unlike the network calls, this Single shows no loading indicator and does not register a
        // Disposable with mRxManage.
        mWorkHistoryModel.queryLocalMachineCategory()
                .subscribe(new DbSingleObserver<List<MachineCategory>>() {
                    @Override
                    protected void _onSuccess(List<MachineCategory> machineCategories) {
                        // No stopLoading call is needed on success, because no loading message was
                        // shown for this query.
                        mView.onQueryLocalMachineCategorySuccess(machineCategories);
                    }

                    @Override
                    protected void _onError(Throwable e) {
                        // The failure text is a fixed prefix followed by the Throwable's message;
                        // Java string concatenation turns a null message into the text null.
                        mView.onQueryLocalMachineCategoryFail("查询农机列表失败：" + e.getMessage());
                    }
                });
    }
}
