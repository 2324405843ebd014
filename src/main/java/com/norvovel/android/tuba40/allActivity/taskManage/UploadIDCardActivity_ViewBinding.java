/*
 * Binds UploadIDCardActivity's name and number inputs, its card image and its complete button. The
 * image and the button both call the activity's onClick, which must tell them apart by view id.
 * The two EditTexts are only stored. unbind may run once; it clears all three fields and removes
 * both listeners.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class UploadIDCardActivity_ViewBinding implements Unbinder {
  private UploadIDCardActivity target;

  private View viewActUploadIdCardImg;

  private View viewActUploadIdCardComplete;

  public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
    // The decor view is the root, so the content view must be set before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIDCardActivity_ViewBinding(final UploadIDCardActivity target, View source) {
    this.target = target;

    View view;
    target.act_upload_id_card_name = Utils.findRequiredViewAsType(source, R.id.act_upload_id_card_name, "field 'act_upload_id_card_name'", EditText.class);
    target.act_upload_id_card_no = Utils.findRequiredViewAsType(source, R.id.act_upload_id_card_no, "field 'act_upload_id_card_no'", EditText.class);
    // The image is both a field and a click target, so it is found once and then cast to
    // ImageView; a view of another type fails the cast with the field name.
    view = Utils.findRequiredView(source, R.id.act_upload_id_card_img, "field 'act_upload_id_card_img' and method 'onClick'");
    target.act_upload_id_card_img = Utils.castView(view, R.id.act_upload_id_card_img, "field 'act_upload_id_card_img'", ImageView.class);
    viewActUploadIdCardImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete button has no field; its view is kept only so that unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.act_upload_id_card_complete, "method 'onClick'");
    viewActUploadIdCardComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadIDCardActivity target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_upload_id_card_name = null;
    target.act_upload_id_card_no = null;
    target.act_upload_id_card_img = null;

    viewActUploadIdCardImg.setOnClickListener(null);
    viewActUploadIdCardImg = null;
    viewActUploadIdCardComplete.setOnClickListener(null);
    viewActUploadIdCardComplete = null;
  }
}
