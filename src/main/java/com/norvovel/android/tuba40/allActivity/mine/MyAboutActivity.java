/*
 * Shows the contact screen with the app version, call and copy actions, and a hidden log export.
 * Tapping the logo fast enough starts a counter that a delayed Handler message resets. On reaching
 * the threshold it dumps a bug report on an io thread, returns the path to the main thread, and
 * offers to share the file through WeChat. Sharing takes two steps: wxShare(String) stores the
 * path in mShareFile, then wxShare(IWXAPI) reads that field back. A separate helper copies the
 * local database into the public Documents folder using the same background-then-main-thread
 * pattern.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.FileUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bugreport.BugReportUtil;
import com.norvovel.android.tuba40.flavor.FlavorUtils;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.CopyButtonLibrary;
import com.norvovel.android.tuba40.wxapi.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * describe: 联系我们
 */
public class MyAboutActivity extends BaseActivity {
    public static final String MOBILE_1 = "13000000001";
    public static final String MOBILE_2 = "13000000002";

    @BindView(R.id.act_about_tv_version)
    TextView act_about_tv_version;

    @BindView(R.id.act_my_about_lv_mobile)
    TextView act_my_about_lv_mobile;

    @BindView(R.id.act_my_about_lv_weixin)
    TextView act_my_about_lv_weixin;
    @BindView(R.id.act_my_about_lv_weixin_2)
    TextView act_my_about_lv_weixin_2;

    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    /**
     * Message code that MyHandler answers by zeroing countDown; it is only ever sent delayed from
     * the logo click listener.
     */
    private static final int MESSAGE_CODE_CLEAR_COUNT_DOWN = 1;

