package com.norvovel.android.tuba40.allActivity.strippingleaves.bean;

/**
 * A weight read from the leaf stripping scale.
 */
public class WeightBean {

    /**
     * Kept as text, as read, and not parsed to a number.
     */
    private String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
