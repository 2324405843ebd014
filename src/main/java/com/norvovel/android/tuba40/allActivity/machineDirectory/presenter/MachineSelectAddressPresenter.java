/*
 * Binds the address-selection view to a new MachineSelectAddressModel and adds no request methods
 * of its own.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.presenter;

import com.torvelio.base.bases.BasePresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.model.MachineSelectAddressModel;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineSelectAddressView;

/**
 * dec: 机械三级地址选择 Presenter
 **/
public class MachineSelectAddressPresenter extends BasePresenter<MachineSelectAddressView, MachineSelectAddressModel> {

    public MachineSelectAddressPresenter(MachineSelectAddressView view) {
        setVM(view, new MachineSelectAddressModel());
    }
}
