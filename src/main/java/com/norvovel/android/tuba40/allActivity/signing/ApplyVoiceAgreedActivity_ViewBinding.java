/*
 * Binds ApplyVoiceAgreedActivity's layout views to its fields and sends clicks from five of them
 * to the activity's onClick method. The constructor resolves each view by id and keeps the
 * clickable ones here as well. unbind nulls the ten activity fields, removes the five listeners
 * and leaves the binding released, so it must be called only once and only after a successful
 * construction.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ApplyVoiceAgreedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind checks it to reject a second release.
   */
  private ApplyVoiceAgreedActivity target;

  /**
   * This and the four View fields below are stored only so unbind can still reach each clickable
   * view to clear its listener.
   */
  private View viewSure;

  private View viewRecordingComplete;

  private View viewRecordingStart;

  private View viewRecordingDelete;

  private View viewRecordingPlay;

  /**
   * Looks views up from the window's decor view, so the activity's content view must be set first
   * or the first required lookup throws.
   */
  public ApplyVoiceAgreedActivity_ViewBinding(ApplyVoiceAgreedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyVoiceAgreedActivity_ViewBinding(final ApplyVoiceAgreedActivity target, View source) {
    this.target = target;

    View view;
    // Both fields are bound as EditText, so the views at these ids must be EditText instances or
    // findRequiredViewAsType throws IllegalStateException naming the field.
    target.farmer_name_tv = Utils.findRequiredViewAsType(source, R.id.apply_voice_agreed_farmer_name_tv, "field 'farmer_name_tv'", EditText.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.apply_voice_agreed_machine_name_tv, "field 'machine_name_tv'", EditText.class);
    // Found as a plain View and then cast, because the same reference feeds the field, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.apply_voice_agreed_sure, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.apply_voice_agreed_sure, "field 'sureTv'", TextView.class);
    viewSure = view;
    // Every listener here calls the same onClick, so the activity must dispatch on the clicked
    // view's id; the debouncing wrapper drops a repeat click that follows too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dialog_recording_layout1 = Utils.findRequiredViewAsType(source, R.id.dialog_recording_layout1, "field 'dialog_recording_layout1'", LinearLayout.class);
    target.dialog_recording_timer = Utils.findRequiredViewAsType(source, R.id.dialog_recording_timer, "field 'dialog_recording_timer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_recording_complete, "field 'dialog_recording_complete' and method 'onClick'");
    target.dialog_recording_complete = Utils.castView(view, R.id.dialog_recording_complete, "field 'dialog_recording_complete'", TextView.class);
    viewRecordingComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.dialog_recording_layout3 = Utils.findRequiredViewAsType(source, R.id.dialog_recording_layout3, "field 'dialog_recording_layout3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_recording_start, "field 'dialog_recording_start' and method 'onClick'");
    // Cast to ImageView, unlike the other clickable views, which are TextViews; a different view
    // type at this id makes castView throw.
    target.dialog_recording_start = Utils.castView(view, R.id.dialog_recording_start, "field 'dialog_recording_start'", ImageView.class);
    viewRecordingStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_recording_delete, "field 'dialog_recording_delete' and method 'onClick'");
    target.dialog_recording_delete = Utils.castView(view, R.id.dialog_recording_delete, "field 'dialog_recording_delete'", TextView.class);
    viewRecordingDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last lookup, so if this id is missing, every earlier field is already assigned when the
    // exception is thrown.
    view = Utils.findRequiredView(source, R.id.dialog_recording_play, "field 'dialog_recording_play' and method 'onClick'");
    target.dialog_recording_play = Utils.castView(view, R.id.dialog_recording_play, "field 'dialog_recording_play'", TextView.class);
    viewRecordingPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyVoiceAgreedActivity target = this.target;
    // The first call clears target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every activity field the constructor set is null, and the activity must
    // not touch these views.
    target.farmer_name_tv = null;
    target.machine_name_tv = null;
    target.sureTv = null;
    target.dialog_recording_layout1 = null;
    target.dialog_recording_timer = null;
    target.dialog_recording_complete = null;
    target.dialog_recording_layout3 = null;
    target.dialog_recording_start = null;
    target.dialog_recording_delete = null;
    target.dialog_recording_play = null;

    // Each anonymous listener holds the activity, so clearing them keeps the views from
    // referencing it once unbound.
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewRecordingComplete.setOnClickListener(null);
    viewRecordingComplete = null;
    viewRecordingStart.setOnClickListener(null);
    viewRecordingStart = null;
    viewRecordingDelete.setOnClickListener(null);
    viewRecordingDelete = null;
    viewRecordingPlay.setOnClickListener(null);
    viewRecordingPlay = null;
  }
}
