/*
 * Runs the settings screen. It clears Glide's image cache, opens the password, profile,
 * account-cancellation and policy pages, launches the offline map and a test work-monitor screen,
 * toggles location upload and logs out. All button taps route through the one ButterKnife onClick
 * switch. The location toggle keeps its state in SpUtil, and when switched off it asks
 * SettingPresenter to clear the user's stored location; that success returns through
 * getClearLocationDataSuccess. Cache clearing does the disk step on a worker thread and reports
 * back through mHandler, which updates the size label.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideCacheUtil;
import com.torvelio.base.manager.PrivacyManager;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.SpUtil2;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.WorkMonitorActivity;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil;
import com.norvovel.android.tuba40.db.entity.MachineCategory;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;
import com.norvovel.android.tuba40.service.LocationService;
import com.norvovel.android.tuba40.service.MockLocationService;
import com.norvovel.android.tuba40.utils.ServiceUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.change_password_layout)
    RelativeLayout changePasswordLayout;
    @BindView(R.id.change_clear_tv)
    TextView change_clear_tv;
    private static final String TAG = "SettingActivity";
    @BindView(R.id.myself_information_layout)
    RelativeLayout myselfInformationLayout;
    @BindView(R.id.myself_means_tv_loginout)
    TextView myself_means_tv_loginout;
    @BindView(R.id.setting_img_wz)
    ImageView setting_img_wz;
    @BindView(R.id.setting_rl_wz)
    RelativeLayout setting_rl_wz;
    @BindView(R.id.switch_mock_location)
    SwitchCompat scMockLocation;
    @BindView(R.id.rl_test_map)
    RelativeLayout rlTestMap;
    @BindView(R.id.rl_mock_location)
    RelativeLayout rlMockLocation;
    @BindView(R.id.switch_ble_log)
    SwitchCompat scBleLog;
    @BindView(R.id.rl_test_pic)
    RelativeLayout rlTestPic;

    /**
     * Created by the field initializer on the activity's thread, so the no-argument Handler posts
     * there. That lets the worker thread's message 1 update the label and show the toast on the UI
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                change_clear_tv.setText("0KB");
                ToastUitl.showShort(SettingActivity.this, "缓存清除成功");
            }
        }
    };
    /**
     * Mirrors the setting_location preference so a tap on the location row knows which way to
     * toggle. It is loaded in initView only when the row is shown and is re-read after each
     * toggle.
     */
    private boolean setting_location;
    @BindView(R.id.rl_offline_map)
    RelativeLayout rlOfflineMap;

    @OnClick({
            R.id.privacy_policy_layout,
            R.id.change_password_layout, R.id.rl_cancellation_account,
            R.id.myself_information_layout,
            R.id.rl_test_pic,
            R.id.change_clear_layout,
            R.id.user_policy_layout,
            R.id.setting_rl_wz,
            R.id.myself_means_tv_loginout,
            R.id.rl_mock_location,
            R.id.rl_test_map,
            R.id.rl_offline_map
    })
    public void onClick(View view) {
        switch (view.getId()) {
            //清除缓存
            case R.id.change_clear_layout:
                PromptDialog dialog = new PromptDialog(mContext, "确定清除缓存吗？");
                dialog.setTitle("温馨提示");
                dialog.setBtnText("取消", "确定");
                dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        // Glide requires clearMemory on the main thread and clearDiskCache off it,
                        // which is why the disk step gets its own thread.
                        Glide.get(SettingActivity.this).clearMemory();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.get(SettingActivity.this).clearDiskCache();
                                // Message 1 is the only value mHandler acts on; it resets the
                                // label to 0KB once the disk cache is gone.
                                mHandler.sendEmptyMessage(1);
                            }
                        }).start();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_offline_map:
                PromptDialog offlineMapDialog = new PromptDialog(this, "为方便您的使用，我们需要获取以下权限：相册、存储、位置");
                offlineMapDialog.setTitle("温馨提示");
                offlineMapDialog.setBtnText("拒绝", "同意");
                // Not cancelable, so the user must choose either refuse or agree.
                offlineMapDialog.setCancelable(false);
                offlineMapDialog.setOnClickConfirmListener(() -> {
                    startActivity(new Intent(getApplicationContext(), OfflineMapActivity.class));
                });
                // Refusing records through PrivacyManager that the permission prompt was shown and
                // explains why with a long toast; the offline map is not opened.
                offlineMapDialog.setOnClickCancelListener(() -> {
                    PrivacyManager.onHomePagePermissionDialogShowed();
                    ToastUitl.showLong(this, getString(R.string.prompt_we_need_ps_main));
                });
                offlineMapDialog.show();
                break;
            case R.id.rl_test_map:
                // Starts the offline work monitor with a fixed ZHIBAO machine category and fixed
                // arguments, independent of the logged-in user.
                WorkMonitorActivity.launchOfflineWork(this, new MachineCategory("ZHIBAO", "无人机植保"), 0, 18, false);
                break;
            case R.id.change_password_layout:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.myself_information_layout:
                startActivity(MyselfMeansActivity.class);
                break;
            case R.id.rl_cancellation_account:
                startActivity(CancellationAccountActivity.class);
                break;
            case R.id.privacy_policy_layout:
                // Both policy rows reuse HtmlPageActivity, passing a title and page address
                // through its getBundle helper.
                startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("隐私政策", "http://www.farmapp.example/declaration.html"));
                break;
            case R.id.user_policy_layout:
                startActivity(HtmlPageActivity.class, HtmlPageActivity.getBundle("用户协议", "http://www.farmapp.example/service.html"));
                break;
            case R.id.setting_rl_wz:
                Intent intent = new Intent(this, LocationService.class);
                // When upload is currently on, the tap turns it off: service_location_upload is
                // written false before LocationService is started, the icon switches to off, and
                // the presenter clears the current user's stored location. The else branch does
                // the reverse and also posts an UPLOAD_LOCATION event.
                if (setting_location) {
                    SpUtil.init(this).commit("service_location_upload", false);
                    startService(intent);
                    setting_img_wz.setImageResource(R.mipmap.off);
                    SpUtil.init(this).commit("setting_location", false);
                    mPresenter.clearLocation(UserLoginBiz.getInstance(this).readUserInfo().getId());
                } else {
                    EventBus.getDefault().post(new LoginEventBean(LoginEventBean.UPLOAD_LOCATION));
                    SpUtil.init(this).commit("service_location_upload", true);
                    startService(intent);
                    setting_img_wz.setImageResource(R.mipmap.on);
                    SpUtil.init(this).commit("setting_location", true);
                }
                // Reading back the committed value keeps the field in step with the preference, so
                // the next tap takes the other branch. For example, starting from true, one tap
                // commits false and a second tap turns upload back on.
                setting_location = SpUtil.init(this).readBoolean("setting_location", true);

                break;
            //退出登录
            case R.id.myself_means_tv_loginout:
                PromptDialog dialog1 = new PromptDialog(mContext, "是否退出当前账号？");
                dialog1.setBtnText("取消", "确定");
                dialog1.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        // LocationService is stopped only if it is running, and the ACache and
                        // SpUtil2 stores are wiped before the login data is cleared.
                        if (ServiceUtil.isServiceRunning(SettingActivity.this, LocationService.class.getName())) {
                            Intent intent = new Intent(SettingActivity.this, LocationService.class);
                            stopService(intent);
                        }
                        ACache.get(SettingActivity.this).clear();
                        SpUtil2.init(SettingActivity.this).clearAll();

                        UserLoginBiz.getInstance(mContext).logout();
                        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Removes every notification the app has showing.
                        notificationManager.cancelAll();
                        logout();
                        finish();
                        fininshActivityAnim();
                    }
                });
                dialog1.show();
                break;
            default:
                break;
        }

    }

    private void testTakePic() {
        MyBleDeviceManager.takePic();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SettingPresenter(this);
    }

    /**
     * 退出登录
     */
    private void logout() {
        UserLoginBiz.getInstance(MyApp.getAppContext()).logout();//进行登出操作
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("设置");

        change_clear_tv.setText(GlideCacheUtil.getDiskCacheSize());

        // The location-upload row appears only for users whose IsCutServicer or IsMatDealer flag
        // is YES. For everyone else it stays hidden and setting_location keeps its false default.
        if (UserLoginBiz.getInstance(this).readUserInfo().getIsCutServicer().equals("YES") || UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getIsMatDealer().equals("YES")) {
            setting_rl_wz.setVisibility(View.VISIBLE);
            // The preference defaults to true, so a user who has never toggled sees location
            // upload as on.
            setting_location = SpUtil.init(this).readBoolean("setting_location", true);
            if (setting_location) {
                setting_img_wz.setImageResource(R.mipmap.on);
            } else {
                setting_img_wz.setImageResource(R.mipmap.off);
            }
        } else {
            setting_rl_wz.setVisibility(View.GONE);

        }
        // The switch is set from the saved value before its listener is attached, so this initial
        // setChecked does not call enableBleLog.
        scBleLog.setChecked(BleDeviceSettingUtil.isBleLogEnabled());
        scBleLog.setOnCheckedChangeListener((v, isCheck) -> BleDeviceSettingUtil.enableBleLog(isCheck));
    }

    private void onMockLocationToggled(CompoundButton compoundButton, boolean b) {
        toggleMockLocation(b);
    }

    @Override
    public void modifyPasswordSuccess(String data) {

    }

    /**
     * Loading and error callbacks from the presenter map onto BaseActivity's progress dialog and
     * short toast.
     */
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

    /**
     * Called after SettingPresenter.clearLocation succeeds; the reply string is not passed
     * through.
     */
    @Override
    public void getClearLocationDataSuccess() {
        ToastUitl.showShort(this, "清除位置信息成功");
    }

    private void toggleMockLocation(boolean isOpen) {
        Intent intent = new Intent(this, MockLocationService.class);
        if (isOpen) {
            startService(intent);
        } else {
            stopService(intent);
        }
    }
}
