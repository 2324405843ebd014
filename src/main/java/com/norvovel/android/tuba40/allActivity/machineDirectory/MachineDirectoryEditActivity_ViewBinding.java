/*
 * Binds the machine edit screen's layout views into the activity's fields with ButterKnife and
 * sends clicks from eight of those views to the activity's single onClick method. The constructor
 * finds each view by id and stores it on the target. For each clickable view it also keeps its own
 * reference, so that unbind can remove the listener later. unbind may run only once. After it
 * runs, the activity's view fields are null and no bound view holds a listener that points back at
 * the activity.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class MachineDirectoryEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MachineDirectoryEditActivity target;

  /**
   * References kept only for views that received a click listener, so unbind can remove those
   * listeners. Views bound only to fields are not tracked here.
   */
  private View view7f080178;

  private View view7f080179;

  private View view7f080176;

  private View view7f080173;

  private View view7f080177;

  private View view7f080175;

  private View view7f080170;

  private View view7f080ff9;

  public MachineDirectoryEditActivity_ViewBinding(MachineDirectoryEditActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the layout
    // set on the activity. Call this only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MachineDirectoryEditActivity_ViewBinding(final MachineDirectoryEditActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException when the id is missing or the view has
    // the wrong type. The quoted text names the field in that exception message.
    target.mNamePhoneLayout = Utils.findRequiredViewAsType(source, R.id.name_phone_layout, "field 'mNamePhoneLayout'", LinearLayout.class);
    target.name_ed = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_name_ed, "field 'name_ed'", EditText.class);
    target.phone_ed = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_phone_ed, "field 'phone_ed'", EditText.class);
    target.address_machine_liner = Utils.findRequiredViewAsType(source, R.id.select_address_machine_liner, "field 'address_machine_liner'", LinearLayout.class);
    target.input_equipment_id_liner = Utils.findRequiredViewAsType(source, R.id.input_equipment_id_liner, "field 'input_equipment_id_liner'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, stored for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_register_address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = Utils.castView(view, R.id.act_machine_diretory_register_address_tv, "field 'address_tv'", TextView.class);
    view7f080178 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call onClick
    // twice. Every listener here forwards to the same target.onClick, which must tell the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_type_tv, "field 'type_tv' and method 'onClick'");
    target.type_tv = Utils.castView(view, R.id.act_machine_diretory_type_tv, "field 'type_tv'", TextView.class);
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.equipment_id_et = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_equipment_id_et, "field 'equipment_id_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_moths_tv, "field 'moths_tv' and method 'onClick'");
    target.moths_tv = Utils.castView(view, R.id.act_machine_diretory_moths_tv, "field 'moths_tv'", TextView.class);
    view7f080176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_brand_tv, "field 'brand_tv' and method 'onClick'");
    target.brand_tv = Utils.castView(view, R.id.act_machine_diretory_brand_tv, "field 'brand_tv'", TextView.class);
    view7f080173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_platenumber_tv, "field 'plate_tv' and method 'onClick'");
    // The plate view is clickable but is bound as an EditText, while the other clickable fields
    // are TextViews.
    target.plate_tv = Utils.castView(view, R.id.act_machine_diretory_platenumber_tv, "field 'plate_tv'", EditText.class);
    view7f080177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_model_tv, "field 'model_tv' and method 'onClick'");
    target.model_tv = Utils.castView(view, R.id.act_machine_diretory_model_tv, "field 'model_tv'", TextView.class);
    view7f080175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
    // The divider views are bound as plain View, with no type check.
    target.line_brand = Utils.findRequiredView(source, R.id.line_brand, "field 'line_brand'");
    target.ll_brand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    target.line_plate = Utils.findRequiredView(source, R.id.line_plate, "field 'line_plate'");
    target.ll_plate = Utils.findRequiredViewAsType(source, R.id.ll_plate, "field 'll_plate'", LinearLayout.class);
    target.line_model = Utils.findRequiredView(source, R.id.line_model, "field 'line_model'");
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    target.ll_add_view_gv = Utils.findRequiredViewAsType(source, R.id.ll_add_view_gv, "field 'll_add_view_gv'", LinearLayout.class);
    target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.machine_details_lv, "field 'mMachineLv'", ListViewForScrollView.class);
    target.tv_act_machine_diretory_platenumber_tips = Utils.findRequiredViewAsType(source, R.id.tv_act_machine_diretory_platenumber_tips, "field 'tv_act_machine_diretory_platenumber_tips'", TextView.class);
    // The submit view and tv_right get listeners but no field on the target, so the activity
    // reaches them only through onClick.
    view = Utils.findRequiredView(source, R.id.act_machine_diretory_add_submit, "method 'onClick'");
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f080ff9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineDirectoryEditActivity target = this.target;
    // A null target means unbind has already run. A second call fails here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references. Activity code that reads
    // these fields after unbind gets null.
    target.mNamePhoneLayout = null;
    target.name_ed = null;
    target.phone_ed = null;
    target.address_machine_liner = null;
    target.input_equipment_id_liner = null;
    target.address_tv = null;
    target.type_tv = null;
    target.equipment_id_et = null;
    target.moths_tv = null;
    target.brand_tv = null;
    target.plate_tv = null;
    target.et_remark = null;
    target.model_tv = null;
    target.machineGv = null;
    target.line_brand = null;
    target.ll_brand = null;
    target.line_plate = null;
    target.ll_plate = null;
    target.line_model = null;
    target.ll_model = null;
    target.ll_add_view_gv = null;
    target.mMachineLv = null;
    target.tv_act_machine_diretory_platenumber_tips = null;

    // The anonymous listeners capture target, so removing each one breaks the link from the view
    // back to the activity.
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
    view7f080173.setOnClickListener(null);
    view7f080173 = null;
    view7f080177.setOnClickListener(null);
    view7f080177 = null;
    view7f080175.setOnClickListener(null);
    view7f080175 = null;
    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f080ff9.setOnClickListener(null);
    view7f080ff9 = null;
  }
}
