/*
 * Attaches a click listener to sixteen views of SceneForensicsWriteInfoActivity, and every
 * listener forwards to the activity's onClick. No activity fields are assigned, so each view is
 * looked up only to wire its taps. Each view is kept in a private field so unbind can later detach
 * its listener. unbind can run only once; after that the target is null and another call throws.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsWriteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that to refuse a second call.
   */
  private SceneForensicsWriteInfoActivity target;

  /**
   * Each of the sixteen view fields is kept only so unbind can remove its listener, and each is
   * null after unbind.
   */
  private View view2131298533;

  private View view2131298528;

  private View view2131298544;

  private View view2131298531;

  private View view2131298540;

  private View view2131298536;

  private View view2131298525;

  private View view2131298539;

  private View view2131296679;

  private View view2131296703;

  private View view2131298662;

  private View view2131298649;

  private View view2131298665;

  private View view2131298660;

  private View view2131296903;

  private View view2131297323;

  /**
   * Uses the window's decor view as the search root, so the content must be set before this is
   * called.
   */
  public SceneForensicsWriteInfoActivity_ViewBinding(SceneForensicsWriteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is required, so a layout missing any of the sixteen makes this constructor throw. The
   * "method 'onClick'" text only labels that error.
   */
  public SceneForensicsWriteInfoActivity_ViewBinding(final SceneForensicsWriteInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // No cast is done, because setting a click listener needs nothing beyond View.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    view2131298533 = view;
    // All sixteen listeners call the same onClick, which must branch on the tapped view's id.
    // Adding a view here without a matching case in onClick would make its taps do nothing there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131298528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_machinery, "method 'onClick'");
    view2131298544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_device, "method 'onClick'");
    view2131298531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_village, "method 'onClick'");
    view2131298540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_selection, "method 'onClick'");
    view2131298536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_work, "method 'onClick'");
    view2131298525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_service_team, "method 'onClick'");
    view2131298539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the next are wired the same way as the others, so a tap on either one reaches
    // onClick like any other.
    view = Utils.findRequiredView(source, R.id.et_worker_privacy_name, "method 'onClick'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_principal_name, "method 'onClick'");
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_name_hint, "method 'onClick'");
    view2131298662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_farmer_name_hint, "method 'onClick'");
    view2131298649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_station_name_hint, "method 'onClick'");
    view2131298665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_worker_phone_hint, "method 'onClick'");
    view2131298660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_multi_main, "method 'onClick'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last listener, and no view is bound after it. The views are independent, so
    // reordering these blocks does not change behaviour.
    view = Utils.findRequiredView(source, R.id.ll_calculation_upload, "method 'onClick'");
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field first, so a repeated unbind fails on the
    // null check.
    SceneForensicsWriteInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaches the listeners in the same order they were added. After this, no bound view still
    // reaches the activity through a listener, and each stored view is dropped.
    view2131298533.setOnClickListener(null);
    view2131298533 = null;
    view2131298528.setOnClickListener(null);
    view2131298528 = null;
    view2131298544.setOnClickListener(null);
    view2131298544 = null;
    view2131298531.setOnClickListener(null);
    view2131298531 = null;
    view2131298540.setOnClickListener(null);
    view2131298540 = null;
    view2131298536.setOnClickListener(null);
    view2131298536 = null;
    view2131298525.setOnClickListener(null);
    view2131298525 = null;
    view2131298539.setOnClickListener(null);
    view2131298539 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131298662.setOnClickListener(null);
    view2131298662 = null;
    view2131298649.setOnClickListener(null);
    view2131298649 = null;
    view2131298665.setOnClickListener(null);
    view2131298665 = null;
    view2131298660.setOnClickListener(null);
    view2131298660 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
  }
}
