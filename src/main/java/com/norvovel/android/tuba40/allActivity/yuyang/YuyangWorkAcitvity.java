/*
 * Runs one seedling-raising session as a four-state machine held in currStatus: INIT, then
 * STARTED, which swaps back and forth with PAUSED, then OVERED. A single click listener sends each
 * button to a handler, and each handler checks the state first, so taps that make no sense in the
 * current state do nothing. When finish is confirmed, sendToServer builds the work record as JSON
 * and hands it to the presenter. Success posts a PlotResultBean and closes the screen, while a
 * failure opens a retry dialog. Both back paths are blocked while the session is running, and the
 * presenter's other view callbacks are left empty.
 */
package com.norvovel.android.tuba40.allActivity.yuyang;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.camera.stream.view.CameraPreviewFrameView;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.dialog.PromptDialog;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 育秧作业：the seedling-raising device chosen on the previous screen counts the trays; this
 * screen runs the session. Start begins it (the camera view and the "育秧中" sign show), pause
 * and continue hold it, and finish, once confirmed, sends the work record of the plot to the
 * server, after which the evidence lists refresh.
 */
public class YuyangWorkAcitvity extends BaseActivity<AutoForensicsAddressPresenter> implements AutoForensicsAddressView {

    /**
     * These are keys of the launch extras. getBundle writes the first four, and MACH_ID is read
     * with a default of 0, which sendToServer treats as no machine.
     */
    private static final String BID_ID = "bid_id";
    private static final String OID = "oid";
    private static final String PLANTS = "plants";
    private static final String WORK_TYPE = "work_type";
    private static final String MACH_ID = "macthid";

    /**
     * currStatus is only ever assigned these four values.
     */
    private static final int INIT = 0;//未开始
    private static final int STARTED = 1;//育秧中
    private static final int PAUSED = 2;//已暂停
    private static final int OVERED = 3;//已结束
    /**
     * This value is sent both as the record's workStatus and in the PlotResultBean event.
     */
    private static final int WORK_STATUS_ALL_DONE = 1;//全部结束

