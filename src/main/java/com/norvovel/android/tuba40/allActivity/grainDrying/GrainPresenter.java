/*
 * Drives a grain screen through GrainView by turning GrainModel calls into view callbacks: loading
 * a forensics record, capturing a picture for a mac, saving image bytes as a File, and running a
 * weighing timer measured in minutes. The two network calls share one shape. On subscribe the
 * disposable goes to mRxManage and loading is shown; afterwards loading is stopped and either the
 * result or the error message is handed to the view. The timer keeps its own handle in
 * weightDisposable, so a restart or stop can cancel a pending run.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class GrainPresenter extends BasePresenter<GrainView, GrainModel> {
    public GrainPresenter(GrainView baseView) {
        setVM(baseView, new GrainModel());
    }

    /**
     * Success and failure both stop the loading shown at subscribe before handing over the record
     * or the error message, so the indicator does not stay up on either path.
     */
    public void queryList(String autoBid) {
        mModel.getAutoForensicsDetail(autoBid)
                .subscribe(new CommonObserver<ActualBlockDiagramAutoBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(ActualBlockDiagramAutoBean response) {
                        mView.stopLoading();
                        mView.queryListSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * mac is passed unchanged to the model, and the view receives whatever string the model
     * emits.
     */
    public void capturePicture(String mac) {
        mModel.capturePicture(mac)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        mView.capturePicture(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * Unlike the other two calls this uses a plain Observer: no loading indicator is shown, and
     * errors and completion are dropped. The view hears only of a saved File, through savePicture.
     */
    public void createPictureFile(byte[] data, String fileName) {
        mModel.createPictureFile(data, fileName)
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRxManage.add(d);
                    }

                    @Override
                    public void onNext(File s) {
                        mView.savePicture(s);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Handle of the pending weighing timer. It is null before the first start and disposed once
     * the timer fires or is stopped.
     */
    Disposable weightDisposable;

    /**
     * Starts a timer of time minutes. For example, time 3 calls countWeightDownSucc about three
     * minutes later on the main thread. Any earlier timer still pending is disposed first, so only
     * the latest call reaches the view.
     */
    public void startWeightCountDown(int time) {
        if (weightDisposable != null && !weightDisposable.isDisposed()) {
            weightDisposable.dispose();
        }
        weightDisposable = Observable.timer(time, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Disposing the finished timer marks it done, so a later
                        // stopWeightCountDown sees isDisposed true and does nothing.
                        weightDisposable.dispose();
                        mView.countWeightDownSucc();
                    }
                });
        mRxManage.add(weightDisposable);
    }

    /**
     * Does nothing when no timer was started or the last one already fired or was stopped.
     */
    public void stopWeightCountDown() {
        if (weightDisposable != null && !weightDisposable.isDisposed()) {
            weightDisposable.dispose();
        }
    }

}
