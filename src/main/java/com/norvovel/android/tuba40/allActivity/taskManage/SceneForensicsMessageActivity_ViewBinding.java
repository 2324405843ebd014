/*
 * Binds the message screen's views onto SceneForensicsMessageActivity and sends taps on seven of
 * them to the activity's single onClick method. The constructor looks up each view under the given
 * root by id and casts it to its field's type. Clickable views are also kept in private fields, so
 * unbind can remove their listeners later. The views must already be in the hierarchy when the
 * binding is constructed. unbind clears the activity's fields and listeners, and it works only
 * once: a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, which marks the binding as already
   * cleared.
   */
  private SceneForensicsMessageActivity target;

  /**
   * Each of these seven fields keeps one clickable view only so that unbind can detach its
   * listener. Each is null after unbind.
   */
  private View view2131296349;

  private View view2131296366;

  private View view2131296408;

  private View view2131297434;

  private View view2131298461;

  private View view2131298462;

  private View view2131298557;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public SceneForensicsMessageActivity_ViewBinding(SceneForensicsMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong type throws, and the quoted
   * description names the field in that error.
   */
  public SceneForensicsMessageActivity_ViewBinding(final SceneForensicsMessageActivity target,
      View source) {
    this.target = target;

    // Reused as a temporary for each clickable view, so that the same instance can be cast into
    // the field and stored for unbind.
    View view;
    target.act_scene_forensics_item_ing_address = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_item_ing_address, "field 'act_scene_forensics_item_ing_address'", TextView.class);
    target.act_scene_forensics_item_picture_address = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_item_picture_address, "field 'act_scene_forensics_item_picture_address'", TextView.class);
    target.act_scene_forensics_item_video_address = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_item_video_address, "field 'act_scene_forensics_item_video_address'", TextView.class);
    target.tv_parcel_name = Utils.findRequiredViewAsType(source, R.id.tv_parcel_name, "field 'tv_parcel_name'", TextView.class);
    target.tv_parcel_type = Utils.findRequiredViewAsType(source, R.id.tv_parcel_type, "field 'tv_parcel_type'", TextView.class);
    target.act_scene_forensics_msg_splite1 = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_msg_splite1, "field 'act_scene_forensics_msg_splite1'", TextView.class);
    target.tv_number_of_sugarcane = Utils.findRequiredViewAsType(source, R.id.tv_number_of_sugarcane, "field 'tv_number_of_sugarcane'", TextView.class);
    target.rv_folding_area = Utils.findRequiredViewAsType(source, R.id.rv_folding_area, "field 'rv_folding_area'", RecyclerView.class);
    target.ll_folding_area = Utils.findRequiredViewAsType(source, R.id.ll_folding_area, "field 'll_folding_area'", LinearLayout.class);
    target.act_scene_forensics_msg_splite2 = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_msg_splite2, "field 'act_scene_forensics_msg_splite2'", TextView.class);
    target.act_scene_forensics_msg2 = Utils.findRequiredViewAsType(source, R.id.act_scene_forensics_msg2, "field 'act_scene_forensics_msg2'", TextView.class);
    target.tv_work_info = Utils.findRequiredViewAsType(source, R.id.tv_work_info, "field 'tv_work_info'", TextView.class);
    // The lookup is done uncast first because the plain View is needed for the listener. Its
    // description lists both the field and onClick, since a failure affects both.
    view = Utils.findRequiredView(source, R.id.act_scene_forensics_item_track_img, "field 'act_scene_forensics_item_track_img' and method 'onClick'");
    target.act_scene_forensics_item_track_img = Utils.castView(view, R.id.act_scene_forensics_item_track_img, "field 'act_scene_forensics_item_track_img'", ImageView.class);
    view2131296349 = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the taps apart
    // by the view's id. The debouncing base class ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_scene_forensics_item_ing_img, "field 'act_scene_forensics_item_ing_img' and method 'onClick'");
    target.act_scene_forensics_item_ing_img = Utils.castView(view, R.id.act_scene_forensics_item_ing_img, "field 'act_scene_forensics_item_ing_img'", ImageView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_scene_forensics_item_video_img, "field 'act_scene_forensics_item_video_img' and method 'onClick'");
    target.act_scene_forensics_item_video_img = Utils.castView(view, R.id.act_scene_forensics_item_video_img, "field 'act_scene_forensics_item_video_img'", ImageView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id here, and the error descriptions use the field name.
    view = Utils.findRequiredView(source, R.id.iv_complete_work_info, "field 'ivCompleteWorkHistoryInfo' and method 'onClick'");
    target.ivCompleteWorkHistoryInfo = Utils.castView(view, R.id.iv_complete_work_info, "field 'ivCompleteWorkHistoryInfo'", ImageView.class);
    view2131297434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_upload, "field 'tv_pay_upload' and method 'onClick'");
    target.tv_pay_upload = Utils.castView(view, R.id.tv_pay_upload, "field 'tv_pay_upload'", TextView.class);
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_on_work_no_pay, "field 'tvGoOnWorkNoPay' and method 'onClick'");
    target.tvGoOnWorkNoPay = Utils.castView(view, R.id.tv_go_on_work_no_pay, "field 'tvGoOnWorkNoPay'", TextView.class);
    view2131298461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This lookup without a click handler sits between the clickable ones. The lookups do not
    // depend on each other, so their order does not change the result.
    target.tv_pay_upload_prompt = Utils.findRequiredViewAsType(source, R.id.tv_pay_upload_prompt, "field 'tv_pay_upload_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_on_work, "field 'tvGoOnWork' and method 'onClick'");
    target.tvGoOnWork = Utils.castView(view, R.id.tv_go_on_work, "field 'tvGoOnWork'", TextView.class);
    view2131298462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_track_img = Utils.findRequiredViewAsType(source, R.id.ll_track_img, "field 'll_track_img'", LinearLayout.class);
    target.ll_sugar_cane_tips = Utils.findRequiredViewAsType(source, R.id.ll_sugar_cane_tips, "field 'll_sugar_cane_tips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so this.target can be cleared first. From then on, any further
    // unbind hits the null check and throws instead of running twice.
    SceneForensicsMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views after unbind.
    target.act_scene_forensics_item_ing_address = null;
    target.act_scene_forensics_item_picture_address = null;
    target.act_scene_forensics_item_video_address = null;
    target.tv_parcel_name = null;
    target.tv_parcel_type = null;
    target.act_scene_forensics_msg_splite1 = null;
    target.tv_number_of_sugarcane = null;
    target.rv_folding_area = null;
    target.ll_folding_area = null;
    target.act_scene_forensics_msg_splite2 = null;
    target.act_scene_forensics_msg2 = null;
    target.tv_work_info = null;
    target.act_scene_forensics_item_track_img = null;
    target.act_scene_forensics_item_ing_img = null;
    target.act_scene_forensics_item_video_img = null;
    target.ivCompleteWorkHistoryInfo = null;
    target.tv_pay_upload = null;
    target.tvGoOnWorkNoPay = null;
    target.tv_pay_upload_prompt = null;
    target.tvGoOnWork = null;
    target.ll_track_img = null;
    target.ll_sugar_cane_tips = null;

    // Removes each listener before dropping the stored view. The anonymous listeners capture the
    // target, so this breaks the link from the views back to the activity.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297434.setOnClickListener(null);
    view2131297434 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
    view2131298461.setOnClickListener(null);
    view2131298461 = null;
    view2131298462.setOnClickListener(null);
    view2131298462 = null;
  }
}
