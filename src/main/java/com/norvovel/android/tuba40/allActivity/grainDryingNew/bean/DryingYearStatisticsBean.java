/*
 * Holds one row of yearly drying statistics as strings: a time label, weight, grain and muValue.
 * The row is filled through the constructors or setters and read through the getters.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

public class DryingYearStatisticsBean {

    public DryingYearStatisticsBean() {
    }

    /**
     * These fields are package-private, so code outside this package must go through the
     * accessors.
     */
    String data_time;
    String weight;
    String grain;
    String muValue;

    /**
     * This constructor leaves muValue null, and toString then prints it as muValue='null'; call
     * setMuValue to fill it.
     */
    public DryingYearStatisticsBean(String data_time, String weight, String grain) {
        this.data_time = data_time;
        this.weight = weight;
        this.grain = grain;
    }

    public String getData_time() {
        return data_time;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGrain() {
        return grain;
    }

    public void setGrain(String grain) {
        this.grain = grain;
    }

    public String getMuValue() {
        return muValue;
    }

    public void setMuValue(String muValue) {
        this.muValue = muValue;
    }

    @Override
    public String toString() {
        return "DryingYearStatisticsBean{" +
                "data_time='" + data_time + '\'' +
                ", weight='" + weight + '\'' +
                ", grain='" + grain + '\'' +
                ", muValue='" + muValue + '\'' +
                '}';
    }
}
