/*
 * Connects the activity's view fields to the views with matching ids under a root view, and sets
 * them all back to null on unbind. Each lookup fails fast if a view is missing or has the wrong
 * type.
 */
package com.norvovel.android.tuba40.ble;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SeetingsensorActivity_ViewBinding implements Unbinder {
  private SeetingsensorActivity target;

  /**
   * With no root given, the window's decor view is used, so every id in the activity layout can be
   * found.
   */
  public SeetingsensorActivity_ViewBinding(SeetingsensorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeetingsensorActivity_ViewBinding(SeetingsensorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class;
    // the quoted field name appears in that error.
    target.textstartangle = Utils.findRequiredViewAsType(source, R.id.text_start_angle, "field 'textstartangle'", TextView.class);
    target.editArmlength = Utils.findRequiredViewAsType(source, R.id.edit_Armlength, "field 'editArmlength'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_Save, "field 'btnSave'", Button.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lin_photo_one = Utils.findRequiredViewAsType(source, R.id.lin_photo_one, "field 'lin_photo_one'", LinearLayout.class);
    target.image_one = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'image_one'", ImageView.class);
    target.lin_photo_two = Utils.findRequiredViewAsType(source, R.id.lin_photo_two, "field 'lin_photo_two'", LinearLayout.class);
    target.image_two = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'image_two'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeetingsensorActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the activity.
    target.textstartangle = null;
    target.editArmlength = null;
    target.btnSave = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.lin_photo_one = null;
    target.image_one = null;
    target.lin_photo_two = null;
    target.image_two = null;
  }
}
