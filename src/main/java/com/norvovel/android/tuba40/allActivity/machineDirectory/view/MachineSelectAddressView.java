/*
 * Callbacks delivering a MachineSelectAddressBean on success or a String on failure to the
 * implementing address selection view.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MachineSelectAddressBean;

public interface MachineSelectAddressView extends BaseView {
    void getMachineSelectAddressViewSuc(MachineSelectAddressBean bean);
    void getMachineSelectAddressViewFail(String bean);
}
