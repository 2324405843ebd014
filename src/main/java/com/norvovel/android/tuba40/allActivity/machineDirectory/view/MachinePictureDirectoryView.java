/*
 * Callbacks that pair a MachinePictureDirectoryBean on success with a String on failure, so the
 * implementing view handles both outcomes.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachinePictureDirectoryBean;

public interface MachinePictureDirectoryView extends BaseView {
    void getMachinePictureDirectoryViewSuc(MachinePictureDirectoryBean bean);
    void getMachinePictureDirectoryViewFail(String bean);
}
