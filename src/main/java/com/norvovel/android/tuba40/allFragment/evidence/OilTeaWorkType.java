/*
 * Work types for oil-tea plots, each pairing a numeric code with a display name. The codes are 1
 * and 4 with nothing in between. The static getName scans values(), so getName(4) returns JS's
 * name while getName(2) returns an empty string.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 油茶
 */

public enum OilTeaWorkType implements IWorkType {
    WRJZB(1, "无人机植保"),
    JS(4, "机收");


    private int type;
    private String name;

    OilTeaWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (OilTeaWorkType workType : OilTeaWorkType.values()) {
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
