/*
 * Builds and submits a patrol task on a chosen field record. A record picked in
 * PatrolFieldSelectActivity fills the record id, the address and the normal or abnormal state. A
 * date picker and a half-day list fill the plan time. The task is described in text or by a voice
 * note recorded in RecordDialog, uploaded with the Qiniu SDK using a token fetched when the
 * presenter is created. publish checks the inputs in order, converts the shown plan time to a
 * timestamp, attaches a record carrying the chosen state, and sends the task through publishTask.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordDialog;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.utils.CommonUtil;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 发布任务: the administrator picks a field record, states whether the field is normal, names the
 * member who carries out the task and the half day it is planned for, and describes the task in
 * words or with a voice note.
 */
public class PublishTaskActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView, FcPermissionsCallbacks {

    /**
     * Request code of the record picker, matched in onActivityResult.
     */
    private static final int REQUEST_SELECT_RECORD = 0x21;
    /**
     * Passed to FcPermissions, so that onPermissionsGranted can tell the recording request apart.
     */
    private static final int REQUEST_RECORD_AUDIO = 11;
    /**
     * Morning tasks are planned at 09:00:00 (PatrolFieldDetailsTaskAdapter reads that time as
     * morning), afternoon ones at 14:00:00.
     */
    private static final String MORNING = "上午";
    private static final String AFTERNOON = "下午";

