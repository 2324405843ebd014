/*
 * Shows a five-row checkbox list titled 可作业地址, where tapping a row flips its checkbox. The 确定
 * button in the title bar closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

public class CanWorkedAddressActivity extends BaseActivity{
    @BindView(R.id.act_can_worked_address_lv)
    ListView act_can_worked_address_lv;
    private CommonAdapter<Boolean> mLvAdapter;
    private List<Boolean> mLvDatas;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_can_worked_address;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("可作业地址");
        tv_right.setText("确定");
        mLvDatas = new ArrayList<>();
        // Five placeholder entries, all unchecked; each Boolean is both the row's data and its
        // checkbox state.
        for(int i=0;i<5;i++){
            mLvDatas.add(false);
        }
        mLvAdapter = new CommonAdapter<Boolean>(mContext,mLvDatas,R.layout.act_can_worked_address_item) {
            @Override
            public void convert(ViewHolder holder,Boolean data) {
                holder.setChecked(R.id.act_can_worked_address_item_cb,data);
            }
        };
        act_can_worked_address_lv.setAdapter(mLvAdapter);
        act_can_worked_address_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the tapped entry and redraws; for example, tapping position 2 turns false
                // to true, and a second tap turns it back to false.
                mLvDatas.set(position,!mLvDatas.get(position));
                mLvAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_right})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_right:
                // The title-bar button only finishes the activity and plays the exit animation;
                // the checked states are not read.
                finish();
                fininshActivityAnim();
                break;
        }
    }
}
