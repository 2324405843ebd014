/*
 * Connects IdenticalMachineActivity's mMachineLv field to the RecyclerView with id mRecyclerView,
 * and clears it again on unbind. The one-argument constructor looks the view up in the activity's
 * decor view and casts it to RecyclerView. unbind works once; a second call throws
 * IllegalStateException because target has already been set to null.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class IdenticalMachineActivity_ViewBinding implements Unbinder {
    private IdenticalMachineActivity target;

    public IdenticalMachineActivity_ViewBinding(IdenticalMachineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IdenticalMachineActivity_ViewBinding(IdenticalMachineActivity target, View source) {
        this.target = target;

        target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mMachineLv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IdenticalMachineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMachineLv = null;
    }
}
