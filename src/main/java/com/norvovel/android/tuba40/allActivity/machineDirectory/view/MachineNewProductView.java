/*
 * A single callback through which a view receives a MachineNewProductBean result.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineNewProductBean;

public interface MachineNewProductView extends BaseView {
    void getMachineNewProductViewSuc(MachineNewProductBean bean);
}
