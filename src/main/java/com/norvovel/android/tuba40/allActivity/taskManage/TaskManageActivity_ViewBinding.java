/*
 * Connects TaskManageActivity's nine clickable entries and its null_group_tv label to the
 * activity. The constructor finds each entry in the root view and stores eight of them in TextView
 * fields. Every click goes to the single onClick, which tells them apart by view id. The
 * act_task_manage_temp_emergency entry gets a listener but no field, and nullGroupTv gets a field
 * but no listener. unbind clears those fields and listeners and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class TaskManageActivity_ViewBinding implements Unbinder {
  private TaskManageActivity target;

  /**
   * Each view field below keeps a clicked view only so that unbind can remove its listener.
   */
  private View viewActTaskManageCropBuy;

  private View viewActTaskManageCropSell;

  private View viewActTaskManageFertilizerDemand;

  private View viewActTaskManageFertilizerBid;

  private View viewActTaskManageMyMachineReserve;

  private View viewActTaskManageMyMachineOrder;

  private View viewGroupPurchaseTv;

  private View viewMyPartinGroupTv;

  private View viewActTaskManageTempEmergency;

  public TaskManageActivity_ViewBinding(TaskManageActivity target) {
    // The decor view is the root, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskManageActivity_ViewBinding(final TaskManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so every one of these ids
    // must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.act_task_manage_crop_buy, "field 'cropBuy' and method 'onClick'");
    // castView then checks that the found view is a TextView and fails with the field name
    // otherwise.
    target.cropBuy = Utils.castView(view, R.id.act_task_manage_crop_buy, "field 'cropBuy'", TextView.class);
    viewActTaskManageCropBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The act_task_manage_crop_sell id fills groupSellTv, so field names and ids do not pair up by
    // name; the id alone decides which view a field receives.
    view = Utils.findRequiredView(source, R.id.act_task_manage_crop_sell, "field 'groupSellTv' and method 'onClick'");
    target.groupSellTv = Utils.castView(view, R.id.act_task_manage_crop_sell, "field 'groupSellTv'", TextView.class);
    viewActTaskManageCropSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_fertilizer_demand, "field 'demandTv' and method 'onClick'");
    target.demandTv = Utils.castView(view, R.id.act_task_manage_fertilizer_demand, "field 'demandTv'", TextView.class);
    viewActTaskManageFertilizerDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ferBindTv is filled from the act_task_manage_fertilizer_bid id; onClick has to compare
    // against that id.
    view = Utils.findRequiredView(source, R.id.act_task_manage_fertilizer_bid, "field 'ferBindTv' and method 'onClick'");
    target.ferBindTv = Utils.castView(view, R.id.act_task_manage_fertilizer_bid, "field 'ferBindTv'", TextView.class);
    viewActTaskManageFertilizerBid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_my_machine_reserve, "field 'myMachineReserverTv' and method 'onClick'");
    target.myMachineReserverTv = Utils.castView(view, R.id.act_task_manage_my_machine_reserve, "field 'myMachineReserverTv'", TextView.class);
    viewActTaskManageMyMachineReserve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_task_manage_my_machine_order, "field 'myMachineOrderTv' and method 'onClick'");
    target.myMachineOrderTv = Utils.castView(view, R.id.act_task_manage_my_machine_order, "field 'myMachineOrderTv'", TextView.class);
    viewActTaskManageMyMachineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // group_purchase_tv feeds myGroupPurchaseTv and my_partin_group_tv feeds myPartInGroupTv;
    // onClick must switch on these ids, not on the field names.
    view = Utils.findRequiredView(source, R.id.group_purchase_tv, "field 'myGroupPurchaseTv' and method 'onClick'");
    target.myGroupPurchaseTv = Utils.castView(view, R.id.group_purchase_tv, "field 'myGroupPurchaseTv'", TextView.class);
    viewGroupPurchaseTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_partin_group_tv, "field 'myPartInGroupTv' and method 'onClick'");
    target.myPartInGroupTv = Utils.castView(view, R.id.my_partin_group_tv, "field 'myPartInGroupTv'", TextView.class);
    viewMyPartinGroupTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // nullGroupTv is only looked up and gets no listener, so unbind has no listener to remove for
    // it.
    target.nullGroupTv = Utils.findRequiredViewAsType(source, R.id.null_group_tv, "field 'nullGroupTv'", TextView.class);
    // This entry is bound for clicks only; the activity has no field for it, and its view is kept
    // in viewActTaskManageTempEmergency for unbind.
    view = Utils.findRequiredView(source, R.id.act_task_manage_temp_emergency, "method 'onClick'");
    viewActTaskManageTempEmergency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is set to null first, so a second call hits the
    // check and throws.
    TaskManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views after unbind; any later use of them in
    // the activity sees null.
    target.cropBuy = null;
    target.groupSellTv = null;
    target.demandTv = null;
    target.ferBindTv = null;
    target.myMachineReserverTv = null;
    target.myMachineOrderTv = null;
    target.myGroupPurchaseTv = null;
    target.myPartInGroupTv = null;
    target.nullGroupTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    viewActTaskManageCropBuy.setOnClickListener(null);
    viewActTaskManageCropBuy = null;
    viewActTaskManageCropSell.setOnClickListener(null);
    viewActTaskManageCropSell = null;
    viewActTaskManageFertilizerDemand.setOnClickListener(null);
    viewActTaskManageFertilizerDemand = null;
    viewActTaskManageFertilizerBid.setOnClickListener(null);
    viewActTaskManageFertilizerBid = null;
    viewActTaskManageMyMachineReserve.setOnClickListener(null);
    viewActTaskManageMyMachineReserve = null;
    viewActTaskManageMyMachineOrder.setOnClickListener(null);
    viewActTaskManageMyMachineOrder = null;
    viewGroupPurchaseTv.setOnClickListener(null);
    viewGroupPurchaseTv = null;
    viewMyPartinGroupTv.setOnClickListener(null);
    viewMyPartinGroupTv = null;
    viewActTaskManageTempEmergency.setOnClickListener(null);
    viewActTaskManageTempEmergency = null;
  }
}
