/*
 * Connects HomepageCreditRecordFragment to its inflated view hierarchy. The constructor looks up
 * each TextView by id and writes it into the matching field of the fragment, then gives each of
 * the six section rows a click listener that forwards to the fragment's OnClick. unbind reverses
 * this by clearing the fragment's view fields and removing the listeners. Each step runs once,
 * construction first; a second unbind throws.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class HomepageCreditRecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomepageCreditRecordFragment target;

  /**
   * The six numbered fields hold the clickable row views so that unbind can later detach their
   * listeners.
   */
  private View view2131232850;

  private View view2131234340;

  private View view2131232828;

  private View view2131232826;

  private View view2131232827;

  private View view2131232825;

  /**
   * source is the root view to search. Every lookup here is required, so a layout that lacks an
   * id, or holds a view that is not a TextView, makes construction fail with an exception naming
   * the field.
   */
  public HomepageCreditRecordFragment_ViewBinding(final HomepageCreditRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // The fragment's fields are assigned directly, which is why both classes share a package and
    // the bound fields are not private.
    target.tenderRelease = Utils.findRequiredViewAsType(source, R.id.tender_release, "field 'tenderRelease'", TextView.class);
    target.tenderSuccess = Utils.findRequiredViewAsType(source, R.id.tender_success, "field 'tenderSuccess'", TextView.class);
    target.tenderPerformance = Utils.findRequiredViewAsType(source, R.id.tender_performance, "field 'tenderPerformance'", TextView.class);
    target.tenderSuccessRate = Utils.findRequiredViewAsType(source, R.id.tender_success_rate, "field 'tenderSuccessRate'", TextView.class);
    target.tenderComplianceRate = Utils.findRequiredViewAsType(source, R.id.tender_compliance_rate, "field 'tenderComplianceRate'", TextView.class);
    target.auctionRelease = Utils.findRequiredViewAsType(source, R.id.auction_release, "field 'auctionRelease'", TextView.class);
    target.auctionSuccess = Utils.findRequiredViewAsType(source, R.id.auction_success, "field 'auctionSuccess'", TextView.class);
    target.auctionPerformance = Utils.findRequiredViewAsType(source, R.id.auction_performance, "field 'auctionPerformance'", TextView.class);
    target.auctionSuccessRate = Utils.findRequiredViewAsType(source, R.id.auction_success_rate, "field 'auctionSuccessRate'", TextView.class);
    target.auctionComplianceRate = Utils.findRequiredViewAsType(source, R.id.auction_compliance_rate, "field 'auctionComplianceRate'", TextView.class);
    target.numberOfTenders = Utils.findRequiredViewAsType(source, R.id.number_of_tenders, "field 'numberOfTenders'", TextView.class);
    target.tenderSignOut = Utils.findRequiredViewAsType(source, R.id.tender_sign_out, "field 'tenderSignOut'", TextView.class);
    target.bidSuccess = Utils.findRequiredViewAsType(source, R.id.bid_success, "field 'bidSuccess'", TextView.class);
    target.bidPerformance = Utils.findRequiredViewAsType(source, R.id.bid_performance, "field 'bidPerformance'", TextView.class);
    target.bidWinningRate = Utils.findRequiredViewAsType(source, R.id.bid_winning_rate, "field 'bidWinningRate'", TextView.class);
    target.bidWithdrawalRate = Utils.findRequiredViewAsType(source, R.id.bid_withdrawal_rate, "field 'bidWithdrawalRate'", TextView.class);
    target.bidComplianceRate = Utils.findRequiredViewAsType(source, R.id.bid_compliance_rate, "field 'bidComplianceRate'", TextView.class);
    target.biddingNumber = Utils.findRequiredViewAsType(source, R.id.bidding_number, "field 'biddingNumber'", TextView.class);
    target.biddingSignOut = Utils.findRequiredViewAsType(source, R.id.bidding_sign_out, "field 'biddingSignOut'", TextView.class);
    target.biddingSuccess = Utils.findRequiredViewAsType(source, R.id.bidding_success, "field 'biddingSuccess'", TextView.class);
    target.biddingPerformance = Utils.findRequiredViewAsType(source, R.id.bidding_performance, "field 'biddingPerformance'", TextView.class);
    target.biddingWinningRate = Utils.findRequiredViewAsType(source, R.id.bidding_winning_rate, "field 'biddingWinningRate'", TextView.class);
    target.biddingWithdrawalRate = Utils.findRequiredViewAsType(source, R.id.bidding_withdrawal_rate, "field 'biddingWithdrawalRate'", TextView.class);
    target.complianceRate = Utils.findRequiredViewAsType(source, R.id.compliance_rate, "field 'complianceRate'", TextView.class);
    target.publishCountTv = Utils.findRequiredViewAsType(source, R.id.group_count_tv, "field 'publishCountTv'", TextView.class);
    target.publishSuccessTv = Utils.findRequiredViewAsType(source, R.id.group_success_tv, "field 'publishSuccessTv'", TextView.class);
    target.publishLvyueTv = Utils.findRequiredViewAsType(source, R.id.group_lvyue_tv, "field 'publishLvyueTv'", TextView.class);
    target.groupSuccRateTv = Utils.findRequiredViewAsType(source, R.id.group_success_rate, "field 'groupSuccRateTv'", TextView.class);
    target.groupCompleRateTv = Utils.findRequiredViewAsType(source, R.id.group_compliance_rate, "field 'groupCompleRateTv'", TextView.class);
    target.machineTenderCountTv = Utils.findRequiredViewAsType(source, R.id.machine_number_of_tenders, "field 'machineTenderCountTv'", TextView.class);
    target.machineSignOutCountTv = Utils.findRequiredViewAsType(source, R.id.machine_tender_sign_out, "field 'machineSignOutCountTv'", TextView.class);
    target.machineBidSuccessTv = Utils.findRequiredViewAsType(source, R.id.machine_bid_success, "field 'machineBidSuccessTv'", TextView.class);
    target.machinePerformanceTv = Utils.findRequiredViewAsType(source, R.id.machine_bid_performance, "field 'machinePerformanceTv'", TextView.class);
    target.machineBidWinningTv = Utils.findRequiredViewAsType(source, R.id.machine_bid_winning_rate, "field 'machineBidWinningTv'", TextView.class);
    target.machineWithDrawRateTv = Utils.findRequiredViewAsType(source, R.id.machine_bid_withdrawal_rate, "field 'machineWithDrawRateTv'", TextView.class);
    target.machineBidCompleteRateTv = Utils.findRequiredViewAsType(source, R.id.machine_bid_compliance_rate, "field 'machineBidCompleteRateTv'", TextView.class);
    // Each clickable row follows the same pattern: find it, keep it in its field, then attach a
    // DebouncingOnClickListener, which drops rapid repeat clicks so a double tap does not start
    // the record screen twice. OnClick maps this row to njzb.
    view = Utils.findRequiredView(source, R.id.homepage_service_machine_liner, "method 'OnClick'");
    view2131232850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view itself is forwarded so OnClick can switch on its id to pick the section
        // code.
        target.OnClick(v);
      }
    });
    // OnClick maps this group tender row to njtb.
    view = Utils.findRequiredView(source, R.id.service_machine_tb_liner, "method 'OnClick'");
    view2131234340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // OnClick maps this row to zb.
    view = Utils.findRequiredView(source, R.id.homepage_credit_record_zb_liner, "method 'OnClick'");
    view2131232828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // OnClick maps this row to pm.
    view = Utils.findRequiredView(source, R.id.homepage_credit_record_pm_liner, "method 'OnClick'");
    view2131232826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // OnClick maps this row to tb.
    view = Utils.findRequiredView(source, R.id.homepage_credit_record_tb_liner, "method 'OnClick'");
    view2131232827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // OnClick maps this row to jj.
    view = Utils.findRequiredView(source, R.id.homepage_credit_record_jj_liner, "method 'OnClick'");
    view2131232825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is copied to a local so the field can be cleared first while the fragment's fields
    // are still reachable.
    HomepageCreditRecordFragment target = this.target;
    // The first call leaves target null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding views after its view is gone.
    // Callbacks such as getMassRecordSuccess that set text must therefore not run after unbind.
    target.tenderRelease = null;
    target.tenderSuccess = null;
    target.tenderPerformance = null;
    target.tenderSuccessRate = null;
    target.tenderComplianceRate = null;
    target.auctionRelease = null;
    target.auctionSuccess = null;
    target.auctionPerformance = null;
    target.auctionSuccessRate = null;
    target.auctionComplianceRate = null;
    target.numberOfTenders = null;
    target.tenderSignOut = null;
    target.bidSuccess = null;
    target.bidPerformance = null;
    target.bidWinningRate = null;
    target.bidWithdrawalRate = null;
    target.bidComplianceRate = null;
    target.biddingNumber = null;
    target.biddingSignOut = null;
    target.biddingSuccess = null;
    target.biddingPerformance = null;
    target.biddingWinningRate = null;
    target.biddingWithdrawalRate = null;
    target.complianceRate = null;
    target.publishCountTv = null;
    target.publishSuccessTv = null;
    target.publishLvyueTv = null;
    target.groupSuccRateTv = null;
    target.groupCompleRateTv = null;
    target.machineTenderCountTv = null;
    target.machineSignOutCountTv = null;
    target.machineBidSuccessTv = null;
    target.machinePerformanceTv = null;
    target.machineBidWinningTv = null;
    target.machineWithDrawRateTv = null;
    target.machineBidCompleteRateTv = null;

    // Each anonymous listener holds the fragment through the captured target parameter, so
    // removing it lets the views stop referencing the fragment.
    view2131232850.setOnClickListener(null);
    view2131232850 = null;
    view2131234340.setOnClickListener(null);
    view2131234340 = null;
    view2131232828.setOnClickListener(null);
    view2131232828 = null;
    view2131232826.setOnClickListener(null);
    view2131232826 = null;
    view2131232827.setOnClickListener(null);
    view2131232827 = null;
    view2131232825.setOnClickListener(null);
    view2131232825 = null;
  }
}
