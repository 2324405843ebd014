/*
 * Connects HomepageCommisionFragment to its layout: the constructor looks up every annotated view
 * in the given root, stores it in the fragment's matching field and routes taps on the start date,
 * end date and search views to the fragment's OnClick. unbind reverses all of this by clearing the
 * fragment fields and detaching the three click listeners. The constructor must run on a root view
 * that already contains every listed id, and unbind may run only once per binding.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class HomepageCommisionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and becomes null after it; unbind uses that null to detect a
   * second call.
   */
  private HomepageCommisionFragment target;

  /**
   * These three fields keep the clickable views, so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View view7f080e6f;
  private View view7f080651;
  private View view7f080df6;

  public HomepageCommisionFragment_ViewBinding(final HomepageCommisionFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing from the root or is not a
    // TextView; the quoted text names the field in that error.
    target.myBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.my_businiess_count_tv, "field 'myBusinessCountTv'", TextView.class);
    target.myBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.my_businiess_amount_tv, "field 'myBusinessAmountTv'", TextView.class);
    target.myBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.my_businiess_commission_tv, "field 'myBusinessCommissionTv'", TextView.class);
    target.myChildBusinesssCountTv = Utils.findRequiredViewAsType(source, R.id.mychild_business_count_tv, "field 'myChildBusinesssCountTv'", TextView.class);
    target.myChildBusinesssAmountTv = Utils.findRequiredViewAsType(source, R.id.mychild_business_amount_tv, "field 'myChildBusinesssAmountTv'", TextView.class);
    target.myChildBusinesssCommissionTv = Utils.findRequiredViewAsType(source, R.id.mychild_business_commission_tv, "field 'myChildBusinesssCommissionTv'", TextView.class);
    target.totalBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.total_business_count_tv, "field 'totalBusinessCountTv'", TextView.class);
    target.totalBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.total_business_amount_tv, "field 'totalBusinessAmountTv'", TextView.class);
    target.totalBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.total_business_commission_tv, "field 'totalBusinessCommissionTv'", TextView.class);
    target.squareBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.mysquare_business_count_tv, "field 'squareBusinessCountTv'", TextView.class);
    target.squareBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.mysquare_business_amount_tv, "field 'squareBusinessAmountTv'", TextView.class);
    target.squareBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.mysquare_business_commission_tv, "field 'squareBusinessCommissionTv'", TextView.class);
    target.myChildsquareBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.mysquarechild_business_count_tv, "field 'myChildsquareBusinessCountTv'", TextView.class);
    target.myChildsquareBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.mysquarechild_business_amount_tv, "field 'myChildsquareBusinessAmountTv'", TextView.class);
    target.myChildsquareBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.mysquarechild_business_commission_tv, "field 'myChildsquareBusinessCommissionTv'", TextView.class);
    target.totalsquareBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.totalsquarechild_business_count_tv, "field 'totalsquareBusinessCountTv'", TextView.class);
    target.totalsquareBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.totalsquarechild_business_amount_tv, "field 'totalsquareBusinessAmountTv'", TextView.class);
    target.totalsquareBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.totalsquarechild_business_commission_tv, "field 'totalsquareBusinessCommissionTv'", TextView.class);
    target.totalMyBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.totalmy_business_count_tv, "field 'totalMyBusinessCountTv'", TextView.class);
    target.totalMyBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.totalmy_business_amount_tv, "field 'totalMyBusinessAmountTv'", TextView.class);
    target.totalMyBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.totalmy_business_commission_tv, "field 'totalMyBusinessCommissionTv'", TextView.class);
    target.totalMyChildBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.totalchild_business_count_tv, "field 'totalMyChildBusinessCountTv'", TextView.class);
    target.totalMyChildBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.totalchild_business_amount_tv, "field 'totalMyChildBusinessAmountTv'", TextView.class);
    target.totalMyChildBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.totalchild_business_commission_tv, "field 'totalMyChildBusinessCommissionTv'", TextView.class);
    target.allTotalBusinessCountTv = Utils.findRequiredViewAsType(source, R.id.alltotal_business_count_tv, "field 'allTotalBusinessCountTv'", TextView.class);
    target.allTotalBusinessAmountTv = Utils.findRequiredViewAsType(source, R.id.alltotal_business_amount_tv, "field 'allTotalBusinessAmountTv'", TextView.class);
    target.allTotalBusinessCommissionTv = Utils.findRequiredViewAsType(source, R.id.alltotal_business_commission_tv, "field 'allTotalBusinessCommissionTv'", TextView.class);
    // The start date view is both a field and a click target, so it is found once as a plain View,
    // kept, and then cast for the field.
    view7f080e6f = Utils.findRequiredView(source, R.id.start_time_tv, "field 'fromDateTv' and method 'OnClick'");
    target.fromDateTv = Utils.castView(view7f080e6f, R.id.start_time_tv, "field 'fromDateTv'", TextView.class);
    // The tap is passed on to the fragment's single OnClick, which picks the action from the view
    // id.
    view7f080e6f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The end date view follows the same pattern: stored for unbinding, cast into toDateTv, and
    // routed to OnClick.
    view7f080651 = Utils.findRequiredView(source, R.id.end_time_tv, "field 'toDateTv' and method 'OnClick'");
    target.toDateTv = Utils.castView(view7f080651, R.id.end_time_tv, "field 'toDateTv'", TextView.class);
    view7f080651.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The search view has no field in the fragment, only the click method, so it is looked up but
    // never cast.
    view7f080df6 = Utils.findRequiredView(source, R.id.search_tv, "method 'OnClick'");
    view7f080df6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so that it can still be used after the field is set to
    // null just below.
    HomepageCommisionFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field stops the fragment from holding on to views of a layout that is no
    // longer bound.
    target.myBusinessCountTv = null;
    target.myBusinessAmountTv = null;
    target.myBusinessCommissionTv = null;
    target.myChildBusinesssCountTv = null;
    target.myChildBusinesssAmountTv = null;
    target.myChildBusinesssCommissionTv = null;
    target.totalBusinessCountTv = null;
    target.totalBusinessAmountTv = null;
    target.totalBusinessCommissionTv = null;
    target.squareBusinessCountTv = null;
    target.squareBusinessAmountTv = null;
    target.squareBusinessCommissionTv = null;
    target.myChildsquareBusinessCountTv = null;
    target.myChildsquareBusinessAmountTv = null;
    target.myChildsquareBusinessCommissionTv = null;
    target.totalsquareBusinessCountTv = null;
    target.totalsquareBusinessAmountTv = null;
    target.totalsquareBusinessCommissionTv = null;
    target.totalMyBusinessCountTv = null;
    target.totalMyBusinessAmountTv = null;
    target.totalMyBusinessCommissionTv = null;
    target.totalMyChildBusinessCountTv = null;
    target.totalMyChildBusinessAmountTv = null;
    target.totalMyChildBusinessCommissionTv = null;
    target.allTotalBusinessCountTv = null;
    target.allTotalBusinessAmountTv = null;
    target.allTotalBusinessCommissionTv = null;
    target.fromDateTv = null;
    target.toDateTv = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the fragment after unbinding.
    view7f080e6f.setOnClickListener(null);
    view7f080e6f = null;
    view7f080651.setOnClickListener(null);
    view7f080651 = null;
    view7f080df6.setOnClickListener(null);
    view7f080df6 = null;
  }
}
