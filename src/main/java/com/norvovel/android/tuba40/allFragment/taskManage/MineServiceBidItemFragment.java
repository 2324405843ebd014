/*
 * Shows the logged-in user's service bids as a paged, refreshable list, filtered by a status
 * string passed in the fragment arguments. The fragment asks MineServiceBidItemPresenter for a
 * page using the base class's page and page size. The presenter answers through myServiceBidSuc or
 * showErrorTip, and both report the adapter's item count back to the base paging hooks. EventBus
 * events about cancelled or deleted quotes, published evaluations, the service margin payment and
 * bid updates each restart the list through startRefresh. Each row shows the buyer's avatar and
 * name, the item, quantity and unit, and a status label, and tapping a row opens quote details for
 * that bid.
 */
package com.norvovel.android.tuba40.allFragment.taskManage;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsServiceActivity;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MineServiceBidRowsBuyerBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ServiceBidUpdateSucEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务竞价列表
 */

public class MineServiceBidItemFragment extends BaseFragment<MineServiceBidItemPresenter> implements OnRequestDataListener, MineServiceBidItemView {

    /**
     * Argument key that newInstance writes and initView reads back.
     */
    public static final String STATUS = "status";

    /**
     * Status filter sent with every list request; it stays null when the fragment has no
     * arguments.
     */
    private String status;

    private MyAdapter mRvAdapter;

    /**
     * Keeps the status in the argument bundle, which Android restores when the fragment is
     * recreated.
     */
    public static MineServiceBidItemFragment newInstance(String status) {
        MineServiceBidItemFragment fragment = new MineServiceBidItemFragment();
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineServiceBidItemPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_bid_common;
    }

    @Override
    protected void initView() {
        // The status must be read before initRecyclerView, because that method sends the first
        // request.
        if (getArguments() != null) {
            status = getArguments().getString(STATUS);
        }
        // Registers this fragment with the base class as the OnRequestDataListener whose
        // requestData loads pages.
        initRefresh(this);
        initRecyclerView();
    }

    @Override
    public void requestData() {//我的竞价列表
        // The user id comes from the stored login info, and page and page size come from the base
        // class's paging state.
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mPresenter.myServiceBid(userId, status, getPage(), getPagesize());
    }

    private void initRecyclerView() {
        // The adapter must exist before any request returns, since showErrorTip and
        // myServiceBidSuc both read its count.
        mRvAdapter = new MyAdapter(getActivity());
        mRecyclerView.setAdapter(mRvAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.line_color_background), DisplayUtil.dip2px(getActivity(), 0.5f), 0, 0);//设置分割线的颜色跟高度
        itemDecoration.setDrawLastItem(true);//设置是否绘制最后一条divider
        mRecyclerView.addItemDecoration(itemDecoration);
        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked position indexes the adapter's full data list, and the bid id is
                // passed to the details screen under the "quote_id" key.
                MineServiceBidRowsBean bean = mRvAdapter.getAllData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("quote_id", bean.getBidId());
                startActivity(getActivity(), QuoteDetailsServiceActivity.class, bundle);
            }
        });
        // Loads the first page as soon as the list is set up.
        requestData();
    }

    @Override
    public void showLoading(String msg) {
        // Shows the progress dialog only when the fragment is visible to the user, so a hidden
        // fragment loads without one.
        if (this.getUserVisibleHint())
            startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // Existing rows stay in place, and the current count goes to the base failure handling.
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void myServiceBidSuc(MineServiceBidBean bean) {
        // A refresh replaces the rows; otherwise the page is appended. For example, 10 rows
        // followed by a second page of 10 passes 20 to successAfter.
        if (isRefresh()) {
            mRvAdapter.clear();
        }
        mRvAdapter.addAll(bean.getRows());
        mRvAdapter.notifyDataSetChanged();
        successAfter(mRvAdapter.getCount());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription alive across view
        // recreation, and every handler runs on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Both flags lead to the same full reload.
        if ("CANCEL_OR_DELETE_QUOTE".equals(event.getFlag())) {
            startRefresh();
        } else if ("SUC_PUBLISH_EVALUATE".equals(event.getFlag())) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only this payment flag reloads the list; other payments are ignored.
        if ("own_quote_service_margin".equals(event.getFlag())) {
            startRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceBidUpdateSucEvent(ServiceBidUpdateSucEvent event) {
        // Any bid update reloads the list, whatever the event carries.
        startRefresh();
    }

    public class MyHolder extends BaseViewHolder<MineServiceBidRowsBean> {

        private ImageView frg_mine_bid_common_item_img;
        private TextView frg_mine_bid_common_item_name, frg_mine_bid_common_item_info, frg_mine_bid_common_item_status;

        public MyHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            frg_mine_bid_common_item_img = $(R.id.frg_mine_bid_common_item_img);
            frg_mine_bid_common_item_name = $(R.id.frg_mine_bid_common_item_name);
            frg_mine_bid_common_item_info = $(R.id.frg_mine_bid_common_item_info);
            frg_mine_bid_common_item_status = $(R.id.frg_mine_bid_common_item_status);
        }

        @Override
        public void setData(final MineServiceBidRowsBean item) {
            super.setData(item);
            MineServiceBidRowsBuyerBean buyer = item.getBuyer();
            // An empty head url shows the default avatar; otherwise GlideUtil loads the url and is
            // given the same default resource.
            if (StringUtils.isEmpty(buyer.getHeadUrl())) {
                frg_mine_bid_common_item_img.setImageResource(R.mipmap.mr_he);
            } else {
                GlideUtil.loadImg(MineServiceBidItemFragment.this.mContext, buyer.getHeadUrl(), frg_mine_bid_common_item_img, R.mipmap.mr_he);
            }
            frg_mine_bid_common_item_name.setText(buyer.getNickname());
            // The text is joined with no spaces: item "Plow", quantity 10 and unit "mu" give
            // "Plow/10mu".
            frg_mine_bid_common_item_info.setText(item.getServiceItem() + "/" + item.getQuantity() + item.getQtyUnit());
            // Known seller status codes become Chinese labels, and an unknown code is shown as it
            // came.
            String status = item.getSellerStatus();
            if ("WAIT_AGREE".equals(status)) {//竞价商家报价 待同意
                status = "待同意,待对方同意报价";
            } else if ("AGREED".equals(status)) {//竞价交保证金 已同意
                status = "已同意,可交纳保证金";
            } else if ("PAYED_DPST".equals(status)) {//等待对方交保证金
                status = "已交保证金,待对方交保证金";
            } else if ("EFFECTED".equals(status)) {//已生效
                status = "已生效,又方已交保证金,开始执行";
            } else if ("INSPECTED".equals(status)) {//验收状态
                status = "已验收,验收通过,去评价对方";
            } else if ("EVALED".equals(status)) {//已评价
                status = "已评价";
            } else if ("INVALID".equals(status)) {
                status = "已删除";
            }
            frg_mine_bid_common_item_status.setText(status);
        }
    }

    /**
     * Builds a MyHolder with the same row layout for every view type.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MineServiceBidRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.frg_mine_bid_common_item);
        }
    }

}
