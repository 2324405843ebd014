/*
 * Shows the logged-in user's own crop auctions as a list that can be pulled down to refresh and
 * opens an auction's details on tap. The activity builds the list, then asks MyAuctionPresenter
 * for a page of rows; the presenter calls back into the MyAuctionView methods below to show or
 * hide loading, report an error or hand over the rows. Rows replace the list on a refresh and are
 * appended otherwise. Cancelling or deleting one of the user's auctions arrives as an EventBus
 * event, which reloads the list and tells the map and list screens to refresh too.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionListBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.MyAuctionRowsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.eventbean.SelfAuctionCancelOrDeleteEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAuctionActivity extends BaseActivity<MyAuctionPresenter> implements MyAuctionView, OnRequestDataListener {

    /**
     * Created in initRecyclerView; the success, error and event callbacks all read it, so they
     * rely on initView having run first.
     */
    private MyAdapter mRvAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MyAuctionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的农作物竞卖");
        initRefresh(this);
        // Load-more is switched off, so in practice only the first page is ever requested.
        mRefreshLayout.setEnableLoadmore(false);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRvAdapter = new MyAdapter(this);
        mRecyclerView.setAdapter(mRvAdapter);
        // Dividers use the line colour and are 0.5dp thick, converted to pixels for this screen's
        // density; none is drawn after the last row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        //初始化 recyclerview 设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.line_color_background),
                DisplayUtil.dip2px(this, 0.5f), 0, 0);

        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRvAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id goes to the details screen under the key "sellId".
                bundle.putString("sellId", mRvAdapter.getAllData().get(position).getId());
                startActivity(AuctionDetailsActivity.class, bundle);
            }
        });
        // The first load starts here, once the adapter exists to receive the rows.
        requestData();
    }

    @Override
    public void requestData() {
        String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        mPresenter.getMyAuctionList(userId,String.valueOf(getPage()),String.valueOf(getPagesize()));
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
        // The current row count is passed back so the base refresh handling can end the
        // pull-to-refresh state.
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void getMyAuctionListSuc(MyAuctionListBean bean) {
        // On a refresh the old rows are dropped first; otherwise the new page is appended after
        // the existing rows.
        if (isRefresh()) {
            mRvAdapter.clear();
        }
        mRvAdapter.addAll(bean.getRows());
        successAfter(mRvAdapter.getCount());
    }

    /**
     * Builds every row with MyHolder from my_auction_lv_item.
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyAuctionRowsBean> {

        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent,R.layout.my_auction_lv_item);
        }
    }
    /**
     * An inner class rather than a nested one, because it needs the activity for image loading and
     * string resources.
     */
    public class MyHolder extends BaseViewHolder<MyAuctionRowsBean>{
        private ImageView my_auction_lv_item_pic;
        private TextView my_auction_lv_item_type,my_auction_lv_item_starting_price,my_auction_lv_item_quality,my_auction_lv_item_address,my_auction_lv_item_date,my_auction_lv_item_state;
        public MyHolder(ViewGroup parent,int layoutResId) {
            super(parent,layoutResId);
            my_auction_lv_item_pic = $(R.id.my_auction_lv_item_pic);
            my_auction_lv_item_type = $(R.id.my_auction_lv_item_type);
            my_auction_lv_item_starting_price = $(R.id.my_auction_lv_item_starting_price);
            my_auction_lv_item_quality = $(R.id.my_auction_lv_item_quality);
            my_auction_lv_item_address = $(R.id.my_auction_lv_item_address);
            my_auction_lv_item_date = $(R.id.my_auction_lv_item_date);
            my_auction_lv_item_state = $(R.id.my_auction_lv_item_state);
        }

        @Override
        public void setData(MyAuctionRowsBean data) {
            super.setData(data);
            // 是否担保卖
            String auctionTypeStr = "UNASSURE".equals(data.getAuctionType())?"不担保卖":"担保卖";
            // 存储类型
            String storgeTypeStr = "FIELD".equals(data.getStorgeType())?"现收现卖":"已收在家";
            // The type line joins name, sale type and storage type with slashes, and the price is
            // shown per quantity unit.
            my_auction_lv_item_type.setText(String.format("%s/%s/%s",data.getName(),auctionTypeStr,storgeTypeStr));
            my_auction_lv_item_starting_price.setText(String.format("起拍价：%s元/%s",data.getStartingPrice(),data.getQtyUnit()));
            my_auction_lv_item_quality.setText(String.format("%s%s",data.getQuantity(),data.getQtyUnit()));
            my_auction_lv_item_address.setText(String.format("%s",data.getAddr()));
            // 时间精确到分钟即可
            String substr = data.getCreateTime();
            // A 19-character time string keeps its first 16 characters, dropping the seconds; a
            // string of 16 characters or fewer is shown unchanged.
            if(substr.length()>16){
                substr = substr.substring(0,16);
            }
            my_auction_lv_item_date.setText(substr);
            // The first image in the row's list is shown; an empty list falls back to the default
            // picture.
            if(data.getNears().size()>0){
                GlideUtil.loadImg(MyAuctionActivity.this,data.getNears().get(0).getUrl(),my_auction_lv_item_pic);
            }else{
                GlideUtil.loadImg(MyAuctionActivity.this, R.mipmap.default_avatar,my_auction_lv_item_pic);
            }

            // 状态
            String state = data.getStatus();
            // Only the three listed statuses set the state text; any other value goes to default
            // and leaves the text view as it is.
            switch (state){
                case "PUBED"://已发布，显示出价数
                    // For a published auction, the bid count is filled into the string resource's
                    // format.
                    my_auction_lv_item_state.setText(String.format(getResources().getString(R.string.my_auction_lv_item_offer),data.getBidNum()));
                    break;
                case "CANCELED"://竞拍已取消
                    my_auction_lv_item_state.setText(getResources().getString(R.string.my_auction_lv_item_cancel));
                    break;
                case "EXPIRED"://已失效
                    my_auction_lv_item_state.setText(getResources().getString(R.string.my_auction_lv_item_expired));
                    break;
                    default:break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy, so events stop reaching the
        // activity once it is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelfAuctionCancelOrDeleteEvent(SelfAuctionCancelOrDeleteEvent event) {
        // The list is cleared here because the success callback only clears it on a refresh, and
        // otherwise the reloaded rows would be added after the old ones.
        mRvAdapter.clear();
        requestData();
        //通知地图列表页面刷新
        EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_AUCTION));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_auction;
    }

}
