/*
 * Lists the group purchases the logged-in farmer has joined, in a pull-to-refresh list. initView
 * reads the stored login and asks GroupPurchasePresenter for a page of rows, and the presenter
 * reports back through getFarmerGroupPurchaseSucecess. That callback appends the rows to mLvData,
 * which backs a CommonAdapter that turns each row into text, images and a status label. Tapping a
 * row opens FarmerOperationDetailActivity with the row's group id and a status. onResume requests
 * the list again, and most other GroupPurchaseView callbacks are left empty.
 */
package com.norvovel.android.tuba40.allFragment.mine.farmerService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchasePresenter;
import com.norvovel.android.tuba40.allActivity.bidInviting.GroupPurchaseView;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchase;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseExtraBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseMembers;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.PartInGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.WaitOperationBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.HasGroupPurchaseBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 农户需求管理里面的，我的参团界面
 */
public class FarmerGroupServiceActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseView, OnRequestDataListener {
    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;

    /**
     * This is the same list instance handed to the adapter, so changing it and then calling
     * notifyDataSetChanged updates what the list shows. It is created in initPullListView, and the
     * success callback adds to it.
     */
    private List<HasGroupPurchaseBean.RowsBean> mLvData;
    private CommonAdapter mLvAdapter;
    /**
     * Read once in initView; its id is sent with every list request.
     */
    private LoginBean mLoginBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_purchase_service;
    }

    @Override
    public void initPresenter() {
        // Passing this activity as the view means the presenter's results arrive in the
        // GroupPurchaseView callbacks below.
        mPresenter = new GroupPurchasePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的参团");
        // Must be read before requestData, because requestData uses mLoginBean.getId().
        mLoginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        requestData();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes mLvData directly, and the id is turned into a String
                // by concatenating it with "".
                String groupId=mLvData.get(position).getId()+"";
                String status=mLvData.get(position).getProject().getStatus();
                Bundle bundle = new Bundle();
                // If the project status is not "JOINED" it is passed on as is; otherwise the
                // record status is passed instead. For example, JOINED with record status WAIT_PAY
                // sends "WAIT_PAY". A null status throws NullPointerException here.
                if(!status.equals("JOINED")){
                    bundle.putString("STATUS",status);
                }else{
                    bundle.putString("STATUS",mLvData.get(position).getProject().getRecordStatus());
                }
                bundle.putString("groupId", groupId);
                // The detail screen always receives the fixed userType value "farmer" from this
                // list.
                bundle.putString("userType", "farmer");
                Intent intent = new Intent(mContext, FarmerOperationDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        initPullListView();
    }
    private void initPullListView() {
        mLvData = new ArrayList<>();
        (mLvAdapter = new CommonAdapter<HasGroupPurchaseBean.RowsBean>(mContext, mLvData, R.layout.item_farmer_group_layout) {
            @Override
            public void convert(ViewHolder holder, final HasGroupPurchaseBean.RowsBean datas) {
                ImageView headImg = (ImageView) holder.getView(R.id.partingroup_head_img);
                ImageView groupImg = (ImageView) holder.getView(R.id.group_purchase_img);
                final ImageView phoneImg=(ImageView)holder.getView(R.id.item_station_phone_img);
                //图片
                String serviceItem=datas.getGroup().getServiceItem();
                // Only these three service items choose a drawable; any other value loads nothing
                // into groupImg here.
                if(serviceItem.equals("收割")){
                    GlideUtil.loadImg(mContext, R.drawable.gl_shouge, groupImg);
                }else if(serviceItem.equals("耕地")){
                    GlideUtil.loadImg(mContext, R.drawable.gl_gengdi, groupImg);
                }else if(serviceItem.equals("无人机植保")){
                    GlideUtil.loadImg(mContext, R.drawable.gl_zhib, groupImg);
                }
                // The listener captures the row's datas, so the seller mobile number is read when
                // the user taps, not when the row is bound.
                phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CallPhoneUtil.call(mContext,datas.getGroup().getSeller().getMobile());
                    }
                });
                if(datas.getGroup()!=null){
                    // An empty head URL falls back to the bundled default header image.
                    if(!StringUtils.isEmpty(datas.getGroup().getSeller().getHeadUrl())){
                        GlideUtil.loadImg(mContext, datas.getGroup().getSeller().getHeadUrl(), headImg);
                    }else{
                        GlideUtil.loadImg(mContext, R.mipmap.bulk_header, headImg);
                    }

                }
                // The text is built as serviceItem/crop/targetQty followed by 亩; for example 耕地,
                // 小麦 and 50 give "耕地/小麦/50亩".
                holder.setText(R.id.partin_group_info_tv, datas.getGroup().getServiceItem()+"/"+datas.getGroup().getCrop()+"/"+datas.getGroup().getTargetQty()+"亩");
                holder.setText(R.id.group_price_tv, datas.getGroup().getLowPrice()+ "元/亩");
                // The quantity and its unit are joined with no separator; for example 20 and 亩
                // show as "20亩".
                holder.setText(R.id.partin_group_count_tv, datas.getProject().getJoinQty()+ datas.getProject().getQtyUnit());
                holder.setText(R.id.becomegroup_addr_tv, datas.getProject().getAddr());
                holder.setText(R.id.becomegroup_date_tv, datas.getProject().getDateTime());
                //只有是在线支付的时候，项目状态是参团后，再显示记录状态
                String status=datas.getProject().getStatus();
                String recordStatus=datas.getProject().getRecordStatus();
                //如果是在线支付则按这个状态显示
                if("ONLINE".equals(datas.getProject().getPayType())){
                    //在线支付时，如果状态为参团中且已有记录状态
                    if(status.equals("JOINED")&&!StringUtils.isEmpty(recordStatus)){
                        if(recordStatus.equals("WAIT_PAY")){
                            holder.setText(R.id.group_purchase_status_tv, "待支付");
                        }else if(recordStatus.equals("PAY_SUCC")){
                            holder.setText(R.id.group_purchase_status_tv, "支付成功");
                        }else if(recordStatus.equals("PAY_FAIL")){
                            holder.setText(R.id.group_purchase_status_tv, "支付失败");
                        }else if(recordStatus.equals("REJECT")){
                            holder.setText(R.id.group_purchase_status_tv, "已驳回");
                        }
                        //否则按照下面这个来
                    }else if(status.equals("CREATED")){
                        holder.setText(R.id.group_purchase_status_tv, "待支付");
                    }else if(status.equals("WAIT_INSPECT")){
                        holder.setText(R.id.group_purchase_status_tv, "待验收");
                    }else if(status.equals("FINISHED")){
                        holder.setText(R.id.group_purchase_status_tv, "待评价");
                    }else if(status.equals("EVALED")){
                        holder.setText(R.id.group_purchase_status_tv, "已评价");
                    }else if(status.equals("JOINED")){
                        holder.setText(R.id.group_purchase_status_tv, "已参团");
                    }else if(status.equals("FINISHED")){
                        holder.setText(R.id.group_purchase_status_tv, "待评价");
                    }
                }else{
                    //不是在线支付时
                    if(status.equals("CREATED")){
                        holder.setText(R.id.group_purchase_status_tv, "待支付");
                    }else if(status.equals("WAIT_INSPECT")){
                        holder.setText(R.id.group_purchase_status_tv, "待验收");
                    }else if(status.equals("FINISHED")){
                        holder.setText(R.id.group_purchase_status_tv, "待评价");
                    }else if(status.equals("EVALED")){
                        holder.setText(R.id.group_purchase_status_tv, "已评价");
                    }else if(status.equals("JOINED")){
                        holder.setText(R.id.group_purchase_status_tv, "已参团");
                    }else if(status.equals("FINISHED")){
                        holder.setText(R.id.group_purchase_status_tv, "待评价");
                    }
                }

            }
        }).notifyDataSetChanged();
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        // Passes the base class this activity as its OnRequestDataListener, whose requestData
        // loads the page given by getPage() and getPagesize().
        initRefresh(this);
        registerForContextMenu(view_pulltorefreshlayout);
    }
    /**
     * Loading and error events from the presenter go to the base class's progress dialog and short
     * toast.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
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
     * The list callback below is the only presenter result this screen acts on; this one and the
     * later empty callbacks do nothing.
     */
    @Override
    public void getGroupPurchaseSucecess(GroupPurchaseBean bean) {

    }

    @Override
    public void getServerGroupPurchaseSucecess(HasGroupPurchaseBean bean) {

    }

    @Override
    public void getFarmerGroupPurchaseSucecess(HasGroupPurchaseBean bean) {
        // A refresh replaces the rows; otherwise the new page is appended, so page 2's rows follow
        // page 1's.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(bean.getRows());
        mLvAdapter.notifyDataSetChanged();
        // The empty state is updated after the data changes, and successAfter receives the
        // adapter's new row count.
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }
    public void showEmptyLayout(){
        // An empty list shows the placeholder layout instead of the list.
        if(mLvData.size()<=0){
            nullLayout.setVisibility(View.VISIBLE);
        }else{
            nullLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public void getWaitForOperationNumSucecess(WaitOperationBean bean) {
    }
    @Override
    public void getGroupPurchaseDetailSuccess(GroupPurchaseDetailBean bean) {

    }

    @Override
    public void getGroupPurchasePriceSucecess(GroupPurchaseExtraBean bean) {

    }

    @Override
    public void getGroupPurchasePartInSucecess(GroupPurchaseMembers members) {

    }

    @Override
    public void getPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void getModifyPartInGroupPurchaseInfoSuccess(PartInGroupPurchaseBean bean) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

    }

    @Override
    public void addGroupPurchaseSuc(List<GroupPurchase> datas) {

    }

    @Override
    public void updateServiceBidInvitingSuc() {

    }

    @Override
    public void modifyGroupPurchaseInfoSuccess() {

    }

    @Override
    public void partInGroupPurchaseInfoSuccess(List<GroupPurchase> datas) {

    }

    @Override
    public void becomeGroupOrCancelSuccess() {

    }

    @Override
    public void modifyGroupPurchaseSucess() {

    }

    @Override
    public void deleteGroupPurchaseSuccess() {

    }

    @Override
    public void cancelGroupPurchaseSuccess() {

    }

    @Override
    public void requestData() {
        // Asks for the current page and page size of rows that belong to the logged-in user's id.
        mPresenter.farmerPublishedGroupPurchaseList(mLoginBean.getId(), getPage(), getPagesize());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is requested again, for example when the user returns
        // from the detail screen.
        requestData();
    }
}
