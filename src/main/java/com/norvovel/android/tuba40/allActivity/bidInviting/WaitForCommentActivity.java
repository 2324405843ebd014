/*
 * Shows the logged-in farmer's paged list of group-purchase rows that are waiting for an
 * evaluation. initView reads the user, makes the first request through the presenter and builds
 * the adapter over mLvData. waitforCommentSuccess then clears or extends mLvData, refreshes the
 * adapter and toggles the empty layout. Tapping a row opens the detail screen, the row's phone
 * icon dials the seller, and its comment text opens the evaluation screen for that group.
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
import com.norvovel.android.tuba40.allActivity.taskManage.PublishEvaluateActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitForCommentActivity extends BaseActivity<WaitForPressent> implements WaitForView, OnRequestDataListener {

    /**
     * Shared by the adapter, the row-click handler and the success callback. Rows are looked up by
     * list position, so this list must stay in the adapter's order.
     */
    private List<GroupWaitForOperateBean.RowsBean> mLvData;
    private LoginBean mLoginBean;
    private CommonAdapter mLvAdapter;
    private String name = "";
    private String tel = "";
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter = new WaitForPressent(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("待评价");
        // Must be read before requestData, which sends this user's id with every list request.
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        mLvData = new ArrayList<>();
        requestData();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The group id travels as a string, together with fixed userType and TAG extras
                // for the detail screen.
                String groupid = mLvData.get(position).getId() + "";
                Bundle bundle = new Bundle();
                bundle.putString("groupId", groupid);
                bundle.putString("userType", "farmer");
                bundle.putString("TAG", "waitforComment");
                Intent intent = new Intent(mContext, WaitforOperationDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initPullListView();
    }

    private void initPullListView() {
        mLvAdapter = new CommonAdapter<GroupWaitForOperateBean.RowsBean>(mContext, mLvData, R.layout.item_waitfor_comment_layout) {

            @Override
            public void convert(ViewHolder holder, GroupWaitForOperateBean.RowsBean item) {
                ImageView imageView = (ImageView) holder.getView(R.id.item_partmember_head_img);
                ImageView phoneImg = (ImageView) holder.getView(R.id.item_station_info_img);
                String type = item.getServiceItem();
                final String groupId = item.getId() + "";

                if (type.equals("收割")) {
                    GlideUtil.loadImg(mContext, R.mipmap.shouge, imageView);
                } else if (type.equals("耕地")) {
                    GlideUtil.loadImg(mContext, R.mipmap.gendi, imageView);
                } else if (type.equals("育秧")) {
                    GlideUtil.loadImg(mContext, R.mipmap.yuyang, imageView);
                } else if (type.equals("插秧")) {
                    GlideUtil.loadImg(mContext, R.mipmap.chayang, imageView);
                } else if (type.equals("烘干")) {
                    GlideUtil.loadImg(mContext, R.mipmap.honggan, imageView);
                } else if (type.equals("无人机植保")) {
                    GlideUtil.loadImg(mContext, R.mipmap.wurenji, imageView);
                } else if (type.equals("人工专业服务队")) {
                    GlideUtil.loadImg(mContext, R.mipmap.rengong, imageView);
                }
                // For example, service item X, crop Y, target quantity 30 and unit U give
                // "X/Y/30U". The next line uses the actual quantity with the same unit.
                holder.setText(R.id.partin_group_info_tv, item.getServiceItem() + "/" + item.getCrop() + "/" + item.getTargetQty() + item.getQtyUnit());
                holder.setText(R.id.partin_group_count_tv, "实际亩数：" + item.getFactQty() + item.getQtyUnit());
                holder.setText(R.id.lastest_date_tv, item.getFinishDate());
                holder.setText(R.id.tiandetail_addr_tv, "田块地址" + item.getAddr());
                TextView commentTv = (TextView) holder.getView(R.id.comment_tv);
                ImageView imgPhone = (ImageView) holder.getConvertView().findViewById(R.id.item_station_phone_img);

                // The phone number and group id are held in final locals so that this row's click
                // handlers use this row's values.
                final String sellerPhone = item.getSeller().getMobile();
                imgPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext, sellerPhone);
                    }
                });

                commentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the evaluation screen with a fixed project type and the BUYER
                        // role, keyed by this row's group id.
                        Bundle dataBundle = PublishEvaluateActivity.getDataBundle("CUT_GROUP_PROJECT", groupId, "BUYER");
                        startActivity(PublishEvaluateActivity.class, dataBundle);
                    }
                });
            }
        };
        mLvAdapter.notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Passes this activity as the OnRequestDataListener, whose requestData method issues the
        // list request.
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
     * For example, a refresh that returns no rows leaves size 0 and shows the empty layout; one
     * row or more hides it.
     */
    public void showEmptyLayout() {
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
    }

    @Override
    public void waitforCommentSuccess(GroupWaitForOperateBean bean) {
        // On a refresh the old rows are dropped first. Otherwise the page is appended, so 10 shown
        // rows plus 5 returned give 15, and successAfter receives that adapter count.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }

    /**
     * This and the other empty WaitForView callbacks do nothing here, because the only presenter
     * call this screen makes is the comment-list request in requestData.
     */
    @Override
    public void waitforReceiveSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void farmerInspectSuccess() {

    }

    @Override
    public void farmerCancelGroupSuccess(String string) {

    }

    @Override
    public void farmerDeleteGroupSuccess(String string) {

    }

    @Override
    public void getRefuseListSuccess(QueryOptionBean bean) {

    }

    @Override
    public void getWaitforDetailSuccess(WaitforOperationDetailBean bean) {

    }


    @Override
    public void getServicePayRecordSuccess(PayOffFormerBean bean) {

    }

    @Override
    public void waitforPayOffSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void applyforPayOffListSuccess(GroupWaitForOperateBean bean) {

    }

    @Override
    public void getApplyforPayoffSuccss(PayOffFormerBean bean) {

    }

    @Override
    public void requestData() {
        // Page number and size come from the base class. The user id is the one read in initView.
        mPresenter.getFarmerWaitforCommentList(mLoginBean.getId(), getPage(), getPagesize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the base class's startRefresh on every resume, the first one included. This is in
        // addition to the request initView has already made.
        startRefresh();
    }

    @Override
    public void farmerRefusePayOffSuccess() {

    }

    @Override
    public void applyForPayOffSuccess() {

    }

    @Override
    public void modifyForPayOffSuccess() {

    }
}
