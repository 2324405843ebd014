/*
 * Wires the weighing-result screen's views to the activity. The constructor finds the three media
 * images, the weight, net and tare texts, the two upload buttons and the upload prompt in the
 * given view tree. It assigns them to the activity's fields and sends clicks on the images and the
 * two buttons to the activity's onClick. unbind nulls every field and removes the five listeners,
 * and may run only once.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views and click handler of GrainWeighResultActivity. Every view is required, so a
 * layout lacking one of the ids fails at bind time.
 */
public class GrainWeighResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private GrainWeighResultActivity target;

  /**
   * The five clickable views are kept here only so unbind can detach their listeners.
   */
  private View actGrainItemPicImgView;
  private View actGrainItemVideoImgView;
  private View actGrainItemTrackImgView;
  private View tvNoUploadView;
  private View tvPayUploadView;

  public GrainWeighResultActivity_ViewBinding(GrainWeighResultActivity target) {
    // Uses the decor view as the search root, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GrainWeighResultActivity_ViewBinding(final GrainWeighResultActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes the lookup throw, naming the field and
    // the method in the message.
    view = Utils.findRequiredView(source, R.id.act_grain_item_pic_img, "field 'act_grain_item_pic_img' and method 'onClick'");
    target.act_grain_item_pic_img = Utils.castView(view, R.id.act_grain_item_pic_img, "field 'act_grain_item_pic_img'", ImageView.class);
    actGrainItemPicImgView = view;
    // Each debouncing listener ignores a quick repeat click and then calls the activity's single
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_grain_item_video_img, "field 'act_grain_item_video_img' and method 'onClick'");
    target.act_grain_item_video_img = Utils.castView(view, R.id.act_grain_item_video_img, "field 'act_grain_item_video_img'", ImageView.class);
    actGrainItemVideoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_grain_item_track_img, "field 'act_grain_item_track_img' and method 'onClick'");
    target.act_grain_item_track_img = Utils.castView(view, R.id.act_grain_item_track_img, "field 'act_grain_item_track_img'", ImageView.class);
    actGrainItemTrackImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three weight texts are found and cast but get no click handler, so unbind only nulls
    // them.
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_net_weight = Utils.findRequiredViewAsType(source, R.id.tv_net_weight, "field 'tv_net_weight'", TextView.class);
    target.tv_tare_weight = Utils.findRequiredViewAsType(source, R.id.tv_tare_weight, "field 'tv_tare_weight'", TextView.class);
    // The two upload buttons share onClick with the media images.
    view = Utils.findRequiredView(source, R.id.tv_no_upload, "field 'tv_no_upload' and method 'onClick'");
    target.tv_no_upload = Utils.castView(view, R.id.tv_no_upload, "field 'tv_no_upload'", TextView.class);
    tvNoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_upload, "field 'tv_pay_upload' and method 'onClick'");
    target.tv_pay_upload = Utils.castView(view, R.id.tv_pay_upload, "field 'tv_pay_upload'", TextView.class);
    tvPayUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The prompt text is display-only and has no listener to remove.
    target.tv_pay_upload_prompt = Utils.findRequiredViewAsType(source, R.id.tv_pay_upload_prompt, "field 'tv_pay_upload_prompt'", TextView.class);
  }

  @Override
  public void unbind() {
    GrainWeighResultActivity target = this.target;
    // Unbinding twice throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed; both steps use references saved
    // earlier, so the order does not matter.
    target.act_grain_item_pic_img = null;
    target.act_grain_item_video_img = null;
    target.act_grain_item_track_img = null;
    target.tv_weight = null;
    target.tv_net_weight = null;
    target.tv_tare_weight = null;
    target.tv_no_upload = null;
    target.tv_pay_upload = null;
    target.tv_pay_upload_prompt = null;

    // Detaching each listener breaks the link from the view back to the activity through the click
    // handler.
    actGrainItemPicImgView.setOnClickListener(null);
    actGrainItemPicImgView = null;
    actGrainItemVideoImgView.setOnClickListener(null);
    actGrainItemVideoImgView = null;
    actGrainItemTrackImgView.setOnClickListener(null);
    actGrainItemTrackImgView = null;
    tvNoUploadView.setOnClickListener(null);
    tvNoUploadView = null;
    tvPayUploadView.setOnClickListener(null);
    tvPayUploadView = null;
  }
}
