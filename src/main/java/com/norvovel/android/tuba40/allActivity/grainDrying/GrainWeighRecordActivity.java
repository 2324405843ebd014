/*
 * Shows the drying weigh records of one dryer, named by the "mac" extra, and lets the user add
 * gross or tare weighings to them. Start-up asks the presenter for the scale's Bluetooth settings,
 * an upload token and the record list; its callbacks start a Bluetooth scan or fill the list. A
 * tap on a weight button sends a plate command and waits 500 ms for a type "45" event: on time,
 * GrainWeighActivity opens; otherwise a manual plate dialog opens it. Each returned weighing is
 * merged into the plate's open record, and a record with both sides gets a net value and is
 * uploaded, after which the list reloads.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.BlueWeight;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingWeightResult;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.WeightEnum;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.WeightEviBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.activity.BleManageActivity;
import com.norvovel.android.tuba40.ble.control.BluetoothControl;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.utils.ThreadPoolUtil;
import com.norvovel.android.tuba40.widget.time.DateUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter replies arrive through GrainWeightView; requestData is the refresh hook passed to
 * initRefresh and builds the list query.
 */
public class GrainWeighRecordActivity extends BaseActivity<GrainWeightPresenter> implements GrainWeightView, OnRequestDataListener {

    @BindView(R.id.act_weigh_record_lv)
    ListView act_weigh_record_lv;
    @BindView(R.id.frg_tare_weight_tv)
    TextView frg_tare_weight_tv;
    @BindView(R.id.frg_gross_weight_tv)
    TextView frg_gross_weight_tv;
    @BindView(R.id.tv_factory)
    TextView tv_factory;


    /**
     * Wraps the records list itself, so changes to records show once notifyDataSetChanged is
     * called.
     */
    private CommonAdapter<DryingWeightResult> mRecordAdapter;

    /**
     * Scale settings from queryMacSuc; null until that callback, and bluefailure needs its mac to
     * rescan.
     */
    private MacBean mMacBean;

    private BluetoothControl bluetoothControl;
    private boolean isBindDry;
    private boolean isUploadIp;

    /**
     * Set false while the adapter is off by the state receiver; bluefailure rescans only when it
     * is true.
     */
    private boolean isStart = true;
    private String mid;
    private String mac;
    private String name;
    private String ip;
    private PromptDialog mTokenDialog;
    private PublicDialog mPlateDialog;

    private EditText input_number_ed;
    private View dialog_prompt_cancel, dialog_prompt_confirm;

    /**
     * Plate read from the scale by a type "45" event; once it holds a non-empty value, taps on the
     * weight buttons skip the plate probe.
     */
    private String plate;
    /**
     * Turned false when a probe times out, so later taps go to the manual plate dialog; a later
     * type "45" event turns it back on.
     */
    private boolean supportGetPlate = true;
    /**
     * Pending 500 ms timeout of a plate probe; non-null means a probe is in flight, and onEvent
     * cancels it when the plate arrives.
     */
    private Runnable abilityRunnable;
    private String mToken;
    /**
     * Side picked by the tap that started the probe, passed on by onEvent if the plate arrives in
     * time.
     */
    private int mType;
    /**
     * Same pattern that getDryingBean and sendToService parse sTime with, so stamps written here
     * can be read back.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Newest first: server rows are appended in reverse order and new local records go to index 0.
     */
    private ArrayList<DryingWeightResult> records;

    @Override
    public void initPresenter() {
        // Static reference to the latest created instance, set before the presenter exists.
        instance = this;
        mPresenter = new GrainWeightPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grain_record;
    }
    @Override
    public void initView() {
        setTitle("烘干记录");

        // Registered before any Bluetooth work so scale events reach onEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // If the adapter is off it is switched on; the receiver then sees STATE_ON and calls
        // bluefailure, which rescans only once mMacBean is set.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!defaultAdapter.isEnabled()) {
            defaultAdapter.enable();
        }
        bluetoothControl = new BluetoothControl(this);

        mid = UserLoginBiz.getInstance(this).readUserInfo().getId();

        mac = getIntent().getStringExtra("mac");
        name = getIntent().getStringExtra("factory");
        ip = getIntent().getStringExtra("ip");
        tv_factory.setText(name);

        //蓝牙状态
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");

        // ACL connect and disconnect broadcasts carry no adapter state, so they read as 0 in the
        // receiver and match neither case.
        registerReceiver(mStatusReceive, intentFilter);

