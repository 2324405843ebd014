/*
 * Binds EvidenceChildFragment's tv_look field to the TextView with that id in source, failing at
 * once if it is missing or of another type. unbind clears the field and throws if called a second
 * time.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class EvidenceChildFragment_ViewBinding implements Unbinder {
    private EvidenceChildFragment target;

    public EvidenceChildFragment_ViewBinding(EvidenceChildFragment target, View source) {
        this.target = target;

        target.tv_look =Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    }

    @Override
    public void unbind() {
        EvidenceChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_look = null;
    }
}
