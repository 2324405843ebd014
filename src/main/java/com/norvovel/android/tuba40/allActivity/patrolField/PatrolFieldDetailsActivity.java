package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;

/**
 * 巡田详情: one field record with its tasks. Opened with the extra "patrolFieldFileBean" (a record
 * from the files page or the global graph: all its tasks are listed) or "patrolFieldTaskBean" (a
 * task from the task page: its record is shown with that task and its replies). The data passed
 * in is shown at once and then reloaded from the server; it is reloaded again when a reply screen
 * started from the task list returns.
 */
public class PatrolFieldDetailsActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView {

    /**
     * Request code PatrolFieldDetailsTaskAdapter starts TaskReplayActivity with.
     */
    static final int REQUEST_REPLAY = 291;

    private ImageView iv_cover;
    private TextView tv_recordId;
    private TextView tv_address;
    private TextView tv_status;
    private TextView tv_unusual_reason;
    private RecyclerView rv_task;

    private PatrolFieldFileBean patrolFieldFileBean;
    private PatrolFieldTaskBean patrolFieldTaskBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
        Intent intent = getIntent();
        // Either extra may be absent. When both are present, the task takes precedence here and in
        // load().
        patrolFieldFileBean = (PatrolFieldFileBean) intent.getSerializableExtra("patrolFieldFileBean");
        patrolFieldTaskBean = (PatrolFieldTaskBean) intent.getSerializableExtra("patrolFieldTaskBean");
    }

    @Override
    public void initView() {
        setTitle("巡田详情");
        iv_cover = findViewById(R.id.iv_cover);
        tv_recordId = findViewById(R.id.tv_recordId);
        tv_address = findViewById(R.id.tv_address);
        tv_status = findViewById(R.id.tv_status);
        tv_unusual_reason = findViewById(R.id.tv_unusual_reason);
        rv_task = findViewById(R.id.rv_task);
        rv_task.setLayoutManager(new LinearLayoutManager(this));
        // The passed bean is shown before the server answers, so the screen has content while
        // loading.
        if (patrolFieldTaskBean != null) {
            showTask(patrolFieldTaskBean);
        } else if (patrolFieldFileBean != null) {
            showRecord(patrolFieldFileBean);
        }
        load();
    }

    private void load() {
        if (patrolFieldTaskBean != null) {
            // Looking up a task also sends the logged-in user's id.
            String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
            mPresenter.getTaskById(patrolFieldTaskBean.id, mid);
            // The dialog opens after the request is issued and is closed only in the success
            // callbacks.
            showLoading("正在加载");
        } else if (patrolFieldFileBean != null) {
            mPresenter.getPatrolFieldDetails(patrolFieldFileBean.id);
            showLoading("正在加载");
        }
    }

    @Override
    public void onGetTaskById(PatrolFieldTaskBean response) {
        stopLoading();
        // The returned bean replaces the passed one, so a reload after a reply uses its id.
        patrolFieldTaskBean = response;
        showTask(response);
    }

    @Override
    public void onGetPatrolFieldDetailsSuc(PatrolFieldFileBean response) {
        stopLoading();
        patrolFieldFileBean = response;
        showRecord(response);
    }

    /**
     * A task is shown inside its record, as the only task of it.
     */
    private void showTask(PatrolFieldTaskBean task) {
        // A task without a record gets a blank one. Its id and address fall back to the task's own
        // fields only when the record's are empty.
        PatrolFieldFileBean record = task.getRecord() != null ? task.getRecord() : new PatrolFieldFileBean();
        if (TextUtils.isEmpty(record.id)) {
            record.id = task.recordId;
        }
        if (TextUtils.isEmpty(record.address)) {
            record.address = task.address;
        }
        // Any task list already on the record is replaced, so only this task is listed.
        record.task = new ArrayList<>();
        record.task.add(task);
        showRecord(record);
    }

    private void showRecord(PatrolFieldFileBean record) {
        GlideUtil.loadImg(this, record.coverUrl, iv_cover, R.mipmap.bg);
        // The concatenation turns id into a String whatever its type.
        tv_recordId.setText("" + record.id);
        tv_address.setText(record.address);
        // Only status 1 counts as normal; every other value shows as abnormal.
        if (record.status == 1) {
            tv_status.setText("正常");
            tv_status.setTextColor(Color.parseColor("#026008"));
            tv_unusual_reason.setVisibility(View.GONE);
        } else {
            tv_status.setText("异常");
            tv_status.setTextColor(Color.parseColor("#fe0002"));
            if (!TextUtils.isEmpty(record.unusualReason)) {
                tv_unusual_reason.setText("（ " + record.unusualReason + "）");
                tv_unusual_reason.setVisibility(View.VISIBLE);
            } else {
                tv_unusual_reason.setVisibility(View.GONE);
            }
        }
        // The adapter counts the record's task list, so a record without tasks gets an empty one.
        if (record.task == null) {
            record.task = new ArrayList<>();
        }
        // A new adapter is set on every call, so each reload rebuilds the task list.
        rv_task.setAdapter(new PatrolFieldDetailsTaskAdapter(record));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reloads whatever resultCode comes back, so a reply screen left without replying
        // also refreshes.
        if (requestCode == REQUEST_REPLAY) {
            //回复后刷新
            load();
        }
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
