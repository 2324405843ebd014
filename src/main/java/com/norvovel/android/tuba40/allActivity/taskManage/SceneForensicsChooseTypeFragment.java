/*
 * Fragment form of the scene-forensics type picker: ten entry tiles map to workType codes, open
 * the matching screen and then run the shared close helper on the host activity. Tiles 1 to 6 open
 * SceneForensicsWriteInfoActivity with codes 4, 3, 5, 1, 2 and 7. Tile 10 opens
 * GrainDryingActivity with code 6, and tiles 7 to 9 only show a coming-soon toast and stay. It
 * shares ChooseTypePresenter and the ChooseTypeView callbacks with the activity form, including
 * the UPGRADE_RENEWAL_SUC handler and the upgrade prompt in getMachineDirectorySuc, which reuses
 * the bundle from the latest click.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.WorkBindTarget;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainDryingActivity;
import com.norvovel.android.tuba40.allActivity.machineDirectory.MachineDetailsUpdateActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.PlotBean;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 场景取证选择
 */
public class SceneForensicsChooseTypeFragment extends BaseFragment<ChooseTypePresenter> implements ChooseTypeView {

  /**
   * Replaced on each click; getMachineDirectorySuc later opens the entry screen with whatever
   * bundle the last click left.
   */
  private Bundle mBundle;

  private PromptDialog mRelateDialog;
  private String mid;

  @Override
  protected int getLayoutResource() {
    // Inflates a different layout from the activity form, so the tile ids below must exist in
    // activity_scene_choose_type.
    return R.layout.activity_scene_choose_type;
  }

  @Override
  public void initView() {
  }

  @Override
  public void initPresenter() {
    mPresenter = new ChooseTypePresenter(this);
  }

  @OnClick({R.id.llt_type_1, R.id.llt_type_2, R.id.llt_type_3, R.id.llt_type_4,
      R.id.llt_type_5, R.id.llt_type_6,R.id.llt_type_7,R.id.llt_type_8, R.id.llt_type_9, R.id.llt_type_10})
  public void onClick(View view) {
    // The workType numbers do not follow tile order: for example, llt_type_4 sends 1 and
    // llt_type_1 sends 4, so the target screens read the code, not the tile position.
    mBundle = new Bundle();
    switch (view.getId()) {
      case R.id.tv_back:
        finishActivity();
        break;
      case R.id.llt_type_1:
        mBundle.putInt("workType", 4);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_2:
        mBundle.putInt("workType", 3);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_3:
        mBundle.putInt("workType", 5);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_4:
        mBundle.putInt("workType", 1);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_5:
        mBundle.putInt("workType", 2);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_6:
        mBundle.putInt("workType", 7);
        startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
        finishActivity();
        break;
      case R.id.llt_type_7:
      case R.id.llt_type_8:
      case R.id.llt_type_9:
        // No navigation and no close here, so the picker stays open for another choice.
        ToastUitl.showShort(getContext(),"本业务即将开放");
        break;
      case R.id.llt_type_10:
        // Only this tile goes to GrainDryingActivity, and it sends code 6, whereas the activity
        // form sends 4 for grain.
        mBundle.putInt("workType", 6);
        startActivity(GrainDryingActivity.class, mBundle);
        finishActivity();
        break;
    }
  }

  private void finishActivity() {
    // Passes the host activity to the base-class helper that every leaving branch shares.
    fininshActivityAnim(getActivity());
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
    // A null level or any level other than ORDINARY skips the prompt and goes straight to the
    // entry screen.
    if ("ORDINARY".equals(bean.getLevel())) {
      // Built once per fragment; later results only refresh the message and show the same dialog
      // again.
      if (mRelateDialog == null) {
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
      } else {
        mRelateDialog.setContent("您未开通作业取证功能，请先去开通");
      }
      mRelateDialog.show();
    } else {
      startActivity(SceneForensicsWriteInfoActivity.class, mBundle);
      finishActivity();
    }
  }

  @Override
  public void getMachineDirectoryFail(String error) {
  }

  @Override
  public void showErrorTip(String msg) {
    // Suppresses empty messages and the record-not-found reply, so they produce no toast.
    if (StringUtils.isNotEmpty(msg)) {
      if (!msg.equals("记录没有找到")) {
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
  public void showLoading(String loading) {
  }

  @Override
  public void stopLoading() {
  }
}
