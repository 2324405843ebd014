package com.norvovel.android.tuba40.allActivity.grainDrying.bean;

/**
 * What the Bluetooth scale sent, posted on the EventBus: type is the command code of the reply
 * ("41" handshake, "42"/"43"/"44" a weight as a Double, "45" the plate number as a String) and
 * value its content.
 */
public class BlueWeight<T> {

    private String type;
    private T value;

    /**
     * The class of value depends on type. Readers cast it, so a value of the wrong class fails
     * only at the cast.
     */
    public BlueWeight(String type, T value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public T getValue() {
        return value;
    }
}
