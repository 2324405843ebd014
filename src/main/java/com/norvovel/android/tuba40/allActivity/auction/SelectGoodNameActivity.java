/*
 * Lets the user choose one name from a list of strings passed in with the "List" extra, under a
 * title taken from the "title" extra. Tapping a name returns it to the caller under "content" with
 * RESULT_OK and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;

public class SelectGoodNameActivity extends BaseActivity {

    @BindView(R.id.scrolllistview_good)
    ScrollListView scrolllistviewGood;
    private CommonAdapter<String> mLvAdapter;
    private ArrayList<String> mLvDatas;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText(getIntent().getStringExtra("title"));
        mLvDatas=new ArrayList<String>();
        // The list comes from the launching intent, and the click handler reads from this same
        // list.
        mLvDatas=getIntent().getStringArrayListExtra("List");

        initListView();
    }

    private void initListView() {
        mLvAdapter=new CommonAdapter<String>(this,mLvDatas,R.layout.item_listview_select_good_name) {
            @Override
            public void convert(ViewHolder holder, String s) {
                holder.setText(R.id.item_select_good_name_tv,s);
            }
        };
        scrolllistviewGood.setAdapter(mLvAdapter);
        scrolllistviewGood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SelectGoodNameActivity.this, WantAuctionActivity.class);
                // The chosen name is returned to the activity that started this one for a result,
                // under the key "content".
                intent.putExtra("content", mLvDatas.get(position).toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_select_good_name;
    }
}
