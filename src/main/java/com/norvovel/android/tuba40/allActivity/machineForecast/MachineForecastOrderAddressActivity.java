/*
 * Collects the lands of a booking. A service range comes either from the single-range preference
 * at start or from the range chooser's result; a village and an acreage are typed in, and saving
 * appends a land to mLands, which the list adapter shows and deletes from. Submitting folds mLands
 * into an address string and a BigDecimal acreage sum, serializes the list once with Gson and
 * returns it under two keys. The screen starts from the saved lands passed in, so reopening it
 * with the earlier result resumes the same list.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.MrpOrderBean;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.PreBookingVORangerBean;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 地块地址: the lands of a booking. Each land lies in one service range of the forecast
 * ("select_ranges_json") and has a village and an acreage. Submitting returns "districtStr" (the
 * lands' addresses), "muSum" (their total acreage), "select_address_save" (the lands, to reopen
 * this screen with) and "select_address_upload" (the same lands, sent as the order's landStr).
 */
public class MachineForecastOrderAddressActivity extends BaseActivity {

    /**
     * Request code that ties the chooser launch to onActivityResult; results with any other code
     * are ignored there.
     */
    private static final int SELECT_RANGE_REQUEST = 0x75;

    private TextView range_tv;
    private EditText village_ed;
    private EditText acre_ed;
    private TextView save_tv;

    /**
     * The forecast's ranges as raw JSON, passed on unchanged to the chooser; null or empty means
     * there is nothing to choose from.
     */
    private String select_ranges_json;
    /**
     * The range the next land is saved under; with one open range it is chosen at once.
     */
    private PreBookingVORangerBean.RangesBean mRange;
    /**
     * Backing list of the adapter; it is changed in place and followed by notifyDataSetChanged,
     * because the adapter holds this same list.
     */
    private List<MrpOrderBean.RowsBean.LandsBean> mLands;
    private CommonAdapter<MrpOrderBean.RowsBean.LandsBean> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_forecast_order_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("地块地址", "提交");
        range_tv = findViewById(R.id.act_machine_forecast_order_address_range_tv);
        village_ed = findViewById(R.id.act_machine_forecast_order_address_village_ed);
        acre_ed = findViewById(R.id.act_machine_forecast_order_address_acre_ed);
        save_tv = findViewById(R.id.act_machine_forecast_order_address_save);
        ListViewForScrollView address_lv = findViewById(R.id.act_machine_forecast_order_address_lv);

