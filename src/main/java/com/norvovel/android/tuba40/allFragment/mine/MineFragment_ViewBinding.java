/*
 * Binds MineFragment's views to its fields and routes taps on fourteen views to the fragment's
 * single OnClick handler. The constructor runs once with the fragment and the root view of its
 * layout. It assigns five typed fields on the target, then looks up fourteen views and gives each
 * a debounced listener that calls target.OnClick with the tapped view. Those fourteen views are
 * kept in fields so that unbind can later detach their listeners. unbind clears the fragment's
 * bound fields and the listeners, and may run only once per binding.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.torvelio.base.glide.CircleImageView;

/**
 * Binds the views and click handlers of MineFragment (written by hand in the form of the generated bindings).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null value is how a second unbind
   * call is detected.
   */
  private MineFragment target;

  /**
   * Each listener-bearing view is kept so unbind can remove its listener; the fragment itself
   * holds no field for these fourteen views.
   */
  private View viewMyselfIconLayout;
  private View viewFrgMyselfServiceImgInfo;
  private View viewMyselfTbdbLiner;
  private View viewMyselfQyFwzLiner;
  private View viewMyselfQyRzLiner;
  private View viewMyselfQySsLiner;
  private View viewMyselfGrZyLiner;
  private View viewMyselfGrQbLiner;
  private View viewMyselfGrRwglLiner;
  private View viewMyselfGgLiner;
  private View viewMyselfYjLiner;
  private View viewMyselfSzCzznLiner;
  private View viewMyselfSzLxwmLiner;
  private View viewMyselfSzSzLiner;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class; the quoted description names the field in that exception's message.
    target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
    target.myselfIcon = Utils.findRequiredViewAsType(source, R.id.myself_icon, "field 'myselfIcon'", CircleImageView.class);
    target.myselfName = Utils.findRequiredViewAsType(source, R.id.myself_name, "field 'myselfName'", TextView.class);
    target.myselfPhotoNum = Utils.findRequiredViewAsType(source, R.id.myself_photo_num, "field 'myselfPhotoNum'", TextView.class);
    target.station_liner = Utils.findRequiredViewAsType(source, R.id.myself_is_station_liner, "field 'station_liner'", LinearLayout.class);
    // Every clickable view below calls the same target.OnClick, so that method has to tell the
    // views apart by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.myself_icon_layout, "method 'OnClick'");
    viewMyselfIconLayout = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so doClick
    // may run fewer times than the view is tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, here the icon layout.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_myself_service_img_info, "method 'OnClick'");
    viewFrgMyselfServiceImgInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_tbdb_liner, "method 'OnClick'");
    viewMyselfTbdbLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_fwz_liner, "method 'OnClick'");
    viewMyselfQyFwzLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_rz_liner, "method 'OnClick'");
    viewMyselfQyRzLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_qy_ss_liner, "method 'OnClick'");
    viewMyselfQySsLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_zy_liner, "method 'OnClick'");
    viewMyselfGrZyLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_qb_liner, "method 'OnClick'");
    viewMyselfGrQbLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gr_rwgl_liner, "method 'OnClick'");
    viewMyselfGrRwglLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_gg_liner, "method 'OnClick'");
    viewMyselfGgLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_yj_liner, "method 'OnClick'");
    viewMyselfYjLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_czzn_liner, "method 'OnClick'");
    viewMyselfSzCzznLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myself_sz_lxwm_liner, "method 'OnClick'");
    viewMyselfSzLxwmLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last of the fourteen bindings. A new clickable view needs its own field, a block like
    // this one, and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.myself_sz_sz_liner, "method 'OnClick'");
    viewMyselfSzSzLiner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must follow the constructor and be called at most once per binding.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as cleared before any view is released, so a later call fails at the check
    // above.
    this.target = null;

    // Drops the fragment's references to the five typed views.
    target.act_main_menu_badge = null;
    target.myselfIcon = null;
    target.myselfName = null;
    target.myselfPhotoNum = null;
    target.station_liner = null;

    // Each anonymous listener captures target, so removing it ensures a view that outlives this
    // call no longer keeps the fragment reachable. The field is then nulled to release the view as
    // well.
    viewMyselfIconLayout.setOnClickListener(null);
    viewMyselfIconLayout = null;
    viewFrgMyselfServiceImgInfo.setOnClickListener(null);
    viewFrgMyselfServiceImgInfo = null;
    viewMyselfTbdbLiner.setOnClickListener(null);
    viewMyselfTbdbLiner = null;
    viewMyselfQyFwzLiner.setOnClickListener(null);
    viewMyselfQyFwzLiner = null;
    viewMyselfQyRzLiner.setOnClickListener(null);
    viewMyselfQyRzLiner = null;
    viewMyselfQySsLiner.setOnClickListener(null);
    viewMyselfQySsLiner = null;
    viewMyselfGrZyLiner.setOnClickListener(null);
    viewMyselfGrZyLiner = null;
    viewMyselfGrQbLiner.setOnClickListener(null);
    viewMyselfGrQbLiner = null;
    viewMyselfGrRwglLiner.setOnClickListener(null);
    viewMyselfGrRwglLiner = null;
    viewMyselfGgLiner.setOnClickListener(null);
    viewMyselfGgLiner = null;
    viewMyselfYjLiner.setOnClickListener(null);
    viewMyselfYjLiner = null;
    viewMyselfSzCzznLiner.setOnClickListener(null);
    viewMyselfSzCzznLiner = null;
    viewMyselfSzLxwmLiner.setOnClickListener(null);
    viewMyselfSzLxwmLiner = null;
    viewMyselfSzSzLiner.setOnClickListener(null);
    viewMyselfSzSzLiner = null;
  }
}
