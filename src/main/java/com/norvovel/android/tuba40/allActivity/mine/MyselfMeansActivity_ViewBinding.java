/*
 * Connects MyselfMeansActivity to its inflated layout. The constructor looks up each view by
 * resource id and stores twenty-one of them into activity fields. It gives nine clickable views a
 * debouncing listener, and each listener forwards the click to the activity's single onClick,
 * which has to tell the views apart by the view passed in. The binder keeps those nine views
 * itself so that unbind can later detach their listeners and null every activity field; unbind may
 * run only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;

public class MyselfMeansActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind; a null here is how unbind detects
   * that it already ran.
   */
  private MyselfMeansActivity target;

  /**
   * This and the following eight View fields hold the clickable views only so that unbind can
   * remove their listeners.
   */
  private View iconLayoutView;

  private View nicknameLayoutView;

  private View dataLayoutView;

  private View sexLayoutView;

  private View tokenLayoutView;

  private View recalculateView;

  private View obstacleScoreLayoutView;

  /**
   * The loginout and mem views have no activity field, so this binder's reference is the only
   * handle unbind has for clearing their listeners.
   */
  private View loginoutView;

  private View memView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be present in
   * the activity's content when this runs.
   */
  @UiThread
  public MyselfMeansActivity_ViewBinding(MyselfMeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyselfMeansActivity_ViewBinding(final MyselfMeansActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only feeds that error message.
    target.mMyselfMeansUserIcon = Utils.findRequiredViewAsType(source, R.id.myself_means_user_icon, "field 'mMyselfMeansUserIcon'", CircleImageView.class);
    // Views that are both fields and click targets are looked up and cast in two steps. The
    // untyped view can then be saved for unbind and given a listener, while the cast copy goes to
    // the activity.
    view = Utils.findRequiredView(source, R.id.myself_means_icon_layout, "field 'mMyselfMeansIconLayout' and method 'onClick'");
    // The icon and nickname rows must be LinearLayouts in the XML and the other clickable rows
    // RelativeLayouts; changing a row's type there without changing it here makes castView throw.
    target.mMyselfMeansIconLayout = Utils.castView(view, R.id.myself_means_icon_layout, "field 'mMyselfMeansIconLayout'", LinearLayout.class);
    iconLayoutView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before an earlier click's
    // handling has finished, which keeps a double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyselfMeansMem = Utils.findRequiredViewAsType(source, R.id.myself_means_mem, "field 'mMyselfMeansMem'", TextView.class);
    target.mMyselfMeansNickname = Utils.findRequiredViewAsType(source, R.id.myself_means_nickname, "field 'mMyselfMeansNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myself_means_nickname_layout, "field 'mMyselfMeansNicknameLayout' and method 'onClick'");
    target.mMyselfMeansNicknameLayout = Utils.castView(view, R.id.myself_means_nickname_layout, "field 'mMyselfMeansNicknameLayout'", LinearLayout.class);
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyselfMeansData = Utils.findRequiredViewAsType(source, R.id.myself_means_data, "field 'mMyselfMeansData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myself_means_data_layout, "field 'mMyselfMeansDataLayout' and method 'onClick'");
    target.mMyselfMeansDataLayout = Utils.castView(view, R.id.myself_means_data_layout, "field 'mMyselfMeansDataLayout'", RelativeLayout.class);
    dataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyselfMeansSex = Utils.findRequiredViewAsType(source, R.id.myself_means_sex, "field 'mMyselfMeansSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myself_means_sex_layout, "field 'mMyselfMeansSexLayout' and method 'onClick'");
    target.mMyselfMeansSexLayout = Utils.castView(view, R.id.myself_means_sex_layout, "field 'mMyselfMeansSexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMyselfMeansPhoneNum = Utils.findRequiredViewAsType(source, R.id.myself_means_phone_num, "field 'mMyselfMeansPhoneNum'", TextView.class);
    // The phone-number row is bound as a field but gets no click listener, so taps on it never
    // reach onClick.
    target.mMyselfMeansPhoneNumLayout = Utils.findRequiredViewAsType(source, R.id.myself_means_phone_num_layout, "field 'mMyselfMeansPhoneNumLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.myself_token_layout, "field 'mMyselfTokenLayout' and method 'onClick'");
    target.mMyselfTokenLayout = Utils.castView(view, R.id.myself_token_layout, "field 'mMyselfTokenLayout'", RelativeLayout.class);
    tokenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_recalculate, "field 'myselfRecalculate' and method 'onClick'");
    target.myselfRecalculate = Utils.castView(view, R.id.myself_recalculate, "field 'myselfRecalculate'", RelativeLayout.class);
    recalculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_obstacle_score_layout, "field 'myself_obstacle_score_layout' and method 'onClick'");
    target.myself_obstacle_score_layout = Utils.castView(view, R.id.myself_obstacle_score_layout, "field 'myself_obstacle_score_layout'", RelativeLayout.class);
    obstacleScoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myself_obstacle_score_data = Utils.findRequiredViewAsType(source, R.id.myself_obstacle_score_data, "field 'myself_obstacle_score_data'", TextView.class);
    target.mMyselfMeansWxLogin = Utils.findRequiredViewAsType(source, R.id.myself_means_wx_login, "field 'mMyselfMeansWxLogin'", TextView.class);
    target.mMyselfToken = Utils.findRequiredViewAsType(source, R.id.myself_token, "field 'mMyselfToken'", TextView.class);
    target.mMyselfMeansWxLoginLayout = Utils.findRequiredViewAsType(source, R.id.myself_means_wx_login_layout, "field 'mMyselfMeansWxLoginLayout'", RelativeLayout.class);
    target.mHomeLocationText = Utils.findRequiredViewAsType(source, R.id.home_location_text, "field 'mHomeLocationText'", TextView.class);
    target.mMyselfHometownLocation = Utils.findRequiredViewAsType(source, R.id.myself_hometown_location, "field 'mMyselfHometownLocation'", TextView.class);
    target.mMyselfGoodsLocation = Utils.findRequiredViewAsType(source, R.id.myself_goods_location, "field 'mMyselfGoodsLocation'", RelativeLayout.class);
    // Only the listener is wired here, and the description omits a field because the activity
    // holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.myself_means_tv_loginout, "method 'onClick'");
    loginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myself_means_mem, "method 'onClick'");
    memView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfMeansActivity target = this.target;
    // Reads target into a local first so the field can be nulled before the rest of the work; a
    // second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyselfMeansUserIcon = null;
    target.mMyselfMeansIconLayout = null;
    target.mMyselfMeansMem = null;
    target.mMyselfMeansNickname = null;
    target.mMyselfMeansNicknameLayout = null;
    target.mMyselfMeansData = null;
    target.mMyselfMeansDataLayout = null;
    target.mMyselfMeansSex = null;
    target.mMyselfMeansSexLayout = null;
    target.mMyselfMeansPhoneNum = null;
    target.mMyselfMeansPhoneNumLayout = null;
    target.mMyselfTokenLayout = null;
    target.myselfRecalculate = null;
    target.myself_obstacle_score_layout = null;
    target.myself_obstacle_score_data = null;
    target.mMyselfMeansWxLogin = null;
    target.mMyselfToken = null;
    target.mMyselfMeansWxLoginLayout = null;
    target.mHomeLocationText = null;
    target.mMyselfHometownLocation = null;
    target.mMyselfGoodsLocation = null;

    // Clearing each listener drops the anonymous class that captures target, so these views no
    // longer hold a path to the activity.
    iconLayoutView.setOnClickListener(null);
    iconLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    dataLayoutView.setOnClickListener(null);
    dataLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    tokenLayoutView.setOnClickListener(null);
    tokenLayoutView = null;
    recalculateView.setOnClickListener(null);
    recalculateView = null;
    obstacleScoreLayoutView.setOnClickListener(null);
    obstacleScoreLayoutView = null;
    loginoutView.setOnClickListener(null);
    loginoutView = null;
    memView.setOnClickListener(null);
    memView = null;
  }
}
