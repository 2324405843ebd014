/*
 * Lists two area calculation modes, each tying an int code to a display name; lookups scan
 * values() in order and return the first constant whose code matches.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * 面积计算模式 外包围 宽幅
 */

public enum FormulaMode {
    SURROUND(0, "外包围"),
    WIDE(1,"宽幅");


    /**
     * Instance method, so a constant is needed to call it: SURROUND.getState(1) returns WIDE, and
     * an unknown code gives null.
     */
    public FormulaMode getState(int type) {
        for (FormulaMode mode : FormulaMode.values()) {
            if (mode.type == type) {
                return mode;
            }
        }
        return null;
    }

    /**
     * Static name lookup; an unknown code such as 2 returns an empty string rather than null.
     */
    public static String getName(int type) {
        for (FormulaMode mode : FormulaMode.values()) {
            if (mode.type == type) {
                return mode.name;
            }
        }
        return "";
    }

    private int type;
    private String name;

    FormulaMode(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getValue() {
        return this.type;
    }
}
