/*
 * Lists the current user's emergency demands page by page and lets each one be cancelled or
 * deleted. The activity serves as the MyEmergencyView for MyEmergencyPresenter and as the
 * OnRequestDataListener passed to initRefresh. requestData sends the user id with the base class's
 * page and page size, and the presenter answers through getMyEmergencySuc or showErrorTip.
 * MyHolder binds each row, and showStatus chooses the row's button label and click action from the
 * row status. After a successful cancel or delete, the screen toasts, calls startRefresh and posts
 * a MapListRefreshEvent on EventBus.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyBean;
import com.norvovel.android.tuba40.allActivity.emergency.bean.MyEmergencyListBean;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.MapListRefreshEvent;
import com.norvovel.android.tuba40.utils.ConstantApp;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的临时应急Activity
 */
public class MyEmergencyActivity extends BaseActivity<MyEmergencyPresenter> implements OnRequestDataListener, MyEmergencyView {
    /**
     * Set at the start of initView, before initRecyclerView triggers the first requestData, which
     * reads it.
     */
    private UserLoginBiz mUserLoginBiz;
    private MyAdapter mRvAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MyEmergencyPresenter(this);
    }

    @Override
    public void initView() {
        // 1.获取用户信息
        mUserLoginBiz = UserLoginBiz.getInstance(mContext);

        // 2.设置标题
        setTitle();
        tv_title.setText("我的临时应急");

        // 3.初始化刷新控件
        initRefresh(this);

        // 4.初始化RecyclerView控件
        initRecyclerView();
    }

    /**
     * 初始化RecyclerView控件
     */
    private void initRecyclerView() {
        // 1.设置适配器
        mRvAdapter = new MyAdapter(this);
        // The adapter is set before requestData runs, because getMyEmergencySuc and showErrorTip
        // both read mRvAdapter.
        mRecyclerView.setAdapter(mRvAdapter);

        // 2.设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Divider in line_color_background, 0.5dp converted to pixels for the screen density. The
        // next line turns off the line under the final row.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.line_color_background), DisplayUtil.dip2px(this, 0.5F), 0, 0);
        itemDecoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(itemDecoration);

        // 3.请求数据
        requestData();
    }

    @Override
    public void requestData() {
        // 3.1 获取当前的用户id
        String userId = mUserLoginBiz.readUserInfo().getId();
        // Page and page size are read from the base class on every call rather than kept in this
        // activity.
        mPresenter.requestMyEmergDemandGate(userId, getPage(), getPagesize());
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
        // After the toast, failureAfter receives the current row count, which a failed load leaves
        // unchanged.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
        failureAfter(mRvAdapter.getCount());
    }

    @Override
    public void getMyEmergencySuc(MyEmergencyBean bean) {
        // 1.判断是否属于刷新操作
        if(isRefresh()){
            // On a refresh the old rows are dropped first, so the new data replaces the list.
            // Otherwise rows are appended: for example, 10 shown plus a non-refresh page of 10
            // gives 20.
            mRvAdapter.clear();
        }

        // 2.增加数据
        mRvAdapter.addAll(bean.getRows());

        // successAfter receives the total row count after adding, not the size of this page.
        successAfter(mRvAdapter.getCount());
    }

    @Override
    public void getMyEmergencyCancelSuc(String msg) {
        // The server's msg is not shown; a fixed text is used instead.
        ToastUitl.showShort(MyApp.getAppContext(), "取消成功");
        // 开始刷新
        startRefresh();
        // 通知地图列表刷新
        EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_EMERGENCY));
    }

    @Override
    public void getMyEmergencyCancelFail(String msg) {
        // A failed cancel or delete only shows the message. Unlike showErrorTip, it does not call
        // failureAfter.
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    @Override
    public void getMyEmergencyDeleteSuc(String msg) {
        // Same steps as a cancel: fixed toast, startRefresh, then a MAP_AND_LIST_EMERGENCY event
        // for other EventBus subscribers.
        ToastUitl.showShort(MyApp.getAppContext(), "删除成功");
        // 开始刷新
        startRefresh();
        // 通知地图列表刷新
        EventBus.getDefault().post(new MapListRefreshEvent(MapListRefreshEvent.MAP_AND_LIST_EMERGENCY));
    }

    @Override
    public void getMyEmergencyDeleteFail(String msg) {
        ToastUitl.showShort(MyApp.getAppContext(), msg);
    }

    /**
     * RecyclerView的适配器
     */
    private class MyAdapter extends RecyclerArrayAdapter<MyEmergencyListBean> {
        /**
         * OnCreateViewHolder inflates my_emergency_lv_item for every view type.
         */
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.my_emergency_lv_item);
        }
    }

    /**
     * RecyclerView中某个子项的ViewHolder
     */
    public class MyHolder extends BaseViewHolder<MyEmergencyListBean> {
        // 1.创建控件
        private TextView my_emergency_item_tv_title;
        private TextView my_emergency_item_tv_reward_price;
        private TextView my_emergency_item_tv_reward_unit;
        private TextView my_emergency_item_tv_timer;
        private TextView my_emergency_item_tv_address;
        private LinearLayout my_emergency_item_lr_describe;
        private TextView my_emergency_item_tv_describe;
        private LinearLayout my_emergency_item_lr_recording;
        private TextView my_emergency_item_tv_recording;
        private TextView my_emergency_item_tv_cancel_delete;

        /**
         * Each child view is looked up once when the holder is created and reused on every
         * setData.
         */
        public MyHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // 2.初始化控件
            my_emergency_item_tv_title = $(R.id.my_emergency_item_tv_title);
            my_emergency_item_tv_reward_price = $(R.id.my_emergency_item_tv_reward_price);
            my_emergency_item_tv_reward_unit = $(R.id.my_emergency_item_tv_reward_unit);
            my_emergency_item_tv_timer = $(R.id.my_emergency_item_tv_timer);
            my_emergency_item_tv_address = $(R.id.my_emergency_item_tv_address);
            my_emergency_item_lr_describe = $(R.id.my_emergency_item_lr_describe);
            my_emergency_item_tv_describe = $(R.id.my_emergency_item_tv_describe);
            my_emergency_item_lr_recording = $(R.id.my_emergency_item_lr_recording);
            my_emergency_item_tv_recording = $(R.id.my_emergency_item_tv_recording);
            my_emergency_item_tv_cancel_delete = $(R.id.my_emergency_item_tv_cancel_delete);
        }

        @Override
        public void setData(final MyEmergencyListBean datas) {
            super.setData(datas);

            // 3.对数据进行赋值操作
            // 3.1 数据标题设置
            // (5亩)/玉米/一犁两耙   ServiceItem(Quantity单位/Crop/workload单位)
            String title = datas.getServiceItem() + "(" + datas.getQuantity() + datas.getQtyUnit() + ")" + "/" + datas.getCrop() + "/" + datas.getWorkload() + datas.getLoadUnit();
            // Built as serviceItem(quantity+qtyUnit)/crop/workload+loadUnit. For example, 耕地, 5,
            // 亩, 玉米, 1, 次 gives 耕地(5亩)/玉米/1次. A null field is joined as the text null.
            my_emergency_item_tv_title.setText(title);

            // 3.2 设置价格 - 单位
            my_emergency_item_tv_reward_price.setText(datas.getPrice());
            // Price and unit are shown as received, in two separate views.
            my_emergency_item_tv_reward_unit.setText(datas.getPriceUnit());

            // 3.3 设置时间段
            my_emergency_item_tv_timer.setText(datas.getPlanDateFrom() + "~" + datas.getPlanDateTo());

            // 3.4 设置地址信息
            if (datas.getAddrs() != null && datas.getAddrs().size() > 0) {
                // 1.创建可变字符串
                StringBuffer stringBuffer = new StringBuffer();

                // 2.拿到数组长度，构造字符串
                int length = datas.getAddrs().size();
                // Each address becomes its text followed by (quantity+unit) in grey, with no
                // separator between entries. For example, A with 3亩 and B with 2亩 gives
                // A(3亩)B(2亩), with the bracketed parts grey.
                for (int i = 0; i < length; i++) {
                    YangAddrsBean yangAddrsBean = datas.getAddrs().get(i);
                    stringBuffer.append(yangAddrsBean.getAddr() + "<font color='#999999' size='24'>(" + yangAddrsBean.getQuantity() + yangAddrsBean.getQtyUnit() + ")</font>");
                }

                // 3.显示数据，判断版本
                Spanned html = null;
                // Android N added the Html.fromHtml overload that takes flags and deprecated the
                // single-argument form, so the call is chosen by SDK level. FROM_HTML_MODE_LEGACY
                // keeps the older parsing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    html = Html.fromHtml(stringBuffer.toString(), Html.FROM_HTML_MODE_LEGACY);
                } else {
                    html = Html.fromHtml(stringBuffer.toString());
                }
                my_emergency_item_tv_address.setText(html);
            } else {
                // A null or empty address list shows a placeholder text instead.
                my_emergency_item_tv_address.setText("暂无地址");
            }

            // 3.5 设置描述
            my_emergency_item_tv_describe.setText(StringUtils.isEmpty(datas.getExpln())?"暂无描述":datas.getExpln());

            // 3.6 设置录音
            if (datas.getMedia() != null) {
                // The recording entry is visible only when media is non-null. While it is GONE,
                // the click listener that reads getMedia().getUrl() cannot fire.
                my_emergency_item_tv_recording.setVisibility(View.VISIBLE);
            } else {
                my_emergency_item_tv_recording.setVisibility(View.GONE);
            }

            // 监听录音的点击事件
            my_emergency_item_tv_recording.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog uses the holder's context and the audio URL of the item captured
                    // when this row was bound.
                    PlayRecordDialog recordDialog = new PlayRecordDialog(getContext());
                    recordDialog.setAudioUrl(datas.getMedia().getUrl());
                    recordDialog.show();
                }
            });

            // 3.7 设置取消 或者 删除
            showStatus(datas.getStatus(), 1, datas.getId());

            // 3.8 点击操作
            my_emergency_item_tv_cancel_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 sends the request that matches the label set at bind time, because
                    // both calls use the same captured status and id.
                    showStatus(datas.getStatus(), 2, datas.getId());
                }
            });
        }

        /**
         * 设置状态的操作：type为1时设置按钮文字，否则发送对应的请求
         */
        private void showStatus(String status, int type, String id) {
            // The type argument picks the job: 1 sets the button text, and any other value sends a
            // request. A null or empty status is handled first, before any equals check.
            if (StringUtils.isEmpty(status)) {
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("删除");
                } else {
                    // The user id is read from UserLoginBiz at click time, not from the activity's
                    // mUserLoginBiz field.
                    mPresenter.requestDeleteEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
                return;
            }

            // 等待支付
            if (ConstantApp.BID_INVITING_WAIT_PAY.equals(status)) {
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("删除");
                } else {
                    mPresenter.requestDeleteEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
            } else if (ConstantApp.BID_INVITING_PAY_SUCC.equals(status)) {// 支付成功
                // Only BID_INVITING_PAY_SUCC maps to cancel; every other status, including INVALID
                // and unknown values, maps to delete. For example, PAY_SUCC shows 取消 with type 1
                // and calls requestCancelEmergDemandGate with type 2.
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("取消");
                } else {
                    mPresenter.requestCancelEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
            } else if (ConstantApp.BID_INVITING_PAY_FAIL.equals(status)) {// 支付失败
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("删除");
                } else {
                    mPresenter.requestDeleteEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
            } else if (ConstantApp.BID_INVITING_EXPIRED.equals(status)
                    || ConstantApp.BID_INVITING_CANCELED.equals(status)
                    || "INVALID".equals(status)) {// 发布过期 || 已取消 || 无效
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("删除");
                } else {
                    mPresenter.requestDeleteEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
            } else {// 其他状态
                if (type == 1) {
                    my_emergency_item_tv_cancel_delete.setText("删除");
                } else {
                    mPresenter.requestDeleteEmergDemandGate(UserLoginBiz.getInstance(getContext()).readUserInfo().getId(), id);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This screen reuses the act_my_auction layout.
        return R.layout.act_my_auction;
    }
}
