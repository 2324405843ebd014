/*
 * Screen for viewing and changing one drying machine's alarm settings. On start it asks the
 * presenter for the current moisture and temperature thresholds and the on/off state, and the
 * reply fills the form. Submit checks that both fields are filled, packs them into a
 * DryingMachAlertConfig and hands it to the presenter; a success reply shows a toast and closes
 * the screen. Both requests carry the machine id read once from the launching intent.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.torvelio.base.bases.BaseActivity;
import com.suke.widget.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingMachAlertConfig;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;

public class DryingMachAlertConfigActivity extends BaseActivity<DryingRecordPresent>implements DryingRecordView {
    private SwitchButton bt_alert;
    private EditText et_moisture_alert;
    private EditText et_temperature_alert;
    private Button bt_submit;
    /**
     * Machine id as text, taken from the int extra "machId"; a missing extra gives "0".
     */
    private String machId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside the window's bounds finishes the activity.
        setFinishOnTouchOutside(true);
    }
    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
    }

    @Override
    public void initView() {
        bt_alert = (SwitchButton)findViewById(R.id.bt_alert);
        et_moisture_alert = (EditText)findViewById(R.id.et_moisture_alert);
        et_temperature_alert = (EditText)findViewById(R.id.et_temperature_alert);
        bt_submit = (Button)findViewById(R.id.bt_submit);

        Intent intent = getIntent();
        machId = intent.getIntExtra("machId", 0) + "";

        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moisture = et_moisture_alert.getText().toString();
                String temperature = et_temperature_alert.getText().toString();

                // Only emptiness is checked, so any non-empty text, numeric or not, is sent as
                // typed, and each failed check stops the submit after its toast.
                if(TextUtils.isEmpty(moisture)){
                    Toast.makeText(v.getContext(), "请输入水分告警值", Toast.LENGTH_LONG).show();
                    return;
                }

                if(TextUtils.isEmpty(temperature)){
                    Toast.makeText(v.getContext(), "请输入温度告警值", Toast.LENGTH_LONG).show();
                    return;
                }
                DryingMachAlertConfig dryingMachAlertConfig = new DryingMachAlertConfig();
                dryingMachAlertConfig.id = machId;
                // The switch state is sent as the string flag "1" when on and "0" when off.
                if(bt_alert.isChecked()){
                    dryingMachAlertConfig.activate = "1";
                }
                else{
                    dryingMachAlertConfig.activate = "0";
                }
                dryingMachAlertConfig.moistureValue = et_moisture_alert.getText().toString();
                dryingMachAlertConfig.temperatureValue = et_temperature_alert.getText().toString();
                mPresenter.setDryingMachAlertConfig(dryingMachAlertConfig);
            }
        });

        // Runs after the views are found because the reply writes into them; it uses mPresenter,
        // so initPresenter must already have run.
        mPresenter.getDryingMachAlertConfig(machId);
    }

    @Override
    public void setDryingMachAlertConfigSuc(DryingMachAlertConfig dryingMachAlertConfig) {
        DryingRecordView.super.setDryingMachAlertConfigSuc(dryingMachAlertConfig);
        Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
        // After a successful save the activity finishes, which returns the user to the previous
        // screen.
        finish();
    }

    @Override
    public void getDryingMachAlertConfigSuc(DryingMachAlertConfig dryingMachAlertConfig) {
        DryingRecordView.super.getDryingMachAlertConfigSuc(dryingMachAlertConfig);
        et_moisture_alert.setText(dryingMachAlertConfig.moistureValue);
        et_temperature_alert.setText(dryingMachAlertConfig.temperatureValue);
        // The switch is on only when the stored flag is exactly "1"; any other value turns it off.
        bt_alert.setChecked(dryingMachAlertConfig.activate.equals("1"));
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_mach_alert_config;
    }
}
