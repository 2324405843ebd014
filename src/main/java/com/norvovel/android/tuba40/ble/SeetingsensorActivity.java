/*
 * Runs the sensor parameter screen: it shows the start angle passed in the launching intent, makes
 * the user take two photos, and only then lets them save an arm length. Saving asks the server for
 * the user's bound sensor and then writes a command frame over BLE through
 * BleScanActivity.instance. Each photo goes through the camera, is compressed with Luban, shown
 * with Glide and uploaded with the Qiniu SDK. The upload token is requested in initView and stored
 * by getUploadTokenSuc, so uploads before it arrives return quietly. The flag fields, the shared
 * file field and mToken carry state between these callbacks.
 */
package com.norvovel.android.tuba40.ble;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.luck.picture.lib.compress.Luban;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressPresenter;
import com.norvovel.android.tuba40.allActivity.taskManage.AutoForensicsAddressView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.ActualBlockDiagramAutoBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.AutoTrackParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MacBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.UploadGps;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;
import com.norvovel.android.tuba40.api.Api;
import com.norvovel.android.tuba40.api.UrlConstant;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.activity.BleScanActivity;
import com.norvovel.android.tuba40.db.entity.WorkHistory;
import com.norvovel.android.tuba40.utils.CommonUtil;
import com.norvovel.android.tuba40.utils.Transformation;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SeetingsensorActivity extends BaseActivity<AutoForensicsAddressPresenter> implements View.OnClickListener, AutoForensicsAddressView {

    @BindView(R.id.text_start_angle)
    TextView textstartangle;
    @BindView(R.id.edit_Armlength)
    EditText editArmlength;
    @BindView(R.id.btn_Save)
    Button btnSave;
    /**
     * Static handle to the most recently created instance, assigned in initPresenter.
     */
    public static SeetingsensorActivity Instance;
    @BindView(R.id.iv_left)
    LinearLayout ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_photo_one)
    LinearLayout lin_photo_one;
    @BindView(R.id.image_one)
    ImageView image_one;
    @BindView(R.id.lin_photo_two)
    LinearLayout lin_photo_two;
    @BindView(R.id.image_two)
    ImageView image_two;
    /**
     * Filled from the intent extras in initView; angle must parse as a double.
     */
    private String angle;
    private String type;
    private String mac;
    /**
     * Collects the URL of each upload the server accepted, in completion order.
     */
    private List<String> photo_list = new ArrayList<>();
    /**
     * Stays null until getUploadTokenSuc receives a non-empty token; while null, uploadToQiniu
     * skips the upload.
     */
    private String mToken;
    /**
     * Shared camera target written by createFile and read back in onActivityResult, so both photos
     * use the same path.
     */
    public File file;
    /**
     * Set to 1 once photo one (flag) or photo two (flag1) is processed; Save needs both at 1, and
     * neither is ever reset.
     */
    private int flag = 0;
    private int flag1 = 0;
    private String number;

    @Override
    public void initPresenter() {
        Instance = this;
        mPresenter = new AutoForensicsAddressPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("参数设置");
        // getExtras() is used without a null check, and parseDouble throws on a missing or
        // non-numeric angle.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        mac = extras.getString("mac");
        angle = extras.getString("angle");
        number = extras.getString("number");
        // Example: "3.14159" is shown as "3.14"; String.format uses the default locale, so the
        // decimal separator can be a comma.
        textstartangle.setText(String.format("%.2f", Double.parseDouble(angle)));
        btnSave.setOnClickListener(this);
        lin_photo_one.setOnClickListener(this);
        lin_photo_two.setOnClickListener(this);
        // Back clears the scan screen's state, opens MainActivity and closes this screen.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BleScanActivity.instance.onClear();
                startActivity(MainActivity.class);
                SeetingsensorActivity.this.finish();
            }
        });
        // The token arrives later in getUploadTokenSuc; photo uploads depend on it.
        mPresenter.getUploadToken();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Save:
                // Both photos must be processed before any command is sent; otherwise a toast asks
                // for photos first.
                if (flag == 1 && flag1 == 1) {
                    if (!TextUtils.isEmpty(editArmlength.getText().toString().trim())) {
                        // 查询已绑定的传感器编号，再通过蓝牙写入臂长设置指令
                        OkHttpUtils.post().url(Api.baseUrl() + UrlConstant.QueryMac)
                                .addParams("mid", UserLoginBiz.getInstance(getApplicationContext()).readUserInfo().getId())
                                .build()
                                .execute(new StringCallback() {
                                    // Network errors are ignored, so the user gets no feedback.
                                    @Override
                                    public void onError(Call call, Exception e) {
                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        try {
                                            JSONObject jsonObject=new JSONObject(response);
                                            // The raw response goes to logcat and is also appended
                                            // to rizhi.txt under BleUtils.path.
                                            Log.e("Seeting请求回来的数据","onResponse: "+jsonObject.toString());
                                            BleUtils.writer("Seeting请求回来的数据"+jsonObject.toString(),BleUtils.path,"rizhi.txt");
                                            // Only result code "0000" with a non-empty data object
                                            // leads to a BLE write; any other reply does nothing.
                                            if ("0000".equals(jsonObject.getString("code"))) {
                                                if (!TextUtils.isEmpty(jsonObject.optString("data"))) {
                                                    JSONObject dataObj = new JSONObject(jsonObject.optString("data"));
                                                    if (!TextUtils.isEmpty(dataObj.optString("mac"))) {
                                                        // A missing or empty code counts as 0, so the frame
                                                        // value becomes 1.
                                                        String code = dataObj.optString("code");
                                                        if (!StringUtils.isNotEmpty(code)) {
                                                            code = "0";
                                                        }
                                                        // The frame is a fixed prefix, a two-byte value and
                                                        // a fixed suffix; the value is code + 1. Example:
                                                        // code "4" gives i = 4 and value 5. The sum is cast
                                                        // to short, so i = 32767 wraps to -32768.
                                                        int i = Integer.parseInt(code);
                                                        // When the bound mac differs from this screen's mac,
                                                        // the last argument is i + 1; when they match, it is
                                                        // the number extra instead.
                                                        if (!dataObj.optString("mac").equals(mac)) {
                                                            byte[] b1 = BleUtils.hexStrToByteArray("011000130006020000000100100010");
                                                            byte[] b2 = BleUtils.short2byte((short)((short)i+1));
                                                            byte[] b3 = BleUtils.hexStrToByteArray("0000F5F5");
                                                            byte[] bytes = BleUtils.concatAll(b1, b2, b3);
                                                            // Writes to service ffe0, characteristic ffe2, and
                                                            // passes the trimmed arm length along with the
                                                            // frame.
                                                            BleScanActivity.instance.write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", bytes, editArmlength.getText().toString().trim(), "",i+1);

                                                        } else {

                                                            byte[] b1 = BleUtils.hexStrToByteArray("011000130006020000000100100010");
                                                            byte[] b2 = BleUtils.short2byte((short)((short)i+1));
                                                            byte[] b3 = BleUtils.hexStrToByteArray("0000F5F5");
                                                            byte[] bytes = BleUtils.concatAll(b1, b2, b3);
                                                            BleScanActivity.instance.write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", bytes, editArmlength.getText().toString().trim(), "", Integer.parseInt(number));
                                                        }

                                                    } else {
                                                        // With no bound mac, the value is fixed at 1 and the
                                                        // number extra is passed.
                                                        byte[] b1 = BleUtils.hexStrToByteArray("011000130006020000000100100010");
                                                        byte[] b2 = BleUtils.short2byte((short)1);
                                                        byte[] b3 = BleUtils.hexStrToByteArray("0000F5F5");
                                                        byte[] bytes = BleUtils.concatAll(b1, b2, b3);
                                                        BleScanActivity.instance.write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", bytes, editArmlength.getText().toString().trim(), "", Integer.parseInt(number));

                                                    }

                                                }
                                            }
                                        } catch (JSONException e) {
                                            // Malformed JSON only prints a stack trace; nothing is
                                            // written over BLE.
                                            e.printStackTrace();
                                        }

                                    }
                                });
                    } else {
                        Toast.makeText(mContext, "输入的设置参数不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请先对机械臂进行拍照，才能设置臂长", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.lin_photo_one:
                // Both buttons use the same file; request codes 111 and 222 tell the results apart
                // in onActivityResult.
                takePicture(createFile(), 111);
                break;
            case R.id.lin_photo_two:
                takePicture(createFile(), 222);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seetingsensor;
    }

    /**
     * Replaces the angle text with the string as given, without the two-decimal formatting used in
     * initView.
     */
    public void setTextValue(String string) {
        textstartangle.setText(string);
    }


    /**
     * Always resolves to Documents/bnsb/file.jpg, so the second photo overwrites the first on
     * disk; parent folders are created only if the file is not there yet.
     */
    private File createFile() {
        String imgFName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        file = new File(imgFName + "/bnsb/file.jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored, so that photo's flag stays 0 and Save remains blocked.
        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // Turns the shared file into a content Uri so its real path can be looked up in
                // picturesProcessing.
                Uri u = Transformation.getImageContentUri(this, file);
                picturesProcessing(111, u);
            }
        } else if (requestCode == 222) {
            if (resultCode == RESULT_OK) {
                Uri u = Transformation.getImageContentUri(this, file);
                picturesProcessing(222, u);
            }
        }
    }


    ///拍照
    public void takePicture(final File file, final int requestCode) {
        final Intent intent = new Intent();
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.norvovel.android.tuba40.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The camera writes the full-size image to the EXTRA_OUTPUT Uri rather than returning a
        // thumbnail.
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, requestCode);
    }


    private void picturesProcessing(int requestCode, Uri uri) {
        // Reads the DATA column to get the file-system path that Luban loads.
        String[] projection = {MediaStore.Images.Media.DATA};
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String abspath = cursor.getString(column_index);
        List<File> files = null;
        try {
            // Luban's get() compresses synchronously on the calling thread, here the UI thread,
            // and returns the output files.
            files = Luban.with(this).
                    load(abspath)
                    .get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File image = files.get(0);
        if (requestCode == 111) {
            // Photo one also sends a fixed query frame over the same characteristic with label
            // "flag" and value 0, then uploads the compressed image.
            flag = 1;
            Glide.with(this).load(image.getAbsolutePath()).into(image_one);
            byte[] bytes = BleUtils.hexStrToByteArray("010300010006F5F5");
            BleScanActivity.instance.write("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe2-0000-1000-8000-00805f9b34fb", bytes, "flag", "", 0);
            uploadToQiniu(image.getAbsolutePath());
        } else if (requestCode == 222) {
            // Photo two only unlocks Save, shows the image and uploads it; it sends no BLE frame.
            flag1 = 1;
            Glide.with(this).load(image.getAbsolutePath()).into(image_two);
            uploadToQiniu(image.getAbsolutePath());
        }
        Log.e("image", image.getAbsolutePath());
    }

    @Override
    public void getUploadTokenSuc(String token) {
        // An empty token leaves mToken unchanged and shows a toast.
        if (!TextUtils.isEmpty(token)) {
            mToken = token;
        } else {

            ToastUitl.showLong(SeetingsensorActivity.this, "获取token失败");
        }
    }

    /**
     * 上传到七牛云服务器
     *
     * @param filepath
     */
    private void uploadToQiniu(final String filepath) {
        try {
            final File f = new File(filepath);
            // A path that is not an existing regular file ends the upload quietly.
            if (f.isFile() && f.exists()) {
            } else {
                return;
            }
            // Resume records are stored next to the photo and keyed by the URL-safe Base64 of its
            // absolute path, so a retried upload of the same path can continue.
            String dirPath = f.getParent();
            FileRecorder fileRecorder = new FileRecorder(dirPath);
            KeyGenerator keyGenerator = new KeyGenerator() {
                public String gen(String key, File file) {
                    String path = file.getAbsolutePath();
                    String dest = UrlSafeBase64.encodeToString(path);
                    return dest;
                }
            };
            // Files over 5 MiB are sent in 1 MiB chunks over HTTPS, with a 30-second connect
            // timeout and a 60-second response timeout.
            Configuration config = new Configuration.Builder()
                    .chunkSize(1 * 1024 * 1024)        // 分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)     // 大文件阈值
                    .connectTimeout(30)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .responseTimeout(60)          // 服务器响应超时
                    .dns(null)
                    .recorder(fileRecorder)           // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGenerator)
                    .build();

            // Without a token, the method returns before uploading, and the compressed file is not
            // deleted.
            if (!TextUtils.isEmpty(mToken)) {
            } else {
                return;
            }
            // The object key on the server comes from CommonUtil.getPhotoName, not from the local
            // file name.
            String langName = CommonUtil.getPhotoName();
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(filepath, langName, mToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject res) {
                    // On success, the URL is built from the key the server returned; the local
                    // file is deleted whether or not the upload succeeded.
                    if (info.isOK()) {
                        LogUtil.eSuper(JsonUtil.toJSONString(res));
                        String url = "http://cdn.example/" + res.optString("key");
                        photo_list.add(url);
                    }
                    f.delete();
                }
            }, new UploadOptions(null, null, false,
                    new UpProgressHandler() {
                        public void progress(String key, double percent) {

                        }
                    }, null));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * This and the remaining view callbacks are empty; this screen reacts only to
     * getUploadTokenSuc.
     */
    @Override
    public void uploadAutoForensicsSuc(String addressid) {

    }

    @Override
    public void uploadGpsSuc(UploadGps queryTrackGpsBean) {

    }

    @Override
    public void queryListSucc(ActualBlockDiagramAutoBean deviceListBean) {

    }

    @Override
    public void queryMacSuc(MacBean macBean) {

    }

    @Override
    public void updateStatusSucc(String intentID) {

    }

    @Override
    public void getRtmpUrlSucc(String rtmpUrl) {

    }

    @Override
    public void showLoading(String loadingTips) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void uploadAutoForensicsFail() {

    }

    @Override
    public void uploadAutoForensicsFail(String msg) {

    }

    @Override
    public void searchYuyangSuc(List<YuyangDevice> list) {

    }

    @Override
    public void trackParamsSuc(AutoTrackParamsBean autoTrackParamsBean) {

    }

    @Override
    public void createLocalHistorySuccess(WorkHistory workHistory) {

    }
}
