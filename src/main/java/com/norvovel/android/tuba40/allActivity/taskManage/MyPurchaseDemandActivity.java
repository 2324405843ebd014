/*
 * Shows the signed-in user's fertilizer and pesticide purchase bid invitations as a paged,
 * pull-to-refresh list, and opens the purchase order detail screen when a row is tapped.
 * requestData asks the shared MyServiceDemandPresenter for the page given by getPage and
 * getPagesize. The presenter answers through myBidInvitingPurchaseSuc or showErrorTip, which fill
 * MyAdapter and pass the row count back to the base class. EventBus events flagged for deletion,
 * update or payment call startRefresh, and MyHolder turns each row's codes into Chinese labels.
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
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingPurchaseRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MyBidInvitingServiceBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.utils.ConstantApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPurchaseDemandActivity extends BaseActivity<MyServiceDemandPresenter>
        implements OnRequestDataListener, MyServiceDemandView {

    /**
     * Created in initRecyclerView and then used by the click listener, the success callback and
     * showErrorTip, so initRecyclerView must run before any of them.
     */
    private MyAdapter mRvAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MyServiceDemandPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_purchase_demand;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的化肥招标");

        // Passes this activity as the OnRequestDataListener for the base class's refresh handling.
        initRefresh(this);

        initRecyclerView();
    }

    @Override
    public void requestData() {
        // The user id comes from the locally stored login info, and readUserInfo() is dereferenced
        // directly, so a signed-in user is a precondition.
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // Whatever getPage returns at this moment decides which page is fetched, so refresh and
        // load-more both go through this one call.
        mPresenter.myBidInvitingPurchase(userId, getPage(), getPagesize());
    }

    private void initRecyclerView() {
        mRvAdapter = new MyAdapter(mContext);
        mRecyclerView.setAdapter(mRvAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Each tap sends the row's id to OrderDetailsPurchaseActivity under the key
        // bid_inviting_id.
        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("bid_inviting_id", mRvAdapter.getItem(position).getId());
                startActivity(OrderDetailsPurchaseActivity.class, bundle);
            }
        });

        // The first page is requested only after the adapter exists, because the success callback
        // writes straight into mRvAdapter.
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

        // Passes failureAfter the number of rows already on screen, which a failed request leaves
        // unchanged.
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void myBidInvitingServiceSuc(MyBidInvitingServiceBean bean) {

    }

    @Override
    public void myBidInvitingPurchaseSuc(MyBidInvitingPurchaseBean bean) {
        // A refresh drops the old rows before adding the new ones, while any other load appends.
        // With a page size of 10, loading the second page leaves 20 rows.
        if(isRefresh()) mRvAdapter.clear();
        mRvAdapter.addAll(bean.getRows());
        mRvAdapter.notifyDataSetChanged();

        // successAfter gets the total row count after the merge, not the size of the page just
        // loaded.
        successAfter(mRvAdapter.getCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the activity's whole life so the two @Subscribe handlers below
        // receive events, and onDestroy undoes it.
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
        // Both flags reload the list and then post the purchase MapListRefreshEvent so its
        // subscribers refresh too. MyServiceDemandActivity also handles DEMAND_UPDATE_SUC, so one
        // update event refreshes both screens.
        if("SUCC_DELETE_PURCHASE_BID".equals(event.getFlag())){
            startRefresh();

            EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_PURCHASE));
        }else if("DEMAND_UPDATE_SUC".equals(event.getFlag())){
            startRefresh();

            EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_PURCHASE));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event){
        // After a purchase payment only this list reloads, and no MapListRefreshEvent is posted.
        if("pay_purchase_release_after".equals(event.getFlag())){
            startRefresh();
        }
    }

    /**
     * Every holder is built from the same item layout, and viewType is ignored.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyBidInvitingPurchaseRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.act_my_purchase_demand_item);
        }
    }

    /**
     * Looks up its six TextViews once in the constructor and refills them on every setData call as
     * rows are recycled.
     */
    public class MyHolder extends BaseViewHolder<MyBidInvitingPurchaseRowsBean> {

        private TextView act_my_purchase_demand_item_title;
        private TextView act_my_purchase_demand_item_time;
        private TextView act_my_purchase_demand_item_status;
        private TextView act_my_purchase_demand_item_pay_type;
        private TextView act_my_purchase_demand_item_delivery_time;
        private TextView act_my_purchase_demand_item_address;

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);

            act_my_purchase_demand_item_title = $(R.id.act_my_purchase_demand_item_title);
            act_my_purchase_demand_item_time = $(R.id.act_my_purchase_demand_item_time);
            act_my_purchase_demand_item_status = $(R.id.act_my_purchase_demand_item_status);
            act_my_purchase_demand_item_pay_type = $(R.id.act_my_purchase_demand_item_pay_type);
            act_my_purchase_demand_item_delivery_time = $(R.id.act_my_purchase_demand_item_delivery_time);
            act_my_purchase_demand_item_address = $(R.id.act_my_purchase_demand_item_address);
        }

        @Override
        public void setData(MyBidInvitingPurchaseRowsBean data) {
            super.setData(data);

            // Known category codes become 化肥 (fertilizer) or 农药 (pesticides), and any other value
            // is shown as received.
            String cropName = data.getCategory();
            if("FERTILIZER".equals(cropName)){
                cropName = "化肥";
            }else if("PESTICIDES".equals(cropName)){
                cropName = "农药";
            }
            String goodsName = data.getName();
            String quantity = data.getQuantity();
            String unit = data.getQtyUnit();

            // For example, category FERTILIZER, name urea, quantity 50 and unit kg give
            // 化肥/urea/50kg, with no space between quantity and unit.
            act_my_purchase_demand_item_title.setText(cropName + "/" + goodsName + "/" + quantity + unit);

            String createTime = data.getCreateTime();
            // Keeps only the first 16 characters of the creation time, so a 19-character value
            // loses its last 3 characters and a shorter one is shown whole.
            createTime = createTime.length() > 16 ? createTime.substring(0, 16) : createTime;
            act_my_purchase_demand_item_time.setText("(" + createTime + ")");

            String status = data.getStatus();
            // ConstantApp codes map to awaiting payment, bidding, payment failed, expired and
            // cancelled, and an unmatched code is shown raw.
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
            act_my_purchase_demand_item_status.setText(status);

            // REACH_PAY is shown as paid in full on delivery and MANY_TIMES as instalments, and
            // other modes pass through unchanged.
            String payMode = data.getPayMode();
            if("REACH_PAY".equals(payMode)){
                payMode = "货到付清";
            }else if("MANY_TIMES".equals(payMode)){
                payMode = "分期付款";
            }
            act_my_purchase_demand_item_pay_type.setText(payMode);

            String deliverDateFrom = data.getDeliverDateFrom();
            String deliverDateTo = data.getDeliverDateTo();
            // With neither delivery date set the field shows a single 无 (none). With only one date
            // the missing side becomes 无, so an empty end date gives "from ~ 无".
            if(StringUtils.isEmpty(deliverDateFrom) && StringUtils.isEmpty(deliverDateTo)){
                act_my_purchase_demand_item_delivery_time.setText("无");
            }else{
                StringBuffer deliveryTime = new StringBuffer();
                deliveryTime.append(StringUtils.isEmpty(deliverDateFrom) ? "无" : deliverDateFrom).append(" ~ ")
                        .append(StringUtils.isEmpty(deliverDateTo) ? "无" : deliverDateTo);
                act_my_purchase_demand_item_delivery_time.setText(deliveryTime.toString());
            }

            // A purchase row carries one address string, unlike service rows, which join several
            // addresses.
            act_my_purchase_demand_item_address.setText(data.getAddr());
        }
    }
}
