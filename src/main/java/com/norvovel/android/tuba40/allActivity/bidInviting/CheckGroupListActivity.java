/*
 * Lists the members of a group formed for a service order or a purchase demand, with the summed
 * quantity and its unit. getBundle builds the extras a caller must pass. initView reads them,
 * chooses the service or purchase request on the presenter by the flag, and closes the screen if
 * the extras or the flag are unusable. The presenter answers through one of the two success
 * callbacks, which refill the list behind the adapter and recompute the total, or through
 * showErrorTip.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MembersBean;

import java.util.ArrayList;
import java.util.List;

public class CheckGroupListActivity extends BaseActivity<CheckGroupListPresenter> implements CheckGroupListView {


    /**
     * DEMAND_FLAG must hold SERVICE_DEMAND or PURCHASE_DEMAND. initView rejects any other value,
     * including a missing one.
     */
    public static final String DEMAND_FLAG = "demand_flag";//需求或者订单
    public static final String DEMAND_ID = "demand_id";//需求或者订单
    public static final String SERVICE_DEMAND = "service_demand";//订单需求
    public static final String PURCHASE_DEMAND = "purchase_demand";//采购需求
    @BindView(R.id.act_check_group_list_tv)
    ListView act_check_group_list_tv;
    @BindView(R.id.act_check_group_list_num)
    TextView act_check_group_list_num;
    @BindView(R.id.act_check_group_list_unit)
    TextView act_check_group_list_unit;

    /**
     * These two fields are read from the launch extras once, in initView.
     */
    private String demandFlag;
    private String demandId;

    /**
     * The adapter wraps mLvDatas itself. Results are therefore copied into that same list and the
     * adapter is notified, rather than a new list being set.
     */
    private CommonAdapter<MembersBean> mLvAdapter;
    private List<MembersBean> mLvDatas;

    @Override
    public void initPresenter() {
        mPresenter = new CheckGroupListPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("查看组团清单");

        mLvDatas = new ArrayList<>();
        mLvAdapter = new CommonAdapter<MembersBean>(mContext, mLvDatas, R.layout.act_check_group_list_item) {
            @Override
            public void convert(ViewHolder holder, MembersBean dataBeanXXX) {
                holder.setText(R.id.act_check_group_list_item_name, dataBeanXXX.getName());
                // Quantity and unit are joined with no separator, so "3.5" and "t" show as "3.5t".
                holder.setText(R.id.act_check_group_list_item_mu_num, dataBeanXXX.getQuantity()+dataBeanXXX.getQtyUnit());

            }
        };
        act_check_group_list_tv.setAdapter(mLvAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras there is no id to query. The screen shows a toast and closes, and the
        // return skips the request.
        if (bundle == null) {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        demandFlag = bundle.getString(DEMAND_FLAG);
        demandId = bundle.getString(DEMAND_ID);
        // Calling equals on the constant means a null flag falls through to the error branch
        // instead of throwing.
        if (SERVICE_DEMAND.equals(demandFlag)) {//订单需求
            mPresenter.getGroupMemberService(demandId);
        } else if (PURCHASE_DEMAND.equals(demandFlag)) {//采购需求
            mPresenter.getGroupMemberPurchase(demandId);
        } else {
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }
    }


    @Override
    public void showLoading(String hint) {
        startProgressDialog(hint);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // The total is recomputed from whatever the list already holds. Before any data arrives,
        // this shows "0.00" with an empty unit.
        calculationResult();
    }

    @Override
    public void getGroupMemberServiceSuc(List<MembersBean> membersBeen) {
        // The previous members are replaced, not appended. The incoming list must be non-null,
        // since addAll throws on null.
        mLvDatas.clear();
        mLvDatas.addAll(membersBeen);
        mLvAdapter.notifyDataSetChanged();
        calculationResult();
    }

    @Override
    public void getGroupMemberPurchaseSuc(List<MembersBean> membersBeen) {
        mLvDatas.clear();
        mLvDatas.addAll(membersBeen);
        mLvAdapter.notifyDataSetChanged();
        calculationResult();
    }

    private void calculationResult() {
        // An empty result shows a zero total and a blank unit.
        if (mLvDatas == null || mLvDatas.size() == 0) {
            act_check_group_list_num.setText("0.00");
            act_check_group_list_unit.setText("");
        } else {
            double d = 0.00;
            for (MembersBean membersBean : mLvDatas) {
                // Every quantity must be a numeric string. A null or non-numeric value makes
                // parseDouble throw. For example, "1.5" and "2" sum to 3.5.
                d += Double.parseDouble(membersBean.getQuantity());
            }
            // The sum is turned into a string and formatted with the "0.00" pattern. For example,
            // 3.5 is passed as "3.5".
            act_check_group_list_num.setText(StringUtils.getDoublePrecision(String.valueOf(d) , "0.00"));
            // The unit is taken from the first member only, so the total assumes every member uses
            // that unit.
            act_check_group_list_unit.setText(mLvDatas.get(0).getQtyUnit());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_check_group_list;
    }

    /**
     * Produces the extras under the same keys initView reads. demandFlag should be one of the two
     * demand constants.
     */
    public static Bundle getBundle(String demandFlag, String demandId) {
        Bundle bundle = new Bundle();
        bundle.putString(DEMAND_FLAG, demandFlag);
        bundle.putString(DEMAND_ID, demandId);
        return bundle;
    }
}
