/*
 * Connects a HomepageCommisionActivity to the views of its layout. The constructor looks up each
 * required view under a root view and writes twenty-nine text views straight into the activity's
 * fields. It also routes taps on seven views, two of them the date text views, to the activity's
 * single OnClick method through debouncing listeners. Those seven views are kept in this object so
 * that unbind can detach their listeners and clear every activity field it set; unbind works once,
 * and a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class HomepageCommisionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so a null here also marks the binding as
   * already cleared.
   */
  private HomepageCommisionActivity target;

  /**
   * This and the six View fields below each hold one clickable view from the constructor, kept
   * only so unbind can remove its listener.
   */
  private View view7f080e6f;

  private View view7f080651;

  private View view7f080df6;

  private View view7f080bfc;

  private View view7f080e7f;

  private View view7f080c08;

  private View view7f080e80;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set
   * before this runs, or the required lookups will not find their views.
   */
  public HomepageCommisionActivity_ViewBinding(HomepageCommisionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root that every lookup searches; all listed views must sit somewhere under
   * it.
   */
  public HomepageCommisionActivity_ViewBinding(final HomepageCommisionActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, since each one needs a separate find-then-cast step rather
    // than a single typed lookup.
    View view;
    // Finds the view and checks that it is a TextView in one call; the quoted description only
    // serves to name the field in the exception thrown when the view is missing or of another
    // type.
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
    // This view is both a field and a click source, so it is found once untyped, then cast for the
    // field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'fromDateTv' and method 'OnClick'");
    target.fromDateTv = Utils.castView(view, R.id.start_time_tv, "field 'fromDateTv'", TextView.class);
    // Kept so unbind can later clear this view's listener.
    view7f080e6f = view;
    // The library's debouncing listeners share one enabled flag, so after a tap on any of these
    // seven views, further taps are ignored until that flag is reset on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click source calls the same method with the tapped view, so any choice between the
        // seven views has to be made inside the activity's OnClick.
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'toDateTv' and method 'OnClick'");
    target.toDateTv = Utils.castView(view, R.id.end_time_tv, "field 'toDateTv'", TextView.class);
    view7f080651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Only a click source: no activity field is assigned, so the activity gets this view solely as
    // the argument to OnClick.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'OnClick'");
    view7f080df6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like the search view, this and the three bid views below only forward taps and are not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.my_cut_bid, "method 'OnClick'");
    view7f080bfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_cut_bid, "method 'OnClick'");
    view7f080e7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mat_bid, "method 'OnClick'");
    view7f080c08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sub_mat_bid, "method 'OnClick'");
    view7f080e80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first because the field is cleared next, while the lines below still need
    // the activity.
    HomepageCommisionActivity target = this.target;
    // Guards against a second unbind; since the field is cleared before any other work, a repeated
    // call fails here rather than touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's bound fields are null, so any activity code that still reads
    // them after unbind gets a NullPointerException.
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

    // Each listener is removed before the reference is dropped, because the anonymous listener
    // holds the activity through the captured target and would otherwise stay attached to the
    // view.
    view7f080e6f.setOnClickListener(null);
    view7f080e6f = null;
    view7f080651.setOnClickListener(null);
    view7f080651 = null;
    view7f080df6.setOnClickListener(null);
    view7f080df6 = null;
    view7f080bfc.setOnClickListener(null);
    view7f080bfc = null;
    view7f080e7f.setOnClickListener(null);
    view7f080e7f = null;
    view7f080c08.setOnClickListener(null);
    view7f080c08 = null;
    view7f080e80.setOnClickListener(null);
    view7f080e80 = null;
  }
}
