/*
 * Looks up each view the publish-task screen needs under a root view, stores it in the matching
 * field of the activity, and clears those fields again in unbind. The one-argument constructor
 * passes the activity's window decor view as that root, and the two-argument constructor does
 * every lookup. Each lookup is required and typed, so a missing id or a view of another class
 * fails when binding rather than at first use. unbind may run only once per binding, because it
 * drops its own reference to the activity before clearing fields.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

public class PublishTaskActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private PublishTaskActivity target;

  @UiThread
  public PublishTaskActivity_ViewBinding(PublishTaskActivity target) {
    // Searches the whole window content, so the activity's layout must already be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTaskActivity_ViewBinding(PublishTaskActivity target, View source) {
    // Stored before any lookup so that unbind can later reach and clear the same activity.
    this.target = target;

    // Each call throws if the id is not found under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.bt_complete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'bt_complete'", Button.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.ll_executor = Utils.findRequiredViewAsType(source, R.id.ll_executor, "field 'll_executor'", LinearLayout.class);
    target.ll_executor_phone = Utils.findRequiredViewAsType(source, R.id.ll_executor_phone, "field 'll_executor_phone'", LinearLayout.class);
    target.ll_record_Id = Utils.findRequiredViewAsType(source, R.id.ll_record_Id, "field 'll_record_Id'", LinearLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.et_planTime = Utils.findRequiredViewAsType(source, R.id.et_planTime, "field 'et_planTime'", EditText.class);
    target.et_farmer_phone = Utils.findRequiredViewAsType(source, R.id.et_farmer_phone, "field 'et_farmer_phone'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_record_Id = Utils.findRequiredViewAsType(source, R.id.et_record_Id, "field 'et_record_Id'", EditText.class);
    target.rb_ok = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rb_ok'", RadioButton.class);
    target.rb_abnormal = Utils.findRequiredViewAsType(source, R.id.rb_abnormal, "field 'rb_abnormal'", RadioButton.class);
    target.ll_abnormal = Utils.findRequiredViewAsType(source, R.id.ll_abnormal, "field 'll_abnormal'", LinearLayout.class);
    target.et_abnormal = Utils.findRequiredViewAsType(source, R.id.et_abnormal, "field 'et_abnormal'", EditText.class);
    target.iv_add_voice = Utils.findRequiredViewAsType(source, R.id.iv_add_voice, "field 'iv_add_voice'", ImageView.class);
    target.tv_add_word = Utils.findRequiredViewAsType(source, R.id.tv_add_word, "field 'tv_add_word'", TextView.class);
    target.tv_add_voice = Utils.findRequiredViewAsType(source, R.id.tv_add_voice, "field 'tv_add_voice'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.ll_add_voice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'll_add_voice'", LinearLayout.class);
    target.act_want_auction_record_layout = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_layout, "field 'act_want_auction_record_layout'", LinearLayout.class);
    // The play control is bound as the app's PlayTextView type, so the layout view with this id
    // must be that class or a subclass of it.
    target.act_want_auction_record_play = Utils.findRequiredViewAsType(source, R.id.act_want_auction_record_play, "field 'act_want_auction_record_play'", PlayTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTaskActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the views be collected even while the activity object
    // itself is still referenced elsewhere.
    target.bt_complete = null;
    target.ll_address = null;
    target.ll_executor = null;
    target.ll_executor_phone = null;
    target.ll_record_Id = null;
    target.et_content = null;
    target.et_planTime = null;
    target.et_farmer_phone = null;
    target.et_name = null;
    target.et_address = null;
    target.et_record_Id = null;
    target.rb_ok = null;
    target.rb_abnormal = null;
    target.ll_abnormal = null;
    target.et_abnormal = null;
    target.iv_add_voice = null;
    target.tv_add_word = null;
    target.tv_add_voice = null;
    target.ll_content = null;
    target.rl_content = null;
    target.ll_add_voice = null;
    target.act_want_auction_record_layout = null;
    target.act_want_auction_record_play = null;
  }
}
