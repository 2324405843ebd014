/*
 * Builds a list of plot addresses for a farmer and returns it to the caller. Tapping the address
 * field opens SelectProvinceNewActivity, whose result fills tempProvince through tempvillage and
 * shows them joined by dashes. The save button turns those fields and the typed detail into a
 * SelectAddress appended to mJsonBeansData, which backs the list view. Submitting returns the
 * addresses both as a comma-terminated display string and as the JSON of mJsonBean, and that JSON
 * can be passed back in as select_address_save to restore the list on a later visit.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SelectAddressJsonBean;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：地块地址
 */
public class FarnerDiretoryAddPlotAddressActivity extends BaseActivity implements OnRequestDataListener {


    @BindView(R.id.act_farmer_directory_add_plot_address_tv)
    TextView address_tv;

    @BindView(R.id.act_farmer_directory_add_plot_address_detailed_ed)
    EditText address_detailed_ed;
    @BindView(R.id.act_farmer_directory_add_plot_address_lv)
    ListViewForScrollView address_lv;
    @BindView(R.id.act_farmer_directory_add_plot_address_save)
    TextView address_save;
    /**
     * Bean serialized on submit; its area_list is set from mJsonBeansData after each add or
     * delete.
     */
    SelectAddressJsonBean mJsonBean;
    /**
     * The adapter's list, created in initaddressiListView.
     */
    List<SelectAddressJsonBean.SelectAddress> mJsonBeansData;
    private CommonAdapter addressCommonAdapter;
    private int positon_item;
    private String operationDistr;
    /**
     * Request code for the address picker, checked in onActivityResult.
     */
    private final int SELECT_ADDRESS_REQUEST = 0x74;
    /**
     * Parts of the last picked address, kept until save builds a SelectAddress from them.
     */
    String tempvillage;
    String tempProvince;
    String tempCity;
    String tempArea;
    String tempTown;
    /**
     * JSON handed in by the caller, in the same form this screen returns in its
     * select_address_save extra on submit.
     */
    String select_address_save;

