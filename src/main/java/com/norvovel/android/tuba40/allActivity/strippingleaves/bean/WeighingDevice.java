/*
 * Serializable record for one device: an integer id, a name and eight double values (K, K0, K3,
 * L1, L2, L3, MK, hMin), each behind a plain getter and setter. No setter checks or converts its
 * argument, and nothing links one value to another.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves.bean;

import java.io.Serializable;

public class WeighingDevice implements Serializable {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int id;

    public double getK0() {
        return K0;
    }

    public void setK0(double k0) {
        this.K0 = k0;
    }

    public double getL1() {
        return L1;
    }

    public void setL1(double l1) {
        this.L1 = l1;
    }

    public double getK3() {
        return K3;
    }

    public void setK3(double k3) {
        this.K3 = k3;
    }

    public double getL2() {
        return L2;
    }

    public void setL2(double l2) {
        this.L2 = l2;
    }

    public double getL3() {
        return L3;
    }

    public void setL3(double l3) {
        this.L3 = l3;
    }

    public double getMK() {
        return MK;
    }

    public void setMK(double mk) {
        this.MK = mk;
    }

    /**
     * Doubles never set stay at 0.0, so a missing value cannot be told apart from a real zero.
     */
    private double L1;
    private double L2;
    private double K0;
    private double L3;
    private double K3;
    private double MK;

    public double getHMin() {
        return hMin;
    }

    public void setHMin(double hMin) {
        this.hMin = hMin;
    }

    private double hMin;

    public double getK() {
        return K;
    }

    public void setK(double k) {
        this.K = k;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private double K;
    private String name;


    /**
     * A fixed serialVersionUID keeps instances serialized earlier readable, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 2382256199433242090L;
}
