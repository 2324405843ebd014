/*
 * Drives the screen where a user answers a field patrol task with a required reply text, a normal
 * or abnormal status with an abnormal reason, a grid of camera photos, an optional voice note and
 * an optional location record picked on a separate work-monitor screen. Photos and the voice note
 * are uploaded to Qiniu storage as soon as they are captured, using a token that the presenter
 * fetches in initPresenter and delivers through getUploadTokenSuc. The resulting URLs are kept in
 * pics and uploadedAudioUrl and are read when the reply is submitted. The photo list, the
 * path-to-URL map and the draft saved on back press are static, so they outlive this activity
 * instance. The resumeCache call at the end of initView restores them when the screen is reopened
 * for the same taskId and discards them for any other task. A successful submit through the
 * presenter ends in onReplayTaskSuc, which clears all of that shared state and finishes.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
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
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.qiniu.android.utils.UrlSafeBase64;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives presenter results through PatrolFieldView and runtime permission results through
 * FcPermissionsCallbacks.
 */
public class TaskReplayActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView, FcPermissionsCallbacks {

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rb_ok)
    RadioButton rb_ok;
    @BindView(R.id.rb_abnormal)
    RadioButton rb_abnormal;
    @BindView(R.id.et_abnormal)
    EditText et_abnormal;
    @BindView(R.id.bt_complete)
    Button bt_complete;
    /**
     * Renders machineViewList into the photo grid; it is created in initView and redrawn with
     * notifyDataSetChanged after every change to the list.
     */
    private CommonAdapter<String> closeViewAdapter;
    @BindView(R.id.act_machine_diretory_add_view_gv)
    ScrollGridView machineGv;
    /**
     * Local photo paths shown in the grid, with an empty string as a trailing add slot while fewer
     * than three photos are present. For example it holds [p1, ""] after one photo and [p1, p2,
     * p3] after three. Being static, it is cleared only by onReplayTaskSuc or by resumeCache for a
     * different task.
     */
    private static List<String> machineViewList = new ArrayList<>();
    /**
     * Shown while the grid holds no photo and hidden once a photo has been added.
     */
    @BindView(R.id.rl_cover)
    RelativeLayout rl_cover;
    @BindView(R.id.iv_add_pic)
    ImageView iv_add_pic;
    @BindView(R.id.iv_add_voice)
    ImageView iv_add_voice;
    @BindView(R.id.act_want_auction_record_play)
    PlayTextView act_want_auction_record_play;
    @BindView(R.id.act_want_auction_record_layout)
    LinearLayout act_want_auction_record_layout;
    private RecordDialog mRecordDialog;
    /**
     * Local path of the recorded voice note, or the uploaded URL restored from a draft;
     * PlayTextView reads it through onGetUrl for playback.
     */
    private String audioUrl = null;

    @BindView(R.id.ll_add_voice)
    LinearLayout ll_add_voice;
    @BindView(R.id.ll_add_pic)
    LinearLayout ll_add_pic;
    @BindView(R.id.ll_select_pic)
    LinearLayout ll_select_pic;
    @BindView(R.id.ll_abnormal)
    LinearLayout ll_abnormal;
    /**
     * Starts at 0 and afterwards holds the value of whichever radio button was checked last.
     */
    int status;//0异常1正常
    @BindView(R.id.tv_trajectory)
    TextView tv_trajectory;
    @BindView(R.id.iv_trajectory)
    ImageView ivTrajectory;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_trajectory)
    RelativeLayout rl_trajectory;
    /**
     * Remote URL of the voice note, set by a successful upload in the one-argument uploadToQiniu
     * or restored from the draft, and submitted as remarkVoiceUrl.
     */
    private String uploadedAudioUrl = null;
    /**
     * Upload token delivered by getUploadTokenSuc; while it is empty, both uploadToQiniu methods
     * close the loading dialog and return without uploading.
     */
    private String mToken;
    /**
     * Camera output directory: a DCIM folder inside the public Documents directory, ending in a
     * separator so that a file name can be appended directly.
     */
    private String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator;
    public static String DIRECTORY_DCIM = "DCIM";
    public static final int SELECT_PHOTO = 0x123;// 相册选图返回码

    /**
     * Static, so the draft written by onBackPressed outlives the activity; resumeCache applies it
     * only when its taskId matches the new intent.
     */
    private static PatrolFieldReplayBean cachePatrolFieldReplayBean;//回复任务临时的bean
    /**
     * Location record held when the screen was left, copied back into patrolFieldFileBean by
     * resumeCache.
     */
    private static PatrolFieldFileBean cachePatrolFieldFileBean;
    private PatrolFieldFileBean patrolFieldFileBean;//若选择了位置
    private PatrolFieldFileBean inputPatrolFieldFileBean;//跳转时传入的巡田记录
    String savePath;//图片路径
    String taskId;
    String recordId;

    /**
     * Entries are added only when an upload succeeds, so a photo whose upload failed stays in the
     * grid but is missing from the submitted picUrl.
     */
    private static HashMap<String, String> pics = new HashMap<>();//多图上传,  key=本地路径，value=七牛url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it, so the soft keyboard does not relayout the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 调用这个方法关闭
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_task_replay;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
        // Reads the task identifiers and the optional patrol record passed by the launching
        // screen.
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        recordId = intent.getStringExtra("recordId");
        inputPatrolFieldFileBean = (PatrolFieldFileBean) intent.getSerializableExtra("patrolFieldFileBean");
        Log.d("MYTAG", "plotRecordTaskReplay: 获取到recordId " + recordId);
        Log.d("MYTAG", "plotRecordTaskReplay: 获取到taskId " + taskId);
        // The token arrives asynchronously in getUploadTokenSuc, so an upload started before that
        // point returns early.
        mPresenter.getUploadToken();
    }

    @Override
    public void getUploadTokenSuc(String mToken) {
        PatrolFieldView.super.getUploadTokenSuc(mToken);
        // Stored for every later upload in this activity.
        this.mToken = mToken;
    }

    @Override
    public void onReplayTaskSuc(PatrolFieldReplayBean baseListData) {
        PatrolFieldView.super.onReplayTaskSuc(baseListData);
        // The reply has been sent, so the draft, the photo list and the uploaded URLs are dropped;
        // otherwise reopening this task would restore a reply that was already submitted.
        cachePatrolFieldReplayBean = null;
        machineViewList.clear();
        clearAndDelete();
        stopLoading();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the same extras each time the screen returns to the foreground, so the fields
        // follow the current intent.
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        recordId = intent.getStringExtra("recordId");
        inputPatrolFieldFileBean = (PatrolFieldFileBean) intent.getSerializableExtra("patrolFieldFileBean");
        Log.d("MYTAG", "plotRecordTaskReplay: 获取到recordId " + recordId);
        Log.d("MYTAG", "plotRecordTaskReplay: 获取到taskId " + taskId);
    }

    //恢复缓存
    private void resumeCache() {
        Intent intent = getIntent();
        taskId = intent.getStringExtra("taskId");
        recordId = intent.getStringExtra("recordId");
        inputPatrolFieldFileBean = (PatrolFieldFileBean) intent.getSerializableExtra("patrolFieldFileBean");
        //先判断是不是同一的task
        if (!TextUtils.isEmpty(taskId) && cachePatrolFieldReplayBean != null && taskId.equals(cachePatrolFieldReplayBean.getTaskId())) {
            Log.d("MYTAG", "相同");
            if (cachePatrolFieldReplayBean != null) {
                // Status 1 restores the normal radio and any other stored value is treated as
                // abnormal. Checking a radio also fires its listener, which sets status and the
                // visibility of the reason row.
                if (cachePatrolFieldReplayBean.status == 1) {
                    status = 1;
                    rb_abnormal.setChecked(false);
                    rb_ok.setChecked(true);
                    et_abnormal.setText(cachePatrolFieldReplayBean.unusualReason);
                } else {
                    status = 0;
                    rb_abnormal.setChecked(true);
                    rb_ok.setChecked(false);
                    et_abnormal.setText(cachePatrolFieldReplayBean.unusualReason);
                }
            }

            // The draft stores the uploaded URL, so audioUrl and uploadedAudioUrl both receive it.
            // uploadToQiniu then finds no local file at that string, closes the loading dialog and
            // returns without changing uploadedAudioUrl.
            if (!TextUtils.isEmpty(cachePatrolFieldReplayBean.remarkVoiceUrl)) {
                act_want_auction_record_layout.setVisibility(View.VISIBLE);
                audioUrl = cachePatrolFieldReplayBean.remarkVoiceUrl;
                uploadedAudioUrl = cachePatrolFieldReplayBean.remarkVoiceUrl;
                showLoading("正在上传录音");
                uploadToQiniu(audioUrl);
                ll_add_voice.setVisibility(View.GONE);
                act_want_auction_record_layout.setVisibility(View.VISIBLE);
            }
            // Photo paths survive in the static list, so only the cover and the adapter need
            // updating here.
            if (machineViewList.size() > 0) {
                rl_cover.setVisibility(View.GONE);
                closeViewAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(cachePatrolFieldReplayBean.content)) {
                et_content.setText(cachePatrolFieldReplayBean.content);
            }
            // Restores the picked location record and shows its cover image in place of the hint
            // text.
            if (cachePatrolFieldFileBean != null) {
                patrolFieldFileBean = cachePatrolFieldFileBean;
                if (patrolFieldFileBean.coverUrl != null) {
                    GlideUtil.loadImg(this, patrolFieldFileBean.coverUrl, ivTrajectory, R.mipmap.jd_gj);
                    tv_trajectory.setVisibility(View.GONE);
                }
            }
        } else {
            // A different task or no draft: clear the list and the path-to-URL map, then redraw
            // the now empty grid.
            machineViewList.clear();
            clearAndDelete();
            closeViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The draft is rebuilt from scratch on every back press, so it reflects the form as it is
        // at that moment, including an empty form.
        cachePatrolFieldReplayBean = new PatrolFieldReplayBean();
        // String concatenation turns a null recordId into the text "null".
        cachePatrolFieldReplayBean.recordId = "" + recordId;
        cachePatrolFieldReplayBean.taskId = taskId;
        cachePatrolFieldReplayBean.content = et_content.getText().toString();
        cachePatrolFieldReplayBean.unusualReason = et_abnormal.getText().toString();
        cachePatrolFieldReplayBean.status = status;
        cachePatrolFieldReplayBean.remarkVoiceUrl = uploadedAudioUrl;
        cachePatrolFieldFileBean = patrolFieldFileBean;

        // Location fields are copied only when a record was picked or restored.
        if (patrolFieldFileBean != null) {
            cachePatrolFieldReplayBean.gps = patrolFieldFileBean.gps;
            cachePatrolFieldReplayBean.resource = patrolFieldFileBean.resource;
            cachePatrolFieldReplayBean.coverUrl = patrolFieldFileBean.coverUrl;
        }
        //拼接已上传图片的url
        String picUrl = "";
        // Values are joined in HashMap iteration order, not grid order; with two uploaded photos
        // the result is "url1,url2" or "url2,url1".
        for (String key : pics.keySet()) {
            System.out.println("key: " + key + " value: " + pics.get(key));
            if (TextUtils.isEmpty(picUrl)) {
                picUrl += pics.get(key);
            } else {
                picUrl += "," + pics.get(key);
            }
            //删除本地缓存文件
            File imgFile = new File(key);
            // deleteOnExit only schedules deletion for when the VM exits; the file stays on disk
            // meanwhile and its key stays in pics, so resumeCache can still show it.
            imgFile.deleteOnExit();
        }
        Log.d("MYTAG", "onClick: 提交的pics" + picUrl);
        cachePatrolFieldReplayBean.picUrl = picUrl;
    }

    //清除已上传图片的记录
    private void clearAndDelete() {
        // Only pics is emptied here; the callers clear machineViewList themselves, and no local
        // file is removed.
        for (String key : pics.keySet()) {
            System.out.println("key: " + key + " value: " + pics.get(key));
        }
        pics.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void initView() {
        setTitle("回复");
        // The reason row starts hidden and becomes visible when the abnormal radio is checked.
        ll_abnormal.setVisibility(View.GONE);
        bt_complete.setOnClickListener(new View.OnClickListener() {//提交回复
            @Override
            public void onClick(View view) {
                // Validation runs in order: an abnormal status needs a reason, then every reply
                // needs content. The first failure shows a toast and nothing is sent.
                if (status == 0 && TextUtils.isEmpty(et_abnormal.getText().toString())) {
                    Toast.makeText(view.getContext(), "请输入异常原因", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(view.getContext(), "请输入回复内容", Toast.LENGTH_LONG).show();
                    return;
                }

                PatrolFieldReplayBean replayBean = new PatrolFieldReplayBean();
                replayBean.recordId = "" + recordId;
                replayBean.taskId = taskId;

                replayBean.content = et_content.getText().toString();
                replayBean.unusualReason = et_abnormal.getText().toString();
                replayBean.remark = "sint";
                replayBean.status = status;
                replayBean.remarkVoiceUrl = uploadedAudioUrl;
                // mid is the id of the logged-in user as read from UserLoginBiz.
                replayBean.mid = UserLoginBiz.getInstance(view.getContext()).readUserInfo().getId();
                // Location fields are sent only when a record was picked on the location screen or
                // restored from the draft.
                if (patrolFieldFileBean != null) {
                    replayBean.gps = patrolFieldFileBean.gps;
                    replayBean.resource = patrolFieldFileBean.resource;
                    replayBean.coverUrl = patrolFieldFileBean.coverUrl;
                }
                //拼接已上传图片的url
                String picUrl = "";
                // Same joining as in onBackPressed; an empty map yields an empty picUrl.
                for (String key : pics.keySet()) {
                    System.out.println("key: " + key + " value: " + pics.get(key));
                    if (TextUtils.isEmpty(picUrl)) {
                        picUrl += pics.get(key);
                    } else {
                        picUrl += "," + pics.get(key);
                    }
                }
                Log.d("MYTAG", "onClick: 提交的pics" + picUrl);
                replayBean.picUrl = picUrl;
                // The request is asynchronous; on success onReplayTaskSuc closes the loading
                // dialog and finishes.
                mPresenter.replayTask(replayBean);
                showLoading("正在提交");
            }
        });

        rb_ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton postBtn, boolean ischecked) {
                // Only the newly checked button acts; the unchecked event of the other radio is
                // ignored, so status always equals the last checked option.
                if (ischecked) {
                    status = 1;
                    ll_abnormal.setVisibility(View.GONE);
                }
            }
        });

        rb_abnormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton postBtn, boolean ischecked) {
                if (ischecked) {
                    status = 0;
                    ll_abnormal.setVisibility(View.VISIBLE);
                }
            }
        });

        // A record passed in by the launcher presets the status; a same-task draft applied later
        // by resumeCache overrides it.
        if (inputPatrolFieldFileBean != null) {
            if (inputPatrolFieldFileBean.status == 0) {
                status = 0;
                rb_abnormal.setChecked(true);
                rb_ok.setChecked(false);
                et_abnormal.setText(inputPatrolFieldFileBean.unusualReason);
            } else {
                status = 1;
                rb_abnormal.setChecked(false);
                rb_ok.setChecked(true);
            }
        }
        //添加图片或视频的点击事件
        ll_select_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        //添加图片或视频的点击事件
        ll_add_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        closeViewAdapter = new CommonAdapter<String>(this, machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView pictureOrVideo = holder.getView(R.id.picture_or_video);

                SquareRelativeLayout srl = holder.getView(R.id.srl_all);
                srl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openCamera();
                    }
                });
                // Counts real photos, ignoring the empty add slot.
                int number = 0;
                for (int k = 0; k < machineViewList.size(); k++) {//统计已添加的图片数
                    if (!machineViewList.get(k).equals("")) {
                        number += 1;
                    }
                }
                int finalNumber = number;
                // An empty entry renders as the add icon without a delete button; when three
                // photos are present the list holds no empty entry. Every other entry shows its
                // photo and a delete button.
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, pictureOrVideo);//这个地方是一个加号，表示添加图片
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.common_jian);
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removes the path from the grid and its uploaded URL from pics, so a
                            // deleted photo is not submitted.
                            machineViewList.remove(datas);
                            pics.remove(datas);
                            // A full grid has no add slot, so one is appended: deleting p2 from
                            // [p1, p2, p3] gives [p1, p3, ""].
                            if (finalNumber == 3) {
                                //删除后补回加号
                                machineViewList.add("");
                            }
                            // An empty list or one holding only the add slot means no photos
                            // remain, so the cover is shown again.
                            if (machineViewList.isEmpty() || machineViewList.size() == 1) {
                                rl_cover.setVisibility(View.VISIBLE);
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });

                    holder.setOnClickListener(R.id.picture_or_video, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCamera();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, pictureOrVideo); //这个地方是一个图片
                }
            }
        };
        machineGv.setAdapter(closeViewAdapter);
        ivTrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Android 10（SDK29）以上需先获取定位权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //Android SDK 29 Q 以上
                    //只有在对应动态 android.permission.ACCESS_FINE_LOCATION 存在 才可以申请后台权限
                    FcPermissions.requestPermissions("巡田需要定位权限：记录田块位置",
                            TaskReplayActivity.this, getString(R.string.receive_fc), REQUEST_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else {
                    // Permission is already present or not needed, so the location screen opens
                    // directly.
                    PatrolFieldWorkMonitorActivity.launchOfflineWork(TaskReplayActivity.this, new MachineCategory("ZHIBAO", "无人机植保"), 0, REQUEST_THUMBNAIL, false);
                }
            }
        });
        // For the value "1" the location row is hidden, so no location record is attached to the
        // reply.
        if ("1".equals(AgentStatusBean.getAgentStatusBean().isAdmin)) {//农服中心，不用选位置
            rl_trajectory.setVisibility(View.GONE);
        }
        //弹出录音框
        mRecordDialog = new RecordDialog(mContext);
        // The confirm flag tells whether a recording was kept.
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isOk) {
                if (isOk) {
                    act_want_auction_record_layout.setVisibility(View.VISIBLE);
                    // RecordService.AUDIO_URL holds the local file of the recording just made; it
                    // is uploaded at once and the add-voice control is hidden.
                    audioUrl = RecordService.AUDIO_URL;
                    showLoading("正在上传录音");
                    uploadToQiniu(audioUrl);//上传到七牛
                    ll_add_voice.setVisibility(View.GONE);
                    act_want_auction_record_layout.setVisibility(View.VISIBLE);
                } else {
                    act_want_auction_record_layout.setVisibility(View.GONE);
                }
            }
        });

        iv_add_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording needs both microphone and storage access; otherwise initPermission
                // asks for them and onPermissionsGranted opens the dialog.
                if (FcPermissions.hasPermissions(TaskReplayActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mRecordDialog.show();
                } else {
                    initPermission();
                }
            }
        });
        act_want_auction_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                return audioUrl;
            }
        });

        // The toolbar back icon goes through onBackPressed, so the draft is saved the same way as
        // with the system back button.
        findViewById(com.norvovel.android.tuba40.R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last, after the adapter and radio listeners exist, because it calls
        // notifyDataSetChanged and checks radios whose listeners update status.
        resumeCache();
    }
    /**
     * Request code for the location permission request; onActivityResult also handles this code by
     * checking location again.
     */
    public static final int REQUEST_PERMISSION = 0x12345;

    /**
     * 权限相关业务
     */
    private static final int REQUEST_THUMBNAIL = 18;

    private void initPermission() {


        // Request code 11 ties this request to the branch in onPermissionsGranted that opens the
        // record dialog.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 11, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the recorder only for the audio request.
        if (11 == requestCode) {
            mRecordDialog.show();
        }
        // This block runs for every granted request code, so a grant for audio or camera also
        // opens the location screen when fine location is already granted on Android 10 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                PatrolFieldWorkMonitorActivity.launchOfflineWork(TaskReplayActivity.this, new MachineCategory("ZHIBAO", "无人机植保"), 0, REQUEST_THUMBNAIL, false);
            }
        }
    }

    /**
     * 最大张数选择
     *
     * @param maxSelectNum
     */
    private void selectPic(int maxSelectNum, int code) {
        int filterNum;
        if (maxSelectNum == 1) {
            filterNum = 2;
        } else if (maxSelectNum == 2) {
            filterNum = 1;
        } else {
            filterNum = 3;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(filterNum)// 最大图片选择数量 int
                .isCamera(true)
                .minSelectNum(1)// 最小选择数量 int
                .compress(true)// 是否压缩 true or false
                .enableCrop(false) //是否裁剪
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .forResult(code);//结果回调onActivityResult code
    }


    //拍照保存的图片地址
    Uri photoUri;

    // 打开相机
    private void openCamera() {
        //申请相机权限，才可以拍照
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 123 has no branch in onPermissionsGranted, so after granting the user
            // taps the add control again.
            FcPermissions.requestPermissions("巡田需要相机权限：用于回复图片",
                    this, getString(R.string.receive_fc), 123, Manifest.permission.CAMERA);
            return;
        }

        String state = Environment.getExternalStorageState();
        // Without mounted external storage nothing happens.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(path);
            if (!file.exists()) {
                // mkdir creates only the last path element, so this relies on the Documents
                // directory existing.
                file.mkdir();
            }
            String fileName = getPhotoFileName() + ".jpg";
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Kept in a field because onActivityResult falls back to it when the camera returns no
            // data Uri.
            photoUri = Uri.fromFile(new File(path + fileName));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(openCameraIntent, REQUEST_THUMBNAIL);
        }
    }


    /**
     * 七牛上传录音
     *
     * @param filePath 路径
     */
    private void uploadToQiniu(final String filePath) {
        // Uploads a local audio file and on success stores its public URL in uploadedAudioUrl;
        // each early return and the upload callback close the loading dialog opened by the caller.
        try {
            File sdcardFileDir = new File(filePath);
            // A path that is not an existing regular file, such as an already uploaded URL, ends
            // the call here.
            if (!sdcardFileDir.isFile() || !sdcardFileDir.exists()) {
                stopLoading();
                return;
            }
            String fileName;

            //如果断点续传的话，需要如下对象
            FileRecorder recorder = new FileRecorder(sdcardFileDir.getParent());
            // Resume records are keyed by the URL-safe Base64 of the file's absolute path and kept
            // beside the file. Files above 5 MiB are sent in 1 MiB chunks, so a 12 MiB file goes
            // in 12 chunks while a 3 MiB file goes in a single request; timeouts are in seconds.
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };

            //断点续传设置
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(30) // 链接超时
                    .useHttps(true)  //是否使用https上传域名
                    .responseTimeout(60) //服务器响应超时
                    .dns(null) //设置当前上传Server的DNS返回对象
                    .recorder(recorder)
                    .recorder(recorder, keyGen) //分片上传时，每上传完一片，上传记录都会被保持至该文件夹中。
                    .build();

            if (TextUtils.isEmpty(mToken)) {
                stopLoading();
                return;
            }

            // The storage key is a generated voice name from CommonUtil, not the local file name.
            fileName = CommonUtil.getVoiceName();//语音
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), filePath);
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName);

            File file = new File(filePath);
            keyGen.gen("key", file);
            UploadManager uploadManager = new UploadManager(config);
            // put runs asynchronously, and the handler receives the result.
            uploadManager.put(file, fileName, mToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.d("MYTAG", "上传到七牛:" + filePath);
                                LogUtil.eSuper(JsonUtil.toJSONString(response));
                                // The public URL is a fixed CDN prefix followed by the key
                                // returned in the response.
                                String qiniuKey = "http://cdn.upload.example/" + response.optString("key");
                                Log.d("MYTAG", "上传到七牛:" + "qiniuKey" + qiniuKey);
                                Log.d("MYTAG", "上传到七牛:" + "response" + response);
                                Log.d("MYTAG", "上传到七牛:" + "response" + info);
                                uploadedAudioUrl = qiniuKey;
                            } else {
                                Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                            }
                            // Runs on success and on failure, so the dialog closes either way.
                            stopLoading();
                        }
                    }, null
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 以拍照时间生成文件名
     *
     * @return
     */
    private String getPhotoFileName() {
        // Names have one-second resolution, so two photos taken in the same second get the same
        // name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String savePath = "IMG_" + sdf.format(date);
        return savePath;
    }

    @Override
    public void showLoading(String string) {
        startProgressDialog(string);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code of the returning screen.
        switch (requestCode) {
            case REQUEST_PERMISSION:

                // A result carrying the location permission request code opens the location screen
                // once fine location is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                        PatrolFieldWorkMonitorActivity.launchOfflineWork(this, new MachineCategory("ZHIBAO", "无人机植保"), 0, REQUEST_THUMBNAIL, false);
                    }
                }
                break;
            case REQUEST_THUMBNAIL://打开相机方式
                if (resultCode == RESULT_OK) {
                    Log.d("MYTAG", "开始回调");
                    String takePhotoPath = "";
                    Uri uri = null;
                    // A data Uri from the camera wins; otherwise the output Uri set in openCamera
                    // is used.
                    if (data != null && data.getData() != null) {
                        uri = data.getData();
                    }
                    if (uri == null) {
                        if (photoUri != null) {
                            uri = photoUri;
                        }
                    }
                    takePhotoPath = uri.getPath();
                    Log.d("MYTAG", "结果 takePhotoPath " + takePhotoPath);
                    showLoading("正在上传图片");
                    // Type 1 selects photo naming for the storage key.
                    uploadToQiniu(1, takePhotoPath);
                    // Removes the trailing entry, normally the add slot. When three photos are
                    // present it removes the last photo and its URL, so [p1, p2, p3] plus a new p4
                    // becomes [p1, p2, p4].
                    if (machineViewList.size() > 0) {//去掉末尾的加号
                        pics.remove(machineViewList.remove(machineViewList.size() - 1));
                    }
                    // The local path goes into the grid at once; its URL reaches pics only when
                    // the upload completes.
                    machineViewList.add(takePhotoPath);
                    //未满三张时补一个加号
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    rl_cover.setVisibility(View.GONE);

                }
                break;
            case SELECT_PHOTO://选择相册
                // 图片/视频选择结果回调
                if (data != null) {

                    rl_cover.setVisibility(View.GONE);
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Prefers the compressed copy when the picker produced one, otherwise the
                        // original path.
                        if (StringUtils.isEmpty(list.get(i).getCompressPath())) {
                            fileList.add(new File(list.get(i).getPath()));
                        } else {
                            fileList.add(new File(list.get(i).getCompressPath()));
                        }
                    }
                    //上传到七牛
                    for (int j = 0; j < fileList.size(); j++) {
                        File f = fileList.get(j);
                        Log.d("MYTAG", "结果" + f.getPath());
                        showLoading("正在上传图片");
                        // Each file is uploaded on its own and added to pics when its upload
                        // succeeds.
                        uploadToQiniu(1, f.getPath());
                    }

                    if (machineViewList.size() > 0) {//去掉末尾的加号
                        machineViewList.remove(machineViewList.size() - 1);
                    }

                    // Selected files are appended after the add slot is removed; [p1, ""] plus two
                    // picks gives [p1, a, b], which is full, so no add slot follows.
                    for (int k = 0; k < fileList.size(); k++) {//添加已经选中的
                        machineViewList.add(fileList.get(k).getPath());
                    }
                    //未满三张时补一个加号
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    rl_cover.setVisibility(View.GONE);
                }
                break;
            case 10:
                //轨迹选点返回
                if (data == null) {
                    return;
                }
                // The "data" extra holds the chosen record; it replaces any earlier pick and is
                // copied into the reply on submit.
                patrolFieldFileBean = (PatrolFieldFileBean) data.getSerializableExtra("data");
                //处理图片
                if (patrolFieldFileBean.coverUrl != null){
                    GlideUtil.loadImg(this, patrolFieldFileBean.coverUrl, ivTrajectory, R.mipmap.jd_gj);
                    tv_trajectory.setVisibility(View.GONE);
                }
                Log.d("MYTAG", "onActivityResult: 返回结果" + patrolFieldFileBean.toString());
                break;
        }
    }

    //获取
    public static String getTakePhotoPath(Intent data) {
        // Turns a camera result into a saved file path: it decodes a file at the data Uri's path,
        // otherwise uses the bitmap in the "data" extra, and returns an empty string when neither
        // is available or writing fails.
        Uri uri = data.getData();
        Bitmap bitmap = null;
        if (uri != null) {
            bitmap = BitmapFactory.decodeFile(uri.getPath());
        }
        if (bitmap == null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                bitmap = (Bitmap) bundle.get("data");

            } else {
                return "";
            }
        }
        FileOutputStream fos = null;
        try {
            // Files go into a folder under the public Documents directory, named MT plus a
            // timestamp.
            String sdcardPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/fiberstore_photos";
            File file = new File(sdcardPath);
            if (!file.exists()) {
                file.mkdir();
            }
            String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String filename = "MT" + format + ".jpg";
            file = new File(sdcardPath, filename);
            fos = new FileOutputStream(file);
            // Written as PNG data at quality 100; the PNG encoder ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally, after both the returning and the failing path.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    //多图功能
    private void uploadToQiniu(final int type, final String filePath) {
        // Same upload setup as the audio version, but the storage key uses a video name when type
        // is 2 and a photo name otherwise. Every call site in this class passes 1. Success records
        // the local path and URL in pics, which both the submit button and onBackPressed read.
        try {
            File sdcardFileDir = new File(filePath);
            if (!sdcardFileDir.isFile() || !sdcardFileDir.exists()) {
                stopLoading();
                return;
            }
            String fileName;
            //断点续传
            FileRecorder recorder = new FileRecorder(sdcardFileDir.getParent());
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return UrlSafeBase64.encodeToString(file.getAbsolutePath());
                }
            };

            //断点续传设置
            Configuration config = new Configuration.Builder()
                    .chunkSize(1024 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(5 * 1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(30) // 链接超时
                    .useHttps(true)  //是否使用https上传域名
                    .responseTimeout(60) //服务器响应超时
                    .dns(null) //设置当前上传Server的DNS返回对象
                    .recorder(recorder)
                    .recorder(recorder, keyGen) //分片上传时，每上传完一片，上传记录都会被保持至该文件夹中。
                    .build();

            if (TextUtils.isEmpty(mToken)) {
                stopLoading();
                return;
            }
            if (type == 2) {//视频
                fileName = CommonUtil.getVideoName();
            } else {//图片
                fileName = CommonUtil.getPhotoName();
            }
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), type + "");
            LogUtil.eNormal(this.getClass().getSimpleName(), filePath);
            LogUtil.eNormal(this.getClass().getSimpleName(), fileName);

            File file = new File(filePath);
            keyGen.gen("key", file);
            UploadManager uploadManager = new UploadManager(config);
            uploadManager.put(file, fileName, mToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.d("MYTAG", "上传到七牛:" + filePath);
                                LogUtil.eSuper(JsonUtil.toJSONString(response));
                                String qiniuKey = "http://cdn.upload.example/" + response.optString("key");
                                Log.d("MYTAG", "上传到七牛:" + "qiniuKey" + qiniuKey);
                                Log.d("MYTAG", "上传到七牛:" + "response" + response);
                                Log.d("MYTAG", "上传到七牛:" + "response" + info);
                                // Keyed by the local path, which is also the grid entry, so
                                // deleting a grid item can remove its URL using the same string.
                                pics.put(filePath, qiniuKey);
                            } else {
                                Log.i("MYTAG", "upload fail " + key + " " + info.statusCode + info.error);
                            }
                            stopLoading();
                        }
                    }, null
            );
        } catch (Exception e) {
            // Any exception here also closes the loading dialog.
            e.printStackTrace();
            stopLoading();
        }
    }
}
