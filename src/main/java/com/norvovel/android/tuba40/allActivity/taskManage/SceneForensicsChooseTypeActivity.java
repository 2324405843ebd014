/*
 * Lets the user pick one of four scene-forensics work types, opens the matching entry screen and
 * then closes itself. Each click builds a fresh Bundle with a numeric workType: codes 1 to 3 go to
 * SceneForensicsWriteInfoActivity and code 4 goes to GrainDryingActivity. The screen is registered
 * on the default EventBus from initView until onDestroy. An UPGRADE_RENEWAL_SUC event asks the
 * presenter for the user's machine directory. getMachineDirectorySuc then either shows an upgrade
 * prompt to an ORDINARY-level user or opens the entry screen with the bundle from the latest
 * click.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainDryingActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场景取证选择
 */
public class SceneForensicsChooseTypeActivity extends BaseActivity<ChooseTypePresenter> implements ChooseTypeView {

  /**
   * Rebuilt on every click and read again by getMachineDirectorySuc, so that callback forwards
   * whatever workType was chosen last.
   */
  private Bundle mBundle;

  private PromptDialog mRelateDialog;
  private String mid;

  @Override
  public int getLayoutId() {
    return R.layout.activity_scene_type;
  }

  @Override
  public void initView() {
    // Paired with the unregister in onDestroy; without it onCommonEvent never receives events.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    // Stops event delivery once the screen is destroyed, since EventBus keeps a reference to a
    // registered subscriber until it is unregistered.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void initPresenter() {
    mPresenter = new ChooseTypePresenter(this);
  }

  @OnClick({R.id.tv_back, R.id.img_scene_straw_turnover, R.id.img_scene_straw_leave, R.id.img_scene_subsoiling, R.id.img_scene_grain})
  public void onClick(View view) {
    // Example: tapping img_scene_subsoiling stores workType 3 and opens
    // SceneForensicsWriteInfoActivity, while tv_back only closes this screen and leaves the bundle
    // empty.
    mBundle = new Bundle();
    switch (view.getId()) {
      case R.id.tv_back:
        finishActivity();
        break;
      case R.id.img_scene_straw_turnover:
        mBundle.putInt("workType",1);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.img_scene_straw_leave:
        mBundle.putInt("workType",2);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.img_scene_subsoiling:
        mBundle.putInt("workType",3);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.img_scene_grain:
        mBundle.putInt("workType",4);
        startActivity(GrainDryingActivity.class, mBundle);
        finishActivity();
        break;
    }
  }

  /**
   * Shared close path for every leaving branch, so each exit also runs the base class's finishing
   * animation.
   */
  private void finishActivity() {
    finish();
    fininshActivityAnim();
  }

  @Override
  public void onQueryBindWorkInfoSuccess(WorkBindTarget bean) {

  }


  @Override
  public void onQueryBindWorkInfoFail() {

  }

  @Override
  public void createMeasureLand(PlotBean bean) {

  }

  @Override
  public void getMachineDirectorySuc(MachineDirectoryBean bean) {
    // Only the exact level string ORDINARY is blocked; any other level, including null, goes
    // straight to the entry screen.
    if ("ORDINARY".equals(bean.getLevel())) {
      // The dialog and its listeners are built once and reused; later calls only reset the message
      // before showing it again.
      if(mRelateDialog == null){
        mRelateDialog = new PromptDialog(mContext, "您未开通作业取证功能，请先去开通");
        mRelateDialog.setTitle("温馨提示");
        mRelateDialog.setBtnText("再看看", "去开通");
        mRelateDialog.setCanceledOnTouchOutside(false);
        mRelateDialog.setOnClickCancelListener(new PromptDialog.OnClickCancelListener() {
          @Override
          public void onClick() {
            mRelateDialog.dismiss();
            finishActivity();
          }
        });
        mRelateDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
          @Override
          public void onClick() {
            finishActivity();
            startActivity(MachineDetailsUpdateActivity.class);
          }
        });
      }else{
        mRelateDialog.setContent("您未开通作业取证功能，请先去开通");
      }
      mRelateDialog.show();
    }else {
      startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
      finishActivity();
    }
  }

  @Override
  public void getMachineDirectoryFail(String error) {
  }

  @Override
  public void showErrorTip(String msg) {
    // Empty messages and the record-not-found message are swallowed, so no toast appears for them.
    if(StringUtils.isNotEmpty(msg)){
      if(!msg.equals("记录没有找到")){
        showShortToast(msg);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCommonEvent(CommonEvent defaultEvent) {
    if ("UPGRADE_RENEWAL_SUC".equals(defaultEvent.getFlag())) {
      mPresenter.requestMachineDirectoryMyGate(UserLoginBiz.getInstance(mContext).readUserInfo().getId());
      //刷新数据
    }
  }
  @Override
  protected void onResume() {
    super.onResume();
  }
  @Override
  public void showLoading(String loading) {
  }
  @Override
  public void stopLoading() {

  }
}
