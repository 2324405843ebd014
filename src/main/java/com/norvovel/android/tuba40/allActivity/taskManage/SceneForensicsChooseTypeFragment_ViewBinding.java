/*
 * Wires ten type-choice views inside a fragment's root view to the fragment's single onClick
 * handler, and undoes that wiring on unbind. The constructor looks up each required view, keeps it
 * in a field and installs a debouncing listener that forwards the tapped view. Because every view
 * forwards to the same handler, that handler must tell the choices apart by view id. unbind must
 * come after construction and may run only once; it drops the fragment reference and detaches
 * every listener.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Holds the fragment between construction and unbind; a null target also marks that unbind has
 * already run.
 */
public class SceneForensicsChooseTypeFragment_ViewBinding implements Unbinder {
  private SceneForensicsChooseTypeFragment target;

  /**
   * Kept only so unbind can remove the listener installed on this view; each other lltType field
   * does the same for its own id.
   */
  private View lltType1;

  private View lltType2;

  private View lltType3;

  private View lltType4;

  private View lltType5;

  private View lltType6;

  private View lltType7;

  private View lltType8;

  private View lltType9;

  private View lltType10;

  /**
   * source is the root view the ids are searched in; findRequiredView throws if an id is absent,
   * so a missing id stops construction partway, with the views before it already wired.
   */
  public SceneForensicsChooseTypeFragment_ViewBinding(final SceneForensicsChooseTypeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llt_type_1, "method 'onClick'");
    lltType1 = view;
    // DebouncingOnClickListener calls doClick for a tap but not for quick repeats, and passes the
    // tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_2, "method 'onClick'");
    lltType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_3, "method 'onClick'");
    lltType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_4, "method 'onClick'");
    lltType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_5, "method 'onClick'");
    lltType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_6, "method 'onClick'");
    lltType6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_7, "method 'onClick'");
    lltType7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_8, "method 'onClick'");
    lltType8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_9, "method 'onClick'");
    lltType9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_10, "method 'onClick'");
    lltType10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here, because target is already null, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the anonymous listener that holds the fragment, so these
    // views no longer keep it reachable.
    lltType1.setOnClickListener(null);
    lltType1 = null;
    lltType2.setOnClickListener(null);
    lltType2 = null;
    lltType3.setOnClickListener(null);
    lltType3 = null;
    lltType4.setOnClickListener(null);
    lltType4 = null;
    lltType5.setOnClickListener(null);
    lltType5 = null;
    lltType6.setOnClickListener(null);
    lltType6 = null;
    lltType7.setOnClickListener(null);
    lltType7 = null;
    lltType8.setOnClickListener(null);
    lltType8 = null;
    lltType9.setOnClickListener(null);
    lltType9 = null;
    lltType10.setOnClickListener(null);
    lltType10 = null;
  }
}
