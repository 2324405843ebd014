/*
 * Shows the details of one purchase bid invitation, identified by the id in the launching Intent,
 * and lets the user cancel, delete, pay for, edit or inspect it. initView and onNewIntent store
 * that id and call requestData, which asks the presenter for the details. The details arrive in
 * purchaseBidInvitingDetailsSuc, which fills the header, the label/value list, the button bar and
 * the right-hand title action, and builds the four-tab quote pager once. The fields bidId,
 * demandDetails, orderId and payFee are shared between that callback and the later click handlers.
 * EventBus events for payment, demand edits and tab changes refresh the data or switch pages while
 * the activity is registered, from onCreate to onDestroy.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.CheckGroupListActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleasePurchaseActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.DividedsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsPurchaseBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.OrderDetailsPurchaseFragment;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.eventbean.ViewPagerEvent;
import com.norvovel.android.tuba40.utils.ConstantApp;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情(采购)
 */
public class OrderDetailsPurchaseActivity extends BaseActivity<OrderDetailsPurchasePresenter> implements OrderDetailsPurchaseView {

    /**
     * Bundle key for the bid id, read in initView and onNewIntent; a launcher must put a String
     * under it.
     */
    public static final String BID_INVITING_ID = "bid_inviting_id";

    @BindView(R.id.act_order_details_tab)
    TabLayout act_order_details_tab;
    @BindView(R.id.act_order_details_vp)
    ViewPager act_order_details_vp;
    @BindView(R.id.act_order_details_countdown)
    TextView act_order_details_countdown;
    @BindView(R.id.act_order_details_title)
    TextView act_order_details_title;
    @BindView(R.id.act_order_details_group)
    ImageView act_order_details_group;
    @BindView(R.id.act_order_details_status)
    TextView act_order_details_status;
    @BindView(R.id.act_order_details_lv)
    ListView act_order_details_lv;
    @BindView(R.id.act_order_details_info)
    TextView act_order_details_info;
    @BindView(R.id.act_order_details_play)
    TextView act_order_details_play;
    @BindView(R.id.act_order_details_bll)
    BtnLinearLayout act_order_details_bll;
    @BindView(R.id.act_order_details_bid_num)
    TextView act_order_details_bid_num;
    @BindView(R.id.act_order_details_demand_ll)
    LinearLayout act_order_details_demand_ll;
    @BindView(R.id.act_order_details_update_arrow)
    ImageView act_order_details_update_arrow;

    /**
     * Rows of the read-only detail list. Each entry is a label and a value joined by the first $,
     * and the list is rebuilt from scratch on every details refresh.
     */
    private CommonAdapter<String> mLvAdapter;//列表数据
    private List<String> mLvData;

    /**
     * Stays null until the first details response builds the pager. initViewPager treats null as
     * "not yet built", and onNewIntent resets it to force a rebuild for a different bid.
     */
    private TabFragmentPagerAdapter mVpAdapter = null;
    private List<Fragment> mFragments = null;
    private List<String> mTitles = null;

    private PlayRecordDialog playRecordDialog;

    /**
     * bidId is the current bid. orderId and payFee are filled only when the status allows payment,
     * and they are read when the pay button is tapped.
     */
    private String bidId;
    private String orderId;
    private String payFee;

    /**
     * Latest details response. It is null until the first one arrives, which is why the
     * demand-edit click and initViewPager check it.
     */
    private OrderDetailsPurchaseBean demandDetails;

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsPurchasePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_order_details;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("招标详情(采购)");
        // The launching Intent must carry extras with the bid id. The list starts empty and is
        // filled by the details callback.
        Bundle bundle = getIntent().getExtras();
        bidId = bundle.getString(BID_INVITING_ID);
        mLvData = new ArrayList<>();
        // 每项格式为 "标题$值"
        mLvAdapter = new CommonAdapter<String>(mContext, mLvData, R.layout.act_order_details_item) {
            @Override
            public void convert(ViewHolder holder, String item) {
                // Splits on the first $ only, so a value may contain further $ signs, and every
                // item must contain one. Example: "付款方式：$货到付清" gives the title "付款方式：" and the
                // value "货到付清".
                int index=item.indexOf("$");
                String itemTitle=item.substring(0,index);
                String itemValue=item.substring(index+1,item.length());
                holder.setText(R.id.act_order_details_item_title, itemTitle);
                holder.setText(R.id.act_order_details_item_value, itemValue);
            }
        };
        act_order_details_lv.setAdapter(mLvAdapter);
        // The list is display-only, so taps and selection are turned off.
        act_order_details_lv.setClickable(false);
        act_order_details_lv.setEnabled(false);

