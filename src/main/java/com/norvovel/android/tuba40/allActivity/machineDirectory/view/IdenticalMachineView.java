/*
 * Callbacks a view implements to receive a machine directory list result and the String replies to
 * adding or cancelling a collection.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.machineDirectory.MachineDirectoryListBean;

public interface IdenticalMachineView extends BaseView {
    void getMachineDirectoryListSuc(MachineDirectoryListBean bean);
    void addCollectSuc(String string);
    void cancelCollectSuc(String string);
}
