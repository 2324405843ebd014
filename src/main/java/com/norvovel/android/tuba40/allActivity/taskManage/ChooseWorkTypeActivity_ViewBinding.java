/*
 * Binds the views of ChooseWorkTypeActivity found under a root view in four kinds. Fifteen
 * LinearLayout containers and three ImageViews are only stored into the activity's fields. Another
 * 29 LinearLayout rows are stored and also made clickable, and 48 more views are made clickable
 * without being stored on the activity. All 77 clickable views forward their taps through a
 * debounced listener to the single target.onClick(View), which must tell them apart by the view it
 * receives. The binding keeps its own reference to each clickable view, so that unbind, which may
 * run only once, can remove the listeners and null every reference the constructor set.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ChooseWorkTypeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor writes views into its fields and unbind nulls them
   * again, then sets this field to null so that a repeated unbind can be detected.
   */
  private ChooseWorkTypeActivity target;

  /**
   * One holder per clickable view, 77 in all, kept so unbind can clear each listener. For the 48
   * click-only views these holders are the sole reference the binding has, because no activity
   * field is written for them.
   */
  private View viewLlRiceFsht;
  private View viewLlRiceLshg;
  private View viewLlRiceDklt;
  private View viewLlRiceJgly;
  private View viewLlRiceBfspy;
  private View viewLlRiceJxpy;
  private View viewLlRiceFyht;
  private View viewLlRiceWrjzb;
  private View viewLlRiceJcy;
  private View viewLlRiceZzszb;
  private View viewLlRiceYy;
  private View viewLlSugarGdjs;
  private View viewLlSugarGpjs;
  private View viewLlSugarGpjsDj;
  private View viewLlSugarFlgd;
  private View viewLlSugarXg;
  private View viewLlSugarZgpt;
  private View viewLlSugarHjby;
  private View viewLlSugarDtjdby;
  private View viewLlSugarZyfsht;
  private View viewLlSugarKh;
  private View viewLlSugarLhjs;
  private View viewLlSugarSgss;
  private View viewLlSugarWrjzb;
  private View viewLlSugarLhzz;
  private View viewLlSugarZzszb;
  private View viewLlSugarJsys;
  private View viewLlPlantOilTeaWrjzb;
  private View viewLlPlantOilTeaJs;
  private View viewLlSugarBuildPlsd;
  private View viewLlSugarBuildPf;
  private View viewLlSugarBuildJs;
  private View viewLlSugarBuildPd;
  private View viewLlSugarBuildSgpc;
  private View viewLlPlantOilseedWrjzhibo;
  private View viewLlPlantOilseedJg;
  private View viewLlPlantOilseedJs;
  private View viewLlPlantOilseedJf;
  private View viewLlPlantOilseedJljb;
  private View viewLlPlantOilseedMgkgzb;
  private View viewLlPlantOilseedJgfsht;
  private View viewLlPlantOilseedJgfyht;
  private View viewLlPlantMangoWrjzb;
  private View viewLlPlantFruitWrjzb;
  private View viewLlPlantTobaccoWrjzb;
  private View viewLlRiceStxg;
  private View viewLlSoybeanPlantOtherJf;
  private View viewLlGrapefruitPlantOtherJf;
  private View viewLlCornFyht;
  private View viewLlCornPlantOtherDklt;
  private View viewLlSorghumPlantOtherJf;
  private View viewLlCornPlantOtherJf;
  private View viewLlCornPlantOtherJg;
  private View viewLlCornPlantOtherJs;
  private View viewLlCornPlantOtherJz;
  private View viewLlMulberryFieldPlantOtherSt;
  private View viewLlMechanizeDirect;
  private View viewLlWheatFyht;
  private View viewLlWheatOtherJf;
  private View viewLlWheatOtherJg;
  private View viewLlWheatOtherJs;
  private View viewLlWheatPlantOtherJz;
  private View viewLlSoybeanFgdz;
  private View viewLlSoybeanPlantOtherJg;
  private View viewLlSoybeanPlantOtherJs;
  private View viewLlSoybeanPlantOtherJz;
  private View viewLlRiceWrjZhibo;
  private View viewLlSorghumFyht;
  private View viewLlSorghumPlantOtherJs;
  private View viewLlSorghumPlantOtherJz;
  private View viewLlSugarZysjdk;
  private View viewLlRiceJxhsf;
  private View viewLlRiceSg;
  private View viewLlPlantOtherJf;
  private View viewLlPlantOtherJg;
  private View viewLlPlantOtherJs;
  private View viewLlPlantOtherJz;

  /**
   * Uses the activity window's decor view as the search root. It must therefore be called after
   * the activity's content view is set; before that the required ids are absent and the first
   * lookup throws.
   */
  public ChooseWorkTypeActivity_ViewBinding(ChooseWorkTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each id under source and fails fast: a missing id or a wrong view class makes the
   * Utils helpers throw IllegalStateException, naming the field or method involved. target is
   * final because the anonymous listeners capture this parameter rather than the field. They would
   * keep calling the activity even after unbind nulls this.target, which is why unbind must also
   * remove the listeners.
   */
  public ChooseWorkTypeActivity_ViewBinding(final ChooseWorkTypeActivity target, View source) {
    this.target = target;

    // Scratch variable reused by every click block. Each block assigns the looked-up view, stores
    // it, then installs the listener before the next lookup overwrites it.
    View view;
    // The fifteen container layouts get fields only and no listener, so unbind just nulls them. A
    // layout lacking layout_rice_type throws here, before any listener has been installed.
    target.llRiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_rice_type, "field 'llRiceLayout'", LinearLayout.class);
    target.llSugarLayout = Utils.findRequiredViewAsType(source, R.id.layout_sugar_type, "field 'llSugarLayout'", LinearLayout.class);
    target.llSugarBuildLayout = Utils.findRequiredViewAsType(source, R.id.layout_sugar_build_type, "field 'llSugarBuildLayout'", LinearLayout.class);
    target.llOilseedPlantLayout = Utils.findRequiredViewAsType(source, R.id.layout_oilseed_plant_type, "field 'llOilseedPlantLayout'", LinearLayout.class);
    target.llOilTeaLayout = Utils.findRequiredViewAsType(source, R.id.layout_oiltea_plant_type, "field 'llOilTeaLayout'", LinearLayout.class);
    target.llOtherPlantLayout = Utils.findRequiredViewAsType(source, R.id.layout_other_plant_type, "field 'llOtherPlantLayout'", LinearLayout.class);
    target.llMangoLayout = Utils.findRequiredViewAsType(source, R.id.layout_mango_plant_type, "field 'llMangoLayout'", LinearLayout.class);
    target.llGrapefruitFieldLayout = Utils.findRequiredViewAsType(source, R.id.layout_grapefruit_plant_type, "field 'llGrapefruitFieldLayout'", LinearLayout.class);
    target.llFruitFieldLayout = Utils.findRequiredViewAsType(source, R.id.layout_fruit_plant_type, "field 'llFruitFieldLayout'", LinearLayout.class);
    target.llTobaccoFieldLayout = Utils.findRequiredViewAsType(source, R.id.layout_tobacco_plant_type, "field 'llTobaccoFieldLayout'", LinearLayout.class);
    target.llCornLayout = Utils.findRequiredViewAsType(source, R.id.layout_corn_plant_type, "field 'llCornLayout'", LinearLayout.class);
    target.llSorghumLayout = Utils.findRequiredViewAsType(source, R.id.layout_sorghum_plant_type, "field 'llSorghumLayout'", LinearLayout.class);
    target.llMulberryFieldLayout = Utils.findRequiredViewAsType(source, R.id.layout_mulberry_field_plant_type, "field 'llMulberryFieldLayout'", LinearLayout.class);
    target.llSoybeanLayout = Utils.findRequiredViewAsType(source, R.id.layout_soybean_plant_type, "field 'llSoybeanLayout'", LinearLayout.class);
    target.llWheatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wheat_plant_type, "field 'llWheatLayout'", LinearLayout.class);
    // For the 29 rows that are both fields and click targets, lookup and typed cast are split. The
    // untyped view is needed for the listener and the holder, while the activity field needs a
    // LinearLayout. The description names both uses, so a missing id reports the field and the
    // onClick method together.
    view = Utils.findRequiredView(source, R.id.ll_rice_fsht, "field 'llRiceFsht' and method 'onClick'");
    // castView checks the same view against LinearLayout. If the layout declared ll_rice_fsht as
    // some other view class, this throws instead of storing a mistyped reference.
    target.llRiceFsht = Utils.castView(view, R.id.ll_rice_fsht, "field 'llRiceFsht'", LinearLayout.class);
    // The holder and the activity field now point at this one view. unbind clears them separately,
    // under the names llRiceFsht and viewLlRiceFsht.
    viewLlRiceFsht = view;
    // The debouncing base class handles onClick and calls doClick only while its enabled flag is
    // set, then re-enables on a later main-thread post. A second tap landing before that is
    // dropped, whether on this view or on any other debounced view, so two quick taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so here target.onClick receives the same object stored in
        // target.llRiceFsht. onClick gets no other hint of which row was tapped, because all 77
        // listeners call this same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_lshg, "field 'llRiceLshg' and method 'onClick'");
    target.llRiceLshg = Utils.castView(view, R.id.ll_rice_lshg, "field 'llRiceLshg'", LinearLayout.class);
    viewLlRiceLshg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_dklt, "field 'llRiceDklt' and method 'onClick'");
    target.llRiceDklt = Utils.castView(view, R.id.ll_rice_dklt, "field 'llRiceDklt'", LinearLayout.class);
    viewLlRiceDklt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_jgly, "field 'llRiceJgly' and method 'onClick'");
    target.llRiceJgly = Utils.castView(view, R.id.ll_rice_jgly, "field 'llRiceJgly'", LinearLayout.class);
    viewLlRiceJgly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_bfspy, "field 'llRiceBfspy' and method 'onClick'");
    target.llRiceBfspy = Utils.castView(view, R.id.ll_rice_bfspy, "field 'llRiceBfspy'", LinearLayout.class);
    viewLlRiceBfspy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_jxpy, "field 'llRiceJxpy' and method 'onClick'");
    target.llRiceJxpy = Utils.castView(view, R.id.ll_rice_jxpy, "field 'llRiceJxpy'", LinearLayout.class);
    viewLlRiceJxpy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_fyht, "field 'llRiceFyht' and method 'onClick'");
    target.llRiceFyht = Utils.castView(view, R.id.ll_rice_fyht, "field 'llRiceFyht'", LinearLayout.class);
    viewLlRiceFyht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_wrjzb, "field 'llRiceWrjzb' and method 'onClick'");
    target.llRiceWrjzb = Utils.castView(view, R.id.ll_rice_wrjzb, "field 'llRiceWrjzb'", LinearLayout.class);
    viewLlRiceWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_jcy, "field 'llRiceJcy' and method 'onClick'");
    target.llRiceJcy = Utils.castView(view, R.id.ll_rice_jcy, "field 'llRiceJcy'", LinearLayout.class);
    viewLlRiceJcy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_zzszb, "field 'llRiceZzszb' and method 'onClick'");
    target.llRiceZzszb = Utils.castView(view, R.id.ll_rice_zzszb, "field 'llRiceZzszb'", LinearLayout.class);
    viewLlRiceZzszb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in source order, so a failure partway leaves earlier work in place. If the
    // layout had no ll_rice_yy, the ten rice rows above would already hold listeners and activity
    // fields when this line threw. The binding object would never reach the caller, leaving
    // nothing that can unbind them.
    view = Utils.findRequiredView(source, R.id.ll_rice_yy, "field 'llRiceYy' and method 'onClick'");
    target.llRiceYy = Utils.castView(view, R.id.ll_rice_yy, "field 'llRiceYy'", LinearLayout.class);
    viewLlRiceYy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sugar rows start here and follow the same three steps as the rice rows: store the field,
    // keep the holder, attach the listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_sugar_gdjs, "field 'llSugarGdjs' and method 'onClick'");
    target.llSugarGdjs = Utils.castView(view, R.id.ll_sugar_gdjs, "field 'llSugarGdjs'", LinearLayout.class);
    viewLlSugarGdjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field written for ll_sugar_gpjs is llSugarPgjs, while the binding's own holder
    // is viewLlSugarGpjs. Both refer to the view found here, and unbind clears them under those
    // names.
    view = Utils.findRequiredView(source, R.id.ll_sugar_gpjs, "field 'llSugarPgjs' and method 'onClick'");
    target.llSugarPgjs = Utils.castView(view, R.id.ll_sugar_gpjs, "field 'llSugarPgjs'", LinearLayout.class);
    viewLlSugarGpjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_gpjs_dj, "field 'llSugarGpjsDj' and method 'onClick'");
    target.llSugarGpjsDj = Utils.castView(view, R.id.ll_sugar_gpjs_dj, "field 'llSugarGpjsDj'", LinearLayout.class);
    viewLlSugarGpjsDj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // In the same way, ll_sugar_flgd is written into llSugarGlgd on the activity and into
    // viewLlSugarFlgd in the binding.
    view = Utils.findRequiredView(source, R.id.ll_sugar_flgd, "field 'llSugarGlgd' and method 'onClick'");
    target.llSugarGlgd = Utils.castView(view, R.id.ll_sugar_flgd, "field 'llSugarGlgd'", LinearLayout.class);
    viewLlSugarFlgd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_xg, "field 'llSugarXg' and method 'onClick'");
    target.llSugarXg = Utils.castView(view, R.id.ll_sugar_xg, "field 'llSugarXg'", LinearLayout.class);
    viewLlSugarXg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_zgpt, "field 'llSugarZgpt' and method 'onClick'");
    target.llSugarZgpt = Utils.castView(view, R.id.ll_sugar_zgpt, "field 'llSugarZgpt'", LinearLayout.class);
    viewLlSugarZgpt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_hjby, "field 'llSugarHjby' and method 'onClick'");
    target.llSugarHjby = Utils.castView(view, R.id.ll_sugar_hjby, "field 'llSugarHjby'", LinearLayout.class);
    viewLlSugarHjby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_dtjdby, "field 'llSugarDtjdby' and method 'onClick'");
    target.llSugarDtjdby = Utils.castView(view, R.id.ll_sugar_dtjdby, "field 'llSugarDtjdby'", LinearLayout.class);
    viewLlSugarDtjdby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_zyfsht, "field 'llSugarZyfsht' and method 'onClick'");
    target.llSugarZyfsht = Utils.castView(view, R.id.ll_sugar_zyfsht, "field 'llSugarZyfsht'", LinearLayout.class);
    viewLlSugarZyfsht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_kh, "field 'llSugarKh' and method 'onClick'");
    target.llSugarKh = Utils.castView(view, R.id.ll_sugar_kh, "field 'llSugarKh'", LinearLayout.class);
    viewLlSugarKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_lhjs, "field 'llSugarLhjs' and method 'onClick'");
    target.llSugarLhjs = Utils.castView(view, R.id.ll_sugar_lhjs, "field 'llSugarLhjs'", LinearLayout.class);
    viewLlSugarLhjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_sgss, "field 'llSugarSgss' and method 'onClick'");
    target.llSugarSgss = Utils.castView(view, R.id.ll_sugar_sgss, "field 'llSugarSgss'", LinearLayout.class);
    viewLlSugarSgss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_wrjzb, "field 'llSugarWrjzb' and method 'onClick'");
    target.llSugarWrjzb = Utils.castView(view, R.id.ll_sugar_wrjzb, "field 'llSugarWrjzb'", LinearLayout.class);
    viewLlSugarWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_lhzz, "field 'llSugarLhzz' and method 'onClick'");
    target.llSugarLhzz = Utils.castView(view, R.id.ll_sugar_lhzz, "field 'llSugarLhzz'", LinearLayout.class);
    viewLlSugarLhzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_zzszb, "field 'llSugarZzszb' and method 'onClick'");
    target.llSugarZzszb = Utils.castView(view, R.id.ll_sugar_zzszb, "field 'llSugarZzszb'", LinearLayout.class);
    viewLlSugarZzszb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sugar_jsys is the last sugar row stored on the activity. The sugar ids with build in
    // their names further down get listeners only.
    view = Utils.findRequiredView(source, R.id.ll_sugar_jsys, "field 'llSugarJsys' and method 'onClick'");
    target.llSugarJsys = Utils.castView(view, R.id.ll_sugar_jsys, "field 'llSugarJsys'", LinearLayout.class);
    viewLlSugarJsys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two oil tea rows are stored into llOilTeaWrjzb and llOilTeajs. They are the last rows
    // that the activity can reach through fields.
    view = Utils.findRequiredView(source, R.id.ll_plant_oil_tea_wrjzb, "field 'llOilTeaWrjzb' and method 'onClick'");
    target.llOilTeaWrjzb = Utils.castView(view, R.id.ll_plant_oil_tea_wrjzb, "field 'llOilTeaWrjzb'", LinearLayout.class);
    viewLlPlantOilTeaWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oil_tea_js, "field 'llOilTeajs' and method 'onClick'");
    target.llOilTeajs = Utils.castView(view, R.id.ll_plant_oil_tea_js, "field 'llOilTeajs'", LinearLayout.class);
    viewLlPlantOilTeaJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three ImageViews are bound only as fields, with no listener, so this binding forwards no
    // taps from them. An id that is present but not an ImageView makes the typed lookup throw.
    target.ivOtherJs = Utils.findRequiredViewAsType(source, R.id.iv_zw_js, "field 'ivOtherJs'", ImageView.class);
    target.ivOilSeedJs = Utils.findRequiredViewAsType(source, R.id.iv_zw_oil_js, "field 'ivOilSeedJs'", ImageView.class);
    target.ivOtherJz = Utils.findRequiredViewAsType(source, R.id.iv_other_plant_jz, "field 'ivOtherJz'", ImageView.class);
    // From here on, each clickable view is found with a description naming only the onClick method
    // and is never written into the activity. The holder field is the one reference kept, so
    // onClick sees these views only through its argument.
    view = Utils.findRequiredView(source, R.id.ll_sugar_build_plsd, "method 'onClick'");
    viewLlSugarBuildPlsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_build_pf, "method 'onClick'");
    viewLlSugarBuildPf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_build_js, "method 'onClick'");
    viewLlSugarBuildJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_build_pd, "method 'onClick'");
    viewLlSugarBuildPd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sugar_build_sgpc, "method 'onClick'");
    viewLlSugarBuildSgpc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Eight oilseed ids, each wired as a click-only view to onClick.
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_wrjzhibo, "method 'onClick'");
    viewLlPlantOilseedWrjzhibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_jg, "method 'onClick'");
    viewLlPlantOilseedJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_js, "method 'onClick'");
    viewLlPlantOilseedJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_jf, "method 'onClick'");
    viewLlPlantOilseedJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_jljb, "method 'onClick'");
    viewLlPlantOilseedJljb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_mgkgzb, "method 'onClick'");
    viewLlPlantOilseedMgkgzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_jgfsht, "method 'onClick'");
    viewLlPlantOilseedJgfsht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_oilseed_jgfyht, "method 'onClick'");
    viewLlPlantOilseedJgfyht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mango, fruit and tobacco ids each contribute a single click-only row.
    view = Utils.findRequiredView(source, R.id.ll_plant_mango_wrjzb, "method 'onClick'");
    viewLlPlantMangoWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_fruit_wrjzb, "method 'onClick'");
    viewLlPlantFruitWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_tobacco_wrjzb, "method 'onClick'");
    viewLlPlantTobaccoWrjzb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_rice_stxg is a rice id but is registered here rather than with the stored rice rows. This
    // binding writes no activity field for it, so it is recognisable only through onClick's
    // argument.
    view = Utils.findRequiredView(source, R.id.ll_rice_stxg, "method 'onClick'");
    viewLlRiceStxg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soybean_plant_other_jf, "method 'onClick'");
    viewLlSoybeanPlantOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grapefruit_plant_other_jf, "method 'onClick'");
    viewLlGrapefruitPlantOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The corn ids are spread out: ll_corn_fyht and ll_corn_plant_other_dklt are bound here, and
    // four more corn ids follow the sorghum entry below. The order only decides which lookup
    // throws first when several ids are missing.
    view = Utils.findRequiredView(source, R.id.ll_corn_fyht, "method 'onClick'");
    viewLlCornFyht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corn_plant_other_dklt, "method 'onClick'");
    viewLlCornPlantOtherDklt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sorghum_plant_other_jf sits between the corn entries and is bound before
    // ll_corn_plant_other_jf. If both ids were missing, the error would name the sorghum one.
    view = Utils.findRequiredView(source, R.id.ll_sorghum_plant_other_jf, "method 'onClick'");
    viewLlSorghumPlantOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corn_plant_other_jf, "method 'onClick'");
    viewLlCornPlantOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corn_plant_other_jg, "method 'onClick'");
    viewLlCornPlantOtherJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corn_plant_other_js, "method 'onClick'");
    viewLlCornPlantOtherJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corn_plant_other_jz, "method 'onClick'");
    viewLlCornPlantOtherJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_mulberry_field_plant_other_st and ll_mechanize_direct follow, each a single click-only
    // view.
    view = Utils.findRequiredView(source, R.id.ll_mulberry_field_plant_other_st, "method 'onClick'");
    viewLlMulberryFieldPlantOtherSt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mechanize_direct, "method 'onClick'");
    viewLlMechanizeDirect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Five wheat click targets. Their container, layout_wheat_plant_type, was stored on the
    // activity earlier as llWheatLayout.
    view = Utils.findRequiredView(source, R.id.ll_wheat_fyht, "method 'onClick'");
    viewLlWheatFyht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wheat_other_jf, "method 'onClick'");
    viewLlWheatOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wheat_other_jg, "method 'onClick'");
    viewLlWheatOtherJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wheat_other_js, "method 'onClick'");
    viewLlWheatOtherJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wheat_plant_other_jz, "method 'onClick'");
    viewLlWheatPlantOtherJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_soybean_plant_other_jf was bound further up, so together with these four ids soybean has
    // five click targets.
    view = Utils.findRequiredView(source, R.id.ll_soybean_fgdz, "method 'onClick'");
    viewLlSoybeanFgdz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soybean_plant_other_jg, "method 'onClick'");
    viewLlSoybeanPlantOtherJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soybean_plant_other_js, "method 'onClick'");
    viewLlSoybeanPlantOtherJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_soybean_plant_other_jz, "method 'onClick'");
    viewLlSoybeanPlantOtherJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_rice_wrj_zhibo is a separate id from the ll_rice_wrjzb bound earlier. Each gets its own
    // holder and listener.
    view = Utils.findRequiredView(source, R.id.ll_rice_wrj_zhibo, "method 'onClick'");
    viewLlRiceWrjZhibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Counting ll_sorghum_plant_other_jf above, these three make four sorghum click targets.
    view = Utils.findRequiredView(source, R.id.ll_sorghum_fyht, "method 'onClick'");
    viewLlSorghumFyht = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sorghum_plant_other_js, "method 'onClick'");
    viewLlSorghumPlantOtherJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sorghum_plant_other_jz, "method 'onClick'");
    viewLlSorghumPlantOtherJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sugar_zysjdk, ll_rice_jxhsf and ll_rice_sg belong to groups bound earlier. Their
    // listeners behave like all the others.
    view = Utils.findRequiredView(source, R.id.ll_sugar_zysjdk, "method 'onClick'");
    viewLlSugarZysjdk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_jxhsf, "method 'onClick'");
    viewLlRiceJxhsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rice_sg, "method 'onClick'");
    viewLlRiceSg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plant other ids without a crop prefix close the list.
    view = Utils.findRequiredView(source, R.id.ll_plant_other_jf, "method 'onClick'");
    viewLlPlantOtherJf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_other_jg, "method 'onClick'");
    viewLlPlantOtherJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plant_other_js, "method 'onClick'");
    viewLlPlantOtherJs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. Once it returns without throwing, all 77 listeners are installed
    // and all 47 activity fields are set, which is the state unbind expects.
    view = Utils.findRequiredView(source, R.id.ll_plant_other_jz, "method 'onClick'");
    viewLlPlantOtherJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's fields first, then removes the listeners and
   * drops the holders. The views stay in the hierarchy; only this binding's references and
   * callbacks are removed.
   */
  @Override
  public void unbind() {
    ChooseWorkTypeActivity target = this.target;
    // target doubles as the already-unbound marker. The first call clears it, so a second call
    // throws IllegalStateException here instead of reaching the null holders below and failing
    // with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard trips on the next call even if a later step
    // throws. The local copy keeps the activity available for the field resets that follow.
    this.target = null;

    // The activity's layout and row fields become null from here on. Activity code that touches
    // them after unbind, such as a late callback, gets a NullPointerException rather than a stale
    // view.
    target.llRiceLayout = null;
    target.llSugarLayout = null;
    target.llSugarBuildLayout = null;
    target.llOilseedPlantLayout = null;
    target.llOilTeaLayout = null;
    target.llOtherPlantLayout = null;
    target.llMangoLayout = null;
    target.llGrapefruitFieldLayout = null;
    target.llFruitFieldLayout = null;
    target.llTobaccoFieldLayout = null;
    target.llCornLayout = null;
    target.llSorghumLayout = null;
    target.llMulberryFieldLayout = null;
    target.llSoybeanLayout = null;
    target.llWheatLayout = null;
    target.llRiceFsht = null;
    target.llRiceLshg = null;
    target.llRiceDklt = null;
    target.llRiceJgly = null;
    target.llRiceBfspy = null;
    target.llRiceJxpy = null;
    target.llRiceFyht = null;
    target.llRiceWrjzb = null;
    target.llRiceJcy = null;
    target.llRiceZzszb = null;
    target.llRiceYy = null;
    target.llSugarGdjs = null;
    target.llSugarPgjs = null;
    target.llSugarGpjsDj = null;
    target.llSugarGlgd = null;
    target.llSugarXg = null;
    target.llSugarZgpt = null;
    target.llSugarHjby = null;
    target.llSugarDtjdby = null;
    target.llSugarZyfsht = null;
    target.llSugarKh = null;
    target.llSugarLhjs = null;
    target.llSugarSgss = null;
    target.llSugarWrjzb = null;
    target.llSugarLhzz = null;
    target.llSugarZzszb = null;
    target.llSugarJsys = null;
    target.llOilTeaWrjzb = null;
    target.llOilTeajs = null;
    // The ImageView fields never had a listener, so nulling the field is all they need.
    target.ivOtherJs = null;
    target.ivOilSeedJs = null;
    target.ivOtherJz = null;

    // Listeners are removed explicitly because each one captured the activity through the
    // constructor parameter. Left set, a tap after unbind would still reach target.onClick, and
    // the views would keep the activity reachable.
    viewLlRiceFsht.setOnClickListener(null);
    // Dropping the holder means this binding no longer references the view. The activity's own
    // field for the same view was already cleared above.
    viewLlRiceFsht = null;
    viewLlRiceLshg.setOnClickListener(null);
    viewLlRiceLshg = null;
    viewLlRiceDklt.setOnClickListener(null);
    viewLlRiceDklt = null;
    viewLlRiceJgly.setOnClickListener(null);
    viewLlRiceJgly = null;
    viewLlRiceBfspy.setOnClickListener(null);
    viewLlRiceBfspy = null;
    viewLlRiceJxpy.setOnClickListener(null);
    viewLlRiceJxpy = null;
    viewLlRiceFyht.setOnClickListener(null);
    viewLlRiceFyht = null;
    viewLlRiceWrjzb.setOnClickListener(null);
    viewLlRiceWrjzb = null;
    viewLlRiceJcy.setOnClickListener(null);
    viewLlRiceJcy = null;
    viewLlRiceZzszb.setOnClickListener(null);
    viewLlRiceZzszb = null;
    viewLlRiceYy.setOnClickListener(null);
    viewLlRiceYy = null;
    viewLlSugarGdjs.setOnClickListener(null);
    viewLlSugarGdjs = null;
    viewLlSugarGpjs.setOnClickListener(null);
    viewLlSugarGpjs = null;
    viewLlSugarGpjsDj.setOnClickListener(null);
    viewLlSugarGpjsDj = null;
    viewLlSugarFlgd.setOnClickListener(null);
    viewLlSugarFlgd = null;
    viewLlSugarXg.setOnClickListener(null);
    viewLlSugarXg = null;
    viewLlSugarZgpt.setOnClickListener(null);
    viewLlSugarZgpt = null;
    viewLlSugarHjby.setOnClickListener(null);
    viewLlSugarHjby = null;
    viewLlSugarDtjdby.setOnClickListener(null);
    viewLlSugarDtjdby = null;
    viewLlSugarZyfsht.setOnClickListener(null);
    viewLlSugarZyfsht = null;
    viewLlSugarKh.setOnClickListener(null);
    viewLlSugarKh = null;
    viewLlSugarLhjs.setOnClickListener(null);
    viewLlSugarLhjs = null;
    viewLlSugarSgss.setOnClickListener(null);
    viewLlSugarSgss = null;
    viewLlSugarWrjzb.setOnClickListener(null);
    viewLlSugarWrjzb = null;
    viewLlSugarLhzz.setOnClickListener(null);
    viewLlSugarLhzz = null;
    viewLlSugarZzszb.setOnClickListener(null);
    viewLlSugarZzszb = null;
    viewLlSugarJsys.setOnClickListener(null);
    viewLlSugarJsys = null;
    viewLlPlantOilTeaWrjzb.setOnClickListener(null);
    viewLlPlantOilTeaWrjzb = null;
    viewLlPlantOilTeaJs.setOnClickListener(null);
    viewLlPlantOilTeaJs = null;
    // For the click-only views, these two lines are the entire cleanup, because no activity field
    // was written for them.
    viewLlSugarBuildPlsd.setOnClickListener(null);
    viewLlSugarBuildPlsd = null;
    viewLlSugarBuildPf.setOnClickListener(null);
    viewLlSugarBuildPf = null;
    viewLlSugarBuildJs.setOnClickListener(null);
    viewLlSugarBuildJs = null;
    viewLlSugarBuildPd.setOnClickListener(null);
    viewLlSugarBuildPd = null;
    viewLlSugarBuildSgpc.setOnClickListener(null);
    viewLlSugarBuildSgpc = null;
    viewLlPlantOilseedWrjzhibo.setOnClickListener(null);
    viewLlPlantOilseedWrjzhibo = null;
    viewLlPlantOilseedJg.setOnClickListener(null);
    viewLlPlantOilseedJg = null;
    viewLlPlantOilseedJs.setOnClickListener(null);
    viewLlPlantOilseedJs = null;
    viewLlPlantOilseedJf.setOnClickListener(null);
    viewLlPlantOilseedJf = null;
    viewLlPlantOilseedJljb.setOnClickListener(null);
    viewLlPlantOilseedJljb = null;
    viewLlPlantOilseedMgkgzb.setOnClickListener(null);
    viewLlPlantOilseedMgkgzb = null;
    viewLlPlantOilseedJgfsht.setOnClickListener(null);
    viewLlPlantOilseedJgfsht = null;
    viewLlPlantOilseedJgfyht.setOnClickListener(null);
    viewLlPlantOilseedJgfyht = null;
    viewLlPlantMangoWrjzb.setOnClickListener(null);
    viewLlPlantMangoWrjzb = null;
    viewLlPlantFruitWrjzb.setOnClickListener(null);
    viewLlPlantFruitWrjzb = null;
    viewLlPlantTobaccoWrjzb.setOnClickListener(null);
    viewLlPlantTobaccoWrjzb = null;
    viewLlRiceStxg.setOnClickListener(null);
    viewLlRiceStxg = null;
    viewLlSoybeanPlantOtherJf.setOnClickListener(null);
    viewLlSoybeanPlantOtherJf = null;
    viewLlGrapefruitPlantOtherJf.setOnClickListener(null);
    viewLlGrapefruitPlantOtherJf = null;
    viewLlCornFyht.setOnClickListener(null);
    viewLlCornFyht = null;
    viewLlCornPlantOtherDklt.setOnClickListener(null);
    viewLlCornPlantOtherDklt = null;
    viewLlSorghumPlantOtherJf.setOnClickListener(null);
    viewLlSorghumPlantOtherJf = null;
    viewLlCornPlantOtherJf.setOnClickListener(null);
    viewLlCornPlantOtherJf = null;
    viewLlCornPlantOtherJg.setOnClickListener(null);
    viewLlCornPlantOtherJg = null;
    viewLlCornPlantOtherJs.setOnClickListener(null);
    viewLlCornPlantOtherJs = null;
    viewLlCornPlantOtherJz.setOnClickListener(null);
    viewLlCornPlantOtherJz = null;
    viewLlMulberryFieldPlantOtherSt.setOnClickListener(null);
    viewLlMulberryFieldPlantOtherSt = null;
    viewLlMechanizeDirect.setOnClickListener(null);
    viewLlMechanizeDirect = null;
    // Holders are released in the same order they were bound, which does not affect behaviour.
    // What matters is that none is missed, because a missed pair would leave a listener still
    // calling target.onClick.
    viewLlWheatFyht.setOnClickListener(null);
    viewLlWheatFyht = null;
    viewLlWheatOtherJf.setOnClickListener(null);
    viewLlWheatOtherJf = null;
    viewLlWheatOtherJg.setOnClickListener(null);
    viewLlWheatOtherJg = null;
    viewLlWheatOtherJs.setOnClickListener(null);
    viewLlWheatOtherJs = null;
    viewLlWheatPlantOtherJz.setOnClickListener(null);
    viewLlWheatPlantOtherJz = null;
    viewLlSoybeanFgdz.setOnClickListener(null);
    viewLlSoybeanFgdz = null;
    viewLlSoybeanPlantOtherJg.setOnClickListener(null);
    viewLlSoybeanPlantOtherJg = null;
    viewLlSoybeanPlantOtherJs.setOnClickListener(null);
    viewLlSoybeanPlantOtherJs = null;
    viewLlSoybeanPlantOtherJz.setOnClickListener(null);
    viewLlSoybeanPlantOtherJz = null;
    viewLlRiceWrjZhibo.setOnClickListener(null);
    viewLlRiceWrjZhibo = null;
    viewLlSorghumFyht.setOnClickListener(null);
    viewLlSorghumFyht = null;
    viewLlSorghumPlantOtherJs.setOnClickListener(null);
    viewLlSorghumPlantOtherJs = null;
    viewLlSorghumPlantOtherJz.setOnClickListener(null);
    viewLlSorghumPlantOtherJz = null;
    viewLlSugarZysjdk.setOnClickListener(null);
    viewLlSugarZysjdk = null;
    viewLlRiceJxhsf.setOnClickListener(null);
    viewLlRiceJxhsf = null;
    viewLlRiceSg.setOnClickListener(null);
    viewLlRiceSg = null;
    viewLlPlantOtherJf.setOnClickListener(null);
    viewLlPlantOtherJf = null;
    viewLlPlantOtherJg.setOnClickListener(null);
    viewLlPlantOtherJg = null;
    viewLlPlantOtherJs.setOnClickListener(null);
    viewLlPlantOtherJs = null;
    // After the final holder is cleared, the binding holds no views and no activity. It offers no
    // way to bind again, so rebinding needs a newly constructed instance.
    viewLlPlantOtherJz.setOnClickListener(null);
    viewLlPlantOtherJz = null;
  }
}
