/*
 * Edits a per-crop stock list and attaches photos or a video, then sends the change through the
 * presenter. initView parses the stock JSON from the launching Intent into stockBeans, fills the
 * inputs from the first entry and wires every click handler. Release merges the chosen crop and
 * quantity into that list and submits it as type 0, while the warehouse button submits only the
 * current inputs as type 1. Picked media go from PictureSelector to onActivityResult, which starts
 * an upload per file through uploadToQiniu and adds each local path to a grid list. Upload
 * callbacks append remote URLs to picString or videosString and record them in uploadedUrls, so
 * deleting a tile can strip its URL again. Uploads need mToken, which getUploadTokenSuc stores
 * after initPresenter requests it.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.BMapManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.UpdateCropStockDataBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;
import com.norvovel.android.tuba40.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateCorpStockDataActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView {
    @BindView(R.id.bt_release)
    Button btRelease;
    @BindView(R.id.ll_select_pic)
    LinearLayout ll_select_pic;
    @BindView(R.id.ll_select_video)
    LinearLayout ll_select_video;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.iv_add_video)
    ImageView iv_add_video;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    @BindView(R.id.act_machine_diretory_add_video_gv)
    ScrollGridView machineVideoGv;
    @BindView(R.id.et_working_hours)
    EditText et_working_hours;
    @BindView(R.id.bt_warehouses)
    Button bt_warehouses;
    @BindView(R.id.tv_agricultural_work_type)
    TextView tv_agricultural_work_type;
    @BindView(R.id.tv_pics)
    TextView tv_pics;
    @BindView(R.id.tv_videos)
    TextView tv_videos;
    /**
     * Request codes passed to forResult by selectPic and selectVideo; onActivityResult switches on
     * them to tell photos from videos.
     */
    public static final int SELECT_PHOTO = 0x123;
    public static final int SELECT_VIDEO = 0x124;

    String type="发布需求";
    String category="人员";
    private String mToken; // 七牛token
    /**
     * Comma-terminated list of uploaded photo URLs, each stored as "url,", so a deletion can
     * remove exactly "url," from it.
     */
    private String picString="";
    /**
     * Same format as picString, but for videos; once it is non-empty, selectVideo refuses to open
     * the picker again.
     */
    private String videosString="";
    /**
     * Taken from the launching Intent and sent unchanged with both request types.
     */
    private String machId;
    private String stock;
    /**
     * Media string from the Intent; only the release button appends it, after the newly uploaded
     * URLs.
     */
    private String media;
    /**
     * Count of uploads started but not yet completed, so the shared loading dialog stays up until
     * the last callback.
     */
    private int pendingUploads;
    /**
     * Maps a local file path to its remote URL once its upload succeeds; photos and videos share
     * this one map.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
        mPresenter.getUploadToken();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_update_corp_stock_data;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        machId = intent.getStringExtra("machId");
        stock = intent.getStringExtra("stock");
        media = intent.getStringExtra("media");

        // When the extra is empty, stockBeans keeps its empty ArrayList initializer instead of
        // being replaced by the parsed list.
        if (!TextUtils.isEmpty(stock)) {
            stockBeans = JSON.parseObject(stock,new TypeReference<List<DryingFactoryBean.StockBean>>(){});
        }

        // Only the first stock entry prefills the inputs, and the warehouse button is shown only
        // when stock already exists.
        if (stockBeans!=null&&stockBeans.size()>0) {
            et_working_hours.setText(stockBeans.get(0).stock);
            tv_agricultural_work_type.setText(stockBeans.get(0).cropName);
            bt_warehouses.setVisibility(View.VISIBLE);
        }else{
            bt_warehouses.setVisibility(View.GONE);
        }

        // Offers three fixed crop names; the chosen text becomes the key that release matches
        // against each entry's cropName.
        tv_agricultural_work_type.setOnClickListener(v -> {
            String items3[] = {"水稻", "玉米", "小麦"};
            new AlertDialog.Builder(v.getContext())
                    .setTitle("选择类别")
                    .setItems(items3, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            tv_agricultural_work_type.setText(items3[i]);
                        }
                    })
                    .create()
                    .show();
        });
        btRelease.setOnClickListener(view -> {
            // Both the crop and the quantity must be non-empty before anything is sent.
            if (TextUtils.isEmpty(tv_agricultural_work_type.getText().toString())){
                showShortToast("请输入货物类别");
                return;
            }

            if (TextUtils.isEmpty(et_working_hours.getText().toString())){
                showShortToast("请输入货物数量");
                return;
            }

            // Every entry whose cropName equals the chosen crop gets the new quantity, since the
            // loop does not stop at the first match. Example: one entry with stock 10 and 25 typed
            // for the same crop leaves one entry at 25; a crop that is not in the list is appended
            // as a second entry.
            boolean isEx = false;
            for (DryingFactoryBean.StockBean stockBean :stockBeans){
                if (stockBean.cropName.equals(tv_agricultural_work_type.getText().toString())){
                    stockBean.stock=et_working_hours.getText().toString();
                    isEx=true;
                }
            }
            if (!isEx){
                stockBeans.add(new DryingFactoryBean.StockBean(tv_agricultural_work_type.getText().toString(),et_working_hours.getText().toString()));
            }


            // Type 0 sends the whole merged list as JSON. Media joins the photo URLs, then the
            // video URLs, then the Intent media, so "a," plus "v," plus "m" gives "a,v,m".
            UpdateCropStockDataBean dataBean = new UpdateCropStockDataBean();
            dataBean.stock=JSON.toJSONString(stockBeans);
            dataBean.type=0;
            dataBean.machId=machId;
            dataBean.media=picString+videosString+ media;
            mPresenter.updateCorpStockData(dataBean);
        });

        // Type 1 sends only the current crop and quantity rather than the list, and its media
        // leaves out the Intent's media string.
        bt_warehouses.setOnClickListener(v -> {
            UpdateCropStockDataBean dataBean = new UpdateCropStockDataBean();
            dataBean.cropName=tv_agricultural_work_type.getText().toString();
            dataBean.stock=et_working_hours.getText().toString();
            dataBean.type=1;
            dataBean.machId=machId;
            dataBean.media=picString+videosString;

            mPresenter.updateCorpStockData(dataBean);
        });

        // Every photo trigger passes limitNum 3, which selectPic maps to a picker limit of 3.
        ll_select_pic.setOnClickListener(v->{
            selectPic(3, SELECT_PHOTO);
        });


        iv_add_pic.setOnClickListener(v->{
            selectPic(3,SELECT_PHOTO);
        });

        tv_pics.setOnClickListener(v->{
            selectPic(3,SELECT_PHOTO);
        });

        // limitNum 1 maps to a picker limit of 2 inside selectVideo.
        ll_select_video.setOnClickListener(v->{
            selectVideo(1,SELECT_VIDEO);
        });
        //图片
        closeViewAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView pictureOrVideo = (ImageView) holder.getView(R.id.picture_or_video);
                pictureOrVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectPic(3,SELECT_PHOTO);
                    }
                });
                // Counts real photos, with the placeholder excluded, to decide whether the add
                // tile may still be shown.
                int number=0;
                for (int i =0;i<machineViewList.size();i++){
                    if (!machineViewList.get(i).equals("")){
                        number+=1;
                    }
                }
                // The empty placeholder shows the add icon with no delete button while fewer than
                // 3 photos are held; every other item gets a delete button and its image.
                if (datas.equals("")&&number!=3) {
                    holder.setVisible(R.id.picture_or_video_delete,false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, pictureOrVideo);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete,true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    // The count is captured at bind time. When it was 3, the list has no
                    // placeholder, because onActivityResult adds none at size 3, so the delete
                    // handler puts one back.
                    int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the first equal path. The URL is null when this file's
                            // upload has not succeeded, and then picString is left as it is.
                            machineViewList.remove(datas);
                            String url = uploadedUrls.remove(datas);
                            if (url != null) {
                                picString = picString.replace(url + ",", "");
                            }
                            if (finalNumber==3){
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, pictureOrVideo);
                }
            }
        };
        //视频
        closeVideoAdapter = new CommonAdapter<String>(BMapManager.getContext(), machineVideoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView pictureOrVideo = (ImageView) holder.getView(R.id.picture_or_video);
                int number=0;
                for (int i =0;i<machineVideoList.size();i++){
                    if (!machineVideoList.get(i).equals("")){
                        number+=1;
                    }
                }
                if (datas.equals("")&&number!=3) {
                    holder.setVisible(R.id.picture_or_video_delete,false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, pictureOrVideo);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete,true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            machineVideoList.remove(datas);
                            String url = uploadedUrls.remove(datas);
                            if (url != null) {
                                videosString = videosString.replace(url + ",", "");
                            }
                            if (finalNumber==3){
                                machineVideoList.add("");
                            }
                            closeVideoAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, pictureOrVideo);
                }
            }
        };
        // Both grids use the adapters built above, which read the shared path lists, so
        // notifyDataSetChanged after a list edit redraws them.
        machineGv.setAdapter(closeViewAdapter);
        machineVideoGv.setAdapter(closeVideoAdapter);

        // Tapping any tile, a filled one included, opens the picker again.
        machineGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPic(3,SELECT_PHOTO);
            }
        });
        machineVideoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectVideo(1,SELECT_VIDEO);
            }
        });
    }


    @Override
    public void updateCorpStockDataSuccess(String msg) {
        // Runs the interface's default handler first. Only the exact success text sets RESULT_OK
        // and closes the screen, and the message is shown as a toast in either case.
        DryingRecordView.super.updateCorpStockDataSuccess(msg);
        if ("操作成功".equals(msg)){
            setResult(RESULT_OK);
            finish();
        }
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        Log.d("MYTAG", "updateCorpStockDataSuccess: "+msg);
    }

    /**
     * Error messages from the presenter are not shown.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    private CommonAdapter<String> closeViewAdapter;
    private CommonAdapter<String> closeVideoAdapter;
    private List<String> machineViewList = new ArrayList<>();
    private List<String> machineVideoList = new ArrayList<>();
    /**
     * Starts as an empty list so the release loop has a list to work on when no stock JSON was
     * passed.
     */
    private List<DryingFactoryBean.StockBean> stockBeans=new ArrayList<>();


    /**
     * Blocks the picker once 3 real photos are held. limitNum maps 1 to 2, 2 to 1 and anything
     * else to 3; every caller passes 3, which gives a limit of 3.
     */
    private void selectPic(int limitNum,int selectPic) {
        int photoCount = 0;
        for (String s : machineViewList) {
            if (!s.equals("")) {
                photoCount++;
            }
        }
        if (photoCount >= 3) {
            Toast.makeText(this, "图片最多上传3张", Toast.LENGTH_SHORT).show();
            return;
        }

        int maxNum = 3;
        if (limitNum == 1) {
            maxNum = 2;
        } else if (limitNum == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }

        // Opens an image-only gallery with the camera enabled. Compression is on, so results
        // usually carry a compressed path, which onActivityResult prefers.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxNum)
                .forResult(selectPic);
    }


    /**
     * Blocks once a video upload has succeeded, because videosString is non-empty; with limitNum 1
     * the picker allows up to 2 items.
     */
    private void selectVideo(int limitNum,int selectVideo) {
        if(!TextUtils.isEmpty(videosString)){
            Toast.makeText(this, "视频最多上传1个", Toast.LENGTH_SHORT).show();
            return;
        }
        int maxNum = 3;
        if (limitNum == 1) {
            maxNum = 2;
        } else if (limitNum == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }

        // Same picker setup as for photos, but restricted to videos.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxNum)
                .forResult(selectVideo);
    }


    /**
     * Type 2 uploads as a video and any other value as a photo. The remote key comes from
     * CommonUtil's video or photo name, and the outcome reaches the callback asynchronously.
     */
    private void uploadToQiniu(final int type, final String filePath) {
        showLoading("正在上传");
        try {
            // A missing file or a non-file path returns here without starting an upload.
            final File file = new File(filePath);
            if (!file.isFile() || !file.exists()) {
                return;
            }
            // The recorder keeps resume records for chunked uploads in the file's own folder, and
            // keyGen ties each record to the file's absolute path.
            FileRecorder fileRecorder = new FileRecorder(file.getParent());
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {            // 以文件绝对路径的Base64作为记录标识
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };
            // Chunks are 512 KiB, and only files over 5 MiB are uploaded in chunks.
            Configuration config = new Configuration.Builder()
                    .chunkSize(512 * 1024)        // 分片上传时，每片的大小。单位为字节
                    .putThreshhold(5 * 1024 * 1024)   // 启用分片上传阀值。单位为字节
                    .connectTimeout(30) //连接超时
                    .useHttps(true)        // 是否使用https上传域名
                    .responseTimeout(60)    //服务器响应超时
                    .dns(null)
                    .recorder(fileRecorder)        // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGen)    // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                    .build();
            // The token is fetched asynchronously from initPresenter. Until it arrives, the upload
            // is dropped, and the loading dialog is stopped.
            if(TextUtils.isEmpty(mToken)){
                stopLoading();
                showShortToast("上传失败");
                return;
            }
            // Used as the remote object key for the upload.
            String path = "";
            if (type == 2) {
                path = CommonUtil.getVideoName();
            } else {
                path = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), filePath);
            LogUtil.eNormal(this.getClass().getSimpleName(), path);
            keyGen.gen("key", file);
            UploadManager uploadManager = new UploadManager(config);
            // Incremented before put so that the callback's decrement always matches a started
            // upload.
            pendingUploads++;
            uploadManager.put(file, path, mToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On success the stored URL is a fixed host prefix plus the key
                            // returned in the response; it is mapped from the local path and
                            // appended with a trailing comma.
                            if (info.isOK()) {
                                Log.d("MYTAG", "上传到七牛:" + filePath + ":" + info.path);
                                LogUtil.eSuper(JsonUtil.toJSONString(response));
                                String qiniuKey = "http://files.example/" + response.optString("key");
                                Log.d("MYTAG", "上传到七牛:qiniuKey" + qiniuKey);
                                Log.d("MYTAG", "上传到七牛:response" + response);
                                Log.d("MYTAG", "上传到七牛:response" + info);
                                uploadedUrls.put(filePath, qiniuKey);
                                if (type == 2) {
                                    videosString += qiniuKey + ",";
                                } else {
                                    picString += qiniuKey + ",";
                                }
                            } else {
                                // A failed upload is only logged, so its tile stays in the grid
                                // and no URL is added.
                                Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                            }
                            // Runs on both success and failure. With several files the dialog
                            // closes once every pending upload has completed.
                            pendingUploads--;
                            if (pendingUploads <= 0) {
                                stopLoading();
                            }
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PHOTO: //图库
                if (data != null) {
                    iv_add_pic.setVisibility(View.GONE);
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < localMedia.size(); i++) {
                        // Uses the compressed file when one exists and falls back to the original
                        // path otherwise.
                        if (StringUtils.isEmpty(localMedia.get(i).getCompressPath())) {
                            files.add(new File(localMedia.get(i).getPath()));
                        } else {
                            files.add(new File(localMedia.get(i).getCompressPath()));
                        }
                    }
                    // Uploads start before the grid changes, and their URLs arrive later through
                    // the callbacks.
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(1, file.getPath());
                    }
                    // Drops the last entry only when it is the placeholder, before
                    // appending the new paths.
                    if (machineViewList.size()>0&&machineViewList.get(machineViewList.size()-1).equals("")){
                        machineViewList.remove(machineViewList.size()-1);
                    }
                    for (int i = 0; i < files.size(); i++) {
                        machineViewList.add(files.get(i).getPath());
                    }
                    // Adds a placeholder only below 3 items. Example: 1 existing photo plus 2 new
                    // ones gives 3, so no add tile; a single photo gives the list [photo, ""].
                    if (machineViewList.size()<=2){
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    tv_pics.setVisibility(View.GONE);
                }
                break;
            case SELECT_VIDEO://视频
                if (data != null) {
                    iv_add_video.setVisibility(View.GONE);
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < localMedia.size(); i++) {
                        if (StringUtils.isEmpty(localMedia.get(i).getCompressPath())) {
                            files.add(new File(localMedia.get(i).getPath()));
                        } else {
                            files.add(new File(localMedia.get(i).getCompressPath()));
                        }
                    }
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        Log.d("MYTAG", "结果" + file.getPath());
                        uploadToQiniu(2, file.getPath());
                    }
                    // Unlike the photo branch, this drops the last entry whenever the list is
                    // non-empty, whether or not that entry is the placeholder.
                    if (machineVideoList.size()>0){
                        machineVideoList.remove(machineVideoList.size()-1);
                    }
                    for (int i = 0; i < files.size(); i++) {
                        machineVideoList.add(files.get(i).getPath());
                    }
                    if (machineVideoList.size()<=2){
                        machineVideoList.add("");
                    }
                    closeVideoAdapter.notifyDataSetChanged();
                    tv_videos.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void showLoading(String msg) {
        // Presenter and upload loading requests both go to the base class progress dialog.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * An empty token is ignored, so mToken keeps its earlier value, which starts as null, and
     * uploads then fail at the token check.
     */
    @Override
    public void getUploadTokenSuc(String token) {
        Log.d("MYTAG", "获取到Token");
        if (StringUtils.isNotEmpty(token)) {
            mToken = token;
        }
    }

}
