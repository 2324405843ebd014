/*
 * Lets the user build a list of entries, each pairing a picked address with an area amount, and
 * hands that list back to the caller. An existing list and a unit label may arrive as intent
 * extras. Tapping the address field opens SelectAddressActivity, and onActivityResult keeps the
 * returned bean until the add button combines it with the typed amount. The adapter reads the same
 * ArrayList that the add and delete handlers change, so each change is followed by
 * notifyDataSetChanged. The done button returns the whole list under "result_address".
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.AddAddressBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.utils.CashierInputFilter;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity {
    @BindView(R.id.act_add_address_lv)
    ListView act_add_address_lv;
    @BindView(R.id.act_add_address_mu_num)
    EditText act_add_address_mu_num;
    @BindView(R.id.act_add_address_select_address)
    TextView act_add_address_select_address;
    @BindView(R.id.act_add_address_unit_one)
    TextView act_add_address_unit_one;
    /**
     * The address picked through SelectAddressActivity; it is null until a result arrives and is
     * reset after each successful add.
     */
    private SelectAddressBean addressBean = null;
    private CommonAdapter<AddAddressBean> mAdapter;

    public static final int REQUEST_CODE_ADDRESS = 0x0B;
    public static final String ADDRESS_DATA       = "address_data";
    private ArrayList<AddAddressBean> addressData;
    private String                    unit;
    public static final String        UNIT        = "unit";
    public static final String RESULT_ADDRESS     = "result_address";

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("添加地址");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
        act_add_address_mu_num.setFilters(new InputFilter[]{new CashierInputFilter()});
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            addressData = bundle.getParcelableArrayList(ADDRESS_DATA);
            unit = bundle.getString(UNIT);
            if (unit != null) {
                act_add_address_unit_one.setText(unit);
            } else {
                // When extras exist but carry no unit, the label keeps its layout text and rows
                // fall back to this default unit.
                unit = "亩";
            }
        }
        // Without an incoming list the activity starts empty, so the adapter, the add button and
        // the done button all share one non-null list.
        if (addressData == null) {
            addressData = new ArrayList<>();
        }
        mAdapter = new CommonAdapter<AddAddressBean>(mContext, addressData, R.layout.act_add_address_item) {

            @Override
            public void convert(final ViewHolder holder, AddAddressBean addAddressBean) {
                holder.setText(R.id.act_add_address_item_address, addAddressBean.getSelectAddressBean().getAddressStr());
                // With amount "3.5" and the default unit, the row reads "(3.5亩)".
                holder.setText(R.id.act_add_address_item_mu_num, "(" + addAddressBean.getMuNum() + unit + ")");
                holder.setOnClickListener(R.id.act_add_address_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the row's current position from the adapter's own backing
                        // list, and the refresh redraws the rows that remain.
                        addressData.remove(holder.getPosition());
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        act_add_address_lv.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, so a previously picked address stays in
        // place.
        if (RESULT_OK == resultCode && REQUEST_CODE_ADDRESS == requestCode) {
            // This key has the same value as RESULT_ADDRESS.
            SelectAddressBean bean = data.getParcelableExtra("result_address");
            addressBean = bean;
            if (addressBean != null) {
                act_add_address_select_address.setText(bean.getAddressStr());
            }
        }
    }

    @OnClick({R.id.act_add_address_add, R.id.act_add_address_select_address, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_add_address_select_address:
                startActivityForResult(SelectAddressActivity.class, REQUEST_CODE_ADDRESS);
                break;
            case R.id.act_add_address_add:
                // An entry needs both a picked address and a non-empty amount; otherwise a toast
                // is shown and nothing is added.
                if (addressBean == null) {
                    showShortToast("地址未选择");
                    return;
                }
                if (StringUtils.isEmpty(getMuNum())) {
                    showShortToast("该位置亩数不能为空");
                    return;
                }
                addressData.add(new AddAddressBean(addressBean, getMuNum()));
                mAdapter.notifyDataSetChanged();
                // Clearing the pick and both fields means the next entry needs a fresh address,
                // which prevents the same pick from being added again by accident.
                addressBean = null;
                act_add_address_select_address.setText("");
                act_add_address_mu_num.setText("");
                break;
            case R.id.tv_right:
                // Finishing with an empty list is refused.
                if (addressData == null || addressData.size() == 0) {
                    showShortToast("地址数必须大于1");
                    return;
                }
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("result_address", addressData);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Returns the raw field text without trimming.
     */
    private String getMuNum() {
        return act_add_address_mu_num.getText().toString().toString();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_add_address;
    }

}
