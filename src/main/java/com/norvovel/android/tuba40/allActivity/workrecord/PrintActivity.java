/*
 * Lists the logged-in user's work records that have workStatus "1". It lets the user tick up to 20
 * of them and shares the matching printable files as one zip through WeChat. Export sends the
 * ticked work ids to the presenter's printFile, and printFileSuc then starts one download per
 * returned URL into a freshly emptied pdf folder under the app's files directory. Each download,
 * whether it finishes or fails, calls addCount; once every URL has reported and every expected
 * file exists, the folder is zipped beside itself and passed to the WeChat file share. The pdf
 * folder and zip paths are kept in mTempFile and deleted on each onResume and onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.workrecord;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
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
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotsBean;
import com.norvovel.android.tuba40.allActivity.workrecord.bean.PrintFileBean;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceChildFragment;
import com.norvovel.android.tuba40.allFragment.evidence.EvidencePresenter;
import com.norvovel.android.tuba40.allFragment.evidence.EvidenceView;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;
import com.norvovel.android.tuba40.allFragment.evidence.WorkTypeEnum;
import com.norvovel.android.tuba40.allFragment.machineDirectory.bean.MachineBannerBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.utils.WorkTypeUtil;
import com.norvovel.android.tuba40.widget.time.DateUtils;
import com.norvovel.android.tuba40.wxapi.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PrintActivity extends BaseActivity<EvidencePresenter> implements EvidenceView, OnRequestDataListener {
    /**
     * Work ids of the ticked rows. bindData reads this list to set each checkbox, and exportWx
     * sends it unchanged to printFile.
     */
    private List<String> mSelectIds = new ArrayList<>();
    private BaseRecyclerAdapter<PlotsBean.RowsBean> mAdapter;
    private List<PlotsBean.RowsBean> mList;
    private LoginBean mLoginBean;
    /**
     * URLs from the last printFileSuc. Its size is the number of addCount calls a batch needs
     * before zipping starts.
     */
    private List<String> mFileUrls = new ArrayList<>();
    /**
     * Download folder shared by every callback in one batch. It is set before any download starts,
     * so all callbacks write to the same place.
     */
    private String mFilePath;
    /**
     * Downloads that have reported in for the current batch, counting failures and empty URLs too.
     * It is reset to 0 at the start of each batch.
     */
    private int mDownloadCount;
    /**
     * Paths that clearTempFile deletes. Being a Set, re-adding the same pdf folder on each batch
     * keeps a single entry.
     */
    private Set<String> mTempFile = new HashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_print;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EvidencePresenter(this);
        // The user is read once here; requestData later uses its id as the mid filter of the list
        // request.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
    }


    @Override
    public void initView() {
        setTitle("打印");
        initRefresh(this);
        // A page size of Integer.MAX_VALUE makes one request return every record, so the list
        // effectively has a single page.
        setPageSize(Integer.MAX_VALUE);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // When the user is not logged in, nothing is sent and the list keeps its current rows.
        if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
            EvidenceChildFragment.RequestBean requestBean = new EvidenceChildFragment.RequestBean();
            EvidenceChildFragment.RequestBean.RequestBeanData data = new EvidenceChildFragment.RequestBean.RequestBeanData();
            requestBean.params = data;
            // The base class supplies page and rows as strings; they are parsed here, and a
            // non-numeric value would throw NumberFormatException.
            requestBean.page = Integer.parseInt(getPage());
            requestBean.rows = Integer.parseInt(getPagesize());
            data.mid = mLoginBean.getId();
            data.workStatus = "1";
            String mGsonString = new Gson().toJson(requestBean);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGsonString);
            // The presenter answers in listMeasureLand on success or in showErrorTip on failure.
            mPresenter.listMeasureLand(body);
        }
    }

    private void initRv() {
        // mList is created here and is the very list the adapter shows, so setData can clear and
        // refill it in place.
        mAdapter = new BaseRecyclerAdapter<PlotsBean.RowsBean>(this, mList = new ArrayList<>(), R.layout.frg_get_evidence_record_item2) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, PlotsBean.RowsBean item) {
                TextView mEvidenceRecordItemName = (TextView) holder.itemView
                        .findViewById(R.id.evidence_record_item_name1);
                TextView mEvidenceRecordItemName1 = (TextView) holder
                        .itemView.findViewById(R.id.evidence_record_item_name2);
                TextView mEvidenceRecordItemStartData = (TextView) holder
                        .itemView.findViewById(R.id.evidence_record_item_startdata);
                TextView mEvidenceRecordItemEndData = (TextView) holder
                        .itemView.findViewById(R.id.evidence_record_item_enddata);
                TextView mEvidenceRecordItemAcre = (TextView) holder
                        .itemView.findViewById(R.id.evidence_record_item_acredata);

                String unitName;
                // The unit is 盘 only for the NORMAL plant with YUYANG work; every other pairing
                // shows 亩.
                if (item.getPlotPlants() == Plant.NORMAL.getValue() && item.getWorkType() == WorkTypeEnum.YUYANG.getValue())
                    unitName = "盘";
                else
                    unitName = "亩";
                holder.setVisible(R.id.tv_wait_upload, item.isWaitUpload());
                String mAcre = item.getAcre() + unitName;
                mEvidenceRecordItemAcre.setText(mAcre);
                String workStart = "暂无";
                String workEnd = "暂无";
                // Timestamps are formatted only when present; a null start or end keeps the
                // placeholder text.
                if (item.getWorkStart() != null) {
                    workStart = com.torvelio.base.utils.StringUtils.stampToDateM("" + item.getWorkStart());
                }
                if (item.getWorkEnd() != null) {
                    workEnd = com.torvelio.base.utils.StringUtils.stampToDateM("" + item.getWorkEnd());
                }


                mEvidenceRecordItemStartData.setText(workStart);
                mEvidenceRecordItemEndData.setText(workEnd);

                holder.getView(R.id.evidence_record_item_4).setVisibility(View.VISIBLE);
                holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);
                holder.getView(R.id.evidence_record_item_4).setVisibility(View.GONE);
                holder.getView(R.id.evidence_record_item_name3).setVisibility(View.GONE);

                String ordCode = item.getId();
                String name1 = Plant.getName(item.getPlotPlants()) + "(" + WorkTypeUtil.getWorkNameByPlantAndWorkType(item.getPlotPlants(), item.getWorkType()) + ")";
                if (!com.torvelio.base.utils.StringUtils.isEmpty(name1)) {
                    if (com.torvelio.base.utils.StringUtils.isEmpty(ordCode)) {
                        mEvidenceRecordItemName.setText(name1);
                    } else {
                        mEvidenceRecordItemName.setText(name1);
                    }
                }

                // For the NORMAL plant with DRYING or YUYANG work the second line is blank.
                // Otherwise the village, or the town when the village is empty, is put before
                // addr.
                if (item.getPlotPlants() == Plant.NORMAL.getValue() && (item.getWorkType() == WorkTypeEnum.DRYING.getValue()||item.getWorkType() == WorkTypeEnum.YUYANG.getValue())) {
                    mEvidenceRecordItemName1.setText("");
                } else {
                    String comname;
                    comname = item.getAddr();
                    if (!com.torvelio.base.utils.StringUtils.isEmpty(item.getVillage())) {
                        comname = item.getVillage() + item.getAddr();
                    } else if (!StringUtils.isEmpty(item.getTown())) {
                        comname = item.getTown() + item.getAddr();
                    }
                    mEvidenceRecordItemName1.setText("" + comname);
                }

                // The checkbox follows mSelectIds rather than the view's own state, so recycled
                // rows show the right tick after notifyItemChanged.
                holder.setChecked(R.id.cb_select, mSelectIds.contains(item.getWorkId()));
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PlotsBean.RowsBean selectRows = mList.get(position);
                // Tapping a ticked row always unticks it. Ticking is refused for rows still
                // waiting for payment and once 20 ids are held; for example, a 21st tap only shows
                // a toast.
                if (mSelectIds.contains(selectRows.getWorkId())) {
                    mSelectIds.remove(selectRows.getWorkId());
                } else {
                    if (selectRows.isWaitUpload()){
                        showShortToast("还未交费，请先去交费！");
                        return;
                    }
                    if (mSelectIds.size() >= 20) {
                        showShortToast("最多选择20条记录！");
                        return;
                    }
                    mSelectIds.add(selectRows.getWorkId());
                }
                mAdapter.notifyItemChanged(position);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen, for instance after the WeChat share, deletes the folder and
        // zip of the last batch.
        clearTempFile();
    }

    @Override
    protected void onDestroy() {
        clearTempFile();
        super.onDestroy();
    }

    private void clearTempFile() {
        for (String filePath : mTempFile) {
            deleteDirAndFile(new File(filePath));
        }
        mTempFile.clear();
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
        // Passes the current row count to the base class's failure handling before showing the
        // message.
        failureAfter(mAdapter.getItemCount());
        showShortToast(msg);
    }

    @Override
    public void eviDetailSuc(SceneForensicsNewBean.RowsBean bean) {

    }


    @Override
    public void getMachineDirectoryBannerSuc(List<MachineBannerBean> data) {
    }

    @Override
    public void onQueryLocalWorkHistorySuccess(List<WorkHistory> data) {
    }

    @Override
    public void queryLocalWorkHistoryExceedMaxValue(List<WorkHistory> localData) {
    }

    @Override
    public void queryOrderEvidencesSuc(SceneForensicsNewBean bean) {
    }

    private void setData(PlotsBean bean) {
        // A refresh replaces the rows, and any other load appends them. A null or empty rows list
        // still triggers the notify and reports the total.
        if (isRefresh()) {
            mList.clear();
        }
        if (StringUtils.isListNotEmpty(bean.getRows())) {
            mList.addAll(bean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        successAfterNew(mAdapter.getItemCount(), bean.getTotal());
    }

    @Override
    public void listMeasureLand(PlotsBean bean) {
        setData(bean);
    }

    @Override
    public void queryDelayedCalculationUploadWorkHistorySuc(List<WorkHistory> data) {

    }

    @Override
    public void queryDelayedCalculationUploadActualBlockDiagramAutoBeanSuc(List<ActualBlockDiagramAutoBean> data) {

    }

    @Override
    public void printFileSuc(PrintFileBean bean) {
        // A missing or empty URL list ends with a toast, and no download starts.
        List<String> urls = bean.getRows();
        if (StringUtils.isListNotEmpty(urls)) {
            mFileUrls.clear();
            mFileUrls.addAll(urls);
            mDownloadCount = 0;
            // getFilePath wipes and recreates the folder, so files from an earlier batch cannot
            // pass addCount's existence check for this batch.
            mFilePath = getFilePath();
            mTempFile.add(mFilePath);
            // Each URL gets its own asynchronous download, and all of them write into mFilePath.
            for (String filePath : mFileUrls) {
                downloadFile(filePath);
            }
            showLoading("下载中...");
        } else {
            showShortToast("文件获取失败");
        }
    }

    private String getFilePath() {
        // Always the same folder, the pdf folder directly under the app's files directory.
        String filePath = getFilesDir().getAbsolutePath() + File.separator + "pdf";
        deleteDirAndFile(new File(filePath));
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return filePath;
    }

    private String getFileName(String filePath) {
        String path;
        // Uses the text after the last slash as the file name, so files/a/b.pdf gives b.pdf. A
        // string with no slash falls back to the current time in milliseconds.
        if (StringUtils.isNotEmpty(filePath) && filePath.contains("/")) {
            String[] strs = filePath.split("/");
            path = strs[strs.length - 1];
        } else {
            path = String.valueOf(System.currentTimeMillis());
        }
        return path;
    }

    @OnClick(R.id.tv_export)
    public void onClick(View view) {
        // The export button is the only view bound to this handler.
        if (view.getId() == R.id.tv_export) {
            exportWx();
        }
    }

    private void exportWx() {
        // With nothing ticked, a toast is shown and no request is made; the presenter's reply
        // arrives in printFileSuc.
        if (mSelectIds.size() > 0) {
            mPresenter.printFile(mSelectIds);
        } else {
            showShortToast("请选择作业记录");
        }
    }

    private void downloadFile(final String filePath) {
        // An empty URL still counts as finished, so the batch total can still be reached.
        if (StringUtils.isNotEmpty(filePath)) {
            final String fileName = getFileName(filePath);
            OkHttpUtils.get()//
                    .url(filePath)//
                    .build()//
                    .execute(new FileCallBack(mFilePath, fileName) {

                        @Override
                        public void inProgress(float progress, long total) {
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A failed download removes any partial file. addCount's existence
                            // check then fails, and no zip is shared.
                            deleteDirAndFile(new File(mFilePath, fileName));
                            showShortToast("下载失败");
                            addCount();
                        }

                        @Override
                        public void onResponse(File response) {
                            addCount();
                        }
                    });
        } else {
            showShortToast("文件异常");
            addCount();
        }
    }

    private void addCount() {
        mDownloadCount++;
        // Runs its body once, when the last download of the batch reports in; three URLs, for
        // example, need three calls. If any expected file is missing on disk, it closes the dialog
        // and returns without zipping.
        if (mDownloadCount == mFileUrls.size()) {
            stopLoading();
            for (String filePath : mFileUrls) {
                String fileName = getFileName(filePath);
                if (!new File(mFilePath, fileName).exists()) {
                    return;
                }
            }
            try {
                // The zip sits beside the folder as pdf_yyyyMMddHHmmss.zip rather than inside it,
                // so zipping the folder cannot include the zip itself.
                String shareFile = mFilePath + "_" + DateUtils.getStringDate("yyyyMMddHHmmss") + ".zip";
                ZipFolder(mFilePath, shareFile);
                // The zip path is recorded before the existence check, so a partly written zip is
                // still cleaned up later.
                mTempFile.add(shareFile);
                if (new File(shareFile).exists()) {
                    wxShare(shareFile);
                } else {
                    showShortToast("文件压缩失败");
                }
            } catch (Exception e) {
                // Zip errors are only logged, and the user gets no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the zip path from the String overload of wxShare to the IWXAPI overload.
     */
    private String mShareFile;

    private void wxShare(String shareFile) {
        mShareFile = shareFile;
        // A WeChat API instance is created and registered on every share, before checking whether
        // the client is installed.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi.isWXAppInstalled()) {
            wxShare(wxapi);
        } else {
            showShortToast("请先安装微信客户端");
        }
    }

    private void wxShare(IWXAPI wxapi) {
        // Sets MyApp.WexinTag to "Share" before the request is sent. FileUtil.getShareFileUri then
        // turns the zip file into the path that WeChat is given.
        MyApp.WexinTag = "Share";
        String path = FileUtil.getShareFileUri(mContext, new File(mShareFile));
        WXFileObject webpage = new WXFileObject();
        webpage.setFilePath(path);
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title is the zip's file name and the thumbnail is the app's share icon. The message
        // goes to a chat session.
        msg.title = getFileName(mShareFile);
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        msg.thumbData = Utils.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.transaction = Utils.buildTransaction("FileShare");
        req.message = msg;
        wxapi.sendReq(req);
    }

    /**
     * @param file 文件或文件夹
     * @description 删除文件或文件夹
     */
    private void deleteDirAndFile(File file) {
        // Works depth-first, deleting children before their directory, because a non-empty
        // directory cannot be deleted. A path that does not exist is left alone.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        deleteDirAndFile(file2);
                    }
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }

    /**
     * Starts the recursion with the folder's parent as the base and the folder's own name as the
     * first entry name.
     */
    private void ZipFolder(String srcFileString, String zipFileString) throws Exception {
        //创建ZIP
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFileString));
        //创建文件
        File file = new File(srcFileString);
        //压缩
        ZipFiles(file.getParent() + File.separator, file.getName(), outZip);
        //完成和关闭
        outZip.finish();
        outZip.close();
    }

    /**
     * 压缩文件
     */
    private void ZipFiles(String folderString, String fileString, ZipOutputStream zipOutputSteam) throws Exception {
        if (zipOutputSteam == null)
            return;
        // Entry names are bare file names, not paths, so files from the folder and any subfolders
        // all land at the zip root; for example, pdf/a.pdf is stored as a.pdf.
        File file = new File(folderString + fileString);
        if (file.isFile()) {
            ZipEntry zipEntry = new ZipEntry(fileString);
            FileInputStream inputStream = new FileInputStream(file);
            zipOutputSteam.putNextEntry(zipEntry);
            int len;
            // Copies the file in 4 KB chunks until read returns -1.
            byte[] buffer = new byte[4096];

            while ((len = inputStream.read(buffer)) != -1) {
                zipOutputSteam.write(buffer, 0, len);
            }
            inputStream.close();
            zipOutputSteam.closeEntry();
        } else {
            //文件夹
            String fileList[] = file.list();
            //没有子文件时写入空目录
            if (fileList.length <= 0) {
                // A folder with no children is stored as a name ending in the separator, so it
                // still appears as a directory in the zip.
                ZipEntry zipEntry = new ZipEntry(fileString + File.separator);
                zipOutputSteam.putNextEntry(zipEntry);
                zipOutputSteam.closeEntry();
            }
            //子文件和递归
            for (int i = 0; i < fileList.length; i++) {
                ZipFiles(folderString + fileString + "/", fileList[i], zipOutputSteam);
            }
        }
    }
}
