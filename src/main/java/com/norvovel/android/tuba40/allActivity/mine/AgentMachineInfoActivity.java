/*
 * Lists fee records for the agent's area in one refreshable list, with totals and the area names.
 * requestData builds a JSON query (page, rows, params.m_id), asks the presenter for the records,
 * and also requests the agent locations until a non-empty list has arrived. agentMachineInfo fills
 * mData and the totals, and getAgentLoc joins the area names. Tapping an underlined address opens
 * a PromptDialog with that row's address.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.RvUtil;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentLoc;
import com.norvovel.android.tuba40.allActivity.mine.bean.AgentMachineInfo;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.presenter.AgentMachineInfoPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.AgentMachineInfoView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.utils.SpanBuilder;
import com.norvovel.android.tuba40.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMachineInfoActivity extends BaseActivity<AgentMachineInfoPresenter>
        implements AgentMachineInfoView, OnRequestDataListener {

    private TextView mTvTotalPerson, mTvAgentArea, mTvTotalMoney, mTvFeeType;
    private BaseRecyclerAdapter<AgentMachineInfo.Info> mAdapter;
    private List<AgentMachineInfo.Info> mData;
    private LoginBean mLoginBean;
    private List<AgentLoc> mAgentLocList;

    @Override
    public void initPresenter() {
        mPresenter = new AgentMachineInfoPresenter(this);
        // The login is read here, before initView calls requestData, which needs its id.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();

    }

    @Override
    public void initView() {
        setTitle("代理区域交费清单");

        mTvTotalPerson = (TextView) findViewById(R.id.tv_total_person);
        mTvTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        mTvAgentArea = (TextView) findViewById(R.id.tv_agent_area);
        mTvFeeType = (TextView) findViewById(R.id.tv_fee_type);

        initRefresh(this);
        // A page size of Integer.MAX_VALUE, with load-more turned off, asks for all rows in one
        // page.
        setPageSize(Integer.MAX_VALUE);
        mRefreshLayout.setEnableLoadmore(false);

        initRv();
        requestData();
    }

    private void initRv() {
        mData = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<AgentMachineInfo.Info>(
                this, mData, R.layout.item_agent_machine_info) {

            @Override
            public void bindData(RecyclerViewHolder holder,
                                 int position, AgentMachineInfo.Info info) {
                holder.setText(R.id.tv_name, info.getNickname())
                        .setText(R.id.tv_mobile, info.getMobile())
                        .setText(R.id.tv_fee_type, info.getFeeType())
                        .setText(R.id.tv_fee, info.getFee());
                TextView textView = (TextView) holder.getView(R.id.tv_address);
                textView.setText(info.getAddress());
                ViewUtil.setUnderline(textView);
                // The position is stored as the tag so the shared listener can find the row in
                // mData; setting it on every bind keeps it correct when views are reused.
                textView.setTag(position);
                textView.setOnClickListener(mAddressClickListener);
            }
        };
        mRecyclerView.setLayoutManager(RvUtil.getLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        JSONObject jsonObject = new JSONObject();
        JSONObject paramsJs = new JSONObject();
        try {
            // If a JSONException occurs, the trace is printed and the partly built query is still
            // sent.
            jsonObject.put("page", getPage());
            jsonObject.put("rows", getPagesize());
            paramsJs.put("m_id", mLoginBean.getId());
            jsonObject.put("params", paramsJs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.agentMachineInfo(jsonObject.toString());
        // mAgentLocList stays null until a non-empty list arrives, so an empty reply leads to
        // another lookup on the next refresh.
        if (null == mAgentLocList) {
            mPresenter.getAgentLoc(mLoginBean.getId());
        }
    }

    @Override
    public void agentMachineInfo(AgentMachineInfo agentMachineInfo) {
        // When isRefresh() is true the old rows are dropped first; otherwise the new rows are
        // appended.
        if (isRefresh()) {
            mData.clear();
        }
        mData.addAll(agentMachineInfo.getRows());
        mAdapter.notifyDataSetChanged();
        successAfter(mAdapter.getItemCount());

        // Totals come from the attach object with a unit appended; for example, a p_count of 12
        // shows as "12人" and an f_sum of 300 as "300元".
        mTvTotalPerson.setText(new SpanBuilder().append(String.valueOf(agentMachineInfo.getAttach().getP_count()))
                .append("人").setProportion(0.6f).create());
        mTvTotalMoney.setText(new SpanBuilder().append(String.valueOf(agentMachineInfo.getAttach().getF_sum()))
                .append("元").setProportion(0.6f).create());
    }

    @Override
    public void getAgentLoc(List<AgentLoc> agentLocList) {
        if (null != agentLocList && agentLocList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (AgentLoc agentLoc : agentLocList) {
                // A comma is added before every value except the first; for example, values A, B
                // and C give "A,B,C".
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(agentLoc.getValue());
            }
            mTvAgentArea.setText(sb.toString());
            mAgentLocList = agentLocList;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // After the toast, the current item count goes to failureAfter, the failure counterpart of
        // the successAfter call in agentMachineInfo.
        failureAfter(mAdapter.getItemCount());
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
    public int getLayoutId() {
        return R.layout.act_agent_machine_info;
    }

    private View.OnClickListener mAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the adapter position set in bindData, used to index mData for the full
            // address.
            int position = (int) v.getTag();
            PromptDialog promptDialog = new PromptDialog(mContext,
                    mData.get(position).getAddress());
            promptDialog.hiddenCancel();
            promptDialog.show();
        }
    };
}
