/*
 * Keeps the chosen towns in shared preferences as JSON under sa_select_address_save; mAddresses is
 * only a copy, reloaded by rerefreshSelect at start and whenever the multi-select screen calls
 * back through the static instance. Deleting a row writes the list back at once through save,
 * along with the comma-joined text under sa_districtStr. Confirming needs at least one town, tells
 * the publishing screen to reload its selection and closes this screen.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SelectSchedulingAddressJsonBean;
import com.norvovel.android.tuba40.utils.PreferencesUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排班目的地: the towns chosen for a forecast, as saved under "sa_select_address_save". Towns can
 * be removed here or added through SchedulingAddressSelectMultipleActivity (started with extras, so
 * it refreshes this screen instead of opening a new one); "确定" hands the list to the publishing
 * screen.
 */
public class SchedulingAddressActivity extends BaseActivity {

    /**
     * The open instance, refreshed by the multi-select screen after it saves.
     */
    public static SchedulingAddressActivity mSchedulingAddressActivity;

    /**
     * Mirror of the saved selection; each change here has to be followed by save, as the delete
     * handler does, or the next reload drops it.
     */
    private List<SelectSchedulingAddressJsonBean.SelectAddress> mAddresses;
    private CommonAdapter<SelectSchedulingAddressJsonBean.SelectAddress> mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_scheduling_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Registered first so the multi-select screen can reach this instance; onDestroy clears
        // it.
        mSchedulingAddressActivity = this;
        setTitle("排班目的地", "确定");
        mAddresses = new ArrayList<>();
        mAdapter = new CommonAdapter<SelectSchedulingAddressJsonBean.SelectAddress>(mContext, mAddresses, R.layout.item_sheduling_address) {
            @Override
            public void convert(ViewHolder holder, SelectSchedulingAddressJsonBean.SelectAddress address) {
                holder.setText(R.id.item_sheduling_address_name_tv, address.getProvince() + address.getCity() + address.getArea() + address.getTown());
                holder.setOnClickListener(R.id.item_sheduling_address_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removal is saved before the redraw, so a reload triggered later sees
                        // the same list.
                        mAddresses.remove(holder.getPosition());
                        save();
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        ListViewForScrollView address_lv = findViewById(R.id.act_scheduling_address_lv);
        address_lv.setAdapter(mAdapter);
        TextView add_tv = findViewById(R.id.act_scheduling_address_add_tv);
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Started without a result request; new towns come back through shared preferences
                // and the static callback, not through onActivityResult.
                bundle.putString("from", "scheduling_address");
                startActivity(SchedulingAddressSelectMultipleActivity.class, bundle);
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddresses.isEmpty()) {
                    showShortToast("请选择排班目的地");
                    return;
                }
                // The publishing screen is only told to reload, and is skipped when no instance is
                // registered.
                if (PublishForecastActivity.mPublishForecastActivity != null) {
                    PublishForecastActivity.mPublishForecastActivity.rerefreshSelect();
                }
                finish();
                fininshActivityAnim();
            }
        });
        // Fills the list from the saved selection once the adapter exists, since rerefreshSelect
        // notifies it.
        rerefreshSelect();
    }

    /**
     * Reloads the list from the saved selection.
     */
    public void rerefreshSelect() {
        // Clears first, so a reload replaces the list instead of appending to it; with nothing
        // saved, the list ends up empty.
        mAddresses.clear();
        String select_address_save = (String) PreferencesUtil.get(mContext, "sa_select_address_save", "");
        if (StringUtils.isNotEmpty(select_address_save)) {
            SelectSchedulingAddressJsonBean jsonBean = new Gson().fromJson(select_address_save, SelectSchedulingAddressJsonBean.class);
            if (StringUtils.isListNotEmpty(jsonBean.getArea_list())) {
                mAddresses.addAll(jsonBean.getArea_list());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the list back in the form the multi-select screen writes it; an empty list clears the
     * selection, so publishing asks for a destination again.
     */
    private void save() {
        if (mAddresses.isEmpty()) {
            // Removing the JSON key and blanking the text give the empty state, which
            // rerefreshSelect reads as no selection.
            PreferencesUtil.remove(mContext, "sa_select_address_save");
            PreferencesUtil.put(mContext, "sa_districtStr", "");
            return;
        }
        String districtStr = "";
        for (SelectSchedulingAddressJsonBean.SelectAddress address : mAddresses) {
            // Each town is followed by a comma, so towns X and Y give "X,Y,".
            districtStr += address.getProvince() + address.getCity() + address.getArea() + address.getTown() + ",";
        }
        SelectSchedulingAddressJsonBean jsonBean = new SelectSchedulingAddressJsonBean();
        // The bean gets a copy of the list, so it holds the towns as they were at this call.
        jsonBean.setArea_list(new ArrayList<>(mAddresses));
        PreferencesUtil.put(mContext, "sa_districtStr", districtStr);
        PreferencesUtil.put(mContext, "sa_select_address_save", new Gson().toJson(jsonBean));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so a newer instance registered
        // in the meantime is kept.
        if (mSchedulingAddressActivity == this) {
            mSchedulingAddressActivity = null;
        }
    }
}
