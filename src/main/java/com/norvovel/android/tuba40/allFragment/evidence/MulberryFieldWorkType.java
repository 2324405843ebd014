/*
 * Work types for mulberry fields, mapping a numeric code to a display name. Only code 1 (SYSONGTU)
 * is defined. The static getName scans values() and returns that entry's name for 1, and an empty
 * string for any other code, such as 3.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 桑园
 */

public enum MulberryFieldWorkType implements IWorkType {
    SYSONGTU(1, "松土");

    private int type;
    private String name;

    MulberryFieldWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (MulberryFieldWorkType workType : MulberryFieldWorkType.values()) {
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
