/*
 * Lets the user pick one string from a server-supplied list and hands it back to the calling
 * screen. initView reads the query fields and a type selector from the launching intent's extras,
 * wires a ListView to mLvData, and asks SelectUnitPresenter for the list. The presenter then calls
 * showLoading and stopLoading around the request and ends with either getUnitSuc to fill the list
 * or showErrorTip. Tapping a row ends the activity with RESULT_OK and the chosen string under
 * RESULT_UNIT.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

public class SelectUnitActivity extends BaseActivity<SelectUnitPresenter> implements SelectUnitView {
    /**
     * Extra keys: RESULT_UNIT is put on the returned intent; the others are read from the
     * launching intent in initView.
     */
    public static final String RESULT_UNIT = "result_unit";
    public static final String BIZ_MODULE = "biz_module";
    public static final String CATEGORY = "category";
    public static final String SERVICE_ITEM = "service_item";
    public static final String UNIT_CATEGORY = "unit_category";
    public static final String UNIT_TYPE = "unit_type";
    @BindView(R.id.act_select_unit_lv)
    ListView act_select_unit_lv;

    private String unitType;

    private String bizModule;
    private String category;
    private String serviceItem;
    private String unitCategory;

    /**
     * Backing list handed to mLvAdapter at creation; it is created once here and afterwards only
     * mutated, never reassigned.
     */
    private List<String> mLvData;
    private CommonAdapter<String> mLvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_select_unit;
    }

    @Override
    public void initPresenter() {
        mPresenter=new SelectUnitPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        Bundle bundle = getIntent().getExtras();
        bizModule = bundle.getString(BIZ_MODULE);
        category = bundle.getString(CATEGORY);
        serviceItem = bundle.getString(SERVICE_ITEM);
        unitCategory = bundle.getString(UNIT_CATEGORY);
        unitType = bundle.getString(UNIT_TYPE);

        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<String>(mContext, mLvData, R.layout.act_select_unit_item) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText(R.id.act_select_unit_item_title, item);
            }
        };
        act_select_unit_lv.setAdapter(mLvAdapter);
        act_select_unit_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes mLvData directly, matching the adapter rows because the adapter
                // was built over this same list.
                intent.putExtra(RESULT_UNIT, mLvData.get(position));
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        });

        // unitType picks both the title and the query the model runs, and each case passes the
        // same string on as the model's selector. "品牌" blanks unitCategory and "规格" replaces it
        // with "CAPACITY", so only "单位" forwards the value from the extras. Any other value leaves
        // the title unset and sends no request.
        switch (unitType) {
            case "单位":
                tv_title.setText("选择单位");
                mPresenter.getUnit(bizModule,category,serviceItem,unitCategory,"单位");
                break;
            case "品牌":
                tv_title.setText("选择品牌");
                mPresenter.getUnit(bizModule,category,serviceItem,"","品牌");
                break;
            case "规格":
                tv_title.setText("选择规格");
                mPresenter.getUnit(bizModule,category,serviceItem,"CAPACITY","规格");
                break;
            default:
                break;
        }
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

    @Override
    public void getUnitSuc(List<String> data) {
        // Refills in place rather than assigning a new list, so the list object given to
        // mLvAdapter is still the one being shown.
        mLvData.clear();
        mLvData.addAll(data);
        mLvAdapter.notifyDataSetChanged();
    }
}
