/*
 * Connects BleManageActivity's layout views to its fields and click handling. The constructor
 * looks up each required view by id and assigns it to a field on the target. Seven clickable views
 * get a DebouncingOnClickListener that forwards to target.onViewClicked, so that single method
 * handles every click and tells them apart by the view passed in. The three scan views are kept
 * only here, so their listeners can later be removed. unbind may run once: it nulls the target's
 * fields, detaches every listener and drops the view references, and a second call throws.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class BleManageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. Its null value is what marks the bindings as already cleared.
   */
  private BleManageActivity target;

  /**
   * Each of these view fields is kept only so unbind can detach its click listener.
   */
  private View sensorSettingView;
  private View gpsCameraScanView;
  private View saveView;
  private View addView;
  private View wirelessScanView;
  private View wiredScanView;
  private View gpsSensorScanView;

  public BleManageActivity_ViewBinding(BleManageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public BleManageActivity_ViewBinding(final BleManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // description string is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textWirelessName = Utils.findRequiredViewAsType(source, R.id.text_WirelessName, "field 'textWirelessName'", TextView.class);
    target.textWiredName = Utils.findRequiredViewAsType(source, R.id.text_WiredName, "field 'textWiredName'", TextView.class);
    target.textGpsSensorName = Utils.findRequiredViewAsType(source, R.id.text_GpsSensorName, "field 'textGpsSensorName'", TextView.class);
    // The lookup and the cast are split so the same view can be stored in the target's field and
    // also receive a listener.
    View view = Utils.findRequiredView(source, R.id.text_sensorSeeting, "field 'textsensorSeeting' and method 'onViewClicked'");
    target.textsensorSeeting = Utils.castView(view, R.id.text_sensorSeeting, "field 'textsensorSeeting'", TextView.class);
    sensorSettingView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textparameterName = Utils.findRequiredViewAsType(source, R.id.text_parameterName, "field 'textparameterName'", TextView.class);
    target.textGpsCameraName = Utils.findRequiredViewAsType(source, R.id.text_GpsCameraName, "field 'textGpsCameraName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_GpsCameraScan, "field 'tvGpsCameraScan' and method 'onViewClicked'");
    target.tvGpsCameraScan = Utils.castView(view, R.id.text_GpsCameraScan, "field 'tvGpsCameraScan'", TextView.class);
    gpsCameraScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnsave' and method 'onViewClicked'");
    target.btnsave = Utils.castView(view, R.id.btn_save, "field 'btnsave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler but no field on the activity, so only this class holds it.
    view = Utils.findRequiredView(source, R.id.text_WirelessScan, "method 'onViewClicked'");
    wirelessScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_WiredScan, "method 'onViewClicked'");
    wiredScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_GpsSensorScan, "method 'onViewClicked'");
    gpsSensorScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BleManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later unbind call hits the guard above.
    this.target = null;

    target.tvTitle = null;
    target.textWirelessName = null;
    target.textWiredName = null;
    target.textGpsSensorName = null;
    target.textsensorSeeting = null;
    target.textparameterName = null;
    target.textGpsCameraName = null;
    target.tvGpsCameraScan = null;
    target.btnsave = null;
    target.btnAdd = null;

    // The listeners reference the target, so detaching them stops the views from keeping the
    // activity reachable.
    sensorSettingView.setOnClickListener(null);
    sensorSettingView = null;
    gpsCameraScanView.setOnClickListener(null);
    gpsCameraScanView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    addView.setOnClickListener(null);
    addView = null;
    wirelessScanView.setOnClickListener(null);
    wirelessScanView = null;
    wiredScanView.setOnClickListener(null);
    wiredScanView = null;
    gpsSensorScanView.setOnClickListener(null);
    gpsSensorScanView = null;
  }
}
