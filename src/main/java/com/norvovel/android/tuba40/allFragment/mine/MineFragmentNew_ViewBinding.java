/*
 * Connects the fragment's layout to it in one constructor. Five display views are stored in
 * fragment fields, and twenty-five clickable views get debounced listeners that all call the same
 * OnClick method with the clicked view. Four of those clickable views are also stored as
 * LinearLayout fields. Each clickable view is kept in a private field here so unbind can null the
 * fragment's fields and remove every listener. The constructor runs once per view tree, and unbind
 * may run only once after it.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.glide.CircleImageView;

/**
 * Binds the views and click handlers of MineFragmentNew (written by hand in the form of the generated bindings).
 */
public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled on unbind; a null here marks the bindings as cleared.
   */
  private MineFragmentNew target;

  /**
   * Each of these holds one clicked view only so unbind can reach it. Adding a click needs a field
   * here, a block in the constructor and a matching pair of lines in unbind.
   */
  private View viewMyselfSing;
  private View viewMyselfIconLayout;
  private View viewMydeviceLiner;
  private View viewMyselfSzShop;
  private View viewMyselfSzLxwmLiner;
  private View viewLlOperationGuide;
  private View viewPatrolField;
  private View viewMyselfZybtLiner;
  private View viewGoToVideoPlayBefore;
  private View viewMyselfSzJdzc;
  private View viewGoToVideoPlayAfter;
  private View viewMyselfServiceOrder;
  private View viewMyselfSzSzLiner;
  private View viewMyselfSzFxLiner;
  private View viewMyselfJszxLiner;
  private View viewMyselfMyColl;
  private View viewMyselfGgLiner;
  private View viewGoToQuzheng;
  private View viewMyselfGrQbLiner;
  private View viewMyselfGrZyLiner;
  private View viewMyselfServiceStation;
  private View viewGoToAddress;
  private View viewLlAgent;
  private View viewLlLiveBroadcast;
  private View viewLlQrCode;

  /**
   * Every lookup throws if its id is missing or the view has the wrong type, so a layout that
   * lacks any one of these ids cannot be bound at all. The target parameter is final because each
   * listener captures it.
   */
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.myselfName = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfName'", TextView.class);
    target.myselfPhotoNum = Utils.findRequiredViewAsType(source, R.id.myself_photo_num, "field 'myselfPhotoNum'", TextView.class);
    // Found by myself_icon, while the click below is on myself_icon_layout, a different id, so the
    // image view itself gets no listener here.
    target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", CircleImageView.class);
    target.myself_obstacle_score = Utils.findRequiredViewAsType(source, R.id.myself_obstacle_score, "field 'myself_obstacle_score'", TextView.class);
    target.apply_status_tv = Utils.findRequiredViewAsType(source, R.id.apply_status_tv, "field 'apply_status_tv'", TextView.class);
    // A click-only view with no fragment field, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.myself_sing, "method 'OnClick'");
    viewMyselfSing = view;
    // The debouncing listener drops a click that arrives before the previous debounced click's
    // re-enable post has run. This state is shared across all such listeners, so two quick taps on
    // different items give one OnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every block passes the clicked view through unchanged, so OnClick must tell the items
        // apart by that view, for example by its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_icon_layout, "method 'OnClick'");
    viewMyselfIconLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mydevice_liner, "method 'OnClick'");
    viewMydeviceLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_shop, "method 'OnClick'");
    viewMyselfSzShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_lxwm_liner, "method 'OnClick'");
    viewMyselfSzLxwmLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both a field and a click target: the view is found once, cast to LinearLayout for the field,
    // and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.ll_operation_guide, "field 'llOperationGuide' and method 'OnClick'");
    // castView throws if the view under ll_operation_guide is not a LinearLayout, and names the
    // field in the message.
    target.llOperationGuide = Utils.castView(view, R.id.ll_operation_guide, "field 'llOperationGuide'", LinearLayout.class);
    viewLlOperationGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patrol_field, "method 'OnClick'");
    viewPatrolField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_zybt_liner, "method 'OnClick'");
    viewMyselfZybtLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // go_to_video_play_before and go_to_video_play_after are separate ids with their own
    // listeners, and both end in the same OnClick.
    view = Utils.findRequiredView(source, R.id.go_to_video_play_before, "method 'OnClick'");
    viewGoToVideoPlayBefore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_jdzc, "method 'OnClick'");
    viewMyselfSzJdzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_video_play_after, "method 'OnClick'");
    viewGoToVideoPlayAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_service_order, "method 'OnClick'");
    viewMyselfServiceOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_sz_liner, "method 'OnClick'");
    viewMyselfSzSzLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_fx_liner, "method 'OnClick'");
    viewMyselfSzFxLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_jszx_liner, "method 'OnClick'");
    viewMyselfJszxLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_my_coll, "method 'OnClick'");
    viewMyselfMyColl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gg_liner, "method 'OnClick'");
    viewMyselfGgLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_quzheng, "method 'OnClick'");
    viewGoToQuzheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_qb_liner, "method 'OnClick'");
    viewMyselfGrQbLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_zy_liner, "method 'OnClick'");
    viewMyselfGrZyLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_service_station, "method 'OnClick'");
    viewMyselfServiceStation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_address, "method 'OnClick'");
    viewGoToAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last three blocks follow the ll_operation_guide pattern; llAgent, llLiveBroadcast and
    // llQrCode are the other fragment fields that are also clickable.
    view = Utils.findRequiredView(source, R.id.ll_agent, "field 'llAgent' and method 'OnClick'");
    target.llAgent = Utils.castView(view, R.id.ll_agent, "field 'llAgent'", LinearLayout.class);
    viewLlAgent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_broadcast, "field 'llLiveBroadcast' and method 'OnClick'");
    target.llLiveBroadcast = Utils.castView(view, R.id.ll_live_broadcast, "field 'llLiveBroadcast'", LinearLayout.class);
    viewLlLiveBroadcast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode' and method 'OnClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qr_code, "field 'llQrCode'", LinearLayout.class);
    viewLlQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then each stored view's listener, so neither the
   * fragment nor the anonymous listeners that capture it stay reachable from the views.
   */
  @Override
  public void unbind() {
    MineFragmentNew target = this.target;
    // Throws on a second call, because the next line nulls this.target before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fragment fields set in the constructor are cleared here, in a different order than
    // they were bound; the order has no effect.
    target.myselfName = null;
    target.myselfPhotoNum = null;
    target.myselfIcon = null;
    target.myself_obstacle_score = null;
    target.apply_status_tv = null;
    // The four LinearLayout fields are cleared through the fragment, while their click views are
    // cleared separately below from this class's own fields.
    target.llAgent = null;
    target.llQrCode = null;
    target.llOperationGuide = null;
    target.llLiveBroadcast = null;

    // Each view's listener is removed before its field is nulled; swapping the two lines would
    // call setOnClickListener on null and throw.
    viewMyselfSing.setOnClickListener(null);
    viewMyselfSing = null;
    viewMyselfIconLayout.setOnClickListener(null);
    viewMyselfIconLayout = null;
    viewMydeviceLiner.setOnClickListener(null);
    viewMydeviceLiner = null;
    viewMyselfSzShop.setOnClickListener(null);
    viewMyselfSzShop = null;
    viewMyselfSzLxwmLiner.setOnClickListener(null);
    viewMyselfSzLxwmLiner = null;
    viewLlOperationGuide.setOnClickListener(null);
    viewLlOperationGuide = null;
    viewPatrolField.setOnClickListener(null);
    viewPatrolField = null;
    viewMyselfZybtLiner.setOnClickListener(null);
    viewMyselfZybtLiner = null;
    viewGoToVideoPlayBefore.setOnClickListener(null);
    viewGoToVideoPlayBefore = null;
    viewMyselfSzJdzc.setOnClickListener(null);
    viewMyselfSzJdzc = null;
    viewGoToVideoPlayAfter.setOnClickListener(null);
    viewGoToVideoPlayAfter = null;
    viewMyselfServiceOrder.setOnClickListener(null);
    viewMyselfServiceOrder = null;
    viewMyselfSzSzLiner.setOnClickListener(null);
    viewMyselfSzSzLiner = null;
    viewMyselfSzFxLiner.setOnClickListener(null);
    viewMyselfSzFxLiner = null;
    viewMyselfJszxLiner.setOnClickListener(null);
    viewMyselfJszxLiner = null;
    viewMyselfMyColl.setOnClickListener(null);
    viewMyselfMyColl = null;
    viewMyselfGgLiner.setOnClickListener(null);
    viewMyselfGgLiner = null;
    viewGoToQuzheng.setOnClickListener(null);
    viewGoToQuzheng = null;
    viewMyselfGrQbLiner.setOnClickListener(null);
    viewMyselfGrQbLiner = null;
    viewMyselfGrZyLiner.setOnClickListener(null);
    viewMyselfGrZyLiner = null;
    viewMyselfServiceStation.setOnClickListener(null);
    viewMyselfServiceStation = null;
    viewGoToAddress.setOnClickListener(null);
    viewGoToAddress = null;
    viewLlAgent.setOnClickListener(null);
    viewLlAgent = null;
    viewLlLiveBroadcast.setOnClickListener(null);
    viewLlLiveBroadcast = null;
    // Last of the twenty-five pairs. A clickable view added to the constructor without a pair here
    // would keep its listener, and so the fragment, after unbind.
    viewLlQrCode.setOnClickListener(null);
    viewLlQrCode = null;
  }
}
