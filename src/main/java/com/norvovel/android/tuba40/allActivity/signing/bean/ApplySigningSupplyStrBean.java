package com.norvovel.android.tuba40.allActivity.signing.bean;

import java.util.List;

/**
 * The supplementary clauses of an agreement being applied for; only supplyStr is serialized and
 * sent as "supplyStr".
 */
public class ApplySigningSupplyStrBean {

    /**
     * A null list is sent as given.
     */
    private List<SupplyStrBean> supplyStr;

    public List<SupplyStrBean> getSupplyStr() {
        return supplyStr;
    }

    public void setSupplyStr(List<SupplyStrBean> supplyStr) {
        this.supplyStr = supplyStr;
    }

    /**
     * One clause: its text and its 1-based number, the fields the agreement details return.
     */
    public static class SupplyStrBean {

        private String item;
        private int number;

        /**
         * There are no getters or setters, so item and number stay fixed once built.
         */
        public SupplyStrBean(String item, int number) {
            this.item = item;
            this.number = number;
        }
    }
}
