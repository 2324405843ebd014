/*
 * Lists paid records for a machine and time range, and lets the user download a file for the
 * machine and send it to a WeChat chat. initView picks the title from the factory type, builds the
 * list and calls searchData; dryingSearchDataSuc keeps only paid records and reveals the print
 * button. The print button asks the presenter for a file URL, which arrives in
 * requestPrintDataSuccess. From there it flows through downloadFile into the app's pdf folder and
 * then to wxShare. The two wxShare overloads share the path through mShareFile, so the String
 * overload must run first.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.FileUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingRecord;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.wxapi.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class DryRecordPayHistoryActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView {

    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public static final String KEY_START_TIME = "START_TIME";
    public static final String KEY_END_TIME = "END_TIME";
    private static final String KEY_MACH_ID = "MACH_ID";
    /**
     * Extra key for factoryType; an absent extra gives 0.
     */
    private static final String KEY_FACTORYTYPE = "key_factory_type";
    private static final String KEY_YUYANG = "key_yu_yang";
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private final SimpleDateFormat mFormat2 = new SimpleDateFormat(yyyyMMddHHmm);
    /**
     * Pay times are shown as dates only, without the time of day.
     */
    private final SimpleDateFormat mPayTimeFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    private RecyclerView mRv;
    private Button mBtnPrint;
    private BaseRecyclerAdapter<DryingRecord.DryingDayRecord> mAdapter;
    private List<DryingRecord.DryingDayRecord> mPayList = new ArrayList<>();
    private int mMachId;
    private String mStartTime;
    private String mEndTime;
    /**
     * Download folder, set in downloadFile and read again in its error callback.
     */
    private String mFilePath;
    /**
     * Path of the last downloaded file, read by the IWXAPI overload of wxShare.
     */
    private String mShareFile;
    private int factoryType=0;

    public static void launch(Context context, int machId, String startTime, String endTime,int factoryType) {
        Intent intent = new Intent(context, DryRecordPayHistoryActivity.class);
        intent
                .putExtra(KEY_MACH_ID, machId)
                .putExtra(KEY_START_TIME, startTime)
                .putExtra(KEY_FACTORYTYPE,factoryType)
                .putExtra(KEY_END_TIME, endTime);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // Only this read is guarded; the other extras are read later from the same intent.
        if(getIntent()!=null) {
            factoryType = getIntent().getIntExtra(KEY_FACTORYTYPE, 0);
        }
        // The title depends on factoryType: 0, 2 and every other value each get their own title,
        // while the query does not use the type.
        if(factoryType==0){
            setTitle("育秧缴费明细");
        }
        else if(factoryType==2){
            setTitle("地头集堆剥叶缴费明细");
        }
        else {
            setTitle("烘干缴费明细");
        }
        mRv = (RecyclerView) findViewById(R.id.rv_drying_record_list);
        mBtnPrint = (Button) findViewById(R.id.btn_print);

        mMachId = getIntent().getIntExtra(KEY_MACH_ID, 0);
        mStartTime = getIntent().getStringExtra(KEY_START_TIME);
        mEndTime = getIntent().getStringExtra(KEY_END_TIME);

        mAdapter = new BaseRecyclerAdapter<DryingRecord.DryingDayRecord>(this, mPayList, R.layout.drying_day_record_pay_history_item) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, DryingRecord.DryingDayRecord item) {
                TextView time = holder.itemView.findViewById(R.id.drying_record_time);
                TextView weight = holder.itemView.findViewById(R.id.drying_record_weight);
                TextView amount = holder.itemView.findViewById(R.id.drying_record_amount);
                TextView status = holder.itemView.findViewById(R.id.drying_record_status);
                // payTime is in seconds; multiplying by the long 1000L gives milliseconds in long
                // arithmetic, e.g. 86,400 becomes 86,400,000.
                time.setText(mPayTimeFormatter.format(new Date(item.getPayTime() * 1000L)));
                weight.setText(decimalFormat.format(item.getWeight()) + "吨");
                // The amount is shown as returned, not through decimalFormat.
                amount.setText(item.getpAmount()+ "元");
                // The marker shows only for records that are not yet confirmed.
                status.setVisibility(item.isConfirm() ? View.GONE : View.VISIBLE);
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mBtnPrint.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only the machine id is sent; the resulting URL comes back in
                // requestPrintDataSuccess.
                mPresenter.requestPrint(String.valueOf(mMachId));
            }
        });
        searchData();
    }

    @Override
    public void dryingSearchDataSuc(DryingRecord data) {
        mPayList.clear();
        List<DryingRecord.DryingDayRecord> list = data.getDayList();
        for (DryingRecord.DryingDayRecord item : list) {
            // Paid records are kept whatever their weight, unlike the pay screen's 0.01 floor.
            if (item.isPaid()) {
                mPayList.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
        // The button is shown once any paid record exists and is never hidden again here.
        if (!mPayList.isEmpty()) {
            mBtnPrint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestPrintDataSuccess(String fileUrl) {
        // A null or empty URL stops here with a toast and no download.
        if (StringUtils.isEmpty(fileUrl)) {
            showShortToast("文件下载地址为空");
            return;
        }
        downloadFile(fileUrl);
    }

    private void downloadFile(String url) {
        // The folder is created if needed before the download starts.
        mFilePath = getFilePath();
        String fileName = getFileName(url);
        // The loading dialog is closed in both onError and onResponse.
        showLoading("下载中...");
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(mFilePath, fileName)
                {

                    @Override
                    public void inProgress(float progress, long total) {
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        stopLoading();
                        // Removes whatever was written under this name before the error.
                        deleteDirAndFile(new File(mFilePath, fileName));
                        showShortToast("下载失败");
                    }

                    @Override
                    public void onResponse(File file) {
                        stopLoading();
                        String filePath = file.getAbsolutePath();
                        // Passes the saved file's absolute path on to sharing.
                        wxShare(filePath);
                    }
                });
    }

    private void wxShare(String filePath) {
        mShareFile = filePath;
        String appId = "YOUR_WX_APP_ID";
        // The app is registered with the WeChat SDK before the installed check and the send.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, true);
        api.registerApp(appId);
        if (api.isWXAppInstalled()) {
            wxShare(api);
        } else {
            showShortToast("请先安装微信客户端");
        }
    }

    private void wxShare(IWXAPI api) {
        // Sets the global MyApp.WexinTag to Share before the request goes out.
        MyApp.WexinTag="Share";
        // FileUtil.getShareFileUri turns the saved file into the string that WXFileObject takes as
        // its path.
        String url = FileUtil.getShareFileUri(mContext,new File(mShareFile));
        WXFileObject fileObject = new WXFileObject();
        fileObject.setFilePath(url);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        // The title is the file's last path segment.
        msg.title = getFileName(mShareFile);
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneSession sends to a chat rather than to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = Utils.buildTransaction("FileShare");
        req.message = msg;
        api.sendReq(req);
    }

    private String getFileName(String url) {
        // Empty input, or input with no slash, gets the current time in milliseconds as its name.
        if (!StringUtils.isNotEmpty(url) || !url.contains("/")) {
            return String.valueOf(System.currentTimeMillis());
        }
        // Takes the last segment, e.g. files/pdf/report.pdf gives report.pdf; String.split drops
        // trailing empty parts, so a/b/ gives b.
        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        return fileName;
    }

    private String getFilePath() {
        // Uses the app's internal files directory, which needs no storage permission.
        String cachePath = getFilesDir().getAbsolutePath();
        String filePath = cachePath + File.separator + "pdf";
        File dir = new File(filePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return filePath;
    }

    /**
     * Deletes children first, because File.delete fails on a non-empty directory; listFiles
     * returns null on an I/O error, hence the null check.
     */
    private void deleteDirAndFile(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        deleteDirAndFile(file);
                    }
                }
                dir.delete();
            } else {
                dir.delete();
            }
        }
    }

    @Override
    public void showLoading(String text) {
        startProgressDialog(text);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_pay_history;
    }

    /**
     * Same query as the pay screen: the machine id and epoch-second times, answered in
     * dryingSearchDataSuc.
     */
    private void searchData() {
        Map<String, String> map = new HashMap<>();
        map.put("machId", String.valueOf(mMachId));
        map.put("startTime", String.valueOf(timeToTimestamp(mStartTime)));
        map.put("endTime", String.valueOf(timeToTimestamp(mEndTime)));
        mPresenter.dryingSearchData(map);
    }

    // Parses a "yyyy-MM-dd HH:mm" time to seconds; falls back to the current time if parsing fails.
    private long timeToTimestamp(String time) {
        long timeStamp = System.currentTimeMillis();
        try {
            timeStamp = mFormat2.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division drops the milliseconds, e.g. 59,999 ms becomes 59.
        return timeStamp / 1000;
    }

}
