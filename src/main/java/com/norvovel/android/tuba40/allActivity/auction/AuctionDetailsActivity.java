/*
 * Shows one auction and, below it, four tabs of bids on it, each an AuctionDetailsFragment for one
 * bid status. initView reads the auction id and the logged-in user's id, wires the edit, cancel
 * and delete buttons, and asks the presenter for the details. getAuctionDetails fills the header,
 * shows the operation row only to the seller, and builds the tabs on the first load. Cancel
 * reloads the screen and delete closes it; both post SelfAuctionCancelOrDeleteEvent. Editing opens
 * WantAuctionActivity for a result and reloads when it reports RESULT_OK.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailsBean;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionListBean;
import com.norvovel.android.tuba40.allAdapter.TabFragmentPagerAdapter;
import com.norvovel.android.tuba40.allFragment.auction.AuctionDetailsFragment;
import com.norvovel.android.tuba40.allFragment.auction.bean.AuctionMapBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.SelfAuctionCancelOrDeleteEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍卖详情（拍卖方）：上面是自己发布的一条拍卖，下面按状态分页列出对它的竞价
 * (AuctionDetailsFragment)。The seller can edit the auction (WantAuctionActivity), cancel it or
 * delete it. Started with the auction's id under "sellId".
 */
public class AuctionDetailsActivity extends BaseActivity<AuctionListDataPresenter> implements AuctionListDataView {

