/*
 * Connects the views of SceneForensicsChooseTypeActivity2 to its fields and click handler, and
 * undoes that in unbind. The two-argument constructor looks up four views by id and stores them in
 * the target's fields. It then finds sixteen clickable views and routes each one's clicks to
 * target.onClick, which tells them apart by view id. Each clickable view is also kept in a field
 * here so unbind can detach its listener. The one-argument constructor uses the activity window's
 * decor view as the search root, and unbind must be called at most once, after which the target's
 * view fields are null.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * 场景取证选择
 */
public class SceneForensicsChooseTypeActivity2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SceneForensicsChooseTypeActivity2 target;

  /**
   * Each View field holds one clickable view only so that unbind can remove its listener and drop
   * the reference.
   */
  private View lltType1View;
  private View lltTypeOilseedRapeView;
  private View lltType2View;
  private View lltType3View;
  private View lltType4View;
  private View lltType5View;
  private View lltType6View;
  private View lltType7View;
  private View lltType8View;
  private View lltType9View;
  private View lltType10View;
  private View lltTypeSelfPropelledView;
  private View llUavPlantProtectionView;
  private View lltTypeMeasureAreaView;
  private View lltTypeTurnView;
  private View lltTypeGcyyView;

  public SceneForensicsChooseTypeActivity2_ViewBinding(SceneForensicsChooseTypeActivity2 target) {
    // Searches the whole activity window, so every bound id must exist somewhere in its inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SceneForensicsChooseTypeActivity2_ViewBinding(final SceneForensicsChooseTypeActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.chooseTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_type_recyclerView, "field 'chooseTypeRecyclerView'", RecyclerView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.mImgSelectYc = Utils.findRequiredViewAsType(source, R.id.img_select_yc, "field 'mImgSelectYc'", ImageView.class);
    target.mRvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'mRvType'", RecyclerView.class);
    // Reused as a scratch variable for each lookup below; the lasting reference is copied into a
    // field.
    View view;
    // The quoted string names the handler in the error thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.llt_type_1,"method 'onClick'");
    lltType1View = view;
    // DebouncingOnClickListener ignores a second click arriving in the same short window, so a
    // fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so target.onClick must branch on its id to
        // tell the sixteen entries apart.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_oilseed_rape,"method 'onClick'");
    lltTypeOilseedRapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_2,"method 'onClick'");
    lltType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_3,"method 'onClick'");
    lltType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_4,"method 'onClick'");
    lltType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_5,"method 'onClick'");
    lltType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_6,"method 'onClick'");
    lltType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_7,"method 'onClick'");
    lltType7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_8,"method 'onClick'");
    lltType8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_9,"method 'onClick'");
    lltType9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_10,"method 'onClick'");
    lltType10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_self_propelled,"method 'onClick'");
    lltTypeSelfPropelledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This id uses the ll_ prefix rather than llt_, and the layout must match it exactly or
    // binding fails.
    view = Utils.findRequiredView(source, R.id.ll_uav_plant_protection,"method 'onClick'");
    llUavPlantProtectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_measure_area,"method 'onClick'");
    lltTypeMeasureAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_type_turn,"method 'onClick'");
    lltTypeTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last of the sixteen click bindings; adding an entry means adding a field, a lookup here and
    // a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.llt_type_gcyy,"method 'onClick'");
    lltTypeGcyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SceneForensicsChooseTypeActivity2 target = this.target;
    // A second unbind call fails fast here instead of dereferencing the already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields lets the views be collected even if the activity object
    // lives on.
    target.chooseTypeRecyclerView = null;
    target.imgSelect = null;
    target.mImgSelectYc = null;
    target.mRvType = null;

    // Removing each listener breaks its hold on the target, since every listener calls
    // target.onClick.
    lltType1View.setOnClickListener(null);
    lltType1View = null;
    lltTypeOilseedRapeView.setOnClickListener(null);
    lltTypeOilseedRapeView = null;
    lltType2View.setOnClickListener(null);
    lltType2View = null;
    lltType3View.setOnClickListener(null);
    lltType3View = null;
    lltType4View.setOnClickListener(null);
    lltType4View = null;
    lltType5View.setOnClickListener(null);
    lltType5View = null;
    lltType6View.setOnClickListener(null);
    lltType6View = null;
    lltType7View.setOnClickListener(null);
    lltType7View = null;
    lltType8View.setOnClickListener(null);
    lltType8View = null;
    lltType9View.setOnClickListener(null);
    lltType9View = null;
    lltType10View.setOnClickListener(null);
    lltType10View = null;
    lltTypeSelfPropelledView.setOnClickListener(null);
    lltTypeSelfPropelledView = null;
    llUavPlantProtectionView.setOnClickListener(null);
    llUavPlantProtectionView = null;
    lltTypeMeasureAreaView.setOnClickListener(null);
    lltTypeMeasureAreaView = null;
    lltTypeTurnView.setOnClickListener(null);
    lltTypeTurnView = null;
    lltTypeGcyyView.setOnClickListener(null);
    lltTypeGcyyView = null;
  }
}
