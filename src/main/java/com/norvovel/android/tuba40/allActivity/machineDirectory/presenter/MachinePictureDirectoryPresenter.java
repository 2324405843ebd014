/*
 * Binds the picture-and-text detail view to a new MachinePictureDirectoryModel and defines no
 * requests of its own.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachinePictureDirectoryModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachinePictureDirectoryView;

/**
 * dec: 机械详情  图文详情
 **/
public class MachinePictureDirectoryPresenter extends BasePresenter<MachinePictureDirectoryView, MachinePictureDirectoryModel> {

    public MachinePictureDirectoryPresenter(MachinePictureDirectoryView view) {
        setVM(view, new MachinePictureDirectoryModel());
    }
}
