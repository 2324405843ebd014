/*
 * Hosts the 4G-device work-monitor type-choice fragment. It parses the "work_id" string extra to
 * an int, so that extra must be numeric, and places the fragment built for that id into the
 * plant_work_type_fragment container.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvovel.android.tuba40.R;

/**
 * Class Note：
 * 作业监控：4G设备作业监控进入的机插作业类型项选择页面
 */
public class PlantWorkTypeChooseFor4GDeviceWorkMonitorActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_work_type_choose_for_4g_device_work_monitor);
        int bindWorkId= Integer.parseInt(getIntent().getStringExtra("work_id"));
        getSupportFragmentManager().beginTransaction().replace(R.id.plant_work_type_fragment,
                PlantWorkTypeChooseFragmentFor4GDeviceWorkMonitor.getInstance(bindWorkId))
                .commitAllowingStateLoss();
    }
}
