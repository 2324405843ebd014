/*
 * Work types for fruit plots, each pairing a numeric code with a display name. The static getName
 * scans values() and returns the first name whose code matches, or an empty string. For example,
 * getName(1) returns the single entry's name and getName(2) returns "".
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 水果
 */

public enum FruitsWorkType implements IWorkType {
    WRJZB(1, "无人机植保");


    private int type;
    private String name;

    FruitsWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (FruitsWorkType workType : FruitsWorkType.values()) {
            if (workType.type == type) {
                return workType.name;
            }
        }
        return "";
    }

    public int getValue() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public int getType() {
        return type;
    }
}
