/*
 * Finds JobSubsidyApprovalActivity's villager count label and sends clicks on the village job case
 * view to its onClick through a debouncing listener. unbind clears the field, removes the listener
 * and drops the stored view.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class JobSubsidyApprovalActivity_ViewBinding implements Unbinder {
  private JobSubsidyApprovalActivity target;

  private View villageJobCaseView;

  public JobSubsidyApprovalActivity_ViewBinding(JobSubsidyApprovalActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public JobSubsidyApprovalActivity_ViewBinding(final JobSubsidyApprovalActivity target, View source) {
    this.target = target;

    View view;
    target.mVillagerNumsTv = Utils.findRequiredViewAsType(source, R.id.villager_nums_tv, "field 'mVillagerNumsTv'", TextView.class);
    // The view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.village_job_case_tv, "method 'onClick'");
    villageJobCaseView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSubsidyApprovalActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVillagerNumsTv = null;

    villageJobCaseView.setOnClickListener(null);
    villageJobCaseView = null;
  }
}
