/*
 * Pairs one machine name with a list of MachinesTypeBean entries, filled through the two-argument
 * constructor and read or replaced through the getters and setters.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import com.norvovel.android.tuba40.allFragment.machineDirectory.MachinesTypeBean;

import java.util.List;

public class MachineDirectoryMachineChildBean {

    String machine_name;
    /**
     * Stores the caller's list reference itself, so later edits to that list show through the
     * getter.
     */
    List<MachinesTypeBean> valueMachinesTypeBean;

    public String getMachine_name() {
        return machine_name;
    }

    public void setMachine_name(String machine_name) {
        this.machine_name = machine_name;
    }

    public List<MachinesTypeBean> getValueMachinesTypeBean() {
        return valueMachinesTypeBean;
    }

    public void setValueMachinesTypeBean(List<MachinesTypeBean> valueMachinesTypeBean) {
        this.valueMachinesTypeBean = valueMachinesTypeBean;
    }

    /**
     * Neither argument is checked, so null passes straight in.
     */
    public MachineDirectoryMachineChildBean(String machine_name, List<MachinesTypeBean> valueMachinesTypeBean) {
        this.machine_name = machine_name;
        this.valueMachinesTypeBean = valueMachinesTypeBean;
    }
}
