package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Intent;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;

/**
 * 巡田管理: hosts PatrolFieldFragment, which has its own title bar and back button.
 * <p>
 * The pages of the fragment need the member's agent status from their first resume on, so the
 * status is loaded here first and the fragment is added once it has arrived. A user without a
 * service station gets a prompt and the screen closes.
 * <p>
 * RoleSelectActivity starts it with the extra "role" ("manager" or "member"); the Mine tab starts
 * it without one. What the user may do follows the loaded status (isAdmin), not the extra.
 */
public class PatrolFieldActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView {

    /**
     * Request codes the pages start the details screen with on this activity; their results are
     * passed on to the fragment so that it can refresh its lists.
     */
    static final int REQUEST_FILE_DETAILS = 1192978;
    static final int REQUEST_TASK_DETAILS = 1192979;

    private PatrolFieldFragment patrolFieldFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patrol_field;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PatrolFieldPresenter(this);
        // Without a login there is no member id to load the status for, so the screen closes
        // before any request.
        if (!UserLoginBiz.getInstance(this).detectUserLoginStatus()) {
            showShortToast("请先登录");
            finish();
            return;
        }
        String mid = UserLoginBiz.getInstance(this).readUserInfo().getId();
        // The fragment is added only when this status arrives; see onGetAgentStatusSuc.
        mPresenter.getAgentStatus(mid);
        showLoading("正在加载");
    }

    @Override
    public void initView() {

    }

    @Override
    public void onGetAgentStatusSuc(AgentStatusBean response) {
        stopLoading();
        //将数据存储到内存
        AgentStatusBean.setAgentStatusBean(response);
        // The null check keeps a repeated answer from adding a second fragment.
        // commitAllowingStateLoss lets the add go through even if the answer arrives after the
        // state was saved.
        if (patrolFieldFragment == null && !isFinishing()) {
            patrolFieldFragment = new PatrolFieldFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_patrol_field, patrolFieldFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onGetAgentStatusFailUnRegister() {
        stopLoading();
        // A status left from another login must not open the pages.
        AgentStatusBean.setAgentStatusBean(null);
        if (isFinishing()) {
            return;
        }
        // The dialog can only be left through its confirm button, which closes the screen.
        PromptDialog dialog = new PromptDialog(this, "请先开通合作社");
        dialog.setTitle("友情提示");
        dialog.hiddenCancel();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are not forwarded to the fragment.
        if ((requestCode == REQUEST_FILE_DETAILS || requestCode == REQUEST_TASK_DETAILS) && patrolFieldFragment != null) {
            patrolFieldFragment.onActivityResult(requestCode, resultCode, data);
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
        // Without the status there is nothing to show.
        if (patrolFieldFragment == null) {
            finish();
        }
    }
}