    @BindView(R.id.bt_complete)
    Button bt_complete;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_executor)
    LinearLayout ll_executor;
    @BindView(R.id.ll_executor_phone)
    LinearLayout ll_executor_phone;
    @BindView(R.id.ll_record_Id)
    LinearLayout ll_record_Id;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_planTime)
    EditText et_planTime;
    @BindView(R.id.et_farmer_phone)
    EditText et_farmer_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_record_Id)
    EditText et_record_Id;
    @BindView(R.id.rb_ok)
    RadioButton rb_ok;
    @BindView(R.id.rb_abnormal)
    RadioButton rb_abnormal;
    @BindView(R.id.ll_abnormal)
    LinearLayout ll_abnormal;
    @BindView(R.id.et_abnormal)
    EditText et_abnormal;
    @BindView(R.id.iv_add_voice)
    ImageView iv_add_voice;
    @BindView(R.id.tv_add_word)
    TextView tv_add_word;
    @BindView(R.id.tv_add_voice)
    TextView tv_add_voice;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.ll_add_voice)
    LinearLayout ll_add_voice;
    @BindView(R.id.act_want_auction_record_layout)
    LinearLayout act_want_auction_record_layout;
    @BindView(R.id.act_want_auction_record_play)
    PlayTextView act_want_auction_record_play;

    /**
     * The record chosen in PatrolFieldSelectActivity; the task is published on it.
     */
    private PatrolFieldFileBean selectedRecord;
    /**
     * Created once in initView and reused for every recording.
     */
    private RecordDialog mRecordDialog;
    /**
     * Local path of the latest recording, taken from RecordService.AUDIO_URL; the play button
     * plays this path.
     */
    private String audioUrl;
    /**
     * Remote address set only after an upload succeeds; publish sends this one, not the local
     * path.
     */
    private String uploadedAudioUrl;
    /**
     * Null until getUploadTokenSuc arrives, and uploadVoice refuses to upload while it is empty.
     */
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
        // The token is needed only to upload a voice note.
        mPresenter.getUploadToken();
    }

    @Override
    public void getUploadTokenSuc(String response) {
        mToken = response;
    }

    @Override
    public void initView() {
        setTitle("发布任务");
        // The reason row, the voice panel and the player start hidden until a choice shows them.
        ll_abnormal.setVisibility(View.GONE);
        ll_add_voice.setVisibility(View.GONE);
        act_want_auction_record_layout.setVisibility(View.GONE);
        View.OnClickListener selectRecord = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(PatrolFieldSelectActivity.class, REQUEST_SELECT_RECORD);
            }
        };
        // The row and the text field share one listener, so a tap on either opens the record
        // picker.
        ll_record_Id.setOnClickListener(selectRecord);
        et_record_Id.setOnClickListener(selectRecord);
        et_planTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPlanTime();
            }
        });
        // The two buttons uncheck each other by hand; the abnormal one also shows the reason row,
        // and the normal one hides it.
        rb_ok.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_abnormal.setChecked(false);
                    ll_abnormal.setVisibility(View.GONE);
                }
            }
        });
        rb_abnormal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rb_ok.setChecked(false);
                    ll_abnormal.setVisibility(View.VISIBLE);
                }
            }
        });
        //文字或语音描述任务
        rb_ok.setChecked(true);
        // The text and voice panels replace each other on screen, but hiding one keeps what it
        // holds, so a task may carry both text and a voice note.
        tv_add_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_content.setVisibility(View.VISIBLE);
                ll_add_voice.setVisibility(View.GONE);
            }
        });
        tv_add_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_content.setVisibility(View.GONE);
                ll_add_voice.setVisibility(View.VISIBLE);
            }
        });
        mRecordDialog = new RecordDialog(mContext);
        // On confirm, the recording's path is taken, the player is shown and the upload starts
        // under a loading dialog that uploadVoice closes.
        mRecordDialog.setOnClickConfirmListener(new RecordDialog.OnClickConfirmListener() {
            @Override
            public void onClick(boolean isOk) {
                if (isOk) {
                    audioUrl = RecordService.AUDIO_URL;
                    act_want_auction_record_layout.setVisibility(View.VISIBLE);
                    showLoading("正在上传录音");
                    uploadVoice(audioUrl);
                } else {
                    // Cancelling only hides the player; a voice note uploaded earlier stays in
                    // uploadedAudioUrl.
                    act_want_auction_record_layout.setVisibility(View.GONE);
                }
            }
        });
        iv_add_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions must be held; otherwise they are requested, and
                // onPermissionsGranted opens the dialog instead.
                if (FcPermissions.hasPermissions(PublishTaskActivity.this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mRecordDialog.show();
                } else {
                    FcPermissions.requestPermissions(PublishTaskActivity.this, getString(R.string.receive_fc), REQUEST_RECORD_AUDIO,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        // The player asks for its address each time it plays, so it gets whatever audioUrl holds
        // at that moment.
        act_want_auction_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
            @Override
            public String onGetUrl() {
                return audioUrl;
            }
        });
        bt_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    /**
     * The day is picked first, then the half day; the field shows e.g. "2024-05-01 上午".
     */
    private void pickPlanTime() {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so the month is raised by one; zero padding
                // gives the fixed width that toPlanTime's pattern expects.
                final String day = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                final String[] halves = {MORNING, AFTERNOON};
                // which is the index into halves: 0 for the morning and 1 for the afternoon.
                new AlertDialog.Builder(mContext).setItems(halves, (dialog, which) ->
                        et_planTime.setText(day + " " + halves[which])).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * "2024-05-01 上午" becomes "2024-05-01 09:00:00"; anything else gives null.
     */
    private static String toPlanTime(String shown) {
        // The pattern accepts only four, two and two digits, one space and one of the two half-day
        // words, so any other text, an empty field included, yields null.
        if (shown == null || !shown.matches("\\d{4}-\\d{2}-\\d{2} (" + MORNING + "|" + AFTERNOON + ")")) {
            return null;
        }
        String[] parts = shown.split(" ");
        // Splitting on the single space gives the day and the half; a day shown with 下午 keeps its
        // day part and gains 14:00:00.
        return parts[0] + (MORNING.equals(parts[1]) ? " 09:00:00" : " 14:00:00");
    }

    private void publish() {
        String content = et_content.getText().toString().trim();
        // Converted up front, but its null result is reported only once the record, reason and
        // executor checks have passed.
        String planTime = toPlanTime(et_planTime.getText().toString().trim());
        // Checks stop at the first failing input, each with its own toast.
        if (selectedRecord == null) {
            showShortToast("请选择田块");
            return;
        }
        if (rb_abnormal.isChecked() && TextUtils.isEmpty(et_abnormal.getText().toString().trim())) {
            showShortToast("请输入异常原因");
            return;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showShortToast("请输入执行人");
            return;
        }
        if (TextUtils.isEmpty(et_farmer_phone.getText().toString().trim())) {
            showShortToast("请输入执行人电话");
            return;
        }
        if (planTime == null) {
            showShortToast("请选择计划时间");
            return;
        }
        // Typed text alone, an uploaded voice note alone, or both are accepted; a recording whose
        // upload failed does not count.
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(uploadedAudioUrl)) {
            showShortToast("请输入任务内容或录制语音");
            return;
        }
        PatrolFieldTaskBean task = new PatrolFieldTaskBean();
        task.recordId = selectedRecord.id;
        // The address comes from the text field, not from selectedRecord.
        task.address = et_address.getText().toString().trim();
        task.content = content;
        task.voiceUrl = uploadedAudioUrl;
        task.planTime = planTime;
        task.mName = et_name.getText().toString().trim();
        task.mPhone = et_farmer_phone.getText().toString().trim();
        // The state of the field as the administrator sees it now.
        PatrolFieldFileBean record = new PatrolFieldFileBean();
        // Only the id, the status and the reason are set; the reason is null for a normal field.
        record.id = selectedRecord.id;
        record.status = rb_abnormal.isChecked() ? 0 : 1;
        record.unusualReason = rb_abnormal.isChecked() ? et_abnormal.getText().toString().trim() : null;
        task.record = record;
        mPresenter.publishTask(task);
        showLoading("正在提交");
    }

    @Override
    public void onPublishTaskSuc(PatrolFieldTaskBean response) {
        stopLoading();
        // Tells the patrol screen to reload its tasks.
        setResult(PatrolFieldFragment.REFRASH_TASK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves the earlier choice in place.
        if (requestCode == REQUEST_SELECT_RECORD && resultCode == RESULT_OK && data != null) {
            selectedRecord = (PatrolFieldFileBean) data.getSerializableExtra("patrolFieldFileBean");
            // An absent extra still overwrites selectedRecord with null, so publish asks for a
            // record again.
            if (selectedRecord == null) {
                return;
            }
            et_record_Id.setText("" + selectedRecord.id);
            et_address.setText(selectedRecord.address);
            // Any status other than 1 selects abnormal and copies the record's reason; checking a
            // button fires its listener, which shows or hides the reason row.
            if (selectedRecord.status == 1) {
                rb_ok.setChecked(true);
            } else {
                rb_abnormal.setChecked(true);
                et_abnormal.setText(selectedRecord.unusualReason);
            }
        }
    }

    /**
     * 七牛上传录音; the note counts for the task only once the upload has succeeded.
     */
    private void uploadVoice(String filePath) {
        File file = new File(filePath);
        // A missing file or a token not yet received ends the upload at once and closes the dialog
        // opened on confirm.
        if (!file.isFile() || TextUtils.isEmpty(mToken)) {
            stopLoading();
            showShortToast("录音上传失败");
            return;
        }
        UploadManager uploadManager = new UploadManager(new Configuration.Builder().build());
        // The object key comes from CommonUtil.getVoiceName(), and the last argument passes no
        // upload options.
        uploadManager.put(file, CommonUtil.getVoiceName(), mToken, (key, info, response) -> {
            if (info.isOK()) {
                // The public address is built from the key in the server's response, and the voice
                // panel is hidden once the note is stored.
                uploadedAudioUrl = "http://cdn.upload.example/" + response.optString("key");
                ll_add_voice.setVisibility(View.GONE);
            } else {
                showShortToast("录音上传失败");
            }
            // The dialog closes on success and on failure alike.
            stopLoading();
        }, null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the recording request opens the dialog; other request codes are ignored.
        if (requestCode == REQUEST_RECORD_AUDIO) {
            mRecordDialog.show();
        }
    }

    /**
     * A denial changes nothing here; the next tap on the voice icon checks the permissions and
     * asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
