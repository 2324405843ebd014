/*
 * Lists the weighing devices found for the logged-in user and hands the chosen one to the record
 * screen. initView asks the presenter for hardware by user id, then wires an adapter over the list
 * mData, which starts out empty. searchHardwareSuc refills that shared list in place and refreshes
 * the adapter. Tapping a row packs that device with StrippingLeavesRecordActivity.getBundle,
 * starts the record screen and closes this one. The weight, pose, calibration and reset callbacks
 * have empty bodies here.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeighingDevice;
import com.norvovel.android.tuba40.allActivity.strippingleaves.bean.WeightBean;
import com.norvovel.android.tuba40.allActivity.strippingleaves.mvp.StrippingLeavesPresenter;
import com.norvovel.android.tuba40.allActivity.strippingleaves.mvp.StrippingLeavesView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 地头集堆剥叶-选择设备
 */
public class StrippingLeavesDeviceActivity extends BaseActivity<StrippingLeavesPresenter> implements StrippingLeavesView {
    /**
     * The adapter is built over mData itself, so any change made to this list shows once
     * notifyDataSetChanged is called.
     */
    private CommonAdapter<WeighingDevice> mAdapter;
    private List<WeighingDevice> mData;

    private ListView mLvDevices;


    @Override
    public void initPresenter() {
        mPresenter = new StrippingLeavesPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("设备列表");

        mLvDevices = (ListView) findViewById(R.id.lv_devices);

        // The user id comes from the stored login info and is the only filter sent with the
        // hardware search.
        String userId = UserLoginBiz.getInstance(this).readUserInfo().getId();

        mPresenter.searchHardware(userId);

        mData = new ArrayList<>();

        mAdapter = new CommonAdapter<WeighingDevice>(mContext, mData, R.layout.item_devices) {
            @Override
            public void convert(ViewHolder holder, WeighingDevice weighingDevice) {
                holder.setText(R.id.tv_name, weighingDevice.getName());
            }
        };

        mLvDevices.setAdapter(mAdapter);

        mLvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes mData directly, which holds because the adapter renders
                // mData in the same order.
                Bundle bundle = StrippingLeavesRecordActivity.getBundle(mData.get(i));
                startActivity(StrippingLeavesRecordActivity.class, bundle);
                // Finishing here means pressing back from the record screen does not return to
                // this list.
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stripping_leaves_device;
    }

    @Override
    public void searchHardwareSuc(List<WeighingDevice> data) {
        // Clearing and refilling keeps the same list instance the adapter holds; assigning a new
        // list to mData would leave the adapter showing the old one.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getWeightSuc(WeightBean data) {

    }

    @Override
    public void getWeightSingleSuc(WeightBean data) {

    }

    @Override
    public void setPose1Suc() {

    }

    @Override
    public void setPose2Suc() {

    }

    @Override
    public void signCoefficientSuc() {

    }

    @Override
    public void deleteCoefficientSuc() {

    }

    @Override
    public void displayResetSuc() {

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
