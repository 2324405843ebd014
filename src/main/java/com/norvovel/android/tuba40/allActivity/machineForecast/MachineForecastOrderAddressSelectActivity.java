/*
 * Parses the ranges JSON once into mRanges, which backs a list of check boxes whose checked state
 * mirrors each range's select flag. A tap goes through choose, which either refuses a booked-out
 * range or clears every other flag and sets the tapped one, then redraws. The save button returns
 * the first range whose flag is set and finishes; if none is set, the screen stays open and asks
 * for a choice.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVORangerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the service ranges of a forecast (the "select_ranges_json" extra) and lets one that is not
 * booked out be chosen. The chosen range goes back to the caller as JSON under "select_range_json".
 */
public class MachineForecastOrderAddressSelectActivity extends BaseActivity {

    @BindView(R.id.act_machine_forecast_order_address_select_lv)
    ListView address_lv;

    /**
     * Shared by the adapter and the save handler; the select flags on these items are the only
     * selection state.
     */
    private List<PreBookingVORangerBean.RangesBean> mRanges;
    private CommonAdapter<PreBookingVORangerBean.RangesBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_forecast_order_address_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("选择服务区域");
        mRanges = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Missing or empty JSON leaves the list empty instead of failing, and saving then only
        // shows the reminder.
        if (bundle != null && StringUtils.isNotEmpty(bundle.getString("select_ranges_json"))) {
            PreBookingVORangerBean rangerBean = new Gson().fromJson(bundle.getString("select_ranges_json"), PreBookingVORangerBean.class);
            if (StringUtils.isListNotEmpty(rangerBean.getRanges())) {
                mRanges.addAll(rangerBean.getRanges());
            }
        }
        mAdapter = new CommonAdapter<PreBookingVORangerBean.RangesBean>(mContext, mRanges, R.layout.item_machine_forecast_order_address_select) {
            @Override
            public void convert(ViewHolder holder, PreBookingVORangerBean.RangesBean item) {
                CheckBox range_cb = holder.getView(R.id.item_machine_forecast_order_address_select_cb);
                String name = item.getProvince() + item.getCity() + item.getArea() + item.getTown();
                // A booked-out range is still listed, with 已订满 appended, so it can be seen but not
                // chosen.
                range_cb.setText("YES".equals(item.getIsFull()) ? name + "(已订满)" : name);
                // The box is set from the model on each bind, so when a tap on a booked-out row
                // toggles its box, the redraw in choose sets it back.
                range_cb.setChecked(item.isSelect());
                range_cb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(holder.getPosition());
                    }
                });
            }
        };
        address_lv.setAdapter(mAdapter);
    }

    /**
     * Single choice: the tapped range becomes the only selected one, unless it is booked out.
     */
    private void choose(int position) {
        if ("YES".equals(mRanges.get(position).getIsFull())) {
            showShortToast("该区域已订满,请选择其他区域");
        } else {
            // With three ranges and a tap on position 1, the flags become false, true, false, so
            // only the tapped range stays selected.
            for (int i = 0; i < mRanges.size(); i++) {
                mRanges.get(i).setSelect(i == position);
            }
        }
        // Redraws in both branches so the boxes match the flags again after the tap toggled one.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.act_machine_forecast_order_address_select_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_machine_forecast_order_address_select_save:
                // Returns the first range whose flag is set; after any accepted tap, only one flag
                // is set.
                for (PreBookingVORangerBean.RangesBean range : mRanges) {
                    if (range.isSelect()) {
                        Intent intent = new Intent();
                        intent.putExtra("select_range_json", new Gson().toJson(range));
                        setResult(RESULT_OK, intent);
                        finish();
                        fininshActivityAnim();
                        return;
                    }
                }
                showShortToast("请选择服务区域");
                break;
        }
    }
}
