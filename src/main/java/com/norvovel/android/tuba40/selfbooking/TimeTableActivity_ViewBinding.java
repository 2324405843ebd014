/*
 * Puts the time-table screen's layout views into TimeTableActivity's fields and sends clicks on
 * the delete, insert and right-side views to the activity's onClick, looking each view up by id
 * under a source view. The one-argument constructor uses the window's decor view as that source,
 * so the activity's content has to be in place before binding. unbind undoes this by clearing the
 * six fields and the three click listeners, and it can run only once.
 */
package com.norvovel.android.tuba40.selfbooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ScrollListView;
import com.norvovel.android.tuba40.R;

public class TimeTableActivity_ViewBinding implements Unbinder {
  private TimeTableActivity target;

  private View view2131297395;

  private View view2131297376;

  private View view2131297418;

  public TimeTableActivity_ViewBinding(TimeTableActivity target) {
    // The decor view holds the content set by setContentView, and every findRequiredView call
    // throws if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public TimeTableActivity_ViewBinding(final TimeTableActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_calnder_delete, "field 'mSelectCalnderDelete' and method 'onClick'");
    target.mSelectCalnderDelete = Utils.castView(view, R.id.select_calnder_delete, "field 'mSelectCalnderDelete'", LinearLayout.class);
    // The view is kept here because unbind nulls the activity's field before it detaches the
    // listener.
    view2131297395 = view;
    // The debouncing listener drops further clicks until the first has been handled, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mSelectCalnderYear = Utils.findRequiredViewAsType(source, R.id.select_calnder_year, "field 'mSelectCalnderYear'", TextView.class);
    target.mSelectCalnderMonth = Utils.findRequiredViewAsType(source, R.id.select_calnder_month, "field 'mSelectCalnderMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_calnder_insert, "field 'mSelectCalnderInsert' and method 'onClick'");
    target.mSelectCalnderInsert = Utils.castView(view, R.id.select_calnder_insert, "field 'mSelectCalnderInsert'", LinearLayout.class);
    view2131297376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mGvCalendar = Utils.findRequiredViewAsType(source, R.id.gv_calendar, "field 'mGvCalendar'", ScrollGridView.class);
    target.time_table_list = Utils.findRequiredViewAsType(source, R.id.time_table_list, "field 'time_table_list'", ScrollListView.class);
    // lr_right has no field on the activity, so this stored view is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.lr_right, "method 'onClick'");
    view2131297418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TimeTableActivity target = this.target;
    // A second call throws instead of running again, because the stored views are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectCalnderDelete = null;
    target.mSelectCalnderYear = null;
    target.mSelectCalnderMonth = null;
    target.mSelectCalnderInsert = null;
    target.mGvCalendar = null;
    target.time_table_list = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131297418.setOnClickListener(null);
    view2131297418 = null;
  }
}
