package com.norvovel.android.tuba40.allActivity.mine.bean;

/**
 * One location of an agent's area; value is its name.
 */
public class AgentLoc {

    /**
     * The name is the only field; there is no separate id or code.
     */
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
