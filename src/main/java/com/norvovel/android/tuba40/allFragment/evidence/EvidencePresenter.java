/*
 * Presenter for the evidence screen: each public method starts one asynchronous request and routes
 * its outcome back to EvidenceView. Remote calls go through EvidenceModel with a CommonObserver,
 * and local database queries go through a WorkHistoryModel with a DbSingleObserver. Most calls
 * register their Disposable with mRxManage in _onSubscribe. The remote calls that show a loading
 * message there also call stopLoading before handing the view either the result or the error text.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EvidencePresenter extends BasePresenter<EvidenceView, EvidenceModel> {

    /**
     * Source of every local database query below, created once per presenter next to the
     * EvidenceModel passed to setVM.
     */
    private final WorkHistoryModel mWorkHistoryModel;

    public EvidencePresenter(EvidenceView evidenceView) {

        // The view and a fresh EvidenceModel go to setVM; the request methods below then reach
        // them as mView and mModel.
        setVM(evidenceView, new EvidenceModel());
        this.mWorkHistoryModel = new WorkHistoryModel();
    }

    /**
     * Sends the prepared request body as given and hands the resulting PlotsBean to the view;
     * stopLoading runs in both the success and the error branch, pairing with the showLoading done
     * at subscribe time.
     */
    public void listMeasureLand(RequestBody body) {
        mModel.listMeasureLand(body).subscribe(new CommonObserver<PlotsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PlotsBean plotsBean) {
                mView.stopLoading();
                mView.listMeasureLand(plotsBean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

    /**
     * 查询用户的本地作业记录
     */
    public void queryLocalWorkHistory(String userId) {
        // A failed query is printed and then reported through the same success callback with null,
        // so the view has to treat null as "no records available" rather than expect a separate
        // error call.
        mWorkHistoryModel.queryLocalWorkHistoryByUser(userId).subscribe(new DbSingleObserver<List<WorkHistory>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onSuccess(List<WorkHistory> data) {
                mView.onQueryLocalWorkHistorySuccess(data);
            }

            @Override
            protected void _onError(Throwable e) {
                e.printStackTrace();
                mView.onQueryLocalWorkHistorySuccess(null);
            }
        });
    }

    /**
     * 查询需要进行延时计算的地块图信息
     */
    public void queryDelayedCalculationUploadActualBlockDiagramAutoBean(String userId) {
        // Only _onSuccess is overridden here, so the subscription is not added to mRxManage, no
        // loading message appears and this class gives the view no failure callback.
        mWorkHistoryModel.queryDelayedCalculationUploadActualBlockDiagramAutoBean(userId).subscribe(new DbSingleObserver<List<ActualBlockDiagramAutoBean>>() {
            @Override
            protected void _onSuccess(List<ActualBlockDiagramAutoBean> data) {
                mView.queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(data);
            }
        });
    }

    public void queryDelayedCalculationUploadWorkHistory(String userId) {
        // Same shape as the block-diagram query above, but it returns work history records to the
        // view.
        mWorkHistoryModel.queryDelayedCalculationUploadWorkHistory(userId).subscribe(new DbSingleObserver<List<WorkHistory>>() {
            @Override
            protected void _onSuccess(List<WorkHistory> data) {
                mView.queryDelayedCalculationUploadWorkHistorySuc(data);
            }
        });
    }

    /**
     * 查询数据超出最大值的本地作业记录
     */
    public void queryLocalWorkHistoryExceedMaxValue(String userId) {
        // As in queryLocalWorkHistory, an error is printed and null is delivered through the
        // regular callback instead of a dedicated error method.
        mWorkHistoryModel.queryLocalWorkHistoryExceedMaxValue(userId).subscribe(new DbSingleObserver<List<WorkHistory>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onSuccess(List<WorkHistory> data) {
                mView.queryLocalWorkHistoryExceedMaxValue(data);
            }

            @Override
            protected void _onError(Throwable e) {
                e.printStackTrace();
                mView.queryLocalWorkHistoryExceedMaxValue(null);
            }
        });
    }


    public void queryOrderEvidences(Map<String, String> data) {
        // Passes the query map unchanged; the SceneForensicsNewBean result goes to
        // queryOrderEvidencesSuc and any failure text goes to showErrorTip.
        mModel.queryOrderEvidences(data).subscribe(new CommonObserver<SceneForensicsNewBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SceneForensicsNewBean bean) {
                mView.stopLoading();
                mView.queryOrderEvidencesSuc(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

    public void eviDetail(Map<String, String> data) {
        // Fetches a single evidence entry, so the observer is typed on the nested RowsBean rather
        // than on the full SceneForensicsNewBean.
        mModel.eviDetail(data).subscribe(new CommonObserver<SceneForensicsNewBean.RowsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SceneForensicsNewBean.RowsBean bean) {
                mView.stopLoading();
                mView.eviDetailSuc(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

    /**
     * 生成可生成文档的数据
     */
    public void printFile(List<String> eviIds) {
        // All evidence ids travel in one request, and this call shows its own loading text while
        // the file data is produced; the PrintFileBean result goes to printFileSuc.
        mModel.printFile(eviIds).subscribe(new CommonObserver<PrintFileBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("文件生成中,请稍后...");
            }

            @Override
            protected void _onNext(PrintFileBean bean) {
                mView.stopLoading();
                mView.printFileSuc(bean);
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }

    /**
     * 机械目录 banner图
     */
    public void getMachineDirectoryBanner(Map<String, String> data) {
        // Runs without a loading message, and because _onError is empty a failed request leaves
        // the view with no callback at all.
        mModel.getMachineDirectoryBanner(data).subscribe(new CommonObserver<List<MachineBannerBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(List<MachineBannerBean> bean) {
                mView.getMachineDirectoryBannerSuc(bean);
            }

            @Override
            protected void _onError(String errorMsg) {

            }

        });
    }
    /**
     * 设备终端年费标准
     */
    public void getDeviceTerminalYearFeeBean(String orderId, String planterCatalogId) {
        // Both ids are forwarded as separate arguments; the result arrives through a default no-op
        // view method, so a view that does not override it silently ignores the fee data.
        mModel.getDeviceTerminalYearFeeBean(orderId, planterCatalogId).subscribe(new CommonObserver<DeviceTerminalYearFeeBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(DeviceTerminalYearFeeBean deviceTerminalYearFeeBean) {
                mView.stopLoading();
                mView.getDeviceTerminalYearFeeBean(deviceTerminalYearFeeBean);
            }


            @Override
            protected void _onError(String errorMsg) {
                mView.stopLoading();
                mView.showErrorTip(errorMsg);
            }
        });
    }
}
