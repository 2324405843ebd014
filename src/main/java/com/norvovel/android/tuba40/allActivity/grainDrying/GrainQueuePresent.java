/*
 * Connects GrainQueueView to GrainQueueModel for the drying-queue screen. It covers forensics
 * uploads and queries, camera status reports, queue polling, queue and drying status updates,
 * weight lookup and two timers. Most calls share one shape: the disposable goes to mRxManage,
 * loading is shown, then loading stops and a success or failure method is called on the view.
 * Queue polling differs: an interval stream sends a request every second until the shared
 * queueWaitCount flag is cleared, either by the caller or by a zero count in a response. The two
 * timers each keep their own Disposable field, so restarting one cancels only its own previous
 * run.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.os.Build;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.network.CommonObserver;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWaitBean;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class GrainQueuePresent extends BasePresenter<GrainQueueView, GrainQueueModel> {
    public GrainQueuePresent(GrainQueueView baseView) {
        setVM(baseView, new GrainQueueModel());
    }

    /**
     * 获取上传自动取证轨迹图片的token
     */
    public void getUploadToken() {
        mModel.getUploadToken()
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        mView.getUploadTokenSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 查询参数接口
     */
    public void trackParams() {
        mModel.trackParams()
                .subscribe(new CommonObserver<AutoTrackParamsBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(AutoTrackParamsBean response) {
                        mView.stopLoading();
                        mView.trackParamsSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                    }
                });
    }

    /**
     * 上传自动取证轨迹图片
     */
    public void uploadAutoForensics(RequestBody body) {
        mModel.uploadAutoForensics(body)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        mView.uploadAutoForensicsSuc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        mView.uploadAutoForensicsFail();
                    }
                });
    }

    /**
     * 查询取证记录详情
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
     * 获取机具视频流地址
     */
    public void getRtmpUrl(String mid) {
        mModel.getRtmpUrl(mid)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        mView.getRtmpUrlSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 抓拍设备上报摄像头状态
     *
     * @param oid 任务ID
     * @param status 摄像头状态
     */
    public void updateStatus(String oid, int status) {
        // The serial is read here rather than passed in, so every report from this presenter
        // carries the serial of the device it runs on.
        String deviceSerial = Build.SERIAL;
        mModel.updateStatus(oid, status, deviceSerial)
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(String response) {
                        mView.stopLoading();
                        mView.updateStatusSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    //是否需要获取排队次数
    private boolean queueWaitCount = true;

    /**
     * One poll tick. The flag read by the polling predicate is set when polling starts.
     * The subscription is not registered with mRxManage, no loading indicator is shown, and errors
     * reach the view not at all.
     */
    private void searchWaitCount(Map<String, String> map) {
        mModel.searchWaitCount(map)
                .subscribe(new CommonObserver<DryingWaitBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void _onNext(DryingWaitBean response) {
                        // A count of 0 clears the polling flag. The response is still passed to
                        // the view below, including that zero count. A null response skips the
                        // check and reaches the view as null. Example: if the tick-3 response has
                        // count 0, the flag clears, tick 4 still sends one request, and then the
                        // stream completes.
                        if (response != null && Integer.valueOf(response.count) == 0) {
                            stopQueueWaitCount();
                        }
                        mView.searchWaitCountSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 烘干排队查询
     */
    public void queueWaitCount(Map<String, String> map) {
        // Reset before subscribing. Without this, an earlier stop or zero count would make the new
        // stream send one request and complete at its very first tick.
        queueWaitCount = true;
        // Tick 0 fires at once, then one tick per second. doOnNext sends a request on each tick
        // without waiting for the previous one, so slow responses can overlap. Because takeUntil
        // runs after doOnNext, the tick that finds the flag cleared still sends its request before
        // completing. A second call starts another stream sharing the same flag, so one stop ends
        // both.
        mRxManage.add(Observable.interval(0, 1, TimeUnit.SECONDS)//延时0，间隔1秒,
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        searchWaitCount(map);
                    }
                })
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        //retun true表示complete() ，false表示继续轮训
                        return !queueWaitCount;
                    }
                })
                .subscribe());
    }

    /**
     * 停止去排队次数
     */
    public void stopQueueWaitCount() {
        // Only clears the flag. Polling ends at the next tick, after that tick's request has gone
        // out, not immediately.
        queueWaitCount = false;
    }

    /**
     * 烘干排队更新接口
     *
     * @param status 排队状态
     */
    public void updateWaitStatus(HashMap<String, String> map, final int status) {
        // The view gets back the status passed in, not the Boolean from the server, so any emitted
        // response, true or false, triggers updateWaitStatusSucc.
        mModel.updateWaitStatus(map)
                .subscribe(new CommonObserver<Boolean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(Boolean response) {
                        mView.stopLoading();
                        mView.updateWaitStatusSucc(status);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                    }
                });
    }

    /**
     * 烘干开始更新接口
     */
    public void updateDryingStatus(HashMap<String, String> map) {
        mModel.updateDryingStatus(map)
                .subscribe(new CommonObserver<DryingBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingBean response) {
                        mView.stopLoading();
                        mView.updateDryingStatusSucc(response);
                    }

                    // The same message goes to both showErrorTip and updateDryingStatusFail.
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        mView.showErrorTip(message);
                        mView.updateDryingStatusFail(message);
                    }
                });
    }

    /**
     * Handle of the one-minute timer. It is separate from weightDisposable, so the two timers
     * start and stop independently.
     */
    Disposable disposable;

    /**
     * 一分钟计时器
     */
    public void startCountDown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = Observable.timer(1, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Disposing the finished timer marks it done, so stopCountDown does
                        // nothing afterwards.
                        disposable.dispose();
                        mView.countDownSucc();
                    }
                });
        mRxManage.add(disposable);
    }

    public void stopCountDown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    Disposable weightDisposable;

    /**
     * Same flow as startCountDown, but the length comes from the caller in minutes. For example,
     * time 5 calls countWeightDownSucc after five minutes, and time 0 fires almost at once.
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
                        weightDisposable.dispose();
                        mView.countWeightDownSucc();
                    }
                });
        mRxManage.add(weightDisposable);
    }

    public void stopWeightCountDown() {
        if (weightDisposable != null && !weightDisposable.isDisposed()) {
            weightDisposable.dispose();
        }
    }

    /**
     * 获取单个称重记录详情
     */
    public void searchWeight(HashMap<String, String> map) {
        mModel.searchWeight(map)
                .subscribe(new CommonObserver<DryingWeightBean>() {
                    @Override
                    protected void _onSubscribe(Disposable d) {
                        mRxManage.add(d);
                        mView.showLoading("正在加载,请稍后...");
                    }

                    @Override
                    protected void _onNext(DryingWeightBean response) {
                        mView.stopLoading();
                        mView.searchWeightSucc(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure goes to searchWeightFail with the message instead of
                        // showErrorTip, so the view decides how to present it.
                        mView.stopLoading();
                        mView.searchWeightFail(message);
                    }
                });
    }
}