    @Override
    public int getLayoutId() {
        return R.layout.act_farmer_directory_add_plot_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("地块地址");
        tv_right.setText("提交");
        //初始化addresslistview
        initaddressiListView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            select_address_save = bundle.getString("select_address_save");
            Gson gson = new Gson();

            // Restores a list that was saved earlier; a null or absent string gives no bean,
            // and an empty one is used instead.
            mJsonBean = gson.fromJson(select_address_save, SelectAddressJsonBean.class);
            if (mJsonBean == null) {
                mJsonBean = new SelectAddressJsonBean();
            }
            // Copies saved addresses into the adapter's list; a restored bean with no addresses
            // leaves the list empty.
            if (StringUtils.isListNotEmpty(mJsonBean.getArea_list())) {
                mJsonBeansData.clear();
                mJsonBeansData.addAll(mJsonBean.getArea_list());
            }
            addressCommonAdapter.notifyDataSetChanged();
        }
    }

    private void initaddressiListView() {
        mJsonBean = new SelectAddressJsonBean();
        mJsonBeansData = new ArrayList<>();
        addressCommonAdapter = new CommonAdapter<SelectAddressJsonBean.SelectAddress>(mContext, mJsonBeansData, R.layout.item_sheduling_address) {
            @Override
            public void convert(final ViewHolder holder, SelectAddressJsonBean.SelectAddress selectAddress) {
                // Each row shows the address parts run together with no separator, followed by the
                // detail text.
                holder.setText(R.id.item_sheduling_address_name_tv, (selectAddress.getProvince() + selectAddress.getCity() + selectAddress.getArea() + selectAddress.getTown() + selectAddress.getVillage() + selectAddress.getAddr()));
                holder.setOnClickListener(R.id.item_sheduling_address_delete_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row at its current position and keeps mJsonBean's list in
                        // step; once the last row goes, the save button reads 保存 again instead of
                        // 继续添加.
                        mJsonBeansData.remove(holder.getPosition());
                        mJsonBean.setArea_list(mJsonBeansData);
                        addressCommonAdapter.notifyDataSetChanged();
                        if (StringUtils.isListEmpty(mJsonBeansData)) {
                            address_save.setText("保存");
                        }

                    }
                });
            }

        };
        addressCommonAdapter.notifyDataSetChanged();
        address_lv.setAdapter(addressCommonAdapter);
    }

    @OnClick({R.id.act_farmer_directory_add_plot_address_tv, R.id.act_farmer_directory_add_plot_address_save, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_farmer_directory_add_plot_address_tv:
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "add_farmer");
                // The picker receives select_address_flag set to add_farmer; its result returns to
                // onActivityResult under SELECT_ADDRESS_REQUEST.
                startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS_REQUEST);
                break;
            case R.id.act_farmer_directory_add_plot_address_save:
                // The address field is filled only by a picker result and cleared after each save,
                // so an empty field means no address was picked since the last save.
                if (StringUtils.isEmpty(address_tv.getText().toString().trim())) {
                    showShortToast("请选择地址");
                    return;
                }
                // The detail field is optional and becomes an empty string when blank.
                String area_addr = "";
                if (StringUtils.isNotEmpty(address_detailed_ed.getText().toString().trim())) {
                    area_addr = address_detailed_ed.getText().toString().trim();
                }
                SelectAddressJsonBean.SelectAddress mSelectAddress = new SelectAddressJsonBean.SelectAddress();
                mSelectAddress.setProvince(tempProvince);
                mSelectAddress.setCity(tempCity);
                mSelectAddress.setArea(tempArea);
                mSelectAddress.setTown(tempTown);
                mSelectAddress.setVillage(tempvillage);
                mSelectAddress.setAddr(area_addr);

                mJsonBeansData.add(mSelectAddress);

                mJsonBean.setArea_list(mJsonBeansData);

                addressCommonAdapter.notifyDataSetChanged();

                // Clears the inputs for the next address; the temp fields keep their old values
                // until the next pick.
                address_tv.setText("");
                address_detailed_ed.setText("");
                address_save.setText("继续添加");
                break;

            case R.id.tv_right:
                // Each address contributes its parts run together plus a comma, so two addresses A
                // and B give "A,B," with a trailing comma.
                String districtStr = "";
                if (StringUtils.isListNotEmpty(mJsonBeansData)) {

                    for (int i = 0; i < mJsonBeansData.size(); i++) {
                        SelectAddressJsonBean.SelectAddress address = mJsonBeansData.get(i);
                        String districtStr_temp = address.getProvince() + address.getCity() + address.getArea() + address.getTown() + address.getVillage()+ address.getAddr();
                        districtStr += districtStr_temp + ",";

                    }

                    Intent intent = new Intent();
                    intent.putExtra("districtStr", districtStr);
                    // Returns the bean as JSON so the caller can pass it back as
                    // select_address_save to reopen this list.
                    intent.putExtra("select_address_save", new Gson().toJson(mJsonBean));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Submitting with no saved address only shows a toast and keeps the screen
                    // open.
                    showShortToast("地址数必须大于1,请保存后提交!");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case SELECT_ADDRESS_REQUEST:
                    // A missing Intent leaves the previous pick in place.
                    if (data != null) {
                        Log.e("ee", "管辖id========" + data.getStringExtra("selectedIds"));
                        tempProvince = data.getStringExtra("province");
                        tempCity = data.getStringExtra("city");
                        tempArea = data.getStringExtra("area");
                        tempTown = data.getStringExtra("town");
                        tempvillage = data.getStringExtra("village");

                        // 省-市-区-镇-村
                        operationDistr = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage + "";
                        // The dash-joined text is for display only; save reads the temp fields,
                        // not this text.
                        address_tv.setText(operationDistr);

                    }
                    break;
            }
        }

    }

    @Override
    public void requestData() {

    }
}
