/*
 * Connects the activity's views and click handlers for ButterKnife. The constructor looks each
 * view up by id under the source view, stores it in the matching activity field, and gives the
 * map, group list, bid and buyer views debounced listeners that all forward to the activity's
 * onClick. unbind clears those fields and listeners and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;

public class AgriculturalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the mark that the bindings are gone.
   */
  private AgriculturalDetailActivity target;

  /**
   * Kept so unbind can detach the listeners; the buyer view has no field in the activity and is
   * held only here.
   */
  private View tvMapClickView;
  private View tvLookClickView;
  private View tvTbClickView;
  private View buyerClickView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set or
   * the required lookups fail.
   */
  public AgriculturalDetailActivity_ViewBinding(AgriculturalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgriculturalDetailActivity_ViewBinding(final AgriculturalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or of the wrong type, and the description
    // string names the field in that error.
    target.mActAgriculturalDetailImg = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_img, "field 'mActAgriculturalDetailImg'", CircleImageView.class);
    target.mActAgriculturalDetailTvNickname = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_nickname, "field 'mActAgriculturalDetailTvNickname'", TextView.class);
    target.act_agricultural_detail_limit_num = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_limit_num, "field 'act_agricultural_detail_limit_num'", TextView.class);
    target.mActAgriculturalDetailTvType = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_type, "field 'mActAgriculturalDetailTvType'", TextView.class);
    target.mActAgriculturalDetailTvName = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_name, "field 'mActAgriculturalDetailTvName'", TextView.class);
    target.mActAgriculturalDetailTvNum = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_num, "field 'mActAgriculturalDetailTvNum'", TextView.class);
    target.mActAgriculturalDetailTvFkFs = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_fk_fs, "field 'mActAgriculturalDetailTvFkFs'", TextView.class);
    target.mActagriculturalDetailTvFqFs = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_fq_fs, "field 'mActagriculturalDetailTvFqFs'", TextView.class);
    target.mActAgriculturalDetailTvEndTimer = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_end_timer, "field 'mActAgriculturalDetailTvEndTimer'", TextView.class);
    target.mActAgriculturalDetailTvSendTimer = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_send_timer, "field 'mActAgriculturalDetailTvSendTimer'", TextView.class);
    target.mActAgriculturalDetailTvDx = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_dx, "field 'mActAgriculturalDetailTvDx'", TextView.class);
    target.mActAgriculturalDetailTvSendAddress = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_send_address, "field 'mActAgriculturalDetailTvSendAddress'", TextView.class);
    // The map view is both a field and a click target, so it is looked up once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.act_agricultural_detail_tv_map, "field 'mActAgriculturalDetailTvMap' and method 'onClick'");
    target.mActAgriculturalDetailTvMap = Utils.castView(view, R.id.act_agricultural_detail_tv_map, "field 'mActAgriculturalDetailTvMap'", TextView.class);
    tvMapClickView = view;
    // The debouncing listener drops clicks that follow too quickly on a pending one, so one tap
    // cannot start two screens or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActAgriculturalDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_tv_remark, "field 'mActAgriculturalDetailTvRemark'", TextView.class);
    target.mActAgriculturalDetailPlayTv = Utils.findRequiredViewAsType(source, R.id.act_agricultural_detail_play_tv, "field 'mActAgriculturalDetailPlayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_agricultural_detail_tv_look, "field 'mActAgriculturalDetailTvLook' and method 'onClick'");
    target.mActAgriculturalDetailTvLook = Utils.castView(view, R.id.act_agricultural_detail_tv_look, "field 'mActAgriculturalDetailTvLook'", TextView.class);
    tvLookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_agricultural_detail_tv_tb, "field 'mActAgriculturalDetailTvTb' and method 'onClick'");
    target.mActAgriculturalDetailTvTb = Utils.castView(view, R.id.act_agricultural_detail_tv_tb, "field 'mActAgriculturalDetailTvTb'", TextView.class);
    tvTbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The buyer area is only a click target, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.act_agricultural_detail_buyer, "method 'onClick'");
    buyerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    AgriculturalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released together with the layout.
    target.mActAgriculturalDetailImg = null;
    target.mActAgriculturalDetailTvNickname = null;
    target.act_agricultural_detail_limit_num = null;
    target.mActAgriculturalDetailTvType = null;
    target.mActAgriculturalDetailTvName = null;
    target.mActAgriculturalDetailTvNum = null;
    target.mActAgriculturalDetailTvFkFs = null;
    target.mActagriculturalDetailTvFqFs = null;
    target.mActAgriculturalDetailTvEndTimer = null;
    target.mActAgriculturalDetailTvSendTimer = null;
    target.mActAgriculturalDetailTvDx = null;
    target.mActAgriculturalDetailTvSendAddress = null;
    target.mActAgriculturalDetailTvMap = null;
    target.mActAgriculturalDetailTvRemark = null;
    target.mActAgriculturalDetailPlayTv = null;
    target.mActAgriculturalDetailTvLook = null;
    target.mActAgriculturalDetailTvTb = null;

    // Removing the listeners ends the views' references to the activity through the forwarding
    // lambdas.
    tvMapClickView.setOnClickListener(null);
    tvMapClickView = null;
    tvLookClickView.setOnClickListener(null);
    tvLookClickView = null;
    tvTbClickView.setOnClickListener(null);
    tvTbClickView = null;
    buyerClickView.setOnClickListener(null);
    buyerClickView = null;
  }
}
