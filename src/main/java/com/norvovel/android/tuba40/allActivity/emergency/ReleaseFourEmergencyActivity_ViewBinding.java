/*
 * Looks up each widget of the emergency release form under a root view and stores it in the
 * activity's fields. It also routes clicks from ten of those widgets to the activity's single
 * onClick method, and keeps those ten views in its own fields. The constructor does all the
 * binding at once, and a later unbind() undoes it: it nulls every activity field, detaches every
 * listener and drops its own references. The calls must come in that order, and unbind() can run
 * only once, because a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;
import com.norvovel.android.tuba40.record.RecordImageView;

/**
 * Holds the activity only between construction and unbind(), so a non-null target means the
 * bindings are live.
 */
public class ReleaseFourEmergencyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind(), which makes it the flag that stops
   * a second unbind from running.
   */
  private ReleaseFourEmergencyActivity target;

  /**
   * Each of these ten fields keeps a view that was given a click listener, so unbind() can still
   * reach it after the activity's own field for it has been cleared.
   */
  private View view7f08028d;

  private View view7f080283;

  private View view7f080288;

  private View view7f08028e;

  private View view7f0802ce;

  private View view7f0802bb;

  private View view7f0802b7;

  private View view7f0802cd;

  private View view7f0802ca;

  private View view7f0802cf;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set; otherwise the required lookups find nothing and throw.
   */
  public ReleaseFourEmergencyActivity_ViewBinding(ReleaseFourEmergencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if any id is missing from the layout under source, or has an
   * unexpected class, the library throws IllegalStateException and the target is left with only
   * the fields assigned before that point.
   */
  public ReleaseFourEmergencyActivity_ViewBinding(final ReleaseFourEmergencyActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable widget, so the same found instance is cast into the field,
    // remembered in a view field and given its listener.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class in one step, and
    // the quoted description is what appears in the exception message when either step fails.
    target.mActReleaseEmergencyEdNum = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_ed_num, "field 'mActReleaseEmergencyEdNum'", EditText.class);
    target.act_release_emergency_tv_num = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_tv_num, "field 'act_release_emergency_tv_num'", TextView.class);
    target.mActReleaseEmergencyLrNum = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_lr_num, "field 'mActReleaseEmergencyLrNum'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget class under this id is accepted.
    target.mActReleaseEmergencyViewNum = Utils.findRequiredView(source, R.id.act_release_emergency_view_num, "field 'mActReleaseEmergencyViewNum'");
    target.mActReleaseEmergencyTvPopType = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_tv_pop_type, "field 'mActReleaseEmergencyTvPopType'", EditText.class);
    target.mActReleaseEmergencyLrPopType = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_lr_pop_type, "field 'mActReleaseEmergencyLrPopType'", LinearLayout.class);
    target.mActReleaseEmergencyViewPopType = Utils.findRequiredView(source, R.id.act_release_emergency_view_pop_type, "field 'mActReleaseEmergencyViewPopType'");
    target.act_release_emergency_lr_pop_num = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_lr_pop_num, "field 'act_release_emergency_lr_pop_num'", LinearLayout.class);
    target.act_release_emergency_ed_pop_num = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_ed_pop_num, "field 'act_release_emergency_ed_pop_num'", EditText.class);
    target.act_release_emergency_tv_pop_num = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_tv_pop_num, "field 'act_release_emergency_tv_pop_num'", TextView.class);
    target.act_release_emergency_view_pop_num = Utils.findRequiredView(source, R.id.act_release_emergency_view_pop_num, "field 'act_release_emergency_view_pop_num'");
    target.mActReleaseEmergencyEdReward = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_ed_reward, "field 'mActReleaseEmergencyEdReward'", EditText.class);
    // For clickable widgets the lookup and the cast are split: the view is found once, and the
    // description names both the field and 'onClick', so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.act_release_emergency_tv_reward_unit, "field 'mActReleaseEmergencyTvRewardUnit' and method 'onClick'");
    // castView turns a wrong widget class into an IllegalStateException that names the field,
    // instead of a bare ClassCastException.
    target.mActReleaseEmergencyTvRewardUnit = Utils.castView(view, R.id.act_release_emergency_tv_reward_unit, "field 'mActReleaseEmergencyTvRewardUnit'", TextView.class);
    // Kept so unbind() can remove this listener without going through the activity field, which it
    // nulls first.
    view7f08028d = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before doClick
    // runs. Every listener here forwards the clicked view to the same target.onClick, so that
    // handler can tell the ten sources apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The crop text view itself gets no listener; clicks are taken by its enclosing layout, bound
    // next.
    target.mActReleaseEmergencyTvCrop = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_tv_crop, "field 'mActReleaseEmergencyTvCrop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_release_emergency_lr_crop, "field 'mActReleaseEmergencyLrCrop' and method 'onClick'");
    target.mActReleaseEmergencyLrCrop = Utils.castView(view, R.id.act_release_emergency_lr_crop, "field 'mActReleaseEmergencyLrCrop'", LinearLayout.class);
    view7f080283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActReleaseEmergencyViewCrop = Utils.findRequiredView(source, R.id.act_release_emergency_view_crop, "field 'mActReleaseEmergencyViewCrop'");
    // This ImageView is bound without a listener, unlike the service ImageView further down, which
    // forwards clicks.
    target.mActReleaseEmergencyAcresNumShuoming = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_acres_num_shuoming, "field 'mActReleaseEmergencyAcresNumShuoming'", ImageView.class);
    target.mActReleaseEmergencyEdAcresNum = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_ed_acres_num, "field 'mActReleaseEmergencyEdAcresNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_release_emergency_tv_acres_num_unit, "field 'act_release_emergency_tv_acres_num_unit' and method 'onClick'");
    target.act_release_emergency_tv_acres_num_unit = Utils.castView(view, R.id.act_release_emergency_tv_acres_num_unit, "field 'act_release_emergency_tv_acres_num_unit'", TextView.class);
    view7f080288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActReleaseEmergencyLrAcresNum = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_lr_acres_num, "field 'mActReleaseEmergencyLrAcresNum'", LinearLayout.class);
    target.act_release_emergency_view_acres_num = Utils.findRequiredView(source, R.id.act_release_emergency_view_acres_num, "field 'act_release_emergency_view_acres_num'");
    target.mActReleaseEmergencyEdWorkload = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_ed_workload, "field 'mActReleaseEmergencyEdWorkload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_release_emergency_tv_workload, "field 'mActReleaseEmergencyTvWorkload' and method 'onClick'");
    target.mActReleaseEmergencyTvWorkload = Utils.castView(view, R.id.act_release_emergency_tv_workload, "field 'mActReleaseEmergencyTvWorkload'", TextView.class);
    view7f08028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActReleaseEmergencyLrWorkload = Utils.findRequiredViewAsType(source, R.id.act_release_emergency_lr_workload, "field 'mActReleaseEmergencyLrWorkload'", LinearLayout.class);
    target.act_release_emergency_view_workload = Utils.findRequiredView(source, R.id.act_release_emergency_view_workload, "field 'act_release_emergency_view_workload'");
    // The start time, end time, address and the service ImageView each get the same find, cast,
    // remember and listen sequence as the widgets above.
    view = Utils.findRequiredView(source, R.id.act_release_service_start_time, "field 'mActReleaseServiceStartTime' and method 'onClick'");
    target.mActReleaseServiceStartTime = Utils.castView(view, R.id.act_release_service_start_time, "field 'mActReleaseServiceStartTime'", TextView.class);
    view7f0802ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_end_time, "field 'mActReleaseServiceEndTime' and method 'onClick'");
    target.mActReleaseServiceEndTime = Utils.castView(view, R.id.act_release_service_end_time, "field 'mActReleaseServiceEndTime'", TextView.class);
    view7f0802bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_address, "field 'mActReleaseServiceAddress' and method 'onClick'");
    target.mActReleaseServiceAddress = Utils.castView(view, R.id.act_release_service_address, "field 'mActReleaseServiceAddress'", TextView.class);
    view7f0802b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_shuoming, "field 'mActReleaseServiceShuoming' and method 'onClick'");
    target.mActReleaseServiceShuoming = Utils.castView(view, R.id.act_release_service_shuoming, "field 'mActReleaseServiceShuoming'", ImageView.class);
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mActReleaseServiceFee = Utils.findRequiredViewAsType(source, R.id.act_release_service_fee, "field 'mActReleaseServiceFee'", TextView.class);
    // The two radio buttons and their group are bound separately and none gets a listener here, so
    // any selection handling has to be attached on the activity side.
    target.mActReleaseServiceLimitRbBx = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_rb_bx, "field 'mActReleaseServiceLimitRbBx'", RadioButton.class);
    target.mActReleaseServiceLimitRbX = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_rb_x, "field 'mActReleaseServiceLimitRbX'", RadioButton.class);
    target.mActReleaseServiceLimitRg = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_rg, "field 'mActReleaseServiceLimitRg'", RadioGroup.class);
    target.mActReleaseServiceLimitLr = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_lr, "field 'mActReleaseServiceLimitLr'", LinearLayout.class);
    target.mActReleaseServiceLimitView = Utils.findRequiredView(source, R.id.act_release_service_limit_view, "field 'mActReleaseServiceLimitView'");
    target.mActReleaseServiceDescribe = Utils.findRequiredViewAsType(source, R.id.act_release_service_describe, "field 'mActReleaseServiceDescribe'", EditText.class);
    // The cast below needs the layout to hold a RecordImageView here; a plain ImageView under this
    // id would fail the bind.
    view = Utils.findRequiredView(source, R.id.act_release_service_record_img, "field 'mActReleaseServiceRecordImg' and method 'onClick'");
    target.mActReleaseServiceRecordImg = Utils.castView(view, R.id.act_release_service_record_img, "field 'mActReleaseServiceRecordImg'", RecordImageView.class);
    view7f0802ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for field access; no click is routed from the play view in this class.
    target.mActReleaseServiceRecordPlay = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'mActReleaseServiceRecordPlay'", PlayTextView.class);
    target.mActReleaseServiceRecordLayout = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_layout, "field 'mActReleaseServiceRecordLayout'", LinearLayout.class);
    // The submit view is the last of the ten clickable widgets, so it is the last view field set
    // and the last listener cleared in unbind().
    view = Utils.findRequiredView(source, R.id.act_release_service_submit, "field 'mActReleaseServiceSubmit' and method 'onClick'");
    target.mActReleaseServiceSubmit = Utils.castView(view, R.id.act_release_service_submit, "field 'mActReleaseServiceSubmit'", TextView.class);
    view7f0802cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing is done, so a second call hits
    // the null check and throws instead of clearing again.
    ReleaseFourEmergencyActivity target = this.target;
    // Without this check, a second call would reach the listener clearing below and fail with a
    // NullPointerException on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all forty bound fields, so the activity stops pointing at the views once they are no
    // longer needed.
    target.mActReleaseEmergencyEdNum = null;
    target.act_release_emergency_tv_num = null;
    target.mActReleaseEmergencyLrNum = null;
    target.mActReleaseEmergencyViewNum = null;
    target.mActReleaseEmergencyTvPopType = null;
    target.mActReleaseEmergencyLrPopType = null;
    target.mActReleaseEmergencyViewPopType = null;
    target.act_release_emergency_lr_pop_num = null;
    target.act_release_emergency_ed_pop_num = null;
    target.act_release_emergency_tv_pop_num = null;
    target.act_release_emergency_view_pop_num = null;
    target.mActReleaseEmergencyEdReward = null;
    target.mActReleaseEmergencyTvRewardUnit = null;
    target.mActReleaseEmergencyTvCrop = null;
    target.mActReleaseEmergencyLrCrop = null;
    target.mActReleaseEmergencyViewCrop = null;
    target.mActReleaseEmergencyAcresNumShuoming = null;
    target.mActReleaseEmergencyEdAcresNum = null;
    target.act_release_emergency_tv_acres_num_unit = null;
    target.mActReleaseEmergencyLrAcresNum = null;
    target.act_release_emergency_view_acres_num = null;
    target.mActReleaseEmergencyEdWorkload = null;
    target.mActReleaseEmergencyTvWorkload = null;
    target.mActReleaseEmergencyLrWorkload = null;
    target.act_release_emergency_view_workload = null;
    target.mActReleaseServiceStartTime = null;
    target.mActReleaseServiceEndTime = null;
    target.mActReleaseServiceAddress = null;
    target.mActReleaseServiceShuoming = null;
    target.mActReleaseServiceFee = null;
    target.mActReleaseServiceLimitRbBx = null;
    target.mActReleaseServiceLimitRbX = null;
    target.mActReleaseServiceLimitRg = null;
    target.mActReleaseServiceLimitLr = null;
    target.mActReleaseServiceLimitView = null;
    target.mActReleaseServiceDescribe = null;
    target.mActReleaseServiceRecordImg = null;
    target.mActReleaseServiceRecordPlay = null;
    target.mActReleaseServiceRecordLayout = null;
    target.mActReleaseServiceSubmit = null;

    // Each listener is an inner class that captures target. Setting the listener to null breaks
    // the link from the view back to the activity, and nulling the field then drops this class's
    // own reference to the view.
    view7f08028d.setOnClickListener(null);
    view7f08028d = null;
    view7f080283.setOnClickListener(null);
    view7f080283 = null;
    view7f080288.setOnClickListener(null);
    view7f080288 = null;
    view7f08028e.setOnClickListener(null);
    view7f08028e = null;
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f0802bb.setOnClickListener(null);
    view7f0802bb = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f0802ca.setOnClickListener(null);
    view7f0802ca = null;
    view7f0802cf.setOnClickListener(null);
    view7f0802cf = null;
  }
}
