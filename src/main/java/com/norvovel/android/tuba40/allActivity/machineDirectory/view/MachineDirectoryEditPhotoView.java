/*
 * Callbacks reporting the String results of deleting and editing a machine photo to the
 * implementing view.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;

public interface MachineDirectoryEditPhotoView extends BaseView {
    void deleteMachiePhotoSucc(String string);
    void editMachiePhotoSucc(String string);
}
