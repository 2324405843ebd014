/*
 * Lists unpaid group orders a page at a time. The base activity's refresh machinery calls
 * requestData with its page number, the presenter fetches that page, and the result comes back
 * through waitforPayOffSuccess. That callback replaces or extends mLvData, the one list both the
 * adapter and the row-click handler read. A tapped row's id is passed to the detail screen, and
 * onResume reloads from the first page.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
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

/**
 * 待付款：the logged-in farmer's group services waiting for payment, paged. A row opens the order
 * detail, where the pay records are paid. Only waitforPayOffSuccess of WaitForView does anything
 * here.
 */
public class WaitForPayOffActivity extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Read once in initView; its id is the user id sent with every page request.
     */
    private LoginBean mLoginBean;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned;
     * notifyDataSetChanged then redraws it.
     */
    private List<GroupWaitForOperateBean.RowsBean> mLvData;
    private CommonAdapter<GroupWaitForOperateBean.RowsBean> mLvAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
    }

    @Override
    public void initPresenter() {
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("待付款");
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mLvData = new ArrayList<>();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The id is turned into a string with + "", and it travels with fixed userType and
                // TAG values in the bundle.
                bundle.putString("groupId", mLvData.get(position).getId() + "");
                bundle.putString("userType", "farmer");
                bundle.putString("TAG", "waitforPayOff");
                startActivity(WaitforOperationDetailActivity.class, bundle);
            }
        });
        mLvAdapter = new CommonAdapter<GroupWaitForOperateBean.RowsBean>(mContext, mLvData, R.layout.item_waitfor_payoff_layout) {
            @Override
            public void convert(ViewHolder holder, GroupWaitForOperateBean.RowsBean item) {
                ImageView headImg = holder.getView(R.id.item_partmember_head_img);
                String type = item.getServiceItem();
                // equals is called on the literal, so a null service item takes no branch and,
                // like any type not listed, loads no image.
                if ("收割".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.shouge, headImg);
                } else if ("耕地".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.gendi, headImg);
                } else if ("育秧".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.yuyang, headImg);
                } else if ("插秧".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.chayang, headImg);
                } else if ("烘干".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.honggan, headImg);
                } else if ("无人机植保".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.wurenji, headImg);
                } else if ("人工专业服务队".equals(type)) {
                    GlideUtil.loadImg(mContext, R.mipmap.rengong, headImg);
                }
                // e.g. "收割/水稻/30亩"
                holder.setText(R.id.partin_group_info_tv, item.getServiceItem() + "/" + item.getCrop() + "/" + item.getTargetQty() + item.getQtyUnit());
                // The actual quantity reuses the target's unit.
                holder.setText(R.id.partin_group_count_tv, "实际亩数：" + item.getFactQty() + item.getQtyUnit());
                holder.setText(R.id.lastest_date_tv, item.getFinishDate());
                holder.setText(R.id.tiandetail_addr_tv, "田块地址" + item.getAddr());
                // sellerPhone is null when the order has no seller; it is final so the click
                // handler can capture it.
                final String sellerPhone = item.getSeller() == null ? null : item.getSeller().getMobile();
                holder.getView(R.id.item_station_phone_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, sellerPhone);
                    }
                });
            }
        };
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Registers this activity as the OnRequestDataListener, which is how the base refresh
        // reaches requestData.
        initRefresh(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page, so an order paid on the detail screen drops out on return.
        startRefresh();
    }

    @Override
    public void requestData() {
        // The presenter passes its arguments on in order: user id, page, page size.
        mPresenter.getFarmerWaitforPayList(mLoginBean.getId(), getPage(), getPagesize());
    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean data) {
        // A refresh replaces the list; any other load appends the new page after the rows already
        // shown.
        if (isRefresh()) {
            mLvData.clear();
        }
        // Null rows add nothing, but the adapter and the empty view still update.
        if (data.getRows() != null) {
            mLvData.addAll(data.getRows());
        }
        mLvAdapter.notifyDataSetChanged();
        // The empty view follows the merged list, not the page: a refresh that returns zero rows
        // clears the list and shows nullLayout.
        nullLayout.setVisibility(mLvData.isEmpty() ? View.VISIBLE : View.GONE);
        // Passes the total row count after merging, not the page size; for example, two loaded
        // pages of 10 give 20.
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void showLoading(String msg) {
        // Loading and error reports from the presenter use the base activity's dialog and toast.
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
     * The remaining WaitForView callbacks have empty bodies, so a call to any of them changes
     * nothing on this screen.
     */
    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean data) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean data) {

    }

    @Override
    public void farmerInspectSuccess() {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean data) {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean data) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean data) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String id) {

    }

    @Override
    public void farmerCancelGroupSuccess(String id) {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean data) {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean data) {

    }
}