    @BindView(R.id.img_djs)
    ImageView mImgDjs;
    @BindView(R.id.tv_yuyang_ing)
    TextView mTvYuyangIng;
    @BindView(R.id.cameraPreview)
    CameraPreviewFrameView mCameraPreview;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_pause)
    TextView mTvPause;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.group_image)
    Group mGroupImage;
    @BindView(R.id.group_button)
    Group mGroupButtom;

    /**
     * bidId is sent as the record's areaId and also names the plot in the event posted after
     * upload.
     */
    private String bidId;
    private int plants;
    private int workType;
    private long machId;
    /**
     * workStart is set once in start and never changed by a pause. For example, starting at t and
     * finishing at t+1,800,000 ms reports a 30-minute span, even if ten minutes of that were
     * paused.
     */
    private long workStart;
    private int currStatus = INIT;
    /**
     * A new dialog is built each time, for the confirmation and for each retry, and this field
     * refers to the latest one.
     */
    private PromptDialog mPromptDialog;

    /**
     * Extras of the plot just created for seedling raising: its id, order id, crop and work type.
     */
    public static Bundle getBundle(String bidId, String oid, int plants, int workType) {
        Bundle bundle = new Bundle();
        bundle.putString(BID_ID, bidId);
        bundle.putString(OID, oid);
        bundle.putInt(PLANTS, plants);
        bundle.putInt(WORK_TYPE, workType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        // The keep-screen-on flag is set as the layout is chosen, so the screen stays lit for the
        // whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_yuyang_work;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AutoForensicsAddressPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("育秧监测");
        Bundle bundle = getIntent().getExtras();
        // Without extras or a bidId the upload would have no plot, so the screen shows a toast,
        // closes and returns before any view is set up.
        if (bundle == null || bundle.getString(BID_ID) == null) {
            showShortToast("数据错误");
            finish();
            return;
        }
        bidId = bundle.getString(BID_ID);
        // plants and workType come back as 0 when their keys are absent.
        plants = bundle.getInt(PLANTS);
        workType = bundle.getInt(WORK_TYPE);
        machId = bundle.getLong(MACH_ID, 0);

        // At first only the start button shows; start reveals the camera group and the pause and
        // finish buttons.
        mGroupImage.setVisibility(View.GONE);
        mGroupButtom.setVisibility(View.GONE);
        mTvStart.setVisibility(View.VISIBLE);
        mTvStart.setOnClickListener(clickListener);
        mTvPause.setOnClickListener(clickListener);
        mTvFinish.setOnClickListener(clickListener);
    }

    private final SafeClickListener clickListener = new SafeClickListener() {
        @Override
        public void safeClick(View v) {
            int id = v.getId();
            if (id == R.id.tv_start) {
                start();
            } else if (id == R.id.tv_pause) {
                togglePause();
            } else if (id == R.id.tv_finish) {
                confirmFinish();
            }
        }
    };

    private void start() {
        // Start works only from INIT, so a second tap cannot reset workStart or the views.
        if (currStatus != INIT) {
            return;
        }
        currStatus = STARTED;
        workStart = System.currentTimeMillis();
        mTvStart.setVisibility(View.GONE);
        mGroupButtom.setVisibility(View.VISIBLE);
        mGroupImage.setVisibility(View.VISIBLE);
        mTvYuyangIng.setText("育秧中......");
        mTvPause.setText("暂停");
    }

    private void togglePause() {
        // Pausing and continuing change only the status and the two labels; in INIT or OVERED a
        // tap does nothing.
        if (currStatus == STARTED) {
            currStatus = PAUSED;
            mTvYuyangIng.setText("育秧已暂停");
            mTvPause.setText("继续");
        } else if (currStatus == PAUSED) {
            currStatus = STARTED;
            mTvYuyangIng.setText("育秧中......");
            mTvPause.setText("暂停");
        }
    }

    private void confirmFinish() {
        // Finish is offered only while running or paused, so a tap before start or after the end
        // has no effect.
        if (currStatus != STARTED && currStatus != PAUSED) {
            return;
        }
        mPromptDialog = new PromptDialog(mContext, "请再次确认本次育秧是否完成？点击“确认结束”后将上传作业记录");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("点错了，返回", "确认结束");
        mPromptDialog.setOnClickConfirmListener(() -> {
            // The state becomes OVERED before the upload, so from here start, pause and finish do
            // nothing and the back guards let the user leave.
            currStatus = OVERED;
            sendToServer();
        });
        mPromptDialog.show();
    }

    /**
     * The record of the whole session; the trays are counted by the device, so no area is sent.
     */
    private void sendToServer() {
        ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();
        // The uid is taken from the stored login info at the time of sending.
        bean.uid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        bean.workType = String.valueOf(workType);
        bean.plotPlants = plants;
        bean.areaId = bidId;
        bean.workStart = workStart;
        // workEnd is read on every call, so a retry after a failed upload reports a later end time
        // than the first try.
        bean.workEnd = System.currentTimeMillis();
        bean.workStatus = WORK_STATUS_ALL_DONE;
        // When machId is 0, setMachId is not called and the bean keeps its own default.
        if (machId != 0) {
            bean.setMachId(machId);
        }
        // The bean is sent as a JSON request body, and the result arrives through
        // uploadAutoForensicsSuc or one of the fail callbacks.
        mPresenter.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean)));
    }

    @Override
    public void uploadAutoForensicsSuc(String str) {
        // The event is posted before finish so that listening screens can refresh that plot's
        // evidence lists.
        EventBus.getDefault().post(new PlotResultBean(bidId, WORK_STATUS_ALL_DONE));
        showShortToast("育秧作业已完成");
        finish();
    }

    @Override
    public void uploadAutoForensicsFail() {
        // The cancel button is hidden, so the only way out of this dialog is to upload again with
        // the same workStart.
        mPromptDialog = new PromptDialog(mContext, "服务器异常，点击重新上传");
        mPromptDialog.setTitle("温馨提示");
        mPromptDialog.setBtnText("", "重新上传");
        mPromptDialog.hiddenCancel();
        mPromptDialog.setOnClickConfirmListener(this::sendToServer);
        mPromptDialog.show();
    }

    @Override
    public void uploadAutoForensicsFail(String errorMsg) {
        // The error text is dropped, and the same retry dialog is shown as when no message comes.
        uploadAutoForensicsFail();
    }

    /**
     * Leaving while the session runs would lose it, so back asks to finish first.
     */
    @Override
    public void onBackPressed() {
        // The system back key is blocked while the session is STARTED or PAUSED; in INIT or OVERED
        // it works as normal.
        if (currStatus == STARTED || currStatus == PAUSED) {
            showShortToast("请先结束育秧作业");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected boolean interceptLeftBackClick() {
        // This guard covers the title-bar back button; returning true consumes the click, so the
        // screen stays open.
        if (currStatus == STARTED || currStatus == PAUSED) {
            showShortToast("请先结束育秧作业");
            return true;
        }
        return false;
    }

    /**
     * This screen does not use the following view callbacks, so they are left empty.
     */
    @Override
    public void getUploadTokenSuc(String result) {
    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {
    }

    @Override
    public void queryMacSuc(MacBean bean) {
    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean autoBean) {
    }

    @Override
    public void getRtmpUrlSucc(String result) {
    }

    @Override
    public void updateStatusSucc(String mfc) {
    }

    @Override
    public void createLocalHistorySuccess(WorkHistory workHistory) {
    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> yuyangDevices) {
    }

    @Override
    public void uploadGpsSuc(UploadGps uploadGps) {
    }

    @Override
    public void showLoading(String title) {
        // The presenter's loading signals map onto the base activity's progress dialog.
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Error text from the presenter is shown as a short toast.
        showShortToast(msg);
    }
}
