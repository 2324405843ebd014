/*
 * Connects ForensicPhotoNewActivity to its layout. It looks up the image and address views and
 * assigns them to the activity's fields. It routes clicks on the address text, the use-photo
 * button and the bottom layout to the activity's onClick. The click views are kept in fields so
 * that unbind can detach their listeners and drop every reference, after which the binding cannot
 * be used again.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ForensicPhotoNewActivity_ViewBinding implements Unbinder {
  private ForensicPhotoNewActivity target;

  private View view2131231037;

  private View view2131231038;

  private View view2131231040;

  public ForensicPhotoNewActivity_ViewBinding(ForensicPhotoNewActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForensicPhotoNewActivity_ViewBinding(final ForensicPhotoNewActivity target, View source) {
    this.target = target;

    View view;
    // The lookups throw if an id is absent or a view has the wrong type, so the layout must
    // contain all four ids.
    target.act_forensic_photo_img = Utils.findRequiredViewAsType(source, R.id.act_forensic_photo_img, "field 'act_forensic_photo_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.act_forensic_photo_address, "field 'act_forensic_photo_address' and method 'onClick'");
    target.act_forensic_photo_address = Utils.castView(view, R.id.act_forensic_photo_address, "field 'act_forensic_photo_address'", TextView.class);
    view2131231037 = view;
    // DebouncingOnClickListener drops near-simultaneous repeat clicks, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forensic_photo_use_photo, "method 'onClick'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_forensic_photo_bottom_ll, "method 'onClick'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ForensicPhotoNewActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.act_forensic_photo_img = null;
    target.act_forensic_photo_address = null;

    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
