/*
 * Shows one tab of a work-record list. It merges rows from local database queries with paged rows
 * from the server into a single RecyclerView. requestData starts three local queries (plain local
 * records, records flagged as over the concurrent-work limit, and records waiting for delayed area
 * calculation) plus one online query. Each result callback refills its own bucket and calls
 * submitData, which rebuilds the adapter list in a fixed bucket order. The tab tag picks the
 * server workStatus and the column label. Row buttons start reupload services, delayed area
 * calculation, a traffic-fee payment, or 4G info completion, and broadcasts and EventBus events
 * trigger reloads.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.network.CommonObserver;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.LoadingDialog;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;
import com.luck.picture.lib.permissions.RxPermissions;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainWeighResultActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.SelectWorkTypesFor4GActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.ActualBlockDiagramAutoActivity2;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressModel;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoShowPartTrackActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.SceneForensicsMessageActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotResultBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.bean.DeviceTerminalYearFeeBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.WorkHistoryModel;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.db.observer.DbSingleObserver;
import com.norvovel.android.tuba40.dialog.WriteEviDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.eventbean.PayByAreaSucEvent;
import com.norvovel.android.tuba40.service.WorkMonitorDelayedCalculationUploadService;
import com.norvovel.android.tuba40.service.WorkMonitorForegroundService;
import com.norvovel.android.tuba40.service.WorkMonitorReUploadExceedMaxValueService;
import com.norvovel.android.tuba40.utils.ToastHelper;
import com.norvovel.android.tuba40.utils.WorkTypeUtil;
import com.norvovel.android.tuba40.work.CircleWorkAreaDelayCalculator;
import com.norvovel.android.tuba40.work.WorkAreaDelayCalculator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 取证列表子tab 框架
 */
public class EvidenceChildFragment extends BaseFragment<EvidencePresenter> implements EvidenceView, OnRequestDataListener {
    /**
     * Created anew in every onResume for the reupload success and fail actions, and unregistered
     * in onPause, so it only reacts while the fragment is resumed.
     */
    BroadcastReceiver broadcastReceiver;
    /**
     * Bundle key under which newInstance stores the tab tag and onCreate reads it back.
     */
    private static final String EXTRA_TYPE = "tag";
    /**
     * Request code for OrderPayActivity; onActivityResult matches it to clear every bucket and
     * reload after a successful payment.
     */
    private static final int REQUEST_CODE_TO_ORDER_PAY = 0x1234;
    private RecyclerViewHolder holder;
    /**
     * Receives the online total from listMeasureLand; it is null-checked before each call, so
     * leaving it unset is allowed.
     */
    private OnEvidenceTotalListener onEvidenceTotalListener;

    private BaseRecyclerAdapter<PlotsBean.RowsBean> mAdapter;
    /**
     * Backing list shared with mAdapter; submitData and the other fill methods clear and refill it
     * in place, then notify the adapter.
     */
    private List<PlotsBean.RowsBean> mList;
    /**
     * Tab tag from the arguments; "未完成" selects unfinished mode (workStatus "2", "是否\n继续" label),
     * and any other value, including null, selects finished mode.
     */
    private String mTag;
    @BindView(R.id.tv_look)
    TextView    tv_look;
    private LoginBean mLoginBean;
    /**
     * Local-record bucket built by onQueryLocalWorkHistorySuccess; it is cleared before each
     * refill, so repeated queries do not duplicate rows.
     */
    private final List<PlotsBean.RowsBean> localWorkHistory = new ArrayList<>();
    /**
     * Bucket for local records flagged as over the concurrent-work limit; it is refilled by
     * queryLocalWorkHistoryExceedMaxValue.
     */
    private final List<PlotsBean.RowsBean> localExceedMaxValueWorkHistory = new ArrayList<>();
    /**
     * Bucket for local records awaiting delayed area calculation; it is refilled by
     * queryDelayedCalculationUploadWorkHistorySuc.
     */
    private final List<PlotsBean.RowsBean> delayedCalculationUploadWorkHistory = new ArrayList<>();
    /**
     * Server rows across loaded pages. As a TreeSet, it orders rows and removes duplicates using
     * the element type's natural ordering, so rows that compare as equal keep only one entry.
     */
    private final TreeSet<PlotsBean.RowsBean> onlineWorkHistory = new TreeSet<>();
    /**
     * Rounds to two decimals with a '.' separator under Locale.ROOT, so Double.parseDouble can
     * read the text back on any device locale. For example, 3.14159 formats to "3.14" and parses
     * to 3.14, and 0.5 formats to ".50" and parses to 0.5.
     */
    private final DecimalFormat     normalDf = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * True only when onCreate finds the unfinished tag in the arguments.
     */
    private boolean isLocalWorkHistory = false;

    /**
     * Saved track data for delayed-calculation records, with entries added on every query result.
     * reCalculation takes the first entry whose id equals a row's id.
     */
    private ArrayList<ActualBlockDiagramAutoBean> actualBlockDiagramAutoBeans = new ArrayList<>();

