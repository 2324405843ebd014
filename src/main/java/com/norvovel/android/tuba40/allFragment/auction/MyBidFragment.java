/*
 * Shows the logged-in user's bids as a paged list filtered by a status string given when the
 * fragment is created. initView reads that status, hands this fragment to the base refresh setup,
 * builds the list and starts the first load. requestData asks MyBidPresenter for one page, and the
 * presenter answers through myAuctionBuyListSuc or showErrorTip, which add rows and report the row
 * count back to the base class. Tapping a row opens BidDetailsActivity for that bid. An
 * AuctionBuyRefreshEvent posted on EventBus empties the list and starts a new refresh. Only the
 * list callback does any work; the other view callbacks are empty.
 */
package com.norvovel.android.tuba40.allFragment.auction;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.BidDetailsActivity;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyBidRowsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.AuctionBuyRefreshEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的报价
 */

public class MyBidFragment extends BaseFragment<MyBidPresenter> implements OnRequestDataListener, MyBidView {


    /**
     * Status filter sent with every list request; it stays null if the fragment was built without
     * arguments.
     */
    private String status;
    private MyAdapter mRvAdapter;

    public static final String STATUS = "status";
    /**
     * Puts the status in the argument bundle rather than a field, because Android keeps fragment
     * arguments when it recreates the fragment, so initView can read the status again.
     */
    public static MyBidFragment newInstance(String status) {

        Bundle args = new Bundle();
        args.putString(STATUS, status);
        MyBidFragment fragment = new MyBidFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initPresenter() {
        mPresenter = new MyBidPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_mine_bid_common;
    }

    @Override
    protected void initView() {

        // Arguments are read here, so status is set before initRecyclerView makes the first
        // request.
        Bundle bundle = getArguments();
        if(bundle != null) {
            status = bundle.getString(STATUS);
        }

        initRefresh(this);

        initRecyclerView();
    }

    @Override
    public void requestData() {
        // The user id is read from the stored login info on every request, so each page is fetched
        // for whoever is logged in at that moment.
        String user_id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();

        // Page number and page size come from the base fragment and are passed on as strings.
        mPresenter.myAuctionBuyList(user_id,status,getPage(), getPagesize());
    }

    private void initRecyclerView() {
        mRvAdapter = new MyAdapter(getActivity());
        mRecyclerView.setAdapter(mRvAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The divider is 0.5 dp converted to pixels for this screen, with no left or right inset.
        DividerDecoration mDivider = new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.line_color_background), DisplayUtil.dip2px(getActivity(), 0.5f), 0, 0);
        mDivider.setDrawLastItem(true);
        mRecyclerView.addItemDecoration(mDivider);

        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle mBundle = new Bundle();
                // Sends the tapped row's id under the key "buyId".
                mBundle.putString("buyId",mRvAdapter.getAllData().get(position).getId());
                startActivity(getActivity(), BidDetailsActivity.class, mBundle);

            }
        });


        // The first page is requested only after the adapter is attached, so rows have somewhere
        // to go.
        requestData();
    }

    @Override
    public void showLoading(String desc) {
        startProgressDialog(desc);

    }

    @Override
    public void stopLoading() {
        stopProgressDialog();

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
        // Hands the current row count to the base failure handling, so rows that are already shown
        // stay in place.
        failureAfter(mRvAdapter.getCount());

    }


    @Override
    public void myBidDetailsSuc(MyBidDetailsBean bean) {

    }

    @Override
    public void myAuctionBuyListSuc(MyBidBean bean) {

        // On a refresh, old rows are cleared first so the new first page replaces them; for any
        // later page the rows are appended.
        if (isRefresh()) {
            mRvAdapter.clear();
        }
        mRvAdapter.addAll(bean.getRows());
        mRvAdapter.notifyDataSetChanged();
        // Reports the total row count after adding, not the size of this page.
        successAfter(mRvAdapter.getCount());
    }

    @Override
    public void getUnitSuc(List<String> lists) {

    }

    @Override
    public void getBidCancelSuc(String info) {

    }

    @Override
    public void getBidReceiveSuc(String info) {

    }

    @Override
    public void auctionDeleteSuc(String info) {

    }

    //-------------------------------------适配器---------------------------------------------
    private class MyAdapter extends RecyclerArrayAdapter<MyBidRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder<MyBidRowsBean> OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.item_my_bid);
        }

    }

    //----------------------------------------Holder--------------------------------------------
    public class MyHolder extends BaseViewHolder<MyBidRowsBean> {


        private TextView item_my_bid_vip_tv;
        private CircleImageView item_my_bid_vip_img;
        private TextView item_my_bid_demand_information_tv;
        private TextView item_my_bid_status_tv;
        private LinearLayout item_my_bid_uesr_lin;
        /**
         * Each of the three columns gets a fixed third of the screen width in pixels, using
         * integer division: on a 1080 px screen each column is 360 px, and on 1081 px it is still
         * 360.
         */
        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);

            item_my_bid_vip_tv = $(R.id.item_my_bid_vip_tv);
            item_my_bid_vip_img = $(R.id.item_my_bid_vip_img);
            item_my_bid_demand_information_tv = $(R.id.item_my_bid_demand_information_tv);
            item_my_bid_status_tv = $(R.id.item_my_bid_status_tv);
            item_my_bid_uesr_lin = $(R.id.item_my_bid_uesr_lin);

            item_my_bid_uesr_lin.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(getActivity()) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            item_my_bid_demand_information_tv.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(getActivity()) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
            item_my_bid_status_tv.setLayoutParams(new LinearLayout.LayoutParams(getScreenWidth(getActivity()) / 3, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setData(MyBidRowsBean bean) {
            super.setData(bean);

            // Loads the seller's avatar into the round image and shows default_avatar in its
            // place.
            GlideUtil.loadImg(getContext(), bean.getSeller().getHeadUrl(), item_my_bid_vip_img, R.mipmap.default_avatar);
            item_my_bid_vip_tv.setText(bean.getSeller().getMobile());
            // Any auctionType other than "UNASSURE", null included, shows the guaranteed label.
            // The storage label works the same way, with "FIELD" as its only special value.
            String str = "UNASSURE".equals(bean.getAuctionType()) ? "不担保卖" : "担保卖";
            String str1 = "FIELD".equals(bean.getStorgeType()) ? "现收现卖" : "已收在家";

            // Builds name/type/storage. For example, a row named "Wheat" with UNASSURE and FIELD
            // shows "Wheat/不担保卖/现收现卖".
            item_my_bid_demand_information_tv.setText(String.format("%s/%s/%s",bean.getName(), str,str1));

            // This local status is the row's own status, not the fragment's filter field.
            String status = bean.getStatus();
            String buyerStatus = bean.getBuyerStatus();
            // The row status is checked first, so EXPIRED, CANCELED or RECEIVED wins over any
            // buyer status. For example, status RECEIVED with buyerStatus EVALED shows 待评价. If no
            // value matches, the label is left empty.
            String tip = "";
            if ("EXPIRED".equals(status)) {
                tip = "已过期";
            } else if ("CANCELED".equals(status)) {
                tip = "已取消";
            } else if ("RECEIVED".equals(status)) {
                tip = "待评价";
            } else if ("WAIT_AGREE".equals(buyerStatus)) {
                tip = "等待同意中";
            } else if ("AGREED".equals(buyerStatus)) {
                tip = "等待确认";
            } else if ("DONED".equals(buyerStatus)) {
                tip = "已同意";
            } else if ("EVALED".equals(buyerStatus)) {
                tip = "已评价";
            } else if ("INVALID".equals(buyerStatus)) {
                tip = "已失效";
            }
            item_my_bid_status_tv.setText(tip);
        }
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels of the display metrics for the given context.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering in onCreate and unregistering in onDestroy keeps the subscription to the
        // fragment's lifetime.
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuctionBuyRefreshEvent(AuctionBuyRefreshEvent event) {
        mRvAdapter.clear();
        startRefresh();
    }

}
