/*
 * Binds the views of a QuoteDetailsServiceActivity layout to that activity's fields, routes taps
 * on eight views to its single onClick method, and undoes all of this in unbind. The constructor
 * looks up each view by id under a source view and checks its type before assigning it. It keeps
 * the views that get listeners in private fields so unbind can detach those listeners later. The
 * target reference is both what the constructor writes into and the guard that lets unbind run
 * only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.BtnLinearLayout;

public class QuoteDetailsServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a second unbind call
   * detects that and throws.
   */
  private QuoteDetailsServiceActivity target;

  /**
   * Each of the eight view fields below holds a view that received a click listener, solely so
   * unbind can remove that listener and drop the reference.
   */
  private View view2131233974;

  private View view2131232051;

  private View view2131234044;

  private View view2131234047;

  private View view2131231988;

  private View view2131231962;

  private View view2131231849;

  private View view2131231819;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; the activity's content must already be set, or the required lookups fail.
   */
  public QuoteDetailsServiceActivity_ViewBinding(QuoteDetailsServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class throws, so the layout
   * must contain all of these ids with matching widget types.
   */
  public QuoteDetailsServiceActivity_ViewBinding(final QuoteDetailsServiceActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each view that needs a listener, because such a view is needed
    // both for the field cast and for the stored reference.
    View view;
    // The quoted description names the field and is used only in the exception message if the
    // lookup or type check fails.
    target.act_quote_details_service_task_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_task_status, "field 'act_quote_details_service_task_status'", TextView.class);
    target.act_quote_details_service_buyer_img = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_buyer_img, "field 'act_quote_details_service_buyer_img'", ImageView.class);
    target.act_quote_details_service_buyer_name = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_buyer_name, "field 'act_quote_details_service_buyer_name'", TextView.class);
    target.act_quote_details_service_service_item = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_service_item, "field 'act_quote_details_service_service_item'", TextView.class);
    target.act_quote_details_service_crop = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_crop, "field 'act_quote_details_service_crop'", TextView.class);
    target.act_quote_details_service_total = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_total, "field 'act_quote_details_service_total'", TextView.class);
    // This view is both a field and a click target, so it is found once untyped and then castView
    // checks it is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_look_group, "field 'act_quote_details_service_look_group' and method 'onClick'");
    target.act_quote_details_service_look_group = Utils.castView(view, R.id.act_quote_details_service_look_group, "field 'act_quote_details_service_look_group'", TextView.class);
    view2131233974 = view;
    // The DebouncingOnClickListener passes only the first of rapid taps on to doClick, and every
    // bound view shares the same onClick, which must tell views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_quote_details_service_work_time = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_work_time, "field 'act_quote_details_service_work_time'", TextView.class);
    target.act_quote_details_service_work_address = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_work_address, "field 'act_quote_details_service_work_address'", TextView.class);
    target.act_quote_details_service_demand_explain = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_demand_explain, "field 'act_quote_details_service_demand_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_demand_play, "field 'act_quote_details_service_demand_play' and method 'onClick'");
    target.act_quote_details_service_demand_play = Utils.castView(view, R.id.act_quote_details_service_demand_play, "field 'act_quote_details_service_demand_play'", TextView.class);
    view2131232051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.act_quote_details_service_quote = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_quote, "field 'act_quote_details_service_quote'", TextView.class);
    target.act_quote_details_service_num = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_num, "field 'act_quote_details_service_num'", TextView.class);
    target.act_quote_details_service_address = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_address, "field 'act_quote_details_service_address'", TextView.class);
    target.act_quote_details_service_attach = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_attach, "field 'act_quote_details_service_attach'", TextView.class);
    target.act_quote_details_service_explain = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_explain, "field 'act_quote_details_service_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_play, "field 'act_quote_details_service_play' and method 'onClick'");
    target.act_quote_details_service_play = Utils.castView(view, R.id.act_quote_details_service_play, "field 'act_quote_details_service_play'", TextView.class);
    view2131234044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The margin section is bound as a plain LinearLayout, so any LinearLayout subclass in the
    // layout also passes the type check.
    target.act_quote_details_service_margin_linear = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_margin_linear, "field 'act_quote_details_service_margin_linear'", LinearLayout.class);
    target.act_quote_details_service_buyer_money = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_buyer_money, "field 'act_quote_details_service_buyer_money'", TextView.class);
    target.act_quote_details_service_buyer_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_buyer_status, "field 'act_quote_details_service_buyer_status'", TextView.class);
    target.act_quote_details_service_seller_money = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_seller_money, "field 'act_quote_details_service_seller_money'", TextView.class);
    target.act_quote_details_service_seller_status = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_seller_status, "field 'act_quote_details_service_seller_status'", TextView.class);
    // Bound as the BtnLinearLayout widget type, so the layout must declare that class or a
    // subclass for this id.
    target.act_quote_details_service_bll = Utils.findRequiredViewAsType(source, R.id.act_quote_details_service_bll, "field 'act_quote_details_service_bll'", BtnLinearLayout.class);
    // The task row has no field on the activity; the stored reference below is its only handle,
    // and it exists only for removing its listener.
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_task_linear, "method 'onClick'");
    view2131234047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The buyer row, map, chat and call views below follow the same listener-only pattern, with no
    // activity field.
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_buyer_linear, "method 'onClick'");
    view2131231988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_map, "method 'onClick'");
    view2131231962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_chat, "method 'onClick'");
    view2131231849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_quote_details_service_call, "method 'onClick'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any other work, so a repeated unbind fails
    // fast instead of clearing fields twice.
    QuoteDetailsServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any code that touches them after
    // unbind must handle null.
    target.act_quote_details_service_task_status = null;
    target.act_quote_details_service_buyer_img = null;
    target.act_quote_details_service_buyer_name = null;
    target.act_quote_details_service_service_item = null;
    target.act_quote_details_service_crop = null;
    target.act_quote_details_service_total = null;
    target.act_quote_details_service_look_group = null;
    target.act_quote_details_service_work_time = null;
    target.act_quote_details_service_work_address = null;
    target.act_quote_details_service_demand_explain = null;
    target.act_quote_details_service_demand_play = null;
    target.act_quote_details_service_quote = null;
    target.act_quote_details_service_num = null;
    target.act_quote_details_service_address = null;
    target.act_quote_details_service_attach = null;
    target.act_quote_details_service_explain = null;
    target.act_quote_details_service_play = null;
    target.act_quote_details_service_margin_linear = null;
    target.act_quote_details_service_buyer_money = null;
    target.act_quote_details_service_buyer_status = null;
    target.act_quote_details_service_seller_money = null;
    target.act_quote_details_service_seller_status = null;
    target.act_quote_details_service_bll = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity; the stored reference is then dropped too.
    view2131233974.setOnClickListener(null);
    view2131233974 = null;
    view2131232051.setOnClickListener(null);
    view2131232051 = null;
    view2131234044.setOnClickListener(null);
    view2131234044 = null;
    view2131234047.setOnClickListener(null);
    view2131234047 = null;
    view2131231988.setOnClickListener(null);
    view2131231988 = null;
    view2131231962.setOnClickListener(null);
    view2131231962 = null;
    view2131231849.setOnClickListener(null);
    view2131231849 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
  }
}
