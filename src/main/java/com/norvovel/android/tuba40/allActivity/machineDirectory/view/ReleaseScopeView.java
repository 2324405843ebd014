/*
 * A single callback handing the implementing view a ReleaseScopeBean result.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.ReleaseScopeBean;

public interface ReleaseScopeView extends BaseView {
    void getReleaseScopeSuc(ReleaseScopeBean bean);
}
