/*
 * Relays the two evidence uploads from ForensicPhotoView to ForensicPhotoModel and reports back.
 * Each subscription registers its Disposable with mRxManage and shows a loading dialog. On either
 * outcome it hides the dialog, then calls the success callback or shows the error message.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;

public class ForensicPhotoPresenter extends BasePresenter<ForensicPhotoView,ForensicPhotoModel>{
    public ForensicPhotoPresenter(ForensicPhotoView mView) {
        setVM(mView, new ForensicPhotoModel());
    }

    /**
     * 添加作业前数据
     */
    public void addBeforeImg(String mid, String bidId, String addrId, String number,
                             String province, String city, String area, String town, String village, String addr, String lng,
                             String lat, File file){
        mModel.addBeforeImg(mid,bidId,addrId,number,province,city,area,town,village,
                addr,lng,lat,file).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable lets the base presenter's mRxManage hold the
                // subscription.
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                // Loading is stopped before the view's success callback, which in
                // ForensicPhotoActivity closes the screen.
                mView.stopLoading();
                mView.addBeforeImgSuc();
            }

            @Override
            protected void _onError(String message) {
                // On error the view gets the message text, and the activity stays open so the user
                // can try again.
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
    /**
     * 添加作业中/后数据
     */
    public void addIngOrAfterImg(String mid, String bidId, String addrId,
                                 String number, String eviType, String lng, String lat, String addr, File file){
        mModel.addIngOrAfterImg(mid,bidId,addrId,number,eviType,
                lng,lat,addr,file).subscribe(new CommonObserver<String>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                mRxManage.add(d);
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(String data) {
                mView.stopLoading();
                mView.addIngOrAfterImgSuc();
            }

            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }
        });
    }
}
