/*
 * ButterKnife binding for SwitchServerStationActivity. The constructor looks up each required view
 * under a root view, casts it and stores it in the activity's fields. It also attaches debounced
 * click listeners to the submit and area views, and both forward to the activity's onClick. unbind
 * nulls every field and detaches those listeners, and calling it a second time throws.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SwitchServerStationActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, which is how a repeated unbind is detected.
   */
  private SwitchServerStationActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0804e3;

  private View view7f080e17;

  /**
   * Views are searched under the window's decor view, so the activity's layout must already be
   * set.
   */
  public SwitchServerStationActivity_ViewBinding(SwitchServerStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwitchServerStationActivity_ViewBinding(final SwitchServerStationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message uses the description string.
    view = Utils.findRequiredView(source, R.id.change_apply_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.change_apply_tv, "field 'submitTv'", TextView.class);
    view7f0804e3 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_area_tv, "field 'selectedAreaTv' and method 'onClick'");
    target.selectedAreaTv = Utils.castView(view, R.id.selected_area_tv, "field 'selectedAreaTv'", TextView.class);
    view7f080e17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and a missing view or wrong
    // type throws.
    target.ownLevelTv = Utils.findRequiredViewAsType(source, R.id.own_level_tv, "field 'ownLevelTv'", TextView.class);
    target.ownAreaTv = Utils.findRequiredViewAsType(source, R.id.own_area_tv, "field 'ownAreaTv'", TextView.class);
    target.manageAreaTv = Utils.findRequiredViewAsType(source, R.id.manager_area_tv, "field 'manageAreaTv'", TextView.class);
    target.shenheMsgTv = Utils.findRequiredViewAsType(source, R.id.shenhe_msg_tv, "field 'shenheMsgTv'", TextView.class);
    target.radioOneGroup = Utils.findRequiredViewAsType(source, R.id.levelone_select_group, "field 'radioOneGroup'", RadioGroup.class);
    target.radioTwoGroup = Utils.findRequiredViewAsType(source, R.id.leveltwo_select_group, "field 'radioTwoGroup'", RadioGroup.class);
    target.changedGroup = Utils.findRequiredViewAsType(source, R.id.changed_level_group, "field 'changedGroup'", RadioGroup.class);
    target.xiaQuRadioBtn = Utils.findRequiredViewAsType(source, R.id.xiaqu_change_radbtn, "field 'xiaQuRadioBtn'", RadioButton.class);
    target.upChangeRadioBtn = Utils.findRequiredViewAsType(source, R.id.upchange_level_radbtn, "field 'upChangeRadioBtn'", RadioButton.class);
    target.lowChangeRadiooBtn = Utils.findRequiredViewAsType(source, R.id.lowchange_level_radbtn, "field 'lowChangeRadiooBtn'", RadioButton.class);
    target.endLevelRadioBtn = Utils.findRequiredViewAsType(source, R.id.end_level_radbtn, "field 'endLevelRadioBtn'", RadioButton.class);
    target.changeProvLevelBtn = Utils.findRequiredViewAsType(source, R.id.changeprov_level_radbtn, "field 'changeProvLevelBtn'", RadioButton.class);
    target.changeXianLevelBtn = Utils.findRequiredViewAsType(source, R.id.changexian_level_radbtn, "field 'changeXianLevelBtn'", RadioButton.class);
    target.changeTownLevelBtn = Utils.findRequiredViewAsType(source, R.id.changetown_level_radbtn, "field 'changeTownLevelBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SwitchServerStationActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitTv = null;
    target.selectedAreaTv = null;
    target.ownLevelTv = null;
    target.ownAreaTv = null;
    target.manageAreaTv = null;
    target.shenheMsgTv = null;
    target.radioOneGroup = null;
    target.radioTwoGroup = null;
    target.changedGroup = null;
    target.xiaQuRadioBtn = null;
    target.upChangeRadioBtn = null;
    target.lowChangeRadiooBtn = null;
    target.endLevelRadioBtn = null;
    target.changeProvLevelBtn = null;
    target.changeXianLevelBtn = null;
    target.changeTownLevelBtn = null;

    // Clearing the listeners removes the views' references to the activity once it is unbound.
    view7f0804e3.setOnClickListener(null);
    view7f0804e3 = null;
    view7f080e17.setOnClickListener(null);
    view7f080e17 = null;
  }
}
