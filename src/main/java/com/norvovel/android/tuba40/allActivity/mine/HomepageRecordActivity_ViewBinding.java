/*
 * Links each @BindView field of HomepageRecordActivity to its view by id, and clears those fields
 * again on unbind. Each lookup uses ButterKnife's Utils.findRequiredViewAsType, which throws if
 * the id is missing from the layout or the view has another type. So every id here must exist in
 * the layout the activity inflates.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class HomepageRecordActivity_ViewBinding implements Unbinder{
    private HomepageRecordActivity target;

    public HomepageRecordActivity_ViewBinding(HomepageRecordActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    public HomepageRecordActivity_ViewBinding(HomepageRecordActivity target, View source) {
        this.target = target;

        // The description string is the field name that ButterKnife reports in its error if this
        // view cannot be found or cast.
        target.homepageRecordLiner1SuccessRate = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner1_success_rate, "field 'homepageRecordLiner1SuccessRate'", TextView.class);
        target.homepageRecordLiner1PerformanceRate = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner1_performance_rate, "field 'homepageRecordLiner1PerformanceRate'", TextView.class);
        target.homepageRecordLiner2SucRate = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner2_suc_rate, "field 'homepageRecordLiner2SucRate'", TextView.class);
        target.homepageRecordLiner2OutRate = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner2_out_rate, "field 'homepageRecordLiner2OutRate'", TextView.class);
        target.homepageRecordLiner2ImpRate = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner2_imp_rate, "field 'homepageRecordLiner2ImpRate'", TextView.class);
        target.actHomepageRecordSumOne = Utils.findRequiredViewAsType(source, R.id.act_homepage_record_sum_one, "field 'actHomepageRecordSumOne'", TextView.class);
        target.actHomepageRecordSumTwo = Utils.findRequiredViewAsType(source, R.id.act_homepage_record_sum_two, "field 'actHomepageRecordSumTwo'", TextView.class);
        target.actHomepageRecordSumThree = Utils.findRequiredViewAsType(source, R.id.act_homepage_record_sum_three, "field 'actHomepageRecordSumThree'", TextView.class);
        target.homepage_record_liner1 = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner1, "field 'homepage_record_liner1'", LinearLayout.class);
        target.homepage_record_liner2 = Utils.findRequiredViewAsType(source, R.id.homepage_record_liner2, "field 'homepage_record_liner2'", LinearLayout.class);
        target.homepage_record_name5 = Utils.findRequiredViewAsType(source, R.id.homepage_record_name5, "field 'homepage_record_name5'", TextView.class);
        target.homepage_record_list = Utils.findRequiredViewAsType(source, R.id.homepage_record_list, "field 'homepage_record_list'", ListView.class);
    }

    @Override
    public void unbind() {
        HomepageRecordActivity target = this.target;
        // A second unbind throws here, because the first call sets target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so no field is
        // used after this point.
        target.homepageRecordLiner1SuccessRate = null;
        target.homepageRecordLiner1PerformanceRate = null;
        target.homepageRecordLiner2SucRate = null;
        target.homepageRecordLiner2OutRate = null;
        target.homepageRecordLiner2ImpRate = null;
        target.actHomepageRecordSumOne = null;
        target.actHomepageRecordSumTwo = null;
        target.actHomepageRecordSumThree = null;
        target.homepage_record_liner1 = null;
        target.homepage_record_liner2 = null;
        target.homepage_record_name5 = null;
        target.homepage_record_list = null;
    }
}
