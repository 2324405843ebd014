/*
 * Shows patrol-field tasks in a two-column grid split into three tabs by task progress: 0 to be
 * executed, 1 in progress, 2 ended. Loading goes through the presenter's getAllTask, whose success
 * callback stores the full list in result, updates the tab counts and reopens the in-progress tab;
 * tab taps then only filter that stored list. A reload is triggered on resume, every sixty seconds
 * by a handler started in onAttach, on an unread-count broadcast, and after matching activity
 * results. Login and agent status are checked before loading and before acting on a card tap or a
 * name tap.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.record.PatrolFieldPlayTextView;

import java.util.ArrayList;
import java.util.List;

public class TaskPagerFragment extends BaseFragment<PatrolFieldPresenter> implements PatrolFieldView, View.OnClickListener {
    public static final int START_PAY = 72831577;
    public static final String TAG = "TaskPagerFragment";
    @BindView(R.id.tv_in_progress)
    TextView tv_in_progress;
    @BindView(R.id.tv_to_be_executed)
    TextView tv_to_be_executed;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.rv_page_task)
    RecyclerView rv_page_task;
    /**
     * Reposts its own message one minute after each run, so once started in onAttach the list
     * reloads every minute until onDetach or onDestroy removes the pending messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getAllPatrolTask();
            handler.sendEmptyMessageDelayed(291, 1000 * 60);
        }
    };
    /**
     * Full, unfiltered task list from the last successful load; it is null until then, which makes
     * tab taps do nothing.
     */
    private ArrayList<PatrolFieldTaskBean> result;
    private boolean isLoaded = false;
    private BroadcastReceiver unreadReceiver;

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
    }

    public static TaskPagerFragment newInstance() {
        TaskPagerFragment taskPagerFragment = new TaskPagerFragment();
        return taskPagerFragment;
    }

    @Override
    public void onGetAllTaskSuc(ArrayList<PatrolFieldTaskBean> result) {
        Log.d(TAG, "onGetAllTaskSuc: 获取结果" + result.toString());
        this.result = result;
        // The list is stored before this check, so a response that arrives after the views are
        // unbound is kept but not shown.
        if (rv_page_task == null) {
            return;
        }
        //数据更新视图
        updatePatrolFieldTaskData();
        isLoaded = true;
        // Only progress 0 and 1 are counted; the ended tab gets no count. For progresses 0, 1, 1,
        // 2 the labels become 待执行(1) and 进行中(2).
        int in_progress_count = 0;
        int to_be_executed_count = 0;
        for (PatrolFieldTaskBean patrolFieldTaskBean : result) {
            if (patrolFieldTaskBean.progress == 0) {
                to_be_executed_count++;
            } else if (patrolFieldTaskBean.progress == 1) {
                in_progress_count++;
            }
        }
        tv_to_be_executed.setText("待执行(" + to_be_executed_count + ")");
        tv_in_progress.setText("进行中(" + in_progress_count + ")");
        stopLoading();
    }

    private void updatePatrolFieldTaskData() {
        // Reuses the tab handler to select the in-progress tab, so every reload resets the grid to
        // that tab whatever tab was chosen before.
        onClick(tv_in_progress);
    }

    public void getAllPatrolTask() {
        // Returns without a request, closing any progress dialog, when the user is not logged in
        // or no agent status has been loaded yet.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            //未登录
            stopLoading();
            return;
        }
        if (AgentStatusBean.getAgentStatusBean() == null) {
            stopLoading();
            return;
        }
        String userId = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        // getAgentStatusBean() is checked for null above. The click handlers
        // below do check for that case.
        String agentId = AgentStatusBean.getAgentStatusBean().agentId;
        // Always asks for the first page of up to 30 tasks; tasks beyond that are not loaded by
        // this fragment.
        GetAllBean mGetAllBean = new GetAllBean();
        mGetAllBean.setAgentId(AgentStatusBean.getAgentStatusBean().getAgentId());
        mGetAllBean.setMid(userId);
        mGetAllBean.setPage(1);
        mGetAllBean.setPageSize(30);

        // The dialog is shown only when a request is actually sent; without a presenter nothing is
        // loaded.
        if (mPresenter != null) {
            mPresenter.getAllTask(mGetAllBean);
            showLoading("正在加载");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Clears anything left from an earlier attach so the once-a-minute loop is not started
        // twice; the first timed reload comes one minute after attaching.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(291, 1000 * 60);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norvovel.android.tuba40.unread_sum_change_action");
        // A new receiver is registered on every attach and is unregistered in onDetach.
        unreadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getAllPatrolTask();
            }
        };
        // Registered on the attach context; onDetach must unregister it or the receiver would keep
        // reloading after the fragment is gone.
        context.registerReceiver(unreadReceiver, intentFilter);
    }

    @Override
    public void onGetAgentStatusFailUnRegister() {
        // Runs the interface's default handling first, then closes the progress dialog that a load
        // may have opened.
        PatrolFieldView.super.onGetAgentStatusFailUnRegister();
        stopLoading();
    }

    @Override
    public void onDetach() {
        // Unregistered before super.onDetach while the fragment still has its context; nulling the
        // field keeps a later detach from unregistering it twice.
        if (unreadReceiver != null) {
            getContext().unregisterReceiver(unreadReceiver);
            unreadReceiver = null;
        }
        super.onDetach();
        // Stops the timed reload so it does not call into a detached fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes messages again in case any were posted after detach.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This fires for request code PUBLISH_TASK or result code REFRASH_TASK. When both match, the list is
        // reloaded twice.
        if (requestCode == PatrolFieldFragment.PUBLISH_TASK) {
            //获取所有任务
            getAllPatrolTask();
        }

        if (resultCode == PatrolFieldFragment.REFRASH_TASK) {
            //获取所有任务
            getAllPatrolTask();
        }
    }

    @Override
    protected void initView() {
        tv_in_progress.setOnClickListener(this);
        tv_to_be_executed.setOnClickListener(this);
        tv_end.setOnClickListener(this);

        // Two columns; every tab switch installs a new adapter on this same manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rv_page_task.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen when logged in; when logged out it only closes any
        // progress dialog.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            //未登录
            stopLoading();
            return;
        }
        showLoading("正在加载");
        getAllPatrolTask();
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.page_task_patrol_field;
    }

    @Override
    public void onClick(View v) {
        // This also runs when called directly from onGetAllTaskSuc, which means result is set by
        // then. A tab tap before the first load completes has result still null, and is
        // ignored.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            //未登录
            stopLoading();
            return;
        }
        if (result == null) {
            return;
        }
        // All three tabs are reset to black before the tapped one is made orange, so only the
        // chosen tab stays highlighted.
        tv_in_progress.setTextColor(v.getContext().getResources().getColor(R.color.black));
        tv_to_be_executed.setTextColor(v.getContext().getResources().getColor(R.color.black));
        tv_end.setTextColor(v.getContext().getResources().getColor(R.color.black));
        switch (v.getId()) {
            case R.id.tv_in_progress:
                // Each case builds a new list from result by progress; for progresses 0, 1, 2, 1
                // this tab gets the two tasks with progress 1, in their original order.
                ArrayList<PatrolFieldTaskBean> list_in_progress = new ArrayList<>();
                for (PatrolFieldTaskBean patrolFieldTaskBean : result) {
                    if (patrolFieldTaskBean.progress == 1) {
                        //进行中
                        list_in_progress.add(patrolFieldTaskBean);
                    }
                }
                updateList(list_in_progress);
                tv_in_progress.setTextColor(Color.parseColor("#fc7322"));
                break;
            case R.id.tv_to_be_executed:
                ArrayList<PatrolFieldTaskBean> list_to_be_executed = new ArrayList<>();
                for (PatrolFieldTaskBean patrolFieldTaskBean : result) {
                    if (patrolFieldTaskBean.progress == 0) {
                        //待执行
                        list_to_be_executed.add(patrolFieldTaskBean);
                    }
                }
                updateList(list_to_be_executed);
                tv_to_be_executed.setTextColor(Color.parseColor("#fc7322"));
                break;
            case R.id.tv_end:
                ArrayList<PatrolFieldTaskBean> end_task = new ArrayList<>();
                for (PatrolFieldTaskBean patrolFieldTaskBean : result) {
                    if (patrolFieldTaskBean.progress == 2) {
                        //已结束
                        end_task.add(patrolFieldTaskBean);
                    }
                }
                updateList(end_task);
                tv_end.setTextColor(Color.parseColor("#fc7322"));
                break;
        }
    }

    private void updateList(ArrayList<PatrolFieldTaskBean> list) {
        // A fresh adapter is installed on every tab switch or reload, replacing the previous one
        // and its list.
        PageTaskAdapter pageTaskAdapter = new PageTaskAdapter(list);
        rv_page_task.setAdapter(pageTaskAdapter);
        pageTaskAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the views of one task card; patrolFieldFileBeans is set only by the two-argument
     * constructor, which does not look up the view fields.
     */
    static class PageTaskViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_recordId;
        TextView tv_address;
        TextView tv_content;
        TextView tv_mName;
        TextView tv_status;
        TextView tv_createTime;
        TextView tv_unRead;
        PatrolFieldPlayTextView playTextView;
        TextView tv_unusual_reason;
        List<PatrolFieldFileBean> patrolFieldFileBeans;
        RelativeLayout ll_all;

        public PageTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_all = itemView.findViewById(R.id.ll_all);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_recordId = itemView.findViewById(R.id.tv_recordId);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_mName = itemView.findViewById(R.id.tv_mName);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_createTime = itemView.findViewById(R.id.tv_createTime);
            playTextView = itemView.findViewById(R.id.act_want_auction_record_play);
            tv_unusual_reason = itemView.findViewById(R.id.tv_unusual_reason);
            tv_unRead = itemView.findViewById(R.id.tv_unRead);
        }

        public PageTaskViewHolder(@NonNull View itemView, List<PatrolFieldFileBean> patrolFieldFileBeans) {
            super(itemView);
            this.patrolFieldFileBeans = patrolFieldFileBeans;
        }
    }

    /**
     * Adapter over one filtered task list; it keeps the list it is given and never changes it.
     */
    class PageTaskAdapter extends RecyclerView.Adapter<PageTaskViewHolder> {
        List<PatrolFieldTaskBean> patrolFieldFileBeans;

        public PageTaskAdapter(List<PatrolFieldTaskBean> patrolFieldFileBeans) {
            this.patrolFieldFileBeans = patrolFieldFileBeans;
        }

        @NonNull
        @Override
        public PageTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.page_task_patrol_field_item, parent, false);
            // Uses the one-argument holder constructor, so every view field is looked up from the
            // inflated card.
            PageTaskViewHolder holder = new PageTaskViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PageTaskViewHolder holder, int position) {
            PatrolFieldTaskBean patrolFieldTaskBean = patrolFieldFileBeans.get(position);
            // Card taps need agent status; without it a dialog is shown and the details screen is
            // not opened.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    if (agentStatusBean != null) {
                        int agentStatus = agentStatusBean.getAgentStatus();
                    } else {
                        AgentStatusBean.showDialog(getActivity());
                        return;
                    }

                    Intent intent = new Intent(getActivity(), PatrolFieldDetailsActivity.class);
                    intent.putExtra("patrolFieldTaskBean", patrolFieldTaskBean);
                    // Started from the host activity rather than through the fragment, so the
                    // result is delivered to the activity's onActivityResult with
                    // REQUEST_TASK_DETAILS.
                    getActivity().startActivityForResult(intent, PatrolFieldActivity.REQUEST_TASK_DETAILS);
                }
            });
            // The cover image is skipped when there is no record, and the status further down
            // is shown as abnormal in that case.
            if (patrolFieldTaskBean != null && patrolFieldTaskBean.getRecord() != null) {
                GlideUtil.loadImg(holder.iv_cover.getContext(), patrolFieldTaskBean.getRecord().getCoverUrl(), holder.iv_cover, R.mipmap.bg);
            }
            // String concatenation turns recordId into text before it is shown.
            holder.tv_recordId.setText("" + patrolFieldTaskBean.recordId);
            holder.tv_address.setText(patrolFieldTaskBean.address);
            // The address is set but the view is then always hidden.
            if (true) {
                holder.tv_address.setVisibility(View.GONE);
            }
            holder.tv_mName.setText(patrolFieldTaskBean.mName);
            holder.tv_createTime.setText(patrolFieldTaskBean.createTime);
            // Visibility is set in both branches because holders are reused; a recycled card would
            // otherwise keep another task's badge. A count of 3 shows 未读 above 3 on two lines,
            // drawn in front of its siblings.
            if (patrolFieldTaskBean.unRead > 0) {
                holder.tv_unRead.setVisibility(View.VISIBLE);
                holder.tv_unRead.setText("未读\n" + patrolFieldTaskBean.unRead);
                holder.tv_unRead.bringToFront();
            } else {
                holder.tv_unRead.setVisibility(View.GONE);
            }
            // Only a present record with status 1 counts as normal; a missing record or any other
            // status shows abnormal in red.
            if (patrolFieldTaskBean.getRecord() != null && patrolFieldTaskBean.getRecord().status == 1) {
                holder.tv_status.setText("正常");
                holder.tv_status.setTextColor(Color.parseColor("#026008"));
            } else {
                //异常
                holder.tv_status.setText("异常");
                holder.tv_status.setTextColor(Color.parseColor("#fe0002"));
            }
            // TextUtils.isEmpty treats null as empty, so a task without content hides the text
            // view.
            if (TextUtils.isEmpty(patrolFieldTaskBean.content)) {
                holder.tv_content.setVisibility(View.GONE);
            } else {
                holder.tv_content.setText(patrolFieldTaskBean.content);
                holder.tv_content.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(patrolFieldTaskBean.voiceUrl)) {
                holder.playTextView.setVisibility(View.GONE);
            } else {
                holder.playTextView.setVisibility(View.VISIBLE);
                // The tap is passed on to the view's own click handling, and its text is then
                // cleared.
                holder.playTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "onClick: 点击");
                        holder.playTextView.onClick(v);
                        holder.playTextView.setText("");
                    }
                });
                // The URL is supplied through a callback, so the view reads it from this task when
                // it needs it.
                holder.playTextView.setOnGetNetworkAudioUrl(new PatrolFieldPlayTextView.OnGetNetworkAudioUrl() {
                    @Override
                    public String onGetUrl() {
                        return patrolFieldTaskBean.voiceUrl;
                    }
                });
            }

            // Name taps also need agent status, then the CALL_PHONE permission; without the
            // permission it is requested with request code 1 and nothing is dialled on that tap.
            holder.tv_mName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    if (agentStatusBean != null) {
                        int agentStatus = agentStatusBean.getAgentStatus();
                    } else {
                        AgentStatusBean.showDialog(getActivity());
                        return;
                    }

                    if (ContextCompat.checkSelfPermission(holder.tv_mName.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        FcPermissions.requestPermissions("拨打电话需要电话权限", getActivity(), v.getContext().getString(R.string.receive_fc), 1, Manifest.permission.CALL_PHONE);
                    } else {
                        PhoneUtils.dialNum(v.getContext(), patrolFieldTaskBean.getmPhone());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list given to the constructor.
            return patrolFieldFileBeans.size();
        }
    }
}
