/*
 * Links the activity's rv_factory field to the RecyclerView with id rv_factory and clears that
 * link on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails if the view is missing or has another type.
 */
package com.norvovel.android.tuba40.allActivity.yuyang;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ChooseSeedlingsDeviceActivity_ViewBinding implements Unbinder {
  private ChooseSeedlingsDeviceActivity target;

  @UiThread
  public ChooseSeedlingsDeviceActivity_ViewBinding(ChooseSeedlingsDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSeedlingsDeviceActivity_ViewBinding(ChooseSeedlingsDeviceActivity target, View source) {
    this.target = target;

    target.rv_factory = Utils.findRequiredViewAsType(source, R.id.rv_factory, "field 'rv_factory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSeedlingsDeviceActivity target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_factory = null;
  }
}
