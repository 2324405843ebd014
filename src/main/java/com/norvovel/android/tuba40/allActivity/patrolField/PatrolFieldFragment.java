/*
 * Hosts the patrol-field screen: a three-page ViewPager2 (tasks, field files, global graph) that
 * only its tab bar can switch, plus a floating button whose current label decides whether it opens
 * field creation or task publishing. On creation and on each resume it asks the presenter for the
 * user's agent status. The success callback caches the bean in AgentStatusBean's static holder,
 * which the button and the dialogs then read; the unregistered callback shows the service-station
 * entry instead. When the service is not active it offers a trial or payment dialog, and results
 * from the launched activities come back through onActivityResult to refresh a page or reload the
 * status.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.amap.api.maps.MapsInitializer;
import com.torvelio.base.bases.BaseFragment;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/*
* 巡田界面
* */
public class PatrolFieldFragment extends BaseFragment<PatrolFieldPresenter> implements PatrolFieldView, View.OnClickListener {
    public static final int REFRASH_GLOBALGRAPH = 72831576;
    /**
     * Request code that both dialogs pass to PatrolFieldPayActivity; on return onActivityResult
     * re-fetches the agent status, and the new status decides whether a pay dialog appears again.
     */
    public static final int START_PAY = 72831577;
    @BindView(R.id.patrol_field_pager2)
    ViewPager2 patrolFieldPager2;
    @BindView(R.id.bt_float)
    Button bt_float;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.ll_files)
    LinearLayout ll_files;
    @BindView(R.id.ll_global_graph)
    LinearLayout ll_global_graph;
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.tv_files)
    TextView tv_files;
    @BindView(R.id.tv_global_graph)
    TextView tv_global_graph;
    @BindView(R.id.myself_service_station)
    LinearLayout myself_service_station;
    /**
     * Kept so onActivityResult can call refresh methods on the same instances the pager displays.
     */
    private TaskPagerFragment taskPagerFragment;
    private FilesPagerFragment filesPagerFragment;
    private GlobalGraphPagerFragment globalGraphPagerFragment;
    Bundle mSavedInstanceState;
    //跳转关闭框，监听是否需要继续跳转
    private PromptDialog mRelateDialog;
    //跳转关闭框，监听是否需要继续跳转 -- 试用
    private PromptDialog mRelateDialogTrial;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_patrol_field;
    }

    @Override
    public void initPresenter() {
        // Created before the login check so mPresenter is never null once this method has run,
        // even for a logged-out user.
        mPresenter = new PatrolFieldPresenter(this);
        // Without a login there is no user id to query, so the status fetch is skipped.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            stopLoading();
            return;
        }
        String user_Id = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        mPresenter.getAgentStatus(user_Id);
        // The progress dialog is closed by stopLoading in either agent-status callback.
        showLoading("正在加载");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches on every resume, without a progress dialog, so the cached bean and the view
        // visibility follow changes made in other screens.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            stopLoading();
            return;
        }
        String user_Id = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        mPresenter.getAgentStatus(user_Id);
    }

    @Override
    public void onGetAgentStatusFailUnRegister() {
        PatrolFieldView.super.onGetAgentStatusFailUnRegister();
        stopLoading();
        // Unregistered users get the entry that opens MyServiceStationApplyActivity; a later
        // successful status reply hides it again.
        myself_service_station.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        // Marks the map SDK's privacy notice as shown and agreed before initPage creates the
        // pages.
        MapsInitializer.updatePrivacyShow(getContext(),true,true);
        MapsInitializer.updatePrivacyAgree(getContext(),true);

        initPage();
        bt_float.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                    stopLoading();
                    return;
                }
                // The action is chosen from the button's current label, which onClick sets; these
                // strings must match the ones in onClick exactly, including the newline.
                if ("创建\n田块".equals(bt_float.getText().toString())) {
                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    Intent intent;
                    // A null bean means no successful status reply has been cached yet, so
                    // AgentStatusBean's dialog is shown instead of opening the form.
                    if (agentStatusBean == null) {
                        AgentStatusBean.showDialog(getActivity());
                        return;
                    } else {
                        intent = new Intent(getContext(), FieldFilingActivity.class);
                        // CREATE_FIELD brings control back to onActivityResult, which reloads the
                        // files page.
                        startActivityForResult(intent, CREATE_FIELD);
                    }
                } else if ("发布\n任务".equals(bt_float.getText().toString())) {
                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    Intent intent;
                    if (agentStatusBean == null) {
                        AgentStatusBean.showDialog(getActivity());
                        return;
                    } else {
                        intent = new Intent(getContext(), PublishTaskActivity.class);
                        startActivityForResult(intent, PUBLISH_TASK);
                    }
                }
            }
        });
        // Swiping is disabled so the page changes only through onClick, keeping the tab highlight
        // and the floating button label in step with the visible page.
        patrolFieldPager2.setUserInputEnabled(false);
        ll_task.setOnClickListener(this);
        ll_files.setOnClickListener(this);
        ll_global_graph.setOnClickListener(this);
        myself_service_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(getActivity(), MyServiceStationApplyActivity.class);
            }
        });
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onGetAgentStatusSuc(AgentStatusBean bean) {
        PatrolFieldView.super.onGetAgentStatusSuc(bean);
        //将数据存储到内存
        AgentStatusBean.setAgentStatusBean(bean);
        // A registered user no longer needs the service-station entry.
        myself_service_station.setVisibility(View.GONE);
        // Only an isAdmin value equal to the string "1" shows the button; any other value, null
        // included, leaves its visibility as it was.
        if ("1".equals(bean.isAdmin)) bt_float.setVisibility(View.VISIBLE);
        stopLoading();
        // 巡田服务未开通（agentStatus 不为 1：未试用、试用已结束或年费到期）时，提示试用或开通
        if (bean.getAgentStatus() != 1) showPayDialog();
    }

    @Override
    public void onStarTrialSuc(String data) {
        PatrolFieldView.super.onStarTrialSuc(data);
        // Re-fetches the status instead of reading the response string, so onGetAgentStatusSuc
        // decides from the new agentStatus whether a dialog is still needed and closes the
        // progress dialog the trial button opened.
        String user_Id = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
        mPresenter.getAgentStatus(user_Id);
    }

    /**
     * 显示试用或开通的dialog
     */
    private void showPayDialog() {
        // A status reply that arrives while the fragment is hidden or detached shows no dialog;
        // the fetch on the next onResume can show it.
        if (!isVisible()) {
            //fragment不可见时不执行任何操作
            return;
        }
        // hasTral picks the dialog: true means the trial is already used, so only payment is
        // offered; false offers the seven-day trial.
        if (AgentStatusBean.getAgentStatusBean().hasTral) {
            // Each dialog is built once and reused, so its listeners are attached only on first
            // display.
            if (mRelateDialog == null) {
                (mRelateDialog = new PromptDialog(mContext, "您的免费试用巡田管理功能已结束！\n是否去开通?"))
                        .setTitle("友情提示");
                mRelateDialog.setBtnText("再看看", "去开通");
                mRelateDialog.setCanceledOnTouchOutside(false);
                mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        mRelateDialog.dismiss();
                    }
                });
                mRelateDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                            stopLoading();
                            return;
                        }

                        AgentStatusBean agentStatusBean=AgentStatusBean.getAgentStatusBean();
                        // Payment needs both amount and siteManagerMid in the cached bean; if
                        // either is null or empty a toast asks the user to open a cooperative
                        // first and no activity starts.
                        if (TextUtils.isEmpty(agentStatusBean.amount)||TextUtils.isEmpty(agentStatusBean.siteManagerMid)) {
                            Toast.makeText(getContext(), "请先开通合作社",Toast.LENGTH_LONG).show();
                        }else{
                            Intent intent = new Intent(getContext(), PatrolFieldPayActivity.class);
                            startActivityForResult(intent,START_PAY);
                        }
                    }
                });
            }
            mRelateDialog.show();
            return;
        } else {
            if (mRelateDialogTrial == null) {
                (mRelateDialogTrial = new PromptDialog(mContext, "您有7天的时间免费试用巡田管理功能！\n是否开始试用?"))
                        .setTitle("友情提示");
                // Here the left (cancel) button starts the trial and the right (confirm) button
                // goes straight to payment.
                mRelateDialogTrial.setBtnText("开始试用", "直接开通");
                mRelateDialogTrial.setCanceledOnTouchOutside(false);
                mRelateDialogTrial.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
                    @Override
                    public void onClick() {
                        String user_Id = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
                        // The reply arrives in onStarTrialSuc, which re-fetches the status.
                        mPresenter.starTrial(user_Id);
                        showLoading("正在加载");
                    }
                });
                mRelateDialogTrial.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
                            stopLoading();
                            return;
                        }else {
                            Intent intent = new Intent(getContext(), PatrolFieldPayActivity.class);
                            // Uses the same START_PAY request as the ended-trial dialog, so both
                            // payment paths end in a status reload.
                            startActivityForResult(intent,START_PAY);
                        }


                    }
                });
            }
            mRelateDialogTrial.show();
        }
    }

    private void initPage() {
        // Order matters: positions 0, 1 and 2 are the indices onClick passes to setCurrentItem for
        // tasks, files and the global graph.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(taskPagerFragment = TaskPagerFragment.newInstance());
        fragments.add(filesPagerFragment = FilesPagerFragment.newInstance());
        fragments.add(globalGraphPagerFragment = GlobalGraphPagerFragment.newInstance());
        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the activity.
        patrolFieldPager2.setAdapter(new MyFragmentAdapter(getChildFragmentManager(), getLifecycle(), fragments));
    }

    /**
     * Adapter over a fixed, pre-built list: createFragment returns the stored instance for a
     * position instead of creating a new one, and the item count is the list size.
     */
    public class MyFragmentAdapter extends FragmentStateAdapter {
        List<Fragment> fragments = new ArrayList<>();

        public MyFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void showErrorTip(String msg) {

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    /**
     * Request codes for the field-creation and task-publishing activities, matched in
     * onActivityResult.
     */
    public final static int CREATE_FIELD = 72831572;
    public final static int PUBLISH_TASK = 72831573;

    /**
     * REFRASH_TASK and REFRASH_FILE are compared with resultCode, not requestCode, so a launched
     * activity can ask for a page reload through its result.
     */
    public final static int REFRASH_TASK = 21078;

    public final static int REFRASH_FILE = 21079;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CREATE_FIELD:
                filesPagerFragment.getAllPatrolField();
                break;
            case PUBLISH_TASK:
                taskPagerFragment.getAllPatrolTask();
                break;
            // Reloads the status with a spinner whatever the result code, so a cancelled payment
            // also triggers a fetch.
            case START_PAY:
                String user_Id = UserLoginBiz.getInstance(getContext()).readUserInfo().getId();
                mPresenter.getAgentStatus(user_Id);
                showLoading("正在加载");
                break;
            default:
                break;
        }
        // Runs after the switch and independently of it: for example, a CREATE_FIELD request
        // answered with REFRASH_TASK reloads the files list in the switch and then the task list
        // here.
        if (resultCode == REFRASH_TASK) taskPagerFragment.getAllPatrolTask();
        else if (resultCode == REFRASH_FILE) filesPagerFragment.getAllPatrolField();
    }

    @Override
    public void onClick(View view) {
        // Taps from a logged-out user leave the tabs and the page unchanged.
        if (!UserLoginBiz.getInstance(getContext()).detectUserLoginStatus()) {
            stopLoading();
            return;
        }
        // All three tabs are first reset to the unselected background, black text and plain icon,
        // so only the tapped tab ends up highlighted.
        ll_global_graph.setBackgroundResource(R.drawable.patrol_field_bg);
        ll_files.setBackgroundResource(R.drawable.patrol_field_bg);
        ll_task.setBackgroundResource(R.drawable.patrol_field_bg);
        tv_task.setTextColor(Color.BLACK);
        tv_files.setTextColor(Color.BLACK);
        tv_global_graph.setTextColor(Color.BLACK);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.xt_rw01);
        tv_task.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        Drawable drawable3 = getResources().getDrawable(R.mipmap.xt_da);
        tv_files.setCompoundDrawablesWithIntrinsicBounds(drawable3, null, null, null);
        Drawable drawable4 = getResources().getDrawable(R.mipmap.xt_dt);
        tv_global_graph.setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
        int id = view.getId();
        if (id == R.id.ll_global_graph) {
            ll_global_graph.setBackgroundResource(R.drawable.patrol_field_fill_bg);
            patrolFieldPager2.setCurrentItem(2);
            // The global graph page has no floating action, so the button is hidden.
            bt_float.setVisibility(View.GONE);
            tv_global_graph.setTextColor(Color.WHITE);
            Drawable drawable = getResources().getDrawable(R.mipmap.xt_dt01);
            tv_global_graph.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (id == R.id.ll_files) {
            ll_files.setBackgroundResource(R.drawable.patrol_field_fill_bg);
            patrolFieldPager2.setCurrentItem(1);
            // These labels are the exact strings the floating button's listener compares.
            bt_float.setText("创建\n田块");
            bt_float.setVisibility(View.VISIBLE);
            tv_files.setTextColor(Color.WHITE);
            Drawable drawable = getResources().getDrawable(R.mipmap.xt_da01);
            tv_files.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (id == R.id.ll_task) {
            ll_task.setBackgroundResource(R.drawable.patrol_field_fill_bg);
            patrolFieldPager2.setCurrentItem(0);
            // Only admins get the publish action; for everyone else the button is hidden on the
            // task page.
            if (AgentStatusBean.isAdmin()) {
                bt_float.setText("发布\n任务");
                bt_float.setVisibility(View.VISIBLE);
            } else {
                bt_float.setVisibility(View.GONE);
            }
            tv_task.setTextColor(Color.WHITE);
            Drawable drawable = getResources().getDrawable(R.mipmap.xt_rw);
            tv_task.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

}