    /**
     * Registered in onCreate for the work-info update action and unregistered in onDestroy. It
     * reloads only the online page; listMeasureLand then merges that page with the local buckets
     * that are already held.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("MYTAG", "onReceive: 收到广播，更新在线作业");
            showLoading("正在...");
            queryOnLineWorkHistory();
        }
    };

    private Disposable disposable;

    /**
     * The tag goes into the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment; onCreate reads it back.
     */
    public static EvidenceChildFragment newInstance(String tag) {
        EvidenceChildFragment fragment = new EvidenceChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TYPE, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 用于创建Presenter
     */
    @Override
    public void initPresenter() {
        mPresenter = new EvidencePresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_evi_child;
    }

    /**
     * onResume calls this on every resume, so it must tolerate re-running. The isRegistered guard
     * matters because onCreate has already registered this object with EventBus. initRv builds a
     * fresh list and adapter each time.
     */
    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Logged-out users get no login bean here; requestData loads it later if a login happens
        // in between.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        }
        // Registers this fragment as the refresh and load-more listener. The page size of 20 is
        // read back by getPagesize in queryOnLineWorkHistory.
        initRefresh(this);
        setPageSize(20);

        if ("未完成".equals(mTag)) {
            tv_look.setText("是否\n继续");
        }else{
            tv_look.setText("详情");
        }
        initRv();
        requestData();
    }

    /**
     * Returns silently while logged out. Otherwise it fires the local queries and the server
     * query; results arrive asynchronously through the view callbacks in no fixed order. Each
     * callback calls submitData, so the list is rebuilt several times per request.
     */
    @Override
    public void requestData() {
        if(!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()){
            return;
        }
        // Covers the case where initView ran while logged out, and the login happened before this
        // refresh.
        if (mLoginBean == null) {
            if(!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()){
                return;
            }
            mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        }
        // 请求本地作业
        queryLocalWorkHistory();
        queryLocalWorkHistoryExceedMaxValue();
        queryDelayedCalculationUploadWorkHistory();
        // 请求线上作业
        queryOnLineWorkHistory();
    }

    private void queryLocalWorkHistory() {
        mPresenter.queryLocalWorkHistory(mLoginBean.getId());
    }

    private void queryLocalWorkHistoryExceedMaxValue() {
        mPresenter.queryLocalWorkHistoryExceedMaxValue(mLoginBean.getId());
    }

    /**
     * Two queries are needed here. The track beans give reCalculation its GPS data and calcType,
     * and the WorkHistory query fills the visible bucket and the raw entities that reCalculation
     * updates.
     */
    private void queryDelayedCalculationUploadWorkHistory() {
        mPresenter.queryDelayedCalculationUploadActualBlockDiagramAutoBean(mLoginBean.getId());
        mPresenter.queryDelayedCalculationUploadWorkHistory(mLoginBean.getId());
    }

