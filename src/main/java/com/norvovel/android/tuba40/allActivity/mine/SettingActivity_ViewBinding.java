/*
 * Wires SettingActivity's settings screen. The constructor finds twelve views that the activity
 * keeps as fields and attaches debounced click listeners to twelve clickable rows, all of which
 * call the activity's single onClick. unbind clears the activity's fields, detaches every
 * listener, then drops the binding's own references. The constructor must run after the content
 * view exists. unbind may run once; a second call throws IllegalStateException.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handlers of SettingActivity (written by hand in the form of the generated bindings).
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null and checks it, so the bindings are torn down only once.
   */
  private SettingActivity target;

  /**
   * Every view given a listener is stored here, whether or not the activity has a field for it,
   * because unbind needs each one to remove its listener. Four of them (privacy_policy_layout,
   * rl_cancellation_account, change_clear_layout, user_policy_layout) are reachable only through
   * these fields.
   */
  private View viewPrivacyPolicyLayout;
  private View viewChangePasswordLayout;
  private View viewRlCancellationAccount;
  private View viewMyselfInformationLayout;
  private View viewRlTestPic;
  private View viewChangeClearLayout;
  private View viewUserPolicyLayout;
  private View viewSettingRlWz;
  private View viewMyselfMeansTvLoginout;
  private View viewRlMockLocation;
  private View viewRlTestMap;
  private View viewRlOfflineMap;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so it works only once the layout is
    // inflated into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // These four views are bound as fields only. The two switches get no listener here, so this
    // class does nothing when they are toggled.
    target.change_clear_tv = Utils.findRequiredViewAsType(source, R.id.change_clear_tv, "field 'change_clear_tv'", TextView.class);
    target.setting_img_wz = Utils.findRequiredViewAsType(source, R.id.setting_img_wz, "field 'setting_img_wz'", ImageView.class);
    target.scMockLocation = Utils.findRequiredViewAsType(source, R.id.switch_mock_location, "field 'scMockLocation'", SwitchCompat.class);
    target.scBleLog = Utils.findRequiredViewAsType(source, R.id.switch_ble_log, "field 'scBleLog'", SwitchCompat.class);
    // findRequiredView fails at once, naming the quoted member, when the id is missing from the
    // layout. A layout change that drops one of these ids therefore breaks the screen when it
    // opens rather than later.
    view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "method 'onClick'");
    viewPrivacyPolicyLayout = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has run
    // again, so a quick double tap on a row starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the row view itself, so its id is the only thing that tells the twelve
        // rows apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_layout, "field 'changePasswordLayout' and method 'onClick'");
    // Where the activity keeps a field, the view already found is cast rather than searched again.
    // A view of another class fails here.
    target.changePasswordLayout = Utils.castView(view, R.id.change_password_layout, "field 'changePasswordLayout'", RelativeLayout.class);
    viewChangePasswordLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancellation_account, "method 'onClick'");
    viewRlCancellationAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_information_layout, "field 'myselfInformationLayout' and method 'onClick'");
    target.myselfInformationLayout = Utils.castView(view, R.id.myself_information_layout, "field 'myselfInformationLayout'", RelativeLayout.class);
    viewMyselfInformationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_pic, "field 'rlTestPic' and method 'onClick'");
    target.rlTestPic = Utils.castView(view, R.id.rl_test_pic, "field 'rlTestPic'", RelativeLayout.class);
    viewRlTestPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_clear_layout, "method 'onClick'");
    viewChangeClearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_layout, "method 'onClick'");
    viewUserPolicyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl_wz, "field 'setting_rl_wz' and method 'onClick'");
    target.setting_rl_wz = Utils.castView(view, R.id.setting_rl_wz, "field 'setting_rl_wz'", RelativeLayout.class);
    viewSettingRlWz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myself_means_tv_loginout is bound as a TextView, not a RelativeLayout like the other rows,
    // and must stay a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.myself_means_tv_loginout, "field 'myself_means_tv_loginout' and method 'onClick'");
    target.myself_means_tv_loginout = Utils.castView(view, R.id.myself_means_tv_loginout, "field 'myself_means_tv_loginout'", TextView.class);
    viewMyselfMeansTvLoginout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mock_location, "field 'rlMockLocation' and method 'onClick'");
    target.rlMockLocation = Utils.castView(view, R.id.rl_mock_location, "field 'rlMockLocation'", RelativeLayout.class);
    viewRlMockLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_map, "field 'rlTestMap' and method 'onClick'");
    target.rlTestMap = Utils.castView(view, R.id.rl_test_map, "field 'rlTestMap'", RelativeLayout.class);
    viewRlTestMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_offline_map, "field 'rlOfflineMap' and method 'onClick'");
    target.rlOfflineMap = Utils.castView(view, R.id.rl_offline_map, "field 'rlOfflineMap'", RelativeLayout.class);
    viewRlOfflineMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target null and throws instead of dereferencing the views that are set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve activity fields so the activity holds no views after unbinding. A field
    // bound in the constructor but skipped here would keep its view.
    target.changePasswordLayout = null;
    target.change_clear_tv = null;
    target.myselfInformationLayout = null;
    target.myself_means_tv_loginout = null;
    target.setting_img_wz = null;
    target.setting_rl_wz = null;
    target.scMockLocation = null;
    target.rlTestMap = null;
    target.rlMockLocation = null;
    target.scBleLog = null;
    target.rlTestPic = null;
    target.rlOfflineMap = null;

    // Each listener is an anonymous class holding the activity, so it is detached before the view
    // reference is dropped. Within each pair the order matters, because the view field is nulled
    // right after.
    viewPrivacyPolicyLayout.setOnClickListener(null);
    viewPrivacyPolicyLayout = null;
    viewChangePasswordLayout.setOnClickListener(null);
    viewChangePasswordLayout = null;
    viewRlCancellationAccount.setOnClickListener(null);
    viewRlCancellationAccount = null;
    viewMyselfInformationLayout.setOnClickListener(null);
    viewMyselfInformationLayout = null;
    viewRlTestPic.setOnClickListener(null);
    viewRlTestPic = null;
    viewChangeClearLayout.setOnClickListener(null);
    viewChangeClearLayout = null;
    viewUserPolicyLayout.setOnClickListener(null);
    viewUserPolicyLayout = null;
    viewSettingRlWz.setOnClickListener(null);
    viewSettingRlWz = null;
    viewMyselfMeansTvLoginout.setOnClickListener(null);
    viewMyselfMeansTvLoginout = null;
    viewRlMockLocation.setOnClickListener(null);
    viewRlMockLocation = null;
    viewRlTestMap.setOnClickListener(null);
    viewRlTestMap = null;
    viewRlOfflineMap.setOnClickListener(null);
    viewRlOfflineMap = null;
  }
}