    /**
     * Request code of the edit screen; onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    private static final int REQUEST_EDIT = 1;

    private TextView mNameTv;
    private TextView mPriceTv;
    private TextView mQuantityTv;
    private TextView mAddressTv;
    private TextView mTimeTv;
    private LinearLayout mOperateLl;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private String sellId;
    private String mid;
    /**
     * The last loaded details, null until the first load succeeds; the edit button sends them as
     * JSON to the edit screen.
     */
    private AuctionDetailsBean mDetails;
    private List<String> mTitles;
    /**
     * Replaced by a new dialog on each cancel or delete tap.
     */
    private PromptDialog mOperationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_auction_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AuctionListDataPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("拍卖详情");
        mNameTv = findViewById(R.id.act_auction_details_name_tv);
        mPriceTv = findViewById(R.id.act_auction_details_price_tv);
        mQuantityTv = findViewById(R.id.act_auction_details_quantity_tv);
        mAddressTv = findViewById(R.id.act_auction_details_address_tv);
        mTimeTv = findViewById(R.id.act_auction_details_time_tv);
        mOperateLl = findViewById(R.id.act_auction_details_operate_ll);
        mTabLayout = findViewById(R.id.mTabLayout);
        mViewPager = findViewById(R.id.mViewPager);
        // Stays hidden until loaded details show that the current user is the seller.
        mOperateLl.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sellId = extras.getString("sellId");
        }
        // The logged-in user's id, sent with every request and compared with the seller's id.
        mid = UserLoginBiz.getInstance(this).readUserInfo().getId();

        findViewById(R.id.act_auction_details_edit_tv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Taps are ignored until details are loaded, since the edit screen fills its form
                // from them.
                if (mDetails == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WantAuctionActivity.EXTRA_SELL_ID, sellId);
                bundle.putString(WantAuctionActivity.EXTRA_DETAILS, new Gson().toJson(mDetails));
                startActivityForResult(WantAuctionActivity.class, bundle, REQUEST_EDIT);
            }
        });
        findViewById(R.id.act_auction_details_cancel_tv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mOperationDialog = new PromptDialog(mContext, "确定撤销该拍卖？");
                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        // Runs only after confirmation; a success arrives in getAuctionCancel.
                        mPresenter.getAuctionCancelData(sellId, mid);
                    }
                });
                mOperationDialog.show();
            }
        });
        findViewById(R.id.act_auction_details_delete_tv).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                mOperationDialog = new PromptDialog(mContext, "确定删除该拍卖？");
                mOperationDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        mPresenter.getAuctionDeleteData(sellId, mid);
                    }
                });
                mOperationDialog.show();
            }
        });
        requestData();
    }

    private void requestData() {
        // Without a sellId no request is made, so the header stays empty and the operation row
        // stays hidden.
        if (!StringUtils.isEmpty(sellId)) {
            mPresenter.getAuctionDetailsData(sellId, mid);
        }
    }

    @Override
    public void getAuctionDetails(AuctionDetailsBean bean) {
        mDetails = bean;
        // Any auctionType other than UNASSURE, null included, reads 担保卖, and any storgeType other
        // than FIELD reads 已收在家. For example, a name X with ASSURE and STORE shows "X/担保卖/已收在家".
        // The price line joins the price and its unit with no space.
        String auctionType = "UNASSURE".equals(bean.getAuctionType()) ? "不担保卖" : "担保卖";
        String storgeType = "FIELD".equals(bean.getStorgeType()) ? "现收现卖" : "已收在家";
        mNameTv.setText(String.format("%s/%s/%s", bean.getName(), auctionType, storgeType));
        mPriceTv.setText(String.format("起拍价:%s%s", bean.getStartingPrice(), bean.getPriceUnit()));
        mQuantityTv.setText(String.format("数量:%s", bean.getQuantity()));
        mAddressTv.setText(bean.getAddr());
        String createTime = bean.getCreateTime();
        // A creation time longer than 16 characters keeps only its first 16; a null one prints as
        // "null".
        if (createTime != null && createTime.length() > 16) {
            createTime = createTime.substring(0, 16);
        }
        mTimeTv.setText(String.format("发布时间:%s", createTime));
        // Only the seller may change, cancel or delete the auction.
        boolean isSeller = bean.getSeller() != null && mid != null && mid.equals(bean.getSeller().getId());
        mOperateLl.setVisibility(isSeller ? View.VISIBLE : View.GONE);
        // A guaranteed sale makes the seller pay its deposit when agreeing to a bid; other
        // sales owe nothing.
        String deposit = "ASSURE".equals(bean.getAuctionType()) ? bean.getDeposit() : null;
        // The pager is built once; later loads, after an edit or a cancel, reuse it.
        if (mTitles == null) {
            initViewPager(deposit);
        }
        // Pages already made keep the deposit of the load that made them, so an edited sale
        // hands them its new deposit.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuctionDetailsFragment) {
                ((AuctionDetailsFragment) fragment).setDeposit(deposit);
            }
        }
    }

    /**
     * One page of bids per status, in the order 待同意, 已同意, 已生效, 已失效.
     */
    private void initViewPager(String deposit) {
        mTitles = new ArrayList<>();
        mTitles.add("待同意");
        mTitles.add("已同意");
        mTitles.add("已生效");
        mTitles.add("已失效");
        List<Fragment> fragments = new ArrayList<>();
        // Each page gets the same user, deposit and auction id and differs only in the status it
        // lists.
        fragments.add(AuctionDetailsFragment.getInstance(mid, deposit, sellId, "WAIT_AGREE"));
        fragments.add(AuctionDetailsFragment.getInstance(mid, deposit, sellId, "AGREED"));
        fragments.add(AuctionDetailsFragment.getInstance(mid, deposit, sellId, "DONED"));
        fragments.add(AuctionDetailsFragment.getInstance(mid, deposit, sellId, "INVALID"));
        mViewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, mTitles));
        // The limit equals the page count, so all four pages are created and kept in the fragment
        // manager, where the deposit loop in getAuctionDetails finds them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void getAuctionCancel(String response) {
        showShortToast("撤销成功");
        // Posted before reloading so other screens can update their lists; this screen stays open
        // and shows the reloaded state.
        EventBus.getDefault().post(new SelfAuctionCancelOrDeleteEvent());
        requestData();
    }

    @Override
    public void getAuctionDelete(String response) {
        showShortToast("删除成功");
        EventBus.getDefault().post(new SelfAuctionCancelOrDeleteEvent());
        // Deleting closes the screen, since nothing is left to show.
        finish();
        fininshActivityAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WantAuctionActivity sets RESULT_OK only after a successful update, so an edit that is
        // backed out of triggers no reload.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            requestData();
        }
    }

    /**
     * The list, map, name, unit and station callbacks of AuctionListDataView are not used on this
     * screen.
     */
    @Override
    public void getAuctionListSuc(AuctionListBean response) {

    }

    @Override
    public void getAuctionMapSuc(AuctionMapBean response) {

    }

    @Override
    public void getAuctionGoodNameSuc(List<String> response) {

    }

    @Override
    public void getUnitSuc(List<String> response) {

    }

    @Override
    public void guanlianTuBaStionSuccess() {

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
}
