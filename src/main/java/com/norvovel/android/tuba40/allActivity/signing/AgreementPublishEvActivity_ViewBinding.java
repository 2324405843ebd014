/*
 * Binds the rating radio group field and routes clicks on the title's right-hand view to onClick,
 * keeping that view so unbind can remove its listener; a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.signing;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class AgreementPublishEvActivity_ViewBinding implements Unbinder {
  private AgreementPublishEvActivity target;

  private View view7f080ff9;

  public AgreementPublishEvActivity_ViewBinding(AgreementPublishEvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementPublishEvActivity_ViewBinding(final AgreementPublishEvActivity target,
      View source) {
    this.target = target;

    View view;
    target.publish_ev_rg = Utils.findRequiredViewAsType(source, R.id.act_agreement_publish_ev_rg, "field 'publish_ev_rg'", RadioGroup.class);
    // The right-hand title view is bound only as a click source; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    view7f080ff9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreementPublishEvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publish_ev_rg = null;

    // Detaching the listener releases the handler that holds the activity.
    view7f080ff9.setOnClickListener(null);
    view7f080ff9 = null;
  }
}
