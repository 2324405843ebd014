package com.norvovel.android.tuba40.allActivity.machineForecast.bean;

/**
 * Reply of the automatic evidence query. Its rows are named by the screens, which read no field of
 * them.
 */
public class AutoForensicsBean {


    /**
     * Declares no fields; a row holds nothing beyond its place in the list.
     */
    public static class RowsBean {

    }
}