        requestData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String newId = bundle.getString(BID_INVITING_ID);
            // A different id means the existing fragments were created for the old bid. The pager
            // is detached and those fragments are removed, and clearing mVpAdapter lets
            // initViewPager build fresh ones when the new details arrive. With the same id the
            // pager is kept and only the data refreshes.
            if (mVpAdapter != null && !TextUtils.equals(newId, bidId)) {
                act_order_details_vp.setAdapter(null);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment f : mFragments) {
                    ft.remove(f);
                }
                // Committing immediately rather than asynchronously means the old fragments are
                // removed before any new pager is attached.
                ft.commitNowAllowingStateLoss();
                mVpAdapter = null;
            }
            bidId = newId;
            requestData();
        }
        super.onNewIntent(intent);
    }

    @OnClick({R.id.act_order_details_play, R.id.tv_right, R.id.act_order_details_demand_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                //取消或删除招标
                String userId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                // The action follows the label set by the details callback: 取消 cancels an active
                // bid and 删除 deletes one. An empty label does nothing.
                if ("取消".equals(tv_right.getText())) {
                    mPresenter.cancelPurchaseBidInviting(bidId, userId);
                } else if ("删除".equals(tv_right.getText())) {
                    mPresenter.deletePurchaseBidInviting(bidId, userId);
                }
                break;
            case R.id.act_order_details_play:
                //播放语音
                Object audioObj = view.getTag();
                if (audioObj != null) {
                    // One dialog is created lazily and reused for later taps, and onDestroy
                    // releases it.
                    if (playRecordDialog == null) {
                        playRecordDialog = new PlayRecordDialog(mContext);
                    }
                    String url = (String) audioObj;
                    playRecordDialog.setAudioUrl(url);
                    playRecordDialog.show();
                }
                break;
            case R.id.act_order_details_demand_ll:
                //修改招标需求
                if(demandDetails != null){
                    String category = demandDetails.getCategory();
                    Bundle bundle = new Bundle();
                    if ("FERTILIZER".equals(category)) {//化肥
                        bundle.putString("purchase_flag", "fertilizer_purchase");
                    } else if ("PESTICIDES".equals(category)) {//农药
                        bundle.putString("purchase_flag", "pesticide_purchase");
                    }
                    bundle.putParcelable("purchase_demand_details",demandDetails);
                    startActivity(ReleasePurchaseActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Every refresh goes through here and uses the current bidId; the view callbacks below
        // handle the outcome.
        mPresenter.purchaseBidInvitingDetails(bidId);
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

    @Override
    public void purchaseBidInvitingDetailsSuc(OrderDetailsPurchaseBean data) {
        // Kept for the edit click and for the pager fragments created afterwards.
        this.demandDetails = data;
        //倒计时
        act_order_details_countdown.setText(data.getRemainDay());
        //类别、名称、数量
        String category = data.getCategory();
        // Raw category codes are translated for display; an unknown code is shown as received.
        if ("FERTILIZER".equals(category)) {//化肥
            category = "化肥";
        } else if ("PESTICIDES".equals(category)) {//农药
            category = "农药";
        }
        // The header reads category/name/quantity with the unit appended directly. For example,
        // 化肥, a name N and quantity 100 give "化肥/N/100" followed by the unit string. A mode other
        // than SINGLE or GROUP leaves the group badge unchanged.
        act_order_details_title.setText(new StringBuilder()
                .append(category)
                .append("/")
                .append(data.getName())
                .append("/")
                .append(data.getQuantity())
                .append(data.getQtyUnit()));
        //组团标识
        if ("SINGLE".equals(data.getMode())) {//独家
            act_order_details_group.setVisibility(View.GONE);
        } else if ("GROUP".equals(data.getMode())) {//组团
            act_order_details_group.setVisibility(View.VISIBLE);
        }
        //招标状态
        act_order_details_demand_ll.setClickable(false);
        // Editing is disabled and the right-hand action is cleared first, so a refresh that moves
        // the bid out of the awaiting-payment state removes them. An unrecognised status keeps the
        // empty action and shows its raw code.
        act_order_details_update_arrow.setVisibility(View.GONE);
        String status = data.getStatus();
        tv_right.setText("");
        // Only the awaiting-payment status allows editing the demand. An active bid can be
        // cancelled, and every other known status offers deletion.
        if (ConstantApp.BID_INVITING_WAIT_PAY.equals(status)) {
            tv_right.setText("删除");
            act_order_details_demand_ll.setClickable(true);
            act_order_details_update_arrow.setVisibility(View.VISIBLE);
            status = "待支付";
        } else if (ConstantApp.BID_INVITING_PAY_SUCC.equals(status)) {
            tv_right.setText("取消");
            status = "投标中";
        } else if (ConstantApp.BID_INVITING_PAY_FAIL.equals(status)) {
            tv_right.setText("删除");
            status = "支付失败";
        } else if (ConstantApp.BID_INVITING_EXPIRED.equals(status)) {
            tv_right.setText("删除");
            status = "已过期";
        } else if (ConstantApp.BID_INVITING_CANCELED.equals(status)) {
            tv_right.setText("删除");
            status = "已取消";
        }
        act_order_details_status.setText(status);
        // Rows are rebuilt in a fixed order: payment mode, installments, delivery time, crop and
        // address.
        mLvData.clear();
        //支付方式
        String payMode = data.getPayMode();
        // Only these two pay modes add rows; any other mode leaves out the payment rows entirely.
        if ("REACH_PAY".equals(payMode)) {
            mLvData.add("付款方式：$货到付清");
        } else if ("MANY_TIMES".equals(payMode)) {
            mLvData.add("付款方式：$分期付款");
            List<DividedsBean> divideds = data.getDivideds();
            StringBuffer dividedsSB = new StringBuffer();
            // Installments are joined by newlines as number/planned date/percent; for example,
            // number 1, date D and 30 give "1/D/30%；". The list must be non-null for installment
            // payment.
            for (int i=0;i<divideds.size();i++){
                if(i!=0){
                    dividedsSB.append("\n");
                }
                DividedsBean divided = divideds.get(i);
                dividedsSB.append(new StringBuilder()
                        .append(divided.getNumber())
                        .append("/")
                        .append(divided.getPlanPayDate())
                        .append("/")
                        .append(divided.getPerc())
                        .append("%；"));
            }
            mLvData.add("分期方式：$" + dividedsSB.toString());
        }
        //送货时间
        String addr = "";
        String deliverDateFrom = data.getDeliverDateFrom();
        String deliverDateTo = data.getDeliverDateTo();
        // A missing end shows as 无, so a start date S alone gives "S ~ 无"; with neither date the
        // row reads 无. The local addr holds this range, not an address.
        if (!StringUtils.isEmpty(deliverDateFrom) || !StringUtils.isEmpty(deliverDateTo)) {
            StringBuffer sb = new StringBuffer();
            sb.append(StringUtils.isEmpty(deliverDateFrom) ? "无" : deliverDateFrom).append(" ~ ").append(StringUtils.isEmpty(deliverDateTo) ? "无" : deliverDateTo);
            addr = sb.toString();
            mLvData.add("送货时间：$" + addr);
        } else {
            mLvData.add("送货时间：$无");
        }
        //适用作物
        String crop = data.getCrop();
        // The crop row is left out when the crop is empty.
        if(!StringUtils.isEmpty(crop)){
            mLvData.add("适用作物：$" + crop);
        }
        //收货地址
        mLvData.add("收货地址：$" + data.getAddr());
        // Notified once, after all rows are added, so the list redraws with the full set.
        mLvAdapter.notifyDataSetChanged();
        //其它说明
        String expln = "无";
        if (!StringUtils.isEmpty(data.getExpln())) {
            expln = data.getExpln();
        }
        act_order_details_info.setText(expln);
        //录音文件
        if (data.getMedia() != null && !StringUtils.isEmpty(data.getMedia().getUrl())) {
            act_order_details_play.setVisibility(View.VISIBLE);
            act_order_details_play.setTag(data.getMedia().getUrl());
        } else {
            act_order_details_play.setVisibility(View.GONE);
        }
        //组团清单
        act_order_details_bll.removeAllViews();
        act_order_details_bll.setVisibility(View.GONE);
        if ("GROUP".equals(data.getMode())) {
            act_order_details_bll.setVisibility(View.VISIBLE);
            act_order_details_bll.addBtnByTitle("查看组团清单");
        }
        //支付费用
        if (ConstantApp.BID_INVITING_WAIT_PAY.equals(data.getStatus()) || ConstantApp.BID_INVITING_PAY_FAIL.equals(data.getStatus())) {
            act_order_details_bll.setVisibility(View.VISIBLE);
            act_order_details_bll.addBtnByTitle("去支付");
            orderId = data.getCode();
            payFee = data.getPubFee();
        }
        if (act_order_details_bll.getVisibility() == View.VISIBLE) {
            // The listener reads bidId, orderId and payFee at tap time, so it uses the values from
            // the latest refresh.
            act_order_details_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {
                    if ("查看组团清单".equals(title)) {
                        Bundle bundle = CheckGroupListActivity.getBundle("purchase_demand", bidId);
                        startActivity(CheckGroupListActivity.class, bundle);
                    } else if ("去支付".equals(title)) {
                        Bundle bundle = OrderPayActivity.getBundle("pay_purchase_release_after", bidId, orderId, payFee);
                        startActivity(OrderPayActivity.class, bundle);
                    }
                }
            });
        }
        act_order_details_bid_num.setText(new StringBuilder().append("共有").append(data.getBidNum()).append("位服务商为您报价"));
        // Called last because initViewPager needs demandDetails to be set; it builds the pager
        // only on the first response for a bid.
        initViewPager();
    }

    @Override
    public void cancelPurchaseBidInvitingSuc() {
        // The bid remains, so the details are reloaded to show its new status. Listeners receive
        // the same flag as for a deletion.
        showShortToast("取消成功");
        requestData();
        EventBus.getDefault().post(new CommonEvent("SUCC_DELETE_PURCHASE_BID"));
    }

    @Override
    public void deletePurchaseBidInvitingSuc() {
        // The bid no longer exists, so the screen closes after notifying listeners.
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("SUCC_DELETE_PURCHASE_BID"));
        finish();
        fininshActivityAnim();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Fragments receive bidId and demandDetails when created; later refreshes for the same bid
        // do not recreate them.
        if (demandDetails != null) {
            if (mVpAdapter == null) {
                mTitles = new ArrayList<>();
                mTitles.add("未同意");
                mTitles.add("已同意");
                mTitles.add("已生效");
                mTitles.add("已失效");

                mFragments = new ArrayList<>();
                // Each tab is keyed by a quote status code, in the same order as the titles above.
                mFragments.add(OrderDetailsPurchaseFragment.getInstance("WAIT_AGREE", bidId,demandDetails));
                mFragments.add(OrderDetailsPurchaseFragment.getInstance("AGREED", bidId,demandDetails));
                mFragments.add(OrderDetailsPurchaseFragment.getInstance("EFFECTED", bidId,demandDetails));
                mFragments.add(OrderDetailsPurchaseFragment.getInstance("INVALID", bidId,demandDetails));

                mVpAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                act_order_details_vp.setAdapter(mVpAdapter);
                // A limit equal to the tab count (4) keeps every tab's fragment alive while
                // switching.
                act_order_details_vp.setOffscreenPageLimit(mFragments.size());

                //绑定tablayout和viewpager
                act_order_details_tab.setupWithViewPager(act_order_details_vp);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the reused playback dialog, if one was ever opened.
        if (playRecordDialog != null) {
            playRecordDialog.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so the subscribers below
        // run only during that span.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent orderPayEvent){
        //支付成功之后 刷新 订单数据
        if("pay_purchase_release_after".equals(orderPayEvent.getFlag())){
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event){
        // Reloads on DEMAND_UPDATE_SUC. Other CommonEvent flags are ignored, including the
        // deletion flag this screen posts itself.
        if("DEMAND_UPDATE_SUC".equals(event.getFlag())){
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerEvent(ViewPagerEvent viewPagerEvent) {
        // Ignored until the pager exists, so an event before the first details response does not
        // switch pages.
        if(mVpAdapter != null && act_order_details_vp != null) {
            act_order_details_vp.setCurrentItem(viewPagerEvent.getItem());
        }
    }
}
