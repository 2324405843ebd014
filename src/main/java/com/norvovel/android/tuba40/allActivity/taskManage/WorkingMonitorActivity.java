/*
 * Shows a screen that starts the location foreground service and binds to it for as long as the
 * screen lives. onCreate calls startService and then bindService with the same intent. The
 * connection callback stores the returned binder in a field. onDestroy unbinds through that same
 * connection object. Because the service was also started, unbinding alone does not stop it.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.entity.WorkWidthParam;
import com.norvovel.android.tuba40.service.LocationForegroundService;

import java.util.List;

public class WorkingMonitorActivity extends BaseActivity<AutoBlockDiagramPresenter> implements AutoBlockDiagramView {

    /**
     * Holds the binder from onServiceConnected. It is null until the asynchronous connection
     * completes and is not cleared on disconnect, so any reader must handle null.
     */
    private LocationForegroundService.MyLocationServiceBinder myLocationServiceBinder = null;


    /**
     * Opens this screen with a plain explicit intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, WorkingMonitorActivity.class);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, including recreation after a configuration change, so each new
        // instance makes its own binding, which its onDestroy releases.
        bindLocationService();
    }

    @Override
    public void initView() {
        setTitle("准备开始");

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_working_monitor;
    }


    /**
     * 绑定服务开始定位
     */
    private void bindLocationService() {
        Intent intent = new Intent(this, LocationForegroundService.class);
        // Starting the service before binding keeps it running after this screen unbinds; a
        // bound-only service would be destroyed once its last client left.
        startService(intent);
        // BIND_AUTO_CREATE creates the service if it does not exist yet; the binder arrives later
        // through serviceConnection, not as a result of this call.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Field initialisers run when the object is constructed, before onCreate, so this connection
     * already exists when bindLocationService passes it.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds because LocationForegroundService returns a MyLocationServiceBinder
            // from onBind and runs in the same process.
            myLocationServiceBinder = (LocationForegroundService.MyLocationServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    protected void onDestroy() {
        // Must be the same connection object given to bindService; unbinding a connection that is
        // not bound throws IllegalArgumentException.
        unbindService(serviceConnection);
        super.onDestroy();
    }



    @Override
    public void getUploadTokenSuc(String result) {

    }

    @Override
    public void getRtmpUrlSucc(String rtmpUrl) {

    }

    @Override
    public void uploadAutoForensicsSuc(String info) {

    }

    @Override
    public void uploadAutoForensicsFail() {

    }

    @Override
    public void uploadAutoForensicsFail(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean drawAreaBean) {

    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> list) {

    }

    @Override
    public void uploadGpsSuc(UploadGps uploadGps) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean bean) {

    }

    @Override
    public void updateStatusSucc(String objType) {

    }

    @Override
    public void queryMacSuc(MacBean macBean) {

    }

    @Override
    public void queryWorkWidthParamSuccess(WorkWidthParam workWidthParam) {

    }

    @Override
    public void onCheckAreaFilterFinish(boolean pass) {

    }

    @Override
    public void onFinishLocalWorkHistorySuccess(WorkHistory localWorkHistory) {

    }

    @Override
    public void createLocalHistorySuccess(WorkHistory localWorkHistory) {

    }
}
