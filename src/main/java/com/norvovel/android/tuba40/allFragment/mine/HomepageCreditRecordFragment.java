/*
 * Shows a user's credit statistics on a homepage screen, split into tender, auction, bidding and
 * group sections, each with counts and percentage rates. newInstance stores the viewed user's id
 * in the arguments, and initView reads it back and asks the presenter for the per-type records.
 * getMassRecordSuccess then routes each returned record, by its item code, into one section's text
 * views. Clicks on the six section rows open HomepageRecordActivity with a section code, but only
 * when someone is logged in and is viewing their own id. HomepageCreditRecordFragment_ViewBinding
 * attaches the views and click handlers that these methods depend on.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.HomepageRecordActivity;
import com.norvovel.android.tuba40.allFragment.mine.bean.CommissionBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.List;

public class HomepageCreditRecordFragment extends BaseFragment<HomepageCreditRecordPresenter> implements HomepageCreditRecordView {


    /**
     * Tender-call section: published, successful and performed counts, then success and compliance
     * rates, all filled only from the TND_MAT_CALL record.
     */
    @BindView(R.id.tender_release)
    TextView tenderRelease;
    @BindView(R.id.tender_success)
    TextView tenderSuccess;
    @BindView(R.id.tender_performance)
    TextView tenderPerformance;
    @BindView(R.id.tender_success_rate)
    TextView tenderSuccessRate;
    @BindView(R.id.tender_compliance_rate)
    TextView tenderComplianceRate;
    /**
     * Auction-sell section, filled only from the AUC_SELL record; it has no withdrawal count or
     * rate.
     */
    @BindView(R.id.auction_release)
    TextView auctionRelease;
    @BindView(R.id.auction_success)
    TextView auctionSuccess;
    @BindView(R.id.auction_performance)
    TextView auctionPerformance;
    @BindView(R.id.auction_success_rate)
    TextView auctionSuccessRate;
    @BindView(R.id.auction_compliance_rate)
    TextView auctionComplianceRate;
    /**
     * Tender-bid section with seven figures, including withdrawals, filled only from the
     * TND_MAT_BID record.
     */
    @BindView(R.id.number_of_tenders)
    TextView numberOfTenders;
    @BindView(R.id.tender_sign_out)
    TextView tenderSignOut;
    @BindView(R.id.bid_success)
    TextView bidSuccess;
    @BindView(R.id.bid_performance)
    TextView bidPerformance;
    @BindView(R.id.bid_winning_rate)
    TextView bidWinningRate;
    @BindView(R.id.bid_withdrawal_rate)
    TextView bidWithdrawalRate;
    @BindView(R.id.bid_compliance_rate)
    TextView bidComplianceRate;
    /**
     * Bidding section, filled from the AUC_BUY record together with complianceRate below.
     */
    @BindView(R.id.bidding_number)
    TextView biddingNumber;
    @BindView(R.id.bidding_sign_out)
    TextView biddingSignOut;
    @BindView(R.id.bidding_success)
    TextView biddingSuccess;
    @BindView(R.id.bidding_performance)
    TextView biddingPerformance;
    @BindView(R.id.bidding_winning_rate)
    TextView biddingWinningRate;
    @BindView(R.id.bidding_withdrawal_rate)
    TextView biddingWithdrawalRate;
    @BindView(R.id.compliance_rate)
    TextView complianceRate;
    //集团板块成交估计
    @BindView(R.id.group_count_tv)
    TextView publishCountTv;
    /**
     * This and the other group_* fields are filled only from the TND_CUT_CALL record, using the
     * same five figures as the tender-call section.
     */
    @BindView(R.id.group_success_tv)
    TextView publishSuccessTv;
    @BindView(R.id.group_lvyue_tv)
    TextView publishLvyueTv;
    @BindView(R.id.group_success_rate)
    TextView groupSuccRateTv;
    @BindView(R.id.group_compliance_rate)
    TextView groupCompleRateTv;
    //集团机械投标
    @BindView(R.id.machine_number_of_tenders)
    TextView machineTenderCountTv;
    /**
     * The machine_* fields take the TND_CUT_BID record's seven figures, laid out like the
     * tender-bid section.
     */
    @BindView(R.id.machine_tender_sign_out)
    TextView machineSignOutCountTv;
    @BindView(R.id.machine_bid_success)
    TextView machineBidSuccessTv;
    @BindView(R.id.machine_bid_performance)
    TextView machinePerformanceTv;
    @BindView(R.id.machine_bid_winning_rate)
    TextView machineBidWinningTv;
    @BindView(R.id.machine_bid_withdrawal_rate)
    TextView machineWithDrawRateTv;
    @BindView(R.id.machine_bid_compliance_rate)
    TextView machineBidCompleteRateTv;

    /**
     * Id of the user whose record is shown; it is set in initView and compared with the logged-in
     * id on every row click.
     */
    private String userId;
    /**
     * 当前用户的id
     */
    String selfUserId = "";

    /**
     * Stores the id under the "userId" key, the same key initView reads back. initView needs these
     * arguments, so the fragment should be created through this method.
     */
    public static HomepageCreditRecordFragment newInstance(String id) {
        HomepageCreditRecordFragment frg = new HomepageCreditRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", id);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its view, so its results come back through the
        // HomepageCreditRecordView methods below.
        mPresenter = new HomepageCreditRecordPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain every id that HomepageCreditRecordFragment_ViewBinding looks up,
        // because each of those lookups is required.
        return R.layout.frg_homepage_credit_record;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    protected void initView() {
        // The fetch starts as soon as the view is set up and nothing is cached here, so each newly
        // built view requests the records again.
        userId = getArguments().getString("userId");
        mPresenter.getMassRecord(userId);
    }

    /**
     * One handler serves all six section rows. A guest, or a viewer whose id differs from the
     * shown user's id, gets no response, so these detail records open only for the viewer's own
     * homepage.
     */
    @OnClick({R.id.homepage_credit_record_tb_liner, R.id.homepage_service_machine_liner, R.id.service_machine_tb_liner, R.id.homepage_credit_record_zb_liner, R.id.homepage_credit_record_pm_liner, R.id.homepage_credit_record_jj_liner})
    public void OnClick(View view) {
        Bundle bundle = new Bundle();
        //判断用户是否登录
        if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) return;
        //判断用户是不是自己
        selfUserId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
        // This passes only when the logged-in id is non-empty and equals userId; equals runs only
        // after the emptiness check, so a null id from readUserInfo is skipped.
        if (!StringUtils.isEmpty(selfUserId) && selfUserId.equals(userId)) {


            // Each row maps to one short code under the "name" key (tb, zb, pm, jj, njzb, njtb),
            // and that bundle is the only extra passed to HomepageRecordActivity.
            switch (view.getId()) {
                case R.id.homepage_credit_record_tb_liner://投标信用
                    bundle.putString("name", "tb");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;

                case R.id.homepage_credit_record_zb_liner://招标信用
                    bundle.putString("name", "zb");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;

                case R.id.homepage_credit_record_pm_liner://拍卖信用
                    bundle.putString("name", "pm");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;

                case R.id.homepage_credit_record_jj_liner://竞价信用
                    bundle.putString("name", "jj");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;
                case R.id.homepage_service_machine_liner://集团发招标信用
                    bundle.putString("name", "njzb");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;
                case R.id.service_machine_tb_liner://集团投标
                    bundle.putString("name", "njtb");
                    startActivity(getActivity(), HomepageRecordActivity.class, bundle);
                    break;
                // An id outside the six rows falls through with no action.
                default:
            }
        }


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
        // A failure is only shown as a short toast; the views keep whatever they showed before.
        showShortToast(msg);
    }

    @Override
    public void getMassRecordSuccess(List<ReputationBaseBean> data) {
        // The list and each record's item code must be non-null. Each record is matched by its
        // code to one section, and codes not listed below are skipped. A later record with the
        // same code overwrites the text set by the earlier one. An empty list leaves every view as
        // the layout set it.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                ReputationBaseBean bean = data.get(i);
                if (bean.getItem().equals("AUC_BUY")) {
                    biddingNumber.setText(String.valueOf(bean.getPubNum()));
                    biddingSignOut.setText(String.valueOf(bean.getOutNum()));
                    biddingSuccess.setText(String.valueOf(bean.getSucNum()));
                    biddingPerformance.setText(String.valueOf(bean.getImpNum()));
                    // Rates go through the R.string.rate pattern with String.format, so that
                    // pattern's placeholder must match the type returned by the percent getters,
                    // or formatting throws.
                    biddingWinningRate.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    biddingWithdrawalRate.setText(String.format(getResources().getString(R.string.rate), bean.getOutPercent()));
                    complianceRate.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                } else if (bean.getItem().equals("AUC_SELL")) {
                    auctionRelease.setText(String.valueOf(bean.getPubNum()));
                    auctionSuccess.setText(String.valueOf(bean.getSucNum()));
                    auctionPerformance.setText(String.valueOf(bean.getImpNum()));
                    auctionSuccessRate.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    auctionComplianceRate.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                } else if (bean.getItem().equals("TND_CUT_CALL")) {
                    publishCountTv.setText(String.valueOf(bean.getPubNum()));
                    publishSuccessTv.setText(String.valueOf(bean.getSucNum()));
                    publishLvyueTv.setText(String.valueOf(bean.getImpNum()));
                    groupSuccRateTv.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    groupCompleRateTv.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                } else if (bean.getItem().equals("TND_CUT_BID")) {
                    machineTenderCountTv.setText(String.valueOf(bean.getPubNum()));
                    machineSignOutCountTv.setText(String.valueOf(bean.getOutNum()));
                    machineBidSuccessTv.setText(String.valueOf(bean.getSucNum()));
                    machinePerformanceTv.setText(String.valueOf(bean.getImpNum()));
                    machineBidWinningTv.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    machineWithDrawRateTv.setText(String.format(getResources().getString(R.string.rate), bean.getOutPercent()));
                    machineBidCompleteRateTv.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                } else if (bean.getItem().equals("TND_MAT_BID")) {
                    numberOfTenders.setText(String.valueOf(bean.getPubNum()));
                    tenderSignOut.setText(String.valueOf(bean.getOutNum()));
                    bidSuccess.setText(String.valueOf(bean.getSucNum()));
                    bidPerformance.setText(String.valueOf(bean.getImpNum()));
                    bidWinningRate.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    bidWithdrawalRate.setText(String.format(getResources().getString(R.string.rate), bean.getOutPercent()));
                    bidComplianceRate.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                } else if (bean.getItem().equals("TND_MAT_CALL")) {
                    tenderRelease.setText(String.valueOf(bean.getPubNum()));
                    tenderSuccess.setText(String.valueOf(bean.getSucNum()));
                    tenderPerformance.setText(String.valueOf(bean.getImpNum()));
                    tenderSuccessRate.setText(String.format(getResources().getString(R.string.rate), bean.getSucPercent()));
                    tenderComplianceRate.setText(String.format(getResources().getString(R.string.rate), bean.getImpPercent()));
                }
            }
        }
    }

    @Override
    public void getCommissionSuccess(CommissionBean commissionBean) {

    }
}
