/*
 * Carries one total weight as a String with a getter and setter; toString quotes it, giving for
 * example RiceBatchQueryWeightBean{totalWeight='12.5'}, or 'null' when unset.
 */
package com.norvovel.android.tuba40.allActivity.riceProcessing.bean;

/**
 * Total weight processed in a rice processing batch.
 */
public class RiceBatchQueryWeightBean {

    private String totalWeight;

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    @Override
    public String toString() {
        return "RiceBatchQueryWeightBean{" +
                "totalWeight='" + totalWeight + '\'' +
                '}';
    }
}
