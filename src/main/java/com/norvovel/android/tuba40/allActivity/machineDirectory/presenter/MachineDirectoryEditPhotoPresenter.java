/*
 * Handles the photo edit screen for one machine: it deletes stored photos and uploads changes.
 * Both methods pass their arguments to the model and subscribe a CommonObserver that adds its
 * Disposable to the inherited mRxManage. Each shows a loading dialog while the request runs, then
 * calls stopLoading followed by either a success callback with the raw string result or an error
 * tip.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineDirectoryEditPhotoModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryEditPhotoView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class MachineDirectoryEditPhotoPresenter extends BasePresenter<MachineDirectoryEditPhotoView, MachineDirectoryEditPhotoModel> {
    public MachineDirectoryEditPhotoPresenter(MachineDirectoryEditPhotoView baseView) {
        // A new model is created for each presenter and paired with the view through setVM.
        setVM(baseView, new MachineDirectoryEditPhotoModel());
    }


    /**
     * 删除机具的照片
     */
    public void deleteMachiePhoto(String mid, String machId,String delIds) {
        // delIds is a single string passed to the model as it is, so any combining of several ids
        // has to be done by the caller.
        mModel.deleteMachiePhoto(mid, machId,delIds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mView.showLoading("加载中，请稍后......");
                mRxManage.add(d);
            }

            @Override
            protected void _onNext(String result) {
                mView.stopLoading();
                mView.deleteMachiePhotoSucc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    /**
     * delIds and the file list are forwarded unchanged to the model upload; the subscription is
     * registered before the dialog is shown, the reverse of the other methods, with no visible
     * effect.
     */
    public void editMachiePhoto(String mid, String machId, String delIds, List<File> meds){
        mModel.editPhoto(mid,machId,delIds,meds).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String result) {
                // Both outcomes close the dialog first, so the view callbacks run after loading
                // has already been dismissed.
                mView.stopLoading();
                mView.editMachiePhotoSucc(result);
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
