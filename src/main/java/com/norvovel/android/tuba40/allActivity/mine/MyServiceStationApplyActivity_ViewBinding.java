/*
 * Links the apply activity's view fields and its click and checkbox handlers to views found under
 * a root view, and undoes that in unbind. The constructor looks up each view by id and casts it to
 * the field's type. It keeps the views that get a listener in private fields, routes every click
 * to target.onClick, and routes the agreement checkbox to onCooperationProtocolAgreeChange. unbind
 * clears the activity's fields and detaches the listeners, and it may run only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyServiceStationApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where it is set to null; that null is what makes a second
   * unbind fail.
   */
  private MyServiceStationApplyActivity target;

  /**
   * Only views that receive a listener are kept here, so unbind can detach them; views bound only
   * to a field are not stored.
   */
  private View selectAreaView;

  private View businessLicenseImgView;

  private View ivServiceTeamImgView;

  private View submitView;

  private View llSignView;

  private View agreeProtocolView;

  private View tvProtocolView;

  private View tvChooseTeamImgView;

  private View ivLeftView;

  private View businessLicenseTvView;

  public MyServiceStationApplyActivity_ViewBinding(MyServiceStationApplyActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyServiceStationApplyActivity_ViewBinding(MyServiceStationApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is absent from the tree; the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.select_manage_area, "field 'selectArealayout' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout and fails with the field name
    // if it is not.
    target.selectArealayout = Utils.castView(view, R.id.select_manage_area, "field 'selectArealayout'", RelativeLayout.class);
    selectAreaView = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener here calls the same onClick, so the activity must tell the sources
        // apart by view id.
        target.onClick(v);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.selectedAreaTv = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'selectedAreaTv'", TextView.class);
    target.realNameEdt = Utils.findRequiredViewAsType(source, R.id.realname_edt, "field 'realNameEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_license_img, "field 'addIdCardImg' and method 'onClick'");
    target.addIdCardImg = Utils.castView(view, R.id.business_license_img, "field 'addIdCardImg'", ImageView.class);
    businessLicenseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service_team_img, "field 'ivServiceTeamImg' and method 'onClick'");
    target.ivServiceTeamImg = Utils.castView(view, R.id.iv_service_team_img, "field 'ivServiceTeamImg'", ImageView.class);
    ivServiceTeamImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_apply_tv, "field 'submitTv' and method 'onClick'");
    target.submitTv = Utils.castView(view, R.id.submit_apply_tv, "field 'submitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCooperationContainer = Utils.findRequiredViewAsType(source, R.id.ll_cooperation_container, "field 'llCooperationContainer'", LinearLayout.class);
    target.llServiceTeamContainer = Utils.findRequiredViewAsType(source, R.id.ll_service_team_container, "field 'llServiceTeamContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.edit_contact_name, "field 'etContactName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'etPhone'", EditText.class);
    target.rgStationType = Utils.findRequiredViewAsType(source, R.id.rg_station_type, "field 'rgStationType'", RadioGroup.class);
    target.rbCooperation = Utils.findRequiredViewAsType(source, R.id.rb_cooperation, "field 'rbCooperation'", RadioButton.class);
    // The agreement checkbox is bound for a checked-state change, not a click, so the handler also
    // runs when the state is changed in code.
    view = Utils.findRequiredView(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol' and method 'onCooperationProtocolAgreeChange'");
    target.cbAgreeProtocol = Utils.castView(view, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
    agreeProtocolView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The handler receives both the button and its new state.
        target.onCooperationProtocolAgreeChange(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSignPic = Utils.findRequiredViewAsType(source, R.id.iv_sign_pic, "field 'ivSignPic'", ImageView.class);
    target.tvSignHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_hint, "field 'tvSignHint'", TextView.class);
    target.llAgreeContainer = Utils.findRequiredViewAsType(source, R.id.ll_agree_container, "field 'llAgreeContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_service_team_img, "field 'tvChooseTeamImg' and method 'onClick'");
    target.tvChooseTeamImg = Utils.castView(view, R.id.tv_choose_service_team_img, "field 'tvChooseTeamImg'", TextView.class);
    tvChooseTeamImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back arrow is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The business licence text is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.business_license_tv, "method 'onClick'");
    businessLicenseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyServiceStationApplyActivity target = this.target;
    // Guards against unbinding twice, because the fields below have already been cleared by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so any later call reaches the guard.
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once the screen is
    // torn down.
    target.selectArealayout = null;
    target.selectedAreaTv = null;
    target.realNameEdt = null;
    target.addIdCardImg = null;
    target.ivServiceTeamImg = null;
    target.submitTv = null;
    target.llCooperationContainer = null;
    target.llServiceTeamContainer = null;
    target.llSign = null;
    target.etContactName = null;
    target.etPhone = null;
    target.rgStationType = null;
    target.rbCooperation = null;
    target.cbAgreeProtocol = null;
    target.tvProtocol = null;
    target.ivSignPic = null;
    target.tvSignHint = null;
    target.llAgreeContainer = null;
    target.tvChooseTeamImg = null;

    // Each listener holds a reference to the target, so it is detached before the stored view
    // reference is dropped.
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    businessLicenseImgView.setOnClickListener(null);
    businessLicenseImgView = null;
    ivServiceTeamImgView.setOnClickListener(null);
    ivServiceTeamImgView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    ((CompoundButton) agreeProtocolView).setOnCheckedChangeListener(null);
    agreeProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvChooseTeamImgView.setOnClickListener(null);
    tvChooseTeamImgView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    businessLicenseTvView.setOnClickListener(null);
    businessLicenseTvView = null;
  }
}
