/*
 * Screen titled 合约 that lists contracts in a ListView. initView creates the backing list, sets the
 * title and calls inCommAdpater. That method fills the list with five identical ContractBean
 * entries and binds them through a CommonAdapter, which writes getPinpai, getPinzhong and
 * getBaojia into three TextViews of each row.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.widget.ListView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.ContractBean;

import java.util.ArrayList;
import java.util.List;

public class ContractActivity extends BaseActivity {
    @BindView(R.id.contract_list)
    ListView contract_list;
    private List<ContractBean> mData;
    private CommonAdapter<ContractBean> commonAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // mData must exist before inCommAdpater adds to it and hands it to the adapter.
        mData = new ArrayList<>();
        setTitle();
        tv_title.setText("合约");
        inCommAdpater();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_contract;
    }

    private void inCommAdpater() {
        // Each pass adds an equal bean, so the list shows five identical rows. The fifth
        // constructor argument is not written into any row view.
        for (int i=0; i<5; i++){
           ContractBean contractBean=new ContractBean(false,"品牌123","45","115","");
            mData.add(contractBean);
        }
        commonAdapter = new CommonAdapter<ContractBean>(ContractActivity.this,mData,R.layout.act_contract_item) {
            @Override
            public void convert(ViewHolder helper, ContractBean item) {
                helper.setText(R.id.contract_item_pinpai,item.getPinpai());
                helper.setText(R.id.contract_item_pinzhong,item.getPinzhong());
                helper.setText(R.id.contract_item_baojia,item.getBaojia());
            }
        };
        contract_list.setAdapter(commonAdapter);
    }
}
