/*
 * Wires ProductionDetailsActivity to its layout. Fourteen views, mostly text views plus a circular
 * image, become activity fields, and four views forward taps to the activity's single onClick.
 * Three of the tappable views (look, map and tb) are also fields, so each is reached through two
 * references; the buyer view is only a click source. unbind nulls every field, detaches the four
 * listeners through the stored references, and throws if called again.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.torvelio.base.glide.CircleImageView;

/**
 * Binds the views and click handlers of ProductionDetailsActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ProductionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays set until unbind, which uses it to clear them.
   */
  private ProductionDetailsActivity target;

  /**
   * These holders are kept only so unbind can detach each listener. The buyer view has no activity
   * field, and the field references are cleared before the detaching starts.
   */
  private View viewActProductionDetailTvLook;

  private View viewActProductionDetailsBuyer;

  private View viewActProductionDetailTvMap;

  private View viewActProductionDetailTvTb;

  public ProductionDetailsActivity_ViewBinding(ProductionDetailsActivity target) {
    // Looks up ids under the window's decor view, so setContentView must have run first or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ProductionDetailsActivity_ViewBinding(final ProductionDetailsActivity target, View source) {
    this.target = target;
    View view;
    target.mActProductionDetailTvName = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_name, "field 'mActProductionDetailTvName'", TextView.class);
    target.mActProductionDetailTvType = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_type, "field 'mActProductionDetailTvType'", TextView.class);
    target.mActProductionDetailTvNum = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_num, "field 'mActProductionDetailTvNum'", TextView.class);
    target.mActProductionDetailTvFqFs = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_fq_fs, "field 'mActProductionDetailTvFqFs'", TextView.class);
    target.mActProductionDetailTvFkFs = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_fk_fs, "field 'mActProductionDetailTvFkFs'", TextView.class);
    target.mActProductionDetailTvSendAddress = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_send_address, "field 'mActProductionDetailTvSendAddress'", TextView.class);
    target.mActProductionDetailTvRemark = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_remark, "field 'mActProductionDetailTvRemark'", TextView.class);
    target.mActProductionDetailPlayTv = Utils.findRequiredViewAsType(source, R.id.act_production_detail_play_tv, "field 'mActProductionDetailPlayTv'", TextView.class);
    target.mActProductionDetailTvTb = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_tb, "field 'mActProductionDetailTvTb'", TextView.class);
    target.mActProductionDetailTvMap = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_map, "field 'mActProductionDetailTvMap'", TextView.class);
    target.mActProductionDetailTvLook = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_look, "field 'mActProductionDetailTvLook'", TextView.class);
    target.act_production_detail_limit_num = Utils.findRequiredViewAsType(source, R.id.act_production_detail_limit_num, "field 'act_production_detail_limit_num'", TextView.class);
    // Cast to CircleImageView at lookup; a different view type under act_production_detail_img
    // fails here with an IllegalStateException instead of later in the activity.
    target.mActProductionDetailImg = Utils.findRequiredViewAsType(source, R.id.act_production_detail_img, "field 'mActProductionDetailImg'", CircleImageView.class);
    target.mActProductionDetailTvNickname = Utils.findRequiredViewAsType(source, R.id.act_production_detail_tv_nickname, "field 'mActProductionDetailTvNickname'", TextView.class);
    // Same id as the mActProductionDetailTvLook field above. The lookup returns the same view
    // object, so the field and this holder share one instance.
    view = Utils.findRequiredView(source, R.id.act_production_detail_tv_look, "method 'onClick'");
    viewActProductionDetailTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // act_production_details_buyer uses a different prefix (details, not detail) from the other
    // ids, and it is the only click source here without a field.
    view = Utils.findRequiredView(source, R.id.act_production_details_buyer, "method 'onClick'");
    viewActProductionDetailsBuyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_production_detail_tv_map, "method 'onClick'");
    viewActProductionDetailTvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener here forwards to target.onClick, so the activity must branch on the view it
    // receives. A new tappable view needs its own block like this plus a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.act_production_detail_tv_tb, "method 'onClick'");
    viewActProductionDetailTvTb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductionDetailsActivity target = this.target;
    // A null target means the bindings were already cleared; throwing stops a second call from
    // calling setOnClickListener on the nulled holders.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActProductionDetailTvName = null;
    target.mActProductionDetailTvType = null;
    target.mActProductionDetailTvNum = null;
    target.mActProductionDetailTvFqFs = null;
    target.mActProductionDetailTvFkFs = null;
    target.mActProductionDetailTvSendAddress = null;
    target.mActProductionDetailTvRemark = null;
    target.mActProductionDetailPlayTv = null;
    target.mActProductionDetailTvTb = null;
    target.mActProductionDetailTvMap = null;
    target.mActProductionDetailTvLook = null;
    target.act_production_detail_limit_num = null;
    target.mActProductionDetailImg = null;
    target.mActProductionDetailTvNickname = null;

    // Listeners are detached through the holders rather than the fields, which are null by now.
    // After this, taps on these views no longer reach the activity.
    viewActProductionDetailTvLook.setOnClickListener(null);
    viewActProductionDetailTvLook = null;
    viewActProductionDetailsBuyer.setOnClickListener(null);
    viewActProductionDetailsBuyer = null;
    viewActProductionDetailTvMap.setOnClickListener(null);
    viewActProductionDetailTvMap = null;
    viewActProductionDetailTvTb.setOnClickListener(null);
    viewActProductionDetailTvTb = null;
  }
}
