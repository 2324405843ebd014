/*
 * Wires the fragment's views: the constructor looks up three required views into its fields and
 * routes clicks on two others to onClick through debouncing listeners. unbind reverses this so the
 * fragment sees null views.
 */
package com.norvovel.android.tuba40.allFragment.signing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

public class SigningFragment_ViewBinding implements Unbinder {
  private SigningFragment target;

  private View viewFlMessage;

  private View viewFrgSigningTv;

  /**
   * A required lookup throws if the id is missing from source, so the layout must contain every
   * bound id.
   */
  public SigningFragment_ViewBinding(final SigningFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.frg_signing_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVpView = Utils.findRequiredViewAsType(source, R.id.frg_signing_vp_view, "field 'mVpView'", ViewPager.class);
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
    viewFlMessage = view;
    // The debouncing listener ignores rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_signing_tv, "method 'onClick'");
    viewFrgSigningTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SigningFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpView = null;
    target.act_main_menu_badge = null;

    viewFlMessage.setOnClickListener(null);
    viewFlMessage = null;
    viewFrgSigningTv.setOnClickListener(null);
    viewFrgSigningTv = null;
  }
}
