/*
 * Attaches the fragment's tab strip, pager, two text views and badge to its fields, and sends
 * clicks on two image views to its onClick. The constructor looks up each required view by id
 * under the given source view, and ButterKnife's Utils throws if a view is missing or has the
 * wrong type. unbind reverses every step. It can run only once per binding.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class MachineServiceFragment_ViewBinding implements Unbinder {
  private MachineServiceFragment target;

  /**
   * Keeps the info image view so unbind can later remove its click listener.
   */
  private View view2131230890;

  private View view2131230891;

  public MachineServiceFragment_ViewBinding(final MachineServiceFragment target, View source) {
    this.target = target;
    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.frg_bid_inviting_service_tv_title = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_tv_title, "field 'frg_bid_inviting_service_tv_title'", TextView.class);
    target.frg_bid_inviting_service_tv_location = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_tv_location, "field 'frg_bid_inviting_service_tv_location'", TextView.class);
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.frg_bid_inviting_service_img_info, "method 'onClick'");
    view2131230890 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Both images
    // call the same onClick, so the fragment must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_machine_service_img, "method 'onClick'");
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MachineServiceFragment target = this.target;
    // The target is cleared before anything else, so a second call to unbind fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.frg_bid_inviting_service_tv_title = null;
    target.frg_bid_inviting_service_tv_location = null;
    target.act_main_menu_badge = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
  }
}
