/*
 * Connects the activity's annotated fields to the views in its layout, and sends clicks on the
 * photo, area and submit views to onClicik. The constructor finds each view by id and assigns it
 * to the activity. It also keeps the three clickable views so unbind can remove their listeners.
 * unbind clears every bound field and listener and can run only once.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplyforServerStationActivity_ViewBinding implements Unbinder {
  private ApplyforServerStationActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View identityCardImgView;
  private View submitApplyTvView;
  private View selectManageAreaView;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public ApplyforServerStationActivity_ViewBinding(ApplyforServerStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyforServerStationActivity_ViewBinding(final ApplyforServerStationActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with this description if the layout has no such id, so a missing view shows up at bind
    // time and not on first use.
    view = Utils.findRequiredView(source, R.id.identity_card_img, "field 'addIdCardImg' and method 'onClicik'");
    target.addIdCardImg = Utils.castView(view, R.id.identity_card_img, "field 'addIdCardImg'", ImageView.class);
    identityCardImgView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so one tap does not start two pickers or two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_apply_tv, "field 'submitTv' and method 'onClicik'");
    target.submitTv = Utils.castView(view, R.id.submit_apply_tv, "field 'submitTv'", TextView.class);
    submitApplyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    // These views have no click handler, so they are looked up and cast in one call.
    target.selectedAreaTv = Utils.findRequiredViewAsType(source, R.id.selected_area_tv, "field 'selectedAreaTv'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.level_select_group, "field 'radioGroup'", RadioGroup.class);
    target.provinceRadioBtn = Utils.findRequiredViewAsType(source, R.id.prov_level_radbtn, "field 'provinceRadioBtn'", RadioButton.class);
    target.xianRadioBtn = Utils.findRequiredViewAsType(source, R.id.xian_level_radbtn, "field 'xianRadioBtn'", RadioButton.class);
    target.townRadioBtn = Utils.findRequiredViewAsType(source, R.id.town_level_radbtn, "field 'townRadioBtn'", RadioButton.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realname_edt, "field 'realNameEdt'", EditText.class);
    target.idCardEdt = Utils.findRequiredViewAsType(source, R.id.idCard_edt, "field 'idCardEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_manage_area, "field 'selectArealayout' and method 'onClicik'");
    target.selectArealayout = Utils.castView(view, R.id.select_manage_area, "field 'selectArealayout'", RelativeLayout.class);
    selectManageAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyforServerStationActivity target = this.target;
    // The target reference doubles as a once-only flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addIdCardImg = null;
    target.submitTv = null;
    target.selectedAreaTv = null;
    target.radioGroup = null;
    target.provinceRadioBtn = null;
    target.xianRadioBtn = null;
    target.townRadioBtn = null;
    target.realNameEdt = null;
    target.idCardEdt = null;
    target.selectArealayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // lambdas.
    identityCardImgView.setOnClickListener(null);
    identityCardImgView = null;
    submitApplyTvView.setOnClickListener(null);
    submitApplyTvView = null;
    selectManageAreaView.setOnClickListener(null);
    selectManageAreaView = null;
  }
}
