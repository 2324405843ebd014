/*
 * Binds AgreementVoiceDetailsActivity's fields to views found by id under a root view, and routes
 * clicks on seven of those views to the activity's single onClick. unbind reverses all of this.
 * The one-argument constructor uses the activity window's decor view as the root. Each clickable
 * view is also kept in its own field so unbind can remove its listener. unbind works once; a
 * second call throws.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AgreementVoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private AgreementVoiceDetailsActivity target;

  /**
   * Seven view* fields keep the clickable views only so unbind can detach their listeners.
   */
  private View viewTvRight;

  private View viewVoiceAgreedRecordingPlay;

  private View viewVoiceFarmerSignTv;

  private View viewVoiceFarmerSignImg;

  private View viewVoiceMarchineSignTv;

  private View viewVoiceMarchineSignImg;

  private View viewVoiceExplainTv;

  public AgreementVoiceDetailsActivity_ViewBinding(AgreementVoiceDetailsActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementVoiceDetailsActivity_ViewBinding(final AgreementVoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text is used only in that error message.
    target.farmer_name_tv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_farmer_name_tv, "field 'farmer_name_tv'", TextView.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_machine_name_tv, "field 'machine_name_tv'", TextView.class);
    // Clickable views are looked up once with findRequiredView and then cast. This lets the same
    // View object fill the field, get the listener, and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.voice_farmer_sign_tv, "field 'farmer_sign_tv' and method 'onClick'");
    target.farmer_sign_tv = Utils.castView(view, R.id.voice_farmer_sign_tv, "field 'farmer_sign_tv'", TextView.class);
    viewVoiceFarmerSignTv = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, across all
    // such listeners, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every binding passes the clicked view to the same activity onClick, so that method has
        // to tell the sources apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_farmer_sign_img, "field 'farmer_sign_img' and method 'onClick'");
    target.farmer_sign_img = Utils.castView(view, R.id.voice_farmer_sign_img, "field 'farmer_sign_img'", ImageView.class);
    viewVoiceFarmerSignImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.farmer_sign_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_farmer_sign_time_tv, "field 'farmer_sign_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_marchine_sign_tv, "field 'marchine_sign_tv' and method 'onClick'");
    target.marchine_sign_tv = Utils.castView(view, R.id.voice_marchine_sign_tv, "field 'marchine_sign_tv'", TextView.class);
    viewVoiceMarchineSignTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_marchine_sign_img, "field 'marchine_sign_img' and method 'onClick'");
    target.marchine_sign_img = Utils.castView(view, R.id.voice_marchine_sign_img, "field 'marchine_sign_img'", ImageView.class);
    viewVoiceMarchineSignImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marchine_sign_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_marchine_sign_time_tv, "field 'marchine_sign_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_agreed_recording_play, "field 'dialog_recording_play' and method 'onClick'");
    target.dialog_recording_play = Utils.castView(view, R.id.voice_agreed_recording_play, "field 'dialog_recording_play'", TextView.class);
    viewVoiceAgreedRecordingPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialog_recording_timer = Utils.findRequiredViewAsType(source, R.id.voice_agreed_recording_timer, "field 'dialog_recording_timer'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.voice_agreed_sure, "field 'sureTv'", TextView.class);
    target.cancel_liner = Utils.findRequiredViewAsType(source, R.id.voice_cancel_liner, "field 'cancel_liner'", LinearLayout.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.voice_cancel_tv, "field 'cancel_tv'", TextView.class);
    target.explain_liner = Utils.findRequiredViewAsType(source, R.id.voice_explain_liner, "field 'explain_liner'", LinearLayout.class);
    target.signing_liner = Utils.findRequiredViewAsType(source, R.id.voice_details_signing_liner, "field 'signing_liner'", LinearLayout.class);
    // tv_right and voice_explain_tv get only a click listener and fill no field of the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_explain_tv, "method 'onClick'");
    viewVoiceExplainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementVoiceDetailsActivity target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null so it holds no references to the views after
    // unbinding.
    target.farmer_name_tv = null;
    target.machine_name_tv = null;
    target.farmer_sign_tv = null;
    target.farmer_sign_img = null;
    target.farmer_sign_time_tv = null;
    target.marchine_sign_tv = null;
    target.marchine_sign_img = null;
    target.marchine_sign_time_tv = null;
    target.dialog_recording_play = null;
    target.dialog_recording_timer = null;
    target.sureTv = null;
    target.cancel_liner = null;
    target.cancel_tv = null;
    target.explain_liner = null;
    target.signing_liner = null;

    // Removing each listener stops the views from calling back into the activity once it is
    // unbound.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewVoiceAgreedRecordingPlay.setOnClickListener(null);
    viewVoiceAgreedRecordingPlay = null;
    viewVoiceFarmerSignTv.setOnClickListener(null);
    viewVoiceFarmerSignTv = null;
    viewVoiceFarmerSignImg.setOnClickListener(null);
    viewVoiceFarmerSignImg = null;
    viewVoiceMarchineSignTv.setOnClickListener(null);
    viewVoiceMarchineSignTv = null;
    viewVoiceMarchineSignImg.setOnClickListener(null);
    viewVoiceMarchineSignImg = null;
    viewVoiceExplainTv.setOnClickListener(null);
    viewVoiceExplainTv = null;
  }
}