    /**
     * Counts quick consecutive logo taps; it is written on the main thread by the click listener
     * and by MyHandler.
     */
    private int countDown = 0;
    /**
     * Built during activity construction with no explicit Looper, so it binds to the constructing
     * thread's looper, the main thread, and can touch countDown without locking.
     */
    private MyHandler mHandler = new MyHandler();

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_CODE_CLEAR_COUNT_DOWN) {
                countDown = 0;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_about;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("联系我们");
        act_about_tv_version.setText("当前版本：" + TUtil.getLocalVersionName(this));
        // Only the build flavour decides whether the intro text shows; every other build keeps the
        // layout's default visibility.
        if (FlavorUtils.isGuiGangBuild()) {
            tv_intro.setVisibility(View.GONE);
        }
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap below the threshold raises the counter, so taps 1 to 10 bring it to 10
                // and the 11th tap starts the export. The ivLogo is then made unclickable so one
                // burst of taps cannot start a second export.
                if (countDown >= 10) {
                    ivLogo.setClickable(false);
                    countDown = 0;
                    dumpBugReport();
                } else {
                    countDown++;
                    // Dropping the pending reset and posting a fresh one gives each tap its own
                    // 300 ms window. A pause longer than 300 ms between any two taps resets the
                    // count to zero.
                    mHandler.removeMessages(MESSAGE_CODE_CLEAR_COUNT_DOWN);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CODE_CLEAR_COUNT_DOWN, 300);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending reset message so the handler does not run after the activity is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void dumpBugReport() {
        WaitDialog.show("日志信息导出中，请稍候...");
        try {
            // BugReportUtil.dump runs on the io thread and the result is handled on the main
            // thread. The try only covers building the chain. An error raised inside dump reaches
            // the subscriber's error handler, which dismisses the wait dialog and shows the
            // message.
            Observable
                    .create((ObservableEmitter<String> emitter) -> emitter.onNext(BugReportUtil.dump()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        WaitDialog.dismiss();
                        // Only a path that names an existing file leads to the share prompt;
                        // otherwise the dialog simply closes with no message.
                        if (new File(o).exists()) {
                            onExportSuccess(o);
                        }
                    }, throwable -> {
                        WaitDialog.dismiss();
                        showShortToast(throwable.getMessage());
                        throwable.printStackTrace();
                    });
        } catch (Exception e) {
            WaitDialog.dismiss();
            showShortToast(e.getMessage());
            e.printStackTrace();
        }
    }

    private void onExportSuccess(String path) {
        // The first button text is "取消" and the second, cancel-slot button carries the WeChat
        // label, so the listener attached to the cancel button is the one that starts the share.
        MessageDialog.show("导出日志成功", "路径为" + path, "取消", "去微信发送").setCancelButtonClickListener((dialog1, v) -> {
            wxShare(path);
            return false;
        }).setCancelable(false).setMessageTextInfo(new TextInfo().setFontColor(Color.BLACK));
    }

    /**
     * Path of the file being shared; wxShare(String) sets it and wxShare(IWXAPI) reads it, so the
     * second overload depends on the first having run.
     */
    private String mShareFile;

    /**
     * 分享到微信
     */
    private void wxShare(String shareFile) {
        this.mShareFile = shareFile;
        // A new API object is created and registered on every share. The share only proceeds when
        // the WeChat client is installed; otherwise a toast asks the user to install it.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        wxapi.registerApp("YOUR_WX_APP_ID");
        if (wxapi.isWXAppInstalled()) {
            wxShare(wxapi);
        } else {
            showShortToast("请先安装微信客户端");
        }
    }

    /**
     * 分享到微信
     */
    private void wxShare(IWXAPI api) {
        // Sets the app-wide static tag to "Share" before the request is sent, marking this request
        // as a share for whatever code reads the tag.
        MyApp.WexinTag = "Share";
        // The file is passed to WeChat as a share URI from FileUtil rather than as the raw path.
        String shareFileUri = FileUtil.getShareFileUri(mContext, new File(mShareFile));
        // 初始化一个 WXFileObject 对象，填写文件路径
        WXFileObject fileObject = new WXFileObject();
        fileObject.setFilePath(shareFileUri);

        // 初始化 WXMediaMessage 对象，填写标题
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = getFileName(mShareFile);
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.shar_icon);
        // The thumbnail is the bundled shar_icon resource, converted to bytes for the message's
        // thumbData.
        msg.thumbData = Utils.bmpToByteArray(thumb, true);

        // 构建一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // WXSceneSession sends the file into a chat conversation rather than to the moments feed
        // or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Each request gets a transaction string built from the "FileShare" prefix.
        req.transaction = Utils.buildTransaction("FileShare"); // transaction 字段用于唯一商标一个请求
        req.message = msg;
        // 调用 api接口，发送数据到微信
        api.sendReq(req);
    }


    // 获取文件名
    private String getFileName(String fileName) {
        // Keeps the text after the last slash, so "/sdcard/logs/report.zip" gives "report.zip".
        // split discards trailing empty strings, so "/a/b/" gives "b". Null, empty or slash-free
        // input falls back to the current time in milliseconds as the title.
        if (StringUtils.isNotEmpty(fileName) && fileName.contains("/")) {
            String[] split = fileName.split("/");
            return split[split.length - 1];
        }
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Copies the app's "tuba" database into Documents/tuba/db/ as a timestamped export file, doing
     * the copy on an io thread and showing the result on the main thread.
     */
    private void dumpDB() {
        try {
            // The try around this block covers the lookup and the building of the chain; the copy
            // itself runs later on the io thread.
            File dbFile = getDatabasePath("tuba");
            if (dbFile != null && dbFile.exists()) {
                WaitDialog.show("导出数据库中，请稍候...");
                Observable
                        .create((ObservableEmitter<File> emitter) -> {
                            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/tuba/db/";
                            File dirFile = new File(dir);
                            if (!dirFile.exists()) {
                                dirFile.mkdirs();
                            }
                            // The timestamp down to seconds names the file, e.g.
                            // export-20240101093005.db, so two exports in the same second share a
                            // name.
                            String path = dir + "export-" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) + ".db";
                            File file = new File(path);
                            FileInputStream inputStream = new FileInputStream(dbFile);
                            FileChannel inChannel = inputStream.getChannel();
                            FileOutputStream outputStream = new FileOutputStream(file);
                            FileChannel outChannel = outputStream.getChannel();
                            // Copies the whole source in one channel transfer starting at offset
                            // 0. Closing each channel also closes the stream it came from.
                            outChannel.transferFrom(inChannel, 0L, inChannel.size());
                            outChannel.close();
                            inChannel.close();
                            emitter.onNext(file);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                WaitDialog.dismiss();
                                showShortToast("导出数据库成功，文件位置为：" + file.getAbsolutePath());
                            }
                        });
            } else {
                showLongToast("数据库文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            showShortToast(e.getMessage());
        }
    }

    @OnClick({R.id.act_my_about_ll_mobile,
            R.id.act_my_about_ll_mobile_2,
            R.id.act_my_about_lv_weixin,
            R.id.act_my_about_lv_weixin_2})
    public void onClick(View view) {
        // The two phone rows dial their fixed numbers, and the two WeChat rows copy the text of
        // their own TextView and show the same confirmation message.
        switch (view.getId()) {
            case R.id.act_my_about_ll_mobile:
                CallPhoneUtil.call(mContext, MOBILE_1);
                break;
            case R.id.act_my_about_ll_mobile_2:
                CallPhoneUtil.call(mContext, MOBILE_2);
                break;
            case R.id.act_my_about_lv_weixin:
                new CopyButtonLibrary(getApplicationContext(), act_my_about_lv_weixin, "复制成功,请打开微信添加为好友咨询吧~").init();
                break;
            case R.id.act_my_about_lv_weixin_2:
                new CopyButtonLibrary(getApplicationContext(), act_my_about_lv_weixin_2, "复制成功,请打开微信添加为好友咨询吧~").init();
                break;
        }
    }

    @Override
    public void initPresenter() {
    }
}
