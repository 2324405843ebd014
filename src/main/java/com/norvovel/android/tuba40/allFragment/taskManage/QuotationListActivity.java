/*
 * Shows a quotation table in a ListView, with no presenter. initView sets the title and creates
 * the backing list, then inCommAdapter fills it with ten rows built in code. It then attaches a
 * CommonAdapter that copies four values of each row into four text views of the item layout. The
 * rows are never reloaded after this.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.QuotationListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @请求报价列表
 */

public class QuotationListActivity extends BaseActivity {
    @BindView(R.id.quotation_list_list)
    ListView quotation_list_list;
    private CommonAdapter<QuotationListBean> commonAdapter;
    private List<QuotationListBean> mData;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quotation_list;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("报价表");

        // mData must exist before inCommAdapter runs, since that method adds to it and hands it to
        // the adapter.
        mData = new ArrayList<>();
        inCommAdapter();
    }

    private void inCommAdapter() {
        for (int i = 0; i < 10; i++) {
            // The first argument concatenates the loop index onto a fixed prefix, so i = 0 gives
            // "品牌120" and i = 9 gives "品牌129". The other three values are identical for every row.
            QuotationListBean bean=new QuotationListBean("品牌12"+i,"45","500","112");
            mData.add(bean);
        }
        commonAdapter=new CommonAdapter<QuotationListBean>(this,mData,
                R.layout.act_quotation_list_item) {
            @Override
            public void convert(ViewHolder holder, QuotationListBean s) {
                holder.setText(R.id.quotation_list_item_pinpai, s.getPinpai());
                holder.setText(R.id.quotation_list_item_pinzhong, s.getPinzhong());
                holder.setText(R.id.quotation_list_item_guige, s.getGuige());
                holder.setText(R.id.quotation_list_item_danjia, s.getDanjia());
            }
        };
        quotation_list_list.setAdapter(commonAdapter);
    }

}
