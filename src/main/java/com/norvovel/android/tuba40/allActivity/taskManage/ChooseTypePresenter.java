/*
 * Runs three requests and reports each result to ChooseTypeView. The machine directory and plot
 * creation go through ChooseTypeModel; the work binding query uses a separate
 * MachineDirectoryDetailsModel held by this presenter. Every subscription is added to mRxManage
 * and shows a loading message when it starts. The first two calls stop the loading indicator and
 * pass the bean or the error text to the view. The binding query instead hands success or failure
 * straight to its own callbacks.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryDetailsModel;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class ChooseTypePresenter extends BasePresenter<ChooseTypeView,ChooseTypeModel> {

    /**
     * Created in the constructor next to the model given to setVM, because the binding query is
     * not part of ChooseTypeModel.
     */
    private MachineDirectoryDetailsModel mMachineDirectoryDetailsModel;

    public ChooseTypePresenter(ChooseTypeView view) {
      setVM(view, new ChooseTypeModel());
      mMachineDirectoryDetailsModel = new MachineDirectoryDetailsModel();
    }


    public void requestMachineDirectoryMyGate(String mid) {
      mModel.getMachineDirectoryMy(mid)
              .subscribe(new CommonObserver<MachineDirectoryBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                  mRxManage.add(d);
                  mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(MachineDirectoryBean  bean) {
                  mView.stopLoading();
                  mView.getMachineDirectorySuc(bean);
                }

                @Override
                protected void _onError(String  msg) {
                  mView.stopLoading();
                  mView.showErrorTip(msg);
                }
              });
    }

    public void createMeasureLand(RequestBody body){
      mModel.createMeasureLand(body)
              .subscribe(new CommonObserver<PlotBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                  mRxManage.add(d);
                  mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(PlotBean  bean) {
                  mView.stopLoading();
                  mView.createMeasureLand(bean);
                }

                @Override
                protected void _onError(String  msg) {
                  mView.stopLoading();
                  mView.showErrorTip(msg);
                }
              });
    }


  /**
   * 获取设备绑定信息
   * @param machineId 设备id
   * @param taskId  服务id
   */
    public void queryBindWorkInfo(String machineId, String taskId){
      mMachineDirectoryDetailsModel.queryWorkBindInfo(machineId,taskId)
              .subscribe(new CommonObserver<WorkBindTarget>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                  // Unlike the two calls above, the loading message is shown before the disposable
                  // is registered. This method never calls stopLoading, so the view's success and
                  // failure callbacks have to dismiss the indicator themselves.
                  mView.showLoading("加载中，请稍后......");
                  mRxManage.add(d);
                }

                @Override
                protected void _onNext(WorkBindTarget s) {
                  mView.onQueryBindWorkInfoSuccess(s);
                }

                @Override
                protected void _onError(String s) {
                  // The error text is discarded; the view learns only that the query failed.
                  mView.onQueryBindWorkInfoFail();
                }
              });
    }
}
