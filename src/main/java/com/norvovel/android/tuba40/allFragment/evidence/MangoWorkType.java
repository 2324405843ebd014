/*
 * Work types for mango plots, each pairing a numeric code with a display name. The static getName
 * scans values() and returns the first match's name, or an empty string for an unknown code. For
 * example, getName(1) finds WRJZB and getName(0) returns "".
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 芒果
 */

public enum MangoWorkType implements IWorkType {
    WRJZB(1, "无人机植保");


    private int type;
    private String name;

    MangoWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (MangoWorkType workType : MangoWorkType.values()) {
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