    /**
     * Builds a JSON body shaped like {"params":{"mid":"<user
     * id>","workStatus":"2"},"page":1,"rows":20} for the unfinished tab on its first page. Page
     * and size come from the base class as strings, and Integer.parseInt throws if either is not
     * numeric. The reply arrives in listMeasureLand.
     */
    private void queryOnLineWorkHistory() {
        RequestBean mQueryBean = new RequestBean();
        RequestBean.RequestBeanData mQueryBeanData = new RequestBean.RequestBeanData();
        mQueryBean.params = mQueryBeanData;
        mQueryBean.page = Integer.parseInt(getPage());
        mQueryBean.rows = Integer.parseInt(getPagesize());
        mQueryBeanData.mid = mLoginBean.getId();

        // 2未完成 1已完成
        if ("未完成".equals(mTag)) {
            mQueryBeanData.workStatus = "2";
        }
        else {
            mQueryBeanData.workStatus = "1";
        }

        Gson gson = new Gson();
        String json = gson.toJson(mQueryBean);
        Log.d("MYTAG", "查询json" + json);

        mPresenter.listMeasureLand(RequestBody.create(MediaType.parse("application/json"), json));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRv() {
        // A new list and adapter are created on every call, replacing the previous ones attached
        // to mRecyclerView.
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<PlotsBean.RowsBean>(getActivity(), mList, R.layout.frg_get_evidence_record_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final PlotsBean.RowsBean item) {
                TextView evidenceRecordItemName1 = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_name1);
                TextView evidenceRecordItemName2 = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_name2);
                Button reSend = (Button) holder.itemView.findViewById(R.id.re_send);
                Button btComplete4G = (Button) holder.itemView.findViewById(R.id.bt_complete_for_4g);
                reSend.setVisibility(View.GONE);
                evidenceRecordItemName2.setVisibility(View.VISIBLE);
                btComplete4G.setVisibility(View.GONE);

                // The listener reads the button label at click time, which is the label set
                // further down in this bind. "完善信息" opens 4G work-type selection and drops the row
                // from onlineWorkHistory so the next merge leaves it out. "交流量费" saves the camera
                // number and requests the yearly fee; getDeviceTerminalYearFeeBean continues that
                // flow.
                btComplete4G.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(btComplete4G.getText().equals("完善信息")){
                            Intent intent = new Intent(getActivity(), SelectWorkTypesFor4GActivity.class);
                            intent.putExtra("work_id", item.getWorkId());
                            onlineWorkHistory.remove(item);
                            startActivity(intent);
                        }else if(btComplete4G.getText().equals("交流量费")){
                            rechargeDeviceNumber = item.getCameraNo();
                            String userId = UserLoginBiz.getInstance(getActivity()).readUserInfo().getId();
                            mPresenter.getDeviceTerminalYearFeeBean(""+item.getMachId(), userId);
                        }
                    }
                });

                TextView evidenceRecordStartData = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_startdata);
                TextView evidenceRecordEndData = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_enddata);
                TextView evidenceRecordAcreData = (TextView) holder.itemView.findViewById(R.id.evidence_record_item_acredata);
                TextView waitUpload = (TextView) holder.itemView.findViewById(R.id.tv_wait_upload);
                String unit;
                // "盘" is used only when the plant is 0 and the work type is YUYANG; every other
                // row uses "亩".
                if(item.getPlotPlants() == 0 && item.getWorkType() == WorkTypeEnum.YUYANG.getValue()){
                    unit = "盘";
                }else{
                    unit = "亩";
                }
                // A positive local id marks a record from the device database rather than from the
                // server. The limit flag switches the label to "作业数超限", hides the area name and
                // shows reSend.
                if(item.getLocalWorkHistoryId()>0){
                    waitUpload.setText("待完善");
                    if(item.getExceedMaxValue()==1){
                        waitUpload.setText("作业数超限");
                        evidenceRecordItemName2.setVisibility(View.GONE);
                        reSend.setVisibility(View.VISIBLE);
                        waitUpload.setVisibility(View.VISIBLE);
                        btComplete4G.setVisibility(View.GONE);
                    }
                    holder.setVisible(R.id.tv_wait_upload, true);
                }else{
                    // For server rows, the status text depends only on the service-team flag being
                    // "Y". It is shown only when the row reports isWaitUpload.
                    String orderStatus = "";
                    if ("Y".equals(item.getServiceTeamFlag())){
                        orderStatus = "授信待结";
                    } else {
                        orderStatus = "待交费";
                    }
                    waitUpload.setText(orderStatus);
                    if(!item.isWaitUpload()){
                        waitUpload.setVisibility(View.GONE);
                    }else{
                        waitUpload.setVisibility(View.VISIBLE);
                    }
                }
                evidenceRecordAcreData.setVisibility(View.VISIBLE);
                // Delayed-calculation rows show reSend as "计算上传" and keep the area hidden while
                // acre equals -100. After reCalculation sets a computed acre, the next bind shows
                // it.
                if(item.is_delayed_calculation_upload==1){
                    evidenceRecordAcreData.setVisibility(View.GONE);
                    waitUpload.setVisibility(View.GONE);
                    reSend.setVisibility(View.VISIBLE);
                    btComplete4G.setVisibility(View.GONE);
                    reSend.setText("计算上传");
                    if(item.getAcre() != -100){
                        evidenceRecordAcreData.setVisibility(View.VISIBLE);
                    }
                }else if((item.getPlotPlants() == 0 && item.getWorkType() == 0) || (item.getPlotPlants() == -1 && item.getWorkType() == -1)){
                    waitUpload.setVisibility(View.GONE);
                    reSend.setVisibility(View.GONE);
                    btComplete4G.setVisibility(View.VISIBLE);
                }
                // Only a camera number whose expireTime is before now turns the button into the
                // fee prompt and forces it visible; all other rows get the "完善信息" label even when
                // the button stays hidden.
                if(!TextUtils.isEmpty(item.getCameraNo())){
                    if(item.getExpireTime() < System.currentTimeMillis()){
                        btComplete4G.setVisibility(View.VISIBLE);
                        btComplete4G.setText("交流量费");
                        Log.d("交流量费", item.getCameraNo() + " "+item.getExpireTime());
                    }else{
                        btComplete4G.setText("完善信息");
                    }
                }else{
                    btComplete4G.setText("完善信息");
                }

                // While the fee is due, the area is masked as "***". The next check restores the
                // real area whenever the button is hidden, so masking only shows when the fee
                // button is visible.
                if(btComplete4G.getText().equals("完善信息")){
                    evidenceRecordAcreData.setText(String.format("%s%s", item.getAcre(), unit));
                }else if(btComplete4G.getText().equals("交流量费")){
                    evidenceRecordAcreData.setText("***");
                }

                if(btComplete4G.getVisibility() == View.GONE){
                    evidenceRecordAcreData.setText(String.format("%s%s", item.getAcre(), unit));
                }

                //作业开始时间
                String workstart;
                if (item.getWorkStart() != null) {
                    workstart = StringUtils.stampToDateM(item.getWorkStart() + "");
                } else {
                    workstart = "暂无";
                }

                //作业结束时间
                String workEnd;
                if (item.getWorkEnd() != null) {
                    workEnd = StringUtils.stampToDateM(item.getWorkEnd() + "");
                } else {
                    workEnd = "暂无";
                }
                evidenceRecordStartData.setText(workstart);
                evidenceRecordEndData.setText(workEnd);
                if ("未完成".equals(mTag)) {
                    holder.getView(R.id.evidence_record_item_name3).setVisibility(View.VISIBLE);
                    holder.getView(R.id.evidence_record_item_4).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.evidence_record_item_4).setVisibility(View.VISIBLE);
                    holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);
                }
                holder.getView(R.id.evidence_record_item_4).setVisibility(View.GONE);
                holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);
                String id = item.getId();
                // The name is the plant name plus the work-type name in brackets, with two program
                // phrases removed. For example, "X全程机械化(Y)" becomes "X(Y)".
                String workName = Plant.getName(item.getPlotPlants()) + "(" + WorkTypeUtil.getWorkNameByPlantAndWorkType(item.getPlotPlants(),item.getWorkType())  + ")";
                if (!StringUtils.isEmpty(workName)) {
                    workName = workName.replace("全程机械化", "");
                    workName = workName.replace("高效机收基地建设", "");
                    // Rows without an id show the composed name. Rows with an id that match the 4G
                    // placeholder types show the camera number, or "4G作业待完善" when there is none.
                    if (StringUtils.isEmpty(id)) {
                        evidenceRecordItemName1.setText(workName);
                    } else {
                        if((item.getPlotPlants() == 0 && item.getWorkType() == 0) || (item.getPlotPlants() == -1 && item.getWorkType() == -1)){
                            if(!TextUtils.isEmpty(item.getCameraNo())){
                                evidenceRecordItemName1.setText(item.getCameraNo());
                            }else{
                                evidenceRecordItemName1.setText("4G作业待完善");
                            }
                        }else{
                            evidenceRecordItemName1.setText(workName);
                        }
                    }
                }

                // Plant 0 with drying or YUYANG work shows no location. Other rows show the town,
                // or the village when the town is empty.
                if (item.getPlotPlants() == 0 && (item.getWorkType() == WorkTypeEnum.DRYING.getValue() || item.getWorkType() == WorkTypeEnum.YUYANG.getValue())) {
                    evidenceRecordItemName2.setText("");
                } else {
                    String areaName = "";
                    String town = item.getTown();
                    if (StringUtils.isEmpty(town)) {
                        areaName = item.getVillage();
                    } else {
                        if (StringUtils.isEmpty(town)) {
                            areaName = item.getAddr();
                        } else {
                            if (!StringUtils.isEmpty(town))
                                areaName = town;
                        }
                    }
                    evidenceRecordItemName2.setText(areaName);
                }

                // Leads to createDialog, then requirePermission, then the track activity for this
                // row.
                holder.getView(R.id.evidence_record_item_name3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createDialog(item);
                    }
                });

                holder.getView(R.id.evidence_record_item_4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getPlotPlants() == 0 && item.getWorkType() == WorkTypeEnum.DRYING.getValue()) {
                            GrainWeighResultActivity.start(getContext(), item.getWorkId());
                        } else {
                            SceneForensicsMessageActivity.start(getContext(), item.getWorkId());
                        }
                    }
                });
                // The label decides the action. "重新上传" starts the over-limit reupload service, but
                // only when WorkMonitorForegroundService is idle and the user is logged in. It
                // sets resendClick so the resume-time receiver shows the result dialog. "计算上传"
                // runs reCalculation.
                holder.getView(R.id.re_send).setOnClickListener(new View.OnClickListener() {
                     @Override
                    public void onClick(View v) {
                         TextView view = (TextView) v;
                         if("重新上传".equals(view.getText().toString())){
                             // 仅当本地作业记录没有正在上传测绘文件时，可继续上传
                             if (!WorkMonitorForegroundService.isWorking() && UserLoginBiz.getInstance(v.getContext()).detectUserLoginStatus()) {
                                 LoadingDialog.showDialogForLoading(getActivity());
                                 resendClick = true;
                                 Intent morniterIntent = new Intent(v.getContext(), WorkMonitorReUploadExceedMaxValueService.class);
                                 morniterIntent.putExtra("id", item.getId());
                                 v.getContext().startService(morniterIntent);
                             }
                         }else if("计算上传".equals(view.getText().toString())) {
                             reCalculation(item);
                         }
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // Drying rows open the weighing result. Local rows open the detail by local database id
        // with a null extra, and server rows open it by workId.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mList.get(position).getPlotPlants() == 0 && mList.get(position).getWorkType() == WorkTypeEnum.DRYING.getValue()) {
                    GrainWeighResultActivity.start(getContext(), mList.get(position).getWorkId());
                } else {
                    PlotsBean.RowsBean item = mList.get(position);
                    if (item.getLocalWorkHistoryId() > 0) {
                        SceneForensicsMessageActivity.startFromWorkHistoryList(getContext(), item.getLocalWorkHistoryId(), null);
                    } else {
                        SceneForensicsMessageActivity.start(getContext(), item.getWorkId());
                    }

                }
            }
        });

    }

    private final WorkHistoryModel          mWorkHistoryModel = new WorkHistoryModel();
    private final AutoForensicsAddressModel mForensicsAddressModel = new AutoForensicsAddressModel();
    /**
     * Reset in onResume and set only when this fragment itself starts an upload service. The
     * reupload receiver shows dialogs only while it is true, so results of uploads started
     * elsewhere are ignored.
     */
    boolean resendClick = false;

    /**
     * Finds the saved track whose id equals the row id and returns silently if there is none.
     * calcType "1" computes the area with the machine width, "0" uses the circle calculator, and
     * any other value does nothing. The area is stored in the bean, the row and the matching
     * WorkHistory. After the database update succeeds, the delayed-upload service starts under the
     * same idle and logged-in check used for reupload.
     */
    private void reCalculation(PlotsBean.RowsBean item) {
        String id = item.getId();
        ActualBlockDiagramAutoBean finalResult = null;
        for (ActualBlockDiagramAutoBean actualBlockDiagramAutoBean : actualBlockDiagramAutoBeans) {
            if(actualBlockDiagramAutoBean.id.equals(id)){
                finalResult = actualBlockDiagramAutoBean;
                break;
            }
        }
        if(finalResult == null){
            return;
        }
        if("1".equals(finalResult.calcType)){
            WorkAreaDelayCalculator workAreaDelayCalculator = new WorkAreaDelayCalculator(item.getMachineWidth());
            showLoading("正在计算");
            ActualBlockDiagramAutoBean finalResult1 = finalResult;
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    // GPS area calculation runs on this worker thread, off the main thread.
                    workAreaDelayCalculator.delayCalculator(finalResult1.gps);
                    stopLoading();
                    finalResult1.workArea = workAreaDelayCalculator.getFinalArea();
                    item.setAcre(workAreaDelayCalculator.getFinalArea());
                    // Matches by string, because row ids were built as workHistory.getId() + "",
                    // so id 42 compares as "42".
                    for (WorkHistory workHistory : mDelayedCalculationUploadWorkHistory) {
                        if(item.getId().equals(""+workHistory.getId())){
                            Log.d("MYTAG", "更新前" + workHistory.area);
                            workHistory.area = finalResult1.workArea;
                            Log.d("MYTAG", "更新后" + workHistory.area);
                            FragmentActivity activity = getActivity();
                            if(activity != null){
                                // Moves back to the main thread before saving, because the success
                                // callback refreshes mAdapter and starts the service.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWorkHistoryModel.updateWorkHistory(workHistory)
                                                .subscribe(new DbSingleObserver<Integer>() {
                                                    @Override
                                                    protected void _onSuccess(Integer integer) {
                                                        Log.d("MYTAG", "更新数据库成功");
                                                        mAdapter.notifyDataSetChanged();
                                                        // 仅当本地作业记录没有正在上传测绘文件时，可继续上传
                                                        if (!WorkMonitorForegroundService.isWorking() && UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                                                            showLoading("正在上传");
                                                            LoadingDialog.showDialogForLoading(getActivity());
                                                            resendClick = true;
                                                            Intent morniterIntent = new Intent(getContext(), WorkMonitorDelayedCalculationUploadService.class);
                                                            morniterIntent.putExtra("id", item.getId());
                                                            Context context = getContext();
                                                            if(context != null){
                                                                context.startService(morniterIntent);
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                            // Only the first WorkHistory with a matching id is updated and
                            // uploaded.
                            break;
                        }
                    }
                }
            }.start();
        }else if("0".equals(finalResult.calcType)){
            // Same flow as the "1" branch, except this calculator takes no machine width.
            CircleWorkAreaDelayCalculator workAreaDelayCalculator = new CircleWorkAreaDelayCalculator();
            showLoading("正在计算");
            ActualBlockDiagramAutoBean finalResult1 = finalResult;
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    workAreaDelayCalculator.delayCalculator(finalResult1.gps);
                    stopLoading();
                    finalResult1.workArea = workAreaDelayCalculator.getFinalArea();
                    item.setAcre(workAreaDelayCalculator.getFinalArea());
                    for (WorkHistory workHistory : mDelayedCalculationUploadWorkHistory) {
                        if(item.getId().equals(""+workHistory.getId())){
                            Log.d("MYTAG", "更新前" + workHistory.area);
                            workHistory.area = finalResult1.workArea;
                            Log.d("MYTAG", "更新后" + workHistory.area);
                            FragmentActivity activity = getActivity();
                            if(activity != null){
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mWorkHistoryModel.updateWorkHistory(workHistory)
                                                .subscribe(new DbSingleObserver<Integer>() {
                                                    @Override
                                                    protected void _onSuccess(Integer integer) {
                                                        Log.d("MYTAG", "更新数据库成功");
                                                        mAdapter.notifyDataSetChanged();
                                                        // 仅当本地作业记录没有正在上传测绘文件时，可继续上传
                                                        if (!WorkMonitorForegroundService.isWorking() && UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                                                            showLoading("正在上传");
                                                            LoadingDialog.showDialogForLoading(getActivity());
                                                            resendClick = true;
                                                            Intent morniterIntent = new Intent(getContext(), WorkMonitorDelayedCalculationUploadService.class);
                                                            morniterIntent.putExtra("id", item.getId());
                                                            Context context = getContext();
                                                            if(context != null){
                                                                context.startService(morniterIntent);
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                });
                            }
                            break;
                        }
                    }
                }
            }.start();
        }

    }

    /**
     * Posts the track bean as JSON. If the server reports the concurrent-work limit message, it
     * closes the loading dialog and saves exceedMaxValue = 1 so the row moves to the over-limit
     * bucket on the next query. On success, it deletes the local record.
     */
    private void uploadWorkHistoryToServer(ActualBlockDiagramAutoBean actualBlockDiagramAutoBean, WorkHistory workHistory) {
        Gson gson = new Gson();
        String json = gson.toJson(actualBlockDiagramAutoBean);
        Log.d("MYTAG", "作业记录上传作业记录到服务器" + actualBlockDiagramAutoBean.toString());
        mForensicsAddressModel.uploadAutoForensics(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void _onError(String message) {
                        Log.e("MYTAG", "_onError: "+message);
                        if("同时作业数超出最大限制，请增加开通同时作业取证数".equals(message)){
                            LoadingDialog.cancelDialogForLoading();
                            workHistory.exceedMaxValue = 1;
                            mWorkHistoryModel.updateWorkHistory(workHistory)
                                    .subscribe(new DbSingleObserver<Integer>() {
                                        @Override
                                        protected void _onSuccess(Integer integer) {
                                        }

                                        @Override
                                        protected void onFail() {
                                            super.onFail();
                                        }

                                        @Override
                                        protected void _onError(Throwable e) {
                                            super._onError(e);
                                        }
                                    });

                        }
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void _onNext(String response) {
                        // The bean id must be numeric, or Long.parseLong throws before any
                        // deletion.
                        mWorkHistoryModel.clearWorkHistoryRecord(Long.parseLong(actualBlockDiagramAutoBean.id)).subscribe(new DbSingleObserver<Boolean >() {
                            @Override
                            protected void _onSuccess(Boolean aBoolean) {
                                Log.d("MYTAG","清除本地记录成功");
                            }
                        });
                    }
                });
    }

    /*
     * 显示加载对话框
     */
    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    /*
     * 关闭加载对话框
     */
    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Hands the current item count to the base class's failure handling before showing the
        // message.
        failureAfter(mAdapter.getItemCount());
        showShortToast(msg);
    }


    /**
     * Replaces the list with the local bucket only, and reports the local count as both the loaded
     * count and the total.
     */
    private void setLocalData() {
        // 清空列表， 防止多次更新本地作业历史列表
        mList.clear();
        if (!localWorkHistory.isEmpty()) {
            mList.addAll(localWorkHistory);
        }
        mAdapter.notifyDataSetChanged();
        successAfterNew(mAdapter.getItemCount(), localWorkHistory.size());
    }

    /**
     * Order is over-limit, then delayed calculation, then plain local, then online. There is no
     * de-duplication across buckets, so a record returned by two local queries appears twice.
     */
    private void submitData() {
        mList.clear();
        mList.addAll(localExceedMaxValueWorkHistory);
        mList.addAll(delayedCalculationUploadWorkHistory);
        mList.addAll(localWorkHistory);
        // 设置在线作业记录
        mList.addAll(onlineWorkHistory);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Clears on refresh and appends on load-more; a page with no rows still notifies and reports
     * the server total.
     */
    private void setData(PlotsBean bean) {
        if (isRefresh()) {
            mList.clear();
        }
        if (StringUtils.isListNotEmpty(bean.getRows())) {
            mList.addAll(bean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        successAfterNew(mAdapter.getItemCount(), bean.getTotal());
    }

    /**
     * Reads the tag before initView uses it. Registers EventBus and the work-info receiver once
     * per fragment instance; onDestroy unregisters the receiver, and onDestroyView unregisters
     * EventBus.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTag = getArguments().getString(EXTRA_TYPE);
            isLocalWorkHistory = "未完成".equals(mTag);
        }
        EventBus.getDefault().register(this);

        /* 注册广播 */
        IntentFilter filter = new IntentFilter("com.norvovel.android.tuba40.allActivity.update_work_inof_succ");
        if (getContext() != null) {

            getContext().registerReceiver(myReceiver, filter);
        }
    }

    /**
     * Runs on every resume: it clears resendClick, registers a fresh reupload receiver with
     * getContext() (which assumes the fragment is attached), and calls initView, which rebuilds
     * the adapter and reloads all data.
     */
    @Override
    public void onResume() {
        super.onResume();
        resendClick = false;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norvovel.android.tuba40.exceed_max_value_reupload_success");
        filter.addAction("com.norvovel.android.tuba40.exceed_max_value_reupload_fail");

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("com.norvovel.android.tuba40.exceed_max_value_reupload_success".equals(intent.getAction())){
                    // 弹出上传成功的dialog
                    Log.d("TAG", "上传成功弹窗");
                    if(resendClick){
                        LoadingDialog.cancelDialogForLoading();
                        MessageDialog.show("温馨提示", "上传成功", "确认")
                                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        requestData();
                                        return false;
                                    }
                                });
                    }
                }else if("com.norvovel.android.tuba40.exceed_max_value_reupload_fail".equals(intent.getAction())){
                    // 弹出去开通的dialog
                    Log.d("TAG", "上传失败弹窗");
                    if(resendClick) {
                        stopLoading();
                        LoadingDialog.cancelDialogForLoading();
                        MessageDialog.show("温馨提示", "同时作业数超出最大限制，请增加开通同时作业取证数", "去开通", "取消")
                                .setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        startActivity(MachineDetailsUpdateActivity.class);
                                        return false;
                                    }
                                });
                    }
                }
            }
        };
        getContext().registerReceiver(broadcastReceiver,filter);
        initView();
        Log.d("MYTAG","刷新数据");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the receiver that the last onResume registered, keeping each registration
        // paired with one removal.
        getContext().unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the isRegistered check in initView lets a later resume register again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理登录之后的情况
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean bean) {

        // Login statuses 1 and 2 reload the user info and refresh; other statuses are ignored.
        switch (bean.getLoginStatus()) {
            case 1:
            case 2:
                // 登录后更新用户信息
                mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
                startRefresh();
                break;
        }
    }

    /**
     * 处理提交取证订单之后的情况
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlotResultBean bean) {
        startRefresh();
    }

    /**
     * 处理定亩支付的事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayByAreaSucEvent(PayByAreaSucEvent event) {
        startRefresh();
    }

    /**
     * 根据条件分页查询在线测绘数据
     * @param data
     */
    @Override
    public void listMeasureLand(PlotsBean data) {
        // Reports the server total to the listener, flagged as online for the finished tab. The
        // count passed to successAfterNew is the set size plus the incoming row count, measured
        // before the TreeSet drops duplicates; for example, 20 held plus 20 arriving gives 40. An
        // empty page passes the total from the last non-empty page.
        if("未完成".equals(mTag)){
            if (onEvidenceTotalListener != null) {
                onEvidenceTotalListener.onOnEvidenceTotal(false, data.getTotal(),false);
            }
        }else{
            if (onEvidenceTotalListener != null) {
                onEvidenceTotalListener.onOnEvidenceTotal(true, data.getTotal(),false);
            }
        }
        if (isRefresh()) {
            onlineWorkHistory.clear();
        }
        // 线上作业
        if (StringUtils.isListNotEmpty(data.getRows())) {
            int size1 = onlineWorkHistory.size();
            int toAddSize = data.getRows().size();
            int beforeSize = size1 + toAddSize;
            int size2 = onlineWorkHistory.size();
            onlineWorkHistory.addAll(data.getRows());
            size2 = onlineWorkHistory.size();
            onlineTotal = data.getTotal();
            successAfterNew(beforeSize, onlineTotal, false);
        } else {
            successAfterNew(onlineWorkHistory.size(), onlineTotal, true);
        }
        submitData();
    }

    /**
     * 列表-取证信息
     *
     * @param evidenceBeans
     */
    @Override
    public void queryOrderEvidencesSuc(SceneForensicsNewBean evidenceBeans) {
        // Expects at least one row; the first row's eviId is sent as "id" to the detail request.
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(evidenceBeans.getRows().get(0).getEviId()));
        mPresenter.eviDetail(params);
    }

    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> results) {

    }


    @Override
    public void onQueryLocalWorkHistorySuccess(List<WorkHistory> workHistoryList) {
        // The raw entities are kept alongside the mapped rows.
        this.mLocalWorkHistory = workHistoryList;
        localWorkHistory.clear();
        if (workHistoryList != null) {
            for (WorkHistory workHistory : workHistoryList) {
                PlotsBean.RowsBean rowsBean = new PlotsBean.RowsBean();
                rowsBean.setMid(workHistory.userId);
                rowsBean.setId(workHistory.getId() + "");
                rowsBean.setWorkType(workHistory.workType);
                rowsBean.setPlotPlants(workHistory.plantType);
                rowsBean.setWorkStart(workHistory.workStartTime);
                rowsBean.setWorkEnd(workHistory.workEndTime);
                rowsBean.setAcre(workHistory.area);
                // The second setAcre overrides the first with the two-decimal value; for example,
                // 7.126 becomes "7.13" and then 7.13.
                rowsBean.setAcre(Double.parseDouble(normalDf.format(workHistory.area)));
                rowsBean.setLocalWorkHistoryId(workHistory.getId());
                rowsBean.setWorkStatus(workHistory.status);
                rowsBean.setExceedMaxValue(workHistory.exceedMaxValue);
                rowsBean.setMachineWidth(workHistory.machineWidth);
                rowsBean .setIs_delayed_calculation_upload(workHistory.is_delayed_calculation_upload);
                localWorkHistory.add(rowsBean);
            }
        }
        submitData();
    }

    @Override
    public void queryLocalWorkHistoryExceedMaxValue(List<WorkHistory> workHistoryList) {
        // This mapping sets neither the delayed-calculation flag nor the machine width, so those
        // row fields keep their RowsBean defaults.
        this.localExceedMaxValueWorkHistory.clear();
        if (workHistoryList != null) {
            for (WorkHistory workHistory : workHistoryList) {
                PlotsBean.RowsBean rowsBean = new PlotsBean.RowsBean();
                rowsBean.setMid(workHistory.userId);
                rowsBean.setId(workHistory.getId() + "");
                rowsBean.setWorkType(workHistory.workType);
                rowsBean.setPlotPlants(workHistory.plantType);
                rowsBean.setWorkStart(workHistory.workStartTime);
                rowsBean.setWorkEnd(workHistory.workEndTime);
                rowsBean.setAcre(workHistory.area);
                rowsBean.setAcre(Double.parseDouble(normalDf.format(workHistory.area)));
                rowsBean.setLocalWorkHistoryId(workHistory.getId());
                rowsBean.setWorkStatus(workHistory.status);
                rowsBean.setExceedMaxValue(workHistory.exceedMaxValue);
                localExceedMaxValueWorkHistory.add(rowsBean);
            }
        }
        submitData();
    }

    @Override
    public void queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(List<ActualBlockDiagramAutoBean> actualBlockDiagramAutoBeans) {
        Log.d("MYTAG", "查询延迟计算和上传记录成功" + actualBlockDiagramAutoBeans.size());
        // Adds to the existing entries instead of replacing them.
        this.actualBlockDiagramAutoBeans.addAll(actualBlockDiagramAutoBeans);

    }

    @Override
    public void queryDelayedCalculationUploadWorkHistorySuc(List<WorkHistory> workHistoryList) {
        // Raw entities are kept so that reCalculation can change a record's area and save the same
        // entity back to the database.
        this.mDelayedCalculationUploadWorkHistory = workHistoryList;
        delayedCalculationUploadWorkHistory.clear();
        if (workHistoryList != null) {
            for (WorkHistory workHistory : workHistoryList) {
                PlotsBean.RowsBean rowsBean = new PlotsBean.RowsBean();
                rowsBean.setMid(workHistory.userId);
                rowsBean.setId(workHistory.getId() + "");
                rowsBean.setWorkType(workHistory.workType);
                rowsBean.setPlotPlants(workHistory.plantType);
                rowsBean.setWorkStart(workHistory.workStartTime);
                rowsBean.setWorkEnd(workHistory.workEndTime);
                rowsBean.setAcre(workHistory.area);
                rowsBean.setAcre(Double.parseDouble(normalDf.format(workHistory.area)));
                rowsBean.setLocalWorkHistoryId(workHistory.getId());
                rowsBean.setWorkStatus(workHistory.status);
                rowsBean.setExceedMaxValue(workHistory.exceedMaxValue);
                rowsBean.setIs_delayed_calculation_upload(workHistory.is_delayed_calculation_upload);
                rowsBean.setMachineWidth(workHistory.machineWidth);
                delayedCalculationUploadWorkHistory.add(rowsBean);
            }
        }
        submitData();
    }

    @Override
    public void eviDetailSuc(SceneForensicsNewBean.RowsBean eviData) {

    }

    @Override
    public void printFileSuc(PrintFileBean data) {

    }


    /**
     * Gson body for listMeasureLand: the params object plus 1-based paging fields, serialized as
     * shown in queryOnLineWorkHistory.
     */
    public static class RequestBean {

        public RequestBeanData params;
        public int page;
        public int rows;

        public static class RequestBeanData {

            public String mid;
            public String workStatus;
        }
    }

    private void createDialog(PlotsBean.RowsBean rowsBean) {
        // Cancel does nothing; confirm goes on to the permission request for the same row.
        WriteEviDialog dialog = new WriteEviDialog(mContext, "请确认是否继续该地块的取证，因一旦点错了列表，开始走的轨迹和后面的轨迹不在一起，就无法合并成图形，补贴审核也将通不过");
        dialog.setTitle("温馨提示");
        dialog.setEviInfo(rowsBean);
        dialog.setBtnText("返回", "确定");
        dialog.setOnClickCancelListener(new WriteEviDialog.OnClickCancelListener() {
            @Override
            public void onClick() {
            }
        });
        dialog.setOnClickConfirmListener(new WriteEviDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                requirePermission(rowsBean);

            }
        });
        dialog.show();
    }

    /**
     * RxPermissions emits true only when all five permissions are granted. A row without a workId
     * opens ActualBlockDiagramAutoActivity2, and one with a workId opens
     * AutoShowPartTrackActivity, both given the row's ids, types and status. Each call replaces
     * the saved disposable, which onDestroy disposes.
     */
    private void requirePermission(PlotsBean.RowsBean rowsBean) {
        // 录音.拍照.读写存储卡.定位权限
        disposable = new RxPermissions(getActivity())
                .request("android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            if (StringUtils.isEmpty(rowsBean.getWorkId())) {
                                Bundle bundle = ActualBlockDiagramAutoActivity2.getBundle(rowsBean.getId(), rowsBean.getOid(), rowsBean.getWorkId(),
                                        rowsBean.getPlotPlants(), rowsBean.getWorkType(), rowsBean.getWorkStatus());
                                startActivity(ActualBlockDiagramAutoActivity2.class, bundle);
                            } else {
                                Bundle bundle = AutoShowPartTrackActivity.getBundle(rowsBean.getId(), rowsBean.getOid(), rowsBean.getWorkId(),
                                        rowsBean.getPlotPlants(), rowsBean.getWorkType(), rowsBean.getWorkStatus());
                                startActivity(AutoShowPartTrackActivity.class, bundle);
                            }

                        } else {
                            showShortToast("请先许可权限");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only the latest permission subscription, then removes the receiver registered
        // in onCreate.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (getContext() != null) {
            getContext().unregisterReceiver(myReceiver);
        }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public EvidenceChildFragment setOnEvidenceTotalListener(OnEvidenceTotalListener listener) {
        onEvidenceTotalListener = listener;
        return this;
    }

    @Override
    public void getDeviceTerminalYearFeeBean(DeviceTerminalYearFeeBean deviceTerminalYearFeeBean) {
        // Builds the payment extras: an empty bid id, the fee order code and the amount as text.
        // The same bundle is also passed as the start options. The camera number from the fee
        // reply replaces the one saved at click time, for the success toast.
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", "");
        bundle.putString("order_id", deviceTerminalYearFeeBean.getCode());
        bundle.putString("pay_fee", "" + deviceTerminalYearFeeBean.getAmount());
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.putExtras(bundle);
        rechargeDeviceNumber = deviceTerminalYearFeeBean.getCameraNo();
        startActivityForResult(intent, REQUEST_CODE_TO_ORDER_PAY, bundle);
    }

    private String rechargeDeviceNumber = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are logged, but only a RESULT_OK reply to the payment request clears
        // every bucket and runs a full reload.
        if(requestCode == REQUEST_CODE_TO_ORDER_PAY || requestCode == 291){
            Log.d("重新加载数据", "重新加载数据");
            if(requestCode == REQUEST_CODE_TO_ORDER_PAY && resultCode == Activity.RESULT_OK){
                ToastHelper.showShort(getActivity(), "类别 "+rechargeDeviceNumber+" 充值成功");
                mList.clear();
                localWorkHistory.clear();
                localExceedMaxValueWorkHistory.clear();
                delayedCalculationUploadWorkHistory.clear();
                onlineWorkHistory.clear();
                requestData();
            }
        }
    }


    /**
     * Kept across pages so an empty page can still report the last known online total.
     */
    private int onlineTotal = 0;
    private List<WorkHistory> mLocalWorkHistory = new ArrayList<>();
    private List<WorkHistory> mDelayedCalculationUploadWorkHistory = new ArrayList<>();


    /**
     * 返回结果的时候，通知上层刷新页面
     */
    public interface OnEvidenceTotalListener {
        void onOnEvidenceTotal(boolean isOnline, int total, boolean flush);
    }

}
