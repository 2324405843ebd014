/*
 * Binds the two summary TextViews of the activity by view id, looking them up in either the
 * window's decor view or a given root, and nulls them again on unbind. findRequiredViewAsType puts
 * the quoted field name in its error when an id is absent or has another view type.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class GetEvidenceRecordVillageLevelActivity_ViewBinding implements Unbinder{
    private GetEvidenceRecordVillageLevelActivity target;

    public GetEvidenceRecordVillageLevelActivity_ViewBinding(GetEvidenceRecordVillageLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GetEvidenceRecordVillageLevelActivity_ViewBinding(GetEvidenceRecordVillageLevelActivity target, View source) {
        this.target = target;

        target.mRecordTotalTv= Utils.findRequiredViewAsType(source,R.id.act_get_evidence_record_total,"field 'mRecordTotalTv'",TextView.class);
        target.mRecordArceTv= Utils.findRequiredViewAsType(source,R.id.act_get_evidence_record_arce,"field 'mRecordArceTv'",TextView.class);

    }

    @Override
    public void unbind() {
        GetEvidenceRecordVillageLevelActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecordTotalTv=null;
        target.mRecordArceTv=null;

    }
}
