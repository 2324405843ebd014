/*
 * Lists the logged-in service user's group purchases under the title 申请付款 and pages through them
 * with a pull-to-refresh list. Rows come from WaitForPressent into applyforPayOffListSuccess,
 * which fills the shared mLvData list behind a CommonAdapter and toggles the empty layout. Tapping
 * a row opens WaitforOperationDetailActivity, and the row's button opens
 * SubmitPayOffApplyActivity. Both pass a group id and a project status chosen from the row's group
 * and record status. A refresh is started each time the activity resumes.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupWaitForOperateBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PayOffFormerBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.QueryOptionBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitforOperationDetailBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyForPayOffActivity extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * 搜索名字
     */
    private String name="";
    /**
     * 搜索手机号
     */
    private String tel="";
    /**
     * Backs the adapter and both click handlers; ListView positions index straight into it, so
     * every change must be followed by notifyDataSetChanged to keep positions matching rows.
     */
    private List<GroupWaitForOperateBean.RowsBean> mLvData;
    private CommonAdapter mLvAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
    }

    private LoginBean mLoginBean;

    private String operation;

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("申请付款");
        // Read before requestData, which sends this user's id with every page request.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mLvData = new ArrayList<>();
        requestData();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap always passes the group's own id, unlike the apply button, which
                // prefers the record id.
                String groupId = mLvData.get(position).getId() + "";
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupId);
                String status = mLvData.get(position).getStatus();
                // projectStatus is the group status, except that a JOINED group sends its record
                // status instead; for example, status JOINED with record status REJECT sends
                // REJECT.
                if (!status.equals("JOINED")) {
                    bundle.putString("projectStatus", status);
                } else {
                    bundle.putString("projectStatus", mLvData.get(position).getRecordStatus());
                }
                bundle.putString("userType", "service");
                bundle.putString("TAG", "appyforPayOff");
                startActivity(WaitforOperationDetailActivity.class, bundle);
            }
        });
        initPullListView();
    }

    private void initPullListView() {
        mLvAdapter = new CommonAdapter<GroupWaitForOperateBean.RowsBean>(mContext, mLvData, R.layout.item_applyfor_payoff_layout) {
            @Override
            public void convert(ViewHolder holder, GroupWaitForOperateBean.RowsBean datas) {
                ImageView headImg = holder.getView(R.id.item_partmember_head_img);
                // Falls back to the bundled header image when the buyer has no head URL.
                if (!StringUtils.isEmpty(datas.getBuyer().getHeadUrl()))
                    GlideUtil.loadImg(mContext, datas.getBuyer().getHeadUrl(), headImg);
                else
                    GlideUtil.loadImg(mContext, R.mipmap.bulk_header, headImg);
                holder.setText(R.id.partin_group_realname_tv, datas.getBuyer().getRealName());
                // Joins service item, crop and target quantity with slashes and appends the unit
                // to the quantity; for example, target 100 with unit 亩 ends in /100亩.
                holder.setText(R.id.partin_group_info_tv, datas.getServiceItem() + "/" + datas.getCrop() + "/" + datas.getTargetQty()
                        + datas.getQtyUnit());
                holder.setText(R.id.partin_group_count_tv, "参团亩数：" + datas.getJoinQty() + datas.getQtyUnit());
                holder.setText(R.id.lastest_date_tv, "最迟交付日期：" + datas.getFinishDate());
                holder.setText(R.id.tiandetail_addr_tv, "田块地址" + datas.getAddr());
                TextView appyForTv = holder.getView(R.id.applyfor_payoff_tv);
                // Final copies of the row values for the click listeners below, which run after
                // convert has returned.
                final String groupStatus = datas.getStatus();
                final String recordId = datas.getRecordId();
                final String gpid = datas.getId() + "";
                String recordStatus = datas.getRecordStatus();
                // The button reads 重新申请 only for an existing record whose status is REJECT; a
                // missing record id or any other status gives 申请付款.
                if (!StringUtils.isEmpty(recordId) && recordStatus != null && recordStatus.equals("REJECT")) {
                    holder.setText(R.id.applyfor_payoff_tv, "重新申请");
                } else {
                    holder.setText(R.id.applyfor_payoff_tv, "申请付款");
                }

                ImageView phoneImg = (ImageView) holder.getConvertView().findViewById(R.id.item_station_phone_img);
                final String buyPhone = datas.getBuyer().getMobile();
                phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, buyPhone);
                    }
                });


                appyForTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The apply screen receives the record id when one exists and otherwise
                        // the group id; for example, an empty recordId with group id 42 sends 42.
                        if (!StringUtils.isEmpty(recordId)) {
                            bundle.putString("groupId", recordId);
                        } else {
                            bundle.putString("groupId", gpid);
                        }
                        if (!groupStatus.equals("JOINED")) {

                            bundle.putString("projectStatus", groupStatus);
                        } else {
                            // For a JOINED group the record status is read again from the row at
                            // click time, and a null record status is sent as an empty string.
                            String latestRecordStatus = datas.getRecordStatus();
                            if (datas.getRecordStatus() != null) {
                                bundle.putString("projectStatus", latestRecordStatus);
                            } else
                                bundle.putString("projectStatus", "");
                        }
                        // The button's current label is forwarded as operationName, so the apply
                        // screen receives either 申请付款 or 重新申请.
                        operation = appyForTv.getText().toString().trim();
                        bundle.putString("operationName",operation);
                        startActivity(SubmitPayOffApplyActivity.class, bundle);
                    }
                });
            }
        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Passes this activity to the base class's pull-to-refresh setup; requestData below is the
        // activity's OnRequestDataListener method.
        initRefresh(this);
        registerForContextMenu(view_pulltorefreshlayout);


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

    /**
     * This callback and the other empty WaitForView callbacks have no work on this list screen;
     * only applyforPayOffListSuccess acts on a result.
     */
    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean bean) {

    }

    /**
     * 待交付
     */
    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean bean) {

    }

    /**
     * 待审核
     */
    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean bean) {

    }

    /**
     * 待评价
     */
    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean bean) {
        // A refresh replaces the rows; otherwise the new page is appended, so 10 existing rows
        // plus a 10-row page gives 20.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        // Passes the adapter's new row count to successAfter in the base class.
        successAfter(mLvAdapter.getCount());
    }

    /**
     * 显示或隐藏空白页
     */
    public void showEmptyLayout() {
        // The empty page shows whenever no rows are held after the update, including when the
        // first page comes back empty.
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyForPayOffSuccess() {

    }

    /**
     * 待付款
     */
    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean bean) {

    }

    @Override
    public void farmerInspectSuccess() {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void farmerCancelGroupSuccess(String msg) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String msg) {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean bean) {

    }

    @Override
    public void requestData() {
        // Sends the user id, the name and phone filters (both still empty, since nothing here
        // assigns them), and the page number and page size from the base class.
        mPresenter.getServiceApplyForPayOffList(mLoginBean.getId(), name, tel, getPage(), getPagesize());
    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean bean) {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls startRefresh each time the activity returns to the foreground, including on return
        // from the detail or apply screen.
        startRefresh();
    }
}
