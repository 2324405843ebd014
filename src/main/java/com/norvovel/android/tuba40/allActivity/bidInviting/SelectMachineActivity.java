/*
 * Shows a fixed list of three machine kinds and returns the tapped one to the calling activity.
 * initView sets the title and builds the list. A tap places the chosen string under RESULT_ITEM in
 * the result Intent, sets RESULT_OK and closes the screen, with no presenter or network request
 * involved.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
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

public class SelectMachineActivity extends BaseActivity {

    @BindView(R.id.act_select_item_lv)
    ListView act_select_item_lv;

    private CommonAdapter<String> mLvAdapter;
    private List<String> mLvDatas;
    /**
     * Extra key under which the caller reads the chosen label from the result Intent.
     */
    public static final String RESULT_ITEM = "result_item";

    @Override
    public int getLayoutId() {
        return R.layout.act_select_item;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("选择农机");
        initListView();
    }

    private void initListView() {
        // The labels are fixed at build time, and their insertion order defines the row positions
        // that the click listener indexes into.
        mLvDatas = new ArrayList<>();
        mLvDatas.add(0, "收割");
        mLvDatas.add(1, "耕地");
        mLvDatas.add(2, "无人机植保");
        mLvAdapter = new CommonAdapter<String>(mContext, mLvDatas, R.layout.act_select_item_item) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.act_select_item_item_title, s);
            }
        };
        act_select_item_lv.setAdapter(mLvAdapter);
        act_select_item_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Position i indexes mLvDatas directly; this holds because the adapter shows
                // exactly this list and the list view has no headers.
                intent.putExtra(RESULT_ITEM, mLvDatas.get(i));
                // The result must be set before finish for the caller to receive it.
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        });
    }

    /**
     * Left empty because this screen uses no presenter.
     */
    @Override
    public void initPresenter() {

    }
}
