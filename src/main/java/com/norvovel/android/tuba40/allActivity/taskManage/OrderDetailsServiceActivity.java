/*
 * Shows one service demand order. It reads the bid id from the intent, asks the presenter for
 * details, and on success fills the header, status, date and address rows, description, an
 * optional audio button, action buttons and four offer tabs. The text set on the right title
 * button chooses between cancel and delete on tap: cancel reloads, delete closes the screen.
 * EventBus registration in onCreate, removed in onDestroy, lets payment, demand update and pager
 * events trigger reloads or tab switches. onNewIntent removes the old tab fragments when the id
 * changes, so the next successful load rebuilds them.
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
import com.norvovel.android.tuba40.allActivity.bidInviting.ReleaseServiceActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.OrderDetailsServiceBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.bidInviting.dialog.PlayRecordDialog;
import com.norvovel.android.tuba40.allFragment.taskManage.OrderDetailsServiceFragment;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;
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
 * 服务需求预定详情页面
 */

public class OrderDetailsServiceActivity extends BaseActivity<OrderDetailsServicePresenter> implements OrderDetailsServiceView {

    /**
     * Extras key for the bid id, read in both initView and onNewIntent.
     */
    public static final String BID_INVITING_ID = "bid_inviting_id";

    @BindView(R.id.act_order_details_play)
    TextView act_order_details_play;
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
    @BindView(R.id.act_order_details_bid_num)
    TextView act_order_details_bid_num;
    @BindView(R.id.act_order_details_tab)
    TabLayout act_order_details_tab;
    @BindView(R.id.act_order_details_bll)
    BtnLinearLayout act_order_details_bll;

    @BindView(R.id.act_order_details_vp)
    ViewPager act_order_details_vp;

    @BindView(R.id.act_order_details_update_arrow)
    ImageView act_order_details_update_arrow;
    @BindView(R.id.act_order_details_demand_ll)
    LinearLayout act_order_details_demand_ll;

    private CommonAdapter<String> mLvAdapter;
    /**
     * Each entry is "title$value", and the adapter splits it into the two row columns.
     */
    private List<String> mLvData;

    private String bidId;

    /**
     * A null value means the tabs are not yet built for the current bid id; initViewPager and
     * onNewIntent both depend on this.
     */
    private TabFragmentPagerAdapter mVpAdapter = null;
    private List<Fragment> mFragments = null;
    private List<String> mTitles = null;

    /**
     * Set only when the status is waiting for payment or payment failed, and passed to
     * OrderPayActivity by the pay button.
     */
    private String orderId;
    private String payFee;

    /**
     * Holds the latest loaded bean, used by the demand row tap and the first build of the tabs.
     */
    private OrderDetailsServiceBean demandDetails;

