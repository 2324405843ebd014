/*
 * Lists village farmers for plot approval page by page, showing each farmer's plots, signature
 * state, a call action and a link to their evidence records. requestData sends mid, page and rows
 * to the presenter. villageFarmersSuc resets the total label and list on refresh, appends rows
 * otherwise, and reports the item count to the base class. Tapping a row's more link copies that
 * farmer's plots into a shared list and shows one reused dialog listing them.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.VillageFarmersBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobSubsidyApprovalActivity extends BaseActivity<JobSubsidyApprovalPresenter> implements JobSubsidyApprovalView, OnRequestDataListener {

    @BindView(R.id.villager_nums_tv)
    TextView mVillagerNumsTv;

    /**
     * Backing list of the recycler adapter; it is created as an ArrayList, which the cast in
     * initRv relies on.
     */
    private List<VillageFarmersBean.RowsBean> mList;
    private BaseRecyclerAdapter<VillageFarmersBean.RowsBean> mAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new JobSubsidyApprovalPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_job_subsidy_approval;
    }

    @Override
    public void initView() {
        setTitle("作业地块审批");
        // Passes this as the OnRequestDataListener, tying the base class refresh to requestData.
        initRefresh(this);
        initRv();
        requestData();
    }

    @Override
    public void requestData() {
        // The stored login's user id is sent as mid; page and rows come from the base class paging
        // state.
        String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mid", id);
        paramsMap.put("page", getPage());
        paramsMap.put("rows", getPagesize());
        mPresenter.villageFarmers(paramsMap);
    }

    @OnClick({R.id.village_job_case_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.village_job_case_tv:
                // Opens the evidence record screen with the fixed id "18".
                startActivity(GetEvidenceRecordVillageLevelActivity.class, GetEvidenceRecordVillageLevelActivity.getBundle("18"));
                break;
        }
    }

    private void initRv() {
        mList = new ArrayList<>();
        mAdapter = new BaseRecyclerAdapter<VillageFarmersBean.RowsBean>(this, (ArrayList<VillageFarmersBean.RowsBean>) mList, R.layout.item_job_subsidy_approval) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, VillageFarmersBean.RowsBean item) {
                VillageFarmersBean.RowsBean.EviFarmerBean memberBean = item.getEviFarmer();
                holder.setText(R.id.item_job_subsidy_approval_name_tv, memberBean.getName());
                if (StringUtils.isListNotEmpty(item.getLands())) {
                    String address = "";
                    // Joins the plot addresses with commas and no trailing comma, so plots A, B
                    // and C give "A,B,C".
                    for (int i = 0; i < item.getLands().size(); i++) {
                        if (i == item.getLands().size() - 1) {
                            address = address + item.getLands().get(i).getAddrText();
                        } else {
                            address = address + item.getLands().get(i).getAddrText() + ",";
                        }

                    }
                    holder.setText(R.id.item_job_subsidy_approval_address_tv, address);
                    // The more link is shown only when the farmer has more than one plot.
                    if (item.getLands().size() > 1) {
                        holder.setVisible(R.id.item_job_subsidy_approval_address_more_tv, true);
                    } else {
                        holder.setVisible(R.id.item_job_subsidy_approval_address_more_tv, false);
                    }
                } else {
                    holder.setText(R.id.item_job_subsidy_approval_address_tv, "暂无地址数据");
                    holder.setVisible(R.id.item_job_subsidy_approval_address_more_tv, false);
                }
                // The listener is set again on each bind, so it captures the item now shown in
                // that row.
                holder.setOnClickListener(R.id.item_job_subsidy_approval_address_more_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared list is cleared before filling, so the dialog lists only this
                        // farmer's plots.
                        itmeListOrderData.clear();
                        itmeListOrderData.addAll(item.getLands());
                        addresListDialog();
                    }
                });
                // Only the exact value "YES" counts as signed; any other value shows the pending
                // label.
                if (item.getIsSigned().equals("YES")) {
                    holder.setText(R.id.sing_staus_tv, "(已签字)");
                } else {
                    holder.setText(R.id.sing_staus_tv, "(待签字)");
                }
                holder.setOnClickListener(R.id.item_job_subsidy_approval_call_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, memberBean.getMobile());
                    }
                });
                holder.setOnClickListener(R.id.item_job_subsidy_approval_look_liner, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The farmer id is turned into a string for the bundle.
                        Bundle bundle = GetEvidenceRecordVillageLevelActivity.getBundle(memberBean.getId() + "");
                        JobSubsidyApprovalActivity.this.startActivity(GetEvidenceRecordVillageLevelActivity.class, bundle);

                    }
                });


            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A one-dip horizontal divider in the default background colour.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 1.0F), getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mAdapter);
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
    public void villageFarmersSuc(VillageFarmersBean villageFarmersBean) {
        // The total label is set and the list cleared only on refresh; loading a later page just
        // appends.
        if (isRefresh()) {
            mVillagerNumsTv.setText(villageFarmersBean.getTotal() + "");
            mList.clear();
        }
        if (StringUtils.isListNotEmpty(villageFarmersBean.getRows())) {
            mList.addAll(villageFarmersBean.getRows());
        }
        mAdapter.notifyDataSetChanged();
        // The base class gets the resulting item count on success and on failure.
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void villageFarmersError(String msg) {
        showShortToast(msg);
        failureAfter(mAdapter.getItemCount());
    }

    /**
     * The dialog, its list view and adapter are created once and reused; itmeListOrderData is the
     * list the adapter shows.
     */
    PublicDialog addresListDialog;
    ListView order_list_itme_lv;
    CommonAdapter<VillageFarmersBean.RowsBean.LandsBean> itmeListOrderAdapter;
    List<VillageFarmersBean.RowsBean.LandsBean> itmeListOrderData = new ArrayList<>();

    private void addresListDialog() {
        // The dialog, its hidden title, list height and confirm button are set up only on first
        // use.
        if (addresListDialog == null) {
            addresListDialog = new PublicDialog(mContext, R.layout.dialog_machine_forecast_order_list, 0.9);
            TextView dialog_prompt_title = addresListDialog.findViewById(R.id.dialog_prompt_title);
            dialog_prompt_title.setVisibility(View.GONE);
            order_list_itme_lv = addresListDialog.findViewById(R.id.dialog_machine_forecast_order_list_itme_lv);
            //设置Listview高度
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) order_list_itme_lv.getLayoutParams();
            // The list height is 45% of the screen width, so a 1080-pixel-wide screen gives 486
            // pixels.
            linearParams.height = (int) (TUtil.getScreenWidth(this) * 0.45);
            order_list_itme_lv.setLayoutParams(linearParams);
            //确定
            TextView dialog_prompt_confirm = addresListDialog.findViewById(R.id.dialog_prompt_confirm);
            dialog_prompt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addresListDialog.dismiss();
                }
            });
        }
        // Runs before show, so the dialog opens with the plots just copied in.
        initlistOrderListView();
        addresListDialog.show();
    }

    private void initlistOrderListView() {
        // The first call creates the adapter on itmeListOrderData. Later calls only notify it,
        // since the row click refills that same list in place and never replaces it.
        if (itmeListOrderAdapter == null) {
            itmeListOrderAdapter = new CommonAdapter<VillageFarmersBean.RowsBean.LandsBean>(mContext, itmeListOrderData, R.layout.item_job_subsidy_approval_address_list) {
                @Override
                public void convert(ViewHolder helper, VillageFarmersBean.RowsBean.LandsBean item) {
                    // Each plot row shows its address after a plot label prefix.
                    helper.setText(R.id.item_address_name_tv, "地块：" + item.getAddrText());
                }
            };
            order_list_itme_lv.setAdapter(itmeListOrderAdapter);
        } else {
            itmeListOrderAdapter.notifyDataSetChanged();
        }
    }
}
