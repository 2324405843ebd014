/*
 * Looks up each of the activity's sixteen bound views by id in a root view and assigns it to the
 * matching field, casting it to the field's type. unbind clears those fields and the stored
 * activity. Because the lookups are "required", a missing id or wrong type fails binding rather
 * than leaving a field null.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

public class GroupPriceActivity_ViewBinding implements Unbinder {
    private GroupPriceActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set.
     */
    public GroupPriceActivity_ViewBinding(GroupPriceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupPriceActivity_ViewBinding(GroupPriceActivity target, View source) {
        this.target = target;

        // The quoted field descriptions appear only in the error raised when a view is missing or
        // of the wrong type.
        target.payForRadiogroup = Utils.findRequiredViewAsType(source, R.id.payfor_radgroup, "field 'payForRadiogroup'", RadioGroup.class);
        target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.payfor_one_radio, "field 'radioButtonOne'", RadioButton.class);
        target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.payfor_two_radio, "field 'radioButtonTwo'", RadioButton.class);
        target.radioButtonThreen = Utils.findRequiredViewAsType(source, R.id.payfor_three_radio, "field 'radioButtonThreen'", RadioButton.class);
        target.radioButtonFour = Utils.findRequiredViewAsType(source, R.id.payfor_four_radio, "field 'radioButtonFour'", RadioButton.class);
        target.groupPriceEdt = Utils.findRequiredViewAsType(source, R.id.group_price_edt, "field 'groupPriceEdt'", EditText.class);
        target.daofuEdct = Utils.findRequiredViewAsType(source, R.id.daofu_count_edt, "field 'daofuEdct'", EditText.class);
        target.oldPriceEdt = Utils.findRequiredViewAsType(source, R.id.old_price_edt, "field 'oldPriceEdt'", EditText.class);
        target.saveGengDiMsgTv = Utils.findRequiredViewAsType(source, R.id.act_release_service_submit, "field 'saveGengDiMsgTv'", TextView.class);
        target.daofuLayout = Utils.findRequiredViewAsType(source, R.id.daofu_layout, "field 'daofuLayout'", LinearLayout.class);
        // Bound as a plain View, so no type cast is checked for this one.
        target.daofuLine = Utils.findRequiredView(source, R.id.daofu_line, "field 'daofuLine'");
        target.gendiLayout = Utils.findRequiredViewAsType(source, R.id.gengdi_layout, "field 'gendiLayout'", LinearLayout.class);
        target.jianImg = Utils.findRequiredViewAsType(source, R.id.jian_img, "field 'jianImg'", ImageView.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", ImageView.class);
        target.gendiCountTv = Utils.findRequiredViewAsType(source, R.id.gengdi_count_tv, "field 'gendiCountTv'", TextView.class);
        target.gendiLv = Utils.findRequiredViewAsType(source, R.id.act_add_gendi_lv, "field 'gendiLv'", ListViewForScrollView.class);
    }

    @Override
    public void unbind() {
        GroupPriceActivity target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference held by the activity. The fields must not be used after this.
        target.payForRadiogroup = null;
        target.radioButtonOne = null;
        target.radioButtonTwo = null;
        target.radioButtonThreen = null;
        target.radioButtonFour = null;
        target.groupPriceEdt = null;
        target.daofuEdct = null;
        target.oldPriceEdt = null;
        target.saveGengDiMsgTv = null;
        target.daofuLayout = null;
        target.daofuLine = null;
        target.gendiLayout = null;
        target.jianImg = null;
        target.addImg = null;
        target.gendiCountTv = null;
        target.gendiLv = null;
    }
}
