/*
 * Shows the logged-in farmer's paged list from getFarmerWaitforReceiveList and lets each row be
 * inspected, called or opened in detail. The activity acts as the WaitForView for its own
 * WaitForPressent, but only the loading, error, receive-list and inspection callbacks do work
 * here. Rows live in mLvData, which the adapter renders and the item click indexes by position. A
 * successful inspection clears the list and restarts the refresh, and so does every onResume. Each
 * refresh runs requestData, whose result either replaces or extends mLvData depending on
 * isRefresh().
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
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

public class WaitForReceiveActivity extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    /**
     * Read once in initView; its id is the user id for both the list request and each inspection.
     */
    private LoginBean mLoginBean;
    /**
     * Single backing list shared by the adapter and the item click listener, so it is mutated in
     * place and never reassigned after initView.
     */
    private List<GroupWaitForOperateBean.RowsBean> mLvData;
    private CommonAdapter mLvAdapter;
    @BindView(R.id.null_layout)
    LinearLayout null_layout;
    private String name = "";
    private String tel = "";
    public WaitForReceiveActivity() {
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initPresenter() {
        // Passing this makes the presenter's callbacks land on this activity's WaitForView
        // methods.
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("待验收");
        // Must be read before requestData below, which calls mLoginBean.getId().
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mLvData = new ArrayList<>();
        requestData();
        //点击item跳转到服务详情
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到服务详情
                String groupId = "" + mLvData.get(position).getId();
                // These three string extras are what WaitforOperationDetailActivity receives for
                // the tapped row.
                Bundle mBundle = new Bundle();
                mBundle.putString("groupId", groupId);
                mBundle.putString("userType", "farmer");
                mBundle.putString("TAG", "waitforRecieve");
                Intent intent = new Intent(mContext, WaitforOperationDetailActivity.class);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        });
        initPullListView();
    }
    private void initPullListView() {

        // convert runs for each visible row against mLvData, so changes to the list appear only
        // after notifyDataSetChanged.
        mLvAdapter = new CommonAdapter<GroupWaitForOperateBean.RowsBean>(mContext, mLvData, R.layout.item_waitfor_receive_layout) {
            @Override
            public void convert(com.torvelio.base.widgets.ViewHolder holder, GroupWaitForOperateBean.RowsBean rowsBean) {
                ImageView mHeadImg = holder.getView(R.id.item_partmember_head_img);
                ImageView mStationImg = holder.getView(R.id.item_station_info_img);
                // Copied into finals so each listener created below keeps this row's id and phone,
                // even when the row view is reused for another item.
                final String groupId = "" + rowsBean.getId();
                final String serviceName = rowsBean.getServiceItem();
                // equals is called on serviceName, so getServiceItem must not return null; a name
                // matching none of these branches loads no icon.
                if (serviceName.equals("收割")) {
                    GlideUtil.loadImg(mContext, R.mipmap.shouge, mHeadImg);
                } else if (serviceName.equals("耕地"))
                    GlideUtil.loadImg(mContext, R.mipmap.gendi, mHeadImg);
                else if (serviceName.equals("育秧"))
                    GlideUtil.loadImg(mContext, R.mipmap.yuyang, mHeadImg);
                else if (serviceName.equals("插秧"))
                    GlideUtil.loadImg(mContext, R.mipmap.chayang, mHeadImg);
                else if (serviceName.equals("烘干"))
                    GlideUtil.loadImg(mContext, R.mipmap.honggan, mHeadImg);
                else if (serviceName.equals("无人机植保"))
                    GlideUtil.loadImg(mContext, R.mipmap.wurenji, mHeadImg);
                else if (serviceName.equals("人工专业服务队"))
                    GlideUtil.loadImg(mContext, R.mipmap.rengong, mHeadImg);

                // Joins service item, crop and target quantity with slashes and appends the unit
                // directly; e.g. A, B, 30 and U give "A/B/30U".
                holder.setText(R.id.partin_group_info_tv, rowsBean.getServiceItem() + "/" + rowsBean.getCrop()+ "/" + rowsBean.getTargetQty() + rowsBean.getQtyUnit());
                holder.setText(R.id.partin_group_count_tv, "实际亩数：" + rowsBean.getFactQty() + rowsBean.getQtyUnit());
                holder.setText(R.id.lastest_date_tv, rowsBean.getFinishDate());
                holder.setText(R.id.tiandetail_addr_tv, "田块地址" + rowsBean.getAddr());

                TextView mYanSouTv = holder.getView(R.id.yanshou_tv);
                ImageView mPhoneImg = (ImageView) holder.getConvertView().findViewById(R.id.item_station_phone_img);
                // getSeller() is dereferenced while binding, so every row needs a seller.
                final String phoneNumStr = rowsBean.getSeller().getMobile();
                mPhoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, phoneNumStr);
                    }
                });
                mYanSouTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The result comes back through farmerInspectSuccess.
                        mPresenter.farmmerInspectServer(groupId,mLoginBean.getId());
                    }
                });
            }


        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Registers this activity as the OnRequestDataListener, whose requestData supplies each
        // page.
        initRefresh(this);
        this.registerForContextMenu(view_pulltorefreshlayout);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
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
     * This screen issues only list and inspection requests, so this and the other empty
     * WaitForView callbacks below are never reached from it.
     */
    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean data) {

    }

    public void showEmptyLayout() {
        // Tests the backing list rather than the adapter; a size of 0 shows null_layout.
        if (mLvData.size() <= 0) {
            null_layout.setVisibility(View.VISIBLE);
        } else {
            null_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }

    @Override
    public void requestData() {
        // The page number and page size come from the base activity's paging state.
        mPresenter.getFarmerWaitforReveiveList(mLoginBean.getId(), getPage(), getPagesize());
    }

    @Override
    public void farmerInspectSuccess() {
        showShortToast("验收成功");
        // Empties the list after a successful inspection and reloads the remaining rows.
        mLvData.clear();
        mLvAdapter.notifyDataSetChanged();
        // The refresh makes the next waitforReceiveSuccess treat its page as a replacement.
        startRefresh();
    }

    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean data) {
        // On refresh the old rows are dropped first; otherwise the new page is appended after them
        // as the next page.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(data.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        // Reports the total rows now held, not just this page's count; e.g. 20 kept plus 20 new
        // gives 40.
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void farmerCancelGroupSuccess(String msg) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String msg) {

    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean data) {

    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean data) {

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean data) {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean data) {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean poData) {

    }

    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean poBean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, such as after the
        // detail screen closes.
        startRefresh();
    }
}
