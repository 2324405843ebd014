package com.norvovel.android.tuba40.allActivity.farmerDirectory.phone.two;

/**
 * One phone contact as ContactsUtils reads it: name, number without country code, the country
 * code ("86" or empty) and the initial it is grouped under.
 */
public class PassengerEntry {

    /**
     * Public fields with no accessors. Each stays null until ContactsUtils sets it.
     */
    public String name;
    public String phone;
    public String countryCode;
    public String sortKey;
}
