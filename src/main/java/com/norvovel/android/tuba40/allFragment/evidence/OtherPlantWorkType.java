/*
 * Work types for crops outside the dedicated lists, with codes 1 to 12 and display names. The
 * static getName scans values() and returns the first name whose code matches, or an empty string.
 * Codes 8 (SNPK_TURN) and 11 (WHEAT_SNPK_TURN) carry the same display name. A name therefore
 * cannot be mapped back to one code; lookups go from code to name only.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import com.norvovel.android.tuba40.work.IWorkType;

/**
 * 其他作物
 */

public enum OtherPlantWorkType implements IWorkType {
    JIGENG(1, "机耕"),
    JIZHONG(2, "机种"),
    JIFANG(3, "机防"),
    JISHOU(4, "机收"),
    MGKGZB(5, "免耕开沟直播"),
    JLJB(6, "精量机播"),
    WRJZHIBO(7, "无人机直播"),
    SNPK_TURN(8, "秸秆翻压还田"),
    FGDZ(9, "翻耕点种作业"),
    JGFSHT(10, "秸秆粉碎还田"),
    WHEAT_SNPK_TURN(11, "秸秆翻压还田"),
    STRAW_LEAVE(12, "秸秆打捆离田");


    private int type;
    private String name;

    OtherPlantWorkType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(int type) {
        for (OtherPlantWorkType workType : OtherPlantWorkType.values()) {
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
