package com.norvovel.android.tuba40.eventbean;

/**
 * Job addresses picked on the address screen: the selected ids and the full address text, both
 * joined into one string each.
 */
public class SelectAddressEventBean {

    private String selectAddress;

    private String addressAll;

    /**
     * Fields are set only here and have no setters, so a receiver cannot change a posted event.
     */
    public SelectAddressEventBean(String selectAddress, String addressAll) {
        this.selectAddress = selectAddress;
        this.addressAll = addressAll;
    }

    public String getSelectAddress() {
        return selectAddress;
    }

    public String getAddressAll() {
        return addressAll;
    }
}