        mLands = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            select_ranges_json = bundle.getString("select_ranges_json");
            String select_address_save = bundle.getString("select_address_save");
            if (StringUtils.isNotEmpty(select_address_save)) {
                // Restores the lands saved by an earlier submit, so the list reopens with them.
                List<MrpOrderBean.RowsBean.LandsBean> saved = new Gson().fromJson(select_address_save,
                        new TypeToken<List<MrpOrderBean.RowsBean.LandsBean>>() {
                        }.getType());
                mLands.addAll(saved);
            }
        }
        // The order screen stores true when the forecast has a single range that is not booked out.
        if ((Boolean) PreferencesUtil.get(mContext, "submit_mf_order_one", false) && StringUtils.isNotEmpty(select_ranges_json)) {
            PreBookingVORangerBean rangerBean = new Gson().fromJson(select_ranges_json, PreBookingVORangerBean.class);
            // Takes the first range directly and skips the chooser.
            setRange(rangerBean.getRanges().get(0));
        }

        mAdapter = new CommonAdapter<MrpOrderBean.RowsBean.LandsBean>(mContext, mLands, R.layout.item_sheduling_address) {
            @Override
            public void convert(ViewHolder holder, MrpOrderBean.RowsBean.LandsBean land) {
                // Row text runs the land's address parts together, then two spaces, the acreage
                // and the unit; a land of 12.5 亩 ends in "  12.5亩".
                holder.setText(R.id.item_sheduling_address_name_tv, land.getProvince() + land.getCity() + land.getArea()
                        + land.getTown() + land.getVillage() + "  " + land.getAcre() + land.getUnit());
                holder.setOnClickListener(R.id.item_sheduling_address_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the land at the row's current position, then refreshes; when the
                        // last land goes, the button reads 保存 again instead of 继续添加.
                        mLands.remove(holder.getPosition());
                        mAdapter.notifyDataSetChanged();
                        if (mLands.isEmpty()) {
                            save_tv.setText("保存");
                        }
                    }
                });
            }
        };
        address_lv.setAdapter(mAdapter);
        // Restored lands make the save button read 继续添加 from the start.
        if (!mLands.isEmpty()) {
            save_tv.setText("继续添加");
        }

        range_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no ranges the chooser would have nothing to list, so it is not opened.
                if (StringUtils.isEmpty(select_ranges_json)) {
                    showShortToast("没有可选的服务区域");
                    return;
                }
                Bundle rangeBundle = new Bundle();
                rangeBundle.putString("select_ranges_json", select_ranges_json);
                startActivityForResult(MachineForecastOrderAddressSelectActivity.class, rangeBundle, SELECT_RANGE_REQUEST);
            }
        });
        save_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLand();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void setRange(PreBookingVORangerBean.RangesBean range) {
        mRange = range;
        // Shows the range as province, city, area and town joined with no separators.
        range_tv.setText(range.getProvince() + range.getCity() + range.getArea() + range.getTown());
    }

    /**
     * Adds one land from the chosen range, the village typed in and the acreage; the acreage must
     * be a number above 0.
     */
    private void saveLand() {
        if (mRange == null) {
            showShortToast("请选择服务区域");
            return;
        }
        String acre = acre_ed.getText().toString().trim();
        BigDecimal acreValue;
        try {
            // Empty or non-numeric text throws here and falls back to zero, so it is rejected by
            // the sign check below, just like 0 or a negative value.
            acreValue = new BigDecimal(acre);
        } catch (NumberFormatException e) {
            acreValue = BigDecimal.ZERO;
        }
        if (acreValue.signum() <= 0) {
            showShortToast("请输入地块亩数");
            return;
        }
        MrpOrderBean.RowsBean.LandsBean land = new MrpOrderBean.RowsBean.LandsBean();
        // The land takes the range's id, so each land points back to the range it was saved under.
        land.setId(mRange.getId());
        land.setProvince(mRange.getProvince());
        land.setCity(mRange.getCity());
        land.setArea(mRange.getArea());
        land.setTown(mRange.getTown());
        land.setVillage(village_ed.getText().toString().trim());
        // Stored in normalized form: an entry of 2.50 is kept as 2.5 and 10.0 as 10, the same text
        // that submit later parses back.
        land.setAcre(acreValue.stripTrailingZeros().toPlainString());
        land.setUnit("亩");
        mLands.add(land);
        mAdapter.notifyDataSetChanged();
        // Only the inputs are cleared; the chosen range stays, so several lands can be saved under
        // one range.
        village_ed.setText("");
        acre_ed.setText("");
        save_tv.setText("继续添加");
    }

    private void submit() {
        if (mLands.isEmpty()) {
            showShortToast("请保存至少一块地块后提交");
            return;
        }
        // Each land's address is followed by a comma, so two lands A and B give "A,B,".
        String districtStr = "";
        BigDecimal muSum = BigDecimal.ZERO;
        for (MrpOrderBean.RowsBean.LandsBean land : mLands) {
            districtStr += land.getProvince() + land.getCity() + land.getArea() + land.getTown() + land.getVillage() + ",";
            // Sums exactly with BigDecimal: 2.5 and 1.25 give 3.75, which is returned as plain
            // text with trailing zeros stripped.
            muSum = muSum.add(new BigDecimal(land.getAcre()));
        }
        String lands = new Gson().toJson(mLands);
        Intent intent = new Intent();
        intent.putExtra("districtStr", districtStr);
        intent.putExtra("muSum", muSum.stripTrailingZeros().toPlainString());
        intent.putExtra("select_address_save", lands);
        // Both keys carry the identical JSON string built once above.
        intent.putExtra("select_address_upload", lands);
        setResult(RESULT_OK, intent);
        finish();
        fininshActivityAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_RANGE_REQUEST && resultCode == RESULT_OK && data != null) {
            // The chooser returns RESULT_OK only after it finds a selected range, so the JSON
            // extra is present whenever this branch runs.
            setRange(new Gson().fromJson(data.getStringExtra("select_range_json"), PreBookingVORangerBean.RangesBean.class));
        }
    }
}
