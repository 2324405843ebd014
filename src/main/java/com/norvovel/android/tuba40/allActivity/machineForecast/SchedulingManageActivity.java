/*
 * Shows the signed-in user's scheduled services as a refreshable list with status, price, address
 * and time, and opens a detail screen when a row is tapped. initView sets up the refresh layout
 * and adapter, then calls requestData, which fills a reused parameter map and hands it to the
 * presenter. The presenter answers through schedulingManageSuc or showErrorTip, which update
 * mRvData and report the item count to the base class. An event-bus message flagged
 * UPDATE_FORECAST_SUC restarts the refresh, so the list reloads after another screen reports a
 * change.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineDirectory.util.MachineCateUtil;
import com.norvovel.android.tuba40.allActivity.machineForecast.bean.SchedulingManageBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *预约调度管理
 */

public class SchedulingManageActivity extends BaseActivity<SchedulingManagePresenter> implements SchedulingManageView, OnRequestDataListener {

    /**
     * Reused for every request and cleared first, so keys from an earlier call never carry over.
     */
    Map<String, String> map;

    //初始化数据
    private BaseRecyclerAdapter<SchedulingManageBean.RowsBean> mRvAdapter;
    /**
     * Backing list shared with the adapter; results are added to it in place and shown after
     * notifyDataSetChanged.
     */
    List<SchedulingManageBean.RowsBean> mRvData;

    @Override
    public void initPresenter() {
        mPresenter = new SchedulingManagePresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("我的服务");


        initRefresh(this);
        mRefreshLayout.setEnableLoadmore(false);  //上拉关闭
        initRecyclerView();
        // The adapter is built before the first request, so the result callbacks, which read
        // mRvAdapter and mRvData, never find them null.
        requestData();

    }

    //初始化数据View
    private void initRecyclerView() {
        mRvData = new ArrayList<>();

        mRvAdapter = new BaseRecyclerAdapter<SchedulingManageBean.RowsBean>(this, mRvData, R.layout.item_scheduling_manage) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, SchedulingManageBean.RowsBean item) {

                String wrokName = MachineCateUtil.getWorkTitle(item.getCategory());

                ImageView imageView = (ImageView) holder.getView(R.id.item_scheduling_manage_img);  //设备的图片
                // Uses the thumbnail URL when there is one, otherwise the category's built-in
                // image.
                if (StringUtils.isNotEmpty(item.getThumbUrl())) {
                    GlideUtil.loadImg(SchedulingManageActivity.this, item.getThumbUrl(), imageView);
                } else {
                    holder.setImageResource(R.id.item_scheduling_manage_img, MachineCateUtil.getImg(item.getCategory()));
                }

                // The crop is appended after a slash only when non-empty: work title "X" with crop
                // "Y" gives "X/Y", and with no crop just "X".
                holder.setText(R.id.item_scheduling_manage_title_tv, wrokName + (StringUtils.isNotEmpty(item.getCrop()) ? "/" + item.getCrop() : "")); //标题
                // Statuses other than these four set no text on the state view.
                switch (item.getStatus()) {
                    case "WAIT_PAY":
                        holder.setText(R.id.item_scheduling_manage_state_tv, "未支付");  //等待支付
                        break;
                    case "PAY_SUCC":
                        holder.setText(R.id.item_scheduling_manage_state_tv, "支付成功"); //支付成功
                        break;
                    case "PAY_FAIL":
                        holder.setText(R.id.item_scheduling_manage_state_tv, "支付失败"); //支付失败
                        break;
                    case "FULL":
                        holder.setText(R.id.item_scheduling_manage_state_tv, "已订满"); //已订满
                        break;
                }
                if (item.getPriceMode().equals("PROVIDE")) {
                    // Double.valueOf turns the price into a double before formatting, so a price
                    // of 120 shows as 120.0 per mu; any mode other than PROVIDE shows the
                    // negotiable-price text.
                    holder.setText(R.id.item_scheduling_manage_price_tv, String.format("价格：%s元/%s", Double.valueOf(item.getPrice()), "亩")); //服务价格

                } else {
                    holder.setText(R.id.item_scheduling_manage_price_tv, "均价：面议"); //服务价格

                }

                // The address shows only when all four parts are non-empty, joined with no
                // separator; otherwise the text is set empty so a recycled row does not keep an
                // older address.
                if (StringUtils.isNotEmpty(item.getProvince()) && StringUtils.isNotEmpty(item.getCity()) && StringUtils.isNotEmpty(item.getArea()) && StringUtils.isNotEmpty(item.getTown()))
                    holder.setText(R.id.item_scheduling_manage_address_tv, item.getProvince() + item.getCity() + item.getArea() + item.getTown()); //地址

                else
                    holder.setText(R.id.item_scheduling_manage_address_tv, ""); //地址

                String datae = item.getCreateTime();
                // Keeps the first 16 characters, so a time written as yyyy-MM-dd HH:mm:ss shows as
                // yyyy-MM-dd HH:mm; strings of 16 characters or fewer show whole.
                holder.setText(R.id.item_scheduling_manage_date_tv, datae.length() > 16 ? datae.substring(0, 16) : datae); //发布时间

            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                this
                , RecyclerViewDivider.DIVIDER_HORIZONTAL
                , DisplayUtil.dip2px(this, 10)
                , getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mRvAdapter);
        mRvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

                Bundle bundle = new Bundle();
                // The id goes in as a string, and atype encodes the status as 2 to 5; a status
                // outside the four cases leaves atype out of the bundle.
                bundle.putString("scheduling_id", "" + mRvData.get(i).getId());
                switch (mRvData.get(i).getStatus()) {
                    case "WAIT_PAY":
                        bundle.putInt("atype", 2);  //等待支付
                        break;
                    case "PAY_SUCC":
                        bundle.putInt("atype", 3);  //支付成功
                        break;
                    case "PAY_FAIL":
                        bundle.putInt("atype", 4);  //支付失败
                        break;
                    case "FULL":
                        bundle.putInt("atype", 5);  //已订满

                        break;
                }
                startActivity(SchedulingManageDetailActivity.class, bundle);
            }
        });

    }

    //获取数据
    @Override
    public void requestData() {
        if (map == null) {
            map = new HashMap<>();
        }
        map.clear();
        String access_id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        map.put("mid", access_id);  // MID
        // Page and row count come from the base class's paging state, which its refresh handling
        // maintains.
        map.put("page", getPage()); //页码
        map.put("rows", getPagesize()); //条数
        mPresenter.schedulingManage(map);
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
        // Passing the current count lets the base class finish the load with the rows already on
        // screen.
        failureAfter(mRvAdapter.getItemCount());
    }

    // 预约列表
    @Override
    public void schedulingManageSuc(SchedulingManageBean bean) {
        if (bean != null) {
            // Only a refresh drops the old rows; any other load appends to them.
            if (isRefresh()) {
                mRvData.clear();
            }
            // The adapter is notified even when no rows arrive, so a refresh that returns nothing
            // redraws the cleared list.
            if (StringUtils.isListNotEmpty(bean.getRows())) {
                mRvData.addAll(bean.getRows());
            }
            mRvAdapter.notifyDataSetChanged();
        }
        // Runs even when bean is null, so the base class is still told the load finished, with the
        // current item count.
        successAfter(mRvAdapter.getItemCount());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits delivery to the activity's
        // lifetime; onCommonEvent runs on the main thread because it starts a UI refresh.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // The constant is the receiver of equals, so a null flag simply fails the check.
        if ("UPDATE_FORECAST_SUC".equals(event.getFlag())) {
            startRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scheduling_manage;
    }
}
