/*
 * Shows the signed-in user's farm-machinery service bid invitations as a paged, pull-to-refresh
 * list, and opens the service order detail screen for a tapped row. Paging, refresh and error
 * handling follow the same path as the purchase list: requestData goes to
 * MyServiceDemandPresenter.myBidInvitingService, and the result arrives in myBidInvitingServiceSuc
 * or showErrorTip. EventBus events flagged for service deletion, update or payment trigger
 * startRefresh. MyHolder shows crop, work dates, every field address and a translated status for
 * each row.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.ConstantApp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyServiceDemandActivity extends BaseActivity<MyServiceDemandPresenter>
        implements OnRequestDataListener, MyServiceDemandView {

    /**
     * Created in initRecyclerView and used afterwards by the click listener and both result
     * callbacks.
     */
    private MyAdapter mRvAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MyServiceDemandPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_service_demand;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的农机预定");

        // Passes this activity to the base class as the listener its refresh handling calls.
        initRefresh(this);

        initRecyclerView();
    }

    @Override
    public void requestData() {
        // The id is read from stored login info without a null check, so this screen assumes a
        // signed-in user.
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // Asks for the page the base class currently reports, using the service endpoint rather
        // than the purchase one.
        mPresenter.myBidInvitingService(userId, getPage(), getPagesize());
    }

    private void initRecyclerView() {
        mRvAdapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(mRvAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // A tapped row's id goes to OrderDetailsServiceActivity under the same bid_inviting_id key
        // the purchase list uses.
        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("bid_inviting_id", mRvAdapter.getItem(position).getId());
                startActivity(OrderDetailsServiceActivity.class, bundle);
            }
        });

        // Requesting only after setAdapter means the success callback always finds mRvAdapter set.
        requestData();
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

        // Reports the rows still shown, which the failed request did not change, to failureAfter.
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void myBidInvitingServiceSuc(MyBidInvitingServiceBean bean) {
        // A refresh replaces the list, and later pages append, so the count passed below covers
        // every page loaded so far.
        if(isRefresh()) mRvAdapter.clear();
        mRvAdapter.addAll(bean.getRows());
        mRvAdapter.notifyDataSetChanged();

        successAfter(mRvAdapter.getCount());
    }

    @Override
    public void myBidInvitingPurchaseSuc(MyBidInvitingPurchaseBean bean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for the activity's lifetime so the service-specific event flags below are
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling handlers on, or holding, the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event){
        // Both flags reload the list and post the service MapListRefreshEvent. DEMAND_UPDATE_SUC
        // is shared with the purchase screen, which reacts to it as well.
        if("SUCC_DELETE_SERVICE_BID".equals(event.getFlag())){
            startRefresh();

            EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_SERVICE));
        }else if("DEMAND_UPDATE_SUC".equals(event.getFlag())){
            startRefresh();

            EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_SERVICE));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event){
        // A service payment event only reloads this list and does not post a map refresh.
        if("pay_service_release_after".equals(event.getFlag())){
            startRefresh();
        }
    }

    /**
     * One item layout serves every row, whatever the viewType.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyBidInvitingServiceRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.act_my_service_demand_item);
        }
    }

    /**
     * Finds its five TextViews once and rewrites each of them on every setData, so no value from a
     * recycled row remains.
     */
    public class MyHolder extends BaseViewHolder<MyBidInvitingServiceRowsBean> {

        private TextView act_my_service_demand_item_title;
        private TextView act_my_service_demand_item_time;
        private TextView act_my_service_demand_item_work_time;
        private TextView act_my_service_demand_item_address;
        private TextView act_my_service_demand_item_status;

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);

            act_my_service_demand_item_title = $(R.id.act_my_service_demand_item_title);
            act_my_service_demand_item_time = $(R.id.act_my_service_demand_item_time);
            act_my_service_demand_item_work_time = $(R.id.act_my_service_demand_item_work_time);
            act_my_service_demand_item_address = $(R.id.act_my_service_demand_item_address);
            act_my_service_demand_item_status = $(R.id.act_my_service_demand_item_status);
        }

        @Override
        public void setData(MyBidInvitingServiceRowsBean data) {
            super.setData(data);

            String crop = data.getCrop();
            String serviceItem = data.getServiceItem();
            String quantity = data.getQuantity();
            String unit = data.getQtyUnit();
            // Unlike the purchase list, the crop value is shown as received, for example
            // "wheat/harvesting/20" plus the unit.
            act_my_service_demand_item_title.setText(crop + "/" + serviceItem + "/" + quantity + unit);

            String createTime = data.getCreateTime();
            // Trims the creation time to its first 16 characters, and values of 16 characters or
            // fewer are kept as they are.
            createTime = createTime.length() > 16 ? createTime.substring(0, 16) : createTime;
            act_my_service_demand_item_time.setText("(" + createTime + ")");

            // Each missing plan date becomes 无 (none), so the text always has the form "from ~
            // to". With both dates missing it reads "无 ~ 无", where the purchase list shows a
            // single 无.
            StringBuffer workTime = new StringBuffer();
            String planDateFrom = data.getPlanDateFrom();
            planDateFrom = StringUtils.isEmpty(planDateFrom) ? "无":planDateFrom;
            String planDateTo = data.getPlanDateTo();
            planDateTo = StringUtils.isEmpty(planDateTo) ? "无":planDateTo;
            workTime.append(planDateFrom).append(" ~ ").append(planDateTo);
            act_my_service_demand_item_work_time.setText(workTime.toString());

            // Joins every address of the row, one per line. A null or empty list leaves the field
            // blank.
            List<YangAddrsBean> addrs = data.getAddrs();
            StringBuffer addresses = new StringBuffer();
            if(addrs != null && addrs.size() > 0){
                for (int i = 0; i < addrs.size(); i++) {
                    // The newline goes before every address except the first, so three addresses
                    // give two line breaks and no trailing one.
                    if(i != 0) addresses.append("\n");
                    addresses.append(addrs.get(i).getAddr());
                }
            }
            act_my_service_demand_item_address.setText(addresses.toString());

            String status = data.getStatus();
            // Uses the same status mapping as the purchase list, and unknown codes are shown raw.
            if(ConstantApp.BID_INVITING_WAIT_PAY.equals(status)){
                status = "待支付";
            }else if(ConstantApp.BID_INVITING_PAY_SUCC.equals(status)){
                status = "投标中";
            }else if(ConstantApp.BID_INVITING_PAY_FAIL.equals(status)){
                status = "支付失败";
            }else if(ConstantApp.BID_INVITING_EXPIRED.equals(status)){
                status = "已过期";
            }else if(ConstantApp.BID_INVITING_CANCELED.equals(status)){
                status = "已取消";
            }
            act_my_service_demand_item_status.setText(status);
        }
    }
}
