/*
 * Work types for tobacco plots, each pairing a numeric code with a display name. Only code 1
 * (WRJZB) is defined. The static getName scans values(), so it returns that name for 1 and an
 * empty string for any other code.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 烟草
 */

public enum TobaccoWorkType implements IWorkType {

    WRJZB(1, "无人机植保");


    private int type;
    private String name;

    TobaccoWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (TobaccoWorkType workType : TobaccoWorkType.values()) {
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