    private PlayRecordDialog playRecordDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_order_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new OrderDetailsServicePresenter(this);
    }

    @Override
    public void initView() {

        setTitle();
        tv_title.setText("预定详情");

        // Expects the launching intent to carry extras holding BID_INVITING_ID.
        bidId = getIntent().getExtras().getString(BID_INVITING_ID);

        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<String>(mContext, mLvData, R.layout.
                act_order_details_item) {
            @Override
            public void convert(ViewHolder holder, String item) {

                // 每项格式为 "标题$值"
                int index = item.indexOf("$");
                // Only the first "$" splits the entry, so the value may itself contain "$". For
                // example, "作业地址：$X" gives index 5, title "作业地址：" and value "X".
                String t = item.substring(0, index);
                String v = item.substring(index + 1, item.length());
                holder.setText(R.id.act_order_details_item_title, t).setText(R.id.act_order_details_item_value, v);
            }
        };

        act_order_details_lv.setAdapter(mLvAdapter);
        // The list is for display only, so its rows take no taps.
        act_order_details_lv.setClickable(false);
        act_order_details_lv.setEnabled(false);

        requestData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String newId = bundle.getString(BID_INVITING_ID);
            // Tabs are torn down only if they exist and the id really changed. The pager adapter
            // is detached, the old fragments are removed at once, and mVpAdapter is cleared so the
            // next success builds fresh tabs for the new id.
            if (mVpAdapter != null && !TextUtils.equals(newId, bidId)) {
                act_order_details_vp.setAdapter(null);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                for (Fragment f : mFragments) {
                    ft.remove(f);
                }
                ft.commitNowAllowingStateLoss();
                mVpAdapter = null;
            }
            // Even with the same id the screen reloads, but the existing tabs stay.
            bidId = newId;
            requestData();
        }
        super.onNewIntent(intent);
    }


    @OnClick({R.id.act_order_details_play, R.id.tv_right, R.id.act_order_details_demand_ll})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_right:
                String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                // The action follows the button text set by the last load. Empty text, as left by
                // an unknown status, does nothing.
                if ("取消".equals(tv_right.getText())) {
                    mPresenter.cancelServiceBidInviting(bidId, id);
                } else if ("删除".equals(tv_right.getText())) {
                    mPresenter.deleteServiceBidInviting(bidId, id);
                }
                break;

            case R.id.act_order_details_play:
                Object o = view.getTag();
                // The tag holds the audio URL set during a load. The dialog is created on first
                // play and reused after that.
                if (o != null) {
                    if (playRecordDialog == null) {
                        playRecordDialog = new PlayRecordDialog(mContext);
                    }

                    playRecordDialog.setAudioUrl((String) o);
                    playRecordDialog.show();
                }
                break;

            case R.id.act_order_details_demand_ll:
                if (demandDetails != null) {

                    String serviceItem = demandDetails.getServiceItem();

                    // Substrings are tested in order and the first match wins, so an item
                    // containing both "收割" and "耕地" gets "sg_machine". With no match, the screen
                    // still opens with the details but without a flag.
                    if (serviceItem != null) {
                        Bundle bundle = new Bundle();
                        if (serviceItem.contains("收割")) {
                            bundle.putString("service_flag", "sg_machine");
                        } else if (serviceItem.contains("耕地")) {
                            bundle.putString("service_flag", "gd_machine");
                        } else if (serviceItem.contains("无人机植保")) {
                            bundle.putString("service_flag", "wrzb_machine");
                        } else if (serviceItem.contains("育秧")) {
                            bundle.putString("service_flag", "seedling");
                        } else if (serviceItem.contains("烘干")) {
                            bundle.putString("service_flag", "drying");
                        } else if (serviceItem.contains("人工专业服务队")) {
                            bundle.putString("service_flag", "artificial");
                        }
                        bundle.putParcelable("service_demand_details", demandDetails);

                        startActivity(ReleaseServiceActivity.class, bundle);
                    }

                }
                break;
        }
    }

    private void requestData() {
        mPresenter.serviceBidInvitingDetails(bidId);
    }

    @Override
    public void showLoading(String loadingText) {
        startProgressDialog(loadingText);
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
    public void serviceBidInvitingDetailsSuc(OrderDetailsServiceBean orderDetailsServiceBean) {

        demandDetails = orderDetailsServiceBean;

        act_order_details_countdown.setText(orderDetailsServiceBean.getLimitDays());
        // The title joins crop, service item and quantity with unit; for example "水稻", "收割", 20
        // and "亩" give "水稻/收割/20亩".
        act_order_details_title.setText(orderDetailsServiceBean.getCrop()+"/"+orderDetailsServiceBean.getServiceItem()+"/"+orderDetailsServiceBean.getQuantity()+orderDetailsServiceBean.getQtyUnit());
        // The group icon is hidden for SINGLE and shown for GROUP; any other mode leaves its
        // previous visibility.
        if ("SINGLE".equals(orderDetailsServiceBean.getMode())) {
            act_order_details_group.setVisibility(View.GONE);
        } else if ("GROUP".equals(orderDetailsServiceBean.getMode())) {
            act_order_details_group.setVisibility(View.VISIBLE);
        }

        /*需求管理需要隐藏*/
        act_order_details_demand_ll.setClickable(false);
        act_order_details_update_arrow.setVisibility(View.GONE);

        String status = orderDetailsServiceBean.getStatus();


        // The text is cleared first so an unrecognised status shows no action and its raw code
        // appears as the label.
        tv_right.setText("");
        if (ConstantApp.BID_INVITING_WAIT_PAY.equals(status)) {
            tv_right.setText("删除");

            // Only orders waiting for payment let the user open the demand for editing.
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

        // The list is rebuilt on every load with exactly two rows: date range and addresses. A
        // missing end shows "无", for example "start ~ 无".
        mLvData.clear();
        StringBuffer planDate = new StringBuffer();
        planDate.append(StringUtils.isEmpty(orderDetailsServiceBean.getPlanDateFrom()) ? "无" : orderDetailsServiceBean.getPlanDateFrom()).append(" ~ ").append(StringUtils.isEmpty(orderDetailsServiceBean.getPlanDateTo()) ? "无" : orderDetailsServiceBean.getPlanDateTo());
        mLvData.add("作业日期：" + "$" + planDate);

        List<YangAddrsBean> addrs = orderDetailsServiceBean.getAddrs();
        StringBuffer addrStr = new StringBuffer();
        // Addresses are joined by newlines, each as "addr (quantity unit)"; with none, the address
        // value is empty.
        if (addrs != null && addrs.size() > 0) {

            for (int i = 0; i < addrs.size(); i++) {
                if (i != 0) {
                    addrStr.append("\n");
                }
                YangAddrsBean yangAddrsBean = addrs.get(i);
                addrStr.append(yangAddrsBean.getAddr() + " (" + yangAddrsBean.getQuantity() + yangAddrsBean.getQtyUnit() + ")");
            }

        }

        mLvData.add("作业地址：" + "$" +addrStr.toString());
        mLvAdapter.notifyDataSetChanged();

        // Falls back to "无" when the explanation is empty.
        String infoStr = "无";
        if (!StringUtils.isEmpty(orderDetailsServiceBean.getExpln())) {
            infoStr = orderDetailsServiceBean.getExpln();
        }

        act_order_details_info.setText(infoStr);


        // The play button is shown, with the URL as its tag, only when media exists and has a
        // non-empty URL.
        if (orderDetailsServiceBean.getMedia() != null && !StringUtils.isEmpty(orderDetailsServiceBean.getMedia().getUrl())) {

            act_order_details_play.setVisibility(View.VISIBLE);
            act_order_details_play.setTag(orderDetailsServiceBean.getMedia().getUrl());
        } else {
            act_order_details_play.setVisibility(View.GONE);
        }

        // Buttons are rebuilt on each load: the bar is cleared and hidden, then the group button
        // and the pay button are added as they apply. Both can appear, group first, and the bar
        // becomes visible if either is added.
        act_order_details_bll.removeAllViews();
        act_order_details_bll.setVisibility(View.GONE);
        if ("GROUP".equals(orderDetailsServiceBean.getMode())) {
            act_order_details_bll.setVisibility(View.VISIBLE);
            act_order_details_bll.addBtnByTitle("查看组团清单");
        }

        /*待支付或支付失败*/
        if (ConstantApp.BID_INVITING_WAIT_PAY.equals(orderDetailsServiceBean.getStatus()) ||
                ConstantApp.BID_INVITING_PAY_FAIL.equals(orderDetailsServiceBean.getStatus())) {
            act_order_details_bll.setVisibility(View.VISIBLE);
            act_order_details_bll.addBtnByTitle("去支付");
            // The order code and fee are kept for the pay button's click.
            orderId = orderDetailsServiceBean.getCode();
            payFee = orderDetailsServiceBean.getPubFee();
        }

        if (act_order_details_bll.getVisibility() == View.VISIBLE) {
            // The listener is attached only when at least one button exists, and it chooses the
            // action by the button's title.
            act_order_details_bll.setOnItemClickListener(new BtnLinearLayout.OnItemClickListener() {
                @Override
                public void onItemClick(String title) {
                    if ("查看组团清单".equals(title)) {
                        Bundle bundle = CheckGroupListActivity.getBundle("service_demand", bidId);
                        startActivity(CheckGroupListActivity.class, bundle);
                    } else if ("去支付".equals(title)) {
                        Bundle bundle = OrderPayActivity.getBundle("pay_service_release_after", bidId, orderId, payFee);
                        startActivity(OrderPayActivity.class, bundle);
                    }
                }
            });

        }


        act_order_details_bid_num.setText("共有" + orderDetailsServiceBean.getBidNum() + "位服务商为您报价");


        // Tabs are built only after the first successful load for each id.
        initViewPager();

    }

    @Override
    public void cancelServiceBidInvitingSuc() {
        // Cancel keeps the screen open and reloads it to show the new status, and it posts the
        // same event flag as delete.
        showShortToast("取消成功");
        requestData();
        EventBus.getDefault().post(new CommonEvent("SUCC_DELETE_SERVICE_BID"));
    }

    @Override
    public void deleteServiceBidInvitingSuc() {
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("SUCC_DELETE_SERVICE_BID"));
        // Delete closes the screen after posting the event.
        finish();
        fininshActivityAnim();
    }

    private void initViewPager() {

        // The tabs are built once per id, so later reloads keep the existing fragments, each created
        // with the details object passed at the first load for that id.
        if (demandDetails == null || mVpAdapter != null) {
            return;
        }

        mTitles = new ArrayList<>();
        mTitles.add("未同意");
        mTitles.add("已同意");
        mTitles.add("已生效");
        mTitles.add("已失效");

        mFragments = new ArrayList<>();
        // There is one fragment per offer state, each given the bid id and the details bean.
        mFragments.add(OrderDetailsServiceFragment.getInstance("WAIT_AGREE", bidId, demandDetails));
        mFragments.add(OrderDetailsServiceFragment.getInstance("AGREED", bidId, demandDetails));
        mFragments.add(OrderDetailsServiceFragment.getInstance("EFFECTED", bidId, demandDetails));
        mFragments.add(OrderDetailsServiceFragment.getInstance("INVALID", bidId, demandDetails));

        mVpAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        act_order_details_vp.setAdapter(mVpAdapter);
        // A limit equal to the tab count keeps all four fragments alive while the user switches
        // tabs.
        act_order_details_vp.setOffscreenPageLimit(mFragments.size());
        // The tab labels come from mTitles through the pager adapter.
        act_order_details_tab.setupWithViewPager(act_order_details_vp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only if audio was played on this screen.
        if (playRecordDialog != null) {
            playRecordDialog.destroy();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(OrderPayEvent event) {
        String flag = event.getFlag();
        // Reloads only for payments started from this screen's pay button flag.
        if ("pay_service_release_after".equals(flag)) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        String flag = event.getFlag();
        // Reloads after a demand update success, so an edit made from the demand row shows up
        // here.
        if ("DEMAND_UPDATE_SUC".equals(flag)) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onViewPagerEvent(ViewPagerEvent event) {
        // The tab switches only once the pager has been built; the event gives the target tab
        // index.
        if (mVpAdapter != null && act_order_details_vp != null) {
            act_order_details_vp.setCurrentItem(event.getItem());
        }
    }

}
