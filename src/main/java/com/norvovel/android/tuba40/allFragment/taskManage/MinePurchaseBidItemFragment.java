/*
 * Shows the current user's purchase bids, filtered by a status string, in a paged and refreshable
 * RecyclerView. newInstance stores the status in the fragment arguments. initView reads it back,
 * sets up refresh and the list, and requests the first page. requestData asks
 * MinePurchaseBidItemPresenter for a page of bids, and the presenter answers through
 * myPurchaseBidSuc or showErrorTip. The fragment is registered with EventBus from onCreate to
 * onDestroy; a margin payment, signature, cancel or delete, settlement or evaluation event
 * triggers a refresh.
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
import com.norvovel.android.tuba40.allActivity.taskManage.QuoteDetailsPurchaseActivity;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidRowsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.MinePurchaseBidRowsBuyerBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePurchaseBidItemFragment extends BaseFragment<MinePurchaseBidItemPresenter> implements OnRequestDataListener, MinePurchaseBidItemView {
    /**
     * Argument key that newInstance writes and initView reads; both must use the same key for the
     * status to arrive.
     */
    public static final String STATUS = "status";
    private String status;
    private MyAdapter mRvAdapter;

    /**
     * Puts status into the arguments Bundle, which Android keeps with the fragment when it is
     * recreated, unlike a constructor parameter.
     */
    public static MinePurchaseBidItemFragment newInstance(String status) {
        MinePurchaseBidItemFragment fragment = new MinePurchaseBidItemFragment();
        Bundle args = new Bundle();
        args.putString(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_bid_common;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MinePurchaseBidItemPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // With no arguments, status stays null and is passed to the presenter as null.
        if (bundle != null) {
            status = bundle.getString(STATUS);
        }
        initRefresh(this);
        initRecyclerView();
    }

    @Override
    public void requestData() {
        // The user id is read from the saved login info on every request, so each page or refresh
        // uses the id stored at that moment.
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();

        // Page and page size come from BaseFragment, so refresh and load-more both go through this
        // method.
        mPresenter.myPurchaseBid(userId, status, getPage(), getPagesize());
    }

    private void initRecyclerView() {
//给adapter设置数据
        mRvAdapter = new MyAdapter(getActivity());
        mRecyclerView.setAdapter(mRvAdapter);

//recyclerview设置一个线形的布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
//给这个recyclerview添加分割线
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.line_color_background), DisplayUtil.dip2px(getActivity(), 0.5f), 0, 0);
        // A 0.5dp line is also drawn under the final row.
        divider.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(divider);

        //监听点击事件
        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's full data list, and that row's bid id is sent to
                // the details screen under the key quote_id.
                bundle.putString("quote_id", mRvAdapter.getAllData().get(position).getBidId());
                startActivity(getActivity(), QuoteDetailsPurchaseActivity.class, bundle);
            }
        });

        // The first page is requested only after the adapter is attached, so myPurchaseBidSuc
        // always has an adapter to fill.
        requestData();
    }

    @Override
    public void showLoading(String msg) {
        // The dialog appears only while the fragment is visible to the user, so a hidden tab loads
        // silently. stopLoading closes the dialog unconditionally.
        if (getUserVisibleHint()) {
            startProgressDialog(msg);
        }
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // failureAfter receives the number of rows still shown, for example 0 when the first load
        // fails.
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void myPurchaseBidSuc(MinePurchaseBidBean data) {
        // A refresh drops the old rows before adding the new page; a load-more appends instead.
        // For example, 10 rows plus a page of 10 gives 20.
        if (isRefresh()) {
            mRvAdapter.clear();
        }
        mRvAdapter.addAll(data.getRows());
        mRvAdapter.notifyDataSetChanged();

        // successAfter receives the total row count after the page was added, not the size of the
        // page alone.
        successAfter(mRvAdapter.getCount());
    }

    private class MyAdapter extends RecyclerArrayAdapter<MinePurchaseBidRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same item layout, whatever viewType is.
            MyHolder holder = new MyHolder(parent, R.layout.frg_mine_bid_common_item);
            return holder;
        }
    }


    public class MyHolder extends BaseViewHolder<MinePurchaseBidRowsBean> {

        /**
         * These initializers run after super(parent, res) has built the row view, which lets $
         * find the child views here.
         */
        private ImageView frg_mine_bid_common_item_img = $(R.id.frg_mine_bid_common_item_img);
        private TextView frg_mine_bid_common_item_name = $(R.id.frg_mine_bid_common_item_name);
        private TextView frg_mine_bid_common_item_info = $(R.id.frg_mine_bid_common_item_info);
        private TextView frg_mine_bid_common_item_status = $(R.id.frg_mine_bid_common_item_status);

        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MinePurchaseBidRowsBean data) {
            super.setData(data);
            MinePurchaseBidRowsBuyerBean buyerBean = data.getBuyer();
            // If the buyer has no head URL, the mr_he image is set directly; otherwise the URL is
            // loaded through GlideUtil, with mr_he passed as well.
            if (StringUtils.isEmpty(buyerBean.getHeadUrl())) {
                frg_mine_bid_common_item_img.setImageResource(R.mipmap.mr_he);
            } else {
                GlideUtil.loadImg(mContext, buyerBean.getHeadUrl(), frg_mine_bid_common_item_img, R.mipmap.mr_he);
            }
            frg_mine_bid_common_item_name.setText(buyerBean.getNickname());
            // For example, name A, quantity 100 and unit kg give A/100kg.
            frg_mine_bid_common_item_info.setText(data.getName() + "/" + data.getQuantity() + data.getQtyUnit());

            // Known seller status codes are replaced by Chinese labels. Any other code, including
            // null, is shown as received.
            String sellerStatus = data.getSellerStatus();
            if ("WAIT_AGREE".equals(sellerStatus)) {
                sellerStatus = "待同意,等待对方同意报价";
            } else if ("AGREED".equals(sellerStatus)) {
                sellerStatus = "已同意,可交保证金";
            } else if ("PAYED_DPST".equals(sellerStatus)) {
                sellerStatus = "已交保证金,待签字";
            } else if ("SIGNED".equals(sellerStatus)) {
                sellerStatus = "已签字,等待对方交保证金签字";
            } else if ("EFFECTED".equals(sellerStatus)) {
                sellerStatus = "已生效,开始执行合约";
            } else if ("SETTLED".equals(sellerStatus)) {
                sellerStatus = "已收款,去评价对方";
            } else if ("EVALED".equals(sellerStatus)) {
                sellerStatus = "已评价";
            } else if ("INVALID".equals(sellerStatus)) {
                sellerStatus = "已删除";
            }
            frg_mine_bid_common_item_status.setText(sellerStatus);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscriber methods below
        // active for the fragment's whole lifetime, including while its view is hidden.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //交纳保证金成功后的回调函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        // Only the own_quote_purchase_margin flag triggers a refresh; other payment events are
        // ignored.
        if ("own_quote_purchase_margin".equals(event.getFlag())) {
            startRefresh();
        }
    }

    //电子签名、取消删除、结算、评价后的回调函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Each of the four flags below triggers the same refresh; any other flag is ignored.
        if ("SIGNATURE_SUC".equals(event.getFlag())) {
            startRefresh();
        } else if ("CANCEL_OR_DELETE_QUOTE".equals(event.getFlag())) {//取消或者删除走这里
            startRefresh();
        } else if ("PURCHASE_SETTLEMENT_SUC".equals(event.getFlag())) {//结算完走这里
            startRefresh();
        } else if ("SUC_PUBLISH_EVALUATE".equals(event.getFlag())) {//提交评论走这里
            startRefresh();
        }
    }


}
