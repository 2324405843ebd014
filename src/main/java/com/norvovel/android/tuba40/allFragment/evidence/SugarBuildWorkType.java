/*
 * Work types for the sugarcane harvest-base category, with codes 1 to 5, each paired with a
 * display name. The static getName scans values() and returns the name of the first constant whose
 * code matches. It returns an empty string otherwise. For example, getName(4) gives
 * POLONGSONGDOU's name and getName(6) gives "".
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 甘蔗高效机收基地
 */

public enum SugarBuildWorkType implements IWorkType {
    PAOFEI(1, "抛肥"),
    JIANSHI(2, "捡石"),
    PINGDI(3, "平地"),
    POLONGSONGDOU(4, "破垄松蔸"),
    SUGENPINGCHA(5, "宿根平茬");


    private int type;
    private String name;

    SugarBuildWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (SugarBuildWorkType workType : SugarBuildWorkType.values()) {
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