        // Replies arrive later through queryMacSuc and getUploadTokenSuc; until the token comes
        // back, launches pass a null "token" extra.
        mPresenter.queryMac(mid);
        mPresenter.getUploadToken();
        initRefresh(this);

        mPresenter.bindDrying(mid, mac);
        mPresenter.uploadIp(mid, ip);

        // Created before the adapter and before requestData, because queryListSucc appends to this
        // same list.
        records = new ArrayList<>();
        mRecordAdapter = new CommonAdapter<DryingWeightResult>(
                this,
                records,
                R.layout.fragment_grain_record_item) {
            @Override
            public void convert(ViewHolder holder, DryingWeightResult datas) {
                holder.setText(R.id.act_get_evidence_record_time, datas.getsTime());
                holder.setText(R.id.act_plate, datas.getPlateNumber());

                // "-1" marks a side not yet weighed and shows as "|"; net stays blank until both
                // sides hold real values.
                if ("-1".equals(datas.getGross())) {
                    holder.setText(R.id.act_gross_weight, "|");
                } else {
                    holder.setText(R.id.act_gross_weight, datas.getGross());
                }
                if ("-1".equals(datas.getTare())) {
                    holder.setText(R.id.act_tare_weight, "|");
                } else {
                    holder.setText(R.id.act_tare_weight, datas.getTare());
                }
                if (!"-1".equals(datas.getTare()) && !"-1".equals(datas.getGross())) {
                    holder.setText(R.id.tv_net_weight, datas.getNet());
                } else {
                    holder.setText(R.id.tv_net_weight, "");
                }


                // Skips the memory cache but keeps both source and transformed images in the disk
                // cache.
                RequestOptions options = new RequestOptions()
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext).
                        load(datas.getGrossUrl()).
                        apply(options).
                        into((ImageView) holder.getView(R.id.img_gross));

                Glide.with(mContext).
                        load(datas.getTareUrl()).
                        apply(options).
                        into((ImageView) holder.getView(R.id.img_tare));


                // Each photo opens ShowLargerActivity with a one-item list starting at index 0.
                holder.getView(R.id.img_gross).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(datas.getGrossUrl());
                        ShowLargerActivity.startActivity(mContext, list, 0);
                    }
                });

                holder.getView(R.id.img_tare).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(datas.getTareUrl());
                        ShowLargerActivity.startActivity(mContext, list, 0);
                    }
                });
            }
        };

        act_weigh_record_lv.setAdapter(mRecordAdapter);

        // Loads the first page of records; initLeftClick then puts the quit confirmation on the
        // title bar's back arrow.
        requestData();
        initLeftClick();
    }

    /**
     * Gives the back arrow the same confirm-before-exit dialog as the hardware back key in
     * onKeyDown.
     */
    public void initLeftClick() {
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialog promptDialog = new PromptDialog(mContext, getString(R.string.work_page_quit_tips));
                promptDialog.setTitle("温馨提示");
                promptDialog.setBtnText("点错了，返回", "确定");
                promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                promptDialog.show();
            }
        });
    }

    /**
     * Scans for the scale by mac, passing angle, brachium and setInfo from MacBean unchanged; both
     * callers pass type 1.
     */
    private void initble(String macAddress, String angle, String brachium, String setInfo, int type) {
        bluetoothControl.startScan(this, macAddress, angle, brachium, setInfo, type);
    }

    /**
     * Rescan hook: does nothing unless scale settings are loaded, hold a non-empty mac, and the
     * adapter is on.
     */
    public void bluefailure() {
        if (mMacBean != null && isStart && !StringUtils.isEmpty(mMacBean.getMac())) {
            initble(mMacBean.getMac(), mMacBean.getAngle(), mMacBean.getBrachium(), mMacBean.getSetInfo(), 1);
        }
    }

    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Local that shadows the field mType; here it is the adapter state, 0 when the extra
            // is absent.
            int mType = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            switch (mType) {
                case BluetoothAdapter.STATE_OFF:
                    isStart = false;
                    break;
                case BluetoothAdapter.STATE_ON:
                    isStart = true;
                    bluefailure();
                    break;
            }
        }
    };

    /**
     * Runs on the main thread, so it can touch handler, dialogs and the plate fields directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlueWeight weight) {
        // Type "45" carries the plate. If a probe is pending, its dialog timeout is cancelled and
        // the weighing screen opens for the side in mType; with no probe pending the plate is only
        // stored.
        if (weight.getType().equals("45")) {
            plate = (String) weight.getValue();

            if (abilityRunnable != null) {
                handler.removeCallbacks(abilityRunnable);
                abilityRunnable = null;
                Intent mIntent = new Intent(GrainWeighRecordActivity.this, GrainWeighActivity.class);
                mIntent.putExtra("mac", mac);
                mIntent.putExtra("token", mToken);
                mIntent.putExtra("type", mType);
                startActivityForResult(mIntent, 340);
            }
            supportGetPlate = true;
        } else if (weight.getType().equals("41")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopProgressDialog();
                    sendPlate();
                }
            }, 500);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void updateStatusSucc(String result) {

    }

    /**
     * Three cases: no plate yet and probing allowed, so probe first; probing off, so ask for the
     * plate by hand; plate known, so open the weighing screen directly. Example: first tap on
     * gross, no "45" within 500 ms, so supportGetPlate turns false and the gross plate dialog
     * opens; the next tap goes straight to the dialog.
     */
    @OnClick({R.id.frg_gross_weight_tv, R.id.frg_tare_weight_tv})
    public void onClick(final View view) {

        if (supportGetPlate && StringUtils.isEmpty(plate)) {
            // A probe is already waiting, so further taps within its 500 ms are ignored.
            if (abilityRunnable != null) {
                return;
            }
            sendPlate();

            // Stored now because onEvent, not this method, opens the screen when the plate arrives
            // in time.
            mType = view.getId() == R.id.frg_gross_weight_tv ? WeightEnum.GROSS.getValue() : WeightEnum.TARE.getValue();

            abilityRunnable = new Runnable() {
                @Override
                public void run() {
                    // Timeout path: no plate came back, so probing is turned off and the user
                    // types the plate.
                    supportGetPlate = false;
                    abilityRunnable = null;
                    switch (view.getId()) {
                        case R.id.frg_gross_weight_tv:
                            createPlateDialog(WeightEnum.GROSS.getValue());
                            break;
                        case R.id.frg_tare_weight_tv:
                            createPlateDialog(WeightEnum.TARE.getValue());
                            break;
                    }
                }
            };
            handler.postDelayed(abilityRunnable, 500);
            return;
        }

        if (!supportGetPlate) {
            switch (view.getId()) {
                case R.id.frg_gross_weight_tv:
                    createPlateDialog(WeightEnum.GROSS.getValue());
                    break;
                case R.id.frg_tare_weight_tv:
                    createPlateDialog(WeightEnum.TARE.getValue());
                    break;
            }
            return;
        }

        // Every launch uses request code 340; onActivityResult reads only the result code.
        Intent manualIntent = new Intent(GrainWeighRecordActivity.this, GrainWeighActivity.class);
        switch (view.getId()) {
            case R.id.frg_gross_weight_tv:
                manualIntent.putExtra("mac", mac);
                manualIntent.putExtra("token", mToken);
                manualIntent.putExtra("type", WeightEnum.GROSS.getValue());
                startActivityForResult(manualIntent, 340);
                break;
            case R.id.frg_tare_weight_tv:
                manualIntent.putExtra("mac", mac);
                manualIntent.putExtra("token", mToken);
                manualIntent.putExtra("type", WeightEnum.TARE.getValue());
                startActivityForResult(manualIntent, 340);
                break;
        }
    }

    @Override
    public void getUploadTokenSuc(String token) {
        // Kept for later launches of GrainWeighActivity as the "token" extra.
        this.mToken = token;
    }

    @Override
    public void getRtmpUrlSucc(String url) {

    }

    /**
     * After an upload succeeds the list is emptied and reloaded from page 1, so the server copy of
     * the record replaces anything local.
     */
    @Override
    public void uploadAutoForensicsSuc(String data) {
        records.clear();
        mRecordAdapter.notifyDataSetChanged();

        row = 1;
        page = 1;
        requestData();
    }

    @Override
    public void uploadAutoForensicsFail() {

    }

    @Override
    public void queryMacSuc(MacBean bean) {
        mMacBean = bean;

        // With a mac the scan starts behind a progress dialog, which onEvent hides on a type "41"
        // event. Without one, a dialog that can only be confirmed closes this screen and opens
        // BleManageActivity.
        if (bean != null && !StringUtils.isEmpty(bean.getMac())) {
            if (mMacBean != null && !StringUtils.isEmpty(mMacBean.getMac())) {
                startProgressDialog("蓝牙连接中...");
                initble(mMacBean.getMac(), mMacBean.getAngle(), mMacBean.getBrachium(), mMacBean.getSetInfo(), 1);
            }
        } else {
            mTokenDialog = new PromptDialog(mContext, "未检测到称重蓝牙设备，请检查农服云设备");
            mTokenDialog.setTitle("温馨提示");
            mTokenDialog.setBtnText("", "设置蓝牙");
            mTokenDialog.hiddenCancel();
            mTokenDialog.setCanceledOnTouchOutside(false);
            mTokenDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                    startActivity(BleManageActivity.class);
                }
            });
            mTokenDialog.show();
        }
    }

    /**
     * Only a reply with a positive total is used, and page advances only then. Rows are walked
     * from last to first and appended, so records holds them in reverse order; each row's jsonMsg
     * is parsed as a DryingWeightResult.
     */
    @Override
    public void queryListSucc(WeightEviBean bean) {
        if (bean != null && bean.getTotal() > 0) {
            Gson gson = new Gson();
            WeightEviBean.RowsBean rowsBean;
            for (int i = bean.getRows().size() - 1; i >= 0; i--) {
                rowsBean = bean.getRows().get(i);
                String jsonMsg = rowsBean.getJsonMsg();
                Log.i(getClass().getSimpleName(), "RowsBean:" + jsonMsg);
                DryingWeightResult dryingWeightResult = gson.fromJson(jsonMsg, DryingWeightResult.class);
                records.add(dryingWeightResult);
            }
            mRecordAdapter.notifyDataSetChanged();
            successAfter(mRecordAdapter.getCount());
            page++;
        }
    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean bean) {

    }

    @Override
    public void queryListFail() {
        failureAfter(mRecordAdapter.getCount());
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void uploadIpSuc() {
        isUploadIp = true;
        Log.i("uploadIpSuc", "uploadIpSuc");
    }

    @Override
    public void bindDryingSuc() {
        isBindDry = true;
        Log.i("uploadIpSuc", "bindDrying");
    }


    /**
     * Side the plate dialog was last opened for; the confirm listener reads it at click time, not
     * when the listener was built.
     */
    private int mPlateType;

    /**
     * The dialog and its listeners are built once; the confirm listener weighs the side that the
     * latest call asks for.
     */
    public void createPlateDialog(final int type) {
        mPlateType = type;
        if (mPlateDialog == null) {
            mPlateDialog = new PublicDialog(this, R.layout.dialog_number, 0.8);
            input_number_ed = (EditText) mPlateDialog.findViewById(R.id.dialog_input_number_ed);
            // Plate entry is capped at 5 characters.
            input_number_ed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

            dialog_prompt_cancel = mPlateDialog.findViewById(R.id.dialog_prompt_cancel);
            dialog_prompt_confirm = mPlateDialog.findViewById(R.id.dialog_prompt_confirm);

            dialog_prompt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlateDialog.dismiss();
                }
            });

            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty input only shows a toast; the dialog closes in both branches, so the
                    // user must tap a weight button again to retry.
                    if (StringUtils.isEmpty(input_number_ed.getText().toString())) {
                        ToastUitl.showShort(getApplication(), "请输入车牌号");
                    } else {
                        Intent manualIntent = new Intent(GrainWeighRecordActivity.this, GrainWeighActivity.class);
                        manualIntent.putExtra("mac", mac);
                        manualIntent.putExtra("type", mPlateType);
                        manualIntent.putExtra("plate", input_number_ed.getText().toString());
                        manualIntent.putExtra("token", mToken);
                        startActivityForResult(manualIntent, 340);
                    }
                    mPlateDialog.dismiss();
                }
            });
        }
        mPlateDialog.show();
    }

    /**
     * The dialog is built lazily on first use, so it may still be null here.
     */
    public void cancelPlateDialog() {
        if (mPlateDialog != null) {
            mPlateDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are read; any other result code leaves the records alone.
        if (resultCode == RESULT_OK) {
            final int type = data.getIntExtra("type", 0);
            final String plateValue = data.getStringExtra("plate");
            // A missing weight reads as 0.0.
            final double weightValue = data.getDoubleExtra("weight", 0);
            final String url = data.getStringExtra("url");
            final String phoneId = data.getStringExtra("phoneId");

            // Array so the anonymous Runnable can change a flag declared in the enclosing method.
            final boolean[] isCreate = {false};
            // Posted to the main-thread handler, so records and the adapter change on the main
            // thread after this callback returns.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Reuses the plate's open record if there is one, else starts a new one with
                    // both sides at "-1" and the current time as sTime.
                    DryingWeightResult dryingWeightResult = getDryingBean(plateValue);
                    if (dryingWeightResult == null) {
                        isCreate[0] = true;
                        dryingWeightResult = new DryingWeightResult();
                        dryingWeightResult.setTare("-1");
                        dryingWeightResult.setGross("-1");
                        dryingWeightResult.setPlateNumber(plateValue);
                        dryingWeightResult.setsTime(simpleDateFormat.format(new Date(System.currentTimeMillis())));
                    }

                    // Only the returned side, its photo URL and photo id are set; a type matching
                    // neither side changes nothing.
                    if (type == WeightEnum.GROSS.getValue()) {
                        dryingWeightResult.setGross(String.valueOf(weightValue));
                        dryingWeightResult.setGrossUrl(url);
                        dryingWeightResult.setGrossUrlId(phoneId);
                    } else if (type == WeightEnum.TARE.getValue()) {
                        dryingWeightResult.setTare(String.valueOf(weightValue));
                        dryingWeightResult.setTareUrl(url);
                        dryingWeightResult.setTareUrlId(phoneId);
                    }

                    Double mGrossWeight = Double.valueOf(dryingWeightResult.getGross());
                    Double mTareWeight = Double.valueOf(dryingWeightResult.getTare());

                    // With both sides set, the larger becomes gross and the smaller tare,
                    // whichever button was used. Example: gross 3.2 then tare 15.8 gives gross
                    // "15.8" and tare "3.2".
                    if (mGrossWeight >= 0 && mTareWeight >= 0) {
                        double max = Math.max(mGrossWeight, mTareWeight);
                        double min = Math.min(mGrossWeight, mTareWeight);
                        dryingWeightResult.setGross(String.valueOf(max));
                        dryingWeightResult.setTare(String.valueOf(min));

                        // BigDecimal built from the decimal strings subtracts exactly: "15.8"
                        // minus "3.2" gives "12.6", stored as both net and balance. The record is
                        // uploaded rather than shown here; the reload after upload brings it into
                        // the list.
                        BigDecimal gross = new BigDecimal(dryingWeightResult.getGross());
                        BigDecimal tare = new BigDecimal(dryingWeightResult.getTare());
                        BigDecimal subtract = gross.subtract(tare);
                        String netValue = String.valueOf(subtract);
                        dryingWeightResult.setNet(netValue);
                        dryingWeightResult.setBalance(netValue);
                        sendToService(dryingWeightResult);
                    } else if (isCreate[0]){
                        records.add(0, dryingWeightResult);
                        mRecordAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Builds the upload body on a pool thread and hands it to the presenter, whose success
     * callback reloads the list.
     */
    private void sendToService(final DryingWeightResult weightBean) {
        ThreadPoolUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Fields of the shared bean and photoBean are reset or appended on a pool thread.
                // photoBean is cleared first, so only this record's photos are sent.
                bean.photos = new ArrayList<>();
                // Gross and tare photos go in that order, even when a side's URL or id is null.
                ActualBlockDiagramAutoBean.Photo mGrossPhoto = new ActualBlockDiagramAutoBean.Photo();
                mGrossPhoto.fileurl = weightBean.getGrossUrl();
                mGrossPhoto.photoId = weightBean.getGrossUrlId();


                ActualBlockDiagramAutoBean.Photo mTarePhoto = new ActualBlockDiagramAutoBean.Photo();
                mTarePhoto.fileurl = weightBean.getTareUrl();
                mTarePhoto.photoId = weightBean.getTareUrlId();

                photoBean.clear();
                photoBean.add(mGrossPhoto);
                photoBean.add(mTarePhoto);

                bean.photos.addAll(photoBean);

                // uid comes from the stored login, areaId is the dryer mac, and workStart is the
                // record's sTime parsed with the list's format; workEnd is the moment of upload.
                LoginBean loginBean = UserLoginBiz.getInstance(getApplication()).readUserInfo();
                bean.uid = loginBean.getId();
                bean.plotPlants = 0;
                bean.workType = String.valueOf(WorkTypeEnum.DRYING.getValue());
                bean.areaId = mac;
                bean.workStart = DateUtils.parseDate(weightBean.getsTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                bean.workEnd = System.currentTimeMillis();
                bean.workStatus = 1;
                // Photo ids are cleared before serialising so they travel only inside photos; Gson
                // skips null fields by default, so workResult omits them. This also clears them on
                // the record object itself.
                weightBean.setTareUrlId(null);
                weightBean.setGrossUrlId(null);
                bean.workResult = new Gson().toJson(weightBean);
                Log.i("request", "workResult : \n" + bean.workResult);

                String json = new Gson().toJson(bean);
                Log.i("request json", "send : \n" + json);
                mPresenter.uploadAutoForensics(RequestBody.create(MediaType.parse("application/json"), json));
            }
        });
    }

    /**
     * Finds the record a new weighing merges into: the one with this plate and the latest sTime,
     * returned only if it is at most 12 hours old and its net is empty or zero.
     */
    public DryingWeightResult getDryingBean(String plate) {

        if (records != null && records.size() > 0) {
            long now = System.currentTimeMillis();
            long max = Long.MIN_VALUE;
            int position = -1;
            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getPlateNumber().equals(plate)) {
                    long s = DateUtils.parseDate(records.get(i).getsTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    if (s > max) {
                        max = s;
                        position = i;
                    }
                }
            }
            // 12 * 60 * 60 * 1000 is 43,200,000 ms. Example: a plate last weighed at 08:00 with no
            // net is reused at 19:00 (11 h) but not at 21:00 (13 h), when a new record starts.
            if (position != -1 && now - max <= 12 * 60 * 60 * 1000 && (StringUtils.isEmpty(records.get(position).getNet()) || Double.valueOf(records.get(position).getNet()) == 0)) {
                return records.get(position);
            }
        }

        return null;
    }

    /**
     * No-op until bluetoothControl is created in initView.
     */
    public void sendCom(String msg) {
        if (bluetoothControl != null) {
            bluetoothControl.sendCom(msg);
        }
    }

    public void sendPlate() {
        sendCom("024145303403");
    }

    /**
     * Body of the list query, serialised with Gson so field names become JSON keys; requestData
     * fills only page, row, workType and jsonKey, and the other fields keep their default values.
     */
    public static class RequestBean {
        public int page;
        public int row;

        public RequestBeanData params;

        public static class RequestBeanData {
            public int workType;
            public String jsonKey;
            public String uid;
            public long workStart;
            public long workEnd;
            public String areaId;
        }
    }

    public static GrainWeighRecordActivity instance;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissed here so the dialog's window does not outlive the activity.
        cancelPlateDialog();

        // Pairs with registerReceiver in initView.
        unregisterReceiver(mStatusReceive);

        handler.removeCallbacks(abilityRunnable);
        // Drops every pending probe timeout and delayed plate send, so none of them runs after
        // destroy.
        handler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);
        bluetoothControl.onDestroy("返回");
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so its posts run there.
     */
    Handler handler = new Handler();

    /**
     * The back key opens a quit confirmation and is consumed; the screen closes only on confirm.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (KeyEvent.KEYCODE_BACK == keyCode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            PromptDialog promptDialog = new PromptDialog(mContext, "请确认是否退出称重");
            promptDialog.setTitle("温馨提示");
            promptDialog.setBtnText("点错了，返回", "确定");
            promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
            promptDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    //=========================================上传workResult===================================
    private List<ActualBlockDiagramAutoBean.Photo> photoBean = new ArrayList<>();

    private ActualBlockDiagramAutoBean bean = new ActualBlockDiagramAutoBean();
    //=========================================上传workResult===================================

    private int page = 1;
    private int row = 1;

    /**
     * Asks for the drying records whose jsonKey is this dryer's mac at the current page; row is
     * sent as Integer.MAX_VALUE so one page holds every match.
     */
    @Override
    public void requestData() {
        RequestBean requestBean = new RequestBean();
        RequestBean.RequestBeanData params = new RequestBean.RequestBeanData();

        requestBean.params = params;

        requestBean.page = page;
        requestBean.row = Integer.MAX_VALUE;
        params.workType = WorkTypeEnum.DRYING.getValue();

        params.jsonKey = mac;

        String json = new Gson().toJson(requestBean);
        mPresenter.queryList(RequestBody.create(MediaType.parse("application/json"), json));
    }
}
