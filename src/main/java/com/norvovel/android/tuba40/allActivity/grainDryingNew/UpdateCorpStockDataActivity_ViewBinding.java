/*
 * Assigns each annotated view field of UpdateCorpStockDataActivity to the view with the matching
 * id and clears those fields again, following the ButterKnife Unbinder contract. Either
 * constructor performs every lookup at once; unbind later nulls the same twelve fields and may run
 * only once.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollGridView;
import com.norvovel.android.tuba40.R;

public class UpdateCorpStockDataActivity_ViewBinding implements Unbinder {
    private UpdateCorpStockDataActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity layout.
     */
    public UpdateCorpStockDataActivity_ViewBinding(UpdateCorpStockDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateCorpStockDataActivity_ViewBinding(UpdateCorpStockDataActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the given class, and the
        // quoted field name is put into that error.
        target.btRelease = Utils.findRequiredViewAsType(source, R.id.bt_release, "field 'btRelease'", Button.class);
        target.ll_select_pic = Utils.findRequiredViewAsType(source, R.id.ll_select_pic, "field 'll_select_pic'", LinearLayout.class);
        target.ll_select_video = Utils.findRequiredViewAsType(source, R.id.ll_select_video, "field 'll_select_video'", LinearLayout.class);
        target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
        target.iv_add_video = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'iv_add_video'", ImageView.class);
        target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
        target.machineVideoGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_video_gv, "field 'machineVideoGv'", ScrollGridView.class);
        target.et_working_hours = Utils.findRequiredViewAsType(source, R.id.et_working_hours, "field 'et_working_hours'", EditText.class);
        target.bt_warehouses = Utils.findRequiredViewAsType(source, R.id.bt_warehouses, "field 'bt_warehouses'", Button.class);
        target.tv_agricultural_work_type = Utils.findRequiredViewAsType(source, R.id.tv_agricultural_work_type, "field 'tv_agricultural_work_type'", TextView.class);
        target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
        target.tv_videos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'tv_videos'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target has already been cleared to null. Nulling every
        // field afterwards drops the activity's references to its views.
        UpdateCorpStockDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btRelease = null;
        target.ll_select_pic = null;
        target.ll_select_video = null;
        target.iv_add_pic = null;
        target.iv_add_video = null;
        target.machineGv = null;
        target.machineVideoGv = null;
        target.et_working_hours = null;
        target.bt_warehouses = null;
        target.tv_agricultural_work_type = null;
        target.tv_pics = null;
        target.tv_videos = null;
    }
}
