/*
 * Edits a list of entries, each a name with a mu number, and returns the list and its total to the
 * caller. The caller passes a starting list under GROUP_DATA and a unit label under UNIT. The user
 * adds rows from the two input fields, edits or deletes rows in a RecyclerView, and taps the right
 * title button to finish with RESULT_OK. groupData is the list that is returned, and each change
 * to it is followed by reloading the adapter from it, toggling the empty-state view and
 * recomputing the total shown in act_village_group_total.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.VillageGroupBean;
import com.norvovel.android.tuba40.utils.CashierInputFilter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VillageGroupActivity extends BaseActivity{
    /**
     * Extra keys: UNIT and GROUP_DATA are read from the launching intent, while RESULT_GROUP_DATA
     * and RESULT_TOTAL are written to the result intent.
     */
    public static final String UNIT = "unit";
    public static final String GROUP_DATA = "group_data";
    public static final String RESULT_GROUP_DATA = "result_group_data";
    public static final String RESULT_TOTAL = "result_total";

    @BindView(R.id.act_village_group_name)
    EditText act_village_group_name;
    @BindView(R.id.act_village_group_mu_num)
    EditText act_village_group_mu_num;
    @BindView(R.id.act_village_group_unit_one)
    TextView act_village_group_unit_one;
    @BindView(R.id.act_village_group_unit_two)
    TextView act_village_group_unit_two;
    @BindView(R.id.act_village_group_total)
    TextView act_village_group_total;
    @BindView(R.id.act_village_group_rcv)
    RecyclerView act_village_group_rcv;
    @BindView(R.id.act_village_group_no_data)
    View act_village_group_no_data;

    private String unit;

    /**
     * The entries this screen edits and returns; row positions in myAdapter index into it because
     * the adapter is always reloaded from it in the same order.
     */
    private ArrayList<VillageGroupBean> groupData;
    private MyAdapter myAdapter;
    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_village_group;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("村集体组团");
        tv_right.setText("完成");
        Bundle extras = getIntent().getExtras();
        // Missing extras leave groupData null and unit unset; the null list is replaced just below
        // so later code can add to it.
        if (extras != null) {
            groupData = extras.getParcelableArrayList(GROUP_DATA);
            unit = extras.getString(UNIT);
            if (unit != null) {
                // The same unit label is shown beside both the entry field and the total.
                act_village_group_unit_one.setText(unit);
                act_village_group_unit_two.setText(unit);
            }
        }
        if (groupData == null) {
            groupData = new ArrayList<>();
        }
        InputFilter[] filtersMuNum = {new CashierInputFilter()};
        act_village_group_mu_num.setFilters(filtersMuNum);
        initRecyclerView();
    }

    @OnClick({R.id.act_village_group_add, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_village_group_add:
                addMember();
                break;
            case R.id.tv_right:
                // Finishing is refused while the list is empty; otherwise the result carries the
                // list itself, with the total as the displayed text rather than as a number.
                if (groupData == null || groupData.size() == 0) {
                    showShortToast("组团数必须大于1");
                } else {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(RESULT_GROUP_DATA, groupData);
                    intent.putExtra(RESULT_TOTAL, act_village_group_total.getText().toString()
                            .trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        act_village_group_rcv.setLayoutManager(new LinearLayoutManager(mContext));
        myAdapter = new MyAdapter(mContext);
        act_village_group_rcv.setAdapter(myAdapter);

        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(mContext,
                R.color.line_dark_color), DisplayUtil.dip2px(mContext, 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        act_village_group_rcv.addItemDecoration(itemDecoration);
        // Loads any entries passed in, then brings the empty view and the total in line with them
        // at startup.
        myAdapter.addAll(groupData);
        isShowEmptyLayout();
        calculateTotalMuNum();
    }

    private void addMember() {
        // Both fields are checked after trimming, so input made only of whitespace counts as
        // empty.
        if (StringUtils.isEmpty(getName())) {
            showShortToast("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(getMuNum())) {
            showShortToast("亩数不能为空");
            return;
        }
        // Appends to groupData, rebuilds the adapter from it, then clears both inputs for the next
        // entry.
        groupData.add(new VillageGroupBean(getName(), getMuNum()));
        myAdapter.clear();
        myAdapter.addAll(groupData);
        act_village_group_name.setText("");
        act_village_group_mu_num.setText("");
        isShowEmptyLayout();
        calculateTotalMuNum();
    }

    private void isShowEmptyLayout() {
        if (groupData == null || groupData.size() == 0) {
            act_village_group_no_data.setVisibility(View.VISIBLE);
        } else {
            act_village_group_no_data.setVisibility(View.GONE);
        }
    }

    private void calculateTotalMuNum() {
        // Sums the mu strings of all entries and skips empty ones. For entries "1.5" and "2.25"
        // the loop goes 0 + 1.5 = 1.5, then 1.5 + 2.25 = 3.75, and "3.75" is passed with the
        // pattern "0.00" for display. Each step converts the running double to BigDecimal and
        // back, and a string BigDecimal cannot parse throws NumberFormatException.
        double total = 0.00;
        if (groupData != null && groupData.size() > 0) {
            for (int i = 0; i < groupData.size(); i++) {
                if (!StringUtils.isEmpty(groupData.get(i).getMuNum())) {
                    BigDecimal b1 = new BigDecimal(total);
                    total = b1.add(new BigDecimal(groupData.get(i).getMuNum())).doubleValue();
                }
            }
        }
        act_village_group_total.setText(StringUtils.getDoublePrecision(String.valueOf(total), "0" +
                ".00"));
    }

    private String getName() {
        return act_village_group_name.getText().toString().trim();
    }

    private String getMuNum() {
        return act_village_group_mu_num.getText().toString().trim();
    }

    private class MyAdapter extends RecyclerArrayAdapter<VillageGroupBean> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.act_village_group_item);
        }
    }

    /**
     * Row for one entry whose name and mu number are edited in place; each edit is written back
     * into groupData at the holder's current position.
     */
    public class MyHolder extends BaseViewHolder<VillageGroupBean> {
        private EditText act_village_group_item_name;
        private EditText act_village_group_item_mu_num;
        private TextView act_village_group_item_delete;
        private TextView act_village_group_item_unit;

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);
            act_village_group_item_name = $(R.id.act_village_group_item_name);
            act_village_group_item_mu_num = $(R.id.act_village_group_item_mu_num);
            act_village_group_item_delete = $(R.id.act_village_group_item_delete);
            act_village_group_item_unit = $(R.id.act_village_group_item_unit);
        }

        @Override
        public void setData(final VillageGroupBean data) {
            super.setData(data);
            act_village_group_item_name.setText(data.getName());
            act_village_group_item_name.addTextChangedListener(textWatchName);
            // The unit label is set only when one was passed in; otherwise the row keeps its
            // layout's text.
            if (!StringUtils.isEmpty(unit)) {
                act_village_group_item_unit.setText(unit);
            }
            InputFilter[] filtersMuNum = {new CashierInputFilter()};
            act_village_group_item_mu_num.setFilters(filtersMuNum);
            act_village_group_item_mu_num.setText(data.getMuNum());
            act_village_group_item_mu_num.addTextChangedListener(textWatchMu);
            act_village_group_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at this row's position and rebuilds the adapter, so every
                    // later row's position shifts down by one.
                    groupData.remove(getPosition());
                    myAdapter.clear();
                    myAdapter.addAll(groupData);
                    isShowEmptyLayout();
                    calculateTotalMuNum();
                }
            });
        }

        private TextWatcher textWatchName = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the entry from the adapter at this row's position and stores it back into
                // groupData at the same index, which relies on both lists having the same order.
                // Name edits leave the total as it is.
                VillageGroupBean villageGroupBean = myAdapter.getAllData().get(getPosition());
                villageGroupBean.setName(s.toString());
                groupData.set(getPosition(), villageGroupBean);
            }
        };
        private TextWatcher textWatchMu = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Does the same write-back as the name watcher, then recomputes the total so that
                // it follows each keystroke in a row's mu field.
                VillageGroupBean villageGroupBean = myAdapter.getAllData().get(getPosition());
                villageGroupBean.setMuNum(s.toString());
                groupData.set(getPosition(), villageGroupBean);
                calculateTotalMuNum();
            }
        };
    }
}
