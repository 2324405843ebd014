/*
 * A screen for filing one field record. Tapping the trajectory image opens the offline patrol work
 * monitor, which on Android 10 and later needs fine location permission first. Tapping the address
 * row opens a region picker whose result fills the address text, and the complete button saves the
 * record. The presenter is created in initPresenter and at once asks for the agent status of the
 * logged-in user. The save step reads that status back through AgentStatusBean's static getter. On
 * a successful save the activity returns REFRASH_FILE as its result and finishes, so the list that
 * started it reloads.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.db.entity.MachineCategory;

import java.util.List;

public class FieldFilingActivity extends BaseActivity<PatrolFieldPresenter> implements PatrolFieldView, FcPermissionsCallbacks {

    /**
     * Request code given to FcPermissions and matched in onPermissionsGranted; onActivityResult
     * also compares it with the result code.
     */
    public static final int REQUEST_PERMISSION = 291;

    @BindView(R.id.iv_trajectory)
    ImageView ivTrajectory;
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;
    @BindView(R.id.bt_complete)
    Button btComplete;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    /**
     * Record being built for saving. A trajectory result (request 10, result 2) replaces it
     * wholesale; agentId, address and status are set on it only at save time, so they are not lost
     * by that replacement.
     */
    private PatrolFieldFileBean patrolFieldFileBean = new PatrolFieldFileBean();

    @Override
    public void initPresenter() {
        // The presenter must exist before getAgentStatus is called. Asking here gives the status a
        // chance to load before the complete button needs it.
        mPresenter = new PatrolFieldPresenter(FieldFilingActivity.this);
        String mid = UserLoginBiz.getInstance(FieldFilingActivity.this).readUserInfo().getId();
        mPresenter.getAgentStatus(mid);
    }

    @Override
    public void initView() {
        setTitle("田块建档");
        ivTrajectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is checked only on API 29 (Q) and above; below that the monitor
                // opens directly. Returning after the request stops the launch, which is resumed
                // in onPermissionsGranted once the permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    //如果改权限未被允许，需要请求权限
                    FcPermissions.requestPermissions("巡田需要定位权限", FieldFilingActivity.this, getString(R.string.receive_fc), REQUEST_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION);
                    return;
                }
                // The same launch, with the same arguments, is repeated in onActivityResult and
                // onPermissionsGranted.
                PatrolFieldWorkMonitorActivity.launchOfflineWork(FieldFilingActivity.this, new MachineCategory("ZHIBAO","无人机植保"), 0, 18, false);
            }
        });
        llSelectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "add_farmer");
                // Request code 111 is matched in onActivityResult to read the chosen address
                // parts.
                startActivityForResult(SelectProvinceNewActivity.class, bundle, 111);

            }
        });
        btComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty address blocks the save and only shows a toast.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    Toast.makeText(v.getContext(), "请选择田块地址", Toast.LENGTH_LONG).show();
                } else {
                    UserLoginBiz.getInstance(FieldFilingActivity.this).readUserInfo().getId();
                    // Without a loaded agent status nothing is saved and the agent-status dialog
                    // is shown instead.
                    AgentStatusBean agentStatusBean = AgentStatusBean.getAgentStatusBean();
                    if (agentStatusBean == null) {
                        AgentStatusBean.showDialog(FieldFilingActivity.this);
                        return;
                    }
                    patrolFieldFileBean.agentId = agentStatusBean.getAgentId();
                    patrolFieldFileBean.address = tvAddress.getText().toString();
                    // Status 1 is what the list adapter shows as normal (green); any other value
                    // shows as abnormal.
                    patrolFieldFileBean.status = 1;//默认正常
                    // The loading dialog shown next is closed by onPlotRecordSaveSuc.
                    mPresenter.plotRecordSave(patrolFieldFileBean);
                    showLoading("正在提交");
                }
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onPlotRecordSaveSuc(PatrolFieldFileBean patrolFieldFileBean) {
        // The interface's default handling runs first, then this screen sets its result and
        // closes.
        PatrolFieldView.super.onPlotRecordSaveSuc(patrolFieldFileBean);
        // REFRASH_FILE tells the list fragment's onActivityResult to reload the records.
        setResult(PatrolFieldFragment.REFRASH_FILE);//提交成功后返回上级页面 并说明需要刷新
        // The dialog is stopped before finish so it is not left attached to a closing window.
        stopLoading();
        finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned bean replaces the whole record. Its cover image, if any, is shown in the
        // trajectory image, with jd_gj as the placeholder.
        if (requestCode == 10 && resultCode == 2) {
            patrolFieldFileBean = (PatrolFieldFileBean) data.getSerializableExtra("data");
            if (patrolFieldFileBean.coverUrl != null) {
                GlideUtil.loadImg(FieldFilingActivity.this, patrolFieldFileBean.coverUrl, ivTrajectory,R.mipmap.jd_gj);
            }
            Log.d("MYTAG", "onActivityResult: 返回结果" + patrolFieldFileBean.toString());
        }

        if (requestCode == 111 && resultCode == RESULT_OK) {
            String selectedIds = data.getStringExtra("selectedIds");
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            String area = data.getStringExtra("area");
            String town = data.getStringExtra("town");
            String village = data.getStringExtra("village");
            Log.d("MYTAG", "onActivityResult: selectedIds " + selectedIds + " province" + province + " city " + city + " area" + area + " town " + town + " village " + village);
            // The parts are joined with no separator. Any part missing from the intent is null and
            // is appended as the text "null".
            tvAddress.setText(province + city + area + town + village);
        }
        // If the location permission is now granted on Q and later, the monitor launch that the
        // click deferred is made here.
        if (resultCode == REQUEST_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                PatrolFieldWorkMonitorActivity.launchOfflineWork(FieldFilingActivity.this, new MachineCategory("ZHIBAO", "无人机植保"), 0, 18, false);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // This completes the launch the trajectory click deferred. The permission is checked again
        // before launching.
        if (requestCode == REQUEST_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                PatrolFieldWorkMonitorActivity.launchOfflineWork(FieldFilingActivity.this, new MachineCategory("ZHIBAO", "无人机植保"), 0, 18, false);
            }
        }
    }

    /**
     * A denial does nothing; the user stays on this screen and can tap the trajectory image again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_filing;
    }
}
